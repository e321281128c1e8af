package com.mirovel.android.mynet.model.license.inapp.googleplay.util;

/**
 * Exception thrown when something went wrong with in app billing.
 * An IabException has an associated IabResult (an error).
 *
 */
public class IabException extends Exception {
    IabResult mResult;

    public IabException(IabResult r) {
        this(r, null);
    }
    public IabException(int response, String message) {
        this(new IabResult(response, message));
    }
    /**
     * The exception message is read from r, so a null IabResult throws NullPointerException before
     * mResult is set.
     */
    public IabException(IabResult r, Exception cause) {
        super(r.getMessage(), cause);
        mResult = r;
    }
    public IabException(int response, String message, Exception cause) {
        this(new IabResult(response, message), cause);
    }

    /** Returns the IabResult (error) that this exception signals. */
    public IabResult getResult() { return mResult; }
}
