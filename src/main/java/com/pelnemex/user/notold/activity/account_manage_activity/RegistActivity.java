/*
 * Gathers phone, SMS code, password and invite code for a RegistPresenterIm attached in initView;
 * get-code and register clicks go to the presenter, and the screen takes results back through
 * setSmsCode and registSuccess.
 */
package com.pelnemex.user.notold.activity.account_manage_activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelnemex.user.notold.R;
import com.pelnemex.user.notold.base.BaseMvpActivity;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.presentersIm.RegistPresenterIm;

/**
 * 注册页面, opened from the login screen: phone, SMS code, password and an optional invite code.
 * A successful registration returns to the login screen.
 */
public class RegistActivity extends BaseMvpActivity<RegistPresenterIm> implements MainContract.RegistView {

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
    @BindView(R.id.et_invite_code)
    EditText etInviteCode;
    /**
     * Set in initView and null before it.
     */
    private MainContract.RegistPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_regist;
    }

    @Override
    public void initView() {
        immersionBar.statusBarDarkFont(true)
                .navigationBarColor(R.color.color_000000)
                .init();
        tvTitle.setText("注册");
        // attachView lets the presenter call back into this screen; the field keeps the contract
        // type for the click handlers.
        presenter = new RegistPresenterIm();
        ((RegistPresenterIm) presenter).attachView(this);
    }

    @Override
    public void setListener() {

    }

    @OnClick({R.id.iv_left, R.id.tv_get_code, R.id.tv_regist})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_get_code:
                // Requests the code only; the button's countdown is shown through setSmsCode.
                presenter.getMessageCode();
                break;
            case R.id.tv_regist:
                presenter.regist();
                break;
        }
    }

    @Override
    public String getInviteCode() {
        // A blank invite field gives "" rather than null, because EditText.getText() is never
        // null.
        return etInviteCode.getText().toString();
    }

    @Override
    public String getPhoneNum() {
        // Each getter reads the field's current text at call time; nothing is cached.
        return etPhone.getText().toString();
    }

    @Override
    public String getSmsCode() {
        return etCode.getText().toString();
    }

    @Override
    public String getPwd() {
        return etPwd.getText().toString();
    }

    @Override
    public void registSuccess() {
        // Success toasts and closes; nothing is stored here.
        toast("注册成功");
        finish();
    }

    @Override
    public void setSmsCode(int second) {
        // Forwards the seconds unchanged to the base class's countdown on the get-code button.
        showSmsCountdown(tvGetCode, second);
    }

    /**
     * No progress display while registration requests run.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hiddenProgress() {

    }

    /**
     * Registration sends no token, so no token error can arrive here.
     */
    @Override
    public void onError(Object o) {

    }
}
