/*
 * Sends price, news and signal alarm add requests, alarm list requests and alarm delete requests
 * through a shared RequestManager, and relays their results to listener callbacks that the caller
 * sets. Each request object is paired once, in the constructor, with an inner callback that turns
 * request events into calls on the matching listener through uiCall. A combined request, made by
 * requestMultiple, fills one shared FirebaseBothAlarmAddResponse from up to three separate add
 * requests and tells the listener only when that response reports itself complete. Input is
 * checked before anything is sent, and validation failures go to the add or delete listener
 * instead of the network. The add listener must be set before any add call that can fail
 * validation, the list listener before requestList, and the delete listener before requestDelete
 * with a null item; otherwise an IllegalStateException is thrown.
 */
package com.mirovel.android.core.modulesportal.alarm.fcm;

import com.mirovel.android.core.MirovelCore;
import com.mirovel.android.core.MirovelCoreModule;
import com.mirovel.android.core.base.BaseHelper;
import com.mirovel.android.core.configuration.AppInfo;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.modulesportal.alarm.fcm.add.FCMAlarmAddRequest;
import com.mirovel.android.core.modulesportal.alarm.fcm.add.FCMAlarmAddRequestCallback;
import com.mirovel.android.core.modulesportal.alarm.fcm.add.FirebaseAlarmAddCallback;
import com.mirovel.android.core.modulesportal.alarm.fcm.delete.FCMAlarmDeleteCallback;
import com.mirovel.android.core.modulesportal.alarm.fcm.delete.FCMAlarmDeleteRequest;
import com.mirovel.android.core.modulesportal.alarm.fcm.delete.FCMAlarmDeleteRequestCallback;
import com.mirovel.android.core.modulesportal.alarm.fcm.list.FCMAlarmListCallback;
import com.mirovel.android.core.modulesportal.alarm.fcm.list.FCMAlarmListRequest;
import com.mirovel.android.core.modulesportal.alarm.fcm.list.FCMAlarmListRequestCallback;
import com.mirovel.android.core.modulesportal.alarm.fcm.model.FCMAlarmItem;
import com.mirovel.android.core.modulesportal.alarm.fcm.model.FCMAlarmType;
import com.mirovel.android.core.modulesportal.alarm.fcm.model.FCMConditionType;
import com.mirovel.android.core.modulesportal.alarm.fcm.model.FCMFieldType;
import com.mirovel.android.core.modulesportal.alarm.fcm.model.FirebaseAlarmAddResponse;
import com.mirovel.android.core.modulesportal.alarm.fcm.model.FirebaseBothAlarmAddResponse;
import com.mirovel.android.core.modulesportal.alarm.model.AlarmValidationError;
import com.mirovel.android.core.utilities.number.FNumber;
import com.mirovel.android.core.utilities.request.RequestManager;
import com.mirovel.android.core.utilities.request.model.RequestInfo;
import com.mirovel.android.core.utilities.request.model.ResponseInfo;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Singleton;

import dagger.Component;

public class FirebaseAlarmHelper extends BaseHelper {

    /**
     * Dagger component that builds the helper from FCMAlarmHelperModule and MirovelCoreModule;
     * create() is the entry point that uses it.
     */
    @Singleton
    @Component(
            modules = {
                    FCMAlarmHelperModule.class,
                    MirovelCoreModule.class
            }
    )
    public interface FirebaseAlarmHelperComponent {
        FirebaseAlarmHelper get();
    }

    /**
     * Runs every request object below; the same manager is shared by the add, list and delete
     * flows.
     */
    protected RequestManager requestManager;

    /**
     * Each add request kind has a single-alarm instance and a ForBoth instance, so single and
     * combined adds report to different callbacks and a combined batch can be cancelled without
     * touching a single add.
     */
    protected FCMAlarmAddRequest fcmAlarmAddRequest;
    protected FCMAlarmAddRequest fcmAlarmAddRequestForBoth;
    protected FCMAlarmAddRequest fcmSignalAlarmAddRequest;
    protected FCMAlarmAddRequest fcmSignalAlarmAddRequestForBoth;
    protected FCMAlarmAddRequest fcmNewsAlarmAddRequest;
    protected FCMAlarmAddRequest fcmNewsAlarmAddRequestForBoth;
    protected FCMAlarmListRequest fcmAlarmListRequest;
    protected FCMAlarmDeleteRequest fcmAlarmDeleteRequest;

