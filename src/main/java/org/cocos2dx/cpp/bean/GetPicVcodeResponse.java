/*
 * Extends BaseResponse with one picVcode string, which is null until set, in the same shape as
 * RegisterPicCodeResponse.
 */
package org.cocos2dx.cpp.bean;

public class GetPicVcodeResponse extends BaseResponse {
    private String picVcode;

    public String getPicVcode() {
        return picVcode;
    }

    public void setPicVcode(String picVcode) {
        this.picVcode = picVcode;
    }
}
