/*
 * Shows and edits the user's profile: avatar, nickname, sex, age from birthday, height and weight.
 * At start personInfopresenter fetches the profile, and getPersonCustomInfoSuccess fills the text
 * views. Each row click opens a dialog whose listener builds a PostInfoRequestBean with one field
 * set and sends it through stepPresenter. Tapping the avatar area checks storage and camera
 * permissions, opens the image picker, saves the chosen picture and uploads it on a worker thread.
 * Both success callbacks fetch the profile again, so the screen shows what the server now holds.
 */
package com.zq.cofofitapp.page.personinfo;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zq.cofofitapp.R;
import com.zq.cofofitapp.base.BaseActivity;
import com.zq.cofofitapp.customview.ToastWithImg;
import com.zq.cofofitapp.dialog.DialogView_datapicker;
import com.zq.cofofitapp.dialog.Dialog_authorization;
import com.zq.cofofitapp.dialog.Dialog_changeheight;
import com.zq.cofofitapp.dialog.Dialog_changename;
import com.zq.cofofitapp.dialog.Dialog_changesex;
import com.zq.cofofitapp.dialog.Dialog_changeweight;
import com.zq.cofofitapp.page.home.bean.GetBannerListBean;
import com.zq.cofofitapp.page.personinfo.bean.ChangeHeadResponseBean;
import com.zq.cofofitapp.page.personinfo.bean.GetPersonCustomInfoBean;
import com.zq.cofofitapp.page.personinfo.bean.PostInfoRequestBean;
import com.zq.cofofitapp.page.personinfo.bean.PostInfoResponseBean;
import com.zq.cofofitapp.page.personinfo.presenter.PersonInfopresenter;
import com.zq.cofofitapp.page.personinfo.view.PersonInfoView;
import com.zq.cofofitapp.page.step123.presenter.StepPresenter;
import com.zq.cofofitapp.page.step123.view.StepView;
import com.zq.cofofitapp.utils.BirthUtil;
import com.zq.cofofitapp.utils.BitmapUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Implements both presenters' view interfaces, so each presenter hands its results back to this
 * screen.
 */
