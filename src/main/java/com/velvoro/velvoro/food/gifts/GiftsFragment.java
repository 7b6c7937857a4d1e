/*
 * View for the gifts screen: it lists gifts, switches between a login prompt and the list, and
 * shows a gift's QR code in a dialog. A row click reaches showDialog through mItemListener, and
 * the dialog's close button dismisses it through mDialogListener. Setup happens in onCreate and
 * needs mActivity; with no activity the dialog, adapter and toolbar setup is skipped.
 */
package com.velvoro.velvoro.food.gifts;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velvoro.velvoro.BaseFragment;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.data.GiftEntity;

import java.util.List;

public class GiftsFragment extends BaseFragment<GiftsContract.Presenter> implements GiftsContract.View{

    @BindView(R.id.tb)
    Toolbar tb;
    @BindView(R.id.rv_gift_list)
    RecyclerView rvGiftList;
    @BindView(R.id.ll_login)
    LinearLayout llLogin;

    private GiftsAdapter mListAdapter;
    private GiftsDialog mGiftsDialog;

    public static GiftsFragment newInstance() {
        return new GiftsFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gifts;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without an activity setup stops here, leaving mGiftsDialog and mListAdapter null, though
        // the view methods below use them.
        if (mActivity == null){
            return;
        }

        // init dialog and list
        mGiftsDialog = new GiftsDialog(mActivity, mDialogListener);
        mListAdapter = new GiftsAdapter(mItemListener);
        // Shares the adapter with the base class through its mAdapter field.
        mAdapter = mListAdapter;
        rvGiftList.setLayoutManager(new LinearLayoutManager(mActivity));
        rvGiftList.setAdapter(mListAdapter);

        showActionBar();
    }

    @Override
    public void showDialog(GiftEntity gift) {
        mGiftsDialog.show(gift);
    }

    @Override
    public void dismissDialog() {
        // Dismisses only a dialog that is showing, so onDestroy can call this when none is open.
        if (mGiftsDialog.isShowing()) {
            mGiftsDialog.dismiss();
        }
    }

    @Override
    public void showUserActivity() {
        super.showUserActivity();
    }

    @Override
    public void showLoginView() {
        // The login state hides the list with GONE, so it takes no layout space.
        llLogin.setVisibility(View.VISIBLE);
        rvGiftList.setVisibility(View.GONE);
    }

    @Override
    public void showGifts() {
        llLogin.setVisibility(View.GONE);
        rvGiftList.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        // Closes any open dialog before the base teardown runs.
        dismissDialog();
        super.onDestroy();
    }

    /**
     * Listener for clicks on close in the Dialog.
     */
    GiftsDialog.GiftDialogListener mDialogListener = new GiftsDialog.GiftDialogListener() {
        @Override
        public void onGiftClose() {
           // Dismisses without an isShowing check, since the close button can only be clicked
           // while the dialog is shown.
           mGiftsDialog.dismiss();
        }
    };

    /**
     * Shows the QR code dialog for a clicked gift.
     */
    GiftsAdapter.GiftItemListener mItemListener = this::showDialog;

    @Override
    public void showGifts(List<GiftEntity> gifts) {
        // setNewData replaces the adapter's current rows with the given gifts.
        mListAdapter.setNewData(gifts);
    }

    @OnClick(R.id.bt_login)
    public void onClick() {
        // The login button opens the user activity through the base class.
        showUserActivity();
    }

    private void showActionBar() {
        if (mActivity == null){
            return;
        }
        // The title goes into the toolbar's own tv_title view; the default action bar title is
        // turned off below so the title does not appear twice.
        TextView tv = tb.findViewById(R.id.tv_title);
        tv.setText(R.string.fragment_gifts_title);
        ((GiftsActivity) mActivity).setSupportActionBar(tb);

        View backLayout = tb.findViewById(R.id.fl_navigation);
        // The custom back area finishes the activity directly instead of going through
        // onSupportNavigateUp.
        backLayout.setOnClickListener(v->mActivity.finish());
        // Hide the default action bar title
        ActionBar ab = ((GiftsActivity) mActivity).getSupportActionBar();
        // getSupportActionBar can return null, in which case hiding the default title is skipped.
        if (ab != null) {
            ab.setDisplayShowTitleEnabled(false);
        }
    }

}
