/*
 * Shows a fixed rules layout. initView darkens the status-bar icons and sets the title, and the
 * back icon finishes the activity.
 */
package com.pelnemex.user.notold.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelnemex.user.notold.R;
import com.pelnemex.user.notold.base.BaseMvpActivity;

/**
 * Static bonus rules page with no presenter. The progress and error callbacks do nothing.
 */
public class BonusRulesActivity extends BaseMvpActivity {
    /**
     * Package-visible so BonusRulesActivity_ViewBinding can assign it.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bonus_rules;
    }

    @Override
    public void showProgress() { }
    @Override
    public void hiddenProgress() { }
    @Override
    public void onError(Object t) { }
    @Override
    public void initView() {
        // Unlike the other screens here, this one leaves the navigation bar colour unchanged.
        immersionBar.statusBarDarkFont(true).init();
        tvTitle.setText("分红规则");
    }

    @Override
    public void setListener() {
    }

    @OnClick({R.id.iv_left})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.iv_left:finish();break;
        }
    }
}
