/*
 * Shows device rows in a grid. For each position, getView inflates an item and passes the row's
 * name, with the current keyword, to TextHighLightView.matcherSearchTitle. It renders the result
 * with Html.fromHtml and MxgsaTagHandler, and has Glide load the row's image with the logo as
 * placeholder. setdata replaces the rows and loadmore appends to them; both set the keyword shared
 * by all rows and then call notifyDataSetChanged so the grid redraws.
 */
package com.zq.cofofitapp.page.choosedevice.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zq.cofofitapp.R;
import com.zq.cofofitapp.customview.MxgsaTagHandler;
import com.zq.cofofitapp.customview.TextHighLightView;
import com.zq.cofofitapp.page.choosedevice.bean.SearchDeviceResponseBean;

import java.util.ArrayList;
import java.util.List;

public class GridAdapter extends BaseAdapter {
   /**
    * Rows owned by the adapter. setdata and loadmore copy the given rows into this list rather
    * than keeping the caller's list, so getCount and getView read only from here.
    */
   private List<SearchDeviceResponseBean.DataBean.ListBean> list = new ArrayList<>();
    private Context context;

    public GridAdapter(Context context) {
        this.context = context;
    }

    /**
     * Applied to every row's name; it stays empty until setdata or loadmore sets it.
     */
    private String keyword = "";

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, boxed as an Integer, not the row at that position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new item view is inflated on every call; the recycled view is not reused.
        ViewHodler hodler = new ViewHodler();
        convertView = LayoutInflater.from(context).inflate(R.layout.item_layout_grid, parent, false);
        hodler.tv_name = convertView.findViewById(R.id.tv_name);
        hodler.img_pic = convertView.findViewById(R.id.img_pic);
        hodler.tv_name.setText(Html.fromHtml(TextHighLightView.matcherSearchTitle(list.get(position).getName(), keyword), null, new MxgsaTagHandler(context, hodler.tv_name.getTextColors())));
        Glide.with(context).load(list.get(position).getImgUrl()).placeholder(R.mipmap.logo).into(hodler.img_pic);

        return convertView;
    }

    public void setdata(List<SearchDeviceResponseBean.DataBean.ListBean> list, String keyword) {
        this.keyword = keyword;
        if (this.list != null) {
            this.list.clear();
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void loadmore(List<SearchDeviceResponseBean.DataBean.ListBean> list, String keyword) {
        this.keyword = keyword;
        if (this.list != null) {
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }


    class ViewHodler {
        TextView tv_name;
        ImageView img_pic;
    }
}
