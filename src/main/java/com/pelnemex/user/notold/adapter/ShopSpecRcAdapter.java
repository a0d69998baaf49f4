/*
 * Shows a product's spec combinations as selectable chips, with each chip showing the spec1 and
 * spec2 values. A chip whose stock is zero is greyed out and disabled. Selection is single:
 * lastTextView holds the highlighted chip, and chageStatus restyles it before highlighting the new
 * chip and reporting the position through SpecListListener. On first bind the item at position 0
 * is selected automatically if it has stock.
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
import com.pelnemex.user.notold.bean.ShopDetailBean;
import com.pelnemex.user.notold.interfaces.SpecListListener;
import com.pelnemex.user.notold.utils.StringUtil;

import java.util.ArrayList;

public class ShopSpecRcAdapter extends RecyclerView.Adapter {

    private Activity context;
    private int spanCount;
    private int topBottom;
    private int leftRight;
    private ArrayList<ShopDetailBean.DataBean.ItemsBean> list;
    private SpecListListener listListener;
    /**
     * The chip currently styled as selected; it stays null until the first selection.
     */
    private TextView lastTextView;

    public ShopSpecRcAdapter(Activity context, int spanCount, int leftRight, int topBottom, ArrayList<ShopDetailBean.DataBean.ItemsBean> list, SpecListListener listListener) {
        this.context = context;
        this.spanCount = spanCount;
        this.leftRight = leftRight;
        this.topBottom = topBottom;
        this.list = list;
        this.listListener = listListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_spec_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final MyViewHolder myViewHolder = (MyViewHolder) holder;
        // Holders are not reused for other positions, so lastTextView keeps pointing at a chip
        // that still shows the same spec.
        myViewHolder.setIsRecyclable(false);
        myViewHolder.tv_spec.setText(StringUtil.isStrNullToStr(list.get(position).getSpec1().getKey()) + ":" + StringUtil.isStrNullToStr(list.get(position).getSpec1().getVal() + " " +StringUtil.isStrNullToStr(list.get(position).getSpec2().getKey()) + ":" + StringUtil.isStrNullToStr(list.get(position).getSpec2().getVal())));
        // The text shown is the two values joined by a space, so "red" and "XL" give "red XL";
        // this replaces the key:value text set on the line above.
        myViewHolder.tv_spec.setText(StringUtil.isStrNullToStr(list.get(position).getSpec1().getVal()) + " " + StringUtil.isStrNullToStr(list.get(position).getSpec2().getVal()));

        // A disabled chip receives no click callback, so an out-of-stock spec can never reach
        // chageStatus through a tap.
        if (list.get(position).getStock() == 0) {
            myViewHolder.tv_spec.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.border_spec_null));
            myViewHolder.tv_spec.setTextColor(context.getResources().getColor(R.color.color_CAC9C9));
            myViewHolder.tv_spec.setEnabled(false);
        } else {
            // Both branches set background, color and enabled state, so each bind fully decides
            // how the chip looks before any selection is applied.
            myViewHolder.tv_spec.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.border_spec_unselect));
            myViewHolder.tv_spec.setTextColor(context.getResources().getColor(R.color.color_444444));
            myViewHolder.tv_spec.setEnabled(true);
        }

        // The first spec is preselected when it has stock. This reports position 0 to the listener
        // only while nothing has been selected yet.
        if (position == 0 && list.get(0).getStock() != 0 && lastTextView == null)
            chageStatus(myViewHolder.tv_spec, 0);

        // The position is fixed at bind time and is what the listener receives.
        myViewHolder.tv_spec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chageStatus(myViewHolder.tv_spec, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    private class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_spec;

        public MyViewHolder(View view) {
            super(view);
            tv_spec = view.findViewById(R.id.tv_spec);
        }
    }

    /**
     * The previous chip is reset before lastTextView is replaced, so clicking the selected chip
     * again resets and then reselects it, and leaves it highlighted.
     */
    private void chageStatus(TextView textView, int position) {
        if (lastTextView != null) {
            lastTextView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.border_spec_unselect));
            lastTextView.setTextColor(context.getResources().getColor(R.color.color_444444));
        }
        lastTextView = textView;
        textView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.border_spec_select));
        textView.setTextColor(context.getResources().getColor(R.color.color_FF650C));
        // The listener is called on every selection, including repeat clicks on the same chip and
        // the automatic selection of position 0.
        listListener.position(position);
    }
}
