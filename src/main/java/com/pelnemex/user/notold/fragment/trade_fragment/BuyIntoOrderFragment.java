/*
 * Lists the user's buy orders for one status and drives the payment flow for them. Rows report an
 * action through the adapter listener. The confirm action stores the order's sn and then opens a
 * "have you paid" dialog. confirmPay leads to goPay, which either asks for the payment password or
 * offers to set one. A completed password entry reaches onComplete, which sends sn and the
 * password to the presenter. Successful pay or cancel callbacks post message 702, and this
 * fragment reacts to 702 by reloading its list from the start, like a pull-to-refresh.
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
import com.pelnemex.user.notold.activity.produce.SetPayPwdActivity;
import com.pelnemex.user.notold.adapter.BuyIntoOrderRcAdapter;
import com.pelnemex.user.notold.base.BaseMvpFragment;
import com.pelnemex.user.notold.bean.LoginBean;
import com.pelnemex.user.notold.bean.MessageEvent;
import com.pelnemex.user.notold.bean.ShellCatOrderBean;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.interfaces.ShellCarAdapterListener;
import com.pelnemex.user.notold.presentersIm.BuyIntoOrderPresenterIm;
import com.pelnemex.user.notold.utils.ButtomDialogView;
import com.pelnemex.user.notold.utils.MyDialog;
import com.pelnemex.user.notold.views.JdSmartHead;
import com.pelnemex.user.notold.views.PasswordInputView;
import com.uber.autodispose.AutoDisposeConverter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("ValidFragment")
public class BuyIntoOrderFragment extends BaseMvpFragment<BuyIntoOrderPresenterIm> implements PasswordInputView.OnCompleteListener, MainContract.BuyIntoOrderView {

    @BindView(R.id.srl_refreshlayout)
    SmartRefreshLayout srlRefreshlayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.tv_go)
    TextView tvGo;
    private MainContract.BuyIntoOrderPresenter presenter;
    private BuyIntoOrderRcAdapter adapter;
    /**
     * status comes from the arguments that the constructor sets, and is sent to the presenter
     * through getStatus.
     */
    private int status;//订单类型
    private ArrayList<ShellCatOrderBean.DataBean.InfosBean> orderBeans = new ArrayList<>();
    /**
     * Shared by confirmPay and the no-password branch of goPay; each call replaces the previous
     * dialog.
     */
    private MyDialog mMyDialog;
    /**
     * Set only by the row confirm action and never cleared here; onComplete sends a payment only
     * when it is non-null.
     */
    private String sn = null;//购物车中点击了确认付款的
    /**
     * Created only in goPay's password branch; dismissed on cancel, in onComplete and in
     * alreadyPay.
     */
    private ButtomDialogView dialogView;
    private PasswordInputView passwordInputView;//密码控件
    private ImageView iv_cancel;
    private TextView tv_forget;

    public BuyIntoOrderFragment() {
    }

    public BuyIntoOrderFragment(int status) {
        Bundle arguments = new Bundle();
        arguments.putInt("status", status);
        setArguments(arguments);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_order_fragment;
    }

    @Override
    protected void initView(View view) {
        status = getArguments().getInt("status");
        // The "go buy" button is always shown in this list; its click is handled in onClick.
        tvGo.setVisibility(View.VISIBLE);
        tvGo.setText("去购买");
        srlRefreshlayout.setEnableRefresh(true);
        srlRefreshlayout.setEnableLoadMore(true);
        srlRefreshlayout.setEnableAutoLoadMore(false);//自动加载更多
        srlRefreshlayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        srlRefreshlayout.setRefreshHeader(new JdSmartHead(getActivity()));
        srlRefreshlayout.setPrimaryColors(ContextCompat.getColor(getActivity(), R.color.user_base_text_purple_color1),
                ContextCompat.getColor(getActivity(), R.color.user_base_text_purple_color3));
        srlRefreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                presenter.getOrderList(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Clearing first lets OrderList start from an empty list when the new first page
                // arrives.
                orderBeans.clear();
                adapter.notifyDataSetChanged();
                presenter.getOrderList(true);
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(manager);
        // position indexes orderBeans. status is the action: 0 confirms payment, 30 sends a
        // cancel request.
        adapter = new BuyIntoOrderRcAdapter(getActivity(), orderBeans, new ShellCarAdapterListener() {
            @Override
            public void postion(int position, int status) {
                // Action values other than 0 and 30 are ignored.
                switch (status) {
                    case 0:
                        sn = orderBeans.get(position).getSn();
                        confirmPay();
                        break;
                    case 30:
                        presenter.cancelRequest(orderBeans.get(position).getSn());
                        break;
                }
            }
        });
        recyclerview.setAdapter(adapter);
        presenter = new BuyIntoOrderPresenterIm();
        ((BuyIntoOrderPresenterIm) presenter).attachView(this);
        // The first page is requested as soon as the view is set up, without a login check.
        presenter.getOrderList(true);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hiddenProgress() {

    }

    @Override
    public void onError(Object o) {
        removeActivity(new LoginActivity());
        activityPageChange(LoginActivity.class, null, false);
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        return null;
    }

    /**
     * Each time the fragment is hidden, its status value is shown as a toast.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            toast(status + "");
        }
    }

    @OnClick({R.id.tv_go})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_go:
                //去购买
                MessageEvent messageEvent = new MessageEvent();
                // Posts message 320 on the default EventBus and then finishes the host activity.
                messageEvent.setMessage(320);
                EventBus.getDefault().post(messageEvent);
                getActivity().finish();
                break;
        }
    }

    @Override
    public String getToken() {
        return ((LoginBean) getObject("login_msg")).getData().getToken();
    }

    @Override
    public int getStatus() {
        return status;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return srlRefreshlayout;
    }

    @Override
    public void alreadyPay() {
        // Called by the presenter after a successful payment. After dismissing the password
        // dialog, it posts 702 so every subscriber, this fragment included, reloads its order
        // list.
        dialogView.dismiss();
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setMessage(702);
        EventBus.getDefault().post(messageEvent);
    }

    @Override
    public void OrderList(ShellCatOrderBean bean) {
        orderBeans.addAll(bean.getData().getInfos());
        if (orderBeans.size() != 0) {
            llNodata.setVisibility(View.GONE);
            recyclerview.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
        } else {
            llNodata.setVisibility(View.VISIBLE);
            recyclerview.setVisibility(View.GONE);
        }
    }

    @Override
    public void cancelRequestSucceed() {
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setMessage(702);
        EventBus.getDefault().post(messageEvent);

    }

    @Override
    public void onEventMainThread(MessageEvent messageEvent) {
        // The base class handles the event first; this fragment only acts on 702.
        super.onEventMainThread(messageEvent);
        switch (messageEvent.getMessage()) {
            case 702:
                // Clearing before the request makes the reload replace the list rather than add to
                // it.
                orderBeans.clear();
                adapter.notifyDataSetChanged();
                presenter.getOrderList(true);
                break;
        }
    }


    private void goPay() {
        // The stored "has_password" flag chooses between asking for the password and prompting the
        // user to set one up.
        if (getBoolean("has_password")) {
            dialogView = new ButtomDialogView(getContext(), R.layout.pwd_dialog_layout, false, true);
            dialogView.show();
            passwordInputView = (PasswordInputView) dialogView.getView().findViewById(R.id.passwordInputView);
            // The password field takes focus, and this fragment is registered so that a filled-in
            // password calls onComplete.
            passwordInputView.requestFocus();
            passwordInputView.setOnCompleteListener(this);
            iv_cancel = (ImageView) dialogView.getView().findViewById(R.id.iv_cancel);
            tv_forget = (TextView) dialogView.getView().findViewById(R.id.tv_forget);
            // "Forget" opens the set-password screen when logged in, or the login screen
            // otherwise; the password dialog stays open.
            tv_forget.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //有登陆的情况下去设置支付密码
                    if (isLogin()) {
                        activityPageChange(SetPayPwdActivity.class, null, false);

                    } else {
                        activityPageChange(LoginActivity.class, null, false);
                    }
                }
            });
            iv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialogView.dismiss();
                }
            });
        } else {
            // Without a stored password, the non-cancelable dialog offers to continue, which only
            // dismisses it, or to go and set a password.
            View contentView = getLayoutInflater().inflate(R.layout.layout_confirm_order_dialog, null);
            mMyDialog = new MyDialog(getContext(), 0, 0, contentView, R.style.DialogTheme);
            mMyDialog.setCancelable(false);
            mMyDialog.show();
            TextView tv_next = (TextView) contentView.findViewById(R.id.tv_next);
            TextView tv_set = (TextView) contentView.findViewById(R.id.tv_set);
            tv_next.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mMyDialog.dismiss();
                }
            });
            tv_set.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mMyDialog.dismiss();
                    //有登陆的情况下去设置支付密码
                    if (isLogin()) {
                        activityPageChange(SetPayPwdActivity.class, null, false);

                    } else {
                        activityPageChange(LoginActivity.class, null, false);
                    }
                }
            });
        }
    }

    //确认支付弹出框
    private void confirmPay() {
        View contentView = getLayoutInflater().inflate(R.layout.layout_ali_dialog, null);
        mMyDialog = new MyDialog(getContext(), 0, 0, contentView, R.style.DialogTheme);
        mMyDialog.setCancelable(false);
        mMyDialog.show();
        TextView tvCancel = contentView.findViewById(R.id.tv_cancel);
        tvCancel.setText("取消");
        TextView tvSure = contentView.findViewById(R.id.tv_sure);
        TextView cnt = contentView.findViewById(R.id.tv_cnt);
        cnt.setText("为避免给您带来纠纷，请确认是否已打款至卖家指定支付宝账户");
        TextView tv_tip = contentView.findViewById(R.id.tip);
        tv_tip.setText("确认已付款？");
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMyDialog.dismiss();
            }
        });
        tvSure.setText("我已付款");
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMyDialog.dismiss();
                goPay();
            }
        });
    }

    @Override
    public void onComplete() {
        // Nothing is sent unless a row's confirm action set sn. The password dialog is closed
        // before the request carries sn and the typed password.
        if (sn != null) {
            if (dialogView != null) {
                dialogView.dismiss();
            }
            presenter.alreadyPay(sn, passwordInputView.getText().toString());
        }
    }
}
