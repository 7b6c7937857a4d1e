package com.velvoro.velvoro.food.utils;

/**
 * Lenient number parsing for values from intents and links: null, blank or non-numeric text
 * gives 0.
 */
public class NumberUtil {

    public static int parseInt(String value) {
        if (value == null) {
            return 0;
        }
        String trimmed = value.trim();
        if (trimmed.isEmpty()) {
            return 0;
        }
        try {
            return Integer.parseInt(trimmed);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
