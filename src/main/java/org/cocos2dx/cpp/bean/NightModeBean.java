/*
 * Holds one night_on flag, which is public as well as reachable through its accessors.
 */
package org.cocos2dx.cpp.bean;

public class NightModeBean {
    public boolean isNight_on() {
        return night_on;
    }

    public void setNight_on(boolean night_on) {
        this.night_on = night_on;
    }

    public boolean night_on;
}
