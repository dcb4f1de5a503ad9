package org.cocos2dx.cpp.bean;

/**
 * 修改拒绝私聊的开关
 */

public class AlertRejectMsgResponse extends BaseResponse {
}
