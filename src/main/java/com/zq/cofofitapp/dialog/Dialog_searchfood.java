/*
 * Lets the user choose a portion weight for one food and appends it, with its computed energy, to
 * ChooseFoodActicity.list. initView fills in the food's picture, name and remark, sets up the
 * ruler and registers a broadcast receiver. Ruler moves and weight broadcasts both recompute
 * weight and calera, and they enable commit only for a non-zero weight. A connect-state broadcast
 * posts message 1000 to the handler, which re-reads ChooseFoodActicity.connect_state. The connect
 * button opens WeightRecordActivity and sets ChooseFoodActicity.where to "manage".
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
import com.zq.cofofitapp.page.choosefood.bean.ChooseFoodRequestBean;
import com.zq.cofofitapp.page.scale.WeightRecordActivity;

import java.math.BigDecimal;

public class Dialog_searchfood extends AbstractDialog implements View.OnClickListener {
    private ImageView img_pic;
    private TextView tv_name, tv_introduction, tv_connectted, tv_weight, tv_calera, tv_commit;
    private RulerView rulerview;
    /**
     * id, energy, imgUrl, name and remark come from the constructor and are copied into the list
     * entry on commit. In the calculation, energy is multiplied by weight/100, so it acts as the
     * value per 100 g.
     */
    private int id;
    private Context context;
    private OnButtonClickListern onButtonClickListern;
    private String imgUrl;
    private String name;
    private String remark;
    private double energy;
    /**
     * One bean per dialog instance, filled in and appended to the shared list on commit.
     */
    ChooseFoodRequestBean.EnergyListBean energyListBean = new ChooseFoodRequestBean.EnergyListBean();
    /**
     * weight is whole grams, and calera is that portion's energy rounded to two decimals. Both
     * start at zero, which keeps commit disabled until a weight is chosen.
     */
    private int weight = 0;
    private double calera = 0.00;

    public void setOnButtonClickListern(OnButtonClickListern onButtonClickListern) {
        this.onButtonClickListern = onButtonClickListern;
    }

    public Dialog_searchfood(Context context, String imgUrl, String name, double energy, int id, String remark) {
        super(context);
        this.context = context;
        this.id = id;
        this.energy = energy;
        this.imgUrl = imgUrl;
        this.name = name;
        this.remark = remark;
    }

    @Override
    public void initData() {

    }

    @Override
    public void showDialog() {
        showDialog(R.layout.dialog_search_layout, Gravity.BOTTOM, false);
    }

    @Override
    public void initView(Window window) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("notify_from_choosefoodactivity_to_dialog");
        // The matching unregisterReceiver call is in the cancel listener that cancelListern
        // installs.
        context.registerReceiver(mRefreshBroadcastReceiver, intentFilter);
        img_pic = window.findViewById(R.id.img_pic);
        tv_name = window.findViewById(R.id.tv_name);
        tv_introduction = window.findViewById(R.id.tv_introduction);
        tv_connectted = window.findViewById(R.id.tv_connectted);
        tv_weight = window.findViewById(R.id.tv_weight);
        tv_calera = window.findViewById(R.id.tv_calera);
        tv_commit = window.findViewById(R.id.tv_commit);
        rulerview = window.findViewById(R.id.rulerview);
        tv_commit.setOnClickListener(this);
        tv_connectted.setOnClickListener(this);
        Glide.with(context).load(imgUrl).transform(new GlideRoundTransform(context)).error(R.mipmap.logo).into(img_pic);
        tv_name.setText(name);
        tv_introduction.setText(remark);
        // calera is a double, so concatenation prints it as 0.0 here, not 0.00.
        tv_calera.setText("0g" + "\n" + calera + context.getString(R.string.choosefood_qianka));
        rulerview.setValue(weight);
        rulerview.initViewParam(0, 1000, 10);
        tv_weight.setText(weight + "g");
        tv_commit.setBackground(context.getResources().getDrawable(R.drawable.back_unclick_new));
        // Commit starts grey and unclickable because weight is 0. The handler and the receiver
        // switch it on once weight becomes non-zero.
        tv_commit.setClickable(false);
        refreshConnectState();
        rulerview.setValueChangeListener(new RulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {
                // The recalculation is queued to the handler as message 2000 instead of being done
                // inside this callback, so the views are updated when the handler processes its
                // queue.
                Message mssage = new Message();
                mssage.what = 2000;
                handler.sendMessage(mssage);
            }
        });
    }

    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 2000) {
                // The label uses the rounded ruler value while weight truncates it. A ruler value
                // of 12.6 shows "13g" but sets weight to 12, so the two lines of text can differ
                // by 1 g.
                tv_weight.setText(Math.round(rulerview.getValue()) + "g");
                weight = (int) rulerview.getValue();
                BigDecimal b1 = new BigDecimal(weight);
                BigDecimal b2 = new BigDecimal(100);
                // Worked example: weight 150 and energy 52 give 150/100 = 1.50, and 1.50 × 52 =
                // 78.00, so calera becomes 78.0. The final setScale rounds half-up to two decimals
                // after the multiply.
                BigDecimal devide = b1.divide(b2, 2, BigDecimal.ROUND_HALF_UP);
                BigDecimal devide1 = devide.multiply(new BigDecimal(energy));
                calera = devide1.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                tv_calera.setText(weight + "g" + "\n" + calera + context.getString(R.string.choosefood_qianka));
                if (weight == 0) {
                    tv_commit.setBackground(context.getResources().getDrawable(R.drawable.back_unclick_new));
                    tv_commit.setClickable(false);
                } else {
                    tv_commit.setBackground(context.getResources().getDrawable(R.drawable.back_click_new));
                    tv_commit.setClickable(true);
                }
            } else if (msg.what == 1000) {
                refreshConnectState();
            }
            // Returning false lets Handler fall through to its own handleMessage, which does
            // nothing in the base Handler class.
            return false;
        }
    });

    private BroadcastReceiver mRefreshBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("notify_from_choosefoodactivity_to_dialog".equals(intent.getAction())) {
                // A non-empty "weight" extra takes priority, and "connect_state" is checked only
                // when it is absent or empty. The extra must be a plain integer string; text such
                // as "12.5" makes Integer.parseInt throw.
                if (!TextUtils.isEmpty(intent.getStringExtra("weight"))) {
                    weight = 0;
                    calera = 0.00;
                    weight = Integer.parseInt(intent.getStringExtra("weight"));
                    // Unlike the ruler path, this pushes the broadcast value into the ruler, and
                    // the label shows weight directly with no rounding.
                    rulerview.setValue(weight);
                    tv_weight.setText(weight + "g");
                    BigDecimal b1 = new BigDecimal(weight);
                    BigDecimal b2 = new BigDecimal(100);
                    BigDecimal devide = b1.divide(b2, 2, BigDecimal.ROUND_HALF_UP);
                    BigDecimal devide1 = devide.multiply(new BigDecimal(energy));
                    calera = devide1.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    tv_calera.setText(weight + "g" + "\n" + calera + context.getString(R.string.choosefood_qianka));
                    if (weight == 0) {
                        tv_commit.setBackground(context.getResources().getDrawable(R.drawable.back_unclick_new));
                        tv_commit.setClickable(false);
                    } else {
                        tv_commit.setBackground(context.getResources().getDrawable(R.drawable.back_click_new));
                        tv_commit.setClickable(true);
                    }
                } else if (!TextUtils.isEmpty(intent.getStringExtra("connect_state"))) {
                    // Only the presence of the extra matters, not its value, because
                    // refreshConnectState reads ChooseFoodActicity.connect_state itself.
                    Message message = new Message();
                    message.what = 1000;
                    handler.sendMessage(message);
                }

            }
        }
    };

    @Override
    public void cancelListern(AlertDialog dialog) {
        // Unregisters the receiver registered in initView when the dialog is cancelled.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                if (mRefreshBroadcastReceiver != null) {
                    context.unregisterReceiver(mRefreshBroadcastReceiver);
                }
            }
        });
    }

    private void refreshConnectState() {
        // Compares the shared static connect_state with the manager_yizidonglianjie string. On a
        // match the connect button is grey and disabled; otherwise it is white on the active
        // background and enabled.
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
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                // The entry records weight and calera as they stand at commit, so the list gets
                // the truncated weight described above. It is added before toNotify, so the
                // listener can refresh from ChooseFoodActicity.list.
                energyListBean.setFoodsId(id);
                energyListBean.setHeft(weight);
                energyListBean.setPicurl(imgUrl);
                energyListBean.setName(name);
                energyListBean.setEnergy(calera);
                ChooseFoodActicity.list.add(energyListBean);
                cancelDialog();
                if (onButtonClickListern != null) {
                    onButtonClickListern.toNotify();
                }

                break;
            case R.id.tv_connectted:
                Intent intent = new Intent();
                intent.setClass(context, WeightRecordActivity.class);
                context.startActivity(intent);
                cancelDialog();
                // Sets the shared static field to "manage" after WeightRecordActivity has been
                // started and the dialog closed.
                ChooseFoodActicity.where = "manage";
                break;

        }
    }

    public interface OnButtonClickListern {
        void toNotify();
    }

}
