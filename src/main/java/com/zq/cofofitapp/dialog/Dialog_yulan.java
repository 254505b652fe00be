/*
 * Lists the foods held in ChooseFoodActicity.list, a static list that this dialog reads and edits
 * directly instead of keeping a copy. The adapter binds each entry's image, name, heft and energy,
 * and each row's delete button removes that entry from the shared list. A deletion and a cancel of
 * the dialog both call notifyChange, which forwards to the optional CancleListern so the owning
 * page can redraw from the same list.
 */
package com.zq.cofofitapp.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zq.cofofitapp.R;
import com.zq.cofofitapp.customview.GlideRoundTransform;
import com.zq.cofofitapp.page.choosefood.ChooseFoodActicity;
import com.zq.cofofitapp.page.choosefood.bean.ChooseFoodRequestBean;

/**
 * 预览已选的食物，可以删掉某一项；删除后和关闭时通知页面刷新
 */
public class Dialog_yulan extends AbstractDialog {
    ListView listView;
    TextView tv_empty;
    Context context;
    /**
     * Told after every deletion and on cancel; may stay null.
     */
    private CancleListern cancleListern;

    public void setCancleListern(CancleListern cancleListern) {
        this.cancleListern = cancleListern;
    }

    public Dialog_yulan(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void showDialog() {
        showDialog(R.layout.dialog_yulan_layout, Gravity.BOTTOM, false);
    }

    @Override
    public void initView(Window win) {
        listView = win.findViewById(R.id.listview);
        tv_empty = win.findViewById(R.id.tv_empty);
        // The ListView shows tv_empty in place of rows whenever the adapter count is 0, including
        // after the last entry is deleted.
        listView.setEmptyView(tv_empty);
        listView.setAdapter(new YulanAdapter());
    }

    @Override
    public void initData() {

    }

    @Override
    public void cancelListern(AlertDialog dialog) {
        // Registered on the AlertDialog, so a cancel of the dialog also tells the page to refresh.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                notifyChange();
            }
        });
    }

    private void notifyChange() {
        if (cancleListern != null) {
            cancleListern.toNotify();
        }
    }

    private class YulanAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Count and items come straight from the static list, so a change made to it elsewhere
            // appears after the next notifyDataSetChanged.
            return ChooseFoodActicity.list.size();
        }

        @Override
        public Object getItem(int position) {
            return ChooseFoodActicity.list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Rows are reused. A recycled convertView keeps its old views, and every field below,
            // including the delete listener, is reset for the new position.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.dialog_yulan_item, parent, false);
            }
            ChooseFoodRequestBean.EnergyListBean bean = ChooseFoodActicity.list.get(position);
            ImageView img_pic = convertView.findViewById(R.id.img_pic);
            Glide.with(context).load(bean.getPicurl()).transform(new GlideRoundTransform(context)).error(R.mipmap.logo).into(img_pic);
            ((TextView) convertView.findViewById(R.id.tv_name)).setText(bean.getName());
            ((TextView) convertView.findViewById(R.id.tv_heft)).setText(bean.getHeft() + "g");
            ((TextView) convertView.findViewById(R.id.tv_energy)).setText(bean.getEnergy() + context.getString(R.string.yulan_qianka));
            convertView.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position was fixed when the row was bound, and notifyDataSetChanged rebinds
                    // the rows so they pick up fresh positions. For example, deleting index 0 of
                    // three entries leaves two, which rebind as 0 and 1.
                    ChooseFoodActicity.list.remove(position);
                    notifyDataSetChanged();
                    notifyChange();
                }
            });
            return convertView;
        }
    }

    public interface CancleListern {
        void toNotify();
    }
}
