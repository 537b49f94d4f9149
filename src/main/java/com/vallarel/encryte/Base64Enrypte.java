/*
 * Converts between text or bytes and Base64, using Bouncy Castle's standard and URL-safe encoders.
 * Each String overload turns its input into bytes with the charset in ENCODEING and passes them to
 * the byte[] overload. That overload encodes or decodes, then builds the returned String with the
 * same charset. Whenever any step throws, the method returns null instead.
 */
package com.vallarel.encryte;

import org.bouncycastle.util.encoders.Base64;
import org.bouncycastle.util.encoders.UrlBase64;

public class Base64Enrypte {
	/**
	 * Used both to read input strings and to build every returned string, so changing it affects
	 * all eight methods of this instance.
	 */
	public String ENCODEING="utf-8";
	
	public String getENCODEING() {
		return ENCODEING;
	}
	public void setENCODEING(String eNCODEING) {
		ENCODEING = eNCODEING;
	}
	/**
	 * Base64加密
	 * @param data
	 * @return
	 */
	public  String encode(byte[] data){
		String s=null;
		try {
			byte[] result=Base64.encode(data);
			// Base64 output is plain ASCII, so any ASCII-compatible charset gives the same text;
			// for example the bytes of "Man" become "TWFu".
			s=new String(result, ENCODEING);
		} catch (Exception e) {
			
		}
		return s;
	}
	/**
	 * Base64加密
	 * @param data
	 * @return
	 */
	public  String encode(String data){
		String s=null;
		try {
			byte[] temp=data.getBytes(ENCODEING);
			s=encode(temp);
		} catch (Exception e) {
			
		}
		return s;
	}
	/**
	 * Base64解密
	 * @param data
	 * @return
	 */
	public  String decode(byte[] data){
		String s=null;
		try {
			byte[] result=Base64.decode(data);
			// The decoded bytes are read as text in ENCODEING, so the result is only meaningful
			// for data that was text in that charset.
			s=new String(result, ENCODEING);
		} catch (Exception e) {
		}
		return s;
	}
	/**
	 * Base64解密
	 * @param data
	 * @return
	 */
	public  String decode(String data){
		String s=null;
		try {
			byte[] temp=data.getBytes(ENCODEING);
			s=decode(temp);
		} catch (Exception e) {
		}
		return s;
	}
	/**
	 * URLBase64加密
	 * @param data
	 * @return
	 */
	public  String urlEncode(byte[] data){
		String s=null;
		try {
			// The URL-safe alphabet avoids '+' and '/', so the result can be placed in a URL or
			// file name.
			byte[] result=UrlBase64.encode(data);
			s=new String(result, ENCODEING);
		} catch (Exception e) {
			
		}
		return s;
	}
	/**
	 * URLBase64加密
	 * @param data
	 * @return
	 */
	public  String urlEncode(String data){
		String s=null;
		try {
			byte[] temp=data.getBytes(ENCODEING);
			s=urlEncode(temp);
		} catch (Exception e) {
			
		}
		return s;
	}
	/**
	 * URLBase64解密
	 * @param data
	 * @return
	 */
	public  String urlDecode(byte[] data){
		String s=null;
		try {
			byte[] result=UrlBase64.decode(data);
			s=new String(result, ENCODEING);
		} catch (Exception e) {
		}
		return s;
	}
	/**
	 * URLBase64解密
	 * @param data
	 * @return
	 */
	public  String urlDecode(String data){
		String s=null;
		try {
			byte[] temp=data.getBytes(ENCODEING);
			s=urlDecode(temp);
		} catch (Exception e) {
		}
		return s;
	}
}
