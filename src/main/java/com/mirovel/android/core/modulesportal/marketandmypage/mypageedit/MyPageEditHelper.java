/*
 * Lets a screen view and edit one named symbol list stored in UserProperty. Every operation looks
 * the list up again through getUserMyPage, using the name fixed at construction. add and remove
 * change the list only in memory. save replaces the whole contents and is the only method here
 * that calls saveUserMyPageList. requestMyPage reports the current list through the callback.
 */
package com.mirovel.android.core.modulesportal.marketandmypage.mypageedit;

import com.mirovel.android.core.MirovelCore;
import com.mirovel.android.core.base.BaseHelper;
import com.mirovel.android.core.configuration.AppInfo;
import com.mirovel.android.core.configuration.PortalProperty;
import com.mirovel.android.core.configuration.UserProperty;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.configuration.model.UserMyPage;
import com.mirovel.android.core.utilities.string.StringUtilities;

import java.util.List;

public class MyPageEditHelper extends BaseHelper {

    protected UserProperty userProperty;
    protected MyPageEditCallback myPageEditCallback;

    private String selectedMyPageName;
    private PortalProperty portalProperty;

    protected MyPageEditHelper(AppInfo appInfo, UserProperty userProperty, PortalProperty portalProperty, MyPageEditCallback myPageEditCallback, String selectedPageName) {
        // An empty name falls back to the app's default, so create, which passes an empty string,
        // edits the default page.
        if (StringUtilities.isEmpty(selectedPageName)) {
            selectedPageName = appInfo.getDefaultMyPageName();
        }
        this.userProperty = userProperty;
        this.myPageEditCallback = myPageEditCallback;
        this.selectedMyPageName = selectedPageName;
        this.portalProperty = portalProperty;
    }

    public static MyPageEditHelper create(MyPageEditCallback myPageEditCallback) {
        return DaggerMyPageEditHelperComponent.builder()
                .mirovelCoreModule(MirovelCore.module())
                .myPageEditHelperModule(new MyPageEditHelperModule(myPageEditCallback, ""))
                .build()
                .get();
    }


    public void requestMyPage() {
        // With a null callback this call does nothing.
        if (myPageEditCallback != null) {
            myPageEditCallback.onUserMyPageList(getUserMyPage().getAsList());
        }
    }

    public boolean add(Symbol symbol) {
        // The size check runs first and short-circuits. With a maximum of 20, a list of 19
        // attempts the add, while a list of 20 returns false without calling add.
        return getUserMyPage().size() < portalProperty.getMyPageMaxSymbolCount() && getUserMyPage().add(symbol);
    }

    public void remove(Symbol symbol) {
        getUserMyPage().remove(symbol);
    }

    public void save(List<? extends Symbol> symbolList) {
        // Clearing before adding makes the passed list the complete new contents rather than an
        // addition to the old ones.
        getUserMyPage().clear();
        getUserMyPage().addList(symbolList);
        userProperty.saveUserMyPageList();
    }

    public UserMyPage getUserMyPage() {
        return userProperty.getUserMyPageList().get(selectedMyPageName);
    }

}
