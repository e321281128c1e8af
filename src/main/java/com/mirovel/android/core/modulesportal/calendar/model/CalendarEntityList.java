/*
 * Holds the calendar entries for one date range, parsed from a JSON array, along with the distinct
 * countries, country names and periods found among them, and serves them filtered and sorted
 * according to CalendarOptions. updateFromJSON parses every entry, nests children under group
 * entries, rebuilds all the derived lists and records the option dates. isUpdateNeeded compares
 * those recorded dates with new options to tell callers when to fetch again and call
 * updateFromJSON. getAsListFiltered works only on the stored entries and never parses again.
 */
package com.mirovel.android.core.modulesportal.calendar.model;

import com.mirovel.android.core.utilities.date.DateUtilities;
import com.mirovel.android.core.utilities.date.FDate;
import com.mirovel.android.core.utilities.string.TurkishComparator;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;

public class CalendarEntityList {
    /**
     * Sorts the period and country-name lists by Turkish-locale collation rules instead of raw
     * character codes.
     */
    private static final Collator trCollator = Collator.getInstance(FDate.LOCALE_TR);
    private List<CalendarEntity> calendarEntityList = new ArrayList<>();
    private FDate lastStartDate = DateUtilities.nowDateOnly();
    private FDate lastEndDate = DateUtilities.nowDateOnly();
    private List<Country> countryList = new ArrayList<>();
    /**
     * Assigned only in updateFromJSON, which createFromJSON always runs before returning the
     * instance.
     */
    private List<String> countryNameList;
    private List<String> periodList = new ArrayList<>();

    /**
     * The constructor is private, so instances come only from createFromJSON, which fills the
     * lists before handing them out.
     */
    private CalendarEntityList() {

    }

    /**
     * Create from json calendar entity list.
     *
     * @param calendarOptions the calendar options
     * @param jsonArray       the json array
     * @return the calendar entity list
     * @throws JSONException the json exception
     */
    public static CalendarEntityList createFromJSON(CalendarOptions calendarOptions, JSONArray jsonArray) throws JSONException {
        CalendarEntityList calendarEntityList = new CalendarEntityList();
        calendarEntityList.updateFromJSON(calendarOptions, jsonArray);
        return calendarEntityList;
    }

    /**
     * Update from json.
     *
     * @param calendarOptions the calendar options
     * @param jsonArray       the json array
     * @throws JSONException the json exception
     */
    public void updateFromJSON(CalendarOptions calendarOptions, JSONArray jsonArray) throws JSONException {
        // Every element is parsed before nesting starts, so a child that comes before its group
        // entry in the array still gets attached; a JSONException thrown here leaves every field
        // of this list unchanged.
        CalendarEntity[] tmpEntityList = new CalendarEntity[jsonArray.length()];
        for (int i = 0; i < jsonArray.length(); i++) {
            tmpEntityList[i] = CalendarEntity.createFromJSON(jsonArray.getJSONObject(i));
        }
        for (int i = 0; i < tmpEntityList.length; i++) {
            CalendarEntity tmpEntity = tmpEntityList[i];
            if (tmpEntity == null) {
                continue;
            }
            // Only entries with parentId 0 and a non-zero groupId collect children: every remaining
            // entry whose parentId equals their groupId. Attached entries are nulled so they are
            // skipped below. Nesting is therefore one level deep.
            if (tmpEntity.getParentId() == 0 && tmpEntity.getGroupId() != 0) {
                for (int j = 0; j < tmpEntityList.length; j++) {
                    CalendarEntity tmpEntity2 = tmpEntityList[j];
                    if (tmpEntity2 == null) {
                        continue;
                    }
                    // A group entry cannot collect itself, because its parentId is 0 and its
                    // groupId is not. Example: A(parentId 0, groupId 5), B(parentId 5), C(parentId
                    // 5) gives A the children B and C and leaves the array as [A, null, null].
                    if (tmpEntity2.getParentId() == tmpEntity.getGroupId()) {
                        tmpEntity.addChild(tmpEntity2);
                        tmpEntityList[j] = null;
                    }
                }
            }
        }

        // The derived lists are replaced, not cleared, so lists returned earlier by the getters
        // keep their old contents.
        countryList = new ArrayList<>();
        calendarEntityList = new ArrayList<>();

        Set<String> tmpCountryList = new HashSet<>();
        Set<String> tmpPeriodList = new HashSet<>();

        for (int i = 0; i < tmpEntityList.length; i++) {
            if (tmpEntityList[i] == null) {
                continue;
            }
            calendarEntityList.add(tmpEntityList[i]);
            Country country = tmpEntityList[i].getCountry();
            // A country is added once, when neither its name nor its constant has been seen yet,
            // and UNDEFINED is never added. A name is put into the name set only together with its
            // country, so two names that map to one constant yield just the first name.
            if (!tmpCountryList.contains(tmpEntityList[i].getCountryName())
                    && !countryList.contains(country)
                    && tmpEntityList[i].getCountry() != Country.UNDEFINED) {
                String cn = tmpEntityList[i].getCountryName();
                // The server name is stored on the Country constant itself, and the sort below
                // reads it back through getServerName.
                country.setServerName(cn);
                countryList.add(country);
                tmpCountryList.add(cn);
            }
            // Periods are gathered only from top-level entries, because attached children were
            // nulled out; an empty period name also becomes a list item.
            tmpPeriodList.add(tmpEntityList[i].getPeriodName());
        }

        countryNameList = new ArrayList<>(tmpCountryList);
        periodList = new ArrayList<>(tmpPeriodList);

        Collections.sort(countryList, TurkishComparator.create(Country::getServerName));
        Collections.sort(periodList, trCollator);
        Collections.sort(countryNameList, trCollator);

        // Removing TR and then inserting it at index 0 puts TR first every time, even when no
        // entry belongs to it.
        countryList.remove(Country.TR);
        countryList.add(0, Country.TR);
        // These dates are what isUpdateNeeded compares against.
        lastStartDate = calendarOptions.getStartDate();
        lastEndDate = calendarOptions.getEndDate();
    }

