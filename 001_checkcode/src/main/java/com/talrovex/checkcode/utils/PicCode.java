/*
 * Holds a captcha image as Base64 text together with its answer; Lombok generates the accessors.
 */
package com.talrovex.checkcode.utils;

import lombok.Data;

/**
 * 功能：存储验证码信息,验证码图片为Base64编码格式
 */
@Data
public class PicCode {


    public PicCode(String base64, String validCode){
        this.base64=base64;
        this.validCode=validCode;
    }

    public PicCode(){};

    private String base64;

    private String validCode ;


}
