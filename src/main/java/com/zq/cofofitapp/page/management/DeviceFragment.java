/*
 * Shows the list of managed devices and opens the screen for a device when its row button is
 * tapped. initView builds the presenter and adapter and wires the click handler. initData asks the
 * presenter for all devices, and getAllManageSuccess hands the returned list to the adapter. A
 * tapped row's jump code picks the target activity, and the device id travels as the devid extra.
 */
package com.zq.cofofitapp.page.management;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zq.cofofitapp.R;
import com.zq.cofofitapp.base.BaseFragment;
import com.zq.cofofitapp.page.cloud.CloudActivity;
import com.zq.cofofitapp.page.management.adapter.ChooseManageAdapter;
import com.zq.cofofitapp.page.management.bean.GetAllManageBean;
import com.zq.cofofitapp.page.management.presenter.ManagerPresenter;
import com.zq.cofofitapp.page.management.view.ManagerView;
import com.zq.cofofitapp.page.scale.WeightRecordActivity;
import com.zq.cofofitapp.page.waist.WaistActivity;

public class DeviceFragment extends BaseFragment implements ManagerView {

    @BindView(R.id.recycleview)
    RecyclerView recycleview;

    private ChooseManageAdapter adapter;
    private ManagerPresenter managerPresenter;

    @Override
    public void initView() {
        // The fragment passes itself as the ManagerView, which is how getAllManageSuccess gets the
        // device list.
        managerPresenter= new ManagerPresenter(getActivity(),this);
        adapter=new ChooseManageAdapter(getActivity());
        recycleview.setAdapter(adapter);
        recycleview.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter.setmOnItemClickListener(new ChooseManageAdapter.OnItemClickListener() {
            @Override
            public void onButtonClicked(int position,String jumpCode,String title,String imgurl,int devid) {
                // Jump codes are matched exactly and case-sensitively; a code other than scale,
                // ruler, ruler1 or cloud opens nothing.
                if("scale".equals(jumpCode)){//称重
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), WeightRecordActivity.class);
                    intent.putExtra("devid",devid);
                    startActivity(intent);
                }else if("ruler".equals(jumpCode)||"ruler1".equals(jumpCode)){//尺子
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), WaistActivity.class);
                    intent.putExtra("type",jumpCode);
                    intent.putExtra("devid",devid);
                    startActivity(intent);
                }else if("cloud".equals(jumpCode)){//云盘
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), CloudActivity.class);
                    intent.putExtra("devid",devid);
                    startActivity(intent);
                }
            }

        });
    }

    @Override
    public void initData() {
        // Uses managerPresenter, so it needs initView to have run first.
        managerPresenter.getAllManage();
    }

    @Override
    public int layoutId() {
        return R.layout.activity_choose_manage;
    }

    @Override
    public void getAllManageSuccess(GetAllManageBean bean) {
        adapter.setdata(bean.getData());
    }


}
