/*
 * Bottom sheet for adding one food to a meal, showing its picture, name and remark. The weight in
 * grams is set either by dragging a ruler or by weight values broadcast from the food screen. Each
 * new weight recalculates calories as weight / 100 times energy, i.e. energy per 100 g, and
 * enables commit only for non-zero weights. Commit appends an entry to the static list in
 * ChooseFoodActicity and notifies the listener. The broadcast receiver is registered in initView
 * and unregistered in the cancel listener set by cancelListern, so those two calls must stay
 * paired.
 */
package com.zq.cofofitapp.dialog;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zq.cofofitapp.R;
import com.zq.cofofitapp.customview.GlideRoundTransform;
import com.zq.cofofitapp.customview.RulerView;
import com.zq.cofofitapp.page.choosefood.ChooseFoodActicity;
import com.zq.cofofitapp.page.choosefood.FoodAnalysisActivity;
import com.zq.cofofitapp.page.choosefood.bean.ChooseFoodRequestBean;
import com.zq.cofofitapp.page.scale.WeightRecordActivity;

import java.math.BigDecimal;

/**
 * 点击食物的界面，蒙层弹窗
 */

public class Dialog_choosefood extends AbstractDialog implements View.OnClickListener {
    private ImageView img_pic;
    private TextView tv_name;
    private TextView tv_introduction;
    private TextView tv_connectted;
    private TextView tv_weight;
    private TextView tv_calera;
    private TextView tv_commit;
    private RulerView rulerview;
    private Context context;
    private int id;
    private double energy;
    private String imgUrl;
    private String name;
    private String remark;
    private OnButtonClickListern onButtonClickListern;

    /**
     * Handler bound to the constructing thread's looper. Ruler changes post what 2000 and
     * connection updates post what 1000, so both UI refreshes run on that looper.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 2000) {
                //尺子的变化监听的回调
                tv_weight.setText(Math.round(rulerview.getValue()) + "g");
                // Truncates the ruler's float while the label above rounds it, so 149.6 shows as
                // "150g" but is stored as 149.
                weight = (int) rulerview.getValue();
                // Calories are weight / 100 (rounded to 2 decimals) times energy, then rounded to
                // 2 decimals; e.g. 150 g with energy 52 gives 1.50 * 52 = 78.00.
                BigDecimal bigDecimal = new BigDecimal(weight).divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(energy));
                calera = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                tv_calera.setText(weight + "g\n" + calera + context.getString(R.string.choosefood_qianka));
                // A zero weight disables commit, so an empty portion cannot be added.
                if (weight == 0) {
                    tv_commit.setBackground(context.getResources().getDrawable(R.drawable.back_unclick_new));
                    tv_commit.setClickable(false);
                } else {
                    tv_commit.setBackground(context.getResources().getDrawable(R.drawable.back_click_new));
                    tv_commit.setClickable(true);
                }
            } else if (msg.what == 1000) {
                //设备的连接状态变化
                refreshConnectState();
            }
            return false;
        }
    });

    public Dialog_choosefood(Context context, String imgUrl, String name, double energy, int id, String remark) {
        super(context);
        this.context = context;
        this.id = id;
        this.energy = energy;
        this.imgUrl = imgUrl;
        this.name = name;
        this.remark = remark;
    }

    public void setOnButtonClickListern(OnButtonClickListern onButtonClickListern) {
        this.onButtonClickListern = onButtonClickListern;
    }

    @Override
    public void initData() {

    }

    @Override
    public void cancelListern(AlertDialog dialog) {
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Unregisters the receiver registered in initView; without this, the context keeps
                // delivering broadcasts to a closed dialog.
                if (mRefreshBroadcastReceiver != null) {
                    context.unregisterReceiver(mRefreshBroadcastReceiver);
                }
            }
        });
    }

    @Override
    public void showDialog() {
        showDialog(R.layout.dialog_choosefood_layout, Gravity.BOTTOM, false);
    }

    @Override
    public void initView(Window win) {
        //注册广播，以便知道设备连接状态和获取称重的值
        IntentFilter filter = new IntentFilter();
        filter.addAction("notify_from_choosefoodactivity_to_dialog");
        // Registered against the passed context, so it has to be unregistered with that same
        // context, which the cancel listener does.
        context.registerReceiver(mRefreshBroadcastReceiver, filter);
        img_pic = win.findViewById(R.id.img_pic);
        tv_name = win.findViewById(R.id.tv_name);
        tv_introduction = win.findViewById(R.id.tv_introduction);
        tv_connectted = win.findViewById(R.id.tv_connectted);
        tv_weight = win.findViewById(R.id.tv_weight);
        tv_calera = win.findViewById(R.id.tv_calera);
        tv_commit = win.findViewById(R.id.tv_commit);
        rulerview = win.findViewById(R.id.rulerview);
        tv_commit.setOnClickListener(this);
        tv_connectted.setOnClickListener(this);
        img_pic.setOnClickListener(this);
        Glide.with(context).load(imgUrl).transform(new GlideRoundTransform(context)).error(R.mipmap.logo).into(img_pic);
        tv_name.setText(name);
        tv_introduction.setText(remark);
        // The first label shows 0 g and the stored calories, which start at 0.
        tv_calera.setText("0g\n" + calera + context.getString(R.string.choosefood_qianka));
        rulerview.setValue(weight);
        rulerview.initViewParam(0, 1000, 10);
        tv_weight.setText(weight + "g");
        // Commit starts disabled because the starting weight is 0.
        tv_commit.setBackground(context.getResources().getDrawable(R.drawable.back_unclick_new));
        tv_commit.setClickable(false);
        refreshConnectState();
        rulerview.setValueChangeListener(new RulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {
                // The float passed in is ignored; the handler re-reads rulerview.getValue()
                // instead.
                Message message = new Message();
                message.what = 2000;
                handler.sendMessage(message);
            }
        });
    }

    /**
     * 设备的连接状态
     */
    private void refreshConnectState() {
        // Compares the static connect_state of ChooseFoodActicity with a string resource. On a
        // match, the connect button is greyed out and disabled; otherwise it is enabled so the
        // user can open the scale screen.
        if (context.getString(R.string.manager_yizidonglianjie).equals(ChooseFoodActicity.connect_state)) {
            tv_connectted.setText(R.string.shebeiyilianjie);
            tv_connectted.setTextColor(context.getResources().getColor(R.color.gray));
            tv_connectted.setBackgroundResource(R.drawable.back_unclick_new);
            tv_connectted.setEnabled(false);
        } else {
            tv_connectted.setText(R.string.lianjichufangcheng);
            tv_connectted.setTextColor(context.getResources().getColor(R.color.white));
            tv_connectted.setBackgroundResource(R.drawable.back_click_new);
            tv_connectted.setEnabled(true);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_pic:
                Intent intent1 = new Intent();
                intent1.setClass(context, FoodAnalysisActivity.class);
                intent1.putExtra("id", id);
                context.startActivity(intent1);
                break;
            case R.id.tv_connectted:
                Intent intent = new Intent();
                intent.setClass(context, WeightRecordActivity.class);
                context.startActivity(intent);
                cancelDialog();
                // Stores "manage" in a static field of ChooseFoodActicity after starting the scale
                // screen and closing this dialog.
                ChooseFoodActicity.where = "manage";
                break;
            case R.id.tv_commit:
                // Builds the entry from the current weight and calories, so the values committed
                // are the ones last computed by the handler or the receiver.
                ChooseFoodRequestBean.EnergyListBean energyListBean = new ChooseFoodRequestBean.EnergyListBean();
                energyListBean.setFoodsId(id);
                energyListBean.setHeft(weight);
                energyListBean.setPicurl(imgUrl);
                energyListBean.setName(name);
                energyListBean.setEnergy(calera);
                // Appends to a static shared list; committing the same food twice adds two
                // entries.
                ChooseFoodActicity.list.add(energyListBean);
                cancelDialog();
                if (onButtonClickListern != null) {
                    onButtonClickListern.toNotify();
                }
        }
    }

