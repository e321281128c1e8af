/*
 * Holds a company profile and builds it from a JSON object whose keys differ from the field names,
 * for example "companyName" for name and "phone" for phoneNumber. Missing string keys become empty
 * strings and missing numbers become 0, so only the three dates rely on DateUtilities for their
 * fallback. Board members, partners and shareholders each arrive as one string, which is split on
 * ";" into a list; after JSON parsing these lists are always non-null. The parcel wrapper in the
 * same package reads and writes the protected fields directly. It uses the no-argument constructor
 * to create an empty instance before filling it.
 */
package com.mirovel.android.core.modulesportal.companyprofile.model;

import com.mirovel.android.core.utilities.date.DateUtilities;
import com.mirovel.android.core.utilities.date.FDate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CompanyEntity {

    protected String bistCode;
    protected String name;
    protected FDate ipoDate;
    protected FDate establishmentDate;
    protected FDate firstTransactionDate;
    protected String phoneNumber;
    protected String faxNumber;
    protected String address;
    protected String webSite;
    protected String fieldOfActivity;
    protected double registeredCapital;
    protected int numberOfEmployee;
    protected String employeeUnion;
    protected String employerUnion;
    protected String generalManager;
    protected List<String> boardMemberList;
    protected List<PartnerEntity> partnerEntityList;
    protected List<ShareHolderEntity> shareHolderEntityList;

    /**
     * Leaves every field null or zero; the parcel reader assigns all of them afterward.
     */
    protected CompanyEntity() {

    }

    /**
     * Private, so createFromJSON is the only way in from JSON. The opt calls do not throw for a
     * missing key, so an object with none of these keys yields empty strings, zeros and empty
     * lists.
     */
    private CompanyEntity(JSONObject json) throws JSONException {

        this.bistCode = json.optString("bistCode", "");
        this.name = json.optString("companyName", "");
        // The establishment date on the next line is parsed with slashes, "dd/MM/yyyy", while the
        // IPO and first transaction dates use dots, "dd.MM.yyyy", so each key must arrive in its
        // own format.
        this.ipoDate = DateUtilities.optFromString(json.optString("ipoDate", ""), "dd.MM.yyyy");
        this.establishmentDate = DateUtilities.optFromString(json.optString("establishmentDate", ""), "dd/MM/yyyy");
        this.firstTransactionDate = DateUtilities.optFromString(json.optString("firstTransactionDate", ""), "dd.MM.yyyy");
        this.phoneNumber = json.optString("phone", "");
        this.faxNumber = json.optString("fax", "");
        this.address = json.optString("address", "");
        this.webSite = json.optString("website", "");
        this.fieldOfActivity = json.optString("fieldOfActivity", "");
        this.registeredCapital = json.optDouble("registeredCapital", 0);
        this.numberOfEmployee = json.optInt("numberOfEmployee", 0);
        this.employeeUnion = json.optString("employeeUnion", "");
        this.employerUnion = json.optString("employerUnion", "");
        this.generalManager = json.optString("generalManager", "");
        this.boardMemberList = new ArrayList<>();

        // List fields arrive as ";"-separated strings
        String boardMembers = json.optString("boardMembers", "");
        // split drops trailing empty parts, so "A;B;" gives ["A", "B"], while ";A" keeps a leading
        // empty string and gives ["", "A"]. A value with no ";" is added whole, and an empty value
        // leaves the list empty.
        if (boardMembers.length() > 0 && boardMembers.contains(";")) {
            boardMemberList.addAll(Arrays.asList(boardMembers.split(";")));
        } else if (boardMembers.length() > 0) {
            boardMemberList.add(boardMembers);
        }

        this.partnerEntityList = new ArrayList<>();
        this.shareHolderEntityList = new ArrayList<>();

        String partners = json.optString("partners", "");
        if (partners.length() > 0) {

            // Each ";"-separated part goes to PartnerEntity.create on its own, in input order;
            // "p1;p2" yields two partners.
            if (partners.contains(";")) {
                String[] partnerArray = partners.split(";");

                for (int i = 0; i < partnerArray.length; i++) {

                    partnerEntityList.add(PartnerEntity.create(partnerArray[i]));
                }
            } else {

                partnerEntityList.add(PartnerEntity.create(partners));
            }
        }

        String shareholders = json.optString("shareholders", "");
        // Split the same way as board members, with each part turned into a ShareHolderEntity; an
        // empty string adds nothing.
        if (shareholders.length() > 0 && shareholders.contains(";")) {
            String[] shareHolderArray = shareholders.split(";");

            for (int i = 0; i < shareHolderArray.length; i++) {

                shareHolderEntityList.add(ShareHolderEntity.create(shareHolderArray[i]));
            }
        } else if (shareholders.length() > 0) {
            shareHolderEntityList.add(ShareHolderEntity.create(shareholders));
        }
    }

    /**
     * Builds a new instance on every call; nothing is cached.
     */
    public static CompanyEntity createFromJSON(JSONObject json) throws JSONException {

        return new CompanyEntity(json);
    }

    public String getBistCode() {
        return bistCode;
    }

    public String getName() {
        return name;
    }

    public FDate getIpoDate() {
        return ipoDate;
    }

    public FDate getEstablishmentDate() {
        return establishmentDate;
    }

    public FDate getFirstTransactionDate() {
        return firstTransactionDate;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getFaxNumber() {
        return faxNumber;
    }

    public String getAddress() {
        return address;
    }

    public String getWebSite() {
        return webSite;
    }

    public String getFieldOfActivity() {
        return fieldOfActivity;
    }

    public double getRegisteredCapital() {
        return registeredCapital;
    }

    public int getNumberOfEmployee() {
        return numberOfEmployee;
    }

    public String getGeneralManager() {
        return generalManager;
    }

    public List<String> getBoardMemberList() {
        return boardMemberList;
    }

    public List<PartnerEntity> getPartnerEntityList() {
        return partnerEntityList;
    }

    public List<ShareHolderEntity> getShareHolderEntityList() {
        return shareHolderEntityList;
    }

    public String getEmployeeUnion() {
        return employeeUnion;
    }

    public String getEmployerUnion() {
        return employerUnion;
    }
}
