/*
 * Supplies a three-page pager with a new fragment for each page index: 0 is TopInChildFragOne, 1
 * the beneficiary fragment and 2 the remitter fragment. As a FragmentStatePagerAdapter, it may
 * destroy off-screen pages and call getItem again for them later.
 */
package com.ns.aeps.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.ns.aeps.fragments.TopInChildFragBeneficiery;
import com.ns.aeps.fragments.TopInChildFragOne;
import com.ns.aeps.fragments.TopInChildFragRemitter;

public class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {
    private static final int NUM_PAGES = 3;

    public ScreenSlidePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {

        // This is the fallback for any index outside 0 to 2, which a pager limited by a count of 3
        // does not request.
        Fragment frag = new TopInChildFragOne();
        switch (position){
            case 0:
                frag = new TopInChildFragOne();
                break;
            case 1:
                frag = new TopInChildFragBeneficiery();
                break;
            case 2:
                frag = new TopInChildFragRemitter();
                break;
        }
        return frag;
    }

    @Override
    public int getCount() {
        return NUM_PAGES;
    }
}
