package com.talrovex.checkcode.ato.ao;

import com.talrovex.checkcode.client.vo.CheckCodeReq;

/**
 * 验证码校验请求，与客户端的 CheckCodeReq 同一格式
 */
public class CodeReq extends CheckCodeReq {
}