    /**
     * Gets country name list.
     *
     * @return the country name list
     */
    public List<String> getCountryNameList() {
        return countryNameList;
    }

    /**
     * Gets period list.
     *
     * @return the period list
     */
    public List<String> getPeriodList() {
        return periodList;
    }

    /**
     * Is update needed boolean.
     *
     * @param calendarOptions the calendar options
     * @return the boolean
     */
    public boolean isUpdateNeeded(CalendarOptions calendarOptions) {
        // Only the dates are compared, so changing filters never requires a new fetch; filtering
        // happens locally in getAsListFiltered.
        if (!calendarOptions.getStartDate().equals(lastStartDate) || !calendarOptions.getEndDate().equals(lastEndDate)) {
            return true;
        }
        return false;
    }

    /**
     * Get as list filtered list.
     *
     * @param calendarOptions the calendar options
     * @return the list
     */
    public List<CalendarEntity> getAsListFiltered(CalendarOptions calendarOptions) {
        FDate now = DateUtilities.now();
        if (calendarOptions.isFiltered()) {
            List<CalendarEntity> filteredCalendarEntityList = new ArrayList<>();
            for (int i = 0; i < calendarEntityList.size(); i++) {
                CalendarEntity ce = calendarEntityList.get(i);
                boolean isAccepted = true;
                // Each filter list that is not empty must contain the entry's value, and an empty
                // one lets every entry pass. Example: countries [US] with no period or importance
                // filter keeps US entries of any period and importance.
                if (calendarOptions.getFilterCountryList().size() > 0 && !calendarOptions.getFilterCountryList().contains(ce.getCountry())) {
                    isAccepted = false;
                }
                if (calendarOptions.getFilterPeriodList().size() > 0 && !calendarOptions.getFilterPeriodList().contains(ce.getPeriodName())) {
                    isAccepted = false;
                }
                if (calendarOptions.getFilterImportanceList().size() > 0 && !calendarOptions.getFilterImportanceList().contains(ce.getImportance())) {
                    isAccepted = false;
                }
                // The entry date includes its time of day, so with isNow an event earlier today
                // that is already past is dropped.
                if (calendarOptions.isNow() && ce.getDate().compareTo(now) < 0) {
                    isAccepted = false;
                }
                if (isAccepted) {
                    filteredCalendarEntityList.add(ce);
                }
            }
            // Only the new list is sorted; the stored order stays as it was.
            Collections.sort(filteredCalendarEntityList, calendarOptions.getCalendarComparator().getComparator());
            return filteredCalendarEntityList;
        } else {
            // Without filters, the stored list itself is sorted in place and returned, so any
            // change the caller makes to it also changes this object.
            Collections.sort(calendarEntityList, calendarOptions.getCalendarComparator().getComparator());

        }
        return calendarEntityList;
    }


    @Override
    public String toString() {
        return "";
    }
}
