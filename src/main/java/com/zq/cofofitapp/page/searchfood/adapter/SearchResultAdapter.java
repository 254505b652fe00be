/*
 * Shows food search results as rows, each with a rounded image, a name highlighted against the
 * keyword and a remark line. setdata replaces the rows and loadmore appends a further page; both
 * store the keyword for highlighting and refresh every row. Taps on a row's add icon or image go
 * to the adapter's OnItemClickListener, together with the tapped item's fields read from the list
 * at the moment of the tap.
 */
package com.zq.cofofitapp.page.searchfood.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zq.cofofitapp.R;
import com.zq.cofofitapp.customview.GlideRoundTransform;
import com.zq.cofofitapp.customview.MxgsaTagHandler;
import com.zq.cofofitapp.customview.TextHighLightView;
import com.zq.cofofitapp.page.searchfood.bean.SearchResponseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果展示适配器
 */
public class SearchResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    List<SearchResponseBean.DataBean.ListBean> list =new ArrayList<>();

    String keyword="";
    Context context;
    private OnItemClickListener mOnItemClickListener;

    public SearchResultAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // The holder keeps the listener of its creation, but a tap calls the adapter's current one,
        // so it may be set after rows are built.
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.food_item,viewGroup,false),mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ViewHolder viewHolder= (ViewHolder) holder;
        // Each bind starts a new Glide load into the recycled image view, and the app logo is
        // shown instead if the load fails.
        Glide.with(context).load(list.get(i).getImgUrl()).transform(new GlideRoundTransform(context)).error(R.mipmap.logo).into(viewHolder.img_pic);
        // The string built by matcherSearchTitle from the name and keyword is parsed as HTML, and
        // MxgsaTagHandler receives the view's current text colors to draw the custom tags.
        viewHolder.tv_name.setText(Html.fromHtml(TextHighLightView.matcherSearchTitle(list.get(i).getName(), keyword), null, new MxgsaTagHandler(context, viewHolder.tv_name.getTextColors())));
        viewHolder.tv_introduction.setText(list.get(i).getRemark());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setdata(List<SearchResponseBean.DataBean.ListBean> listBeans, String keyword){
        this.keyword=keyword;
        if (list!=null){

            list.clear();
            list.addAll(listBeans);
        }
        notifyDataSetChanged();
    }

    public void loadmore(List<SearchResponseBean.DataBean.ListBean> listBeans, String keyword){
        this.keyword=keyword;
        if (list!=null){
            list.addAll(listBeans);
        }
        notifyDataSetChanged();
    }

    /**
     * Inner rather than static, so onClick can read the adapter's list and its current listener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView img_pic,img_add;
        TextView tv_name,tv_introduction;
        OnItemClickListener onClickListener;

        public ViewHolder(View view,OnItemClickListener onClickListener) {
            super(view);
            this.onClickListener=onClickListener;
            tv_name=view.findViewById(R.id.tv_name);
            tv_introduction=view.findViewById(R.id.tv_introduction);
            img_add=view.findViewById(R.id.img_add);
            img_pic=view.findViewById(R.id.img_pic);
            img_add.setOnClickListener(this);
            img_pic.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position is taken when the tap happens, not when the row was bound, so it
            // indexes the list as it is after any loadmore.
            int position = getAdapterPosition();
            // With no listener set the tap is ignored; only the add icon and the image get this
            // holder as their click listener.
            if (mOnItemClickListener != null) {
                switch (view.getId()) {
                    case R.id.img_add:
                        mOnItemClickListener.onButtonClicked(view,position, list.get(position).getImgUrl(),
                                list.get(position).getName(),list.get(position).getEnergy(),list.get(position).getId(),
                                list.get(position).getRemark());
                        break;
                    case R.id.img_pic:
                        mOnItemClickListener.onImageClicked(position, list.get(position).getId());
                        break;
                }
            }
        }
    }

    public interface OnItemClickListener {

        /**
         * Receives the tapped food's image URL, name, energy, id and remark, so the caller does
         * not need to read the adapter's list.
         */
        void onButtonClicked(View v, int position, String imgUrl, String name, double energy, int foodId,String remark);

        void onImageClicked(int position, int foodId);
    }
}
