/*
 * Font registry that maps short font names to asset paths and turns a view's CustomFont attribute
 * into one of those names. The constructor registers every name, and create() is the only way to
 * get an instance. getFontFromAttributes maps the attribute's integer to a name, while
 * getDefaultBold and getRegular name the fallback faces.
 */
package com.mirovel.android.mynet.model.configuration;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.mirovel.android.core.view.customfont.CustomFontHelper;

import mynet.finans.mobile.R;

public class MynetFontHelper extends CustomFontHelper {

    /**
     * Private, so instances come only from create(). Every name returned by getFontFromAttributes,
     * getDefaultBold or getRegular is registered here.
     */
    private MynetFontHelper() {
        // default sistem fonts
        add("regular", "fonts/firesans-regular.otf");
        add("italic", "fonts/firesans-italic.otf");
        add("bold", "fonts/firesans-bold.otf");
        add("light", "fonts/firesans-light.otf");
        add("lightItalic", "fonts/firesans-lightitalic.otf");
        add("boldItalic", "fonts/firesans-bolditalic.otf");
        add("semiBold", "fonts/firesans-semibold.otf");
        add("semiBoldItalic", "fonts/firesans-semibolditalic.otf");
        // sub system fonts
        add("myriadItalic", "fonts/myriad-italic.ttf");
        add("myriadProBold", "fonts/myriadpro-bold.ttf");
        add("myriadProSemiBold", "fonts/myriadpro-semibold.ttf");
    }

    public static MynetFontHelper create() {
        return new MynetFontHelper();
    }

    @Override
    protected String getFontFromAttributes(AttributeSet attrs, Context context) {
        String fontIdentifier = null;
        // Resolving through the theme means values set in styles count as well as those in the
        // XML; index 0 is the first attribute of the CustomFont styleable.
        final TypedArray attributeArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CustomFont, 0, 0);
        // If the attribute is not set, -1 is returned.
        final int fontValue = attributeArray.getInt(0, -1);

        // Values 0 to 10 follow the registration order in the constructor, so 6 gives semiBold.
        // Any other value, including the -1 default, leaves fontIdentifier null.
        switch (fontValue) {
            case 0:
                fontIdentifier = "regular";
                break;
            case 1:
                fontIdentifier = "italic";
                break;
            case 2:
                fontIdentifier = "bold";
                break;
            case 3:
                fontIdentifier = "light";
                break;
            case 4:
                fontIdentifier = "lightItalic";
                break;
            case 5:
                fontIdentifier = "boldItalic";
                break;
            case 6:
                fontIdentifier = "semiBold";
                break;
            case 7:
                fontIdentifier = "semiBoldItalic";
                break;
            case 8:
                fontIdentifier = "myriadItalic";
                break;
            case 9:
                fontIdentifier = "myriadProBold";
                break;
            case 10:
                fontIdentifier = "myriadProSemiBold";
                break;
        }
        return fontIdentifier;
    }

    @Override
    protected String getDefaultBold() {
        // Default bold text uses the semiBold face, not the one registered as bold.
        return "semiBold";
    }

    @Override
    protected String getRegular() {
        return "regular";
    }
}
