/*
 * Shows one row per personal record with its date, intake, consumption, weight, BMI, metabolic
 * rate and sleep, plus weight, BMI and metabolic-rate line charts drawn by ChatUtil.initLineChart.
 * Chart points are built ahead of binding into three series lists that stay index-aligned with the
 * record list, and the row count comes from one of them. setdata clears everything and builds
 * series from record 0; loadmore appends and builds only from stepsize, and both then set stepsize
 * to the record count.
 */
package com.zq.cofofitapp.page.personinfo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.zq.cofofitapp.R;
import com.zq.cofofitapp.page.main.bean.GetPersonInfoBean;
import com.zq.cofofitapp.utils.ChatUtil;
import com.zq.cofofitapp.utils.DataUtil;

import java.util.ArrayList;
import java.util.List;

public class PersoninfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    List<GetPersonInfoBean.DataBean.ListBean> list = new ArrayList<>();
    /**
     * Chart series per record, index-aligned with list: entry k holds the points of the window
     * that starts at record k. list_weight and list_daixielv follow the same layout.
     */
    List<List<Entry>> list_bmi = new ArrayList<>();

    List<List<Entry>> list_weight = new ArrayList<>();
    List<List<Entry>> list_daixielv = new ArrayList<>();
    /**
     * This is the start index of the next series that addList builds: the number of records whose
     * series are built so far.
     */
    int stepsize = 0;

    public PersoninfoAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.personinfo_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // position indexes list and all three series lists at once; this lines up because addList
        // adds exactly one series per record.
        viewHolder.tvData.setText(list.get(position).getDataDate());

        // + "" turns the numeric BMI into text; the metabolic rate is already a string, which is
        // why addList parses it with Float.parseFloat.
        viewHolder.tvBmi.setText(list.get(position).getBmi() + "");
        viewHolder.tvDaixie.setText(list.get(position).getMetabolicRate());
        viewHolder.tvSheruToday.setText(list.get(position).getIntake() + "KJ");
        viewHolder.tvXiaohaoToday.setText(list.get(position).getConsume() + "KJ");
        viewHolder.tvWeight.setText(list.get(position).getWeight() + "");
        viewHolder.tvSleep.setText(list.get(position).getSleepTime());
        // tvHistory is hidden only for today's record; the comparison is exact string equality, so
        // both dates must use the same format.
        if (list.get(position).getDataDate().equals(DataUtil.getToday())) {
            viewHolder.tvHistory.setVisibility(View.GONE);
        } else {
            viewHolder.tvHistory.setVisibility(View.VISIBLE);
        }
        ChatUtil.initLineChart(viewHolder.linechatWeight, list_weight.get(position), context);
        ChatUtil.initLineChart(viewHolder.linechatBmi, list_bmi.get(position), context);
        ChatUtil.initLineChart(viewHolder.linechatDaixielv, list_daixielv.get(position), context);


    }

    @Override
    public int getItemCount() {
        // Counted from list_weight, not list; the two sizes match once addList has built a series
        // for every record.
        return list_weight.size();
    }

    /**
     * Replaces the records and their series, then builds a series for each record.
     */
    public void setdata(List<GetPersonInfoBean.DataBean.ListBean> list) {
        if (this.list != null) {
            this.list.clear();
            this.list.addAll(list);
            list_bmi.clear();
            list_weight.clear();
            list_daixielv.clear();
            addList(0);
        }
        // Runs after addList so the row count and the series lists agree when RecyclerView
        // rebinds.
        notifyDataSetChanged();
        stepsize = this.list.size();
    }

    /**
     * Appends records, then builds a series for each new record after the ones already built.
     */
    public void loadmore(List<GetPersonInfoBean.DataBean.ListBean> list) {
        if (this.list != null) {
            this.list.addAll(list);
            // Example: after setdata with 10 records stepsize is 10; loadmore with 10 more makes
            // list 20 long and addList(10) builds series 10 to 19. Series built earlier are kept,
            // so the windows for records 6 to 9 still hold only the points that existed then.
            addList(stepsize);
        }
        notifyDataSetChanged();
        stepsize = this.list.size();
    }

    // Builds the chart series for the rows from stepsize on; each series covers up to five consecutive records.
    private void addList(int stepsize) {
        for (int i = stepsize; i < list.size(); i++) {
            List<Entry> list_entry_bmi = new ArrayList<>();
            List<Entry> list_entry_weight = new ArrayList<>();
            List<Entry> list_entry_daixielv = new ArrayList<>();

            if (i < list.size()) {
                // Window of up to five records starting at i, with the record index as x. Example
                // with 7 records: i = 4 gives points 4, 5, 6 and i = 6 gives only point 6.
                for (int j = i; j < i + 5; j++) {
                    if (j < list.size()) {
                        list_entry_bmi.add(new Entry(j, Math.round(list.get(j).getBmi())));
                        list_entry_weight.add(new Entry(j, Math.round(list.get(j).getWeight())));
                        // A metabolic rate that cannot be parsed as a number throws
                        // NumberFormatException here, leaving the series lists shorter than list.
                        list_entry_daixielv.add(new Entry(j, Math.round(Float.parseFloat(list.get(j).getMetabolicRate()))));
                    }
                }
            }
            // Each row has at least its own record, so each series list grows by one per row.
            if (list_entry_bmi.size() != 0) {
                list_bmi.add(list_entry_bmi);
            }
            if (list_entry_weight.size() != 0) {
                list_weight.add(list_entry_weight);
            }
            if (list_entry_daixielv.size() != 0) {
                list_daixielv.add(list_entry_daixielv);
            }

        }
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_data)
        TextView tvData;
        @BindView(R.id.tv_sheru_today)
        TextView tvSheruToday;
        @BindView(R.id.tv_xiaohao_today)
        TextView tvXiaohaoToday;
        @BindView(R.id.tv_weight)
        TextView tvWeight;
        @BindView(R.id.tv_bmi)
        TextView tvBmi;
        @BindView(R.id.tv_daixie)
        TextView tvDaixie;
        @BindView(R.id.tv_sleep)
        TextView tvSleep;
        @BindView(R.id.linechat_weight)
        LineChart linechatWeight;
        @BindView(R.id.linechat_bmi)
        LineChart linechatBmi;
        @BindView(R.id.linechat_daixielv)
        LineChart linechatDaixielv;
        @BindView(R.id.tv_history)
        TextView tvHistory;

        /**
         * Each view is looked up directly here, so the fields are set as soon as
         * onCreateViewHolder constructs the holder.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            tvData = itemView.findViewById(R.id.tv_data);
            tvHistory = itemView.findViewById(R.id.tv_history);
            tvSheruToday = itemView.findViewById(R.id.tv_sheru_today);
            tvXiaohaoToday = itemView.findViewById(R.id.tv_xiaohao_today);
            tvWeight = itemView.findViewById(R.id.tv_weight);
            tvBmi = itemView.findViewById(R.id.tv_bmi);
            tvDaixie = itemView.findViewById(R.id.tv_daixie);
            tvSleep = itemView.findViewById(R.id.tv_sleep);
            linechatWeight = itemView.findViewById(R.id.linechat_weight);
            linechatBmi = itemView.findViewById(R.id.linechat_bmi);
            linechatDaixielv = itemView.findViewById(R.id.linechat_daixielv);
            }

    }
}
