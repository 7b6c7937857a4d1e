/*
 * Serves area and location values for the area data source from two local stores: stored
 * preferences and an SQLite area table. The preference-backed getters each turn one stored value
 * into an Observable, and put a fixed default or an error in its place when the value is unset.
 * Area rows are queried through a SqlBrite-wrapped database on the io scheduler and converted by
 * one shared cursor mapper. The list query therefore emits again when the area table changes
 * through that wrapper. Setters write straight through to the preference data source.
 */
package com.velvoro.velvoro.food.data.source.local;

import android.content.Context;
import android.database.Cursor;
import android.location.Address;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.velvoro.velvoro.R;
import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.food.common.AppController;
import com.velvoro.velvoro.food.data.AreaEntity;
import com.velvoro.velvoro.food.data.FreeShippingPointEntity;
import com.velvoro.velvoro.food.data.PreferenceEntity;
import com.velvoro.velvoro.food.data.source.AreaDataSource;
import com.velvoro.velvoro.food.data.source.PreferenceDataSource;
import com.velvoro.velvoro.food.data.source.remote.response.CityShopListResponse;
import com.velvoro.velvoro.food.utils.LanguageUtil;
import com.squareup.sqlbrite.BriteDatabase;
import com.squareup.sqlbrite.SqlBrite;

import java.util.List;
import java.util.NoSuchElementException;

import javax.inject.Singleton;

import rx.Observable;
import rx.functions.Func1;

/**
 * Concrete implementation of a data source as a db.
 */
@Singleton
public class AreaLocalDataSource implements AreaDataSource {
    private final PreferenceDataSource mPreferenceRepository;
    private final BriteDatabase mDatabaseHelper;

    /**
     * Maps the current cursor row to an AreaEntity. It is built once in the constructor and reused
     * by every area query.
     */
    @NonNull
    private Func1<Cursor, AreaEntity> mAreaMapperFunction;

    public AreaLocalDataSource(@NonNull Context context,
                               @NonNull PreferenceDataSource preferenceDataSource,
                               @NonNull BaseSchedulerProvider schedulerProvider) {
        // The helper comes from SQLiteDbHelper.getInstance, and SqlBrite wraps it so queries run
        // on the io scheduler from schedulerProvider.
        SQLiteDbHelper sqLiteDbHelper = SQLiteDbHelper.getInstance(context);
        SqlBrite sqlBrite = SqlBrite.create();

        mPreferenceRepository = preferenceDataSource;
        mDatabaseHelper = sqlBrite.wrapDatabaseHelper(sqLiteDbHelper, schedulerProvider.io());

        mAreaMapperFunction = cursor -> {
            AreaEntity area = new AreaEntity();
            // getColumnIndexOrThrow throws IllegalArgumentException if the query did not select a
            // column, so the mapper needs every column listed in the getAreas projection.
            area.setId(cursor.getInt(cursor.getColumnIndexOrThrow("id")));
            area.setBrandId(cursor.getInt(cursor.getColumnIndexOrThrow("brand_id")));
            area.setName(cursor.getString(cursor.getColumnIndexOrThrow("name")));
            area.setThumb(cursor.getString(cursor.getColumnIndexOrThrow("thumb")));
            area.setShippingBaseKm(cursor.getFloat(cursor.getColumnIndexOrThrow("shipping_base_km")));
            area.setShippingBaseFee(cursor.getFloat(cursor.getColumnIndexOrThrow("shipping_base_fee")));
            // The increment fee is read with getInt, while the base km and base fee are read as
            // floats.
            area.setShippingIncrementFee(cursor.getInt(cursor.getColumnIndexOrThrow("shipping_increment_fee")));
            return area;
        };

    }

    @Override
    public Observable<Integer> getSelectAreaId() {
        // The value comes from the static PreferenceEntity getter; the emitted preferenceEntity
        // only triggers the read.
        return mPreferenceRepository.getPreferences()
                .flatMap(preferenceEntity -> {
                    if (PreferenceEntity.getSelectAreaId() == 0) {
                        return Observable.just(0);
                    } else {
                        return Observable.just(PreferenceEntity.getSelectAreaId());
                    }
                });
    }

    /**
     * Writes through to the preference data source; the getters here read the stored value back
     * through that same source.
     */
    @Override
    public void setSelectAreaId(int areaId) {
        mPreferenceRepository.setSelectAreaId(areaId);
    }

    @Override
    public Observable<Address> getCurrentAddress() {
        // With no stored address the stream completes empty instead of failing, unlike getAddress
        // below.
        return mPreferenceRepository.getPreferences()
                .flatMap(preferenceEntity -> {
                    if (PreferenceEntity.getAddress() == null) {
                        return Observable.empty();
                    } else {
                        return Observable.just(PreferenceEntity.getAddress());
                    }
                });
    }

