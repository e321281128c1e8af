/*
 * Looks up flag drawables in a fixed table of nineteen codes, matched without regard to case. The
 * table is filled once when the class loads and is only read afterwards.
 */
package com.mirovel.android.core.view.flag;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import mynet.finans.mobile.R;

/**
 * Maps an ISO 3166 alpha-2 country code (EU for the euro area) to its flag drawable.
 */
public class CountryFlagMap {

    private static final Map<String, Integer> FLAG_MAP = new HashMap<>();

    static {
        FLAG_MAP.put("AF", R.drawable.image_flag_afghanistan);
        FLAG_MAP.put("TR", R.drawable.image_flag_turkey);
        FLAG_MAP.put("US", R.drawable.image_flag_united_states);
        FLAG_MAP.put("EU", R.drawable.image_flag_european_union);
        FLAG_MAP.put("DE", R.drawable.image_flag_germany);
        FLAG_MAP.put("GB", R.drawable.image_flag_united_kingdom);
        FLAG_MAP.put("FR", R.drawable.image_flag_france);
        FLAG_MAP.put("IT", R.drawable.image_flag_italy);
        FLAG_MAP.put("ES", R.drawable.image_flag_spain);
        FLAG_MAP.put("JP", R.drawable.image_flag_japan);
        FLAG_MAP.put("CN", R.drawable.image_flag_china);
        FLAG_MAP.put("CA", R.drawable.image_flag_canada);
        FLAG_MAP.put("AU", R.drawable.image_flag_australia);
        FLAG_MAP.put("NZ", R.drawable.image_flag_new_zealand);
        FLAG_MAP.put("CH", R.drawable.image_flag_switzerland);
        FLAG_MAP.put("RU", R.drawable.image_flag_russia);
        FLAG_MAP.put("BR", R.drawable.image_flag_brazil);
        FLAG_MAP.put("IN", R.drawable.image_flag_india);
        FLAG_MAP.put("KR", R.drawable.image_flag_south_korea);
    }

    /**
     * The constructor is private because the class has only static members.
     */
    private CountryFlagMap() {
    }

    /**
     * Returns 0, which shows no image, for a null or unknown code.
     */
    public static int getResourceId(String countryCode) {
        if (countryCode == null) {
            return 0;
        }
        // Upper-casing with Locale.ENGLISH makes the lookup ignore case, so in becomes IN for
        // India. This holds even on a device whose locale has other casing rules, such as Turkish,
        // where i would become a dotted capital I.
        Integer resourceId = FLAG_MAP.get(countryCode.toUpperCase(Locale.ENGLISH));
        return resourceId == null ? 0 : resourceId;
    }
}
