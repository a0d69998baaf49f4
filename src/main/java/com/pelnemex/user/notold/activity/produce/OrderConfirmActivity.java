/*
 * Shows an order confirmation screen for one product spec and quantity, lets the user pick a
 * shipping address and one of up to three payment modes, and submits the order. initView reads the
 * passed ShopDetailBean.DataBean and the token balance from extras, lays out prices and payment
 * rows through setData, then asks the presenter for the address list. The presenter answers
 * through addressList, confirmOrder or onError. onClick and onActivityResult update the shared
 * payType and addressId fields that the commit button later sends. The total line is built by
 * total_price during setup and by the payment-row click handlers afterwards, each from the same
 * quantity, spec_position, delivery fee and free-shipping threshold.
 */
package com.pelnemex.user.notold.activity.produce;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.pelnemex.user.notold.R;
import com.pelnemex.user.notold.activity.account_manage_activity.LoginActivity;
import com.pelnemex.user.notold.activity.address_manage.AddAddressActivity;
import com.pelnemex.user.notold.activity.address_manage.AddressManagerActivity;
import com.pelnemex.user.notold.base.BaseMvpActivity;
import com.pelnemex.user.notold.bean.AddressBean;
import com.pelnemex.user.notold.bean.ConfirmOrderBean;
import com.pelnemex.user.notold.bean.LoginBean;
import com.pelnemex.user.notold.bean.ShopDetailBean;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.presentersIm.OrderConfirmPresenterIm;
import com.pelnemex.user.notold.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * View side of the order confirmation contract: it renders the presenter's address and order
 * results and turns taps into presenter requests.
 */
