/*
 * Result of getCheckCaptchaUrls: every stored url, disabled ones included, without their HTTP
 * methods.
 */
package com.talrovex.checkcode.client.vo;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 需校验验证码的url集合
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class GetCheckCaptchaUrlsRes {

    private List<String> urls;

}
