/*
 * Shows the values of one specification group as tappable tags and keeps one tag highlighted as
 * selected. The caller supplies the value list and a SpecListListener, and setData later supplies
 * the values that are still available. When binding, each tag gets its text and, if that data is
 * set, is disabled and greyed unless some entry has the same value string. A click runs
 * chageStatus, which moves the highlight from the previously selected tag to the tapped one and
 * passes the position to the listener.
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
import com.pelnemex.user.notold.bean.SpecInfoBean;
import com.pelnemex.user.notold.interfaces.SpecListListener;

import java.util.ArrayList;

public class MallSpecSecondRcAdapter extends RecyclerView.Adapter {
    private Activity context;
    private int spanCount, leftRight, topBottom;
    private ArrayList<SpecInfoBean.SpecSecond> data;
    private ArrayList<SpecInfoBean.SpecSecond> list;
    /**
     * The tag drawn as selected, or null before any click. Holders are not recycled, so the
     * reference stays with its row.
     */
    private TextView lastTextView;
    private SpecListListener listListener;

    public MallSpecSecondRcAdapter(Activity context, int spanCount, int leftRight, int topBottom, ArrayList<SpecInfoBean.SpecSecond> list, SpecListListener listListener) {
        this.context = context;
        this.spanCount = spanCount;
        this.leftRight = leftRight;
        this.topBottom = topBottom;
        this.list = list;
        this.listListener = listListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_spec_item, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder myViewHolder, final int position) {
        final MyViewHolder viewHolder = (MyViewHolder) myViewHolder;
        viewHolder.setIsRecyclable(false);

        viewHolder.tv_spec.setText(list.get(position).getValue());
        // Entries are matched by comparing getValue strings with equals, not by comparing objects.
        // Each mismatch sets the unavailable style and the first match sets the normal style and
        // breaks, so a tag ends enabled only when some entry shares its value. For example, values
        // "S", "M" in data and a tag "M" give disabled, then enabled. With data unset or empty,
        // the tag keeps its layout's look.
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                if (!data.get(i).getValue().equals(list.get(position).getValue())) {//规格不存在
                    viewHolder.tv_spec.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.border_spec_null));
                    viewHolder.tv_spec.setTextColor(context.getResources().getColor(R.color.color_CAC9C9));
                    viewHolder.tv_spec.setEnabled(false);
                } else {
                    viewHolder.tv_spec.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.border_spec_unselect));
                    viewHolder.tv_spec.setTextColor(context.getResources().getColor(R.color.color_444444));
                    viewHolder.tv_spec.setEnabled(true);
                    break;
                }
            }
        }

        // Disabled tags do not deliver clicks, so a greyed value cannot be selected.
        viewHolder.tv_spec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chageStatus(viewHolder.tv_spec, position);
            }
        });
    }

    /**
     * 设置规格数据
     *
     * @param data
     */
    public void setData(ArrayList<SpecInfoBean.SpecSecond> data) {
        this.data = data;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    private class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_spec;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_spec = itemView.findViewById(R.id.tv_spec);
        }
    }

    /**
     * Only colours are swapped, and enabled state is left as is. A second tap on the selected tag
     * keeps it highlighted and reports its position to the listener again.
     */
    private void chageStatus(TextView tv_spec, int position) {
        if (lastTextView != null) {
            lastTextView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.border_spec_unselect));
            lastTextView.setTextColor(context.getResources().getColor(R.color.color_444444));
        }
        lastTextView = tv_spec;
        lastTextView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.border_spec_select));
        lastTextView.setTextColor(context.getResources().getColor(R.color.color_FF650C));

        listListener.position(position);
    }
}
