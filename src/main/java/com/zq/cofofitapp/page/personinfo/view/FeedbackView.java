package com.zq.cofofitapp.page.personinfo.view;

import com.zq.cofofitapp.page.personinfo.bean.CommitFeedResponseBean;
import com.zq.cofofitapp.page.personinfo.bean.UploadFeedPicResponseBean;

/**
 *
 * 用户-反馈接口页面接口
 */
public interface FeedbackView {

    //处理提交反馈成功
    void commitFeedSuccess(CommitFeedResponseBean commitFeedResponseBean);


    //处理上传反馈图片成功
    void upLoadFeedPicSuccess(UploadFeedPicResponseBean uploadFeedPicResponseBean);
}
