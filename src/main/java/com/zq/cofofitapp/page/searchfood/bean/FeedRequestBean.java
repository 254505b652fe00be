/*
 * Holds the keyword and feedback-type strings that SearchModel.feedback passes whole to the
 * feedBackFood service call, read and written only through plain getters and setters.
 */
package com.zq.cofofitapp.page.searchfood.bean;

public class FeedRequestBean {
    private String feedbackKeyword;
    private String feedbackTypeEnum;

    public String getFeedbackKeyword() {
        return feedbackKeyword;
    }

    public void setFeedbackKeyword(String feedbackKeyword) {
        this.feedbackKeyword = feedbackKeyword;
    }

    public String getFeedbackTypeEnum() {
        return feedbackTypeEnum;
    }

    public void setFeedbackTypeEnum(String feedbackTypeEnum) {
        this.feedbackTypeEnum = feedbackTypeEnum;
    }
}
