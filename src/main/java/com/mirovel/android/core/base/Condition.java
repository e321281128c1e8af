package com.mirovel.android.core.base;

/**
 * A helper interface to make simple validations or checks.
 */
public interface Condition {

    /**
     * True when the checked state holds. Callers decide what false means.
     */
    boolean isValid();

}
