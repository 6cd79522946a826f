package com.talrovex.checkcode.ato.vo;

import lombok.Data;

/**
 * 图片验证码
 */
@Data
public class CodeRes {

    /**
     * Base64编码的验证码图片
     */
    private String image;

    /**
     * 校验时需带回的唯一标识
     */
    private String uuid;

}
