/*
 * Mutable holder for one set of string values and two int values, filled through its setters and
 * read through its getters; AppointmentsManager keeps one shared instance of it. No setter
 * validates or copies its argument, and every field stays null or 0 until its setter is called.
 */
package com.vallarel.healthyhaining.manager;

public class Appointments {
    private String ksdm;
    private String ysdm;
    private String jzkh;
    private String xm;
    private String sfzhm;
    private String ksmc;
    private String mzghmc;
    private String ssyymc;
    private String pbbh;
    /**
     * Kept as a raw string with no parsing or format check, so its content is whatever the caller
     * last set.
     */
    private String yyrq;
    /**
     * Unlike most neighbouring fields this is an int, so an instance whose setSxw was never called
     * reads 0 rather than null.
     */
    private int sxw;
    private String mzghlb;
    /**
     * Plain int with no range check: setSex stores any value, and getSex returns 0 until it is
     * set.
     */
    private int sex;
    private String ssyy;
    private String ysxm;

    public void setSex(int sex){
        this.sex = sex;
    }

    public int getSex() {
        return sex;
    }

    public String getKsmc() {
        return ksmc;
    }

    public void setKsmc(String ksmc) {
        this.ksmc = ksmc;
    }

    public String getMzghmc() {
        return mzghmc;
    }

    public void setMzghmc(String mzghmc) {
        this.mzghmc = mzghmc;
    }

    public String getSsyymc() {
        return ssyymc;
    }

    public void setSsyymc(String ssyymc) {
        this.ssyymc = ssyymc;
    }

    public String getPbbh() {
        return pbbh;
    }

    public void setPbbh(String pbbh) {
        this.pbbh = pbbh;
    }

    public String getYyrq() {
        return yyrq;
    }

    public void setYyrq(String yyrq) {
        this.yyrq = yyrq;
    }

    public int getSxw() {
        return sxw;
    }

    public void setSxw(int sxw) {
        this.sxw = sxw;
    }

    public String getMzghlb() {
        return mzghlb;
    }

    public void setMzghlb(String mzghlb) {
        this.mzghlb = mzghlb;
    }

    public String getKsdm() {
        return ksdm;
    }

    public void setKsdm(String ksdm) {
        this.ksdm = ksdm;
    }

    public String getYsdm() {
        return ysdm;
    }

    public void setYsdm(String ysdm) {
        this.ysdm = ysdm;
    }

    public String getJzkh() {
        return jzkh;
    }

    public void setJzkh(String jzkh) {
        this.jzkh = jzkh;
    }

    public String getXm() {
        return xm;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    public String getSfzhm() {
        return sfzhm;
    }

    public void setSfzhm(String sfzhm) {
        this.sfzhm = sfzhm;
    }

    public String getSsyy() {
        return ssyy;
    }

    public void setSsyy(String ssyy) {
        this.ssyy = ssyy;
    }

    public void setYsxm(String ysxm){
        this.ysxm=ysxm;
    }

    public String getYsxm(){
        return ysxm;
    }

}
