/*
 * Shows a bottom dialog, three quarters of the screen tall, that lists today's consumption records
 * page by page and shows a total from the server. It also lets the user pick an hour and minute
 * before opening device selection with that time. getDeviceList fetches ten records at a time on
 * an IO thread, then on the main thread either replaces the adapter data for page 1 or appends
 * later pages. startPage is shared: load-more increments it, while a record deletion or an
 * incoming broadcast resets it to 1 and reloads. The receiver is registered in initView and
 * unregistered on dismiss via cancelListern.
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
import com.zq.cofofitapp.page.choosedevice.ChooseDeviceActicity;
import com.zq.cofofitapp.page.home.adapter.ConsumeRecordAdapter;
import com.zq.cofofitapp.page.home.bean.DeviceResponseBean;
import com.zq.cofofitapp.retrofit.MyException;
import com.zq.cofofitapp.retrofit.RetrofitApiManager;
import com.zq.cofofitapp.retrofit.RxSubscriber;
import com.zq.cofofitapp.utils.DataUtil;
import com.zq.cofofitapp.utils.ScreenUtil;

import java.util.Calendar;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DialogView_xiaohao extends AbstractDialog implements View.OnClickListener {

    /**
     * Besides these annotations, which DialogView_xiaohao_ViewBinding fills, initView looks up the
     * same ids from the window itself.
     */
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_reducepower)
    TextView tvReducepower;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ly)
    LinearLayout ly;
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_minute)
    TextView tvMinute;

    /**
     * Number of the most recently requested page, starting at 1; each request asks the server for
     * 10 records.
     */
    private int startPage=1;
    private Context context;
    private ConsumeRecordAdapter adapter;
    /**
     * Holds the tv_reducepower view found in initView; clicking it opens device selection with the
     * chosen time.
     */
    private TextView text;

    public DialogView_xiaohao(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void showDialog() {
    showDialog(R.layout.dialog_xiaohao_layout, Gravity.BOTTOM,false);
    }

    @Override
    public void initView(Window window) {
        tvHour=window.findViewById(R.id.tv_hour);
        tvMinute=window.findViewById(R.id.tv_minute);
        tvAccount=window.findViewById(R.id.tv_account);
        ly=window.findViewById(R.id.ly);
        refreshLayout = window.findViewById(R.id.refreshLayout);
        text = window.findViewById(R.id.tv_reducepower);

        text.setOnClickListener(this);
        //当前时间
        tvHour.setText(String.valueOf(Calendar.getInstance().get(Calendar.HOUR_OF_DAY)));
        tvMinute.setText(String.valueOf(Calendar.getInstance().get(Calendar.MINUTE)));
        tvHour.setOnClickListener(this);
        tvMinute.setOnClickListener(this);
        recycleview = window.findViewById(R.id.recycleview);

        ViewGroup.LayoutParams params = ly.getLayoutParams();
        // The height is three quarters of the screen height, e.g. 1920 gives 1920*3/4 = 1440;
        // multiplying before dividing keeps integer truncation to the last step.
        params.height = ScreenUtil.getScreenHeight(context)*3/4;
        ly.setLayoutParams(params);

        adapter=new ConsumeRecordAdapter(context);

        recycleview.setAdapter(adapter);
        recycleview.setLayoutManager(new LinearLayoutManager(context));

        // Pull-to-refresh is off, so only load-more at the bottom is active; page 1 is reloaded
        // only through a deletion or the broadcast.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The counter advances before the request, e.g. after the first page it asks for
                // page 2, and that result is appended.
                startPage++;
                getDeviceList(startPage);
                // The loading indicator is closed after 1000 ms whether or not the request has
                // returned.
                refreshlayout.finishLoadmore(1000);
            }
        });

        adapter.setDeleteListern(new ConsumeRecordAdapter.DeleteListern() {
            @Override
            public void toNotify() {
                // After a record is deleted, the list restarts from page 1, replacing the adapter
                // data, and a broadcast tells the home screen to refresh.
                startPage=1;
                getDeviceList(startPage);
                Intent intent_1=new Intent();
                intent_1.setAction("refesh_from_dialog_to_homefragment");
                context.sendBroadcast(intent_1);
            }
        });
        IntentFilter filter = new IntentFilter();
        filter.addAction("refesh_from_devicelistfragment_to_dialog_xiaohao");
        // The registration here is paired with the unregister set up in cancelListern; the two
        // must stay matched.
        context. registerReceiver(mRefreshBroadcastReceiver, filter);
    }

    private BroadcastReceiver mRefreshBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("refesh_from_devicelistfragment_to_dialog_xiaohao".equals(action)) {
                startPage=1;
                getDeviceList(startPage);
            }
        }
    };

    @Override
    public void cancelListern(AlertDialog alertDialog) {
        // Unregistering on dismiss keeps the receiver from staying registered with the context
        // after the dialog is gone.
        alertDialog.setOnDismissListener(d -> context.unregisterReceiver(mRefreshBroadcastReceiver));
    }

    @Override
    public void initData() {
        // The first load uses the current startPage, which starts at 1.
        getDeviceList(startPage);
    }


    /**
     * The parameter shadows the field, so each response is matched with the page it asked for:
     * page 1 replaces the list and any other page appends.
     */
    private void  getDeviceList(final int startPage){


        RetrofitApiManager.getInstence().getService()
                .getDeviceList(DataUtil.getToday(),startPage,10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<DeviceResponseBean>() {
                               @Override
                               public void onSuccess(DeviceResponseBean bean) {
                                  // Only code 200 updates the view; any other code leaves the
                                  // total and the list unchanged.
                                  if (bean.getCode()==200){
                                      tvAccount.setText(bean.getData().getTotalOutEnergy());
                                      if (startPage==1){
                                          adapter.setdata(bean.getData().getPageInfo().getList());
                                      }else{
                                          adapter.loadmore(bean.getData().getPageInfo().getList());
                                      }

                                  }
                               }

                               @Override
                               public void onCompleted() {

                               }

                               @Override
                               public void onFail(Throwable e) {
                                   try {
                                       // Failures are wrapped in MyException and only printed; the
                                       // dialog shows no error.
                                       throw new MyException(e);
                                   } catch (MyException myException) {
                                       myException.printStackTrace();
                                   }
                               }
                           }
                );


    }

    @Override
    public void onClick(View view) {

        switch (view.getId()){
            case R.id.tv_hour:
              showChooseDataDialog();
              break;
            case R.id.tv_minute:
                showChooseDataDialog();
                break;
             case R.id.tv_reducepower:
               // Joins today's date string, a space and hour:minute from the two text views,
               // converts that to a timestamp, and passes it as the string extra "time".
               long time= DataUtil.timeToStamp(DataUtil.getTodayStr()+" "+tvHour.getText().toString()+":"+tvMinute.getText().toString());
               Intent intent=new Intent();
               intent.setClass(context, ChooseDeviceActicity.class);
               intent.putExtra("time",String.valueOf(time));
               context.startActivity(intent);
                break;
        }
    }

    private void showChooseDataDialog(){
        // A new picker dialog is created on each click; its result overwrites both text views,
        // which the tv_reducepower click then reads.
        DialogView_timepicker timepicker=new DialogView_timepicker(context);
        timepicker.showDialog();
        // Setting the listener after showDialog still works, because the picker reads it only when
        // commit is clicked.
        timepicker.ChoosedataListern(new DialogView_timepicker.ChoosedataListern() {
            @Override
            public void onChange(String hour, String minute) {
                tvHour.setText(hour);
                tvMinute.setText(minute);
            }
        });
    }
}
