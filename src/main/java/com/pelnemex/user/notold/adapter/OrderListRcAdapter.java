/*
 * Binds each order to a row showing its number, thumbnail, title, spec, unit price with count,
 * compute power, total and refund state, and shows up to three action buttons chosen by the order
 * status. Row and button clicks read the order at the bound position only when tapped, then open
 * detail, payment, logistics or product screens through the hosting OrderManagerActivity. Deleting
 * goes through a confirmation dialog whose confirm button hands the position to the
 * AdapterListener, which does the actual removal. The context must be an OrderManagerActivity,
 * since several clicks cast it to that type.
 */
package com.pelnemex.user.notold.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelnemex.user.notold.R;
import com.pelnemex.user.notold.activity.order.LogisticsActivity;
import com.pelnemex.user.notold.activity.order.OrderDetailActivity;
import com.pelnemex.user.notold.activity.order.OrderManagerActivity;
import com.pelnemex.user.notold.activity.produce.OrderPayActivity;
import com.pelnemex.user.notold.activity.produce.ProduceDetailActivity;
import com.pelnemex.user.notold.bean.ConfirmOrderBean;
import com.pelnemex.user.notold.bean.OrderListBean;
import com.pelnemex.user.notold.interfaces.AdapterListener;
import com.pelnemex.user.notold.utils.MyDialog;
import com.pelnemex.user.notold.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 描述：
 * 订单列表
 * -------------------------------
 */
public class OrderListRcAdapter extends RecyclerView.Adapter
{
    private Activity context;
    /**
     * Held by reference, so orders added or removed by the owner show up once RecyclerView is
     * notified; getItemCount reads its size each time.
     */
    private ArrayList<OrderListBean.DataBean.InfosBean> list;
    /**
     * Replaced by each delete prompt, so the cancel and confirm buttons always dismiss the dialog
     * that was just opened.
     */
    private MyDialog mMyDialog;//订单删除对话款
    /**
     * Only the delete confirmation calls it, passing the row position; removing the order and
     * refreshing the list is left to the listener.
     */
    private AdapterListener listener;//删除订单监听

