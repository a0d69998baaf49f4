/*
 * Splash screen that waits 3000 ms and then routes according to the saved login. When a login
 * object is stored and TimeUtils.compareDate returns false for its expire_at,
 * RefreshTokenPresenterIm is asked to refresh the token. The reply comes back through token or one
 * of the onError overloads, and each of them opens MainActivity. If compareDate returns true, or
 * if no login is stored or recorded, MainActivity opens directly.
 */
package com.pelnemex.user.notold.activity;

import android.os.Handler;

import com.gyf.immersionbar.ImmersionBar;
import com.pelnemex.user.notold.R;
import com.pelnemex.user.notold.base.BaseMvpActivity;
import com.pelnemex.user.notold.bean.LoginBean;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.presentersIm.RefreshTokenPresenterIm;
import com.pelnemex.user.notold.utils.TimeUtils;

public class StartActivity extends BaseMvpActivity<RefreshTokenPresenterIm> implements MainContract.RefreshTokenView {
    private MainContract.RefreshTokenPresenter presenter;

    /**
     * Stays true until the delayed check finds a login, so onResume skips its own check on the
     * first resume.
     */
    private boolean isFirst = true;

    /**
     * The pending runnable lives on this handler, which lets onDestroy cancel it before it can
     * open MainActivity from a destroyed activity.
     */
    private final Handler handler = new Handler();


    @Override
    public int getLayoutId() {
        return R.layout.activity_start;
    }

    @Override
    public void initView() {
        presenter = new RefreshTokenPresenterIm();
        ((RefreshTokenPresenterIm) presenter).attachView(this);

        ImmersionBar.with(this).statusBarDarkFont(true)
                .navigationBarColor(R.color.color_000000).init();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isLogin()) {
                    isFirst = false;
                    LoginBean loginBean = (LoginBean) getObject("login_msg");
                    if (loginBean != null) {
                        // String.valueOf followed by parseLong accepts expire_at whether it is
                        // stored as a number or as digit text; non-numeric text throws
                        // NumberFormatException.
                        boolean isPass = TimeUtils.compareDate(Long.parseLong(String.valueOf(loginBean.getData().getExpire_at())));
                        if (!isPass) {
                            presenter.refresh(loginBean.getData().getUid(), loginBean.getData().getToken());
                        } else {
                            activityPageChanges(MainActivity.class, null, true);
                        }
                    } else {
                        // A login flag with no stored login object is reset, so MainActivity will
                        // then route to login.
                        putBoolean("is_login", false);
                        activityPageChanges(MainActivity.class, null, true);
                    }

                } else {
                    activityPageChanges(MainActivity.class, null, true);
                }
            }
        }, 3000);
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

    @Override
    protected void onDestroy() {
        // Removing callbacks before super stops the 3000 ms runnable from firing after
        // destruction.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On later resumes the refresh check runs again, but unlike the delayed path it opens no
        // screen when compareDate returns true.
        if (!isFirst) {
            LoginBean loginBean = (LoginBean) getObject("login_msg");
            if (loginBean != null) {
                boolean isPass = TimeUtils.compareDate(Long.parseLong(String.valueOf(loginBean.getData().getExpire_at())));
                if (!isPass) {
                    presenter.refresh(loginBean.getData().getUid(), loginBean.getData().getToken());
                }
            } else {
                putBoolean("is_login", false);
            }

        }
    }

    @Override
    public void onError(Object o) {
        putBoolean("is_login", false);
        activityPageChanges(MainActivity.class, null, true);
    }

    @Override
    public void onError() {
        putBoolean("is_login", false);
        activityPageChanges(MainActivity.class, null, true);
    }

    @Override
    public void token(LoginBean bean) {
        // The refreshed login replaces "login_msg", so the next launch checks the new expire_at.
        putObject("login_msg", bean);
        putBoolean("is_login", true);
        activityPageChanges(MainActivity.class, null, true);
    }
}
