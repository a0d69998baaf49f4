/*
 * Payment confirmation screen. initView sets the title and the system-bar styling, and onClick
 * handles its three tappable views by id. No presenter is attached and no request is made here, so
 * the progress and error callbacks stay empty.
 */
package com.pelnemex.user.notold.activity.produce;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelnemex.user.notold.R;
import com.pelnemex.user.notold.activity.order.OrderManagerActivity;
import com.pelnemex.user.notold.base.BaseMvpActivity;
import com.pelnemex.user.notold.bean.MessageEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Shown after an order is paid; OrderPayActivity hands it nothing. One action opens the order
 * list, the other posts message 100, which turns the main screen to the shop tab.
 */
public class PaySuccessActivity extends BaseMvpActivity {

    /**
     * Package-visible so PaySuccessActivity_ViewBinding can assign it.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    public void initView() {
        tvTitle.setText("支付成功");
        immersionBar.statusBarDarkFont(true)
                .navigationBarColor(R.color.color_000000)
                .init();
    }

    @Override
    public void setListener() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_success;
    }

    @OnClick({R.id.iv_left, R.id.tv_see_order, R.id.tv_go_shop})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            // The screen stays open unless activityPageChanges closes it; in this method, finish
            // is called for iv_left and tv_go_shop.
            case R.id.tv_see_order:
                // Passes no extras, so OrderManagerActivity gets nothing from this screen.
                activityPageChanges(OrderManagerActivity.class, null, true);
                break;
            case R.id.tv_go_shop:
                MessageEvent<Integer> messageEvent = new MessageEvent<>();
                messageEvent.setMessage(100);
                // Posted before finish, so subscribers in posting mode run while this screen is
                // still open.
                EventBus.getDefault().post(messageEvent);
                finish();
                break;
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hiddenProgress() {

    }

    /**
     * Ignored, since nothing on this screen reports errors.
     */
    @Override
    public void onError(Object object) {

    }
}