    protected FirebaseAlarmAddCallback fcmAlarmAddCallback;
    protected FCMAlarmListCallback fcmAlarmListCallback;
    protected FCMAlarmDeleteCallback fcmAlarmDeleteCallback;
    /**
     * Collects the results of the current combined add. It is replaced on each combined
     * requestMultiple call and read by all three ForBoth callbacks.
     */
    private FirebaseBothAlarmAddResponse response;

    /**
     * Relays a single price add to the add listener, turning a null or empty error message into a
     * fixed default text.
     */
    protected FCMAlarmAddRequestCallback fcmAlarmAddRequestCallback = new FCMAlarmAddRequestCallback() {

        @Override
        public void onStart(RequestInfo requestInfo) {
            uiCall(() -> FirebaseAlarmHelper.this.fcmAlarmAddCallback.onStart(requestInfo));
        }

        @Override
        public void onSuccess(ResponseInfo responseInfo, FCMAlarmItem fcmAlarmItem) {
            uiCall(() -> FirebaseAlarmHelper.this.fcmAlarmAddCallback.onPriceSuccess(responseInfo, fcmAlarmItem, "Fiyat alarmı eklendi."));
        }

        @Override
        public void onError(ResponseInfo responseInfo, FCMAlarmItem fcmAlarmItem, String message) {
            uiCall(() -> FirebaseAlarmHelper.this.fcmAlarmAddCallback.onPriceError(responseInfo, message == null || message.isEmpty() ? "Fiyat alarmı kurulurken bir hata oluştu." : message));
        }
    };

    /**
     * For the price part of a combined add: start events go straight to the listener, and each
     * result is stored in the shared response instead of being reported on its own.
     */
    protected FCMAlarmAddRequestCallback fcmAlarmAddRequestCallbackForBoth = new FCMAlarmAddRequestCallback() {

        @Override
        public void onStart(RequestInfo requestInfo) {
            uiCall(() -> FirebaseAlarmHelper.this.fcmAlarmAddCallback.onStart(requestInfo));
        }

        @Override
        public void onSuccess(ResponseInfo responseInfo, FCMAlarmItem fcmAlarmItem) {
            response.setPriceAddResponse(new FirebaseAlarmAddResponse(true, responseInfo, "Fiyat alarmı eklendi."));

            onBothComplete();
        }

        @Override
        public void onError(ResponseInfo responseInfo, FCMAlarmItem fcmAlarmItem, String message) {
            response.setPriceAddResponse(new FirebaseAlarmAddResponse(false, responseInfo, message == null || message.isEmpty() ? "Fiyat alarmı kurulurken bir hata oluştu." : message));

            onBothComplete();
        }
    };

