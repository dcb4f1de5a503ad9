package org.cocos2dx.cpp.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.mfish.tongzhu.R;

/**
 * Opens a fragment in R.id.fl_container over the current one.
 */
public class FragmentHandler {

    /**
     * Adds fragment to R.id.fl_container tagged with its class's simple name (or shows the
     * fragment already added under that tag), hides the fragment tagged tagToHide and puts the
     * change on the back stack, so the back key returns to the hidden fragment.
     */
    public static void switchSington(FragmentManager manager, Fragment fragment, String tagToHide) {
        String tag = fragment.getClass().getSimpleName();
        FragmentTransaction transaction = manager.beginTransaction();
        Fragment shown = manager.findFragmentByTag(tag);
        if (shown != null && shown.isAdded()) {
            transaction.show(shown);
        } else {
            shown = fragment;
            transaction.add(R.id.fl_container, fragment, tag);
        }
        if (tagToHide != null) {
            Fragment toHide = manager.findFragmentByTag(tagToHide);
            if (toHide != null && toHide != shown) {
                transaction.hide(toHide);
            }
        }
        transaction.addToBackStack(tag);
        transaction.commit();
    }
}
