/*
 * Checked exception with a numeric code; the tests see 45000 for expired codes and failed remote
 * calls.
 */
package com.talrovex.security.consensus.net;

import lombok.Getter;

/**
 * 服务调用异常，带错误码
 */
@Getter
public class ServerFeignException extends Exception {

    private final Integer code;

    public ServerFeignException(Integer code, String message) {
        super(message);
        this.code = code;
    }

}
