package org.cocos2dx.cpp.bean;

/**
 * Tells SettingFragment the phone was unbound; built locally, not parsed.
 */
public class UnBindSuccessResponse {
    private String state;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
