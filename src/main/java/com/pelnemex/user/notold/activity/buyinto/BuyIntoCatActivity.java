/*
 * Shows an order confirmation screen for an item passed in the "info" extra, lets the user pick a
 * payout account, and submits the purchase through a presenter. initView fills in the prices,
 * creates the presenter and requests the account list. accountNumList and onActivityResult set the
 * selected account in bean, and the commit path in onClick needs both bean and infosBean before it
 * calls buyInto. buySucceed then opens the order detail screen. Choosing an account opens either
 * the account manager or the add-account screen for result code 100, and this is gated on login,
 * stored user data and ID verification.
 */
package com.pelnemex.user.notold.activity.buyinto;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelnemex.user.notold.R;
import com.pelnemex.user.notold.activity.account_manage_activity.LoginActivity;
import com.pelnemex.user.notold.activity.account_number.AccountNumberManageActivity;
import com.pelnemex.user.notold.activity.account_number.AddAccountNumActivity;
import com.pelnemex.user.notold.activity.token_activity.RealNameAuthActivity;
import com.pelnemex.user.notold.base.BaseMvpActivity;
import com.pelnemex.user.notold.bean.AccountNumBean;
import com.pelnemex.user.notold.bean.BuyIntoBean;
import com.pelnemex.user.notold.bean.LoginBean;
import com.pelnemex.user.notold.bean.ShellCatListBean;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.presentersIm.BuyIntoPresenterIm;
import com.pelnemex.user.notold.utils.MyDialog;
import com.pelnemex.user.notold.utils.StringUtil;

import java.util.HashMap;

