/*
 * Holds one license entry: level codes and labels, a sort order, display and FDate start and end
 * dates, a status and a button choice. Values come in through the full constructor or by direct
 * assignment to the protected fields from the same package, as the parcel wrapper does, since
 * there are no setters.
 */
package com.mirovel.android.core.modulesportal.licenseinfo.model;

import com.mirovel.android.core.utilities.date.FDate;

public class LicenseInfo {

    /**
     * String fields start as empty strings, so an object built by the no-arg constructor returns
     * "" rather than null from these getters until they are assigned; status, button and both
     * FDate fields start as null.
     */
    protected String licenceLevel = "";
    protected String licenseLevelLabel = "";
    protected String level = "";
    protected String levelLabel = "";
    protected int order = 0;
    protected String startDateDisplay = "";
    protected String endDateDisplay = "";
    protected LicenseInfoStatus status;
    protected LicenseInfoButton button;
    protected FDate startDate;
    protected FDate endDate;

    public LicenseInfo() {
    }

    /**
     * Stores each argument as given, so passing null replaces the empty-string defaults.
     */
    public LicenseInfo(String licenceLevel, String licenseLevelLabel, String level, String levelLabel, int order, String startDateDisplay, String endDateDisplay, LicenseInfoStatus status, LicenseInfoButton button, FDate startDate, FDate endDate) {
        this.licenceLevel = licenceLevel;
        this.licenseLevelLabel = licenseLevelLabel;
        this.level = level;
        this.levelLabel = levelLabel;
        this.order = order;
        this.startDateDisplay = startDateDisplay;
        this.endDateDisplay = endDateDisplay;
        this.status = status;
        this.button = button;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public String getLicenceLevel() {
        return licenceLevel;
    }

    public String getLicenseLevelLabel() {
        return licenseLevelLabel;
    }

    public String getLevel() {
        return level;
    }

    public String getLevelLabel() {
        return levelLabel;
    }

    /**
     * Returns the same value as getLicenseLevelLabel, and getLicenseGroupName likewise returns
     * levelLabel.
     */
    public String getLicenseName() {
        return getLicenseLevelLabel();
    }

    public String getLicenseGroupName() {
        return getLevelLabel();
    }

    public int getOrder() {
        return order;
    }

    public String getStartDateDisplay() {
        return startDateDisplay;
    }

    public String getEndDateDisplay() {
        return endDateDisplay;
    }

    public LicenseInfoStatus getStatus() {
        return status;
    }

    public LicenseInfoButton getButton() {
        return button;
    }

    public FDate getStartDate() {
        return startDate;
    }

    public FDate getEndDate() {
        return endDate;
    }
}
