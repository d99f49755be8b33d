/*
 * Connects FilterPopupWindow's annotated fields and click method to views found in the inflated
 * content. The constructor looks up each required view by id and stores it in the target's fields.
 * It also routes clicks on the outer area to onDismiss through a debouncing listener. unbind
 * reverses all of this, and only once.
 */
package com.eldaza.charge.mode.cg.charge.widget.popupwindow;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldaza.charge.mode.cg.charge.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class FilterPopupWindow_ViewBinding implements Unbinder {
  private FilterPopupWindow target;

  /**
   * Kept so that unbind can remove the click listener set on it.
   */
  private View rlParent;

  public FilterPopupWindow_ViewBinding(FilterPopupWindow target, View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.vParent = Utils.findRequiredView(source, R.id.ll_parent, "field 'vParent'");
    target.layoutRecyclerView = Utils.findRequiredViewAsType(source, R.id.layout_recycler_view, "field 'layoutRecyclerView'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_parent, "method 'onDismiss'");
    rlParent = view;
    // Debounced to ignore repeated taps in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        NBSActionInstrumentation.onClickEventEnter(clicked);
        target.onDismiss(clicked);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  public void unbind() {
    FilterPopupWindow target = this.target;
    // A second unbind throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.vParent = null;
    target.layoutRecyclerView = null;

    // The anonymous listener holds the target, so removing it drops that reference along with the
    // view field.
    rlParent.setOnClickListener(null);
    rlParent = null;
  }
}
