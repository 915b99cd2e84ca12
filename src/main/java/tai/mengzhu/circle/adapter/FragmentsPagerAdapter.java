/*
 * Backs a ViewPager with a fixed list of BaseFragment pages, one per position in list order.
 */
package tai.mengzhu.circle.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import tai.mengzhu.circle.base.BaseFragment;

/** One page per fragment, in list order. */
public class FragmentsPagerAdapter extends FragmentPagerAdapter {

    private final List<BaseFragment> fragments;

    public FragmentsPagerAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        // Only the page on screen is resumed; the others are held at STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // A position outside the list throws IndexOutOfBoundsException.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
