/*
 * Collects a refund request for one order. The user picks refund-only (type 1) or
 * return-and-refund (type 2), chooses a reason in a bottom dialog, may add a memo and, for type 2,
 * may attach up to three photos. initView reads refund_type, money, token and sn from the
 * activity's map data, sets up the photo grid and attaches a RequestRefundPresenterIm. On commit
 * the shared map is filled, and then either presenter.request(ids) runs directly, or files are
 * uploaded first and uploadPic turns the returned ids into the request. The view-contract getters
 * hand the map, order number and login token to the presenter, and a successful request closes the
 * screen with result 200.
 */
package com.pelnemex.user.notold.activity.order;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelnemex.user.notold.R;
import com.pelnemex.user.notold.activity.account_manage_activity.LoginActivity;
import com.pelnemex.user.notold.adapter.RefundImagesAdapter;
import com.pelnemex.user.notold.adapter.RequestRefundDialogAdapter;
import com.pelnemex.user.notold.base.BaseMvpActivity;
import com.pelnemex.user.notold.bean.LoginBean;
import com.pelnemex.user.notold.bean.ReasonBean;
import com.pelnemex.user.notold.bean.UploadBean;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.interfaces.AdapterListener;
import com.pelnemex.user.notold.presentersIm.RequestRefundPresenterIm;
import com.pelnemex.user.notold.utils.ButtomDialogView;
import com.pelnemex.user.notold.utils.RecyclerViewSpacesItemDecoration;
import com.pelnemex.user.notold.utils.StringUtil;
import com.wildma.pictureselector.ImageUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;

/**
 * 申请退款
 */
