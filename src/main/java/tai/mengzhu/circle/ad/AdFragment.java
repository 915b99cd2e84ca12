package tai.mengzhu.circle.ad;

import tai.mengzhu.circle.base.BaseFragment;

/**
 * Stand-in for the ad service's base fragment: no ad service is part of this build, so nothing is
 * loaded.
 */
public abstract class AdFragment extends BaseFragment {
}