public class PersonInfoActivity extends BaseActivity implements PersonInfoView, StepView.Step1 {
    @BindView(R.id.toback)
    ImageView toback;
    @BindView(R.id.img_headicon)
    CircleImageView imgHeadicon;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.ly_nickname)
    LinearLayout lyNickname;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.ly_sex)
    LinearLayout lySex;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.ly_age)
    LinearLayout lyAge;
    @BindView(R.id.tv_height)
    TextView tvHeight;
    @BindView(R.id.ly_height)
    LinearLayout lyHeight;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.ly_weight)
    LinearLayout lyWeight;
    /**
     * Holds the most recently saved avatar image; it is set in onActivityResult just before
     * uploadPic is called.
     */
    private File file;
    /**
     * Used only for the postInfo calls made from the edit dialogs.
     */
    StepPresenter stepPresenter;
    /**
     * Fetches the profile and uploads the avatar; it is created in initView, so any use before
     * that hits null.
     */
    private PersonInfopresenter personInfopresenter;
    //所需要的权限
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };
    /**
     * Matched in onActivityResult to recognise the picker's result; results with any other request
     * code are ignored there.
     */
    private static final int ALBUM_REQUEST_CODE = 0;
    //请求状态码
    private static final int REQUEST_PERMISSION_CODE = 6;

    @Override
    public int layoutId() {
        return R.layout.activity_person_info;
    }

    @Override
    public void initView() {
        stepPresenter = new StepPresenter(this, this);
        personInfopresenter = new PersonInfopresenter(this, this);
    }

    @Override
    public void initData() {
        // Depends on personInfopresenter from initView, so this must run after initView.
        personInfopresenter.getPersonCustomInfo();
    }

    @OnClick({R.id.rl, R.id.toback, R.id.ly_age, R.id.ly_height, R.id.ly_nickname, R.id.ly_sex, R.id.ly_weight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl:
                //SDK在23以下，不用管
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // All three permissions must already be granted to open the album. If any one
                    // is missing, an explanation dialog is shown and the request is issued, and
                    // this click ends without opening the picker.
                    if ((ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                            || (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                    ||(ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)){
                        //动态申请
                        new Dialog_authorization(PersonInfoActivity.this,"摄像头、存储空间权限使用说明："+"用于上传头像等场景").showDialog();
                        // The request always asks for all three permissions in
                        // PERMISSIONS_STORAGE, even when only one is missing;
                        // REQUEST_PERMISSION_CODE tags it.
                        ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, REQUEST_PERMISSION_CODE);
                    } else {
                        showAlbum();
                    }
                } else {
                    showAlbum();
                }
                break;
            case R.id.toback:
                finish();
                break;
            case R.id.ly_nickname:
                // The text currently shown is handed to the dialog as its starting value, and it
                // may be the mobile number when no nickname is set.
                Dialog_changename dialog_changename = new Dialog_changename(PersonInfoActivity.this, tvNickname.getText().toString());
                dialog_changename.showDialog();
                dialog_changename.setUpdateNameListener(new Dialog_changename.UpdateNameListener() {
                    @Override
                    public void toNotify( String nickName) {
                        // Only the nickname is set on the bean; every other field keeps its
                        // default.
                        PostInfoRequestBean postInfoRequestBean=new PostInfoRequestBean();
                        postInfoRequestBean.setNickName(nickName);
                        stepPresenter.postInfo(postInfoRequestBean);
                    }
                });
                break;
            case R.id.ly_sex:
                Dialog_changesex dialog_changesex = new Dialog_changesex(PersonInfoActivity.this);
                dialog_changesex.showDialog();
                dialog_changesex.ChoosesexListern(new Dialog_changesex.ChoosesexListern() {
                    @Override
                    public void onChange(String sex) {
                        PostInfoRequestBean postInfoRequestBean=new PostInfoRequestBean();
                        // Accepts both Chinese and English labels from the dialog and always sends
                        // the Chinese value, e.g. "Man" becomes "男". Any other string leaves sex
                        // unset, and the request is still sent.
                        if ("男".equals(sex)||"Man".equals(sex)) {
                            postInfoRequestBean.setSex("男");
                        }else if("女".equals(sex)||"Woman".equals(sex)){
                            postInfoRequestBean.setSex("女");
                        }
                        stepPresenter.postInfo(postInfoRequestBean);
                    }
                });
                break;
            case R.id.ly_age:
                DialogView_datapicker view_datapicker = new DialogView_datapicker(this);
                view_datapicker.showDialog();
                view_datapicker.ChoosedataListern(new DialogView_datapicker.ChoosedataListern() {
                    @Override
                    public void onChange(String year, String month, String day) {
                        PostInfoRequestBean postInfoRequestBean=new PostInfoRequestBean();
                        // Joins the parts with Chinese date markers, e.g. year 1990, month 5 and
                        // day 3 become 1990年5月3日.
                        postInfoRequestBean.setBirthday(year+"年"+month+"月"+day+"日");
                        stepPresenter.postInfo(postInfoRequestBean);
                    }
                });
                break;
            case R.id.ly_height:
                Dialog_changeheight dialog_changeheight = new Dialog_changeheight(this);
                dialog_changeheight.showDialog();
                dialog_changeheight.ChooseheightListern(new Dialog_changeheight.ChooseheightListern() {
                    @Override
                    public void onChange(String height) {
                        PostInfoRequestBean postInfoRequestBean=new PostInfoRequestBean();
                        // Integer.parseInt needs the dialog to return plain digits such as 175; a
                        // string that is not an integer throws NumberFormatException here.
                        postInfoRequestBean.setHeight(Integer.parseInt(height));
                        stepPresenter.postInfo(postInfoRequestBean);
                    }
                });
                break;
            case R.id.ly_weight:
                Dialog_changeweight dialog_changeweight = new Dialog_changeweight(this);
                dialog_changeweight.showDialog();
                dialog_changeweight.ChooseweightListern(new Dialog_changeweight.ChooseweightListern() {
                    @Override
                    public void onChange(String first, String last) {
                        PostInfoRequestBean postInfoRequestBean=new PostInfoRequestBean();
                        // Rebuilds the decimal from its two halves, e.g. first 65 and last 5 give
                        // "65.5", which is 65.5. The digits of last are read as digits after the
                        // point, so 05 gives 65.05.
                        postInfoRequestBean.setWeight(Double.parseDouble(first+"."+last));
                        stepPresenter.postInfo(postInfoRequestBean);
                    }
                });
                break;
        }
    }
    //跳出相册
    private void showAlbum() {
        Intent i = new Intent(Intent.ACTION_PICK);
        i.setType("image/*");
        startActivityForResult(i, ALBUM_REQUEST_CODE);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns a result code other than RESULT_OK and is ignored.
        if (requestCode == ALBUM_REQUEST_CODE && resultCode == RESULT_OK) {
            Uri selectedImage = data.getData();
            ContentResolver resolver = getContentResolver();
            Bitmap photo = null;
            try {
                // Without a Uri, the bitmap is taken from the extras key data instead.
                if (selectedImage != null) {
                    // 从相册里面取相片的返回结果
                    photo = BitmapFactory.decodeStream(resolver.openInputStream(selectedImage));
                } else {
                    // 调用相机的返回结果
                    Bundle bundleExtra = data.getExtras();
                    photo = bundleExtra.getParcelable("data");
                }
                // The bitmap is written to a file through BitmapUtil; an empty path means nothing
                // is uploaded.
                String filepath = BitmapUtil.saveImage(photo, getApplicationContext());
                if (!TextUtils.isEmpty(filepath)) {
                    file = new File(filepath);
                    uploadPic(file);
                }
            } catch (FileNotFoundException e) {
                // Only a failure to open the picked Uri is caught here; it is logged and the
                // avatar stays unchanged.
                Log.e("Exception", e.getMessage(), e);
            }
        }
    }

    private void uploadPic(File file) {
        // The upload runs on a new background thread, so the UI thread is not held while the file
        // is sent; the thread ends once the upload is handed on.
        ExecutorService pools = Executors.newSingleThreadExecutor();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                personInfopresenter.upLoad(file);
            }
        };
        pools.execute(runnable);
        // shutdown does not cancel the runnable already submitted; it only stops the executor from
        // taking new tasks.
        pools.shutdown();
    }

    @Override
    public void upLoadHeadSuccess(ChangeHeadResponseBean bean) {
        ToastWithImg.showToastWithImgAndLocate(this, getResources().getString(R.string.xiuchenggong));
        // Fetching the profile again is how the new avatar URL reaches imgHeadicon; the response
        // bean itself is not read.
        personInfopresenter.getPersonCustomInfo();
    }

    @Override
    public void postInfoSuccess(PostInfoResponseBean bean) {
        ToastWithImg.showToastWithImgAndLocate(this, getResources().getString(R.string.xiuchenggong));
        // The edited value is not applied to the views here; the screen changes only when the
        // fetched profile arrives.
        personInfopresenter.getPersonCustomInfo();
    }

    @Override
    public void getPersonCustomInfoSuccess(GetPersonCustomInfoBean bean) {
        // If the image URL fails to load, Glide shows the app logo instead.
        Glide.with(this).load(bean.getData().getUserInfo().getImgUrl()).error(R.mipmap.logo).into(imgHeadicon);
        // A null or empty nickname falls back to the mobile number.
        if (TextUtils.isEmpty(bean.getData().getUserInfo().getNickName())) {
            tvNickname.setText(bean.getData().getUserInfo().getMobile());
        } else {
            tvNickname.setText(bean.getData().getUserInfo().getNickName());
        }
        tvSex.setText(bean.getData().getUserInfo().getSex());
        // Unit suffixes are appended to the raw values, e.g. a height of 175 is shown as 175cm.
        tvHeight.setText(bean.getData().getUserInfo().getHeight() + "cm");
        tvWeight.setText(bean.getData().getUserInfo().getWeight() + "kg");
        // Age is computed from the stored birthday by BirthUtil and followed by the R.string.sui
        // suffix.
        tvAge.setText(BirthUtil.BirthdayToAge(bean.getData().getUserInfo().getBirthday()) + getString(R.string.sui));
    }

    @Override
    public void getBannerListSuccess(GetBannerListBean bean) {

    }
}
