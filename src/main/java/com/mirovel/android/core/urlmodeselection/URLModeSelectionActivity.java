/*
 * A debug-only screen lets a developer choose a URL mode and, in CUSTOM mode, pick the settings,
 * data and trade URLs, trader id, web login URL and SSL verify type. Candidates come from two
 * places: client values held in library preferences, and server values that loadSettingsURLS
 * fetches asynchronously once per configured settings URL into simpleSettingsUrlsMap. The
 * selections are computed once in onCreate from client data alone, then again by
 * hideProgressDialog after every fetch has reported back. OK or Reset writes JSON to shared
 * preferences and then restarts the whole process so the app starts up on the new values.
 */
package com.mirovel.android.core.urlmodeselection;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.mirovel.android.core.MirovelCore;
import com.mirovel.android.core.R;
import com.mirovel.android.core.configuration.LibraryPreferences;
import com.mirovel.android.core.configuration.model.ConnectionURLs;
import com.mirovel.android.core.configuration.model.URLMode;
import com.mirovel.android.core.utilities.number.NumberUtilities;
import com.mirovel.android.core.utilities.request.SSLVerifyType;
import com.mirovel.android.core.utilities.string.StringUtilities;
import com.mirovel.android.core.utilities.thread.ThreadUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class URLModeSelectionActivity extends Activity {

    private Button buttonUrlMode;
    private Button buttonSettingsURL;
    private Button buttonDataURL;
    private Button buttonTradeURL;
    private Button buttonTraderId;
    private Button buttonTradeSSLVerifyType;
    private Button buttonTradeWebLoginURL;
    private Button buttonOk;
    private Button buttonCancel;
    private Button buttonReset;

    /**
     * Current picks, each replaced as a whole by updateUrlsForUrlMode or by a dialog choice; OK
     * reads all of them, so none may be null at that point.
     */
    private URLMode selectedURLMode;
    private URLItem selectedSettingsURL;
    private URLItem selectedDataURL;
    private URLItem selectedTradeURL;
    private URLItem selectedTraderId;
    private URLItem selectedTraderWebLoginURL;

    private ProgressDialog progressDialog;
    /**
     * Maps each mode whose settings URL is being fetched to whether its callback has run;
     * hideProgressDialog waits until every value is true.
     */
    private Map<URLMode, Boolean> settingsUrlsLoadedMap = new HashMap<>();
    /**
     * Server results per mode; it stays empty until callbacks arrive, and a mode is missing if its
     * fetch returned null.
     */
    private Map<URLMode, SimpleSettingsURLs> simpleSettingsUrlsMap = new HashMap<>();

    /**
     * Holds either an SSLVerifyType name or the literal "Default", and is saved as a plain string.
     */
    private String selectedSSLVerifyType = "Default";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Outside debug builds the screen closes at once; the return stops the layout and
        // listeners from being set up at all.
        if (!MirovelCore.appInfo().isDebug()) {
            finish();
            return;
        }

        setContentView(R.layout.activity_url_mode_selection);

        // Created before loadSettingsURLS runs, because that method shows and hides this dialog.
        progressDialog = new ProgressDialog(this);

        buttonUrlMode = findViewById(R.id.activityURLModeSelection_button_urlMode);
        buttonSettingsURL = findViewById(R.id.activityURLModeSelection_button_settingsURL);
        buttonDataURL = findViewById(R.id.activityURLModeSelection_button_dataURL);
        buttonTradeURL = findViewById(R.id.activityURLModeSelection_button_tradeURL);
        buttonTraderId = findViewById(R.id.activityURLModeSelection_button_traderId);
        buttonTradeWebLoginURL = findViewById(R.id.activityURLModeSelection_button_tradeWebLoginURL);
        buttonTradeSSLVerifyType = findViewById(R.id.activityURLModeSelection_button_tradeSSlVerifyType);
        buttonOk = findViewById(R.id.activityURLModeSelection_button_ok);
        buttonCancel = findViewById(R.id.activityURLModeSelection_button_cancel);
        buttonReset = findViewById(R.id.activityURLModeSelection_button_reset);

        // The view lookups above must come first, because checkDisableOrEnable and
        // updateUrlsForUrlMode touch the buttons. At this point simpleSettingsUrlsMap is still
        // empty, so only client or default values can be chosen.
        selectedURLMode = MirovelCore.urlMode();
        checkDisableOrEnable();
        updateUrlsForUrlMode();
        buttonUrlMode.setText(selectedURLMode.name());

        // A new mode recomputes all five selections, which discards any manual picks made under
        // the previous mode.
        buttonUrlMode.setOnClickListener(view -> showSelectDialog("Select URL Mode", Arrays.asList(URLMode.values()), Enum::name, (selected) -> {
            selectedURLMode = selected;
            buttonUrlMode.setText(selectedURLMode.name());
            checkDisableOrEnable();
            updateUrlsForUrlMode();
        }));

        // The candidate list is rebuilt on each click, so it also includes server values that have
        // loaded since the screen opened.
        buttonSettingsURL.setOnClickListener(view -> showSelectDialog("Select Settings URL", getSettingsURLs(), URLItem::toDisplay, (s) -> {
            buttonSettingsURL.setText(s.toDisplay());
            selectedSettingsURL = s;
        }));

        buttonDataURL.setOnClickListener(v -> showSelectDialog("Select Data URL", getDataURLs(), URLItem::toDisplay, (s) -> {
            buttonDataURL.setText(s.toDisplay());
            selectedDataURL = s;
        }));

        buttonTradeURL.setOnClickListener(v -> showSelectDialog("Select Trade URL", getTradeURLs(), URLItem::toDisplay, (s) -> {
            buttonTradeURL.setText(s.toDisplay());
            selectedTradeURL = s;
        }));

        buttonTraderId.setOnClickListener(v -> showSelectDialog("Select Trader Id", getTraderIds(), URLItem::toDisplay, (s) -> {
            buttonTraderId.setText(s.toDisplay());
            selectedTraderId = s;
        }));

        buttonTradeWebLoginURL.setOnClickListener(v -> showSelectDialog("Select Trader Web Login URL", getTraderWebLoginURLs(), URLItem::toDisplay, (s) -> {
            buttonTradeWebLoginURL.setText(s.toDisplay());
            selectedTraderWebLoginURL = s;
        }));

        // The field's "Default" initializer is overwritten here with the library's current type
        // name, so "Default" only appears after the user picks it.
        selectedSSLVerifyType = MirovelCore.libraryPreferences().getTradeSSLVerifyType().name();
        buttonTradeSSLVerifyType.setText(selectedSSLVerifyType);
        buttonTradeSSLVerifyType.setOnClickListener(v -> {

            List<String> strings = new ArrayList<>();
            strings.add("Default");
            strings.add(SSLVerifyType.VERIFY.name());
            strings.add(SSLVerifyType.PINNED.name());

            // URLModeSelectionItemTextProvider.INSTANCE is passed as an ItemTextProvider<String>,
            // so it supplies the label for each of these three strings.
            showSelectDialog("Select SSL Verify Type", strings, URLModeSelectionItemTextProvider.INSTANCE, (s) -> {

                buttonTradeSSLVerifyType.setText(s);
                selectedSSLVerifyType = s;
            });
        });

        buttonCancel.setOnClickListener(view -> {

            finish();
        });

        buttonOk.setOnClickListener(view -> {

            // Each selected item is non-null here, because updateUrlsForUrlMode assigns every one
            // on every branch in onCreate and findActualURLItem never returns null. The trade item
            // supplies both the URL and the server key.
            save(new URLModeSelectionPreferences(

                    selectedURLMode.name()

                    , selectedSettingsURL.getUrl()
                    , selectedDataURL.getUrl()
                    , selectedTradeURL.getUrl()
                    , selectedTradeURL.getServerKey()
                    , selectedTraderId.getUrl()
                    , selectedTraderWebLoginURL.getUrl()

                    , selectedSSLVerifyType

            ));
            // finish is called before triggerRebirth, which ends the process and never returns.
            finish();
            triggerRebirth();
        });

        buttonReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Reset stores a preferences object built with no arguments in place of the
                // current picks, then restarts just as OK does.
                save(new URLModeSelectionPreferences());
                finish();
                triggerRebirth();
            }
        });

        loadSettingsURLS();
    }

    private void save(URLModeSelectionPreferences p) {

        // This check reads the manifest's debuggable flag rather than MirovelCore. When it is
        // false nothing is written, yet the callers still finish and restart.
        boolean isDebug = (0 != (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));

        if (isDebug) {

            // The file name is the package name with a fixed suffix. The JSON is stored under the
            // key constant that LibraryPreferences defines.
            SharedPreferences sharedPreferences = getSharedPreferences(getPackageName() + "URLModeSelectionPreferences", Context.MODE_PRIVATE);

            try {
                // commit writes synchronously, which matters because triggerRebirth exits the
                // process right after; a write still pending at exit would be lost. A failure is
                // only printed, and the restart still goes ahead.
                sharedPreferences.edit().putString(LibraryPreferences.SP_URL_MODE_SELECTION_PREFERENCES, p.toJSON().toString()).commit();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Starts a fresh task on the package's launch activity and then exits the JVM. All in-memory
     * state, including MirovelCore, is therefore rebuilt and reads the saved preferences again.
     */
    private void triggerRebirth() {

        // Precondition: the package must declare a launch activity, otherwise i is null and
        // getComponent fails.
        Intent i = getPackageManager().getLaunchIntentForPackage(getPackageName());
        ComponentName componentName = i.getComponent();
        Intent mainIntent = Intent.makeRestartActivityTask(componentName);

        startActivity(mainIntent);
        Runtime.getRuntime().exit(0);
    }

    /**
     * Each element is turned into a label by its position. The index the dialog returns is mapped
     * back through the same list, so the list must keep its order while the dialog is open.
     */
    private <T> void showSelectDialog(String title, List<T> list, ItemTextProvider<T> itemTextProvider, ItemOnSelect<T> itemOnSelect) {

        CharSequence[] items = new CharSequence[list.size()];
        for (int i = 0; i < list.size(); i++) {
            items[i] = itemTextProvider.getText(list.get(i));
        }

        new AlertDialog.Builder(this).setTitle(title).setItems(items, (dialogInterface, i) -> {
            itemOnSelect.onItemSelect(list.get(i));
        }).show();
    }

    /**
     * Only CUSTOM lets the five URL buttons be edited. In every other mode they are disabled and
     * dimmed to 30% opacity, and their values come from updateUrlsForUrlMode alone.
     */
    private void checkDisableOrEnable() {

        if (selectedURLMode != URLMode.CUSTOM) {
            buttonSettingsURL.setEnabled(false);
            buttonDataURL.setEnabled(false);
            buttonTradeURL.setEnabled(false);
            buttonTraderId.setEnabled(false);
            buttonTradeWebLoginURL.setEnabled(false);
            buttonSettingsURL.setAlpha(0.3f);
            buttonDataURL.setAlpha(0.3f);
            buttonTradeURL.setAlpha(0.3f);
            buttonTraderId.setAlpha(0.3f);
            buttonTradeWebLoginURL.setAlpha(0.3f);

        } else {

            buttonSettingsURL.setEnabled(true);
            buttonDataURL.setEnabled(true);
            buttonTradeURL.setEnabled(true);
            buttonTraderId.setEnabled(true);
            buttonTradeWebLoginURL.setEnabled(true);
            buttonSettingsURL.setAlpha(1.0f);
            buttonDataURL.setAlpha(1.0f);
            buttonTradeURL.setAlpha(1.0f);
            buttonTraderId.setAlpha(1.0f);
            buttonTradeWebLoginURL.setAlpha(1.0f);
        }
    }

    /**
     * Picks a starting item for each of the five fields for the selected mode. The settings URL
     * comes from the preferences map; the other four prefer the client ConnectionURLs for the
     * mode, then a non-empty server value for the mode, then the default item.
     */
    private void updateUrlsForUrlMode() {

        Map<URLMode, String> map = MirovelCore.libraryPreferences().getSettingsURLs();
        ConnectionURLs connectionURLs = MirovelCore.libraryPreferences().getConnectionURLsMap().get(selectedURLMode);
        SimpleSettingsURLs simpleSettingsURLs = simpleSettingsUrlsMap.get(selectedURLMode);

        // In CUSTOM mode with no CUSTOM settings URL, the first of TEST, DEV and PROD present is
        // borrowed. For example, a map holding only DEV and PROD gives DEV's URL, labelled with
        // the CUSTOM mode. If none of the four modes is present, the default item is used.
        if (selectedURLMode == URLMode.CUSTOM && !map.containsKey(URLMode.CUSTOM) && map.containsKey(URLMode.TEST)) {

            selectedSettingsURL = new URLItem(selectedURLMode, "Client", "settingsURL", map.get(URLMode.TEST), "");
        } else if (selectedURLMode == URLMode.CUSTOM && !map.containsKey(URLMode.CUSTOM) && map.containsKey(URLMode.DEV)) {

            selectedSettingsURL = new URLItem(selectedURLMode, "Client", "settingsURL", map.get(URLMode.DEV), "");
        } else if (selectedURLMode == URLMode.CUSTOM && !map.containsKey(URLMode.CUSTOM) && map.containsKey(URLMode.PROD)) {

            selectedSettingsURL = new URLItem(selectedURLMode, "Client", "settingsURL", map.get(URLMode.PROD), "");
        } else if (map.containsKey(selectedURLMode)) {

            selectedSettingsURL = new URLItem(selectedURLMode, "Client", "settingsURL", map.get(selectedURLMode), "");
        } else {
            selectedSettingsURL = getDefaultURLItem();
        }

        // A client entry wins even when a server value exists for the same mode, whereas a server
        // value is only used when it is non-empty.
        if (connectionURLs != null && connectionURLs.contains("dataURL")) {

            selectedDataURL = new URLItem(selectedURLMode, "Client", "dataURL", connectionURLs.get("dataURL"), "");

        } else if (simpleSettingsURLs != null && StringUtilities.notEmpty(simpleSettingsURLs.getDataURL())) {

            selectedDataURL = new URLItem(selectedURLMode, "Server", "dataURL", simpleSettingsURLs.getDataURL(), "");
        } else {
            selectedDataURL = getDefaultURLItem();
        }

        if (connectionURLs != null && connectionURLs.contains("tradeURL")) {

            // The trade item also carries a server key taken from the same source as its URL.
            selectedTradeURL = new URLItem(selectedURLMode, "Client", "tradeURL", connectionURLs.get("tradeURL"), connectionURLs.get("tradeServerKey"));
        } else if (simpleSettingsURLs != null && StringUtilities.notEmpty(simpleSettingsURLs.getTradeURL())) {

            selectedTradeURL = new URLItem(selectedURLMode, "Server", "tradeURL", simpleSettingsURLs.getTradeURL(), simpleSettingsURLs.getTradeServerKey());
        } else {
            selectedTradeURL = getDefaultURLItem();
        }

        if (connectionURLs != null && connectionURLs.contains("debugFirstBrokerId")) {

            selectedTraderId = new URLItem(selectedURLMode, "Client", "debugFirstBrokerId", connectionURLs.get("debugFirstBrokerId"), "");
        } else if (simpleSettingsURLs != null && StringUtilities.notEmpty(simpleSettingsURLs.getFirstBrokerId())) {

            selectedTraderId = new URLItem(selectedURLMode, "Server", "debugFirstBrokerId", simpleSettingsURLs.getFirstBrokerId(), "");
        } else {
            selectedTraderId = getDefaultURLItem();
        }

        if (connectionURLs != null && connectionURLs.contains("debugFirstBrokerWebLoginUrl")) {

            selectedTraderWebLoginURL = new URLItem(selectedURLMode, "Client", "debugFirstBrokerWebLoginUrl", connectionURLs.get("debugFirstBrokerWebLoginUrl"), "");
        } else if (simpleSettingsURLs != null && StringUtilities.notEmpty(simpleSettingsURLs.getFirstBrokerWebLoginURL())) {

            selectedTraderWebLoginURL = new URLItem(selectedURLMode, "Server", "debugFirstBrokerWebLoginUrl", simpleSettingsURLs.getFirstBrokerWebLoginURL(), "");
        } else {
            selectedTraderWebLoginURL = getDefaultURLItem();
        }

        // Swaps each pick for the item with the same URL in the full candidate list. The button
        // then shows exactly the entry the dialog would offer, with that entry's mode and source.
        selectedSettingsURL = findActualURLItem(getSettingsURLs(), selectedSettingsURL);
        selectedDataURL = findActualURLItem(getDataURLs(), selectedDataURL);
        selectedTradeURL = findActualURLItem(getTradeURLs(), selectedTradeURL);
        selectedTraderId = findActualURLItem(getTraderIds(), selectedTraderId);
        selectedTraderWebLoginURL = findActualURLItem(getTraderWebLoginURLs(), selectedTraderWebLoginURL);

        buttonSettingsURL.setText(selectedSettingsURL.toDisplay());
        buttonDataURL.setText(selectedDataURL.toDisplay());
        buttonTradeURL.setText(selectedTradeURL.toDisplay());
        buttonTraderId.setText(selectedTraderId.toDisplay());
        buttonTradeWebLoginURL.setText(selectedTraderWebLoginURL.toDisplay());
    }

    /**
     * Starts one request per configured settings URL, each built through its own Dagger component.
     * Every mode is marked unloaded before its request runs, so hideProgressDialog waits for all
     * of them.
     */
    private void loadSettingsURLS() {

        showProgressDialog();

        Map<URLMode, String> map = MirovelCore.libraryPreferences().getSettingsURLs();

        for (Map.Entry<URLMode, String> v : map.entrySet()) {

            settingsUrlsLoadedMap.put(v.getKey(), false);

            String source = "Server: " + v.getKey().name();

            SimpleURLModeSettingsRequest request =
                    DaggerSimpleURLModeSettingsRequestComponent.builder()
                            .mirovelCoreModule(MirovelCore.module())
                            .requestModule(MirovelCore.requestModule())
                            .build()
                            .simpleURLModeSettingsRequest();

            // The source label, such as "Server: TEST", is passed to the request along with the
            // URL.
            request.setSourceAndURL(source, v.getValue());

            URLMode key = v.getKey();

            request.setCallback((simpleSettingsURLs) -> {
                // A mode counts as loaded even when the result is null, so a failed fetch still
                // lets the progress dialog close. The map writes happen inside the callback
                // itself, and only the hide step goes through ThreadUtils.uiCall.
                settingsUrlsLoadedMap.put(key, true);
                if (simpleSettingsURLs != null) {
                    simpleSettingsUrlsMap.put(key, simpleSettingsURLs);
                }
                ThreadUtils.uiCall(null, () -> {
                    hideProgressDialog();
                });
            });

            MirovelCore.module().provideRequestManager().executeSingleRequest(request);
        }
        // With no settings URLs configured, the loaded map is empty and this call dismisses the
        // dialog at once. Otherwise it only dismisses if every callback has already run.
        hideProgressDialog();
    }

    /**
     * The isShowing guard avoids a second show. Any exception, such as showing on a closing
     * activity, is printed and ignored.
     */
    private void showProgressDialog() {

        try {
            if (!progressDialog.isShowing()) {

                progressDialog.show();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dismisses only when every value in settingsUrlsLoadedMap is true. At that point it reruns
     * the selection logic so server values can replace the defaults chosen in onCreate, which also
     * overwrites picks made while loading.
     */
    private void hideProgressDialog() {

        try {

            if (progressDialog != null) {
                boolean allLoaded = true;
                for (Map.Entry<URLMode, Boolean> e : settingsUrlsLoadedMap.entrySet()) {
                    if (!e.getValue()) {
                        allLoaded = false;
                    }
                }

                if (allLoaded) {

                    progressDialog.dismiss();
                    checkDisableOrEnable();
                    updateUrlsForUrlMode();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A fresh item on each call, with the literal "Default" in all four text arguments and the
     * CUSTOM mode.
     */
    private URLItem getDefaultURLItem() {

        return new URLItem(URLMode.CUSTOM, "Default", "Default", "Default", "Default");
    }

    /**
     * Sorts a copy so the caller's list keeps its order, highest priority first, and returns the
     * first item whose URL equals u's. Among equal priorities the stable sort keeps insertion
     * order. With no match, u itself is returned.
     */
    private URLItem findActualURLItem(List<URLItem> list, URLItem u) {

        List<URLItem> localList = new ArrayList<>(list);
        Collections.sort(localList, (o1, o2) -> NumberUtilities.compareInteger(o2.getPriority(), o1.getPriority()));
        for (int i = 0; i < localList.size(); i++) {

            if (localList.get(i).getUrl().equals(u.getUrl())) {
                return localList.get(i);
            }
        }
        return u;
    }

    // Drops items whose URL also appears with a higher priority
    private void updateCustomURLItemActualURLMode(List<URLItem> list) {

        // Sorts the caller's list in place by ascending priority, and this is the order the
        // dialogs later show. Each pair is compared: an item is marked when a later item has the
        // same URL and a strictly higher priority. For example, URL x at priorities 1, 3 and 3
        // loses the 1 but keeps both 3s.
        Collections.sort(list, (o1, o2) -> NumberUtilities.compareInteger(o1.getPriority(), o2.getPriority()));

        Set<URLItem> temp = new HashSet<>();
        for (int i = 0; i < list.size(); i++) {
            URLItem urlI = list.get(i);
            for (int y = i + 1; y < list.size(); y++) {
                URLItem urlY = list.get(y);
                if (urlI.getUrl().equals(urlY.getUrl()) && urlI.getPriority() < urlY.getPriority()) {
                    temp.add(urlI);
                }
            }
        }

        // Marked items are removed only after the scan, so the indices used in the loops stay
        // valid.
        for (URLItem urlItem : temp) {
            list.remove(urlItem);
        }
    }

    /**
     * The default item plus one client item for each mode in the preferences map, deduplicated by
     * URL.
     */
    private List<URLItem> getSettingsURLs() {

        List<URLItem> result = new ArrayList<>();
        result.add(getDefaultURLItem());

        Map<URLMode, String> map = MirovelCore.libraryPreferences().getSettingsURLs();

        for (Map.Entry<URLMode, String> e : map.entrySet()) {

            result.add(new URLItem(e.getKey(), "Client", "settingsURL", e.getValue(), ""));
        }

        updateCustomURLItemActualURLMode(result);

        return result;
    }

    /**
     * Server items are added for each loaded mode without the non-empty check that
     * updateUrlsForUrlMode applies; client items are added only where ConnectionURLs has a
     * dataURL.
     */
    private List<URLItem> getDataURLs() {

        List<URLItem> result = new ArrayList<>();
        result.add(getDefaultURLItem());

        for (Map.Entry<URLMode, SimpleSettingsURLs> e : simpleSettingsUrlsMap.entrySet()) {

            result.add(new URLItem(e.getKey(), "Server", "dataURL", e.getValue().getDataURL(), ""));
        }

        Map<URLMode, ConnectionURLs> connectionURLsMap = MirovelCore.libraryPreferences().getConnectionURLsMap();

        for (Map.Entry<URLMode, ConnectionURLs> e : connectionURLsMap.entrySet()) {

            if (e.getValue().contains("dataURL")) {

                result.add(new URLItem(e.getKey(), "Client", "dataURL", e.getValue().get("dataURL"), ""));
            }
        }

        updateCustomURLItemActualURLMode(result);

        return result;
    }

    /**
     * Same layout as getDataURLs, except each item also carries the trade server key from its own
     * source.
     */
    private List<URLItem> getTradeURLs() {

        List<URLItem> result = new ArrayList<>();
        result.add(getDefaultURLItem());

        for (Map.Entry<URLMode, SimpleSettingsURLs> e : simpleSettingsUrlsMap.entrySet()) {

            result.add(new URLItem(e.getKey(), "Server", "tradeURL", e.getValue().getTradeURL(), e.getValue().getTradeServerKey()));
        }

        Map<URLMode, ConnectionURLs> connectionURLsMap = MirovelCore.libraryPreferences().getConnectionURLsMap();

        for (Map.Entry<URLMode, ConnectionURLs> e : connectionURLsMap.entrySet()) {

            if (e.getValue().contains("tradeURL")) {

                result.add(new URLItem(e.getKey(), "Client", "tradeURL", e.getValue().get("tradeURL"), e.getValue().get("tradeServerKey")));
            }
        }

        updateCustomURLItemActualURLMode(result);

        return result;
    }

    /**
     * Same layout as getDataURLs, using the first broker id from the server and the
     * debugFirstBrokerId key from the client.
     */
    private List<URLItem> getTraderIds() {

        List<URLItem> result = new ArrayList<>();
        result.add(getDefaultURLItem());

        for (Map.Entry<URLMode, SimpleSettingsURLs> e : simpleSettingsUrlsMap.entrySet()) {

            result.add(new URLItem(e.getKey(), "Server", "debugFirstBrokerId", e.getValue().getFirstBrokerId(), ""));
        }

        Map<URLMode, ConnectionURLs> connectionURLsMap = MirovelCore.libraryPreferences().getConnectionURLsMap();

        for (Map.Entry<URLMode, ConnectionURLs> e : connectionURLsMap.entrySet()) {

            if (e.getValue().contains("debugFirstBrokerId")) {

                result.add(new URLItem(e.getKey(), "Client", "debugFirstBrokerId", e.getValue().get("debugFirstBrokerId"), ""));
            }
        }

        updateCustomURLItemActualURLMode(result);

        return result;
    }

    /**
     * Same layout as getDataURLs, using the first broker web login URL from the server and the
     * debugFirstBrokerWebLoginUrl key from the client.
     */
    private List<URLItem> getTraderWebLoginURLs() {

        List<URLItem> result = new ArrayList<>();
        result.add(getDefaultURLItem());

        for (Map.Entry<URLMode, SimpleSettingsURLs> e : simpleSettingsUrlsMap.entrySet()) {

            result.add(new URLItem(e.getKey(), "Server", "debugFirstBrokerWebLoginUrl", e.getValue().getFirstBrokerWebLoginURL(), ""));
        }

        Map<URLMode, ConnectionURLs> connectionURLsMap = MirovelCore.libraryPreferences().getConnectionURLsMap();

        for (Map.Entry<URLMode, ConnectionURLs> e : connectionURLsMap.entrySet()) {

            if (e.getValue().contains("debugFirstBrokerWebLoginUrl")) {

                result.add(new URLItem(e.getKey(), "Client", "debugFirstBrokerWebLoginUrl", e.getValue().get("debugFirstBrokerWebLoginUrl"), ""));
            }
        }

        updateCustomURLItemActualURLMode(result);

        return result;
    }

    /**
     * Receives the list element behind the tapped dialog row.
     */
    private interface ItemOnSelect<T> {
        void onItemSelect(T item);
    }

    /**
     * Package-private so that a provider outside this class, such as the one used for SSL types,
     * can implement it.
     */
    interface ItemTextProvider<T> {
        CharSequence getText(T item);
    }
}
