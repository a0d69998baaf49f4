/*
 * Shows the progress of a request. initView sets the title text and colours the status bar and
 * title row. setListener sets up the vertical list and the pull-to-refresh layout, then creates a
 * presenter, attaches this view to it and asks it for the details. Through the view contract the
 * activity supplies the token and sn, exposes its refresh layout and receives a
 * CatRequestProgressBean in getDetails, which fills the order number, current stage and timeline
 * list. Any error reported to onError switches to the login page.
 */
package com.pelnemex.user.notold.activity.shellcat;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.pelnemex.user.notold.R;
import com.pelnemex.user.notold.activity.account_manage_activity.LoginActivity;
import com.pelnemex.user.notold.adapter.CatRequestListRcAdapter;
import com.pelnemex.user.notold.base.BaseMvpActivity;
import com.pelnemex.user.notold.bean.CatRequestProgressBean;
import com.pelnemex.user.notold.bean.LoginBean;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.presentersIm.CatRequestProgressPresenterIm;
import com.pelnemex.user.notold.utils.StringUtil;
import com.pelnemex.user.notold.views.JdSmartHead;

/**
 * 申请进度页面
 */
public class CatRequestProgressActivity extends BaseMvpActivity<CatRequestProgressPresenterIm>
        implements MainContract.CatRequestProgressView{


    @BindView(R.id.view_bar)
    View viewBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title_down)
    RelativeLayout rlTitleDown;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.srl_refreshlayout)
    SmartRefreshLayout srlRefreshlayout;

    /**
     * Typed as the contract interface, so the concrete class is needed only for the cast that
     * calls attachView.
     */
    private MainContract.CatRequestProgressPresenter presenter;

    /**
     * Replaced by a new adapter on each getDetails call.
     */
    private CatRequestListRcAdapter adapter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_cat_request_progress;
    }

    @Override
    public void initView() {
        tvTitle.setText("申诉进度");
        // Status-bar text is drawn dark, and init() applies these settings.
        immersionBar.statusBarDarkFont(true)
                .navigationBarColor(R.color.color_FFFFFF).init();
        rlTitleDown.setBackgroundColor(getResources().getColor(R.color.color_F2F4F8));
        // The bar view and the title row get the same background colour, so they show as one
        // strip.
        viewBar.setBackgroundColor(getResources().getColor(R.color.color_F2F4F8));

    }

    @Override
    public void setListener() {
        //申请进行 列表
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(OrientationHelper.VERTICAL);
        recyclerview.setLayoutManager(manager);

        //刷新数据
        srlRefreshlayout.setEnableRefresh(true);
        // Only pull-down refresh is on, while load-more and auto load-more are off, because the
        // whole timeline arrives in one getDetails call.
        srlRefreshlayout.setEnableLoadMore(false);
        srlRefreshlayout.setEnableAutoLoadMore(false);
        srlRefreshlayout.setRefreshFooter(new ClassicsFooter(this));
        srlRefreshlayout.setRefreshHeader(new JdSmartHead(this));
        srlRefreshlayout.setPrimaryColors(ContextCompat.getColor(this,R.color.user_base_text_purple_color1)
                ,ContextCompat.getColor(this,R.color.user_base_text_purple_color3));


        // attachView must run before getDetail, so the presenter has this view to call back into
        // getToken, getSn and getDetails.
        presenter = new CatRequestProgressPresenterIm();
        ((CatRequestProgressPresenterIm) presenter).attachView(this);
        presenter.getDetail();

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hiddenProgress() {

    }

    @Override
    public void onError(Object error) {
        // Every error, of whatever kind, ends in a switch to LoginActivity with no extras passed.
        removeActivity(new LoginActivity());
        activityPageChanges(LoginActivity.class,null,false);
    }

    @OnClick({R.id.iv_left})
    public void onClick(View view) {
        switch (view.getId()) {
            // Only the back button is bound, and clicking it closes this page.
            case R.id.iv_left:
                finish();
                break;
            default:
                break;
        }
    }



    @Override
    public String getToken() {
        // Requires a LoginBean cached under the key "login_msg", and the token is read from its
        // data part.
        LoginBean loginBean = (LoginBean) getObject("login_msg");
        return loginBean.getData().getToken();
    }

    @Override
    public String getSn() {
         // String.valueOf turns a missing map value into the text "null" rather than a null
         // reference.
         return String.valueOf(getMapData("sn"));
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        // Exposes the refresh layout through the view contract, so code outside the activity can
        // reach it.
        return srlRefreshlayout;
    }

    @Override
    public void getDetails(CatRequestProgressBean bean) {
        tvNum.setText("订单编号: "+StringUtil.isStrNullToStr(bean.getData().getSn()));
        // The last entry of time_line is shown as the current stage: with 3 entries, index 2 is
        // read. An empty time_line leaves the progress text as it is.
        if (!bean.getData().getTime_line().isEmpty()) {
            tvProgress.setText("申请进度: " + StringUtil.isStrNullToStr(bean.getData().getTime_line()
                    .get(bean.getData().getTime_line().size() - 1).getStage()));
        }
        // A fresh adapter is built on each response, so a repeated response replaces the whole
        // list instead of appending to it.
        adapter = new CatRequestListRcAdapter(this,bean.getData().getTime_line());
        recyclerview.setAdapter(adapter);
    }

}