    /**
     * Relays a single news add; the added item is not passed on, only the response info and a
     * fixed success text.
     */
    protected FCMAlarmAddRequestCallback fcmNewsAlarmAddRequestCallback = new FCMAlarmAddRequestCallback() {

        @Override
        public void onStart(RequestInfo requestInfo) {
            uiCall(() -> FirebaseAlarmHelper.this.fcmAlarmAddCallback.onStart(requestInfo));
        }

        @Override
        public void onSuccess(ResponseInfo responseInfo, FCMAlarmItem fcmAlarmItem) {
            uiCall(() -> FirebaseAlarmHelper.this.fcmAlarmAddCallback.onNewsSuccess(responseInfo, "Haber alarmı eklendi."));

        }

        @Override
        public void onError(ResponseInfo responseInfo, FCMAlarmItem fcmAlarmItem, String message) {
            uiCall(() -> FirebaseAlarmHelper.this.fcmAlarmAddCallback.onNewsError(responseInfo, message == null || message.isEmpty() ? "Haber alarmı kurulurken bir hata oluştu." : message));

        }
    };
    /**
     * News part of a combined add; it records its outcome in the shared response and then checks
     * whether the batch is finished.
     */
    protected FCMAlarmAddRequestCallback fcmNewsAlarmAddRequestCallbackForBoth = new FCMAlarmAddRequestCallback() {

        @Override
        public void onStart(RequestInfo requestInfo) {
            uiCall(() -> FirebaseAlarmHelper.this.fcmAlarmAddCallback.onStart(requestInfo));
        }

        @Override
        public void onSuccess(ResponseInfo responseInfo, FCMAlarmItem fcmAlarmItem) {
            response.setNewsAddResponse(new FirebaseAlarmAddResponse(true, responseInfo, "Haber alarmı eklendi."));

            onBothComplete();
        }

        @Override
        public void onError(ResponseInfo responseInfo, FCMAlarmItem fcmAlarmItem, String message) {
            response.setNewsAddResponse(new FirebaseAlarmAddResponse(false, responseInfo, message == null || message.isEmpty() ? "Haber alarmı kurulurken bir hata oluştu." : message));

            onBothComplete();
        }
    };

    /**
     * Relays a single signal add, with the same default-message fallback as the price and news
     * callbacks.
     */
    protected FCMAlarmAddRequestCallback fcmSignalAlarmAddRequestCallback = new FCMAlarmAddRequestCallback() {

        @Override
        public void onStart(RequestInfo requestInfo) {
            uiCall(() -> FirebaseAlarmHelper.this.fcmAlarmAddCallback.onStart(requestInfo));
        }

        @Override
        public void onSuccess(ResponseInfo responseInfo, FCMAlarmItem fcmAlarmItem) {
            uiCall(() -> FirebaseAlarmHelper.this.fcmAlarmAddCallback.onSignalSuccess(responseInfo, "Sinyal alarmı eklendi."));

        }

        @Override
        public void onError(ResponseInfo responseInfo, FCMAlarmItem fcmAlarmItem, String message) {
            uiCall(() -> FirebaseAlarmHelper.this.fcmAlarmAddCallback.onSignalError(responseInfo, message == null || message.isEmpty() ? "Sinyal alarmı kurulurken bir hata oluştu." : message));

        }
    };

    /**
     * Signal part of a combined add; it records its outcome in the shared response and then checks
     * whether the batch is finished.
     */
    protected FCMAlarmAddRequestCallback fcmSignalAlarmAddRequestCallbackForBoth = new FCMAlarmAddRequestCallback() {

        // Every request in a combined add forwards its own onStart, so the listener can get up to
        // three onStart calls for one requestMultiple.
        @Override
        public void onStart(RequestInfo requestInfo) {
            uiCall(() -> FirebaseAlarmHelper.this.fcmAlarmAddCallback.onStart(requestInfo));
        }

        @Override
        public void onSuccess(ResponseInfo responseInfo, FCMAlarmItem fcmAlarmItem) {
            response.setSignalAddResponse(new FirebaseAlarmAddResponse(true, responseInfo, "Sinyal alarmı eklendi."));

            onBothComplete();
        }

        @Override
        public void onError(ResponseInfo responseInfo, FCMAlarmItem fcmAlarmItem, String message) {
            response.setSignalAddResponse(new FirebaseAlarmAddResponse(false, responseInfo, message == null || message.isEmpty() ? "Sinyal alarmı kurulurken bir hata oluştu." : message));

            onBothComplete();
        }
    };

    /**
     * Called after each part of a combined add finishes. The listener is notified only once the
     * response reports all included parts answered, so with price and news included the first
     * result to arrive is stored silently and the second triggers onAddBothComplete.
     */
    protected void onBothComplete() {
        if (response.isComplete())
            uiCall(() -> FirebaseAlarmHelper.this.fcmAlarmAddCallback.onAddBothComplete(response));
    }

