/*
 * Lets the user reorder the symbols of their personal page by long-press dragging, and saves that
 * order when the screen pauses. The constructor binds the views and wires an ItemTouchHelper whose
 * callback forwards each drag move to SymbolDataEditAdapter. It also creates a MyPageEditHelper.
 * On every resume the helper's request refills the adapter through myPageEditCallback, and on
 * pause the adapter's current list is passed to save. The add menu item and the bound add button
 * both open SymbolSearchScreen.
 */
package com.mirovel.android.mynet.view.mypageandmarket.mypage;

import android.os.Bundle;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.modulesportal.marketandmypage.mypageedit.MyPageEditCallback;
import com.mirovel.android.core.modulesportal.marketandmypage.mypageedit.MyPageEditHelper;
import com.mirovel.android.core.view.screenview.ScreenProperties;
import com.mirovel.android.mynet.view.base.BaseScreenView;
import com.mirovel.android.mynet.view.cv.MynetToolbar;
import com.mirovel.android.mynet.view.symbolsearch.SymbolSearchScreen;

import java.util.List;

import mynet.finans.mobile.R;

public class MyPageEditScreen extends BaseScreenView {

    //region Binding
    @BindView(R.id.screenMyPageEdit_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.screenMyPageEdit_mynetToolbar)
    MynetToolbar mynetToolbar;
    //endregion

    //region Fields
    private SymbolDataEditAdapter symbolDataEditAdapter;

    private MyPageEditHelper myPageEditHelper;
    //endregion

    //region Constructor
    public MyPageEditScreen(ScreenProperties properties, Bundle extras) {
        super(properties, extras);

        setContentAndBind(R.layout.screen_my_page_edit);

        mynetToolbar.setNavigationToBack();
        mynetToolbar.setTitle(R.string.Sayfami_Duzenle);
        // The toolbar menu item and the bound add button both call onClickAdd.
        mynetToolbar.addMenuItem(R.drawable.icon_add, view -> onClickAdd());

        // Created before the adapter because the adapter constructor takes it.
        ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(new SimpleItemTouchHelperCallback());
        symbolDataEditAdapter = new SymbolDataEditAdapter(getActivity(), mItemTouchHelper);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(symbolDataEditAdapter);
        // Drags start only after the helper is attached to this recycler view.
        mItemTouchHelper.attachToRecyclerView(recyclerView);
        // The callback field is already set here, because field initializers run before the
        // constructor body.
        myPageEditHelper = MyPageEditHelper.create(myPageEditCallback);
    }

    @Override
    public boolean isParentScreen() {
        return false;
    }
    //endregion

    //region LifeCycle
    @Override
    public void onScreenPause() {
        // Runs before the parent pause, so the adapter's order at the moment the screen is left is
        // stored. This includes leaving for SymbolSearchScreen.
        myPageEditHelper.save(symbolDataEditAdapter.getList());
        super.onScreenPause();
    }

    @Override
    public void onScreenResume() {
        super.onScreenResume();
        // Reloads the page on each resume. The callback below then replaces the adapter data.
        myPageEditHelper.requestMyPage();
    }
    //endregion

    //region MyPageEdit - Listeners
    private MyPageEditCallback myPageEditCallback = new MyPageEditCallback() {
        @Override
        public void onUserMyPageList(List<Symbol> symbolList) {
            symbolDataEditAdapter.updateData(symbolList);
            // All rows are redrawn, because the whole list may have changed.
            symbolDataEditAdapter.notifyDataSetChanged();
        }
    };


    @OnClick(R.id.screenMyPageEdit_button_add)
    public void onClickAdd() {
        history().goTo(SymbolSearchScreen.class).commit();
    }
    //endregion

    //region Helper Class
    private class SimpleItemTouchHelperCallback extends ItemTouchHelper.Callback {

        @Override
        public boolean isItemViewSwipeEnabled() {
            // With swiping turned off, rows can only be dragged, even though swipe flags are
            // returned in getMovementFlags.
            return false;
        }

        @Override
        public boolean isLongPressDragEnabled() {
            // A long press on a row starts a drag without any extra handle code.
            return true;
        }

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // Drags are allowed in all four directions. With the vertical LinearLayoutManager set
            // above, the row moves up or down the list.
            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            final int swipeFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;

            return makeMovementFlags(dragFlags, swipeFlags);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            // Returns the adapter's result; true tells ItemTouchHelper that the move happened. For
            // example, dragging the row at position 3 over position 2 calls onItemMove(3, 2).
            return symbolDataEditAdapter.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            super.onSelectedChanged(viewHolder, actionState);

        }

        @Override
        public void onMoved(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, int fromPos, RecyclerView.ViewHolder target, int toPos, int x, int y) {
            super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y);
        }
    }
    //endregion

    //region Business
    @Override
    public void sendScreenEvent() {
        // Reports the screen view under the same title that is shown in the toolbar.
        eventScreen(R.string.Sayfami_Duzenle);
    }

    //endregion
}