public class BuyIntoCatActivity extends BaseMvpActivity<BuyIntoPresenterIm> implements MainContract.BuyIntoView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_bar)
    View viewBar;
    @BindView(R.id.rl_title_down)
    RelativeLayout rlTitleDown;
    @BindView(R.id.ll_nums)
    LinearLayout llNums;
    @BindView(R.id.ll_no_num)
    LinearLayout llNoNum;
    @BindView(R.id.tv_ali_name)
    TextView tvAliName;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_single_price)
    TextView tvSinglePrice;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_down_total_price)
    TextView tvDownTotalPrice;
    /**
     * Created in initView; server calls go through it, and results come back via accountNumList,
     * buySucceed or onError.
     */
    private MainContract.BuyIntoPresenter presenter;
    /**
     * Item being bought, read from the "info" extra; while it is null the price fields stay
     * unfilled and commit is refused.
     */
    private ShellCatListBean.DataBean.InfosBean infosBean;
    /**
     * Currently selected payout account; null means none is chosen, which blocks commit and makes
     * the account row open the add-account screen instead of the manager.
     */
    private AccountNumBean.DataBean.ListBean bean;
    /**
     * Built lazily on the first real-name prompt and reused afterwards.
     */
    private MyDialog mMyDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_buy_into_cat;
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hiddenProgress() {

    }

    @Override
    public void initView() {
        immersionBar.statusBarDarkFont(true).navigationBarColor(R.color.color_000000).init();
        tvTitle.setText("确认订单");
        rlTitleDown.setBackgroundColor(getResources().getColor(R.color.color_F2F4F8));
        viewBar.setBackgroundColor(getResources().getColor(R.color.color_F2F4F8));
        // Prices are filled in only when the extra is present.
        infosBean = (ShellCatListBean.DataBean.InfosBean) getIntent().getSerializableExtra("info");
        if (infosBean != null) {
            initData();
        }
        // The view is attached before the list request so the presenter has somewhere to deliver
        // the result.
        presenter = new BuyIntoPresenterIm();
        ((BuyIntoPresenterIm) presenter).attachView(this);
        presenter.accountNumList();
    }

    @Override
    public void setListener() {

    }

    @Override
    public void onError(Object data) {
        // Any presenter error sends the user to the login screen.
        removeActivity(new LoginActivity());
        activityPageChanges(LoginActivity.class, null, false);
    }

    @Override
    public String getToken() {
        // Reads the token from the login object stored under "login_msg".
        return ((LoginBean) getObject("login_msg")).getData().getToken();
    }

    /**
     * 查询该用户的账户列表
     */
    @Override
    public void accountNumList(AccountNumBean objects) {
        // A non-empty list preselects the first account, then the loop replaces it with any
        // account flagged as default; if several are flagged, the last one wins. Example: [A,
        // B(default), C] selects B. The type-1 icon is set only for type 1; for other types the
        // icon keeps whatever it showed before.
        if (objects.getData().getList().size() != 0) {
            llNums.setVisibility(View.VISIBLE);
            llNoNum.setVisibility(View.GONE);
            tvAliName.setText(StringUtil.isStrNullToStr(objects.getData().getList().get(0).getName()) + "(" + StringUtil.isStrNullToStr(objects.getData().getList().get(0).getAccount()) + ")");
            bean = objects.getData().getList().get(0);
            if (objects.getData().getList().get(0).getType() == 1) {
                ivIcon.setImageDrawable(getResources().getDrawable(R.mipmap.zhanghu_list_zfb));
            }
            for (int i = 0; i < objects.getData().getList().size(); i++) {
                if (objects.getData().getList().get(i).isIs_default()) {
                    bean = objects.getData().getList().get(i);
                    if (bean.getType() == 1) {
                        ivIcon.setImageDrawable(getResources().getDrawable(R.mipmap.zhanghu_list_zfb));
                        tvAliName.setText(StringUtil.isStrNullToStr(bean.getName()) + "(" + StringUtil.isStrNullToStr(bean.getAccount()) + ")");
                    }
                    tvAliName.setText(StringUtil.isStrNullToStr(bean.getName()) + "(" + StringUtil.isStrNullToStr(bean.getAccount()) + ")");
                }
            }
        } else {
            // An empty list clears any earlier choice, so commit asks the user to pick an account.
            bean = null;
            llNums.setVisibility(View.GONE);
            llNoNum.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 购买成功
     */
    @Override
    public void buySucceed(BuyIntoBean objects) {
        HashMap<String, Object> map = new HashMap<>();
        // The detail screen receives status "1" and the sn returned by the purchase.
        map.put("status", "1");
        map.put("sn", objects.getData().getSn());
        activityPageChange(BuyIntoOrderDetailActivity.class, map, -1, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the account screens started with request code 100 that return code 200
        // are handled.
        if (requestCode == 100 && resultCode == 200) {
            bean = (AccountNumBean.DataBean.ListBean) data.getSerializableExtra("address_info");
            // No account came back, so the list is fetched again to restore a default selection.
            if (bean == null) {
                presenter.accountNumList();
            } else {
                llNums.setVisibility(View.VISIBLE);
                llNoNum.setVisibility(View.GONE);
                // The name text and icon are refreshed only for type 1; other types only toggle
                // the row visibility.
                if (bean.getType() == 1) {
                    ivIcon.setImageDrawable(getResources().getDrawable(R.mipmap.zhanghu_list_zfb));
                    tvAliName.setText(StringUtil.isStrNullToStr(bean.getName()) + "(" + StringUtil.isStrNullToStr(bean.getAccount()) + ")");
                }
            }

        }
    }


    /**
     * Handles back, account selection and commit. Account selection is gated on login, stored user
     * data and the is_idcard flag, in that order.
     */
    @OnClick({R.id.ll_accout_num, R.id.tv_commit, R.id.iv_left})
    public void onClick(View view) {
        HashMap<String, Object> map;
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.ll_accout_num:
                if (isLogin()) {
                    // Without stored user data the tap is silently ignored.
                    if (getObject("user_msg") == null) {
                        return;
                    }
                    if (getBoolean("is_idcard")) {
                        // If an account is already selected, the manager opens with click=2;
                        // otherwise the add screen opens. Both start with request code 100, so
                        // onActivityResult picks up the choice.
                        if (bean != null) {
                            map = new HashMap<>();
                            map.put("click", 2);
                            map.put("account_type", "1");
                            activityPageChangeFoResult(AccountNumberManageActivity.class, map, 100, false);
                        } else {
                            map = new HashMap<>();
                            map.put("account_type", "1");
                            activityPageChangeFoResult(AddAccountNumActivity.class, map, 100, false);
                        }
                    } else {
                        noRealNameAuth();
                    }
                } else {
                    activityPageChange(LoginActivity.class, null, 0, false);
                }
                break;
            case R.id.tv_commit:
                // Both the payout account and the item are required before the request is built.
                if (bean == null) {
                    toast("请选择收款账号");
                    return;
                }
                if (infosBean == null) {
                    toast("购买信息为空,请返回首页");
                    return;
                }
                map = new HashMap<>();
                // The purchase is keyed by the item's sn and the selected account id, and the
                // reply arrives in buySucceed.
                map.put("sn", infosBean.getSn());
                map.put("account_id", bean.getId());
                presenter.buyInto(map);
                break;
        }
    }


    /**
     * 初始化订单信息
     */
    private void initData() {
        // The unit price arrives as a string and is parsed each time it is used, so a non-numeric
        // value throws NumberFormatException. The total is unit price × amount: "12.5" and 4 give
        // 50.0, which priceString then formats.
        tvSinglePrice.setText("¥" + StringUtil.priceString(Double.parseDouble(infosBean.getUnit_price())));
        tvNum.setText(String.valueOf(infosBean.getAmount()));
        String price = StringUtil.priceString(Double.parseDouble(infosBean.getUnit_price()) * Double.parseDouble(String.valueOf(infosBean.getAmount())));
        tvTotalPrice.setText(price);
        tvDownTotalPrice.setText("¥" + price);
    }

    /**
     * 需要进行实名认证
     */
    private void noRealNameAuth() {
        // The dialog is built and wired only once, and later calls just show it again. It is not
        // cancelable, so only its two buttons close it.
        if (mMyDialog == null) {
            View view = getLayoutInflater().inflate(R.layout.layout_no_real_name, null);
            mMyDialog = new MyDialog(this, 0, 0, view, R.style.DialogTheme);
            mMyDialog.setCancelable(false);
            mMyDialog.show();
            ImageView ivCancel = view.findViewById(R.id.iv_cancel);
            ivCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mMyDialog.dismiss();
                }
            });
            TextView tvGo = view.findViewById(R.id.tv_go);
            tvGo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The go button sends a logged-in user to real-name verification and anyone
                    // else to login, then closes the dialog.
                    if (isLogin()) {
                        activityPageChanges(RealNameAuthActivity.class, null, false);

                    } else {
                        activityPageChanges(LoginActivity.class, null, false);
                    }
                    mMyDialog.dismiss();
                }
            });
        } else {
            mMyDialog.show();
        }
    }
}
