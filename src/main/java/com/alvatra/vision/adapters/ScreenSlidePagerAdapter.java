/*
 * Supplies the three pages of a fragment pager and creates a fresh fragment each time the pager
 * asks for a position. Position 0 is TopInChildFragOne, position 1 is TopInChildFragBeneficiery
 * and position 2 is TopInChildFragRemitter.
 */
package com.alvatra.vision.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.alvatra.vision.fragments.TopInChildFragBeneficiery;
import com.alvatra.vision.fragments.TopInChildFragOne;
import com.alvatra.vision.fragments.TopInChildFragRemitter;

public class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {


    /**
     * Must match the cases in getItem, because the pager only asks for positions below this count.
     */
    private static final int NUM_PAGES = 3;

    public ScreenSlidePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Any position outside 0 to 2 falls back to this first page.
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
            default:
                break;
        }
        return frag;
    }

    @Override
    public int getCount() {
        return NUM_PAGES;
    }
}
