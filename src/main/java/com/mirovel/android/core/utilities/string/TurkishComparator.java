/*
 * Orders objects by a string taken from each through CompareStringProvider. Both strings are
 * lowercased with StringUtilities.toLowerCase and then compared by one static Collator built for a
 * Turkish locale. With isNumberInEnd set, values starting with a letter form their own group ahead
 * of the rest, and the collator decides within each group.
 */
package com.mirovel.android.core.utilities.string;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

public class TurkishComparator<T> implements Comparator<T> {

    private static Locale LOCALE_TR = new Locale("TR", "tr");
    private static Collator turkishCollator = Collator.getInstance(LOCALE_TR);
    /**
     * Ready-made comparator for plain Strings that orders each String by itself, with no
     * letter-first grouping.
     */
    public static final TurkishComparator<String> STRING_COMPARATOR = new TurkishComparator<>(new CompareStringProvider<String>() {
        @Override
        public String getString(String object) {
            return object;
        }
    }, false);

    private CompareStringProvider<T> compareStringProvider;
    private boolean isNumberInEnd;

    private TurkishComparator(CompareStringProvider<T> compareStringProvider, boolean isNumberInEnd) {
        this.compareStringProvider = compareStringProvider;
        this.isNumberInEnd = isNumberInEnd;
    }

    public static <T> TurkishComparator<T> create(CompareStringProvider<T> compareStringProvider, boolean isNumberInEnd) {
        return new TurkishComparator<>(compareStringProvider, isNumberInEnd);
    }

    public static <T> TurkishComparator<T> create(CompareStringProvider<T> compareStringProvider) {
        return new TurkishComparator<>(compareStringProvider, false);
    }

    /**
     * Both branches lowercase first, so case is folded by Turkish rules; e.g. "Irmak" becomes
     * "ırmak", not "irmak". Without grouping, a null from getString compares like "".
     */
    @Override
    public int compare(T o1, T o2) {
        if (isNumberInEnd) {
            String o1Value = compareStringProvider.getString(o1);
            String o2Value = compareStringProvider.getString(o2);
            // An empty value counts as not starting with a letter, so it groups with digits and
            // symbols; e.g. "Zeytin" against "3 elma" returns -1. getString must not return null
            // here, or isEmpty throws.
            boolean o1Letter = !o1Value.isEmpty() && Character.isLetter(o1Value.charAt(0));
            boolean o2Letter = !o2Value.isEmpty() && Character.isLetter(o2Value.charAt(0));

            // Values starting with a letter sort before all others
            if ((o1Letter && o2Letter) || (!o1Letter && !o2Letter))
                return turkishCollator.compare(StringUtilities.toLowerCase(compareStringProvider.getString(o1)), StringUtilities.toLowerCase(compareStringProvider.getString(o2)));
            else if (o1Letter && !o2Letter)
                return -1;
            else
                return 1;
        } else
            return turkishCollator.compare(StringUtilities.toLowerCase(compareStringProvider.getString(o1)), StringUtilities.toLowerCase(compareStringProvider.getString(o2)));
    }
}
