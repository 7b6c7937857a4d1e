/*
 * Drives the food home screen: it finds the nearby area id and, when that id differs from the one
 * held, fetches the whole home payload and the area's event package and pushes each part to the
 * view. subscribe starts the chain through loadAreaId, which feeds checkCityIdChanged; that method
 * stores the new id in mCityId before calling getEventPackage and loadAllBannerInfo, and both of
 * them read that field. Every request subscribes on the io scheduler, delivers on the ui scheduler
 * and is added to one CompositeSubscription that unsubscribe clears. mCityId and capsuleAdsEntity
 * are shared between the full load and loadBannerWebView. The event-package dialog appears only
 * while a preference count keyed on both the package and the city is zero.
 */
package com.velvoro.velvoro.food.banners;

import android.util.Log;

import androidx.annotation.NonNull;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.common.utils.subscriber.BaseSubscriber;
import com.velvoro.velvoro.food.data.BannerCardGroupsEntity;
import com.velvoro.velvoro.food.data.BannerEntity;
import com.velvoro.velvoro.food.data.BannerMenuEntity;
import com.velvoro.velvoro.food.data.CapsuleAdsEntity;
import com.velvoro.velvoro.food.data.CategoryEntity;
import com.velvoro.velvoro.food.data.EventPackageEntity;
import com.velvoro.velvoro.food.data.MiddleAdsEntity;
import com.velvoro.velvoro.food.data.PreferenceEntity;
import com.velvoro.velvoro.food.data.UserEntity;
import com.velvoro.velvoro.food.data.source.AreaRepository;
import com.velvoro.velvoro.food.data.source.BannerRepository;
import com.velvoro.velvoro.food.data.source.PreferenceRepository;
import com.velvoro.velvoro.food.data.source.ShopRepository;
import com.velvoro.velvoro.food.data.source.UserRepository;
import com.velvoro.velvoro.food.data.source.remote.response.BannerResponse;
import com.velvoro.velvoro.food.data.source.remote.response.ShopListResponse;
import com.velvoro.velvoro.food.utils.StringBuilderUntil;
import com.google.common.base.Preconditions;
import com.hwangjr.rxbus.RxBus;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * 首页数据
 */

public class BannersPresenter implements BannersContract.Presenter {

    private final BannerRepository mBannerRepository;
    private final AreaRepository mAreaRepository;
    private final ShopRepository mShopRepository;
    private final UserRepository  mUserRepository;
    private final PreferenceRepository mPreferenceRepository;
    private final BannersContract.View mView;

    /**
     * Because it starts at 0, the first area id that is not 0 triggers a full load; the id is also
     * part of the event-package preference key and is passed to the banner web view.
     */
    private Integer mCityId = 0; // 如果与获取到的区域id不同，就需要重新刷新整个首页，避免不必要的网络开销
    private int enable = 0;

    @NonNull
    private final BaseSchedulerProvider mSchedulerProvider;
    @NonNull
    private CompositeSubscription mSubscriptions;

    /**
     * Set from each home response and read by loadHomeBannerPod; it stays null until a home
     * response arrives, so calling loadBannerWebView before then hides the web view.
     */
    private CapsuleAdsEntity capsuleAdsEntity;
    /**
     * The last non-empty capsule URL that was shown in the web view.
     */
    private String url;
    private boolean firstTimeLoading = true;  //是否是第一次加载
    private boolean isRefresh        = false; //是否是下拉刷新
    /**
     * Sent with every full home request, so a change takes effect on the next loadAllBannerInfo.
     */
    private String mShippingType = "delivery";

