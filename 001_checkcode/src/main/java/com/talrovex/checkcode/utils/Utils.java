/*
 * Static helpers for paging defaults, camel-case to underscore conversion, and MD5 hex digests of
 * UTF-8 text, with encrypt feeding md5.
 */
package com.talrovex.checkcode.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Objects;

import org.apache.tomcat.util.buf.HexUtils;

/**
 * 工具类。
 */
public abstract class Utils {

    /**
     * 确保页码不能小于1
     */
    public static int ensurePage(Integer page) {
        // Null, or any value below 1 such as 0 or -3, becomes 1.
        return !Objects.isNull(page) && page >= 1 ? page : 1;
    }

    /**
     * 确保每页数量不小于1，否则默认为10
     */
    public static int ensureLimit(Integer limit) {
        // Null or 0 becomes 10, while 25 stays 25.
        return !Objects.isNull(limit) && limit >= 1 ? limit : 10;
    }

    /**
     * 驼峰转下划线
     */
    public static String humpToUnderline(String para) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < para.length(); i++) {
            // The first character never gets a prefix, so UserName gives User_name.
            if (Character.isUpperCase(para.charAt(i)) && i > 0) {
                // Adding 32 turns an ASCII capital into its lowercase letter, so userName becomes
                // user_name.
                sb.append('_').append((char) (para.charAt(i) + 32));
            } else {
                sb.append(para.charAt(i));
            }
        }
        return sb.toString();
    }

    /**
     * 使用UTF-8执行MD5加密
     */
    public static String encrypt(String text) {
        try {
            return md5(text.getBytes("utf8"));
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException("系统错误。不支持UTF-8编码");
        }
    }

    public static String md5(byte[] message) {
        try {
            MessageDigest msgDigest = MessageDigest.getInstance("MD5");
            // The 16-byte digest becomes a 32-character hex string.
            return HexUtils.toHexString(msgDigest.digest(message));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException("System doesn't support MD5 algorithm.");
        }
    }
}
