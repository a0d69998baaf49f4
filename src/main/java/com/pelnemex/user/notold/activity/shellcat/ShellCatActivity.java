/*
 * Lets a user offer cat tickets for transfer at a chosen unit price to a chosen payout account.
 * initView reads the stored unit_price and total_gold, derives the allowed price band (0.8 to 1.2
 * times unit_price) and the sellable count (total_gold / 1.02), and asks the presenter for payout
 * accounts when logged in. Two text watchers re-check quantity, the 2% fee and price on every edit
 * and enable or disable tv_commit. accountNumList and onActivityResult set bean, the payout
 * account, and commit opens ShellCatConfirmActivity with the form data only when bean is set.
 */
package com.pelnemex.user.notold.activity.shellcat;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelnemex.user.notold.R;
import com.pelnemex.user.notold.activity.account_manage_activity.LoginActivity;
import com.pelnemex.user.notold.activity.account_number.AccountNumberManageActivity;
import com.pelnemex.user.notold.activity.account_number.AddAccountNumActivity;
import com.pelnemex.user.notold.activity.token_activity.RealNameAuthActivity;
import com.pelnemex.user.notold.base.BaseMvpActivity;
import com.pelnemex.user.notold.bean.AccountNumBean;
import com.pelnemex.user.notold.bean.LoginBean;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.presentersIm.ShellCatPresenterIm;
import com.pelnemex.user.notold.utils.DoubleAndBigDecimal;
import com.pelnemex.user.notold.utils.MyDialog;

import java.util.HashMap;

import static com.pelnemex.user.notold.utils.StringUtil.isStrNullToStr;
import static com.pelnemex.user.notold.utils.StringUtil.priceString;
import static java.lang.Double.parseDouble;

