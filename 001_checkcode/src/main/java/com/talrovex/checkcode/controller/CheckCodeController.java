/*
 * Exposes the captcha endpoints under /validate/code and passes each request unchanged to
 * CheckCodeService. getCode returns a CodeRes built from a GetCodeReq. /new returns no body and
 * passes the servlet response to the service. checkCode returns the service's verdict for a
 * CodeReq, and checked-urls returns the service's CheckedUrl list.
 */
package com.talrovex.checkcode.controller;

import com.talrovex.checkcode.ato.ao.CodeReq;
import com.talrovex.checkcode.ato.ao.GetCodeReq;
import com.talrovex.checkcode.ato.vo.CodeRes;
import com.talrovex.checkcode.client.vo.CheckedUrl;
import com.talrovex.checkcode.constant.PathPrefix;
import com.talrovex.checkcode.service.CheckCodeService;
import com.talrovex.security.consensus.net.ServerFeignException;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Api
@RestController
@RequestMapping(PathPrefix.CODE)
public class CheckCodeController {

    private final CheckCodeService checkCodeService;

    public CheckCodeController(CheckCodeService checkCodeService) {
        this.checkCodeService = checkCodeService;
    }

    /**
     * 获取图片验证码
     *
     * @param getCodeReq 验证码数据
     * @return 图片验证码
     */
    @PostMapping("/getCode")
    @ApiOperation(value = "获取图片验证码")
    public CodeRes getCode(@RequestBody GetCodeReq getCodeReq){
        return checkCodeService.getCode(getCodeReq);
    }

    /**
     * Both /new and /new/{width} map here; a plain /new has no path variable, so width reaches the
     * service as null.
     */
    @GetMapping(value = {"/new", "/new/{width}"})
    public void captcha(@PathVariable(value = "width", required = false) Integer width,
                        HttpServletResponse response) {
        checkCodeService.newCaptcha(width,response);
    }

    /**
     * 校验验证码
     *
     * @param codeReq 验证码
     */
    @PostMapping("/checkCode")
    @ApiOperation(value = "校验验证码")
    public boolean checkCode(@RequestBody CodeReq codeReq) throws ServerFeignException {
        // A ServerFeignException thrown by the service reaches the caller as an error instead of a
        // false result.
        return checkCodeService.checkCode(codeReq);
    }

    @GetMapping("/checked-urls")
    public List<CheckedUrl> checkedUrls(){
        return this.checkCodeService.checkedUrls();
    }

}
