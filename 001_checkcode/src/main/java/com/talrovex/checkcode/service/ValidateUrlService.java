/*
 * Declares management of the URL list that captcha checks use: a paged query, adding, deleting and
 * updating entries, and switching an entry's enabled flag by id.
 */
package com.talrovex.checkcode.service;

import com.talrovex.checkcode.SecurityServerException;
import com.talrovex.checkcode.ato.ao.AddUrlReq;
import com.talrovex.checkcode.ato.ao.DeleteUrlReq;
import com.talrovex.checkcode.ato.ao.GetUrlReq;
import com.talrovex.checkcode.ato.ao.UpDateUrlReq;
import com.talrovex.checkcode.ato.vo.GetUrlRes;

public interface ValidateUrlService {
    GetUrlRes queryUrlList(GetUrlReq getUrlReq);

    void addAddress(AddUrlReq addUrlReq) throws SecurityServerException;

    void deleteAddress(DeleteUrlReq deleteUrlReq) throws SecurityServerException;

    void updateAddress(UpDateUrlReq upDateUrlReq) throws SecurityServerException;

    /**
     * The flag arrives as a boolean and the implementation maps it to an integer.
     */
    void changeEnableValidateUrl(Integer id, boolean enable);
}
