/*
 * Displays bank names and leaves the choice itself to the listener. Each bind colours a row by its
 * chosen flag. A tap only searches for the other chosen row and reports both indices. The adapter
 * never changes a flag itself, so nothing changes on screen until the listener updates the list
 * and refreshes it.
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
import com.pelnemex.user.notold.bean.BankNameBean;
import com.pelnemex.user.notold.interfaces.BankAdapterListener;

import java.util.ArrayList;

/**
 * The bank picker's rows. The chosen bank is shown in blue. A tap reports the tapped row and the
 * row chosen before it (-1 when there was none, or when it is the same row); the listener moves
 * the choice and refreshes the list.
 */
public class BankNameRcAdapter extends RecyclerView.Adapter {

    private Activity context;
    private ArrayList<BankNameBean> list;
    private BankAdapterListener listener;

    public BankNameRcAdapter(Activity context, ArrayList<BankNameBean> list, BankAdapterListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_bank_name_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        myViewHolder.setIsRecyclable(false);

        myViewHolder.tvBankName.setText(list.get(position).getBankName());
        // The colour is set in both branches, so a row that loses the choice turns back from blue
        // when rebound.
        if (list.get(position).isClick()) {
            myViewHolder.tvBankName.setTextColor(context.getResources().getColor(R.color.color_2667E8));
        } else {
            myViewHolder.tvBankName.setTextColor(context.getResources().getColor(R.color.color_333333));
        }

        myViewHolder.tvBankName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // -1 stands for no previous choice.
                int last = -1;
                for (int i = 0; i < list.size(); i++) {
                    // The scan skips the tapped row and stops at the first other chosen one. For
                    // example, with row 1 chosen, a tap on row 3 reports (3, 1) and a second tap
                    // on row 1 reports (1, -1). If several rows were chosen, only the lowest index
                    // would be reported.
                    if (i != position && list.get(i).isClick()) {
                        last = i;
                        break;
                    }
                }
                // The arguments go in the order (tapped row, previous row).
                listener.position(position, last);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    private class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvBankName;

        public MyViewHolder(View v) {
            super(v);

            tvBankName = v.findViewById(R.id.tv_bank_name);
        }
    }
}
