/*
 * Screen for adding, editing or deleting a payout account of type 支付宝 (1) or bank card (3).
 * initView reads the edited account and the page mode from the intent, attaches the presenter and
 * fills defaults. onClick checks the form and writes it into the shared map, which the presenter
 * reads back through getMap and getToken. The presenter then reports through addSuccess,
 * editSuccess or delAccount, and each of these returns result code 200 and closes the screen. A
 * non-null listBean means edit mode everywhere, including the delete dialog and the bank list.
 */
package com.pelnemex.user.notold.activity.account_number;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelnemex.user.notold.R;
import com.pelnemex.user.notold.activity.account_manage_activity.LoginActivity;
import com.pelnemex.user.notold.adapter.BankNameRcAdapter;
import com.pelnemex.user.notold.base.BaseMvpActivity;
import com.pelnemex.user.notold.bean.AccountNumBean;
import com.pelnemex.user.notold.bean.AccountNumType;
import com.pelnemex.user.notold.bean.AddAddressBean;
import com.pelnemex.user.notold.bean.BankNameBean;
import com.pelnemex.user.notold.bean.LoginBean;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.interfaces.BankAdapterListener;
import com.pelnemex.user.notold.presentersIm.AddAcountNumPresenterIm;
import com.pelnemex.user.notold.utils.ButtomDialogView;
import com.pelnemex.user.notold.utils.MyDialog;
import com.pelnemex.user.notold.utils.StringUtil;
import com.pelnemex.user.notold.views.CommonPopWindow;
import com.pelnemex.user.notold.views.PickerScrollViewString;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 账号管理--添加账号
 */

