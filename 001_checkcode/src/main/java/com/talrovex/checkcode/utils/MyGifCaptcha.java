/*
 * Wraps a GifCaptcha drawn with a TrueType font loaded from the classpath, and serves it through
 * the Captcha contract. base64Code renders the animated GIF into memory, and word reads the answer
 * from the same GifCaptcha instance.
 */
package com.talrovex.checkcode.utils;

import java.awt.Font;
import java.awt.FontFormatException;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Base64;

import org.springframework.util.ResourceUtils;

public class MyGifCaptcha implements Captcha{
    private GifCaptcha gifCaptcha;

    /**
     * @param width 验证码图片宽度，高度为宽度的四分之一
     */
    public MyGifCaptcha(int width){
        try (InputStream fontStream = ResourceUtils.getURL("classpath:font.ttf").openStream()) {
            Font font = Font.createFont(Font.TRUETYPE_FONT, fontStream);
            // Height is a quarter of the width, so 120 gives 30, and the font is drawn at 22
            // points.
            gifCaptcha = new GifCaptcha(width,
                    width/4,
                    font.deriveFont(Font.PLAIN).deriveFont(22f));
        } catch (IOException | FontFormatException e) {
            // A missing or unreadable font fails construction instead of leaving gifCaptcha null.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String base64Code() {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream(1024);
        gifCaptcha.out(outputStream);
        return Base64.getEncoder().encodeToString(outputStream.toByteArray());
    }

    @Override
    public String word() {
        return gifCaptcha.getWord();
    }

    public static void main(String[] args) throws IOException {
        Captcha captcha = new MyGifCaptcha(120);

        FileOutputStream fileOutputStream = new FileOutputStream("/home/demo/Desktop/aa.gif");
        fileOutputStream.write(Base64.getDecoder().decode(captcha.base64Code()));
        fileOutputStream.flush();
        System.out.println(captcha.word());
    }
}
