/*
 * Extends the dialog builder to show a list instead of a message. applyBody turns each item into
 * its text and picks the marked item. A single-choice or plain list then reports taps to onClick,
 * which calls OnItemClick with the item and its position and then dismisses the dialog.
 */
package com.mirovel.android.core.view.dialog;

import android.app.AlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Builds a dialog listing items. A tap on an item reports it and closes the dialog. With the check
 * box shown (the default) the first item the SelectedProvider accepts is marked as chosen.
 */
public class MirovelListDialog<T> extends MirovelDialogBuilder<MirovelListDialog<T>> {

    private List<T> items = new ArrayList<>();
    private TextProvider<T> textProvider;
    private SelectedProvider<T> selectedProvider;
    private OnItemClick<T> onItemClick;
    private boolean showCheckBox = true;

    MirovelListDialog(DialogManager dialogManager) {
        super(dialogManager);
    }

    /**
     * Each item is shown through its toString.
     */
    @SafeVarargs
    public final MirovelListDialog<T> items(T... items) {
        // The varargs form sets no TextProvider and no SelectedProvider, so no item is marked.
        return items(Arrays.asList(items), null, null);
    }

    public MirovelListDialog<T> items(T[] items, SelectedProvider<T> selectedProvider) {
        return items(Arrays.asList(items), null, selectedProvider);
    }

    public MirovelListDialog<T> items(List<T> items, TextProvider<T> textProvider, SelectedProvider<T> selectedProvider) {
        // The list is copied, so later changes to the caller's list do not change the dialog.
        this.items = new ArrayList<>(items);
        this.textProvider = textProvider;
        this.selectedProvider = selectedProvider;
        return this;
    }

    public MirovelListDialog<T> onItemClick(OnItemClick<T> onItemClick) {
        this.onItemClick = onItemClick;
        return this;
    }

    public MirovelListDialog<T> showCheckBox(boolean showCheckBox) {
        this.showCheckBox = showCheckBox;
        return this;
    }

    @Override
    protected void applyBody(AlertDialog.Builder builder, MirovelDialog mirovelDialog) {
        CharSequence[] texts = new CharSequence[items.size()];
        // A value of -1 marks no item. Only the first accepted item counts: with items A, B and C
        // where B and C are accepted, the index is 1.
        int checkedIndex = -1;
        for (int i = 0; i < items.size(); i++) {
            T item = items.get(i);
            // Without a TextProvider, String.valueOf shows a null item as the text null.
            texts[i] = textProvider != null ? textProvider.getText(item) : String.valueOf(item);
            if (checkedIndex < 0 && selectedProvider != null && selectedProvider.isSelected(item)) {
                checkedIndex = i;
            }
        }
        if (showCheckBox) {
            builder.setSingleChoiceItems(texts, checkedIndex, (dialog, which) -> onClick(mirovelDialog, which));
        } else {
            builder.setItems(texts, (dialog, which) -> onClick(mirovelDialog, which));
        }
    }

    private void onClick(MirovelDialog mirovelDialog, int position) {
        if (onItemClick != null) {
            onItemClick.onItemClick(mirovelDialog, items.get(position), position);
        }
        // A single-choice list stays open after a tap, so the dialog is dismissed here. The
        // onDismiss callback therefore runs after OnItemClick.
        mirovelDialog.dismiss();
    }

    public interface TextProvider<T> {
        CharSequence getText(T item);
    }

    public interface SelectedProvider<T> {
        boolean isSelected(T item);
    }

    public interface OnItemClick<T> {
        void onItemClick(MirovelDialog dialog, T value, int position);
    }
}
