/*
 * Holds eight settings values, five int switches and three strings, each with a getter and setter.
 * It does not extend BaseResponse, and its ints default to 0. GetSettingResponse carries the same
 * values but names the phone field bindPhone, so its accessor names differ.
 */
package org.cocos2dx.cpp.bean;

public class SettingBean {
    private int invisible;
    private int message;
    private int friend;
    private int screen;
    private int visitCode;
    private String overTime;
    private String isBinding;
    /**
     * Written with a lower-case p, so getBindphone and setBindphone do not match getBindPhone and
     * setBindPhone in GetSettingResponse.
     */
    private String bindphone;

    public String getOverTime() {
        return overTime;
    }

    public void setOverTime(String overTime) {
        this.overTime = overTime;
    }

    public int getInvisible() {
        return invisible;
    }

    public void setInvisible(int invisible) {
        this.invisible = invisible;
    }

    public int getMessage() {
        return message;
    }

    public void setMessage(int message) {
        this.message = message;
    }

    public int getFriend() {
        return friend;
    }

    public void setFriend(int friend) {
        this.friend = friend;
    }

    public int getScreen() {
        return screen;
    }

    public void setScreen(int screen) {
        this.screen = screen;
    }

    public int getVisitCode() {
        return visitCode;
    }

    public void setVisitCode(int visitCode) {
        this.visitCode = visitCode;
    }

    public String getIsBinding() {
        return isBinding;
    }

    public void setIsBinding(String isBinding) {
        this.isBinding = isBinding;
    }

    public String getBindphone() {
        return bindphone;
    }

    public void setBindphone(String bindphone) {
        this.bindphone = bindphone;
    }
}
