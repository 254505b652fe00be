/*
 * Shows food categories as tabs over a ViewPager of FoodListFragment2 pages and hands the food
 * picked in one of them back to the caller. initView asks ChooseFoodPresent for the category list.
 * When getcatergorylistSuccess arrives, it builds one tab and one fragment per category, puts a
 * custom view on each tab, and keeps the selected tab's marker and text colour in step through
 * setStatus. A fragment reports a choice through sendValue, which writes it into the launching
 * Intent, sets RESULT_OK and finishes.
 */
package com.zq.cofofitapp.page.choosefood;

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
import com.zq.cofofitapp.page.choosefood.bean.ChooseFoodResponseBean;
import com.zq.cofofitapp.page.choosefood.bean.GetCategotyListBean;
import com.zq.cofofitapp.page.choosefood.fragment.FoodListFragment2;
import com.zq.cofofitapp.page.choosefood.presenter.ChooseFoodPresent;
import com.zq.cofofitapp.page.choosefood.view.ChooseFoodView;

import java.util.ArrayList;
import java.util.List;

public class ChooseFood2Activity extends BaseActivity implements ChooseFoodView.ChooseFood, FoodListFragment2.PostDataListern {

    @BindView(R.id.toback)
    ImageView toback;
    ChooseFoodPresent chooseFoodPresent;
    /**
     * fragmentList and list_title are filled in the same order, so index i in the pager, the tabs
     * and the titles all refer to the same category.
     */
    List<Fragment> fragmentList = new ArrayList<>();
    List<String> list_title = new ArrayList<>();
    /**
     * This is the Intent that started this activity. sendValue reuses it as the result, so any
     * extras it arrived with go back as well.
     */
    Intent intent;

    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @Override
    public int layoutId() {
        return R.layout.activity_choose_food2;
    }

    @Override
    public void initView() {
        intent = getIntent();
        setNeedBackGesture(false);
        chooseFoodPresent = new ChooseFoodPresent(this, this);
        // Tabs and pages are built only once this request succeeds; until then the pager has no
        // adapter.
        chooseFoodPresent.getcatergorylist();


    }


    @OnClick({R.id.toback, R.id.rl_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toback:
                finish();
                break;

        }
    }


    @Override
    public void foodchooseSuccess(ChooseFoodResponseBean chooseFoodResponseBean) {

    }

    @Override
    public void getcatergorylistSuccess(GetCategotyListBean getCategotyListBean) {

        // Titles are collected first. The next loop then pairs title j with the id of category j,
        // so three categories give three tabs and three fragments.
        for (int i=0;i<getCategotyListBean.getData().size();i++){
            list_title.add(getCategotyListBean.getData().get(i).getName());
        }


        for (int j = 0; j < list_title.size(); j++) {
            tablayout.addTab(tablayout.newTab().setText(list_title.get(j)));
            // Each fragment gets this activity as its PostDataListern, which is how a choice
            // reaches sendValue.
            fragmentList.add(new FoodListFragment2(this, getCategotyListBean.getData().get(j).getId()));
        }

        viewpager.setAdapter(new MyBaseAdapter(getSupportFragmentManager(), this,  fragmentList,list_title));
        // setupWithViewPager repopulates the tabs from the adapter, so custom tab views can only
        // be attached after this call, in getViews.
        tablayout.setupWithViewPager(viewpager);

        // Keeps up to four pages on each side of the current one alive, so moving between nearby
        // categories does not recreate their fragments.
        viewpager.setOffscreenPageLimit(4);

        // Must run before any tab event, because setStatus reads the custom view of every tab.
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
                // Reselecting a tab repaints it as well. Unselection is ignored because setStatus
                // restyles every tab on its own.
                setStatus(tab);
            }
        });
    }


    /**
     * Walks all tabs: the tab at tab's position shows its img marker and black text, and every
     * other tab hides the marker and turns gray. For example, picking tab 2 of 4 marks tab 2 and
     * greys tabs 0, 1 and 3.
     */
    private void setStatus(TabLayout.Tab tab) {
        for (int i = 0; i < tablayout.getTabCount(); i++) {
            if (i == tab.getPosition()) {
                tablayout.getTabAt(i).getCustomView().findViewById(R.id.img).setVisibility(View.VISIBLE);
                ((TextView) tablayout.getTabAt(i).getCustomView().findViewById(R.id.tv)).setTextColor(getResources().getColor(R.color.black));
            } else {
                tablayout.getTabAt(i).getCustomView().findViewById(R.id.img).setVisibility(View.INVISIBLE);
                ((TextView) tablayout.getTabAt(i).getCustomView().findViewById(R.id.tv)).setTextColor(getResources().getColor(R.color.gray));
            }

        }

    }


    /**
     * Gives each tab an inflated tablayout_item whose tv shows the matching title. It then styles
     * tab 0 as selected and the rest as unselected, because the listener only fires on later
     * selections.
     */
    private void getViews() {
        for (int i = 0; i < tablayout.getTabCount(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.tablayout_item, null);
            TextView textView = view.findViewById(R.id.tv);
            textView.setText(list_title.get(i));
            tablayout.getTabAt(i).setCustomView(view);
        }
        ((TextView) tablayout.getTabAt(0).getCustomView().findViewById(R.id.tv)).setTextColor(getResources().getColor(R.color.black));
        tablayout.getTabAt(0).getCustomView().findViewById(R.id.img).setVisibility(View.VISIBLE);
        for (int i = 1; i < list_title.size(); i++) {
            tablayout.getTabAt(i).getCustomView().findViewById(R.id.img).setVisibility(View.INVISIBLE);
            ((TextView) tablayout.getTabAt(i).getCustomView().findViewById(R.id.tv)).setTextColor(getResources().getColor(R.color.gray));
        }
    }

    @Override
    public void sendValue(int resourseid, String imgurl, String content, double energy, int id, double t, double b, double z) {
        intent.putExtra("imgurl", imgurl);
        intent.putExtra("value", content);
        intent.putExtra("energy", energy);
        // The food id is sent as a String, while energy and t, b and z stay doubles. The receiver
        // must read each extra with the matching type.
        intent.putExtra("foodid", id + "");
        intent.putExtra("tanshui",t);
        intent.putExtra("danbaizhi",b);
        intent.putExtra("zhifang",z);
        // setResult comes before finish so the result is set when the activity closes.
        setResult(RESULT_OK, intent);
        finish();

    }


}
