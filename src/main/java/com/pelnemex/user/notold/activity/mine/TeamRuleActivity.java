/*
 * Shows a static team rules page. initView sets a dark status bar font and the fixed title, and
 * the only click handled is the back icon, which finishes the activity. The progress and error
 * callbacks required by the base class do nothing.
 */
package com.pelnemex.user.notold.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelnemex.user.notold.R;
import com.pelnemex.user.notold.base.BaseMvpActivity;

public class TeamRuleActivity extends BaseMvpActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_cnt)
    TextView tvRightCnt;

    @Override
    public int getLayoutId() {
        return R.layout.activity_team_rule;
    }

    @Override
    public void showProgress() { }
    @Override
    public void hiddenProgress() { }
    @Override
    public void onError(Object t) { }
    @Override
    public void initView() {
        immersionBar.statusBarDarkFont(true).init();
        tvTitle.setText("团队规则");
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
