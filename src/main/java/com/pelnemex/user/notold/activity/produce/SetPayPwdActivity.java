/*
 * Collects a phone number, an SMS code and a pay password for the pay-password request. initView
 * fills the phone field from stored data and attaches the presenter. tv_get_code asks the
 * presenter for a code, and setSmsCode drives the countdown shown on that button. tv_sure
 * validates the fields before handing the presenter a map with the keys phone, sms_code and
 * pay_pwd. setPwdResult records success and closes the screen; onError opens the login page.
 */
package com.pelnemex.user.notold.activity.produce;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelnemex.user.notold.R;
import com.pelnemex.user.notold.activity.account_manage_activity.LoginActivity;
import com.pelnemex.user.notold.base.BaseMvpActivity;
import com.pelnemex.user.notold.bean.LoginBean;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.presentersIm.SetPayPwdPresenterIm;

import java.util.HashMap;

/**
 * 设置支付密码: an SMS code to the user's phone and a 6-digit pay password entered twice. Success
 * stores "has_password", which the payment screens read.
 */
public class SetPayPwdActivity extends BaseMvpActivity<SetPayPwdPresenterIm> implements MainContract.SetPayPwdView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_pwd_again)
    EditText etPwdAgain;
    /**
     * Null until initView runs.
     */
    private MainContract.SetPayPwdPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_pay_pwd;
    }

    @Override
    public void initView() {
        immersionBar.statusBarDarkFont(true)
                .navigationBarColor(R.color.color_000000)
                .init();
        tvTitle.setText("设置支付密码");
        // The phone stored with the user data is the one the code is sent to.
        if (getString("phone") != null) {
            etPhone.setText(getString("phone"));
        }
        presenter = new SetPayPwdPresenterIm();
        ((SetPayPwdPresenterIm) presenter).attachView(this);
    }

    @Override
    public void setListener() {

    }

    @OnClick({R.id.iv_left, R.id.tv_get_code, R.id.tv_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_get_code:
                // No field is checked before a code is requested.
                presenter.getMessageCode();
                break;
            case R.id.tv_sure:
                // The presenter sends the map unchecked, so the fields are checked here.
                if (getCode().isEmpty()) {
                    toast("请输入验证码");
                } else if (getPwd().length() != 6) {
                    toast("请输入6位数字支付密码");
                } else if (!getPwd().equals(etPwdAgain.getText().toString())) {
                    toast("两次输入的密码不一致");
                } else {
                    HashMap<String, Object> map = new HashMap<>();
                    // Phone, code and password go into the map exactly as typed, without trimming.
                    map.put("phone", getPhone());
                    map.put("sms_code", getCode());
                    map.put("pay_pwd", getPwd());
                    presenter.setPwd(map);
                }
                break;
        }
    }

    @Override
    public String getPhone() {
        // Not trimmed, unlike InviteCodeActivity's getInvite_code.
        return etPhone.getText().toString();
    }

    @Override
    public String getCode() {
        return etCode.getText().toString();
    }

    @Override
    public String getPwd() {
        return etPwd.getText().toString();
    }

    @Override
    public String getToken() {
        // Depends on a LoginBean that has data being stored under "login_msg"; if it is missing,
        // the chained calls fail.
        return ((LoginBean) getObject("login_msg")).getData().getToken();
    }

    @Override
    public void setPwdResult() {
        // The toast, the stored flag and finish run in that order.
        toast("支付密码设置成功");
        putBoolean("has_password", true);
        finish();
    }

    @Override
    public void setSmsCode(int second) {
        // The seconds come from the presenter, and showSmsCountdown handles how they appear on
        // tvGetCode.
        showSmsCountdown(tvGetCode, second);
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
        // The error value o is not inspected.
        removeActivity(new LoginActivity());
        activityPageChanges(LoginActivity.class, null, false);
    }
}
