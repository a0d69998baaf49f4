/*
 * Runs a screen for transferring an amount of DA to a wallet address. The presenter fetches the
 * transfer rules (rate, multiple, minimum). Text watchers recompute the fee and enable the commit
 * button. Commit checks the amount against the stored balance and the rules, then opens a
 * confirmation sheet and then a payment-password sheet. When the password is complete,
 * presenter.trans() reads the request back through getDataMap(). The presenter replies through
 * transferDaInfo() and transResult(). No fee or check can run until the transferDaInfo field has
 * been filled.
 */
package com.pelnemex.user.notold.activity.transfer;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelnemex.user.notold.R;
import com.pelnemex.user.notold.activity.account_manage_activity.LoginActivity;
import com.pelnemex.user.notold.activity.produce.SetPayPwdActivity;
import com.pelnemex.user.notold.activity.token_activity.RealNameAuthActivity;
import com.pelnemex.user.notold.base.BaseMvpActivity;
import com.pelnemex.user.notold.bean.LoginBean;
import com.pelnemex.user.notold.bean.MessageEvent;
import com.pelnemex.user.notold.bean.TransAccount;
import com.pelnemex.user.notold.bean.TransResult;
import com.pelnemex.user.notold.bean.TransferDaInfo;
import com.pelnemex.user.notold.bean.UserMsgBean;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.presentersIm.TransferDaPresenterIm;
import com.pelnemex.user.notold.utils.ButtomDialogView;
import com.pelnemex.user.notold.utils.DoubleAndBigDecimal;
import com.pelnemex.user.notold.utils.MyDialog;
import com.pelnemex.user.notold.utils.StringUtil;
import com.pelnemex.user.notold.views.PasswordInputView;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves both as the presenter's view, supplying the token and request map and receiving results,
 * and as the listener that is told when the password input completes.
 */
public class TransferDaActivity extends BaseMvpActivity<TransferDaPresenterIm> implements MainContract.TransferDaView, PasswordInputView.OnCompleteListener {


