/*
 * Defines the stock validity types as shared TradeFeatureType constants and builds others from
 * JSON. Arguments go id, name, key, so GUN has id "GUN", name "Günlük" and key "1". FOK has an
 * empty name, but only EMPTY has an empty key, so only EMPTY counts as empty under
 * TradeFeatureType.isEmpty.
 */
package com.mirovel.android.core.configuration.trademodel.feature;

import org.json.JSONException;
import org.json.JSONObject;

public class StockValidityType extends TradeFeatureType {

    public static final StockValidityType EMPTY = new StockValidityType("", "", "");
    public static final StockValidityType GUN = new StockValidityType("GUN", "Günlük", "1");
    public static final StockValidityType IKG = new StockValidityType("IKG", "İki Günlük", "2");
    public static final StockValidityType KIE = new StockValidityType("KIE", "Kalanı İptal Et", "3");
    public static final StockValidityType FOK = new StockValidityType("FOK", "", "4");
    public static final StockValidityType TARIHLI = new StockValidityType("TARIHLI", "Tarihli", "5");

    // All
    public static final StockValidityType[] ALL = new StockValidityType[] { EMPTY, GUN, IKG, KIE, FOK, TARIHLI };

    protected StockValidityType() {
        super();
    }

    protected StockValidityType(String id, String name, String key) {
        super(id, name, key);
    }

    public static StockValidityType createFromJSON(JSONObject jsonObject) throws JSONException {
        StockValidityType type = new StockValidityType();
        type.fromJSON(jsonObject);
        return type;
    }
}
