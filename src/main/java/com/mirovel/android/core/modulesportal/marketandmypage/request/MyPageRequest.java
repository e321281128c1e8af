/*
 * Adds to Request the setters a page request needs: the selected page name, column fields in
 * order, extra fields, a signal list and a callback, plus updateUserMyPage().
 */
package com.mirovel.android.core.modulesportal.marketandmypage.request;

import com.mirovel.android.core.modulesportal.signals.model.Signal;
import com.mirovel.android.core.utilities.request.Request;

import java.util.List;

public interface MyPageRequest extends Request {
    void setColumnCount(int columnCount);

    void setField(int fieldOrder, String field);

    void setSelectedMyPageName(String mypageName);

    void updateUserMyPage();

    void setCallback(MyPageRequestCallback myPageRequestCallback);

    void setSignalResponse(List<Signal> signals);

    void addExtraField(String field);
}
