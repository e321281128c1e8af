package com.mirovel.android.core.base;

/**
 * Custom logging interface.
 */
public interface Logger {


    /**
     * Set logger properties. Set debug flag and tag name.
     */
    void setProperties(boolean isDebug, String defaultTag);

    /**
     * Use this function for temporary logging.
     */
    void r(String tag, Object message);

    /**
     * Use this function for logging general situations.
     */
    void i(String tag, Object message);

    /**
     * Use this function for logging exceptions.
     */
    void e(Object message);


    /**
     * Use this function for logging exceptions.
     */
    void e(String tag, Object message);


    /**
     * Use this function for logging warnings.
     */
    void w(String tag, Object message);

    /**
     * Use this function for logging details.
     */
    void v(String tag, Object message);

    /**
     * Use this function for logging parameters.
     */
    void d(String tag, Object message);


    /**
     * Use this function for logging during development.
     */
    void wtf(String tag, Object message);


    /**
     * Use this function for printing a long message.
     */
    void text(String tag, Object message);


    /**
     * Use this function for logging related line or function.
     */
    void stackTrace(String tag);


    /**
     * Use this function for logging exceptions.
     */
    void exception(Throwable throwable);


    /**
     * Use this function for logging exceptions.
     */
    void exception(String tag, Throwable throwable);


    /**
     * Use this function for logging exceptions.
     */
    void exception(String tag, String note, Throwable throwable);


    /**
     * Use this function for logging exceptions.
     */
    void exception(String tag, Throwable throwable, boolean printCauses);


    /**
     * Use this function for logging simple exception information.
     */
    void exceptionShort(Throwable throwable);


    /**
     * Use this function for logging event screen information.
     */
    void eventScreen(String screenName);

    /**
     * Use this function for logging event crash information.
     */
    void eventCrash(Throwable throwable);

    /**
     * Use this function for logging event identifier.
     */
    void evenIdentifier(String identifier);

    /**
     * Use this function for logging event tags.
     */
    void eventTag(String key, String value);

}
