/*
 * Turns a decimal rupee string into words using the Indian grouping. toWords rounds the amount to
 * two places and splits it into rupees and paise. inWords breaks the rupees into crore, lakh,
 * thousand, hundred and a remainder, and belowHundred spells out each group below 100 from the two
 * word tables.
 */
package com.melmenex.b2c.nstoreb2c.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Writes a rupee amount in words the Indian way (thousand, lakh, crore), e.g. "148.5" gives
 * "Rupees One Hundred Forty Eight and Fifty Paise Only".
 */
public class AmountInWords {

    private static final String[] UNITS = {"", "One", "Two", "Three", "Four", "Five", "Six", "Seven",
            "Eight", "Nine", "Ten", "Eleven", "Twelve", "Thirteen", "Fourteen", "Fifteen", "Sixteen",
            "Seventeen", "Eighteen", "Nineteen"};
    private static final String[] TENS = {"", "", "Twenty", "Thirty", "Forty", "Fifty", "Sixty",
            "Seventy", "Eighty", "Ninety"};

    public static String toWords(String amount) {
        // Rounds half up to paise, so "2.005" becomes 2.01. Text that is not a number makes the
        // BigDecimal constructor throw NumberFormatException.
        BigDecimal value = new BigDecimal(amount.trim()).setScale(2, RoundingMode.HALF_UP);
        long rupees = value.longValue();
        // The fractional part is shifted two places, so 0.50 gives 50 paise, and 0.05 gives 5.
        int paise = value.remainder(BigDecimal.ONE).movePointRight(2).intValue();
        String words = "Rupees " + (rupees == 0 ? "Zero" : inWords(rupees));
        if (paise > 0) {
            words += " and " + inWords(paise) + " Paise";
        }
        return words + " Only";
    }

    private static String inWords(long n) {
        StringBuilder sb = new StringBuilder();
        if (n >= 10000000) {
            // The crore count can itself exceed 99, so it recurses through inWords; for example
            // 1,50,00,00,000 gives "One Hundred Fifty Crore".
            sb.append(inWords(n / 10000000)).append(" Crore ");
            n %= 10000000;
        }
        if (n >= 100000) {
            // After the crore step n is below 1,00,00,000, so the lakh count is at most 99. For
            // 1234567 this writes "Twelve Lakh", then "Thirty Four Thousand Five Hundred Sixty
            // Seven".
            sb.append(belowHundred((int) (n / 100000))).append(" Lakh ");
            n %= 100000;
        }
        if (n >= 1000) {
            sb.append(belowHundred((int) (n / 1000))).append(" Thousand ");
            n %= 1000;
        }
        if (n >= 100) {
            sb.append(UNITS[(int) (n / 100)]).append(" Hundred ");
            n %= 100;
        }
        if (n > 0) {
            sb.append(belowHundred((int) n));
        }
        return sb.toString().trim();
    }

    private static String belowHundred(int n) {
        if (n < 20) {
            return UNITS[n];
        }
        // For exact tens UNITS gives "", and trim removes the trailing space, so 40 gives "Forty".
        return (TENS[n / 10] + " " + UNITS[n % 10]).trim();
    }
}
