package org.cocos2dx.cpp.bean;

/**
 * Reply to set_visit_settings; only ret and errmsg.
 */
public class VisitSettingReponse extends BaseResponse {
}
