/*
 * RecyclerView adapter for food entries from a SearchResponseBean list, bound into the food_item
 * layout with a rounded Glide image, the name and the remark. setdata replaces the list and
 * loadmore appends to it; both end with a full notifyDataSetChanged. Each row's add icon and
 * picture share one click handler, which reads the item at the row's current position and hands
 * its fields to the optional OnItemClickListener.
 */
package com.zq.cofofitapp.page.choosefood.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zq.cofofitapp.R;
import com.zq.cofofitapp.customview.GlideRoundTransform;
import com.zq.cofofitapp.page.searchfood.bean.SearchResponseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类食物列表适配器
 */
public class FoodAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    List<SearchResponseBean.DataBean.ListBean> list = new ArrayList<>();
    Context context;
    /**
     * May stay null, in which case both clicks are ignored.
     */
    private OnItemClickListener mOnItemClickListener;

    public FoodAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.food_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // GlideRoundTransform rounds each image, and error swaps in the logo drawable when a load
        // fails.
        Glide.with(context).load(list.get(i).getImgUrl()).transform(new GlideRoundTransform(context)).error(R.mipmap.logo).into(viewHolder.img_pic);
        viewHolder.tv_name.setText(list.get(i).getName());
        viewHolder.tv_introduction.setText(list.get(i).getRemark());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setdata(List<SearchResponseBean.DataBean.ListBean> listBeans) {
        list.clear();
        list.addAll(listBeans);
        notifyDataSetChanged();
    }

    /**
     * Appends without clearing, for paged results. For example, 20 rows plus a page of 20 gives
     * 40, and every row is rebound, not only the new 20.
     */
    public void loadmore(List<SearchResponseBean.DataBean.ListBean> listBeans) {
        list.addAll(listBeans);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView img_pic, img_add;
        TextView tv_name, tv_introduction;

        public ViewHolder(View view) {
            super(view);
            tv_name = view.findViewById(R.id.tv_name);
            tv_introduction = view.findViewById(R.id.tv_introduction);
            img_add = view.findViewById(R.id.img_add);
            img_pic = view.findViewById(R.id.img_pic);
            img_add.setOnClickListener(this);
            img_pic.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position is read when the click happens rather than fixed at bind time, so it
            // follows changes made since the row was bound.
            int position = getAdapterPosition();
            if (mOnItemClickListener != null) {
                SearchResponseBean.DataBean.ListBean item = list.get(position);
                // Both icons point to this one handler, so the view id decides which callback
                // runs.
                switch (view.getId()) {
                    case R.id.img_add:
                        // Same order as Dialog_choosefood(ctx, imgUrl, name, energy, id, remark).
                        mOnItemClickListener.onButtonClicked(view, position, item.getImgUrl(), item.getName(),
                                item.getEnergy(), item.getId(), item.getRemark());
                        break;
                    case R.id.img_pic:
                        mOnItemClickListener.onImageClicked(position, item.getId());
                        break;
                }
            }
        }
    }

    public interface OnItemClickListener {

        /**
         * Passes the entry's fields directly, so the receiver needs no lookup in the adapter's
         * list.
         */
        void onButtonClicked(View v, int position, String imgUrl, String name, double energy, int foodId, String remark);

        void onImageClicked(int position, int foodId);
    }
}
