/*
 * Shows each device from a fetched list as a row of name and connection text, coloured by that
 * text. Callers push state through three setters: setDeviceListData replaces the rows, setMacId
 * names the device whose state is being reported, and setConnectState gives that state. Each
 * setter redraws the whole list. Binding writes the connection text into the beans themselves, so
 * the stored text outlasts later binds.
 */
package com.zq.cofofitapp.page.management.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zq.cofofitapp.R;
import com.zq.cofofitapp.page.management.bean.GetDeviceListBean;

import java.util.ArrayList;
import java.util.List;

public class ManageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    String connect_state = "";
    String macid = "";
    Context context;
    /**
     * Held by this adapter and refilled in place. The beans in it are shared with the caller, and
     * binding overwrites their connect field.
     */
    List<GetDeviceListBean.DataBean> list = new ArrayList<>();

    public ManageAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.manage_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tv_name.setText(list.get(position).getName());

        // 绑定的时候从发现设备列表中找绑定设备 如果找到则更改设备的连接属性状态
        if (TextUtils.isEmpty(macid)) {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setConnect(context.getString(R.string.manager_weilianjie));
            }
        } else {
            for (int i = 0; i < list.size(); i++) {
                if (macid.equals(list.get(i).getDeviceId())) {
                    list.get(i).setConnect(connect_state);
                }
            }
        }

        viewHolder.text.setText(list.get(position).getConnect());


        // Colour follows the stored text: green for R.string.manager_yizidonglianjie, red for
        // R.string.manager_lianjieshibai or R.string.manager_weilianjie, and black for anything
        // else, including connect_state values outside these strings.
        if (context.getString(R.string.manager_yizidonglianjie).equals(list.get(position).getConnect())) {
            viewHolder.text.setTextColor(context.getResources().getColor(R.color.green));
        } else if (context.getString(R.string.manager_lianjieshibai).equals(list.get(position).getConnect()) || context.getString(R.string.manager_weilianjie).equals(list.get(position).getConnect())) {
            viewHolder.text.setTextColor(context.getResources().getColor(R.color.red));
        } else {
            viewHolder.text.setTextColor(context.getResources().getColor(R.color.black));
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView text;
        TextView tv_name;

        public ViewHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.text);
            tv_name = itemView.findViewById(R.id.tv_name);
        }
    }

    public void setConnectState(String state) {
        connect_state = state;
        notifyDataSetChanged();
    }

    public void setDeviceListData(List<GetDeviceListBean.DataBean> listx) {
        if (list != null) {
            list.clear();
            list.addAll(listx);
        }
        notifyDataSetChanged();
    }

    public void setMacId(String id) {
        macid = id;
        notifyDataSetChanged();
    }
}
