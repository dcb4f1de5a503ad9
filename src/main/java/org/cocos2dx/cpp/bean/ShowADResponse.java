package org.cocos2dx.cpp.bean;

/**
 * Reply to starting an ad from the account screen; only ret and errmsg.
 */
public class ShowADResponse extends BaseResponse {
}
