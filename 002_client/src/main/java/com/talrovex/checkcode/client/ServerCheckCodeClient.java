package com.talrovex.checkcode.client;

import com.talrovex.checkcode.client.vo.CheckCodeReq;
import com.talrovex.checkcode.client.vo.CheckedUrl;
import com.talrovex.security.consensus.net.ServerFeignException;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * Service id comes from talrovex.security.service-id.captcha, defaulting to
 * SecurityCheckCodeApplication. Any failed call is routed to ServerCheckCodeClientHystrix, whose
 * fallback throws on checkCode and returns an empty list for checkedUrls.
 */
@FeignClient(value = "${talrovex.security.service-id.captcha:SecurityCheckCodeApplication}",
        fallbackFactory = ServerCheckCodeClientHystrix.class)
public interface ServerCheckCodeClient {


    /**
     * 调用验证码服务校验验证码
     * @param checkCodeReq 验证码验证请求
     * @return 是否验证成功
     * @throws ServerFeignException 远程调用失败时抛出
     */
    @PostMapping("/validate/code/checkCode")
    boolean checkCode(@RequestBody CheckCodeReq checkCodeReq) throws ServerFeignException;

    /**
     * 调用验证码服务获取需校验的url
     * @return url集合
     */
    @GetMapping("/validate/code/checked-urls")
    List<CheckedUrl> checkedUrls();

}
