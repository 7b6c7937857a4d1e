/*
 * Wires the views of a MyCardsFragment layout into the fragment's fields and routes clicks on the
 * add-card frame and the login button to the fragment's onClick. The constructor looks up every
 * view once from the given source view, and unbind may then be called only once to drop those
 * references and detach both listeners.
 */
package com.velvoro.velvoro.food.mycards;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvoro.velvoro.R;

public class MyCardsFragment_ViewBinding implements Unbinder {
  private MyCardsFragment target;

  /**
   * Kept so unbind can detach the click listener from the add-card frame; view2131230888 plays the
   * same role for the login button.
   */
  private View view2131230850;

  private View view2131230888;

  @UiThread
  public MyCardsFragment_ViewBinding(final MyCardsFragment target, View source) {
    this.target = target;

    View view;
    target.tb = Utils.findRequiredViewAsType(source, R.id.tb, "field 'tb'", Toolbar.class);
    target.rvMyCards = Utils.findRequiredViewAsType(source, R.id.rv_my_cards, "field 'rvMyCards'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    target.llLogin = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'llLogin'", LinearLayout.class);
    // The view is fetched untyped first because it both fills a field and receives a listener;
    // castView then checks that it is a FrameLayout.
    view = Utils.findRequiredView(source, R.id.fl_add_credit_card, "field 'flAddCreditCard' and method 'onClick'");
    target.flAddCreditCard = Utils.castView(view, R.id.fl_add_credit_card, "field 'flAddCreditCard'", FrameLayout.class);
    view2131230850 = view;
    // Both click listeners forward to the same target.onClick, so that method must tell the two
    // views apart by the view it receives; the debouncing base collapses rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", ImageView.class);
    target.txtAddCreditCard = Utils.findRequiredViewAsType(source, R.id.txt_add_credit_card, "field 'txtAddCreditCard'", TextView.class);
    target.debitWarning = Utils.findRequiredViewAsType(source, R.id.lin_debit_warning, "field 'debitWarning'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_login, "method 'onClick'");
    view2131230888 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCardsFragment target = this.target;
    // A second unbind fails here rather than clearing fields on a fragment that has already been
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tb = null;
    target.rvMyCards = null;
    target.srlRefresh = null;
    target.llLogin = null;
    target.flAddCreditCard = null;
    target.ivLoading = null;
    target.txtAddCreditCard = null;
    target.debitWarning = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the fragment.
    view2131230850.setOnClickListener(null);
    view2131230850 = null;
    view2131230888.setOnClickListener(null);
    view2131230888 = null;
  }
}
