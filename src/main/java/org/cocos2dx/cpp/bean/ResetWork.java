/*
 * Holds hostTime and sysTime strings without extending BaseResponse; sysTime is public, so it can
 * be assigned directly.
 */
package org.cocos2dx.cpp.bean;

public class ResetWork {

    private String hostTime;
    public String sysTime;

    public String getHostTime() {
        return hostTime;
    }

    public String getSysTime() {
        return sysTime;
    }

    public void setSysTime(String sysTime) {
        this.sysTime = sysTime;
    }

    public void setHostTime(String hostTime) {
        this.hostTime = hostTime;
    }
}
