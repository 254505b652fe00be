package com.zq.cofofitapp.page.personinfo.bean;

public class CommitFeedRequestBean {
}
