/*
 * Shows sale orders in a RecyclerView, choosing a status label and up to two action buttons for
 * each row, then routing taps to dialogs, the listener or other screens. The status passed to the
 * constructor picks the mode. A value of 0 shows only the on-sale state with a cancel action. Any
 * other value maps order statuses 0, 1 and 2 to pending payment, paid and completed. An order
 * under appeal overrides either mode. Confirmed dialogs report back through
 * ShellCarAdapterListener.postion, while navigation and calling go through the host Activity,
 * which must be a ShellCatOrderManageActivity for those casts to succeed.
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
import com.pelnemex.user.notold.activity.shellcat.CatRequestProgressActivity;
import com.pelnemex.user.notold.activity.shellcat.ShellCatOrderDetailActivity;
import com.pelnemex.user.notold.activity.shellcat.ShellCatOrderManageActivity;
import com.pelnemex.user.notold.bean.ShellCatOrderBean;
import com.pelnemex.user.notold.interfaces.ShellCarAdapterListener;
import com.pelnemex.user.notold.utils.DoubleAndBigDecimal;
import com.pelnemex.user.notold.utils.MyDialog;
import com.pelnemex.user.notold.utils.StringUtil;
import com.pelnemex.user.notold.views.MediumBoldTextView;

import java.util.ArrayList;
import java.util.HashMap;

public class ShellCatOrderRcAdapter extends RecyclerView.Adapter {
    private Activity context;
    private ArrayList<ShellCatOrderBean.DataBean.InfosBean> orderBeans;
     /**
      * Holds only the most recently opened dialog. Each dialog method replaces it, and the button
      * handlers dismiss through this field.
      */
     private MyDialog mMyDialog;
    /**
     * This is the list mode: 0 selects the on-sale view, and anything else selects the
     * order-status view. The constructor always overwrites the -1 initializer.
     */
    private int status = -1;
    /**
     * Receives (position, code) after the user confirms an order cancel, a payment receipt or an
     * appeal withdrawal.
     */
    private ShellCarAdapterListener listener;
    public ShellCatOrderRcAdapter(Activity activity,ArrayList<ShellCatOrderBean.DataBean.InfosBean> orderBeans,ShellCarAdapterListener listener,int status){
        this.context=activity;
        this.orderBeans=orderBeans;
        this.listener=listener;
        this.status=status;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_shell_cat_list_item,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        // Recycling is off, so the visibility and text changes below never carry into another row.
        // Branches that set nothing leave the freshly inflated defaults.
        viewHolder.setIsRecyclable(false);
        viewHolder.tvOrderNum.setText("订单编号: "+ StringUtil.isStrNullToStr(orderBeans.get(position).getSn()));
        viewHolder.tvCatNum.setText(""+ orderBeans.get(position).getAmount() + "张");
        // unit_price passes through isStrNullToStr before parsing, and priceString then formats
        // it. A value that still isn't numeric throws NumberFormatException.
        viewHolder.tvSinglePrice.setText("¥" + StringUtil.priceString(Double.parseDouble(StringUtil.isStrNullToStr(orderBeans.get(position).getUnit_price()))));
       viewHolder.tvAli.setText(StringUtil.isStrNullToStr(orderBeans.get(position).getSeller_account()) + "(" + StringUtil.isStrNullToStr(orderBeans.get(position).getSeller_name()) + ")");
        // The total is unit_price times amount through DoubleAndBigDecimal.mul, whose String
        // result is parsed back for priceString. For example, unit price "2.5" and amount 4 give a
        // product of 10. Here unit_price is parsed without the isStrNullToStr step used on the
        // line above.
        viewHolder.tvTotalPrice.setText("¥" + StringUtil.priceString(Double.parseDouble(DoubleAndBigDecimal.mul(Double.parseDouble(orderBeans.get(position).getUnit_price()),Double.parseDouble(String.valueOf(orderBeans.get(position).getAmount()))))));
        // In on-sale mode only order status 0 gets a label and a button. Other statuses keep the
        // layout's defaults.
        if(status==0){
            if(orderBeans.get(position).getStatus()==0) {
                viewHolder.tvStatus.setText("出售中");
                viewHolder.tvBtRightSecond.setVisibility(View.VISIBLE);
                viewHolder.tvBtRight.setVisibility(View.GONE);
                viewHolder.tvBtRightSecond.setText("撤销订单");
            }
        }else {
            // Status 0 and status 2 show only the left button. Status 1 also shows the right one,
            // which leads to confirm. Any other value changes nothing.
            switch (orderBeans.get(position).getStatus()) {
                case 0:
                    viewHolder.tvStatus.setText("待付款");
                    viewHolder.tvBtRightSecond.setVisibility(View.VISIBLE);
                    viewHolder.tvBtRight.setVisibility(View.GONE);
                    viewHolder.tvBtRightSecond.setText("联系买家");
                    break;
                case 1:
                    viewHolder.tvStatus.setText("已付款");
                    viewHolder.tvBtRightSecond.setVisibility(View.VISIBLE);
                    viewHolder.tvBtRight.setVisibility(View.VISIBLE);
                    viewHolder.tvBtRightSecond.setText("联系买家");
                    viewHolder.tvBtRight.setText("确认收款");
                    break;
                case 2:
                    viewHolder.tvStatus.setText("已完成");
                    viewHolder.tvBtRightSecond.setVisibility(View.VISIBLE);
                    viewHolder.tvBtRight.setVisibility(View.GONE);
                    viewHolder.tvBtRightSecond.setText("查看订单");
                    break;
                default:
                    break;
            }
        }
        // This runs after the status branches, so an appeal replaces their label and buttons with
        // appeal-history and withdraw-appeal actions.
        if (orderBeans.get(position).isIn_appeal()){
            viewHolder.tvStatus.setText("申诉中");
            viewHolder.tvBtRightSecond.setVisibility(View.VISIBLE);
            viewHolder.tvBtRight.setVisibility(View.VISIBLE);
            viewHolder.tvBtRightSecond.setText("申诉历史");
            viewHolder.tvBtRight.setText("撤销申诉");
        }
        viewHolder.tvBtRightSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The left button's routing mirrors the labels set above, checking mode first,
                // then appeal, then order status. Mode 0 asks to cancel the order. An appeal opens
                // CatRequestProgressActivity with the order sn. Status 0 or 1 opens the call-buyer
                // dialog, and status 2 opens ShellCatOrderDetailActivity.
                if(status==0){
                    cancelShelldialog(position);
                }else{
                    // The return stops the status checks below from also firing for an order under
                    // appeal.
                    if (orderBeans.get(position).isIn_appeal()){
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("sn", orderBeans.get(position).getSn());
                        ((ShellCatOrderManageActivity)context).activityPageChange(CatRequestProgressActivity.class, map, -1, false);
                        return;
                    }
                    if(orderBeans.get(position).getStatus()==0||orderBeans.get(position).getStatus()==1){
                        connectPayer(orderBeans.get(position));
                    }else if(orderBeans.get(position).getStatus()==2){
                        HashMap<String, Object> map = new HashMap<>();
                        if(status==0){
                            map.put("status", 0);
                        }else {
                            map.put("status", 1);
                        }
                        // The detail screen receives the list mode, the order sn and isclose=true,
                        // the same keys the row tap sends.
                        map.put("sn", orderBeans.get(position).getSn());
                        map.put("isclose", true);
                        ((ShellCatOrderManageActivity)context).activityPageChange(ShellCatOrderDetailActivity.class, map, -1, false);
                    }
                }
            }
        });
        viewHolder.tvBtRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Appeal is checked first, matching the label shown. An appealed order with status
                // 1 therefore withdraws the appeal rather than confirming receipt. Other statuses
                // do nothing on this button.
                if (orderBeans.get(position).isIn_appeal()){
                    cancelRequest(position);
                    return;
                }
                if (orderBeans.get(position).getStatus()==1) {
                    confirm(position);
                }
            }
        });
        viewHolder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> map = new HashMap<>();
                // HashMap.put replaces this entry in the branch just below. The detail screen
                // therefore receives 0 in on-sale mode and 1 otherwise, not the order's own
                // status.
                map.put("status", orderBeans.get(position).getStatus());
                if (status == 0) {
                    map.put("status", 0);
                }else {
                    map.put("status", 1);
                }
                map.put("sn",  orderBeans.get(position).getSn());
                map.put("isclose", true);
                ((ShellCatOrderManageActivity) context).activityPageChange(ShellCatOrderDetailActivity.class, map, -1, false);
            }
        });
    }

    @Override
    public int getItemCount() {
        return orderBeans.size();
    }

    /**
     * Confirmation for withdrawing an on-sale order. Only the confirm button reports to the
     * listener, passing the order's current status. Because the dialog is not cancelable, it
     * closes only through its two buttons.
     */
    private void cancelShelldialog(final int position) {
        View view = context.getLayoutInflater().inflate(R.layout
                .layout_cancel_refund_dialog, null);
        mMyDialog = new MyDialog(context, 0, 0, view, R.style.DialogTheme);
        mMyDialog.setCancelable(false);
        mMyDialog.show();

        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvContent=view.findViewById(R.id.tv_cnt);
        tvContent.setText("撤销订单后无法找回，您确认要撤销吗?");
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyDialog.dismiss();
            }
        });


        TextView tvSure = view.findViewById(R.id.tv_sure);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyDialog.dismiss();
                listener.postion(position, orderBeans.get(position).getStatus());
            }
        });
    }
    /**
     * Reuses the cancel-refund layout but rewrites its buttons and texts for confirming receipt.
     * The listener gets the position and the order status, which is 1 when this is reached from
     * the right button.
     */
    private void confirm(final int position) {//确认收款
        View view = context.getLayoutInflater().inflate(R.layout
                .layout_cancel_refund_dialog, null);
        mMyDialog = new MyDialog(context, 0, 0, view, R.style.DialogTheme);
        mMyDialog.setCancelable(false);
        mMyDialog.show();

        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        tvCancel.setText("取消");
        TextView tvContent=view.findViewById(R.id.tv_cnt);
        tvContent.setText("确认收款后鱼仔将打入对方账户");
        TextView tvTip=view.findViewById(R.id.tip);
        tvTip.setText("确认已收款?");
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyDialog.dismiss();
            }
        });


        TextView tvSure = view.findViewById(R.id.tv_sure);
        tvSure.setText("确认收款");
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyDialog.dismiss();
                listener.postion(position, orderBeans.get(position).getStatus());
            }
        });
    }

    /**
     * Withdraw-appeal confirmation. On confirm it sends the fixed code 30 in place of the order's
     * status.
     */
    private void cancelRequest(final int position) {

        View view = context.getLayoutInflater().inflate(R.layout
                .layout_cancel_refund_dialog, null);
        mMyDialog = new MyDialog(context, 0, 0, view, R.style.DialogTheme);
        mMyDialog.setCancelable(false);
        mMyDialog.show();

        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        tvCancel.setText("取消");
        TextView tvContent=view.findViewById(R.id.tv_cnt);
        tvContent.setText("您确认取消本次订单的申诉?");
        TextView tvTip=view.findViewById(R.id.tip);
        tvTip.setText("确认撤销?");
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyDialog.dismiss();
            }
        });


        TextView tvSure = view.findViewById(R.id.tv_sure);
        tvSure.setText("确认");
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyDialog.dismiss();
                listener.postion(position, 30);
            }
        });
    }
    /**
     * Takes the bean rather than a position and shows its buyer_phone. The call button hands that
     * number to the host activity's takephone. This layout names its buttons tv_next and tv_set
     * rather than tv_cancel and tv_sure.
     */
    private void connectPayer(final ShellCatOrderBean.DataBean.InfosBean infosBean) {//联系买家
        View view = context.getLayoutInflater().inflate(R.layout
                .layout_confirm_order_dialog, null);
        mMyDialog = new MyDialog(context, 0, 0, view, R.style.DialogTheme);
        mMyDialog.setCancelable(false);
        mMyDialog.show();

        TextView tvCancel = view.findViewById(R.id.tv_next);
        tvCancel.setText("取消");
        TextView tvContent=view.findViewById(R.id.tip);
        tvContent.setText("联系买家");
        TextView tvCnt=view.findViewById(R.id.tv_cnt);
        tvCnt.setText("是否立即联系买家"+infosBean.getBuyer_phone());
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyDialog.dismiss();
            }
        });


        TextView tvSure = view.findViewById(R.id.tv_set);
        tvSure.setText("呼叫");
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyDialog.dismiss();
                ((ShellCatOrderManageActivity)context).takephone(infosBean.getBuyer_phone());
            }
        });
    }
    /**
     * Looks up the row's views once per holder. tvStatus is typed as MediumBoldTextView, so
     * tv_order_status in the layout must be of that class.
     */
    private class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvOrderNum;
        MediumBoldTextView tvStatus;
        TextView tvCatNum;
        TextView tvSinglePrice;
        TextView tvAli;
        TextView tvTotalPrice;
        TextView tvBtRightSecond;
        TextView tvBtRight;
        LinearLayout llItem;
        public MyViewHolder(View itemView) {
            super(itemView);
            tvOrderNum=itemView.findViewById(R.id.tv_order_num);
            tvStatus=itemView.findViewById(R.id.tv_order_status);
            tvCatNum=itemView.findViewById(R.id.tv_cat_num);
            tvSinglePrice=itemView.findViewById(R.id.tv_single_price);
            tvAli=itemView.findViewById(R.id.tv_ali);
            tvTotalPrice=itemView.findViewById(R.id.tv_total_price);
            tvBtRightSecond=itemView.findViewById(R.id.tv_bt_right_second);
            tvBtRight=itemView.findViewById(R.id.tv_bt_right);
            llItem=itemView.findViewById(R.id.ll_item);
        }
    }
}
