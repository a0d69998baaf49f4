/*
 * Shows the signed-in user's profile on one tab (name, invite code, wallet address, VIP badge,
 * gold and power) along with entries that open other screens. On resume the fragment asks the
 * presenter for user data. The presenter answers through userMsg, which writes the data object and
 * many single fields into the base class's put/get storage and then calls setData; setData reads
 * the object back out and fills the views. Clicks arrive through onClick, and most entries first
 * check isLogin and send a logged-out user to LoginActivity instead. getToken gives the presenter
 * the token from the cached login object.
 */
package com.pelnemex.user.notold.fragment.main_fragment;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelnemex.user.notold.R;
import com.pelnemex.user.notold.activity.account_number.BalanceActivity;
import com.pelnemex.user.notold.activity.account_manage_activity.LoginActivity;
import com.pelnemex.user.notold.activity.buyinto.BuyIntoOrderManageActivity;
import com.pelnemex.user.notold.activity.mine.InviteCodeActivity;
import com.pelnemex.user.notold.activity.mine.MyBallActivity;
import com.pelnemex.user.notold.activity.mine.MyBonusActivity;
import com.pelnemex.user.notold.activity.mine.NickNameActivity;
import com.pelnemex.user.notold.activity.mine.SetActivityActivity;
import com.pelnemex.user.notold.activity.order.OrderManagerActivity;
import com.pelnemex.user.notold.activity.shellcat.ShellCatOrderManageActivity;
import com.pelnemex.user.notold.activity.token_activity.AddChainActivity;
import com.pelnemex.user.notold.activity.token_activity.ChainDetailsActivity;
import com.pelnemex.user.notold.activity.token_activity.FishDetailsActivity;
import com.pelnemex.user.notold.activity.token_activity.RealNameAuthActivity;
import com.pelnemex.user.notold.activity.transfer.TransferDaActivity;
import com.pelnemex.user.notold.activity.vip.VipCenterActivity;
import com.pelnemex.user.notold.base.BaseMvpFragment;
import com.pelnemex.user.notold.bean.LoginBean;
import com.pelnemex.user.notold.bean.MessageEvent;
import com.pelnemex.user.notold.bean.TransferDaInfo;
import com.pelnemex.user.notold.bean.UserMsgBean;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.presentersIm.MinePresenterIm;
import com.pelnemex.user.notold.utils.MyDialog;
import com.pelnemex.user.notold.utils.StringUtil;
import com.uber.autodispose.AutoDisposeConverter;

import java.util.HashMap;

