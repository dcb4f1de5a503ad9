/*
 * Both extra fields arrive as strings and are not parsed here; ret and errmsg come from
 * BaseResponse.
 */
package org.cocos2dx.cpp.bean;

/**
 * Reply to get_guard_Settings: vigor and the armor's end time.
 */
public class StewardSetting extends BaseResponse {
    private String vigor;
    private String overTime;

    public String getVigor() {
        return vigor;
    }

    public void setVigor(String vigor) {
        this.vigor = vigor;
    }

    public String getOverTime() {
        return overTime;
    }

    public void setOverTime(String overTime) {
        this.overTime = overTime;
    }
}
