/*
 * Shows paged food search results for the keyword passed in the "keyword" intent extra, and lets
 * the user add a food or open its analysis. initView builds the list and asks SearchPresenter for
 * page 1. Pulling up requests the next page, and the presenter answers through
 * getSearchResultSuccess, which replaces the list on page 1 and appends otherwise. Adding a food
 * from the dialog sends a broadcast and closes this screen, while the feedback link reports the
 * keyword as FOOD feedback.
 */
package com.zq.cofofitapp.page.searchfood;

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
import com.zq.cofofitapp.dialog.Dialog_searchfood;
import com.zq.cofofitapp.page.choosefood.ChooseFoodActicity;
import com.zq.cofofitapp.page.choosefood.FoodAnalysisActivity;
import com.zq.cofofitapp.page.searchfood.adapter.SearchResultAdapter;
import com.zq.cofofitapp.page.searchfood.bean.FeedBackResponseBean;
import com.zq.cofofitapp.page.searchfood.bean.FeedRequestBean;
import com.zq.cofofitapp.page.searchfood.bean.SearchResponseBean;
import com.zq.cofofitapp.page.searchfood.presenter.SearchPresenter;
import com.zq.cofofitapp.page.searchfood.view.SearchView;

public class SearchActivity extends BaseActivity implements SearchView.Search {

    @BindView(R.id.ly_nodata)
    LinearLayout lyNodata;
    @BindView(R.id.ly_searchresult)
    LinearLayout lySearchresult;
    @BindView(R.id.tv_feedback)
    TextView tvFeedback;
    /**
     * Page counter shared by the first request, load-more and the result callback. It is increased
     * before each request, so a reply is treated as the first page only while the counter is still
     * 1.
     */
    private int startPage = 1;
    String keyWord = "";

    /**
     * Reused for every feedback tap; its keyword and type are overwritten before each send.
     */
    FeedRequestBean feedRequestBean=new FeedRequestBean();

    @Override
    public int layoutId() {
        return R.layout.activity_search;
    }

    SearchResultAdapter adapter;
    @BindView(R.id.toback)
    ImageView toback;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    SearchPresenter searchPresenter;

    @Override
    public void initView() {
        setNeedBackGesture(false);
        // The same keyword is sent to the presenter for every page and handed to the adapter with
        // each batch of results.
        keyWord = getIntent().getStringExtra("keyword");
        tvSearch.setText(keyWord);
        // Only pull-up loading is used; pull-down refresh is turned off, so the gesture never asks
        // for page 1 again.
        refreshLayout.setEnableRefresh(false);
        adapter = new SearchResultAdapter(this);
        recycleview.setAdapter(adapter);
        recycleview.setLayoutManager(new LinearLayoutManager(this));

        searchPresenter = new SearchPresenter(this, this);
        searchPresenter.search(keyWord, startPage);

        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Example: after the first load startPage is 1, so the first pull asks for page 2
                // and the next for page 3. Each of those replies is appended because startPage is
                // no longer 1.
                startPage++;
                searchPresenter.search(keyWord, startPage);
                // Closes the loading footer after 1000 ms whether or not the reply has arrived.
                refreshlayout.finishLoadmore(1000);
            }
        });

        adapter.setOnItemClickListener(new SearchResultAdapter.OnItemClickListener() {
            @Override
            public void onButtonClicked(View view, int position, String imgUrl, String name, double energy, int foodId, String remark) {
                Dialog_searchfood dialog = new Dialog_searchfood(SearchActivity.this, imgUrl, name,  energy, foodId, remark);
                dialog.showDialog();
                dialog.setOnButtonClickListern(new Dialog_searchfood.OnButtonClickListern() {
                    @Override
                    public void toNotify() {
                        //通知选择食材界面有食材添加进来
                        Intent intent=new Intent();
                        intent.setAction("refesh_from_searchactivity_to_choosefoodactivity");
                        // The screen finishes right after the broadcast, so the user goes back to
                        // the previous screen.
                        SearchActivity.this.sendBroadcast(intent);
                        finish();
                    }
                });
            }

            @Override
            public void onImageClicked(int position, int id) {
                // Opens FoodAnalysisActivity with the food id in the "id" extra; this screen stays
                // open underneath.
                Intent intent = new Intent();
                intent.setClass(SearchActivity.this, FoodAnalysisActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
            }

        });
    }

    @OnClick({R.id.toback, R.id.tv_search, R.id.tv_feedback})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toback:
                finish();
                break;
            // Tapping the keyword bar closes this screen instead of starting a new search here.
            case R.id.tv_search:
                finish();
                break;
            case R.id.tv_feedback:
                // Feedback carries the current keyword and the fixed type "FOOD"; success is
                // reported through feedBackSuccess.
                feedRequestBean.setFeedbackKeyword(keyWord);
                feedRequestBean.setFeedbackTypeEnum("FOOD");
                searchPresenter.feedback(feedRequestBean);
                break;
        }
    }


    @Override
    public void getSearchResultSuccess(SearchResponseBean bean) {
        adapter.notifyDataSetChanged();
        // On page 1 both panels are hidden first and then one is shown: the empty-state panel for
        // an empty list, the result list otherwise.
        if (startPage == 1) {
            if (bean.getData().getList().size() == 0) {
                setUi();
                lyNodata.setVisibility(View.VISIBLE);
            } else {
                setUi();
                lySearchresult.setVisibility(View.VISIBLE);
                adapter.setdata(bean.getData().getList(), keyWord);
            }
        } else {
            // Later pages are appended, and the visible panels are left as they are.
            adapter.loadmore(bean.getData().getList(), keyWord);
        }

    }

    @Override
    public void feedBackSuccess(FeedBackResponseBean bean) {
        ToastWithImg.showToastWithImg(this,getString(R.string.searchfood_commitsuccess));
    }

    public void setUi() {
        lySearchresult.setVisibility(View.GONE);
        lyNodata.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //修改食材的两个界面中 添加食材 通知更新界面
        if("manage".equals(ChooseFoodActicity.where)) {
            Intent intent = new Intent();
            intent.setAction("nofity_choosefoodactivity_to_searchmanage");
            SearchActivity.this.sendBroadcast(intent);
        }
    }
}