    /**
     * Forwards list start and error events directly; success goes through onListComplete so that a
     * subclass can change it.
     */
    protected FCMAlarmListRequestCallback fcmAlarmListRequestCallback = new FCMAlarmListRequestCallback() {

        @Override
        public void onStart(RequestInfo requestInfo) {
            uiCall(() -> FirebaseAlarmHelper.this.fcmAlarmListCallback.onStart(requestInfo));
        }

        @Override
        public void onSuccess(ResponseInfo responseInfo, List<FCMAlarmItem> fcmAlarmItems) {
            onListComplete(responseInfo, fcmAlarmItems);
        }

        @Override
        public void onError(ResponseInfo responseInfo, String message) {
            uiCall(() -> FirebaseAlarmHelper.this.fcmAlarmListCallback.onError(responseInfo, message));
        }
    };

    /**
     * Forwards delete start and error events directly; success goes through onDeleteSuccess, and
     * the string given on success is not used.
     */
    protected FCMAlarmDeleteRequestCallback fcmAlarmDeleteRequestCallback = new FCMAlarmDeleteRequestCallback() {

        @Override
        public void onStart(RequestInfo requestInfo) {
            uiCall(() -> FirebaseAlarmHelper.this.fcmAlarmDeleteCallback.onStart(requestInfo));
        }

        @Override
        public void onSuccess(ResponseInfo responseInfo, FCMAlarmItem fcmAlarmItem, String s) {
            onDeleteSuccess(responseInfo);
        }

        @Override
        public void onError(ResponseInfo responseInfo, FCMAlarmItem fcmAlarmItem, String message) {
            uiCall(() -> FirebaseAlarmHelper.this.fcmAlarmDeleteCallback.onError(responseInfo, message));
        }
    };

    /**
     * Stores each request and attaches its callback. The callback fields are initialised before
     * this body runs, so the objects passed to the setters are never null here.
     */
    protected FirebaseAlarmHelper(
            RequestManager requestManager,
            AppInfo appInfo,
            FCMAlarmAddRequest fcmAlarmAddRequest,
            FCMAlarmAddRequest fcmNewsAlarmAddRequest,
            FCMAlarmAddRequest fcmSignalAlarmAddRequest,
            FCMAlarmAddRequest fcmAlarmAddRequestForBoth,
            FCMAlarmAddRequest fcmNewsAlarmAddRequestForBoth,
            FCMAlarmAddRequest fcmSignalAlarmAddRequestForBoth,
            FCMAlarmListRequest fcmAlarmListRequest,
            FCMAlarmDeleteRequest fcmAlarmDeleteRequest

    ) {
        this.requestManager = requestManager;

        this.fcmAlarmAddRequest = fcmAlarmAddRequest;
        this.fcmAlarmAddRequest.setFcmAlarmAddRequestCallback(fcmAlarmAddRequestCallback);

        this.fcmAlarmAddRequestForBoth = fcmAlarmAddRequestForBoth;
        this.fcmAlarmAddRequestForBoth.setFcmAlarmAddRequestCallback(fcmAlarmAddRequestCallbackForBoth);

        this.fcmSignalAlarmAddRequest = fcmSignalAlarmAddRequest;
        this.fcmSignalAlarmAddRequest.setFcmAlarmAddRequestCallback(fcmSignalAlarmAddRequestCallback);

        this.fcmSignalAlarmAddRequestForBoth = fcmSignalAlarmAddRequestForBoth;
        this.fcmSignalAlarmAddRequestForBoth.setFcmAlarmAddRequestCallback(fcmSignalAlarmAddRequestCallbackForBoth);

        this.fcmNewsAlarmAddRequest = fcmNewsAlarmAddRequest;
        this.fcmNewsAlarmAddRequest.setFcmAlarmAddRequestCallback(fcmNewsAlarmAddRequestCallback);

        this.fcmNewsAlarmAddRequestForBoth = fcmNewsAlarmAddRequestForBoth;
        this.fcmNewsAlarmAddRequestForBoth.setFcmAlarmAddRequestCallback(fcmNewsAlarmAddRequestCallbackForBoth);

        this.fcmAlarmListRequest = fcmAlarmListRequest;
        this.fcmAlarmListRequest.setFcmAlarmListRequestCallback(fcmAlarmListRequestCallback);

        this.fcmAlarmDeleteRequest = fcmAlarmDeleteRequest;
        this.fcmAlarmDeleteRequest.setFcmAlarmDeleteRequestCallback(fcmAlarmDeleteRequestCallback);
    }

