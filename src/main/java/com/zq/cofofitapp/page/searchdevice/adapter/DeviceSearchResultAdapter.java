/*
 * Shows device search hits in a RecyclerView, one row per list entry with the name (search keyword
 * highlighted) and the remark. setdata replaces the rows for a first page, and loadmore appends
 * later pages. Each of them stores the keyword that binding uses for highlighting, then redraws
 * the whole list. A tap on a row's ly container reads the tapped entry from the shared list and
 * reports its image URL, name, consumption and id through OnItemClickListener.
 */
package com.zq.cofofitapp.page.searchdevice.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zq.cofofitapp.R;
import com.zq.cofofitapp.customview.MxgsaTagHandler;
import com.zq.cofofitapp.customview.TextHighLightView;
import com.zq.cofofitapp.page.choosedevice.bean.SearchDeviceResponseBean;

import java.util.ArrayList;
import java.util.List;

public class DeviceSearchResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing rows shared by binding and click handling; they change only through setdata and
     * loadmore.
     */
    List<SearchDeviceResponseBean.DataBean.ListBean> list = new ArrayList<>();

    private OnItemClickListener mOnItemClickListener;
    /**
     * Last keyword passed in; every rebind highlights with it, so a new keyword also changes rows
     * already loaded once they redraw.
     */
    String keyword = "";
    Context context;


    public DeviceSearchResultAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The holder keeps the listener of its creation, but a tap calls the adapter's current one,
        // so it may be set after the list first shows rows.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.device_item, parent, false), mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // 名称中高亮显示搜索关键字
        ((ViewHolder) holder).tv_name.setText(Html.fromHtml(TextHighLightView.matcherSearchTitle(list.get(position).getName(), keyword), null, new MxgsaTagHandler(context, ((ViewHolder) holder).tv_name.getTextColors())));
        ((ViewHolder) holder).tv_introduction.setText(list.get(position).getRemark());


    }

    @Override
    public int getItemCount() {
        return list.size();

    }

    public void setdata(List<SearchDeviceResponseBean.DataBean.ListBean> list, String keyword) {
        this.keyword = keyword;
        if (this.list != null) {
            // Clear then add so a new search keeps no rows of the previous one; an empty list
            // leaves the adapter empty.
            this.list.clear();
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void loadmore(List<SearchDeviceResponseBean.DataBean.ListBean> list, String keyword) {
        this.keyword = keyword;
        if (this.list != null) {
            // Appends after the existing rows, so earlier rows keep their positions.
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tv_name, tv_introduction;
        LinearLayout ly;

        OnItemClickListener onClickListener;

        public ViewHolder(View itemView, OnItemClickListener onItemClickListener) {
            super(itemView);
            this.onClickListener = onItemClickListener;

            tv_name = itemView.findViewById(R.id.tv_name);

            tv_introduction = itemView.findViewById(R.id.tv_introduction);
            ly = itemView.findViewById(R.id.ly);
            ly.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Position is read at tap time, so it follows inserts and removals made since binding.
            int position = getAdapterPosition();
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onButtonClicked(view, position, list.get(position).getImgUrl(), list.get(position).getName(), list.get(position).getConsumption(), list.get(position).getId());
            }

        }
    }

    /**
     * Callback for row taps; view is the clicked ly container and position is its adapter index.
     */
    public interface OnItemClickListener {
        void onButtonClicked(View view, int position, String url, String name, double consumption, int id);
    }


}
