/*
 * Shows the user's saved ruler records and lets a long press delete one. initData asks
 * WaistPresenter for the list; getRulerRecordSuccess keeps it in records and switches between the
 * no-data layout and the RecyclerView. The adapter's click listener maps a row position back to
 * records to find the id to delete, and deleteRulerRecordSuccess fetches the whole list again, so
 * records and the adapter are replaced together after each change.
 */
package com.zq.cofofitapp.page.waist;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zq.cofofitapp.R;
import com.zq.cofofitapp.base.BaseActivity;
import com.zq.cofofitapp.page.waist.adapter.WaistrecordAdapter;
import com.zq.cofofitapp.page.waist.bean.DeleteRulerRecordResponseBean;
import com.zq.cofofitapp.page.waist.bean.GetRulerRecordResponseBean;
import com.zq.cofofitapp.page.waist.presenter.WaistPresenter;
import com.zq.cofofitapp.page.waist.view.WaistView;
import com.zq.cofofitapp.utils.ToastUtil;

import java.util.List;

/**
 * History of saved ruler records. A row's arrow opens RecordDetailsActivity (the adapter does it); a long press deletes the row's record.
 */
public class WaistRecordActivity extends BaseActivity implements WaistView.list, WaistView.delete {

    @BindView(R.id.img_toback)
    ImageView imgToback;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.ly_nodata)
    LinearLayout lyNodata;
    WaistPresenter waistPresenter;
    WaistrecordAdapter waistrecordAdapter;
    List<GetRulerRecordResponseBean.DataBean> records;

    @Override
    public int layoutId() {
        return R.layout.activity_waist_record;
    }

    @Override
    public void initView() {
        // The activity fills all three arguments: it is the Context and implements both
        // WaistView.list and WaistView.delete.
        waistPresenter = new WaistPresenter(this, this, this);
        waistrecordAdapter = new WaistrecordAdapter(this);
        // Looks the id up by position in records, so records must hold the same list the adapter
        // was last given; the second argument is not used.
        waistrecordAdapter.setOnItemClickListener((postion, type) -> waistPresenter.deleteRecord(records.get(postion).getId()));
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        recycleview.setAdapter(waistrecordAdapter);
    }

    @Override
    public void initData() {
        waistPresenter.getRecordsList();
    }

    @OnClick(R.id.img_toback)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void getRulerRecordSuccess(GetRulerRecordResponseBean model) {
        records = model.getData();
        if (model.getData().size() == 0) {
            lyNodata.setVisibility(View.VISIBLE);
            recycleview.setVisibility(View.GONE);
        } else {
            lyNodata.setVisibility(View.GONE);
            recycleview.setVisibility(View.VISIBLE);
            waistrecordAdapter.setdata(model.getData());
        }
    }

    @Override
    public void deleteRulerRecordSuccess(DeleteRulerRecordResponseBean model) {
        ToastUtil.showToast(this, getString(R.string.jilushanchuchenggong));
        // Refetches instead of removing the row locally, so positions in records keep matching the
        // server's list.
        waistPresenter.getRecordsList();
    }
}
