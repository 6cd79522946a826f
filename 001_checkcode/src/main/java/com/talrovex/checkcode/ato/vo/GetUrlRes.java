package com.talrovex.checkcode.ato.vo;

import java.util.List;

import lombok.Data;

/**
 * 地址列表
 */
@Data
public class GetUrlRes {

    /**
     * 全部匹配的数量
     */
    private long total;

    /**
     * 当前页的地址
     */
    private List<UrlRes> list;

}