    public OrderListRcAdapter(Activity context, ArrayList<OrderListBean.DataBean.InfosBean> list, AdapterListener listener)
    {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType)
    {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_order_item, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position)
    {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        // Holders are never recycled, so the listeners below, which capture a fixed position, stay
        // attached to the row they were built for.
        myViewHolder.setIsRecyclable(false);

        // The whole row opens the order detail screen, passing the order number under the key
        // "sn".
        myViewHolder.ll_item.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                HashMap<String, Object> map = new HashMap<>();
                map.put("sn", list.get(position).getSn());
                ((OrderManagerActivity) context).activityPageChange(OrderDetailActivity.class, map, -1, false);
            }
        });

        myViewHolder.tvOrderNum.setText("订单编号：" + list.get(position).getSn());
        Glide.with(context).load(list.get(position).getThumb()).into(myViewHolder.ivPiv);
        myViewHolder.tvPname.setText(StringUtil.isStrNullToStr(list.get(position).getTitle()));
        myViewHolder.tvPspec.setText("规格:" + StringUtil.isStrNullToStr(list.get(position).getSpecs()));
        // Builds the unit price from cash and tokens: money 12.5 with 3 tokens gives "¥" +
        // priceString(12.5) + "+3猫票", money alone gives only the ¥ part, and tokens alone give
        // "3猫票". When both are zero none of the branches sets the text.
        if (list.get(position).getUnity_money() != 0 && list.get(position).getUnit_token() != 0)
        {
            myViewHolder.tvNum.setText("¥" + StringUtil.priceString(list.get(position).getUnity_money()) + "+" + list.get(position).getUnit_token() + "猫票");
        } else if (list.get(position).getUnity_money() != 0 && list.get(position).getUnit_token() == 0)
        {
            myViewHolder.tvNum.setText("¥" + StringUtil.priceString(list.get(position).getUnity_money()));
        } else if (list.get(position).getUnity_money() == 0 && list.get(position).getUnit_token() != 0)
        {
            myViewHolder.tvNum.setText(list.get(position).getUnit_token() + "猫票");
        }
        // Appends the quantity to whatever text was set above, for example "+3猫票" with cnt 2
        // becomes "+3猫票 x2".
        myViewHolder.tvNum.setText(myViewHolder.tvNum.getText().toString() + " x" + list.get(position).getCnt());

        // A total_power of 0 hides the power label instead of showing "+0算力".
        if (list.get(position).getTotal_power() == 0)
        {
            myViewHolder.tvPower.setVisibility(View.GONE);
        } else
        {
            myViewHolder.tvPower.setVisibility(View.VISIBLE);
            myViewHolder.tvPower.setText("+" + list.get(position).getTotal_power() + "算力");
        }

        myViewHolder.tvPnum.setText("共" + list.get(position).getCnt() + "件商品 合计:");
        // Uses the same cash and token rules as the unit price, but with the order totals and no
        // quantity suffix.
        if (list.get(position).getTotal_money() != 0 && list.get(position).getTotal_token() != 0)
        {
            myViewHolder.tvTotalPrice.setText("¥" + StringUtil.priceString(list.get(position).getTotal_money()) + "+" + list.get(position).getTotal_token() + "猫票");
        } else if (list.get(position).getTotal_money() != 0 && list.get(position).getTotal_token() == 0)
        {
            myViewHolder.tvTotalPrice.setText("¥" + StringUtil.priceString(list.get(position).getTotal_money()));

        } else if (list.get(position).getTotal_money() == 0 && list.get(position).getTotal_token() != 0)
        {
            myViewHolder.tvTotalPrice.setText(list.get(position).getTotal_token() + "猫票");
        }

        // Sets the status label and which buttons are visible: 0 shows pay, 1 shows remind
        // shipping, 2 shows logistics, 9 shows buy again, and 10 and 11 show buy again plus
        // delete. Any other status leaves the buttons as the layout defines them.
        switch (list.get(position).getStatus())
        {
            case 0://0: 待付款
                myViewHolder.tvOrderStatus.setText("待付款");
                myViewHolder.tvBtRight.setVisibility(View.VISIBLE);
                myViewHolder.tvBtRight.setText("去支付");
                myViewHolder.tvBtRightSecond.setVisibility(View.GONE);
                myViewHolder.tvBtRightThird.setVisibility(View.GONE);
                break;
            case 1://1: 待发货
                myViewHolder.tvOrderStatus.setText("待发货");
                myViewHolder.tvBtRightSecond.setVisibility(View.VISIBLE);
                myViewHolder.tvBtRightSecond.setText("提醒发货");
                myViewHolder.tvBtRight.setVisibility(View.GONE);
                myViewHolder.tvBtRightThird.setVisibility(View.GONE);
                break;
            case 2://2: 待收货
                myViewHolder.tvOrderStatus.setText("待收货");
                myViewHolder.tvBtRightSecond.setVisibility(View.VISIBLE);
                myViewHolder.tvBtRightSecond.setText("查看物流");
                myViewHolder.tvBtRight.setVisibility(View.GONE);
                myViewHolder.tvBtRightThird.setVisibility(View.GONE);
                break;
            case 9://9: 已完成
                myViewHolder.tvOrderStatus.setText("已完成");
                myViewHolder.tvBtRight.setVisibility(View.VISIBLE);
                myViewHolder.tvBtRight.setText("再次购买");
                myViewHolder.tvBtRightSecond.setVisibility(View.GONE);
                myViewHolder.tvBtRightThird.setVisibility(View.GONE);
                break;
            case 10://10: 已取消
                myViewHolder.tvOrderStatus.setText("已取消");
                myViewHolder.tvBtRightSecond.setVisibility(View.GONE);
                myViewHolder.tvBtRight.setText("再次购买");
                myViewHolder.tvBtRight.setVisibility(View.VISIBLE);
                myViewHolder.tvBtRightThird.setVisibility(View.VISIBLE);
                myViewHolder.tvBtRightThird.setText("删除订单");
                break;
            case 11://11: 已超时
                myViewHolder.tvOrderStatus.setText("已超时");
                myViewHolder.tvBtRightSecond.setVisibility(View.GONE);
                myViewHolder.tvBtRight.setText("再次购买");
                myViewHolder.tvBtRight.setVisibility(View.VISIBLE);
                myViewHolder.tvBtRightThird.setVisibility(View.VISIBLE);
                myViewHolder.tvBtRightThird.setText("删除订单");
                break;
        }

        //去支付/再次购买
        myViewHolder.tvBtRight.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Reads the status at click time, so the action follows the data currently at this
                // position; status 0 pays, and 9, 10 and 11 all reopen the product.
                switch (list.get(position).getStatus())
                {
                    case 0:
                        // Builds the payment payload from the order itself; money and token are
                        // set only when non-zero, so a token-only order carries no money.
                        ConfirmOrderBean.DataBean dataBean = new ConfirmOrderBean.DataBean();
                        dataBean.setSn(list.get(position).getSn());
                        if (list.get(position).getTotal_money() != 0)
                            dataBean.setMoney(list.get(position).getTotal_money());
                        if (list.get(position).getTotal_token() != 0)
                            dataBean.setToken(new Double(list.get(position).getTotal_token()).intValue());

                        ((OrderManagerActivity) context).activityPageChanges(OrderPayActivity.class, dataBean,false);
                        break;
                    case 9:
                        buyAgain(list.get(position).getProduct_id());
                        break;
                    case 10:
                        buyAgain(list.get(position).getProduct_id());
                        break;
                    case 11:
                        buyAgain(list.get(position).getProduct_id());
                        break;
                }
            }
        });

        myViewHolder.tvBtRightSecond.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Only statuses 1 and 2 show this button, so only those cases react.
                switch (list.get(position).getStatus())
                {
                    case 1:
                        // The reminder sends nothing from here; it only shows a success toast when
                        // the network check passes and an error toast otherwise.
                        if (((OrderManagerActivity) context).netIsVisible())
                            ((OrderManagerActivity) context).toast("已成功提醒，请耐心等候哦~");
                        else
                            ((OrderManagerActivity) context).toast("当前网络连接异常,请检查网络设置");
                        break;
                    case 2:
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("sn", list.get(position).getSn());
                        ((OrderManagerActivity) context).activityPageChange(LogisticsActivity.class, map, -1, false);
                        break;
                }
            }
        });

        myViewHolder.tvBtRightThird.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Only statuses 10 and 11 make this button visible, so only cancelled or timed-out
                // orders can reach the delete prompt.
                delOrderDialog(position);
            }
        });

        // A refund_id of 0 means no refund, and the refund label is then left untouched.
        if (list.get(position).getRefund_id() != 0)
        {
            // Codes 0 to 3 all read as refund in progress, 9 as success and 20 as failure; any
            // other code leaves the label unchanged.
            switch (list.get(position).getRefund_status())
            {
                case 0:
                case 1:
                case 2:
                case 3:
                    myViewHolder.tvRefundStatus.setText("退款中");
                    break;
                case 9:
                    myViewHolder.tvRefundStatus.setText("退款成功");
                    break;
                case 20:
                    myViewHolder.tvRefundStatus.setText("退款失败");
                    break;
            }
        }
    }

    @Override
    public int getItemCount()
    {
        return list.size();
    }

    /**
     * Caches every view looked up once per inflated row, so binding does no findViewById calls.
     */
    private class MyViewHolder extends RecyclerView.ViewHolder
    {
        RelativeLayout ll_item;
        TextView tvOrderStatus;
        ImageView ivPiv;
        TextView tvRefundStatus;
        TextView tvOrderNum;
        TextView tvPname;
        TextView tvPspec;
        TextView tvNum;
        TextView tvPnum;//多件商品
        TextView tvTotalPrice;
        TextView tvBtRight;
        TextView tvBtRightSecond;
        TextView tvBtRightThird;
        TextView tvPower;

        public MyViewHolder(@NonNull View itemView)
        {
            super(itemView);

            ll_item = itemView.findViewById(R.id.ll_item);
            tvBtRight = itemView.findViewById(R.id.tv_bt_right);
            tvBtRightSecond = itemView.findViewById(R.id.tv_bt_right_second);
            tvBtRightThird = itemView.findViewById(R.id.tv_bt_right_third);

            tvOrderNum = itemView.findViewById(R.id.tv_order_num);
            tvOrderStatus = itemView.findViewById(R.id.tv_order_status);
            tvPname = itemView.findViewById(R.id.tv_pname);
            ivPiv = itemView.findViewById(R.id.iv_piv);
            tvPspec = itemView.findViewById(R.id.tv_pspec);
            tvNum = itemView.findViewById(R.id.tv_num);

            tvPower = itemView.findViewById(R.id.tv_power);
            tvTotalPrice = itemView.findViewById(R.id.tv_total_price);
            tvPnum = itemView.findViewById(R.id.tv_pnum);
            tvRefundStatus = itemView.findViewById(R.id.tv_refund_status);
        }
    }

    /**
     * Opens the product page with the order's product id under the key "id", which is how buy
     * again works for finished, cancelled and timed-out orders.
     */
    private void buyAgain(String id)
    {
        Intent intent = new Intent(context, ProduceDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * 删除订单的对话框
     */
    private void delOrderDialog(final int position)
    {
        View view = context.getLayoutInflater().inflate(R.layout.layout_confirm_order_dialog, null);
        // The layout is inflated without a parent because the dialog, not the list, hosts it.
        mMyDialog = new MyDialog(context, 0, 0, view, R.style.DialogTheme);
        // With cancel disabled, back and outside taps do nothing, so only the cancel or confirm
        // button closes the prompt.
        mMyDialog.setCancelable(false);
        mMyDialog.show();

        TextView tvNext = view.findViewById(R.id.tv_next);
        tvNext.setText("取消");
        TextView tvCnt = view.findViewById(R.id.tv_cnt);
        tvCnt.setText("您确定要删除当前订单?");
        tvNext.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                mMyDialog.dismiss();
            }
        });

        TextView tvSet = view.findViewById(R.id.tv_set);
        tvSet.setText("确认");
        tvSet.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The listener runs before the dialog closes, so the removal starts only after the
                // user confirms.
                listener.position(position);
                mMyDialog.dismiss();
            }
        });
    }
}
