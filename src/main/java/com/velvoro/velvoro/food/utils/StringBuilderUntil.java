/*
 * String helpers for a comma-terminated list such as "a,b,": entries are appended with a trailing
 * comma and removed only as whole entries. Further helpers split a "start-end" shift, trim one
 * trailing comma and turn null into an empty string.
 */
package com.velvoro.velvoro.food.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class StringBuilderUntil {
    private static final String BLANK = "";
    private static final char CHAR_COMMA = ',';
    private static final String STRING_COMMA = ",";

    /**
     * A null s returns an empty string, not addString; "a," plus "b" gives "a,b,".
     */
    public static String addToString(String s, String addString) {
        if (s == null){
            return BLANK;
        }

        return s + addString + STRING_COMMA;
    }

    public static String removeFromString(String s, String removeKey) {
        if(s ==null){
            return BLANK;
        }

        String key = removeKey+",";
        // The leading comma lets the first entry match the same ",key," form as the others, so
        // removing "b" from "a,ab," changes nothing.
        String padded = STRING_COMMA + s;
        if (padded.contains(STRING_COMMA + key)){
            // Matches whole entries only, as literal text, and removes every occurrence.
            while (padded.contains(STRING_COMMA + key)) {
                // Repeated because replace does not match overlapping text: ",b,b," becomes ",b,"
                // after one pass and "," after the next.
                padded = padded.replace(STRING_COMMA + key, STRING_COMMA);
            }
            // Drops the comma that was added for padding.
            s = padded.substring(1);
        }else if (padded.endsWith(STRING_COMMA + removeKey)){
            // Handles a last entry without its trailing comma: removing "b" from "a,b" gives "a,",
            // keeping the separator.
            s = s.substring(0, s.length() - removeKey.length());
        }
        return s;
    }

    public static List<String> parseTimeShifts(String timeShift){

        List<String> times = new ArrayList<>();

        // Splits at the first hyphen only, so "09:00-17:00" gives "09:00" and "17:00"; text
        // without a hyphen gives an empty list.
        if (timeShift.contains("-")){

            int i = timeShift.indexOf("-");
            String startTime = timeShift.substring(0,i);
            String endTime = timeShift.substring(i+1,timeShift.length());
            times.add(startTime);
            times.add(endTime);
        }
        return times;
    }

    public static String removeLastComma(String str) {
        // Null, empty and comma-free endings return unchanged, so the Optional chain only ever
        // sees a non-empty string ending in a comma.
        if (str == null || str.length() == 0 || Character.compare(str.charAt(str.length() - 1), CHAR_COMMA) != 0) {
            return str;
        }
        return Optional.ofNullable(str)
                .filter(sStr -> sStr.length() != 0)
                .map(sStr -> sStr.substring(0, sStr.length() - 1))
                .orElse(str);
    }

    public static String checkNullString(String string){
        if(string == null){
            return "";
        }

        return string;
    }
}
