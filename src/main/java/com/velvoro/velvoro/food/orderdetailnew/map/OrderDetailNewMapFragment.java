/*
 * Shows a driver card with avatar, name, temperature, ETA and distance above a child map fragment
 * for one order. onCreate first reuses or adds the inner map fragment in fl_content. It then
 * builds the component that injects a presenter bound to that fragment, fills the card from the
 * order in the activity intent, hands the order id to the presenter and registers on the bus.
 * After that, rxbusMsg rewrites the distance text whenever a distance event arrives, and onDestroy
 * unregisters.
 */
package com.velvoro.velvoro.food.orderdetailnew.map;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.velvoro.velvoro.BaseFragment;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.common.utils.glide.GlideApp;
import com.velvoro.velvoro.food.common.AppController;
import com.velvoro.velvoro.food.data.DriverInfoBean;
import com.velvoro.velvoro.food.data.OrderEntity;
import com.velvoro.velvoro.food.utils.ActivityUtil;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import java.text.DecimalFormat;

import javax.inject.Inject;

public class OrderDetailNewMapFragment extends BaseFragment<OrderDetailNewMapContract.Presenter>
    implements OrderDetailNewMapContract.View {

  private int LOCATION_PERMISSION_REQUEST_CODE = 999;

  private int PICKUP_REQUEST_CODE = 1;
  private int DROP_REQUEST_CODE = 2;

  /**
   * Hosts the map; lookup by container id lets a restored instance be reused.
   */
  OrderInnerMapFragment orderInnerMapFragment;
  /**
   * Built against orderInnerMapFragment by the module in onCreate, so the child must exist before
   * injection runs.
   */
  @Inject OrderInnerMapPresenter orderInnerMapPresenter;

  /**
   * Set only by getValueByIntent and left null when the intent has no ORDER_ENTITY.
   */
  private OrderEntity mOrder;
  @BindView(R.id.img_driver_avatar) ImageView imgDriverAvatar;//司机头像
  @BindView(R.id.txt_driver_nickName) TextView txtDriverNickName;
  @BindView(R.id.txt_driver_temperature) TextView txtDriverTemperature;
  @BindView(R.id.txt_driver_subTitle) TextView txtDriverSubTitle;
  @BindView(R.id.driver_expect_time) TextView driverETA;//预计到达时间
  @BindView(R.id.driver_distance) TextView driverDistance;//与司机距离
  @BindView(R.id.driver_info) ConstraintLayout driver_info;//司机信息

  public OrderDetailNewMapFragment() {
  }
  public static OrderDetailNewMapFragment newInstance() {
    return new OrderDetailNewMapFragment();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_order_detail_new_map;
  }


  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // After recreation the child manager restores the earlier fragment, so looking it up first
    // avoids adding a second copy.
    orderInnerMapFragment =
        (OrderInnerMapFragment) getChildFragmentManager().findFragmentById(R.id.fl_content);
    if (orderInnerMapFragment == null) {
      orderInnerMapFragment = OrderInnerMapFragment.newInstance();
      Bundle args = new Bundle();
      // The child receives the order as its own argument; without the extra it gets an empty
      // Bundle.
      if (mActivity.getIntent().hasExtra("ORDER_ENTITY")) {
        args.putSerializable("ORDER_ENTITY", (OrderEntity) mActivity.getIntent()
            .getSerializableExtra("ORDER_ENTITY"));
      }
      orderInnerMapFragment.setArguments(args);
      ActivityUtil.addFragmentToActivity(getChildFragmentManager(), orderInnerMapFragment,
          R.id.fl_content);
    }
    // Comes after the child setup because the module captures orderInnerMapFragment as the inner
    // presenter's view.
    DaggerOrderDetailNewMapFragmentComponent.builder()
        .appComponent(((AppController) mActivity.getApplication()).getAppComponent())
        .orderInnerMapPresenterModule(new OrderInnerMapPresenterModule(orderInnerMapFragment))
        .build()
        .inject(this);

    getValueByIntent();

    // Relies on getValueByIntent having set mOrder from the intent.
    orderInnerMapPresenter.setOrderId(mOrder.getOrderId());
    // The driver's distance arrives on the bus (rxbusMsg).
    registerRxBus();

  }

  private void getValueByIntent() {
    if (mActivity.getIntent().hasExtra("ORDER_ENTITY")) {
      OrderEntity orderEntity = (OrderEntity) mActivity.getIntent()
          .getSerializableExtra("ORDER_ENTITY");
      if (orderEntity != null) {
        this.mOrder = orderEntity;
        driverETA.setText(mOrder.getEtmTime());

        DriverInfoBean driverInfoBean = mOrder.getmDriver();
        // With no driver, the whole card is hidden and its other fields are left as they are.
        if (driverInfoBean == null) {
          driver_info.setVisibility(android.view.View.GONE);
        } else {
          GlideApp.with(mActivity)
              .load(driverInfoBean.getmAvatar())
              .placeholder(R.mipmap.default_driver_avatar)
              .into(imgDriverAvatar);
          txtDriverNickName.setText(driverInfoBean.getNickName());

          String temperatureStr = driverInfoBean.getTemperature();
          // An empty or null temperature hides its row; otherwise the value is formatted into the
          // order_driver_temperature string resource.
          if (TextUtils.isEmpty(temperatureStr)) {
            txtDriverTemperature.setVisibility(android.view.View.GONE);
          } else {
            txtDriverTemperature.setText(String.format(
                mActivity.getResources().getString(R.string.order_driver_temperature),
                temperatureStr));
            txtDriverTemperature.setVisibility(android.view.View.VISIBLE);
          }
          String subTitle = "";
          if (!TextUtils.isEmpty(subTitle)) {
            txtDriverSubTitle.setText(subTitle);
          }

          driver_info.setVisibility(android.view.View.VISIBLE);
        }
      }
    }
  }

  /**
   * Runs for each bus event tagged driver_entity_distance. obj must be a boxed float in metres,
   * since it is divided by 1000 and shown as km. For example, 1234 becomes "1.23 km" and 500
   * becomes "0.50 km".
   */
  @Subscribe(tags = @Tag("driver_entity_distance")) @SuppressLint("SetTextI18n")
  public void rxbusMsg(Object obj) {
    float distance = (float) obj;
    DecimalFormat decimalFormat = new DecimalFormat("0.00");// 构造方法的字符格式这里如果小数不足2位,会以0补足.
    String p = decimalFormat.format(distance / 1000f);
    driverDistance.setText(p + " km");
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Unregistering stops bus events from reaching this fragment after it is destroyed.
    unRegisterRxBus();
  }
}
