/*
 * Shows the login screen in fl_container and, when the "register" preference is true, goes
 * straight on to the register screen; the flag is cleared first, so this happens once per setting.
 */
package org.cocos2dx.cpp;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.mfish.tongzhu.R;

import org.cocos2dx.cpp.fragment.LoginFragment;
import org.cocos2dx.cpp.fragment.RegisterFragment;
import org.cocos2dx.cpp.utils.FragmentHandler;
import org.cocos2dx.cpp.utils.SharePreferenceUtil;

/**
 * 启动页: 登录界面, 需要时直接进入注册
 */
public class AppActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // commitNow adds LoginFragment at once, so it is already in the manager under its
        // class-name tag before switchSington receives that tag.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_container, new LoginFragment(), LoginFragment.class.getSimpleName())
                .commitNow();
        if ((boolean) SharePreferenceUtil.getParam(this, "register", false)) {
            SharePreferenceUtil.setParam(this, "register", false);
            FragmentHandler.switchSington(getSupportFragmentManager(), new RegisterFragment(), LoginFragment.class.getSimpleName());
        }
    }
}
