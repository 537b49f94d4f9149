package com.vallarel.healthyhaining.bean;

/**
 * 绑定B
 * */
public class Bind2 {
}
