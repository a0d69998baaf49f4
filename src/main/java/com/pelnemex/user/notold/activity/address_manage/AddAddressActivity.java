/*
 * Form screen that creates a new delivery address or, when launched with an address_info extra,
 * edits or deletes that address, then returns to its caller with result code 200. initView picks
 * the mode and prefills the fields, and setListener wires the area picker and three text watchers
 * that keep the save button enabled only while name, phone, address and area are all filled.
 * onClick writes the shared map and hands the work to the presenter. The presenter's success
 * callbacks (addressList, editAddress, delAddress) set the result and close the screen.
 */
package com.pelnemex.user.notold.activity.address_manage;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.synelia.wheelpicker.listener.OnCityWheelComfirmListener;
import com.synelia.wheelpicker.ppw.CityWheelPickerPopupWindow;
import com.pelnemex.user.notold.R;
import com.pelnemex.user.notold.activity.account_manage_activity.LoginActivity;
import com.pelnemex.user.notold.base.BaseMvpActivity;
import com.pelnemex.user.notold.bean.AddAddressBean;
import com.pelnemex.user.notold.bean.AddressBean;
import com.pelnemex.user.notold.bean.LoginBean;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.presentersIm.AddAddressPresenterIm;
import com.pelnemex.user.notold.utils.MyDialog;
import com.pelnemex.user.notold.utils.StringUtil;

import java.util.HashMap;