    @BindView(R.id.view_bar)
    View viewBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title_down)
    RelativeLayout rlTitleDown;
    @BindView(R.id.et_num)
    EditText etNum;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.tv_cost)
    TextView tvCost;
    @BindView(R.id.tv_total_da)
    TextView tvTotalDa;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_content_first)
    TextView tvContentFirst;
    @BindView(R.id.tv_content_second)
    TextView tvContentSecond;
    @BindView(R.id.et_content)
    TextView etContent;
    /**
     * Created and attached in initView; both server calls, fetching the rules and making the
     * transfer, go through it.
     */
    private MainContract.TransferDaPresenter presenter;
    /**
     * Stays null until the presenter delivers the rules; the amount watcher does nothing and
     * commit only refetches while it is null.
     */
    private TransferDaInfo transferDaInfo;
    /**
     * Confirmation sheet built on the first commit that passes every check, then reused together
     * with the text views looked up from it.
     */
    private ButtomDialogView dialogView;
    /**
     * inputPayPwd reassigns this to the password sheet's cancel icon, so afterwards it no longer
     * points at the confirmation sheet's icon.
     */
    private ImageView iv_cancel;
    private TextView tv_total_price;
    private TextView tv_receive_address;
    private TextView tv_pay_address;
    private TextView tv_sxf;
    private TextView tv_sure;
    private MyDialog mMyDialog;
    private MyDialog realName_mMyDialog;
    private TransAccount.DataBean.InfosBean bean;
    /**
     * Set only once inputPayPwd has run; getDataMap reads it, so the transfer request depends on
     * the password sheet having been opened.
     */
    private PasswordInputView passwordInputView;
    private TextView tv_forget;
    private ButtomDialogView pwd_dialogView;
    /**
     * Cached user profile read in initView; it supplies the paying wallet address in the
     * confirmation sheet and may be null.
     */
    private UserMsgBean.DataBean dataBean;


    @Override
    public void initView() {
        tvTitle.setText(getResources().getString(R.string.transfer_da));
        immersionBar.statusBarDarkFont(true)
                .navigationBarColor(R.color.color_000000).init();
        rlTitleDown.setBackgroundColor(getResources().getColor(R.color.color_F2F4F8));
        viewBar.setBackgroundColor(getResources().getColor(R.color.color_F2F4F8));

        // The presenter is attached before transferInfo() so that its reply can reach
        // transferDaInfo() on this activity.
        presenter = new TransferDaPresenterIm();
        ((TransferDaPresenterIm) presenter).attachView(this);
        presenter.transferInfo();

        // Round-tripping through Double gives a string with a decimal point for ordinary values,
        // so the integer branch applies; for example 150.7 is shown as "余额:150DA".
        String owned_gold = String.valueOf(Double.parseDouble(getString("total_gold")));
        dataBean = (UserMsgBean.DataBean) getObject("user_msg");
        if (owned_gold.indexOf(".") != -1) {
            tvTotalDa.setText("余额:" + new Double(Double.parseDouble(owned_gold)).intValue() + "DA");
        } else {
            tvTotalDa.setText("余额:" + owned_gold + "DA");
        }
    }

    @Override
    public void setListener() {
        // Each watcher also re-checks the other field, so the button state follows whichever field
        // changed last.
        etNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Without the rules there is no rate, so neither the fee nor the button changes.
                if (transferDaInfo == null) return;
                if (editable.toString().isEmpty()) {
                    tvCommit.setEnabled(false);
                    tvCommit.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_bt_unselect));
                    return;
                }

                // Only the exact text "0" is rejected here; text such as "00" goes on to the fee
                // calculation.
                if (editable.toString().equals("0")) {
                    tvCommit.setEnabled(false);
                    tvCommit.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_bt_unselect));
                    return;
                }
                // Fee = amount × rate through DoubleAndBigDecimal.mul; for example 200 at rate
                // 0.01 gives 2.0. It is shown truncated to an integer when StringUtil.getPointNum
                // reports 0, otherwise as the full double.
                double cost = Double.parseDouble(DoubleAndBigDecimal.mul(Double.parseDouble(etNum.getText().toString()), transferDaInfo.getData().getRate()));
                if (StringUtil.getPointNum(cost).intValue() == 0) {
                    tvCost.setText(new Double(cost).intValue() + "DA");
                } else {
                    tvCost.setText(cost + "DA");
                }

                // The fee is updated even when the address fails StringUtil.addressMach; only the
                // button depends on the address.
                if (etAddress.getText().toString().isEmpty() || !StringUtil.addressMach(etAddress.getText().toString())) {
                    tvCommit.setEnabled(false);
                    tvCommit.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_bt_unselect));
                    return;
                }
                tvCommit.setEnabled(true);
                tvCommit.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_bt_select));


            }
        });

        etAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // This watcher checks the address format and that the amount is non-empty; it does
                // not look at the rules or at the amount's value.
                if (editable.toString().isEmpty() || !StringUtil.addressMach(editable.toString()) || etNum.getText().toString().isEmpty()) {
                    tvCommit.setEnabled(false);
                    tvCommit.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_bt_unselect));
                    return;
                }
                tvCommit.setEnabled(true);
                tvCommit.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_bt_select));
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_transfer_da;
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hiddenProgress() {
    }

    /**
     * Any presenter error is handled the same way, by going to the login screen; the error object
     * itself is not inspected.
     */
    @Override
    public void onError(Object error) {
        removeActivity(new LoginActivity());
        activityPageChanges(LoginActivity.class, null, false);
    }

    @OnClick({R.id.iv_left, R.id.rl_account, R.id.ll_all, R.id.tv_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            // Picking an account needs a login, a cached profile and the is_idcard flag; the
            // picker is started with request code 100, which onActivityResult matches.
            case R.id.rl_account:
                if (isLogin()) {
                    if (getObject("user_msg") == null) return;
                    if (getBoolean("is_idcard")) {
                        activityPageChangeFoResult(TransAccountManageActivity.class, null, 100, false);
                    } else {
                        noRealNameAuth();
                    }
                } else {
                    activityPageChange(LoginActivity.class, null, 0, false);
                }

                break;
            case R.id.ll_all:
                hideSoftInput(view.getWindowToken());
                break;
            case R.id.tv_commit:
                //提交信息
                if (transferDaInfo == null) {
                    presenter.transferInfo();
                    return;
                }
                String totlasGold = getString("total_gold");
                // Largest transferable amount = balance / (1 + rate), so amount plus fee fits the
                // balance; for example a balance of 1010 at rate 0.01 gives 1000.
                String allGold = DoubleAndBigDecimal.div(Double.parseDouble(totlasGold), 1 + transferDaInfo.getData().getRate());
                if (Double.parseDouble(etNum.getText().toString()) > Double.parseDouble(allGold)) {
                    // Passing allGold as the first argument makes the reminder's confirm button
                    // write its integer part into the amount field.
                    transRemind(allGold, "您目前账户最多只能转出" + new Double(allGold).intValue() + "DA,是否全部转出?");
                    return;
                }

                // The amount must be a whole multiple of getMultiply(); with a multiple of 100,
                // 150 is rejected. This check runs before the minimum check.
                if (!(Integer.parseInt(etNum.getText().toString()) % transferDaInfo.getData().getMultiply() == 0)) {
                    transRemind("", "转让DA为" + transferDaInfo.getData().getMultiply() + "的整数倍，且不得低于" + transferDaInfo.getData().getMin_amount());
                    return;
                }
                if (Integer.parseInt(etNum.getText().toString()) < transferDaInfo.getData().getMin_amount()) {
                    transRemind("", "转让数量最低不得小于" + transferDaInfo.getData().getMin_amount());
                    return;
                }

                // The "pwd" marker makes transRemind's confirm button open the pay-password setup
                // instead of editing the amount.
                if (!getBoolean("has_password")) {
                    transRemind("pwd", "您还未设置支付密码，是否前往设置");
                    return;
                }

                // The sheet is built once; later commits only refresh the texts below and show it
                // again.
                if (dialogView == null) {
                    dialogView = new ButtomDialogView(this, R.layout.layout_pay_confirm_dialog, false, true);
                    dialogView.show();
                    iv_cancel = (ImageView) dialogView.getView().findViewById(R.id.iv_cancel);
                    tv_total_price = (TextView) dialogView.getView().findViewById(R.id.tv_total_price);
                    tv_receive_address = (TextView) dialogView.getView().findViewById(R.id.tv_receive_address);
                    tv_pay_address = (TextView) dialogView.getView().findViewById(R.id.tv_pay_address);
                    tv_sxf = (TextView) dialogView.getView().findViewById(R.id.tv_sxf);
                    iv_cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialogView.dismiss();
                        }
                    });
                    tv_sure = (TextView) dialogView.getView().findViewById(R.id.tv_sure);
                    // Confirming closes this sheet and opens a new password sheet each time.
                    tv_sure.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialogView.dismiss();
                            inputPayPwd();

                        }
                    });
                }

                // Total = amount + fee; for example 200 at rate 0.01 shows 202, formatted by
                // StringUtil.priceString.
                tv_total_price.setText(StringUtil.priceString(Double.parseDouble(etNum.getText().toString()) +
                        Double.parseDouble(DoubleAndBigDecimal.mul(Double.parseDouble(etNum.getText().toString()), transferDaInfo.getData().getRate()))));
                tv_receive_address.setText(etAddress.getText().toString());
                if (dataBean != null) {
                    tv_pay_address.setText(dataBean.getWallet_address());
                }
                // The fee text uses the same display rule as the amount watcher.
                double cost = Double.parseDouble(DoubleAndBigDecimal.mul(Double.parseDouble(etNum.getText().toString()), transferDaInfo.getData().getRate()));
                if (StringUtil.getPointNum(cost).intValue() == 0) {
                    tv_sxf.setText(new Double(cost).intValue() + "DA");
                } else {
                    tv_sxf.setText(cost + "DA");
                }
                // On first creation show() has already been called above, so this check stops the
                // sheet from being shown twice.
                if (!dialogView.isShowing()) {
                    dialogView.show();
                }
                hideSoftInput(view.getWindowToken());
                break;
        }
    }

    /**
     * Builds a new non-cancelable dialog on each call, replacing mMyDialog. The ok argument
     * decides what confirm does: empty just closes the dialog; "pwd" goes to password setup, or to
     * login, without closing it; any other value is parsed as a number and its integer part is
     * written into the amount field.
     */
    private void transRemind(String ok, String s) {
        View layout_cancel_refund_dialog = getLayoutInflater().inflate(R.layout.layout_cancel_refund_dialog, null);
        mMyDialog = new MyDialog(this, 0, 0, layout_cancel_refund_dialog,
                R.style.DialogTheme);
        mMyDialog.setCancelable(false);
        mMyDialog.show();
        TextView tv_cancel = (TextView) layout_cancel_refund_dialog.findViewById(R.id.tv_cancel);
        TextView tv_cnt = (TextView) layout_cancel_refund_dialog.findViewById(R.id.tv_cnt);
        tv_cnt.setText(s);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMyDialog.dismiss();
            }
        });
        TextView tv_sure = (TextView) layout_cancel_refund_dialog.findViewById(R.id.tv_sure);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ok.isEmpty()) {
                    if (ok.equals("pwd")) {
                        if (isLogin()) {
                            activityPageChanges(SetPayPwdActivity.class, null, false);
                        } else {
                            activityPageChanges(LoginActivity.class, null, false);
                        }
                        return;
                    } else {
                        etNum.setText("" + new Double(ok).intValue());
                    }
                }
                mMyDialog.dismiss();
            }
        });
    }

    /**
     * Creates a new password sheet on each call. The forget link goes to password setup when
     * logged in, otherwise to login. The password view reports completion to onComplete.
     */
    private void inputPayPwd() {
        pwd_dialogView = new ButtomDialogView(this, R.layout.pwd_dialog_layout, false, true);
        pwd_dialogView.show();
        passwordInputView = (PasswordInputView) pwd_dialogView.getView().findViewById(R.id.passwordInputView);
        passwordInputView.requestFocus();
        passwordInputView.setOnCompleteListener(this);
        iv_cancel = (ImageView) pwd_dialogView.getView().findViewById(R.id.iv_cancel);
        tv_forget = (TextView) pwd_dialogView.getView().findViewById(R.id.tv_forget);
        tv_forget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isLogin()) {
                    activityPageChanges(SetPayPwdActivity.class, null, false);
                } else {
                    activityPageChanges(LoginActivity.class, null, false);
                }
            }
        });
        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pwd_dialogView.dismiss();
            }
        });
    }

    @Override
    public String getToken() {
        // Assumes a LoginBean is cached under "login_msg" and reads its token from there.
        return ((LoginBean) getObject("login_msg")).getData().getToken();
    }

    @Override
    public void transferDaInfo(TransferDaInfo transferDaInfo) {
        // Stores the rules for the watcher and commit checks, then writes the two rule lines. The
        // rate is shown as a percentage: 0.01 becomes "1.0%".
        this.transferDaInfo = transferDaInfo;
        tvContentFirst.setText("1.转让DA为" + transferDaInfo.getData().getMultiply() + "的整数倍，不得低于" + transferDaInfo.getData().getMin_amount());
        tvContentSecond.setText("2.DA转让的矿工费用为转让DA的" + transferDaInfo.getData().getRate() * 100.0 + "%；");
    }

    @Override
    public void transResult(TransResult transResult) {

        // Posts a MessageEvent with code 600 on the default EventBus for any subscribers, then
        // opens the success screen with the result data.
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setMessage(600);
        EventBus.getDefault().post(messageEvent);

        activityPageChanges(TransferSuccessActivity.class, transResult.getData(), true);
    }

    @Override
    public HashMap<String, Object> getDataMap() {
        // The request is built from the current field texts and the typed password; memo is added
        // only when non-empty.
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("address", etAddress.getText().toString());
        map.put("amount", etNum.getText().toString());
        map.put("pay_pwd", passwordInputView.getText().toString());
        if (!etContent.getText().toString().isEmpty()) {
            map.put("memo", etContent.getText().toString());
        }


        return map;
    }

    /**
     * If realName_mMyDialog already exists, it is shown again instead of inflating a new layout.
     */
    private void noRealNameAuth() {
        if (realName_mMyDialog == null) {
            View layout_no_real_name = getLayoutInflater().inflate(R.layout.layout_no_real_name, null);
            realName_mMyDialog = new MyDialog(this, 0, 0, layout_no_real_name,
                    R.style.DialogTheme);
            realName_mMyDialog.setCancelable(false);
            realName_mMyDialog.show();
            ImageView iv_cancel = (ImageView) layout_no_real_name.findViewById(R.id.iv_cancel);
            iv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    realName_mMyDialog.dismiss();
                }
            });
            // The go button opens real-name verification, or login when not logged in, and closes
            // the dialog either way.
            TextView tv_go = (TextView) layout_no_real_name.findViewById(R.id.tv_go);
            tv_go.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isLogin()) {
                        activityPageChanges(RealNameAuthActivity.class, null, false);
                    } else {
                        activityPageChanges(LoginActivity.class, null, false);
                    }

                    realName_mMyDialog.dismiss();
                }
            });
        } else {
            realName_mMyDialog.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the account picker's reply (request 100, result 200) is handled here.
        if (requestCode == 100 && resultCode == 200) {
            //信息返回


            if (data.getSerializableExtra("address_info") == null) return;
            bean = (TransAccount.DataBean.InfosBean) data.getSerializableExtra("address_info");

            if (bean != null) {
                // Setting the text fires the address watcher, so the button state is re-evaluated
                // with the picked address.
                etAddress.setText(bean.getAddr());
            }
        }
    }

    @Override
    public void onComplete() {
        // Called when the password input completes; the sheet is closed before the transfer
        // starts, and the transfer reads its fields through getDataMap.
        if (pwd_dialogView != null) {
            pwd_dialogView.dismiss();
        }
        presenter.trans();
    }
}
