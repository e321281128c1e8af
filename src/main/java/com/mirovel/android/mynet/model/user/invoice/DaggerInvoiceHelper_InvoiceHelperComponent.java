/*
 * Assembles an InvoiceHelper from two required modules. builder() takes a MirovelCoreModule and an
 * InvoiceHelperModule, and build() insists on both. get() calls the modules' provide methods and
 * passes the results straight to the InvoiceHelper constructor. Nothing is cached, so each get()
 * yields a separate helper built from fresh provider calls.
 */
package com.mirovel.android.mynet.model.user.invoice;

import com.mirovel.android.core.MirovelCoreModule;
import com.mirovel.android.core.MirovelCoreModule_ProvidePortalPropertyFactory;
import com.mirovel.android.core.MirovelCoreModule_ProvideRequestManagerFactory;
import com.mirovel.android.core.MirovelCoreModule_ProvideUserPropertyFactory;

import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class DaggerInvoiceHelper_InvoiceHelperComponent implements InvoiceHelper.InvoiceHelperComponent {
  private final InvoiceHelperModule invoiceHelperModule;

  private final MirovelCoreModule mirovelCoreModule;

  private DaggerInvoiceHelper_InvoiceHelperComponent(
      MirovelCoreModule mirovelCoreModuleParam, InvoiceHelperModule invoiceHelperModuleParam) {
    this.invoiceHelperModule = invoiceHelperModuleParam;
    this.mirovelCoreModule = mirovelCoreModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InvoiceHelper get() {
    // Argument order matters: get request, update request, request manager, user property, helper
    // callback, then portal property. The two requests and the callback come from
    // InvoiceHelperModule, and the rest come from the core module.
    return new InvoiceHelper(InvoiceHelperModule_ProvidesInvoiceGetRequestFactory.providesInvoiceGetRequest(invoiceHelperModule), InvoiceHelperModule_ProvidesInvoiceUpdateRequestFactory.providesInvoiceUpdateRequest(invoiceHelperModule), MirovelCoreModule_ProvideRequestManagerFactory.provideRequestManager(mirovelCoreModule), MirovelCoreModule_ProvideUserPropertyFactory.provideUserProperty(mirovelCoreModule), InvoiceHelperModule_ProvidesInvoiceHelperCallbackFactory.providesInvoiceHelperCallback(invoiceHelperModule), MirovelCoreModule_ProvidePortalPropertyFactory.providePortalProperty(mirovelCoreModule));
  }

  public static final class Builder {
    private MirovelCoreModule mirovelCoreModule;

    private InvoiceHelperModule invoiceHelperModule;

    private Builder() {
    }

    public Builder mirovelCoreModule(MirovelCoreModule mirovelCoreModule) {
      this.mirovelCoreModule = Preconditions.checkNotNull(mirovelCoreModule);
      return this;
    }

    public Builder invoiceHelperModule(InvoiceHelperModule invoiceHelperModule) {
      this.invoiceHelperModule = Preconditions.checkNotNull(invoiceHelperModule);
      return this;
    }

    public InvoiceHelper.InvoiceHelperComponent build() {
      // Neither module has a default here. If either is missing, build() throws
      // IllegalStateException before any component exists.
      Preconditions.checkBuilderRequirement(mirovelCoreModule, MirovelCoreModule.class);
      Preconditions.checkBuilderRequirement(invoiceHelperModule, InvoiceHelperModule.class);
      return new DaggerInvoiceHelper_InvoiceHelperComponent(mirovelCoreModule, invoiceHelperModule);
    }
  }
}
