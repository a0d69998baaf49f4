/*
 * Shows one product's detail screen and lets the user pick a spec and quantity before ordering.
 * initView attaches a presenter and starts the load, details() turns the returned bean into the
 * banner pager, buy button state, price and shipping text and detail images, and a pull-to-refresh
 * repeats that load. The buy button opens specDialog, which binds a new bottom dialog and uses
 * selectSpec to show one item's price, stock and image. shopDetailBean is the shared state:
 * details() sets it, and the dialog reads it and writes the chosen spec_position and num into it
 * before passing its data on to OrderConfirmActivity.
 */
package com.pelnemex.user.notold.activity.produce;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pelnemex.user.notold.R;
import com.pelnemex.user.notold.activity.account_manage_activity.LoginActivity;
import com.pelnemex.user.notold.adapter.BannerFragmentAdapter;
import com.pelnemex.user.notold.adapter.ShopSpecRcAdapter;
import com.pelnemex.user.notold.base.BaseMvpActivity;
import com.pelnemex.user.notold.bean.ShopDetailBean;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.fragment.shop_fragment.BannerFragment;
import com.pelnemex.user.notold.interfaces.AdapterListener;
import com.pelnemex.user.notold.interfaces.SpecListListener;
import com.pelnemex.user.notold.presentersIm.ShopDetailsPresenterIm;
import com.pelnemex.user.notold.utils.ButtomDialogView;
import com.pelnemex.user.notold.utils.GridSpacingItemDecoration;
import com.pelnemex.user.notold.utils.StringUtil;
import com.pelnemex.user.notold.views.JdSmartHead;

import java.util.ArrayList;

import pl.droidsonroids.gif.GifImageView;

/**
 * Display text on this screen is built by string concatenation, which this annotation allows
 * without lint warnings.
 */
@SuppressLint("SetTextI18n")
public class ProduceDetailActivity extends BaseMvpActivity<ShopDetailsPresenterIm> implements MainContract.ShopDetailView {


    /**
     * Holds the optional video page at index 0, followed by one page per thumbnail image.
     */
    @BindView(R.id.banner_viewpager)
    ViewPager banner;//顶部图片播放