public class AddAccountNumActivity extends BaseMvpActivity<AddAcountNumPresenterIm> implements MainContract.AddAccountNumView, CommonPopWindow.ViewClickListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    //删除
    @BindView(R.id.tv_right_cnt)
    TextView tvRightCn;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_num)
    EditText etNum;
    //保存
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_type)
    TextView tvType;
    //是否设置为默认
    @BindView(R.id.iv_default)
    ImageView ivDefault;
    //银行卡展示去
    @BindView(R.id.ll_card)
    LinearLayout llCard;
    //支付宝展示区
    @BindView(R.id.ll_ali)
    LinearLayout llAli;
    //银行卡名称
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.et_card_name)
    TextView etCardName;
    @BindView(R.id.et_bank_num)
    TextView etBankNum;
    @BindView(R.id.rl_type)
    RelativeLayout rlType;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    /**
     * Mirrors the default toggle icon and is sent as is_default 1 or 0 on save.
     */
    private boolean isDefault = false;
    /**
     * Created and attached in initView, so it exists before any click handler can call it.
     */
    private MainContract.AddAcountNumPresenter presenter;
    /**
     * Request parameters for the presenter, rebuilt on every save tap and handed over through
     * getMap.
     */
    private HashMap<String, Object> map = new HashMap<>();
    //账户类型
    private ArrayList<AccountNumType> data = new ArrayList<>();
    /**
     * Currently chosen account type; its type code (1 or 3) decides which input section is read
     * and sent.
     */
    private AccountNumType accountNumType = new AccountNumType();
    //编辑时传入的账号信息，如果有值则代表编辑
    private AccountNumBean.DataBean.ListBean listBean;
    //类型
    private String account_type;
    //弹框
    private ButtomDialogView buttomDialogView;
    private RecyclerView recyclerView;
    private BankNameRcAdapter adapter;
    /**
     * Bank names loaded from the bank_name string array the first time the bank dialog opens.
     */
    private String[] bankName;
    /**
     * Filled only once, on the first bank dialog, so reopening the dialog adds no duplicate rows.
     */
    private ArrayList<BankNameBean> bankNameBeans = new ArrayList<>();
    /**
     * Delete confirmation dialog, created on first use and then reused.
     */
    private MyDialog mMyDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_account_num;
    }

    @Override
    public void initView() {
        immersionBar.statusBarDarkFont(true)
                .navigationBarColor(R.color.color_000000).init();
        // Attaching the view first lets the presenter call back getMap, getToken and the success
        // methods.
        presenter = new AddAcountNumPresenterIm();
        ((AddAcountNumPresenterIm) presenter).attachView(this);
        addData();
        // The "address_info" extra holds the account to edit; when it is absent the screen adds a
        // new account.
        listBean = (AccountNumBean.DataBean.ListBean) getIntent().getSerializableExtra("address_info");
        account_type = getIntent().getStringExtra("account_type");
        if (account_type == null) {
            //没有传值时从getMapData中取
            account_type = String.valueOf(getMapData("account_type"));
        }
        // "0" opens the page where the type can be picked when adding; any other value locks a new
        // account to type 1. parseInt needs a numeric string here.
        if (Integer.parseInt(account_type) == 0) {
            //0代表支付宝统一页面
            if (listBean != null) {
                //编辑
                tvTitle.setText("编辑账号");
                //禁用
                rlType.setEnabled(false);
                // Fills the fields from listBean and replaces accountNumType with the stored type.
                editData();
                tvRightCn.setVisibility(View.VISIBLE);
                tvRightCn.setText("删除");
                tvSave.setText("保存");
                //箭头
                ivNext.setVisibility(View.GONE);
            } else {
                tvTitle.setText("增加账号");
                ivNext.setVisibility(View.VISIBLE);
                // With the type row enabled and the arrow shown, tapping rl_type opens the type
                // picker popup.
                rlType.setEnabled(true);
                //设置默认值--类型
                accountNumType.setType(1);
                accountNumType.setName("支付宝");
                tvType.setText("支付宝");
                tvSave.setText("添加");
                tvRightCn.setVisibility(View.GONE);
                //默认为登录人的名字
                etName.setText(StringUtil.isStrNullToStr(getString("idcard_name")));
                etCardName.setText(StringUtil.isStrNullToStr(getString("idcard_name")));
            }
        } else {
            if (listBean != null) {
                //编辑
                tvTitle.setText("编辑账号");
                //禁用
                rlType.setEnabled(false);
                editData();
                tvRightCn.setVisibility(View.VISIBLE);
                tvRightCn.setText("删除");
                tvSave.setText("保存");
                //箭头
                ivNext.setVisibility(View.GONE);
            } else {
                tvTitle.setText("增加账号");
                // Add mode for a non-zero account_type: the arrow is hidden and the row is
                // disabled, so the type stays 支付宝.
                ivNext.setVisibility(View.GONE);
                //禁用
                rlType.setEnabled(false);
                //设置默认值--类型、
                accountNumType.setType(1);
                accountNumType.setName("支付宝");
                tvType.setText("支付宝");
                tvSave.setText("添加");
                tvRightCn.setVisibility(View.GONE);
                //默认为登录人的名字
                etName.setText(StringUtil.isStrNullToStr(getString("idcard_name")));
                etCardName.setText(StringUtil.isStrNullToStr(getString("idcard_name")));
            }
        }
    }

    @Override
    public void setListener() {
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onError(Object data) {
        // On an error the screen is replaced by LoginActivity.
        removeActivity(new LoginActivity());
        activityPageChanges(LoginActivity.class, null, false);
    }


    @OnClick({R.id.iv_left, R.id.tv_save, R.id.rl_type, R.id.iv_default, R.id.tv_right_cnt
            , R.id.rl_card_type})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_save:
                // A fresh map on every tap keeps keys from an earlier try, such as "bank" after
                // switching to 支付宝, out of the request.
                map = new HashMap<>();
                if (listBean == null) {
                    //新增
                    if (accountNumType == null) {
                        toast("请选择账户类型");
                        return;
                    }
                    // Type 1 reads the 支付宝 name and account fields; any other type reads the bank
                    // name, holder and card number.
                    if (accountNumType.getType() == 1) {
                        //支付宝
                        if (etName.getText().toString().isEmpty()) {
                            toast("请填写如支付宝实名认证姓名");
                            return;
                        }
                        if (etNum.getText().toString().isEmpty()) {
                            toast("请填写支付宝收款账户");
                            return;
                        }
                        map.put("name", etName.getText().toString());
                        map.put("account", etNum.getText().toString());
                    } else {
                        //银行卡
                        if (tvBankName.getText().toString().isEmpty()) {
                            toast("请选择银行");
                            return;
                        }
                        if (etCardName.getText().toString().isEmpty()) {
                            toast("请填写持卡人姓名");
                            return;
                        }
                        if (etBankNum.getText().toString().isEmpty()) {
                            toast("请填写银行卡号");
                            return;
                        }
                        map.put("bank", tvBankName.getText().toString());
                        map.put("name", etCardName.getText().toString());
                        map.put("account", etBankNum.getText().toString());
                    }
                    // Example for a new 支付宝 account that is not the default: name, account, type=1
                    // and is_default=0.
                    map.put("type", accountNumType.getType());
                    if (isDefault) {
                        map.put("is_default", 1);
                    } else {
                        map.put("is_default", 0);
                    }
                    //调用新增账号
                    presenter.AddAcountNum();
                } else {
                    //编辑
                    if (accountNumType.getType() == 1) {
                        //支付宝
                        map.put("name", etName.getText().toString());
                        map.put("account", etNum.getText().toString());
                    } else {
                        //银行卡
                        map.put("bank", tvBankName.getText().toString());
                        map.put("name", etCardName.getText().toString());
                        map.put("account", etBankNum.getText().toString());
                    }
                    map.put("id", listBean.getId());
                    map.put("type", accountNumType.getType());
                    if (isDefault) {
                        map.put("is_default", 1);
                    } else {
                        map.put("is_default", 0);
                    }
                    presenter.eidtAccountNum();
                }

                break;
            case R.id.rl_type:
                hideSoftInput(view.getWindowToken());
                setAddressSelectorPopup(view);
                break;
            case R.id.iv_default:
                // The current state is read by comparing the icon's constant state with the
                // unselected icon; any other drawable counts as selected, so a tap then clears it.
                if (ivDefault.getDrawable().getCurrent().getConstantState() == (getResources().getDrawable(R.mipmap.adress_moren)).getConstantState()) {
                    //选中
                    ivDefault.setImageDrawable(getResources().getDrawable(R.mipmap.adress_moren_pre));
                    isDefault = true;
                } else {
                    //取消选中
                    ivDefault.setImageDrawable(getResources().getDrawable(R.mipmap.adress_moren));
                    isDefault = false;
                }
                break;
            // This button is shown only in edit mode, so listBean is non-null when delDialog runs.
            case R.id.tv_right_cnt:
                //删除
                delDialog();
                break;
            case R.id.rl_card_type:
                //银行卡类型
                hideSoftInput(view.getWindowToken());
                bankNameDialog();
                break;
        }
    }

    @Override
    public String getToken() {
        // Reads the stored "login_msg" login data and returns its token, which the presenter uses
        // for its requests.
        LoginBean mLogBean = (LoginBean) getObject("login_msg");
        return mLogBean.getData().getToken();
    }

    @Override
    public void addSuccess(AddAddressBean addressBean) {
        toast("账户添加成功");
        Intent intent = new Intent();
        AccountNumBean.DataBean.ListBean bean = new AccountNumBean.DataBean.ListBean();
        bean.setType(accountNumType.getType());
        bean.setBank(tvBankName.getText().toString());
        if (accountNumType.getType() == 1) {
            bean.setName(etName.getText().toString());
            bean.setAccount(etNum.getText().toString());
        } else {
            bean.setName(etCardName.getText().toString());
            bean.setAccount(etBankNum.getText().toString());
        }
        // Result code 200 with an empty intent tells the caller the account list changed.
        setResult(200, intent);
        finish();
    }


    @Override
    public HashMap<String, Object> getMap() {
        // Returns the same map built in onClick, so the presenter must read it after a save tap.
        return map;
    }

    @Override
    public void editSuccess() {
        toast("账户修改成功");
        Intent intent = new Intent();
        setResult(200, intent);
        finish();
    }

    @Override
    public void delAccount() {
        toast("账户删除成功");
        Intent intent = new Intent();
        setResult(200, intent);
        finish();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hiddenProgress() {

    }

    //    编辑信息
    private void editData() {
        // Stored type 1 shows the 支付宝 section; any other stored type is treated as bank card, with
        // accountNumType set to 3 to match the entries in addData.
        if (listBean.getType() == 1) {
            llAli.setVisibility(View.VISIBLE);
            llCard.setVisibility(View.GONE);
            tvType.setText("支付宝");
            etName.setText(StringUtil.isStrNullToStr(listBean.getName()));
            etNum.setText(StringUtil.isStrNullToStr(listBean.getAccount()));
            accountNumType = new AccountNumType();
            accountNumType.setType(1);
            accountNumType.setName("支付宝");
        } else {
            llAli.setVisibility(View.GONE);
            llCard.setVisibility(View.VISIBLE);
            tvType.setText("银行卡");
            tvBankName.setText(StringUtil.isStrNullToStr(listBean.getBank()));
            etCardName.setText(StringUtil.isStrNullToStr(listBean.getName()));
            etBankNum.setText(StringUtil.isStrNullToStr(listBean.getAccount()));
            accountNumType = new AccountNumType();
            accountNumType.setType(3);
            accountNumType.setName("银行卡");
        }
        // The toggle icon and isDefault are set together, so the next tap on iv_default flips the
        // correct state.
        if (listBean.isIs_default()) {
            ivDefault.setImageDrawable(getResources().getDrawable(R.mipmap.adress_moren_pre));
            isDefault = true;
        } else {
            ivDefault.setImageDrawable(getResources().getDrawable(R.mipmap.adress_moren));
            isDefault = false;
        }
        // In edit mode the save button starts enabled with its selected background.
        tvSave.setEnabled(true);
        tvSave.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_bt_select));
    }

    //    底部弹出一个通用dialog,指定布局
    private void setAddressSelectorPopup(View view) {
        // The popup is 30% of the screen height, for example 600 px on a 2000 px screen.
        DisplayMetrics displaysMetrics = getResources().getDisplayMetrics();
        int screenHeight = displaysMetrics.heightPixels;
        CommonPopWindow.newBuilder()
                .setView(R.layout.layout_account_dialog)
                .setAnimationStyle(R.style.MyAnimation)
                .setBackgroundDrawable(new BitmapDrawable())
                .setSize(WindowManager.LayoutParams.MATCH_PARENT, Math.round(screenHeight * 0.3f))
                .setViewOnClickListener(this)
                .setBackgroundDarkEnable(true)
                .setBackgroundAlpha(0.7f)
                .setBackgroundDrawable(new ColorDrawable(999999))
                .build(this)
                .showAsBottom(view);
    }

    @Override
    public void getChildView(PopupWindow mPopupWindow, View view, int layoutId) {
        // Called by CommonPopWindow with the inflated popup view; only the account type layout is
        // wired here.
        if (layoutId == R.layout.layout_account_dialog) {
            TextView cancel, commit;
            PickerScrollViewString address;
            cancel = view.findViewById(R.id.img_guanbi);
            commit = view.findViewById(R.id.tv_cancel);
            address = view.findViewById(R.id.address);
            address.setData(data);
            // The wheel starts on its first entry while picked starts as the current type, so
            // applying without scrolling keeps the current type.
            address.setSelected(0);
            // Each scroll selection is held here and only replaces accountNumType when the
            // apply button is pressed.
            final AccountNumType[] picked = {accountNumType};
            address.setOnSelectListener(new PickerScrollViewString.onSelectListener() {
                @Override
                public void onSelect(AccountNumType accountNumType1) {
                    picked[0] = accountNumType1;
                }
            });
            //修改操作
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopupWindow.dismiss();
                    accountNumType = picked[0];
                    if (accountNumType.getType() == 1) {
                        llAli.setVisibility(View.VISIBLE);
                        llCard.setVisibility(View.GONE);
                    } else {
                        llAli.setVisibility(View.GONE);
                        llCard.setVisibility(View.VISIBLE);
                    }
                    tvType.setText(accountNumType.getName());
                }
            });
            // The view named commit (tv_cancel) only closes the popup and discards the scrolled
            // choice.
            commit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopupWindow.dismiss();
                }
            });
        }
    }

    //    当前支持的账户类型
    private void addData() {
        // The list is cleared so repeated calls don't add duplicates; index 0 is type 1 and index
        // 1 is type 3 in the wheel.
        data.clear();
        AccountNumType numType = new AccountNumType();
        numType.setName("支付宝");
        numType.setType(1);
        data.add(numType);
        numType = new AccountNumType();
        numType.setName("银行卡");
        numType.setType(3);
        data.add(numType);
    }

    //    设置银行
    private void bankNameDialog() {
        // The dialog and list are built once; later taps show it again and refresh the rows
        // without rebuilding them.
        if (buttomDialogView != null) {
            buttomDialogView.show();
            adapter.notifyDataSetChanged();
            return;
        }
        bankName = getResources().getStringArray(R.array.bank_name);
        for (String str : bankName) {
            BankNameBean bean = new BankNameBean();
            bean.setBankName(str);
            //编辑时选中已保存的银行
            if (listBean != null) {
                if (str.equals(listBean.getBank())) {
                    bean.setClick(true);
                } else {
                    bean.setClick(false);
                }
            }
            bankNameBeans.add(bean);
        }
        buttomDialogView = new ButtomDialogView(this, R.layout.layout_bank_name_dialog, false, true);
        buttomDialogView.show();
        recyclerView = (RecyclerView) buttomDialogView.getView().findViewById(R.id.recyclerview);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // The adapter reports the tapped row and the previous one, with -1 when no row was
        // selected before.
        adapter = new BankNameRcAdapter(AddAccountNumActivity.this, bankNameBeans, new BankAdapterListener() {
            @Override
            public void position(int position, int last_position) {
                //代表当前点击的位置
                bankNameBeans.get(position).setClick(true);
                if (last_position != -1) {
                    bankNameBeans.get(last_position).setClick(false);
                }
                adapter.notifyDataSetChanged();
                //选中模式
                tvBankName.setText(bankNameBeans.get(position).getBankName());
            }
        });
        recyclerView.setAdapter(adapter);
        TextView mTextView = buttomDialogView.getView().findViewById(R.id.tv_sure);
        mTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm only closes the dialog, because each tap has already written the bank
                // name to tvBankName.
                buttomDialogView.dismiss();
            }
        });
    }

    //    删除一个账号
    private void delDialog() {
        // Built on first use and reused on later taps, so its click listeners are attached only
        // once.
        if (mMyDialog == null) {
            View v;
            TextView tv_sure;
            TextView tv_cancel;
            v = getLayoutInflater().inflate(R.layout.layout_cancel_refund_dialog, null);
            mMyDialog = new MyDialog(AddAccountNumActivity.this, 0, 0, v, R.style.DialogTheme);
            // The dialog cannot be dismissed from outside; the user must pick cancel or confirm.
            mMyDialog.setCancelable(false);
            mMyDialog.show();
            tv_cancel = v.findViewById(R.id.tv_cancel);
            TextView tvCnt = v.findViewById(R.id.tv_cnt);
            tvCnt.setText("您确认删除该账号吗?");
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mMyDialog.dismiss();
                }
            });
            tv_sure = v.findViewById(R.id.tv_sure);
            tv_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mMyDialog.dismiss();
                    //删除一个账户
                    presenter.delAccount(String.valueOf(listBean.getId()));
                }
            });
        } else {
            mMyDialog.show();
        }
    }
}
