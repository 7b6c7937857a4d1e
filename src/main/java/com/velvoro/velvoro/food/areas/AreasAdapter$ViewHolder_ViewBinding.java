/*
 * Binds and releases the two views of AreasAdapter.ViewHolder: the constructor looks up
 * tv_area_name as a TextView and v_border in the given row view, and unbind clears both fields.
 */
package com.velvoro.velvoro.food.areas;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvoro.velvoro.R;

public class AreasAdapter$ViewHolder_ViewBinding implements Unbinder {
    private AreasAdapter.ViewHolder target;

    @UiThread
    public AreasAdapter$ViewHolder_ViewBinding(AreasAdapter.ViewHolder target, View source) {
        this.target = target;

        // These are required bindings, so a row layout that lacks either id fails here rather than
        // later.
        target.tvAreaName = Utils.findRequiredViewAsType(source, R.id.tv_area_name, "field 'tvAreaName'", TextView.class);
        target.vBorder = Utils.findRequiredView(source, R.id.v_border, "field 'vBorder'");
    }

    @Override
    @CallSuper
    public void unbind() {
        AreasAdapter.ViewHolder target = this.target;
        // unbind works only once; a second call finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvAreaName = null;
        target.vBorder = null;
    }
}
