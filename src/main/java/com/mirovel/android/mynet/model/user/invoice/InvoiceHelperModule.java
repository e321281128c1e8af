/*
 * Supplies the helper's dependencies. Each request is built by its own component from the core and
 * request modules, and the callback is the one given to the constructor.
 */
package com.mirovel.android.mynet.model.user.invoice;

import com.mirovel.android.core.MirovelCore;

import dagger.Module;
import dagger.Provides;

@Module
public class InvoiceHelperModule {
    private InvoiceHelperCallback invoiceHelperCallback;

    public InvoiceHelperModule(InvoiceHelperCallback invoiceHelperCallback) {
        this.invoiceHelperCallback = invoiceHelperCallback;
    }

    @Provides
    public InvoiceGetRequest providesInvoiceGetRequest() {
        return DaggerInvoiceGetRequest_InvoiceGetRequestComponent.builder()
                .mirovelCoreModule(MirovelCore.module())
                .requestModule(MirovelCore.requestModule())
                .build()
                .get();
    }

    @Provides
    public InvoiceUpdateRequest providesInvoiceUpdateRequest() {
        return DaggerInvoiceUpdateRequest_InvoiceUpdateRequestComponent.builder()
                .mirovelCoreModule(MirovelCore.module())
                .requestModule(MirovelCore.requestModule())
                .build()
                .get();
    }

    /**
     * Returns the stored callback; through this method it reaches InvoiceHelper's constructor.
     */
    @Provides
    public InvoiceHelperCallback providesInvoiceHelperCallback() {
        return invoiceHelperCallback;
    }
}
