/*
 * Defines the stock order types as shared TradeFeatureType constants and builds further ones from
 * JSON. Each constant passes id, name and key in that order, so NORMAL has id "LMT", an empty name
 * and key "1", and every constant here has an empty name. EMPTY has an empty key, which makes
 * TradeFeatureType.isEmpty true for it alone among these constants.
 */
package com.mirovel.android.core.configuration.trademodel.feature;

import org.json.JSONException;
import org.json.JSONObject;

public class StockOrderType extends TradeFeatureType {

    public static final StockOrderType EMPTY = new StockOrderType("", "", "");
    public static final StockOrderType NORMAL = new StockOrderType("LMT", "", "1");
    public static final StockOrderType PIYASA = new StockOrderType("PYS", "", "19");
    public static final StockOrderType PIYASADAN_LIMIT = new StockOrderType("PYSLMT", "", "20");
    public static final StockOrderType FIYAT_KOSUL = new StockOrderType("FIYAT_KOSUL", "", "21");
    public static final StockOrderType AOF = new StockOrderType("AOF", "", "22");
    public static final StockOrderType MIDPOINT_MARKET = new StockOrderType("MPP", "", "23");
    public static final StockOrderType MIDPOINT_LIMIT = new StockOrderType("MPL", "", "24");
    public static final StockOrderType IMBALANCE = new StockOrderType("IMB", "", "25");

    // All
    public static final StockOrderType[] ALL =
            new StockOrderType[] { EMPTY, NORMAL, PIYASA, PIYASADAN_LIMIT, FIYAT_KOSUL, AOF, MIDPOINT_MARKET, MIDPOINT_LIMIT, IMBALANCE };

    protected StockOrderType() {
        super();
    }

    protected StockOrderType(String id, String name, String key) {
        super(id, name, key);
    }

    public static StockOrderType createFromJSON(JSONObject jsonObject) throws JSONException {
        StockOrderType type = new StockOrderType();
        type.fromJSON(jsonObject);
        return type;
    }
}
