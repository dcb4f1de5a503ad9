package org.cocos2dx.cpp.bean;

/**
 * Reply to get_work_hosted: the same curVigour, hostTime ("dd HH:mm至dd HH:mm") and sysTime
 * ("yyyy-MM-dd HH:mm") as GetWorkDTResponse.
 */
public class WorkTrusteeshipResponse extends GetWorkDTResponse {
}
