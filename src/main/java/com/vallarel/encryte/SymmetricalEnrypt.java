/*
 * Encrypts and decrypts byte arrays with DES or AES through a JCE Cipher whose transformation is
 * ALGORITHM/MODE/PADDING, by default DES/ECB/PKCS5Padding. Keys arrive as raw bytes, either per
 * call or from the key field, and getDESKey or getAESKey turns them into Key objects;
 * generateDESKey and generateAESKey create fresh raw keys. When the cipher chose an IV, encrypt
 * puts it in front of the ciphertext. For modes other than ECB, decrypt reads the first block-size
 * bytes back as that IV, so both sides need identical settings. Failures return null.
 */
package com.vallarel.encryte;

import android.annotation.SuppressLint;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.util.Arrays;

public class SymmetricalEnrypt {
	public static final String[] ALGORITHMS = new String[]{"DES","AES"};
	public static final String[] MODES=new String[]{"ECB","CBC","PCBC","CTR","CTS","CFB","OFB"};
	public static final String[] PADDINGS=new String[]{"NoPadding","PKCS5Padding","ISO10126Padding"};
	
	
	/**
	 * Key bytes used only by the one-argument encrypt and decrypt; the two-argument overloads
	 * ignore it.
	 */
	public byte[] key;
	public String ALGORITHM=ALGORITHMS[0];
	public String ENCODING="utf-8";
	public String MODE=MODES[0];
	public String PADDING=PADDINGS[1];
	
	public String getALGORITHM() {
		return ALGORITHM;
	}
	public void setALGORITHM(String aLGORITHM) {
		ALGORITHM = aLGORITHM;
	}
	/**
	 * 0=DES、1=AES
	 * @param algorithm
	 */
	public void setALGORITHM(int algorithm) {
		ALGORITHM = ALGORITHMS[algorithm];
	}
	public String getENCODING() {
		return ENCODING;
	}
	public void setENCODING(String eNCODING) {
		ENCODING = eNCODING;
	}
	public String getMODE() {
		return MODE;
	}
	public void setMODE(String mODE) {
		MODE = mODE;
	}
	/**
	 * 0=ECB、1=CBC、2=PCBC、3=CTR、4=CTS、5=CFB、6=OFB
	 * <p>ECB模式只用密钥即可对数据进行加密和解密
	 * <p>CBC模式不论加密还是解密都需要一个密钥和一个初始化向量IV
	 * <p>Other modes than ECB put the random IV of encrypt before the cipher text, and decrypt reads it from there.
	 * @param mode 
	 */
	public void setMODE(int mode) {
		// An index outside 0..6 throws ArrayIndexOutOfBoundsException, since no catch surrounds
		// it.
		MODE = MODES[mode];
	}
	public String getPADDING() {
		return PADDING;
	}
	public void setPADDING(String pADDING) {
		PADDING = pADDING;
	}
	/**
	 * 0=NoPadding、1=PKCS5Padding、2=ISO10126Padding
	 * @param padding
	 */
	public void setPADDING(int padding) {
		PADDING = PADDINGS[padding];
	}
	
