/*
 * RecyclerView adapter that shows AnalysisiBean rows, a kind and a num each, in the analysis_item
 * layout. It keeps a private list that only setdata fills, so the display changes only when
 * setdata is called.
 */
package com.zq.cofofitapp.page.choosefood.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zq.cofofitapp.R;
import com.zq.cofofitapp.page.choosefood.bean.AnalysisiBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 营养成分列表适配器
 */
public class AnalysisAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty, so getItemCount is 0 until the first setdata.
     */
    private List<AnalysisiBean> list = new ArrayList<>();
    private Context context;

    public AnalysisAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.analysis_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tv_kind.setText(list.get(position).getKind());
        // num is a String, so the CharSequence overload of setText runs; an int here would be read
        // as a resource id.
        viewHolder.tv_num.setText(list.get(position).getNum());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Copies data: the caller hands in its own list field.
     */
    public void setdata(List<AnalysisiBean> data) {
        // Clearing and then copying replaces every row, and later edits to the passed list never
        // reach the adapter. notifyDataSetChanged rebinds all rows.
        list.clear();
        list.addAll(data);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_kind, tv_num;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_kind = itemView.findViewById(R.id.tv_kind);
            tv_num = itemView.findViewById(R.id.tv_num);
        }
    }
}
