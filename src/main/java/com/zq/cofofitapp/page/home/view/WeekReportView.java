/*
 * The single callback by which WeekReportPresenter delivers a code-200 report on the main thread.
 */
package com.zq.cofofitapp.page.home.view;

import com.zq.cofofitapp.page.home.bean.WeekReportBean;

public interface WeekReportView

{
    void getWeekReportSuccess(WeekReportBean weekReportBean);
}