    /**
     * Builds a Dagger component with the core module from MirovelCore and a new
     * FCMAlarmHelperModule, and returns the helper it provides.
     */
    public static FirebaseAlarmHelper create() {
        return DaggerFirebaseAlarmHelper_FirebaseAlarmHelperComponent
                .builder()
                .mirovelCoreModule(MirovelCore.module())
                .fCMAlarmHelperModule(new FCMAlarmHelperModule())
                .build()
                .get();
    }

    /**
     * Fills the given request with a new alarm item and runs it. A signal alarm always gets NONE
     * for condition and field and an empty value, whatever is passed in. Price and news alarms
     * carry the value as the text of its double, so 12.5 becomes "12.5" and the 0.0 used for news
     * becomes "0.0".
     */
    private void requestAddAlarm(Symbol symbol, FCMConditionType conditionType, FCMFieldType fieldType, boolean isNews, boolean isSignal, FNumber value, FCMAlarmAddRequest request) {

        double doubleValue = value.toDouble();

        if (isSignal) {
            request.setFcmAlarmItem(FCMAlarmItem.create(symbol, FCMConditionType.NONE, FCMFieldType.NONE, FCMAlarmType.SIGNAL, ""));
        } else
            request.setFcmAlarmItem(FCMAlarmItem.create(symbol, conditionType, fieldType, isNews ? FCMAlarmType.NEWS : FCMAlarmType.PRICE, String.valueOf(doubleValue)));
        requestManager.executeSingleRequest(request);
    }

    /**
     * Price alarm with a caller-chosen field; nothing is sent if validation fails.
     */
    public void requestAddAlarm(Symbol symbol, FCMConditionType conditionType, FCMFieldType fieldType, String value) {
        FNumber number = FNumber.create(value);

        if (checkAndValidateAlarm(symbol, conditionType, false, number))
            requestAddAlarm(symbol, conditionType, fieldType, false, false, number, fcmAlarmAddRequest);
    }

    /**
     * Price alarm on the LAST field, otherwise the same as the overload above.
     */
    public void requestAddAlarm(Symbol symbol, FCMConditionType conditionType, String value) {
        FNumber number = FNumber.create(value);

        if (checkAndValidateAlarm(symbol, conditionType, false, number))
            requestAddAlarm(symbol, conditionType, FCMFieldType.LAST, false, false, number, fcmAlarmAddRequest);
    }

    /**
     * News alarm: validation runs in news mode, so only the symbol is checked and the zero value
     * is not judged.
     */
    public void requestAddNewsAlarm(Symbol symbol) {
        FNumber number = FNumber.create(0.0);

        if (checkAndValidateAlarm(symbol, FCMConditionType.NONE, true, number))
            requestAddAlarm(symbol, FCMConditionType.NONE, FCMFieldType.NONE, true, false, FNumber.create(0.0), fcmNewsAlarmAddRequest);
    }

    /**
     * Signal alarm: it is validated in news mode as well, so only the symbol matters.
     */
    public void requestSignalAlarm(Symbol symbol) {
        FNumber number = FNumber.create(0.0);

        if (checkAndValidateAlarm(symbol, FCMConditionType.NONE, true, number))
            requestAddAlarm(symbol, FCMConditionType.NONE, FCMFieldType.NONE, false, true, FNumber.create(0.0), fcmSignalAlarmAddRequest);
    }

