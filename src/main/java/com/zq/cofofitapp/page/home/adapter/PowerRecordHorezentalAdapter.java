/*
 * Shows one record's food items as images in a horizontal strip nested inside each
 * PowerRecordAdapter row. The parent passes each entry's in-record list through setdata, which
 * replaces the contents and redraws.
 */
package com.zq.cofofitapp.page.home.adapter;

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
import com.zq.cofofitapp.page.home.bean.EnergyResponseBean;

import java.util.ArrayList;
import java.util.List;

public class PowerRecordHorezentalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<EnergyResponseBean.DataBean.PageInfoBean.ListBean.InRecordListBean> list = new ArrayList<>();
    private Context context;

    public PowerRecordHorezentalAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.horizental_powerrecord_item, parent, false));

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        // Each image is loaded from its food's imgUrl, passed through GlideRoundTransform, and
        // replaced by the logo mipmap if loading fails; getFoods must not return null.
        Glide.with(context).load(list.get(position).getFoods().getImgUrl()).transform(new GlideRoundTransform(context)).error(R.mipmap.logo).into(viewHolder.img);

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Copies the given entries into the owned list, so the parent's list isn't held; data must not
     * be null, as addAll throws on it.
     */
    public void setdata(List<EnergyResponseBean.DataBean.PageInfoBean.ListBean.InRecordListBean> data) {
        if (this.list != null) {
            this.list.clear();
            this.list.addAll(data);
        }
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView img;

        public ViewHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img);
        }

        @Override
        public void onClick(View v) {

        }
    }
}
