package com.mirovel.android.core.utilities.request.model;

public class MobileServerInput {

    /**
     * Decodes the response bytes (XOR 1) and returns the JSON object or array they contain.
     *
     * @param tag      request tag
     * @param allBytes raw response bytes, decoded in place
     */
    public String getData(String tag, byte[] allBytes) throws Exception {

        for (int i = 0; i < allBytes.length; i++) {

            allBytes[i] = (byte) (allBytes[i] ^ 1);

        }

        int begin = -1, end = -1, dataType = 48;

        for (int i = 0; i < allBytes.length; i++) {

            if (begin == -1 && allBytes[i] == 123) {

                begin = i;

                dataType = 123;

            }

            if (begin == -1 && allBytes[i] == 91) {

                begin = i;

                dataType = 91;

            }

            if (i > end && dataType == 123 && allBytes[i] == 125) {

                end = i;

            }

            if (i > end && dataType == 91 && allBytes[i] == 93) {

                end = i;

            }

        }

        return new String(allBytes, begin, end - begin + 1, "UTF-8");

    }

}
