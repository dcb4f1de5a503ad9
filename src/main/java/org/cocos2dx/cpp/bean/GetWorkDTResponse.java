/*
 * Extends BaseResponse with hostTime, sysTime and curVigour strings, each with a getter and
 * setter. ResetWork holds the same hostTime and sysTime pair but no curVigour.
 */
package org.cocos2dx.cpp.bean;

public class GetWorkDTResponse extends BaseResponse {
    private String hostTime;
    private String sysTime;
    private String curVigour;

    public String getHostTime() {
        return hostTime;
    }

    public void setHostTime(String hostTime) {
        this.hostTime = hostTime;
    }

    public String getSysTime() {
        return sysTime;
    }

    public void setSysTime(String sysTime) {
        this.sysTime = sysTime;
    }

    public String getCurVigour() {
        return curVigour;
    }

    public void setCurVigour(String curVigour) {
        this.curVigour = curVigour;
    }
}
