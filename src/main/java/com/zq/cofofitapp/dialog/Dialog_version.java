/*
 * Shows a centred update dialog through showDialog_uncancle that lists release notes and offers to
 * open the app's store page or skip. The constructor wraps each note in a one-key map under
 * "detail", so the SimpleAdapter can bind it to R.id.tv in listview_item. When update is 1 the
 * skip button is hidden. Otherwise, skipping saves version through SharePreferenceUtil and closes
 * the dialog.
 */
package com.zq.cofofitapp.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.zq.cofofitapp.R;
import com.zq.cofofitapp.utils.SharePreferenceUtil;
import com.zq.cofofitapp.utils.VersionUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Dialog_version extends AbstractDialog implements View.OnClickListener {
    ListView listView;
    TextView tv_notagree, tv_agree;
    private SimpleAdapter simAdapt;
    /**
     * Built once in the constructor, with one map per list entry in list order. An empty list
     * leaves the list view blank, and a null list throws at list.size().
     */
    private List<Map<String, Object>> data = new ArrayList<>();
    Context context;
    int update, version;

    public Dialog_version(Context context, List<String> list, int update, int version) {
        super(context);
        this.context = context;
        this.update = update;
        this.version = version;
        for (int i = 0; i < list.size(); i++) {
            Map<String, Object> map_item = new HashMap<>();
            map_item.put("detail", list.get(i));
            data.add(map_item);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_notagree:
                // version is saved as its decimal string before the dialog closes.
                SharePreferenceUtil.saveVersion(String.valueOf(version));
                cancelDialog();
                break;
            case R.id.tv_agree:
                // This button does not call cancelDialog, so the dialog stays open after
                // launchAppDetail returns. When update is 1 it is the only button shown.
                VersionUtil.launchAppDetail(context);
                break;
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void showDialog() {
        showDialog_uncancle(R.layout.dialog_version_layout, Gravity.CENTER, false);
    }

    @Override
    public void initView(Window window) {
        listView = window.findViewById(R.id.listview);
        tv_notagree = window.findViewById(R.id.tv_notagree);
        tv_agree = window.findViewById(R.id.tv_agree);
        tv_notagree.setOnClickListener(this);
        tv_agree.setOnClickListener(this);
        // Any value other than 1 shows the skip button.
        if (update == 1) {
            tv_notagree.setVisibility(View.GONE);
        } else {
            tv_notagree.setVisibility(View.VISIBLE);
        }
        simAdapt = new SimpleAdapter(context, data, R.layout.listview_item, new String[]{"detail"}, new int[]{R.id.tv});
        listView.setAdapter(simAdapt);
    }

    @Override
    public void cancelListern(AlertDialog dialog) {

    }
}
