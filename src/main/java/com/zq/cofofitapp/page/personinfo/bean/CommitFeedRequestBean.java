package com.zq.cofofitapp.page.personinfo.bean;

import java.util.List;

/**
 * Feedback body: the text and the URLs opinion/upload returned for the pictures.
 */
public class CommitFeedRequestBean {
    private String content;
    private List<String> imgUrls;

    public void setContent(String content) {
        this.content = content;
    }

    public void setImgUrls(List<String> imgUrls) {
        this.imgUrls = imgUrls;
    }
}