    private BroadcastReceiver mRefreshBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("notify_from_choosefoodactivity_to_dialog".equals(intent.getAction())) {
                // A weight extra takes priority; the connect_state extra is only checked when
                // weight is absent or empty.
                if (!TextUtils.isEmpty(intent.getStringExtra("weight"))) {
                    weight = 0;
                    calera = 0;
                    // The extra must be an integer string such as "120"; a decimal such as "120.5"
                    // makes parseInt throw.
                    weight = Integer.parseInt(intent.getStringExtra("weight"));
                    rulerview.setValue(weight);
                    tv_weight.setText(weight + "g");
                    BigDecimal bigDecimal = new BigDecimal(weight).divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(energy));
                    calera = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    tv_calera.setText(weight + "g\n" + calera + context.getString(R.string.choosefood_qianka));
                    if (weight == 0) {
                        tv_commit.setBackground(context.getResources().getDrawable(R.drawable.back_unclick_new));
                        tv_commit.setClickable(false);
                    } else {
                        tv_commit.setBackground(context.getResources().getDrawable(R.drawable.back_click_new));
                        tv_commit.setClickable(true);
                    }
                } else if (!TextUtils.isEmpty(intent.getStringExtra("connect_state"))) {
                    // Connection changes are routed through the handler instead of updating the
                    // button here.
                    Message message = new Message();
                    message.what = 1000;
                    handler.sendMessage(message);
                }
            }
        }
    };

    /**
     * Current portion in grams and its calories, shared by the ruler handler, the receiver and
     * commit.
     */
    private int weight = 0;
    private double calera = 0;

    public interface OnButtonClickListern {
        void toNotify();
    }
}
