/*
 * Holds a phone number, user name, SMS code and its fetch time as Strings with get/set pairs and
 * no logic.
 */
package com.vallarel.healthyhaining.bean;

/**
 * 获取验证码
 * */
public class Fvcoderegen {
    String cellphone;//电话号码
    String username;//用户名
    String fvcode;//短信验证码
    /**
     * The fetch time is text with no expiry check here, so a code's age must be worked out by the
     * caller.
     */
    String fvcodedate;//验证码获取时间


    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public String getCellphone() {
        return cellphone;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getFvcode() {
        return fvcode;
    }

    public void setFvcode(String fvcode) {
        this.fvcode = fvcode;
    }

    public String getFvcodedate() {
        return fvcodedate;
    }

    public void setFvcodedate(String fvcodedate) {
        this.fvcodedate = fvcodedate;
    }

}
