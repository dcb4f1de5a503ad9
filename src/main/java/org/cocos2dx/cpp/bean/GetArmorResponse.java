/*
 * Extends BaseResponse with a list of Tool entries plus four strings: guardName, overTime, curTime
 * and curVigour. Times and vigour are kept as strings, so any arithmetic on them needs parsing by
 * the caller. GetToolDTResponse uses the same names but holds guardMap as one string rather than a
 * list.
 */
package org.cocos2dx.cpp.bean;

import java.util.List;

/**
 * 获得装甲的情况
 */

public class GetArmorResponse extends BaseResponse {
    /**
     * Null until set; each element pairs a name string with a resID string.
     */
    private List<Tool> guardMap;
    private String guardName;
    private String overTime;
    private String curTime;

    public List<Tool> getGuardMap() {
        return guardMap;
    }

    public void setGuardMap(List<Tool> guardMap) {
        this.guardMap = guardMap;
    }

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

    public String getCurVigour() {
        return curVigour;
    }

    public void setCurVigour(String curVigour) {
        this.curVigour = curVigour;
    }

    private String curVigour;

    /**
     * Static, so it can be created without an enclosing response; its fields are public as well as
     * reachable through accessors.
     */
    public static class Tool{
    public String name;
    public String resID;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getResID() {
            return resID;
        }

        public void setResID(String resID) {
            this.resID = resID;
        }
    }
}
