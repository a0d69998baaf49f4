/*
 * Shows the logged-in user's transfer accounts in a pull-to-refresh list and opens
 * AddTransAccountActivity to add one. The list is requested in initView, on each pull-down
 * refresh, and when the add screen returns result 200 for request code 100. getListSuccess then
 * switches between the empty view and a newly built adapter. Load-more is turned off, and any
 * presenter error sends the user to LoginActivity.
 */
package com.pelnemex.user.notold.activity.transfer;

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
import com.pelnemex.user.notold.adapter.TransAccountRcAdapter;
import com.pelnemex.user.notold.base.BaseMvpActivity;
import com.pelnemex.user.notold.bean.LoginBean;
import com.pelnemex.user.notold.bean.TransAccount;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.presentersIm.TransAccountListPresenterIm;
import com.pelnemex.user.notold.views.JdSmartHead;

public class TransAccountManageActivity extends BaseMvpActivity<TransAccountListPresenterIm> implements MainContract.TransAccountListView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_cnt)
    TextView tvRightCnt;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.srl_refreshlayout)
    SmartRefreshLayout srlRefreshlayout;
    private TransAccountRcAdapter adapter;
    private MainContract.TransAccountListPresenter presenter;

    @Override
    public void initView() {
        immersionBar.statusBarDarkFont(true).navigationBarColor(R.color.color_000000).init();
        tvTitle.setText("选择账号");
        tvRightCnt.setText("添加账号");
        tvRightCnt.setVisibility(View.VISIBLE);
        // The presenter is attached before the first list request so the result can reach this
        // view.
        presenter = new TransAccountListPresenterIm();
        ((TransAccountListPresenterIm) presenter).attachView(this);
        presenter.getList();
    }

    @Override
    public void setListener() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(manager);
        // Only pull-down refresh is used; load-more and auto load-more are off, so the empty
        // onLoadMore has no effect.
        srlRefreshlayout.setEnableRefresh(true);
        srlRefreshlayout.setEnableLoadMore(false);
        srlRefreshlayout.setEnableAutoLoadMore(false);
        srlRefreshlayout.setRefreshFooter(new ClassicsFooter(this));
        srlRefreshlayout.setRefreshHeader(new JdSmartHead(this));
        srlRefreshlayout.setPrimaryColors(ContextCompat.getColor(this, R.color.user_base_text_purple_color1), ContextCompat.getColor(this, R.color.user_base_text_purple_color3));
        srlRefreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // A refresh requests the whole list again rather than a further page.
                presenter.getList();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {

            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_trans_account_number;
    }

    @Override
    public String getToken() {
        // The token is read from the login object stored under "login_msg".
        LoginBean bean = (LoginBean) getObject("login_msg");
        return bean.getData().getToken();
    }

    @Override
    public void getListSuccess(TransAccount result) {
        // An empty list shows the no-data layout and also hides the header's add text.
        if (result.getData().getInfos().size() == 0) {
            llNodata.setVisibility(View.VISIBLE);
            recyclerview.setVisibility(View.GONE);
            tvRightCnt.setVisibility(View.GONE);
        } else {
            llNodata.setVisibility(View.GONE);
            recyclerview.setVisibility(View.VISIBLE);
            tvRightCnt.setVisibility(View.VISIBLE);
            // A new adapter is built on every successful load, replacing the previous list.
            adapter = new TransAccountRcAdapter(this, result.getData().getInfos());
            recyclerview.setAdapter(adapter);
        }
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return srlRefreshlayout;
    }

    @Override
    public void onError(Object result) {
        // Any error is handled the same way: the screen switches to LoginActivity.
        removeActivity(new LoginActivity());
        activityPageChanges(LoginActivity.class, null, false);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hiddenProgress() {

    }

    @OnClick({R.id.iv_left, R.id.tv_right_cnt, R.id.tv_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                // Leaving by the back icon returns result 200 to whatever started this screen.
                setResult(200, new Intent());
                finish();
                break;
            case R.id.tv_add:
            case R.id.tv_right_cnt:
                // No "address_info" extra is passed, so the add screen always opens in add mode
                // from here; request code 100 pairs with the check in onActivityResult.
                Intent intent = new Intent(this, AddTransAccountActivity.class);
                intent.putExtra("account_type", String.valueOf(getMapData("account_type")));
                startActivityForResult(intent, 100);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match. The add screen's back icon finishes without setting 200, so
        // backing out does not trigger a reload.
        if (requestCode == 100 && resultCode == 200) {
            presenter.getList();
        }
    }
}
