/*
 * Matches a query against a target, ignoring case and treating the query as literal text, either
 * as a prefix or anywhere inside it. Null inputs count as empty, so a null or empty query matches
 * any target.
 */
package com.velvoro.velvoro.food.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SearchHelper {

    public static boolean searchListByCharStartMatch(String query, String query2) {

        query = checkNullString(query);
        query2 = checkNullString(query2);

        boolean matched = false;

        if (query.length() <= query2.length()) {

            // Cutting the target to the query's length limits find() to a prefix match, e.g. query
            // "pi" against "Pizza" only checks "Pi".
            String cut = query2.substring(0, query.length());
            // Pattern.quote makes regex characters such as "." or "+" match literally.
            Pattern pattern = Pattern.compile(Pattern.quote(query), Pattern.CASE_INSENSITIVE);
            Matcher matcher = pattern.matcher(cut);

            matched = matcher.find();
        }

        return matched;
    }

    public static boolean searchListByCharContainMatch(String query, String query2) {
        query = checkNullString(query);
        query2 = checkNullString(query2);

        boolean matched = false;

        // A query longer than the target returns false without compiling a pattern.
        if (query.length() <= query2.length()) {
            Pattern pattern = Pattern.compile(Pattern.quote(query), Pattern.CASE_INSENSITIVE);
            Matcher matcher = pattern.matcher(query2);
            matched = matcher.find();
        }

        return matched;
    }

    private static String checkNullString(String string) {

        if (string == null) {
            string = "";
        }
        return string;
    }
}
