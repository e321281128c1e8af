/*
 * Pairs a board key with its display name. The fields are set only in the constructors and read
 * through getKey and getDisplayName. ViopBoardList builds boards from JSON with the two-argument
 * create.
 */
package com.mirovel.android.core.configuration.model;

public class ViopBoard {

    private String key;
    private String displayName;

    // Creates the known boards; the results are not kept.
    static {
        create("FANA", "Pay Vadeli İşlemler", ViopType.VADELI);
        create("CFAN", "Emtia Vadeli İşlemler", ViopType.VADELI);
        create("DFAN", "Döviz Vadeli İşlemler", ViopType.VADELI);
        create("EFAN", "Endeks Vadeli İşlemler", ViopType.VADELI);
        create("EVAN", "Elektrik Vadeli İşlemler", ViopType.VADELI);
        create("KFAN", "Kıymetli Maden Vadeli İşlemler", ViopType.VADELI);
        create("MFAN", "Metal Vadeli İşlemler", ViopType.VADELI);
        create("YEFA", "Yabancı Endeksler Vadeli İşlemler", ViopType.VADELI);
        create("BFAN", "BYF Vadeli İşlemler", ViopType.VADELI);
        create("ORAN", "Repo Oran Vadeli İşlemler", ViopType.VADELI);
        create("OANA", "Pay Opsiyonlar", ViopType.OPSIYON);
        create("EOAN", "Endeks Opsiyonlar", ViopType.OPSIYON);
        create("DOAN", "Döviz Opsiyonlar", ViopType.OPSIYON);
    }

    private ViopBoard(String key, String displayName) {
        this.key = key;
        this.displayName = displayName;

        if (displayName.contains("Vadeli") || displayName.contains("VADELİ") || displayName.contains("vadeli")) {
            ViopType type = ViopType.VADELI;
        } else if (displayName.contains("Opsiyon") || displayName.contains("OPSİYON") || displayName.contains("opsiyon")) {
            ViopType type = ViopType.OPSIYON;
        } else {
            ViopType type = ViopType.UNKNOWN;
        }
    }

    private ViopBoard(String key, String displayName, ViopType type) {
        this.key = key;
        this.displayName = displayName;
    }

    /**
     * Used by ViopBoardList.fromJSON for each key and display name read from JSON.
     */
    public static ViopBoard create(String key, String displayName) {
        return new ViopBoard(key, displayName);
    }

    /**
     * Used by the class initializer with an explicit ViopType for each listed board.
     */
    public static ViopBoard create(String key, String displayName, ViopType type) {
        return new ViopBoard(key, displayName, type);
    }

    /**
     * The board code, which is also the key under which ViopBoardList.toJSON writes the display
     * name.
     */
    public String getKey() {
        return key;
    }

    /**
     * The label text, written as the JSON value in ViopBoardList.toJSON.
     */
    public String getDisplayName() {
        return displayName;
    }

}
