/*
 * Backs ShopDataSource with data kept on the device. It keeps a history of search keywords in the
 * SQLite search table and reads the nearby area id, area name and coordinates from preferences.
 * Keywords are written through a SqlBrite wrapper around the shared SQLiteDbHelper. They are read
 * back as a one-shot query of the ten rows with the highest _id, mapped to strings by a cursor
 * mapper built in the constructor. The area id and name reads flatMap the injected preference
 * stream and fall back to fixed defaults when nothing is stored.
 */
package com.velvoro.velvoro.food.data.source.local;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.location.Location;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.food.data.ExpressShopEntity;
import com.velvoro.velvoro.food.data.GroupOrderPointEntity;
import com.velvoro.velvoro.food.data.PreferenceEntity;
import com.velvoro.velvoro.food.data.ProductEntity;
import com.velvoro.velvoro.food.data.RecommendKeyWordEntity;
import com.velvoro.velvoro.food.data.ShopEntity;
import com.velvoro.velvoro.food.data.ShopSharePlacardEntity;
import com.velvoro.velvoro.food.data.source.PreferenceDataSource;
import com.velvoro.velvoro.food.data.source.ShopDataSource;
import com.velvoro.velvoro.food.data.source.local.SQLitePersistenceContract.SearchEntry;
import com.velvoro.velvoro.food.data.source.remote.response.DiscoverResponse;
import com.velvoro.velvoro.food.data.source.remote.response.GroupOrderResponse;
import com.velvoro.velvoro.food.data.source.remote.response.ShopListResponse;
import com.squareup.sqlbrite.BriteDatabase;
import com.squareup.sqlbrite.SqlBrite;

import java.util.List;

import javax.inject.Singleton;

import rx.Observable;
import rx.functions.Func1;

/**
 * Concrete implementation of a data source as a db.
 */
@Singleton
public class ShopLocalDataSource implements ShopDataSource {

    /**
     * SqlBrite wrapper over the shared helper. Its queries are delivered on the io scheduler
     * passed to the constructor and re-emit when the queried table changes.
     */
    private final BriteDatabase mDatabaseHelper;

    /**
     * Maps one row of the search table to its keyword string. The keyword column must be in the
     * query's projection, or getColumnIndexOrThrow throws.
     */
    @NonNull
    private Func1<Cursor, String> mSearchMapperFunction;

    private final PreferenceDataSource mPreferenceRepository;

    /**
     * All three arguments must be non-null. The database comes from SQLiteDbHelper.getInstance, so
     * every instance of this class shares the same helper and database file.
     */
    public ShopLocalDataSource(@NonNull Context context, @NonNull PreferenceDataSource preferenceDataSource,
                               @NonNull BaseSchedulerProvider schedulerProvider) {
        mPreferenceRepository = preferenceDataSource;
        SQLiteOpenHelper dbHelper = SQLiteDbHelper.getInstance(context);
        SqlBrite sqlBrite = SqlBrite.create();
        // Supplying the io scheduler here makes SqlBrite deliver query results on it rather than
        // on the subscriber's thread.
        mDatabaseHelper = sqlBrite.wrapDatabaseHelper(dbHelper, schedulerProvider.io());
        mSearchMapperFunction = cursor -> {
            String keyword = cursor.getString(cursor.getColumnIndexOrThrow(
                    SearchEntry.COLUMN_NAME_KEYWORD));
            return keyword;
        };
    }

