/*
 * Shows the nutrition breakdown of one food, identified by the "id" int extra of the launching
 * intent. initView sets up the presenter, the list adapter and the pie chart's look. initData then
 * asks the presenter for the analysis, so it depends on initView having run first.
 * getFoodAnalysisSuccess fills the header views, feeds the fat, protein and carbohydrate values to
 * setData for the pie chart, and builds a list of twenty other nutrient rows with zero-valued rows
 * moved to the end. The entries, list and list_temp fields are the state that this callback fills.
 */
package com.zq.cofofitapp.page.choosefood;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.zq.cofofitapp.R;
import com.zq.cofofitapp.base.BaseActivity;
import com.zq.cofofitapp.customview.GlideRoundTransform;
import com.zq.cofofitapp.page.choosefood.adapter.AnalysisAdapter;
import com.zq.cofofitapp.page.choosefood.bean.AnalysisiBean;
import com.zq.cofofitapp.page.choosefood.bean.GetFoodAnalysisBean;
import com.zq.cofofitapp.page.choosefood.presenter.ChooseFoodPresent;
import com.zq.cofofitapp.page.choosefood.view.ChooseFoodView;

import java.util.ArrayList;
import java.util.List;

public class FoodAnalysisActivity extends BaseActivity implements ChooseFoodView.FoodAnalysis {
    @BindView(R.id.toback)
    ImageView toback;
    @BindView(R.id.img_pic)
    ImageView imgPic;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_energy)
    TextView tvEnergy;
    @BindView(R.id.tv_zhifang)
    TextView tvZhifang;
    @BindView(R.id.tv_danbaizhi)
    TextView tvDanbaizhi;
    @BindView(R.id.tv_tanshui)
    TextView tvTanshui;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;

    /**
     * Created in initView and used by initData, so initData needs initView to have run first.
     */
    ChooseFoodPresent chooseFoodPresent;
    int foodid;
    AnalysisAdapter adapter;
    /**
     * Rows shown by the adapter; getFoodAnalysisSuccess appends to it and then hands this same
     * list to the adapter.
     */
    List<AnalysisiBean> list = new ArrayList<>();
    /**
     * Holds rows whose value is zero while they are taken out of list, before they are appended
     * back at its end.
     */
    List<AnalysisiBean> list_temp = new ArrayList<>();
    @BindView(R.id.mPieChart)
    PieChart mPieChart;
    /**
     * Pie slices, built from the non-zero macronutrients in getFoodAnalysisSuccess.
     */
    ArrayList<PieEntry> entries = new ArrayList<>();

    @Override
    public int layoutId() {
        return R.layout.activity_food_analysis;
    }

    @Override
    public void initView() {
        setNeedBackGesture(false);
        // Falls back to 0 when the intent has no "id" extra.
        foodid = getIntent().getIntExtra("id", 0);
        // This activity is handed to the presenter as the ChooseFoodView.FoodAnalysis view, whose
        // callback is getFoodAnalysisSuccess.
        chooseFoodPresent = new ChooseFoodPresent(FoodAnalysisActivity.this, this);
        adapter = new AnalysisAdapter(FoodAnalysisActivity.this);
        recycleview.setAdapter(adapter);
        recycleview.setLayoutManager(new LinearLayoutManager(FoodAnalysisActivity.this));
        // Slices show their share of the total rather than the raw grams; for fat 10, protein 20
        // and carbohydrate 70 the labels read 10, 20 and 70 percent.
        mPieChart.setUsePercentValues(true);
        mPieChart.getDescription().setEnabled(false);//字体描述
        mPieChart.setDragDecelerationFrictionCoef(0.95f);//拖拽时间
        //设置Hole在中间
        mPieChart.setDrawCenterText(true);
        //设置中间文字
        SpannableString spannable = new SpannableString("100g");
        mPieChart.setCenterTextSize(14);
        mPieChart.setCenterTextColor(Color.BLACK);
        mPieChart.setCenterTextTypeface(Typeface.DEFAULT_BOLD);
        // The centre label is the fixed text "100g" and is not taken from the response.
        mPieChart.setCenterText(spannable);
        //设置范围大小
        mPieChart.setExtraOffsets(20.f, 0.f, 20.f, 0.0f);
        //设置环形是否为空心
        mPieChart.setDrawHoleEnabled(true);
        //设置中间颜色
        mPieChart.setHoleColor(Color.WHITE);
        //设置环和中间的透明度
        mPieChart.setTransparentCircleColor(Color.WHITE);
        mPieChart.setTransparentCircleAlpha(110);
        //设置中间圆空心的大小
        mPieChart.setHoleRadius(70f);
        //设置半径透明环的大小
        mPieChart.setTransparentCircleRadius(60f);
        mPieChart.setRotationAngle(0);
        // 触摸旋转
        mPieChart.setRotationEnabled(true);
        mPieChart.setHighlightPerTapEnabled(true);
    }


    @Override
    public void initData() {
        chooseFoodPresent.getAnalysis(foodid);
    }


    @OnClick(R.id.toback)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void getFoodAnalysisSuccess(GetFoodAnalysisBean entity) {
        //图形部分
        Glide.with(this).load(entity.getData().getImgUrl()).transform(new GlideRoundTransform(this)).error(R.mipmap.logo).into(imgPic);
        tvName.setText(entity.getData().getName());
        tvEnergy.setText(entity.getData().getEnergy() + "");
        tvZhifang.setText(entity.getData().getFat() + "g");
        tvDanbaizhi.setText(entity.getData().getProtein() + "g");
        tvTanshui.setText(entity.getData().getCarbohydrate() + "g");
        //  `energy`,`fat`,`protein`,`Carbohydrate`
        if (entity.getData().getFat() != 0)
            entries.add(new PieEntry((float) entity.getData().getFat(), getString(R.string.zhifang)));
        if (entity.getData().getProtein() != 0)
            entries.add(new PieEntry((float) entity.getData().getProtein(), getString(R.string.danbaizhi)));
        if (entity.getData().getCarbohydrate() != 0)
            entries.add(new PieEntry((float) entity.getData().getCarbohydrate(), getString(R.string.tanshuihuahewu)));
        // If all three values are zero, the chart gets an empty data set.
        setData(entries);
        //  `dietaryFiber`, `calcium`, `magnesium`, `iron`, `manganese`, `zinc`
        mPieChart.getLegend().setEnabled(false);
        // Builds twenty rows in a fixed order, each with a resource label and a value string made
        // of the number plus a unit. Dietary fibre uses "g"; carotene, vitamin A, retinol
        // equivalent and selenium use "ug"; all others use "mg".
        AnalysisiBean bean = new AnalysisiBean();
        bean.setKind(getString(R.string.shanshixianwei));
        bean.setNum(entity.getData().getDietaryFiber() + "g");
        list.add(bean);
        bean = new AnalysisiBean();
        bean.setKind(getString(R.string.gai));
        bean.setNum(entity.getData().getCalcium() + "mg");
        list.add(bean);
        bean = new AnalysisiBean();
        bean.setKind(getString(R.string.mei));
        bean.setNum(entity.getData().getMagnesium() + "mg");
        list.add(bean);
        bean = new AnalysisiBean();
        bean.setKind(getString(R.string.tie));
        bean.setNum(entity.getData().getIron() + "mg");
        list.add(bean);
        bean = new AnalysisiBean();
        bean.setKind(getString(R.string.meng));
        bean.setNum(entity.getData().getManganese() + "mg");
        list.add(bean);
        bean = new AnalysisiBean();
        bean.setKind(getString(R.string.xin));
        bean.setNum(entity.getData().getZinc() + "mg");
        list.add(bean);
        //  `cholesterol`, `carotene`, `phosphorus`, `sodium`, `thiamine`, `riboflavin`
        bean = new AnalysisiBean();
        bean.setKind(getString(R.string.danguchun));
        bean.setNum(entity.getData().getCholesterol() + "mg");
        list.add(bean);
        bean = new AnalysisiBean();
        bean.setKind(getString(R.string.huluobosu));
        bean.setNum(entity.getData().getCarotene() + "ug");
        list.add(bean);
        bean = new AnalysisiBean();
        bean.setKind(getString(R.string.lin));
        bean.setNum(entity.getData().getPhosphorus() + "mg");
        list.add(bean);
        bean = new AnalysisiBean();
        bean.setKind(getString(R.string.na));
        bean.setNum(entity.getData().getSodium() + "mg");
        list.add(bean);
        bean = new AnalysisiBean();
        bean.setKind(getString(R.string.liuansu));
        bean.setNum(entity.getData().getThiamine() + "mg");
        list.add(bean);
        bean = new AnalysisiBean();
        bean.setKind(getString(R.string.hehuangsu));
        bean.setNum(entity.getData().getRiboflavin() + "mg");
        list.add(bean);
        //  `nicotinicAcid`, `vc`, `ve`, `va`, `copper`, `potassium`
        bean = new AnalysisiBean();
        bean.setKind(getString(R.string.yansuan));
        bean.setNum(entity.getData().getNicotinicAcid() + "mg");
        list.add(bean);
        bean = new AnalysisiBean();
        bean.setKind(getString(R.string.vc));
        bean.setNum(entity.getData().getVc() + "mg");
        list.add(bean);
        bean = new AnalysisiBean();
        bean.setKind(getString(R.string.ve));
        bean.setNum(entity.getData().getVe() + "mg");
        list.add(bean);
        bean = new AnalysisiBean();
        bean.setKind(getString(R.string.va));
        bean.setNum(entity.getData().getVa() + "ug");
        list.add(bean);
        bean = new AnalysisiBean();
        bean.setKind(getString(R.string.tong));
        bean.setNum(entity.getData().getCopper() + "mg");
        list.add(bean);
        bean = new AnalysisiBean();
        bean.setKind(getString(R.string.jia));
        bean.setNum(entity.getData().getPotassium() + "mg");
        list.add(bean);
        //  `retinolEquivalent`, `selenium`
        bean = new AnalysisiBean();
        bean.setKind(getString(R.string.shhuangchun));
        bean.setNum(entity.getData().getRetinolEquivalent() + "ug");
        list.add(bean);
        bean = new AnalysisiBean();
        bean.setKind(getString(R.string.xi));
        bean.setNum(entity.getData().getSelenium() + "ug");
        list.add(bean);
        //排序，所有为0的放后面
        for (int i = 0; i < list.size(); i++) {
            // Only a number part that is exactly "0.0" counts as zero here; the unit is stripped
            // first by getReplace.
            if ("0.0".equals(getReplace(list.get(i).getNum()))) {
                list_temp.add(list.get(i));
                list.remove(i);
                i--;
            }
        }
        list.addAll(list_temp);
        adapter.setdata(list);
    }

    /**
     * Turns the entries into a data set with no label and three cycling colours, formats the
     * values as percentages, and redraws the chart.
     */
    private void setData(ArrayList<PieEntry> pieEntries) {
        PieDataSet dataSet = new PieDataSet(pieEntries, "");
        dataSet.setSliceSpace(0f);
        //需要颜色的话同理
        ArrayList<Integer> colors = new ArrayList<Integer>();
        colors.add(getResources().getColor(R.color.green_chart));
        colors.add(getResources().getColor(R.color.yellow_chart));
        colors.add(getResources().getColor(R.color.red_chart));
        dataSet.setColors(colors);

        //最关键的在这两个地方对亲，数据的显示位置
        dataSet.setValueLinePart1OffsetPercentage(80.f);
        dataSet.setValueLinePart1Length(0.2f);
        dataSet.setValueLinePart2Length(0.2f);

        //显示位置
        dataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

        PieData data = new PieData(dataSet);

        //格式化一下小数点
        data.setValueFormatter(new PercentFormatter());

        //数据文字设置
        data.setValueTextSize(14f);
        data.setValueTextColor(Color.BLACK);

        data.setValueTypeface(Typeface.DEFAULT_BOLD);

        //设置数据
        mPieChart.setData(data);

        // undo all highlights
        mPieChart.highlightValues(null);

        //刷新
        mPieChart.invalidate();

    }
    /**
     * Keeps only digits and dots, so "0.0mg" gives "0.0" and "12.5ug" gives "12.5"; a minus sign
     * would also be dropped.
     */
    private String getReplace(String s) {
        return s.replaceAll("[^\\d.]", "");
    }
}