	public byte[] getKey() {
		return key;
	}
	public void setKey(byte[] key) {
		this.key = key;
	}
	/**
	 * 生成DES密钥
	 * @param keyByte 密钥字节流
	 * @return Key 密钥或 null	
	 */
	public Key getDESKey(byte[] keyByte){
		SecretKey key=null;
		try {
			// DESKeySpec uses the first 8 bytes of keyByte and throws if fewer are given, which
			// makes this method return null.
			DESKeySpec dks=new DESKeySpec(keyByte);
			SecretKeyFactory skf=SecretKeyFactory.getInstance(ALGORITHM);
			key=skf.generateSecret(dks);
		} catch (Exception e) {
		}
		return key;
	}
	public String getAlorithm(){
		// For example, ALGORITHM=AES, MODE=CBC and PADDING=PKCS5Padding give
		// "AES/CBC/PKCS5Padding".
		return new StringBuilder(String.valueOf(ALGORITHM)).append("/").append(MODE).append("/").append(PADDING).toString();
	}
	//加密
	@SuppressLint("TrulyRandom")
	public byte[] encrypt(byte[] data,byte[] keyByte){
		byte[] bs=null;
		try {
			Key k;
			if (ALGORITHM=="DES") {
				k=getDESKey(keyByte);
			}else {
				k=getAESKey(keyByte);
			}
			Cipher cipher=Cipher.getInstance(getAlorithm());
			// Without explicit parameters, the provider picks a random IV for modes that need one,
			// so two encryptions of the same data differ.
			cipher.init(Cipher.ENCRYPT_MODE, k);
			bs=cipher.doFinal(data);
			// ECB has no IV, so its output is the ciphertext alone. Otherwise the IV comes first:
			// with AES/CBC/PKCS5Padding, 20 plaintext bytes give 16 IV bytes plus 32 ciphertext
			// bytes, 48 in total.
			if (cipher.getIV()!=null) {
				bs=Arrays.concatenate(cipher.getIV(), bs);
			}
		} catch (Exception e) {
		}
		return bs;
	}
	//解密
		public byte[] decrypt(byte[] data,byte[] keyByte){
			byte[] bs=null;
			try {
				Key k;
				if (ALGORITHM=="DES") {
					k=getDESKey(keyByte);
				}else {
					k=getAESKey(keyByte);
				}
				Cipher cipher=Cipher.getInstance(getAlorithm());
				// This must equal the length of the prefix that encrypt writes: the block size, 8
				// for DES and 16 for AES.
				int ivLength=MODE.equals("ECB")?0:cipher.getBlockSize();
				if (ivLength==0) {
					cipher.init(Cipher.DECRYPT_MODE, k);
				}else {
					cipher.init(Cipher.DECRYPT_MODE, k, new IvParameterSpec(data, 0, ivLength));
				}
				// Skips the IV prefix and decrypts only the bytes after it.
				bs=cipher.doFinal(data, ivLength, data.length-ivLength);
			} catch (Exception e) {
			}
			return bs;
		}
		//加密
		public byte[] encrypt(byte[] data){
			byte[] bs=null;
			try {
				Key k;
				if (ALGORITHM=="DES") {
					k=getDESKey(key);
				}else {
					k=getAESKey(key);
				}
				Cipher cipher=Cipher.getInstance(getAlorithm());
				cipher.init(Cipher.ENCRYPT_MODE, k);
				bs=cipher.doFinal(data);
				if (cipher.getIV()!=null) {
					bs=Arrays.concatenate(cipher.getIV(), bs);
				}
			} catch (Exception e) {
			}
			return bs;
		}
		//解密
			public byte[] decrypt(byte[] data){
				byte[] bs=null;
				try {
					Key k;
					if (ALGORITHM=="DES") {
						k=getDESKey(key);
					}else {
						k=getAESKey(key);
					}
					Cipher cipher=Cipher.getInstance(getAlorithm());
					int ivLength=MODE.equals("ECB")?0:cipher.getBlockSize();
					if (ivLength==0) {
						cipher.init(Cipher.DECRYPT_MODE, k);
					}else {
						cipher.init(Cipher.DECRYPT_MODE, k, new IvParameterSpec(data, 0, ivLength));
					}
					bs=cipher.doFinal(data, ivLength, data.length-ivLength);
				} catch (Exception e) {
				}
				return bs;
			}
	/**
	 * Mode 2 asks the provider named "BC" for a 64-bit size; any other value uses the default
	 * provider with 56. ALGORITHM must name DES for these sizes to be accepted.
	 */
	public byte[] generateDESKey(int mode){
		byte[] bs=null;
		try {
			KeyGenerator kg;
			if (mode==2) {
				kg=KeyGenerator.getInstance(ALGORITHM,"BC");
				kg.init(64);
			}else {
				kg=KeyGenerator.getInstance(ALGORITHM);
				kg.init(56);
			}
			SecretKey sk=kg.generateKey();
			bs=sk.getEncoded();
		} catch (Exception e) {
		}
		return bs;
	}
	/**
	 * 生成AES密钥
	 * @param keyByte 密钥字节流
	 * @return Key 密钥或 null	
	 */
	public Key getAESKey(byte[] keyByte){
		SecretKeySpec spec=null;
		try {
			// The bytes are wrapped as they are, so a wrong AES length (anything other than 16, 24
			// or 32 bytes) only fails later, at cipher initialisation.
			spec=new SecretKeySpec(keyByte, ALGORITHM);
		} catch (Exception e) {
		}
		return spec;
	}
	/**
	 * 生成AES密钥
	 * @param mode 1=128、2=192、其他=256
	 * @return byte[] 秘密密钥之内容的字节编码格式或 null	
	 */
	public byte[] generateAESKey(int mode){
		byte[] bs=null;
		try {
			KeyGenerator kg=KeyGenerator.getInstance(ALGORITHM);
			int length;
			// Mode 1 gives 16 key bytes, mode 2 gives 24, and any other value gives 32; ALGORITHM
			// must be AES for these sizes.
			if (mode==1) {
				length=128;
			}else if(mode==2){
				length=192;
			}else {
				length=256;
			}
			kg.init(length);
			SecretKey keytmpt=kg.generateKey();
			bs=keytmpt.getEncoded();
		} catch (Exception e) {
		}
		return bs;
	}
}
