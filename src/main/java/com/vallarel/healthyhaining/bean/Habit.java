/*
 * Groups four lifestyle answers as Strings; the two weekly frequencies stay text, so "3" is not
 * summed or range-checked.
 */
package com.vallarel.healthyhaining.bean;

public class Habit {// 不良习惯实体类
    String xyzk;//吸烟状况
    String yjpl;//饮酒频率(每周)
    String dlpl;//锻炼频率(每周)
    String ysxg;//饮食习惯

    public String getXyzk() {
        return xyzk;
    }

    public void setXyzk(String xyzk) {
        this.xyzk = xyzk;
    }

    public String getYjpl() {
        return yjpl;
    }

    public void setYjpl(String yjpl) {
        this.yjpl = yjpl;
    }

    public String getYsxg() {
        return ysxg;
    }

    public void setYsxg(String ysxg) {
        this.ysxg = ysxg;
    }

    /**
     * getDlpl and setDlpl come after ysxg's accessors though dlpl is declared third; the order
     * does not change behaviour.
     */
    public String getDlpl() {
        return dlpl;
    }

    public void setDlpl(String dlpl) {
        this.dlpl = dlpl;
    }

}
