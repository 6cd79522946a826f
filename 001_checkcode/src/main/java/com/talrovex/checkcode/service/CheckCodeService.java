/*
 * Declares the captcha operations: issuing an image together with a lookup key, checking an answer
 * against that key, and reporting which request URIs and HTTP methods are set up for captcha
 * checks.
 */
package com.talrovex.checkcode.service;

import com.talrovex.checkcode.ato.ao.CodeReq;
import com.talrovex.checkcode.ato.ao.ContainUriReq;
import com.talrovex.checkcode.ato.ao.GetCodeReq;
import com.talrovex.checkcode.ato.vo.CodeRes;
import com.talrovex.checkcode.client.vo.CheckedUrl;
import com.talrovex.checkcode.client.vo.GetCheckCaptchaUrlsRes;
import com.talrovex.security.consensus.net.ServerFeignException;

import java.util.List;

import javax.servlet.http.HttpServletResponse;

public interface CheckCodeService {


    CodeRes getCode(GetCodeReq req);

    /**
     * Declares ServerFeignException so an implementation can report a missing or already-used key
     * instead of returning false.
     */
    boolean checkCode(CodeReq req) throws ServerFeignException;

    boolean isContainUri(ContainUriReq req);

    GetCheckCaptchaUrlsRes getCheckCaptchaUrls();

    void newCaptcha(Integer width, HttpServletResponse response);

    List<CheckedUrl> checkedUrls();
}
