package org.cocos2dx.cpp.bean;

/**
 * Reply to show_ad from the home web view; only ret and errmsg.
 */
public class HomeShowADResponse extends BaseResponse {
}
