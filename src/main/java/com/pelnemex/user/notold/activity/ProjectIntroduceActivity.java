/*
 * Shows an introduction screen with dark status bar text, a black navigation bar and a fixed
 * title, and closes when the left icon is tapped.
 */
package com.pelnemex.user.notold.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelnemex.user.notold.R;
import com.pelnemex.user.notold.base.BaseMvpActivity;

public class ProjectIntroduceActivity extends BaseMvpActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_project_introduce;
    }

    @Override
    public void initView() {
        immersionBar.statusBarDarkFont(true)
                .navigationBarColor(R.color.color_000000).init();
        tvTitle.setText("DA星球");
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
    public void onError(Object o) {

    }

    /**
     * The generated binding sends clicks on iv_left here; other ids fall through the switch and do
     * nothing.
     */
    @OnClick(R.id.iv_left)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }
}
