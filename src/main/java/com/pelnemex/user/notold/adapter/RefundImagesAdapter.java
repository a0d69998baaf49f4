/*
 * Shows the photos picked for a refund request as tiles, where a null entry in the list is an add
 * tile and any other entry is a photo with a delete icon. Tapping the add tile opens
 * PictureSelector with request code 21, so the picked image arrives in the hosting activity's
 * result handling. Tapping a delete icon reports the position to the AdapterListener, which owns
 * the list and removes the photo. Adding a picked photo back into the list is done outside this
 * adapter.
 */
package com.pelnemex.user.notold.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pelnemex.user.notold.R;
import com.pelnemex.user.notold.interfaces.AdapterListener;
import com.wildma.pictureselector.PictureSelector;

import java.util.LinkedList;

/**
 * 描述：
 * 申请退货界面的图片添加
 * -------------------------------
 */
public class RefundImagesAdapter extends RecyclerView.Adapter
{
    private Activity context;
    /**
     * Owned by the caller, which decides how many null add tiles it holds and where they sit.
     */
    private LinkedList<Bitmap> images;
    private AdapterListener listener;

    public RefundImagesAdapter(Activity context, LinkedList<Bitmap> images, AdapterListener listener)
    {
        this.context = context;
        this.images = images;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i)
    {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_refund_images, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position)
    {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        // Holders are never recycled, so a listener bound to one position never ends up on a tile
        // showing another photo.
        myViewHolder.setIsRecyclable(false);

        if (images.get(position) == null)
        {
            // The add icon is set as the background rather than the image, so the tile keeps its
            // default look with no bitmap on top.
            myViewHolder.iv.setBackground(context.getResources().getDrawable(R.mipmap.sqtk_pic_add));
            myViewHolder.iv_del.setVisibility(View.GONE);
        } else
        {
            myViewHolder.iv.setImageBitmap(images.get(position));
            myViewHolder.iv_del.setVisibility(View.VISIBLE);
            myViewHolder.iv_del.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    //图片删除
                    listener.position(position);
                }
            });
        }

        // Only the null tile opens the picker, so no fourth photo can be picked. Request code 21
        // must match the code the activity checks for the picker result.
        if (images.get(position) == null)
        {
            myViewHolder.iv.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    PictureSelector.create(context, 21).selectPicture(true, 200, 200, 1, 1);
                }
            });
        }
    }

    @Override
    public int getItemCount()
    {
        return images.size();
    }

    private class MyViewHolder extends RecyclerView.ViewHolder
    {
        private ImageView iv;
        private ImageView iv_del;

        public MyViewHolder(@NonNull View itemView)
        {
            super(itemView);
            iv = itemView.findViewById(R.id.iv);
            iv_del = itemView.findViewById(R.id.iv_del);
        }
    }
}