    @Inject
    BannersPresenter(@NonNull BannerRepository bannerRepository,
                     @NonNull ShopRepository shopRepository,
                     @NonNull AreaRepository areaRepository,
                     @NonNull BannersContract.View bannersview,
                     @NonNull UserRepository userRepository,
                     @NonNull PreferenceRepository preferenceRepository,
                     @NonNull BaseSchedulerProvider schedulerProvider) {

        // Each dependency is null-checked so that a missing one fails here rather than on first
        // use.
        mBannerRepository = Preconditions.checkNotNull(bannerRepository, "bannerRepository cannot be null");
        mAreaRepository = Preconditions.checkNotNull(areaRepository, "arearRepository cannot be null");
        mShopRepository = Preconditions.checkNotNull(shopRepository, "shopRepository cannot be null");
        mUserRepository = Preconditions.checkNotNull(userRepository, "userRepository cannot be null");
        mPreferenceRepository = Preconditions.checkNotNull(preferenceRepository, "preferenceRepository cann not be null");
        mView = Preconditions.checkNotNull(bannersview, "view cannot be null!");
        mSchedulerProvider = Preconditions.checkNotNull(schedulerProvider, "schedulerProvider cannot be null");

        mSubscriptions = new CompositeSubscription();

        // Registers with the view only after every field is set, so the view can call back into
        // the presenter at once.
        mView.setPresenter(this);
    }


    @Override
    public void subscribe() {
        // Banner clicks are enabled again in two places only: when checkCityIdChanged finds the
        // same id, and when a full load completes.
        loadAreaId();
        mView.disableBannerClick();
    }

    @Override
    public void unsubscribe() {
        // clear unsubscribes every pending request but leaves the composite usable, so a later
        // subscribe can add new ones.
        mSubscriptions.clear();
    }


    public void setShippingType(String type) {
        // Only stored; no request is made until loadAllBannerInfo runs again.
        mShippingType = type;
    }
    @Override
    public String getmShippingType(){ return mShippingType; }


    /**
     * 是否是下拉刷新操作
     */
    public void setRefresh(boolean refresh) {
        // Set this before loadAllBannerInfo, because the request's callbacks read it.
        isRefresh = refresh;
    }


