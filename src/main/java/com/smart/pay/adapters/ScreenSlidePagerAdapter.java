/*
 * Supplies three pages to a ViewPager: the TopInChildFragOne page, then the beneficiary page, then
 * the remitter page, in that order. getItem creates a new fragment each time the state pager asks
 * for one.
 */
package com.smart.pay.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.smart.pay.fragments.TopInChildFragBeneficiery;
import com.smart.pay.fragments.TopInChildFragOne;
import com.smart.pay.fragments.TopInChildFragRemitter;

public class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {

    private static final int NUM_PAGES = 3;

    public ScreenSlidePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {

        // Any position outside 0 to 2 falls back to this first page. Because getCount returns 3,
        // the pager only asks for 0, 1 and 2.
        Fragment frag = new TopInChildFragOne();

        switch (position) {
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
