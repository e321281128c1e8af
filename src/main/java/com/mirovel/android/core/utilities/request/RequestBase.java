/*
 * Runs one HTTP call per run() through OkHttp and turns its outcome into callbacks for subclasses.
 * Subclasses supply the endpoint, request type, parameters, headers, keys and timeouts through
 * abstract hooks. run() clears a ConnectionReport, request() builds the okhttp3 request with
 * getRequest() and executes it synchronously, and response() decodes the body by request type
 * before handing it to callOnSuccess or callOnError. These helpers update the success and error
 * counters and suppress the subclass hooks and RequestCallback while the request is cancelled. The
 * OkHttpClient and ConnectionReport are built lazily and reused by later runs of the same
 * instance.
 */
package com.mirovel.android.core.utilities.request;

import com.mirovel.android.core.base.FLog;
import com.mirovel.android.core.utilities.model.ConnectionReport;
import com.mirovel.android.core.utilities.model.NameValue;
import com.mirovel.android.core.utilities.request.model.MobileServerInput;
import com.mirovel.android.core.utilities.request.model.RequestBody;
import com.mirovel.android.core.utilities.request.model.RequestInfo;
import com.mirovel.android.core.utilities.request.model.ResponseInfo;
import com.mirovel.android.core.utilities.request.model.TradeServerInput;
import com.mirovel.android.core.utilities.string.StringUtilities;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Response;

public abstract class RequestBase implements Request {
    /**
     * Injected fields are package-visible so the members injector in this package can assign them;
     * they stay null until injection runs.
     */
    @Inject
    OkHttpClientFactory okHttpClientFactory;
    @Inject
    MobileServerInput mobileServerInput;
    @Inject
    TradeServerInput tradeServerInput;

    @Inject
    RequestCallback requestCallback;

    private boolean isInitialized = false;
    /**
     * Set by cancel() and cleared by activate(); while true, run() skips the call and the call
     * helpers below suppress subclass hooks and RequestCallback.
     */
    private boolean isCancelled = false;
    /**
     * Built on first use by getOkHttpClient() and reused for every later call of this instance.
     */
    private OkHttpClient okHttpClient;

    /**
     * Stays -1 until setId() is called; combined with getTag() into the unique tag that marks this
     * instance's OkHttp calls.
     */
    private int id = -1;

    /**
     * totalRequestCount counts started calls, the sequential counters hold the current streak of
     * successes or errors (each outcome resets the other streak), and the two total counters are
     * never reset.
     */
    private AtomicInteger totalRequestCount = new AtomicInteger(0);
    private AtomicInteger successCountSequential = new AtomicInteger(0);
    private AtomicInteger errorCountSequential = new AtomicInteger(0);
    private AtomicInteger successCountTotal = new AtomicInteger(0);
    private AtomicInteger errorCountTotal = new AtomicInteger(0);

    protected abstract RequestURL getURLEndPoint();

    protected abstract RequestType getRequestType();

    protected abstract String getBodyEncryptionKey();

    protected abstract RequestParameters getParameters();

    protected abstract String getCloudAuth();

    /**
     * Only read when getSSLVerifyType() returns PINNED; otherwise the client factory receives an
     * empty string.
     */
    protected String getServerPublicKey() {
        return null;
    }

    /**
     * Extra headers appended after the built-in ones; null adds nothing, and entries with a null
     * name or value are dropped later.
     */
    protected List<NameValue> getHeaders() {
        return null;
    }

    protected abstract void onError(ResponseInfo responseInfo, String result);

    protected abstract void onSuccess(ResponseInfo responseInfo, String result);

    protected abstract void onStart(RequestInfo requestInfo);

    protected abstract String getApiCode();

    protected abstract String getDeviceId();

    protected abstract String getDeviceInfo();

    protected abstract String getClientVersion();

    protected abstract String getRequestResultMessage(RequestResult requestResult);

    protected abstract long getReadTimeOut();

    protected abstract long getConnectionTimeOut();

    public abstract String getTag();

