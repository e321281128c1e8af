/*
 * Holds one account's number, name, branch, trade type and commission rate, and converts it to and
 * from JSON using the same five keys. equals compares trade type, number and branch, while
 * hashCode uses only number and branch. The two stay consistent because equal objects always hash
 * alike. EMPTY is a shared placeholder, and isEmpty treats it, null and any instance with an empty
 * number as no account.
 */
package com.mirovel.android.core.modulestrade.model;

import com.mirovel.android.core.utilities.storage.Clearable;
import com.mirovel.android.core.utilities.storage.stringify.JasonableObjectStringify;

import org.json.JSONException;
import org.json.JSONObject;

public class SubAccount extends JasonableObjectStringify implements Clearable {

    /**
     * Shared instance that SubAccountList uses as its default element and as the unset value of
     * its selections.
     */
    public static final SubAccount EMPTY = new SubAccount();

    protected String accountNo = "";
    protected String accountName = "";
    protected String branchId = "";
    protected TradeType tradeType = TradeType.NONE;
    protected double comRate;

    protected SubAccount() {
        //for createFromJson
    }

    public static SubAccount createFromJSON(JSONObject jsonObject) throws JSONException {
        SubAccount object = new SubAccount();
        object.fromJSON(jsonObject);
        return object;
    }

    @Override
    public void fromJSON(JSONObject json) throws JSONException {
        if (json != null) {
            this.accountNo = json.optString("accountNo");
            this.accountName = json.optString("accountName");
            this.branchId = json.optString("branchId");
            this.tradeType = TradeType.get(json.optInt("tradeType", -1));
            this.comRate = json.optDouble("comRate", 0);
        } else {
            this.accountNo = "";
            this.accountName = "";
            this.branchId = "";
            this.comRate = 0d;
        }
    }

    /**
     * Resets only number and branch, which is enough for isEmtySelf to report empty; name, trade
     * type and rate are kept.
     */
    public void clear() {
        accountNo = "";
        branchId = "";
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("accountNo", accountNo);
        jsonObject.put("accountName", accountName);
        jsonObject.put("branchId", branchId);
        jsonObject.put("tradeType", tradeType.getId());
        jsonObject.put("comRate", comRate);
        return jsonObject;
    }

    @Override
    public int hashCode() {
        // Uses 31 as the multiplier for combining number and branch, and skips tradeType so it
        // stays consistent with equals.
        int result = accountNo != null ? accountNo.hashCode() : 0;
        result = 31 * result + (branchId != null ? branchId.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (o == null || SubAccount.class != o.getClass()) return false;

        SubAccount that = ((SubAccount) o);

        if (tradeType != that.tradeType) return false;
        if (accountNo != null ? !accountNo.equals(that.accountNo) : that.accountNo != null)
            return false;
        return branchId != null ? branchId.equals(that.branchId) : that.branchId == null;
    }

    /**
     * Checks identity with EMPTY first, so the shared placeholder counts as empty whatever its
     * fields hold.
     */
    public static boolean isEmpty(SubAccount obj) {
        return obj == null || obj == EMPTY || obj.isEmtySelf();
    }

    public boolean isEmtySelf() {
        return accountNo == null || accountNo.length() == 0;
    }

    @Override
    public String toString() {
        return "";
    }


}
