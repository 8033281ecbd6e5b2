/*
 * Checks passwords: null fails, "abc123" passes, and both "abc12" (five characters) and "abc_123"
 * (underscore) fail.
 */
package com.galtevan.aionlineyn.utils;

import java.util.regex.Pattern;

public class RegexUtils {
    /** 密码：6-16 位字母或数字 */
    private static final Pattern PWD = Pattern.compile("^[A-Za-z0-9]{6,16}$");

    public static boolean isPwd(String pwd) {
        return pwd != null && PWD.matcher(pwd).matches();
    }
}
