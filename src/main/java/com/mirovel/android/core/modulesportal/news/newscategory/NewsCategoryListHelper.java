/*
 * Reads the portal's news-type list and hands it to the registered callback through the inherited
 * uiCall; create wires the portal property and the callback through the Dagger component.
 */
package com.mirovel.android.core.modulesportal.news.newscategory;

import com.mirovel.android.core.MirovelCore;
import com.mirovel.android.core.base.BaseHelper;
import com.mirovel.android.core.configuration.PortalProperty;

public class NewsCategoryListHelper extends BaseHelper {

    private PortalProperty portalProperty;
    private NewsCategoryListCallback newsCategoryListCallback;

    protected NewsCategoryListHelper(PortalProperty portalProperty, NewsCategoryListCallback newsCategoryListCallback) {
        this.portalProperty = portalProperty;
        this.newsCategoryListCallback = newsCategoryListCallback;
    }

    /**
     * The callback is wrapped in a module so that the component can inject it into the
     * constructor.
     */
    public static NewsCategoryListHelper create(NewsCategoryListCallback newsCategoryListCallback) {
        return DaggerNewsCategoryListHelperComponent.builder()
                .mirovelCoreModule(MirovelCore.module())
                .newsCategoryListHelperModule(new NewsCategoryListHelperModule(newsCategoryListCallback))
                .build().get();
    }

    public void requestCategories() {
        // Does nothing when there is no callback or the portal has no news-type list yet, so the
        // callback is never given null.
        if (newsCategoryListCallback != null && portalProperty.getNewsTypeList() != null) {
            uiCall(() -> {
                // The list is read again inside the lambda, so its contents are taken when uiCall
                // runs the lambda.
                newsCategoryListCallback.onNewsCategories(portalProperty.getNewsTypeList().getAsList());
            });
        }
    }

}
