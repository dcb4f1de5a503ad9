/*
 * A BaseFragment with no data loading and no settings handling, whose initView returns null.
 */
package org.cocos2dx.cpp.fragment;

import android.view.View;

public class VersionUpdateFragment extends BaseFragment {
    @Override
    public void initData() {

    }

    @Override
    public View initView() {
        return null;
    }

    @Override
    public void initSetting(String color) {

    }
}
