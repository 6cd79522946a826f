/*
 * Manages the validate URL entries under /validate/url: a filtered listing, adding, deleting and
 * updating entries, and switching an entry's enabled flag. Every handler hands its input to
 * ValidateUrlService. The three /address handlers share one path and differ only by HTTP method:
 * POST adds, DELETE removes and PUT updates. The add, delete and update handlers return true once
 * the service call returns, so a failure shows up as a thrown SecurityServerException, never as
 * false.
 */
package com.talrovex.checkcode.controller;

import com.talrovex.checkcode.SecurityServerException;
import com.talrovex.checkcode.ato.ao.AddUrlReq;
import com.talrovex.checkcode.ato.ao.DeleteUrlReq;
import com.talrovex.checkcode.ato.ao.GetUrlReq;
import com.talrovex.checkcode.ato.ao.UpDateUrlReq;
import com.talrovex.checkcode.ato.vo.GetUrlRes;
import com.talrovex.checkcode.constant.PathPrefix;
import com.talrovex.checkcode.service.ValidateUrlService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Api
@RestController
@RequestMapping(PathPrefix.URL)
public class ValidateUrlController {

    private final ValidateUrlService validateUrlService;

    public ValidateUrlController(ValidateUrlService validateUrlService) {
        this.validateUrlService = validateUrlService;
    }

    /**
     * 获取链接地址
     *
     * @param getUrlReq 获取链接请求
     * @return 链接地址信息
     */
    @PostMapping("/list")
    @ApiOperation(value = "获取地址列表")
    public GetUrlRes queryUrlList(@RequestBody GetUrlReq getUrlReq) {
        // The service reads the page, limit and urlName fields of GetUrlReq, and its GetUrlRes is
        // returned as it is.
        return validateUrlService.queryUrlList(getUrlReq);
    }

    /**
     * 增加接口地址
     *
     * @param addUrlReq 添加地址请求
     * @return 是否添加成功
     * @throws SecurityServerException 添加异常
     */
    @ApiOperation(value = "添加接口地址")
    @PostMapping("/address")
    public Boolean addAddress(@RequestBody AddUrlReq addUrlReq) throws SecurityServerException {
        validateUrlService.addAddress(addUrlReq);
        return true;
    }

    /**
     * DELETE with a request body: the DeleteUrlReq must arrive as JSON in the body, not as query
     * parameters.
     */
    @ApiOperation(value = "删除接口地址")
    @DeleteMapping("/address")
    public Boolean deleteAddress(@RequestBody DeleteUrlReq deleteUrlReq) throws SecurityServerException {
        validateUrlService.deleteAddress(deleteUrlReq);
        return true;
    }

    @ApiOperation(value = "修改接口地址")
    @PutMapping("/address")
    public Boolean updateAddress(@RequestBody UpDateUrlReq updateUrlReq) throws SecurityServerException {
        validateUrlService.updateAddress(updateUrlReq);
        return true;
    }

    /**
     * enabled defaults to false, so a request that sends only id passes false to the service.
     */
    @ApiOperation(value = "更改校验URL是否可用")
    @PostMapping("/enable-changer")
    public Boolean enableValidateUrl(@RequestParam("id") Integer id,
                                     @RequestParam(value = "enabled", required = false, defaultValue = "false") boolean enabled) {
        validateUrlService.changeEnableValidateUrl(id, enabled);
        return true;
    }

}