public class AddAddressActivity extends BaseMvpActivity<AddAddressPresenterIm> implements MainContract.AddAddressView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_cnt)
    TextView tvRightCn;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.iv_default)
    ImageView ivDefault;
    @BindView(R.id.view_bar)
    View viewBar;
    @BindView(R.id.rl_title_down)
    RelativeLayout rlTitleDown;
    /**
     * Area picker popup. Its selection callback, registered in setListener, fills province, city,
     * district and the map.
     */
    private CityWheelPickerPopupWindow wheelPickerPopupWindow;
    private MainContract.AddAddressPresenter presenter;
    /**
     * Address being edited, read from the intent. Null means add mode, and both initView and the
     * save branch of onClick switch on it.
     */
    private AddressBean.DataBean.InfosBean infosBean;
    /**
     * Request parameters, filled by the picker callback and by onClick and returned by pakageData.
     * The same instance is reused for every save, so keys from an earlier attempt stay in it.
     */
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * Mirrors the default-address icon. It is toggled in onClick and read when saving and when
     * building the result intent.
     */
    private boolean isDefault = false;
    /**
     * Delete confirmation dialog, created on first use by delDialog and reused after that.
     */
    private MyDialog mMyDialog;
    /**
     * Area parts kept apart from the map, so edit mode can send the prefilled values even if the
     * picker is never opened.
     */
    private String province;
    private String city;
    private String district;

    @Override
    public void initView() {

        //沉浸式布局
        immersionBar.statusBarDarkFont(true).navigationBarColor(R.color.color_000000).init();
        //改变titile颜色
        rlTitleDown.setBackgroundColor(getResources().getColor(R.color.color_F2F4F8));
        //改变titile下面view的颜色
        viewBar.setBackgroundColor(getResources().getColor(R.color.color_F2F4F8));
        wheelPickerPopupWindow = new CityWheelPickerPopupWindow(this);
        // The presenter must exist before any click is handled, because onClick and the delete
        // dialog call it directly.
        presenter = new AddAddressPresenterIm();
        ((AddAddressPresenterIm) presenter).attachView(this);
        //判断是否是编辑收获地址
        infosBean = (AddressBean.DataBean.InfosBean) getIntent().getSerializableExtra("address_info");
        // Example: with no extra, the title is for a new address and the right-hand text is
        // hidden. With an address, the fields are prefilled and that text becomes the delete
        // action.
        if (infosBean == null) {
            tvTitle.setText("新增收获地址");
            tvRightCn.setVisibility(View.GONE);
        } else {
            editextAddress();
            tvTitle.setText("编辑收货地址");
            tvRightCn.setVisibility(View.VISIBLE);
            tvRightCn.setText("删除");
        }
    }

    @Override
    public void setListener() {

        // On a pick, the three values go both into fields and into the map, and they are joined
        // without a separator for tvArea. Save is then re-evaluated from the other three inputs
        // only, because the area text has just been set.
        wheelPickerPopupWindow.setListener(new OnCityWheelComfirmListener() {
            @Override
            public void onSelected(String provinceCode, String cityCode, String districtCode, String areaCode) {
                province = provinceCode;
                city = cityCode;
                district = districtCode;
                map.put("province", provinceCode);
                map.put("city", cityCode);
                map.put("district", districtCode);
                tvArea.setText(provinceCode + cityCode + districtCode);
                if (!etName.getText().toString().isEmpty() && !etPhone.getText().toString().isEmpty() && !etAddress.getText().toString().isEmpty()) {
                    tvSave.setEnabled(true);
                    tvSave.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_bt_select));
                } else {
                    tvSave.setEnabled(false);
                    tvSave.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_bt_unselect));
                }
            }
        });

        // The three watchers share one rule: save is enabled only when the edited field and the
        // other three inputs are all non-empty. Example: typing a name while no area has been
        // picked keeps save disabled with the unselected background.
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!s.toString().isEmpty() && !etPhone.getText().toString().isEmpty() && !etAddress.getText().toString().isEmpty() && !tvArea.getText().toString().isEmpty()) {
                    tvSave.setEnabled(true);
                    tvSave.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_bt_select));
                } else {
                    tvSave.setEnabled(false);
                    tvSave.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_bt_unselect));
                }
            }
        });

        // Same rule as the name watcher, with the phone as the edited field.
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!s.toString().isEmpty() && !etName.getText().toString().isEmpty() && !etAddress.getText().toString().isEmpty() && !tvArea.getText().toString().isEmpty()) {
                    tvSave.setEnabled(true);
                    tvSave.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_bt_select));
                } else {
                    tvSave.setEnabled(false);
                    tvSave.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_bt_unselect));
                }
            }
        });

        // Same rule again, with the detail address as the edited field.
        etAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!s.toString().isEmpty() && !etName.getText().toString().isEmpty() && !etPhone.getText().toString().isEmpty() && !tvArea.getText().toString().isEmpty()) {
                    tvSave.setEnabled(true);
                    tvSave.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_bt_select));
                } else {
                    tvSave.setEnabled(false);
                    tvSave.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_bt_unselect));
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

    @Override
    public void onError(Object object) {
        //token过期
        removeActivity(new LoginActivity());
        // Every error is handled as a lost login. removeActivity is given a fresh LoginActivity,
        // and then the login screen is opened.
        activityPageChanges(LoginActivity.class, null, false);
    }

    @OnClick({R.id.iv_left, R.id.tv_save, R.id.rl_area, R.id.iv_default, R.id.tv_right_cnt, R.id.ll_all})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                //返回
                finish();
                break;
            case R.id.tv_save:
                //保存
                if (infosBean == null) {
                    // Add mode: province, city and district are already in the map from the picker
                    // callback, so only the typed fields and the 1/0 default flag are added. The
                    // presenter call takes no argument; the map is reachable through pakageData.
                    map.put("receiver", etName.getText().toString());
                    map.put("addr", etAddress.getText().toString());
                    map.put("phone", etPhone.getText().toString());
                    if (isDefault) {
                        map.put("is_default", 1);
                    } else {
                        map.put("is_default", 0);
                    }
                    presenter.AddAddressList();
                } else {
                    // Edit mode also sends the id and writes the area parts explicitly, because
                    // editextAddress fills them without touching the map.
                    map.put("id", infosBean.getId());
                    map.put("receiver", etName.getText().toString());
                    map.put("addr", etAddress.getText().toString());
                    map.put("phone", etPhone.getText().toString());
                    if (isDefault) {
                        map.put("is_default", 1);
                    } else {
                        map.put("is_default", 0);
                    }
                    map.put("province", province);
                    map.put("city", city);
                    map.put("district", district);
                    presenter.editAddress(map);
                }
                break;
            case R.id.rl_area:
                //显示地址选择
                hideSoftInput(view.getWindowToken());
                // The keyboard is hidden before the picker is shown.
                wheelPickerPopupWindow.show();
                break;
            // The icon itself holds the state. Its current drawable is compared by constant state
            // with the unselected image, and then the image and isDefault are flipped together.
            case R.id.iv_default:
                //默认地址
                if (ivDefault.getDrawable().getCurrent().getConstantState() == getResources().getDrawable(R.mipmap.adress_moren).getConstantState()) {
                    ivDefault.setImageDrawable(getResources().getDrawable(R.mipmap.adress_moren_pre));
                    isDefault = true;
                } else {
                    ivDefault.setImageDrawable(getResources().getDrawable(R.mipmap.adress_moren));
                    isDefault = false;
                }
                break;
            // Delete is only reachable in edit mode, since initView hides this view when adding.
            case R.id.tv_right_cnt:
                //删除
                delDialog();
                break;
            case R.id.ll_all:
                //隐藏键盘
                hideSoftInput(view.getWindowToken());
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_address;
    }

    @Override
    public String getToken() {
        // The token comes from the LoginBean stored under login_msg.
        return ((LoginBean) getObject("login_msg")).getData().getToken();
    }

    @Override
    public String getPhone() {
        return etPhone.getText().toString();
    }

    @Override
    public HashMap<String, Object> pakageData() {
        // Returns the live map rather than a copy, so anything put into it later is visible to the
        // holder.
        return map;
    }

    @Override
    public void addressList(AddAddressBean addAddressBean) {
        // Builds the result from the form plus the id returned by the server. It goes under the
        // same address_info key that initView reads, with result code 200, the code
        // AddressManagerActivity checks before reloading.
        AddressBean.DataBean.InfosBean infosBean = new AddressBean.DataBean.InfosBean();
        infosBean.setReceiver(etName.getText().toString());
        infosBean.setPhone(etPhone.getText().toString());
        infosBean.setId(addAddressBean.getData().getId());
        infosBean.setAddr(etAddress.getText().toString());
        infosBean.setDefaultX(isDefault);
        infosBean.setProvince(province);
        infosBean.setCity(city);
        infosBean.setDistrict(district);
        Intent intent = new Intent();
        intent.putExtra("address_info", infosBean);
        setResult(200, intent);
        finish();
    }

    @Override
    public void editAddress() {
        // Edit and delete return an empty intent. AddressManagerActivity only looks at the result
        // code and reloads the list.
        setResult(200, new Intent());
        finish();
    }

    @Override
    public void delAddress() {
        setResult(200, new Intent());
        finish();
    }

    /**
     * 编辑地址加入到控件中
     */
    private void editextAddress() {
        // Prefills from the edited address. The area parts go into the fields, not the map, which
        // is why the edit branch of onClick copies them in.
        etName.setText(StringUtil.isStrNullToStr(infosBean.getReceiver()));
        etPhone.setText(StringUtil.isStrNullToStr(infosBean.getPhone()));
        etAddress.setText(StringUtil.isStrNullToStr(infosBean.getAddr()));
        province = infosBean.getProvince();
        city = infosBean.getCity();
        district = infosBean.getDistrict();
        tvArea.setText(province + city + district);
        // The icon and isDefault are set together, so the toggle in onClick starts from a
        // consistent state.
        if (infosBean.isDefaultX()) {
            ivDefault.setImageDrawable(getResources().getDrawable(R.mipmap.adress_moren_pre));
            isDefault = true;
        } else {
            ivDefault.setImageDrawable(getResources().getDrawable(R.mipmap.adress_moren));
            isDefault = false;
        }

        // In edit mode save starts enabled, even if a prefilled field is empty.
        tvSave.setEnabled(true);
        tvSave.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_bt_select));
    }

    /**
     * 删除地址确认弹窗
     */
    private void delDialog() {
        // The dialog and its button listeners are built once; later calls just show the same
        // dialog. setCancelable(false) leaves the two buttons as the only way to close it.
        if (mMyDialog == null) {
            View view = getLayoutInflater().inflate(R.layout.layout_cancel_refund_dialog, null);
            mMyDialog = new MyDialog(this, 0, 0, view, R.style.DialogTheme);
            mMyDialog.setCancelable(false);
            mMyDialog.show();
            TextView tvCcel = view.findViewById(R.id.tv_cancel);
            TextView tvCnt = view.findViewById(R.id.tv_cnt);
            tvCnt.setText("您确认删除该收获地址?");
            tvCcel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mMyDialog.dismiss();
                }
            });

            view.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mMyDialog.dismiss();
                    // Confirm closes the dialog and sends the id as a string. The delAddress
                    // callback then sets the result and finishes the screen.
                    presenter.delAddress(String.valueOf(infosBean.getId()));
                }
            });
        } else {
            mMyDialog.show();
        }
    }
}
