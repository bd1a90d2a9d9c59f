/*
 * Builds a short signature from the MD5 of the text.
 */
package me.jalnotec.util;

/**
 * 生成签名
 */
public class SignUtil {
	/**
	 * 签名用的固定盐值
	 */
	public static String salt = "YOUR_SIGN_SALT";
	
	/**
	 * 生成签名:取文本MD5十六进制串的前20位
	 * @param text 待签名的文本
	 * @return String 签名,失败时为空串
	 */
	public static String sign(String text) {
		String result="";
		//采用MD5 加密
		try {
			// The 32 hex characters of the MD5 are cut to the first 20; any failure leaves the
			// result empty.
			result = Md5Util.md5String(text).substring(0, 20);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
		
}
