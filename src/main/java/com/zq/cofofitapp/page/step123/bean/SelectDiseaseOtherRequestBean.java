/*
 * Request body carrying one diseaseName string, set by the caller.
 */
package com.zq.cofofitapp.page.step123.bean;

public class SelectDiseaseOtherRequestBean {
    private String diseaseName;

    public void setDiseaseName(String diseaseName) {
        this.diseaseName = diseaseName;
    }
}
