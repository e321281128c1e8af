/*
 * Extends the core app-initialize request so that, after the usual extras are parsed, an optional
 * suggested-symbol list in the response is saved on the portal property.
 */
package com.mirovel.android.mynet.model.application;

import com.mirovel.android.core.MirovelCore;
import com.mirovel.android.core.modulesportal.application.request.AppInitializeRequest;
import com.mirovel.android.mynet.model.configuration.MynetPortalProperty;
import com.mirovel.android.mynet.model.symbolsearch.SuggestedSymbolList;

import org.json.JSONObject;

public class MynetAppInitializeRequest extends AppInitializeRequest {

    /**
     * Protected, so code outside this package and its subclasses must use create(), which also
     * injects the fields.
     */
    protected MynetAppInitializeRequest() {
    }

    /**
     * Always wires the request to the process-wide MirovelCore modules and returns a new instance
     * on each call.
     */
    public static MynetAppInitializeRequest create() {
        return DaggerMynetAppInitializeRequest_MynetAppInitializeRequestComponent
                .builder()
                .mirovelCoreModule(MirovelCore.module())
                .requestModule(MirovelCore.requestModule())
                .build()
                .get();
    }

    @Override
    protected void parseExtras(JSONObject jsonObject) throws Exception {
        // The base extras are parsed first; if that call throws, the suggested symbols are not
        // saved.
        super.parseExtras(jsonObject);
        // When the suggestedSymbols key is absent, the saved list is left as it was, not cleared.
        if (jsonObject.has("suggestedSymbols")) {
            ((MynetPortalProperty) getPortalProperty()).saveSuggestedSymbolList(SuggestedSymbolList.createFromJSON(jsonObject.getJSONArray("suggestedSymbols")));
        }
    }

    protected interface MynetAppInitializeRequestComponent {
        MynetAppInitializeRequest get();
    }
}
