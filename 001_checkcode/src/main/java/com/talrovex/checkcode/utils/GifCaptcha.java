/*
 * Wraps an easy-captcha animated GIF: the constructor fixes size and font, out writes the encoded
 * image to a stream, and getWord reads back the drawn text.
 */
package com.talrovex.checkcode.utils;

import java.awt.Font;
import java.io.OutputStream;

/**
 * 动态GIF验证码，绘制和编码交给 easy-captcha
 */
public class GifCaptcha {

    private final com.wf.captcha.GifCaptcha captcha;

    public GifCaptcha(int width, int height, Font font) {
        captcha = new com.wf.captcha.GifCaptcha(width, height);
        captcha.setFont(font);
    }

    public void out(OutputStream outputStream) {
        captcha.out(outputStream);
    }

    /**
     * 图片上的字符，大小写与图片一致
     */
    public String getWord() {
        return captcha.text();
    }
}
