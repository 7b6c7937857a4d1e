/*
 * Shows a guide image with a skip button and then moves the user on to the main activity or to a
 * link. The presenter calls showGuide with an image and a URL, and Glide loads the image. Whether
 * the load succeeds or fails, the presenter's waitForTime is started, so the main activity opens
 * after the delay. Tapping the image opens its URL, and the skip button goes straight to the main
 * activity. Each move starts the new activity and finishes the host.
 */
package com.velvoro.velvoro.food.guide;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.velvoro.velvoro.BaseFragment;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.common.utils.glide.GlideApp;
import com.velvoro.velvoro.food.data.PreferenceEntity;
import com.velvoro.velvoro.food.main.MainActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

public class GuideFragment extends BaseFragment<GuideContract.Presenter> implements GuideContract.View {

    @BindView(R.id.iv_guide)
    ImageView ivGuide;
    @BindView(R.id.bt_skip)
    Button btSkip;

    private FirebaseAnalytics mFirebaseAnalytics;

    public static GuideFragment newInstance() {
        return new GuideFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The skip button's background follows the stored language: the English image for "en" and
        // the other image for any other value.
        if (PreferenceEntity.getmLanguage().equals("en")) {
            btSkip.setBackgroundResource(R.mipmap.icon_skip_en);
        } else {
            btSkip.setBackgroundResource(R.mipmap.icon_skip);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void showGuide(String img, String url) {
        // With no host activity there is nothing to load into or start from, so it returns without
        // doing anything.
        if (mActivity == null) {
            return;
        }
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(mActivity);
        // The placeholder shows until the bitmap arrives. Both listener callbacks return false, so
        // Glide still puts the result or error state into ivGuide itself.
        GlideApp.with(mActivity)
                .asBitmap()
                .load(img)
                .placeholder(R.mipmap.icon_splash_bg_en)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // A failed load still starts the timer, so a broken image still leads to
                        // the main activity after the delay.
                        mPresenter.waitForTime();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        mPresenter.waitForTime();
                        return false;
                    }
                })
                .into(ivGuide);
        // The URL is captured for this call only; a later showGuide replaces this listener.
        ivGuide.setOnClickListener((view) -> {
            showUrl(url);
        });
    }

    @Override
    public void showMainActivity() {
        if (mActivity == null) {
            return;
        }
        getPreferenceLanguage();
        Intent intent = new Intent(mActivity, MainActivity.class);
        // NEW_TASK together with CLEAR_TASK empties the existing task, so the main activity
        // becomes its root and back cannot return to the guide.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
               |Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        dismissActivity();
    }

    private void dismissActivity() {
        if (mActivity == null) {
            return;
        }
        mActivity.finish();
    }

    @Override
    public void showUrl(String url) {
        // A null or empty URL does nothing, so tapping an image with no link is ignored.
        if (url != null && !url.equals("")) {
            // The main activity is started and the guide finished before the link is tried, so the
            // app reaches the main screen even when no app can open the URL.
            showMainActivity();
            // handle link in the activity.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // If resolveActivity returns null, no installed app handles the URL, so only the main
            // activity is shown and nothing is logged.
            if (intent.resolveActivity(mActivity.getPackageManager()) != null) {
                sendFireBaseAnylisticLog(url);
                startActivity(intent);
                dismissActivity();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The location is stored again each time the fragment starts, not only the first time.
        PreferenceEntity.setLocation(getCusLoaction());
    }

    /**
     * mFirebaseAnalytics is only set in showGuide, so this logging depends on showGuide having run
     * first.
     */
    public void sendFireBaseAnylisticLog(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        mFirebaseAnalytics.logEvent("GUIDE_CLICK_EVENT", bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_guide;
    }

    @OnClick(R.id.bt_skip)
    public void onClick() {
        showMainActivity();
    }
}
