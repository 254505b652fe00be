/*
 * Bottom sheet covering three quarters of the screen that lists today's energy records ten per
 * page and lets the user add more at a chosen hour and minute. initView wires the views, the list
 * and load-more paging, and registers a broadcast receiver. initData loads page 1, and
 * cancelListern unregisters the receiver when the dialog is dismissed. Deleting a record, or a
 * broadcast sent after food is chosen, resets to page 1 and reloads. The time texts feed both the
 * add action and a time-picker dialog.
 */
package com.zq.cofofitapp.dialog;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.zq.cofofitapp.R;
import com.zq.cofofitapp.page.choosefood.ChooseFoodActicity;
import com.zq.cofofitapp.page.home.adapter.PowerRecordAdapter;
import com.zq.cofofitapp.page.home.bean.EnergyResponseBean;
import com.zq.cofofitapp.retrofit.MyException;
import com.zq.cofofitapp.retrofit.RetrofitApiManager;
import com.zq.cofofitapp.retrofit.RxSubscriber;
import com.zq.cofofitapp.utils.DataUtil;
import com.zq.cofofitapp.utils.ScreenUtil;

import java.util.Calendar;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DialogView_sheru extends AbstractDialog implements View.OnClickListener {
    /**
     * Most of these fields are assigned by findViewById in initView; the tv_addpower view is held
     * in text instead.
     */
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_minute)
    TextView tvMinute;
    @BindView(R.id.ly)
    LinearLayout ly;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_addpower)
    TextView tvAddpower;
    private TextView text;
    private PowerRecordAdapter adapter;
    /**
     * Page last requested; page 1 means the list is replaced, and higher pages are appended.
     */
    private int startPage = 1;
    private Context context;

    @Override
    public void showDialog() {
        showDialog(R.layout.dialog_sheru_layout, Gravity.BOTTOM, false);
    }

    @Override
    public void initView(Window window) {
        tvHour = window.findViewById(R.id.tv_hour);
        tvMinute = window.findViewById(R.id.tv_minute);
        tvAccount = window.findViewById(R.id.tv_account);
        ly = window.findViewById(R.id.ly);
        refreshLayout = window.findViewById(R.id.refreshLayout);
        text = window.findViewById(R.id.tv_addpower);
        text.setOnClickListener(this);
        // Starts at the current hour and minute as unpadded numbers such as "9" and "5".
        tvHour.setText(String.valueOf(Calendar.getInstance().get(Calendar.HOUR_OF_DAY)));
        tvMinute.setText(String.valueOf(Calendar.getInstance().get(Calendar.MINUTE)));
        tvHour.setOnClickListener(this);
        tvMinute.setOnClickListener(this);
        recycleview = window.findViewById(R.id.recycleview);
        ViewGroup.LayoutParams layoutParams = ly.getLayoutParams();
        //获取屏幕的高
        int height = ScreenUtil.getScreenHeight(context);
        // E.g. a 1920-pixel screen gives a 1440-pixel-tall list area; integer division drops any
        // remainder.
        layoutParams.height = height * 3 / 4;
        ly.setLayoutParams(layoutParams);

        adapter = new PowerRecordAdapter(context);
        recycleview.setAdapter(adapter);
        recycleview.setLayoutManager(new LinearLayoutManager(context));
        refreshLayout.setEnableRefresh(false);//是否启用下拉刷新功能
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Advances the page before fetching, so each load-more asks for page 2, 3 and so
                // on.
                startPage++;
                getEnergyList(startPage);

                // Stops the load-more indicator after one second whether or not the request has
                // finished.
                refreshlayout.finishLoadmore(1000);
            }
        });
        adapter.setDeleteListern(new PowerRecordAdapter.DeleteListern() {

            @Override
            public void toNotify() {
                // After a delete the list reloads from page 1, and a broadcast tells the home
                // screen to refresh as well.
                startPage = 1;
                getEnergyList(startPage);
                Intent intent = new Intent();
                intent.setAction("refesh_from_dialog_to_homefragment");
                context.sendBroadcast(intent);
            }
        });
        IntentFilter filter = new IntentFilter();
        filter.addAction("refesh_from_choosefoodactivity_to_dialog_sheru");
        // Registered each time initView runs; the dismiss listener set in cancelListern
        // unregisters it.
        context.registerReceiver(mRefreshBroadcastReceiver, filter);

    }

    private BroadcastReceiver mRefreshBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("refesh_from_choosefoodactivity_to_dialog_sheru".equals(action)) {
                startPage = 1;
                getEnergyList(startPage);
            }
        }
    };

    @Override
    public void initData() {
        getEnergyList(startPage);

    }


    private void getEnergyList(int startPage) {
        RetrofitApiManager.getInstence().getService()
                .getEnergyList(DataUtil.getToday(), startPage, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<EnergyResponseBean>() {
                    @Override
                    public void onSuccess(EnergyResponseBean energyResponseBean) {
                        if (energyResponseBean.getCode() == 200) {
                            // The total is updated from every successful page, so it stays current
                            // during paging.
                            tvAccount.setText(energyResponseBean.getData().getTotalInEnergy());
                            // The startPage parameter, not the field, decides here: page 1
                            // replaces the adapter data, and later pages append to it.
                            if (startPage == 1) {
                                adapter.setdata(energyResponseBean.getData().getPageInfo().getList());
                            } else {
                                adapter.loadmore(energyResponseBean.getData().getPageInfo().getList());

                            }
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onFail(Throwable e) {
                        // Failures are only logged; the list and the total keep their previous
                        // contents.
                        try {
                            throw new MyException(e);
                        } catch (MyException myException) {
                            myException.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void cancelListern(AlertDialog dialog) {
        // Runs on any dismiss and relies on initView having registered the receiver first, which
        // showDialog ensures by calling initView before this.
        dialog.setOnDismissListener(d -> context.unregisterReceiver(mRefreshBroadcastReceiver));
    }

    public DialogView_sheru(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_addpower:
                // Joins today's date string with the hour and minute texts, separated by a space
                // and a colon, e.g. date + " 9:5", and converts the result to a timestamp sent as
                // a String extra.
                long time = DataUtil.timeToStamp(DataUtil.getTodayStr() + " " + tvHour.getText().toString() + ":" + tvMinute.getText().toString());
                Intent intent = new Intent();
                intent.setClass(context, ChooseFoodActicity.class);
                intent.putExtra("time", String.valueOf(time));
                context.startActivity(intent);

                break;
            // Hour and minute both open the same picker, which sets both texts at once.
            case R.id.tv_hour:
                showChooseDataDialog();
                break;
            case R.id.tv_minute:
                showChooseDataDialog();
                break;
        }
    }

    private void showChooseDataDialog() {
        DialogView_timepicker dialogView_timepicker = new DialogView_timepicker(context);
        dialogView_timepicker.showDialog();
        // The listener is set after showing; this works because the picker only calls it on
        // confirm.
        dialogView_timepicker.ChoosedataListern(new DialogView_timepicker.ChoosedataListern() {
            @Override
            public void onChange(String hour, String minute) {
                tvHour.setText(hour);
                tvMinute.setText(minute);
            }
        });
    }
}
