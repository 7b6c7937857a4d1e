// Stand-in for XBanner (com.stx.xhb.xbanner), not served in this API; only the members the app calls.
package com.stx.xhb.xbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.stx.xhb.xbanner.entity.SimpleBannerInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner that pages its items in a ViewPager, one ImageView per item. The app fills each page in
 * {@link XBannerAdapter#loadBanner}. Auto play moves to the next page every 5 s, from the last page
 * back to the first. Item clicks are reported while the banner is clickable.
 */
public class XBanner extends FrameLayout {

    private static final long AUTO_PLAY_INTERVAL_MS = 5000;

    public interface XBannerAdapter {

        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    public interface OnItemClickListener {

        void onItemClick(XBanner banner, Object model, View view, int position);
    }

    private final ViewPager mViewPager;
    private List<? extends SimpleBannerInfo> mData = new ArrayList<>();
    private XBannerAdapter mAdapter;
    private OnItemClickListener mOnItemClickListener;
    private ViewPager.OnPageChangeListener mOnPageChangeListener;
    private boolean mAutoPlayAble = true;

    private final Runnable mAutoPlayTask = new Runnable() {
        @Override
        public void run() {
            int count = mData.size();
            if (count > 1) {
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % count, true);
                postDelayed(this, AUTO_PLAY_INTERVAL_MS);
            }
        }
    };

    public XBanner(Context context) {
        this(context, null);
    }

    public XBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        mViewPager = new ViewPager(context);
        mViewPager.setId(View.generateViewId());
        mViewPager.setAdapter(new BannerPagerAdapter());
        addView(mViewPager, new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Shows these items from the first page; starts auto play when it is allowed. The banner keeps
     * its own copy, so the caller may clear and refill its list before it hands it over again.
     */
    public void setBannerData(List<? extends SimpleBannerInfo> models) {
        mData = models == null ? new ArrayList<>() : new ArrayList<>(models);
        mViewPager.getAdapter().notifyDataSetChanged();
        mViewPager.setCurrentItem(0, false);
        startAutoPlay();
    }

    /**
     * Sets who fills each page; pages already built are built again.
     */
    public void loadImage(XBannerAdapter adapter) {
        mAdapter = adapter;
        mViewPager.getAdapter().notifyDataSetChanged();
    }

    public void setAutoPlayAble(boolean autoPlayAble) {
        mAutoPlayAble = autoPlayAble;
        if (autoPlayAble) {
            startAutoPlay();
        } else {
            stopAutoPlay();
        }
    }

    /**
     * Starts paging when auto play is allowed and there is more than one item.
     */
    public void startAutoPlay() {
        stopAutoPlay();
        if (mAutoPlayAble && mData.size() > 1) {
            postDelayed(mAutoPlayTask, AUTO_PLAY_INTERVAL_MS);
        }
    }

    public void stopAutoPlay() {
        removeCallbacks(mAutoPlayTask);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        if (mOnPageChangeListener != null) {
            mViewPager.removeOnPageChangeListener(mOnPageChangeListener);
        }
        mOnPageChangeListener = listener;
        if (listener != null) {
            mViewPager.addOnPageChangeListener(listener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoPlay();
        super.onDetachedFromWindow();
    }

    private class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            final Object model = mData.get(position);
            ImageView page = new ImageView(container.getContext());
            page.setScaleType(ImageView.ScaleType.CENTER_CROP);
            page.setOnClickListener(v -> {
                if (isClickable() && mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(XBanner.this, model, v, position);
                }
            });
            container.addView(page, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (mAdapter != null) {
                mAdapter.loadBanner(XBanner.this, model, page, position);
            }
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Pages are built again on every data or adapter change.
            return POSITION_NONE;
        }
    }
}
