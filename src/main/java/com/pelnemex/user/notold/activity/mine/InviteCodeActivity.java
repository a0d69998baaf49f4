/*
 * Lets the user submit an inviter code. initView creates the presenter and attaches this view.
 * Tapping confirm checks that the trimmed field is not empty before asking the presenter to
 * commit. getInvite_code and getToken are the view-side getters the contract exposes.
 * setCodeSucceed records success, broadcasts on EventBus and closes the screen; onError opens the
 * login page.
 */
package com.pelnemex.user.notold.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelnemex.user.notold.R;
import com.pelnemex.user.notold.activity.account_manage_activity.LoginActivity;
import com.pelnemex.user.notold.base.BaseMvpActivity;
import com.pelnemex.user.notold.bean.LoginBean;
import com.pelnemex.user.notold.bean.MessageEvent;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.presentersIm.InviteCodePresenterIm;

import org.greenrobot.eventbus.EventBus;

/**
 * 填写邀请码: binds the inviter of a user who has none yet. Success stores "has_invite" and posts
 * message 600 so the user data is reloaded.
 */
public class InviteCodeActivity extends BaseMvpActivity<InviteCodePresenterIm> implements MainContract.InviteCodeView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_code)
    EditText etCode;
    /**
     * Null until initView runs.
     */
    private MainContract.InviteCodePresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_invite_code;
    }

    @Override
    public void initView() {
        immersionBar.statusBarDarkFont(true)
                .navigationBarColor(R.color.color_000000)
                .init();
        tvTitle.setText("填写邀请码");
        presenter = new InviteCodePresenterIm();
        ((InviteCodePresenterIm) presenter).attachView(this);
    }

    @Override
    public void setListener() {

    }

    @OnClick({R.id.iv_left, R.id.tv_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_sure:
                // The presenter sends the code unchecked, so an empty field stops here.
                if (getInvite_code().isEmpty()) {
                    toast("请输入邀请码");
                } else {
                    presenter.commitInviteCode();
                }
                break;
        }
    }

    @Override
    public String getToken() {
        // Depends on a LoginBean that has data being stored under "login_msg"; if it is missing,
        // the chained calls fail.
        return ((LoginBean) getObject("login_msg")).getData().getToken();
    }

    @Override
    public String getInvite_code() {
        // Trimmed, so a field holding only spaces counts as empty in onClick's check.
        return etCode.getText().toString().trim();
    }

    @Override
    public void setCodeSucceed() {
        toast("邀请码填写成功");
        putBoolean("has_invite", true);
        MessageEvent<Integer> messageEvent = new MessageEvent<>();
        messageEvent.setMessage(600);
        // post delivers to subscribers in posting mode before it returns, so they run before
        // finish.
        EventBus.getDefault().post(messageEvent);
        finish();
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
