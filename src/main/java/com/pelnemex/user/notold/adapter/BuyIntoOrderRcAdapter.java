/*
 * Binds each buy-order entry into a list row showing its serial, card count, unit price, seller
 * account and name, and total price. The order's status code and appeal flag choose the status
 * label and which action buttons are visible. Taps either navigate through the hosting
 * BuyIntoOrderManageActivity (the context is cast to it), open a confirmation dialog, or report a
 * position and a code to the ShellCarAdapterListener. Both dialog helpers store their dialog in
 * the one mMyDialog field, so the dismiss handlers act on whichever dialog was opened last.
 */
package com.pelnemex.user.notold.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelnemex.user.notold.R;
import com.pelnemex.user.notold.activity.buyinto.BuyIntoOrderDetailActivity;
import com.pelnemex.user.notold.activity.buyinto.BuyIntoOrderManageActivity;
import com.pelnemex.user.notold.activity.shellcat.CatRequestProgressActivity;
import com.pelnemex.user.notold.bean.ShellCatOrderBean;
import com.pelnemex.user.notold.interfaces.ShellCarAdapterListener;
import com.pelnemex.user.notold.utils.DoubleAndBigDecimal;
import com.pelnemex.user.notold.utils.MyDialog;
import com.pelnemex.user.notold.utils.StringUtil;
import com.pelnemex.user.notold.views.MediumBoldTextView;

import java.util.ArrayList;
import java.util.HashMap;

public class BuyIntoOrderRcAdapter extends RecyclerView.Adapter {
    /**
     * Must be a BuyIntoOrderManageActivity, because the click handlers cast it to that type; any
     * other Activity fails with ClassCastException at click time.
     */
    private Activity context;
    /**
     * Shared by connectPayer and cancelRequest; each call replaces it, and the button handlers
     * dismiss whatever it holds when they are clicked.
     */
    private MyDialog mMyDialog;
    /**
     * The constructor replaces this empty list with the caller's list, so getItemCount and every
     * bind read the caller's list.
     */
    private ArrayList<ShellCatOrderBean.DataBean.InfosBean> orderBeans = new ArrayList<>();
    /**
     * Receives (position, status) for the pay action at status 0, and (position, 30) when an
     * appeal cancel is confirmed.
     */
    private ShellCarAdapterListener listener;

