package com.mirovel.android.core.configuration.model;

/**
 * Lists instrument serial codes, each with a short code string, a search priority and a search
 * name. getByValue maps a code string back to its constant by scanning the constants in
 * declaration order, falling back to NONE.
 */
public enum SerialCode {
    /**
     * Priorities run from 100 down to 0 for NONE. Constants can share a priority, as OLD and NEW
     * do at 100.
     */
    OLD("E", 100, "eskihisse"),
    NEW("Y", 100, "yenihisse"),
    PRIMARY_OLD("BE", 90, "birincileskihisse"),
    PRIMARY_NEW("BY", 90, "birincilyenihisse"),
    PRIMARY_FUND("BF", 70, "birincilfon"),
    T_OLD("TE", 85, "teskihisse"),
    RIGHTS_COUPON("R", 80, "ruchan"),
    WARRANT("V", 50, "varant"),
    FUND("F", 70, "fon"),
    CERTIFICATE("C", 60, "sertifika"),
    NONE("", 0, "");

    private String serialCode;
    private int searchPriority;
    private String searchName;

    SerialCode(String serialCode, int searchPriority, String searchName) {
        this.serialCode = serialCode;
        this.searchPriority = searchPriority;
        this.searchName = searchName;
    }

    public String getSerialCode() {
        return serialCode;
    }

    /**
     * Returns a new array on each call holding the codes of OLD, NEW, PRIMARY_OLD, PRIMARY_NEW and
     * T_OLD in that order, so callers may modify it.
     */
    public static String[] getStockSerialCodes(){
        return new String[]{OLD.getSerialCode(),
                NEW.getSerialCode(),
                PRIMARY_OLD.getSerialCode(),
                PRIMARY_NEW.getSerialCode(),
                T_OLD.getSerialCode()
        };
    }

    public int getSearchPriority() {
        return searchPriority;
    }

    public String getSearchName() {
        return searchName;
    }

    /**
     * Exact, case-sensitive match on the code string. "BE" gives PRIMARY_OLD, while "be" or null
     * gives NONE, and "" matches NONE itself.
     */
    public static SerialCode getByValue(String value) {
        for (int i = 0; i < values().length; i++) {
            if (values()[i].getSerialCode().equals(value))
                return values()[i];
        }
        return NONE;
    }
}
