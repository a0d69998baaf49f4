/*
 * Lists the user's delivery addresses with pull-to-refresh and opens AddAddressActivity to add
 * one. initView sets up the list and refresh layout, creates the presenter and requests the first
 * load. Each result arrives in addressList, which either shows the empty view or replaces the
 * adapter. When the add screen returns result code 200 for request 100, the list is fetched again,
 * and any error sends the user to the login screen.
 */
package com.pelnemex.user.notold.activity.address_manage;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pelnemex.user.notold.R;
import com.pelnemex.user.notold.activity.account_manage_activity.LoginActivity;
import com.pelnemex.user.notold.adapter.AddressMangeRcAdapter;
import com.pelnemex.user.notold.base.BaseMvpActivity;
import com.pelnemex.user.notold.bean.AddressBean;
import com.pelnemex.user.notold.bean.LoginBean;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.presentersIm.AddressManagePresenterIm;
import com.pelnemex.user.notold.views.JdSmartHead;

public class AddressManagerActivity extends BaseMvpActivity<AddressManagePresenterIm> implements MainContract.AddressManageView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_cnt)
    TextView tvRightCnt;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.srl_refreshlayout)
    SmartRefreshLayout srlRefreshlayout;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.view_bar)
    View viewBar;
    @BindView(R.id.rl_title_down)
    RelativeLayout rlTitleDown;
    /**
     * Null until the first non-empty result. addressList creates a fresh adapter on every load
     * instead of updating this one.
     */
    private AddressMangeRcAdapter adapter;

    private MainContract.AddressManagePresenter presenter;

    @Override
    public void initView() {
        //设置默认控件显示
        tvTitle.setText("收货地址");
        tvRightCnt.setVisibility(View.VISIBLE);
        tvRightCnt.setText("新增地址");
        //沉浸式布局
        immersionBar.statusBarDarkFont(true).navigationBarColor(R.color.color_F2F4F8).init();
        //改变titile颜色
        rlTitleDown.setBackgroundColor(getResources().getColor(R.color.color_F2F4F8));
        //改变titile下面view的颜色
        viewBar.setBackgroundColor(getResources().getColor(R.color.color_F2F4F8));


        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(manager);
        // adapter is still null here, so the list shows nothing until addressList installs a real
        // adapter.
        recyclerview.setAdapter(adapter);

        //上拉刷新下拉加载初始化
        srlRefreshlayout.setEnableRefresh(true);
        // Only pull-down refresh is used. Load-more is disabled and its callback is empty, so each
        // load fetches the whole list at once.
        srlRefreshlayout.setEnableLoadMore(false);
        srlRefreshlayout.setEnableAutoLoadMore(false);
        srlRefreshlayout.setRefreshFooter(new ClassicsFooter(this));
        srlRefreshlayout.setRefreshHeader(new JdSmartHead(this));
        srlRefreshlayout.setPrimaryColors(ContextCompat.getColor(this, R.color.user_base_text_purple_color1), ContextCompat.getColor(this, R.color.user_base_text_purple_color3));
        // presenter is assigned further down in initView. The listener only runs on a user pull,
        // which comes after that assignment.
        srlRefreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull reloads the list with the same call as the initial load.
                presenter.addressList(true);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            }
        });

        //获取数据
        presenter = new AddressManagePresenterIm();
        ((AddressManagePresenterIm) presenter).attachView(this);
        //获取数据列表
        presenter.addressList(true);
    }


    @Override
    public void onError(Object object) {
        //token过期
        removeActivity(new LoginActivity());
        // Every error is handled as a lost login and leads to the login screen.
        activityPageChanges(LoginActivity.class, null, false);
    }

    @OnClick({R.id.iv_left, R.id.tv_right_cnt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                //返回
                finish();
                break;
            case R.id.tv_right_cnt:
                //添加新地址
                activityPageChangeFoResult(AddAddressActivity.class, null, 100, false);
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
    public void setListener() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_address_manager;
    }


    @Override
    public String getToken() {
        // The token comes from the LoginBean stored under login_msg.
        return ((LoginBean) getObject("login_msg")).getData().getToken();
    }


    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        // Exposes the refresh layout to the presenter through the view contract.
        return srlRefreshlayout;
    }

    @Override
    public void addressList(AddressBean addressBean) {
        // Example: an empty infos list shows ll_nodata and hides the list. Otherwise a new adapter
        // gets the list plus getMapData("click") as a string; String.valueOf turns a null value
        // into the text null.
        if (addressBean.getData().getInfos().size() == 0) {
            llNodata.setVisibility(View.VISIBLE);
            recyclerview.setVisibility(View.GONE);
        } else {
            llNodata.setVisibility(View.GONE);
            recyclerview.setVisibility(View.VISIBLE);
            adapter = new AddressMangeRcAdapter(this, addressBean.getData().getInfos(), String.valueOf(getMapData("click")));
            recyclerview.setAdapter(adapter);
        }
    }

    /**
     * 重新请求数据
     *
     * @param requestCode 请求码
     * @param resultCode  返回码
     * @param data        返回intent
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 200 is the code AddAddressActivity sets after a successful add, edit or delete. Other
        // codes, such as the cancelled result from a back press, leave the list unchanged.
        if (requestCode == 100 && resultCode == 200) {
            //刷新列表
            presenter.addressList(true);
        }
    }
}