    public BuyIntoOrderRcAdapter(Activity context, ArrayList<ShellCatOrderBean.DataBean.InfosBean> orderBeans,ShellCarAdapterListener listener) {
        this.context = context;
        this.orderBeans = orderBeans;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_shell_cat_list_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final MyViewHolder holder1 = (MyViewHolder) holder;
        // Keeps this holder out of the recycle pool, so the texts, visibilities and listeners set
        // below stay with the row they were bound for.
        holder1.setIsRecyclable(false);
        holder1.tvOrderNum.setText("订单编号: " + StringUtil.isStrNullToStr(orderBeans.get(position).getSn()));
        holder1.tvCatNum.setText(orderBeans.get(position).getAmount() + "张");
        // The unit price is parsed as a double, so a value that is still not numeric after
        // isStrNullToStr throws NumberFormatException during binding.
        holder1.tvSinglePrice.setText("¥" + StringUtil.priceString(Double.parseDouble(StringUtil.isStrNullToStr(orderBeans.get(position).getUnit_price()))));
        holder1.tvAli.setText(StringUtil.isStrNullToStr(orderBeans.get(position).getSeller_account()) + "(" + StringUtil.isStrNullToStr(orderBeans.get(position).getSeller_name()) + ")");
        // Total is unit price times amount through DoubleAndBigDecimal.mul, whose string result is
        // parsed again for priceString; for example unit price "1.5" with amount 4 passes 1.5 and
        // 4.0 to mul.
        holder1.tvTotalPrice.setText("¥" + StringUtil.priceString(Double.parseDouble(DoubleAndBigDecimal.mul(Double.parseDouble(orderBeans.get(position).getUnit_price()),
                Double.parseDouble(String.valueOf(orderBeans.get(position).getAmount()))))));
        switch (orderBeans.get(position).getStatus()) {
            case 0:
                holder1.tvStatus.setText("待付款");
                holder1.tvBtRightSecond.setVisibility(View.VISIBLE);
                holder1.tvBtRight.setVisibility(View.GONE);
                holder1.tvBtRightSecond.setText("我已打款");
                break;
            case 1:
                holder1.tvStatus.setText("待确认");
                holder1.tvBtRightSecond.setVisibility(View.VISIBLE);
                holder1.tvBtRight.setVisibility(View.GONE);
                holder1.tvBtRightSecond.setText("联系卖家");
                break;
            case 2:
                holder1.tvStatus.setText("已完成");
                holder1.tvBtRightSecond.setVisibility(View.VISIBLE);
                holder1.tvBtRight.setVisibility(View.GONE);
                holder1.tvBtRightSecond.setText("查看订单");
                break;
        }
       // Checked after the switch, so an appeal overrides the status label and shows both buttons:
       // appeal history on the second and cancel appeal on the right.
       if( orderBeans.get(position).isIn_appeal()){
           holder1.tvStatus.setText("申诉中");
           holder1.tvBtRightSecond.setVisibility(View.VISIBLE);
           holder1.tvBtRight.setVisibility(View.VISIBLE);
           holder1.tvBtRightSecond.setText("申诉历史");
           holder1.tvBtRight.setText("撤销申诉");
       }
        //撤销申诉
        holder1.tvBtRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is checked again on click, so this button does nothing for an order not
                // under appeal.
                if (orderBeans.get(position).isIn_appeal()){
                    cancelRequest(position);
                }
            }
        });
        /**
         * 30 撤销申诉
         */
        holder1.tvBtRightSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // During an appeal, this button opens CatRequestProgressActivity with the order
                // serial under "sn" and returns before the status switch.
                if (orderBeans.get(position).isIn_appeal()){
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("sn", orderBeans.get(position).getSn());
                    ((BuyIntoOrderManageActivity) context).activityPageChange(CatRequestProgressActivity.class, map, -1, false);
                    return;
                }
                // Status 0 hands (position, 0) to the listener, status 1 opens the call-seller
                // dialog, and status 2 opens the order detail page; other statuses do nothing.
                switch (orderBeans.get(position).getStatus()) {
                    case 0:
                        listener.postion(position,orderBeans.get(position).getStatus());
                        break;
                    case 1:
                        connectPayer(orderBeans.get(position));
                        break;
                    case 2:
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("sn", orderBeans.get(position).getSn());
                        ((BuyIntoOrderManageActivity) context).activityPageChange(BuyIntoOrderDetailActivity.class, map, -1, false);
                        break;
                }

            }
        });
        // A tap on the row body opens the detail page for the order serial, whatever the status or
        // appeal flag.
        holder1.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("sn", orderBeans.get(position).getSn());
                ((BuyIntoOrderManageActivity) context).activityPageChange(BuyIntoOrderDetailActivity.class, map, -1, false);
            }
        });


    }

    @Override
    public int getItemCount() {
        return orderBeans.size();
    }

    /**
     * Caches the views of layout_shell_cat_list_item once per holder so binding does no lookups.
     */
    private class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvOrderNum, tvCatNum, tvSinglePrice, tvAli, tvTotalPrice, tvBtRight, tvBtRightSecond;
        MediumBoldTextView tvStatus;
        LinearLayout llItem;

        public MyViewHolder(View inflate) {
            super(inflate);
            tvOrderNum = inflate.findViewById(R.id.tv_order_num);
            tvStatus = inflate.findViewById(R.id.tv_order_status);
            tvCatNum = inflate.findViewById(R.id.tv_cat_num);
            tvSinglePrice = inflate.findViewById(R.id.tv_single_price);
            tvAli = inflate.findViewById(R.id.tv_ali);
            tvTotalPrice = inflate.findViewById(R.id.tv_total_price);
            tvBtRight = inflate.findViewById(R.id.tv_bt_right);
            tvBtRightSecond = inflate.findViewById(R.id.tv_bt_right_second);
            llItem = inflate.findViewById(R.id.ll_item);
        }
    }

    /**
     * Asks whether to phone the seller at the order's seller_phone. "Call" dismisses the dialog
     * and passes the number to the activity's takephone, and "Cancel" only dismisses it.
     */
    private void connectPayer(final ShellCatOrderBean.DataBean.InfosBean infosBean) {
        View mCarBuyView = context.getLayoutInflater().inflate(R.layout.layout_confirm_order_dialog, null);
        mMyDialog = new MyDialog(context, 0, 0, mCarBuyView, R.style.DialogTheme);
        // Non-cancelable, so back presses and outside touches do not close it; only the two
        // buttons below end it.
        mMyDialog.setCancelable(false);
        mMyDialog.show();
        TextView tvCancel = (TextView) mCarBuyView.findViewById(R.id.tv_next);
        tvCancel.setText("取消");
        TextView tvTip = (TextView) mCarBuyView.findViewById(R.id.tip);
        tvTip.setText("联系卖家");
        TextView tvCnt = (TextView) mCarBuyView.findViewById(R.id.tv_cnt);
        tvCnt.setText("是否立即联系卖家" + infosBean.getSeller_phone());
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyDialog.dismiss();
            }
        });
        TextView tvYes = (TextView) mCarBuyView.findViewById(R.id.tv_set);
        tvYes.setText("呼叫");
        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyDialog.dismiss();
                ((BuyIntoOrderManageActivity) context).takephone(infosBean.getSeller_phone());
            }
        });

    }

    /**
     * 撤销申诉
     */

    private void cancelRequest(final int postion){
        // Confirming dismisses the dialog and reports (postion, 30) to the listener, so the host
        // sees code 30, not a status value, for an appeal cancel; "Cancel" only dismisses.
        View mCarBuyViews = context.getLayoutInflater().inflate(R.layout.layout_cancel_refund_dialog, null);
        mMyDialog = new MyDialog(context, 0, 0, mCarBuyViews, R.style.DialogTheme);
        mMyDialog.setCancelable(false);
        mMyDialog.show();
        TextView tvCancel = (TextView) mCarBuyViews.findViewById(R.id.tv_cancel);
        tvCancel.setText("取消");
        TextView tv_cnt = (TextView) mCarBuyViews.findViewById(R.id.tv_cnt);
        tv_cnt.setText("您确认取消本次订单的申诉?");
        TextView tv_tip = (TextView) mCarBuyViews.findViewById(R.id.tip);
        tv_tip.setText("确认撤销?");
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyDialog.dismiss();
            }
        });
        TextView tvSave = (TextView) mCarBuyViews.findViewById(R.id.tv_sure);
        tvSave.setText("确认");
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyDialog.dismiss();
                listener.postion(postion,30);
            }
        });
    }
}
