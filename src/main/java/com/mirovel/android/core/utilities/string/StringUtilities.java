/*
 * Null-tolerant string helpers for Turkish text. The emptiness checks, urlDecode and optional turn
 * null or blank input into "", and stripSpecialChars folds Turkish and Latin letters to lowercase
 * ASCII keys. toUpperCase and toLowerCase apply the Turkish dotted and dotless i rules through two
 * private per-character tables. TurkishComparator lowercases through this class before collating.
 */
package com.mirovel.android.core.utilities.string;

import java.net.URLDecoder;
import java.text.Collator;
import java.util.Locale;

public class StringUtilities {

    static {
        Collator.getInstance(new Locale("tr", "TR"));
    }

    /**
     * Returns "" for any input that isEmpty rejects (null, blank, "null", "NULL") and also when
     * UTF-8 decoding throws, so callers never get null or an exception; e.g. "a%20b" gives "a b".
     */
    public static String urlDecode(String source) {
        if (isEmpty(source))
            return "";
        try {
            // URLDecoder also turns '+' into a space, so "a+b" gives "a b".
            return URLDecoder.decode(source, "UTF-8");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Returns the first argument that notEmpty accepts, else "". notEmpty only checks for null and
     * zero length, so a blank or "null" source is still returned as it is; e.g. optional("  ",
     * "x") gives "  ".
     */
    public static String optional(String source, String optionalSource) {
        if (notEmpty(source))
            return source;
        else if (notEmpty(optionalSource))
            return optionalSource;
        else
            return "";
    }

    /**
     * Stricter than the CharSequence overload: whitespace-only text and the literal words "null"
     * and "NULL" also count as empty. Java picks this overload for a String argument, but notEmpty
     * always reaches the CharSequence one.
     */
    public static boolean isEmpty(String source) {
        return source == null || source.length() == 0 || source.trim().length() == 0 || source.equals("null") || source.equals("NULL");
    }

    /**
     * Only null and zero length count as empty here; unlike the String overload, "  " and "null"
     * are not empty.
     */
    public static boolean isEmpty(CharSequence charSequence) {
        return charSequence == null || charSequence.length() == 0;
    }

    public static boolean notEmpty(CharSequence charSequence) {
        return !isEmpty(charSequence);
    }

    // Lowercases, maps Turkish letters to ASCII and drops everything except letters, digits and '_'.
    public static String stripSpecialChars(String content) {
        // Null or "" returns "" at once; a non-empty string made only of unlisted chars also ends
        // as "", because every char is dropped.
        if (content == null || content.length() == 0)
            return "";
        char[] chars = content.toCharArray();
        int i;
        // Counts every char that the default branch blanks out, so the second pass can size the
        // output array exactly.
        int spaceCharCount = 0;
        for (i = 0; i < chars.length; i++) {
            switch (chars[i]) {
                // Each letter case writes its lowercase ASCII form back in place, so chars doubles
                // as the buffer for the copy pass.
                case 'a':
                case 'A':
                    chars[i] = 'a';
                    break;
                case 'b':
                case 'B':
                    chars[i] = 'b';
                    break;
                case 'c':
                case 'C':
                    chars[i] = 'c';
                    break;
                case 'd':
                case 'D':
                    chars[i] = 'd';
                    break;
                case 'e':
                case 'E':
                    chars[i] = 'e';
                    break;
                case 'f':
                case 'F':
                    chars[i] = 'f';
                    break;
                case 'g':
                case 'G':
                    chars[i] = 'g';
                    break;
                case 'ğ':
                case 'Ğ':
                    chars[i] = 'g';
                    break;
                case 'h':
                case 'H':
                    chars[i] = 'h';
                    break;
                // Dotless ı and dotted İ fold to plain 'i' just like i and I, so "ışık" and "ISIK"
                // both give "isik".
                case 'ı':
                case 'İ':
                    chars[i] = 'i';
                    break;
                case 'i':
                case 'I':
                    chars[i] = 'i';
                    break;
                case 'j':
                case 'J':
                    chars[i] = 'j';
                    break;
                case 'k':
                case 'K':
                    chars[i] = 'k';
                    break;
                case 'l':
                case 'L':
                    chars[i] = 'l';
                    break;
                case 'm':
                case 'M':
                    chars[i] = 'm';
                    break;
                case 'n':
                case 'N':
                    chars[i] = 'n';
                    break;
                case 'o':
                case 'O':
                    chars[i] = 'o';
                    break;
                case 'ö':
                case 'Ö':
                    chars[i] = 'o';
                    break;
                case 'p':
                case 'P':
                    chars[i] = 'p';
                    break;
                case 'q':
                case 'Q':
                    chars[i] = 'q';
                    break;
                case 'r':
                case 'R':
                    chars[i] = 'r';
                    break;
                case 's':
                case 'S':
                    chars[i] = 's';
                    break;
                case 'ş':
                case 'Ş':
                    chars[i] = 's';
                    break;
                case 't':
                case 'T':
                    chars[i] = 't';
                    break;
                case 'u':
                case 'U':
                    chars[i] = 'u';
                    break;
                case 'ü':
                case 'Ü':
                    chars[i] = 'u';
                    break;
                case 'v':
                case 'V':
                    chars[i] = 'v';
                    break;
                case 'w':
                case 'W':
                    chars[i] = 'w';
                    break;
                case 'x':
                case 'X':
                    chars[i] = 'x';
                    break;
                case 'y':
                case 'Y':
                    chars[i] = 'y';
                    break;
                case 'z':
                case 'Z':
                    chars[i] = 'z';
                    break;
                // Digits and '_' are kept as they are; they are the only non-letters that survive.
                case '0':
                    chars[i] = '0';
                    break;
                case '1':
                    chars[i] = '1';
                    break;
                case '2':
                    chars[i] = '2';
                    break;
                case '3':
                    chars[i] = '3';
                    break;
                case '4':
                    chars[i] = '4';
                    break;
                case '5':
                    chars[i] = '5';
                    break;
                case '6':
                    chars[i] = '6';
                    break;
                case '7':
                    chars[i] = '7';
                    break;
                case '8':
                    chars[i] = '8';
                    break;
                case '9':
                    chars[i] = '9';
                    break;
                case 'ç':
                case 'Ç':
                    chars[i] = 'c';
                    break;
                case '_':
                    chars[i] = '_';
                    break;
                // Any char not listed above, including spaces, punctuation and unlisted letters
                // such as 'é', becomes ' ' and is counted.
                default:
                    chars[i] = ' ';
                    ++spaceCharCount;
                    break;
            }
        }
        // Only the default branch writes ' ', so the count equals the blanks left in chars and the
        // result has exactly strippedLength chars. For example, "Ağaç 1!" has 7 chars, of which 2
        // (the space and '!') are blanked, giving "agac1".
        int strippedLength = chars.length - spaceCharCount;
        char[] renewedStripChar = new char[strippedLength];
        int outIndex = 0;
        // Copies the non-blank chars in order; the outIndex bound keeps every write inside the new
        // array.
        for (i = 0; i < chars.length; ++i)
            if (outIndex < renewedStripChar.length && chars[i] != ' ')
                renewedStripChar[outIndex++] = chars[i];
        return new String(renewedStripChar);
    }

    /**
     * Maps each char through charToUpperCase, so i becomes İ and ı becomes I; e.g. "istanbul"
     * gives "İSTANBUL". Null or "" gives "".
     */
    public static String toUpperCase(String content) {
        if (content == null || content.length() == 0)
            return "";
        char[] chars = content.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chars[i] = charToUpperCase(chars[i]);
        }
        return new String(chars);
    }

    public static String toLowerCase(String content) {
        if (content == null || content.length() == 0)
            return "";
        char[] chars = content.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chars[i] = charToLowerCase(chars[i]);
        }
        return new String(chars);
    }

