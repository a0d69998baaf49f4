/*
 * Shows balance history records from the list passed in. Each bind writes the reason, the date and
 * a signed, coloured amount. The list is read at bind time, so the owner's later changes appear
 * once it notifies the adapter.
 */
package com.pelnemex.user.notold.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelnemex.user.notold.R;
import com.pelnemex.user.notold.bean.BalanceDetailsBean;
import com.pelnemex.user.notold.utils.StringUtil;

import java.util.ArrayList;

/**
 * Balance history rows: what the money moved for, when, and how much. Type 1 is money in ("+",
 * dark); every other type is money out ("-", red). The list is the screen's own, refilled in place.
 */
public class BalanceRecordRcAdapter extends RecyclerView.Adapter {

    /**
     * Used only to look up colours.
     */
    private Activity context;
    private ArrayList<BalanceDetailsBean.DataBean.ListBean> list;

    public BalanceRecordRcAdapter(Activity context, ArrayList<BalanceDetailsBean.DataBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_balance_record_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        // Holders are not recycled, so each row is bound once into its own view.
        myViewHolder.setIsRecyclable(false);

        myViewHolder.tvTitle.setText(StringUtil.isStrNullToStr(list.get(position).getReason()));
        myViewHolder.tvTime.setText(StringUtil.isStrNullToStr(list.get(position).getDate()));
        // The sign is put in front of the amount text as it stands. For example, amount "12.50"
        // shows "+12.50" for type 1 and "-12.50" for type 2.
        if (list.get(position).getType() == 1) {
            myViewHolder.tvAmount.setText("+" + StringUtil.isStrNullToStr(list.get(position).getAmount()));
            // Both branches set a colour, so the text never keeps the layout's default colour.
            myViewHolder.tvAmount.setTextColor(context.getResources().getColor(R.color.color_333333));
        } else {
            myViewHolder.tvAmount.setText("-" + StringUtil.isStrNullToStr(list.get(position).getAmount()));
            myViewHolder.tvAmount.setTextColor(context.getResources().getColor(R.color.color_F45F59));
        }
    }

    @Override
    public int getItemCount() {
        // The live list size, so rows added by a later page count after a notify.
        return list.size();
    }

    private class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvTitle, tvTime, tvAmount;

        public MyViewHolder(View v) {
            super(v);

            // The views are looked up once per row view.
            tvTitle = v.findViewById(R.id.tv_title);
            tvTime = v.findViewById(R.id.tv_time);
            tvAmount = v.findViewById(R.id.tv_amount);
        }
    }
}
