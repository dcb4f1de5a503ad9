/*
 * Extends BaseResponse with five strings, guardName, overTime, curTime, guardMap and curVigour,
 * each with a getter and setter.
 */
package org.cocos2dx.cpp.bean;

/**
 * 定时获取 防护器信息
 *
 */
public class GetToolDTResponse extends BaseResponse{
    private String guardName;
    private String overTime;
    private String curTime;
    /**
     * A single string here, whereas GetArmorResponse holds guardMap as a list of Tool entries, so
     * the two cannot be assigned to each other.
     */
    private String guardMap;
    private String curVigour;

    public String getGuardName() {
        return guardName;
    }

    public void setGuardName(String guardName) {
        this.guardName = guardName;
    }

    public String getOverTime() {
        return overTime;
    }

    public void setOverTime(String overTime) {
        this.overTime = overTime;
    }

    public String getCurTime() {
        return curTime;
    }

    public void setCurTime(String curTime) {
        this.curTime = curTime;
    }

    public String getGuardMap() {
        return guardMap;
    }

    public void setGuardMap(String guardMap) {
        this.guardMap = guardMap;
    }

    public String getCurVigour() {
        return curVigour;
    }

    public void setCurVigour(String curVigour) {
        this.curVigour = curVigour;
    }

}
