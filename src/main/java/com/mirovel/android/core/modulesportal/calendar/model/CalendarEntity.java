package com.mirovel.android.core.modulesportal.calendar.model;

import com.mirovel.android.core.utilities.date.DateUtilities;
import com.mirovel.android.core.utilities.date.FDate;
import com.mirovel.android.core.utilities.string.StringUtilities;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The type Calendar entity.
 */
public class CalendarEntity {
    /**
     * The Id.
     */
    protected int id;
    /**
     * The Parent id.
     */
    protected int parentId;
    /**
     * The Group id.
     */
    protected int groupId;
    /**
     * The Desc id.
     */
    protected int descId;
    /**
     * The Country id.
     */
    protected int countryId;
    /**
     * The Period id.
     */
    protected int periodId;
    /**
     * The Date.
     */
    protected FDate date;
    /**
     * The Last update date.
     */
    protected FDate lastUpdateDate;
    /**
     * The Sent date.
     */
    protected FDate sentDate;
    /**
     * The Status.
     */
    protected boolean status;
    /**
     * The Visible.
     */
    protected boolean visible;
    /**
     * The Send status.
     */
    protected int sendStatus;
    /**
     * The Kriter.
     */
    protected int kriter;
    /**
     * The Market effect.
     */
    protected int marketEffect;
    /**
     * The Tsi int.
     */
    protected int tsiInt;
    /**
     * The Tsi string.
     */
    protected String tsiString;
    /**
     * The Country name.
     */
    protected String countryName;
    /**
     * The Country code.
     */
    protected String countryCode;
    /**
     * The Country.
     */
    protected Country country;
    /**
     * The Period name.
     */
    protected String periodName;
    /**
     * The Importance.
     */
    protected Importance importance;
    /**
     * The Event.
     */
    protected String event;
    /**
     * The Forecast.
     */
    protected String forecast;
    /**
     * The Actual.
     */
    protected String actual;
    /**
     * The Previous.
     */
    protected String previous;
    /**
     * The Commentary.
     */
    protected String commentary;
    /**
     * The Detail.
     */
    protected String detail;
    /**
     * The Child list.
     */
    protected ArrayList<CalendarEntity> childList;
    /**
     * The Has child.
     */
    protected boolean hasChild;
    /**
     * The Has info.
     */
    protected boolean hasInfo;
    /**
     * The Flag url.
     */
    protected String flagUrl;

    /**
     * Instantiates a new Calendar entity.
     */
    protected CalendarEntity() {

    }


    /**
     * Create from json calendar entity.
     *
     * @param json the json
     * @return the calendar entity
     * @throws JSONException the json exception
     */
    public static CalendarEntity createFromJSON(JSONObject json) throws JSONException {
        // Parses one raw JSON object. Child entries are attached later by CalendarEntityList, not
        // here.
        return new CalendarEntity(json);
    }

    /**
     * Instantiates a new Calendar entity.
     *
     * @param jo the jo
     * @throws JSONException the json exception
     */
    protected CalendarEntity(JSONObject jo) throws JSONException {
        // optInt gives 0 for missing keys. A parentId of 0 makes this a top-level entry when
        // CalendarEntityList groups entries.
        this.id = jo.optInt("cid");
        this.parentId = jo.optInt("parentID");
        this.groupId = jo.optInt("groupId");
        this.descId = jo.optInt("descId");
        this.countryId = jo.optInt("countryId");
        this.periodId = jo.optInt("periodId");

        // This is only the day. Once all fields are read, date is reset to the start of this day
        // plus tsiInt read as HHmm. For example, 1430 adds 14 hours 30 minutes, and a missing
        // tsiInt gives midnight.
        this.date = DateUtilities.fromUnixTime(jo.optLong("date"));
        this.lastUpdateDate = DateUtilities.fromUnixTime(jo.optLong("lastUpdateDate"));
        this.sentDate = DateUtilities.fromUnixTime(jo.optLong("sentDate"));

        this.status = jo.optBoolean("status");
        this.visible = jo.optBoolean("visible");

        this.sendStatus = jo.optInt("sendStatus");
        this.kriter = jo.optInt("kriter");
        this.marketEffect = jo.optInt("marketEffect");

        this.tsiInt = jo.optInt("tsiInt", 0);
        // optString can return the text "null" for a JSON null, and checkNull turns that into an
        // empty string.
        this.tsiString = checkNull(jo.optString("tsi", ""));
        this.countryName = checkNull(jo.optString("country", ""));
        this.countryCode = checkNull(jo.optString("countryCode", ""));

        // The country is resolved before the code fallback below, so the lookup sees the code
        // exactly as the feed sent it, possibly empty.
        country = Country.getByCodeCodeAndFullName(this.countryCode, this.countryName);

        // Without a code in the feed, the code is taken from the resolved Country, so
        // getCountryCode may differ from the JSON.
        if (StringUtilities.isEmpty(this.countryCode)) {
            this.countryCode = this.country.getCountryCode();
        }

        this.periodName = checkNull(jo.optString("period", ""));
        // A missing importance is looked up as value 0.
        this.importance = Importance.getByValue(jo.optInt("importance", 0));
        this.event = checkNull(jo.optString("event", ""));
        this.forecast = checkNull(jo.optString("forecast", ""));
        this.actual = checkNull(jo.optString("actual", ""));
        this.previous = checkNull(jo.optString("previous", ""));
        this.commentary = checkNull(jo.optString("commentary", ""));

        this.detail = "";

        this.childList = new ArrayList<>();
        // hasInfo is true exactly when descId is nonzero.
        this.hasInfo = this.descId != 0;

        // tsiInt holds the time of day as HHmm
        this.date = this.date.getStartOfDay().plus(0, 0, 0, tsiInt / 100, tsiInt % 100, 0, 0, FDate.DayOverflow.LastDay);

    }