    @BindView(R.id.tv_curren_page)
    TextView tvCurrenPage;
    /**
     * Shows the thumbnail count only, so a video page never raises the total.
     */
    @BindView(R.id.tv_total)
    TextView tvTotalPage;
    @BindView(R.id.ll_detail)
    LinearLayout llDetial;
    @BindView(R.id.rl_all)
    RelativeLayout rlAll;
    @BindView(R.id.ll_page)
    LinearLayout llPage;
    @BindView(R.id.tv_p_name)
    TextView tvPName;
    @BindView(R.id.tv_spec)
    TextView tvSpec;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_stock)
    TextView tvStock;
    @BindView(R.id.tv_sold)
    TextView tvSold;
    @BindView(R.id.tv_free)
    TextView tvFree;
    @BindView(R.id.tv_dec)
    TextView tvDec;
    @BindView(R.id.tv_buy)
    TextView tvBuy;

    @BindView(R.id.tv_power)
    TextView tvPower;
    @BindView(R.id.iv_loading)
    GifImageView ivLoading;
    /**
     * Shown instead of the llPage counter while the video page is selected.
     */
    @BindView(R.id.ll_chage)
    LinearLayout llChange;
    @BindView(R.id.tv_pic)
    TextView tvPic;
    @BindView(R.id.tv_video)
    TextView tvVedio;

    @BindView(R.id.srl_refreshlayout)
    SmartRefreshLayout srlRefreshlayout;

    /**
     * Banner pages in pager order; details() appends to this list, and a refresh replaces it with
     * a new empty one.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private BannerFragmentAdapter adapter;
    /**
     * The video page, kept so its video can be stopped when the pager leaves page 0 or the buy
     * dialog opens; it is null until a bean with a video arrives.
     */
    private BannerFragment firstfragment;
    private ButtomDialogView buttomDialogView;
    /**
     * Views inside the spec dialog, bound again each time specDialog runs; selectSpec and the
     * quantity buttons read and write them.
     */
    private TextView tv_buy, tv_dialog_price, tv_stock, tv_spec_dialog, tv_other_pay;
    private ImageView iv_picture, iv_muli, iv_add;
    private TextView tv_num;
    private LinearLayout ll_other_pay;
    private RecyclerView myGridView;
    /**
     * Created here rather than taken from the base class, and used again by the refresh listener
     * to reload.
     */
    private MainContract.ShopDetailPresenter presenter;
    /**
     * The last loaded detail, null until details() first runs; the spec dialog stores the chosen
     * spec_position and quantity in its data.
     */
    private ShopDetailBean shopDetailBean;
    /**
     * Recomputed in each details() call, where it ends true when at least one item has a nonzero
     * stock.
     */
    private boolean isNullSold = false;
    private ShopSpecRcAdapter specAdapter;

    @Override
    public void initView() {
        immersionBar.statusBarDarkFont(true).navigationBarColor(R.color.color_000000).init();
        // The view is attached before detail() starts the load, so the presenter already has this
        // screen to report to.
        presenter = new ShopDetailsPresenterIm();
        ((ShopDetailsPresenterIm) presenter).attachView(this);


        // The loaded bean is handled by details(), the view callback that fills the whole screen.
        presenter.detail();


    }

    @Override
    public void setListener() {

        srlRefreshlayout.setEnableRefresh(true);
        // Only pull-down refresh is used, so the load-more callback below is empty and never
        // needed.
        srlRefreshlayout.setEnableLoadMore(false);
        srlRefreshlayout.setEnableAutoLoadMore(false);
        srlRefreshlayout.setRefreshFooter(new ClassicsFooter(this));
        srlRefreshlayout.setRefreshHeader(new JdSmartHead(this));
        srlRefreshlayout.setPrimaryColors(ContextCompat.getColor(this, R.color.user_base_text_purple_color1), ContextCompat.getColor(this, R.color.user_base_text_purple_color3));
        srlRefreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A new banner list before reloading, because details() appends to it; without
                // this each refresh would add the pages again. The shown adapter keeps the old
                // list until details() sets a new one, so a layout meanwhile finds its pages.
                fragments = new ArrayList<>();
                // Reloads the same product; details() then runs again and rebuilds the banner,
                // text and detail images.
                presenter.detail();
            }
        });


        // A video sits at page 0. With a video and 3 thumbnails, pages 1 to 3 show as "1", "2",
        // "3" against a total of 3; without a video, pages 0 to 2 do.
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                // Moving to any page other than 0 stops the video on the first page.
                if (i != 0) {
                    if (firstfragment != null) {
                        firstfragment.stopVideo();
                    }
                }

                // Worked out again on each selection from the current bean, so the result follows
                // the latest load.
                boolean hasVideo = shopDetailBean != null && !shopDetailBean.getData().getVideo().isEmpty();
                if (i == 0 && hasVideo) {
                    llPage.setVisibility(View.GONE);
                    llChange.setVisibility(View.VISIBLE);
                } else {
                    llChange.setVisibility(View.GONE);
                    llPage.setVisibility(View.VISIBLE);
                    tvCurrenPage.setText((hasVideo ? i : i + 1) + "");
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }
        });
    }

    @Override
    public void onError(Object o) {
        // Any error reported to this view sends the user to the login screen.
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

    @Override
    public int getLayoutId() {
        return R.layout.activity_produce_detail;
    }

    /**
     * One handler covers back, buy and the picture tab, told apart by view id.
     */
    @OnClick({R.id.iv_left, R.id.tv_buy, R.id.tv_pic})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                this.finish();
                break;
            case R.id.tv_buy:
                // The video is stopped before the spec dialog covers the screen.
                if (firstfragment != null) {
                    firstfragment.stopVideo();
                }
                specDialog();
                break;
            case R.id.tv_pic:
                // Page 1 is the first thumbnail when a video sits at page 0; the size check makes
                // sure page 1 exists before jumping.
                if (fragments.size() > 1) {
                    banner.setCurrentItem(1);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public String getId() {
        // The product id comes from the "id" intent extra and is null when the starting intent
        // lacks it.
        return getIntent().getStringExtra("id");
    }

    @Override
    public void details(ShopDetailBean bean) {

        // The buy button is first shown and enabled; the stock and on-sale checks below then
        // decide its final look.
        tvBuy.setEnabled(true);
        rlAll.setVisibility(View.VISIBLE);
        tvBuy.setVisibility(View.VISIBLE);
        shopDetailBean = bean;
        // The video fragment is added before the thumbnails so it lands at pager index 0.
        if (!bean.getData().getVideo().isEmpty()) {
            llChange.setVisibility(View.VISIBLE);
            firstfragment = new BannerFragment("", bean.getData().getVideo(), new AdapterListener() {
                @Override
                public void position(int position) {
                    // When the video page reports a position, the pager moves to page 1, the first
                    // image.
                    banner.setCurrentItem(1);
                }
            });
            fragments.add(firstfragment);
        } else {
            llChange.setVisibility(View.GONE);
        }
        // A new adapter is set only inside this branch, so it receives the whole list, including a
        // video page added just above.
        if (bean.getData().getThumb_imgs().size() != 0) {
            tvTotalPage.setText(bean.getData().getThumb_imgs().size() + "");
            for (int i = 0; i < bean.getData().getThumb_imgs().size(); i++) {
                BannerFragment fragment = new BannerFragment(bean.getData().getThumb_imgs().get(i), "", new AdapterListener() {
                    @Override
                    public void position(int position) {
                    }
                });
                fragments.add(fragment);
            }
            adapter = new BannerFragmentAdapter(getSupportFragmentManager(), fragments);
            banner.setAdapter(adapter);
        }

        // Reset before the scan, so stock from an earlier load does not carry over.
        isNullSold = false;
        // For example, item stocks 0 and 3 set the flag and give an orange "立即购买" button, while
        // stocks all 0 give a grey, disabled "已售罄" button.
        for (ShopDetailBean.DataBean.ItemsBean items : bean.getData().getItems()) {
            if (items.getStock() != 0) {
                isNullSold = true;
            }
        }

        if (isNullSold) {
            tvBuy.setBackgroundColor(getResources().getColor(R.color.color_FF650C));
            tvBuy.setText("立即购买");
            tvBuy.setEnabled(true);
        } else {
            tvBuy.setBackgroundColor(getResources().getColor(R.color.color_C8C8CA));
            tvBuy.setText("已售罄");
           tvBuy.setEnabled(false);
        }

        // This runs after the stock check. When off sale, it decides the final colour and enabled
        // state. When on sale, the state set by the stock check is kept.
        if (bean.getData().isOn_sale()) {
            if (isNullSold) {
                tvBuy.setBackgroundColor(getResources().getColor(R.color.color_FF650C));
                tvBuy.setEnabled(true);
            }
        } else {
            tvBuy.setBackgroundColor(getResources().getColor(R.color.color_C8C8CA));
            tvBuy.setText("已下架");
            tvBuy.setEnabled(false);
        }
        tvPName.setText(StringUtil.isStrNullToStr(bean.getData().getTitle()));

        if (bean.getData().getItems().size() != 0) {
            // Spec text comes from the first item only, for example spec1 color:red and spec2
            // size:M give "color:red,size:M".
            if (bean.getData().getItems().get(0).getSpec1() != null && bean.getData().getItems().get(0).getSpec1().getKey() != null) {
                tvSpec.setText(bean.getData().getItems().get(0).getSpec1().getKey() + ":" + bean.getData().getItems().get(0).getSpec1().getVal());
            }
            if (bean.getData().getItems().get(0).getSpec2() != null && bean.getData().getItems().get(0).getSpec2().getKey() != null) {
                if (!tvSpec.getText().toString().isEmpty()) {
                    tvSpec.setText(tvSpec.getText().toString() + "," + bean.getData().getItems().get(0).getSpec2().getKey() + ":" + bean.getData().getItems().get(0).getSpec2().getVal());
                } else {
                    tvSpec.setText(bean.getData().getItems().get(0).getSpec2().getKey() + ":" + bean.getData().getItems().get(0).getSpec2().getVal());
                }
            }

            // Price fields are numeric strings. A null or non-numeric value throws here. The
            // text is emptied first, so a refresh does not append the prices again.
            tvPrice.setText("");
            // For example, price_money "10.00", price_token 5 and mix "5.00" plus 2 build "¥10.00/
            // 5猫票/ ¥5.00+2猫票", each part added only when its values are nonzero.
            if (Double.parseDouble(bean.getData().getItems().get(0).getPrice_money()) != 0) {
                tvPrice.setText("¥" + bean.getData().getItems().get(0).getPrice_money());
            }

            if (bean.getData().getItems().get(0).getPrice_token() != 0) {
                if (!tvPrice.getText().toString().isEmpty()) {
                    tvPrice.setText(tvPrice.getText() + "/ " + (bean.getData().getItems().get(0).getPrice_token() + "猫票"));
                } else {
                    tvPrice.setText(bean.getData().getItems().get(0).getPrice_token() + "猫票");
                }
            }
            if (Double.parseDouble(bean.getData().getItems().get(0).getPrice_mix_money()) != 0 && bean.getData().getItems().get(0).getPrice_mix_token() != 0) {
                if (!tvPrice.getText().toString().isEmpty()) {
                    tvPrice.setText(tvPrice.getText() + "/ " + ("¥" + bean.getData().getItems().get(0).getPrice_mix_money() + "+" + bean.getData().getItems().get(0).getPrice_mix_token() + "猫票"));
                } else {
                    tvPrice.setText(" ¥" + bean.getData().getItems().get(0).getPrice_mix_money() + "+" + bean.getData().getItems().get(0).getPrice_mix_token() + "猫票");
                }
            }

            // The combined price string is passed through StringUtil.setDetailTextViewSize, and
            // its result becomes the text.
            tvPrice.setText(StringUtil.setDetailTextViewSize(tvPrice.getText().toString()));

            // The power line is hidden when the first item's power is 0, otherwise it reads like
            // "+5算力".
            if (bean.getData().getItems().get(0).getPower() == 0) {
                tvPower.setVisibility(View.GONE);
            } else {
                tvPower.setText("+" + bean.getData().getItems().get(0).getPower() + "算力");
                tvPower.setVisibility(View.VISIBLE);

            }

            tvStock.setText("库存: " + bean.getData().getItems().get(0).getStock());
        }
        tvSold.setText("已售: " + bean.getData().getSold());
        // Shipping reads as free when delivery_fee is 0 or delivery_free equals 1; otherwise
        // delivery_free is the threshold, so 99 gives "运费: 满99包邮".
        if(bean.getData().getDelivery_fee()==0||bean.getData().getDelivery_free()==1){
            tvFree.setText("运费: " + "包邮");
        }else {
            tvFree.setText("运费: "+"满"+bean.getData().getDelivery_free()+"包邮");
        }

        tvDec.setText(StringUtil.isStrNullToStr(bean.getData().getDesc()));

        // One full-width image view is added per detail image, in list order, after the views of
        // an earlier load are removed.
        llDetial.removeAllViews();
        for (int i = 0; i < bean.getData().getDetail_imgs().size(); i++) {
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setAdjustViewBounds(true);
            // Each image loads through Glide with this activity as its context.
            Glide.with(this).load(bean.getData().getDetail_imgs().get(i)).into(imageView);
            llDetial.addView(imageView);
        }

    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return srlRefreshlayout;
    }

    /**
     * 规格弹窗
     */
    private void specDialog() {
        // A new dialog is built on every open, so all the dialog view fields below point at this
        // dialog's views.
        buttomDialogView = new ButtomDialogView(this, R.layout.layout_spec_dialog, false, true);
        buttomDialogView.show();
        tv_buy = buttomDialogView.getView().findViewById(R.id.tv_buy);
        tv_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A user who is not logged in goes to the login screen, and the dialog stays open.
                if (isLogin()) {
                    // spec_position is set in this screen only by tapping a spec in the grid and is
                    // cleared when the dialog opens; -1 means no spec has been chosen.
                    if (shopDetailBean.getData().getSpec_position() == -1) {
                        toast("请选择商品规格");
                        return;
                    }
                    // The quantity shown in the dialog is stored in the data bean, which is passed
                    // with the chosen spec_position to OrderConfirmActivity.
                    shopDetailBean.getData().setNum(Integer.parseInt(tv_num.getText().toString()));
                    activityPageChanges(OrderConfirmActivity.class, shopDetailBean.getData(), false);
                    buttomDialogView.dismiss();
                } else {
                    activityPageChanges(LoginActivity.class, null, false);
                }

            }
        });
        ImageView iv_cancel = buttomDialogView.getView().findViewById(R.id.iv_cancel);
        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttomDialogView.dismiss();
            }
        });
        // These lookups must come before selectSpec, which writes into these views.
        iv_picture = buttomDialogView.getView().findViewById(R.id.iv_picture);
        iv_muli = buttomDialogView.getView().findViewById(R.id.iv_muli);
        iv_add = buttomDialogView.getView().findViewById(R.id.iv_add);
        tv_dialog_price = buttomDialogView.getView().findViewById(R.id.tv_dialog_price);
        tv_stock = buttomDialogView.getView().findViewById(R.id.tv_stock);
        tv_num = buttomDialogView.getView().findViewById(R.id.tv_num);
        ll_other_pay = buttomDialogView.getView().findViewById(R.id.ll_other_pay);
        tv_other_pay = buttomDialogView.getView().findViewById(R.id.tv_other_pay);
        myGridView = buttomDialogView.getView().findViewById(R.id.grid_view);

        // Specs are laid out two per row.
        GridLayoutManager manager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        myGridView.setLayoutManager(manager);

        // With no items, no grid adapter is set and the dialog keeps its layout's default price,
        // stock and quantity.
        if (shopDetailBean.getData().getItems().size() != 0) {
            // The position is cleared, then the first item's details are shown without marking it
            // chosen, so the buy button still asks the user to tap a spec.
            shopDetailBean.getData().setSpec_position(-1);
            selectSpec(0);
            specAdapter = new ShopSpecRcAdapter(this, 2, 10, 10, shopDetailBean.getData().getItems(), new SpecListListener() {
                @Override
                public void position(int position) {
                    // Tapping a spec records it as chosen and shows its details at once.
                    shopDetailBean.getData().setSpec_position(position);
                    selectSpec(position);
                }
            });

            myGridView.setAdapter(specAdapter);
            // The item decoration is added once, because each open creates a new grid.
            myGridView.addItemDecoration(new GridSpacingItemDecoration(15, 10));
        }


        iv_muli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The quantity never drops below 1.
                if (Integer.parseInt(tv_num.getText().toString()) == 1) {
                    return;
                }
                tv_num.setText(String.valueOf(Integer.parseInt(tv_num.getText().toString()) - 1));
            }
        });

        iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The upper bound is the stock that selectSpec last wrote into tv_stock; for
                // example, at a stock of 3 and quantity 3 the add button only shows a toast.
                if (Integer.parseInt(tv_num.getText().toString()) >= Integer.parseInt(tv_stock.getText().toString())) {
                    toast("该规格商品库存不足");
                    return;
                }
                tv_num.setText(String.valueOf(Integer.parseInt(tv_num.getText().toString()) + 1));
            }
        });
    }

    //选择规格
    private void selectSpec(int position) {



        // For a null item, the dialog keeps the content it showed before.
        if (shopDetailBean.getData().getItems().get(position)==null){
            return;
        }

        ShopDetailBean.DataBean.ItemsBean bean = shopDetailBean.getData().getItems().get(position);

        Glide.with(this).load(shopDetailBean.getData().getItems().get(position).getThumb_img()).into(iv_picture);


        // The main dialog price uses the first nonzero option in the order money, token, mix; for
        // example, money "0" with token 8 shows "8猫票".
        if (Double.parseDouble(bean.getPrice_money()) != 0) {
            tv_dialog_price.setText("¥" + bean.getPrice_money());
        } else if (shopDetailBean.getData().getItems().get(position).getPrice_token() != 0) {
            tv_dialog_price.setText(bean.getPrice_token() + "猫票");
        } else if (Double.parseDouble(bean.getPrice_mix_money()) != 0 && bean.getPrice_mix_token() != 0) {
            tv_dialog_price.setText(" ¥" + bean.getPrice_mix_money() + "+" + bean.getPrice_mix_token() + "猫票");
        }

        // The chosen price text is passed through StringUtil.setTextViewSize, and its result
        // becomes the text.
        tv_dialog_price.setText(StringUtil.setTextViewSize(tv_dialog_price.getText().toString()));


        tv_spec_dialog = buttomDialogView.getView().findViewById(R.id.tv_spec_dialog);
        // The power line hides when power is 0, otherwise it shows like "+5算力".
        tv_spec_dialog.setText("+" + bean.getPower() + "算力");
        if (bean.getPower() == 0) {
            tv_spec_dialog.setVisibility(View.GONE);
        } else {
            tv_spec_dialog.setVisibility(View.VISIBLE);
        }


        // The other-pay row is hidden when exactly one pay option is set: money only, token only,
        // or mix only. Any other mix, including none set, shows it.
        if (Double.parseDouble(bean.getPrice_money()) != 0 && bean.getPrice_token() == 0 && Double.parseDouble(bean.getPrice_mix_money()) == 0 && bean.getPrice_mix_token() == 0) {
            ll_other_pay.setVisibility(View.GONE);
        } else if (Double.parseDouble(bean.getPrice_money()) == 0 && bean.getPrice_token() != 0 && Double.parseDouble(bean.getPrice_mix_money()) == 0 && bean.getPrice_mix_token() == 0) {
            ll_other_pay.setVisibility(View.GONE);
        } else if (Double.parseDouble(bean.getPrice_money()) == 0 && bean.getPrice_token() == 0 && Double.parseDouble(bean.getPrice_mix_money()) != 0 && bean.getPrice_mix_token() != 0) {
            ll_other_pay.setVisibility(View.GONE);
        } else {
            ll_other_pay.setVisibility(View.VISIBLE);
        }
        // tv_other_pay lists the token option, then the mix option; token 5 with mix "3.00" plus 2
        // gives "5猫票/ ¥3.00+2猫票". When neither is set, the text from an earlier selection stays.
        if (bean.getPrice_token() != 0) {
            tv_other_pay.setText(bean.getPrice_token() + "猫票");
        }
        if (Double.parseDouble(bean.getPrice_mix_money()) != 0 && bean.getPrice_mix_token() != 0) {
            if (bean.getPrice_token() != 0) {
                tv_other_pay.setText(tv_other_pay.getText().toString() + "/ ¥" + bean.getPrice_mix_money() + "+" + bean.getPrice_mix_token() + "猫票");
            } else {
                tv_other_pay.setText("¥" + bean.getPrice_mix_money() + "+" + bean.getPrice_mix_token() + "猫票");
            }
        }

        tv_other_pay.setText(StringUtil.setTextViewSize(tv_other_pay.getText().toString()));


        // The quantity is pulled down to the new item's stock. A quantity of 5 with stock 2
        // becomes 2, and stock 0 gives 1 through Math.max.
        if (Integer.parseInt(tv_num.getText().toString()) > bean.getStock()) {
            tv_num.setText(String.valueOf(Math.max(bean.getStock(), 1)));
        }

        // Written last, and it is the value the add button compares the quantity against.
        tv_stock.setText(bean.getStock() + "");
    }
}
