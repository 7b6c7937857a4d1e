/*
 * Provides the add-card view. It takes its layout from fragment_add_new_card, leaves view creation
 * to BaseFragment, and closes its host when dismissActivity is called.
 */
package com.velvoro.velvoro.food.mycards.addNewCard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvoro.velvoro.BaseFragment;
import com.velvoro.velvoro.R;

public class AddNewCardFragment extends BaseFragment<AddNewCardContract.Presenter> implements AddNewCardContract.View {

    public static AddNewCardFragment newInstance() {
        return new AddNewCardFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_new_card;
    }

    @Nullable
    @Override
    public android.view.View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                                          @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mActivity == null) {

        }
    }

    @Override
    public void dismissActivity() {
        // When mActivity is null, the call returns without finishing anything or calling
        // bottomDismissActivity.
        if (mActivity == null)
            return;

        // Finishes the host first, then calls bottomDismissActivity from BaseFragment.
        mActivity.finish();
        bottomDismissActivity();
    }
}
