/*
 * Turns depth and transaction HTTP responses for one symbol into SymbolDepth snapshots reported
 * through a callback. Each response handler updates counters of consecutive outcomes for its
 * stream, parses successful JSON into shared state, then calls process. Depth entries are kept per
 * side in a map and rebuilt into paired rows, while transactions are merged, sorted newest first
 * and capped at 100. process copies both lists under lock and picks a result code from the
 * counters; the callback must be set before the first response because process calls it unchecked.
 */
package com.mirovel.android.core.modulesportal.symboldepth.model;

import com.mirovel.android.core.base.FLog;
import com.mirovel.android.core.configuration.PortalProperty;
import com.mirovel.android.core.configuration.model.CloudTrader;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.modulesportal.symboldepth.request.SymbolDepthRequestCallback;
import com.mirovel.android.core.modulestrade.model.BuySellType;
import com.mirovel.android.core.utilities.number.FNumber;
import com.mirovel.android.core.utilities.number.NumberUtilities;
import com.mirovel.android.core.utilities.request.RequestResult;
import com.mirovel.android.core.utilities.request.model.ResponseInfo;
import com.mirovel.android.core.utilities.string.StringUtilities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SymbolDepthRequestParser {

    private Symbol symbol;

    private PortalProperty portalProperty;

    /**
     * -1 means no depth mode chosen yet; afterwards it is either 1 for single-level or
     * Integer.MAX_VALUE for all levels.
     */
    private int maxNumberOfLevels = -1;
    /**
     * Highest level number seen in any depth key; it only grows, and it sets how many rows are
     * built.
     */
    private int maxOrder = 0;

    private SymbolDepthRequestCallback symbolDepthRequestCallback;

    /**
     * Each counter below counts consecutive responses of one outcome on one stream: every branch
     * of the response handlers resets the others and increments its own, and process acts once one
     * reaches four.
     */
    private int notAuthorizedDepthCount = 0;
    private int notAuthorizedTransactionCount = 0;

    private int networkErrorDepthCount = 0;
    private int networkErrorTransactionCount = 0;

    private int parseErrorDepthCount = 0;
    private int parseErrorTransactionCount = 0;

    private int successDepthCount = 0;
    private int successTransactionCount = 0;

    /**
     * Runs of depth responses that did or did not need a license; only parseLevelList changes them
     * and setSymbol leaves them as they are.
     */
    private int needDepthCount = 0;
    private int notNeedDepthCount = 0;

    private List<SymbolDepthLevel> symbolDepthLevelList = new ArrayList<>();

    private List<SymbolDepthTransaction> symbolDepthTransactionList = new ArrayList<>();

    private boolean needDepthLicense = false;
    private boolean needBrokerLicense = false;

    /**
     * Per-side level state keyed by the raw JSON key, kept across responses so each update can be
     * compared with the previous one.
     */
    private Map<String, SymbolDepthLevelSingle> symbolDepthLevelMap;

    private String depthLastModified = "";
    private String transactionLastModified = "";

    private long lastUpdate = 0;

    /**
     * Guards the two lists while parsing rebuilds them and process copies them.
     */
    private final Object lock = new Object();

    public SymbolDepthRequestParser(Symbol symbol,
                                    PortalProperty portalProperty) {
        this.portalProperty = portalProperty;
        this.symbol = symbol;
        symbolDepthLevelMap = new HashMap<>();
    }

    public void setSymbolDepthRequestCallback(SymbolDepthRequestCallback symbolDepthRequestCallback) {
        this.symbolDepthRequestCallback = symbolDepthRequestCallback;
    }

    /**
     * Resets the outcome counters, last-modified values, throttle time and both lists for a new
     * symbol; the level map, maxNumberOfLevels, maxOrder and the license counters keep their
     * values.
     */
    public void setSymbol(Symbol symbol){
        this.notAuthorizedDepthCount=0;
        this.notAuthorizedTransactionCount=0;

        this.networkErrorDepthCount=0;
        this.networkErrorTransactionCount=0;

        this.parseErrorDepthCount=0;
        this.parseErrorTransactionCount=0;

        this.successDepthCount=0;
        this.successTransactionCount=0;

        this.depthLastModified="";
        this.transactionLastModified="";

        this.lastUpdate = 0;

        symbolDepthLevelList.clear();
        symbolDepthTransactionList.clear();

        this.symbol = symbol;
    }

    public String getDepthLastModified() {
        return depthLastModified;
    }

    public String getTransactionLastModified() {
        return transactionLastModified;
    }

    public void onResponseDepth(final ResponseInfo responseInfo,
                                final Headers headers,
                                final String data) {
        if (responseInfo.getRequestResult() == RequestResult.SUCCESS) {

            notAuthorizedDepthCount=0;
            networkErrorDepthCount=0;

            boolean needDepthLicense = false;

            // Only the exact header value "true" turns the flag on; null headers or a missing
            // header leave it off.
            if (headers != null && "true".equals(headers.get("need-depth"))) {
                needDepthLicense = true;
            }

            try {
                parseLevelList(new JSONObject(data),
                        needDepthLicense);

                // Stored only after parsing succeeds, so a body that throws leaves the previous
                // value in place and counts as a parse error.
                depthLastModified = responseInfo.getLastModified();

                parseErrorDepthCount =0;

                successDepthCount++;

            } catch (Exception ex) {
                parseErrorDepthCount ++;
                successDepthCount=0;
            }

        } else if (responseInfo.getRequestResult() == RequestResult.NOT_AUTHORIZED) {

            // Clears update flags on stored levels so rows built later show no stale highlights;
            // the current row list is not rebuilt here.
            updateLevelListForNotModified();

            networkErrorDepthCount =0;
            parseErrorDepthCount =0;
            successDepthCount=0;

            notAuthorizedDepthCount++;

        }else if (responseInfo.getRequestResult() == RequestResult.NOT_MODIFIED) {

            // NOT_MODIFIED counts toward successes, so unchanged data still lets process report
            // SUCCESS.
            updateLevelListForNotModified();

            networkErrorDepthCount =0;
            notAuthorizedDepthCount=0;
            parseErrorDepthCount= 0;

            successDepthCount++;

        } else {

            updateLevelListForNotModified();

            notAuthorizedDepthCount=0;
            parseErrorDepthCount=0;
            successDepthCount=0;

            // Any other result counts here; four in a row make process report FAIL_CONNECTION.
            networkErrorDepthCount++;

        }
        // Runs after every response so counter changes reach the callback, subject to the 500 ms
        // throttle in process.
        process();
    }

    public void onResponseTransaction(final ResponseInfo responseInfo,
                                      final Headers headers,
                                      final String data) {

        if (responseInfo.getRequestResult() == RequestResult.SUCCESS) {

            notAuthorizedTransactionCount=0;
            networkErrorTransactionCount=0;

            boolean needBrokerLicense = false;

            if (headers != null && "true".equals(headers.get("need-akd"))) {
                needBrokerLicense = true;
            }
            try {
                parseTransaction(new JSONArray(data), needBrokerLicense);

                transactionLastModified = responseInfo.getLastModified();

                parseErrorTransactionCount=0;

                successTransactionCount++;

            } catch (Exception ex) {
                parseErrorTransactionCount ++;
                successTransactionCount=0;
            }

        } else if (responseInfo.getRequestResult() == RequestResult.NOT_AUTHORIZED) {

            // Unlike the depth stream, transaction errors leave stored transactions untouched
            // until four NOT_AUTHORIZED results make process clear them.
            networkErrorTransactionCount=0;
            parseErrorTransactionCount=0;

            notAuthorizedTransactionCount++;
            successTransactionCount=0;

        }else if (responseInfo.getRequestResult() == RequestResult.NOT_MODIFIED) {

            networkErrorTransactionCount=0;
            notAuthorizedTransactionCount=0;
            parseErrorTransactionCount=0;

            successTransactionCount++;

        } else {

            notAuthorizedTransactionCount=0;
            parseErrorTransactionCount=0;

            successTransactionCount=0;

            networkErrorTransactionCount++;

        }

        process();
    }


    /**
     * SymbolDepthLevel rows copy each flag when built, so rows already in the list keep their old
     * flags until the next rebuild.
     */
    public void updateLevelListForNotModified() {
        for (Map.Entry<String, SymbolDepthLevelSingle> entry : symbolDepthLevelMap.entrySet()) {

            entry.getValue().isUpdated = false;
        }
    }

    public void parseLevelList(JSONObject jObject,
                               boolean needDepthLicense) throws JSONException {

        FLog.d("SymbolDepthRequestParser", "ParseDepthStart");

        // With no symbol nothing is parsed, yet onResponseDepth still treats the response as a
        // success.
        if (Symbol.isEmpty(symbol)) {
            return;
        }

        // One counter grows while the other is reset, giving the runs that the four-in-a-row rule
        // below reads.
        if (needDepthLicense) {
            notNeedDepthCount = 0;
            needDepthCount++;
        } else {
            needDepthCount = 0;
            notNeedDepthCount++;
        }

        int minimumNumberOfLevels = 1;
        int maximumNumberOfLevels = Integer.MAX_VALUE;

        // Switch between single-level and full depth only after 4 consecutive responses agree
        if (maxNumberOfLevels == -1 && needDepthLicense) {
            // The first response sets the mode at once, without waiting for agreement.
            maxNumberOfLevels = minimumNumberOfLevels;
        } else if (maxNumberOfLevels == -1) {
            maxNumberOfLevels = maximumNumberOfLevels;
        } else if (needDepthCount >= 4 && maxNumberOfLevels != minimumNumberOfLevels) {
            maxNumberOfLevels = minimumNumberOfLevels;

            // Cleared on each mode switch; on success onResponseDepth stores the response's value
            // again right after this method returns.
            depthLastModified="";
        } else if (notNeedDepthCount >= 4 && maxNumberOfLevels == minimumNumberOfLevels) {
            maxNumberOfLevels = maximumNumberOfLevels;

            depthLastModified="";
        }

        // A response that disagrees with the current mode is ignored until the switch fires: in
        // full mode the first three responses needing a license return here, and the fourth
        // switches to one level and is parsed.
        if (maxNumberOfLevels == minimumNumberOfLevels && !needDepthLicense) {
            return;
        } else if(maxNumberOfLevels > minimumNumberOfLevels && needDepthLicense) {

            return;
        }

        this.needDepthLicense = needDepthLicense;

        Iterator<String> itrKey = jObject.keys();

        SymbolDepthLevelSingle symbolDepthLevelSingle;

        JSONObject jLevel;

        // Flags are reset first, so only levels changed by this response end up flagged.
        updateLevelListForNotModified();

        String key;

        int oldHashcode;
        int newHashcode;

        boolean isNew;

        while (itrKey.hasNext()) {
            key = itrKey.next();

            // Empty keys are skipped; any other key must map to a JSON object, or getJSONObject
            // throws and the whole response counts as a parse error.
            if ((StringUtilities.notEmpty(key))) {
                jLevel = jObject.getJSONObject(key);
                symbolDepthLevelSingle = symbolDepthLevelMap.get(key);

                isNew=false;

                if(symbolDepthLevelSingle==null){
                    symbolDepthLevelSingle=new SymbolDepthLevelSingle(key);
                    isNew=true;
                }

                // Taken before the fields are overwritten, so comparing it with the hash
                // afterwards tells whether the displayed values changed.
                oldHashcode=symbolDepthLevelSingle.hashCode();

                symbolDepthLevelSingle.quantity = jLevel.optInt("qt", 0);
                symbolDepthLevelSingle.amount = jLevel.optInt("am", 0);
                symbolDepthLevelSingle.price = jLevel.optDouble("pr", 0);
                // A missing field falls back to 0 or an empty string, and zero values become "-"
                // in the display strings below.
                symbolDepthLevelSingle.updateTime = jLevel.optString("cl", "");

                // Prices at or below 0.00001 show "-" instead of a number formatted to the
                // symbol's digit count.
                if (symbolDepthLevelSingle.price > 0.00001) {

                    FNumber fNumber = FNumber.create(symbolDepthLevelSingle.price);
                    fNumber.dC(symbol.getDigitCount());
                    symbolDepthLevelSingle.priceDisplay = fNumber.toString();

                } else {
                    symbolDepthLevelSingle.priceDisplay = "-";
                }

                if (symbolDepthLevelSingle.amount > 0) {

                    FNumber fNumber = FNumber.create(symbolDepthLevelSingle.amount);
                    fNumber.dC(0);
                    symbolDepthLevelSingle.amountDisplay = fNumber.toStringIntegerTR();

                } else {
                    symbolDepthLevelSingle.amountDisplay = "-";

                }

                if (symbolDepthLevelSingle.quantity > 0) {

                    FNumber fNumber = FNumber.create(symbolDepthLevelSingle.quantity);
                    fNumber.dC(0);
                    symbolDepthLevelSingle.quantityDisplay = fNumber.toStringIntegerTR();

                } else {
                    symbolDepthLevelSingle.quantityDisplay = "-";
                }

                // The key's digits give the level number, so "b12" yields 12 and both "b3" and
                // "a3" yield 3.
                int order = NumberUtilities.integerValueOf(key.replaceAll("[^0-9]", ""));

                if(order>maxOrder){
                    maxOrder=order;
                }

                newHashcode=symbolDepthLevelSingle.hashCode();

                // A level seen for the first time is never flagged; an existing one is flagged
                // only when its hash changed.
                if(isNew==false && oldHashcode!=newHashcode){
                    symbolDepthLevelSingle.isUpdated = true;
                }else {
                    symbolDepthLevelSingle.isUpdated = false;
                }

                symbolDepthLevelMap.put(key, symbolDepthLevelSingle);

            }
        }

        synchronized (lock) {

            FLog.e("SymbolDepthRequestParser", "ParseTransaction Sync Start");

            symbolDepthLevelList.clear();

            SymbolDepthLevelSingle buyLevel;
            SymbolDepthLevelSingle sellLevel;

            // Builds rows 1 to maxOrder, capped at maxNumberOfLevels; with maxOrder 5 in
            // single-level mode only the b1 and a1 row is built.
            for(int i=1; i<=maxOrder; i++) {

                if(i>maxNumberOfLevels){
                    break;
                }

                buyLevel = symbolDepthLevelMap.get("b" + i);

                // A side absent from the map gets a placeholder whose display fields are all "-".
                if (buyLevel == null) {
                    buyLevel = new SymbolDepthLevelSingle("b" + i);
                }

                sellLevel = symbolDepthLevelMap.get("a" + i);

                if (sellLevel == null) {
                    sellLevel = new SymbolDepthLevelSingle("a" + i);
                }

                symbolDepthLevelList.add(new SymbolDepthLevel(buyLevel,
                        sellLevel));
            }

            FLog.e("SymbolDepthRequestParser", "ParseTransaction Sync End");
        }

        FLog.d("SymbolDepthRequestParser", "ParseDepthEnd");

    }

    public void parseTransaction(JSONArray jArray,
                                 boolean needBrokerLicense) throws JSONException {

        FLog.d("SymbolDepthRequestParser", "ParseTransactionStart");

        if (Symbol.isEmpty(symbol)) {
            return;
        }

        this.needBrokerLicense = needBrokerLicense;

        JSONObject jTransaction;

        SymbolDepthTransaction item;

        FNumber fNumber;

        List<SymbolDepthTransaction> tempTransactionList = new ArrayList<>();

        for (int i = 0; i < jArray.length(); i++) {

            jTransaction = jArray.getJSONObject(i);

            item = new SymbolDepthTransaction();

            item.updateTime = jTransaction.optString("clo", "-");

            fNumber = FNumber.create(jTransaction.optString("pri", "-"));
            fNumber.dC(symbol.getDigitCount());
            item.price = fNumber.toString();

            fNumber = FNumber.create(jTransaction.optString("amo", "-"));
            fNumber.dC(0);
            item.amount = fNumber.toStringIntegerTR();

            item.buySellType = BuySellType.getEnum(jTransaction.optString("dir", "-"));

            item.buyBrokerCode = jTransaction.optString("buc", "-");
            item.sellBrokerCode = jTransaction.optString("sec", "-");

            // The sort key is the time's digits, so "14:05:32" becomes 140532 and later times sort
            // first.
            item.updateTimeInt = NumberUtilities.integerValueOf(item.updateTime.replaceAll("[^0-9]", ""));

            // Broker codes are looked up in the portal's trader list; an unknown code falls back
            // to the code itself, and an empty name to "-".
            CloudTrader tempBuy = portalProperty.getCloudTraderList().get(item.buyBrokerCode);

            CloudTrader tempSell = portalProperty.getCloudTraderList().get(item.sellBrokerCode);

            item.buyBrokerName = tempBuy != null ? tempBuy.getName() : item.buyBrokerCode;
            item.sellBrokerName = tempSell != null ? tempSell.getName() : item.sellBrokerCode;

            if (StringUtilities.isEmpty(item.buyBrokerName)) {
                item.buyBrokerName = "-";
            }
            if (StringUtilities.isEmpty(item.sellBrokerName)) {
                item.sellBrokerName = "-";
            }

            item.valideResults();

            tempTransactionList.add(item);
        }

        synchronized (lock) {

            FLog.e("SymbolDepthRequestParser", "ParseTransaction Sync Start");

            // New items are appended to those kept from earlier responses rather than replacing
            // them.
            symbolDepthTransactionList.addAll(tempTransactionList);

            // Newest transactions first
            Collections.sort(symbolDepthTransactionList, (lhs, rhs) -> NumberUtilities.compareInteger(rhs.getUpdateTimeInt(), lhs.getUpdateTimeInt()));

            // After sorting only the 100 newest remain, held in a new list object.
            if (symbolDepthTransactionList.size() > 100) {
                symbolDepthTransactionList = new ArrayList<>(symbolDepthTransactionList.subList(0, 100));
            }

            FLog.e("SymbolDepthRequestParser", "ParseTransaction Sync End");
        }

        FLog.d("SymbolDepthRequestParser", "ParseTransactionEnd");


    }

    public void process() {
        FLog.d("SymbolDepthRequestParser", "Process Start");

        // A call within 500 ms of the previous run returns without notifying, so a response
        // arriving soon after another may produce no callback.
        if ((System.currentTimeMillis() - lastUpdate) < 500) {
            return;
        }

        // After four consecutive NOT_AUTHORIZED results that stream's list is emptied, so the
        // snapshot sent with that result carries no data for it.
        if (notAuthorizedDepthCount >= 4) {
            symbolDepthLevelList.clear();
        }

        if (notAuthorizedTransactionCount >= 4) {
            symbolDepthTransactionList.clear();
        }

        synchronized (lock) {

            FLog.e("SymbolDepthRequestParser", "Process Sync Start");

            // The snapshot gets copies of both lists, so the callback's lists stay the same when
            // parsing later clears or replaces the parser's own.
            SymbolDepth symbolDepth = new SymbolDepth();

            symbolDepth.symbolDepthLevelItemList = new ArrayList<>(symbolDepthLevelList);
            symbolDepth.symbolDepthTransactionItemList = new ArrayList<>(symbolDepthTransactionList);


            // Checks run from not authorized to connection to parse errors, each needing four in a
            // row on one stream; three depth network errors plus one transaction network error do
            // not trigger FAIL_CONNECTION.
            if (notAuthorizedDepthCount >= 4 || notAuthorizedTransactionCount >= 4) {

                symbolDepthRequestCallback.onComplete(RequestResult.NOT_AUTHORIZED, symbolDepth);

            } else if (networkErrorDepthCount >= 4 || networkErrorTransactionCount >= 4) {

                symbolDepthRequestCallback.onComplete(RequestResult.FAIL_CONNECTION, symbolDepth);

            } else if (parseErrorDepthCount >= 4 || parseErrorTransactionCount >= 4) {

                symbolDepthRequestCallback.onComplete(RequestResult.FAIL_PARSE, symbolDepth);

            } else if (!symbolDepth.isEmpty() || !(successTransactionCount < 2 && successDepthCount < 2)) {

                // SUCCESS is sent when the snapshot has data or either stream has at least two
                // consecutive successes, so a single empty first success sends nothing.
                symbolDepthRequestCallback.onComplete(RequestResult.SUCCESS, symbolDepth);
            }


            // Set even when no callback was sent, which restarts the 500 ms window.
            lastUpdate = System.currentTimeMillis();

            FLog.e("SymbolDepthRequestParser", "Process Sync End");
        }

        FLog.d("SymbolDepthRequestParser", "Process End");
    }
}