public class MineFragment extends BaseMvpFragment<MinePresenterIm> implements MainContract.MineView {
    @BindView(R.id.tv_name)
    EditText tvName;
    @BindView(R.id.tv_cat)
    TextView tvCat;
    @BindView(R.id.tv_power)
    TextView tvPower;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.rl_code)
    RelativeLayout rlCode;
    @BindView(R.id.iv_vip)
    ImageView ivVIP;
    @BindView(R.id.iv_copy)
    ImageView ivCopy;
    /**
     * Last user data applied by setData. It stays null until a load has succeeded, so the copy
     * button does nothing before then.
     */
    private UserMsgBean.DataBean dataBean;
    private MyDialog mMyDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_mine_fragment;
    }

    /**
     * Typed as the contract interface, so calls go through MainContract.MinePresenter. onResume
     * and the transfer entry use it without a null check, so initView must have set it first.
     */
    private MainContract.MinePresenter presenter;

    @Override
    protected void initView(View rootView) {
        // A new presenter is made each time the view is built and attached to this fragment, which
        // is how userMsg and transferDaInfo get called back.
        presenter = new MinePresenterIm();
        ((MinePresenterIm) presenter).attachView(this);
    }

    @Override
    public void onError(Object o) {
        // The object passed in is ignored, and the user is sent to the login screen rather than
        // shown a message.
        removeActivity(new LoginActivity());
        activityPageChange(LoginActivity.class, null, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every return to the tab, so changes made on other screens, such as nickname
        // or VIP, show up here. The result comes back through userMsg, which caches the data and
        // then calls setData. Logged out there is no token to ask with.
        if (isLogin()) presenter.getUserMsg();
    }

    /**
     * An entry needs its id here, a case in the switch below and a listener in
     * MineFragment_ViewBinding. An id that reaches the switch with no case matching it does
     * nothing.
     */
    @OnClick({R.id.rl_vip,R.id.rl_wait_pay, R.id.rl_wait_receive, R.id.rl_wait_send, R.id.rl_finish, R.id.iv_set, R.id.rl_code, R.id.rl_cat, R.id.rl_power, R.id.rl_shell_cat, R.id.rl_buyinto, R.id.rl_all_order, R.id.iv_copy, R.id.tv_da_trans,R.id.rl_ball,R.id.rl_bonus,R.id.ll_name,R.id.rl_balance})
    public void onClick(View view) {
        // Most cases follow one shape: open the target screen when logged in, otherwise open
        // LoginActivity. iv_copy is the only case with no login check.
        switch (view.getId()) {
            case R.id.rl_balance:
                if(isLogin()){
                    activityPageChange(BalanceActivity.class,null,false);
                }else{
                    activityPageChange(LoginActivity.class,null,false);
                }
                break;
            case R.id.rl_ball:
                if(isLogin()){
                    activityPageChange(MyBallActivity.class,null,false);
                }else{
                    activityPageChange( LoginActivity.class,null,false);
                }
                break;
            case R.id.rl_bonus:
                if(isLogin()){
                    activityPageChange(MyBonusActivity.class,null,false);
                }else{
                    activityPageChange( LoginActivity.class,null,false);
                }
                break;
                case R.id.ll_name:
                    if(isLogin()){
                        // The current text of the name field is passed on under "nick_name", so
                        // NickNameActivity starts from what is shown here.
                        HashMap<String,Object> map = new HashMap<>();
                        map.put("nick_name",tvName.getText().toString());
                        activityPageChange(NickNameActivity.class,map,false);
                    }else{
                        activityPageChange( LoginActivity.class,null,false);
                    }
                break;
            case R.id.rl_vip:
                if(isLogin()){
                    activityPageChange(VipCenterActivity.class,null,false);
                }else{
                    activityPageChange( LoginActivity.class,null,false);
                }
                break;
            case R.id.tv_da_trans:
                if (isLogin()) {
                    // This does not open a screen yet; TransferDaActivity is opened by
                    // transferDaInfo once the presenter replies.
                    presenter.transferInfo();
                } else {
                    activityPageChange(LoginActivity.class, null, false);
                }
                break;
            case R.id.iv_copy:
                // dataBean is set only by setData, so before user data has loaded the click does
                // nothing. setData also hides this icon when the address is null or empty.
                if(dataBean!=null){
                    Log.i("nijie",dataBean.getWallet_address());
                    copyText(StringUtil.isStrNullToStr(dataBean.getWallet_address()));
                }
                break;
            case R.id.iv_set:
                if (isLogin()) {
                    activityPageChange(SetActivityActivity.class, null, false);
                } else {
                    activityPageChange(LoginActivity.class, null, false);
                }
                break;
            case R.id.rl_all_order:
                if (isLogin()) {
                    HashMap<String, Object> map = new HashMap<>();
                    // Each order entry passes a different "position": all orders 0, wait pay 1,
                    // wait send 2, wait receive 3, finished 4. For example, rl_wait_send opens
                    // OrderManagerActivity with position 2.
                    map.put("position", 0);
                    activityPageChange(OrderManagerActivity.class, map, false);
                } else {
                    activityPageChange(LoginActivity.class, null, false);
                }
                break;
            case R.id.rl_wait_pay:
                if (isLogin()) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("position", 1);
                    activityPageChange(OrderManagerActivity.class, map, false);
                } else {
                    activityPageChange(LoginActivity.class, null, false);
                }
                break;
            case R.id.rl_wait_send:
                if (isLogin()) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("position", 2);
                    activityPageChange(OrderManagerActivity.class, map, false);
                } else {
                    activityPageChange(LoginActivity.class, null, false);
                }
                break;
            case R.id.rl_wait_receive:
                if (isLogin()) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("position", 3);
                    activityPageChange(OrderManagerActivity.class, map, false);
                } else {
                    activityPageChange(LoginActivity.class, null, false);
                }
                break;
            case R.id.rl_finish:
                if (isLogin()) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("position", 4);
                    activityPageChange(OrderManagerActivity.class, map, false);
                } else {
                    activityPageChange(LoginActivity.class, null, false);
                }
                break;
            case R.id.rl_code:
                if (isLogin()) {
                    activityPageChange(InviteCodeActivity.class, null, false);
                } else {
                    activityPageChange(LoginActivity.class, null, false);
                }
                break;
            case R.id.rl_cat:
                if(isLogin()){
                    activityPageChange(FishDetailsActivity.class,null,false);
                }else{
                    activityPageChange(LoginActivity.class,null,false);
                }
                break;
            case R.id.rl_power:
                if(isLogin()){
                    activityPageChange(ChainDetailsActivity.class,null,false);
                }else{
                    activityPageChange(LoginActivity.class,null,false);
                }
                break;
            case R.id.rl_shell_cat:
                if (isLogin()) {
                    activityPageChange(ShellCatOrderManageActivity.class, null, false);
                } else {
                    activityPageChange(LoginActivity.class, null, false);
                }
                break;
            case R.id.rl_buyinto:
                if (isLogin()) {
                    activityPageChange(BuyIntoOrderManageActivity.class, null, false);
                } else {
                    activityPageChange(LoginActivity.class, null, false);
                }
                break;

        }
    }

    /**
     * 赋值
     */
    private void setData() {
        // Reads the user data back from storage rather than from the bean userMsg received, so it
        // shows whatever DataBean was last stored under "user_msg". With nothing stored it changes
        // no view and leaves dataBean as it was.
        if (getObject("user_msg") != null) {
           dataBean = (UserMsgBean.DataBean) getObject("user_msg");
            tvName.setText(StringUtil.isStrNullToStr(dataBean.getName()));
            // Replaces the name field's layout params with new wrap-content RelativeLayout params,
            // which carry no rules or margins, so any positioning given in the layout file for
            // tv_name is dropped.
            tvName.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            tvCode.setText("邀请码: " + StringUtil.isStrNullToStr(dataBean.getInvite_code()));
            if(dataBean.getWallet_address()==null){
                ivCopy.setVisibility(View.GONE);
            }else{
                ivCopy.setVisibility(View.VISIBLE);
            }
            // This sets the final visibility of the copy icon: hidden for a null or empty address,
            // shown otherwise. The address text below is set either way.
            if(dataBean.getWallet_address()==null || dataBean.getWallet_address().isEmpty()){
                ivCopy.setVisibility(View.GONE);
            }else{
                ivCopy.setVisibility(View.VISIBLE);
            }
            tvAddress.setText("地址: "+StringUtil.isStrNullToStr(dataBean.getWallet_address()));
            if(dataBean.isIs_vip()){
                ivVIP.setImageDrawable(getResources().getDrawable(R.mipmap.my_vip));
            }else{
                ivVIP.setImageDrawable(getResources().getDrawable(R.mipmap.my_vip_hui));
            }
            tvCat.setText(dataBean.getGold());
            tvPower.setText(String.valueOf(dataBean.getPower()));
            // Once the user has an inviter, the rlCode row, whose click opens InviteCodeActivity,
            // is hidden, so that screen can no longer be reached from this tab.
            if (dataBean.isHas_inviter()) {
                rlCode.setVisibility(View.GONE);
            } else {
                rlCode.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Events are passed to the base class only; this fragment adds no handling of its own.
     */
    @Override
    public void onEventMainThread(MessageEvent event) {
        super.onEventMainThread(event);

    }

    /**
     * 没实名认证
     */
    private void noRealNameAuth() {
        if (mMyDialog == null) {
            View view = getLayoutInflater().inflate(R.layout.layout_no_real_name, null);
            mMyDialog = new MyDialog(getActivity(), 0, 0, view, R.style.DialogTheme);
            mMyDialog.setCancelable(false);
            mMyDialog.show();
            ImageView ivCancle = view.findViewById(R.id.iv_cancel);
            ivCancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mMyDialog.dismiss();
                }
            });
            TextView tvGo = view.findViewById(R.id.tv_go);
            tvGo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isLogin()) {
                        activityPageChange(RealNameAuthActivity.class, null, false);
                    } else {
                        activityPageChange(LoginActivity.class, null, false);
                    }
                    mMyDialog.dismiss();
                }
            });
        } else {
            mMyDialog.show();
        }
    }

    private void aliAuth() {
        View view = getLayoutInflater().inflate(R.layout.layout_cancel_refund_dialog, null);
        mMyDialog = new MyDialog(getActivity(), 0, 0, view, R.style.DialogTheme);
        mMyDialog.setCancelable(false);
        mMyDialog.show();
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvCnt = view.findViewById(R.id.tv_cnt);
        tvCnt.setText("您尚未进行支付宝认证，是否前往认证?");
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMyDialog.dismiss();
            }
        });
        TextView tvSure = view.findViewById(R.id.tv_sure);
        tvSure.setText("是");
        tvCancel.setText("否");
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMyDialog.dismiss();
                activityPageChange(AddChainActivity.class, null, false);
            }
        });
    }


    /**
     * 用户信息
     *
     * @param bean
     */
    @Override
    public void userMsg(UserMsgBean bean) {
        // Each field is written under its own key before setData runs. The whole DataBean goes
        // under "user_msg", which setData and the copy button rely on. The other keys are not read
        // in this class, and numbers such as power and cash are stored as their String.valueOf
        // text.
        putObject("user_msg", bean.getData());
        putString("total_gold", bean.getData().getGold());
        putString("total_power", String.valueOf(bean.getData().getPower()));
        putBoolean("is_idcard", bean.getData().isIdcard_binded());
        putBoolean("is_follow", bean.getData().isWechat_followed());
        putBoolean("is_aliauth", bean.getData().isAlipay_certified());
        putString("idcard_name", bean.getData().getIdcard_name());
        putBoolean("has_invite", bean.getData().isHas_inviter());
        putString("cash", String.valueOf(bean.getData().getCash()));
        putBoolean("has_password", bean.getData().isHas_paypwd());
        putString("phone", bean.getData().getPhone());
        putString("income", bean.getData().getTotal_income());
        putBoolean("wechat_bind",bean.getData().isWechat_binded());
        // setData must come after putObject, since it reads the data back from storage; called
        // earlier, it would show the previously stored data or nothing.
        setData();
    }

    @Override
    public void transferDaInfo(TransferDaInfo bean) {
        // The content of the reply is not used. Its arrival is the signal to open
        // TransferDaActivity, with no extras.
        activityPageChange(TransferDaActivity.class, null, false);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hiddenProgress() {

    }


    @Override
    public String getToken() {
        // Expects a LoginBean to be stored under "login_msg"; onResume asks for user data only
        // when isLogin is true.
        LoginBean loginBean = (LoginBean) getObject("login_msg");
        return loginBean.getData().getToken();
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        return null;
    }
}
