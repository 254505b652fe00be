/*
 * Plan-submission body holding a double weight and two target strings, target and enTarget, each
 * set separately by the caller.
 */
package com.zq.cofofitapp.page.step123.bean;

public class PostPlanRequestBean {
    private double weight;
    private String target;
    private String enTarget;

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setEnTarget(String enTarget) {
        this.enTarget = enTarget;
    }
}
