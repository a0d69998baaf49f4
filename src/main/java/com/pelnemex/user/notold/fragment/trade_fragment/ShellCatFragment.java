/*
 * Shows a paged, sortable list of rows from ShellCatListPresenterIm, with pull-to-refresh and
 * pull-up loading. The status given at construction picks the column headings, goes to the adapter
 * and is sent as on_sale in every request. The time, quantity and price columns each keep a state
 * of -1, 0 or 1. onClick cycles one column's state and resets the other two, and getMap turns that
 * state into order_by and desc parameters. Replies reach shellCatList, which appends the rows and
 * toggles the empty-state view. When a reply is the first to fill an empty list, shellCatList also
 * syncs the arrows to the sort the reply reports.
 */
package com.pelnemex.user.notold.fragment.trade_fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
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
import com.pelnemex.user.notold.adapter.ShellCatRcAdapter;
import com.pelnemex.user.notold.base.BaseMvpFragment;
import com.pelnemex.user.notold.bean.LoginBean;
import com.pelnemex.user.notold.bean.ShellCatListBean;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.presentersIm.ShellCatListPresenterIm;
import com.pelnemex.user.notold.views.JdSmartHead;
import com.uber.autodispose.AutoDisposeConverter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The lint suppression covers the non-default constructor. status travels in the arguments Bundle,
 * so it is still there when the fragment is re-created through the empty constructor.
 */