    /**
     * Sends an add for each alarm kind whose flag is set. When exactly one flag is set, the
     * matching single-alarm method is used and the listener gets per-kind success or error calls.
     * Any other mix, including all three flags false, goes through the combined path, which
     * reports once through onAddBothComplete. Example: price and signal both true with news false
     * skips all three early returns and sends two ForBoth requests.
     */
    public void requestMultiple(Symbol symbol, FCMConditionType conditionType, FCMFieldType fieldType, boolean isPrice, boolean isNews, boolean isSignal, String value) {
        if (isPrice)
            if (!isNews && !isSignal) {
                requestAddAlarm(symbol, conditionType, fieldType, value);
                return;
            }
        if (isNews)
            if (!isPrice && !isSignal) {
                requestAddNewsAlarm(symbol);
                return;
            }
        if (isSignal)
            if (!isPrice && !isNews) {
                requestSignalAlarm(symbol);
                return;
            }

        // Cancels any earlier combined requests before the shared response is replaced, so that
        // their late results are not stored into the new batch.
        requestManager.cancelRequest(fcmAlarmAddRequestForBoth);
        requestManager.cancelRequest(fcmNewsAlarmAddRequestForBoth);
        requestManager.cancelRequest(fcmSignalAlarmAddRequestForBoth);

        response = new FirebaseBothAlarmAddResponse();
        // The included flags tell the response which parts must answer before it counts as
        // complete.
        response.setPriceIncluded(isPrice);
        response.setNewsIncluded(isNews);
        response.setSignalIncluded(isSignal);

        FNumber number = FNumber.create(value);
        boolean check;

        // Without a price alarm there is no value or operator to validate
        if (!isPrice && isNews && isSignal)
            check = checkAndValidateAlarm(symbol, conditionType, true, number);
        else
            check = checkAndValidateAlarmForBoth(symbol, conditionType, number);

        // On success every included part is sent at once; their results can come back in any
        // order, and the response gathers them.
        if (check) {

            // The price part of a combined request uses the given fieldType, as a price-only
            // request does.
            if (isPrice)
                requestAddAlarm(symbol, conditionType, fieldType, false, false, FNumber.create(value), fcmAlarmAddRequestForBoth);
            if (isNews)
                requestAddAlarm(symbol, FCMConditionType.NONE, FCMFieldType.NONE, true, false, FNumber.create(0.0), fcmNewsAlarmAddRequestForBoth);
            if (isSignal)
                requestAddAlarm(symbol, FCMConditionType.NONE, FCMFieldType.NONE, false, true, FNumber.create(0.0), fcmSignalAlarmAddRequestForBoth);

        }

    }

    /**
     * Runs validateAlarm and, if it finds any error, passes the whole list to the add listener and
     * returns false. The listener is checked first, so a missing listener throws before anything
     * is posted.
     */
    private boolean checkAndValidateAlarm(Symbol symbol, FCMConditionType conditionType, boolean isNews, FNumber value) {
        List<AlarmValidationError> errors = validateAlarm(symbol, conditionType, isNews, value);

        if (errors.size() > 0) {
            checkAlarmAddCallback();
            uiCall(() -> fcmAlarmAddCallback.onAlarmAddValidationError(errors));
            return false;
        }

        return true;
    }

    /**
     * Combines the price rules with the news rules for one value. A missing symbol is therefore
     * reported twice, once by each validateAlarm call.
     */
    private boolean checkAndValidateAlarmForBoth(Symbol symbol, FCMConditionType conditionType, FNumber value) {
        List<AlarmValidationError> errors = validateAlarm(symbol, conditionType, false, value);
        errors.addAll(validateAlarm(symbol, FCMConditionType.NONE, true, value));

        if (errors.size() > 0) {
            checkAlarmAddCallback();
            uiCall(() -> fcmAlarmAddCallback.onAlarmAddValidationError(errors));
            return false;
        }

        return true;
    }

