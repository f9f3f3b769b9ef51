/*
 * Supplies three fixed pages to a pager: positions 0, 1 and 2 map to TopInChildFragOne,
 * TopInChildFragBeneficiery and TopInChildFragRemitter, and each call creates a new fragment
 * instance.
 */
package com.nordalio.xpresso.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.nordalio.xpresso.fragments.TopInChildFragBeneficiery;
import com.nordalio.xpresso.fragments.TopInChildFragOne;
import com.nordalio.xpresso.fragments.TopInChildFragRemitter;

public class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {

    /**
     * This count must match the cases in getItem; pages beyond the last case would show
     * TopInChildFragOne.
     */
    private static final int NUM_PAGES = 3;

    public ScreenSlidePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {

        // This is the fallback for any position outside 0 to 2, though getCount keeps the pager
        // within that range.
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
