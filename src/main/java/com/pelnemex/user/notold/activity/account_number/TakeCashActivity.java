/*
 * Lets the user withdraw part of the stored cash balance to a chosen payout account. On start it
 * shows the balance and asks the presenter for the account list, and setData then picks the
 * account held in bean. The amount watcher enables confirm only for amounts from 100 up to the
 * balance, and confirm on a weekday opens a password dialog. When the password is complete,
 * onComplete sends type, id, amount and password through the presenter. tokeMoneySucceed then
 * stores the new balance, notifies other screens and opens the result page.
 */
package com.pelnemex.user.notold.activity.account_number;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelnemex.user.notold.R;
import com.pelnemex.user.notold.activity.account_manage_activity.LoginActivity;
import com.pelnemex.user.notold.activity.produce.SetPayPwdActivity;
import com.pelnemex.user.notold.base.BaseMvpActivity;
import com.pelnemex.user.notold.bean.AccountNumBean;
import com.pelnemex.user.notold.bean.LoginBean;
import com.pelnemex.user.notold.bean.MessageEvent;
import com.pelnemex.user.notold.bean.TakeMoneyReturnBean;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.presentersIm.TakeMoneyPresenterIm;
import com.pelnemex.user.notold.utils.ButtomDialogView;
import com.pelnemex.user.notold.utils.DoubleAndBigDecimal;
import com.pelnemex.user.notold.utils.StringUtil;
import com.pelnemex.user.notold.views.PasswordInputView;

import java.util.Calendar;
import java.util.HashMap;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as both the amount-entry screen and the view side of the withdrawal contract: the
 * presenter calls back setData with accounts, tokeMoneySucceed after a withdrawal, and getToken
 * for credentials.
 */
