/*
 * Holds one purchasable product: server fields (store id, code, period, type, base flag,
 * description), store display fields filled in after an inventory query, and the user's license
 * for it. It round-trips through JSON and through Parcel, and offers start and end date strings
 * that fall back to dates computed from the current Istanbul time when no license dates exist.
 */
package com.mirovel.android.mynet.model.license.inapp;

import android.os.Parcel;
import android.os.Parcelable;

import com.mirovel.android.core.utilities.date.FDate;
import com.mirovel.android.core.utilities.storage.stringify.JasonableObjectStringify;
import com.mirovel.android.mynet.model.license.inapp.purchased.License;

import org.json.JSONException;
import org.json.JSONObject;

public class InAppProduct extends JasonableObjectStringify implements Parcelable {

    /**
     * Shared sentinel with empty strings and -1 for period and type.
     */
    public static final InAppProduct EMPTY = InAppProduct.create("", "", -1, -1, false, "");
    private String googleId;
    private String code;
    private int period;
    private int type;
    private boolean isBase;
    private String description;
    private String skuPrice;
    private String skuTitle;
    private String skuDescription;

    private License license;

    /**
     * Used by createFromJSON; every field is then overwritten by fromJSON.
     */
    protected InAppProduct() {
        googleId = "";
        code = "";
        period = -1;
        type = -1;
        isBase = false;
        description = "";
        skuPrice = "";
        skuTitle = "";
        skuDescription = "";
        license = null;
    }

    protected InAppProduct(String googleId, String code, int period, int type, boolean isBase, String description) {
        this.googleId = googleId;
        this.code = code;
        this.period = period;
        this.type = type;
        this.isBase = isBase;
        this.description = description;
        this.skuPrice = "";
        this.skuTitle = "";
        this.skuDescription = "";
        this.license = null;
    }

    public static InAppProduct create(String googleId, String code, int period, int type, boolean isBase, String description) {
        return new InAppProduct(googleId, code, period, type, isBase, description);
    }

    //region JSON Methods
    public static InAppProduct createFromJSON(JSONObject jsonObject) throws JSONException {
        InAppProduct inAppProduct = new InAppProduct();
        inAppProduct.fromJSON(jsonObject);
        return inAppProduct;
    }

    @Override
    public void fromJSON(JSONObject jsonObject) throws JSONException {
        // Missing keys fall back to "" or 0 here, not the -1 used by the constructors, so a
        // product from JSON without "period" has period 0.
        googleId = jsonObject.optString("googleId", "");
        code = jsonObject.optString("code", "");
        period = jsonObject.optInt("period", 0);
        type = jsonObject.optInt("type", 0);
        isBase = jsonObject.optBoolean("isBase", false);
        description = jsonObject.optString("desc", "");
        skuPrice = jsonObject.optString("skuPrice", "");
        skuTitle = jsonObject.optString("skuTitle", "");
        skuDescription = jsonObject.optString("skuDescription", "");
        // A license is built only when "purchasedLicense" holds an object; otherwise it stays
        // null.
        license = jsonObject.optJSONObject("purchasedLicense") != null ? License.createFromJSON(jsonObject.optJSONObject("purchasedLicense")) : null;
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        JSONObject result = new JSONObject();
        result.put("googleId", googleId);
        result.put("code", code);
        result.put("period", period);
        result.put("type", type);
        result.put("isBase", isBase);
        result.put("desc", description);
        result.put("skuPrice", skuPrice);
        result.put("skuTitle", skuTitle);
        result.put("skuDescription", skuDescription);
        // A null license puts a null value, which org.json treats as removing the key, so fromJSON
        // later reads it back as no license.
        result.put("purchasedLicense", license != null ? license.toJSON() : null);
        return result;
    }
    //endregion

    //region Get Methods
    public String getGoogleId() {
        return googleId;
    }

    public String getCode() {
        return code;
    }

    public int getPeriod() {
        return period;
    }

    public String getDescription() {
        return description;
    }

    public String getSkuPrice() {
        return skuPrice;
    }

    public String getSkuTitle() {
        return skuTitle;
    }

    //endregion
    public void setSkuPrice(String skuPrice) {
        this.skuPrice = skuPrice;
    }

    public void setSkuTitle(String skuTitle) {
        // Strips one fixed parenthesised suffix from the store title wherever it occurs.
        this.skuTitle = skuTitle.replace("(Mynet Finans Borsa Döviz Altın)", "");
    }
    public void setSkuDescription(String skuDescription) {
        this.skuDescription = skuDescription;
    }

    public License getLicense() {
        return license;
    }

    public void setLicense(License license) {
        this.license = license;
    }
    public static final Creator<InAppProduct> CREATOR = new Creator<InAppProduct>() {
        @Override
        public InAppProduct createFromParcel(Parcel in) {
            return new InAppProduct(in);
        }

        @Override
        public InAppProduct[] newArray(int size) {
            return new InAppProduct[size];
        }
    };

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one order without the
     * other corrupts every field after the change.
     */
    protected InAppProduct(Parcel parcel) {
        googleId = parcel.readString();
        code = parcel.readString();
        period = parcel.readInt();
        type = parcel.readInt();
        // The boolean is carried as a byte, 1 for true and 0 for false.
        isBase = parcel.readByte() != 0;
        description = parcel.readString();
        skuPrice = parcel.readString();
        skuTitle = parcel.readString();
        skuDescription = parcel.readString();
        // The License class loader lets the nested license be rebuilt.
        license = parcel.readParcelable(License.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        parcel.writeString(googleId);
        parcel.writeString(code);
        parcel.writeInt(period);
        parcel.writeInt(type);
        parcel.writeByte((byte) (isBase ? 1 : 0));
        parcel.writeString(description);
        parcel.writeString(skuPrice);
        parcel.writeString(skuTitle);
        parcel.writeString(skuDescription);
        parcel.writeParcelable(license, flag);
    }

    public String getStartDateDisplay() {
        // Without a license or a non-empty start date, today's date in the Istanbul time zone is
        // shown in the "DD.MM.YYYY" pattern.
        if ((license == null) || (license.getStartDateDisplay() == null) || (license.getStartDateDisplay().isEmpty()))
            return FDate.now(FDate.TIME_ZONE_ISTANBUL).format("DD.MM.YYYY");
        return license.getStartDateDisplay();
    }

    //region End Date
    public String getAddedEndDateDisplay() {
        // Without a license end date, the fallback uses the current Istanbul time moved to its
        // month start and then forward by period months; otherwise the license computes the end
        // date for that period.
        if ((license == null) || (license.getEndDateDisplay() == null) || (license.getEndDateDisplay().isEmpty()))
            return FDate.now(FDate.TIME_ZONE_ISTANBUL).getStartOfMonth().plusMonth(period).format("DD.MM.YYYY");
        return license.getAddEndDateDisplay(period);
    }
    //endregion
}
