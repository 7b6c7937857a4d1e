/*
 * Serves the selected brand's areas from a remote source through an in-memory cache, and keeps the
 * near and selected area state in a local source. getAreas() reads the brand id locally, then
 * fetches that brand's areas and refills the cache. setNearArea picks an area from that cache,
 * falls back to matching the device's current address, and then saves the choice locally.
 */
package com.velvoro.velvoro.food.data.source;

import android.location.Address;

import com.velvoro.velvoro.food.data.AreaEntity;
import com.velvoro.velvoro.food.data.FreeShippingPointEntity;
import com.velvoro.velvoro.food.data.source.local.Local;
import com.velvoro.velvoro.food.data.source.remote.Remote;
import com.velvoro.velvoro.food.data.source.remote.response.CityShopListResponse;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Singleton;

import rx.Observable;

/**
 * Concrete implementation to load areas from the data sources into a cache.
 */
@Singleton
public class AreaRepository implements AreaDataSource {

	private final AreaDataSource mAreaRemoteDataSource;

	private final AreaDataSource mAreaLocalDataSource;

	/**
	 * Keyed by area id. It is filled by getAreas(int) and read by getAreas() and setNearArea.
	 */
	private Map<Integer, AreaEntity> mCachedAreas;

	private boolean mCacheIsDirty = true;

	public AreaRepository(@Remote AreaDataSource areaRemoteDataSource,
						  @Local AreaDataSource areaLocalDataSource) {
		mAreaRemoteDataSource = areaRemoteDataSource;
		mAreaLocalDataSource = areaLocalDataSource;
	}

	@Override
	public Observable<List<AreaEntity>> getAreas() {
		// Cached values are returned only when the cache is clean. Otherwise the brand id comes
		// from the local source and the list from getAreas(brandId).
		if (!mCacheIsDirty && mCachedAreas != null) {
			return Observable.from(mCachedAreas.values()).toList();
		} else {
			return getSelectBrandId().flatMap(brandId -> {
				return getAreas(brandId);
			});
		}
	}

	@Override
	public Observable<List<AreaEntity>> getAreas(int brandId) {
		return mAreaRemoteDataSource
				.getAreas(brandId)
				.flatMap(Observable::from)
				.doOnSubscribe(() -> {
					// Each subscription empties the cache and marks it dirty before any items
					// arrive. Only a completed fetch marks it clean, so a failed fetch forces the
					// next getAreas() to fetch again.
					checkCache();
					mCacheIsDirty = true;
					mCachedAreas.clear();
				})
				.doOnNext(entity -> {
					mCachedAreas.put(entity.getId(), entity);
				})
				.doOnCompleted(() -> {
					mCacheIsDirty = false;
				})
				.toList();
	}

	@Override
	public Observable<List<FreeShippingPointEntity>> getFreeShippingPoint(int areaId) {
		return mAreaRemoteDataSource.getFreeShippingPoint(areaId);
	}

	@Override
	public Observable<Integer> getNearAreaId() {
		return mAreaLocalDataSource.getNearAreaId();
	}

	@Override
	public void setNearAreaId(int areaId) {
	    mAreaLocalDataSource.setNearAreaId(areaId);
	}

	@Override
	public Observable<Integer> getSelectAreaId() {
		return mAreaLocalDataSource.getSelectAreaId();
	}

	@Override
	public void setSelectAreaId(int areaId) {
		mAreaLocalDataSource.setSelectAreaId(areaId);
	}

	@Override
	public Observable<Integer> getSelectBrandId() {
		return mAreaLocalDataSource.getSelectBrandId();
	}

	@Override
	public Observable<String> getNearAreaName() {
		return mAreaLocalDataSource.getNearAreaName();
	}

	@Override
	public void setNearAreaName(String name) {
		mAreaLocalDataSource.setNearAreaName(name);
	}

	@Override
	public Observable<Address> getCurrentAddress() {
		return mAreaLocalDataSource.getCurrentAddress();
	}

	@Override
	public Observable<String> getAddress() {
		return mAreaLocalDataSource.getAddress();
	}

	@Override
	public Observable<AreaEntity> setNearArea() {
		// A selected id missing from the cache maps to null, which fails the containsValue test.
		// first then signals NoSuchElementException, and that error, or any earlier one, sends the
		// chain to the fallback. For example, a selected id of 7 with no area 7 cached falls back.
		return getAreas().flatMap((List<AreaEntity> areaList) -> {
			return getSelectAreaId();
		})
				.map(areaId -> mCachedAreas.get(areaId))
				.first(area -> mCachedAreas.containsValue(area))
				//if no cached area, get near area from location service
				.onErrorResumeNext(throwable -> {
					// The fallback sets the selected area id to -1 when it subscribes, then
					// searches the areas from getAreas(). If no area matches, it emits the fixed
					// default AreaEntity. Whichever area is emitted is saved as the near area id
					// and name.
					return getCurrentAddress()
							.doOnSubscribe(() -> setSelectAreaId(-1))
							.flatMap((Address mLastAddress) -> {
								return getAreas()
										.flatMap(Observable::from)
										.firstOrDefault(new AreaEntity(3141, "Mississauga"), area -> {
											// Because && binds tighter than ||, a non-null name
											// must equal either the locality or the sub-locality,
											// with spaces removed and case ignored. For example,
											// area "North York" matches locality "northyork".
											return area.getName() != null
													&& (mLastAddress.getLocality() != null
													&& area.getName().replaceAll(" ", "").equalsIgnoreCase(mLastAddress.getLocality().replaceAll(" ", ""))
													|| mLastAddress.getSubLocality() != null
													&& area.getName().replaceAll(" ", "").equalsIgnoreCase(mLastAddress.getSubLocality().replaceAll(" ", "")));
										});
							});

				}).doOnNext(area -> {
					setNearAreaId(area.getId());
					setNearAreaName(area.getName());
				});
	}

	private void checkCache() {
		if (mCachedAreas == null) mCachedAreas = new LinkedHashMap<>();
	}

	@Override
	public Observable<CityShopListResponse> getCityShopList(int brandId) {
		return mAreaRemoteDataSource.getCityShopList(brandId);
	}
}