public class OrderConfirmActivity extends BaseMvpActivity<OrderConfirmPresenterIm> implements MainContract.OrderConfirmView {
    @BindView(R.id.view_bar)
    View viewBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    LinearLayout rlTitle;
    @BindView(R.id.rl_title_down)
    RelativeLayout rlTitleDown;
    @BindView(R.id.tv_person)
    TextView tvPerson;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.ll_no_address)
    LinearLayout llNoAddress;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_spec)
    TextView tvSpec;
    @BindView(R.id.tv_power)
    TextView tvPower;
    @BindView(R.id.tv_free)
    TextView tvFree;
    /**
     * Total line; its text depends on the selected payment mode and on whether the quantity
     * reaches the free-shipping threshold, and it is restyled by StringUtil.setTextViewSize after
     * each rewrite.
     */
    @BindView(R.id.tv_total_price)
    TextView tvToalPrice;
    @BindView(R.id.view_power)
    View viewPower;
    @BindView(R.id.rl_power)
    RelativeLayout rlPower;
    /**
     * Container for the payment-mode chooser; it is hidden when the item has only one price form.
     */
    @BindView(R.id.ll_pay_type)
    LinearLayout llPayType;
    @BindView(R.id.view_money_down)
    View viewMoneyDown;
    @BindView(R.id.view_cat_down)
    View viewCatDown;
    /**
     * Created and attached in initView only after setData has run, so setData and total_price must
     * not call it.
     */
    private MainContract.OrderConfirmPresenter presenter;
    @BindView(R.id.rl_money)
    RelativeLayout rlMoney;
    @BindView(R.id.rl_fish)
    RelativeLayout rlFish;
    @BindView(R.id.rl_money_fish)
    RelativeLayout rlMoneyFish;
    @BindView(R.id.iv_money)
    ImageView ivMoney;
    @BindView(R.id.iv_fish)
    ImageView ivFish;
    @BindView(R.id.iv_money_fish)
    ImageView ivMoneyFish;

    /**
     * Selected payment mode, sent as buy_type: 1 money, 2 token, 3 money plus token. It starts at
     * 0, and setData puts it back to 0 when the only selectable token-based mode costs more than
     * the balance; commit refuses 0 with the insufficient-balance toast.
     */
    private int payType = 0;
    /**
     * Address entries from the last addressList response; null until the first response arrives,
     * which the address-row click checks before navigating.
     */
    private ArrayList<AddressBean.DataBean.InfosBean> list;
    /**
     * Id of the chosen shipping address; -1 means none yet, and commit refuses to send while it
     * stays -1.
     */
    private int addressId = -1;
    /**
     * Product data passed in by the previous screen; its items list, spec_position, num, delivery
     * fee and free-shipping threshold drive all price text.
     */
    private ShopDetailBean.DataBean shopDetailBean;
    /**
     * The selected spec entry, items[spec_position], cached by setData; its id becomes the order's
     * id parameter.
     */
    private ShopDetailBean.DataBean.ItemsBean itemsBean;
    /**
     * Parsed from the "total_power" extra in initView.
     */
    private double totalPower = 0;
    /**
     * Balance note beside the token-only payment row; setData greys it and appends the
     * insufficient note when price_token × num exceeds the balance.
     */
    @BindView(R.id.tv_gold_cash)
    TextView tvGoldCash;
    /**
     * Same balance note for the money-plus-token row, checked against price_mix_token × num
     * instead.
     */
    @BindView(R.id.tv_gold_cashs)
    TextView tvGoldCashs;
    @BindView(R.id.tv_second_pay)
    TextView tvSecondPay;
    @BindView(R.id.tv_third_pay)
    TextView tvThirdPay;


    /**
     * Order matters: shopDetailBean must be read before setData indexes into it, and the presenter
     * is attached before getAddressList, whose reply lands in addressList.
     */
    @Override
    public void initView() {
        immersionBar.statusBarDarkFont(true).navigationBarColor(R.color.color_000000).init();
        rlTitleDown.setBackgroundColor(getResources().getColor(R.color.color_F2F4F8));
        viewBar.setBackgroundColor(getResources().getColor(R.color.color_F2F4F8));
        tvTitle.setText("确认订单");
        totalPower = Double.parseDouble(getString("total_power"));
        tvGoldCash.setText("(猫票余额 " + getString("total_gold") + ")");
        tvGoldCashs.setText("(猫票余额 " + getString("total_gold") + ")");
        shopDetailBean = (ShopDetailBean.DataBean) getSerializable();
        setData();
        presenter = new OrderConfirmPresenterIm();
        ((OrderConfirmPresenterIm) presenter).attachView(this);
        presenter.getAddressList();
    }

    /**
     * Any presenter error sends the user to the login screen instead of showing a message here.
     */
    @Override
    public void onError(Object obj) {
        removeActivity(new LoginActivity());
        activityPageChanges(LoginActivity.class, null, false);
    }

    /**
     * One handler for back, commit, the address row and the three payment rows.
     */
    @OnClick({R.id.iv_left, R.id.tv_commit, R.id.rl_add_address, R.id.rl_money, R.id.rl_fish, R.id.rl_money_fish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            // Checks run in order: address first, then payment selection, then token shortfall;
            // only when all pass is the request map built.
            case R.id.tv_commit:
                if (addressId == -1) {
                    toast("请选择收货地址");
                    return;
                }
                if (payType == -1) {
                    toast("请选择支付方式");
                    return;
                }
                if (payType == 0) {
                    toast("猫票余额不足");
                    return;
                }
                // Request fields: the spec id, the quantity, the address id and the selected
                // payment mode as buy_type.
                HashMap<String, Object> map = new HashMap<>();
                map.put("id", itemsBean.getId());
                map.put("cnt", shopDetailBean.getNum());
                map.put("addr_id", addressId);
                map.put("buy_type", payType);
                presenter.confirmOrder(map);
                break;
            // With no list yet the tap only re-requests addresses. An empty list opens the
            // add-address screen, otherwise the address manager opens with click=2; both use
            // request code 100, which onActivityResult matches.
            case R.id.rl_add_address:
                if (list == null) {
                    presenter.getAddressList();
                    return;
                }
                if (list.size() == 0) {
                    activityPageChangeFoResult(AddAddressActivity.class, null, 100, false);
                } else {
                    HashMap<String, Object> map1 = new HashMap<>();
                    map1.put("click", 2);
                    activityPageChangeFoResult(AddressManagerActivity.class, map1, 100, false);
                }
                break;
            // Money total: unit price_money parsed from text times num, plus delivery_fee when num
            // is below delivery_free. Example: price "12.5", num 1, threshold 2, fee 8 gives 20.5;
            // with num 2 it gives 25 and no fee.
            case R.id.rl_money:
                //现金
                changeStatus(1);
                if (shopDetailBean.getNum() >= shopDetailBean.getDelivery_free()) {
                    tvToalPrice.setText("¥" + StringUtil.priceString(Double.parseDouble(shopDetailBean.getItems()
                            .get(shopDetailBean.getSpec_position()).getPrice_money()) * shopDetailBean.getNum()));
                } else {
                    tvToalPrice.setText("¥" + StringUtil.priceString(Double.parseDouble(shopDetailBean.getItems()
                            .get(shopDetailBean.getSpec_position()).getPrice_money()) * shopDetailBean.getNum() + shopDetailBean.getDelivery_fee()));
                }
                // Restyles the plain text just set, so the setText above must come first.
                tvToalPrice.setText(StringUtil.setTextViewSize(tvToalPrice.getText().toString()));
                break;
            // Token total is price_token × num; below the free-shipping threshold the fee is shown
            // first as a money amount, then a slash, then the token amount.
            case R.id.rl_fish:
                //猫票
                changeStatus(2);
                if (shopDetailBean.getNum() >= shopDetailBean.getDelivery_free()) {
                    tvToalPrice.setText(StringUtil.priceString(shopDetailBean.getItems()
                            .get(shopDetailBean.getSpec_position()).getPrice_token() * shopDetailBean.getNum()) + "猫票");
                } else {
                    tvToalPrice.setText("¥" + StringUtil.priceString(shopDetailBean.getDelivery_fee()) + "/" + shopDetailBean.getItems()
                            .get(shopDetailBean.getSpec_position()).getPrice_token() * shopDetailBean.getNum() + "猫票");

                }
                tvToalPrice.setText(StringUtil.setTextViewSize(tvToalPrice.getText().toString()));
                break;
            // Mix total: the money part is price_mix_money × num, plus the fee below the
            // threshold, and the token part is price_mix_token × num, joined with a plus sign.
            case R.id.rl_money_fish:
                //金钱加猫票
                changeStatus(3);
                if (shopDetailBean.getNum() >= shopDetailBean.getDelivery_free()) {
                    tvToalPrice.setText("¥" + StringUtil.priceString(Double.parseDouble(shopDetailBean.getItems()
                            .get(shopDetailBean.getSpec_position()).getPrice_mix_money()) * shopDetailBean.getNum()) + "+" + shopDetailBean.getItems()
                            .get(shopDetailBean.getSpec_position()).getPrice_mix_token() * shopDetailBean.getNum() + "猫票");
                } else {
                    tvToalPrice.setText("¥" + StringUtil.priceString(Double.parseDouble(shopDetailBean.getItems()
                            .get(shopDetailBean.getSpec_position()).getPrice_mix_money()) * shopDetailBean.getNum() + shopDetailBean.getDelivery_fee()) + "+" + shopDetailBean.getItems()
                            .get(shopDetailBean.getSpec_position()).getPrice_mix_token() * shopDetailBean.getNum() + "猫票");
                }
                tvToalPrice.setText(StringUtil.setTextViewSize(tvToalPrice.getText().toString()));
                break;
        }
    }

    /**
     * Resets all three radio icons to unselected before marking one. For i of 1 to 3 exactly one
     * row shows selected and payType follows it; any other i leaves all three unselected and
     * payType unchanged.
     */
    private void changeStatus(int i) {
        ivMoney.setImageDrawable(getResources().getDrawable(R.mipmap.digndan_choose));
        ivFish.setImageDrawable(getResources().getDrawable(R.mipmap.digndan_choose));
        ivMoneyFish.setImageDrawable(getResources().getDrawable(R.mipmap.digndan_choose));
        if (i == 1) {
            ivMoney.setImageDrawable(getResources().getDrawable(R.mipmap.dingdan_choose_pre));
            payType = 1;
        }
        if (i == 2) {
            ivFish.setImageDrawable(getResources().getDrawable(R.mipmap.dingdan_choose_pre));
            payType = 2;
        }
        if (i == 3) {
            ivMoneyFish.setImageDrawable(getResources().getDrawable(R.mipmap.dingdan_choose_pre));
            payType = 3;
        }
    }

    /**
     * Picks the layout from which of price_money, price_token and price_mix_money are nonzero.
     * Each of the seven nonzero combinations has its own block, and because every condition fixes
     * all three values at most one block runs. With all three zero no block runs and payType keeps
     * its value.
     */
    private void setData() {
        // Cached first because the spec text and every price check below read it.
        itemsBean = shopDetailBean.getItems().get(shopDetailBean.getSpec_position());
        Glide.with(this).load(shopDetailBean.getItems().get(shopDetailBean.getSpec_position()).getThumb_img()).into(ivHead);
        tvName.setText(StringUtil.isStrNullToStr(shopDetailBean.getTitle()));
        tvSpec.setText(StringUtil.isStrNullToStr(itemsBean.getSpec1().getVal()) + " " + StringUtil.isStrNullToStr(itemsBean.getSpec2().getVal()) + "x" + shopDetailBean.getNum());
        // All three modes offered: money is preselected, and the token and mix rows are each
        // disabled when their token cost times num exceeds the balance. Example: price_token 50,
        // num 3, balance 100 gives 150 > 100, so the token row is greyed and unclickable.
        if (Double.parseDouble(itemsBean.getPrice_money()) != 0
                && itemsBean.getPrice_token() != 0
                && Double.parseDouble(itemsBean.getPrice_mix_money()) != 0) {
            llPayType.setVisibility(View.VISIBLE);
            rlMoney.setVisibility(View.VISIBLE);
            rlFish.setVisibility(View.VISIBLE);
            rlMoneyFish.setVisibility(View.VISIBLE);
            viewMoneyDown.setVisibility(View.VISIBLE);
            viewCatDown.setVisibility(View.VISIBLE);
            tvPrice.setText("¥" + itemsBean.getPrice_money() + "/" + itemsBean.getPrice_token() + "猫票/" +
                    "¥" + itemsBean.getPrice_mix_money() + "+" + itemsBean.getPrice_mix_token() + "猫票");
            changeStatus(1);
            total_price(1);
            // The balance comes from the "total_gold" extra and is parsed again at each check.
            if (itemsBean.getPrice_token() * shopDetailBean.getNum() > Double.parseDouble(getString("total_gold"))) {
                tvSecondPay.setTextColor(getResources().getColor(R.color.color_C0C0C0));
                tvGoldCash.setTextColor(getResources().getColor(R.color.color_C0C0C0));
                tvGoldCash.setText("(猫票余额 " + getString("total_gold") + ",余额不足)");
                rlFish.setEnabled(false);
            } else {
                tvSecondPay.setTextColor(getResources().getColor(R.color.color_333333));
                tvGoldCash.setTextColor(getResources().getColor(R.color.color_999));
                tvGoldCash.setText("(猫票余额 " + getString("total_gold") + ")");
                rlFish.setEnabled(true);
            }
            if (itemsBean.getPrice_mix_token() * shopDetailBean.getNum() > Double.parseDouble(getString("total_gold"))) {
                tvThirdPay.setTextColor(getResources().getColor(R.color.color_C0C0C0));
                tvGoldCashs.setTextColor(getResources().getColor(R.color.color_C0C0C0));
                tvGoldCashs.setText("(猫票余额 " + getString("total_gold") + ",余额不足)");
                rlMoneyFish.setEnabled(false);
            } else {
                tvThirdPay.setTextColor(getResources().getColor(R.color.color_333333));
                tvGoldCashs.setTextColor(getResources().getColor(R.color.color_999));
                tvGoldCashs.setText("(猫票余额 " + getString("total_gold") + ")");
                rlMoneyFish.setEnabled(true);
            }
        }
        // Money only: the chooser is hidden and money is forced as the mode.
        if (Double.parseDouble(itemsBean.getPrice_money()) != 0
                && itemsBean.getPrice_token() == 0
                && Double.parseDouble(itemsBean.getPrice_mix_money()) == 0) {
            llPayType.setVisibility(View.GONE);
            payType = 1;
            rlMoney.setVisibility(View.VISIBLE);
            rlFish.setVisibility(View.GONE);
            rlMoneyFish.setVisibility(View.GONE);
            viewMoneyDown.setVisibility(View.GONE);
            viewCatDown.setVisibility(View.GONE);
            tvPrice.setText("¥" + itemsBean.getPrice_money());
            changeStatus(1);
            total_price(1);
        }
        // Token only: the total is written first because total_price(2) does not depend on
        // affordability. Token is then selected when affordable; otherwise payType becomes 0 and
        // the row is disabled, so commit stops with the balance toast.
        if (Double.parseDouble(itemsBean.getPrice_money()) == 0
                && itemsBean.getPrice_token() != 0
                && Double.parseDouble(itemsBean.getPrice_mix_money()) == 0) {
            llPayType.setVisibility(View.GONE);
            payType = 2;
            rlMoney.setVisibility(View.GONE);
            rlFish.setVisibility(View.VISIBLE);
            rlMoneyFish.setVisibility(View.GONE);
            viewMoneyDown.setVisibility(View.VISIBLE);
            viewCatDown.setVisibility(View.GONE);
            tvPrice.setText(itemsBean.getPrice_token() + "猫票");
            total_price(2);
            if (itemsBean.getPrice_token() * shopDetailBean.getNum() > Double.parseDouble(getString("total_gold"))) {
                tvSecondPay.setTextColor(getResources().getColor(R.color.color_C0C0C0));
                tvGoldCash.setTextColor(getResources().getColor(R.color.color_C0C0C0));
                tvGoldCash.setText("(猫票余额 " + getString("total_gold") + ",余额不足)");
                payType = 0;
                rlFish.setEnabled(false);
            } else {
                tvSecondPay.setTextColor(getResources().getColor(R.color.color_333333));
                tvGoldCash.setTextColor(getResources().getColor(R.color.color_999));
                tvGoldCash.setText("(猫票余额 " + getString("total_gold") + ")");
                rlFish.setEnabled(true);
                changeStatus(2);
            }
        }
        // Mix only: same rule as token only, but checked against price_mix_token × num;
        // total_price(3) runs in both outcomes.
        if (Double.parseDouble(itemsBean.getPrice_money()) == 0
                && itemsBean.getPrice_token() == 0
                && Double.parseDouble(itemsBean.getPrice_mix_money()) != 0) {
            llPayType.setVisibility(View.GONE);
            rlMoney.setVisibility(View.GONE);
            rlFish.setVisibility(View.GONE);
            rlMoneyFish.setVisibility(View.VISIBLE);
            viewMoneyDown.setVisibility(View.GONE);
            viewCatDown.setVisibility(View.GONE);
            payType = 3;
            tvPrice.setText("¥" + itemsBean.getPrice_mix_money() + "+" + itemsBean.getPrice_mix_token() + "猫票");

            if (itemsBean.getPrice_mix_token() * shopDetailBean.getNum() > Double.parseDouble(getString("total_gold"))) {
                tvThirdPay.setTextColor(getResources().getColor(R.color.color_C0C0C0));
                tvGoldCashs.setTextColor(getResources().getColor(R.color.color_C0C0C0));
                tvGoldCashs.setText("(猫票余额 " + getString("total_gold") + ",余额不足)");
                payType = 0;
                rlMoneyFish.setEnabled(false);
                total_price(3);
            } else {
                tvThirdPay.setTextColor(getResources().getColor(R.color.color_333333));
                tvGoldCashs.setTextColor(getResources().getColor(R.color.color_999));
                tvGoldCashs.setText("(猫票余额 " + getString("total_gold") + ")");
                rlMoneyFish.setEnabled(true);
                changeStatus(3);
                total_price(3);
            }
        }
        // Money and token: money is preselected; an unaffordable token row is disabled, which
        // still leaves money valid.
        if (Double.parseDouble(itemsBean.getPrice_money()) != 0
                && itemsBean.getPrice_token() != 0
                && Double.parseDouble(itemsBean.getPrice_mix_money()) == 0) {
            llPayType.setVisibility(View.VISIBLE);
            rlMoney.setVisibility(View.VISIBLE);
            rlFish.setVisibility(View.VISIBLE);
            rlMoneyFish.setVisibility(View.GONE);
            viewMoneyDown.setVisibility(View.VISIBLE);
            viewCatDown.setVisibility(View.GONE);
            tvPrice.setText("¥" + itemsBean.getPrice_money() + "/" + itemsBean.getPrice_token() + "猫票");
            changeStatus(1);
            total_price(1);
            if (itemsBean.getPrice_token() * shopDetailBean.getNum() > Double.parseDouble(getString("total_gold"))) {
                tvSecondPay.setTextColor(getResources().getColor(R.color.color_C0C0C0));
                tvGoldCash.setTextColor(getResources().getColor(R.color.color_C0C0C0));
                tvGoldCash.setText("(猫票余额 " + getString("total_gold") + ",余额不足)");
                rlFish.setEnabled(false);
            } else {
                tvSecondPay.setTextColor(getResources().getColor(R.color.color_333333));
                tvGoldCash.setTextColor(getResources().getColor(R.color.color_999));
                tvGoldCash.setText("(猫票余额 " + getString("total_gold") + ")");
                rlFish.setEnabled(true);
            }
        }
        // Money and mix: money is preselected, and the mix row is disabled if its token part is
        // unaffordable.
        if (Double.parseDouble(itemsBean.getPrice_money()) != 0
                && itemsBean.getPrice_token() == 0
                && Double.parseDouble(itemsBean.getPrice_mix_money()) != 0) {
            llPayType.setVisibility(View.VISIBLE);
            rlMoney.setVisibility(View.VISIBLE);
            rlFish.setVisibility(View.GONE);
            rlMoneyFish.setVisibility(View.VISIBLE);
            viewMoneyDown.setVisibility(View.VISIBLE);
            viewCatDown.setVisibility(View.GONE);
            tvPrice.setText("¥" + itemsBean.getPrice_money() + "/" + "¥" + itemsBean.getPrice_mix_money() + "+" + itemsBean.getPrice_mix_token() + "猫票");
            changeStatus(1);
            total_price(1);
            if (itemsBean.getPrice_mix_token() * shopDetailBean.getNum() > Double.parseDouble(getString("total_gold"))) {
                tvThirdPay.setTextColor(getResources().getColor(R.color.color_C0C0C0));
                tvGoldCashs.setTextColor(getResources().getColor(R.color.color_C0C0C0));
                tvGoldCashs.setText("(猫票余额 " + getString("total_gold") + ",余额不足)");
                rlMoneyFish.setEnabled(false);
            } else {
                tvThirdPay.setTextColor(getResources().getColor(R.color.color_333333));
                tvGoldCashs.setTextColor(getResources().getColor(R.color.color_999));
                tvGoldCashs.setText("(猫票余额 " + getString("total_gold") + ")");
                rlMoneyFish.setEnabled(true);
            }
        }
        // Token and mix without money: token is preferred when affordable; otherwise mix is tried,
        // and if that is unaffordable too payType stays 0. Example: balance 100, num 2,
        // price_token 60, mix token 30: 120 > 100 disables token, 60 ≤ 100 selects mix and redraws
        // the total for mode 3.
        if (Double.parseDouble(itemsBean.getPrice_money()) == 0
                && itemsBean.getPrice_token() != 0
                && Double.parseDouble(itemsBean.getPrice_mix_money()) != 0) {
            llPayType.setVisibility(View.VISIBLE);
            rlMoney.setVisibility(View.GONE);
            rlFish.setVisibility(View.VISIBLE);
            rlMoneyFish.setVisibility(View.VISIBLE);
            viewMoneyDown.setVisibility(View.GONE);
            viewCatDown.setVisibility(View.VISIBLE);
            tvPrice.setText(itemsBean.getPrice_token() + "猫票" + "/" + "¥" + itemsBean.getPrice_mix_money() + "+" + itemsBean.getPrice_mix_token() + "猫票");
            total_price(2);
            if (itemsBean.getPrice_token() * shopDetailBean.getNum() > Double.parseDouble(getString("total_gold"))) {
                tvSecondPay.setTextColor(getResources().getColor(R.color.color_C0C0C0));
                tvGoldCash.setTextColor(getResources().getColor(R.color.color_C0C0C0));
                tvGoldCash.setText("(猫票余额 " + getString("total_gold") + ",余额不足)");
                payType = 0;
                rlFish.setEnabled(false);

                if (itemsBean.getPrice_mix_token() * shopDetailBean.getNum() > Double.parseDouble(getString("total_gold"))) {
                    tvThirdPay.setTextColor(getResources().getColor(R.color.color_C0C0C0));
                    tvGoldCashs.setTextColor(getResources().getColor(R.color.color_C0C0C0));
                    tvGoldCashs.setText("(猫票余额 " + getString("total_gold") + ",余额不足)");
                    payType = 0;
                    rlMoneyFish.setEnabled(false);
                } else {
                    tvThirdPay.setTextColor(getResources().getColor(R.color.color_333333));
                    tvGoldCashs.setTextColor(getResources().getColor(R.color.color_999));
                    tvGoldCashs.setText("(猫票余额 " + getString("total_gold") + ")");
                    rlMoneyFish.setEnabled(true);
                    changeStatus(3);
                    total_price(3);
                }
            } else {
                tvSecondPay.setTextColor(getResources().getColor(R.color.color_333333));
                tvGoldCash.setTextColor(getResources().getColor(R.color.color_999));
                tvGoldCash.setText("(猫票余额 " + getString("total_gold") + ")");
                rlFish.setEnabled(true);
                changeStatus(2);
                total_price(2);
            }
        }


        // Restyles the price summary once, after whichever block wrote it.
        tvPrice.setText(StringUtil.setDetailTextViewSize(tvPrice.getText().toString()));

        tvToalPrice.setText(StringUtil.setTextViewSize(tvToalPrice.getText().toString()));
        // A zero power value hides the power row and its divider; otherwise the row shows a plus
        // sign, the value and the 算力 suffix.
        if (itemsBean.getPower() == 0) {
            rlPower.setVisibility(View.GONE);
            viewPower.setVisibility(View.GONE);
        } else {
            rlPower.setVisibility(View.VISIBLE);
            viewPower.setVisibility(View.VISIBLE);
            tvPower.setText("+" + itemsBean.getPower() + "算力");
        }
        // Shows the free-shipping label when num reaches delivery_free, otherwise the fee; this is
        // the same threshold test total_price uses.
        if (shopDetailBean.getNum() >= shopDetailBean.getDelivery_free()) {
            tvFree.setText("包邮");
        } else {
            tvFree.setText("¥" + StringUtil.priceString(shopDetailBean.getDelivery_fee()));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_confirm;
    }

    /**
     * Reads the token from the LoginBean stored under "login_msg".
     */
    @Override
    public String getToken() {
        return ((LoginBean) getObject("login_msg")).getData().getToken();
    }


    @Override
    public void setListener() {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hiddenProgress() {

    }


    /**
     * Stores the list for later clicks, toggles the address and no-address panels, and fills the
     * panel with the default address, falling back to the first entry.
     */
    @Override
    public void addressList(AddressBean bean) {
        list = bean.getData().getInfos();
        if (bean.getData().getInfos().size() == 0) {
            llNoAddress.setVisibility(View.VISIBLE);
            llAddress.setVisibility(View.GONE);
        } else {
            llNoAddress.setVisibility(View.GONE);
            llAddress.setVisibility(View.VISIBLE);
            // Each non-default entry met before the default rewrites the panel from list[0]; a
            // later default then overwrites it and ends the loop. Example: [A, B default] shows A
            // at i=0, then B at i=1. With no default, A stays shown and addressId is A's id.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isDefaultX()) {
                    tvPerson.setText(StringUtil.isStrNullToStr(list.get(i).getReceiver()));
                    tvPhone.setText(StringUtil.isStrNullToStr(list.get(i).getPhone()));
                    tvAddress.setText(StringUtil.isStrNullToStr(list.get(i).getProvince()) + StringUtil.isStrNullToStr(list.get(i).getCity())
                            + StringUtil.isStrNullToStr(list.get(i).getDistrict() + StringUtil.isStrNullToStr(list.get(i).getAddr())));
                    addressId = list.get(i).getId();
                    // the default address wins; later entries must not overwrite it
                    break;
                } else {
                    tvPerson.setText(StringUtil.isStrNullToStr(list.get(0).getReceiver()));
                    tvPhone.setText(StringUtil.isStrNullToStr(list.get(0).getPhone()));
                    tvAddress.setText(StringUtil.isStrNullToStr(list.get(0).getProvince()) + StringUtil.isStrNullToStr(list.get(0).getCity())
                            + StringUtil.isStrNullToStr(list.get(0).getDistrict() + StringUtil.isStrNullToStr(list.get(0).getAddr())));
                    addressId = list.get(0).getId();
                }
            }
        }
    }

    /**
     * A created order hands the response data to the payment screen.
     */
    @Override
    public void confirmOrder(ConfirmOrderBean bean) {
        activityPageChanges(OrderPayActivity.class, bean.getData(), false);
    }

    /**
     * Result code 200 on request 100 carries the picked or newly added address under
     * "address_info"; it replaces the panel contents and addressId.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == 200) {
            llNoAddress.setVisibility(View.GONE);
            llAddress.setVisibility(View.VISIBLE);
            AddressBean.DataBean.InfosBean bean = (AddressBean.DataBean.InfosBean) data.getSerializableExtra("address_info");
            tvPerson.setText(StringUtil.isStrNullToStr(bean.getReceiver()));
            tvPhone.setText(StringUtil.isStrNullToStr(bean.getPhone()));
            tvAddress.setText(StringUtil.isStrNullToStr(bean.getProvince()) + StringUtil.isStrNullToStr(bean.getCity())
                    + StringUtil.isStrNullToStr(bean.getDistrict() +
                    StringUtil.isStrNullToStr(bean.getAddr())));
            addressId = bean.getId();
            // After the first address is added the cached list is still empty, so it is fetched
            // again; addressList then redisplays using the default-or-first rule.
            if (list.size() == 0) {
                presenter.getAddressList();
            }
        }
    }

    /**
     * Writes the total for mode i without restyling; setData's restyle of tvToalPrice after its
     * blocks covers these calls. Modes 1 and 3 format the money part through priceString, while
     * mode 2 writes the raw fee and token product; any other i leaves the text as it was.
     */
    private void total_price(int i) {
        if (i == 1) {
            if (shopDetailBean.getNum() >= shopDetailBean.getDelivery_free()) {
                tvToalPrice.setText("¥" + StringUtil.priceString(Double.parseDouble(shopDetailBean.getItems().get(shopDetailBean.getSpec_position()).getPrice_money()) * shopDetailBean.getNum()));
            } else {
                tvToalPrice.setText("¥" + StringUtil.priceString(Double.parseDouble(shopDetailBean.getItems().get(shopDetailBean.getSpec_position()).getPrice_money()) * shopDetailBean.getNum() + shopDetailBean.getDelivery_fee()));
            }
        } else if (i == 2) {
            if (shopDetailBean.getNum() >= shopDetailBean.getDelivery_free()) {
                tvToalPrice.setText(shopDetailBean.getItems().get(shopDetailBean.getSpec_position()).getPrice_token() * shopDetailBean.getNum() + "猫票");
            } else {
                tvToalPrice.setText("¥" + shopDetailBean.getDelivery_fee() + "/" + shopDetailBean.getItems().get(shopDetailBean.getSpec_position()).getPrice_token() * shopDetailBean.getNum() + "猫票");

            }
        }
        if (i == 3) {
            if (shopDetailBean.getNum() >= shopDetailBean.getDelivery_free()) {
                tvToalPrice.setText("¥" + StringUtil.priceString(Double.parseDouble(shopDetailBean.getItems()
                        .get(shopDetailBean.getSpec_position()).getPrice_mix_money()) * shopDetailBean.getNum()) + "+" + shopDetailBean.getItems()
                        .get(shopDetailBean.getSpec_position()).getPrice_mix_token() * shopDetailBean.getNum() + "猫票");
            } else {
                tvToalPrice.setText("¥" + StringUtil.priceString(Double.parseDouble(shopDetailBean.getItems()
                        .get(shopDetailBean.getSpec_position()).getPrice_mix_money()) * shopDetailBean.getNum() + shopDetailBean.getDelivery_fee()) + "+" + shopDetailBean.getItems()
                        .get(shopDetailBean.getSpec_position()).getPrice_mix_token() * shopDetailBean.getNum() + "猫票");
            }
        }
    }
}
