package com.talrovex.checkcode.client.vo;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 验证码校验请求
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class CheckCodeReq {

    /**
     * 获取验证码时返回的uuid
     */
    private String uuid;

    /**
     * 用户输入的验证码
     */
    private String code;

}
