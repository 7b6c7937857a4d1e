/*
 * Click listener that binds a ReviewDialog and five star ImageViews when constructed. On each
 * click it passes those five views and the clicked view to the dialog's
 * _lambda$initServiceRevie$3$ReviewDialog method. It keeps no other state, so the same views are
 * passed on every click.
 */
package com.velvoro.velvoro.food.view;

import android.view.View;
import android.widget.ImageView;

public final class _$$Lambda$ReviewDialog$twfpjSNfqHFRq6apUF0FY7C8uEQ implements View.OnClickListener {
    private final ReviewDialog f$0;
    private final ImageView f$1;
    private final ImageView f$2;
    private final ImageView f$3;
    private final ImageView f$4;
    private final ImageView f$5;

    public _$$Lambda$ReviewDialog$twfpjSNfqHFRq6apUF0FY7C8uEQ(ReviewDialog dialog, ImageView firstStar, ImageView secondStar, ImageView thirdStar, ImageView fourthStar, ImageView fifthStar) {
       this.f$0 = dialog;
       this.f$1 = firstStar;
       this.f$2 = secondStar;
       this.f$3 = thirdStar;
       this.f$4 = fourthStar;
       this.f$5 = fifthStar;
    }

    @Override
    public final void onClick(View view) {
       // Stars go in constructor order, first through fifth, followed by the view that received
       // the click.
       this.f$0._lambda$initServiceRevie$3$ReviewDialog(this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, view);
    }
}
