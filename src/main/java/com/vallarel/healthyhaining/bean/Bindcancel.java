package com.vallarel.healthyhaining.bean;

/**
 * 解绑
 * */
public class Bindcancel {
}
