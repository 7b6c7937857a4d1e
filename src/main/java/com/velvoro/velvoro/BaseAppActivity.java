/*
 * Base activity for the app's screens. onCreate inflates the subclass layout, binds views, and
 * then runs the subclass hooks init and setActionBar in that order. It then makes the status bar
 * transparent and registers the activity with AppController. Pause and resume report foreground
 * state to AppController. onDestroy unregisters the activity, unbinds its views and drops Glide's
 * memory cache. Subclasses supply the layout id and both hooks.
 */
package com.velvoro.velvoro;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.velvoro.velvoro.common.utils.glide.GlideApp;
import com.velvoro.velvoro.food.common.AppController;
import com.velvoro.velvoro.food.ordersuccess.OrderSuccessFragment;
import com.velvoro.velvoro.food.utils.ToastMgr;
import com.hwangjr.rxbus.RxBus;

public abstract class BaseAppActivity extends AppCompatActivity {

    private Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, because ButterKnife looks the annotated views up
        // in it; init runs afterwards so subclasses can use the bound views.
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        init();
        setActionBar();
        Window window = getWindow();
        // The translucent flags are cleared because a status bar colour only takes effect when the
        // window draws its own system bar backgrounds and translucency is off.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION | WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);

        //添加Activity到堆栈
        AppController.getInstance().addActivity(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AppController.atBackgound();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppController.atFront();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar up arrow behaves exactly like back; returning true reports the navigation as
        // handled.
        onBackPressed();
        return true;
    }

    protected abstract int getLayoutId();

    protected abstract void init();

    protected abstract void setActionBar();

    public void showToastMessage(String message){
        ToastMgr.show(message);
    }

    public void showToastMessage(int messageId){
        ToastMgr.show(messageId);
    }

    protected void setTranslucentStatusBar(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // From API 23 the translucent flag set above is swapped for a transparent, window-drawn
        // bar with content laid out beneath it; on API 19 to 22 only the translucent flag remains.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            setFullScreen();
        }
    }

    protected void setLightStatusBar() {

    }

    protected void bottomDismissActivity(){
        // The transition is overridden right after finish so it applies to this activity's closing
        // animation.
        finish();
        overridePendingTransition(R.anim.slide_in_top_half,R.anim.slide_out_bottom);
    }

    protected void setFullScreen(){
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    public void setStatusBarColor(int color) {
        getWindow().setStatusBarColor(color);
    }

    public void shutDownShopDismissAtcion(){
        OrderSuccessFragment.setDismissAction("");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //从堆栈移除Activity
        AppController.getInstance().removeActivity(this);
        unbinder.unbind();
        GlideApp.get(this).clearMemory();
        /**强制GC*/
        Runtime.getRuntime().gc();
    }

    public void registerRxBus() {
        try {
            RxBus.get().register(this);
        }catch (Exception e){}
    }

    public void unRegisterRxBus() {
        try {
            RxBus.get().unregister(this);
        }catch (Exception e){}
    }
}
