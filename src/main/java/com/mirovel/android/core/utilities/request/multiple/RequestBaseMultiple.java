/*
 * Runs a batch of HTTP requests and hands every result back together. run() gets the requests from
 * the subclass, stamps each with an api code, a unique tag, cloud auth and device id, and
 * request() enqueues them all on one lazily built OkHttpClient. Each call's callback turns its
 * outcome into a ResponseProperty and stores it at that request's index through the synchronized
 * setResponse. After each store, callComplete checks the list. Once no slot is empty and the batch
 * is not cancelled, onComplete gets the list in request order. cancel() sets the flag, cancels
 * calls whose tags match, and calls onCancelled.
 */
package com.mirovel.android.core.utilities.request.multiple;

import com.mirovel.android.core.base.FLog;
import com.mirovel.android.core.utilities.request.OkHttpClientFactory;
import com.mirovel.android.core.utilities.request.Request;
import com.mirovel.android.core.utilities.request.RequestCallback;
import com.mirovel.android.core.utilities.request.RequestResult;
import com.mirovel.android.core.utilities.request.RequestType;
import com.mirovel.android.core.utilities.request.SSLProperty;
import com.mirovel.android.core.utilities.request.model.MobileServerInput;
import com.mirovel.android.core.utilities.request.model.TradeServerInput;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * Runs several requests at once and reports the results when all of them have responded.
 */
public abstract class RequestBaseMultiple implements Request {

    /**
     * Built by the first getOkHttpClient call and reused for every later call and cancel.
     */
    private OkHttpClient okHttpClient;

    /**
     * getOkHttpClient uses it without a null check, so it needs a value before the first run or
     * cancel.
     */
    OkHttpClientFactory okHttpClientFactory;

    SSLProperty sslProperty;

    /**
     * Optional listener. Every response path checks it for null and then reports a status code
     * with the tag.
     */
    RequestCallback requestCallback;

    /**
     * Only ever incremented, once per request() call, and logged as the iteration count.
     */
    private AtomicInteger totalRequestCount = new AtomicInteger(0);

    /**
     * Set by cancel and cleared by activate. It is checked before enqueuing and again before
     * onComplete.
     */
    private boolean isCancelled = false;

    private List<RequestProperty> requestPropertyList;

    /**
     * Same size and order as requestPropertyList. A null entry marks a request whose result has
     * not arrived.
     */
    private List<ResponseProperty> responsePropertyList;

    /**
     * Decodes 200 bodies for MOBILE_SERVER and MOBILE_SERVER_POST requests; it must be set before
     * such requests run.
     */
    MobileServerInput mobileServerInput;

    /**
     * Splits 200 bodies for TRADE_SERVER_GET and TRADE_SERVER_POST requests; it must be set before
     * such requests run.
     */
    TradeServerInput tradeServerInput;

    /**
     * Stays -1 until setId is called; getUniqueTag uses it as the suffix.
     */
    private int id = -1;

    public abstract String getTag();


    private OkHttpClient getOkHttpClient() throws Exception {
        if (okHttpClient == null) {
            // The timeouts are read only here, when the client is first built, so later changes to
            // their values have no effect.
            okHttpClient = okHttpClientFactory.getClient(getReadTimeOut(), getConnectionTimeOut(), false, "");
        }
        return okHttpClient;
    }

    protected abstract long getConnectionTimeOut();

    protected abstract long getReadTimeOut();


    @Override
    public void activate() {

        // Only clears the flag. It is needed to reuse an instance after cancel, because run and
        // request skip their work while the flag is set.
        this.isCancelled = false;
    }

    /**
     * Returning false skips the run and reports it as cancelled.
     */
    protected boolean isContinue() {
        return true;
    }


