/*
 * Groups a diabetes record's type, diagnosing hospital and three dates as plain Strings with
 * get/set pairs; nothing here parses or validates them, and unset fields stay null.
 */
package com.vallarel.healthyhaining.bean;

public class Diabetes {// 糖尿病实体类
    String tnblx;   //糖尿病类型
    String qzyy;//确诊医院
    String qzsj;//确诊时间
    String jdrq;//建档日期
    String xgrq;//更新日期

    public String getTnblx() {
        return tnblx;
    }

    public void setTnblx(String tnblx) {
        this.tnblx = tnblx;
    }

    public String getQzyy() {
        return qzyy;
    }

    public void setQzyy(String qzyy) {
        this.qzyy = qzyy;
    }

    public String getQzsj() {
        return qzsj;
    }

    public void setQzsj(String qzsj) {
        this.qzsj = qzsj;
    }

    public String getJdrq() {
        return jdrq;
    }

    public void setJdrq(String jdrq) {
        this.jdrq = jdrq;
    }

    /**
     * Dates are kept as text, so setXgrq accepts a value earlier than jdrq; any ordering between
     * them must be kept by the caller.
     */
    public String getXgrq() {
        return xgrq;
    }

    public void setXgrq(String xgrq) {
        this.xgrq = xgrq;
    }

}