    /**
     * Gets id.
     *
     * @return the id
     */
    public int getId() {
        return this.id;
    }


    /**
     * Gets country.
     *
     * @return the country
     */
    public Country getCountry() {

        return this.country;
    }

    /**
     * Gets country name.
     *
     * @return the country name
     */
    public String getCountryName() {
        return this.countryName;
    }

    /**
     * Gets date.
     *
     * @return the date
     */
    public FDate getDate() {
        return this.date;
    }

    /**
     * Gets actual.
     *
     * @return the actual
     */
    public String getActual() {
        return this.actual;
    }

    /**
     * Gets period name.
     *
     * @return the period name
     */
    public String getPeriodName() {
        return this.periodName;
    }

    /**
     * Gets forecast.
     *
     * @return the forecast
     */
    public String getForecast() {
        return this.forecast;
    }

    /**
     * Gets event.
     *
     * @return the event
     */
    public String getEvent() {
        return this.event;
    }

    /**
     * Gets previous.
     *
     * @return the previous
     */
    public String getPrevious() {
        return this.previous;
    }

    /**
     * Gets country code.
     *
     * @return the country code
     */
    public String getCountryCode() {
        return countryCode;
    }

    /**
     * Gets importance.
     *
     * @return the importance
     */
    public Importance getImportance() {
        return this.importance;
    }

    /**
     * Gets child list.
     *
     * @return the child list
     */
    public ArrayList<CalendarEntity> getChildList() {
        return childList;
    }

    /**
     * Add child.
     *
     * @param calendarEntity the calendar entity
     */
    public void addChild(CalendarEntity calendarEntity) {
        // The child is not checked for null or duplicates, and adding one always sets hasChild.
        this.hasChild = true;
        this.childList.add(calendarEntity);
    }

    /**
     * Gets parent id.
     *
     * @return the parent id
     */
    public int getParentId() {
        return parentId;
    }

    /**
     * Gets group id.
     *
     * @return the group id
     */
    public int getGroupId() {
        return groupId;
    }

    /**
     * Gets desc id.
     *
     * @return the desc id
     */
    public int getDescId() {
        return descId;
    }

    /**
     * Has child boolean.
     *
     * @return the boolean
     */
    public boolean hasChild() {
        return hasChild;
    }

    /**
     * Has info boolean.
     *
     * @return the boolean
     */
    public boolean hasInfo() {
        return hasInfo;
    }

    /**
     * Gets flag url.
     *
     * @return the flag url
     */
    public String getFlagUrl() {
        return flagUrl;
    }

    /**
     * Updates flag url.
     *
     * @param flagUrl the flag url
     */
    public void updateFlagUrl(String flagUrl) {
        this.flagUrl = flagUrl;
    }

    /**
     * Maps null and the literal text "null" to an empty string, and returns any other value
     * unchanged.
     */
    private String checkNull(String value) {
        return value == null || value.equals("null") ? "" : value;
    }

    @Override
    public String toString() {
        // Every instance renders as an empty string.
        return "";
    }
}
