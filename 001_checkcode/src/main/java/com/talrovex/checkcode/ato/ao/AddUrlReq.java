/*
 * Request body for adding a captcha-checked address; the tests find each field again in the
 * matching column of s_validate_url.
 */
package com.talrovex.checkcode.ato.ao;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 添加地址请求
 */
@AllArgsConstructor
@NoArgsConstructor
@Data
public class AddUrlReq {

    @ApiModelProperty(notes = "HTTP方法")
    private String httpMethod;

    @ApiModelProperty(notes = "地址")
    private String url;

    @ApiModelProperty(notes = "地址名称")
    private String urlName;

    @ApiModelProperty(notes = "备注")
    private String remark;

    /**
     * The tests send 1 or 0 and read the same number back from the row.
     */
    @ApiModelProperty(notes = "是否可用，1或0")
    private Integer enabled;

}
