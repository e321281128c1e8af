/*
 * Wires a SymbolEditViewHolder to its row view. The constructor looks up three required child
 * views by id and stores them in the holder's fields. It then attaches a long-click listener to
 * the container and a touch listener to the drag handle, and both forward to the holder's
 * onLongClick and onTouchDrag. The two views that carry listeners are kept in fields so unbind can
 * detach the listeners and clear every reference, and unbind may run only once per binding.
 */
package com.mirovel.android.mynet.view.mypageandmarket.mypage;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mynet.finans.mobile.R;

public class SymbolDataEditAdapter$SymbolEditViewHolder_ViewBinding implements Unbinder {
  private SymbolDataEditAdapter.SymbolEditViewHolder target;

  /**
   * Kept only so unbind can remove the long-click listener set on it.
   */
  private View containerView;

  private View dragView;

  @SuppressLint("ClickableViewAccessibility")
  public SymbolDataEditAdapter$SymbolEditViewHolder_ViewBinding(
      final SymbolDataEditAdapter.SymbolEditViewHolder target, View source) {
    this.target = target;

    View view;
    target.textView_code = Utils.findRequiredViewAsType(source, R.id.rowSymbolEdit_textView_code, "field 'textView_code'", TextView.class);
    target.textView_desc = Utils.findRequiredViewAsType(source, R.id.rowSymbolEdit_textView_desc, "field 'textView_desc'", TextView.class);
    target.imageView_remove = Utils.findRequiredViewAsType(source, R.id.rowSymbolEdit_imageView_remove, "field 'imageView_remove'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rowSymbolDataList_linearLayout_container, "method 'onLongClick'");
    containerView = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onLongClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rowSymbolEdit_imageView_drag, "method 'onTouchDrag'");
    dragView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouchDrag(p1);
      }
    });
  }

  /**
   * Clears target first, so a second call finds null and throws instead of touching the views
   * again.
   */
  @Override
  public void unbind() {
    SymbolDataEditAdapter.SymbolEditViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView_code = null;
    target.textView_desc = null;
    target.imageView_remove = null;

    containerView.setOnLongClickListener(null);
    containerView = null;
    dragView.setOnTouchListener(null);
    dragView = null;
  }
}