    @Override
    public void cancel() {
        // The flag is set first so that callbacks arriving during or after the loop no longer
        // reach onComplete.
        this.isCancelled = true;
        try {
            // This may build the client even if no run has happened. requestPropertyList stays
            // null until run has fetched it, and in that case nothing is cancelled and onCancelled
            // is not called.
            if (getOkHttpClient() != null && requestPropertyList != null) {
                FLog.i(getTag(), "Request(s) will be cancelled");
                for (int i = 0; i < requestPropertyList.size(); i++) {
                    cancelCallWithTag(getOkHttpClient(), requestPropertyList.get(i).getUniqueTag());
                }
                onCancelled();
            } else {
                FLog.i(getTag(), "OkHttpClient or requestPropertyList is null");
            }

        } catch (Exception e) {
            // An exception here, for example from building the client, is printed and swallowed,
            // and onCancelled is skipped.
            e.printStackTrace();
        }
    }

    protected void onCancelled() {

    }

    @Override
    public void run() {
        // When isContinue returns false, the run is reported through onCancelled and no requests
        // are fetched.
        if (isContinue()) {
            FLog.i(getTag(), "run()");
            try {
                requestPropertyList = getRequestPropertyList();
                // A fresh list on each run drops results left over from an earlier run.
                responsePropertyList = new ArrayList<>();

                for (int i = 0; i < requestPropertyList.size(); i++) {
                    // One null placeholder per request keeps indexes aligned, so a callback can
                    // fill its slot by position whatever order results arrive in.
                    responsePropertyList.add(null);
                    requestPropertyList.get(i).setApiCode(getApiCode());

                    // The tag is the index times 17, so requests 0, 1 and 2 get "0", "17" and
                    // "34". These tags are unique only within one batch, and cancelCallWithTag
                    // matches on them.
                    String randomUniqueTag = Integer.toString(i * 17);

                    requestPropertyList.get(i).setUniqueTag(randomUniqueTag);

                    requestPropertyList.get(i).setCloudAuth(getCloudAuth());

                    requestPropertyList.get(i).setDeviceId(getDeviceId());

                }
            } catch (Exception e) {
                // Any exception during preparation ends the run here and nothing is enqueued; that
                // includes a null list from getRequestPropertyList.
                FLog.exception(getTag(), "", e);
                onRequestPropertyError();
                return;
            }

            FLog.d(getTag(), "run, Requests: " + requestPropertyList.size() + " - Responses: " + responsePropertyList.size());

            // Checked again because cancel may have run while the properties were being prepared.
            if (!isCancelled) {

                request();
            } else {

                FLog.i(getTag(), "Request is cancelled");
            }
        } else {
            FLog.i(getTag(), "Request is cancelled");
            onCancelled();
        }

    }

    /**
     * Called when preparing the request properties fails.
     */
    protected void onRequestPropertyError() {
    }


    /**
     * Called before the requests are enqueued.
     */
    protected abstract void onStart();

    /**
     * Called with all responses once every request has completed.
     *
     * @param results
     */
    protected abstract void onComplete(List<ResponseProperty> results);

    /**
     * Supplies the requests to run.
     */
    protected abstract List<RequestProperty> getRequestPropertyList();

