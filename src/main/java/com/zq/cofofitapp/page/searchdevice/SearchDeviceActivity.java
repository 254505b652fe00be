/*
 * Shows paged device search results for the keyword passed in the intent and lets the user pick
 * one. SearchDevicePresenter sends each request and calls back getSearchResultSuccess, which uses
 * startPage to choose between the first-page layout and appending. Tapping a result opens
 * Dialog_choosedevice. When that dialog confirms, a toast is shown, a broadcast is sent and the
 * screen closes. The feedback button reports the current keyword with type "DEVICE" through the
 * same presenter.
 */
package com.zq.cofofitapp.page.searchdevice;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.zq.cofofitapp.R;
import com.zq.cofofitapp.base.BaseActivity;
import com.zq.cofofitapp.customview.ToastWithImg;
import com.zq.cofofitapp.dialog.Dialog_choosedevice;
import com.zq.cofofitapp.page.choosedevice.bean.SearchDeviceResponseBean;
import com.zq.cofofitapp.page.searchdevice.adapter.DeviceSearchResultAdapter;
import com.zq.cofofitapp.page.searchdevice.presenter.SearchDevicePresenter;
import com.zq.cofofitapp.page.searchdevice.view.SearchDeviceView;
import com.zq.cofofitapp.page.searchfood.bean.FeedBackResponseBean;
import com.zq.cofofitapp.page.searchfood.bean.FeedRequestBean;

import java.util.ArrayList;
import java.util.List;

public class SearchDeviceActivity extends BaseActivity implements SearchDeviceView.Search {

    @BindView(R.id.toback)
    ImageView toback;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ly_nodata)
    LinearLayout lyNodata;
    @BindView(R.id.ly_searchresult)
    LinearLayout lySearchresult;
    @BindView(R.id.tv_feedback)
    TextView tvFeedback;
    SearchDevicePresenter searchdevicePresenter;
    DeviceSearchResultAdapter adapter;
    /**
     * Read from the "time" extra and handed unchanged to the device dialog.
     */
    String time ="";
    /**
     * Collects every page returned so far, so an adapter position from the click listener indexes
     * into it across pages.
     */
    List<SearchDeviceResponseBean.DataBean.ListBean> list = new ArrayList<SearchDeviceResponseBean.DataBean.ListBean>();

    @Override
    public int layoutId() {
        return R.layout.activity_search_device;
    }
    /**
     * 1-based page number: page 1 decides which layout is shown, and any higher page is appended
     * to the list.
     */
    private int startPage = 1;
    String keyWord = "";


    @Override
    public void initView() {
        time =getIntent().getStringExtra("time");
        setNeedBackGesture(false);
        keyWord = getIntent().getStringExtra("keyword");
        tvSearch.setText(keyWord);

        // Pull-to-refresh is turned off, so only load-more at the bottom triggers requests.
        refreshLayout.setEnableRefresh(false);
        adapter = new DeviceSearchResultAdapter(this);
        recycleview.setAdapter(adapter);
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        searchdevicePresenter = new SearchDevicePresenter(this, this);
        // The first page is requested at once with the keyword from the intent.
        searchdevicePresenter.search(keyWord,startPage);

        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The page advances before the request, so the first load-more asks for page 2.
                // finishLoadmore(1000) closes the footer after 1000 ms, whenever the response
                // arrives.
                startPage++;
                //加载更多逻辑
                searchdevicePresenter.search(keyWord,startPage);
                refreshLayout.finishLoadmore(1000);
            }
        });

        adapter.setOnItemClickListener(new DeviceSearchResultAdapter.OnItemClickListener() {
            @Override
            public void onButtonClicked(View view, int position, String url, String name, double consumption,int deviceId) {
                Dialog_choosedevice dialog_choosedevice =new Dialog_choosedevice(SearchDeviceActivity.this,
                        list.get(position).getId(),list.get(position).getName(),list.get(position).getConsumption(),list.get(position).getImgUrl(),time);
                dialog_choosedevice.showDialog();
                dialog_choosedevice.setOnButtonClickListern(new Dialog_choosedevice.OnButtonClickListern() {
                    @Override
                    public void toNotify() {
                        ToastWithImg.showToastWithImg(SearchDeviceActivity.this,getString(R.string.choosefood_tianjiachenggong));
                        Intent intent = new Intent();
                        intent.setAction("refesh_from_devicelistfragment_to_dialog_xiaohao");
                        sendBroadcast(intent);
                        finish();
                    }
                });
            }
        });
    }

    @OnClick({R.id.toback, R.id.tv_search,R.id.tv_feedback})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toback:
                finish();
                break;
            case R.id.tv_search:
                // Tapping the search text closes the screen, the same as the back arrow.
                finish();
                break;
            case R.id.tv_feedback:
                // The single feedRequestBean is reused for every tap, and its keyword and type are
                // overwritten each time before it is sent.
                feedRequestBean.setFeedbackKeyword(keyWord);
                feedRequestBean.setFeedbackTypeEnum("DEVICE");
                searchdevicePresenter.feedback(feedRequestBean);
                break;
        }
    }
    /**
     * This is initialised when the activity is constructed, so it exists before any click even
     * though it is declared below onViewClicked.
     */
    FeedRequestBean feedRequestBean = new FeedRequestBean();
    @Override
    public void getSearchResultSuccess(SearchDeviceResponseBean responseBean) {
        // Every response is appended to list before the branch, so list matches what the adapter
        // holds: setdata for page 1, loadmore after.
        list.addAll(responseBean.getData().getList());
        adapter.notifyDataSetChanged();
        // Example: page 1 with 0 items hides both layouts and shows the no-data view; page 1 with
        // 5 items shows the result layout and loads those 5; page 2 appends without touching
        // visibility.
        if (startPage == 1) {
            if (responseBean.getData().getList().size() == 0) {
                setUi();
                lyNodata.setVisibility(View.VISIBLE);
            } else {
                setUi();
                lySearchresult.setVisibility(View.VISIBLE);
                adapter.setdata(responseBean.getData().getList(), keyWord);
            }
        } else {
            adapter.loadmore(responseBean.getData().getList(), keyWord);
        }

    }

    @Override
    public void feedBackSuccess(FeedBackResponseBean responseBean) {
        ToastWithImg.showToastWithImg(this,getString(R.string.searchfood_commitsuccess));
    }

    /**
     * Hides both sections so the caller can then make exactly one visible.
     */
    public void setUi() {
        lySearchresult.setVisibility(View.GONE);
        lyNodata.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
