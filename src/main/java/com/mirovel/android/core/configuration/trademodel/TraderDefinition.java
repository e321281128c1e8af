/*
 * Holds one broker's full trading configuration read from a JSON object: identity, feature flags
 * sent as 0/1 integers, contact and login texts, and nested definitions for portfolio columns,
 * daily order tabs, order, validity, price and condition types, and login steps. createFromJSON
 * fills a new instance through fromJSON and then, in debug builds, may replace the id and web
 * login URL with values from MirovelCore.url(). updateDefinitionsFromParent lets each nested
 * definition pull its counterpart from a TradeProperty. toJSON writes the keys that fromJSON
 * reads, so writeToStringify and readFromStringify can store the object as a JSON string and
 * restore it.
 */
package com.mirovel.android.core.configuration.trademodel;

import com.mirovel.android.core.MirovelCore;
import com.mirovel.android.core.configuration.TradeProperty;
import com.mirovel.android.core.configuration.trademodel.feature.StockOrderTypeDefinition;
import com.mirovel.android.core.configuration.trademodel.feature.StockValidityTypeDefinition;
import com.mirovel.android.core.configuration.trademodel.feature.ViopConditionTypeDefinition;
import com.mirovel.android.core.configuration.trademodel.feature.ViopOrderTypeDefinition;
import com.mirovel.android.core.configuration.trademodel.feature.ViopPriceTypeDefinition;
import com.mirovel.android.core.configuration.trademodel.feature.ViopValidityTypeDefinition;
import com.mirovel.android.core.utilities.json.JasonableObject;
import com.mirovel.android.core.utilities.storage.Clearable;
import com.mirovel.android.core.utilities.storage.Stringify;
import com.mirovel.android.core.utilities.storage.StringifyData;
import com.mirovel.android.core.utilities.storage.StringifyType;
import com.mirovel.android.core.utilities.string.StringUtilities;

import org.json.JSONException;
import org.json.JSONObject;

public class TraderDefinition implements JasonableObject, Stringify, Clearable {

    /**
     * Shared sentinel built with the no-argument constructor, so its strings and nested
     * definitions are null and its flags are false; isEmpty matches it by identity.
     */
    public static final TraderDefinition EMPTY = new TraderDefinition();

    private String id;
    private String name;

    private String iconURL;
    private String listIconURL;

    private boolean hasStock;
    private boolean hasViop;
    private boolean hasOpenSale;
    private boolean hasSellShortCover;
    private boolean hasTransferSale;
    private boolean hasChainOrder;
    private boolean hasVisibleAmount;
    private boolean hasHoursAfterSession;
    private boolean canChangePassword;
    private boolean canSaveLoginInformation;
    private boolean isConsolide;

    private boolean hasAnnouncement;

    private String openSaleWarning;

    private String phoneNumber;
    private String phoneNumberDisplay;
    private String webPageURL;
    private String eMail;
    private String infoText;

    private boolean beCustomer;
    private String beCustomerText;
    private String beCustomerTextLink;

    private String webLoginUrl;
    private String webLoginKey;
    private String passwordURL;
    private String passwordButton;

    private String tradeLoginMessage;
    private String tradeLoginMessageButtonLabel;

    private PortfolioDefinition stockPortfolioDefinition;
    private PortfolioDefinition viopPortfolioDefinition;

    private DailyOrderTabDefinitionList stockDailyOrderDefinitionList;
    private DailyOrderTabDefinitionList viopDailyOrderDefinitionList;

    private StockOrderTypeDefinition stockOrderTypes;
    private ViopOrderTypeDefinition viopOrderTypes;
    private StockValidityTypeDefinition stockValidityTypes;
    private ViopValidityTypeDefinition viopValidityTypes;
    private ViopPriceTypeDefinition viopPriceTypes;
    private ViopConditionTypeDefinition viopConditionTypes;

    private TraderLoginTypeStepList traderLoginTypeStepList;

    private boolean showNewsButton;

    /**
     * Sets nothing, so every field keeps its Java default until fromJSON runs; outside code gets
     * instances through createFromJSON, and subclasses can call this constructor.
     */
    protected TraderDefinition() {

    }

    /**
     * fromJSON runs first, so the debug values below overwrite what the JSON supplied. Each
     * override needs both a debug app build and a non-empty debug value; for example, a debug
     * build with a configured broker id but an empty debug URL replaces only the id and keeps
     * webLoginUrl from the JSON.
     */
    public static TraderDefinition createFromJSON(final JSONObject jsonObject, boolean applyDevMode) throws JSONException {
        TraderDefinition traderDefinition = new TraderDefinition();

        traderDefinition.fromJSON(jsonObject);

        if (applyDevMode) {

            if (MirovelCore.appInfo().isDebug()) {
                final String id = MirovelCore.url().getDebugFirstBrokerId();
                if (!StringUtilities.isEmpty(id)) {
                    traderDefinition.id = id;
                }
            }

            if (MirovelCore.appInfo().isDebug()) {
                final String url = MirovelCore.url().getDebugFirstBrokerWebLoginURL();
                if (!StringUtilities.isEmpty(url)) {
                    traderDefinition.webLoginUrl = url;
                }
            }
        }

        return traderDefinition;
    }

