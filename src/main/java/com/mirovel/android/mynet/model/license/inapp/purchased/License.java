/*
 * Holds one license record: its key string, its start and end dates, and display strings for both
 * dates, which are worked out when the record is read from JSON. A record is built either from a
 * JSON object through createFromJSON, which runs fromJSON, or from a Parcel through CREATOR.
 * toJSON writes the key and both dates using the yyyy-MM-dd pattern that fromJSON reads.
 */
package com.mirovel.android.mynet.model.license.inapp.purchased;

import android.os.Parcel;
import android.os.Parcelable;

import com.mirovel.android.core.utilities.date.DateUtilities;
import com.mirovel.android.core.utilities.date.FDate;
import com.mirovel.android.core.utilities.storage.stringify.JasonableObjectStringify;

import org.json.JSONException;
import org.json.JSONObject;

public class License extends JasonableObjectStringify implements Parcelable {

    /**
     * Private so that outside callers go through createFromJSON and get populated fields.
     */
    private License() {
    }

    public static License createFromJSON(JSONObject jsonObject) throws JSONException {
        License license = new License();
        license.fromJSON(jsonObject);
        return license;
    }

    //region JasonableObjectStringify
    @Override
    public void fromJSON(JSONObject jsonObject) throws JSONException {
        this.license = jsonObject.optString("license", "");
        // An absent key becomes an empty string before parsing, and null is the fallback value
        // passed to optFromString.
        endDate = DateUtilities.optFromString(jsonObject.optString("endDate", ""), "yyyy-MM-dd", null);
        startDate = DateUtilities.optFromString(jsonObject.optString("startDate", ""), "yyyy-MM-dd", null);
        // Both display strings are fixed here from the parsed dates, and a null date gives an
        // empty string instead of a formatted one.
        this.endDateDisplay = (endDate != null) ? endDate.format("DD.MM.YYYY") : "";
        this.startDateDisplay = (startDate != null) ? startDate.format("DD.MM.YYYY") : "";
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("license", license);
        // Dates are written with the same pattern that fromJSON parses.
        jsonObject.put("endDate", endDate.format("yyyy-MM-dd"));
        jsonObject.put("startDate", startDate.format("yyyy-MM-dd"));
        return jsonObject;
    }
    //endregion

    //region Getters
    public String getLicense() {
        return license;
    }

    public String getEndDateDisplay() {
        return endDateDisplay;
    }

    public String getStartDateDisplay() {
        return startDateDisplay;
    }

    public FDate getEndDate() {
        return endDate;
    }

    /**
     * Moves endDate by monthCount through plusMonth, takes getStartOfMonth of the result and
     * formats it in the same way as the display strings.
     */
    public String getAddEndDateDisplay(int monthCount) {
        return endDate.plusMonth(monthCount).getStartOfMonth().format("DD.MM.YYYY");
    }
    //endregion

    //region Parcelable
    protected License(Parcel in) {
        // Reads values in the order writeToParcel writes them: key, end display, start display,
        // end date, start date. Changing one side alone scrambles the fields.
        license = in.readString();
        endDateDisplay = in.readString();
        startDateDisplay = in.readString();
        endDate = in.readParcelable(FDate.class.getClassLoader());
        startDate = in.readParcelable(FDate.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(license);
        dest.writeString(endDateDisplay);
        dest.writeString(startDateDisplay);
        dest.writeParcelable(endDate, flags);
        dest.writeParcelable(startDate, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<License> CREATOR = new Creator<License>() {
        @Override
        public License createFromParcel(Parcel in) {
            return new License(in);
        }

        @Override
        public License[] newArray(int size) {
            return new License[size];
        }
    };
    //endregion


    protected String license;
    protected FDate endDate;
    protected FDate startDate;
    protected String endDateDisplay;
    protected String startDateDisplay;
}
