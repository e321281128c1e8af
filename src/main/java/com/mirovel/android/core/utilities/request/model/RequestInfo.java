/*
 * Construction reads the total, success and error counters of the given RequestBase; create only
 * forwards to the constructor.
 */
package com.mirovel.android.core.utilities.request.model;

import com.mirovel.android.core.utilities.request.RequestBase;

public class RequestInfo {

    /**
     * Passing a null request throws NullPointerException at the first getter call.
     */
    public RequestInfo(RequestBase request) {

        request.getTotalRequestCount();
        request.getSuccessCountTotal();
        request.getErrorCountTotal();
        request.getSuccessCountSequential();
        request.getErrorCountSequential();

    }


    public static RequestInfo create(RequestBase request) {

        return new RequestInfo(request);

    }

}
