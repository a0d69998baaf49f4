/*
 * Shows the user's account balance with a paged list of balance records, and leads on to a cash
 * withdrawal. initView fills the cash figure from the stored "user_msg" object, attaches a
 * BalanceDetailsPresenterIm and asks for the first load. setListener builds the RecyclerView over
 * the shared listBeans list and wires pull-to-refresh and load-more to the presenter. The
 * presenter answers through details, which appends rows, and through onError, which sends the user
 * to LoginActivity. A message event with code 600 reloads both the cash figure and the list.
 */
package com.pelnemex.user.notold.activity.account_number;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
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
import com.pelnemex.user.notold.activity.token_activity.AddChainActivity;
import com.pelnemex.user.notold.adapter.BalanceRecordRcAdapter;
import com.pelnemex.user.notold.base.BaseMvpActivity;
import com.pelnemex.user.notold.bean.BalanceDetailsBean;
import com.pelnemex.user.notold.bean.LoginBean;
import com.pelnemex.user.notold.bean.MessageEvent;
import com.pelnemex.user.notold.bean.UserMsgBean;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.presentersIm.BalanceDetailsPresenterIm;
import com.pelnemex.user.notold.utils.MyDialog;
import com.pelnemex.user.notold.views.JdSmartHead;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 余额
 */

public class BalanceActivity extends BaseMvpActivity<BalanceDetailsPresenterIm> implements MainContract.BalanceDetailsView {


    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.srl_refreshlayout)
    SmartRefreshLayout srlRefreshlayout;
    @BindView(R.id.tv_cash)
    TextView tvCash;

    /**
     * The adapter renders listBeans itself, so every change to that list must be followed by
     * notifyDataSetChanged for the RecyclerView to redraw.
     */
    private BalanceRecordRcAdapter adapter;
    /**
     * Held as the contract interface; initView casts it back to the concrete class only to attach
     * this view.
     */
    private MainContract.BalanceDetailsPresenter presenter;
    private ArrayList<BalanceDetailsBean.DataBean.ListBean> listBeans = new ArrayList<>();
    private MyDialog mMyDialog;

    @Override
    public void initView() {
        tvTitle.setText("我的账户");
        immersionBar.statusBarDarkFont(true).navigationBarColor(R.color.color_FFFFFF).init();
        // The cash text is set only when a "user_msg" object is stored; otherwise tvCash keeps
        // whatever the layout gives it.
        if (getObject("user_msg") != null) {
            UserMsgBean.DataBean dataBean = (UserMsgBean.DataBean) getObject("user_msg");
            tvCash.setText(String.valueOf(dataBean.getCash()));
        }
        presenter = new BalanceDetailsPresenterIm();
        ((BalanceDetailsPresenterIm) presenter).attachView(this);
        // Passes true here and on refresh, and false on load-more; listBeans starts empty, and
        // refresh and event 600 clear it before their true calls.
        presenter.balanceDetails(true);
    }

    @Override
    public void setListener() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(manager);
        adapter = new BalanceRecordRcAdapter(this, listBeans);
        recyclerview.setAdapter(adapter);
        srlRefreshlayout.setEnableRefresh(true);
        srlRefreshlayout.setEnableLoadMore(true);
        // Auto load-more is off, so reaching the bottom of the list does not start a load by
        // itself; onLoadMore runs only from the footer.
        srlRefreshlayout.setEnableAutoLoadMore(false);
        srlRefreshlayout.setRefreshFooter(new ClassicsFooter(this));
        srlRefreshlayout.setRefreshHeader(new JdSmartHead(this));
        srlRefreshlayout.setPrimaryColors(ContextCompat.getColor(this, R.color.user_base_text_purple_color1), ContextCompat.getColor(this, R.color.user_base_text_purple_color3));
        srlRefreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                presenter.balanceDetails(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The list is cleared first because details only appends; without this, a refresh
                // would show the old rows followed by the reloaded ones.
                listBeans.clear();
                adapter.notifyDataSetChanged();
                presenter.balanceDetails(true);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_balance;
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hiddenProgress() {

    }

    @Override
    public void onError(Object t) {
        // Every error the presenter reports, whatever t holds, sends the user to LoginActivity.
        removeActivity(new LoginActivity());
        activityPageChanges(LoginActivity.class, null, false);
    }

    @OnClick({R.id.iv_left, R.id.go_cash})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.go_cash:
                // A logged-out user goes to login; a logged-in user with no stored "user_msg" gets
                // no response; a user flagged "is_idcard" goes on to withdraw, and any other user
                // sees the real-name dialog.
                if (isLogin()) {
                    if (getObject("user_msg") == null) return;
                    if (getBoolean("is_idcard")) {
                        HashMap<String, Object> objectHashMap = new HashMap<>();
                        // The balance is passed as the text shown in tvCash, and TakeCashActivity
                        // is opened with request code 300.
                        objectHashMap.put("cash", tvCash.getText().toString());
                        activityPageChange(TakeCashActivity.class, objectHashMap, 300, false);
                    } else {
                        noRealNameAuth();
                    }
                } else {
                    activityPageChange(LoginActivity.class, null, 0, false);
                }
                break;
        }
    }

    @Override
    public void onEventMainThread(MessageEvent messageEvent) {
        super.onEventMainThread(messageEvent);
        // Only code 600 is handled here, and the new balance is read from the stored "cash"
        // string, not from "user_msg".
        if (messageEvent.getMessage() == 600) {
            tvCash.setText(String.valueOf(getString("cash")));
            listBeans.clear();
            adapter.notifyDataSetChanged();
            presenter.balanceDetails(true);
        }
    }

    @Override
    public String getToken() {
        LoginBean object = (LoginBean) getObject("login_msg");
        return object.getData().getToken();
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return srlRefreshlayout;
    }

    /**
     * 余额明细的回调
     *
     * @param balanceDetailsBean
     */
    @Override
    public void details(BalanceDetailsBean balanceDetailsBean) {
        // Rows are added to what is already loaded, and the placeholder shows only when the whole
        // list is empty; for example, 10 loaded rows followed by an empty page stay visible with
        // size 10.
        listBeans.addAll(balanceDetailsBean.getData().getList());
        if (listBeans.size() == 0) {
            llNodata.setVisibility(View.VISIBLE);
            recyclerview.setVisibility(View.GONE);
        } else {
            llNodata.setVisibility(View.GONE);
            recyclerview.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
        }
    }

    private void noRealNameAuth() {
        // The dialog is built once and reused, so later taps only show it again; because it is not
        // cancelable, iv_cancel and tv_go are the only controls inside it.
        if (mMyDialog == null) {
            final View view = getLayoutInflater().inflate(R.layout.layout_no_real_name, null);
            mMyDialog = new MyDialog(this, 0, 0, view, R.style.DialogTheme);
            mMyDialog.setCancelable(false);
            mMyDialog.show();
            ImageView ivCancel = view.findViewById(R.id.iv_cancel);
            ivCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mMyDialog.dismiss();
                }
            });
            TextView goReal = view.findViewById(R.id.tv_go);
            goReal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isLogin()) {
                        activityPageChanges(AddChainActivity.class, null, false);
                    } else {
                        activityPageChanges(LoginActivity.class, null, false);
                    }

                }
            });
        } else {
            mMyDialog.show();
        }
    }
}
