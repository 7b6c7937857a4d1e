/*
 * Declares the calls between the order-detail view and its presenter. The presenter side covers
 * loading the order, user, payment methods, review tags and routes, and starting payment, review,
 * receipt and invoice steps. The view side covers showing the results, dialogs and payment
 * screens. Both sides are interfaces, so their behaviour lives in the implementing fragment and
 * presenter.
 */
package com.velvoro.velvoro.food.orderdetail;

import com.velvoro.velvoro.BasePresenter;
import com.velvoro.velvoro.BaseView;
import com.velvoro.velvoro.food.data.BvcPayOrderEntity;
import com.velvoro.velvoro.food.data.DirectionResults;
import com.velvoro.velvoro.food.data.OrderEntity;
import com.velvoro.velvoro.food.data.ProductEntity;
import com.velvoro.velvoro.food.data.RatingTagsEntity;
import com.velvoro.velvoro.food.data.source.remote.response.ReviewOrderV2Response;
import com.stripe.android.model.SourceParams;

import java.util.List;

interface OrderDetailContract {

    interface View extends BaseView<Presenter> {

        void dismissActivity();

        void showOrder(OrderEntity order);

        void showLogs(List<OrderEntity.Logs> logs);

        void showCouponLogs(List<String> logs);

        void showContainer();

        void stopRefresh();

        /**
         * This is the one View call that returns a value to its caller; every other View method is
         * void.
         */
        String tagsToString(List<String> tags);

        void showPaymentActivity(int orderId);

        void showActionBar();

        void showReviewDialog(String orderNo, String orderId);

        public void showPaymentSuccess(int orderId);

        public void showPaymentFail(int orderId);

        void showPaymentMethod(List<String>  paymentMethod, boolean hasBittrex);

        void showRewardDialog(ReviewOrderV2Response.ExtraInfoBean info);

        void hideReviewLayout();

        void showMyAlipayActivity(float price);

        void showBvcPay(BvcPayOrderEntity bvcPayOrderEntity);

        void setWXPath(String orderId, int userId);

        void setWXPathSub(int userId);

        void processPaymentMethod(String method);

        void showEmptyRating();

        void setRatingTags(RatingTagsEntity results);

        void showEnterEmailDialog(String email);

        /**
         * Receives review tags and images as lists, while the presenter's reviewOrderV2 takes the
         * images as a single image_paths string, so the caller must join them.
         */
        void onConfirmShopReview(
            List<String> selectedTag,
            String review,
            int rating,
            List<String> imageList,
            String email,
            int shopId);

        void bvcPayFetchPaymentSuccess();

        void createWeChatSource(float price);

        void drawRouteOnMap(DirectionResults results);

        void intentToService();

        void hideShopReviewButton();

        void hideReminderButton();

        void showShopDetailActivity(int shopId, List<ProductEntity> selected_items);
    }

    interface Presenter extends BasePresenter {
        void loadPaymentMethods();

        void changePamentType(String type);

        void bvcadtPreOrder();

        public void bvcpayFetchPaymentOrder();

        /**
         * Takes only the request and result codes, with no Intent, so extras from the result are
         * not passed through this call.
         */
        public void result(int requestCode, int resultCode);

        void setPaymentType(String type);

        void loadUser();

        int getUserId();

        void loadReviewTags();

        void loadOrder();

        void reviewOrderV2(int rating, String review, String orderNo, int orderId, String email, String image_paths);

        void receipt(String orderNo);

        void addWechatSourceParams(SourceParams sourceParams);

        /**
         * Returns an int just as getUserId does, so both are available to callers.
         */
        public int getmUserId();

        void getRoute(String destination, String origin);

        void sendInvoice();
    }
}
