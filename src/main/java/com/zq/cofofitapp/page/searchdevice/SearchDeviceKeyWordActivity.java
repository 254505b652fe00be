/*
 * Search-entry screen for devices. When the text is empty it shows saved search history as tags;
 * while the user types it debounces the input and asks SearchDevicePresenter for keyword
 * suggestions, page by page. Pressing the IME search key, the search icon, a suggestion or a
 * history tag all go through intentMethod. That method saves the keyword, opens
 * SearchDeviceActivity with the keyword and the time extra, and finishes this screen. keyWord and
 * startPage are shared by the text watcher, the delayed runnable, load-more and the result
 * callback.
 */
package com.zq.cofofitapp.page.searchdevice;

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
import com.zq.cofofitapp.page.searchdevice.presenter.SearchDevicePresenter;
import com.zq.cofofitapp.page.searchdevice.view.SearchDeviceView;
import com.zq.cofofitapp.page.searchfood.adapter.KeyWordAdapter;
import com.zq.cofofitapp.page.searchfood.bean.SearchKeywordResponseBean;
import com.zq.cofofitapp.utils.KeyBroadUtil;
import com.zq.cofofitapp.utils.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchDeviceKeyWordActivity extends BaseActivity implements SearchDeviceView.Keyword {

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
     * Inflates one history tag per saved keyword into the flow layout.
     */
    LayoutInflater mInflater;
    /**
     * Holds only the most recently inflated tag; each tag's click handler keeps its own copy of
     * the text.
     */
    TextView tv;
    SearchDevicePresenter searchdevicePresenter;
    KeyWordAdapter keyWordAdapter;
    /**
     * Passed through unchanged from this screen's intent to SearchDeviceActivity.
     */
    String time ="";
    @Override
    public int layoutId() {
        return R.layout.activity_search_device_key_word;
    }

    @Override
    public void initData() {
        // Fills the history section when the screen starts.
        getSearchHistory();
    }

    /**
     * Reads keyWord and startPage when it runs, not when it was posted, so it searches for
     * whatever text was current after the pause.
     */
    private Runnable delayRun = new Runnable() {
        @Override
        public void run() {
            searchdevicePresenter.searchKeyword(keyWord, startPage);
        }
    };
    /**
     * Reset to 1 on every text change; load-more raises it.
     */
    private int startPage = 1;
    String keyWord = "";

    @Override
    public void initView() {
        time =getIntent().getStringExtra("time");
        // Opens the soft keyboard on the input field right away.
        KeyBroadUtil.getInstance().openKeyBoard(etSearch);
        searchdevicePresenter = new SearchDevicePresenter(this, this);
        mInflater = LayoutInflater.from(this);

        refreshLayoutKeyword.setEnableRefresh(false);
        keyWordAdapter = new KeyWordAdapter(this);
        recycleviewKeyword.setAdapter(keyWordAdapter);
        recycleviewKeyword.setLayoutManager(new LinearLayoutManager(this));

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit cancels the pending search and posts a new one. Example: keys typed at
                // 0 ms and 300 ms post twice and cancel the first, so one request for the full
                // text goes out at 1300 ms.
                if (delayRun != null) {
                    //每次editText有变化的时候，则移除上次发出的延迟线程
                    handler.removeCallbacks(delayRun);
                }
                keyWord = s.toString();
                // A new keyword restarts paging at the top, so page 1's results replace the old
                // ones.
                startPage = 1;
                recycleviewKeyword.scrollToPosition(0);

                if (!TextUtils.isEmpty(s)) {
                    //延迟1000ms，如果不再输入字符，则执行该线程的run方法
                    handler.postDelayed(delayRun, 1000);
                } else {
                    // Clearing the field hides suggestions and reloads history, which stays hidden
                    // if nothing is saved.
                    setUi();
                    getSearchHistory();
                }
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is consumed; returning false leaves other actions to
                // the default handling.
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
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Asks for the next page of suggestions for the same keyword; the footer closes
                // after 1000 ms regardless of the response.
                startPage++;
                //加载更多逻辑
                searchdevicePresenter.searchKeyword(keyWord, startPage);
                refreshLayout.finishLoadmore(1000);
            }
        });

        keyWordAdapter.setItemClickListener(new KeyWordAdapter.ViewHolder.MyItemClickListener() {
            @Override
            public void onitemclick(View view, int pos) {
                // The chosen suggestion is read from the row's tv text rather than from adapter
                // data.
                TextView tv = view.findViewById(R.id.tv);
                keyWord = tv.getText().toString();
                intentMethod();
            }
        });

    }

    /**
     * Saves the keyword to device search history before starting the results screen. Because this
     * screen then finishes, going back from the results does not return here.
     */
    private void intentMethod() {
        Intent intent = new Intent();
        intent.setClass(SearchDeviceKeyWordActivity.this, SearchDeviceActivity.class);
        intent.putExtra("keyword", keyWord);
        intent.putExtra("time", time);
        SharePreferenceUtil.saveSearchDeviceHistory(keyWord);
        startActivity(intent);
        finish();
    }


    //处理EditText输入变化后的操作
    private Handler handler = new Handler();

    @OnClick({R.id.img_search, R.id.toback})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_search:
                keyWord = etSearch.getText().toString();
                intentMethod();
                break;
            case R.id.toback:
                finish();
                break;
        }
    }

    @Override
    public void getSearchKeywordResultSuccess(SearchKeywordResponseBean responseBean) {
        // Example: on page 1 both sections are hidden and the suggestion section is shown; an
        // empty list hides it again, so neither section is visible. With items, the adapter is
        // filled via setdata. On later pages the items are appended with loadmore.
        keyWordAdapter.notifyDataSetChanged();
        if (startPage == 1) {
            setUi();
            lyKeyword.setVisibility(View.VISIBLE);
            if (responseBean.getData().getList().size() == 0) {
                setUi();
            } else {
                keyWordAdapter.setdata(responseBean.getData().getList(), keyWord);
            }
        } else {
            keyWordAdapter.loadmore(responseBean.getData().getList(), keyWord);
        }
    }

    public void setUi() {
        lySearchhistory.setVisibility(View.GONE);
        lyKeyword.setVisibility(View.GONE);
    }

    List<String> list_history = new ArrayList<String>();

    //获取历史搜索
    private void getSearchHistory() {
        // Clears the old tags first, so repeated calls (such as each time the field is emptied) do
        // not duplicate them.
        flowlayout.removeAllViews();
        list_history.clear();
        // The list is replaced with whatever SharePreferenceUtil returns for device search
        // history.
        list_history = SharePreferenceUtil.getSearchDeviceHistory();
        if (list_history.size() == 0) {
            lySearchhistory.setVisibility(View.GONE);
        } else {
            lySearchhistory.setVisibility(View.VISIBLE);
            putHistoryIntoView();
        }
    }

    private void putHistoryIntoView() {
        // Each tag copies its text into the final key_word, because the shared tv field is
        // overwritten by the next loop pass before any click happens.
        for (int i = 0; i < list_history.size(); i++) {
            tv = (TextView) mInflater.inflate(R.layout.tag_item, flowlayout, false);
            tv.setText(list_history.get(i));
            flowlayout.addView(tv);
            final String key_word = tv.getText().toString();
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    keyWord = key_word;
                    intentMethod();
                }
            });
        }
    }
}
