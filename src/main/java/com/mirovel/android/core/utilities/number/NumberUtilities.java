package com.mirovel.android.core.utilities.number;

import com.mirovel.android.core.base.FLog;
import com.mirovel.android.core.utilities.string.StringUtilities;

import java.math.BigDecimal;

/**
 * Number ile ilgili islemler
 */
public class NumberUtilities {

    /**
     * CharSequence nisteligindeki girdiyi Integer olarak geri doner
     *
     * @param value CharSequence
     * @return Integer
     */
    public static int integerValueOf(CharSequence value) {
        // Empty input or "-" gives 0. The "-" check matches only String inputs; another
        // CharSequence holding "-" still ends up 0 after both parses fail.
        int integer;
        integer = 0;
        if (!StringUtilities.isEmpty(value) && !"-".equals(value)) { //todo nasıl bir kontrol daha uygun
            try {
                integer = Integer.parseInt(value.toString());
            } catch (Exception ex) {
                FLog.exception("NumberUtilities", ex);
                // Falls back to a double parse and truncates, so "12.9" gives 12. Text failing
                // both parses gives 0, with two exceptions logged.
                integer = (int) doubleValueOf(value);
            }
        }
        return integer;
    }

    /**
     * CharSequence nisteligindeki girdiyi Double olarak geri doner
     *
     * @param value CharSequence
     * @return Double
     */
    public static double doubleValueOf(CharSequence value) {
        double result;
        result = 0;
        // Unparsable text gives 0, which cannot be told apart from a real zero.
        if (!StringUtilities.isEmpty(value) && !"-".equals(value)) {
            try {
                result = Double.parseDouble(value.toString());
            } catch (Exception ex) {
                FLog.exception("NumberUtilities", ex);
            }
        }
        return result;
    }

    /**
     * CharSequence nisteligindeki girdiyi Boolean olarak geri doner
     *
     * @param value CharSequence
     * @return boolean
     */
    public static boolean booleanValueOf(CharSequence value) {
        boolean result;
        result = false;
        if (!StringUtilities.isEmpty(value) && !"-".equals(value)) {
            try {
                // Besides "true" in any case, exact "1" and "0" are accepted. Any other text,
                // including " 1", gives false.
                if ("1".equals(value.toString())) {
                    result = true;
                } else if ("0".equals(value.toString())) {
                    result = false;
                } else {
                    result = Boolean.parseBoolean(value.toString());
                }
            } catch (Exception ex) {
                FLog.exceptionShort(ex);
            }
        }
        return result;
    }

    /**
     * Double temelli girdiyi BigDecimal olarak geriye doner
     *
     * @param value    double value
     * @param newScale ondalık basamak sayısı
     * @return BigDecimal
     */
    public static BigDecimal bigDecimalValueOf(double value, int newScale) {
        BigDecimal bigDecimal;
        // new BigDecimal(double) keeps the exact binary value. 2.675 is stored slightly below
        // 2.675, so a scale of 2 yields 2.67.
        bigDecimal = new BigDecimal(value);
        bigDecimal = bigDecimal.setScale(newScale, BigDecimal.ROUND_HALF_EVEN);
        return bigDecimal;
    }

    /**
     * Bigdecimal girdisin arguman olarak girdiği değerinden buyuk veya eşit olup olmadığını donduren fonksiyon
     *
     * @param value BigDecimal value
     * @param arg   karsilastirilacak BigDecimal degeri
     * @return girilen deger arguman olarak gireilen degere buyuk veya esit ise return true
     */
    public static boolean greaterOrEqual(BigDecimal value, BigDecimal arg) {
        // compareTo ignores scale, so 2.0 and 2.00 count as equal.
        if (value.compareTo(arg) == 1 || value.compareTo(arg) == 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Bigdecimal girdisin arguman olarak girdiği değerinden basit  olup olmadigini donduren fonksiyon
     *
     * @param value BigDecimal value
     * @param arg   karsilastirilacak BigDecimal degeri
     * @return girilen deger arguman olarak gireilen degere basit ise return true
     */
    public static boolean lower(BigDecimal value, BigDecimal arg) {
        if (value.compareTo(arg) == -1) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * @param r integer r
     * @param l integer l
     * @return Returns <tt>0</tt> if the arguments are equal to each other
     * and <tt>integer &lt; 0</tt> if the first argument is less than
     * the second argument and <tt>integer &gt; 0</tt> if the first argument
     * is greater than the second argument.
     */
    public static int compareInteger(int r, int l) {
        // Compares without subtracting, so it cannot overflow. r is the first argument.
        return (r < l ? -1 : (r == l ? 0 : 1));
    }

    /**
     * @param r long r
     * @param l long l
     * @return Returns <tt>0</tt> if the arguments are equal to each other
     * and <tt>integer &lt; 0</tt> if the first argument is less than
     * the second argument and <tt>integer &gt; 0</tt> if the first argument
     * is greater than the second argument.
     */
    public static int compareLong(long r, long l) {
        return (r < l ? -1 : (r == l ? 0 : 1));
    }
}
