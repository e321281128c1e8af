package com.mirovel.android.core.utilities.thread;

/**
 * Use to create a call in the background thread with a return value.
 *
 * @param <T> Type of result object model
 */
public class SingleBackgroundTask<T> implements Runnable {
    private Callback<T> callback;
    private Callback<T> callbackUi;

    private ResultGet<T> resultGet;

    private CallbackPoster callbackPoster;

    /**
     * Protected constuctor. Use {@link SingleBackgroundTask#createBuilder(ResultGet, CallbackPoster)} method instead.
     *
     * @param callback Will call when get result object in background thread.
     * @param callbackUi Will call when get result object in ui thread.
     * @param resultGet ResultGet method will be call to get result object
     * @param callbackPoster Callback poster to change thread to UI.
     */
    protected SingleBackgroundTask(Callback<T> callback, Callback<T> callbackUi, ResultGet<T> resultGet, CallbackPoster callbackPoster) {
        this.callback = callback;
        this.callbackUi = callbackUi;

        this.resultGet = resultGet;

        this.callbackPoster = callbackPoster;
    }

    /**
     * Creates a builder whose task will run {@link SingleBackgroundTask#run()} on the background thread pool.
     *
     * @param resultGet Result method of calling method
     * @param callbackPoster CallbackPoster object to post UI calls
     * @param <V> Result Model class type
     * @return Builder object to set :{@link Callback} and start the task.
     */
    public static <V> Builder<V> createBuilder(ResultGet<V> resultGet, CallbackPoster callbackPoster) {
        return new Builder<V>(resultGet, callbackPoster);
    }

    @Override
    public void run() {
        // With no resultGet the task does nothing and no callback fires.
        if (resultGet != null) {
            // call get result method implementation
            final T result = resultGet.get();

            // The background callback wins. callbackUi is used only when callback is null, and
            // Builder.onComplete always passes null for callbackUi, so tasks built through it
            // deliver the result on the pool thread.
            if (callback != null) {
                callback.onComplete(result);
            } else if (callbackUi != null) {
                // The result is captured as final so the posted runnable can read it later. With a
                // null callbackPoster, uiCall posts to the main-thread Handler.
                ThreadUtils.uiCall(callbackPoster, new Runnable() {
                    @Override
                    public void run() {
                        // call callback on ui thread with result
                        callbackUi.onComplete(result);
                    }
                });
            }
        }
    }

    /**
     * Use to create a background with a return value.
     *
     * @param <T> Model class
     */
    public static class Builder<T> {
        private ResultGet<T> resultGet;
        private CallbackPoster callbackPoster;

        /**
         * Protected constuctor
         */
        protected Builder(ResultGet<T> resultGet, CallbackPoster callbackPoster) {
            this.resultGet = resultGet;
            this.callbackPoster = callbackPoster;
        }

        /**
         * It will execute the method which in the other thread.
         *
         * @param callback This callback will call when the thread is complete.
         */
        public void onComplete(Callback<T> callback) {
            // Every call starts a new task, so calling onComplete twice runs resultGet twice.
            ThreadUtils.backgroundCall(new SingleBackgroundTask<T>(callback, null, resultGet, callbackPoster));
        }
    }

    /**
     * A single-method interface, that allows producing a result.
     *
     * @param <T> Model class type
     */
    public interface ResultGet<T> {
        T get();
    }

    /**
     * Callback interface to produce resultable call.
     *
     * @param <T> Result object model type
     */
    public interface Callback<T> {
        void onComplete(T result);
    }
}
