/*
 * Points the client's discovery entry at port 1 on localhost, where the service cannot be reached,
 * so calls go to the Hystrix fallback. checkedUrls then yields an empty list, while checkCode's
 * fallback throws a ServerFeignException that Hystrix wraps.
 */
package com.talrovex.checkcode;

import com.netflix.hystrix.exception.HystrixRuntimeException;
import com.talrovex.checkcode.client.ServerCheckCodeClient;
import com.talrovex.checkcode.client.vo.CheckCodeReq;
import com.talrovex.security.consensus.net.ServerFeignException;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.core.NestedExceptionUtils;
import org.springframework.test.context.ActiveProfiles;

import static org.junit.jupiter.api.Assertions.*;

/**
 * 服务不可达时走 ServerCheckCodeClientHystrix
 */
@ActiveProfiles("test")
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.NONE,
        properties = "spring.cloud.discovery.client.simple.instances.SecurityCheckCodeApplication[0].uri=http://127.0.0.1:1")
class ClientFallbackTest {

    @Autowired
    ServerCheckCodeClient client;

    @Test
    void unreachableServiceFallsBack() {
        // The fallback for the URL list returns an empty list instead of throwing.
        assertTrue(client.checkedUrls().isEmpty());
        HystrixRuntimeException e = assertThrows(HystrixRuntimeException.class,
                () -> client.checkCode(new CheckCodeReq("uuid", "code")));
        // 降级方法抛出的异常在 fallbackException 的原因链末端
        ServerFeignException cause = (ServerFeignException) NestedExceptionUtils.getRootCause(e.getFallbackException());
        assertEquals(45000, cause.getCode());
        // The message is a fixed prefix followed by the name of the method whose remote call
        // failed.
        assertEquals("远程调用异常:checkCode", cause.getMessage());
    }
}
