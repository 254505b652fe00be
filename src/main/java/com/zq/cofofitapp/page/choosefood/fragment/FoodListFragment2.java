/*
 * Lists one category's foods page by page and reports a picked food's nutrients to the host
 * activity. It works as FoodListFragment does, but uses FoodAdapter2, and its callback hands over
 * carbohydrate, protein and fat in place of a remark. initView wires a SearchPresenter to this
 * fragment as its FoodSearchView and requests page 1 with an empty keyword and the category id.
 * Load-more requests later pages, and getFoodListSuccess uses startpage to replace or append rows.
 * Image taps start FoodAnalysisActivity with the food id.
 */
package com.zq.cofofitapp.page.choosefood.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.zq.cofofitapp.page.choosefood.FoodAnalysisActivity;
import com.zq.cofofitapp.page.choosefood.adapter.FoodAdapter2;
import com.zq.cofofitapp.page.choosefood.view.FoodSearchView;
import com.zq.cofofitapp.page.searchfood.bean.SearchResponseBean;
import com.zq.cofofitapp.page.searchfood.presenter.SearchPresenter;

public class FoodListFragment2 extends Fragment implements FoodSearchView {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private View   view;
    private Unbinder unbinder;
    SearchPresenter searchPresenter;
    @BindView(R.id.recycleview)
    RecyclerView    recycleview;
    private FoodAdapter2 adapter;
    /**
     * Page number last asked for; getFoodListSuccess treats 1 as a fresh list and anything above
     * as an extra page.
     */
    int startpage=1;

    private Context      context;
    private int          id;

    public FoodListFragment2(){
    }

    /**
     * Stores the id in the arguments as well, because onAttach overwrites id from them; the no-arg
     * constructor leaves no "id" argument for onAttach to read.
     */
    public FoodListFragment2(Context context, int id){
        this.context=context;
        this.id = id;
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        setArguments(bundle);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.foodhoose_fragment, container, false);
        // Fills recycleview and refreshLayout through FoodListFragment2_ViewBinding; initView
        // below depends on them.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    /**
     * 初始化控件
     */
    private void initView() {
        // With pull-to-refresh off, startpage only resets to 1 in initView and otherwise only
        // grows.
        refreshLayout.setEnableRefresh(false);

        searchPresenter = new SearchPresenter(context,this);

        adapter=new FoodAdapter2(getContext());
        recycleview.setAdapter(adapter);
        recycleview.setLayoutManager(new LinearLayoutManager(getContext()));
        // The first page is asked for with an empty keyword, also for a view made again after
        // load-more. Its reply replaces the adapter's rows because startpage is still 1.
        startpage=1;
        searchPresenter.searchFoodList("",startpage,id);
        adapter.setOnItemClickListener(new FoodAdapter2.OnItemClickListener() {
            @Override
            public void onButtonClicked(View view, int position, String imgUrl, String name, double energy, int foodId, double carbohydrate, double protein, double fat) {
                postDataListern.sendValue(position,imgUrl,name,energy,foodId,carbohydrate,protein,fat);
            }

            @Override
            public void onImageClicked(int position, int foodid) {
                Intent intent=new Intent();
                intent.setClass(context, FoodAnalysisActivity.class);
                intent.putExtra("id",foodid);
                startActivity(intent);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented first, so the reply for, say, page 2 finds startpage at 2 and goes
                // to adapter.loadmore.
                startpage++;
                searchPresenter.searchFoodList("",startpage,id);
                // Closes the footer after a fixed 1000 ms delay, whether or not the page has
                // arrived.
                refreshLayout.finishLoadmore(1000);
            }
        });
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void getFoodListSuccess(SearchResponseBean bean) {
        if (startpage==1){
            // The list from the reply goes straight to the adapter; each reply is sorted by the
            // startpage value current when it arrives, not when it was requested.
            adapter.setdata(bean.getData().getList());
        }else {
            adapter.loadmore(bean.getData().getList());
        }

    }

    private FoodListFragment2.PostDataListern postDataListern;
    public interface  PostDataListern{
        public void sendValue(int position,String imgUrl,String name,double energy,int foodId,double carbohydrate,double protein,double fat);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // After the activity is recreated, the restored page gets its category and new host here.
        this.context = context;
        id = getArguments().getInt("id");
        // Throws ClassCastException unless the host activity implements this fragment's
        // PostDataListern.
        postDataListern = (FoodListFragment2.PostDataListern) getActivity();
    }
}
