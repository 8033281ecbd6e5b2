/*
 * Serializable container grouping four Option objects named sex, live, bear and degree. The empty
 * constructor leaves all four null until their setters are called, and each getter returns the
 * stored reference itself.
 */
package com.galtevan.aionlineyn.bean.option;

import java.io.Serializable;

public class OptionAllBean implements Serializable{
    /**
     * 性别
     */
    private Option sex;
    /***
     * 住房状况
     */
    private Option live;
    /**
     * 婚姻状况
     */
    private Option bear;

    /***学历
     *
     */
    private Option degree;

    public OptionAllBean() {
        super();
    }

    /**
     * Returns null when setBear has not been called.
     */
    public Option getBear() {
        return bear;
    }

    public Option getDegree() {
        return degree;
    }

    public Option getLive() {
        return live;
    }

    public Option getSex() {
        return sex;
    }

    public void setBear(Option bear) {
        this.bear = bear;
    }

    public void setDegree(Option degree) {
        this.degree = degree;
    }

    public void setLive(Option live) {
        this.live = live;
    }

    public void setSex(Option sex) {
        this.sex = sex;
    }

}
