/*
 * Supplies the pages for the tab pager: getItem builds a new fragment for each position from 0 to
 * 4, and getCount reports the tab count given to the constructor. FragmentStatePagerAdapter calls
 * getItem whenever it needs a page it does not already hold, so each call returns a fresh
 * instance.
 */
package com.valmerio.headsoccer.tablayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.valmerio.headsoccer.game_categories.CategoriesFragment;
import com.valmerio.headsoccer.game_list.GameFavoritedFragment;
import com.valmerio.headsoccer.game_list.GameLikedFragment;
import com.valmerio.headsoccer.game_list.GamePlayedFragment;
import com.valmerio.headsoccer.game_main.MainFragment;

public class PagerAdapter extends FragmentStatePagerAdapter {

    int mNumOfTabs;

    public PagerAdapter(FragmentManager fm, int mNumOfTabs) {
        super(fm);
        this.mNumOfTabs = mNumOfTabs;
    }

    @Override
    public Fragment getItem(int pos) {
        switch (pos) {
            case 0:
                return new MainFragment();
            case 1:
                return new CategoriesFragment();
            case 2:
                return new GamePlayedFragment();
            case 3:
                return new GameFavoritedFragment();
            case 4:
                return new GameLikedFragment();
            // Only positions 0 to 4 map to a page, and any other position gets null.
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return mNumOfTabs;
    }
}
