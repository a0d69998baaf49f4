/*
 * Collects a real name and an ID-card number, and submits them through RealNameAuthPresenterIm.
 * This view exposes the token, name and number to the presenter through the contract getters. The
 * submit button is enabled only while both fields are non-empty, and each field's underline takes
 * a highlight color while it has focus. On success the activity stores is_idcard and idcard_name,
 * posts a MessageEvent carrying message 1 on the default EventBus, and closes. Errors send the
 * user to LoginActivity.
 */
package com.pelnemex.user.notold.activity.token_activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pelnemex.user.notold.R;
import com.pelnemex.user.notold.activity.account_manage_activity.LoginActivity;
import com.pelnemex.user.notold.base.BaseMvpActivity;
import com.pelnemex.user.notold.bean.DataIsEmptyBean;
import com.pelnemex.user.notold.bean.LoginBean;
import com.pelnemex.user.notold.bean.MessageEvent;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.presentersIm.RealNameAuthPresenterIm;
import com.pelnemex.user.notold.utils.GlideRoundTransform;

import org.greenrobot.eventbus.EventBus;

/**
 * 实名认证
 */
public class RealNameAuthActivity extends BaseMvpActivity<RealNameAuthPresenterIm> implements MainContract.RealNameAuthView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_real_name)
    EditText etRealName;
    @BindView(R.id.view_real_name)
    View viewRealName;
    @BindView(R.id.et_id_card)
    EditText etIdCard;
    @BindView(R.id.view_id_card)
    View viewIdCard;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    /**
     * Created and attached in initView, so it exists before any click reaches onClick.
     */
    private MainContract.RealNameAuthPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_real_name_auth;
    }

    @Override
    public void initView() {
        immersionBar.statusBarDarkFont(true).navigationBarColor(R.color.color_000000).init();
        // This loading image is shown by showProgress and hidden by hiddenProgress.
        // DiskCacheStrategy.SOURCE caches the original resource data.
        Glide.with(this)
                .load(R.mipmap.loading)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .transform(new GlideRoundTransform(this, 10))
                .into(ivLoading);
        tvTitle.setText("实名认证");
        presenter = new RealNameAuthPresenterIm();
        ((RealNameAuthPresenterIm) presenter).attachView(this);
    }

    @Override
    public void setListener() {
        // Each focus listener colors only its own field's underline: 3e2eef when focused, D6D5D5
        // otherwise.
        etRealName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    viewRealName.setBackgroundColor(getResources().getColor(R.color.color_3e2eef));
                } else {
                    viewRealName.setBackgroundColor(getResources().getColor(R.color.color_D6D5D5));
                }
            }
        });
        etIdCard.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    viewIdCard.setBackgroundColor(getResources().getColor(R.color.color_3e2eef));
                } else {
                    viewIdCard.setBackgroundColor(getResources().getColor(R.color.color_D6D5D5));
                }
            }
        });
        etRealName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Enables submit only when this field and the ID-card field are both non-empty.
                // The check is not trimmed, so a single space counts as filled. The ID-card
                // watcher applies the same rule from the other side.
                if (!editable.toString().isEmpty() && !etIdCard.getText().toString().isEmpty()) {
                    tvCommit.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_bt_select));
                    tvCommit.setEnabled(true);
                } else {
                    tvCommit.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_bt_unselect));
                    tvCommit.setEnabled(false);
                }
            }
        });
        etIdCard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Mirror of the name watcher, checking the real-name field as the other side.
                if (!editable.toString().isEmpty() && !etRealName.getText().toString().isEmpty()) {
                    tvCommit.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_bt_select));
                    tvCommit.setEnabled(true);
                } else {
                    tvCommit.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_bt_unselect));
                    tvCommit.setEnabled(false);
                }
            }
        });


    }


    @Override
    public void onError(Object model) {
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


    @OnClick({R.id.iv_left, R.id.tv_commit})
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_commit:
                // When not logged in, the login screen opens and nothing is submitted.
                if (isLogin()) {
                    presenter.realNameAuth();
                } else {
                    activityPageChanges(LoginActivity.class, null, false);

                }

                break;
        }
    }

    @Override
    public String getToken() {
        // Expects a LoginBean stored under login_msg. Submission starts only after isLogin() in
        // onClick.
        return ((LoginBean) getObject("login_msg")).getData().getToken();
    }

    @Override
    public String getName() {
        // Returns the raw field text without trimming; the same applies to getIdCard.
        return etRealName.getText().toString();
    }

    @Override
    public String getIdCard() {
        return etIdCard.getText().toString();
    }

    @Override
    public void realNameAuth(DataIsEmptyBean isEmptyBean) {
        toast("实名认证成功");
        // The flag and name are stored before the event is posted, so a subscriber handling
        // message 1 can read them.
        putBoolean("is_idcard", true);
        // The saved name comes from the input field, not from the response.
        putString("idcard_name", etRealName.getText().toString());
        MessageEvent<Integer> event = new MessageEvent<>();
        event.setMessage(1);
        EventBus.getDefault().post(event);
        finish();
    }

}
