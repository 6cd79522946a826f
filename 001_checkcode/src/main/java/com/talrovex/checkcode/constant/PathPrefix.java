/*
 * Route prefixes used by the controllers; CODE and URL both sit under CONTEXT.
 */
package com.talrovex.checkcode.constant;

/**
 * 系统前缀定义
 *
 */
public abstract class PathPrefix {

    public static final String CONTEXT = "/validate";

    public static final String CODE = "/validate/code";
    public static final String URL = "/validate/url";


}
