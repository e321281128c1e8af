/*
 * Receives the symbols of the selected page when MyPageEditHelper.requestMyPage runs.
 */
package com.mirovel.android.core.modulesportal.marketandmypage.mypageedit;

import com.mirovel.android.core.configuration.model.Symbol;

import java.util.List;

public interface MyPageEditCallback {

    void onUserMyPageList(List<Symbol> symbolList);
}
