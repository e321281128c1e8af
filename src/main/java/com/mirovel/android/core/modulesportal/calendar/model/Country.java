package com.mirovel.android.core.modulesportal.calendar.model;

import com.mirovel.android.core.utilities.string.StringUtilities;

/**
 * Countries of the economic calendar, each with its ISO 3166 alpha-2 code (EU for the euro area)
 * and its Turkish name. The server name starts as that name and is replaced by the name the feed
 * uses, see CalendarEntityList.
 */
public enum Country {
    UNDEFINED("", ""),
    TR("TR", "Türkiye"),
    US("US", "ABD"),
    EU("EU", "Euro Bölgesi"),
    DE("DE", "Almanya"),
    GB("GB", "İngiltere"),
    FR("FR", "Fransa"),
    IT("IT", "İtalya"),
    ES("ES", "İspanya"),
    JP("JP", "Japonya"),
    CN("CN", "Çin"),
    CA("CA", "Kanada"),
    AU("AU", "Avustralya"),
    NZ("NZ", "Yeni Zelanda"),
    CH("CH", "İsviçre"),
    RU("RU", "Rusya"),
    BR("BR", "Brezilya"),
    IN("IN", "Hindistan"),
    KR("KR", "Güney Kore");

    private String countryCode;
    private String fullName;
    private String serverName;

    Country(String countryCode, String fullName) {
        this.countryCode = countryCode;
        this.fullName = fullName;
        this.serverName = fullName;
    }

    /**
     * Finds the country by code first (case ignored), then by its Turkish name (Turkish case
     * ignored). Anything else, empty input included, is UNDEFINED.
     */
    public static Country getByCodeCodeAndFullName(String countryCode, String fullName) {
        if (StringUtilities.notEmpty(countryCode)) {
            for (Country country : values()) {
                if (country != UNDEFINED && country.countryCode.equalsIgnoreCase(countryCode.trim())) {
                    return country;
                }
            }
        }
        if (StringUtilities.notEmpty(fullName)) {
            String name = StringUtilities.toLowerCase(fullName.trim());
            for (Country country : values()) {
                if (country != UNDEFINED && StringUtilities.toLowerCase(country.fullName).equals(name)) {
                    return country;
                }
            }
        }
        return UNDEFINED;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }
}
