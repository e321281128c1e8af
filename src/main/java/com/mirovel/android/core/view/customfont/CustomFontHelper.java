package com.mirovel.android.core.view.customfont;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's fonts by name, loaded from assets once and shared. The app sets its helper at start;
 * until then getInstance returns null and the font views keep the system font.
 */
public abstract class CustomFontHelper {

    private static CustomFontHelper instance;

    private final Map<String, String> fontPaths = new HashMap<>();
    private final Map<String, Typeface> typefaces = new HashMap<>();

    public static void setFontHelper(CustomFontHelper customFontHelper) {
        instance = customFontHelper;
    }

    public static CustomFontHelper getInstance() {
        return instance;
    }

    protected void add(String name, String assetPath) {
        fontPaths.put(name, assetPath);
    }

    /**
     * Null for a name that was never added.
     */
    public synchronized Typeface getTypeFace(Context context, String name) {
        if (!typefaces.containsKey(name) && fontPaths.containsKey(name)) {
            typefaces.put(name, Typeface.createFromAsset(context.getAssets(), fontPaths.get(name)));
        }
        return typefaces.get(name);
    }

    /**
     * The font the XML attributes name, or null when they name none.
     */
    public Typeface getTypeFace(Context context, AttributeSet attrs) {
        String name = attrs != null ? getFontFromAttributes(attrs, context) : null;
        return name != null ? getTypeFace(context, name) : null;
    }

    /**
     * The font the XML attributes name; without one, the default bold or regular font by the
     * view's current style.
     */
    public void setTypeface(TextView textView, AttributeSet attrs) {
        String name = attrs != null ? getFontFromAttributes(attrs, textView.getContext()) : null;
        if (name == null) {
            name = textView.getTypeface() != null && textView.getTypeface().isBold() ? getDefaultBold() : getRegular();
        }
        setTypeface(textView, name);
    }

    public void setTypeface(TextView textView, String name) {
        Typeface typeface = getTypeFace(textView.getContext(), name);
        if (typeface != null) {
            textView.setTypeface(typeface);
        }
    }

    protected abstract String getFontFromAttributes(AttributeSet attrs, Context context);

    protected abstract String getDefaultBold();

    protected abstract String getRegular();
}
