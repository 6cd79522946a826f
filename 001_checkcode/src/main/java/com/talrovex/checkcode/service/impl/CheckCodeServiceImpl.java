/*
 * Issues captcha images, checks answers and reads the configured URL list from the mapper. getCode
 * draws a GIF captcha, stores its word in Redis under a fresh key, and returns the key with the
 * base64 image. The client later sends the key and its answer to checkCode, which hands both to
 * RedisService. newCaptcha reuses getCode but writes only the decoded image bytes to the HTTP
 * response.
 */
package com.talrovex.checkcode.service.impl;

import com.talrovex.checkcode.ato.ao.CodeReq;
import com.talrovex.checkcode.ato.ao.ContainUriReq;
import com.talrovex.checkcode.ato.ao.GetCodeReq;
import com.talrovex.checkcode.ato.vo.CodeRes;
import com.talrovex.checkcode.client.vo.CheckedUrl;
import com.talrovex.checkcode.client.vo.GetCheckCaptchaUrlsRes;
import com.talrovex.checkcode.db.domain.ValidateUrl;
import com.talrovex.checkcode.db.mapper.ValidateUrlMapper;
import com.talrovex.checkcode.service.CheckCodeService;
import com.talrovex.checkcode.service.RedisService;
import com.talrovex.checkcode.utils.Captcha;
import com.talrovex.checkcode.utils.KidUtils;
import com.talrovex.checkcode.utils.MyGifCaptcha;
import com.talrovex.security.consensus.net.ServerFeignException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletResponse;

import org.springframework.stereotype.Service;

@Service
public class CheckCodeServiceImpl implements CheckCodeService {

    private final RedisService redisService;

    private final ValidateUrlMapper validateUrlMapper;

    public CheckCodeServiceImpl(RedisService redisService, ValidateUrlMapper validateUrlMapper) {
        this.redisService = redisService;
        this.validateUrlMapper = validateUrlMapper;
    }

    @Override
    public CodeRes getCode(GetCodeReq getCodeReq) {
        CodeRes codeRes = new CodeRes();
        String kid = KidUtils.getKid();
        // The stored word must come from the same Captcha instance whose image is returned, so
        // that the answer matches what the user sees.
        Captcha captcha = new MyGifCaptcha(getCodeReq.getWidth());
        codeRes.setImage(captcha.base64Code());
        codeRes.setUuid(kid);
        // The entry expires after the timeout configured in RedisServiceImpl.
        redisService.setKeyValue(kid, captcha.word());
        return codeRes;
    }

    @Override
    public boolean checkCode(CodeReq codeReq) throws ServerFeignException {
        return redisService.check(codeReq.getUuid(), codeReq.getCode());
    }

    @Override
    public boolean isContainUri(ContainUriReq containUriReq) {
        // The mapper returns a count, and any positive count means the URI is in the list.
        return validateUrlMapper.isContainUri(containUriReq.getUri()) > 0;
    }

    @Override
    public GetCheckCaptchaUrlsRes getCheckCaptchaUrls() {
        // Returns only URL strings from findAll, while checkedUrls reads findEnabled and also
        // carries each row's HTTP method.
        List<ValidateUrl> validateUrls = validateUrlMapper.findAll();
        List<String> urls = new ArrayList<>(validateUrls.size());
        for (ValidateUrl url : validateUrls) {
            urls.add(url.getUrl());
        }
        return new GetCheckCaptchaUrlsRes(urls);
    }

    @Override
    public void newCaptcha(Integer width, HttpServletResponse response) {
        GetCodeReq getCodeReq = new GetCodeReq();
        getCodeReq.setWidth(width);
        CodeRes codeRes = getCode(getCodeReq);
        // The image is decoded back from base64 so that raw bytes can be sent. Content-Length is
        // the decoded size; for example, 8 base64 characters with no padding decode to 6 bytes.
        byte[] bytes = Base64.getDecoder().decode(codeRes.getImage());
        response.addHeader("Content-Length", bytes.length + "");
        try {
            response.getOutputStream().write(bytes);
            response.getOutputStream().flush();
        } catch (IOException e) {
            // The IOException is wrapped in an unchecked exception because the interface method
            // declares no checked exception.
            throw new IllegalStateException(e);
        }

    }

    @Override
    public List<CheckedUrl> checkedUrls() {
        List<ValidateUrl> urls = validateUrlMapper.findEnabled();
        // Each enabled row becomes a CheckedUrl holding its URL and HTTP method, and an empty
        // result gives an empty list.
        return urls.stream().map(url -> {
            CheckedUrl checkedUrl = new CheckedUrl();
            checkedUrl.setUrl(url.getUrl());
            checkedUrl.setMethod(url.getHttpMethod());
            return checkedUrl;
        }).collect(Collectors.toList());
    }
}
