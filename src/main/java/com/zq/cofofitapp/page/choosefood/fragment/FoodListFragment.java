/*
 * Shows one category's foods as a paged list and passes the user's picks to the host activity.
 * initView makes a SearchPresenter with this fragment as its FoodSearchView and asks for page 1
 * with an empty keyword and the category id; each later load-more asks for the next page, and
 * replies come back through getFoodListSuccess. The startpage field is shared by both paths and
 * decides whether a reply replaces or extends the adapter's rows. Button taps go to the host
 * through PostDataListern, and image taps open FoodAnalysisActivity with the food id.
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
import com.zq.cofofitapp.page.choosefood.adapter.FoodAdapter;
import com.zq.cofofitapp.page.choosefood.view.FoodSearchView;
import com.zq.cofofitapp.page.searchfood.bean.SearchResponseBean;
import com.zq.cofofitapp.page.searchfood.presenter.SearchPresenter;

public class FoodListFragment extends Fragment implements FoodSearchView {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private View   view;
    private Unbinder unbinder;
    SearchPresenter searchPresenter;
    @BindView(R.id.recycleview)
    RecyclerView    recycleview;
    private FoodAdapter adapter;
    /**
     * Page of the most recent request; when a reply arrives, 1 means replace the rows and any
     * higher value means append.
     */
    int startpage=1;

    private Context      context;
    private int          id;

    public FoodListFragment(){
    }

    /**
     * Puts the category id into the arguments bundle, which onAttach reads back; the no-arg
     * constructor sets no arguments, and onAttach needs an "id" argument to be present.
     */
    public FoodListFragment(Context context, int id){
        this.context=context;
        this.id = id;
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        setArguments(bundle);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.foodhoose_fragment, container, false);
        // Must run before initView, which uses the refreshLayout and recycleview fields that this
        // binding fills in.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    /**
     * 初始化控件
     */
    private void initView() {
        // Pull-to-refresh is off, so within one view only load-more changes startpage, and it only
        // grows.
        refreshLayout.setEnableRefresh(false);


        // Uses the context stored in onAttach, which runs before onCreateView.
        searchPresenter = new SearchPresenter(context,this);

        adapter=new FoodAdapter(getContext());
        recycleview.setAdapter(adapter);
        recycleview.setLayoutManager(new LinearLayoutManager(getContext()));
        // The first request uses an empty keyword and page 1, also for a view made again after
        // load-more. Because startpage is still 1 when the reply arrives, the adapter's data is
        // replaced.
        startpage=1;
        searchPresenter.searchFoodList("",startpage,id);
        adapter.setOnItemClickListener(new FoodAdapter.OnItemClickListener() {
            @Override
            public void onButtonClicked(View view, int position, String imgUrl, String name, double energy, int foodId, String remark) {
                postDataListern.sendValue(position,imgUrl,name,energy,foodId,remark);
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
                // Raised before the request so the reply appends: after two load-mores startpage
                // is 3, page 3 is fetched and getFoodListSuccess calls loadmore.
                startpage++;
                searchPresenter.searchFoodList("",startpage,id);
                // Ends the loading indicator after 1000 ms without waiting for the reply.
                refreshLayout.finishLoadmore(1000);
            }
        });
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; the binding throws if unbind runs a second time.
        unbinder.unbind();
    }

    @Override
    public void getFoodListSuccess(SearchResponseBean bean) {
        if (startpage==1){
            adapter.setdata(bean.getData().getList());
        }else {
            adapter.loadmore(bean.getData().getList());
        }

    }

    private PostDataListern postDataListern;
    public interface  PostDataListern{
        public void sendValue(int position,String imgUrl,String name,double energy,int foodId,String remark);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // After the activity is recreated, the restored page gets its category and new host here.
        this.context = context;
        id = getArguments().getInt("id");
        // The host activity must implement PostDataListern, or this cast throws
        // ClassCastException.
        postDataListern = (PostDataListern) getActivity();
    }
}