    /**
     * Collects every failed rule, not just the first. The symbol is always checked; in news mode
     * nothing else is. In price mode the value must be numeric and above zero and an operator must
     * be chosen. Example: value "0" with condition NONE gives VALUE_NOT_SET and OPERATOR_NOT_SET.
     */
    private List<AlarmValidationError> validateAlarm(Symbol symbol, FCMConditionType conditionType, boolean isNews, FNumber value) {
        List<AlarmValidationError> errors = new ArrayList<>();

        double doubleValue = value.toDouble();

        if (!checkSymbol(symbol))
            errors.add(AlarmValidationError.SYMBOL_NOT_SET);

        if (!isNews) {
            if (!value.isNumeric())
                errors.add(AlarmValidationError.VALUE_NOT_NUMBER);

            // Zero and negative values both count as not set; this test is separate from the
            // numeric test, so both errors can appear together.
            if (doubleValue <= 0)
                errors.add(AlarmValidationError.VALUE_NOT_SET);

            if (conditionType == null || conditionType == FCMConditionType.NONE)
                errors.add(AlarmValidationError.OPERATOR_NOT_SET);
        }
        return errors;
    }

    /**
     * Needs the list listener; without it this throws before the request runs.
     */
    public void requestList() {
        checkAlarmListCallback();

        requestManager.executeSingleRequest(fcmAlarmListRequest);
    }

    /**
     * A null item is rejected through the delete listener, which must then be set. Otherwise the
     * item is placed on the shared delete request and sent.
     */
    public void requestDelete(FCMAlarmItem fcmAlarmItem) {
        if (fcmAlarmItem == null) {
            checkAlarmDeleteCallback();
            uiCall(() -> fcmAlarmDeleteCallback.onAlarmDeleteValidationError());
        } else {
            fcmAlarmDeleteRequest.setFcmAlarmItem(fcmAlarmItem);
            requestManager.executeSingleRequest(fcmAlarmDeleteRequest);
        }
    }

    /**
     * Receives every add event: starts, per-kind results, combined results and validation errors.
     */
    public void setFcmAlarmAddCallback(FirebaseAlarmAddCallback fcmAlarmAddCallback) {
        this.fcmAlarmAddCallback = fcmAlarmAddCallback;
    }

    public void setFcmAlarmListCallback(FCMAlarmListCallback fcmAlarmListCallback) {
        this.fcmAlarmListCallback = fcmAlarmListCallback;
    }

    public void setFcmAlarmDeleteCallback(FCMAlarmDeleteCallback fcmAlarmDeleteCallback) {
        this.fcmAlarmDeleteCallback = fcmAlarmDeleteCallback;
    }

    /**
     * A symbol passes only when both its code and its mobile code are non-null and non-empty; for
     * example, a code of "ABC" with an empty mobile code fails.
     */
    private boolean checkSymbol(Symbol symbol) {
        if (symbol != null)
            if (symbol.getCode() != null)
                if (symbol.getMobileCode() != null)
                    if (symbol.getCode().length() != 0)
                        if (symbol.getMobileCode().length() != 0)
                            return true;

        return false;
    }

    /**
     * Throws IllegalStateException when no add listener has been set.
     */
    private void checkAlarmAddCallback() {
        if (fcmAlarmAddCallback == null)
            throw new IllegalStateException("FCMAlarmAddCallback can not be null.");
    }

    private void checkAlarmListCallback() {
        if (fcmAlarmListCallback == null)
            throw new IllegalStateException("FCMAlarmListCallback can not be null.");
    }

    private void checkAlarmDeleteCallback() {
        if (fcmAlarmDeleteCallback == null)
            throw new IllegalStateException("FCMAlarmDeleteCallback can not be null.");
    }

    /**
     * Protected hook for delete success; an override can act on the response before or instead of
     * notifying the listener.
     */
    protected void onDeleteSuccess(ResponseInfo responseInfo) {
        uiCall(() -> FirebaseAlarmHelper.this.fcmAlarmDeleteCallback.onSuccess(responseInfo));
    }

    /**
     * Protected hook for list success; the list from the request is passed on as it is.
     */
    protected void onListComplete(ResponseInfo responseInfo, List<FCMAlarmItem> fcmAlarmItems) {
        uiCall(() -> FirebaseAlarmHelper.this.fcmAlarmListCallback.onSuccess(responseInfo, fcmAlarmItems));
    }
}
