/*
 * Shows the outcome page after a withdrawal; TakeCashActivity opens it and then finishes itself.
 * The back arrow is hidden, so the confirm button, which closes the page, is the on-screen way
 * out.
 */
package com.pelnemex.user.notold.activity.account_number;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelnemex.user.notold.R;
import com.pelnemex.user.notold.activity.account_manage_activity.LoginActivity;
import com.pelnemex.user.notold.base.BaseMvpActivity;

public class TakeMoneyResultActivity extends BaseMvpActivity {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    public void initView() {
        ivLeft.setVisibility(View.GONE);
        tvTitle.setText("提现结果");
        immersionBar.statusBarDarkFont(true)
                .navigationBarColor(R.color.color_000000)
                .init();
    }

    @Override
    public void setListener() {

    }

    /**
     * Errors are treated as a lost session: removeActivity is called, then the login page opens.
     */
    @Override
    public void onError(Object object) {
        removeActivity(new LoginActivity());
        activityPageChanges(LoginActivity.class, null, false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_toke_money_result;
    }


    @Override
    public void showProgress() {

    }

    @Override
    public void hiddenProgress() {

    }

    /**
     * Only tv_sure is bound to this handler, so the switch has one case.
     */
    @OnClick(R.id.tv_sure)
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_sure:
                finish();
                break;
        }
    }
}
