package com.zq.cofofitapp.page.personinfo.view;

import com.zq.cofofitapp.page.home.bean.GetBannerListBean;
import com.zq.cofofitapp.page.personinfo.bean.ChangeHeadResponseBean;
import com.zq.cofofitapp.page.personinfo.bean.GetPersonCustomInfoBean;

/**
 *
 * 用户-个人中心接口页面接口
 */
public interface PersonInfoView {

    //处理banner列表
    void getBannerListSuccess(GetBannerListBean getBannerListBean);

    //获取个人自定义信息
    void getPersonCustomInfoSuccess(GetPersonCustomInfoBean getPersonCustomInfoBean);

    //处理头像上传
    void upLoadHeadSuccess(ChangeHeadResponseBean changeHeadResponseBean);
}
