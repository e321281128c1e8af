/*
 * Fronts two worker helpers for one symbol: SymbolHelper fetches detail data once or in a loop,
 * and SymbolGraphHelper fetches graph data. Both report to inner callbacks that forward each event
 * to the caller's SymbolDetailCallback through uiCall. Instances come from create(), which builds
 * the dependency component, and the constructor attaches the inner callbacks to both workers. A
 * detail response first refreshes both workers, then uses the graph permission to choose between a
 * not-permitted notice and an automatic graph request. The symbol can also be added to or removed
 * from the user's my-page list, which is saved through UserProperty.
 */
package com.mirovel.android.core.modulesportal.symboldetail;

import androidx.lifecycle.LifecycleOwner;

import com.mirovel.android.core.MirovelCore;
import com.mirovel.android.core.base.BaseHelper;
import com.mirovel.android.core.configuration.PortalProperty;
import com.mirovel.android.core.configuration.UserProperty;
import com.mirovel.android.core.configuration.model.ModulePermissionType;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.configuration.model.UserMyPage;
import com.mirovel.android.core.modulesportal.symboldetail.model.SymbolDetail;
import com.mirovel.android.core.modulesportal.symboldetail.model.SymbolDetailOptions;
import com.mirovel.android.core.modulesportal.symboldetail.model.SymbolGraphData;
import com.mirovel.android.core.utilities.request.model.RequestInfo;
import com.mirovel.android.core.utilities.request.model.ResponseInfo;

import java.util.List;

public class SymbolDetailHelper extends BaseHelper {

    protected UserProperty userProperty;
    protected PortalProperty portalProperty;

    protected Symbol symbol;
    protected SymbolDetailCallback symbolDetailCallback;
    protected SymbolDetailOptions symbolDetailOptions;

    protected SymbolHelper symbolHelper;
    /**
     * Field initializers run before the constructor body, so this is already non-null when the
     * constructor passes it to symbolHelper.setCallback.
     */
    private SymbolHelperCallback symbolHelperCallback = new SymbolHelperCallback() {
        @Override
        public void onStart(RequestInfo requestInfo) {
            uiCall(new Runnable() {
                @Override
                public void run() {
                    symbolDetailCallback.onSymbolDataStart(requestInfo);
                }
            });
        }

        @Override
        public void onComplete(ResponseInfo responseInfo, SymbolDetail symbolData, boolean isAutoRequest) {
            // Not wrapped in uiCall: onSymbolDetailComplete updates both workers directly and
            // posts the caller notifications itself.
            onSymbolDetailComplete(responseInfo, symbolData, isAutoRequest);
        }

        @Override
        public void onFail(ResponseInfo responseInfo, String failMessage) {
            uiCall(() -> symbolDetailCallback.onSymbolDataFail(responseInfo, failMessage));
        }

        @Override
        public void onError(ResponseInfo responseInfo) {
            uiCall(() -> symbolDetailCallback.onSymbolDataError(responseInfo));
        }
    };

    protected SymbolGraphHelper symbolGraphHelper;
    private SymbolGraphHelperCallback symbolGraphHelperCallback = new SymbolGraphHelperCallback() {
        @Override
        public void onStart(RequestInfo requestInfo) {
            uiCall(() -> symbolDetailCallback.onGraphDataStart(requestInfo));
        }

        @Override
        public void onComplete(ResponseInfo responseInfo, List<SymbolGraphData> result) {
            uiCall(() -> symbolDetailCallback.onGraphDataComplete(responseInfo, result));
        }

        @Override
        public void onError(ResponseInfo responseInfo) {
            uiCall(() -> symbolDetailCallback.onGraphDataError(responseInfo));
        }
    };

    /**
     * When the component builds them, the injected workers carry a null callback, which the two
     * setCallback calls below replace.
     */
    protected SymbolDetailHelper(Symbol symbol, SymbolDetailOptions symbolDetailOptions, SymbolDetailCallback symbolDetailCallback, UserProperty userProperty, PortalProperty portalProperty, SymbolHelper symbolHelper, SymbolGraphHelper symbolGraphHelper) {
        this.symbol = symbol;
        this.symbolDetailOptions = symbolDetailOptions;
        this.symbolDetailCallback = symbolDetailCallback;
        this.userProperty = userProperty;
        this.portalProperty = portalProperty;

        this.symbolHelper = symbolHelper;
        this.symbolGraphHelper = symbolGraphHelper;

        this.symbolHelper.setCallback(symbolHelperCallback);
        this.symbolGraphHelper.setCallback(symbolGraphHelperCallback);
    }

    /**
     * The given symbol is refreshed in place from SymbolProperty, by its code, while the component
     * is assembled.
     */
    public static SymbolDetailHelper create(Symbol symbol, LifecycleOwner lifecycleOwner, SymbolDetailCallback symbolDetailCallback){
        DaggerSymbolDetailHelperComponent.Builder builder = DaggerSymbolDetailHelperComponent.builder();
        builder.mirovelCoreModule(MirovelCore.module());
        builder.symbolDetailHelperModule(new SymbolDetailHelperModule(symbol, lifecycleOwner, symbolDetailCallback));
        SymbolDetailHelperComponent symbolHelperComponent = builder.build();

        return symbolHelperComponent.get();
    }

