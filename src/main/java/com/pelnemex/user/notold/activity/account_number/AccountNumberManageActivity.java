/*
 * Shows the accounts of the account type held under "account_type" in the map data, and lets the
 * user go back or open a screen to add one. initView attaches the presenter and asks for the list.
 * Pull-to-refresh and a return code of 200 from the add screen ask for it again. Each reply
 * rebuilds the RecyclerView's adapter. Any error sends the user to LoginActivity.
 */
package com.pelnemex.user.notold.activity.account_number;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pelnemex.user.notold.R;
import com.pelnemex.user.notold.activity.account_manage_activity.LoginActivity;
import com.pelnemex.user.notold.adapter.AccountNumRcAdapter;
import com.pelnemex.user.notold.base.BaseMvpActivity;
import com.pelnemex.user.notold.bean.AccountNumBean;
import com.pelnemex.user.notold.bean.LoginBean;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.presentersIm.AccountNumListPresenterIm;
import com.pelnemex.user.notold.views.JdSmartHead;

/**
 * 选择账号
 */
public class AccountNumberManageActivity extends BaseMvpActivity<AccountNumListPresenterIm> implements MainContract.AccountNumView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.srl_refreshlayout)
    SmartRefreshLayout srlRefreshlayout;
    /**
     * Stays null until initView runs, and the refresh, click-result and list paths all call it.
     */
    private MainContract.AccountNumListPresenter presenter;
    private AccountNumRcAdapter adapter;
    @BindView(R.id.tv_right_cnt)
    TextView tvRightCnt;

    @Override
    public void initView() {
        immersionBar.statusBarDarkFont(true).navigationBarColor(R.color.color_000000).init();
        tvTitle.setText("选择账号");
        tvRightCnt.setText("添加账号");
        tvRightCnt.setVisibility(View.VISIBLE);
        presenter = new AccountNumListPresenterIm();
        ((AccountNumListPresenterIm) presenter).attachView(this);
        presenter.getList(String.valueOf(getMapData("account_type")));
    }

    @Override
    public void setListener() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(manager);
        srlRefreshlayout.setEnableRefresh(true);
        // Load-more is turned off, so the empty onLoadMore below is never reached and each refresh
        // fetches the whole list again.
        srlRefreshlayout.setEnableLoadMore(false);
        srlRefreshlayout.setEnableAutoLoadMore(false);
        srlRefreshlayout.setRefreshFooter(new ClassicsFooter(this));
        srlRefreshlayout.setRefreshHeader(new JdSmartHead(this));
        srlRefreshlayout.setPrimaryColors(ContextCompat.getColor(this, R.color.user_base_text_purple_color1),
                ContextCompat.getColor(this, R.color.user_base_text_purple_color3));
        srlRefreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Reloads the same account type that initView used.
                presenter.getList(String.valueOf(getMapData("account_type")));
            }
        });
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hiddenProgress() {

    }

    @Override
    public void onError(Object obj) {
        // Every error, whatever obj holds, leaves this screen and opens LoginActivity.
        removeActivity(new LoginActivity());
        activityPageChanges(LoginActivity.class, null, false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_number;
    }

    @OnClick({R.id.iv_left, R.id.tv_right_cnt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                // The back arrow hands result code 200 and an empty Intent to whichever screen
                // started this one.
                setResult(200, new Intent());
                finish();
                break;
            case R.id.tv_right_cnt:
                Intent intent = new Intent(this, AddAccountNumActivity.class);
                String.valueOf(getMapData("account_type"));
                // The add screen gets the same account type, so a new account belongs to the list
                // shown here; request code 100 is matched in onActivityResult.
                intent.putExtra("account_type", String.valueOf(getMapData("account_type")));
                startActivityForResult(intent, 100);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list reloads only when the add screen returns 200; any other result, such as a plain
        // back press there, leaves the list as it was.
        if (requestCode == 100 && resultCode == 200) {
            presenter.getList(String.valueOf(getMapData("account_type")));
        }
    }

    @Override
    public String getToken() {
        // Throws if "login_msg" holds no LoginBean or that bean has no data.
        return ((LoginBean) getObject("login_msg")).getData().getToken();
    }

    @Override
    public void getListSuccess(AccountNumBean bean) {
        // Each reply builds a new adapter in place of the old one, and passes it the "click" map
        // value as a string.
        adapter = new AccountNumRcAdapter(this, bean.getData().getList(), String.valueOf(getMapData("click")));
        recyclerview.setAdapter(adapter);
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return srlRefreshlayout;
    }

}
