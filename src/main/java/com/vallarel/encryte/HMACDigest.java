/*
 * Computes HMAC tags as lowercase hex strings and can generate a random key for the chosen
 * algorithm. The shortest encode overloads use instance state: the algorithm name in
 * ENCODE_ALGORITH, which defaults to HmacMD5, and the key bytes in key. The other overloads take
 * the key, and optionally the algorithm, as arguments. String overloads convert their input with
 * ENCODING and pass it to the matching byte[] overload. HmacMD2, HmacMD4 and HmacSHA224 first
 * register the Bouncy Castle provider. Any exception makes a method return null.
 */
package com.vallarel.encryte;

import android.annotation.SuppressLint;

import java.security.Security;

import javax.crypto.KeyGenerator;
import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.util.encoders.Hex;

public class HMACDigest {
	public static final String[] ENCODE_ALGORITHS = new String[]{"HmacMD5",//HmacMD5
		"HmacSHA1",//HmacSHA1
		"HmacSHA256",//HmacSHA256
		"HmacSHA384",//HmacSHA384
		"HmacSHA512",//HmacSHA512
		"HmacMD2",//HmacMD2
		"HmacMD4",//HmacMD4
		"HmacSHA224"};//HmacSHA224
	/**
	 * Read only by encode(byte[]) and encode(String). It stays null until setKey is called, and
	 * then those calls return null because SecretKeySpec rejects a null key.
	 */
	public byte[] key;
	public String ENCODING="utf-8";
	public String ENCODE_ALGORITH=ENCODE_ALGORITHS[0];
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
	 * 0=HmacMD5
	 * 1=HmacSHA1
	 * 2=HmacSHA256
	 * 3=HmacSHA384
	 * 4=HmacSHA512
	 * 5=HmacMD2
	 * 6=HmacMD4
	 * 7=HmacSHA224
	 */
	public void setENCODE_ALGORITH(int algorithm) {
		// An index outside 0..7 throws ArrayIndexOutOfBoundsException, since no catch surrounds
		// it.
		ENCODE_ALGORITH = ENCODE_ALGORITHS[algorithm];
	}
	public byte[] getKey() {
		return key;
	}
	public void setKey(byte[] key) {
		this.key = key;
	}
	/**
	 * Builds a KeyGenerator for ENCODE_ALGORITH and returns the raw encoded key bytes. The result
	 * is not stored in key, so pass it to setKey before using the keyless encode overloads. The
	 * same key bytes and algorithm must be used again to reproduce a tag.
	 */
	@SuppressLint("TrulyRandom")
	public byte[] generateKey(){
		byte[] bs=null;
		try {
			if ("HmacMD2".equals(ENCODE_ALGORITH)||"HmacMD4".equals(ENCODE_ALGORITH)||"HmacSHA224".equals(ENCODE_ALGORITH)) {
				Security.addProvider(new BouncyCastleProvider());
			}
			KeyGenerator keyGenerator=KeyGenerator.getInstance(ENCODE_ALGORITH);
			SecretKey secretKey=keyGenerator.generateKey();
			bs=secretKey.getEncoded();
		} catch (Exception e) {
		}
		return bs;
	}
	public String encode(byte[] data,byte[] keyByte,String algorithm){
		String s=null;
		try {
			if ("HmacMD2".equals(algorithm)||"HmacMD4".equals(algorithm)||"HmacSHA224".equals(algorithm)) {
				Security.addProvider(new BouncyCastleProvider());
			}
			// SecretKeySpec only wraps the bytes with a name, and Mac.getInstance looks up that
			// same name, so the key and the MAC algorithm cannot disagree.
			SecretKey secretKey=new SecretKeySpec(keyByte, algorithm);
			Mac mac=Mac.getInstance(secretKey.getAlgorithm());
			mac.init(secretKey);
			// The tag is hex-encoded, so for example the 32-byte HmacSHA256 tag becomes 64
			// characters.
			s=new String(Hex.encode(mac.doFinal(data)));
		} catch (Exception e) {
		}
		return s;
	}
	public String encode(byte[] data,byte[] keyByte){
		String s=null;
		try {
			if ("HmacMD2".equals(ENCODE_ALGORITH)||"HmacMD4".equals(ENCODE_ALGORITH)||"HmacSHA224".equals(ENCODE_ALGORITH)) {
				Security.addProvider(new BouncyCastleProvider());
			}
			SecretKey secretKey=new SecretKeySpec(keyByte, ENCODE_ALGORITH);
			Mac mac=Mac.getInstance(secretKey.getAlgorithm());
			mac.init(secretKey);
			s=new String(Hex.encode(mac.doFinal(data)));
		} catch (Exception e) {
		}
		return s;
	}
	
	public String encode(byte[] data){
		String s=null;
		try {
			if ("HmacMD2".equals(ENCODE_ALGORITH)||"HmacMD4".equals(ENCODE_ALGORITH)||"HmacSHA224".equals(ENCODE_ALGORITH)) {
				Security.addProvider(new BouncyCastleProvider());
			}
			// Uses the key field, so this overload depends on setKey having been called earlier.
			SecretKey secretKey=new SecretKeySpec(key, ENCODE_ALGORITH);
			Mac mac=Mac.getInstance(secretKey.getAlgorithm());
			mac.init(secretKey);
			s=new String(Hex.encode(mac.doFinal(data)));
		} catch (Exception e) {
		}
		return s;
	}
	
	public String encode(String data,byte[] keyByte,String algorithm){
		String s=null;
		try {
			byte[] temp=data.getBytes(ENCODING);
			s=encode(temp,keyByte,algorithm);
		} catch (Exception e) {
		}
		return s;
	}
	public String encode(String data,byte[] keyByte){
		String s=null;
		try {
			byte[] temp=data.getBytes(ENCODING);
			s=encode(temp,keyByte);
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

}
