/*
 * Collects a return shipment's courier, tracking number, phone and photos, then submits them
 * through the presenter. On start it preloads the courier list, which feeds a bottom picker popup;
 * the chosen entry is kept in infosBean and its name is shown in etCompany. Picked photos come
 * back through onActivityResult and are kept twice, in the same order: as files for upload and as
 * bitmaps for the grid, which holds at most three. Submitting fills map, which the presenter reads
 * through getHashMap. With photos it uploads first and commits from uploadPic with the returned
 * ids; otherwise it commits at once. commitSuccess closes the screen with result 200.
 */
package com.pelnemex.user.notold.activity.order;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelnemex.user.notold.R;
import com.pelnemex.user.notold.activity.account_manage_activity.LoginActivity;
import com.pelnemex.user.notold.adapter.RefundImagesAdapter;
import com.pelnemex.user.notold.base.BaseMvpActivity;
import com.pelnemex.user.notold.bean.ExpressBean;
import com.pelnemex.user.notold.bean.LoginBean;
import com.pelnemex.user.notold.bean.UploadBean;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.interfaces.AdapterListener;
import com.pelnemex.user.notold.presentersIm.InputLogisticFilePresenterIm;
import com.pelnemex.user.notold.utils.RecyclerViewSpacesItemDecoration;
import com.pelnemex.user.notold.utils.StringUtil;
import com.pelnemex.user.notold.views.CommonPopWindow;
import com.pelnemex.user.notold.views.PickerScrollView;
import com.wildma.pictureselector.ImageUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;

