/*
 * Query for isContainUri; in the tests "/api/lo" matches the stored "/api/login", even when that
 * row is disabled.
 */
package com.talrovex.checkcode.ato.ao;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 地址是否需校验请求
 */
@AllArgsConstructor
@NoArgsConstructor
@Data
public class ContainUriReq {

    @ApiModelProperty(notes = "请求地址")
    private String uri;

}
