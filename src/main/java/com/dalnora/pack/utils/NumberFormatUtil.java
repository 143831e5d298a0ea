package com.dalnora.pack.utils;

import java.math.BigDecimal;
import java.util.Locale;

/**
 * Text of money amounts in yuan.
 */
public class NumberFormatUtil {

    /**
     * The amount with two decimals, e.g. 1.5 gives "1.50"; with withUnit "1.50元".
     */
    public static String formatAmount(double amount, boolean withUnit) {
        String text = String.format(Locale.US, "%.2f", amount);
        return withUnit ? text + "元" : text;
    }

    /**
     * A number without trailing decimal zeros, e.g. "0.50" gives "0.5" and "2.00" gives "2". Text
     * that is not a number is returned as it is.
     */
    public static String trimDecimalZeros(String number) {
        try {
            return new BigDecimal(number.trim()).stripTrailingZeros().toPlainString();
        } catch (Exception e) {
            return number;
        }
    }
}
