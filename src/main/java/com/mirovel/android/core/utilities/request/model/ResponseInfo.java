/*
 * Holds the outcome of one request: its result, message, HTTP status, header message,
 * Last-Modified value, any exception, and five counters. The counters are copied from a
 * RequestBase when one is given. Otherwise they are filled in as if this were the only request
 * ever made. Instances come from create or createSuccess, and toString prints every field,
 * including those without getters.
 */
package com.mirovel.android.core.utilities.request.model;

import com.mirovel.android.core.utilities.request.RequestBase;
import com.mirovel.android.core.utilities.request.RequestResult;

public class ResponseInfo {

    private RequestResult requestResult;

    private String resultMessage;

    private int statusCode;

    private String headerMessage;

    /**
     * The counters are a snapshot taken at construction; later requests on the same RequestBase do
     * not change them.
     */
    private int totalCount;

    private int successCount;

    private int errorCount;

    private int successCountSequential;

    private int errorCountSequential;

    private String lastModified;

    private Exception exception;

    /**
     * The constructor is protected, so outside the package or subclasses callers go through create
     * or createSuccess.
     */
    protected ResponseInfo(RequestResult requestResult, String resultMessage, int statusCode, String headerMessage, String lastModified, RequestBase requestBase, Exception exception) {

        this.requestResult = requestResult;

        this.resultMessage = resultMessage;

        this.statusCode = statusCode;

        this.headerMessage = headerMessage;

        this.lastModified = lastModified;

        this.exception = exception;

        // With a RequestBase, all five counters are read from it at this moment.
        if (requestBase != null) {

            this.totalCount = requestBase.getTotalRequestCount();

            this.successCount = requestBase.getSuccessCountTotal();

            this.errorCount = requestBase.getErrorCountTotal();

            this.successCountSequential = requestBase.getSuccessCountSequential();

            this.errorCountSequential = requestBase.getErrorCountSequential();

        } else {

            // Without a RequestBase, the counters describe a single request. For SUCCESS: total 1,
            // success 1, error 0, sequential success 1, sequential error 0. Any other result, such
            // as FAIL_SERVER, swaps the success and error values to 0 and 1.
            totalCount = 1;

            successCount = requestResult == RequestResult.SUCCESS ? 1 : 0;

            errorCount = requestResult == RequestResult.SUCCESS ? 0 : 1;

            successCountSequential = requestResult == RequestResult.SUCCESS ? 1 : 0;

            errorCountSequential = requestResult == RequestResult.SUCCESS ? 0 : 1;

        }

    }


    public static ResponseInfo create(RequestResult requestResult, String resultMessage, int statusCode, String headerMessage, String lastModified, RequestBase requestBase, Exception exception) {

        return new ResponseInfo(requestResult, resultMessage, statusCode, headerMessage, lastModified, requestBase, exception);

    }


    public static ResponseInfo createSuccess() {

        // No RequestBase is passed, so the counters take the single-success values 1, 1, 0, 1, 0,
        // and lastModified and exception stay null.
        return new ResponseInfo(RequestResult.SUCCESS, "", 200, "", null, null, null);

    }


    public RequestResult getRequestResult() {

        return requestResult;

    }


    public int getStatusCode() {

        return statusCode;

    }


    public String getHeaderMessage() {

        return headerMessage;

    }


    public int getSuccessCount() {

        return successCount;

    }


    public int getErrorCountSequential() {

        return errorCountSequential;

    }


    public String getLastModified() {

        return lastModified;

    }


    @Override
    public String toString() {

        return "ResponseInfo{" +
                "requestResult=" + requestResult +
                ", resultMessage='" + resultMessage + '\'' +
                ", statusCode=" + statusCode +
                ", headerMessage='" + headerMessage + '\'' +
                ", totalCount=" + totalCount +
                ", successCount=" + successCount +
                ", errorCount=" + errorCount +
                ", successCountSequential=" + successCountSequential +
                ", errorCountSequential=" + errorCountSequential +
                ", lastModified='" + lastModified + '\'' +
                ", exception=" + exception +
                '}';

    }

}
