/*
 * Shows whether the logged-in user qualifies for the bonus. initView styles the system bars, sets
 * the title, creates and attaches the presenter, and then requests the status straight away.
 * getToken gives the contract the token from the stored login object. getQuafied picks the text
 * and colour from the returned flag. The back icon finishes the screen, and onError opens the
 * login page.
 */
package com.pelnemex.user.notold.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelnemex.user.notold.R;
import com.pelnemex.user.notold.activity.account_manage_activity.LoginActivity;
import com.pelnemex.user.notold.base.BaseMvpActivity;
import com.pelnemex.user.notold.bean.BonusQualifiedBean;
import com.pelnemex.user.notold.bean.LoginBean;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.presentersIm.BonusQualifiedPresenterIm;

/**
 * 分红资格: asks the server once whether the user qualifies for the bonus and shows the answer.
 */
public class BonusPowerActivity extends BaseMvpActivity<BonusQualifiedPresenterIm> implements MainContract.BonusQualifiedView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_qualified)
    TextView tvQualified;
    /**
     * Created in initView, so it is null until that runs.
     */
    private MainContract.BonusQualifiedPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bonus_power;
    }

    @Override
    public void initView() {
        immersionBar.statusBarDarkFont(true)
                .navigationBarColor(R.color.color_000000)
                .init();
        tvTitle.setText("分红资格");
        // The view is attached before getQuafied is called, so the reply already has a view to go
        // to when the request starts.
        presenter = new BonusQualifiedPresenterIm();
        ((BonusQualifiedPresenterIm) presenter).attachView(this);
        presenter.getQuafied();
    }

    @Override
    public void setListener() {

    }

    @OnClick({R.id.iv_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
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
    public void getQuafied(BonusQualifiedBean bean) {
        // Qualified gives blue text, otherwise grey. A null bean or a bean with null data throws
        // here.
        if (bean.getData().isQualified()) {
            tvQualified.setText("您已获得分红资格");
            tvQualified.setTextColor(getResources().getColor(R.color.color_2667E8));
        } else {
            tvQualified.setText("您暂未获得分红资格");
            tvQualified.setTextColor(getResources().getColor(R.color.color_999));
        }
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
