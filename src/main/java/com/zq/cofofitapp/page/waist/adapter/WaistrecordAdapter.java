/*
 * Shows body-measurement records in a RecyclerView, one row per record with its date, a
 * waist-to-buttocks ratio and three sizes. setdata replaces the rows. In each row, the "more"
 * image opens RecordDetailsActivity with the whole list and the tapped position, and a long press
 * reports the position to the OnItemClickListener. ViewHolder is an inner class so its click
 * handlers can read the adapter's context and list.
 */
package com.zq.cofofitapp.page.waist.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zq.cofofitapp.R;
import com.zq.cofofitapp.page.waist.RecordDetailsActivity;
import com.zq.cofofitapp.page.waist.bean.GetRulerRecordResponseBean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class WaistrecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Handed to each ViewHolder when it is created, so set it before the RecyclerView builds rows.
     * A holder built earlier keeps null, and its long press would throw.
     */
    private OnItemClickListener mOnItemClickListener;
    Context context;
    List<GetRulerRecordResponseBean.DataBean> list=new ArrayList<>();
    public WaistrecordAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list show
     * only after another setdata call. A null argument makes addAll throw.
     */
    public void setdata(List<GetRulerRecordResponseBean.DataBean> list) {
        if (this.list!=null) {
            this.list.clear();
            this.list.addAll(list);
        }

        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.waist_item, viewGroup, false),
                mOnItemClickListener);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ViewHolder holder = (ViewHolder) viewHolder;

        holder.tv_date.setText(list.get(i).getRecordTime());
        // A zero buttocks size would make BigDecimal.divide throw ArithmeticException, so a zero
        // in either size shows "0.00" instead.
        if (list.get(i).getWaistSize()==0||list.get(i).getButtocksSize()==0) {
            holder.tv_yaotunbi.setText("0.00");
        }else  {
            // Divides waist by buttocks to two decimal places, rounding half up: sizes 70 and 90
            // give 0.777…, shown as "0.78".
            holder.tv_yaotunbi.setText(new BigDecimal(list.get(i).getWaistSize()).
                    divide(new BigDecimal(list.get(i).getButtocksSize()),2, RoundingMode.HALF_UP)+"");
        }

        holder.tv_xiongwei.setText(list.get(i).getChestSize()+list.get(i).getRulerUnit());
        holder.tv_yaowei.setText(list.get(i).getWaistSize()+list.get(i).getRulerUnit());
        holder.tv_tunwei.setText(list.get(i).getButtocksSize()+list.get(i).getRulerUnit());

    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView img_searchmore;
        TextView tv_xiongwei,tv_yaowei,tv_tunwei,tv_date,tv_yaotunbi;
        OnItemClickListener onClickListener;
        public ViewHolder(@NonNull final View itemView, OnItemClickListener onItemClickListener) {
            super(itemView);
            this.onClickListener = onItemClickListener;
            tv_xiongwei=itemView.findViewById(R.id.tv_xiongwei);
            tv_yaowei=itemView.findViewById(R.id.tv_yaowei);
            tv_tunwei=itemView.findViewById(R.id.tv_tunwei);
            tv_date=itemView.findViewById(R.id.tv_date);
            tv_yaotunbi=itemView.findViewById(R.id.tv_yaotunbi);
            img_searchmore=itemView.findViewById(R.id.img_searchmore);

            img_searchmore .setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition gives the row's current place in the adapter, which can
                    // differ from the index it was bound with.
                    int postion=getAdapterPosition();
                    Intent intent=new Intent();
                    intent.setClass(context,RecordDetailsActivity.class);
                    // Sends the whole list plus the index rather than only the tapped record.
                    intent.putExtra("data",(Serializable) list);
                    intent.putExtra("position",postion);
                    context.startActivity(intent);
                }
            });
            itemView.setOnLongClickListener(view -> {
                // Type 1 marks a long press; returning true consumes the event so no ordinary
                // click follows.
                onClickListener.onButtonClicked(getAdapterPosition(), 1);
                return true;
            });

        }
    }

    /**
     * type tells which action happened; this adapter only ever passes 1.
     */
    public interface OnItemClickListener {
        //当ItemView被点击时要调用的方法
        void onButtonClicked(int postion, int type);
    }
}
