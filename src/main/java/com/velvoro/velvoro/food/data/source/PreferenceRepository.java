/*
 * Keeps an in-memory PreferenceEntity in front of the local preference source. Most setters write
 * both the cached entity and the local source. Getters for cookie, openid, username, password,
 * login type and start counter return the cached value, and fall back to the local source when it
 * is null, or zero for the ints. Card size, language, package-shown, dev flag and message id pass
 * straight through to the local source. checkCache creates an empty entity on demand,
 * getPreferences replaces it with a loaded one, and setGlobalSetting may hold a new server message
 * that getMessage hands out.
 */
package com.velvoro.velvoro.food.data.source;

import android.location.Address;
import android.location.Location;

import com.velvoro.velvoro.food.data.MessageEntity;
import com.velvoro.velvoro.food.data.PreferenceEntity;
import com.velvoro.velvoro.food.data.UserEntity;
import com.velvoro.velvoro.food.data.source.local.Local;
import com.velvoro.velvoro.food.data.source.remote.response.GlobalSettingResponse;
import com.velvoro.velvoro.food.statistics.SharedPreferencesUtil;

import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class PreferenceRepository implements PreferenceDataSource {
    /**
     * Local store that writes are passed to and that the cached getters fall back on.
     */
    private final PreferenceDataSource mPreferenceLocalDataSource;

    /**
     * Created empty by checkCache or replaced by getPreferences, so until a load completes it
     * holds only the fields set in this process.
     */
    private PreferenceEntity mCachedPreferences;

    /**
     * Marks the cache as invalid, to force an update the next time data is requested.
     */
    private boolean mCacheIsDirty = true;

    /**
     * Message taken from the last global setting whose id differed from the stored message id;
     * null means nothing is pending.
     */
    private MessageEntity mCachedMessage;

    public PreferenceRepository(@Local PreferenceDataSource preferenceLocalDataSource) {
        mPreferenceLocalDataSource = preferenceLocalDataSource;
    }

    @Override
    public String getCookie() {
        // Guarantees the cache exists so the null test below cannot throw before any load.
        checkCache();
        // A value read from the local source here is not copied into the cache, so later calls
        // keep reading the local source until the cookie is set.
        return mCachedPreferences.getCookie() != null ? mCachedPreferences.getCookie()
                : mPreferenceLocalDataSource.getCookie();

    }

    @Override
    public void setCookie(String cookie) {
        // The cache is updated first so readers in this process see the new value even before
        // getPreferences reloads.
        checkCache();
        mCachedPreferences.setCookie(cookie);
        mPreferenceLocalDataSource.setCookie(cookie);
    }

    @Override
    public String readCardSizeSetting() {
        return mPreferenceLocalDataSource.readCardSizeSetting();
    }

    @Override
    public void saveCardSizeSetting(String cardSize) {
        mPreferenceLocalDataSource.saveCardSizeSetting(cardSize);
    }

    @Override
    public String readLanguageSetting() {
        return mPreferenceLocalDataSource.readLanguageSetting();
    }

    @Override
    public void saveLanguageSetting(String language) {
        mPreferenceLocalDataSource.saveLanguageSetting(language);
    }

    @Override
    public int getPackageShown(String packageName) {
        return mPreferenceLocalDataSource.getPackageShown(packageName);
    }

    @Override
    public void savePackgeShown(int packageShown, String packageName) {
        mPreferenceLocalDataSource.savePackgeShown(packageShown, packageName);
    }

    @Override
    public void saveIsDev(int isDev) {
        mPreferenceLocalDataSource.saveIsDev(isDev);
    }

    @Override
    public int readIsDev() {
        return mPreferenceLocalDataSource.readIsDev();
    }

    @Override
    public String getOpenid() {
        checkCache();
        // Same cache-then-local fallback as getCookie, with null meaning not yet known.
        return mCachedPreferences.getOpenid() != null ? mCachedPreferences.getOpenid()
                : mPreferenceLocalDataSource.getOpenid();
    }

    @Override
    public void setOpenid(String openid) {
        checkCache();
        mCachedPreferences.setOpenid(openid);
        mPreferenceLocalDataSource.setOpenid(openid);
    }

    @Override
    public String getUsername() {
        checkCache();
        return mCachedPreferences.getUsername() != null ? mCachedPreferences.getUsername()
                : mPreferenceLocalDataSource.getUsername();
    }

    @Override
    public void setUsername(String username) {
        checkCache();
        mCachedPreferences.setUsername(username);
        mPreferenceLocalDataSource.setUsername(username);
    }

    @Override
    public void setGoogleAccountId(String id) {
        checkCache();
        mCachedPreferences.setmGoogleSignInAccountId(id);
        mPreferenceLocalDataSource.setGoogleAccountId(id);
    }

    @Override
    public String getGoogleAccountId() {
        return null;
    }

    @Override
    public void setGoogleAccountGivenName(String givenName) {
        checkCache();
        mCachedPreferences.setmGoogleSignInAccountGivenName(givenName);
        mPreferenceLocalDataSource.setGoogleAccountGivenName(givenName);
    }

    @Override
    public String getGoogleAccountGivenName() {
        return null;
    }

    @Override
    public void setGoogleAccountFamilyName(String familyName) {
        checkCache();
        mCachedPreferences.setmGoogleSignInAccountFamilyName(familyName);
        mPreferenceLocalDataSource.setGoogleAccountFamilyName(familyName);
    }

    @Override
    public String getGoogleAccountFamilyName() {
        return null;
    }

    @Override
    public void setGoogleAccountEmail(String email) {
        checkCache();
        mCachedPreferences.setmGoogleSignInAccountEmail(email);
        mPreferenceLocalDataSource.setGoogleAccountEmail(email);
    }

    @Override
    public String getGoogleAccountEmail() {
        return null;
    }

    @Override
    public String getPassword() {
        checkCache();
        return mCachedPreferences.getPassword() != null ? mCachedPreferences.getPassword()
                : mPreferenceLocalDataSource.getPassword();
    }

    @Override
    public void setPassword(String password) {
        checkCache();
        mCachedPreferences.setPassword(password);
        mPreferenceLocalDataSource.setPassword(password);
    }

    @Override
    public int getLoginType() {
        checkCache();
        // Zero counts as unset, so a cached 0 always defers to the local source: cached 0 and
        // stored 2 returns 2.
        return mCachedPreferences.getLoginType() != 0 ? mCachedPreferences.getLoginType()
                : mPreferenceLocalDataSource.getLoginType();
    }

    @Override
    public void setLoginType(int type) {
        checkCache();
        mCachedPreferences.setLoginType(type);
        mPreferenceLocalDataSource.setLoginType(type);
    }

    @Override
    public int getStartCounter() {
        checkCache();
        // Same zero rule as getLoginType: cached 0 and stored 5 returns 5, while cached 3 returns
        // 3 without touching the local source.
        return mCachedPreferences.getmStartCounter() != 0 ? mCachedPreferences.getmStartCounter()
                : mPreferenceLocalDataSource.getStartCounter();
    }

    @Override
    public void setStartCounter(int counter) {
        checkCache();
        mCachedPreferences.setmStartCounter(counter);
        mPreferenceLocalDataSource.setStartCounter(counter);
    }

    @Override
    public int getMessageId() {
        return mPreferenceLocalDataSource.getMessageId();
    }

    @Override
    public void setMessageId(int messageId) {
        mPreferenceLocalDataSource.setMessageId(messageId);
    }

    @Override
    public void setUser(UserEntity user) {
        // Goes through a static method on PreferenceEntity, so the cached instance is not passed
        // or created here.
        PreferenceEntity.setUser(user);
        mPreferenceLocalDataSource.setUser(user);
    }

    @Override
    public void setLocation(Location location) {
        checkCache();
        // Narrowing the double coordinates to float keeps only about seven significant digits in
        // the cache, while the local source receives the full Location.
        mCachedPreferences.setLatitude((float) location.getLatitude());
        mCachedPreferences.setLongitude((float) location.getLongitude());
        mPreferenceLocalDataSource.setLocation(location);
    }

    @Override
    public void setAddress(Address address) {
        checkCache();
        // Only the cached entity receives the address; the local source is not called.
        mCachedPreferences.setAddress(address);
    }

    @Override
    public void setSelectBrandId(int id) {
        checkCache();
        mCachedPreferences.setSelectBrandId(id);
        mPreferenceLocalDataSource.setSelectBrandId(id);
    }

    @Override
    public void setSelectAreaId(int id) {
        checkCache();
        mCachedPreferences.setSelectAreaId(id);
        mPreferenceLocalDataSource.setSelectAreaId(id);
    }

    @Override
    public void setNearAreaId(int id) {
        checkCache();
        mCachedPreferences.setNearAreaId(id);
        mPreferenceLocalDataSource.setNearAreaId(id);
        // A third copy goes to SharedPreferencesUtil under its own key, in addition to the cache
        // and the local source.
        SharedPreferencesUtil.save("saved_near_area_id", id);
    }

    @Override
    public void setNearAreaName(String name) {
        checkCache();
        mCachedPreferences.setNearAreaName(name);
        mPreferenceLocalDataSource.setNearAreaName(name);
    }

    @Override
    public void setGlobalSetting(GlobalSettingResponse response) {
        // A message is held only when present and its id differs from the stored one. With stored
        // id 7, a response carrying message 7 is skipped, and message 8 is cached with id 8 saved,
        // so each message surfaces once.
        if (response.getMessage() != null && getMessageId() != response.getMessage().getId()) {
            mCachedMessage = response.getMessage();
            setMessageId(response.getMessage().getId());
        }
        checkCache();
        // Copies the fields readers need into the cache right away; the whole response is then
        // persisted by the local source.
        mCachedPreferences.setSelectBrandId(response.getBrandId());
        mCachedPreferences.setGuideUrl(response.getGuideUrl());
        mCachedPreferences.setGuideImg(response.getGuideImg());
        mCachedPreferences.setSegmentIdFood(response.getSegmentIdFood());
        mCachedPreferences.setSegmentIdFruit(response.getSegmentIdFruit());
        mCachedPreferences.setSegmentIdMarket(response.getSegmentIdMarket());
        mCachedPreferences.setSegmentIdVip(response.getSegmentIdVip());
        mCachedPreferences.setActions(response.getActions());

        mPreferenceLocalDataSource.setGlobalSetting(response);
    }


    @Override
    public Observable<PreferenceEntity> getPreferences() {
        // The cache is served only after a load completed and cleared the dirty flag.
        if (!mCacheIsDirty && mCachedPreferences != null) {
            return Observable.just(mCachedPreferences);
        }

        // Each emitted entity replaces the cache. The flag clears only on completion, so a failed
        // load leaves it dirty and the next call reloads.
        return mPreferenceLocalDataSource.getPreferences()
                .doOnNext(preferenceEntity -> mCachedPreferences = preferenceEntity)
                .doOnCompleted(() -> mCacheIsDirty = false);
    }

    @Override
    public Observable<MessageEntity> getMessage() {
        // The pending message is captured when this is called. A null becomes an empty stream
        // through the filter, and emitting clears the field, so the next getMessage call yields
        // nothing until a new message arrives.
        return Observable.just(mCachedMessage).filter(message -> message != null)
                .doOnNext(message -> mCachedMessage = null);
    }

    /**
     * Creates a blank entity without loading from the local source, so setters can run before
     * getPreferences.
     */
    private void checkCache() {
        if (mCachedPreferences == null) {
            mCachedPreferences = new PreferenceEntity();
        }
    }
}
