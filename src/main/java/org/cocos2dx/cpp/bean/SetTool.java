package org.cocos2dx.cpp.bean;

/**
 * Reply to set_armor_item. The field is cutTime here, while GetArmorResponse has curTime.
 */
public class SetTool extends BaseResponse {
    private String overTime;
    private String cutTime;

    public String getOverTime() {
        return overTime;
    }

    public void setOverTime(String overTime) {
        this.overTime = overTime;
    }

    public String getCutTime() {
        return cutTime;
    }

    public void setCutTime(String cutTime) {
        this.cutTime = cutTime;
    }
}
