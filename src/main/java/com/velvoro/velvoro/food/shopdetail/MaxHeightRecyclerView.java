/*
 * A RecyclerView whose height can be capped by a layout attribute. The cap is read once at
 * construction and turned into an AT_MOST height limit on every measure.
 */
package com.velvoro.velvoro.food.shopdetail;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.velvoro.velvoro.R;

public class MaxHeightRecyclerView extends RecyclerView
{
    private int mMaxHeight;

    public MaxHeightRecyclerView(Context context)
    {
        super(context);
    }

    public MaxHeightRecyclerView(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        initialize(context, attrs);
    }

    public MaxHeightRecyclerView(Context context, @Nullable AttributeSet attrs,
            int defStyle)
    {
        super(context, attrs, defStyle);
        initialize(context, attrs);
    }

    private void initialize(Context context, @Nullable AttributeSet attrs)
    {
        TypedArray arr = context.obtainStyledAttributes(attrs,
                R.styleable.MaxHeightRecyclerView);
        // Reads the first styleable attribute. match_parent and wrap_content come back negative,
        // and the one-argument constructor never reads it, so in those cases no cap applies.
        mMaxHeight = arr.getLayoutDimension(0,
                mMaxHeight);
        arr.recycle();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec)
    {
        // A positive cap replaces the parent's height spec entirely. With a cap of 300px, shorter
        // content wraps and taller content stops at 300px.
        super.onMeasure(widthSpec,
                mMaxHeight > 0 ? MeasureSpec.makeMeasureSpec(mMaxHeight,
                        MeasureSpec.AT_MOST) : heightSpec);
    }
}
