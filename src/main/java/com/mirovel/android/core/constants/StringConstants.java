/*
 * Holds shared text labels as public static fields that any code can read or reassign.
 */
package com.mirovel.android.core.constants;

public class StringConstants {
    public static String dash = "-";
    public static String Satis = "Satış";
    public static String Alis = "Alış";
    public static String Aciga_Satis = "Açığa Satış";
    public static String Iptal_Istegi = "İptal İsteği";
}