    protected boolean isRequiredMobileServerParameters() {
        return getRequestType().isRequiredMobileServerParameters();
    }

    protected boolean isResponseXORObfuscated() {
        return getRequestType().isResponseXORObfuscated();
    }

    /**
     * Defaults to VERIFY, so no public key reaches the client factory unless a subclass returns
     * PINNED.
     */
    protected SSLVerifyType getSSLVerifyType() {
        return SSLVerifyType.VERIFY;
    }

    /**
     * Returning false makes run() cancel this request before any call is made.
     */
    public boolean isContinue() {
        return true;
    }

    private void init() {
        if (!isInitialized) {
            isInitialized = true;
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
    public void activate() {
        this.isCancelled = false;
    }

    /**
     * Marks the request cancelled first, so callbacks from a call already in flight are
     * suppressed, then cancels queued or running OkHttp calls carrying this instance's unique tag.
     * getOkHttpClient() may build the client here if none exists yet; any failure is only logged.
     */
    @Override
    public void cancel() {
        this.isCancelled = true;

        try {
            cancelCallWithTag(getOkHttpClient(), getUniqueTag());
        } catch (Exception e) {
            FLog.e(getTag(), "OkHttpClient is null");
        }
    }

    @Override
    public String getUniqueTag() {
        // For example tag Quotes with id 3 gives Quotes-3; getRequest() stamps this on each
        // okhttp3 request so cancelCallWithTag can match it.
        return getTag() + "-" + this.id;
    }

    /**
     * Treats any exception whose message contains cancel, in any letter case, as a cancellation;
     * such failures are not reported as errors.
     */
    private boolean isExceptionCancelled(Exception exception) {
        return exception != null && exception.getMessage() != null
                && exception.getMessage().toLowerCase().contains("cancel");
    }

    /**
     * Start of the current call, used only for the elapsed milliseconds in log lines; callOnError
     * resets it to 0.
     */
    private long startTime;

    @Override
    public void run() {
        FLog.d(getTag(), "Request runs. isCancelled: " + isCancelled);

        // Cleared per run, so the report only describes the latest attempt.
        getConnectionReport().clear();

        init();

        // cancel() here also sets isCancelled, so the check below skips the call.
        if (!isContinue()) {
            cancel();
        }

        if (!isCancelled) {
            startTime = System.currentTimeMillis();

            request();
        }

        // Runs even when the call was skipped or failed, so onComplete always receives this run's
        // report.
        getConnectionReport().setDate(new Date().toString());
        onComplete(getConnectionReport());
    }

    private void request() {
        // Once the counter passes 5000 it is set back to 2: the 5001st call stores 2 and counting
        // resumes from there.
        int count = totalRequestCount.incrementAndGet();
        if (count > 5000) {
            totalRequestCount.set(2);
        }

        callOnStart();

        okhttp3.Request okHttpRequest = null;
        try {
            // Building can fail inside subclass hooks or body encoding; that is reported as
            // FAIL_PARAMETERS without touching the network.
            okHttpRequest = getRequest();
        } catch (Exception exception) {
            FLog.exception(getTag(), exception);

            if (!isExceptionCancelled(exception)) {
                getConnectionReport().setRequestError(exception.toString());
                // callOnError notifies requestCallback with -1 unless cancelled.
                callOnError(RequestResult.FAIL_PARAMETERS, 0, -1, "", "", null, exception);
            }

            return;
        }

        Response execute;
        try {
            // execute() blocks the calling thread until the response arrives or the call fails.
            execute = getOkHttpClient().newCall(okHttpRequest).execute();
        } catch (Exception exception) {
            FLog.exception(getTag(), exception, false);
            closeResponse(null);

            // A cancelled call ends silently, with no error callback and no response error in the
            // report.
            if (isExceptionCancelled(exception)) {
                return;
            }

            // On the first failure of a streak the ping decides between FAIL_CANNOT_REACH_SERVER
            // (ping succeeded, callback code -1) and FAIL_NOT_CONNECTED (-2); later consecutive
            // failures skip the ping and report FAIL_CONNECTION (-3).
            if (errorCountSequential.get() == 0) {
                if (checkConnectionViaPing()) {
                    callOnError(RequestResult.FAIL_CANNOT_REACH_SERVER, 0, -1, "", "", null, exception);
                } else {
                    callOnError(RequestResult.FAIL_NOT_CONNECTED, 0, -2, "", "", null, exception);
                }
            } else {
                callOnError(RequestResult.FAIL_CONNECTION, 0, -3, "", "", null, exception);
            }

            getConnectionReport().setResponseError(exception.toString());

            return;
        }

        // A null response is reported as empty with callback code 204.
        if (execute != null) {
            response(execute);
        } else {
            getConnectionReport().setResponseError("Response Empty");
            callOnError(RequestResult.FAIL_RESPONSE_EMPTY, 0, 204, "", "", null, null);
        }
    }

    private Headers responseHeaders;

    public Headers getResponseHeaders() {
        return responseHeaders;
    }

    private void response(Response response) {
        int responseCode = response.code();

        // Kept so callers can read the last response headers; it is not cleared when a later run
        // fails before any response.
        this.responseHeaders = response.headers();

        String responseHeaderString = response.headers().toString();
        String lastModified = response.headers().get("Last-Modified");

        FLog.d(getTag(), "Response");
        FLog.text(getTag(), responseHeaderString);

        getConnectionReport().setResponseHeaders(responseHeaderString);
        getConnectionReport().setResponseStatusCode(responseCode);

        // 200 and 201 are the only success codes; the body is decoded according to the request
        // type.
        if (responseCode == 200 || responseCode == 201) {
            String nonEncryptedResult = "";
            String debugLines = "";
            Exception exception = null;

            try {
                if (isResponseXORObfuscated()) {
                    byte[] result = response.body().bytes();
                    nonEncryptedResult = mobileServerInput.getData(getTag(), result);
                    getConnectionReport().setResponseBody(nonEncryptedResult);
                } else if (getRequestType() == RequestType.TRADE_SERVER_GET || getRequestType() == RequestType.TRADE_SERVER_POST) {
                    byte[] result = response.body().bytes();
                    // tradeServerInput returns two strings: index 0 is the body and index 1 the
                    // debug lines.
                    String[] items = tradeServerInput.getData(getTag(), result);
                    nonEncryptedResult = items[0];
                    debugLines = items[1];

                    getConnectionReport().setResponseBody(nonEncryptedResult);
                    getConnectionReport().setResponseDebug(debugLines);
                } else {
                    nonEncryptedResult = response.body().string();
                    getConnectionReport().setResponseBody(nonEncryptedResult);
                }
            } catch (Exception e) {
                getConnectionReport().setResponseError(e.toString());
                FLog.exception(getTag(), e);
                exception = e;
            }

            // A decoding failure becomes FAIL_RESPONSE_EXCEPTION with the real status code and the
            // exception attached.
            if (exception != null) {
                getConnectionReport().setSuccess(false);
                callOnError(RequestResult.FAIL_RESPONSE_EXCEPTION, responseCode, "", "", lastModified, exception);
            } else {
                getConnectionReport().setSuccess(true);
                // Debug lines go out before the body, so onDebug precedes onSuccess.
                if (debugLines != null && debugLines.length() > 0) {
                    callOnDebug(debugLines, lastModified);
                }

                // A 2xx reply whose decoded body is null or empty counts as an error, not a
                // success.
                if (nonEncryptedResult != null && nonEncryptedResult.length() > 0) {
                    callOnSuccess(nonEncryptedResult, lastModified);
                } else {
                    getConnectionReport().setSuccess(false);
                    getConnectionReport().setResponseError("Response Empty");
                    callOnError(RequestResult.FAIL_RESPONSE_EMPTY, responseCode, "", "", null);
                }
            }
        } else if (responseCode == 204) {
            getConnectionReport().setSuccess(false);
            getConnectionReport().setResponseError("Response Empty");
            callOnError(RequestResult.FAIL_RESPONSE_EMPTY, responseCode, "", "", null);
        } else if (responseCode == 304) {
            // 304 and 401 go to onError with their own results and the Last-Modified value; the
            // report's success flag is not set for them.
            callOnError(RequestResult.NOT_MODIFIED, responseCode, "", "", lastModified);
        } else if (responseCode == 401) {
            callOnError(RequestResult.NOT_AUTHORIZED, responseCode, "", "", lastModified);
        } else {
            // Any other status is FAIL_SERVER carrying the status message and raw body; if reading
            // the body throws, the error is reported again with the exception and no message or
            // body.
            try {
                getConnectionReport().setSuccess(false);
                getConnectionReport().setResponseError("Response Empty");
                callOnError(
                        RequestResult.FAIL_SERVER,
                        response.code(),
                        response.message(),
                        response.body() != null ? response.body().string() : "",
                        lastModified
                );
            } catch (Exception e) {
                getConnectionReport().setSuccess(false);
                getConnectionReport().setResponseError(e.toString());
                FLog.exception(getTag(), e);
                callOnError(RequestResult.FAIL_SERVER, responseCode, "", "", lastModified, e);
            }
        }

        // Closes the body after every status branch so the connection is released.
        closeResponse(response);
    }

    private void closeResponse(Response response) {
        try {
            if (response != null) {
                response.body().close();
            }
        } catch (Exception e) {
            getConnectionReport().setResponseError(e.toString());
            FLog.exception(getTag(), e);
        }
    }

    /**
     * Runs a single system ping to a public host and treats exit code 0 as connected; failing to
     * start or wait counts as not connected, and the process is destroyed in every case.
     */
    private boolean checkConnectionViaPing() {
        Process process = null;
        try {
            process = Runtime.getRuntime().exec("ping -c 1 google.com");
            return process.waitFor() == 0;
        } catch (Exception e) {
            FLog.exception(e);
            return false;
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
    }

    /**
     * These overloads fill missing arguments with null and use the status code itself as the
     * callback code.
     */
    protected void callOnError(RequestResult requestResult, int statusCode, String responseHeaderMessage, String result) {
        callOnError(requestResult, statusCode, responseHeaderMessage, result, null, null);
    }

    protected void callOnError(RequestResult requestResult, int statusCode, String responseHeaderMessage, String result, String lastModified) {
        callOnError(requestResult, statusCode, responseHeaderMessage, result, lastModified, null);
    }

    /**
     * Parse failures carry status 0 but callback code -5, with the unparsed JSON as the result.
     */
    protected void callOnParseError(String json) {
        callOnError(RequestResult.FAIL_PARSE, 0, -5, "", json, "", null);
    }

    protected void callOnError(RequestResult requestResult, int statusCode, String responseHeaderMessage, String result, String lastModified, Exception exception) {
        callOnError(requestResult, statusCode, statusCode, responseHeaderMessage, result, lastModified, exception);
    }

    /**
     * requestCallback receives callbackCode: the HTTP status or a local code (-1, -2, -3, -5).
     */
    private void callOnError(RequestResult requestResult, int statusCode, int callbackCode, String responseHeaderMessage, String result, String lastModified, Exception exception) {
        String deobfuscatedResult = result;

        // Error bodies of request types that need decoding are decoded as well; if that fails the
        // raw text is logged and passed on.
        if (isResponseXORObfuscated() && StringUtilities.notEmpty(result)) {
            try {
                deobfuscatedResult = mobileServerInput.getData(getTag(), result.getBytes());
            } catch (Exception e) {
                FLog.exception(e);
            }
        }

        // Elapsed milliseconds since run() stored startTime, used only in the log line.
        long now = System.currentTimeMillis() - startTime;

        startTime = 0;

        FLog.d(
                getTag(),
                "RequestError: "
                        + requestResult
                        + " - statusCode: "
                        + statusCode
                        + " - headerMessage: "
                        + responseHeaderMessage
                        + " - "
                        + now
                        + "ms");

        FLog.text(getTag(), deobfuscatedResult);

        // Counters change even when cancelled; only the notifications below are suppressed.
        successCountSequential.set(0);
        errorCountSequential.incrementAndGet();
        errorCountTotal.incrementAndGet();

        if (!isCancelled) {
            if (requestCallback != null) {
                // RequestCallback is told first, then the subclass onError runs.
                requestCallback.onComplete(this.getClass(), callbackCode, getTag());
            }

            ResponseInfo responseInfo = ResponseInfo.create(requestResult, getRequestResultMessage(requestResult), statusCode, responseHeaderMessage, lastModified, this, exception);
            onError(responseInfo, deobfuscatedResult);
        }
    }

    /**
     * Always reports status 200 to RequestCallback and in ResponseInfo, even when the server
     * answered 201; unlike callOnError it leaves startTime unchanged.
     */
    protected void callOnSuccess(String result, String lastModified) {
        long now = System.currentTimeMillis() - startTime;

        FLog.d(getTag(), "Request Success: " + now + "ms");

        FLog.text(getTag(), result);

        successCountSequential.incrementAndGet();
        successCountTotal.incrementAndGet();

        errorCountSequential.set(0);

        if (!isCancelled) {
            if (requestCallback != null) {
                requestCallback.onComplete(this.getClass(), 200, getTag());
            }

            ResponseInfo responseInfo = ResponseInfo.create(RequestResult.SUCCESS, "", 200, "", lastModified, this, null);
            onSuccess(responseInfo, result);
        }
    }

    protected void callOnStart() {
        FLog.d(getTag(), "Request Start");

        if (!isCancelled) {
            onStart(RequestInfo.create(this));
        }
    }

    protected void callOnDebug(String debugLines, String lastModified) {
        FLog.d(getTag(), "Request Debug");

        FLog.text(getTag(), debugLines);

        if (!isCancelled) {
            onDebug(ResponseInfo.create(RequestResult.SUCCESS, "", 200, "", lastModified, this, null), debugLines);
        }
    }

    /**
     * Called once at the end of every run(), cancelled or not, with that run's report.
     */
    protected void onComplete(ConnectionReport connectionReport) {
        // Empty, can be overridden
    }

    protected void onDebug(ResponseInfo responseInfo, String debugLines) {
        // Empty, can be overridden
    }

    /**
     * The https check and public key come from the first build only; later changes to the endpoint
     * or SSL type do not rebuild the cached client.
     */
    protected OkHttpClient getOkHttpClient() throws Exception {
        if (okHttpClient == null) {
            okHttpClient = okHttpClientFactory.getClient(
                    getReadTimeOut(),
                    getConnectionTimeOut(),
                    getURLWithParameters().startsWith("https"),
                    getSSLVerifyType() == SSLVerifyType.PINNED ? getServerPublicKey() : ""
            );
        }

        return okHttpClient;
    }

    private okhttp3.Request getRequest() throws Exception {
        String urlWithParameters = getURLWithParameters();
        RequestBody requestBody = getRequestBody();
        Headers headers = getRequestHeaders();
        RequestMethod requestMethod = getRequestType().getRequestMethod();

        String bodyString = requestBody.toString();
        String encodedBody = requestBody.getEncodedPostBody();
        String encryptedBody = requestBody.getEncryptedPostBody();

        // Only TRADE_SERVER_POST adds a bodychecksum header, and only when the body has a
        // checksum; otherwise the headers stay as built, possibly null.
        if (getRequestType() == RequestType.TRADE_SERVER_POST) {
            Headers.Builder builder = null;

            if (headers != null) {
                builder = headers.newBuilder();
            } else {
                builder = new Headers.Builder();
            }

            if (requestBody.getCheckSum() != null) {
                builder.add("bodychecksum", requestBody.getCheckSum());
                headers = builder.build();
            }
        }

        String headersString = "";

        if (headers != null) {
            headersString = headers.toString();
        }

        // Keep the authorization token out of the log
        String loggedHeadersString = headers != null && headers.get("Authorization") != null
                ? headers.newBuilder().set("Authorization", "***").build().toString()
                : headersString;

        FLog.e(getTag(), "RequestInformation Start >>");
        FLog.i(getTag(), "URL: " + urlWithParameters);
        FLog.i(getTag(), "RequestMethod: " + requestMethod);
        FLog.i(getTag(), "Headers: " + loggedHeadersString);
        FLog.i(getTag(), "Body: " + bodyString);
        FLog.d(getTag(), "Body (Encoded): " + encodedBody);
        FLog.d(getTag(), "Body (Encrypted): " + encryptedBody);
        FLog.e(getTag(), "RequestInformation End <<<");

        // Fill connection report
        ConnectionReport connectionReport = getConnectionReport();
        connectionReport.setUrl(urlWithParameters);
        connectionReport.setRequestMethod(requestMethod);
        // The report keeps the unmasked header string, while the log above shows a masked
        // Authorization value.
        connectionReport.setRequestHeaders(headersString);
        connectionReport.setRequestBody(bodyString);
        connectionReport.setRequestEncodedBody(encodedBody);

        okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
        requestBuilder.url(urlWithParameters);

        if (headers != null) {
            requestBuilder.headers(headers);
        }

        // POST and PUT send the built body; DELETE and GET send none, which is why
        // getURLWithParameters puts their parameters in the query string.
        if (requestMethod == RequestMethod.POST) {
            requestBuilder.post(requestBody.getRequestBody());
        } else if (requestMethod == RequestMethod.PUT) {
            requestBuilder.put(requestBody.getRequestBody());
        } else if (requestMethod == RequestMethod.DELETE) {
            requestBuilder.delete();
        } else if (requestMethod == RequestMethod.GET) {
            requestBuilder.get();
        }

        // The unique tag lets cancelCallWithTag find this call in the dispatcher.
        requestBuilder.tag(getUniqueTag());

        return requestBuilder.build();
    }

    private String getURLWithParameters() throws Exception {
        RequestURL requestURL = getURLEndPoint();
        String url = requestURL == null ? "" : requestURL.toString();

        // Only GET and DELETE carry parameters in the URL; required mobile server parameters
        // follow any subclass parameters, with deviceinfo fixed to ANDROID here.
        if (RequestMethod.GET == getRequestType().getRequestMethod() || RequestMethod.DELETE == getRequestType().getRequestMethod()) {
            RequestParameters requestParameters = getParameters();
            String parameterString = requestParameters != null ? requestParameters.toString() : "";

            if (isRequiredMobileServerParameters()) {
                StringBuilder sb = new StringBuilder(parameterString);

                if (parameterString.length() > 0) {
                    sb.append("&");
                }

                sb.append("apicode").append("=").append(getApiCode()).append("&");
                sb.append("udid").append("=").append(getDeviceId()).append("&");
                sb.append("deviceinfo").append("=").append("ANDROID").append("&");
                sb.append("clientversion").append("=").append(getClientVersion());

                parameterString = sb.toString();
            }

            if (parameterString.length() > 0) {
                // For example an endpoint ending in /list with parameters x=1 becomes /list?x=1,
                // while one already ending in ? just gets x=1 appended.
                url += (url.charAt(url.length() - 1) != '?' ? "?" : "") + parameterString;
            }
        }

        return url;
    }

    private Headers getRequestHeaders() throws Exception {
        List<NameValue> headers = new ArrayList<>();

        // apicode, Accept and Client-Version are added together only when the request type asks
        // for the api code header.
        if (getRequestType().isRequiredApiCodeHeader()) {
            headers.add(NameValue.c("apicode", getApiCode()));
            headers.add(NameValue.c("Accept", "application/json"));
            headers.add(NameValue.c("Client-Version", getClientVersion()));
        }

        if (getRequestType().isRequiredAuthHeader()) {
            headers.add(NameValue.c("Authorization", getCloudAuth()));
        }

        if (getHeaders() != null) {
            headers.addAll(getHeaders());
        }

        stripNullHeaders(headers);

        // Flattened as alternating names and values for Headers.of: two headers give a four-slot
        // array name0, value0, name1, value1.
        String[] headersArray = new String[headers.size() * 2];

        for (int i = 0, j = 0; i < headers.size(); i++, j += 2) {
            headersArray[j] = headers.get(i).getName();
            headersArray[j + 1] = headers.get(i).getValue();
        }

        // No headers at all yields null rather than an empty Headers; callers check for null
        // before using it.
        if (headers.size() > 0) {
            return Headers.of(headersArray);
        } else {
            return null;
        }
    }

    /**
     * Removes entries with a null name or value in place, so Headers.of never receives null.
     */
    private void stripNullHeaders(List<NameValue> headers) {
        Iterator<NameValue> i = headers.iterator();
        while (i.hasNext()) {
            NameValue next = i.next();
            if (next.getName() == null || next.getValue() == null) {
                i.remove();
            }
        }
    }

    private RequestBody getRequestBody() throws Exception {
        RequestParameters requestParameters = getParameters();
        String bodyString = requestParameters != null ? requestParameters.toString() : "";

        // POST bodies get the mobile server parameters appended, using getDeviceInfo() unlike the
        // query string; a=1 becomes a=1&apicode=…&udid=…&deviceinfo=…&clientversion=….
        if (getRequestType().getRequestMethod() == RequestMethod.POST && isRequiredMobileServerParameters()) {
            if (bodyString.length() > 0) {
                bodyString += "&";
            }

            bodyString += "apicode=" + getApiCode() +
                    "&udid=" + getDeviceId() +
                    "&deviceinfo=" + getDeviceInfo() +
                    "&clientversion=" + getClientVersion();
        }

        // The media type follows the parameters type (FORM, JSON, XML, else plain text, also plain
        // text when there are no parameters), and only TRADE_SERVER_POST passes the body
        // encryption key.
        return RequestBody.create(
                requestParameters != null ? (
                        requestParameters.getRequestParametersType() == RequestParametersType.FORM ? MediaType.parse("application/x-www-form-urlencoded; charset=utf-8") :
                                (requestParameters.getRequestParametersType() == RequestParametersType.JSON ? MediaType.parse("application/json; charset=utf-8") :
                                        (requestParameters.getRequestParametersType() == RequestParametersType.XML ? MediaType.parse("text/xml; charset=utf-8") : MediaType.parse("text/plain; charset=utf-8"))))
                        : MediaType.parse("text/plain; charset=utf-8"),
                getRequestType() == RequestType.TRADE_SERVER_POST ? getBodyEncryptionKey() : "",
                bodyString
        );
    }

    public int getTotalRequestCount() {
        return this.totalRequestCount.get();
    }

    public int getSuccessCountSequential() {
        return this.successCountSequential.get();
    }

    public int getErrorCountSequential() {
        return this.errorCountSequential.get();
    }

    public int getSuccessCountTotal() {
        return this.successCountTotal.get();
    }

    public int getErrorCountTotal() {
        return this.errorCountTotal.get();
    }

    /**
     * Created on first access and reused across runs; run() clears it at the start of each.
     */
    private ConnectionReport connectionReport;

    private ConnectionReport getConnectionReport() {
        if (connectionReport == null) {
            connectionReport = new ConnectionReport();
        }

        return connectionReport;
    }

    /**
     * Cancels every queued and running call on this client whose request tag equals the given tag;
     * calls of other requests are left alone.
     */
    private static void cancelCallWithTag(OkHttpClient client, String tag) {
        for (Call call : client.dispatcher().queuedCalls()) {
            if (call.request().tag().equals(tag)) {
                call.cancel();
            }
        }

        for (Call call : client.dispatcher().runningCalls()) {
            if (call.request().tag().equals(tag)) {
                call.cancel();
            }
        }
    }
}
