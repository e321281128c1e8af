/*
 * Dagger factory that supplies the UserLogoutRequest built by a MynetCheckStatusHelperModule.
 * get() passes the held module to the static provideUserLogoutRequest, which calls the module's
 * provider method and turns a null result into an error.
 */
package com.mirovel.android.mynet.model.checkstatus;

import com.mirovel.android.mynet.model.user.logout.UserLogoutRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MynetCheckStatusHelperModule_ProvideUserLogoutRequestFactory implements Factory<UserLogoutRequest> {
    @Override
    public UserLogoutRequest get() {
        return provideUserLogoutRequest(module);
    }

    private final MynetCheckStatusHelperModule module;

    public MynetCheckStatusHelperModule_ProvideUserLogoutRequestFactory(
            MynetCheckStatusHelperModule module) {
        this.module = module;
    }



    public static UserLogoutRequest provideUserLogoutRequest(MynetCheckStatusHelperModule instance) {
        // If the module returns null, a NullPointerException with this message is thrown; null is
        // never handed on.
        return Preconditions.checkNotNull(instance.provideUserLogoutRequest(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
