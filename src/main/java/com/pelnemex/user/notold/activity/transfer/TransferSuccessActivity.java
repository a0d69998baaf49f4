/*
 * Shows the details of a finished transfer on a summary screen. initView takes the serialized
 * extra from getSerializable and checks its type. That type decides which of two bean fields to
 * fill and which exit control to show. setData then copies amount, fee, addresses, memo, hash and
 * block into the bound text views. A TransResult.DataBean shows the finish button and hides the
 * back bar; any other value is cast to a DaInfo list entry and shows the back bar instead, and
 * both controls finish the activity.
 */
package com.pelnemex.user.notold.activity.transfer;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelnemex.user.notold.R;
import com.pelnemex.user.notold.activity.account_manage_activity.LoginActivity;
import com.pelnemex.user.notold.base.BaseMvpActivity;
import com.pelnemex.user.notold.bean.DaInfo;
import com.pelnemex.user.notold.bean.TransResult;

public class TransferSuccessActivity extends BaseMvpActivity {
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_fee)
    TextView tvFee;
    @BindView(R.id.tv_pay_address)
    TextView tvPayAddress;
    @BindView(R.id.tv_receive_address)
    TextView tvReceiveAddress;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_trade_num)
    TextView tvTradeNum;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    /**
     * initView sets at most one of these two fields; setData fills the views from whichever is
     * non-null and leaves them untouched if both are null.
     */
    private TransResult.DataBean dataBean;
    private DaInfo.DataBean.ListBean daInfo;


    @Override
    public int getLayoutId() {
        return R.layout.activity_transfer_success;
    }

    @Override
    public void initView() {
        immersionBar.statusBarDarkFont(true).navigationBarColor(R.color.color_000000).init();

        if (getSerializable() instanceof TransResult.DataBean) {
            dataBean = (TransResult.DataBean) getSerializable();
            tvFinish.setVisibility(View.VISIBLE);
            rlBack.setVisibility(View.GONE);
        } else {
            // A null extra fails the instanceof test, lands here and casts to null, so daInfo
            // stays null and setData leaves every view empty.
            daInfo = (DaInfo.DataBean.ListBean) getSerializable();
            tvFinish.setVisibility(View.GONE);
            rlBack.setVisibility(View.VISIBLE);
        }
        // Must run after the field is assigned above, since setData reads dataBean or daInfo.
        setData();
    }

    @Override
    public void setListener() {

    }

    @Override
    public void onError(Object error) {
        // Any error reported to this view sends the user to LoginActivity.
        removeActivity(new LoginActivity());
        activityPageChanges(LoginActivity.class,null,false);
    }

    private void setData() {
        if (dataBean != null) {
            // Amounts get a bare DA suffix, so an amount of 5 reads 5DA.
            tvMoney.setText(dataBean.getAmount() + "DA");
            tvFee.setText(dataBean.getFee() + "DA");
            tvPayAddress.setText(dataBean.getSender());
            tvReceiveAddress.setText(dataBean.getReceiver());
            // Only a null memo gets the default notice here; an empty memo is shown as empty text,
            // whereas the daInfo branch below also replaces an empty memo.
            if (dataBean.getMemo() == null) {
                tvContent.setText("已发起转账，请查收");
            } else {
                tvContent.setText(dataBean.getMemo());
            }
            tvTradeNum.setText(dataBean.getTrans_hash());
            // Appending an empty string turns the block value into text; if the value is numeric,
            // this avoids the setText overload that takes a resource id.
            tvNum.setText(dataBean.getBlock() + "");
        } else if (daInfo != null) {
            tvMoney.setText(daInfo.getAmount() + "DA");
            tvFee.setText(daInfo.getFee() + "DA");
            tvPayAddress.setText(daInfo.getSender());
            tvReceiveAddress.setText(daInfo.getReceiver());
            if (daInfo.getMemo() == null) {
                tvContent.setText("已发起转账，请查收");
            } else {
                if(daInfo.getMemo().isEmpty()){
                    tvContent.setText("已发起转账，请查收");
                }else {
                    tvContent.setText(daInfo.getMemo());
                }
            }
            tvTradeNum.setText(daInfo.getTrans_hash());
            tvNum.setText(daInfo.getBlock() + "");
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hiddenProgress() {

    }

    /**
     * Both ids do the same thing; only one of them is visible at a time, as chosen in initView.
     */
    @OnClick({R.id.tv_finish, R.id.rl_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_finish:
                finish();
                break;
            case R.id.rl_back:
                finish();
                break;
        }
    }

}