    /**
     * Only "id" and "desc" are required, and getString throws JSONException when either is
     * missing. Because fields are assigned in order, a missing "desc" leaves the new id already
     * stored. Every optInt flag is true only for the exact value 1; "hasViop": 2 or a missing key
     * both give false.
     */
    @Override
    public void fromJSON(JSONObject jsonObject) throws JSONException {
        /**
         *	{
         *		"id": "TEST",
         *		"desc": "Test Kurumu",
         *		"banner": "resource url",
         *		"hasStock": 1,
         *		"hasViop": 0,
         *		"hasOpenSale": 0,
         *		"hasOpenSaleClose": 0,
         *		"hasTransferSale": 0,
         *		"hasChainOrder": 0,
         *		"isConsolide": 0,
         *		"stockPortfolioColumns": {},
         *		"viopPortfolioColumns": {},
         *		"stockOrderTypes": {},
         *		"viopOrderTypes": {},
         *		"stockValidityTypes": {},
         *		"viopValidityTypes": {},
         *	}
         */
        this.id = jsonObject.getString("id");
        this.name = jsonObject.getString("desc");

        this.iconURL = jsonObject.optString("banner", "");
        this.listIconURL = jsonObject.optString("listIcon", "");

        this.hasStock = jsonObject.optInt("hasStock", 0) == 1;
        this.hasViop = jsonObject.optInt("hasViop", 0) == 1;
        this.canChangePassword = jsonObject.optInt("canChangePass", 0) == 1;
        this.canSaveLoginInformation = jsonObject.optInt("canSave", 0) == 1;
        this.isConsolide = jsonObject.optInt("isConsolide", 0) == 1;

        this.hasOpenSale = jsonObject.optInt("hasOpenSale", 0) == 1;
        // The short-cover flag is read from the "hasOpenSaleClose" key, and toJSON writes it back
        // under the same key.
        this.hasSellShortCover = jsonObject.optInt("hasOpenSaleClose", 0) == 1;
        this.hasTransferSale = jsonObject.optInt("hasTransferSale", 0) == 1;
        this.hasChainOrder = jsonObject.optInt("hasChainOrder", 0) == 1;
        this.hasVisibleAmount = jsonObject.optInt("hasVisibleAmount", 0) == 1;
        // The after-hours flag uses the key "afterHoursSession", not a "has" prefix.
        this.hasHoursAfterSession = jsonObject.optInt("afterHoursSession", 0) == 1;

        this.phoneNumber = jsonObject.optString("PhoneNumber", "");
        this.phoneNumberDisplay = jsonObject.optString("showNumber", "");
        this.webPageURL = jsonObject.optString("WebPage", "");
        // The webLoginKey fallback below reads this.id, so id must already be assigned above it.
        this.webLoginUrl = jsonObject.optString("webLoginURL", "");
        // Falls back to the broker id when no web login key is given
        this.webLoginKey = StringUtilities.notEmpty(jsonObject.optString("webLoginKey", "")) ? jsonObject.optString("webLoginKey") : id;
        this.passwordURL = jsonObject.optString("passwordURL", "");
        this.passwordButton = jsonObject.optString("passwordButton", "");
        this.eMail = jsonObject.optString("EMail", "");
        this.infoText = jsonObject.optString("InfoText", "");
        // BeCustomer and showNewsButton use optBoolean instead of the 0/1 integer rule, so true or
        // the string "true" give true, while a numeric 1 gives false.
        this.beCustomer = jsonObject.optBoolean("BeCustomer", false);
        this.beCustomerText = jsonObject.optString("BeCustomerText", "");
        this.beCustomerTextLink = jsonObject.optString("BeCustomerLink", "");
        this.tradeLoginMessage = jsonObject.optString("tradeMsg", "");
        this.tradeLoginMessageButtonLabel = jsonObject.optString("tradeMsgBtnLbl", "");
        this.showNewsButton = jsonObject.optBoolean("showNewsButton", false);

        // Despite the "has" prefix on its key, this is a warning text, not a flag, and it defaults
        // to an empty string.
        this.openSaleWarning = jsonObject.optString("hasOpenSaleWarning", "");

        this.hasAnnouncement = jsonObject.optInt("announcement", 0) == 1;

        /**
         * Table Columns
         */
        this.stockPortfolioDefinition = PortfolioDefinition.createFromJSON(jsonObject.optJSONObject("stockPortfolioColumns"));
        // optJSONObject yields null when the key is absent or is not an object, and that null is
        // passed straight to each nested factory; optJSONArray behaves the same way for the
        // array-based lists below.
        this.viopPortfolioDefinition = PortfolioDefinition.createFromJSON(jsonObject.optJSONObject("viopPortfolioColumns"));

        /**
         * Daily Order Tabs
         */
        this.stockDailyOrderDefinitionList = DailyOrderTabDefinitionList.createFromJSON(jsonObject.optJSONArray("stockDailyOrders"));
        this.viopDailyOrderDefinitionList = DailyOrderTabDefinitionList.createFromJSON(jsonObject.optJSONArray("viopDailyOrders"));

        /**
         * Order Types
         */
        this.stockOrderTypes = StockOrderTypeDefinition.createFromJSON(jsonObject.optJSONObject("stockOrderTypes"));
        this.viopOrderTypes = ViopOrderTypeDefinition.createFromJSON(jsonObject.optJSONObject("viopOrderTypes"));

        // Validity Type
        this.stockValidityTypes = StockValidityTypeDefinition.createFromJSON(jsonObject.optJSONObject("stockValidityTypes"));
        this.viopValidityTypes = ViopValidityTypeDefinition.createFromJSON(jsonObject.optJSONObject("viopValidityTypes"));

        this.viopPriceTypes = ViopPriceTypeDefinition.createFromJSON(jsonObject.optJSONObject("viopPriceTypes"));
        this.viopConditionTypes = ViopConditionTypeDefinition.createFromJSON(jsonObject.optJSONObject("viopConditionTypes"));

        // Login steps come from the "loginFields" array; updateDefinitionsFromParent does not
        // touch this list.
        this.traderLoginTypeStepList = TraderLoginTypeStepList.createFromJSON(jsonObject.optJSONArray("loginFields"));

    }

