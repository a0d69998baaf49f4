/*
 * Lists entries with date, amount and unit price in a RecyclerView, and in one mode makes each row
 * a buy button. The status given to the constructor selects the mode. With 1, the label shows a
 * buy prompt, and a tap on rl_buy starts BuyIntoCatActivity with that entry. With any other value,
 * the same label shows the entry's over_date and no tap handler is set.
 */
package com.pelnemex.user.notold.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnemex.user.notold.R;
import com.pelnemex.user.notold.activity.buyinto.BuyIntoCatActivity;
import com.pelnemex.user.notold.bean.ShellCatListBean;
import com.pelnemex.user.notold.utils.StringUtil;

import java.util.ArrayList;

public class ShellCatRcAdapter extends RecyclerView.Adapter {
    private Activity context;
    private ArrayList<ShellCatListBean.DataBean.InfosBean> infosBeans;
    /**
     * Fixed for the adapter's lifetime. Only 1 enables buying.
     */
    private int status;
    public ShellCatRcAdapter(Activity activity,ArrayList<ShellCatListBean.DataBean.InfosBean> infosBeans,int status){
        this.context=activity;
        this.infosBeans=infosBeans;
        this.status=status;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_shell_cat_item, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        // Recycling is off, so a row bound outside buy mode never inherits a click listener from a
        // buy row.
        viewHolder.setIsRecyclable(false);
        viewHolder.tvTime.setText(StringUtil.isStrNullToStr(infosBeans.get(position).getDate()));
        // Appending "" turns the int amount into text. Passing an int straight to setText would be
        // read as a string resource id.
        viewHolder.tvNum.setText(infosBeans.get(position).getAmount()+"");
        // The unit price is shown as stored, unformatted, after passing through isStrNullToStr.
        viewHolder.tvSinglePrice.setText(StringUtil.isStrNullToStr(infosBeans.get(position).getUnit_price()));
        if (status==1){
            viewHolder.tvStatus.setText("立即购入");
            viewHolder.rlBuy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent=new Intent(context,BuyIntoCatActivity.class);
                    // The whole bean goes under the "info" extra.
                    intent.putExtra("info", infosBeans.get(position));
                    context.startActivity(intent);
                }
            });
        }else {
            // Outside buy mode the status label shows over_date instead, and rlBuy gets no
            // listener.
            viewHolder.tvStatus.setText(StringUtil.isStrNullToStr(infosBeans.get(position).getOver_date()));
        }
    }

    @Override
    public int getItemCount() {
        return infosBeans.size();
    }
    private class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvTime;
        TextView tvNum;
        TextView tvSinglePrice;
        TextView tvStatus;
        RelativeLayout rlBuy;
        public MyViewHolder(View itemView) {
            super(itemView);
            tvTime=itemView.findViewById(R.id.tv_time);
            tvNum=itemView.findViewById(R.id.tv_num);
            tvSinglePrice=itemView.findViewById(R.id.tv_single_price);
            tvStatus=itemView.findViewById(R.id.tv_status);
            rlBuy=itemView.findViewById(R.id.rl_buy);
        }
    }
}