    /**
     * Lowercases only the capitals listed, which are the Turkish alphabet plus W and X. Any other
     * char, including 'Q' and accented capitals outside that alphabet, is returned unchanged.
     */
    private static char charToLowerCase(char c) {
        switch (c) {
            case 'I':
                return 'ı';
            case 'İ':

                return 'i';
            case 'Ğ':
                return 'ğ';
            case 'Ü':
                return 'ü';
            case 'Ş':
                return 'ş';
            case 'Ö':
                return 'ö';
            case 'Ç':
                return 'ç';
            case 'A':
                return 'a';
            case 'B':
                return 'b';
            case 'C':
                return 'c';
            case 'D':
                return 'd';
            case 'E':
                return 'e';
            case 'F':
                return 'f';
            case 'G':
                return 'g';
            case 'H':
                return 'h';
            case 'J':
                return 'j';
            case 'K':
                return 'k';
            case 'L':
                return 'l';
            case 'M':
                return 'm';
            case 'N':
                return 'n';
            case 'O':
                return 'o';
            case 'P':
                return 'p';
            case 'R':
                return 'r';
            case 'S':
                return 's';
            case 'T':
                return 't';
            case 'U':
                return 'u';
            case 'V':
                return 'v';
            case 'W':
                return 'w';
            case 'X':
                return 'x';
            case 'Y':
                return 'y';
            case 'Z':
                return 'z';
            default:
                return c;
        }
    }

    /**
     * Mirror of charToLowerCase: the Turkish lowercase letters plus w and x map to capitals, with
     * 'i' going to dotted 'İ'. 'q' and every other char come back unchanged.
     */
    private static char charToUpperCase(char c) {
        switch (c) {
            case 'ı':
                return 'I';
            case 'i':
                return 'İ';
            case 'ğ':
                return 'Ğ';
            case 'ü':
                return 'Ü';
            case 'ş':
                return 'Ş';
            case 'ö':
                return 'Ö';
            case 'ç':
                return 'Ç';
            case 'a':
                return 'A';
            case 'b':
                return 'B';
            case 'c':
                return 'C';
            case 'd':
                return 'D';
            case 'e':
                return 'E';
            case 'f':
                return 'F';
            case 'g':
                return 'G';
            case 'h':
                return 'H';
            case 'j':
                return 'J';
            case 'k':
                return 'K';
            case 'l':
                return 'L';
            case 'm':
                return 'M';
            case 'n':
                return 'N';
            case 'o':
                return 'O';
            case 'p':
                return 'P';
            case 'r':
                return 'R';
            case 's':
                return 'S';
            case 't':
                return 'T';
            case 'u':
                return 'U';
            case 'v':
                return 'V';
            case 'w':
                return 'W';
            case 'x':
                return 'X';
            case 'y':
                return 'Y';
            case 'z':
                return 'Z';
            default:
                return c;
        }
    }
}
