package org.cocos2dx.cpp.bean;

/**
 * 修改隐身开关
 */
public class AlertHiddenResponse extends BaseResponse {
}
