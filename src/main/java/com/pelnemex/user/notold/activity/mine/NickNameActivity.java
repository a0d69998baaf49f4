/*
 * Edits the nickname. The field starts from the value stored under "nick_name", the confirm button
 * is enabled only while the text is non-empty, and confirming calls updateNickName on
 * UpdateNickNamePresenterIm. getNickName and getToken supply the text and token that the view
 * contract asks for. setNickName posts a MessageEvent with code 600 on the default EventBus and
 * closes the screen. onError sends the user to the login screen.
 */
package com.pelnemex.user.notold.activity.mine;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelnemex.user.notold.R;
import com.pelnemex.user.notold.activity.account_manage_activity.LoginActivity;
import com.pelnemex.user.notold.base.BaseMvpActivity;
import com.pelnemex.user.notold.bean.LoginBean;
import com.pelnemex.user.notold.bean.MessageEvent;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.presentersIm.UpdateNickNamePresenterIm;

import org.greenrobot.eventbus.EventBus;

public class NickNameActivity extends BaseMvpActivity<UpdateNickNamePresenterIm>implements MainContract.UpdateNickNameView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_nick_name)
    EditText etNickName;
    @BindView(R.id.iv_del)
    ImageView ivDel;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    private MainContract.UpdateNickNamePresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_nick_name;
    }

    @Override
    public void hiddenProgress() {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void initView() {
        tvTitle.setText("我的昵称");
        // If nothing is stored under "nick_name", the field starts empty.
        String name = getMapData("nick_name") == null ? "" : String.valueOf(getMapData("nick_name"));
        etNickName.setText(name);
        immersionBar.statusBarDarkFont(true).navigationBarColor(R.color.color_000000).init();
        presenter = new UpdateNickNamePresenterIm();
        ((UpdateNickNamePresenterIm) presenter).attachView(this);
    }

    @Override
    public void setListener() {
        // The watcher is registered before the setText further down, so that setText triggers
        // afterTextChanged. The delete icon and the confirm button then start in the right state
        // for the loaded name.
        etNickName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text hides the delete icon and disables confirm with the unselected
                // background. Any character, even a single space, enables it.
                if (s.toString().isEmpty()) {
                    ivDel.setVisibility(View.GONE);
                    tvSure.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_bt_unselect));
                    tvSure.setEnabled(false);
                } else {
                    ivDel.setVisibility(View.VISIBLE);
                    tvSure.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_bt_select));
                    tvSure.setEnabled(true);
                }
            }
        });
        // Sets the stored name again, now with the watcher in place, so the button state is
        // computed from it.
        String name = getMapData("nick_name") == null ? "" : String.valueOf(getMapData("nick_name"));
        etNickName.setText(name);
    }

    @Override
    public void onError(Object error) {
        // Every error leads to the login screen, whatever its content.
        removeActivity(new LoginActivity());
        activityPageChanges(LoginActivity.class,null,false);
    }

    @OnClick({R.id.iv_left, R.id.iv_del, R.id.tv_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_del:
                // Clearing the field fires the watcher, which disables confirm.
                etNickName.setText("");
                break;
            case R.id.tv_sure:
                // Only reachable with non-empty text, since the watcher disables this button when
                // the field is empty.
                presenter.updateNickName();
                break;
        }
    }

    @Override
    public String getToken() {
        // Assumes a login object was saved under "login_msg" before this screen opened.
        LoginBean loginBean = ((LoginBean) getObject("login_msg"));
        return loginBean.getData().getToken();
    }

    @Override
    public String getNickName() {
        return etNickName.getText().toString();
    }

    @Override
    public void setNickName() {
        MessageEvent messageEvent = new MessageEvent<>();
        // The event carries only the code 600, not the new name, and it is posted before this
        // screen finishes.
        messageEvent.setMessage(600);
        EventBus.getDefault().post(messageEvent);
        finish();
    }
}
