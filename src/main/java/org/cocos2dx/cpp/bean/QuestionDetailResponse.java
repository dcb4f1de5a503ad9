/*
 * Extends BaseResponse with a single questionInfo string, exposed through a getter and setter.
 */
package org.cocos2dx.cpp.bean;

public class QuestionDetailResponse extends BaseResponse {
    public String getQuestionInfo() {
        return questionInfo;
    }

    public void setQuestionInfo(String questionInfo) {
        this.questionInfo = questionInfo;
    }

    private String questionInfo;
}
