/*
 * Shows keyword suggestions as single text rows. Each name is highlighted against the current
 * keyword by parsing the string from TextHighLightView.matcherSearchTitle as HTML with
 * MxgsaTagHandler. setdata replaces the rows and loadmore appends to them; both store the keyword
 * used for highlighting and refresh every row. A tap on a row goes to the MyItemClickListener its
 * holder received when it was created.
 */
package com.zq.cofofitapp.page.searchfood.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zq.cofofitapp.R;
import com.zq.cofofitapp.customview.MxgsaTagHandler;
import com.zq.cofofitapp.customview.TextHighLightView;
import com.zq.cofofitapp.page.searchfood.bean.SearchKeywordResponseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索关键词列表数据适配器
 */
public class KeyWordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    List<SearchKeywordResponseBean.DataBean.ListBean> list =new ArrayList<>();

    /**
     * Applied to every row on bind, so a new keyword from setdata or loadmore also re-highlights
     * rows shown earlier.
     */
    String keyword="";
    Context context;

    public KeyWordAdapter(Context context) {
        this.context = context;
    }

    private ViewHolder.MyItemClickListener itemClickListener;

    public ViewHolder.MyItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public void setItemClickListener(ViewHolder.MyItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The listener is read only here, so setting a new one later does not reach holders that
        // already exist.
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.keyword_item,viewGroup,false),itemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ViewHolder viewHolder= (ViewHolder) holder;

        viewHolder.tv.setText(Html.fromHtml(TextHighLightView.matcherSearchTitle(list.get(i).getName(), keyword), null, new MxgsaTagHandler(context, viewHolder.tv.getTextColors())));

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setdata(List<SearchKeywordResponseBean.DataBean.ListBean> listBeans, String keyword){
        this.keyword=keyword;
        if (list!=null){

            list.clear();
            list.addAll(listBeans);
        }
        notifyDataSetChanged();
    }

    public void loadmore(List<SearchKeywordResponseBean.DataBean.ListBean> listBeans, String keyword){
        this.keyword=keyword;
        if (list!=null){
            list.addAll(listBeans);
        }
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        private MyItemClickListener mlistener;
        TextView tv;

        public ViewHolder(View view,MyItemClickListener mlistener) {
            super(view);
            this.mlistener=mlistener;
            view.setOnClickListener(this);
            tv=view.findViewById(R.id.tv);
        }

        @Override
        public void onClick(View view) {
            if (mlistener!=null){
                // Passes the row view itself, so the caller can look up its tv child and read the
                // text shown.
                mlistener.onitemclick(view,getPosition());
            }
        }

        public static interface MyItemClickListener {
            public void onitemclick(View view, int postion);
        }
    }
}
