/*
 * Extends BaseResponse with four strings: canUpload and state, plus the signatrue and uid pair
 * that GetSignResponse also carries. Each has a getter and setter and stays null until set, and
 * nothing here turns canUpload into a boolean.
 */
package org.cocos2dx.cpp.bean;

public class PutSignResponse extends BaseResponse {
    private String canUpload;

    public String getCanUpload() {
        return canUpload;
    }

    public void setCanUpload(String canUpload) {
        this.canUpload = canUpload;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    private String state;

    public String getSignatrue() {
        return signatrue;
    }

    public void setSignatrue(String signatrue) {
        this.signatrue = signatrue;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    private String signatrue;
    private String uid;
}
