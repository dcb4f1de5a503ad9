/*
 * Hashes a string's UTF-8 bytes with MD5 and writes each digest byte as two hex digits; null is
 * hashed as the empty string.
 */
package org.cocos2dx.cpp.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digest as 32 lowercase hex chars.
 */
public class MD5Util {

    public static String MD5(String s) {
        if (s == null) {
            s = "";
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(s.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder(32);
            for (byte b : bytes) {
                // Masking with 0xff turns a negative byte into 0..255, e.g. byte -1 becomes 255,
                // printed "ff".
                int v = b & 0xff;
                // Values below 16 would print a single digit, so a zero goes first: 10 gives "0a".
                if (v < 16) {
                    sb.append('0');
                }
                sb.append(Integer.toHexString(v));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
