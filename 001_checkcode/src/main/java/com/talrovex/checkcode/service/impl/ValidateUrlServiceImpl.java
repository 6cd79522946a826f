/*
 * Manages the URL list through ValidateUrlMapper, offering a paged search by name plus add,
 * delete, update and enable or disable calls passed straight to the mapper. Paging uses
 * PageHelper, which applies to the next query run on the same thread.
 */
package com.talrovex.checkcode.service.impl;

import com.talrovex.checkcode.SecurityServerException;
import com.talrovex.checkcode.ato.ao.AddUrlReq;
import com.talrovex.checkcode.ato.ao.DeleteUrlReq;
import com.talrovex.checkcode.ato.ao.GetUrlReq;
import com.talrovex.checkcode.ato.ao.UpDateUrlReq;
import com.talrovex.checkcode.ato.vo.GetUrlRes;
import com.talrovex.checkcode.ato.vo.UrlRes;
import com.talrovex.checkcode.db.mapper.ValidateUrlMapper;
import com.talrovex.checkcode.service.ValidateUrlService;
import com.talrovex.checkcode.utils.Utils;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class ValidateUrlServiceImpl implements ValidateUrlService {

    private final ValidateUrlMapper validateUrlMapper;

    public ValidateUrlServiceImpl(ValidateUrlMapper validateUrlMapper) {
        this.validateUrlMapper = validateUrlMapper;
    }

    @Override
    public GetUrlRes queryUrlList(GetUrlReq getUrlReq) {
        // startPage must come directly before queryUrlList so the page and limit apply to that
        // query. Both values are first normalized by Utils, and true requests a total count.
        Page page = PageHelper.startPage(Utils.ensurePage(getUrlReq.getPage()), Utils.ensureLimit(getUrlReq.getLimit()), true);
        List<UrlRes> list = validateUrlMapper.queryUrlList(getUrlReq.getUrlName());
        GetUrlRes getUrlRes = new GetUrlRes();
        // The total counts every matching row, not only the rows on this page.
        getUrlRes.setTotal(page.getTotal());
        getUrlRes.setList(list);
        return getUrlRes;
    }

    @Override
    public void addAddress(AddUrlReq data) throws SecurityServerException {
        validateUrlMapper.save(data);
    }

    @Override
    public void deleteAddress(DeleteUrlReq deleteUrlReq) throws SecurityServerException {
        validateUrlMapper.delete(deleteUrlReq.getId());
    }

    @Override
    public void updateAddress(UpDateUrlReq data) throws SecurityServerException {
        validateUrlMapper.updateAddress(data);
    }

    @Override
    public void changeEnableValidateUrl(Integer id, boolean enable) {
        // The flag is stored as an integer, so true becomes 1 and false becomes 0.
        validateUrlMapper.updateEnabled(id, enable ? 1:0);
    }

}