    /**
     * 获取首页所有数据，并分别显示
     */
    @Override
    public void loadAllBannerInfo() {
        // Empty stored coordinates are sent as "0.0"; the request also carries mCityId and
        // mShippingType as they are at this moment.
        String mLatitude = PreferenceEntity.getDeliveryLat();
        String mLongitude = PreferenceEntity.getDeliveryLon();
        mLatitude = mLatitude.equals("") ? "0.0" : mLatitude;
        mLongitude = mLongitude.equals("") ? "0.0" : mLongitude;
       Subscription subscription =  mBannerRepository.getAllBannerInfoV2(mCityId, mShippingType,mLatitude,mLongitude)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<BannerResponse>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // Clears the view before the request so old banners never mix with new
                        // ones; loadBanners clears again when banners arrive.
                        mView.clearBanners();
                        // A pull-to-refresh shows its own indicator, so the full-screen loader and
                        // the home-loading notice are skipped; isRefresh is read again on
                        // completion and on error.
                        if(!isRefresh) {
                            mView.showLoadingIndicator();
                            mView.notifyHomeIsLoading();
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // Banner clicks are enabled again only when the load succeeds.
                        mView.enableBannerClick();
                        mView.showBanners();
                        if(!isRefresh) {
                            mView.hideLoadingIndicator();//隐藏加载框
                            mView.notifyHomeFinishLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On error the event area is hidden, and the banners cleared in onStart
                        // stay cleared.
                        mView.hideEvent();
                        if(!isRefresh) {
                            mView.hideLoadingIndicator();//失败的话隐藏加载框
                            mView.notifyHomeFinishLoading();
                        }
                    }

                    @Override
                    public void onNext(BannerResponse resonse) {

                        //app欢迎界面的url
                        String launchEventUrl = StringBuilderUntil.checkNullString(resonse.getLaunchEventUrl());
                        // The launch event URL goes to the view before any section is filled.
                        mView.parseActionUrl(launchEventUrl);

                        //1. loading banners
                        loadBanners(resonse.getBanners());
                        //2. webview banner capsule_ads
                        capsuleAdsEntity = resonse.getCapsule_ads();
                        // Reads the capsuleAdsEntity stored just above, so these two lines must
                        // stay in this order.
                        loadHomeBannerPod();
                        //3. categories
                        loadCat( resonse.getmCategoryList());
                        //4. shop guopu list cards
                        loadShopCardGroups(resonse.getmBannerCardGoupsList());
                        //5. menu
                        loadMenu(resonse.getMenu());

                        //load last Order status info
                        RxBus.get().post("home_check_last_order");

                    }
                });
       // Kept in the composite so unsubscribe cancels an unfinished load.
       mSubscriptions.add(subscription);
    }

    /**
     * 根据胶囊广告数据显示或隐藏首页的webview
     */
    private void loadHomeBannerPod(){
        // The web view is hidden when there is no capsule data, when enabled is 0, or when the URL
        // is empty, so enabled 1 with URL "" still hides it. A non-empty URL is remembered in url
        // and shown for mCityId.
        if(capsuleAdsEntity==null){
            mView.hideBannerWebView();
            return;
        }
        if(capsuleAdsEntity.getEnabled() == 0){
            mView.hideBannerWebView();
        }else{
            String url_check = StringBuilderUntil.checkNullString(capsuleAdsEntity.getUrl());
            if(!url_check.equals("")) {
                url = url_check;
                mView.showBannerWebView(mCityId,url);
            }else{
                mView.hideBannerWebView();
            }
        }
    }

    /*
       *再次存入仓库中咱方便使用
     */
    private void setCategoryToRepository(List<CategoryEntity> categories){
        // Keeps the shop repository's categories the same as the ones the home page shows.
        mShopRepository.setmShopsCategory(categories);
    }

    private void loadCat(List<CategoryEntity> entities){
        // A null or empty list leaves both the repository's categories and the view's previous
        // ones untouched.
        if(entities!=null&&entities.size()!=0){
            setCategoryToRepository(entities);
            mView.loadCategories(entities);
        }
    }

    private void loadShops(ShopListResponse response) {
        mView.loadRecommendShops(response.getShopList());
    }

    private void loadBanners( List<BannerEntity> bannerResps) {
        // Missing or empty banners hide the whole section and skip the clearing step.
        if(bannerResps==null || bannerResps.size()==0){
            mView.hideBannerSection();
            return;
        }
        mView.clearBanners();
        // Banners are added one by one, in response order.
        bannerResps.forEach(mView::addBanner);
        mView.showBannerSection();
    }

    private void loadShopCardGroups( List<BannerCardGroupsEntity> bannerRespsCards){
        // Passed on as is, with no empty check, unlike banners and categories.
        mView.loadRotatedList(bannerRespsCards);
    }

    private void loadMenu(List<BannerMenuEntity> bannerMenuEntities){
        mView.showMenu(bannerMenuEntities);
    }

    private void loadMidAds(MiddleAdsEntity entity) {
        // A null entity returns before the view is touched.
        if(entity == null)return;
        mView.showNotice(entity.getNoticeEntiry());
        mView.setIsFirstTime(false);   //第一次显示完
        //一行四个ads
        mView.showColumns(entity.getMcolumns());
        //下面一行两个提示
        mView.showRotated(entity.getmRotated().getData());
        mView.setRotatedTitle(entity.getmRotated());
        //下面一行的小喇叭模块
        int size = entity.getmHorn().size();
        // Each horn entry is cast to HornEntity and added in list order.
        for(int i=0;i<size;i++){
            mView.addBannerMessage((MiddleAdsEntity.HornEntity) entity.getmHorn().get(i));
        }
    }


    /**
     * 获取广告栏目详情
     */
    @Override
    public void getEventPackage(int area_id) {
        // Only a delivered package goes on to getEventPackageShown; errors are only logged, so no
        // dialog appears.
        Subscription subscription = mBannerRepository.getEventPackage(area_id)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<EventPackageEntity>() {
                    @Override
                    public void onCompleted() {

                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.d("debug","onError: ");
                    }

                    @Override
                    public void onNext(EventPackageEntity entity) {
                        getEventPackageShown(entity);
                    }
                });
        mSubscriptions.add(subscription);
    }


    @Override
    public void loadBannerWebView(){
        // Gets the near area id from the banner repository, not from the area repository that
        // loadAreaId uses.
        Subscription subscription = mBannerRepository.getNearAreaId()
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<Integer>() {
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideBannerWebView();
                    }
                    @Override
                    public void onNext(Integer mCityId) {
                        // The parameter hides the field, so the outer instance is named
                        // explicitly. The id is stored before loadHomeBannerPod, which passes
                        // mCityId to the web view, but no full reload happens.
                        BannersPresenter.this.mCityId = mCityId;
                        loadHomeBannerPod();
                    }
                });
        mSubscriptions.add(subscription);
    }


    @Override
    public void loadAreaId(){
        // The resulting id goes to checkCityIdChanged; errors only get BaseSubscriber's default
        // handling.
        Subscription subscription = mAreaRepository.getNearAreaId()
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<Integer>() {
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                    @Override
                    public void onNext(Integer mCityId) {
                        checkCityIdChanged(mCityId);
                    }
                });
        mSubscriptions.add(subscription);
    }

    /**
     * 是否显示广告提示框，满足条件：展示次数 == 0
     */
    @Override
    public void getEventPackageShown(EventPackageEntity entity) {
        // The key joins the package's app resource with the city id read when the package arrives;
        // for example "popup" and 12 give "popup12", so each package is tracked per city.
        // saveEventPackageShown builds the same key, so the two must stay in step.
        String booleanKey = entity.getmAppResource() + mCityId;
        int count = mPreferenceRepository.getPackageShown(booleanKey);
        // Any count other than zero skips the dialog.
        if (count == 0) {
            eventPackageHelper(entity);
        }
    }

    /**
     * 记录该区域的活动弹窗已显示
     */
    @Override
    public void saveEventPackageShown(EventPackageEntity entity) {
        String booleanKey = entity.getmAppResource() + mCityId;
        // Uses the same key as getEventPackageShown and stores it together with mCityId.
        mPreferenceRepository.savePackgeShown(mCityId, booleanKey);
    }

    /**
     * Shows the package's dialog with the user (null for a guest, whose confirm opens the login
     * first) and records it as shown for this city.
     */
    @Override
    public void eventPackageHelper(EventPackageEntity entity) {
        Subscription subscription = mUserRepository.getUser()
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<UserEntity>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed user lookup is treated like a guest and is still recorded, so
                        // the dialog does not come back for this city.
                        mView.showEventDialog(entity, null);
                        saveEventPackageShown(entity);
                    }

                    @Override
                    public void onNext(UserEntity user) {
                        mView.showEventDialog(entity, user);
                        saveEventPackageShown(entity);
                    }
                });
        mSubscriptions.add(subscription);
    }


    /**
     * Claims the package for the logged-in user and shows the server's message.
     */
    @Override
    public void verifyEventPackage(EventPackageEntity entity) {
        // Errors go to BaseSubscriber's onError, because this subscriber does not override it.
        Subscription subscription = mUserRepository.checkNoobPakcge(entity.getCarSettingId())
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<EventPackageEntity>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(EventPackageEntity evtPkg) {
                        mView.showToastMessage(evtPkg.getmMessage());
                    }
                });
        mSubscriptions.add(subscription);
    }

    /**
     * 获取当前选定城市区域的id
     */
    @Override
    public Integer getCityId() {
        return mCityId;
    }

    /**
     * 设置当前选择的城市id
     */
    @Override
    public void setCityId(Integer mCityId) {
        // Setting the id directly does not reload anything; the next loadAreaId compares the new
        // area id against it.
        this.mCityId = mCityId;
    }



    /**
     * 如果 cityId 改变，就刷新整个首页banner数据
     * 上次选择的cityId和获取的后台选择到的cityId不相同的话，刷新整个首页数据
     *
     * @param cityId 后台保存的区域中选定的默认的City ID
     * 设置新的cityId、获取新的banner数据、获取新的活动弹窗
     */
    private void checkCityIdChanged(Integer cityId) {
        // Example: held id 0 and fetched 5 stores 5, then fetches the package and the full home
        // data, both reading 5. Fetching 5 again only enables the banner clicks that subscribe
        // disabled.
        if (!mCityId.equals(cityId)) {
            // mCityId is stored first because getEventPackageShown and loadAllBannerInfo read the
            // field, not the argument.
            mCityId = cityId;
            setCityId(mCityId);
            getEventPackage(mCityId);
            loadAllBannerInfo();
        } else {
            mView.enableBannerClick();
        }
    }


}
