package tai.mengzhu.circle.ad;

import android.view.ViewGroup;

import tai.mengzhu.circle.base.BaseContext;

/**
 * Stand-in for the ad service's base activity: no ad service is part of this build, so nothing is
 * loaded and the containers stay empty.
 */
public abstract class BaseActivity extends BaseContext {

    /** Feed ad under the form; stand-in, loads nothing. */
    protected void loadFeedAd(ViewGroup container) {
    }

    /** Ads above and below the content; stand-in, loads nothing. */
    protected void bindAdContainers(ViewGroup top, ViewGroup bottom) {
    }

    /** Banner ads; stand-in, loads nothing. */
    protected void loadBanner(ViewGroup banner, ViewGroup second) {
    }

    /** Shows the interstitial before a result; the stand-in shows none and goes on at once. */
    protected void showInterstitial() {
        onAfterInit();
    }

    /** Runs once the interstitial is done. */
    protected void onAfterInit() {
    }
}
