/*
 * Feeds device rows to a RecyclerView: each row shows a device name, a remark and a logo that
 * Glide loads from the image URL. setdata replaces the whole list and redraws it. A tap on a row's
 * go icon reports that row's jump code, name, image URL and id to the registered
 * OnItemClickListener.
 */
package com.zq.cofofitapp.page.management.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zq.cofofitapp.R;
import com.zq.cofofitapp.page.management.bean.GetAllManageBean;

import java.util.ArrayList;
import java.util.List;

public class ChooseManageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * Starts empty, so the list shows no rows until setdata is called.
     */
    List<GetAllManageBean.DataBean> list=new ArrayList<>();
    Context context;
    private OnItemClickListener mOnItemClickListener;
    public ChooseManageAdapter(Context context) {
        this.context = context;
    }

    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * Copies the given items into the adapter's own list rather than keeping the caller's list,
     * then refreshes every row.
     */
    public void setdata( List<GetAllManageBean.DataBean> list){
        if(this.list!=null){
            this.list.clear();
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each holder keeps the listener that was set when the holder was created; setting a new
        // listener later does not reach existing holders.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.choosemanage_item, parent, false),mOnItemClickListener) ;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder=(ViewHolder)holder;
        viewHolder.tv_name.setText(list.get(position).getDeviceName());
        viewHolder.tv_remark.setText(list.get(position).getDeviceRemark());
        Glide.with(context).load(list.get(position).getImgUrl()).into(viewHolder.img_logo);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tv_name;
        TextView tv_remark;
        ImageView img_logo;
        ImageView img_go;
        OnItemClickListener onClickListener;
        public ViewHolder(@NonNull View itemView,OnItemClickListener onClickListener) {
            super(itemView);
            this.onClickListener=onClickListener;
            tv_name=itemView.findViewById(R.id.tv_name);
            tv_remark=itemView.findViewById(R.id.tv_remark);
            img_logo=itemView.findViewById(R.id.img_logo);
            img_go=itemView.findViewById(R.id.img_go);

            // Only the go icon is clickable; taps elsewhere on the row are not handled here.
            img_go.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int pos = getAdapterPosition();
            if (mOnItemClickListener != null) {
                // Reads the item at the holder's current adapter position, passing the device name
                // as title and the item id as devid.
                onClickListener.onButtonClicked(pos,list.get(pos).getJumpCode(),list.get(pos).getDeviceName(),list.get(pos).getImgUrl(),list.get(pos).getId());
            }
        }
    }

    public interface OnItemClickListener {
        void onButtonClicked(int positon,String jumpCode,String title,String imgurl,int devid);
    }
}
