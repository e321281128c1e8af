/*
 * Refreshes the user's saved My Page lists on a background call and then moves their column
 * choices. Each page item is updated from the symbol with the same code, then converted by
 * updateForVertx, and the page list is saved. Column choices stored under the screen name MY_PAGE
 * are copied onto the selection keyed by the first page's name. The MY_PAGE entry is then removed
 * and the column map saved. Instances come from a Dagger component built with the core module.
 */
package com.mirovel.android.core.modulesportal.application.helper;

import com.mirovel.android.core.MirovelCore;
import com.mirovel.android.core.base.BaseHelper;
import com.mirovel.android.core.configuration.SymbolProperty;
import com.mirovel.android.core.configuration.UserProperty;
import com.mirovel.android.core.configuration.model.UserMyPage;
import com.mirovel.android.core.configuration.model.UserMyPageList;
import com.mirovel.android.core.configuration.model.UserSelectedColumn;

import java.util.Map;

public class MyPageVertxUpdateHelper extends BaseHelper {

    private UserProperty userProperty;
    private SymbolProperty symbolProperty;

    protected MyPageVertxUpdateHelper(UserProperty userProperty, SymbolProperty symbolProperty) {
        this.userProperty = userProperty;
        this.symbolProperty = symbolProperty;
    }

    /**
     * Builds a new component on each call and asks it for the helper, wired with the core module's
     * UserProperty and SymbolProperty.
     */
    public static MyPageVertxUpdateHelper create() {
        DaggerMyPageVertxUpdateHelperComponent.Builder daggerBuilder = DaggerMyPageVertxUpdateHelperComponent.builder();
        daggerBuilder.mirovelCoreModule(MirovelCore.module());
        return daggerBuilder.build().myPageVertxUpdateHelper();
    }

    /**
     * The work runs off the calling thread. The returned 1 only fills the background call's result
     * type, and the completion handler is empty, so callers get no signal when saving ends.
     */
    public void updateMyPage() {
        backgroundCall(() -> {
            updateMyPageOnBackground();
            return 1;
        }).onComplete(integer -> {

        });
    }

    private void updateMyPageOnBackground() {
        UserMyPageList userMyPageList = userProperty.getUserMyPageList();
        for (int i = 0; i < userMyPageList.size(); i++) {
            UserMyPage userMyPage = userMyPageList.get(i);
            for (int j = 0; j < userMyPage.size(); j++) {
                // Each entry is refreshed from the symbol found by its own code before the Vertx
                // conversion runs on it.
                userMyPage.get(j).updateFromSymbol(symbolProperty.getSymbolByCode(userMyPage.get(j).getCode()));
                userMyPage.get(j).updateForVertx();
            }
        }

        // The pages are saved before the column step, so the refreshed items persist even when
        // that step is skipped.
        userProperty.saveUserMyPageList();

        UserSelectedColumn userMyPageColumnSelection = userProperty.getSelectedColumnMap().getByScreenName("MY_PAGE");

        // Columns are copied only when a MY_PAGE selection exists and is not empty. Either way,
        // the MY_PAGE entry is removed below.
        if (userMyPageColumnSelection != null && !UserSelectedColumn.isEmpty(userMyPageColumnSelection)) {
            UserMyPage userMyPage = userProperty.getUserMyPageList().getFirst();
            if (userMyPage != null) {
                UserSelectedColumn selectedColumn = userProperty.getSelectedColumnMap().getByScreenName(userMyPage.getName());

                // Each position-to-key pair from MY_PAGE is set on the first page's selection at
                // the same position, and positions MY_PAGE lacks are not touched.
                for (Map.Entry<Integer, String> entry : userMyPageColumnSelection.getAsMap().entrySet()) {
                    selectedColumn.set(entry.getKey(), entry.getValue());
                }
            }
        }

        userProperty.getSelectedColumnMap().remove("MY_PAGE");
        userProperty.saveSelectedColumnMap();
    }
}