public class InputLogisticFileActivity extends BaseMvpActivity<InputLogisticFilePresenterIm>
        implements MainContract.InputLogisticFileView, CommonPopWindow.ViewClickListener {
    @BindView(R.id.recycler_grid)
    RecyclerView recyclerGrid;
    @BindView(R.id.et_num)
    EditText etNum;
    @BindView(R.id.et_company)
    TextView etCompany;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Grid data: picked bitmaps in pick order, followed by one null slot while fewer than three
     * are present; index i matches files.get(i).
     */
    private LinkedList<Bitmap> images = new LinkedList<>();
    private RefundImagesAdapter adapter;
    /**
     * Picked image files for upload, kept in the same order as the bitmaps in images.
     */
    private ArrayList<File> files = new ArrayList<>();
    private MainContract.InputLogisticFilePresenter presenter;
    /**
     * Courier list for the picker; while it is empty, a tap on rl_express refetches the list
     * instead of opening the popup.
     */
    private ArrayList<ExpressBean.DataBean.InfosBean> datasBeanList = new ArrayList<>();
    /**
     * Chosen courier, set by the picker's onSelect, or set to the first entry of express when the
     * popup is confirmed before any selection; its id becomes delivery_id.
     */
    private ExpressBean.DataBean.InfosBean infosBean;
    /**
     * Second copy of the same courier list, read only for that default choice.
     */
    private ArrayList<ExpressBean.DataBean.InfosBean> express = new ArrayList<>();
    /**
     * Request fields for the commit call, filled on submit and handed to the presenter through
     * getHashMap.
     */
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * Ids of uploaded images, rebuilt from each upload response and passed to commit.
     */
    private ArrayList<String> ids = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_input_logistic_file;
    }

    @Override
    public void initView() {
        tvTitle.setText("填写物流");
        immersionBar.statusBarDarkFont(true)
                .navigationBarColor(R.color.color_FFFFFF)
                .init();

        // Start with only the trailing null slot, before any photo is picked.
        images.add(null);

        //设置网格布局
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        //将LayoutManager设置给RecyclerView
        recyclerGrid.setLayoutManager(layoutManager);

        // Spacing per side for the grid items: 5 below and to the right, none above or to the
        // left.
        HashMap<String, Integer> numberOfColumns = new HashMap<>();
        numberOfColumns.put("top_decoration", 0);
        numberOfColumns.put("bottom_decoration", 5);
        numberOfColumns.put("left_decoration", 0);
        numberOfColumns.put("right_decoration", 5);
        recyclerGrid.addItemDecoration(new RecyclerViewSpacesItemDecoration(numberOfColumns));

        // The adapter reports a position to remove, and the same index is removed from both files
        // and images; this only works because both lists keep the same order.
        adapter = new RefundImagesAdapter(InputLogisticFileActivity.this, images, new AdapterListener() {
            @Override
            public void position(int position) {
                files.remove(position);
                images.remove(position);
                // A full list holds three bitmaps and no null slot; removing one leaves two, so
                // the null slot is put back unless it is already there.
                if (images.size() == 2 && images.getLast() != null) {
                    images.add(null);
                }
                adapter.notifyDataSetChanged();
            }
        });
        recyclerGrid.setAdapter(adapter);

        // Attach the view before the first request so the presenter has a view to report back to.
        presenter = new InputLogisticFilePresenterIm();
        ((InputLogisticFilePresenterIm) presenter).attachView(this);

        // Preload the couriers so the first tap on rl_express can open the picker.
        presenter.getExpress();
    }

    @Override
    public void setListener() {
        etNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The submit button is enabled only when number, phone and courier are all
                // non-empty. Choosing a courier runs the same check in the picker.
                if (s.toString().isEmpty() || etPhone.getText().toString().isEmpty() || etCompany.getText().toString().isEmpty()) {
                    tvCommit.setEnabled(false);
                    tvCommit.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_bt_unselect));
                } else {
                    tvCommit.setEnabled(true);
                    tvCommit.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_bt_select));
                }
            }
        });

        // Mirrors the number watcher from the phone field's side; only emptiness is checked here,
        // and the phone format is checked on submit.
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().isEmpty() || etNum.getText().toString().isEmpty() || etCompany.getText().toString().isEmpty()) {
                    tvCommit.setEnabled(false);
                    tvCommit.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_bt_unselect));
                } else {
                    tvCommit.setEnabled(true);
                    tvCommit.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_bt_select));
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
     * Any error reported by the presenter leads to the login screen.
     */
    @Override
    public void onError(Object tag) {
        removeActivity(new LoginActivity());
        activityPageChanges(LoginActivity.class, null, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 21 with data present is read as a picked picture whose path is in the
        // image_Path extra; results without data are ignored.
        if (requestCode == 21 && data != null) {
           String image_Path = data.getStringExtra("image_Path");
           files.add(new File(image_Path));

            // The bitmap goes in before the last element, the null slot, so files and images stay
            // aligned. Example: [b1, b2, null] becomes [b1, b2, b3, null], which has size 4, so
            // removeLast drops the null and the list ends at three pictures.
            Bitmap bitmap = ImageUtils.getBitmap(image_Path);
            images.add(images.size() - 1, bitmap);
            if (images.size() == 4)
                images.removeLast();
            adapter.notifyDataSetChanged();
        }
    }


    @OnClick({R.id.iv_left, R.id.tv_commit, R.id.rl_express})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            // If the courier list is still empty, it is fetched again and no popup opens; the user
            // must tap again once it has arrived.
            case R.id.rl_express:
                hideSoftInput(view.getWindowToken());
                if (datasBeanList.size() == 0) {
                    presenter.getExpress();
                } else {
                    setAddressSelectorPopup(view);
                }
                break;
            case R.id.tv_commit:
                // Checks run in order and stop at the first failure: a courier must be chosen,
                // then StringUtil.isMobileNO must accept the phone.
                if (etCompany.getText().toString().isEmpty()) {
                    toast("请选择快递公司");
                    return;
                }
                if (!StringUtil.isMobileNO(etPhone.getText().toString())) {
                    toast("请输入正确的手机号");
                    return;
                }
                // etCompany gets its text only in the popup's confirm handler, which fills
                // infosBean first, so infosBean is set when this point is reached. The id comes
                // from the refund_id entry of getMapData.
                map.put("id", getMapData("refund_id"));
                map.put("delivery_sn", etNum.getText().toString());
                map.put("delivery_id", infosBean.getId());
                map.put("phone", etPhone.getText().toString());
                // With photos, upload runs first and uploadPic goes on to commit with the new ids;
                // without photos, commit is called directly with the current ids.
                if (files.size() != 0)
                    presenter.upload(files);
                else
                    presenter.commit(ids);
                break;
        }
    }

    @Override
    public String getToken() {
        // Reads the stored login_msg object; the cast assumes it is a LoginBean.
        return ((LoginBean) getObject("login_msg")).getData().getToken();
    }

    @Override
    public HashMap<String, Object> getHashMap() {
        return map;
    }

    @Override
    public void getExpress(ExpressBean expressBean) {
        // Both lists are replaced by the response rather than appended to, so repeated fetches
        // don't duplicate couriers.
        datasBeanList.clear();
        express.clear();
        datasBeanList.addAll(expressBean.getData().getInfos());
        express.addAll(expressBean.getData().getInfos());
    }

    @Override
    public void uploadPic(UploadBean uploadBean) {
        // Ids are cleared and rebuilt in response order before commit is sent, so the commit
        // carries only this upload's ids.
        ids.clear();
        for (UploadBean.DataBean.InfosBean infosBean : uploadBean.getData().getInfos()) {
            ids.add(String.valueOf(infosBean.getId()));
        }
        presenter.commit(ids);
    }

    @Override
    public void commitSuccess() {
        toast("提交成功");
        // Returns result code 200 with an empty intent before closing.
        setResult(200, new Intent());
        finish();
    }

    /**
     * 选择快递公司弹窗
     */
    private void setAddressSelectorPopup(View view) {
        // Popup height is 30% of the screen height in pixels, rounded; a 1920 px tall screen gives
        // Math.round(576.0f) = 576.
        int height = getResources().getDisplayMetrics().heightPixels;
        // This activity is passed as the CommonPopWindow.ViewClickListener, and its getChildView
        // sets up the picker inside the inflated layout.
        CommonPopWindow.newBuilder()
                .setView(R.layout.layout_express_dialog)
                .setAnimationStyle(R.style.MyAnimation)
                .setBackgroundDrawable(new BitmapDrawable())
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, Math.round(height * 0.3f))
                .setViewOnClickListener(this)
                .setBackgroundDarkEnable(true)
                .setBackgroundAlpha(0.7f)
                .setBackgroundDrawable(new ColorDrawable(999999))
                .build(InputLogisticFileActivity.this)
                .showAsBottom(view);
    }

    @Override
    public void getChildView(PopupWindow mPopupWindow, View view, int layoutResId) {
        // Only the courier layout is handled; any other layout id is ignored.
        switch (layoutResId) {
            case R.layout.layout_express_dialog:
                TextView img_guanbi = view.findViewById(R.id.img_guanbi);
                TextView tv_cnacel = view.findViewById(R.id.tv_cancel);
                PickerScrollView firstPsv = view.findViewById(R.id.address);
                // The picker starts on the first courier, the same entry used as the default when
                // onSelect never fires.
                firstPsv.setData(datasBeanList);
                firstPsv.setSelected(0);
                firstPsv.setOnSelectListener(new PickerScrollView.onSelectListener() {
                    @Override
                    public void onSelect(ExpressBean.DataBean.InfosBean infosBean) {
                        InputLogisticFileActivity.this.infosBean = infosBean;
                    }
                });
                // img_guanbi confirms the choice: it closes the popup, falls back to the first
                // courier if none was picked, shows the name, and enables submit when number and
                // phone are already filled.
                img_guanbi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPopupWindow.dismiss();
                        if (infosBean == null) {
                            infosBean = express.get(0);
                        }
                        etCompany.setText(infosBean.getName());
                        if (!etNum.getText().toString().isEmpty() && !etPhone.getText().toString().isEmpty()) {
                            tvCommit.setEnabled(true);
                            tvCommit.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_bt_select));
                        }
                    }
                });
                // Cancel only closes the popup and leaves etCompany unchanged.
                tv_cnacel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPopupWindow.dismiss();
                    }
                });
                break;
        }
    }
}
