/*
 * Lets the user type a food search term, shows keyword suggestions fetched page by page from
 * SearchPresenter, and shows saved search history as tappable tags while the box is empty. Edits
 * are debounced through a Handler: each edit removes the pending delayRun and posts it again. The
 * presenter answers through getSearchKeywordResultSuccess, where page 1 replaces the adapter rows
 * and later pages append to them. Every way of choosing a term sets keyWord and goes through
 * intentMethod: the keyboard search action, the search icon, a suggestion row or a history tag.
 */
package com.zq.cofofitapp.page.searchfood;

import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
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
import com.zq.cofofitapp.customview.FlowLayout;
import com.zq.cofofitapp.page.searchfood.adapter.KeyWordAdapter;
import com.zq.cofofitapp.page.searchfood.bean.SearchKeywordResponseBean;
import com.zq.cofofitapp.page.searchfood.presenter.SearchPresenter;
import com.zq.cofofitapp.page.searchfood.view.SearchView;
import com.zq.cofofitapp.utils.KeyBroadUtil;
import com.zq.cofofitapp.utils.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索关键字列表界面
 */
public class SearchKeyWordActivity extends BaseActivity implements SearchView.Keyword {

    @BindView(R.id.toback)
    ImageView toback;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.img_search)
    ImageView imgSearch;
    @BindView(R.id.recycleview_keyword)
    RecyclerView recycleviewKeyword;
    @BindView(R.id.refreshLayout_keyword)
    SmartRefreshLayout refreshLayoutKeyword;
    @BindView(R.id.flowlayout)
    FlowLayout flowlayout;
    @BindView(R.id.ly_searchhistory)
    LinearLayout lySearchhistory;
    @BindView(R.id.ly_keyword)
    LinearLayout lyKeyword;

    /**
     * Holds only the most recently inflated history tag, since each pass of the loop in
     * putHistoryIntoView overwrites it.
     */
    TextView tv;

    /**
     * Reads keyWord and startPage when it runs, not when it is posted. If "a" and then "ab" are
     * typed 200 ms apart, the first post is removed and a single request for "ab" goes out 1000 ms
     * after the last edit.
     */
    private Runnable delayRun = new Runnable() {
        @Override
        public void run() {
            searchPresenter.searchKeyword(keyWord, startPage);
        }
    };

    /**
     * Page number sent to the presenter. It is reset to 1 on every edit and raised by load-more,
     * and the result callback uses it to choose between replacing and appending rows.
     */
    private int startPage = 1;

    String keyWord = "";
    private Handler handler = new Handler();

    SearchPresenter searchPresenter;
    KeyWordAdapter keyWordAdapter;

    List<String> list_history = new ArrayList<>();

    LayoutInflater mInflater;

    @Override
    public int layoutId() {
        return R.layout.activity_search_key_word;
    }

    @Override
    public void initData() {
        getSearchHistory();
    }

    @Override
    public void initView() {
        KeyBroadUtil.getInstance().openKeyBoard(etSearch);
        // The activity is passed as both arguments, and results come back through the
        // SearchView.Keyword callback it implements.
        searchPresenter = new SearchPresenter(this, this);

        mInflater = LayoutInflater.from(this);

        // Only pull-up loading of further pages is used here.
        refreshLayoutKeyword.setEnableRefresh(false);

        keyWordAdapter = new KeyWordAdapter(this);

        recycleviewKeyword.setAdapter(keyWordAdapter);

        recycleviewKeyword.setLayoutManager(new LinearLayoutManager(this));

        etSearch.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
                //去掉未执行的线程
                if (delayRun != null) {
                    //每次editText有变化的时候，则移除上次发出的延迟线程
                    handler.removeCallbacks(delayRun);
                }
                keyWord = s.toString();
                // A new term starts again from the first page, so its first result replaces the
                // list instead of being appended to the old term's rows.
                startPage = 1;
                recycleviewKeyword.scrollToPosition(0);

                // An empty box sends no request and brings back the history view.
                if (!TextUtils.isEmpty(s)) {
                    handler.postDelayed(delayRun, 1000);
                } else {
                    setUi();
                    getSearchHistory();
                }

            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Other editor actions return false, so their default handling still applies.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyWord = etSearch.getText().toString();
                    intentMethod();

                    return true;
                }
                return false;
            }
        });

        refreshLayoutKeyword.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                startPage++;
                searchPresenter.searchKeyword(keyWord, startPage);
                // Ends the loading animation after 1000 ms, whether or not the requested page has
                // arrived by then.
                refreshlayout.finishLoadmore(1000);
            }
        });

        // Set before any data arrives, because KeyWordAdapter holders keep the listener they were
        // given when created.
        keyWordAdapter.setItemClickListener(new KeyWordAdapter.ViewHolder.MyItemClickListener() {
            @Override
            public void onitemclick(View view, int position) {
                TextView textView = view.findViewById(R.id.tv);
                keyWord = textView.getText().toString();
                intentMethod();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A search still waiting for its delay would answer into this closed screen.
        handler.removeCallbacks(delayRun);
    }

    /**
     * Saves keyWord to history, passes it to SearchActivity under the "keyword" extra, then
     * finishes, so Back from the results does not return to this screen.
     */
    private void intentMethod() {
        Intent intent = new Intent();
        intent.setClass(this, SearchActivity.class);
        intent.putExtra("keyword", keyWord);
        SharePreferenceUtil.saveSearchHistory(keyWord);
        startActivity(intent);
        finish();
    }

    @OnClick({R.id.toback, R.id.img_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toback:
                finish();
                break;
            case R.id.img_search:
                keyWord = etSearch.getText().toString();
                intentMethod();
                break;
        }
    }

    /**
     * startPage tells which request this answers. On page 1 the history panel is hidden, the
     * suggestion list is replaced, and an empty page leaves both panels hidden. Later pages append
     * to the rows already shown.
     */
    @Override
    public void getSearchKeywordResultSuccess(SearchKeywordResponseBean searchKeywordResponseBean) {
        keyWordAdapter.notifyDataSetChanged();
        if (startPage == 1) {
            setUi();
            lyKeyword.setVisibility(View.VISIBLE);
            if (searchKeywordResponseBean.getData().getList().size() == 0) {
                setUi();
            } else {
                keyWordAdapter.setdata(searchKeywordResponseBean.getData().getList(), keyWord);
            }
        } else {
            keyWordAdapter.loadmore(searchKeywordResponseBean.getData().getList(), keyWord);
        }
    }

    /**
     * Hides both panels; each caller then shows whichever one applies.
     */
    public void setUi() {
        lySearchhistory.setVisibility(View.GONE);
        lyKeyword.setVisibility(View.GONE);
    }

    /**
     * Rebuilds the tag row from stored history. Old tags are removed first so repeated calls do
     * not duplicate them, and with no history the whole section stays hidden.
     */
    private void getSearchHistory() {
        flowlayout.removeAllViews();
        list_history.clear();
        list_history = SharePreferenceUtil.getSearchHistory();

        if (list_history.size() == 0) {
            lySearchhistory.setVisibility(View.GONE);
        } else {
            lySearchhistory.setVisibility(View.VISIBLE);
            putHistoryIntoView();
        }
    }

    private void putHistoryIntoView() {
        for (int i = 0; i < list_history.size(); i++) {

            tv = (TextView) mInflater.inflate(R.layout.tag_item, flowlayout, false);
            tv.setText(list_history.get(i));
            flowlayout.addView(tv);

            // Copied into a local so each tag's click uses its own text; reading the shared tv
            // field inside the listener would give the last tag's text for every click.
            String historyItem = tv.getText().toString();
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    keyWord = historyItem;
                    intentMethod();
                }
            });
        }
    }
}
