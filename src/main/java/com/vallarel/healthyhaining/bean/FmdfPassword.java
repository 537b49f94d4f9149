package com.vallarel.healthyhaining.bean;

/**
 * 修改密码
 * */
public class FmdfPassword {
}
