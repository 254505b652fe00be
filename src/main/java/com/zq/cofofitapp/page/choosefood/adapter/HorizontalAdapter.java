/*
 * Adapter for a strip of rounded images, one per ChooseFoodRequestBean.EnergyListBean, loaded from
 * each entry's picurl. It owns a private list that only setdata refills, so the strip updates only
 * when setdata is called again.
 */
package com.zq.cofofitapp.page.choosefood.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zq.cofofitapp.R;
import com.zq.cofofitapp.customview.GlideRoundTransform;
import com.zq.cofofitapp.page.choosefood.bean.ChooseFoodRequestBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 已选食物横向图片条
 */
public class HorizontalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<ChooseFoodRequestBean.EnergyListBean> list = new ArrayList<>();
    private Context context;

    public HorizontalAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent's context, while the Glide load below uses the context passed
        // to the constructor.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.horizental_powerrecord_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // A failed load falls back to the logo drawable.
        Glide.with(context).load(list.get(position).getPicurl()).transform(new GlideRoundTransform(context)).error(R.mipmap.logo).into(viewHolder.img);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Copies data: the caller hands in ChooseFoodActicity's static list itself.
     */
    public void setdata(List<ChooseFoodRequestBean.EnergyListBean> data) {
        // Clears and then copies, so the strip holds its own entries; removals from the passed
        // list show only after setdata runs again.
        list.clear();
        list.addAll(data);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img;

        public ViewHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img);
        }
    }
}
