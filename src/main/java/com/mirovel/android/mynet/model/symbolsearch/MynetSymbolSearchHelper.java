/*
 * Extends the core symbol search helper with a suggestion list. create() wires a new helper
 * through the generated component, wrapping the caller's callback in a new
 * SymbolSearchHelperModule. requestSuggestions() reads the suggested symbols off the UI path with
 * backgroundCall. It then turns each symbol into a search item and hands the finished list to the
 * callback through uiCall.
 */
package com.mirovel.android.mynet.model.symbolsearch;

import com.mirovel.android.core.MirovelCore;
import com.mirovel.android.core.configuration.PortalProperty;
import com.mirovel.android.core.configuration.UserProperty;
import com.mirovel.android.core.configuration.model.Group;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.modulesportal.symbolsearch.SymbolSearchHelper;
import com.mirovel.android.core.modulesportal.symbolsearch.SymbolSearchHelperModule;
import com.mirovel.android.core.modulesportal.symbolsearch.SymbolSearchItem;
import com.mirovel.android.core.modulesportal.symbolsearch.SymbolSearchProperty;
import com.mirovel.android.core.modulesportal.symbolsearch.SymbolSearchRunnable;
import com.mirovel.android.mynet.model.configuration.MynetPortalProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

public class MynetSymbolSearchHelper extends SymbolSearchHelper {

  protected MynetSymbolSearchHelper(
      SymbolSearchHelper.Callback callback,
      PortalProperty portalProperty,
      UserProperty userProperty,
      SymbolSearchRunnable symbolSearchRunnable,
      ExecutorService executorService,
      SymbolSearchProperty symbolSearchProperty) {

    super(callback, portalProperty, userProperty, symbolSearchRunnable, executorService, symbolSearchProperty);
  }

  /**
   * Taking the Mynet Callback type here is what lets requestSuggestions cast the stored callback
   * back to it.
   */
  public static MynetSymbolSearchHelper create(MynetSymbolSearchHelper.Callback callback) {

    MynetSymbolSearchHelperModule module = DaggerMynetSymbolSearchHelper_MynetSymbolSearchHelperModule.builder()
        .mirovelCoreModule(MirovelCore.module())
        .symbolSearchHelperModule(new SymbolSearchHelperModule(callback))
        .build();

    return module.get();
  }

  public void requestSuggestions() {
    // portalProperty has to be a MynetPortalProperty for this cast to succeed.
    backgroundCall(
            () -> ((MynetPortalProperty) portalProperty).getSuggestedSymbolList())

        .onComplete(suggestedSymbolList -> {
          List<SymbolSearchItem> result = new ArrayList<>();
          for (Symbol symbol : suggestedSymbolList.getList()) {
            // Each suggested symbol is updated in place from the symbol registry entry with the
            // same code before it is wrapped.
            symbol.updateFromSymbol(MirovelCore.symbol().getSymbolByCode(symbol.getCode()));

            // The group name is looked up by the symbol's group id in the current portal
            // configuration.
            Group group = MirovelCore
                .data()
                .getPortalProperty()
                .getGroupList()
                .getById(symbol.getGroupId());

            // The favorite flag is true when the user's page contains this symbol. The following
            // boolean argument is always false, and every suggestion gets LIST_ONLY priority.
            boolean isFavorite = userProperty.getUserMyPage().contains(symbol);
            result.add(SymbolSearchItem.create(
                symbol,
                group.getName(),
                isFavorite,
                false,
                SymbolSearchItem.Priority.LIST_ONLY.getValue()));

          }

          // Called once per request, after the whole list is built, so the callback receives the
          // complete list on the UI side.
          uiCall(() -> ((MynetSymbolSearchHelper.Callback) callback).onSuggestedSymbolList(result));

        });
  }

  /**
   * The default onSuggestedSymbolList does nothing; a subclass overrides it to receive
   * suggestions.
   */
  public static class Callback extends SymbolSearchHelper.Callback {
    public void onSuggestedSymbolList(List<SymbolSearchItem> suggestions) {
    }
  }

  protected interface MynetSymbolSearchHelperModule {
    MynetSymbolSearchHelper get();
  }

}
