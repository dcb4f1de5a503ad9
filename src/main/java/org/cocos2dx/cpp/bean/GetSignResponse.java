/*
 * Extends BaseResponse with signatrue and uid strings, the same pair that
 * ChangeAccountSignResponse declares; both stay null until set.
 */
package org.cocos2dx.cpp.bean;

public class GetSignResponse extends BaseResponse {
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
