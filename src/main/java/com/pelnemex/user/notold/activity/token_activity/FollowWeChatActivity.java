/*
 * Screen where a logged-in user follows an official WeChat account: it fetches the account's name
 * and keyword, shows them in a coloured hint, and submits the code the user types. initView
 * attaches the presenter and calls wechatInfo, whose response fills the title and the hint. The
 * text watcher enables the commit button only while the code field has text. Commit calls
 * presenter.followWechat when the user is logged in and opens LoginActivity otherwise. On success,
 * is_follow is saved, a MessageEvent carrying 1 is posted on the default EventBus and the screen
 * closes; any presenter error sends the user to LoginActivity.
 */
package com.pelnemex.user.notold.activity.token_activity;

import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelnemex.user.notold.R;
import com.pelnemex.user.notold.activity.account_manage_activity.LoginActivity;
import com.pelnemex.user.notold.base.BaseMvpActivity;
import com.pelnemex.user.notold.bean.FollowWechatBean;
import com.pelnemex.user.notold.bean.LoginBean;
import com.pelnemex.user.notold.bean.MessageEvent;
import com.pelnemex.user.notold.bean.WechatInfoBean;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.presentersIm.FollowWechatPresenterIm;
import com.pelnemex.user.notold.utils.StringUtil;
import com.uber.autodispose.AutoDisposeConverter;

import org.greenrobot.eventbus.EventBus;

public class FollowWeChatActivity extends BaseMvpActivity<FollowWechatPresenterIm> implements MainContract.FollowWechatView {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.tv_wechat_title)
    TextView tvWechatTitle;
    @BindView(R.id.tv_tishi)
    TextView tvTishi;

    private MainContract.FollowWechatPresenter presenter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_follow_we_chat;
    }

    @Override
    public void initView() {
        tvTitle.setText("关注公众号");
        immersionBar.statusBarDarkFont(true).init();
        presenter = new FollowWechatPresenterIm();
        immersionBar.navigationBarColor(R.color.color_FFFFFF).init();
        ((FollowWechatPresenterIm) presenter).attachView(this);
        presenter.wechatInfo();
    }

    @Override
    public void setListener() {
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Checked after every edit. Whitespace counts as text, so a single space is enough
                // to enable commit.
                if (!s.toString().isEmpty()) {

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
    public void showProgress() {

    }

    @Override
    public void hiddenProgress() {

    }

    /**
     * Every presenter error, of whatever kind, is handled the same way: by sending the user to log
     * in again.
     */
    @Override
    public void onError(Object data) {

        removeActivity(new LoginActivity());
        activityPageChanges(LoginActivity.class, null, false);

    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        return null;
    }

    @OnClick({R.id.iv_left, R.id.tv_commit, R.id.tv_copy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:

                // Following needs a login. Without one, nothing is submitted and the user goes to
                // LoginActivity.
                if (isLogin()) {

                    presenter.followWechat();

                } else {
                    activityPageChanges(LoginActivity.class, null, false);
                }

                break;

            case R.id.iv_left:

                finish();

                break;

            case R.id.tv_copy:

                // An empty title means the account info has not arrived. This click retries the
                // fetch instead of copying, and a later click can copy.
                if (tvWechatTitle.getText().toString().isEmpty()) {
                    presenter.wechatInfo();
                    return;
                }

                copyText(tvWechatTitle.getText().toString());

                break;

        }

    }

    @Override
    public String getWechatCode() {
        // Returns the code exactly as typed, without trimming.
        return etCode.getText().toString();
    }

    @Override
    public String getToken() {
        LoginBean loginBean = (LoginBean) getObject("login_msg");
        return loginBean.getData().getToken();
    }

    @Override
    public void wechatInfo(WechatInfoBean wechatInfoBean) {
        // The title goes through StringUtil.isStrNullToStr, but the hint below concatenates the
        // raw name.
        tvWechatTitle.setText(StringUtil.isStrNullToStr(wechatInfoBean.getData().getName()));

        // Example: a name of ABC and a text of 123 give a 15-character hintHead and a 5-character
        // hintKey, so blueStart is 15 and blueEnd is 20.
        String hintHead = "关注“" + wechatInfoBean.getData().getName() + "”微信公众号，发送";
        String hintKey = "“" + wechatInfoBean.getData().getText() + "”";
        tvTishi.setText(hintHead + hintKey + ",系统将发送唯一关注码。“");


        ForegroundColorSpan gray = new ForegroundColorSpan(getResources().getColor(R.color.color_333333));
        ForegroundColorSpan blue = new ForegroundColorSpan(getResources().getColor(R.color.color_3E2EEF));
        // Span offsets are taken from the lengths of the hint pieces built above.
        SpannableStringBuilder builder = new SpannableStringBuilder(tvTishi.getText().toString());
        int blueStart = hintHead.length();
        int blueEnd = blueStart + hintKey.length();
        builder.setSpan(gray, 0, blueStart, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Runs from the opening quote after 送 up to the comma before 系, so the keyword and its
        // quotes are blue.
        builder.setSpan(blue, blueStart, blueEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The rest, from the comma through the closing quote, is gray again.
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_333333)), blueEnd, tvTishi.getText().toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTishi.setText(builder);

    }

    @Override
    public void followSucceed(FollowWechatBean followWechatBean) {
        // Stored before the event is posted, so a subscriber reacting to the event already sees
        // the flag.
        putBoolean("is_follow", true);
        MessageEvent<Integer> messageEvent = new MessageEvent<Integer>();
        messageEvent.setMessage(1);
        EventBus.getDefault().post(messageEvent);
        finish();

    }
}
