/*
 * Feeds spec chips to an AdapterView, reusing views through convertView and a tagged ViewHolder.
 * Each chip is labelled "key:val key:val" from spec1 and spec2. The selection is stored as an
 * index in selectedPosition, so the highlight follows the data when views are reused; lastTextView
 * tracks the view that currently shows it. Before anything is selected, binding position 0 selects
 * it whatever its stock. Tapping an out-of-stock item shows a toast through ProduceDetailActivity
 * instead of selecting it.
 */
package com.pelnemex.user.notold.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelnemex.user.notold.R;
import com.pelnemex.user.notold.activity.produce.ProduceDetailActivity;
import com.pelnemex.user.notold.bean.ShopDetailBean;
import com.pelnemex.user.notold.interfaces.SpecListListener;
import com.pelnemex.user.notold.utils.StringUtil;

import java.util.ArrayList;

public class SpecAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mInflater;
    private ArrayList<ShopDetailBean.DataBean.ItemsBean> itemsBeans;
    private SpecListListener listListener;
    private TextView lastTextView;
    /**
     * -1 means no selection yet; it becomes an index in chageStatus.
     */
    private int selectedPosition = -1;

    public SpecAdapter(Context mContext, ArrayList<ShopDetailBean.DataBean.ItemsBean> itemsBeans, SpecListListener listListener) {
        super();
        this.mContext = mContext;
        this.itemsBeans = itemsBeans;
        this.listListener = listListener;
        mInflater = LayoutInflater.from(this.mContext);
    }

    /**
     * 获取记录数
     */
    public int getCount() {
        return itemsBeans.size();
    }

    /**
     * 获取某一位置的数据
     */
    public Object getItem(int position) {
        return itemsBeans.get(position);
    }

    /**
     * 获取唯一标识
     */
    public long getItemId(int position) {
        // The id is the position, so ids change if the list is reordered.
        return position;
    }

    /**
     * 获取视图
     */
    public View getView(final int position, View convertView, ViewGroup parent) {

        final ViewHolder viewHolder;
        // A new row inflates the layout and stores its holder as the tag; a reused row gets its
        // holder back from the tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.layout_spec_item, null);
            viewHolder.tv_spec = convertView.findViewById(R.id.tv_spec);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // For example, a spec1 of color/red and a spec2 of size/XL give "color:red size:XL".
        viewHolder.tv_spec.setText(StringUtil.isStrNullToStr(itemsBeans.get(position).getSpec1().getKey()) + ":" + StringUtil.isStrNullToStr(itemsBeans.get(position).getSpec1().getVal()) + " " + StringUtil.isStrNullToStr(itemsBeans.get(position).getSpec2().getKey()) + ":" + StringUtil.isStrNullToStr(itemsBeans.get(position).getSpec2().getVal()));
        // Three cases: nothing selected yet and this is row 0, so select it and notify; this row
        // is the selected one, so restyle it; otherwise draw it unselected.
        if (selectedPosition == -1 && position == 0) {
            chageStatus(viewHolder.tv_spec, 0);
        } else if (position == selectedPosition) {
            // A reused view may now be the one showing the selected row, so lastTextView is
            // pointed at it so that the next selection resets the right view.
            lastTextView = viewHolder.tv_spec;
            viewHolder.tv_spec.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.border_spec_select));
            viewHolder.tv_spec.setTextColor(mContext.getResources().getColor(R.color.color_FF650C));
        } else {
            // This view last showed the selected row but now shows another, so the reference is
            // dropped and chageStatus will not restyle a row it no longer owns.
            if (lastTextView == viewHolder.tv_spec)
                lastTextView = null;
            viewHolder.tv_spec.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.border_spec_unselect));
            viewHolder.tv_spec.setTextColor(mContext.getResources().getColor(R.color.color_444444));
        }

        viewHolder.tv_spec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cast requires mContext to be a ProduceDetailActivity; any other Context
                // throws ClassCastException on this tap.
                if (itemsBeans.get(position).getStock() == 0)
                    ((ProduceDetailActivity) mContext).toast("该规格的商品已售罄");
                else
                    chageStatus(viewHolder.tv_spec, position);
            }
        });
        return convertView;
    }

    class ViewHolder {
        TextView tv_spec;
    }

    /**
     * selectedPosition is updated along with lastTextView, so later getView calls redraw the
     * highlight on whichever view shows that index.
     */
    private void chageStatus(TextView textView, int position) {
        if (lastTextView != null) {
            lastTextView.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.border_spec_unselect));
            lastTextView.setTextColor(mContext.getResources().getColor(R.color.color_444444));
        }
        lastTextView = textView;
        selectedPosition = position;
        textView.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.border_spec_select));
        textView.setTextColor(mContext.getResources().getColor(R.color.color_FF650C));
        listListener.position(position);
    }
}
