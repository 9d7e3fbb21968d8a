/*
 * Joins a parameter map into key=value pairs separated by "&" and returns the lowercase hex MD5 of
 * that string, for use as a signature.
 */
package com.elsatro.merchant.utils;

import android.util.Log;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

/**
 * 签名工具类（获取MD5）
 */
public class SignatureUtil {
	/**
	 * 将参数拼接为 key=value&... 并返回其MD5十六进制字符串
	 */
	public static String getStringValue(Map<String, String> Parameters) {
		StringBuilder sb = new StringBuilder();
		// Pairs follow the map's iteration order, so the same pairs in a different order give a
		// different hash.
		for (String key : Parameters.keySet()) {
			sb.append(key + "=" + Parameters.get(key) + "&");
		}
		// An empty map leaves no trailing "&" to drop, and reaches the empty check below.
		String value = sb.toString().substring(0,
				Math.max(0, sb.toString().length() - 1));
		Log.i("=====", "getStringValue: " + value);
		if (value.equals("") || value == null) {
			return "";
		}

		byte[] mdTemp;
		String str = "";
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			// getBytes uses the platform default charset, so the bytes of non-ASCII values depend
			// on that charset.
			mdTemp = md.digest(value.getBytes());

			for (byte b : mdTemp) {
				// Each byte is masked to the range 0..255 and padded to two hex digits, so 0x0A
				// gives "0a" and a digest gives 32 characters.
				int integer = b & 0xff;
				String hexString = Integer.toHexString(integer);
				if (hexString.length() == 1) {
					hexString = "0" + hexString;
				}
				str += hexString;
			}

		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return str;
	}

}
