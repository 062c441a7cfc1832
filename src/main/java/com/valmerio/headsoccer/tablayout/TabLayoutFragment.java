/*
 * Builds the tab strip and pager for the home screen: five text tabs are added, a PagerAdapter is
 * sized from the tab count, and two listeners keep the strip and the pager in step. Swiping the
 * pager moves the tab indicator, and picking a tab moves the pager to the same index.
 */
package com.valmerio.headsoccer.tablayout;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.valmerio.headsoccer.R;
import com.valmerio.headsoccer.utils.CONSTANTS;

public class TabLayoutFragment extends Fragment {
    private View rootView;
    private PagerAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.tablayout, container, false);
        final TabLayout tabLayout = rootView.findViewById(R.id.tab_layout);
        tabLayout.addTab(tabLayout.newTab().setText(getText(R.string.for_you)));
        tabLayout.addTab(tabLayout.newTab().setText(getText(R.string.categories)));
        tabLayout.addTab(tabLayout.newTab().setText(getText(R.string.previously_played)));
        tabLayout.addTab(tabLayout.newTab().setText(getText(R.string.favorites)));
        tabLayout.addTab(tabLayout.newTab().setText(getText(R.string.your_likes)));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        final ViewPager viewPager = rootView.findViewById(R.id.pager);

        // The child fragment manager ties the pages to this fragment. The count is read after all
        // five addTab calls, so it is 5, matching PagerAdapter's five cases.
        adapter = new PagerAdapter(getChildFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        // With the limit equal to the page count, every page stays alive once it is created, so
        // swiping never destroys one.
        viewPager.setOffscreenPageLimit(adapter.getCount());
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                CONSTANTS.logCat("onTabSelected = ne oluyo");
                // Tab position equals page index because the tabs were added in the same order as
                // getItem's cases.
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
