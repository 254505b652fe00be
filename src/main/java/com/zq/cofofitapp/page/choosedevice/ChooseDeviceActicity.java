/*
 * Shows device categories as tabs over a ViewPager of DeviceListFragment pages. initView reads the
 * "time" extra and asks ChooseDevicePresenter for the category list. The presenter calls back
 * getDevicecatergorylistSuccess, which builds one tab title and one fragment per category and
 * wires them through MyBaseAdapter. It then gives each tab a custom view whose indicator and text
 * colour mark the selected tab. The same "time" value goes to every fragment and to the search
 * screen.
 */
package com.zq.cofofitapp.page.choosedevice;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.zq.cofofitapp.R;
import com.zq.cofofitapp.base.BaseActivity;
import com.zq.cofofitapp.base.MyBaseAdapter;
import com.zq.cofofitapp.page.choosedevice.bean.GetDeviceCategotyListBean;
import com.zq.cofofitapp.page.choosedevice.fragment.DeviceListFragment;
import com.zq.cofofitapp.page.choosedevice.presenter.ChooseDevicePresenter;
import com.zq.cofofitapp.page.choosedevice.view.ChooseDeviceView;
import com.zq.cofofitapp.page.searchdevice.SearchDeviceKeyWordActivity;

import java.util.ArrayList;
import java.util.List;

public class ChooseDeviceActicity extends BaseActivity implements ChooseDeviceView.getList {

    @BindView(R.id.toback)
    ImageView toback;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    ChooseDevicePresenter chooseDevicePresenter;
    /**
     * Starts empty but is replaced by the intent extra, which is null when the caller sends none.
     */
    private String time = "";

    List<Fragment> fragmentList = new ArrayList<>();
    List<String> list_title = new ArrayList<>();


    @Override
    public int layoutId() {
        return R.layout.activity_choose_device_acticity;
    }

    @Override
    public void initView() {
        time = getIntent().getStringExtra("time");
        setNeedBackGesture(false);
        chooseDevicePresenter = new ChooseDevicePresenter(this, this);
        // The result comes back through getDevicecatergorylistSuccess, which fills the tabs.
        chooseDevicePresenter.getcatergorylist();
    }

    @OnClick({R.id.toback, R.id.rl_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toback:
                finish();
                break;
            case R.id.rl_search:
                Intent intent = new Intent();
                intent.setClass(this, SearchDeviceKeyWordActivity.class);
                intent.putExtra("time", time);
                startActivity(intent);
                finish();
                break;
        }
    }

    @Override
    public void getDevicecatergorylistSuccess(GetDeviceCategotyListBean item) {
        // Category order from the server sets tab order, and index i links a title, its fragment
        // and its category id.
        for (int i = 0; i < item.getData().size(); i++) {
            list_title.add(item.getData().get(i).getName());
        }
        for (int i = 0; i < list_title.size(); i++) {
            tablayout.addTab(tablayout.newTab().setText(list_title.get(i)));
            // Each fragment gets its category id and position i, so page i and tab i show the same
            // category.
            fragmentList.add(new DeviceListFragment(this, item.getData().get(i).getId(), i, time));
        }
        MyBaseAdapter myBaseAdapter = new MyBaseAdapter(getSupportFragmentManager(), this, fragmentList, list_title);
        viewpager.setAdapter(myBaseAdapter);
        // setupWithViewPager rebuilds the tab list from the adapter and discards the tabs added
        // above, which is why getViews attaches the custom views afterwards.
        tablayout.setupWithViewPager(viewpager);
        // Keeps every page alive off screen: with 4 categories the limit is 3, so swiping never
        // recreates a fragment.
        viewpager.setOffscreenPageLimit(list_title.size() - 1);
        getViews();
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                setStatus(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                setStatus(tab);
            }
        });
    }

    /**
     * Restyles all tabs at once: the tab at tab's position gets a visible indicator and black
     * text, and every other tab gets a hidden indicator and gray text. Each tab must already have
     * the custom view set by getViews.
     */
    private void setStatus(TabLayout.Tab tab) {
        for (int i = 0; i < tablayout.getTabCount(); i++) {
            if (i == tab.getPosition()) {
                tablayout.getTabAt(i).getCustomView().findViewById(R.id.img).setVisibility(View.VISIBLE);
                TextView textView = tablayout.getTabAt(i).getCustomView().findViewById(R.id.tv);
                textView.setTextColor(getResources().getColor(R.color.black));
            } else {
                tablayout.getTabAt(i).getCustomView().findViewById(R.id.img).setVisibility(View.INVISIBLE);
                TextView textView = tablayout.getTabAt(i).getCustomView().findViewById(R.id.tv);
                textView.setTextColor(getResources().getColor(R.color.gray));
            }
        }
    }

    private void getViews() {
        for (int i = 0; i < tablayout.getTabCount(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.tablayout_item, null);
            TextView textView = view.findViewById(R.id.tv);
            textView.setText(list_title.get(i));
            tablayout.getTabAt(i).setCustomView(view);
        }
        // The selection listener is added only after this method, so tab 0 is styled as selected
        // here by hand and tabs 1 onward as unselected.
        TextView firstTitle = tablayout.getTabAt(0).getCustomView().findViewById(R.id.tv);
        firstTitle.setTextColor(getResources().getColor(R.color.black));
        View firstIndicator = tablayout.getTabAt(0).getCustomView().findViewById(R.id.img);
        firstIndicator.setVisibility(View.VISIBLE);
        for (int a = 1; a < list_title.size(); a++) {
            View view = tablayout.getTabAt(a).getCustomView().findViewById(R.id.img);
            view.setVisibility(View.INVISIBLE);
            TextView textView = tablayout.getTabAt(a).getCustomView().findViewById(R.id.tv);
            textView.setTextColor(getResources().getColor(R.color.gray));
        }
    }
}