    @Override
    public Observable<String> getAddress() {
        return mPreferenceRepository.getPreferences()
                .flatMap(preferenceEntity -> {
                    if (PreferenceEntity.getAddress() == null) {
                        // The error message is a localized string resource that LanguageUtil picks
                        // from the two toast_cannot_locate resources.
                        return Observable.error(new NoSuchElementException(AppController.getInstance()
                                .getApplicationContext().getString(LanguageUtil.getMessageResId(R.string.toast_cannot_locate, R.string.toast_cannot_locate_en))));
                    } else {
                        String addressString = "";
                        if (PreferenceEntity.getAddress().getAddressLine(0) != null) {
                            addressString += PreferenceEntity.getAddress().getAddressLine(0);
                        }
                        if (PreferenceEntity.getAddress().getAddressLine(1) != null) {
                            addressString += ", " + PreferenceEntity.getAddress().getAddressLine(1);
                        }
                        // If both lines are null the string stays empty, and this is reported with
                        // the same cannot-locate error as a missing address.
                        if (addressString.equals("")) {
                            return Observable.error(new NoSuchElementException(AppController.getInstance()
                                    .getApplicationContext().getString(LanguageUtil.getMessageResId(R.string.toast_cannot_locate, R.string.toast_cannot_locate_en))));
                        }
                        return Observable.just(addressString);
                    }
                });
    }

    @Override
    public Observable<String> getNearAreaName() {
        return mPreferenceRepository.getPreferences()
                .flatMap(preferenceEntity -> {
                    // A null or empty stored name is replaced by "Mississauga".
                    if (PreferenceEntity.getNearAreaName() == null || PreferenceEntity.getNearAreaName().equals("")) {
                        return Observable.just("Mississauga");
                    } else {
                        return Observable.just(PreferenceEntity.getNearAreaName());
                    }
                });
    }

    @Override
    public void setNearAreaName(String areaName) {
        mPreferenceRepository.setNearAreaName(areaName);
    }

    @Override
    public Observable<Integer> getNearAreaId() {
        return mPreferenceRepository.getPreferences()
                .flatMap(preferenceEntity -> {
                    // An unset id of 0 is replaced by the fixed id 3141, the same fallback
                    // BannerLocalDataSource uses.
                    if (PreferenceEntity.getNearAreaId() == 0) {
                        return Observable.just(3141);
                    } else {
                        return Observable.just(PreferenceEntity.getNearAreaId());
                    }
                });
    }

    @Override
    public void setNearAreaId(int areaId) {
        mPreferenceRepository.setNearAreaId(areaId);
    }

    @Override
    public Observable<Integer> getSelectBrandId() {
        return mPreferenceRepository.getPreferences()
                .flatMap(preferenceEntity -> {
                    // Reads through the emitted preferenceEntity instance, unlike the static
                    // getters above, and replaces 0 with 821.
                    if (preferenceEntity.getSelectBrandId() == 0) {
                        return Observable.just(821); //没有brand先给一个
                    } else {
                        return Observable.just(preferenceEntity.getSelectBrandId());
                    }
                });
    }

    @Override
    public Observable<List<AreaEntity>> getAreas() {
        // Resolves the brand id first, so an unset brand queries the areas for 821.
        return getSelectBrandId().flatMap(this::getAreas);
    }

    @Override
    public Observable<List<AreaEntity>> getAreas(final int brandId) {
        String[] projection = {
                "id",
                "brand_id",
                "name",
                "thumb",
                "shipping_base_km",
                "shipping_base_fee",
                "shipping_increment_fee"
        };
        // Builds SELECT
        // id,brand_id,name,thumb,shipping_base_km,shipping_base_fee,shipping_increment_fee FROM
        // area WHERE brand_id LIKE ?. The table and column names are fixed here, and only the
        // brand id is bound.
        String sql = String.format("SELECT %s FROM %s WHERE %s LIKE ?",
                TextUtils.join(",", projection), "area", "brand_id");
        // The brand id is bound as text, so 821 becomes "821"; it holds no wildcard characters, so
        // LIKE matches it exactly. createQuery runs the query again whenever the area table
        // changes through this wrapper, and mapToList builds a new list from each result using the
        // mapper.
        return mDatabaseHelper.createQuery("area", sql, String.valueOf(brandId))
                .mapToList(mAreaMapperFunction);
    }

    @Override
    public Observable<CityShopListResponse> getCityShopList(int cityId) {
        return null;
    }

    @Override
    public Observable<List<FreeShippingPointEntity>> getFreeShippingPoint(int areaId) {
        return null;
    }

    @Override
    public Observable<AreaEntity> setNearArea() {
        return null;
    }
}
