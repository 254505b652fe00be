/*
 * Feeds a Banner with pictures, drawing each page from three parallel lists indexed by the same
 * position. pictureurl supplies the image, and the junpurl entry decides whether the title and the
 * zhoubaolaile string are written onto the page. The picture list is also handed to the banner
 * base class as its data. Every page, whatever its position, opens WeekReportActivity when its
 * image is tapped.
 */
package com.zq.cofofitapp.page.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerAdapter;
import com.zq.cofofitapp.R;
import com.zq.cofofitapp.page.home.WeekReportActivity;

import java.util.ArrayList;
import java.util.List;

//轮播条
public class MybannerAdapter extends BannerAdapter<String, MybannerAdapter.BannerViewHolder> {
    List<String> pictureurl = new ArrayList<>();
    List<String> junpurl = new ArrayList<>();
    List<String> title = new ArrayList<>();
    Context context;

    /**
     * 构造方法，注意这里设置了 DATA
     *
     * @param pictureurl 图片地址
     */
    public MybannerAdapter(Context context, List<String> pictureurl, List<String> junpurl, List<String> title) {
        // The base class counts pages from this list, so junpurl and title must hold at least as
        // many entries as pictureurl or onBindView throws when indexing them.
        super(pictureurl);
        this.pictureurl = pictureurl;
        this.junpurl = junpurl;
        this.title = title;
        this.context = context;

    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_item, parent, false);
        return new BannerViewHolder(view);
    }

    @Override
    public void onBindView(BannerViewHolder holder, String data, int position, int size) {
        Glide.with(context).load(pictureurl.get(position)).into(holder.img);
        // Text is written only when the jump entry is null or empty, as TextUtils.isEmpty treats
        // both alike; other pages leave the two text views untouched.
        if (TextUtils.isEmpty(junpurl.get(position))) {
            holder.tv_date.setText(title.get(position));
            holder.tv_zhoubaolaile.setText(context.getString(R.string.zhoubaolaile));
        }
        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The intent carries no extras, so the activity opened doesn't depend on which
                // page was tapped.
                Intent intent = new Intent();
                intent.setClass(context, WeekReportActivity.class);
                context.startActivity(intent);
            }
        });
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {
        TextView tv_date;
        ImageView img;
        TextView tv_zhoubaolaile;

        public BannerViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_zhoubaolaile = itemView.findViewById(R.id.tv_zhoubaolaile);
            img = itemView.findViewById(R.id.img);
        }
    }
}
