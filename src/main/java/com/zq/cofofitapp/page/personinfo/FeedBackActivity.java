package com.zq.cofofitapp.page.personinfo;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zq.cofofitapp.R;
import com.zq.cofofitapp.base.BaseActivity;
import com.zq.cofofitapp.customview.ToastWithImg;
import com.zq.cofofitapp.page.personinfo.adapter.FeedBackAdapter;
import com.zq.cofofitapp.page.personinfo.bean.CommitFeedRequestBean;
import com.zq.cofofitapp.page.personinfo.bean.CommitFeedResponseBean;
import com.zq.cofofitapp.page.personinfo.bean.UploadFeedPicResponseBean;
import com.zq.cofofitapp.page.personinfo.presenter.FeedbackPresenter;
import com.zq.cofofitapp.page.personinfo.view.FeedbackView;
import com.zq.cofofitapp.utils.BitmapUtil;
import com.zq.cofofitapp.utils.ToastUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/**
 * Feedback: a text and pictures. A picked picture is uploaded at once and its URL joins the grid;
 * the submit sends the text with those URLs.
 */
public class FeedBackActivity extends BaseActivity implements FeedbackView {
    @BindView(R.id.toback)
    ImageView toback;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.gridview)
    GridView gridview;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    FeedbackPresenter feedbackPresenter;
    FeedBackAdapter feedBackAdapter;
    /**
     * The uploaded pictures' URLs, then "A", the add tile, always last.
     */
    List<String> list = new ArrayList<>();
    private static final int ALBUM_REQUEST_CODE = 0;

    @Override
    public int layoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    public void initView() {
        feedbackPresenter = new FeedbackPresenter(this, this);
        feedBackAdapter = new FeedBackAdapter(this);
        gridview.setAdapter(feedBackAdapter);
        list.add("A");
        feedBackAdapter.setdata(list);
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if ("A".equals(list.get(position))) {
                    Intent i = new Intent(Intent.ACTION_PICK);
                    i.setType("image/*");
                    startActivityForResult(i, ALBUM_REQUEST_CODE);
                }
            }
        });
    }

    @OnClick({R.id.toback, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toback:
                finish();
                break;
            case R.id.tv_commit:
                if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
                    ToastUtil.showToast(this, getString(R.string.feedback_pleaseinput));
                    break;
                }
                CommitFeedRequestBean commitFeedRequestBean = new CommitFeedRequestBean();
                commitFeedRequestBean.setContent(etContent.getText().toString());
                commitFeedRequestBean.setImgUrls(new ArrayList<>(list.subList(0, list.size() - 1)));
                feedbackPresenter.commitFeed(commitFeedRequestBean);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ALBUM_REQUEST_CODE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            try {
                Bitmap photo = BitmapFactory.decodeStream(getContentResolver().openInputStream(data.getData()));
                String filepath = BitmapUtil.saveImage(photo, getApplicationContext());
                if (!TextUtils.isEmpty(filepath)) {
                    feedbackPresenter.uploadFeedPic(new File(filepath));
                }
            } catch (FileNotFoundException e) {
                Log.e("Exception", e.getMessage(), e);
            }
        }
    }

    @Override
    public void upLoadFeedPicSuccess(UploadFeedPicResponseBean uploadFeedPicResponseBean) {
        list.add(list.size() - 1, uploadFeedPicResponseBean.getData());
        feedBackAdapter.setdata(list);
    }

    @Override
    public void commitFeedSuccess(CommitFeedResponseBean commitFeedResponseBean) {
        ToastWithImg.showToastWithImg(this, getString(R.string.feedback_commitsuccess));
        finish();
    }
}