public class ShellCatActivity extends BaseMvpActivity<ShellCatPresenterIm> implements MainContract.ShellCatView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_num)
    EditText etNum;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_price_right)
    TextView tvPriceRight;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.tv_my_cat)
    TextView tvMyCats;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_ali_name)
    TextView tvAliName;
    @BindView(R.id.ll_no_num)
    LinearLayout llNoNum;
    @BindView(R.id.ll_nums)
    LinearLayout llNums;
    /**
     * Lower price bound, unit_price × 0.8 as a string; stays null when no unit_price is stored,
     * and the watchers parse it.
     */
    private String level_price;
    /**
     * Upper price bound, unit_price × 1.2 as a string; the price checks in both watchers compare
     * against it.
     */
    private String top_price;
    private ShellCatPresenterIm presenter;
    /**
     * Selected payout account; null means none is chosen, and commit then refuses to continue.
     */
    private AccountNumBean.DataBean.ListBean bean;
    /**
     * Created on the first noRealNameAuth call and reused after that.
     */
    private MyDialog mMyDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shell_cat;
    }

    @Override
    public void initView() {
        immersionBar.statusBarDarkFont(true).navigationBarColor(R.color.color_000000).init();
        tvTitle.setText("猫票出让");
        // The presenter is attached here, so it exists before accountNumList is requested below or
        // from onActivityResult.
        presenter = new ShellCatPresenterIm();
        presenter.attachView(this);
        if (getString("unit_price") != null) {
            tvPrice.setText("今日猫票价格：" + priceString(parseDouble(getString("unit_price"))) + "元/猫票");
        }
        if (getString("unit_price") != null) {
            // A unit price of 10 gives level_price 8 and top_price 12; the hint shows the lower
            // bound.
            level_price = DoubleAndBigDecimal.mul(parseDouble(getString("unit_price")), 0.8);
            top_price = DoubleAndBigDecimal.mul(parseDouble(getString("unit_price")), 1.2);
            etPrice.setHint("单价不得低于" + priceString(parseDouble(level_price)) + "元");
        }
        if (getString("total_gold") != null) {
            // Dividing by 1.02 gives the largest count whose 2% fee still fits in the balance; a
            // total_gold of 102 gives 100. A result with a decimal point is truncated, so 100.5
            // shows as 100.
            String shell = DoubleAndBigDecimal.div(parseDouble(getString("total_gold")), 1.02);
            if (shell.indexOf(".") != -1) {
                tvMyCats.setText("" + new Double(parseDouble(shell)).intValue());
            } else {
                tvMyCats.setText(shell);
            }
        }
        // The account list arrives later through accountNumList, which fills the payout account
        // row.
        if (isLogin()) {
            presenter.accountNumList();
        }
    }

    @Override
    public void setListener() {
        // Quantity watcher: checks quantity against the balance, shows the fee, and enables commit
        // only when the price is also in range.
        etNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty quantity or exactly "0" clears the fee text and disables commit.
                if (s.toString().isEmpty()) {
                    tvService.setText("");
                    tvCommit.setEnabled(false);
                    tvCommit.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_bt_unselect));
                } else {
                    if (s.toString().equals("0")) {
                        tvService.setText("");
                        tvCommit.setEnabled(false);
                        tvCommit.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_bt_unselect));
                    } else {
                        // Rejects a quantity whose amount plus 2% fee exceeds total_gold: with a
                        // total of 102, quantity 100 costs 102 and passes, while 101 costs 103.02
                        // and fails.
                        if ((parseDouble(etNum.getText().toString()) + parseDouble(DoubleAndBigDecimal.mul(parseDouble(s.toString()), 0.02))) >
                                parseDouble(getString("total_gold"))) {
                            tvService.setText("您输入的猫票数量加上手续费超过账户所剩猫票数");
                            tvCommit.setEnabled(false);
                            tvCommit.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_bt_unselect));
                        } else {
                            // The fee is 2% of the quantity; t is the part from the decimal point
                            // on, so a fractional fee such as 2.02 is shown in full and a product
                            // string of 1.0 is shown as 1.
                            String shell = DoubleAndBigDecimal.mul(parseDouble(s.toString()), 0.02);
                            double t = parseDouble(shell.substring(shell.indexOf("."), shell.length()));
                            if (t > 0) {
                                tvService.setText("服务费" + shell + "张猫票(当前费率2.0%)");
                            } else {
                                tvService.setText("服务费" + shell.substring(0, shell.indexOf(".")) + "张猫票(当前费率2.0%)");
                            }
                            // Price bounds are inclusive: exactly level_price or top_price passes.
                            // A lone decimal point in the price counts as no price yet.
                            if (etPrice.getText().toString().isEmpty() || etPrice.getText().toString().equals(".")) {
                                // A quantity alone cannot enable commit; a usable price is also
                                // required.
                                tvCommit.setEnabled(false);
                                tvCommit.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_bt_unselect));
                            } else {
                                // The price is checked against both bounds here so that editing
                                // only the quantity still respects the band.
                                if (parseDouble(etPrice.getText().toString()) > parseDouble(top_price)) {
                                    tvPriceRight.setText("输入的单价不得超过" + priceString(parseDouble(top_price)) + "元");
                                    tvCommit.setEnabled(false);
                                    tvCommit.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_bt_unselect));
                                } else {
                                    if (parseDouble(etPrice.getText().toString()) < parseDouble(level_price)) {
                                        tvPriceRight.setText("输入的单价不得低于" + priceString(parseDouble(level_price)) + "元");
                                        tvCommit.setEnabled(false);
                                        tvCommit.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_bt_unselect));
                                    } else {
                                        // Reached only with a non-zero quantity within the balance
                                        // and a price inside the band.
                                        tvCommit.setEnabled(true);
                                        tvCommit.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_bt_select));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });
        // Price watcher: trims input to two decimals, checks the band, then re-runs the balance
        // check with the current quantity.
        etPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty price clears the band message and disables commit.
                if (s.toString().isEmpty()) {
                    tvPriceRight.setText("");
                    tvCommit.setEnabled(false);
                    tvCommit.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_bt_unselect));
                } else {
                    if (s.toString().isEmpty()) {
                        tvService.setText("");
                        tvCommit.setEnabled(false);
                        tvCommit.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_bt_unselect));
                    } else {
                        // ".", "0." and "0" are partial or zero prices; they disable commit before
                        // any parseDouble, which could not read ".".
                        if (s.toString().equals(".")) {
                            tvService.setText("");
                            tvCommit.setEnabled(false);
                            tvCommit.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_bt_unselect));
                        } else {
                            if (s.toString().equals("0.")) {
                                tvService.setText("");
                                tvCommit.setEnabled(false);
                                tvCommit.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_bt_unselect));
                            } else {

                                if (s.toString().equals("0")) {
                                    tvService.setText("");
                                    tvCommit.setEnabled(false);
                                    tvCommit.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_bt_unselect));
                                } else {
                                    if (s.toString().contains(".")) {
                                        // Keeps at most two digits after the point: "12.345" has
                                        // its point at index 2, so length 5 is less than 6 and the
                                        // text becomes "12.34". setText runs this watcher again
                                        // with the shorter text, and setSelection puts the cursor
                                        // at its end.
                                        int length = s.toString().indexOf(".") + 3;
                                        if (length < s.toString().length()) {
                                            etPrice.setText(s.toString().substring(0, length));
                                            etPrice.setSelection(s.toString().substring(0, length).length());
                                        }
                                    }
                                    // A quantity of "0" blocks commit whatever the price is.
                                    if (etNum.getText().toString().equals("0")) {
                                        tvService.setText("");
                                        tvCommit.setEnabled(false);
                                        tvCommit.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_bt_unselect));
                                    } else {


                                        // Outside the band, commit is disabled and the message
                                        // names the bound that was crossed.
                                        if (parseDouble(s.toString()) > parseDouble(top_price)) {
                                            tvPriceRight.setText("输入的单价不得超过" + priceString(parseDouble(top_price)) + "元");
                                            tvCommit.setEnabled(false);
                                            tvCommit.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_bt_unselect));
                                        } else {
                                            if (parseDouble(s.toString()) < parseDouble(level_price)) {
                                                tvPriceRight.setText("输入的单价不得低于" + priceString(parseDouble(level_price)) + "元");
                                                tvCommit.setEnabled(false);
                                                tvCommit.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_bt_unselect));
                                            } else {
                                                // Inside the band the message is cleared, but commit
                                                // still depends on the quantity.
                                                tvPriceRight.setText("");
                                                // The balance check from the quantity watcher is
                                                // repeated so that a price edit cannot enable commit
                                                // for a quantity that is too large.
                                                if (!etNum.getText().toString().isEmpty()) {
                                                    if ((parseDouble(etNum.getText().toString()) + parseDouble(DoubleAndBigDecimal.mul(parseDouble(etNum.getText().toString()), 0.02))) >
                                                            parseDouble(getString("total_gold"))) {
                                                        tvService.setText("您输入的猫票数量加上手续费超过账户所剩猫票数");
                                                        tvCommit.setEnabled(false);
                                                        tvCommit.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_bt_unselect));
                                                    } else {
                                                        tvCommit.setEnabled(true);
                                                        tvCommit.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_bt_select));
                                                    }
                                                } else {
                                                    // No quantity yet, so commit stays disabled even
                                                    // with a valid price.
                                                    tvPriceRight.setText("");
                                                    tvCommit.setEnabled(false);
                                                    tvCommit.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_bt_unselect));
                                                }
                                            }
                                        }

                                    }
                                }

                            }
                        }
                    }
                }
            }
        });
    }


    @Override
    public String getToken() {
        // Reads the stored login_msg, so it needs a logged-in user; without one the cast result is
        // null and getData fails.
        return ((LoginBean) getObject("login_msg")).getData().getToken();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only request code 100, used by both account screens opened from ll_accout_num,
        // and result code 200.
        if (requestCode == 100 && resultCode == 200) {
            bean = (AccountNumBean.DataBean.ListBean) data.getSerializableExtra("address_info");
            // No account came back, so the list is fetched again and accountNumList picks the
            // account.
            if (bean == null) {
                presenter.accountNumList();
            } else {
                llNums.setVisibility(View.VISIBLE);
                llNoNum.setVisibility(View.GONE);
                // Only a type 1 account updates the icon and the name text here.
                if (bean.getType() == 1) {
                    ivIcon.setImageDrawable(getResources().getDrawable(R.mipmap.zhanghu_list_zfb));
                    tvAliName.setText(isStrNullToStr(bean.getName()) + "(" + isStrNullToStr(bean.getAccount()) + ")");
                }
            }
        }
    }

    @OnClick({R.id.iv_left, R.id.tv_commit, R.id.tv_all, R.id.ll_accout_num})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_all:
                // Fills the quantity with the largest affordable count, total_gold / 1.02
                // truncated (102 gives 100); setting the text runs the quantity watcher.
                String shell = DoubleAndBigDecimal.div(parseDouble(getString("total_gold")), 1.02);
                etNum.setText("" + new Double(parseDouble(shell)).intValue());
                break;
            case R.id.ll_accout_num:
                // Not logged in opens login; no stored user_msg does nothing; no ID verification
                // shows the dialog; otherwise an existing account opens the account list and none
                // opens the add-account screen, both for request 100.
                if (isLogin()) {
                    if (getObject("user_msg") == null) {
                        return;
                    }
                    if (getBoolean("is_idcard")) {
                        if (bean != null) {
                            HashMap<String, Object> maps = new HashMap<>();
                            maps.put("click", 2);
                            maps.put("account_type","1");
                            activityPageChangeFoResult(AccountNumberManageActivity.class, maps, 100, false);
                        } else {
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("account_type","1");
                            activityPageChangeFoResult(AddAccountNumActivity.class, map, 100, false);
                        }
                    } else {
                        noRealNameAuth();
                    }
                } else {
                    activityPageChange(LoginActivity.class, null, 0, false);
                }
                break;
            case R.id.tv_commit:
                // Commit needs a payout account; pakageData reads bean and would fail without one.
                if (bean == null) {
                    toast("请选择收款账号");
                } else {
                    activityPageChange(ShellCatConfirmActivity.class, pakageData(), -1, false);
                }
                break;

        }
    }

    @Override
    public void accountNumList(AccountNumBean bean) {
        // An empty list clears bean and shows the no-account layout instead.
        if (bean.getData().getList().size() != 0) {
            llNums.setVisibility(View.VISIBLE);
            llNoNum.setVisibility(View.GONE);
            tvAliName.setText(isStrNullToStr(bean.getData().getList().get(0).getName()) +
                    "(" + isStrNullToStr(bean.getData().getList().get(0).getAccount()) + ")");
            // The first account is the default choice; the loop below replaces it with any account
            // marked as default, and the last such one wins.
            this.bean = bean.getData().getList().get(0);
            if (bean.getData().getList().get(0).getType() == 1) {
                ivIcon.setImageDrawable(getResources().getDrawable(R.mipmap.zhanghu_list_zfb));
            }
            for (int i = 0; i < bean.getData().getList().size(); i++) {
                if (bean.getData().getList().get(i).isIs_default() == true) {
                    this.bean = bean.getData().getList().get(i);
                    if (this.bean.getType() == 1) {
                        ivIcon.setImageDrawable(getResources().getDrawable(R.mipmap.zhanghu_list_zfb));
                        tvAliName.setText(isStrNullToStr(this.bean.getName()) +
                                "(" + isStrNullToStr(this.bean.getAccount()) + ")");
                    }
                    // The name text is set for every default account, whatever its type.
                    tvAliName.setText(isStrNullToStr(this.bean.getName()) +
                            "(" + isStrNullToStr(this.bean.getAccount()) + ")");
                }
            }
        } else {
            this.bean = null;
            llNums.setVisibility(View.GONE);
            llNoNum.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Packs the account fields, the entered quantity and price, and the 2% fee on the quantity
     * into extras for the confirm screen; the keys are spelled as that screen receives them.
     */
    private HashMap<String, Object> pakageData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("name", bean.getName());
        map.put("acount", bean.getAccount());
        map.put("id", bean.getId());
        map.put("num", etNum.getText().toString());
        map.put("singlePrice", etPrice.getText().toString());
        map.put("service", DoubleAndBigDecimal.mul(parseDouble(etNum.getText().toString()), 0.02));
        return map;
    }

    //未实名认证弹窗
    private void noRealNameAuth() {
        // The dialog is inflated and wired only once; later calls just show it again. It cannot be
        // cancelled by back, so only its two buttons close it.
        if (mMyDialog == null) {
            View view = getLayoutInflater().inflate(R.layout.layout_no_real_name, null);
            mMyDialog = new MyDialog(this, 0, 0, view, R.style.DialogTheme);
            mMyDialog.setCancelable(false);
            mMyDialog.show();
            ImageView iv_cancel = view.findViewById(R.id.iv_cancel);
            TextView tv_go = view.findViewById(R.id.tv_go);
            iv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mMyDialog.dismiss();
                }
            });
            tv_go.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Verification needs a login, so a logged-out user is sent to login instead.
                    if (isLogin() == true) {
                        activityPageChanges(RealNameAuthActivity.class, null, false);
                    } else {
                        activityPageChanges(LoginActivity.class, null, false);
                    }
                    mMyDialog.dismiss();
                }
            });
        } else {
            mMyDialog.show();
        }
    }

    /**
     * No progress indicator is shown for presenter calls.
     */
    @Override
    public void hiddenProgress() {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void onError(Object error) {
        // Any presenter error is handled as a need to log in again, and LoginActivity is opened.
        removeActivity(new LoginActivity());
        activityPageChanges(LoginActivity.class, null, false);
    }
}
