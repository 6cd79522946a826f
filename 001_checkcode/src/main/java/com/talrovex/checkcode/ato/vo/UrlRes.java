/*
 * One entry of the address list, with fields named as in the JSON the list endpoint returns.
 */
package com.talrovex.checkcode.ato.vo;

import lombok.Data;

/**
 * 地址信息
 */
@Data
public class UrlRes {

    private Integer id;

    private String httpMethod;

    private String url;

    private String urlName;

    private String remark;

    private Integer enabled;

}
