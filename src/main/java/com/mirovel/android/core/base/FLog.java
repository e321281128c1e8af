package com.mirovel.android.core.base;

/**
 * Logging facade. Delegates to an AndroidLogger (android.util.Log) by default.
 */
public class FLog {


    /**
     * Shared by all callers. The default AndroidLogger stays silent until setProperties turns
     * debug on.
     */
    private static Logger logger = new AndroidLogger();

    /**
     * Use this method to set another Logger.
     */
    public static void setLogger(Logger logger) {
        // Properties set earlier stay with the old logger, so call setProperties after this.
        // Passing null makes every later call throw NullPointerException.
        FLog.logger = logger;
    }

    /**
     * Set logger properties. Set debug flag and tag name.
     */
    public static void setProperties(boolean isDebugBuild, String defaultTag) {
        logger.setProperties(isDebugBuild, defaultTag);
    }

    /**
     * Use this function for temporary logging.
     */
    public static void r(String tag, Object message) {
        // With AndroidLogger the level rotates across info, error, debug, verbose and warn on each
        // call.
        logger.r(tag, message);

    }

    /**
     * Use this function for logging general situations.
     * FLog.i(TAG,"activity created");
     */
    public static void i(String tag, Object message) {
        logger.i(tag, message);
    }

    /**
     * Use this function for logging errors without a tag.
     * FLog.e("activity created");
     */
    public static void e(Object message) {
        // AndroidLogger logs this with an empty tag, so only the default tag column identifies it.
        logger.e(message);

    }

    /**
     * Use this function for logging exceptions.
     * FLog.e(TAG,"activity created");
     */
    public static void e(String tag, Object message) {
        logger.e(tag, message);

    }

    /**
     * Use this function for logging warnings.
     * FLog.w(TAG,"warning");
     */
    public static void w(String tag, Object message) {
        logger.w(tag, message);
    }

    /**
     * Use this function for logging details.
     * FLog.v(TAG,"button pressed");
     */
    public static void v(String tag, Object message) {
        logger.v(tag, message);

    }

    /**
     * Use this function for logging parameters.
     * FLog.d(TAG,"btnHome");
     */
    public static void d(String tag, Object message) {
        logger.d(tag, message);

    }


    /**
     * Use this function for logging during development.
     * FLog.wtf(TAG,"I know that this service running at thread pool!");
     */
    public static void wtf(String tag, Object message) {
        logger.wtf(tag, message);
    }


    /**
     * Use this function for printing a long message.
     * FLog.text(TAG,"long text log");
     */
    public static void text(String tag, Object message) {
        logger.text(tag, message);
    }


    /**
     * Use this function for logging related line or function.
     */
    public static void stackTrace(String tag) {
        logger.stackTrace(tag);
    }


    /**
     * Use this function for logging exceptions.
     */
    public static void exception(Throwable throwable) {
        logger.exception(throwable);
    }


    /**
     * Use this function for logging exceptions.
     */
    public static void exception(String tag, Throwable throwable) {
        logger.exception(tag, throwable);
    }


    /**
     * Use this function for logging exceptions.
     */
    public static void exception(String tag, String note, Throwable throwable) {
        logger.exception(tag, note, throwable);
    }


    /**
     * Use this function for logging exceptions.
     */
    public static void exception(String tag, Throwable throwable, boolean printCauses) {
        logger.exception(tag, throwable, printCauses);
    }


    /**
     * Use this function for logging simple exception information.
     */
    public static void exceptionShort(Throwable throwable) {
        logger.exceptionShort(throwable);
    }

    public static void eventScreen(String screenName) {
        logger.eventScreen(screenName);
    }

    public static void eventCrash(Throwable throwable) {
        logger.eventCrash(throwable);
    }

    public static void eventIdentifier(String identifier) {
        // Forwards to evenIdentifier, the name Logger uses for this event.
        logger.evenIdentifier(identifier);
    }

    public static void eventTag(String key, String value) {
        logger.eventTag(key, value);
    }
}
