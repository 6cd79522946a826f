package com.talrovex.checkcode.utils;

import com.github.botaruibo.xvcode.generator.Generator;
import com.github.botaruibo.xvcode.generator.PngVCGenerator;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

import org.springframework.util.Base64Utils;

/**
 * 功能:生成随机的验证码
 */
public class PicCodeUtils {

    /**
     * 功能:生成验证码图片
     * @param width  验证码宽度
     * @param height 验证码高度
     * @param count  验证码字符数量
     * @return  验证码对象
     */
    public static PicCode getCoede(int width, int height, int count )  {

        //指定验证码生成的资源,生成出来的验证码图片为png而又base64编码格式的
        // count sets how many characters the code has.
        Generator generator = new PngVCGenerator(width, height, count);
        BufferedImage image = generator.getValidCodeImage();

        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        try {
            // If writing fails, the trace is printed and encoding goes on with whatever bytes were
            // written, possibly none.
            ImageIO.write(image, "png", outputStream);
        } catch (IOException e) {
            e.printStackTrace();
        }

        //获取base64格式验证码图片
        String base64Img = new String(Base64Utils.encode(outputStream.toByteArray()));
        //验证码字符
        String validCode = generator.text();
        // validCode comes from the same generator that drew the image, so the two match.
        return new PicCode(base64Img,validCode);
    }

}
