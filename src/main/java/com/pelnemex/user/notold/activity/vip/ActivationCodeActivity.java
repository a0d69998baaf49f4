/*
 * Lets a logged-in user submit an activation code for membership. initView sets the title and
 * colours and attaches a new ActivationCodePresenterIm to this view. The two text watchers enable
 * the commit button only when both fields hold text. Pressing commit calls presenter.activation,
 * and the view answers the presenter through getToken, getCode and activationResult. On success it
 * posts an event, logs an analytics event and returns the result to the caller with result code
 * 330 before finishing.
 */
package com.pelnemex.user.notold.activity.vip;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelnemex.user.notold.R;
import com.pelnemex.user.notold.activity.account_manage_activity.LoginActivity;
import com.pelnemex.user.notold.base.BaseMvpActivity;
import com.pelnemex.user.notold.bean.ActivationResult;
import com.pelnemex.user.notold.bean.LoginBean;
import com.pelnemex.user.notold.bean.MessageEvent;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.presentersIm.ActivationCodePresenterIm;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

public class ActivationCodeActivity extends BaseMvpActivity<ActivationCodePresenterIm> implements MainContract.ActivationCodeView{

    @BindView(R.id.view_bar)
    View viewBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.rl_title_down)
    RelativeLayout rlTitleDown;
    @BindView(R.id.et_num)
    EditText etNum;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    /**
     * Held as the contract type; the cast below is needed because attachView belongs to the
     * concrete class.
     */
    private MainContract.ActivationCodePresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_activation_code;
    }

    @Override
    public void initView() {
        tvTitle.setText(getResources().getString(R.string.add_jh_code));
        immersionBar.statusBarDarkFont(true).navigationBarColor(R.color.color_000000).init();
        rlTitleDown.setBackgroundColor(getResources().getColor(R.color.color_F2F4F8));
        viewBar.setBackgroundColor(getResources().getColor(R.color.color_F2F4F8));
        presenter = new ActivationCodePresenterIm();
        ((ActivationCodePresenterIm) presenter).attachView(this);
    }

    @Override
    public void setListener() {
        // Both watchers run the same check, each reading the other field, so the button reflects
        // both fields whichever one was edited last.
        etNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: number filled and code empty disables the button; typing one character
                // into the code then enables it through the second watcher. Whitespace counts as
                // text, since only isEmpty is tested.
                if (s.toString().isEmpty() || etCode.getText().toString().isEmpty()) {
                    tvCommit.setEnabled(false);
                    tvCommit.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_bt_unselect));
                } else {
                    tvCommit.setEnabled(true);
                    tvCommit.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_bt_select));
                }
            }
        });
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().isEmpty() || etNum.getText().toString().isEmpty()) {
                    tvCommit.setEnabled(false);
                    tvCommit.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_bt_unselect));
                } else {
                    tvCommit.setEnabled(true);
                    tvCommit.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_bt_select));
                }
            }
        });
    }

    @Override
    public void onError(Object error) {
        removeActivity(new LoginActivity());
        activityPageChanges(LoginActivity.class, null, false);
    }

    @OnClick({R.id.iv_left,R.id.ll_all,R.id.tv_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.ll_all:
                // Tapping the background area hides the keyboard.
                hideSoftInput(view.getWindowToken());
                break;
            case R.id.tv_commit:
                // Submission goes through the presenter; a successful outcome comes back through
                // activationResult.
                presenter.activation();
                break;
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hiddenProgress() {

    }

    @Override
    public String getToken() {
        // Reads the stored login object under the key login_msg; it must exist, as its data is
        // dereferenced without a null check.
        return ((LoginBean)getObject("login_msg")).getData().getToken();
    }

    @Override
    public String getCode() {
        // Only the code field is exposed here; in this class the number field serves only to gate
        // the commit button.
        return etCode.getText().toString();
    }

    @Override
    public void activationResult(ActivationResult result) {
        toast("恭喜您已成为会员");
        MobclickAgent.onEvent(ActivationCodeActivity.this, "vip");
        MessageEvent mag = new MessageEvent();
        // Message 600 is also what VipCenterActivity posts after a successful payment, so
        // subscribers see both routes the same way.
        mag.setMessage(600);
        EventBus.getDefault().post(mag);
        Intent intent = new Intent();
        intent.putExtra("info",result);
        // VipCenterActivity starts this screen with request code 320 and only reads the info extra
        // when the result code is 330, so these two values must stay in step.
        setResult(330,intent);
        finish();

    }
}
