// Stand-in for TinyPinyin (com.github.promeg.pinyinhelper), not served in this API; only the members
// the app calls.
//
// Limitation: no pinyin table is available offline, so toPinyin does not convert Chinese characters:
// a Chinese character stays itself (its upper case, which is the same character). Other characters
// are kept as they are, as the library does.
package com.github.promeg.pinyinhelper;

public final class Pinyin {

    private Pinyin() {
    }

    /**
     * True for a character of the CJK Unified Ideographs block (U+4E00..U+9FA5).
     */
    public static boolean isChinese(char c) {
        return c >= '\u4E00' && c <= '\u9FA5';
    }

    /**
     * The text of each character of str (see the limitation above), joined by separator.
     */
    public static String toPinyin(String str, String separator) {
        if (str == null || str.isEmpty()) {
            return str;
        }
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            if (i > 0) {
                result.append(separator);
            }
            result.append(toPinyin(str.charAt(i)));
        }
        return result.toString();
    }

    private static String toPinyin(char c) {
        return isChinese(c) ? String.valueOf(c).toUpperCase() : String.valueOf(c);
    }
}
