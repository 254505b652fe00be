/*
 * Mutable pair of strings, kind and num, that AnalysisAdapter shows as the two text cells of a
 * row.
 */
package com.zq.cofofitapp.page.choosefood.bean;

public class AnalysisiBean {
    private String kind;
    private String num;

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