    /**
     * Call this after fromJSON. Each nested definition that is not null merges with the matching
     * definition from parent, so parent must not be null whenever any nested definition exists.
     * The login step list is left as parsed.
     */
    public void updateDefinitionsFromParent(TradeProperty parent) {
        if (stockPortfolioDefinition != null) {
            stockPortfolioDefinition.updateFromParent(parent.getStockPortfolioDefinition());
        }

        if (viopPortfolioDefinition != null) {
            viopPortfolioDefinition.updateFromParent(parent.getViopPortfolioDefinition());
        }

        if (stockDailyOrderDefinitionList != null) {
            stockDailyOrderDefinitionList.updateFromParent(parent.getStockDailyOrderDefinition());
        }

        if (viopDailyOrderDefinitionList != null) {
            viopDailyOrderDefinitionList.updateFromParent(parent.getViopDailyOrderDefinition());
        }

        if (stockOrderTypes != null) {
            stockOrderTypes.updateFromParent(parent.getStockOrderTypes());
        }

        if (viopOrderTypes != null) {
            viopOrderTypes.updateFromParent(parent.getViopOrderTypes());
        }

        if (stockValidityTypes != null) {
            stockValidityTypes.updateFromParent(parent.getStockValidityTypes());
        }

        if (viopValidityTypes != null) {
            viopValidityTypes.updateFromParent(parent.getViopValidityTypes());
        }

        if (viopPriceTypes != null) {
            viopPriceTypes.updateFromParent(parent.getViopPriceTypes());
        }

        if (viopConditionTypes != null) {
            viopConditionTypes.updateFromParent(parent.getViopConditionTypes());
        }
    }

    public String getId() {
        return id;
    }

