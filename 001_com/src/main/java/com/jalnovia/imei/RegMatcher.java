/*
 * Turns a brand and style into a normalized style and its digit string through RegUtil, then into
 * a regex of those digits (quoted literally) with optional non-digits around them.
 */
package com.jalnovia.imei;

import java.util.regex.Pattern;

public class RegMatcher {

    private String brand;

    private String style;

    private String digitString;

    private String formatStyle;

    private String regular;

    /**
     * All derived fields are set once here. isMatch passes the regex, normalized style and a
     * candidate style to RegUtil.checkReg.
     */
    public RegMatcher(String curbrand, String curstyle) {
        brand = curbrand;
        style = curstyle;
        formatStyle = RegUtil.getFormatStyle(brand, style);
        digitString = RegUtil.getDigitString(formatStyle);
        // the style's digits, optionally surrounded by non-digit characters
        regular = "\\b\\D*" + Pattern.quote(digitString) + "\\D*";
    }

    public boolean isMatch(String sourceStyle) {
        return RegUtil.checkReg(regular, formatStyle, sourceStyle);
    }

    public String getDigitString() {
        return digitString;
    }

    public String getFormatStyle() {
        return formatStyle;
    }

    public String getRegular() {
        return regular;
    }

}
