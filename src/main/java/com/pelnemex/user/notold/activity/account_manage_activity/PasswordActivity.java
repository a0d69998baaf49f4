/*
 * Sends code requests and the reset to a FindPwdPresenterIm attached in initView, offers the typed
 * phone, code and password through the contract getters, and takes the countdown and the result
 * back through setSmsCode and findPwdSuccess.
 */
package com.pelnemex.user.notold.activity.account_manage_activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelnemex.user.notold.R;
import com.pelnemex.user.notold.base.BaseMvpActivity;
import com.pelnemex.user.notold.bean.DataIsEmptyBean;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.presentersIm.FindPwdPresenterIm;
import com.pelnemex.user.notold.utils.StringUtil;

/**
 * 修改登录密码: resets the login password with an SMS code. Both callers (settings and the login
 * screen) pass the phone under "phone", which prefills the phone field.
 */
public class PasswordActivity extends BaseMvpActivity<FindPwdPresenterIm> implements MainContract.FindPwdView {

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
    /**
     * Set in initView; null until then.
     */
    private MainContract.FindPwdPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_password;
    }

    @Override
    public void initView() {
        immersionBar.statusBarDarkFont(true)
                .navigationBarColor(R.color.color_000000)
                .init();
        tvTitle.setText("修改登录密码");
        // The phone stays editable; getPhoneNum reads the field, not the value passed in.
        etPhone.setText(StringUtil.isStrNullToStr(getMapData("phone")));
        // attachView is what lets the presenter call back into this screen.
        presenter = new FindPwdPresenterIm();
        ((FindPwdPresenterIm) presenter).attachView(this);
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
                // Only asks for the code; the button's text is updated through setSmsCode.
                presenter.getMessageCode();
                break;
            case R.id.tv_sure:
                presenter.find();
                break;
        }
    }

    @Override
    public String getPhoneNum() {
        // getText() on an EditText is never null, so an empty field gives "" rather than null.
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
    public void findPwdSuccess(DataIsEmptyBean bean) {
        // The returned bean is not read; success is only announced and the screen closes.
        toast("密码修改成功");
        finish();
    }

    @Override
    public void setSmsCode(int second) {
        // second is handed unchanged to the base class's countdown on the get-code button.
        showSmsCountdown(tvGetCode, second);
    }

    /**
     * No loading indicator is shown while a request runs.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hiddenProgress() {

    }

    /**
     * Resetting the password sends no token, so no token error can arrive here.
     */
    @Override
    public void onError(Object o) {

    }
}
