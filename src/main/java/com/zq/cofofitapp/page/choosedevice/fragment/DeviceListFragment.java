/*
 * Lists the devices of one category page by page and lets the user pick one. initView builds a
 * ChooseDevicePresenter, gives it this fragment as its result callback and asks for page 1 with an
 * empty keyword. Each load-more asks for the next page, and results come back through
 * getDeviceResultSuccess and getDeviceResultFailed. Tapping a row opens Dialog_choosedevice for
 * that device and time. Once the dialog reports back, a toast is shown, a broadcast is sent and
 * the host activity is finished.
 */
package com.zq.cofofitapp.page.choosedevice.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.zq.cofofitapp.R;
import com.zq.cofofitapp.customview.ToastWithImg;
import com.zq.cofofitapp.dialog.Dialog_choosedevice;
import com.zq.cofofitapp.page.choosedevice.bean.SearchDeviceResponseBean;
import com.zq.cofofitapp.page.choosedevice.presenter.ChooseDevicePresenter;
import com.zq.cofofitapp.page.choosedevice.view.ChooseDeviceView;
import com.zq.cofofitapp.page.searchdevice.adapter.DeviceSearchResultAdapter;

import java.util.ArrayList;
import java.util.List;

public class DeviceListFragment extends Fragment implements ChooseDeviceView.getResult {
    private Unbinder unbinder;
    private View view;
    String time = "";
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Holds every row received for the current view, so a tapped position can be mapped to its
     * device. It must stay in the same order as the adapter's rows.
     */
    List<SearchDeviceResponseBean.DataBean.ListBean> list = new ArrayList<>();
    private DeviceSearchResultAdapter adapter;
    /**
     * Pages count from 1. Page 1 replaces the adapter's rows and later pages append. A page that
     * fails is counted back, so the next load-more asks for it again.
     */
    int startpage = 1;
    ChooseDevicePresenter chooseDevicePresenter;
    private Context context;
    private int id;

    /**
     * The system recreates the fragment through this constructor; the fields then come back from
     * the arguments in onAttach.
     */
    public DeviceListFragment() {
    }

    /**
     * Saves id, position and time in the arguments as well as in fields, because only the
     * arguments survive when the fragment is recreated through the empty constructor.
     */
    public DeviceListFragment(Context context, int id, int fragmentPosition, String time) {
        this.context = context;
        this.id = id;
        this.time = time;
        this.fragmentPosition = fragmentPosition;
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        bundle.putInt("position", fragmentPosition);
        bundle.putString("time", time);
        setArguments(bundle);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // After the activity is recreated, the restored page gets its category and new host here.
        this.context = context;
        id = getArguments().getInt("id");
        fragmentPosition = getArguments().getInt("position");
        time = getArguments().getString("time");
    }

    private int fragmentPosition;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.devicehoose_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        // Pull-to-refresh is off, so new rows come only from the first request and from load-more.
        refreshLayout.setEnableRefresh(false);
        chooseDevicePresenter = new ChooseDevicePresenter(context, this);
        adapter = new DeviceSearchResultAdapter(getContext());
        recycleview.setAdapter(adapter);
        recycleview.setLayoutManager(new LinearLayoutManager(context));
        // The first request uses an empty keyword and page 1 of this category, also for a view made
        // again after load-more; the rows of the old view go with it.
        startpage = 1;
        list.clear();
        chooseDevicePresenter.searchDeviceList("", startpage, id);
        adapter.setOnItemClickListener(new DeviceSearchResultAdapter.OnItemClickListener() {
            @Override
            public void onButtonClicked(View view, int position, String url, String name, double consumption, int deviceId) {
                // The device's id, name, consumption and image are read from list at the tapped
                // position rather than from the listener's arguments.
                Dialog_choosedevice dialog_choosedevice = new Dialog_choosedevice(context, list.get(position).getId(), list.get(position).getName(), list.get(position).getConsumption(), list.get(position).getImgUrl(), time);
                dialog_choosedevice.showDialog();
                dialog_choosedevice.setOnButtonClickListern(new Dialog_choosedevice.OnButtonClickListern() {
                    @Override
                    public void toNotify() {
                        ToastWithImg.showToastWithImg(context, context.getString(R.string.choosefood_tianjiachenggong));
                        Intent intent = new Intent();
                        intent.setAction("refesh_from_devicelistfragment_to_dialog_xiaohao");
                        // Sent before the activity is finished, so any receiver registered for
                        // this action learns that a device was added.
                        context.sendBroadcast(intent);
                        // The fragment may be detached by the time the dialog answers, and then
                        // getActivity returns null.
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }
                });
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request; getDeviceResultFailed lowers it again if
                // the request fails.
                startpage++;
                chooseDevicePresenter.searchDeviceList("", startpage, id);
                // Ends the loading indicator after 1000 ms, whether or not the page has arrived.
                refreshLayout.finishLoadmore(1000);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets recycleview and refreshLayout back to null through the binding.
        unbinder.unbind();
    }

    @Override
    public void getDeviceResultSuccess(SearchDeviceResponseBean searchDeviceResponseBean) {
        // Rows go into list before the adapter so that both grow together. With 15 rows a page,
        // page 1 leaves 15 in each and page 2 brings both to 30.
        list.addAll(searchDeviceResponseBean.getData().getList());
        if (startpage == 1) {
            adapter.setdata(searchDeviceResponseBean.getData().getList(), "");
        } else {
            adapter.loadmore(searchDeviceResponseBean.getData().getList(), "");
        }
    }

    @Override
    public void getDeviceResultFailed() {
        // If page 3 fails, startpage goes back to 2 and the next load-more asks for page 3 again.
        // If page 1 fails, it drops to 0; the next load-more asks for page 1, whose rows then
        // replace the adapter's rows.
        startpage--;
    }
}
