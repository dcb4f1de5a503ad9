/*
 * Extends BaseResponse with one hostTime string, which is null until its setter is called.
 */
package org.cocos2dx.cpp.bean;

public class SetWorkHostResponse extends BaseResponse {
    private String  hostTime;

    public String getHostTime() {
        return hostTime;
    }

    public void setHostTime(String hostTime) {
        this.hostTime = hostTime;
    }

}
