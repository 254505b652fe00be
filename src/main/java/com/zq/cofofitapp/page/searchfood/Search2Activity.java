/*
 * Shows food search results for the keyword received in the "keyword" intent extra, using
 * SearchPresenter and SearchResultAdapter. The first page is requested on start and each load-more
 * gesture asks for the next one. The value of startPage when a response arrives decides whether it
 * replaces or extends the list. Tapping a row opens a food dialog whose confirm step broadcasts a
 * refresh and closes this screen, while tapping a row's image opens the food's analysis screen.
 * Back and the search text both close the screen.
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
import com.zq.cofofitapp.page.searchfood.bean.SearchResponseBean;
import com.zq.cofofitapp.page.searchfood.presenter.SearchPresenter;
import com.zq.cofofitapp.page.searchfood.view.SearchView;

public class Search2Activity extends BaseActivity implements SearchView.Search {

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
    /**
     * Page counter starting at 1; its value when a response arrives decides between replacing and
     * appending.
     */
    private int startPage = 1; //当前页码
    SearchResultAdapter adapter;
    String keyWord = "";
    SearchPresenter searchPresenter;

    @Override
    public int layoutId() {

        return R.layout.activity_search2;
    }

    @Override
    public void initView() {
        setNeedBackGesture(false);
        keyWord = getIntent().getStringExtra("keyword");
        tvSearch.setText(keyWord);
        // Pull-to-refresh is off, so loading more pages is the only gesture.
        refreshLayout.setEnableRefresh(false);
        adapter = new SearchResultAdapter(this);
        recycleview.setAdapter(adapter);
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        searchPresenter = new SearchPresenter(this, this);
        // Loads the first page before any user gesture.
        searchPresenter.search(keyWord, startPage);
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Advanced before the request so the response handler sees startPage above 1 and
                // appends.
                startPage++;
                searchPresenter.search(keyWord, startPage);
                // Ends the load-more animation after 1000 ms, whatever the request's outcome.
                refreshLayout.finishLoadmore(1000);
            }
        });
        adapter.setOnItemClickListener(new SearchResultAdapter.OnItemClickListener() {
            @Override
            public void onButtonClicked(View view, int position, String imgUrl, String name, double calorie, int id, String remark) {
                Dialog_searchfood dialog_searchfood = new Dialog_searchfood(Search2Activity.this, imgUrl, name, calorie, id, remark);
                dialog_searchfood.showDialog();
                dialog_searchfood.setOnButtonClickListern(new Dialog_searchfood.OnButtonClickListern() {
                    @Override
                    public void toNotify() {
                        // Broadcasts this action so a registered receiver can refresh, then leaves
                        // this screen.
                        Intent intent = new Intent();
                        intent.setAction("refesh_from_searchactivity_to_choosefoodactivity");
                        sendBroadcast(intent);
                        finish();
                    }
                });

            }

            @Override
            public void onImageClicked(int position, int id) {
                Intent intent = new Intent();
                intent.setClass(Search2Activity.this, FoodAnalysisActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });


    }


    @OnClick({R.id.toback, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toback:
                finish();
                break;
            // The search text shows the current keyword; tapping it closes this screen just as
            // back does.
            case R.id.tv_search:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void getSearchResultSuccess(SearchResponseBean bean) {

        adapter.notifyDataSetChanged();
        // Only page 1 chooses between the empty layout and the result layout; later pages append
        // even when they are empty.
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
            // Later pages keep whichever layout is already visible.
            adapter.loadmore(bean.getData().getList(), keyWord);
        }

    }

    @Override
    public void feedBackSuccess(FeedBackResponseBean bean) {//反馈
        ToastWithImg.showToastWithImg(this, getString(R.string.searchfood_commitsuccess));

    }


    /**
     * Hides both layouts so the caller can then show exactly one.
     */
    public void setUi() {
        lySearchresult.setVisibility(View.GONE);
        lyNodata.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // While ChooseFoodActicity.where is "manage", every return to this screen sends this
        // broadcast.
        if ("manage".equals(ChooseFoodActicity.where)) {
            Intent intent = new Intent();
            intent.setAction("nofity_choosefoodactivity_to_searchmanage");
            sendBroadcast(intent);
        }
    }
}
