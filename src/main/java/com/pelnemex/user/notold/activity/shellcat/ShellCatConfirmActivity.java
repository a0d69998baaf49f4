/*
 * Shows a summary of a sale and submits it as a new sell order through a presenter. initView
 * creates and attaches the presenter, then fills each row from values read by getMapData. onClick
 * on tv_commit sends those same values to presenter.addCatOrder. The presenter calls getToken for
 * the login token, and calls either addResult with the created order or onError. addResult
 * broadcasts an EventBus event and then opens the order detail screen.
 */
package com.pelnemex.user.notold.activity.shellcat;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelnemex.user.notold.R;
import com.pelnemex.user.notold.activity.account_manage_activity.LoginActivity;
import com.pelnemex.user.notold.base.BaseMvpActivity;
import com.pelnemex.user.notold.bean.LoginBean;
import com.pelnemex.user.notold.bean.MessageEvent;
import com.pelnemex.user.notold.bean.ShellCatBean;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.presentersIm.CatConfirmPresenterIm;
import com.pelnemex.user.notold.utils.DoubleAndBigDecimal;
import com.pelnemex.user.notold.utils.StringUtil;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 确认出让: shows the sale that ShellCatActivity hands over (name, acount, id, num, singlePrice,
 * service) and posts it. The new listing then opens in ShellCatOrderDetailActivity with isclose
 * false, which removes this screen and ShellCatActivity when it closes.
 */
public class ShellCatConfirmActivity extends BaseMvpActivity<CatConfirmPresenterIm> implements MainContract.CatConfirmView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_ali_name)
    TextView tvAliName;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_single_price)
    TextView tvSinglePrice;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    /**
     * Set in initView. A commit click before initView has run would dereference null, so initView
     * must come first.
     */
    private MainContract.CatConfirmPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shell_cat_confirm;
    }

    @Override
    public void initView() {
        immersionBar.statusBarDarkFont(true)
                .navigationBarColor(R.color.color_000000)
                .init();
        tvTitle.setText("确认出让");
        presenter = new CatConfirmPresenterIm();
        ((CatConfirmPresenterIm) presenter).attachView(this);
        // The displayed values come straight from the passed data. They are not checked against
        // each other here.
        tvAliName.setText(StringUtil.isStrNullToStr(getMapData("name")) + "(" + StringUtil.isStrNullToStr(getMapData("acount")) + ")");
        tvNum.setText(StringUtil.isStrNullToStr(getMapData("num")) + "张");
        // Parsing throws NumberFormatException unless the text of the passed singlePrice is a
        // number, so the caller must always pass it.
        double singlePrice = Double.parseDouble(String.valueOf(getMapData("singlePrice")));
        tvSinglePrice.setText("¥" + StringUtil.priceString(singlePrice));
        tvService.setText(StringUtil.isStrNullToStr(getMapData("service")) + "张猫票");
        // The buyer pays unit price times amount.
        String total = DoubleAndBigDecimal.mul(singlePrice, Double.parseDouble(String.valueOf(getMapData("num"))));
        // For example, a singlePrice of 1.5 and a num of 4 give a product string of 6, which is
        // parsed back to a double for priceString.
        tvTotalPrice.setText("¥" + StringUtil.priceString(Double.parseDouble(total)));
    }

    @Override
    public void setListener() {

    }

    @OnClick({R.id.iv_left, R.id.tv_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_commit:
                // The raw passed values are sent, not the displayed text. The server gets num as
                // amount, singlePrice as unit_price and id as account_id.
                HashMap<String, Object> map = new HashMap<>();
                map.put("amount", getMapData("num"));
                map.put("unit_price", getMapData("singlePrice"));
                map.put("account_id", getMapData("id"));
                presenter.addCatOrder(map);
                break;
        }
    }

    @Override
    public String getToken() {
        // Expects login_msg to hold a LoginBean with data. If getObject returns null, this throws
        // NullPointerException.
        return ((LoginBean) getObject("login_msg")).getData().getToken();
    }

    @Override
    public void addResult(ShellCatBean bean) {
        // The new listing changes the sell-side order lists, which reload on 701.
        MessageEvent<Integer> event = new MessageEvent<>();
        event.setMessage(701);
        EventBus.getDefault().post(event);
        HashMap<String, Object> map = new HashMap<>();
        // Status 0, the sn returned by the server, and isclose false are the data the detail
        // screen opens with.
        map.put("status", 0);
        map.put("sn", bean.getData().getSn());
        map.put("isclose", false);
        activityPageChange(ShellCatOrderDetailActivity.class, map, -1, false);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hiddenProgress() {

    }

    /**
     * Any error sends the user to the login screen.
     */
    @Override
    public void onError(Object o) {
        // removeActivity is called before the login screen opens.
        removeActivity(new LoginActivity());
        activityPageChanges(LoginActivity.class, null, false);
    }
}
