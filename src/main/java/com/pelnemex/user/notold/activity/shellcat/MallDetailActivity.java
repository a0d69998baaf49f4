/*
 * Shows one shop product. initView attaches a ShopDetailsPresenterIm and calls detail(). details()
 * then fills the banner, buy button, price, stock, shipping and description views from the bean
 * and its first item. Before that, setpect() groups all items into spec tables in specInfoBean.
 * Tapping buy opens a bottom dialog, built once in specDialog(), with two grids of spec values; a
 * tap in either grid narrows the other, then selectItem() finds the matching item, stores its
 * index as spec_position and redraws the dialog through selectSpec(). The dialog's buy button
 * sends the product data with the chosen quantity to OrderConfirmActivity.
 */
package com.pelnemex.user.notold.activity.shellcat;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelnemex.user.notold.R;
import com.pelnemex.user.notold.activity.account_manage_activity.LoginActivity;
import com.pelnemex.user.notold.activity.produce.OrderConfirmActivity;
import com.pelnemex.user.notold.adapter.MallSpecRcAdapter;
import com.pelnemex.user.notold.adapter.MallSpecSecondRcAdapter;
import com.pelnemex.user.notold.base.BaseMvpActivity;
import com.pelnemex.user.notold.bean.ShopDetailBean;
import com.pelnemex.user.notold.bean.SpecInfoBean;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.interfaces.SpecListListener;
import com.pelnemex.user.notold.presentersIm.ShopDetailsPresenterIm;
import com.pelnemex.user.notold.utils.BannerImageLoader;
import com.pelnemex.user.notold.utils.ButtomDialogView;
import com.pelnemex.user.notold.utils.GridSpacingItemDecoration;
import com.pelnemex.user.notold.utils.StringUtil;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Implements the ShopDetailView callbacks getId, details and onError; the presenter field holds
 * the same object that initView attaches.
 */