@SuppressLint("ValidFragment")
public class ShellCatFragment extends BaseMvpFragment<ShellCatListPresenterIm> implements MainContract.ShellCatListView {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.srl_refreshlayout)
    SmartRefreshLayout srlRefreshlayout;
    private ShellCatRcAdapter adapter;
    /**
     * Rows shown by the adapter, collected across load-more replies. The list is emptied on
     * pull-to-refresh and on each sort click before getList(true), and notifyDataSetChanged
     * follows every change.
     */
    private ArrayList<ShellCatListBean.DataBean.InfosBean> infosBeans = new ArrayList<>();
    /**
     * Sort state of the time column: -1 means not sorted by time, 0 highlights the up arrow and
     * sends desc 0, and 1 highlights the down arrow and sends desc 1. num and price follow the
     * same scheme.
     */
    private int time = -1;
    private int num = -1;
    private int price = -1;
    private MainContract.ShellCatListPresenter presenter;
    private int status;
    /**
     * Replaced by a new map on every getMap call, so no key from an earlier sort carries over.
     */
    private HashMap<String, Object> map;
    @BindView(R.id.iv_time_up)
    ImageView ivTimeUp;
    @BindView(R.id.iv_time_dowm)
    ImageView ivTimeDowm;
    @BindView(R.id.iv_num_up)
    ImageView ivNumUp;
    @BindView(R.id.iv_num_down)
    ImageView ivNumDown;
    @BindView(R.id.iv_price_up)
    ImageView ivPriceUp;
    @BindView(R.id.iv_price_down)
    ImageView ivPriceDown;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_nodata)
    LinearLayout llNoData;

    public ShellCatFragment() {
    }

    public ShellCatFragment(int status) {
        Bundle arguments = new Bundle();
        arguments.putInt("status", status);
        setArguments(arguments);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_shell_cat_fragment;
    }

    @Override
    protected void initView(View view) {
        // getArguments() is not null-checked, so the fragment must be built with the status
        // constructor or be given a "status" argument. A missing key reads as 0.
        status = getArguments().getInt("status");
        // Status 1 labels the columns "time" and "action"; any other status uses "listing time"
        // and "order time".
        if (status == 1) {
            tvTime.setText("时间");
            tvStatus.setText("操作");
        } else {
            tvTime.setText("挂单时间");
            tvStatus.setText("下单时间");
        }
        srlRefreshlayout.setEnableRefresh(true);
        srlRefreshlayout.setEnableLoadMore(true);
        // With auto load-more off, the next rows are requested only when the user pulls up, not
        // when the list merely scrolls to its end.
        srlRefreshlayout.setEnableAutoLoadMore(false);
        srlRefreshlayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        srlRefreshlayout.setRefreshHeader(new JdSmartHead(getActivity()));
        srlRefreshlayout.setPrimaryColors(ContextCompat.getColor(getActivity(), R.color.user_base_text_purple_color1), ContextCompat.getColor(getActivity(), R.color.user_base_text_purple_color3));
        srlRefreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // getList(false) is passed while infosBeans keeps its rows, so shellCatList
                // appends the reply after them.
                presenter.getList(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Pull-to-refresh drops any chosen sort, empties the list and redraws it before
                // calling getList(true). Because infosBeans is empty when the reply arrives,
                // shellCatList then reads the sort back from that reply.
                clearStatus();
                infosBeans.clear();
                adapter.notifyDataSetChanged();
                presenter.getList(true);
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(manager);
        adapter = new ShellCatRcAdapter(getActivity(), infosBeans, status);
        recyclerview.setAdapter(adapter);
        presenter = new ShellCatListPresenterIm();
        ((ShellCatListPresenterIm) presenter).attachView(this);
        // Without a login, nothing is fetched here, and the list stays empty until the user pulls
        // to refresh.
        if (isLogin()) {
            presenter.getList(true);
        }
    }

    @Override
    public void onError(Object msg) {
        // Every error ends in a page change to LoginActivity, whatever msg holds; msg itself is
        // not read.
        removeActivity(new LoginActivity());
        activityPageChange(LoginActivity.class, null, false);
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return srlRefreshlayout;
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hiddenProgress() {
    }

    @Override
    public void shellCatList(ShellCatListBean shellCatListBean) {
        // The arrows are synced from the reply only when the list was empty before it and the
        // reply has rows. That happens after initView, a refresh or a sort click, not on load-more
        // replies.
        if (infosBeans.size() == 0 && shellCatListBean.getData().getInfos().size() != 0) {
            // order_by values 1, 2 and 3 stand for the time, quantity and price columns. A desc of
            // 0 highlights that column's up arrow, and any other desc highlights its down arrow;
            // desc is stored as it came. Example: order_by 3 with desc 1 highlights ivPriceDown
            // and sets price to 1, so the next getMap sends order_by 3 and desc 1.
            if (shellCatListBean.getData().getOrder_by() == 1) {
                //点击时间
                if (shellCatListBean.getData().getDesc() == 0) {
                    ivTimeUp.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.jys_list_arrow_toppre));
                } else {
                    ivTimeDowm.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.jys_list_arrow_bottom_pre));
                }
                time = shellCatListBean.getData().getDesc();
            }
            if (shellCatListBean.getData().getOrder_by() == 2) {
                //点击数量
                if (shellCatListBean.getData().getDesc() == 0) {
                    ivNumUp.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.jys_list_arrow_toppre));
                } else {
                    ivNumDown.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.jys_list_arrow_bottom_pre));
                }
                num = shellCatListBean.getData().getDesc();
            }
            if (shellCatListBean.getData().getOrder_by() == 3) {
                //点击价格
                if (shellCatListBean.getData().getDesc() == 0) {
                    ivPriceUp.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.jys_list_arrow_toppre));
                } else {
                    ivPriceDown.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.jys_list_arrow_bottom_pre));
                }
                price = shellCatListBean.getData().getDesc();
            }
        }
        // Rows are appended only after the sort check, so the check can still see whether the list
        // was empty before this reply.
        infosBeans.addAll(shellCatListBean.getData().getInfos());
        // The empty-state view shows only when no rows have been collected at all. An empty
        // load-more reply leaves the earlier rows visible.
        if (infosBeans.size() != 0) {
            llNoData.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
        } else {
            llNoData.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public String getToken() {
        // The cast requires the object stored under "login_msg" to be a LoginBean.
        return ((LoginBean) getObject("login_msg")).getData().getToken();
    }

    @Override
    public HashMap<String, Object> getMap() {
        map = new HashMap<>();
        // on_sale always carries status. Each column that is not -1 writes order_by and desc, with
        // any non-zero state sent as desc 1. Columns are checked as time, then num, then price, so
        // a later one overwrites an earlier one's keys. Example: time -1, num 0 and price -1 give
        // {on_sale: status, order_by: 2, desc: 0}; with all three at -1, only on_sale is sent.
        map.put("on_sale", status);
        if (time != -1) {
            map.put("order_by", 1);
            if (time == 0) {
                map.put("desc", 0);
            } else {
                map.put("desc", 1);
            }
        }
        if (num != -1) {
            map.put("order_by", 2);
            if (num == 0) {
                map.put("desc", 0);
            } else {
                map.put("desc", 1);
            }
        }
        if (price != -1) {
            map.put("order_by", 3);
            if (price == 0) {
                map.put("desc", 0);
            } else {
                map.put("desc", 1);
            }
        }
        return map;
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        return null;
    }

    @OnClick({R.id.rl_time, R.id.rl_num, R.id.rl_price})
    public void onClick(View view) {
        // Each case does nothing while the list is empty, so a sort can be picked only once rows
        // exist. A first click on a column moves it from -1 to 0 (up arrow), and later clicks
        // alternate between 1 (down arrow) and 0. The other two columns go back to -1 with plain
        // arrows, and the list is emptied and refetched with getList(true). Example: with time at
        // 0, clicking rl_num gives num 0 and time -1, and the request carries order_by 2 and desc
        // 0.
        switch (view.getId()) {
            case R.id.rl_time:
                //时间
                if (infosBeans.size() == 0) {
                    return;
                }
                if (time == -1) {
                    ivTimeUp.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.jys_list_arrow_toppre));
                    ivTimeDowm.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.jys_list_arrow_bottom));
                    time = 0;
                } else {
                    if (time == 0) {
                        ivTimeUp.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.jys_list_arrow_top));
                        ivTimeDowm.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.jys_list_arrow_bottom_pre));
                        time = 1;
                    } else if (time == 1) {
                        ivTimeUp.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.jys_list_arrow_toppre));
                        ivTimeDowm.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.jys_list_arrow_bottom));
                        time = 0;
                    }
                }
                ivNumUp.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.jys_list_arrow_top));
                ivPriceUp.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.jys_list_arrow_top));
                ivNumDown.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.jys_list_arrow_bottom));
                ivPriceDown.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.jys_list_arrow_bottom));
                num = -1;
                price = -1;
                infosBeans.clear();
                adapter.notifyDataSetChanged();
                presenter.getList(true);
                break;
            // Same cycle as the time case, applied to num, with time and price reset.
            case R.id.rl_num:
                //数量
                if (infosBeans.size() == 0) {
                    return;
                }
                if (num == -1) {
                    ivNumUp.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.jys_list_arrow_toppre));
                    ivNumDown.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.jys_list_arrow_bottom));
                    num = 0;
                } else {
                    if (num == 0) {
                        ivNumUp.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.jys_list_arrow_top));
                        ivNumDown.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.jys_list_arrow_bottom_pre));
                        num = 1;
                    } else if (num == 1) {
                        ivNumUp.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.jys_list_arrow_toppre));
                        ivNumDown.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.jys_list_arrow_bottom));
                        num = 0;
                    }
                }
                ivTimeUp.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.jys_list_arrow_top));
                ivPriceUp.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.jys_list_arrow_top));
                ivTimeDowm.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.jys_list_arrow_bottom));
                ivPriceDown.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.jys_list_arrow_bottom));
                time = -1;
                price = -1;
                infosBeans.clear();
                adapter.notifyDataSetChanged();
                presenter.getList(true);
                break;
            // Same cycle again for price, with num and time reset.
            case R.id.rl_price:
                //价格
                if (infosBeans.size() == 0) {
                    return;
                }
                if (price == -1) {
                    ivPriceUp.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.jys_list_arrow_toppre));
                    ivPriceDown.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.jys_list_arrow_bottom));
                    price = 0;
                } else {
                    if (price == 0) {
                        ivPriceUp.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.jys_list_arrow_top));
                        ivPriceDown.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.jys_list_arrow_bottom_pre));
                        price = 1;
                    } else if (price == 1) {
                        ivPriceUp.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.jys_list_arrow_toppre));
                        ivPriceDown.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.jys_list_arrow_bottom));
                        price = 0;
                    }
                }
                ivNumUp.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.jys_list_arrow_top));
                ivTimeUp.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.jys_list_arrow_top));
                ivNumDown.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.jys_list_arrow_bottom));
                ivTimeDowm.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.jys_list_arrow_bottom));
                num = -1;
                time = -1;
                infosBeans.clear();
                adapter.notifyDataSetChanged();
                presenter.getList(true);
                break;
        }
    }

    /***
     * 重置
     */
    private void clearStatus() {
        // Puts all three columns back to -1 and every arrow back to its plain image.
        // Pull-to-refresh calls it so that the next request carries only on_sale.
        time = -1;
        num = -1;
        price = -1;
        ivPriceUp.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.jys_list_arrow_top));
        ivTimeUp.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.jys_list_arrow_top));
        ivNumUp.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.jys_list_arrow_top));
        ivPriceDown.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.jys_list_arrow_bottom));
        ivTimeDowm.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.jys_list_arrow_bottom));
        ivNumDown.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.jys_list_arrow_bottom));
    }
}
