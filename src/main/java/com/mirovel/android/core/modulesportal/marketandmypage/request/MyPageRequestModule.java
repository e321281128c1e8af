/*
 * Dagger module that supplies the symbol list and the portfolio license helper to the my-page
 * request.
 */
package com.mirovel.android.core.modulesportal.marketandmypage.request;

import com.mirovel.android.core.configuration.UserProperty;
import com.mirovel.android.core.modulesportal.licenses.PortfolioLicenseListHelper;
import com.mirovel.android.core.modulesportal.marketandmypage.model.SymbolDataItemList;

public class MyPageRequestModule {

  public SymbolDataItemList providesSymbolItemList(UserProperty userProperty) {
    // The list is seeded from the user's my page as it stands when this is provided.
    return SymbolDataItemList.createFromMyPageList(userProperty.getUserMyPage());
  }

  public PortfolioLicenseListHelper providePortfolioLicenseListHandler() {
    return PortfolioLicenseListHelper.create();
  }

}
