/*
 * One enabled address from /validate/code/checked-urls, given as url plus method.
 */
package com.talrovex.checkcode.client.vo;

import lombok.Data;

/**
 * 需校验验证码的url
 */
@Data
public class CheckedUrl {

    private String url;

    /**
     * HTTP方法
     */
    private String method;

}
