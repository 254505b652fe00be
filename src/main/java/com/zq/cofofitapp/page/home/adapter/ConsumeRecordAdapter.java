/*
 * Lists records from DeviceResponseBean pages, one row per entry showing its duration hour, name
 * and out energy, where each row's root is a LeftSlideView whose swipe exposes a delete button.
 * Pressing delete sends the entry id to the deleteDevice service call off the main thread. A
 * response code of 200 shows a toast, closes the open row and calls the DeleteListern so the host
 * can reload. The adapter is also the slide listener of every row and keeps at most one open row
 * in mMenu, closing it when a touch lands on another row.
 */
package com.zq.cofofitapp.page.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zq.cofofitapp.R;
import com.zq.cofofitapp.customview.LeftSlideView;
import com.zq.cofofitapp.page.choosedevice.bean.DeleteDeviceBean;
import com.zq.cofofitapp.page.home.bean.DeviceResponseBean;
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

public class ConsumeRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements LeftSlideView.IonSlidingButtonListener {
    /**
     * Owned by the adapter: setdata and loadmore copy entries into it instead of keeping the
     * caller's list.
     */
    List<DeviceResponseBean.DataBean.PageInfoBean.ListBean> list = new ArrayList<>();
    Context context;

    public ConsumeRecordAdapter(Context context) {
        this.context = context;
    }

    public void setDeleteListern(DeleteListern deleteListern) {
        this.deleteListern = deleteListern;
    }

    private DeleteListern deleteListern;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.consumerecord_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        // Content width is set on each bind to the screen width less 30 dp; if dp2px gives 90 px
        // for 30 dp, a 1080 px screen yields 990 px.
        viewHolder.layout_content.getLayoutParams().width = ScreenUtil.getScreenWidth(context) - DpAndPxUtil.dp2px(context, 30);
        viewHolder.tv_time.setText(list.get(position).getDurationHour());
        viewHolder.tv_sporttype.setText(list.get(position).getName());
        viewHolder.tv_num.setText(list.get(position).getOutEnergy());

        viewHolder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Position is read at click time, not captured from the bind, so a row that moved
                // after an insertion or removal still deletes its current entry.
                int position = viewHolder.getLayoutPosition();
                deleteMethod(list.get(position).getId());
            }
        });
    }

    private void deleteMethod(int id) {
        RetrofitApiManager.getInstence().getService().deleteDevice(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<DeleteDeviceBean>() {
                    @Override
                    public void onSuccess(DeleteDeviceBean deleteDeviceBean) {
                        // Any other code is ignored: no toast, the row stays open and the listener
                        // is not told.
                        if (deleteDeviceBean.getCode() == 200) {
                            ToastUtil.showToast(context, context.getString(R.string.jilushanchuchenggong));
                            closeMenu();
                            if (deleteListern != null) {
                                deleteListern.toNotify();
                            }
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {

                        // Failures are wrapped in MyException only to print the stack trace; the
                        // user sees nothing and the row stays open.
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
     * Replaces all entries with the given ones and redraws every row; data must not be null, since
     * ArrayList.addAll throws on null.
     */
    public void setdata(List<DeviceResponseBean.DataBean.PageInfoBean.ListBean> list) {
        if (this.list != null) {
            this.list.clear();
            this.list.addAll(list);
        }

        notifyDataSetChanged();
    }

    /**
     * Appends a further page and redraws the whole list, not just the new range.
     */
    public void loadmore(List<DeviceResponseBean.DataBean.PageInfoBean.ListBean> data) {
        if (this.list != null) {
            this.list.addAll(data);
        }
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_sporttype, tv_time, tv_num;
        RelativeLayout tv_delete;
        ImageView img_pic;
        RelativeLayout layout_content;

        public ViewHolder(View itemView) {
            super(itemView);
            ((LeftSlideView) itemView).setSlidingButtonListener(ConsumeRecordAdapter.this);
            tv_sporttype = itemView.findViewById(R.id.tv_sporttype);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_num = itemView.findViewById(R.id.tv_num);
            img_pic = itemView.findViewById(R.id.img_pic);
            tv_delete = itemView.findViewById(R.id.tv_delete);
            layout_content = itemView.findViewById(R.id.layout_content);
        }
    }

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

    /**
     * Implemented by the host to refresh after a delete returns code 200.
     */
    public interface DeleteListern {
        public void toNotify();
    }
}
