/*
 * Binds the fragment's RecyclerView field from the inflated layout and sets it to null again on
 * unbind; the fragment's null checks on the list rely on this.
 */
package com.velvoro.velvoro.food.home.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvoro.velvoro.R;

public class FindGoodFoodsFragment_ViewBinding implements Unbinder {
	private FindGoodFoodsFragment target;

	@UiThread
	public FindGoodFoodsFragment_ViewBinding(FindGoodFoodsFragment target, View source) {
		this.target = target;

		target.rvFindGoodFoodsList = Utils.findRequiredViewAsType(source, R.id.rv_find_good_foods_list, "field 'rvFindGoodFoodsList'", RecyclerView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		FindGoodFoodsFragment target = this.target;
		// A second unbind throws, because the first one drops the target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.rvFindGoodFoodsList = null;
	}
}
