/*
 * Lets the user type a food keyword, suggests matching keywords while typing, and shows saved
 * search history when the field is empty. Text changes are debounced through a Handler before
 * SearchPresenter.searchKeyword runs. Replies arrive in getSearchKeywordResultSuccess, which fills
 * or extends the suggestion list. A suggestion, a history tag, the search icon and the keyboard
 * search key all lead to intentMethod, which saves the keyword to history, opens Search2Activity
 * and closes this screen.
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

public class SearchKeyWord2Activity extends BaseActivity implements SearchView.Keyword {

    @BindView(R.id.img_search)
    ImageView imgSearch;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.toback)
    ImageView toback;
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
    KeyWordAdapter keyWordAdapter;

    SearchPresenter searchPresenter;
    /**
     * Suggestion page number; it is reset to 1 on each text change and increased by pull-up
     * loading.
     */
    private int startPage = 1;
    String keyWord = "";
    private Handler handler = new Handler();
    /**
     * Reads keyWord when it runs, not when it is posted, so it queries the latest text.
     */
    private Runnable delayRun = new Runnable() {
        @Override
        public void run() {
            searchPresenter.searchKeyword(keyWord, startPage);
        }
    };

    LayoutInflater mInflater;
    List<String> list_history = new ArrayList<>();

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

        searchPresenter = new SearchPresenter(this, this);
        mInflater = LayoutInflater.from(this);

        refreshLayoutKeyword.setEnableRefresh(false);

        keyWordAdapter = new KeyWordAdapter(this);
        recycleviewKeyword.setAdapter(keyWordAdapter);
        LinearLayoutManager layoutManager=new LinearLayoutManager(SearchKeyWord2Activity.this);
        recycleviewKeyword.setLayoutManager(layoutManager);

        //获取搜索界面的edittext的内容
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (delayRun != null) {
                    //每次editText有变化的时候，则移除上次发出的延迟线程
                    handler.removeCallbacks(delayRun);
                }
                // Example: typing "a", "ap", "app" less than a second apart cancels the first two
                // posts. Only one request, for "app", runs one second after the last key.
                keyWord = s.toString();
                // The page is reset so the reply for the new keyword replaces the list instead of
                // being appended to it.
                startPage = 1;
                //每次输入一个新字符后列表都要滚动到第一条
                recycleviewKeyword.scrollToPosition(0);

                if (!TextUtils.isEmpty(s)) {
                    //延迟1000ms，如果不再输入字符，则执行该线程的run方法
                    handler.postDelayed(delayRun, 1000);
                } else {
                    // Clearing the field hides the suggestions and rebuilds the history panel from
                    // storage.
                    setUi();
                    getSearchHistory();
                }
            }
        });
        //监听键盘的搜索键
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the search key; other actions return false and keep the
                // keyboard's default handling.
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
                // Closes the loading footer after 1000 ms, no matter when the reply arrives.
                refreshlayout.finishLoadmore(1000);
            }
        });

        keyWordAdapter.setItemClickListener(new KeyWordAdapter.ViewHolder.MyItemClickListener() {
            @Override
            public void onitemclick(View view, int position) {
                // The keyword is read back from the row's text view, not from the adapter's data.
                TextView tv = view.findViewById(R.id.tv);
                keyWord = tv.getText().toString();
                intentMethod();
            }
        });
    }

    /**
     * 跳转搜索结果界面的方法
     */
    private void intentMethod() {
        Intent intent = new Intent();
        intent.setClass(this, Search2Activity.class);
        intent.putExtra("keyword", keyWord);
        // The keyword is stored before leaving. finish removes this screen, so pressing Back on
        // the results does not return here.
        SharePreferenceUtil.saveSearchHistory(keyWord);
        SearchKeyWord2Activity.this.startActivity(intent);
        finish();
    }

    @OnClick({R.id.toback, R.id.img_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toback:
                finish();
                break;
            case R.id.img_search:
                // Uses the field's current text directly and skips the typing delay.
                keyWord = etSearch.getText().toString();
                intentMethod();
                break;
        }
    }


    @Override
    public void getSearchKeywordResultSuccess(SearchKeywordResponseBean bean) {
        keyWordAdapter.notifyDataSetChanged();
        // On page 1 the history panel is hidden. An empty reply ends with both panels hidden;
        // otherwise the suggestion list is shown and its data replaced.
        if (startPage == 1) {
            setUi();
            lyKeyword.setVisibility(View.VISIBLE);
            if (bean.getData().getList().size() == 0) {
                setUi();
            } else {
                keyWordAdapter.setdata(bean.getData().getList(), keyWord);
            }
        } else {
            // Later pages are appended to the existing suggestions.
            keyWordAdapter.loadmore(bean.getData().getList(), keyWord);
        }

    }

    public void setUi() {
        lySearchhistory.setVisibility(View.GONE);
        lyKeyword.setVisibility(View.GONE);
    }

    TextView tv;

    private void getSearchHistory() {
        // Old tags are removed first, because this runs again each time the field is cleared and
        // would otherwise add duplicates.
        flowlayout.removeAllViews();
        list_history.clear();
        //获取搜索历史记录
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
            // Inflating with attachToRoot set to false gives the tag layout params from
            // flowlayout, but it is attached only by the addView below.
            tv = (TextView) mInflater.inflate(
                    R.layout.tag_item, flowlayout, false);
            tv.setText(list_history.get(i));
            flowlayout.addView(tv);
            // The text is copied into a final local because the tv field is overwritten on each
            // pass, so each click handler keeps its own tag's keyword.
            final String keyword =  tv.getText().toString();
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    keyWord = keyword;
                    intentMethod();
                }
            });
        }
    }
}