public class MallDetailActivity extends BaseMvpActivity<ShopDetailsPresenterIm>
        implements MainContract.ShopDetailView {

    @BindView(R.id.banner)
    Banner banner;
    /**
     * Banner image URLs, filled from thumb_imgs in details() and handed to the banner.
     */
    private ArrayList<String> banners = new ArrayList<>();
    @BindView(R.id.tv_p_name)
    TextView tvPName;
    @BindView(R.id.tv_power)
    TextView tvPower;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.tv_sold)
    TextView tvSold;
    @BindView(R.id.tv_free)
    TextView tvFree;
    @BindView(R.id.tv_dec)
    TextView tvDec;
    @BindView(R.id.ll_detail)
    LinearLayout llDetial;
    private MainContract.ShopDetailPresenter presenter;
    @BindView(R.id.tv_spec)
    TextView tvSpec;
    @BindView(R.id.tv_stock)
    TextView tvStock;
    /**
     * Views from the spec dialog layout. They stay null until specDialog() first builds the
     * dialog, so selectSpec() must not run before that.
     */
    private TextView tv_buy; //购买
    private TextView tv_spec_dialog;
    private ImageView iv_muli; //—
    private ImageView iv_add;   //+
    private TextView tv_num; //数量
    private ImageView iv_picture; //图片
    private TextView tv_dialog_price; //价格
    private TextView tv_stock; //库存
    private TextView tv_other_pay;
    private LinearLayout ll_other_pay;

    /**
     * Set to true in details() when any item has nonzero stock; it decides between the buy and
     * sold-out labels.
     */
    private boolean isNullSold = false;
    /**
     * Spec tables built by setpect() from the items. specDialog() reads them, so details() must
     * have run before the dialog opens.
     */
    private SpecInfoBean specInfoBean;
    private ShopDetailBean shopDetailBean;
    /**
     * Created on the first buy tap and reused afterwards; null means the dialog views and adapters
     * do not exist yet.
     */
    private ButtomDialogView buttomDialogView;
    private RecyclerView myGridView;
    private RecyclerView myGridViewSecond;
    private MallSpecRcAdapter specAdapter;
    private MallSpecSecondRcAdapter specSecondRcAdapter;
    private TextView tv_fist; // 规格
    private TextView tv_second;//规格
    /**
     * Values picked in the first and second grids. Both are null until their grid is tapped, and
     * selectItem() compares item specs against them.
     */
    private String specFirstValue;
    private String specSecondValue;
    private int firstPosition = 0;

    @Override
    public void initView() {
        // Dark status bar icons and a black navigation bar for this screen.
        immersionBar
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.color_000000)
                .init();
        // The view is attached to the new presenter before detail() is requested; the cast reaches
        // attachView on the concrete presenter.
        presenter = new ShopDetailsPresenterIm();
        ((ShopDetailsPresenterIm) presenter).attachView(this);
        presenter.detail();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_produce_detail;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return findViewById(R.id.srl_refreshlayout);
    }

    @Override
    public void setListener() {

    }

    /**
     * Any error reported here sends the user to LoginActivity, whatever its cause.
     */
    @Override
    public void onError(Object t) {
        removeActivity(new LoginActivity());
        activityPageChanges(LoginActivity.class,null,false);}

    @Override
    public void showProgress() {

    }

    @Override
    public void hiddenProgress() {

    }

    /**
     * iv_left closes the screen; tv_buy opens or reshows the spec dialog.
     */
    @OnClick({R.id.iv_left, R.id.tv_buy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_buy:
                specDialog();
                break;
            default:
                break;
        }

    }

    /**
     * Reads the product id from the "id" intent extra; getStringExtra returns null when the extra
     * is absent.
     */
    @Override
    public String getId() {
        return getIntent().getStringExtra("id");
    }

    @Override
    public void details(ShopDetailBean bean) {
        shopDetailBean = bean;
        // setpect() reads shopDetailBean, so it must follow the assignment above.
        setpect();
        // The banner is set up only when there is at least one thumbnail; with none it is left
        // untouched.
        if (bean.getData().getThumb_imgs().size() != 0) {
            for (int i = 0; i < bean.getData().getThumb_imgs().size(); i++) {
                banners.add(bean.getData().getThumb_imgs().get(i));
            }
            //设置图片集合
            banner.setDelayTime(3000);
            banner.setImages(banners);
            banner.setImageLoader(new BannerImageLoader());
            banner.setBannerStyle(1);
            banner.setIndicatorGravity(7);
            //banner设置方法全部调用完毕时最后调用
            banner.start();
        }
        if (bean.getData().isOn_sale()) {
            tvBuy.setBackgroundColor(getResources().getColor(R.color.color_FF650C));
            tvBuy.setEnabled(true);
        } else {
            tvBuy.setBackgroundColor(getResources().getColor(R.color.color_C8C8CA));
            tvBuy.setText("已下架");
            tvBuy.setEnabled(false);
        }

        // isNullSold turns true at the first item with nonzero stock and is not set back to false
        // here.
        for (ShopDetailBean.DataBean.ItemsBean itemsBean : bean.getData().getItems()) {
            if (itemsBean.getStock() != 0) {
                isNullSold = true;
            }
        }
        // This block runs after the on-sale block. For a product on sale, its text, colour and
        // enabled state are what remain; it enables buying whenever any item has stock.
        if (!bean.getData().isOn_sale()) {
            // The off-sale state set above stays.
        } else if (isNullSold) {
            tvBuy.setBackgroundColor(getResources().getColor(R.color.color_FF650C));
            tvBuy.setText("立即购买");
            tvBuy.setEnabled(true);
        } else {
            tvBuy.setBackgroundColor(getResources().getColor(R.color.color_C8C8CA));
            tvBuy.setText("已售罄");
            tvBuy.setEnabled(false);
        }
        tvPName.setText(StringUtil.isStrNullToStr(bean.getData().getTitle()));
        // The page's spec, price, power and stock come from the first item only; with no items
        // these views keep their layout text.
        if (bean.getData().getItems().size() != 0) {
            // Spec text is key:value for spec1, then ,key:value for spec2 when spec1 was written,
            // e.g. 颜色:红,尺码:M.
            if (bean.getData().getItems().get(0).getSpec1() != null) {
                if (bean.getData().getItems().get(0).getSpec1().getKey() != null) {
                    tvSpec.setText(bean.getData().getItems().get(0).getSpec1().getKey() + ":" + bean.getData().getItems().get(0).getSpec1().getVal());
                }
            }
            if (bean.getData().getItems().get(0).getSpec2() != null) {
                if (bean.getData().getItems().get(0).getSpec2().getKey() != null) {
                    if (!tvSpec.getText().toString().isEmpty()) {
                        tvSpec.setText(tvSpec.getText().toString() + "," + bean.getData().getItems().get(0).getSpec2().getKey() + ":" + bean.getData().getItems().get(0).getSpec2().getVal());
                    } else {
                        tvSpec.setText(bean.getData().getItems().get(0).getSpec2().getKey() + ":" + bean.getData().getItems().get(0).getSpec2().getVal());
                    }
                }
            }
            // price_money is a numeric string, and Double.parseDouble throws on null or
            // non-numeric text. Each nonzero price form is joined with "/ ": money 9.9, token 5
            // and mix 4.9+2 give ¥9.9/ 5猫票/ ¥4.9+2猫票.
            if (Double.parseDouble(bean.getData().getItems().get(0).getPrice_money()) != 0) {
                tvPrice.setText("¥" + bean.getData().getItems().get(0).getPrice_money());
            }
            if (bean.getData().getItems().get(0).getPrice_token() != 0) {
                if (!tvPrice.getText().toString().isEmpty()) {
                    tvPrice.setText(tvPrice.getText() + "/ " + bean.getData().getItems().get(0).getPrice_token() + "猫票");
                } else {
                    tvPrice.setText(bean.getData().getItems().get(0).getPrice_token() + "猫票");
                }
            }
            // The mixed price shows only when both its money and token parts are nonzero.
            if (Double.parseDouble(bean.getData().getItems().get(0).getPrice_mix_money()) != 0
                    && bean.getData().getItems().get(0).getPrice_mix_token() != 0) {
                if (!tvPrice.getText().toString().isEmpty()) {
                    tvPrice.setText(tvPrice.getText() + "/ ¥" + bean.getData().getItems().get(0).getPrice_mix_money() + "+" + bean.getData().getItems().get(0).getPrice_mix_token() + "猫票");
                } else {
                    tvPrice.setText(" ¥" + bean.getData().getItems().get(0).getPrice_mix_money() + "+" + bean.getData().getItems().get(0).getPrice_mix_token() + "猫票");
                }

            }
            // The joined price text goes through StringUtil.setDetailTextViewSize, and its result
            // replaces the text.
            tvPrice.setText(StringUtil.setDetailTextViewSize(tvPrice.getText().toString()));
            tvPower.setText("+" + bean.getData().getItems().get(0).getPower() + "算力");

            tvStock.setText("库存: " + bean.getData().getItems().get(0).getStock());
        }
        tvSold.setText("已售: " + bean.getData().getSold());
        // Shipping shows as free when the fee is 0 or delivery_free is 1; otherwise delivery_free
        // is the threshold, e.g. 99 gives 运费: 满99包邮.
        if (bean.getData().getDelivery_fee() == 0 || bean.getData().getDelivery_free() == 1) {
            tvFree.setText("运费: 包邮");
        } else {
            tvFree.setText("运费: 满" + bean.getData().getDelivery_free() + "包邮");
        }
        tvDec.setText(StringUtil.isStrNullToStr(bean.getData().getDesc()));

        // Each detail image gets its own ImageView, scaled FIT_XY with adjusted bounds and loaded
        // by Glide, appended under llDetial in list order.
        for (int i = 0; i < bean.getData().getDetail_imgs().size(); i++) {
            final ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setAdjustViewBounds(true);
            Glide.with(this).load(bean.getData().getDetail_imgs().get(i)).into(imageView);
            llDetial.addView(imageView);
        }
    }

    /**
     * The first call needs details() to have run, since it reads specInfoBean and shopDetailBean.
     */
    private void specDialog() {
        // The dialog, its views, listeners and adapters are created only while
        // buttomDialogView is still null; later taps show the existing dialog again.
        if (buttomDialogView == null) {
            buttomDialogView =
                    new ButtomDialogView(this, R.layout.layout_mall_spec_dialog, false, true);
            // The dialog is shown before its views are looked up; every lookup goes through this
            // dialog's getView().
            buttomDialogView.show();
            tv_buy = (TextView) buttomDialogView.getView().findViewById(R.id.tv_buy);
            // Buying needs a login and a chosen item. spec_position is -1 while selectItem() has
            // no match; otherwise tv_num's quantity is written into the data before it goes to
            // OrderConfirmActivity.
            tv_buy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isLogin()) {
                        if (shopDetailBean.getData().getSpec_position() == -1) {
                            toast("请选择商品规格");
                        } else {
                            shopDetailBean.getData().setNum(Integer.parseInt(tv_num.getText().toString()));
                            activityPageChanges(OrderConfirmActivity.class, shopDetailBean.getData(), false);
                            buttomDialogView.dismiss();
                        }
                    }else{
                        activityPageChanges(LoginActivity.class,null,false);
                    }
                }
            });
            ImageView imageView = (ImageView) buttomDialogView.getView().findViewById(R.id.iv_cancel);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    buttomDialogView.dismiss();
                }
            });
            // These views must be found before selectSpec(0) below, which writes the picture,
            // price, other-pay and stock views.
            iv_picture = (ImageView) buttomDialogView.getView().findViewById(R.id.iv_picture);
            iv_muli = (ImageView) buttomDialogView.getView().findViewById(R.id.iv_muli);
            iv_add = (ImageView) buttomDialogView.getView().findViewById(R.id.iv_add);
            tv_dialog_price = (TextView) buttomDialogView.getView().findViewById(R.id.tv_dialog_price);
            tv_stock = (TextView) buttomDialogView.getView().findViewById(R.id.tv_stock);
            tv_num = (TextView) buttomDialogView.getView().findViewById(R.id.tv_num);
            ll_other_pay = (LinearLayout) buttomDialogView.getView().findViewById(R.id.ll_other_pay);
            tv_other_pay = (TextView) buttomDialogView.getView().findViewById(R.id.tv_other_pay);

            myGridView = (RecyclerView) buttomDialogView.getView().findViewById(R.id.grid_view_fist);
            myGridViewSecond = (RecyclerView) buttomDialogView.getView().findViewById(R.id.grid_view_second);
            tv_fist = (TextView) buttomDialogView.getView().findViewById(R.id.tv_first);
            tv_second = (TextView) buttomDialogView.getView().findViewById(R.id.tv_second);
            //设置键
            tv_fist.setText(StringUtil.isStrNullToStr(specInfoBean.getSpecfistKey()));
            tv_second.setText(StringUtil.isStrNullToStr(specInfoBean.getSpecsecondKey()));
            //可选值
            spec1.addAll(specInfoBean.getSpec1());
            spec2.addAll(specInfoBean.getSpec2());
            // Both grids use two columns in a vertical layout.
            GridLayoutManager firstLayoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
            myGridView.setLayoutManager(firstLayoutManager);
            GridLayoutManager secondLayoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
            myGridViewSecond.setLayoutManager(secondLayoutManager);

            // With no items the grids get no adapters. selectSpec(0) shows the first item in the
            // dialog but does not set spec_position.
            if (shopDetailBean.getData().getItems().size() != 0) {
                selectSpec(0);

                // A tap in the first grid reads the spec1 value at that position in specInfoBean's
                // full spec1 list. It loads map[value], the spec2 entries paired with it, into the
                // second grid; with Red/S and Red/M, tapping Red shows S and M.
                specAdapter = new MallSpecRcAdapter(this, 2,10,10,spec1, new SpecListListener() {
                    @Override
                    public void position(int position) {
                        ArrayList<SpecInfoBean.SpecSecond> spec = (ArrayList) specInfoBean.getMap().get(specInfoBean.getSpec1().get(position).getValue());
                        // specSecondRcAdapter is assigned further down, but this listener only
                        // runs on a tap, by which time it exists.
                        specSecondRcAdapter.setData(spec);
                        specSecondRcAdapter.notifyDataSetChanged();
                        specFirstValue = specInfoBean.getSpec1().get(position).getValue();
                        selectItem();
                    }
                } );
                myGridView.setAdapter(specAdapter);
                // Decorations are added once, because this block runs only when the dialog is
                // first built.
                myGridView.addItemDecoration(new GridSpacingItemDecoration(15,10));
                // A tap in the second grid does the reverse: specfist[spec2 value] holds the spec1
                // entries paired with that value, and they replace the first grid's data.
                specSecondRcAdapter = new MallSpecSecondRcAdapter(this,  2,10,10,spec2,  new SpecListListener() {
                    @Override
                    public void position(int position) {
                        firstPosition = position;
                        ArrayList<SpecInfoBean.SpecSecond> spec = (ArrayList) specInfoBean.getSpecfist().get(specInfoBean.getSpec2().get(position).getValue());
                        specAdapter.setData(spec);
                        specAdapter.notifyDataSetChanged();
                        specSecondValue = specInfoBean.getSpec2().get(position).getValue();
                        selectItem();
                    }
                });
                myGridViewSecond.setAdapter(specSecondRcAdapter);
                myGridViewSecond.addItemDecoration(new GridSpacingItemDecoration(15,10));
            }

            // Quantity never drops below 1; at 1 the tap does nothing.
            iv_muli.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Integer.parseInt(tv_num.getText().toString()) == 1) {
                        return;
                    }
                    tv_num.setText(String.valueOf(Integer.parseInt(tv_num.getText().toString()) - 1));
                }
            });
            // Quantity stops at the stock that selectSpec() wrote into tv_stock: with stock 3 and
            // quantity 3, a tap shows the low-stock toast instead of 4.
            iv_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Integer.parseInt(tv_num.getText().toString()) >= Integer.parseInt(tv_stock.getText().toString())) {
                        toast("该规格商品库存不足");
                        return;
                    }
                    tv_num.setText(String.valueOf(Integer.parseInt(tv_num.getText().toString()) + 1));
                }
            });
        } else {
            // Later taps reuse the existing dialog, its adapters and the last selection.
            buttomDialogView.show();
        }
    }

    /**
     * Linear search by value with Objects.equals, so a null value matches an entry whose value is
     * null; an empty list gives false.
     */
    private static boolean containsValue(List<SpecInfoBean.SpecSecond> list, String value) {
        for (SpecInfoBean.SpecSecond s : list) {
            if (Objects.equals(value, s.getValue())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Shows the item whose spec1 and spec2 values are the ones chosen in the two grids, and makes
     * it the item bought. While no item matches, spec_position stays -1.
     */
    private void selectItem() {
        // Resetting first means a failed match leaves no earlier index for the buy button to use.
        shopDetailBean.getData().setSpec_position(-1);
        List<ShopDetailBean.DataBean.ItemsBean> items = shopDetailBean.getData().getItems();
        // The first item in list order wins. An item with spec2 matches only when specSecondValue
        // equals it, so with Red/S and Red/M, picking Red alone matches nothing until a size is
        // picked; items without spec1 never match.
        for (int i = 0; i < items.size(); i++) {
            ShopDetailBean.DataBean.ItemsBean item = items.get(i);
            if (item.getSpec1() != null && Objects.equals(item.getSpec1().getVal(), specFirstValue)
                    && (item.getSpec2() == null || Objects.equals(item.getSpec2().getVal(), specSecondValue))) {
                shopDetailBean.getData().setSpec_position(i);
                selectSpec(i);
                return;
            }
        }
    }

    /**
     * Draws the item at position into the dialog, whose views must already exist. The price is the
     * first nonzero form in the order money, token, mixed; when none applies, the previous text
     * stays.
     */
    private void selectSpec(int position) {
        // A null entry leaves the dialog as it was; position must be within the item list.
        if (shopDetailBean.getData().getItems().get(position) == null) {
            return;
        }
        ShopDetailBean.DataBean.ItemsBean itemsBean = shopDetailBean.getData().getItems().get(position);

        Glide.with(this).load(shopDetailBean.getData().getItems().get(position).getThumb_img()).into(iv_picture);
        if (Double.parseDouble(itemsBean.getPrice_money()) != 0) {
            tv_dialog_price.setText("¥" + itemsBean.getPrice_money());
        } else if (shopDetailBean.getData().getItems().get(position).getPrice_token() != 0) {
            tv_dialog_price.setText(itemsBean.getPrice_token() + "猫票");
        } else if (Double.parseDouble(itemsBean.getPrice_mix_money()) != 0 && itemsBean.getPrice_mix_token() != 0) {
            tv_dialog_price.setText(" ¥" + itemsBean.getPrice_mix_money() + "+" + itemsBean.getPrice_mix_token() + "猫票");
        }
        // Formatted through StringUtil.setTextViewSize, and its result replaces the text.
        tv_dialog_price.setText(StringUtil.setTextViewSize(tv_dialog_price.getText().toString()));
        // tv_spec_dialog is looked up on each call; it shows the item's power.
        tv_spec_dialog = (TextView) buttomDialogView.getView().findViewById(R.id.tv_spec_dialog);
        tv_spec_dialog.setText("+" + itemsBean.getPower() + "算力");

        // The other-pay row is hidden when exactly one payment form is set: money only, token
        // only, or mixed only. Any other mix shows it, e.g. money 10 with token 5.
        if (Double.parseDouble(itemsBean.getPrice_money()) != 0 && itemsBean.getPrice_token() == 0
                && Double.parseDouble(itemsBean.getPrice_mix_money()) == 0 && itemsBean.getPrice_mix_token() == 0) {
            ll_other_pay.setVisibility(View.GONE);
        } else if (Double.parseDouble(itemsBean.getPrice_money()) == 0 && itemsBean.getPrice_token() != 0
                && Double.parseDouble(itemsBean.getPrice_mix_money()) == 0 && itemsBean.getPrice_mix_token() == 0) {
            ll_other_pay.setVisibility(View.GONE);
        } else if (Double.parseDouble(itemsBean.getPrice_money()) == 0 && itemsBean.getPrice_token() == 0
                && Double.parseDouble(itemsBean.getPrice_mix_money()) != 0 && itemsBean.getPrice_mix_token() != 0) {
            ll_other_pay.setVisibility(View.GONE);
        } else {
            ll_other_pay.setVisibility(View.VISIBLE);
        }
        // tv_other_pay lists the token price, then the mixed price after "/ "; money 10, token 5
        // and mix 0 give 5猫票.
        if (itemsBean.getPrice_token() != 0) {
            tv_other_pay.setText(itemsBean.getPrice_token() + "猫票");
        }

        if (Double.parseDouble(itemsBean.getPrice_mix_money()) != 0 && itemsBean.getPrice_mix_token() != 0) {
            if (itemsBean.getPrice_token() != 0) {
                tv_other_pay.setText(tv_other_pay.getText().toString() + "/ ¥" + itemsBean.getPrice_mix_money() + "+" + itemsBean.getPrice_mix_token() + "猫票");
            } else {
                tv_other_pay.setText("¥" + itemsBean.getPrice_mix_money() + "+" + itemsBean.getPrice_mix_token() + "猫票");
            }
        }
        tv_other_pay.setText(StringUtil.setTextViewSize(tv_other_pay.getText().toString()));

        // This stock text is what iv_add compares the quantity against.
        tv_stock.setText(itemsBean.getStock() + "");
    }

    /**
     * Lists given to the two grid adapters; specDialog() copies specInfoBean's spec1 and spec2
     * into them on first build.
     */
    private ArrayList<SpecInfoBean.SpecSecond> spec1 = new ArrayList<>();
    private ArrayList<SpecInfoBean.SpecSecond> spec2 = new ArrayList<>();
    /**
     *  该方法主要是为了整理规格的数据
     */
    private void setpect() {
        // Builds the spec tables from all items that have a spec1; items without one are skipped.
        specInfoBean = new SpecInfoBean();
        //集合去重  保留全部参数
        for (ShopDetailBean.DataBean.ItemsBean itemsBean : shopDetailBean.getData().getItems()) {
            if (itemsBean.getSpec1() == null) {
                continue;
            }
            //商品信息规格属性1
            if (!containsValue(specInfoBean.getSpec1(), itemsBean.getSpec1().getVal())) {
                // spec1 gets one entry per distinct value in first-seen order. Its status is 1
                // when that first item has stock and 3 otherwise; later items with the same value
                // leave it unchanged.
                SpecInfoBean.SpecSecond specSecond = new SpecInfoBean.SpecSecond();
                specSecond.setValue(itemsBean.getSpec1().getVal());
                if (itemsBean.getStock() != 0) {
                    specSecond.setStatus(1);
                } else {
                    specSecond.setStatus(3);
                }
                specInfoBean.getSpec1().add(specSecond);
            }
            // Each item overwrites the key, so the last item with spec1 sets it.
            specInfoBean.setSpecfistKey(itemsBean.getSpec1().getKey());
            if (itemsBean.getSpec2() != null) {
                // specfist maps a spec2 value to one spec1 entry per item that has it, duplicates
                // included; the second grid's listener feeds this list to the first grid.
                if (!specInfoBean.getSpecfist().containsKey(itemsBean.getSpec2().getVal())) {
                    ArrayList<SpecInfoBean.SpecSecond> mal = new ArrayList<>();
                    if (!mal.contains(itemsBean.getSpec1().getVal())) {
                        SpecInfoBean.SpecSecond specSecond = new SpecInfoBean.SpecSecond();
                        specSecond.setValue(itemsBean.getSpec1().getVal());
                        if (itemsBean.getStock() != 0) {
                            specSecond.setStatus(1);
                        } else {
                            specSecond.setStatus(3);
                        }
                        mal.add(specSecond);
                    }
                    specInfoBean.getSpecfist().put(itemsBean.getSpec2().getVal(), mal);
                } else {
                    SpecInfoBean.SpecSecond specSecond = new SpecInfoBean.SpecSecond();
                    specSecond.setValue(itemsBean.getSpec1().getVal());
                    if (itemsBean.getStock() != 0) {
                        specSecond.setStatus(1);
                    } else {
                        specSecond.setStatus(3);
                    }
                    ((ArrayList) specInfoBean.getSpecfist().get(itemsBean.getSpec2().getVal())).add(specSecond);
                }
            }
            // map links a spec1 value to its items' spec2 entries, each with the item id. Items
            // without spec2 add nothing, so their value gets no key, and specsecondKey ends as the
            // last spec2 key seen.
            if (!specInfoBean.getMap().containsKey(itemsBean.getSpec1().getVal())) {
                if (itemsBean.getSpec2() != null) {
                    specInfoBean.setSpecsecondKey(itemsBean.getSpec2().getKey());
                    SpecInfoBean.SpecSecond specSecond = new SpecInfoBean.SpecSecond();
                    specSecond.setId(itemsBean.getId());
                    specSecond.setValue(itemsBean.getSpec2().getVal());
                    ArrayList<SpecInfoBean.SpecSecond> mal = new ArrayList<>();
                    mal.add(specSecond);
                    specInfoBean.getMap().put(itemsBean.getSpec1().getVal(), mal);
                }
            } else {
                if (itemsBean.getSpec2() != null) {
                    specInfoBean.setSpecsecondKey(itemsBean.getSpec2().getKey());
                    SpecInfoBean.SpecSecond specSecond = new SpecInfoBean.SpecSecond();
                    specSecond.setId(itemsBean.getId());
                    specSecond.setValue(itemsBean.getSpec2().getVal());
                    ArrayList<SpecInfoBean.SpecSecond> mal = (ArrayList) specInfoBean.getMap().get(itemsBean.getSpec1().getVal());
                    mal.add(specSecond);
                }
            }
            // spec2 gets distinct non-null spec2 values in first-seen order, with status from the
            // first item carrying each. Red/S stock 2, Red/M stock 0 and Blue/S stock 1 give spec1
            // Red, Blue; spec2 S(1), M(3); map Red→S,M and Blue→S; specfist S→Red,Blue and M→Red.
            if (itemsBean.getSpec2()!=null) {
                if(itemsBean.getSpec2().getVal()!=null){
                    if (!containsValue(specInfoBean.getSpec2(), itemsBean.getSpec2().getVal())) {
                        SpecInfoBean.SpecSecond specSecond = new SpecInfoBean.SpecSecond();
                        specSecond.setValue(itemsBean.getSpec2().getVal());
                        if (itemsBean.getStock() != 0) {
                            specSecond.setStatus(1);
                        } else {
                            specSecond.setStatus(3);
                        }
                        specInfoBean.getSpec2().add(specSecond);
                    }
                }
            }
        }
    }
}
