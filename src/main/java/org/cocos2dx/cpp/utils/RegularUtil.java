package org.cocos2dx.cpp.utils;

import java.util.regex.Pattern;

/**
 * Input validators.
 */
public class RegularUtil {
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * An 11-digit Chinese mobile number: 1, then 3-9, then nine digits.
     */
    public static boolean checkMobile(String mobile) {
        return mobile != null && MOBILE.matcher(mobile.trim()).matches();
    }
}
