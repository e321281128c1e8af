/*
 * Defines a runnable task that can be cancelled, activated, tagged and numbered.
 */
package com.mirovel.android.core.utilities.request;

public interface Request extends Runnable {

    @Override
    void run();

    String getUniqueTag();

    void cancel();

    void activate();

    void setId(int id);

    int getId();
}
