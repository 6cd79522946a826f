/*
 * Request body describing the captcha image to generate: its height, its width and how many
 * characters it holds.
 */
package com.talrovex.checkcode.ato.ao;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.NoArgsConstructor;
import lombok.Setter;

import java.util.Objects;

@Setter
@AllArgsConstructor
@NoArgsConstructor
public class GetCodeReq {

    @ApiModelProperty(value = "高度", notes = "验证码高度")
    private Integer height;

    @ApiModelProperty(value = "长度", notes = "验证码长度")
    private Integer width;

    @ApiModelProperty(value = "位数", notes = "生成验证码位数")
    private Integer count;

    /**
     * Each getter stores a default into a null field before returning it, so later reads see the
     * same value: no height gives 32, no width gives 120, no count gives 6.
     */
    public int getHeight(){
        if(Objects.isNull(height)){
            this.height=32;
        }
        return height;
    }
    public int getWidth(){
        if(Objects.isNull(width)){
            this.width=120;
        }
        return width;
    }
    public int getCount(){
        if(Objects.isNull(count)){
            this.count=6;
        }
        return count;
    }

}
