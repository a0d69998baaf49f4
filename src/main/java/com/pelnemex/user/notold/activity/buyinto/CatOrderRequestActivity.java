/*
 * Lets the user file an appeal for an order by picking one of four reasons, and the fourth
 * requires typed text. Clicking a reason row updates position and the check icons. The commit
 * button checks position and the typed text, then calls one of two methods on
 * CatOrderRequestPresenterIm, chosen by the stored identity value. getToken and getMap supply the
 * login token and request body for the view contract. On success, requestResult shows a dialog
 * whose button sets the activity result, posts an EventBus message and closes the screen.
 */
package com.pelnemex.user.notold.activity.buyinto;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pelnemex.user.notold.R;
import com.pelnemex.user.notold.activity.account_manage_activity.LoginActivity;
import com.pelnemex.user.notold.base.BaseMvpActivity;
import com.pelnemex.user.notold.bean.LoginBean;
import com.pelnemex.user.notold.bean.MessageEvent;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.presentersIm.CatOrderRequestPresenterIm;
import com.pelnemex.user.notold.utils.GlideRoundTransform;
import com.pelnemex.user.notold.utils.MyDialog;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class CatOrderRequestActivity extends BaseMvpActivity<CatOrderRequestPresenterIm> implements MainContract
        .CatOrderRequestrView {
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    @BindView(R.id.view_bar)
    View viewBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title_down)
    RelativeLayout rlTitleDown;
    @BindView(R.id.et_reason)
    EditText etReason;
    @BindView(R.id.iv_reason_first)
    ImageView ivReasonFirst;
    @BindView(R.id.iv_reason_second)
    ImageView ivReasonSecond;
    @BindView(R.id.iv_reason_third)
    ImageView ivReasonThird;
    @BindView(R.id.iv_reason_fourth)
    ImageView ivReasonFourth;
    @BindView(R.id.tv_reason_first)
    TextView tvReasonFirst;
    @BindView(R.id.tv_reason_second)
    TextView tvReasonSecond;
    @BindView(R.id.tv_reason_third)
    TextView tvReasonThird;
    @BindView(R.id.tv_reason_fourth)
    TextView tvReasonFourth;
    @BindView(R.id.rl_others)
    RelativeLayout rlOthers;
    /**
     * Selected reason: 0 means none, and 1 to 4 match the four reason rows in order; both commit
     * and getMap branch on it.
     */
    private int position = 0;
    /**
     * Icon of the row that is currently checked. It is reset to the unchecked image when another
     * row is chosen, so only one row shows as checked.
     */
    private ImageView lastImagView = null;
    /**
     * Typed as the contract interface; initView builds the concrete presenter and attaches this
     * activity to it.
     */
    private MainContract.CatOrderRequestPresenter presenter;
    private MyDialog mMyDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cat_order_request;
    }

    @Override
    public void initView() {
        tvTitle.setText("订单申诉");
        immersionBar
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.color_000000)
                .init();
        // The loading animation is loaded into ivLoading once with rounded corners and then
        // hidden; showProgress and hiddenProgress only toggle its visibility.
        Glide.with(this)
                .load(R.mipmap.loading)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .transform(new GlideRoundTransform(CatOrderRequestActivity.this, 10))
                .into(ivLoading);
        ivLoading.setVisibility(View.GONE);
        // Attaching this activity as the view must happen before any commit click reaches the
        // presenter.
        presenter = new CatOrderRequestPresenterIm();
        ((CatOrderRequestPresenterIm) presenter).attachView(this);
    }

    @Override
    public void setListener() {

    }

    @Override
    public void onError(Object msg) {
        removeActivity(new LoginActivity());
        activityPageChanges(LoginActivity.class, null, false);
    }

    @Override
    public void showProgress() {
        ivLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hiddenProgress() {
        ivLoading.setVisibility(View.GONE);
    }


    @OnClick({R.id.iv_left, R.id.rl_reason_first, R.id.rl_reason_second, R.id.rl_reason_third, R.id.rl_reason_fourth,
            R.id.tv_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.rl_reason_first://未打款
                // Null only before the first choice. Picking the row already chosen resets its
                // icon and then checks it again, so it stays checked.
                if (lastImagView != null) {
                    lastImagView.setImageDrawable(getResources().getDrawable(R.mipmap.digndan_choose));
                }
                lastImagView = ivReasonFirst;
                ivReasonFirst.setImageDrawable(getResources().getDrawable(R.mipmap.dingdan_choose_pre));
                // The free-text area is hidden for the three fixed reasons and shown only for the
                // fourth.
                rlOthers.setVisibility(View.GONE);
                position = 1;
                break;
            case R.id.rl_reason_second://未收款
                if (lastImagView != null) {
                    lastImagView.setImageDrawable(getResources().getDrawable(R.mipmap.digndan_choose));
                }
                lastImagView = ivReasonSecond;
                ivReasonSecond.setImageDrawable(getResources().getDrawable(R.mipmap.dingdan_choose_pre));
                rlOthers.setVisibility(View.GONE);
                position = 2;
                break;
            case R.id.rl_reason_third://打款与实际不符
                if (lastImagView != null) {
                    lastImagView.setImageDrawable(getResources().getDrawable(R.mipmap.digndan_choose));
                }
                lastImagView = ivReasonThird;
                ivReasonThird.setImageDrawable(getResources().getDrawable(R.mipmap.dingdan_choose_pre));
                rlOthers.setVisibility(View.GONE);
                position = 3;
                break;
            case R.id.rl_reason_fourth://其他
                if (lastImagView != null) {
                    lastImagView.setImageDrawable(getResources().getDrawable(R.mipmap.digndan_choose));
                }
                lastImagView = ivReasonFourth;
                ivReasonFourth.setImageDrawable(getResources().getDrawable(R.mipmap.dingdan_choose_pre));
                rlOthers.setVisibility(View.VISIBLE);
                position = 4;
                break;
            case R.id.tv_commit:
                //提交
                if (position == 0) {
                    toast("请选择申诉原因");
                    return;
                }
                // Only the fourth reason needs typed text. An empty field stops the submit, but
                // text made only of spaces passes isEmpty.
                if (position == 4) {
                    String s = etReason.getText().toString();
                    if (s.isEmpty()) {
                        toast("请填写申诉原因");
                        return;
                    }
                }
                // The stored identity value must parse as an integer; 1 selects requestOrder, and
                // any other number selects payerRequestOrder.
                if (Integer.parseInt(String.valueOf(getMapData("identity"))) == 1) {
                    //出让金币
                    presenter.requestOrder();
                }else {
                    //购入金币
                    presenter.payerRequestOrder();
                }
                break;
        }
    }

    @Override
    public String getToken() {
        // Expects a LoginBean stored under login_msg and returns the token from its data.
        return ((LoginBean) getObject("login_msg")).getData().getToken();
    }

    @Override
    public HashMap<String, Object> getMap() {
        // sn is always sent, and reason comes from the chosen row. For example, position 2 sends
        // the second row's label text and position 4 sends what was typed. With position 0 the map
        // holds only sn; the commit checks in onClick stop that case before either presenter call.
        HashMap<String, Object> map = new HashMap<>();
        map.put("sn", String.valueOf(getMapData("sn")));
        if (position == 1) {
            map.put("reason", tvReasonFirst.getText().toString());
        }
        if (position == 2) {
            map.put("reason", tvReasonSecond.getText().toString());
        }
        if (position == 3) {
            map.put("reason", tvReasonThird.getText().toString());
        }
        if (position == 4) {
            map.put("reason", etReason.getText().toString());
        }
        return map;
    }

    @Override
    public void requestResult() {
        View view = getLayoutInflater().inflate(R.layout.layout_shell_succeed_dialog, null);
        mMyDialog = new MyDialog(this, 0, 0, view, R.style.DialogTheme);
        // The dialog cannot be cancelled, so the finish button is the only way out, and every exit
        // runs the steps below.
        mMyDialog.setCancelable(false);
        mMyDialog.show();
        TextView tvCommit = (TextView) mMyDialog.findViewById(R.id.tv_finish);
        TextView tvStatus = (TextView) mMyDialog.findViewById(R.id.tv_status);
        tvStatus.setText("申诉状态");
        TextView tvContent = (TextView) mMyDialog.findViewById(R.id.tv_content);
        tvContent.setText("您的申诉已成功提交");
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyDialog.dismiss();
                // Result code 200 is set before finish so the launching screen receives it; the
                // MessageEvent carrying 701 reaches every EventBus subscriber registered for it.
                setResult(200);
                MessageEvent<Integer> messageEvent = new MessageEvent<>();
                messageEvent.setMessage(701);
                EventBus.getDefault().post(messageEvent);
                finish();
            }
        });
    }
}
