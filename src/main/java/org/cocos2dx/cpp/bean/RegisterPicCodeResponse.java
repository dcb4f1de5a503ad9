/*
 * Extends BaseResponse with one picVcode string, the same field that GetPicVcodeResponse declares.
 */
package org.cocos2dx.cpp.bean;

public class RegisterPicCodeResponse  extends BaseResponse {
    private String picVcode;

    public String getPicVcode() {
        return picVcode;
    }

    public void setPicVcode(String picVcode) {
        this.picVcode = picVcode;
    }
}
