/*
 * getData finds two fixed byte patterns with indexOf and decodes two pieces as UTF-8: the span
 * from the start of the first pattern to the end of the second, and the bytes after it. indexOf
 * scans the data once, using the prefix table built by computeFailure so that a mismatch never
 * moves backward in the data.
 */
package com.mirovel.android.core.utilities.request.model;

public class TradeServerInput {

    /**
     * Splits the response into the FXTrade element and the data following it.
     *
     * @param tag      request tag
     * @param allBytes raw response bytes
     * @return the FXTrade element and the remaining data
     */
    public String[] getData(String tag, byte[] allBytes) throws Exception {

        byte[] enabledBytes = new byte[]{60, 70, 88, 84, 114, 97, 100, 101, 62};

        byte[] disabledBytes = new byte[]{60, 47, 70, 88, 84, 114, 97, 100, 101, 62};

        // When the start pattern is absent, this is -1, and the String constructor below throws
        // IndexOutOfBoundsException; the throws clause passes it to the caller.
        int beginEnabled = indexOf(allBytes, enabledBytes);

        // Index one past the last byte of the end pattern, which makes the first string end
        // exactly there.
        int endEnabled = indexOf(allBytes, disabledBytes) + disabledBytes.length;

        // One byte right after the end pattern is skipped. Example: if the end pattern ends at
        // index 49, endEnabled is 50 and the trailing data starts at 51.
        int startArrayDataStartIndex = endEnabled + 1;

        int dataRemainingSize = allBytes.length - startArrayDataStartIndex;

        String data = new String(allBytes, beginEnabled, endEnabled - beginEnabled, "UTF-8");

        // When no bytes remain after the skipped one, the second element is the empty string.
        String arrayData = dataRemainingSize > 0 ? new String(allBytes, startArrayDataStartIndex, dataRemainingSize, "UTF-8") : "";

        return new String[]{data, arrayData};

    }


    /**
     * Knuth-Morris-Pratt search for pattern in data.
     */
    private int indexOf(byte[] data, byte[] pattern) {

        int[] failure = computeFailure(pattern);

        int j = 0;

        for (int i = 0; i < data.length; i++) {

            // On a mismatch, j falls back through the failure table instead of restarting at 0, so
            // i never moves backward and the search stays linear in data length.
            while (j > 0 && pattern[j] != data[i]) {

                j = failure[j - 1];

            }

            if (pattern[j] == data[i]) {

                j++;

            }

            if (j == pattern.length) {

                // Converts the end of the match back to the index where it starts, giving the
                // first occurrence.
                return i - pattern.length + 1;

            }

        }

        return -1;

    }


    /**
     * failure[i] is the length of the longest proper prefix of pattern that is also a suffix of
     * pattern[0..i]. For the letters ABAB this gives {0, 0, 1, 2}.
     */
    private int[] computeFailure(byte[] pattern) {

        int[] failure = new int[pattern.length];

        int j = 0;

        for (int i = 1; i < pattern.length; i++) {

            while (j > 0 && pattern[j] != pattern[i]) {

                j = failure[j - 1];

            }

            if (pattern[j] == pattern[i]) {

                j++;

            }

            failure[i] = j;

        }

        return failure;

    }

}
