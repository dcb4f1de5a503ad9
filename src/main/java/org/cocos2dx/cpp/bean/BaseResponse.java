package org.cocos2dx.cpp.bean;

/**
 * Common reply envelope of the server: ret is 0 on success, errmsg carries the
 * server's message otherwise.
 */
public class BaseResponse {
    private int ret;
    private String errmsg;

    public BaseResponse() {
    }

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }
}
