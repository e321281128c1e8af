package com.mirovel.android.core.view.swipe;

import android.view.View;

import com.mirovel.android.core.view.swipe.adapters.RecyclerSwipeAdapter;

import java.util.HashSet;
import java.util.Set;

/**
 * Keeps track of the open rows of a RecyclerSwipeAdapter. Only one row is open at a time: when a
 * row starts opening, the others close.
 */
public class SwipeItemManager {

    private RecyclerSwipeAdapter<?> adapter;
    private Set<SwipeLayout> boundLayouts = new HashSet<>();
    private Set<SwipeLayout> openLayouts = new HashSet<>();

    public SwipeItemManager(RecyclerSwipeAdapter<?> adapter) {
        this.adapter = adapter;
    }

    /**
     * Called from onBindViewHolder. The row's SwipeLayout is found by the adapter's
     * getSwipeLayoutResourceId; it is followed from its first bind on.
     */
    public void bind(View itemView, int position) {
        SwipeLayout swipeLayout = itemView.findViewById(adapter.getSwipeLayoutResourceId(position));
        if (swipeLayout == null || !boundLayouts.add(swipeLayout)) {
            return;
        }
        swipeLayout.addSwipeListener(new SwipeLayout.SwipeListener() {
            @Override
            public void onStartOpen(SwipeLayout layout) {
                for (SwipeLayout openLayout : new HashSet<>(openLayouts)) {
                    if (openLayout != layout) {
                        openLayout.close();
                    }
                }
            }

            @Override
            public void onOpen(SwipeLayout layout) {
                openLayouts.add(layout);
            }

            @Override
            public void onClose(SwipeLayout layout) {
                openLayouts.remove(layout);
            }
        });
    }

    public void closeAllItems() {
        for (SwipeLayout openLayout : new HashSet<>(openLayouts)) {
            openLayout.close();
        }
    }
}