    /**
     * Flags go back out as 1/0 and BeCustomer and showNewsButton as booleans, matching how
     * fromJSON reads them, so a round trip keeps every value. The nested toJSON calls below have
     * no null check, so every nested definition must have been set by fromJSON first.
     */
    @Override
    public JSONObject toJSON() throws JSONException {
        /**
         *	{
         *		"id": "TEST",
         *		"desc": "Test Kurumu",
         *		"banner": "resource url",
         *		"hasStock": 1,
         *		"hasViop": 0,
         *		"hasOpenSale": 0,
         *		"hasOpenSaleClose": 0,
         *		"hasTransferSale": 0,
         *		"hasChainOrder": 0,
         *		"isConsolide": 0,
         *		"stockPortfolioColumns": {},
         *		"viopPortfolioColumns": {},
         *		"stockOrderTypes": {},
         *		"viopOrderTypes": {},
         *		"stockValidityTypes": {},
         *		"viopValidityTypes": {},
         *	}
         */

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", id);
        jsonObject.put("desc", name);

        jsonObject.put("banner", iconURL);
        jsonObject.put("listIcon", listIconURL);

        jsonObject.put("hasStock", hasStock ? 1 : 0);
        jsonObject.put("hasViop", hasViop ? 1 : 0);

        jsonObject.put("hasOpenSale", hasOpenSale ? 1 : 0);
        // hasSellShortCover goes back under "hasOpenSaleClose", the key fromJSON reads it from.
        jsonObject.put("hasOpenSaleClose", hasSellShortCover ? 1 : 0);
        jsonObject.put("hasTransferSale", hasTransferSale ? 1 : 0);
        jsonObject.put("hasChainOrder", hasChainOrder ? 1 : 0);
        jsonObject.put("hasVisibleAmount", hasVisibleAmount ? 1 : 0);
        jsonObject.put("isConsolide", isConsolide ? 1 : 0);
        jsonObject.put("hasOpenSaleWarning", openSaleWarning);

        jsonObject.put("afterHoursSession", hasHoursAfterSession ? 1 : 0);

        jsonObject.put("canChangePass", canChangePassword ? 1 : 0);
        jsonObject.put("canSave", canSaveLoginInformation ? 1 : 0);
        jsonObject.put("PhoneNumber", phoneNumber);
        jsonObject.put("showNumber", phoneNumberDisplay);
        jsonObject.put("WebPage", webPageURL);
        jsonObject.put("EMail", eMail);
        jsonObject.put("InfoText", infoText);

        jsonObject.put("announcement", hasAnnouncement ? 1 : 0);

        // Yeni Müşteri
        jsonObject.put("BeCustomer", beCustomer);
        jsonObject.put("BeCustomerText", beCustomerText);
        jsonObject.put("BeCustomerLink", beCustomerTextLink);


        jsonObject.put("webLoginURL", webLoginUrl);
        jsonObject.put("webLoginKey", webLoginKey);

        jsonObject.put("passwordURL", passwordURL);
        jsonObject.put("passwordButton", passwordButton);

        // fromJSON reads only the capitalized "BeCustomer" and "BeCustomerText" keys, so this
        // class never reads these lowercase copies back.
        jsonObject.put("beCustomer", beCustomer);
        jsonObject.put("beCustomerText", beCustomerText);

        jsonObject.put("tradeMsg", tradeLoginMessage);
        jsonObject.put("tradeMsgBtnLbl", tradeLoginMessageButtonLabel);

        jsonObject.put("showNewsButton", showNewsButton);

        /*
          Table Columns
         */
        jsonObject.put("stockPortfolioColumns", stockPortfolioDefinition.toJSON());
        jsonObject.put("viopPortfolioColumns", viopPortfolioDefinition.toJSON());

        /*
          Daily Orders
         */
        jsonObject.put("stockDailyOrders", stockDailyOrderDefinitionList.toJSON());
        jsonObject.put("viopDailyOrders", viopDailyOrderDefinitionList.toJSON());

        /*
          Order Types
         */
        jsonObject.put("stockOrderTypes", stockOrderTypes.toJSON());
        jsonObject.put("stockValidityTypes", stockValidityTypes.toJSON());

        jsonObject.put("viopOrderTypes", viopOrderTypes.toJSON());
        jsonObject.put("viopValidityTypes", viopValidityTypes.toJSON());

        jsonObject.put("viopPriceTypes", viopPriceTypes.toJSON());
        jsonObject.put("viopConditionTypes", viopConditionTypes.toJSON());

        jsonObject.put("loginFields", traderLoginTypeStepList.toJSON());

        return jsonObject;
    }

    @Override
    public void readFromStringify(StringifyData stringifyData) throws Exception {
        // The data string is parsed as a JSON object and loaded through fromJSON. The debug
        // overrides are not applied on this path, because they live only in createFromJSON.
        fromJSON(new JSONObject(stringifyData.getData()));
    }

    @Override
    public StringifyData writeToStringify() throws Exception {
        // The stored string is the toJSON output, tagged as a JSON object so that
        // readFromStringify can parse it back with fromJSON.
        return StringifyData.create(StringifyType.JSON_OBJECT, 0, toJSON().toString());
    }

    /**
     * Any of four cases counts as empty: null, the EMPTY sentinel, a null id, or an empty id. For
     * example, an instance parsed with "id": "" returns true.
     */
    public static boolean isEmpty(final TraderDefinition traderDefinition) {
        return traderDefinition == null || traderDefinition == EMPTY || traderDefinition.getId() == null || traderDefinition.getId().length() == 0;
    }

    @Override
    public String toString() {
        // Returns an empty string whatever the state, so printing an instance shows none of its
        // fields.
        return "";
    }
}
