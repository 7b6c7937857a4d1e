package com.velvoro.velvoro.food.utils;

import com.velvoro.velvoro.food.data.PreferenceEntity;

import java.util.Locale;

public class LanguageUtil {
    /**
     * Stores the result as well as returning it; "cn" only if the locale string contains "cn" in
     * any case (such as zh_CN), otherwise "en".
     */
    public static String getLanguageByDefault() {
        String language = "en";
        if (Locale.getDefault().toString().toLowerCase(Locale.ROOT).contains("cn")) {
            language = "cn";
            PreferenceEntity.setmLanguage("cn");
        } else if (Locale.getDefault().toString().contains("en")) {
            language = "en";
            PreferenceEntity.setmLanguage("en");
        } else {
            PreferenceEntity.setmLanguage("en");
        }
        return language;
    }

   // Returns zhResId when the current language is cn, otherwise enResId
    public static int getMessageResId(int zhResId, int enResId){
        // A null stored language triggers locale detection, which also saves the result.
        String language = PreferenceEntity.getmLanguage();
        if (language == null) {
            language = getLanguageByDefault();
        }
        if ("cn".equals(language)) {
            return zhResId;
        } else {
            return enResId;
        }
    }

    public static String getCurrentLanguage() {
        String language = PreferenceEntity.getmLanguage();
        if (language == null) {
            language = getLanguageByDefault();
        }
        return language;
    }

}
