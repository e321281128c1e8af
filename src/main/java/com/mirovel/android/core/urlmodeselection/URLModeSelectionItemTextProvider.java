/*
 * Shared singleton that produces a selection list item's text by casting the item to String, so
 * items must be Strings or null.
 */
package com.mirovel.android.core.urlmodeselection;

public final class URLModeSelectionItemTextProvider implements URLModeSelectionActivity.ItemTextProvider
{
    public static final URLModeSelectionItemTextProvider INSTANCE = new URLModeSelectionItemTextProvider();

    private URLModeSelectionItemTextProvider()
    {
    }

    @Override
    public final CharSequence getText(Object item)
    {
        String text = (String) item;
        return text;
    }
}