    private void request() {
        FLog.e(getTag(), ">> RequestInformationStart");
        FLog.i(getTag(), "UniqueTag is: " + getUniqueTag());
        FLog.i(getTag(), "Iteration Count: " + totalRequestCount.incrementAndGet());

        if (!isCancelled) {

            // onStart runs before any call is enqueued, and only if the batch is still not
            // cancelled.
            callStart();

            int requestPropertyListSize = requestPropertyList.size();

            FLog.i(getTag(), "requestPropertyListSize: " + requestPropertyListSize);

            for (int i = 0; i < requestPropertyList.size(); i++) {

                FLog.e(getTag(), "NEW CALL ENQUEUE");

                FLog.i(getTag(), requestPropertyList.get(i));

                okhttp3.Request request = null;
                try {
                    // If building the request fails, request stays null and is handled below as a
                    // connection failure.
                    request = requestPropertyList.get(i).getRequest();
                } catch (Exception e) {
                    FLog.exception(getTag(), e);
                }

                boolean enqueued = false;
                if (request != null) {
                    OkHttpClient client = null;
                    try {
                        client = getOkHttpClient();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (client != null) {
                        client.newCall(request)
                                .enqueue(new MultipleRequestCallback(requestPropertyList.get(i), i));
                        enqueued = true;
                    }
                }
                // A request that was never enqueued gets FAIL_CONNECTION at once. Otherwise its
                // slot would stay null and onComplete would never be called.
                if (!enqueued) {
                    setResponse(i, ResponseProperty.createError(requestPropertyList.get(i), RequestResult.FAIL_CONNECTION, 0, "", ""));
                }

            }

        } else {

            FLog.i(getTag(), "Request is cancelled. Further operations will not occur.");

        }
    }

    /**
     * One instance per call. It carries the call's index, so the result lands in the matching slot
     * whatever order calls finish in.
     */
    private class MultipleRequestCallback implements Callback {

        private RequestProperty requestProperty;
        private int index;

        public MultipleRequestCallback(RequestProperty requestProperty, int index) {
            this.requestProperty = requestProperty;
            this.index = index;
        }

        @Override
        public void onFailure(Call call, IOException e) {
            // The error is still recorded when the batch is cancelled; callComplete is what then
            // holds back onComplete.
            if (!isCancelled) {
                FLog.exception(getTag(), "", e);
            } else {
                FLog.e(getTag(), "Failed request is already cancelled.");
            }
            setResponse(index, ResponseProperty.createError(requestProperty, RequestResult.FAIL_CONNECTION, 0, "", ""));
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {

            ResponseProperty responseProperty;
            if (response == null) {
                responseProperty = ResponseProperty.createError(requestProperty, RequestResult.FAIL_RESPONSE_EMPTY, 0, "No-Content", "");

                if (requestCallback != null) {
                    requestCallback.onComplete(MultipleRequestCallback.class, 204, getTag());
                }
            } else if (response.code() == 200 && response.body() != null) {
                String data = "";
                String arrayData = "";
                try {
                    // Only a 200 with a body is decoded, and the request type picks the decoder.
                    // Trade types also fill arrayData with the bytes after the delimited section,
                    // and any other type reads the body as plain text.
                    if (RequestType.MOBILE_SERVER == requestProperty.getRequestType()
                            || RequestType.MOBILE_SERVER_POST == requestProperty.getRequestType()) {
                        data = mobileServerInput.getData(requestProperty.getTag(), response.body().bytes());
                    } else if (RequestType.TRADE_SERVER_GET == requestProperty.getRequestType()
                            || RequestType.TRADE_SERVER_POST == requestProperty.getRequestType()) {
                        String[] dataArray = tradeServerInput.getData(requestProperty.getTag(), response.body().bytes());
                        data = dataArray[0];
                        arrayData = dataArray[1];
                    } else {
                        data = response.body().string();
                    }

                } catch (Exception e) {
                    // An exception here leaves data as "", so the check below records
                    // FAIL_RESPONSE_EMPTY and reports 204 to the listener.
                    FLog.exception(getTag(), requestProperty.getTag() + ": Exception occured on read operation", e);
                }

                if (data.length() > 0) {
                    FLog.text(getTag(), requestProperty.getTag() + ": Response: " + data);
                    FLog.text(getTag(), requestProperty.getTag() + ": DebugData: " + arrayData);

                    if (requestCallback != null) {

                        requestCallback.onComplete(MultipleRequestCallback.class, 200, getTag());
                    }


                    responseProperty = ResponseProperty.createSuccess(requestProperty, data, arrayData);


                } else {
                    FLog.i(getTag(), requestProperty.getTag() + ": Response is empty");

                    if (requestCallback != null) {
                        // A 200 that decodes to empty text is reported to the listener as 204, not
                        // 200.
                        requestCallback.onComplete(MultipleRequestCallback.class, 204, getTag());
                    }

                    responseProperty = ResponseProperty.createError(requestProperty, RequestResult.FAIL_RESPONSE_EMPTY, 0, "No-Content", "");
                }

            } else if (response.code() >= 201 && response.code() <= 299) {

                // Any 2xx other than 200, including 204, is recorded as FAIL_SERVER with the
                // status code, the message and the raw body text.
                FLog.i(getTag(), requestProperty.getTag() + ": Response http status is not 200. It is: " + response.code());

                if (requestCallback != null) {
                    requestCallback.onComplete(MultipleRequestCallback.class, response.code(), getTag());
                }

                responseProperty = ResponseProperty.createError(requestProperty, RequestResult.FAIL_SERVER, response.code(), response.message(), response.body().string());

            } else if (response.code() >= 300 && response.code() <= 399) {

                FLog.i(getTag(), requestProperty.getTag() + ": Response http status is not 200. It is: ");

                if (requestCallback != null) {
                    requestCallback.onComplete(MultipleRequestCallback.class, response.code(), getTag());
                }

                responseProperty = ResponseProperty.createError(requestProperty, RequestResult.FAIL_SERVER, response.code(), response.message(), response.body().string());

            } else if (response.code() >= 400 && response.code() <= 499) {

                FLog.i(getTag(), requestProperty.getTag() + ": Response http status is not 200. It is: ");

                if (requestCallback != null) {
                    requestCallback.onComplete(MultipleRequestCallback.class, response.code(), getTag());
                }

                responseProperty = ResponseProperty.createError(requestProperty, RequestResult.FAIL_SERVER, response.code(), response.message(), response.body().string());

            } else if (response.code() >= 500 && response.code() <= 599) {

                FLog.i(getTag(), requestProperty.getTag() + ": Response http status is not 200. It is: ");

                if (requestCallback != null) {
                    requestCallback.onComplete(MultipleRequestCallback.class, response.code(), getTag());
                }

                responseProperty = ResponseProperty.createError(requestProperty, RequestResult.FAIL_SERVER, response.code(), response.message(), response.body().string());

            } else {

                // Codes outside the ranges checked above land here, recorded as FAIL_SERVER with a
                // fixed message.
                FLog.i(getTag(), requestProperty.getTag() + ": Unknown network error");

                if (requestCallback != null) {
                    requestCallback.onComplete(MultipleRequestCallback.class, response.code(), getTag());
                }

                responseProperty = ResponseProperty.createError(requestProperty, RequestResult.FAIL_SERVER, response.code(), "Unknown network error", response.body().string());

            }


            // Exactly one ResponseProperty is chosen by the branches above and stored in this
            // call's slot.
            setResponse(index, responseProperty);
        }
    }

    protected abstract String getApiCode();

    protected abstract String getCloudAuth();

    protected abstract String getDeviceId();


    /**
     * Synchronized so that callbacks on OkHttp's threads fill slots and check completeness one at
     * a time. The call that fills the last empty slot is therefore the one that calls onComplete.
     */
    private synchronized void setResponse(int index, ResponseProperty responseProperty) {
        responsePropertyList.set(index, responseProperty);
        callComplete();
    }

    private void callComplete() {
        for (int i = 0; i < responsePropertyList.size(); i++) {

            if (responsePropertyList.get(i) != null) {

                if (responsePropertyList.get(i).getRequestResult() == RequestResult.SUCCESS) {

                    continue;
                }
            }
        }

        // Completes only when every request has a response and nothing was cancelled
        if (!responsePropertyList.contains(null) && !isCancelled) {
            // Runs on the thread that stored the last result: an OkHttp dispatcher thread, or the
            // thread inside run when that last slot was filled without enqueuing.
            onComplete(responsePropertyList);

        } else {
            FLog.i(getTag(), "Response property is corrupted or request is cancelled.");
        }

    }

    private void callStart() {
        if (!isCancelled) {
            onStart();
        }
    }

    @Override
    public void setId(int id) {
        this.id = id;
    }

    @Override
    public int getId() {
        return this.id;
    }

    @Override
    public String getUniqueTag() {
        // For example, tag "Quotes" with id 3 gives "Quotes-3"; without setId it ends in "-1".
        return getTag() + "-" + this.id;
    }

    /**
     * Checks both queued and running calls, because a call moves from the first list to the second
     * once it starts. Every call whose request tag equals the given tag is cancelled.
     */
    private static void cancelCallWithTag(OkHttpClient client, String tag) {
        for (Call call : client.dispatcher().queuedCalls()) {
            if (call.request().tag().equals(tag))
                call.cancel();
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (call.request().tag().equals(tag))
                call.cancel();
        }
    }
}
