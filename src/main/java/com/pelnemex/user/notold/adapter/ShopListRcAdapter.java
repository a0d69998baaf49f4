/*
 * Binds shop item beans into a grid of cards, one per list entry. Each card gets a square image
 * sized from the screen width and loaded with Glide, a sold count, an optional power bonus, a
 * title and a price string. The price string is built up in steps: a money price, then a token
 * price, then a mixed money-plus-token price, each joined to earlier text with "/", and finally
 * passed through StringUtil.setTextViewSize. Tapping a card opens ProduceDetailActivity with that
 * item's id.
 */
package com.pelnemex.user.notold.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelnemex.user.notold.R;
import com.pelnemex.user.notold.activity.produce.ProduceDetailActivity;
import com.pelnemex.user.notold.bean.ShopListBean;
import com.pelnemex.user.notold.utils.StringUtil;

import java.util.ArrayList;

import org.raphets.roundimageview.RoundImageView;

public class ShopListRcAdapter extends RecyclerView.Adapter {

    private Activity context;
    /**
     * Number of columns, used only to split the screen width in onBindViewHolder.
     */
    private int spanCount;
    private int topBottom;
    /**
     * Horizontal gap, subtracted once more than the column count when sizing the image.
     */
    private int leftRight;
    /**
     * Held by reference, so the caller's changes show up after a notify call; each bind reads the
     * item at its position.
     */
    private ArrayList<ShopListBean.DataBean.InfosBean> list;
    private int type = 0;

    public ShopListRcAdapter(Activity context, int spanCount, int leftRight, int topBottom, ArrayList<ShopListBean.DataBean.InfosBean> list) {
        this.context = context;
        this.spanCount = spanCount;
        this.leftRight = leftRight;
        this.topBottom = topBottom;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_shop_list_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final MyViewHolder myViewHolder = (MyViewHolder) holder;

        // A non-recyclable holder is not handed to other positions after it scrolls away, so
        // conditional steps below, such as hiding the power label, start from the inflated layout
        // on first bind.
        myViewHolder.setIsRecyclable(false);
        // Image side equals (screen width minus spanCount+1 gaps) divided by spanCount, with
        // integer division. For example, width 1080, leftRight 20 and spanCount 2 give (1080 - 60)
        // / 2 = 510, so the image is 510 by 510.
        int ivWidth = (context.getWindow().getWindowManager().getDefaultDisplay().getWidth() - leftRight * (spanCount + 1)) / spanCount;
        ViewGroup.LayoutParams params = ((MyViewHolder) holder).iv.getLayoutParams();
        params.width = ivWidth;
        params.height = ivWidth;
        ((MyViewHolder) holder).iv.setLayoutParams(params);
        Glide.with(context).load(list.get(position).getThumb()).into(((MyViewHolder) holder).iv);
        ((MyViewHolder) holder).tvAlreadyPay.setText("已售" + list.get(position).getSold() + "件");
        // A power value of 0 hides the label; any other value is shown with a leading "+".
        if (list.get(position).getPower() == 0) {
            ((MyViewHolder) holder).tvPowerNum.setVisibility(View.GONE);
        } else {
            ((MyViewHolder) holder).tvPowerNum.setText("+" + list.get(position).getPower() + "算力");
        }
        ((MyViewHolder) holder).tvTitle.setText(StringUtil.isStrNullToStr(list.get(position).getTitle()));
        // The money price arrives as a String and is parsed each time, so a null or non-numeric
        // value makes Double.parseDouble throw.
        if (Double.parseDouble(list.get(position).getPrice_money()) != 0)
            ((MyViewHolder) holder).tvPrice.setText("¥" + list.get(position).getPrice_money());
        // Token price: with money "9.9" and token 5 the text becomes "¥9.9/5" plus the token
        // suffix; with money "0" it is just "5" plus the suffix.
        if (list.get(position).getPrice_token() != 0) {
            if (Double.parseDouble(list.get(position).getPrice_money()) != 0)
                ((MyViewHolder) holder).tvPrice.setText(((MyViewHolder) holder).tvPrice.getText() + "/" + list.get(position).getPrice_token() + "猫票");
            else
                ((MyViewHolder) holder).tvPrice.setText(list.get(position).getPrice_token() + "猫票");
        }
        // Mixed price is shown only when both of its parts are non-zero.
        if (Double.parseDouble(list.get(position).getPrice_mix_money()) != 0 && list.get(position).getPrice_mix_token() != 0) {
            // This tests the current text rather than the earlier flags, so it covers whichever
            // earlier step wrote a price. For example, "¥9.9" becomes "¥9.9/¥5+3" plus the suffix.
            if (!((MyViewHolder) holder).tvPrice.getText().toString().isEmpty())
                ((MyViewHolder) holder).tvPrice.setText(((MyViewHolder) holder).tvPrice.getText() + "/¥" + list.get(position).getPrice_mix_money() + "+" + list.get(position).getPrice_mix_token() + "猫票");
            else
                ((MyViewHolder) holder).tvPrice.setText("¥" + list.get(position).getPrice_mix_money() + "+" + list.get(position).getPrice_mix_token() + "猫票");
        }
        ((MyViewHolder) holder).tvPrice.setText(StringUtil.setTextViewSize(((MyViewHolder) holder).tvPrice.getText().toString()));

        ((MyViewHolder) holder).ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ProduceDetailActivity.class);
                // The position is captured at bind time, so the id sent is the one bound to this
                // card.
                intent.putExtra("id", list.get(position).getId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the card's views, looked up by id in layout_shop_list_item.
     */
    private class MyViewHolder extends RecyclerView.ViewHolder {

        RoundImageView iv;
        LinearLayout ll_item;
        TextView tvAlreadyPay;
        TextView tvTitle, tvPrice, tvPowerNum;

        public MyViewHolder(View v) {
            super(v);
            iv = v.findViewById(R.id.iv_head);
            ll_item = v.findViewById(R.id.ll_item);
            tvAlreadyPay = v.findViewById(R.id.tv_already_pay);
            tvPowerNum = v.findViewById(R.id.tv_power_num);
            tvTitle = v.findViewById(R.id.tv_title);
            tvPrice = v.findViewById(R.id.tv_price);
        }
    }
}
