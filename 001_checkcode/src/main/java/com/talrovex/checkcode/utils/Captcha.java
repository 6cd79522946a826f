/*
 * Contract for a captcha: its image as Base64 text, and its answer.
 */
package com.talrovex.checkcode.utils;

public interface Captcha {
    String base64Code();
    String word();
}
