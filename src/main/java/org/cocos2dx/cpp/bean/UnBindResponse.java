package org.cocos2dx.cpp.bean;

/**
 * Reply to check_vcode_unbindling; only ret and errmsg.
 */
public class UnBindResponse extends BaseResponse {
}