    /**
     * Stores a keyword with keyword.hashCode() as its id; the keyword must be non-null or hashCode
     * throws. Because id and keyword are both UNIQUE and CONFLICT_REPLACE is used, saving a
     * keyword that is already present replaces its row instead of adding a duplicate. Two
     * different keywords with equal hash codes, such as "Aa" and "BB", also replace each other.
     */
    @Override
    public void saveSearchKeyword(String keyword) {
        ContentValues values = new ContentValues();
        values.put(SearchEntry.COLUMN_NAME_ID, keyword.hashCode());
        values.put(SearchEntry.COLUMN_NAME_KEYWORD, keyword);
        mDatabaseHelper.insert(SearchEntry.TABLE_NAME, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Returns at most ten stored keywords, using the SQL "SELECT id,keyword FROM search ORDER BY
     * _id DESC LIMIT 10". first() takes the result current at subscription and then completes, so
     * later inserts do not re-emit to this subscriber.
     */
    @Override
    public Observable<List<String>> getSearchKeywords() {
        String[] projection = {
                SearchEntry.COLUMN_NAME_ID,
                SearchEntry.COLUMN_NAME_KEYWORD
        };
        String sql = String.format("SELECT %s FROM %s ORDER BY %s DESC LIMIT 10",
                TextUtils.join(",", projection), SearchEntry.TABLE_NAME, SearchEntry._ID);
        return mDatabaseHelper.createQuery(SearchEntry.TABLE_NAME, sql).mapToList(mSearchMapperFunction).first();
    }

    @Override
    public void refreshShops() {

    }

    /**
     * A stored id of 0 means unset and yields 3141; any other value is emitted as stored.
     */
    @Override
    public Observable<Integer> getNearAreaId() {
        return mPreferenceRepository.getPreferences().flatMap(preferenceEntity -> {
            if (PreferenceEntity.getNearAreaId() == 0) {
                return Observable.just(3141);
            } else {
                return Observable.just(PreferenceEntity.getNearAreaId());
            }
        });
    }

    /**
     * Falls back to the name Mississauga when the stored name is null or empty, so the emitted
     * string is never empty.
     */
    @Override
    public Observable<String> getNearAreaName() {
        return mPreferenceRepository.getPreferences().flatMap(preferenceEntity -> {
            if (PreferenceEntity.getNearAreaName() == null || PreferenceEntity.getNearAreaName().equals("")) {
                return Observable.just("Mississauga");
            } else {
                return Observable.just(PreferenceEntity.getNearAreaName());
            }
        });
    }

    /**
     * Wraps the stored latitude and longitude in a Location with an empty provider name. There is
     * no missing-value check, so whatever numbers the entity returns are used as they are.
     */
    @Override
    public Observable<Location> getLocation() {
        return mPreferenceRepository.getPreferences().flatMap(preferenceEntity -> {
            Location location = new Location("");
            location.setLatitude(preferenceEntity.getLatitude());
            location.setLongitude(preferenceEntity.getLongitude());
            return Observable.just(location);
        });
    }

    @Override
    public Observable<List<ShopEntity>> getRecommendShops() {
        return null;
    }

    @Override
    public Observable<List<ShopEntity>> getEventShops() {
        return null;
    }

    @Override
    public Observable<List<ShopEntity>> getEventShops(int eventId) {
        return null;
    }

    @Override
    public Observable<List<ShopEntity>> getSegmentShops(int segmentId) {
        return null;
    }

    @Override
    public Observable<ShopEntity> getShop(int shopId) {
        return null;
    }

    @Override
    public Observable<List<ShopEntity>> getShopHistory() {
        return null;
    }

    @Override
    public Observable<List<ShopEntity>> getCutomShops(String areaName) {
        return null;
    }

    @Override
    public Observable<List<ShopEntity>> getAllShops(int areaId, String keywords, int sort, int order, int page, int rows) {
        return null;
    }

    @Override
    public Observable<List<ShopEntity>> searchShops(String keywords, int areaId, int sort, String count, String page) {
        return null;
    }

    @Override
    public Observable<ShopListResponse> searchShops(int areaId, String key, int db, int latitude, String count, String page) {
        return null;
    }

    @Override
    public Observable<ShopListResponse> getMerchantShops(int landlineAreaId, int rankValue, String orderIds, int status, int shipping_minute, int rows, int page, String name) {
        return null;
    }

    @Override
    public Observable<ShopListResponse> getMerchantShops(int landlineAreaId, Float latitude, Float longitude, int rankValue, int status, String orderIds, int shippingMinute, int rows, int page, int front, String name) {
        return null;
    }

    @Override
    public Observable<List<ShopEntity>> getAllHistoryShops() {
        return null;
    }

    @Override
    public Observable<List<GroupOrderPointEntity>> getGroupOrderPoint(int areaId) {
        return null;
    }

    @Override
    public Observable<List<RecommendKeyWordEntity>> getRecommendKeywords(int areaId) {
        return null;
    }

    @Override
    public Observable<ShopListResponse> getShops(int areaId) {

        return null;
    }

    @Override
    public Observable<ShopListResponse> getShops(int areaId, int page, String keywords, int order, int shippingMinute, int rows, int rankValue) {
        return null;
    }

    @Override
    public Observable<ShopListResponse> getShops(int areaId, Float latitude, Float longitude, int rows, int shippingMinute, String sellingMonth, int rankValue, int order, int page, int front) {
        return null;
    }

    @Override
    public Observable<List<ProductEntity>> getProductListRecommend(String categoryIds, String text, int pageIndex, int rows, String orderIds) {
        return null;
    }

    @Override
    public Observable<List<ProductEntity>> getProductListRecommend(int merchantId, Float latitude, Float longitude, String categoryIds, String text, int pageIndex, int rows, String orderIds) {
        return null;
    }

    @Override
    public Observable<DiscoverResponse> getDiscoverRecom(int integer, String latitude, String longitude, int page) {
        return null;
    }

    @Override
    public Observable<GroupOrderResponse> getGroupOrderShops(int groupOrderId) {
        return null;
    }

    @Override
    public Observable<List<ExpressShopEntity>> getExpressOrders(int orderId) {
        return null;
    }

    @Override
    public Observable<ShopSharePlacardEntity> shopSharePlacard(int orderId, String id) {
        return null;
    }
}