public class TakeCashActivity extends BaseMvpActivity<TakeMoneyPresenterIm> implements PasswordInputView.OnCompleteListener,
        MainContract.TakeMoneyView {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.tv_surplus_amount)
    TextView tvSurplusAmount;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.iv_warn)
    ImageView ivWarn;

    @BindView(R.id.tv_no_account)
    TextView tvNoAccount;
    @BindView(R.id.tv_ali_name)
    TextView tvAliName;
    @BindView(R.id.tv_ali_num)
    TextView tvAliNum;
    @BindView(R.id.ll_num)
    LinearLayout llNum;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;


    /**
     * Views inside the password dialog, looked up again each time createdialog builds a new
     * dialog, so they stay null until confirm has opened one.
     */
    private TextView tv_money;
    private TextView tv_again;
    private TextView tv_service;
    private ButtomDialogView dialogView;
    private PasswordInputView passwordInputView;

    /**
     * Currently selected payout account. Null means none: confirm then only shows a toast, and the
     * add-account row opens the add page instead of the manage page.
     */
    private AccountNumBean.DataBean.ListBean bean;
    /**
     * Created and attached in initView rather than taken from the base class; every network call
     * here goes through it.
     */
    private MainContract.TakeMoneyPresenter presenter;

    @Override
    public void initView() {
        immersionBar.statusBarDarkFont(true)
                .navigationBarColor(R.color.color_000000)
                .init();
        tvTitle.setText("提现");
        // The balance comes from the stored "cash" value, the same key tokeMoneySucceed overwrites
        // after a withdrawal.
        tvBalance.setText(String.valueOf(getMapData("cash")));
        presenter = new TakeMoneyPresenterIm();
        ((TakeMoneyPresenterIm) presenter).attachView(this);
        presenter.getAccountNumberList();


    }

    @Override
    public void setListener() {

        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field, or a lone decimal point, restores the normal balance line and
                // keeps confirm disabled.
                if (s.toString().isEmpty() || s.toString().equals(".")) {
                    tvSure.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_bt_unselect));
                    tvSure.setEnabled(false);
                    tvSurplusAmount.setText("账户余额：");
                    tvSurplusAmount.setTextColor(getResources().getColor(R.color.color_333333));
                    ivWarn.setVisibility(View.GONE);
                    tvBalance.setVisibility(View.VISIBLE);
                    tvBalance.setText(String.valueOf(getMapData("cash")));
                    tvAll.setVisibility(View.VISIBLE);

                } else {

                    // Compares against the balance text on screen. With a balance of 500, entering
                    // 600 hides the balance and shows the over-balance warning with confirm
                    // disabled. The balance view is only hidden, so its text is still there for
                    // the next comparison.
                    if (Double.parseDouble(s.toString()) > Double.parseDouble(tvBalance.getText().toString())) {
                        tvSure.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_bt_unselect));
                        tvSure.setEnabled(false);
                        tvSurplusAmount.setText("输入金额超过账户余额");
                        tvSurplusAmount.setTextColor(getResources().getColor(R.color.color_E63932));
                        ivWarn.setVisibility(View.VISIBLE);
                        tvBalance.setVisibility(View.GONE);
                        tvAll.setVisibility(View.GONE);
                    } else {
                        // 100 is the minimum. With a balance of 500, entering 50 keeps confirm
                        // disabled but shows no warning, while 150 falls through to the enabled
                        // branch.
                        if (Double.parseDouble(s.toString()) < 100) {
                            tvSure.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_bt_unselect));
                            tvSure.setEnabled(false);
                            tvSurplusAmount.setText("账户余额：");
                            tvSurplusAmount.setTextColor(getResources().getColor(R.color.color_333333));
                            ivWarn.setVisibility(View.GONE);
                            tvBalance.setVisibility(View.VISIBLE);
                            tvBalance.setText(String.valueOf(getMapData("cash")));
                            tvAll.setVisibility(View.VISIBLE);
                        } else {
                            tvBalance.setVisibility(View.VISIBLE);
                            tvSurplusAmount.setText("账户余额：");
                            tvSurplusAmount.setTextColor(getResources().getColor(R.color.color_333333));
                            tvBalance.setText(String.valueOf(getMapData("cash")));
                            ivWarn.setVisibility(View.GONE);
                            tvAll.setVisibility(View.VISIBLE);
                            tvSure.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_bt_select));
                            tvSure.setEnabled(true);
                        }

                    }

                }

            }
        });
    }

    /**
     * Any presenter error is handled as a session problem: it calls removeActivity with a new
     * LoginActivity and then opens the login page.
     */
    @Override
    public void onError(Object object) {
        removeActivity(new LoginActivity());
        activityPageChanges(LoginActivity.class, null, false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_take_cash;
    }


    @OnClick({R.id.iv_left, R.id.rl_add_an, R.id.tv_all, R.id.tv_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            // Both targets start with request code 100 and account_type "0", so the account chosen
            // there comes back through onActivityResult. The manage page also gets click=2.
            case R.id.rl_add_an:
                if (isLogin()) {

                    if (bean != null) {
                        HashMap<String, Object> map = new HashMap<String, Object>();
                        map.put("click", 2);
                        map.put("account_type", "0");
                        activityPageChangeFoResult(AccountNumberManageActivity.class, map, 100, false);
                    } else {
                        HashMap<String, Object> map = new HashMap<String, Object>();
                        map.put("account_type", "0");
                        activityPageChangeFoResult(AddAccountNumActivity.class, map, 100, false);
                    }

                } else {


                    activityPageChange(LoginActivity.class, null, 0, false);
                }
                break;
            // Fills the amount with the integer part of the balance, so a balance of 523.75 puts
            // 523 in the field. The watcher then checks it like typed input.
            case R.id.tv_all:
                if (tvBalance.getText().toString().indexOf(".") != -1) {
                    etInput.setText(tvBalance.getText().toString().substring(0, tvBalance.getText().toString().indexOf(".")));
                } else {
                    etInput.setText(tvBalance.getText().toString());
                }
                break;
            // Checks run in order: login, then a selected account, then the weekday rule. The
            // password dialog is shown only when all three pass.
            case R.id.tv_sure:
                if (isLogin()) {
                    if (bean == null) {
                        toast("请选择提现账户");
                    } else {
                        if (isWeekday()) {
                            createdialog();
                        } else {
                            toast("提现时间仅限每周一至周五");
                        }

                    }

                } else {

                    activityPageChange(LoginActivity.class, null, 0, false);
                }


                break;

        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 100 with result 200 is handled. A returned account replaces bean and
        // redraws the row. A null extra reloads the list from the server, so setData picks the
        // default again.
        switch (requestCode) {
            case 100:
                if (resultCode == 200) {
                    bean = (AccountNumBean.DataBean.ListBean) data.getSerializableExtra("address_info");
                    if (bean == null) {
                        presenter.getAccountNumberList();
                    } else {

                        llNum.setVisibility(View.VISIBLE);
                        tvNoAccount.setVisibility(View.GONE);
                        // Type 1 shows the account alone with its own icon; any other type shows
                        // the bank name, then the account, with the card icon.
                        if (bean.getType() == 1) {
                            ivIcon.setImageDrawable(getResources().getDrawable(R.mipmap.zhanghu_list_zfb));
                            tvAliNum.setText(StringUtil.isStrNullToStr(bean.getAccount()));
                        } else {
                            ivIcon.setImageDrawable(getResources().getDrawable(R.mipmap.zhanghao_list_card));
                            tvAliNum.setText(StringUtil.isStrNullToStr(bean.getBank()) + " " + StringUtil.isStrNullToStr(bean.getAccount()));
                        }
                        tvAliName.setText(StringUtil.isStrNullToStr(bean.getName()));

                    }
                }
                break;


        }

    }

    /**
     * 创建支付弹窗
     */
    private void createdialog() {
        // Builds a fresh dialog on every confirm and reassigns the dialog fields, so
        // passwordInputView refers to the dialog on screen when onComplete reads it.
        dialogView = new ButtomDialogView(this, R.layout.layout_take_cash_dialog, false, true);
        dialogView.show();
        passwordInputView = dialogView.getView().findViewById(R.id.passwordInputView);
        passwordInputView.setOnCompleteListener(this);
        tv_money = dialogView.getView().findViewById(R.id.tv_money);
        tv_again = dialogView.getView().findViewById(R.id.tv_again);
        // The fee is 2% of the entered amount, and the dialog shows the amount minus that fee.
        // Entering 200 gives a fee of 4 and shows 196, in the format DoubleAndBigDecimal returns.
        String fee = DoubleAndBigDecimal.mul(Double.parseDouble(etInput.getText().toString()), 0.02);
        tv_money.setText(DoubleAndBigDecimal.sub(Double.parseDouble(etInput.getText().toString()), Double.parseDouble(fee)
                ));
        tv_service = dialogView.getView().findViewById(R.id.tv_service);
        // Same 2% product as the fee, computed again and shown with the currency unit appended.
        tv_service.setText(DoubleAndBigDecimal.mul(Double.parseDouble(etInput.getText().toString()), 0.02) + "元");
        ImageView iv_cancel = dialogView.getView().findViewById(R.id.iv_cancel);
        // This link leaves the dialog for the payment-password page, or for the login page if the
        // user is no longer logged in.
        tv_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLogin()) {
                    activityPageChanges(SetPayPwdActivity.class, null, false);
                } else {

                    activityPageChanges(LoginActivity.class, null, false);
                }
            }
        });
        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogView.dismiss();
            }
        });
    }

    @Override
    public String getToken() {
        // Reads the token from the stored login object that presenter requests rely on.
        return ((LoginBean) getObject("login_msg")).getData().getToken();
    }

    @Override
    public void setData(AccountNumBean data) {

        // An empty list clears bean and shows the no-account text in place of the account row.
        if (data.getData().getList().size() == 0) {
            bean = null;
            llNum.setVisibility(View.GONE);
            tvNoAccount.setVisibility(View.VISIBLE);
        } else {
            // The first account is shown at first, then the loop lets any account marked default
            // replace it; if several are marked, the last one wins. For a non-type-1 first entry
            // only the account number is shown, while the default branch puts the bank name in
            // front.
            llNum.setVisibility(View.VISIBLE);
            tvNoAccount.setVisibility(View.GONE);
            tvAliName.setText(StringUtil.isStrNullToStr(data.getData().getList().get(0).getName()));
            tvAliNum.setText(StringUtil.isStrNullToStr(data.getData().getList().get(0).getAccount()));
            bean = data.getData().getList().get(0);
            if (data.getData().getList().get(0).getType() == 1) {
                ivIcon.setImageDrawable(getResources().getDrawable(R.mipmap.zhanghu_list_zfb));
            } else {
                ivIcon.setImageDrawable(getResources().getDrawable(R.mipmap.zhanghao_list_card));
            }

            for (int i = 0; i < data.getData().getList().size(); i++) {
                if (data.getData().getList().get(i).isIs_default()) {
                    bean = data.getData().getList().get(i);
                    if (bean.getType() == 1) {
                        ivIcon.setImageDrawable(getResources().getDrawable(R.mipmap.zhanghu_list_zfb));
                        tvAliNum.setText(StringUtil.isStrNullToStr(bean.getAccount()));
                    } else {
                        ivIcon.setImageDrawable(getResources().getDrawable(R.mipmap.zhanghao_list_card));
                        tvAliNum.setText(StringUtil.isStrNullToStr(bean.getBank()) + " " + StringUtil.isStrNullToStr(bean.getAccount()));
                    }
                    tvAliName.setText(StringUtil.isStrNullToStr(bean.getName()));

                }

            }
        }
    }


    @Override
    public void showProgress() {

    }

    @Override
    public void hiddenProgress() {

    }

    @Override
    public void tokeMoneySucceed(TakeMoneyReturnBean data) {
        // Saves the balance returned by the server under "cash" so screens reading that key see
        // the new value. Posts a MessageEvent with code 600 on EventBus for its subscribers, then
        // opens the result page and closes this one.
        putString("cash", data.getData().getCash());
        MessageEvent event = new MessageEvent();
        event.setMessage(600);
        EventBus.getDefault().post(event);
        activityPageChanges(TakeMoneyResultActivity.class, null, false);
        finish();

    }

    /**
     * 判断时间是否在工作日 周一到周五 周六 周日不让申请
     */
    private boolean isWeekday() {
        // The weekday is judged in the GMT+8 zone, not the device zone. Saturday or Sunday there
        // returns false, and any other day returns true.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY
                || calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
            return false;
        }
        return true;
    }

    /**
     * Called by the password view once input is complete. bean is non-null here because the dialog
     * only opens after the tv_sure check.
     */
    @Override
    public void onComplete() {
        presenter.takeMoney(pakageTakeMoneyData());
    }

    /**
     * Request body: account type and id from bean, the amount exactly as typed, and the entered
     * payment password.
     */
    private HashMap<String, Object> pakageTakeMoneyData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", bean.getType());
        map.put("id", bean.getId());
        map.put("amount", etInput.getText().toString());
        map.put("pay_pwd", passwordInputView.getText().toString());

        return map;
    }
}
