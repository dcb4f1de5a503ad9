/*
 * Extends BaseResponse with two strings, signatrue and uid, each exposed through a getter and
 * setter; both stay null until set.
 */
package org.cocos2dx.cpp.bean;

/**
 * 切换账户时获取新的 signatrue 和 uid
 *
 */

public class ChangeAccountSignResponse extends BaseResponse {
    private String signatrue;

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

    private String uid;
}
