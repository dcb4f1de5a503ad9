/*
 * Plain reply bean whose four fields are all strings; ret and errmsg come from BaseResponse.
 */
package org.cocos2dx.cpp.bean;

/**
 * Reply to update_version. versionCode is a string holding a number.
 */
public class UpdateResponse extends BaseResponse {
    /**
     * Comparing it with the app's int version code needs Integer.parseInt, which throws
     * NumberFormatException on empty or non-numeric text.
     */
    private String versionCode;
    private String versionName;
    private String url;
    private String updateMessage;

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUpdateMessage() {
        return updateMessage;
    }

    public void setUpdateMessage(String updateMessage) {
        this.updateMessage = updateMessage;
    }
}
