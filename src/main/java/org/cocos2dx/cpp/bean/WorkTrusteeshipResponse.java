package org.cocos2dx.cpp.bean;

/**
 * Reply to get_work_hosted. hostTime looks like "dd HH:mm至dd HH:mm", sysTime like
 * "yyyy-MM-dd HH:mm".
 */
public class WorkTrusteeshipResponse extends BaseResponse {
    private String curVigour;
    private String hostTime;
    private String sysTime;

    public String getCurVigour() {
        return curVigour;
    }

    public void setCurVigour(String curVigour) {
        this.curVigour = curVigour;
    }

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
}
