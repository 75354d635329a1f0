/*
 * String helpers for model matching: pulling the digit run out of text, testing a source style
 * against a regex, and stripping a brand prefix from a style name.
 */
package com.jalnovia.imei;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegUtil {

    public static String getDigitString(String source) {
        String digit = source;
        // Greedy match from the first digit to the last, so "ab12c3x" gives "12c3"; with no digit
        // the source is returned unchanged.
        Pattern pattern=Pattern.compile("\\d.*\\d|\\d");
        Matcher mch=pattern.matcher(source);
        boolean result=mch.find();
        if(result)
            digit = mch.group();
        return digit;
    }
    public static boolean checkReg(String reg, String formatStyle, String formatSourceStyle) {
        // Identical strings pass without compiling the regex; otherwise the whole source style
        // must match.
        if(formatStyle.equals(formatSourceStyle))
            return true;
        Pattern pattern=Pattern.compile(reg);
        Matcher mch=pattern.matcher(formatSourceStyle);
        return mch.matches();
    }
    public static String getFormatStyle(String brand, String style) {
        String tmpBrand = brand.toUpperCase();
        String tmpStyle = style.toUpperCase();
        int index = tmpStyle.indexOf(tmpBrand);
        // For brand "nok" and style "nok - 6300": index 0, the rest " - 6300" trims to "- 6300",
        // and the dash is cut, giving "6300" in upper case.
        if(index != -1)
            tmpStyle = tmpStyle.substring(index + tmpBrand.length()).trim();
        if(tmpStyle.startsWith("-"))
            tmpStyle = tmpStyle.substring(1).trim();
        return tmpStyle;
    }
   
   
}
