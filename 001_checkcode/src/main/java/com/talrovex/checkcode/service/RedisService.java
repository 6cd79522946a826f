/*
 * Stores a captcha answer under a key and later checks a submitted answer against it.
 */
package com.talrovex.checkcode.service;

import com.talrovex.security.consensus.net.ServerFeignException;

public interface RedisService {
    /**
     * 新建验证码指令
     * @param uuid
     * @param validCode
     */
    void setKeyValue(String uuid, String validCode);


    boolean check(String uuid, String code) throws ServerFeignException;
}
