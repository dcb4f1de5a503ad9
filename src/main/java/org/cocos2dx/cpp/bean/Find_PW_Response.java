package org.cocos2dx.cpp.bean;

/**
 * 找回密码
 *
 */

public class Find_PW_Response extends BaseResponse {
}
