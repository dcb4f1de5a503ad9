/*
 * Extends BaseResponse with the settings values: three strings, overTime, bindPhone and isBinding,
 * and five int switches. SettingBean holds the same eight values but spells the phone field
 * bindphone, so copying between the two must map that name by hand.
 */
package org.cocos2dx.cpp.bean;

public class GetSettingResponse extends BaseResponse {
    private String overTime;//防护器的剩余时间
    private String bindPhone;
    private String isBinding;
    /**
     * The int switches default to 0 when never set, which cannot be told apart from an explicit 0.
     */
    private int visitCode;//游客登陆
    private int invisible;//隐身登陆
    private int message;//私聊
    private int friend;//好友
    private int screen;//过滤屏幕昵称

    public String getOverTime() {
        return overTime;
    }

    public void setOverTime(String overTime) {
        this.overTime = overTime;
    }

    public String getBindPhone() {
        return bindPhone;
    }

    public void setBindPhone(String bindPhone) {
        this.bindPhone = bindPhone;
    }

    public String getIsBinding() {
        return isBinding;
    }

    public void setIsBinding(String isBinding) {
        this.isBinding = isBinding;
    }

    public int getVisitCode() {
        return visitCode;
    }

    public void setVisitCode(int visitCode) {
        this.visitCode = visitCode;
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
}
