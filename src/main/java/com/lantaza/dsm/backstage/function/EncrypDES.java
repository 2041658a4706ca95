package com.lantaza.dsm.backstage.function;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES (ECB, PKCS5) over UTF-8 text. The 8-byte key is the first 8 bytes of the key string's UTF-8
 * bytes (zero-padded when shorter). Cipher text is uppercase hex, so it passes unchanged through a
 * form body and a "|"-separated answer; the same text and key always give the same hex.
 */
public class EncrypDES {

	private static final String DEFAULT_KEY = "dsmkey01";//默认密钥

	private final Cipher encryptCipher;
	private final Cipher decryptCipher;

	public EncrypDES() throws Exception {
		this(DEFAULT_KEY);
	}

	public EncrypDES(String key) throws Exception {
		byte[] keyBytes = new byte[8];
		byte[] src = key.getBytes(StandardCharsets.UTF_8);
		System.arraycopy(src, 0, keyBytes, 0, Math.min(src.length, 8));
		javax.crypto.SecretKey secretKey = SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(keyBytes));
		encryptCipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
		encryptCipher.init(Cipher.ENCRYPT_MODE, secretKey);
		decryptCipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
		decryptCipher.init(Cipher.DECRYPT_MODE, secretKey);
	}

	//加密
	public String encrypt(String str) throws Exception {
		byte[] bytes = encryptCipher.doFinal(str.getBytes(StandardCharsets.UTF_8));
		StringBuilder sb = new StringBuilder();
		for (byte b : bytes) {
			sb.append(String.format("%02X", b & 0xff));
		}
		return sb.toString();
	}

	//解密
	public String decrypt(String str) throws Exception {
		byte[] bytes = new byte[str.length() / 2];
		for (int i = 0; i < bytes.length; i++) {
			bytes[i] = (byte) Integer.parseInt(str.substring(i * 2, i * 2 + 2), 16);
		}
		return new String(decryptCipher.doFinal(bytes), StandardCharsets.UTF_8);
	}
}
