/*
 * Computes MD5 digests and writes bytes as uppercase hex, two characters per byte.
 */
package me.jalnotec.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {

    private static final String hexDigits[] = { "0", "1", "2", "3", "4", "5",
            "6", "7", "8", "9", "A", "B", "C", "D", "E", "F" };

    private static String byteToHex(byte b) {
        int n = b;
        // Java bytes are signed, so negatives are shifted into 0 to 255: -1 becomes 255, which
        // gives digits 15 and 15, "FF".
        if (n < 0)
            n = 256 + n;
        int d1 = n / 16;
        int d2 = n % 16;
        return hexDigits[d1] + hexDigits[d2];
    }

    public static String md5String(String origin) throws NoSuchAlgorithmException {
        // getBytes uses the platform default charset, so the same text can hash differently under
        // another default.
        return bytesToHex(md5Digest(origin.getBytes()));
    }

    public static String bytesToHex(byte[] bytes) {
        StringBuffer sb = new StringBuffer();
        for (int m = 0; m < bytes.length; m++) {
            sb.append(byteToHex(bytes[m]));
        }
        return sb.toString();
    }

    public static byte[] md5Digest(byte[] bytes) throws NoSuchAlgorithmException {
        return MessageDigest.getInstance("MD5").digest(bytes);
    }
}
