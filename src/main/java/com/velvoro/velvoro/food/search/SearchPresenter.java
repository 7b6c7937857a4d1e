/*
 * Loads data for the search tab on background scheduler threads and passes the results to the view
 * on the UI scheduler. subscribe starts two chains. The first fetches the nearby area id, which
 * drives the hot keywords every time and the banner and category data when the id changed. The
 * second fetches the current user, which triggers loading the shop history when the user changed.
 * Every subscription joins one CompositeSubscription, which unsubscribe clears.
 */
package com.velvoro.velvoro.food.search;

import androidx.annotation.NonNull;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.common.utils.subscriber.BaseSubscriber;
import com.velvoro.velvoro.food.data.CategoryEntity;
import com.velvoro.velvoro.food.data.RecommendKeyWordEntity;
import com.velvoro.velvoro.food.data.ShopEntity;
import com.velvoro.velvoro.food.data.UserEntity;
import com.velvoro.velvoro.food.data.source.AreaRepository;
import com.velvoro.velvoro.food.data.source.BannerRepository;
import com.velvoro.velvoro.food.data.source.ShopRepository;
import com.velvoro.velvoro.food.data.source.UserRepository;
import com.velvoro.velvoro.food.data.source.remote.response.BannerResponse;
import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class SearchPresenter implements SearchContract.Presenter {

    @NonNull
    private final BaseSchedulerProvider mSchedulerProvider;

    @NonNull
    private CompositeSubscription mSubscriptions;

    private final SearchContract.View mView;

    private final ShopRepository mShopRepository;

    private final UserRepository mUserRepository;

    private final AreaRepository mAreaRepository;

    private final BannerRepository mBannerRepository;

    /**
     * Compared by reference in checkUser, so two equal but distinct user objects count as a
     * change.
     */
    private UserEntity prevUser;

    /**
     * Starts at 0. The first area id other than 0 therefore triggers a banner load, while an area
     * id of 0 on the first response does not.
     */
    private Integer mCityId = 0;

    private int mOffset;

    @Inject
    SearchPresenter(@NonNull ShopRepository repository, @NonNull SearchContract.View view,
                    @NonNull BaseSchedulerProvider schedulerProvider,
                    @NonNull BannerRepository bannerRepository,
                    AreaRepository areaRepository,
                    UserRepository userRepository) {
        // Both Preconditions variants throw a NullPointerException with the given message, so a
        // missing dependency fails at construction.
        mView = Preconditions.checkNotNull(view, "view cannot be null!");
        mShopRepository = com.google.common.base.Preconditions.checkNotNull(repository, "shopRepository cannot be null");
        mSchedulerProvider = Preconditions.checkNotNull(schedulerProvider, "schedulerProvider cannot be null");
        mUserRepository = com.google.common.base.Preconditions.checkNotNull(userRepository, "userRepository cannot be null");
        mAreaRepository = com.google.common.base.Preconditions.checkNotNull(areaRepository, "areaRepository cannot be null");
        mBannerRepository = com.google.common.base.Preconditions.checkNotNull(bannerRepository, "bannerRepository cannot be null");

        mSubscriptions = new CompositeSubscription();

        // The presenter registers itself with the view, so building this class is enough to
        // connect the two.
        mView.setPresenter(this);
    }

    @Override
    public void subscribe() {
        // Loads nothing while the view reports itself hidden. Otherwise the area and user chains
        // start independently, and either may finish first.
        if (!mView.isHiden()) {
            mOffset = 0;
            loadAreaId();
            loadUser();
        }
    }

    @Override
    public void unsubscribe() {
        // clear cancels every pending load and leaves the composite usable, so a later subscribe
        // can add new subscriptions.
        mSubscriptions.clear();
    }

    @Override
    public void loadAllBannerInfo() {
        Subscription subscription = mBannerRepository.getAllBannerInfo(mCityId)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<BannerResponse>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onCompleted() {
                        // The loading indicator is hidden on completion and on error alike, so a
                        // failed banner request does not leave it showing.
                        mView.hideLoadingIndicator();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        mView.hideLoadingIndicator();
                    }

                    @Override
                    public void onNext(BannerResponse bannerResponse) {
                        // Only the category list of the response is used.
                        loadCat(bannerResponse.getmCategoryList());
                    }
                });

        mSubscriptions.add(subscription);
    }

    @Override
    public void loadAreaId() {
        Subscription subscription = mAreaRepository.getNearAreaId()
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<Integer>() {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(Integer areaId) {
                        // Keywords are requested for every area id received, whether or not the
                        // city id changed.
                        checkCityIdChanged(areaId);
                        loadRecommendKeyWords(areaId);
                    }
                });

        mSubscriptions.add(subscription);
    }

    public void loadRecommendKeyWords(int areaId) {
        Subscription subscription = mShopRepository.getRecommendKeywords(areaId)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<List<RecommendKeyWordEntity>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure, null is passed, which makes the view hide the keyword block.
                        mView.showTopSearchKeywords(null);
                    }

                    @Override
                    public void onNext(List<RecommendKeyWordEntity> recommendKeywords) {
                        mView.showTopSearchKeywords(recommendKeywords);
                    }
                });

        mSubscriptions.add(subscription);
    }

    @Override
    public void loadUser() {
        Subscription subscription = mUserRepository.getUser()
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<UserEntity>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed user request is handled the same as having no user.
                        checkUser(null);
                    }

                    @Override
                    public void onNext(UserEntity user) {
                        checkUser(user);
                    }
                });

        mSubscriptions.add(subscription);
    }

    private void checkUser(UserEntity user) {
        // Trace: prevUser null and user null goes to the else branch and hides history. prevUser A
        // and user null sets prevUser to null and reloads history instead of clearing it. The same
        // instance twice does nothing.
        if (prevUser != user) {
            prevUser = user;
            loadHistoryShops();
        } else if (user == null) {
            mView.clearHistoryShops();
        }
    }

    @Override
    public void checkCityIdChanged(Integer cityId) {
        // Example: with 0 held, receiving 12 reloads the banners, and receiving 12 again does
        // nothing.
        if (!mCityId.equals(cityId)) {
            // Stored first, because loadAllBannerInfo reads mCityId for its request.
            mCityId = cityId;
            clearOffset();
            mView.showLoadingIndicator();
            loadAllBannerInfo();
        }
    }

    private void comulateOffset(int size) {
        mOffset += size;
    }

    @Override
    public void clearOffset() {
        mOffset = 0;
    }

    @Override
    public void loadHistoryShops() {
        Subscription subscription = mShopRepository.getShopHistory()
                .defaultIfEmpty(new ArrayList<>())
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<List<ShopEntity>>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error, the history section keeps whatever it last showed.
                        super.onError(e);
                    }

                    @Override
                    public void onNext(List<ShopEntity> objects) {
                        mView.setHistoryShops(objects);
                    }
                });

        mSubscriptions.add(subscription);
    }

    private void loadCat(List<CategoryEntity> categoryList) {
        if (null != categoryList && categoryList.size() != 0) {// 列表非空时才设置首页Category分类
            // The repository is updated before the view, so both hold the same server categories.
            setCategoryToRepository(categoryList);
            mView.loadCategories(categoryList);
        }
    }

    private void setCategoryToRepository(List<CategoryEntity> categoryList) {
        mShopRepository.setmShopsCategory(categoryList);
    }
}
