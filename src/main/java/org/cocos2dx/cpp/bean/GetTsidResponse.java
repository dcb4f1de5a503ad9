/*
 * Extends BaseResponse with a single tsid string, which is null until set.
 */
package org.cocos2dx.cpp.bean;

public class GetTsidResponse extends BaseResponse{
private String tsid;

    public String getTsid() {
        return tsid;
    }

    public void setTsid(String tsid) {
        this.tsid = tsid;
    }
}
