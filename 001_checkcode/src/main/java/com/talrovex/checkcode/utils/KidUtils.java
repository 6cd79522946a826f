/*
 * Builds a random 32-character hex identifier from a UUID with the hyphens stripped.
 */
package com.talrovex.checkcode.utils;

import java.util.UUID;

public class KidUtils {

    /**
     * 获取唯一标识，kid
     */
    public static String getKid(){
        String uuid= UUID.randomUUID().toString();
        return uuid.replace("-","");
    }

}
