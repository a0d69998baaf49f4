/*
 * Lets the user add a new transfer account, or edit or delete an existing one, depending on
 * whether an InfosBean arrived in the "address_info" intent extra. initView picks the mode, and in
 * edit mode setData fills the three fields and the default icon. Three text watchers then keep
 * tvSave enabled only while phone, name and number are all non-empty. On save, the number and
 * phone are validated before the presenter's add or edit call runs, and getMap supplies the field
 * values. Each success callback shows a toast, sets result 200 and finishes.
 */
package com.pelnemex.user.notold.activity.transfer;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelnemex.user.notold.R;
import com.pelnemex.user.notold.base.BaseMvpActivity;
import com.pelnemex.user.notold.bean.AddAddressBean;
import com.pelnemex.user.notold.bean.LoginBean;
import com.pelnemex.user.notold.bean.TransAccount;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.presentersIm.AddTransAcountPresenterIm;
import com.pelnemex.user.notold.utils.MyDialog;
import com.pelnemex.user.notold.utils.StringUtil;

import java.util.HashMap;

public class AddTransAccountActivity extends BaseMvpActivity<AddTransAcountPresenterIm> implements MainContract.AddTransAccountView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_cnt)
    TextView tvRightCnt;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_num)
    EditText etNum;
    @BindView(R.id.iv_default)
    ImageView ivDefault;
    @BindView(R.id.tv_save)
    TextView tvSave;
    private MainContract.AddTransAcountPresenter presenter;
    /**
     * Loaded from the edited account, then changed by tapping ivDefault. Sent as is_default 1 or 0.
     */
    private boolean isDefault = false;
    /**
     * Account being edited, read from the "address_info" extra; null means add mode, and it
     * decides the save path, whether an id goes into getMap, and which id delete uses.
     */
    private TransAccount.DataBean.InfosBean listBean;
    /**
     * Created on first use and then reused, one for delDialog and one for tipDialog, so later calls
     * only show the existing instance.
     */
    private MyDialog del_mMyDialog;
    private MyDialog tip_mMyDialog;

    @Override
    public void initView() {
        tvTitle.setText("添加账户");
        tvRightCnt.setText("删除");
        immersionBar.statusBarDarkFont(true).navigationBarColor(R.color.color_000000).init();
        // The presenter is created and attached here, before any click or callback can reach it.
        presenter = new AddTransAcountPresenterIm();
        ((AddTransAcountPresenterIm) presenter).attachView(this);
        // Without this extra the screen is in add mode, so the delete text is hidden because there
        // is no existing account to delete.
        listBean=(TransAccount.DataBean.InfosBean)getIntent().getSerializableExtra("address_info");
        if(listBean!=null){
            tvRightCnt.setVisibility(View.VISIBLE);
            setData();
        }else{
            tvRightCnt.setVisibility(View.GONE);
        }
    }

    /**
     * Copies the edited account into the form; StringUtil.isStrNullToStr is applied to each value
     * before it is shown.
     */
    private void setData() {
        etPhone.setText(StringUtil.isStrNullToStr(listBean.getPhone()));
        etName.setText(StringUtil.isStrNullToStr(listBean.getName()));
        etNum.setText(StringUtil.isStrNullToStr(listBean.getAddr()));
        // The icon and isDefault are set together so that the icon-based toggle in onClick starts
        // from a state that matches the flag.
        if (listBean.isDefaultX()) {
            ivDefault.setImageDrawable(getResources().getDrawable(R.mipmap.adress_moren_pre));
            isDefault = true;
        } else {
            ivDefault.setImageDrawable(getResources().getDrawable(R.mipmap.adress_moren));
            isDefault = false;
        }
        // Enables save directly, whatever the copied fields contain, so an existing account can be
        // saved without retyping.
        tvSave.setEnabled(true);
        tvSave.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_bt_select));
    }

    @Override
    public void setListener() {
        // Each of the three watchers applies the same rule: its own new text plus the other two
        // fields must all be non-empty. For example, phone typed with name still empty leaves
        // tvSave disabled and grey.
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Checks this field's new text together with the current name and number.
                if(!s.toString().isEmpty()&&!etName.getText().toString().isEmpty()&&!etNum.getText().toString().isEmpty()){
                    tvSave.setEnabled(true);
                    tvSave.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_bt_select));
                }else{
                    tvSave.setEnabled(false);
                    tvSave.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_bt_unselect));
                }
            }
        });
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Checks this field's new text together with the current phone and number.
                if(!s.toString().isEmpty()&&!etPhone.getText().toString().isEmpty()&&!etNum.getText().toString().isEmpty()){
                    tvSave.setEnabled(true);
                    tvSave.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_bt_select));
                }else{
                    tvSave.setEnabled(false);
                    tvSave.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_bt_unselect));
                }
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
                // Checks this field's new text together with the current phone and name.
                if(!s.toString().isEmpty()&&!etPhone.getText().toString().isEmpty()&&!etName.getText().toString().isEmpty()){
                    tvSave.setEnabled(true);
                    tvSave.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_bt_select));
                }else{
                    tvSave.setEnabled(false);
                    tvSave.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_bt_unselect));
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_trans_account_num;
    }

    @Override
    public String getToken() {
        // The token comes from the login object stored under "login_msg".
        LoginBean bean = (LoginBean) getObject("login_msg");
        return bean.getData().getToken();
    }

    @Override
    public void addSuccess(AddAddressBean result) {
        // Result 200 lets the list screen, which starts this one with request code 100, reload its
        // accounts.
        toast("账户添加成功");
        setResult(200,new Intent());
        finish();
    }

    @Override
    public HashMap<String, Object> getMap() {
        // Keys are name, addr, phone and is_default, plus id only in edit mode, so an edit names
        // the existing account.
        HashMap<String,Object>map=new HashMap<>();
        if(listBean!=null){
            map.put("id",listBean.getId());

        }
        map.put("name",etName.getText().toString());
        map.put("addr",etNum.getText().toString());
        map.put("phone",etPhone.getText().toString());
        // The boolean becomes an int. A checked default icon gives is_default 1; otherwise it is
        // 0.
        if(isDefault){
            map.put("is_default",1);
        }else{
            map.put("is_default",0);
        }
        return map;
    }

    @Override
    public void editSuccess() {
        toast("账户修改成功");
        setResult(200,new Intent());
        finish();
    }

    @Override
    public void delAccount() {
        toast("账户删除成功");
        setResult(200,new Intent());
        finish();
    }

    @Override
    public void onError(Object result) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hiddenProgress() {
    }

    @OnClick({R.id.iv_left, R.id.iv_default, R.id.tv_save,R.id.tv_right_cnt,R.id.ll_all})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_default:
                // toggle the default flag depending on which icon is currently shown
                if ((ivDefault.getDrawable().getCurrent().getConstantState() == getResources().getDrawable(R.mipmap.adress_moren).getConstantState())) {
                    ivDefault.setImageDrawable(getResources().getDrawable(R.mipmap.adress_moren_pre));
                    isDefault=true;
                }else {
                    ivDefault.setImageDrawable(getResources().getDrawable(R.mipmap.adress_moren));
                    isDefault=false;
                }
                break;
            case R.id.ll_all:
                // Tapping the outer layout closes the soft keyboard.
                hideSoftInput(view.getWindowToken());
                break;
            case R.id.tv_save:
                // The number is checked before the phone. A failure shows the tip dialog or a
                // toast and returns, so the presenter is not called.
                if(!StringUtil.addressMach(etNum.getText().toString())){
                    tipDialog();
                    return;
                }
                if(!StringUtil.isMobileNO(etPhone.getText().toString())){
                    toast("手机号格式不正确");
                    return;
                }
                // A null listBean sends the form to the add call; otherwise it goes to the edit
                // call.
                if(listBean==null){
                    presenter.AddAcountNum();
                }else{
                    presenter.eidtAccountNum();
                }
                break;
            case R.id.tv_right_cnt:
                // tv_right_cnt is only visible in edit mode, so listBean is set when the delete
                // dialog can be opened.
                delDialog();
                break;
        }
    }

    private void tipDialog() {

        // The dialog is built and wired once. Later failures only show it again, and both of its
        // buttons just dismiss it.
        if (tip_mMyDialog == null) {
            View alerDialog = getLayoutInflater().inflate(R.layout.layout_cancel_refund_dialog, null);
            tip_mMyDialog = new MyDialog(AddTransAccountActivity.this, 0, 0, alerDialog, R.style.DialogTheme);
            tip_mMyDialog.setCancelable(false);
            tip_mMyDialog.show();
            TextView mRefundCancel = alerDialog.findViewById(R.id.tv_cancel);
            TextView cntView = alerDialog.findViewById(R.id.tv_cnt);
            // The message states the address format rule that the tip explains.
            cntView.setText("地址必须满足长度为42并且为0x开头");

            mRefundCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tip_mMyDialog.dismiss();
                }
            });

            alerDialog.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tip_mMyDialog.dismiss();
                }
            });
        } else {
            tip_mMyDialog.show();

        }
    }

    private void delDialog() {

        // The delete confirmation is built once and then reused. Only the confirm button issues
        // the request.
        if (del_mMyDialog == null) {
            View alerDialog = getLayoutInflater().inflate(R.layout.layout_cancel_refund_dialog, null);
            del_mMyDialog = new MyDialog(AddTransAccountActivity.this, 0, 0, alerDialog, R.style.DialogTheme);
            del_mMyDialog.setCancelable(false);
            del_mMyDialog.show();
            TextView mRefundCancel = alerDialog.findViewById(R.id.tv_cancel);
            TextView cntView = alerDialog.findViewById(R.id.tv_cnt);
            cntView.setText("您确认删除该账号吗?");

            mRefundCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    del_mMyDialog.dismiss();
                }
            });

            alerDialog.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed first, then delete is requested with the account id
                    // as a string. The delAccount callback then finishes the screen.
                    del_mMyDialog.dismiss();
                    presenter.delAccount(String.valueOf(listBean.getId()));
                }
            });
        } else {
            del_mMyDialog.show();

        }
    }
}
