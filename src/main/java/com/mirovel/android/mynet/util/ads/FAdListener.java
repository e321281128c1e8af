/*
 * Base class for the app's ad callbacks, built on the Google listener contract. It adds an
 * `onAdFinished` hook, which `AdListener` calls after a load failure.
 */
package com.mirovel.android.mynet.util.ads;

public abstract class FAdListener extends com.google.android.gms.ads.AdListener {

    /**
     * Empty by default, so subclasses only override it when they need it.
     */
    public void onAdFinished() {}

}
