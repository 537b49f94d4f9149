/*
 * Computes message digests and returns them as lowercase hex strings. The algorithm comes from
 * ENCODE_ALGORITH, which defaults to MD5 (index 2 of ENCODE_ALGORITHS), unless an overload is
 * given an algorithm name directly. String inputs are first turned into bytes with ENCODING. An
 * unknown algorithm or charset, or a null input, gives null instead of an exception.
 */
package com.vallarel.encryte;

import java.security.MessageDigest;
import java.security.Security;

import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.util.encoders.Hex;

public class Digest {
	public static final String[] ENCODE_ALGORITHS = new String[]{"MD2","MD4","MD5","SHA-1","SHA-256","SHA-384","SHA-512","SHA-224"};
	private String ENCODING="utf-8";
	private String ENCODE_ALGORITH=ENCODE_ALGORITHS[2];
	
	public String getENCODING() {
		return ENCODING;
	}
	public void setENCODING(String eNCODING) {
		ENCODING = eNCODING;
	}
	public String getENCODE_ALGORITH() {
		return ENCODE_ALGORITH;
	}
	public void setENCODE_ALGORITH(String eNCODE_ALGORITH) {
		ENCODE_ALGORITH = eNCODE_ALGORITH;
	}
	/**
	 * 
	 * @param algorithm
	 * 0=MD2
	 * 1=MD4
	 * 2=MD5
	 * 3=SHA-1
	 * 4=SHA-256
	 * 5=SHA-384
	 * 6=SHA-512
	 * 7=SHA-224
	 */
	public void setENCODE_ALGORITH(int algorithm) {
		// An index outside 0..7 throws ArrayIndexOutOfBoundsException here, since no catch
		// surrounds it.
		ENCODE_ALGORITH = ENCODE_ALGORITHS[algorithm];
	}
	public String encode(byte[] data){
		String s=null;
		try {
			// MD4 and SHA-224 are looked up only after the Bouncy Castle provider is registered;
			// repeated calls are harmless because Security.addProvider ignores a provider already
			// installed under the same name.
			if ("MD4".equals(ENCODE_ALGORITH)||"SHA-224".equals(ENCODE_ALGORITH)) {
				Security.addProvider(new BouncyCastleProvider());
			}
			MessageDigest md=MessageDigest.getInstance(ENCODE_ALGORITH);
			byte[] result=md.digest(data);
			// Hex doubles the length, so a 16-byte MD5 digest becomes 32 characters.
			s=new String(Hex.encode(result));
		} catch (Exception e) {
		}
		return s;
	}
	public String encode(String data){
		String s=null;
		try {
			byte[] temp=data.getBytes(ENCODING);
			s=encode(temp);
		} catch (Exception e) {
		}
		return s;
	}
	public String encode(byte[] data,String algorith){
		String s=null;
		try {
			if ("MD4".equals(algorith)||"SHA-224".equals(algorith)) {
				Security.addProvider(new BouncyCastleProvider());
			}
			MessageDigest md=MessageDigest.getInstance(algorith);
			byte[] result=md.digest(data);
			s=new String(Hex.encode(result));
		} catch (Exception e) {
		}
		return s;
	}
	public String encode(String data,String algorith){
		String s=null;
		try {
			byte[] temp=data.getBytes(ENCODING);
			s=encode(temp,algorith);
		} catch (Exception e) {
		}
		return s;
	}
	/**
	 * Returns the hex digits as ASCII bytes rather than as a String.
	 */
	public byte[] toHEX(byte[] data){
		return Hex.encode(data);
	}
}
