/*
 * Lists records from EnergyResponseBean pages, each row showing the record time and total
 * in-energy plus a horizontal strip of that record's food images drawn by a nested
 * PowerRecordHorezentalAdapter. Rows are LeftSlideViews whose swiped-out delete button sends the
 * record id to the deleteFood service call. A response code of 200 toasts, closes the open row and
 * calls the DeleteListern so the host can reload. As slide listener for all rows, the adapter
 * tracks one open row in mMenu and closes it when a touch starts in another row.
 */
package com.zq.cofofitapp.page.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zq.cofofitapp.R;
import com.zq.cofofitapp.customview.LeftSlideView;
import com.zq.cofofitapp.page.choosefood.bean.DeleteFoodBean;
import com.zq.cofofitapp.page.home.bean.EnergyResponseBean;
import com.zq.cofofitapp.retrofit.MyException;
import com.zq.cofofitapp.retrofit.RetrofitApiManager;
import com.zq.cofofitapp.retrofit.RxSubscriber;
import com.zq.cofofitapp.utils.DpAndPxUtil;
import com.zq.cofofitapp.utils.ScreenUtil;
import com.zq.cofofitapp.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PowerRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements LeftSlideView.IonSlidingButtonListener {
    List<EnergyResponseBean.DataBean.PageInfoBean.ListBean> list = new ArrayList<>();
    Context context;

    public PowerRecordAdapter(Context context) {
        this.context = context;
    }

    public void setDeleteListern(DeleteListern deleteListern) {
        this.deleteListern = deleteListern;
    }

    private DeleteListern deleteListern;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.powerrecord_item, parent, false));

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        // Screen width minus 30 dp, reapplied on every bind, so the content area's size doesn't
        // follow the parent's.
        viewHolder.layout_content.getLayoutParams().width = ScreenUtil.getScreenWidth(context) - DpAndPxUtil.dp2px(context, 30);
        viewHolder.tv_data.setText(list.get(position).getRecordTime());
        viewHolder.tv_num.setText(list.get(position).getInEnergyTotal());
        // Rebinding swaps the child list into the holder's existing nested adapter rather than
        // creating a new one; getInRecordList must not be null, since setdata copies it with
        // addAll.
        viewHolder.adapter.setdata(list.get(position).getInRecordList());

        viewHolder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Read at click time so the row deletes its current entry even if positions
                // shifted since binding.
                int position = viewHolder.getLayoutPosition();
                deleteMethod(list.get(position).getId());
            }
        });

    }

    private void deleteMethod(int id) {
        RetrofitApiManager.getInstence().getService().deleteFood(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<DeleteFoodBean>() {
                    @Override
                    public void onSuccess(DeleteFoodBean deleteFoodBean) {
                        // Other codes are dropped without feedback, and the row stays open.
                        if (deleteFoodBean.getCode() == 200) {
                            ToastUtil.showToast(context, context.getString(R.string.jilushanchuchenggong));
                            closeMenu();
                            if (deleteListern != null) {
                                deleteListern.toNotify();
                            }
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                        // Errors are only printed; nothing is shown and mMenu is left as it was.
                        try {
                            throw new MyException(e);
                        } catch (MyException myException) {
                            myException.printStackTrace();
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Clears and refills the owned list, then redraws all rows; data must not be null.
     */
    public void setdata(List<EnergyResponseBean.DataBean.PageInfoBean.ListBean> data) {
        if (this.list != null) {
            this.list.clear();
            this.list.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends the next page; the whole list is redrawn, not just the new range.
     */
    public void loadmore(List<EnergyResponseBean.DataBean.PageInfoBean.ListBean> data) {
        if (this.list != null) {
            this.list.addAll(data);
        }
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_data, tv_num;
        RecyclerView recycleview_horezental;
        PowerRecordHorezentalAdapter adapter;
        RelativeLayout tv_delete;
        RelativeLayout layout_content;

        public ViewHolder(View itemView) {
            super(itemView);
            ((LeftSlideView) itemView).setSlidingButtonListener(PowerRecordAdapter.this);
            tv_data = itemView.findViewById(R.id.tv_data);
            tv_num = itemView.findViewById(R.id.tv_num);
            tv_delete = itemView.findViewById(R.id.tv_delete);
            layout_content = itemView.findViewById(R.id.layout_content);
            recycleview_horezental = itemView.findViewById(R.id.recycleview_horezental);
            // Each holder builds its nested adapter and horizontal layout manager once, so
            // recycled rows reuse them and binding only replaces the data.
            adapter = new PowerRecordHorezentalAdapter(context);
            recycleview_horezental.setAdapter(adapter);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recycleview_horezental.setLayoutManager(linearLayoutManager);
        }
    }

    /**
     * The single open row, or null when none is open.
     */
    private LeftSlideView mMenu = null;

    @Override
    public void onMenuIsOpen(View view) {
        mMenu = (LeftSlideView) view;
    }

    @Override
    public void onDownOrMove(LeftSlideView leftSlideView) {

        if (menuIsOpen()) {
            if (mMenu != leftSlideView) {
                closeMenu();
            }
        }
    }

    //关闭菜单
    public void closeMenu() {
        // Clearing mMenu even when it was already null keeps menuIsOpen false after any close.
        if (mMenu != null) {
            mMenu.closeMenu();
        }
        mMenu = null;
    }

    public Boolean menuIsOpen() {
        if (mMenu != null) {
            return true;
        }
        return false;
    }

    public interface DeleteListern {
        public void toNotify();
    }
}
