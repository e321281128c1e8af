/*
 * Keeps the callback and selected page name given at construction and returns them unchanged to
 * the component. The callback may be null, but a null name fails in the name factory.
 */
package com.mirovel.android.core.modulesportal.marketandmypage.mypageedit;

public class MyPageEditHelperModule {


    private MyPageEditCallback myPageEditCallback;
    private String selectedMyPageName;

    public MyPageEditHelperModule(MyPageEditCallback myPageEditCallback, String selectedMyPageName) {
        this.myPageEditCallback = myPageEditCallback;
        this.selectedMyPageName = selectedMyPageName;
    }

    public MyPageEditCallback providesMyPageEditCallback() {
        return myPageEditCallback;
    }

    public String provideSelectedMyPageName() {
        return selectedMyPageName;
    }


}
