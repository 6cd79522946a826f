/*
 * Body of PUT /validate/url/address: the row with this id gets the new url, urlName and remark,
 * while HTTP method and enabled flag are not part of it.
 */
package com.talrovex.checkcode.ato.ao;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 修改地址请求
 */
@AllArgsConstructor
@NoArgsConstructor
@Data
public class UpDateUrlReq {

    @ApiModelProperty(notes = "地址id")
    private Integer id;

    @ApiModelProperty(notes = "地址")
    private String url;

    @ApiModelProperty(notes = "地址名称")
    private String urlName;

    @ApiModelProperty(notes = "备注")
    private String remark;

}
