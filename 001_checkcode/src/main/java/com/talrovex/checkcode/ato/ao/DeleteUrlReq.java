/*
 * Body of DELETE /validate/url/address; the tests expect only the row with this id to be removed.
 */
package com.talrovex.checkcode.ato.ao;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 删除地址请求
 */
@AllArgsConstructor
@NoArgsConstructor
@Data
public class DeleteUrlReq {

    @ApiModelProperty(notes = "地址id")
    private Integer id;

}
