/*
 * Hashes a byte array with the platform MessageDigest and writes each of the 16 digest bytes as
 * two hex digits, giving a 32-character string.
 */
package com.android.mylibrary.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digest as lower-case hex.
 */
public class MD5 {

    public static String toMd5(byte[] bytes) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] md = digest.digest(bytes);
            StringBuilder sb = new StringBuilder();
            for (byte b : md) {
                // Masking with 0xff turns the signed byte into 0 to 255, so -1 prints as ff, and
                // the zero pad makes 10 print as 0a.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }
}