    /**
     * Looks the symbol up by code, passing useContains to the search; if nothing is found the
     * helper holds Symbol.EMPTY and every request below fails through checkSymbol.
     */
    public static SymbolDetailHelper create(String symbolCode, LifecycleOwner lifecycleOwner, SymbolDetailCallback symbolDetailCallback, boolean useContains){
        DaggerSymbolDetailHelperComponent.Builder builder = DaggerSymbolDetailHelperComponent.builder();
        builder.mirovelCoreModule(MirovelCore.module());
        builder.symbolDetailHelperModule(new SymbolDetailHelperModule(symbolCode, symbolDetailCallback, lifecycleOwner, useContains));
        SymbolDetailHelperComponent symbolHelperComponent = builder.build();

        return symbolHelperComponent.get();
    }

    // region Request

    /**
     * Sembol detay verisini loop ile isteyen metottur.
     */
    public void requestLoop(){
        if (checkSymbol())
            symbolHelper.requestLoop();
    }

    /**
     * Sembol detay verisini tekil isteyen metottur.
     */
    public void requestSingle(){
        if (checkSymbol())
            symbolHelper.requestSingle();
    }

    /**
     * Sembol grafik verisini isteyen metottur.
     */
    public void requestGraph(){
        if (checkSymbol())
            symbolGraphHelper.requestGraph();
    }

    // endregion

    // region Loop

    public void stopLoop(){
        // Guarded like the request methods, so on an empty symbol stopping the loop also reports
        // onSymbolDataFail.
        if (checkSymbol())
            symbolHelper.stopLoop();
    }

    // endregion

    // region MyPage

    /**
     * Sembolün IsCanAddToMyPage değerine göre favoriye ekleme işleminin yapılıp yapılamayacağını döner.
     * @return "true" dönerse favoriye eklenebilir, "false" dönerse favoriye eklenemez.
     */
    public boolean canAddToMyPage() {
        // Finds the symbol's group in the portal group list by group id and returns that group's
        // flag, so every symbol in a group gets the same answer.
        return portalProperty.getGroupList().getById(symbol.getGroupId()).isCanAddToMyPage();
    }

    /**
     * Sembolün favori alanında olup olmadığını döner.
     * @return "true" dönerse favoride var,  "false" dönerse favoride yok.
     */
    public boolean isInMyPage() {
        return userProperty.getUserMyPage().contains(symbol);
    }

    /**
     * Sembolü favoriye eklemeyi sağlar.
     * @return "true" dönerse başarılı,  "false" dönerse başarısız.
     */
    public boolean addToMyPage() {
        UserMyPage userMyPage = userProperty.getUserMyPage();
        if (!userMyPage.contains(symbol)) {
            // Short-circuits: when the list already holds getMyPageMaxSymbolCount() entries, add
            // is never called; with a maximum of 20 and 20 saved symbols, added is false.
            boolean added = userMyPage.size() < portalProperty.getMyPageMaxSymbolCount() && userMyPage.add(symbol);

            // Saved whether or not the add happened; only an already present symbol skips saving.
            userProperty.saveUserMyPageList();
            return added;
        }

        // An already present symbol returns false, the same result as a full list.
        return false;
    }

    /**
     * Sembolün favoriden kaldırıldığı metottur.
     */
    public void removeFromMyPage() {
        UserMyPage userMyPage = userProperty.getUserMyPage();
        if (userMyPage.contains(symbol)) {
            userMyPage.remove(symbol);
            userProperty.saveUserMyPageList();
        }
    }

    public Symbol getSymbol() {
        return symbol;
    }

    // endregion

    // region Helper

    public SymbolDetailOptions symbolDetailOptions() {
        // Returns the same instance that onSymbolDetailComplete reads isAutoRequestGraph from.
        return symbolDetailOptions;
    }

    public boolean checkSymbol() {
        if (Symbol.isEmpty(symbol)) {
            // Reported with ResponseInfo.createSuccess() and a fixed message, so callers get
            // onSymbolDataFail rather than onSymbolDataError for an unresolved symbol.
            uiCall(() -> symbolDetailCallback.onSymbolDataFail(ResponseInfo.createSuccess(), "Seçili sembolün değerleri okunamadı."));
            return false;
        }
        return true;
    }

    // endregion

    // region Callback

    protected void onSymbolDetailComplete(ResponseInfo responseInfo, SymbolDetail symbolData, boolean isAutoRequest) {
        // Runs before the permission check, so both workers already hold this response's detail
        // when an automatic graph request is started.
        symbolGraphHelper.updateSymbolDetail(symbolData);
        symbolHelper.updateSymbol(symbolData);

        // A hidden or unpermitted graph sends onGraphNotPermitted and skips the graph request; for
        // example, isShow true with isPermitted false sends onGraphNotPermitted(true, warning).
        // Otherwise a graph is requested only when the options allow it and this response came
        // from an automatic request.
        if (!symbolData.getPermission(ModulePermissionType.GRAPH).isShow() || !symbolData.getPermission(ModulePermissionType.GRAPH).isPermitted())
            uiCall(() -> symbolDetailCallback.onGraphNotPermitted(symbolData.getPermission(ModulePermissionType.GRAPH).isShow(), symbolData.getPermission(ModulePermissionType.GRAPH).getWarning()));
        else if (symbolDetailOptions.isAutoRequestGraph() && isAutoRequest)
            requestGraph();

        // Sent in every case, after the not-permitted notice is posted or the automatic graph
        // request is started.
        uiCall(() -> symbolDetailCallback.onSymbolDataComplete(responseInfo, symbolData, isAutoRequest));
    }

    // endregion
}
