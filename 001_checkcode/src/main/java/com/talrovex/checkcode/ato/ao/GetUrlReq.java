package com.talrovex.checkcode.ato.ao;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * url 验证请求
 */
@AllArgsConstructor
@NoArgsConstructor
@Data
public class GetUrlReq {

    /**
     * 页码
     */
    @ApiModelProperty(value = "页码1",notes = "页码")
    private Integer page;
    /**
     * 数量
     */
    @ApiModelProperty(notes = "数量")
    private Integer limit;
    /**
     * 应用名称
     */
    @ApiModelProperty(name = "应用名称")
    private String  urlName;


}
