/*
 * Binds a list of search-result product beans to rows of layout_search_item in a RecyclerView.
 * onCreateViewHolder inflates a row, and MyViewHolder looks up its views once. onBindViewHolder
 * fills the thumbnail, title, sold count, power and a composed price text, and wires a row tap
 * that starts ProduceDetailActivity with the product id. The adapter keeps the caller's ArrayList
 * reference, so every bind and getItemCount read what that list holds at that moment.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelnemex.user.notold.R;
import com.pelnemex.user.notold.activity.produce.ProduceDetailActivity;
import com.pelnemex.user.notold.bean.ShopListBean;
import com.pelnemex.user.notold.utils.StringUtil;

import java.util.ArrayList;

public class SearchListRcAdapter extends RecyclerView.Adapter {
    private Activity context;
    private ArrayList<ShopListBean.DataBean.InfosBean> list;
    /**
     * The Activity serves both Glide.with and starting the detail screen. The list is stored as
     * given, so later changes to it by the caller show up here.
     */
    public SearchListRcAdapter(Activity context,ArrayList<ShopListBean.DataBean.InfosBean> list){
        this.context=context;
        this.list = list;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_search_item, parent, false);
        return new MyViewHolder(v);

    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        // With recycling off, each row keeps its own holder. The price steps below append to
        // tvPrice's current text, so they depend on starting from a freshly inflated view rather
        // than one left over from another row.
        viewHolder.setIsRecyclable(false);
        viewHolder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ProduceDetailActivity.class);
                // The position is captured at bind time, so a tap opens the item that was at that
                // index when the row was bound.
                intent.putExtra("id",list.get(position).getId());
                context.startActivity(intent);
            }
        });
        Glide.with(context).load(list.get(position).getThumb()).into(viewHolder.ivHead);
        viewHolder.tvTitle.setText(StringUtil.isStrNullToStr(list.get(position).getTitle()));
        viewHolder.tvAlready.setText("已售 "+list.get(position).getSold()+"件");
        viewHolder.tvPower.setText("+"+list.get(position).getPower()+"算力");
        // The price text is built from up to three parts: cash, token, and a cash-plus-token mix.
        // Each part is added only when it is nonzero, and parts are joined with "/". For example,
        // price_money "9.9", price_token 5, mix money "3" and mix token 2 give "¥9.9/5猫票/¥3+2猫票".
        // A null or non-numeric price_money or price_mix_money makes parseDouble throw.
        if(Double.parseDouble(list.get(position).getPrice_money())!=0){
            viewHolder.tvPrice.setText("¥"+list.get(position).getPrice_money());
        }
        if(list.get(position).getPrice_token()!=0){
            // The separator is added only when an earlier part was written.
            if(!viewHolder.tvPrice.getText().toString().isEmpty()){
                viewHolder.tvPrice.setText(viewHolder.tvPrice.getText() +"/"+ list.get(position).getPrice_token()+"猫票");
            }else {
                viewHolder.tvPrice.setText(list.get(position).getPrice_token()+"猫票");
            }

        }
        if(Double.parseDouble(list.get(position).getPrice_mix_money())!=0.0&&list.get(position).getPrice_mix_token()!=0){
            if(!viewHolder.tvPrice.getText().toString().isEmpty()){
                viewHolder.tvPrice.setText(viewHolder.tvPrice.getText() +"/"+"¥" + list.get(position).getPrice_mix_money()+ "+" +list.get(position).getPrice_mix_token()+"猫票");
            }else {
                viewHolder.tvPrice.setText( "¥" + list.get(position).getPrice_mix_money() + "+" + list.get(position).getPrice_mix_token()+ "猫票");
            }

        }
        // The whole composed string goes once through StringUtil.setTextViewSize, and the result
        // replaces the text.
        viewHolder.tvPrice.setText(StringUtil.setTextViewSize(viewHolder.tvPrice.getText().toString()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    private class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView ivHead;
        TextView tvTitle;
        TextView tvPrice;
        TextView tvPower;
        TextView tvAlready;
        LinearLayout ll_item;

        public MyViewHolder(View itemView) {
            super(itemView);
            ll_item=itemView.findViewById(R.id.ll_item);
            ivHead = itemView.findViewById(R.id.iv_head);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvPrice = itemView.findViewById(R.id.tv_price);
            tvPower = itemView.findViewById(R.id.tv_power);
            tvAlready = itemView.findViewById(R.id.tv_already);


        }
    }


}
