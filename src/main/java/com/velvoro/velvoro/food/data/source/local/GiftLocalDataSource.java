/*
 * Local side of the gift data source. It resolves the signed-in user from stored preferences and
 * emits that user, or an error when none is stored.
 */
package com.velvoro.velvoro.food.data.source.local;

import androidx.annotation.NonNull;

import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.common.AppController;
import com.velvoro.velvoro.food.data.GiftEntity;
import com.velvoro.velvoro.food.data.PreferenceEntity;
import com.velvoro.velvoro.food.data.UserEntity;
import com.velvoro.velvoro.food.data.source.GiftDataSource;
import com.velvoro.velvoro.food.data.source.PreferenceDataSource;
import com.velvoro.velvoro.food.utils.LanguageUtil;

import java.util.List;
import java.util.NoSuchElementException;

import javax.inject.Singleton;

import rx.Observable;

/**
 * Local gift data source; reads the current user from the preferences.
 */

@Singleton
public class GiftLocalDataSource implements GiftDataSource {

    private final PreferenceDataSource mPreferenceRepository;

    public GiftLocalDataSource(@NonNull PreferenceDataSource preferenceDataSource) {
        mPreferenceRepository = preferenceDataSource;
    }

    /**
     * A missing user becomes a NoSuchElementException whose message is the localized enter-account
     * string chosen by LanguageUtil. The user is read from the static PreferenceEntity getter, not
     * from the emitted preferenceEntity.
     */
    @Override
    public Observable<UserEntity> getUser() {
        return mPreferenceRepository.getPreferences()
                .flatMap(preferenceEntity -> {
                    if (PreferenceEntity.getUser() == null) {
                        return Observable.error(new NoSuchElementException(AppController.getInstance()
                                .getApplicationContext().getString(LanguageUtil.getMessageResId(R.string.toastMsg_enter_account, R.string.toastMsg_enter_account_en))));
                    } else {
                        return Observable.just(PreferenceEntity.getUser());
                    }
                });
    }

    @Override
    public Observable<List<GiftEntity>> getGifts() {
        return null;
    }

    @Override
    public void refreshGifts() {

    }
}
