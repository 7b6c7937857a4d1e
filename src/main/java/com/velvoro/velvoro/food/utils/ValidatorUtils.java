/*
 * Checks email text against one precompiled pattern, and treats null as not an email.
 */
package com.velvoro.velvoro.food.utils;

import java.util.regex.Pattern;

/**
 * Input format checks.
 */
public class ValidatorUtils {

    /**
     * Each domain label starts and ends with a letter or digit, and the last label is two or more
     * letters.
     */
    private static final Pattern EMAIL = Pattern.compile(
            "^[A-Za-z0-9._%+-]+@[A-Za-z0-9](?:[A-Za-z0-9-]*[A-Za-z0-9])?"
                    + "(?:\\.[A-Za-z0-9](?:[A-Za-z0-9-]*[A-Za-z0-9])?)*\\.[A-Za-z]{2,}$");

    public static boolean isEmail(String email) {
        if (email == null) {
            return false;
        }
        return EMAIL.matcher(email.trim()).matches();
    }
}
