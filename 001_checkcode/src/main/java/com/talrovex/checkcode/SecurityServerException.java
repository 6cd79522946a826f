/*
 * Exception for this service that pairs a numeric code with its message; raiseDefault always
 * throws it with code 47000 and raiseManager always throws it with code 47200.
 */
package com.talrovex.checkcode;

import com.talrovex.security.consensus.net.ServerFeignException;

/**
 * 服务异常
 *
 */
public class SecurityServerException extends ServerFeignException {

    public static final void raiseDefault(String message) throws SecurityServerException {
        throw new SecurityServerException(47000,message);
    }

    public static void raiseManager(String message) throws  SecurityServerException{
        throw new SecurityServerException(47200,message);
    }

    public SecurityServerException(Integer code, String message) {
        super(code, message);
    }

}
