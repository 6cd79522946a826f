package com.talrovex.checkcode.client;

import com.talrovex.checkcode.client.vo.CheckCodeReq;
import com.talrovex.checkcode.client.vo.CheckedUrl;
import com.talrovex.security.consensus.net.ServerFeignException;

import feign.hystrix.FallbackFactory;

import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class ServerCheckCodeClientHystrix implements FallbackFactory<ServerCheckCodeClient> {

    private static final Logger LOG = LoggerFactory.getLogger(ServerCheckCodeClientHystrix.class);

    @Override
    public ServerCheckCodeClient create(Throwable throwable) {
        // Read once per failure; only the checkCode fallback logs it.
        final String message = throwable.getMessage();
        return new ServerCheckCodeClient() {
            @Override
            public boolean checkCode(CheckCodeReq checkCodeReq) throws ServerFeignException {
                LOG.info(message);
                // A failed remote check surfaces as an exception carrying code 45000, not as a
                // false result.
                throw new ServerFeignException(45000,"远程调用异常:checkCode");
            }

            @Override
            public List<CheckedUrl> checkedUrls() {
                // While the service is unreachable, callers get no URLs to check.
                return Collections.emptyList();
            }

        };
    }
}