public class RequestRefundActivity extends BaseMvpActivity<RequestRefundPresenterIm>
        implements MainContract.RequestFefundView {

    @BindView(R.id.tv_reason)
    EditText tvReason;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.iv_refund_only)
    ImageView ivRefundOnly;
    @BindView(R.id.iv_refund_all)
    ImageView ivRefundAll;
    @BindView(R.id.recycler_grid)
    RecyclerView recyclerGrid;
    @BindView(R.id.ll_photo)
    LinearLayout llPhoto;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_refund_all)
    RelativeLayout rlRefundAll;
    @BindView(R.id.tv_price)
    TextView tvPrice;

    private RefundImagesAdapter adapter;
    /**
     * Bitmaps shown in the grid. Index i matches files[i], and a trailing null acts as the
     * add-image slot while there are fewer than three pictures.
     */
    private LinkedList<Bitmap> images = new LinkedList<>();//图片数组

    private ArrayList<File> files = new ArrayList<>();//图片数组

    private int reasonType = 0;
    private int refundType = 1;  //1-仅退款 2-退货退款
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * Order amount in cash and in 猫票, parsed once in initView and used only to build the price
     * label.
     */
    private Double money, token;
    /**
     * Upload ids passed to the refund request. Only uploadPic refills this list, so it is empty
     * until an upload returns and then keeps that upload's ids.
     */
    private ArrayList<String> ids = new ArrayList<>();
    private MainContract.RequestRefundPresenter presenter;
    private ArrayList<ReasonBean> reasonBeans = new ArrayList<>();
    /**
     * Reason strings for the dialog that was opened last. The Sure button indexes this array with
     * reasonPosition.
     */
    private String reasonData[];
    private ButtomDialogView buttomDialogView;
    private ImageView ivReasonOne, ivReasonTwo, ivReasonThree;
    private RelativeLayout rlReasonOne, rlReasonTwo, rlReasonThree;
    private TextView tvReasonOne, tvReasonTwo, tvReasonThree, tvSure;
    /**
     * Set when the user taps a row in the reason dialog. It is not reset when the dialog reopens,
     * so pressing Sure without tapping a row uses 0 or the previous choice.
     */
    private int reasonPosition;

    @Override
    public int getLayoutId() {
        return R.layout.activity_request_refund;
    }

    @Override
    public void initView() {
        // Starts the list with only the add-image placeholder, which the adapter shows as the
        // first cell.
        images.add(null);

        immersionBar.statusBarDarkFont(true)
                .navigationBarColor(R.color.color_FFFFFF)
                .init();


        tvTitle.setText("申请退款");

        // The photo grid has four columns and scrolls vertically. The decoration adds spacing of 5
        // on the bottom and right of each cell only.
        GridLayoutManager manager = new GridLayoutManager(this, 4, LinearLayoutManager.VERTICAL, false);
        recyclerGrid.setLayoutManager(manager);
        HashMap<String, Integer> map = new HashMap<>();
        map.put("top_decoration", 0);
        map.put("bottom_decoration", 5);
        map.put("left_decoration", 0);
        map.put("right_decoration", 5);
        recyclerGrid.addItemDecoration(new RecyclerViewSpacesItemDecoration(map));

        adapter = new RefundImagesAdapter(this, images, new AdapterListener() {
            @Override
            public void position(int position) {
                // Removes the same index from both lists to keep pictures and files aligned.
                // Example: removing index 1 from [a,b,c] leaves [a,c], and the placeholder is then
                // appended to give [a,c,null].
                files.remove(position);
                images.remove(position);
                // Put the add-image placeholder back only if it is not already there
                if (images.size() == 2 && images.getLast() != null) {
                    images.add(null);
                }
                adapter.notifyDataSetChanged();
            }
        });
        recyclerGrid.setAdapter(adapter);

        presenter = new RequestRefundPresenterIm();
        ((RequestRefundPresenterIm) presenter).attachView(this);

        // refund_type must parse as an integer. A value of 1 hides the return-and-refund option,
        // so only refund-only can be chosen.
        if (Integer.parseInt(String.valueOf(getMapData("refund_type"))) == 1) {
            rlRefundAll.setVisibility(View.GONE);
        } else {
            rlRefundAll.setVisibility(View.VISIBLE);
        }

        // Both values go through String.valueOf before parsing, so a missing entry becomes "null"
        // and parseDouble throws.
        money = Double.parseDouble(String.valueOf(getMapData("money")));
        token = Double.parseDouble(String.valueOf(getMapData(("token"))));

        // Example: money 12.5 with token 0 gives "¥12.5". Doubles print with a decimal point, so a
        // money value of 10 shows as "¥10.0". If both are 0, no branch runs and the layout's text
        // is kept.
        if (money != 0 && token != 0) {
            tvPrice.setText("¥" + money + "+" + token + "猫票");
        } else if (money != 0 && token == 0) {
            tvPrice.setText("¥" + money);
        } else if (money == 0 && token != 0) {
            tvPrice.setText(token + "猫票");
        }
        // Reformats whichever text the branches above left in the label.
        tvPrice.setText(StringUtil.setTextViewSize(tvPrice.getText().toString()));
    }

    @Override
    public void setListener() {
        tvReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The commit button is enabled only while a reason is present. Picking a reason in
                // the dialog sets this text and so enables it.
                if (!editable.toString().isEmpty()) {
                    tvCommit.setEnabled(true);
                    tvCommit.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_bt_select));
                } else {
                    tvCommit.setEnabled(false);
                    tvCommit.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_bt_unselect));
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
    public void onError(Object errorCode) {
        // Any error, whatever its code, sends the user to the login screen.
        removeActivity(new LoginActivity());
        activityPageChanges(LoginActivity.class, null, false);
    }

    @OnClick({R.id.tv_reason, R.id.rl_reason, R.id.tv_commit, R.id.iv_left, R.id.rl_refund_only, R.id.rl_refund_all})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_reason:
                dialog();
                break;
            case R.id.rl_reason:
                dialog();
                break;
            case R.id.tv_commit:
                // Repeats the empty-reason check at click time and shows a toast instead of
                // submitting.
                if (tvReason.getText().toString().isEmpty()) {
                    toast("请选择退款原因");
                    return;
                }
                // map is a field, so keys from an earlier attempt stay in it unless they are
                // overwritten or removed.
                map.put("refund_type", refundType);
                // getOrderid returns the order number through StringUtil.isStrNullToStr.
                map.put("sn", getOrderid());
                map.put("apply_reason", tvReason.getText().toString());
                if (!etContent.getText().toString().isEmpty()) {
                    map.put("memo", etContent.getText().toString());
                } else {
                    map.remove("memo");
                }
                // Refund-only never uploads, even if photos were added while type 2 was selected.
                // Type 2 uploads only when there are files, and in that case uploadPic sends the
                // request later.
                if (refundType == 1) {
                    presenter.request(ids);
                } else if (refundType == 2) {
                    if (files.size() != 0) {
                        presenter.upload(files);
                    } else {
                        presenter.request(ids);
                    }
                }
                break;
            case R.id.iv_left:
                finish();
                break;
            // Switching type swaps the two check icons and shows or hides the photo panel. Photos
            // already picked are kept.
            case R.id.rl_refund_only://只退款
                ivRefundOnly.setImageDrawable(getResources().getDrawable(R.mipmap.dingdan_choose_pre));
                ivRefundAll.setImageDrawable(getResources().getDrawable(R.mipmap.digndan_choose));
                llPhoto.setVisibility(View.GONE);
                refundType = 1;
                break;
            case R.id.rl_refund_all://退货退款
                ivRefundAll.setImageDrawable(getResources().getDrawable(R.mipmap.dingdan_choose_pre));
                ivRefundOnly.setImageDrawable(getResources().getDrawable(R.mipmap.digndan_choose));
                llPhoto.setVisibility(View.VISIBLE);
                refundType = 2;
                break;
        }
    }


    private void dialog() {
        // The reason list depends on the refund type selected when the dialog opens. A new dialog
        // and adapter are built on every open.
        if (refundType == 1) {
            reasonData = getResources().getStringArray(R.array.reason);
        } else {
            reasonData = getResources().getStringArray(R.array.both_reason);
        }
        buttomDialogView = new ButtomDialogView(this, R.layout.layout_request_refund_dialog, false, true);
        buttomDialogView.show();

        RecyclerView view = buttomDialogView.findViewById(R.id.recyclerview);
        tvSure = buttomDialogView.findViewById(R.id.tv_sure);
        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        manager1.setOrientation(LinearLayoutManager.VERTICAL);
        view.setLayoutManager(manager1);
        view.setAdapter(new RequestRefundDialogAdapter(this, reasonData, new AdapterListener() {
            @Override
            public void position(int position) {
                reasonPosition = position;
            }
        }));
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting the reason text fires the text watcher in setListener, which enables the
                // commit button.
                tvReason.setText(reasonData[reasonPosition]);
                buttomDialogView.dismiss();
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Only results for request code 21 are handled. They carry the picked image's path
            // under the extra image_Path.
            case 21:
                if (data != null) {
                    //获取选择器返回的数据
                    String imagePath = data.getStringExtra("image_Path");

                    File file = new File(imagePath);
                    files.add(file);
                    // Inserts the new picture just before the last element, which is the
                    // placeholder. Example: [a,null] becomes [a,b,null].
                    images.add(images.size() - 1, ImageUtils.getBitmap(imagePath));
                    // A size of 4 means three pictures plus the placeholder. Dropping the
                    // placeholder caps the grid at three pictures.
                    if (images.size() == 4) {
                        images.removeLast();
                    }
                    adapter.notifyDataSetChanged();

                }
                break;
            default:
                break;
        }
    }

    @Override
    public String getToken() {
        // Casts the object stored under login_msg, so a login result must have been saved before
        // this is called.
        LoginBean bean = (LoginBean) getObject("login_msg");
        return bean.getData().getToken();
    }

    @Override
    public String getOrderid() {
        return StringUtil.isStrNullToStr(getMapData("sn"));
    }

    @Override
    public HashMap<String, Object> getHashMap() {
        // Returns the same map that onClick fills, so the presenter sees the latest refund_type,
        // sn, apply_reason and memo.
        return map;
    }

    @Override
    public void uploadPic(UploadBean bean) {
        // Replaces any earlier ids with the uploaded pictures' ids, in the order the server
        // returned them, and then submits the request.
        ids.clear();
        for (UploadBean.DataBean.InfosBean infosBean : bean.getData().getInfos()) {
            ids.add(String.valueOf(infosBean.getId()));
        }
        presenter.request(ids);
    }

    @Override
    public void request() {
        toast("成功发起退款申请");
        // Result code 200 tells the opening screen that the refund request went through.
        setResult(200, new Intent());
        finish();
    }
}
