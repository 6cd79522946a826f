/*
 * Holds only the url and HTTP method columns of an s_validate_url row.
 */
package com.talrovex.checkcode.db.domain;

import lombok.Data;

/**
 * s_validate_url 表
 */
@Data
public class ValidateUrl {

    private String url;

    private String httpMethod;

}
