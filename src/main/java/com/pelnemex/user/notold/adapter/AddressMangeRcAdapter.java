/*
 * Shows one row per delivery address in the given list. Each row has the receiver, the phone, the
 * address parts run together, and a marker on the default address. Each row has two listeners: the
 * edit link starts AddAddressActivity for a result, and a tap on the row returns that address only
 * in pick mode. The list is read at every bind and count, so the owner must notify the adapter
 * after changing it.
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

import com.pelnemex.user.notold.R;
import com.pelnemex.user.notold.activity.address_manage.AddAddressActivity;
import com.pelnemex.user.notold.bean.AddressBean;
import com.pelnemex.user.notold.utils.StringUtil;

import java.util.List;

/**
 * List of the user's delivery addresses. With click "2" a row tap hands that address back to the
 * order screen; the edit link opens it in AddAddressActivity.
 */
public class AddressMangeRcAdapter extends RecyclerView.Adapter {

    /**
     * An Activity rather than a plain Context, because rows start a screen for a result, set this
     * screen's result and finish it.
     */
    private Activity context;
    private List<AddressBean.DataBean.InfosBean> list;
    /**
     * "1" manage, "2" pick; anything else (e.g. "null") is treated as manage.
     */
    private String click;

    public AddressMangeRcAdapter(Activity context, List<AddressBean.DataBean.InfosBean> list, String click) {
        this.context = context;
        this.list = list;
        this.click = click;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_address_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        // Holders are kept out of the recycled pool, so each row keeps its own view and listeners
        // and nothing from another row has to be reset.
        myViewHolder.setIsRecyclable(false);

        // Final so both click listeners capture this row's address at bind time instead of looking
        // the position up again later.
        final AddressBean.DataBean.InfosBean bean = list.get(position);
        myViewHolder.tvName.setText(StringUtil.isStrNullToStr(bean.getReceiver()));
        myViewHolder.tvPhone.setText(StringUtil.isStrNullToStr(bean.getPhone()));
        // Province, city, district and street are concatenated in that order with no separator
        // between them.
        myViewHolder.tvAddress.setText(StringUtil.isStrNullToStr(bean.getProvince()) + StringUtil.isStrNullToStr(bean.getCity())
                + StringUtil.isStrNullToStr(bean.getDistrict()) + StringUtil.isStrNullToStr(bean.getAddr()));
        // GONE rather than INVISIBLE, so rows that are not the default leave no empty space where
        // the marker would be.
        if (bean.isDefaultX())
            myViewHolder.ivDefault.setVisibility(View.VISIBLE);
        else
            myViewHolder.ivDefault.setVisibility(View.GONE);

        myViewHolder.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, AddAddressActivity.class);
                // AddAddressActivity edits the address it finds under "address_info".
                intent.putExtra("address_info", bean);
                // The edit screen answers 200 for request 100, and the list then reloads.
                context.startActivityForResult(intent, 100);
            }
        });

        myViewHolder.rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The constant comes first, so a null click value is simply treated as manage
                // mode. Outside pick mode a row tap does nothing.
                if ("2".equals(click)) {
                    Intent intent = new Intent();
                    intent.putExtra("address_info", bean);
                    // The caller reads result code 200 and the address under "address_info".
                    // finish returns to it straight away.
                    context.setResult(200, intent);
                    context.finish();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The size is read from the live list each time.
        return list.size();
    }

    /**
     * Each holder looks up its views once, when its row view is created.
     */
    private class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvName, tvPhone, tvAddress, tvEdit;
        ImageView ivDefault;
        RelativeLayout rlItem;

        public MyViewHolder(View v) {
            super(v);

            tvName = v.findViewById(R.id.tv_name);
            tvPhone = v.findViewById(R.id.tv_phone);
            tvAddress = v.findViewById(R.id.tv_address);
            tvEdit = v.findViewById(R.id.tv_edit);
            ivDefault = v.findViewById(R.id.iv_default);
            rlItem = v.findViewById(R.id.rl_item);
        }
    }
}
