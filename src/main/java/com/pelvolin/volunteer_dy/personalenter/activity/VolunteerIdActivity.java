/*
 * Shows a volunteer certificate and lets the user save it as a JPEG image. onCreate injects the
 * views, shows the HUD and requests the certificate from VolunteerIdPresenter, then sets up the
 * header and save button in initView. The presenter answers through getResult, which fills the
 * labelled text fields, or through showError, which shows a toast; both dismiss the HUD. A button
 * press captures the certificate layout's drawing cache and, 100 ms later, writes it through
 * savePicture. A result for request code 1 repeats the request.
 */
package com.pelvolin.volunteer_dy.personalenter.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.pelvolin.volunteer_dy.R;
import com.pelvolin.volunteer_dy.base.BasePresentActivity;
import com.pelvolin.volunteer_dy.base.BaseView;
import com.pelvolin.volunteer_dy.bean.VolunteerIdResult;
import com.pelvolin.volunteer_dy.personalenter.presenter.VolunteerIdPresenter;
import com.pelvolin.volunteer_dy.widget.XHeader;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(VolunteerIdPresenter.class)
public class VolunteerIdActivity extends BasePresentActivity<VolunteerIdPresenter> implements BaseView<VolunteerIdResult> {
    /**
     * Passed as the id in every certificate request; this class never assigns it after
     * initialisation.
     */
    private String id = "";
    @InjectView(R.id.volunteer_xheader)
    XHeader volunteer_xheader;

    @InjectView(R.id.volunteer_tv_name)
    TextView volunteer_tv_name;
    @InjectView(R.id.volunteer_tv_sex)
    TextView volunteer_tv_sex;
    @InjectView(R.id.volunteer_tv_place)
    TextView volunteer_tv_place;
    @InjectView(R.id.volunteer_tv_date)
    TextView volunteer_tv_date;
    @InjectView(R.id.volunteer_tv_code)
    TextView volunteer_tv_code;
    @InjectView(R.id.volunteer_time)
    TextView volunteer_time;
    @InjectView(R.id.volunteer_xing_num)
    TextView volunteer_xing_num;

    @InjectView(R.id.rl_zhiyuanzhengshu)
    RelativeLayout rl_zhengshu;
    @InjectView(R.id.button)
    Button button;

    private String tag = VolunteerIdActivity.class.getName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_volunteerid);
        ButterKnife.inject(this);
        showHUD();
        getPresenter().getVolunteerId(id, tag);
        initView();
    }

    /**
     * Created along with the activity, so the delayed save posted to it runs on the thread that
     * built the activity.
     */
    private Handler mHandler = new Handler();

    private void initView() {
        volunteer_xheader.setLeftAsBack(R.drawable.back);
        volunteer_xheader.setTitle("志愿证书");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 获取屏幕
                rl_zhengshu.setDrawingCacheEnabled(true);
                rl_zhengshu.buildDrawingCache();
                // Reads the bitmap 100 ms after the click is handled. The cache is destroyed right
                // after saving, so each press builds a fresh one.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Bitmap bmp = rl_zhengshu.getDrawingCache();
                        // 保存图片
                        savePicture(bmp, "volunteer_id.jpg");
                        // 释放资源
                        rl_zhengshu.destroyDrawingCache();

                    }
                }, 100);

            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        // Request code 1 re-sends the certificate request with the same id and tag so the shown
        // data refreshes. Every code still reaches the superclass.
        if (requestCode == 1) {
            getPresenter().getVolunteerId(id, tag);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void getResult(VolunteerIdResult data) {
        dismissHUD();
        if (data != null | data instanceof VolunteerIdResult) {

            volunteer_tv_name.setText("姓名：" + data.getData().getNAME());
            volunteer_tv_sex.setText("性别：" + data.getData().getGENDER());
            volunteer_tv_place.setText("注册地点：" + data.getData().getREGPLACE());
            volunteer_tv_date.setText("注册时间：" + data.getData().getREGDATE());
            volunteer_tv_code.setText("注册编码：" + data.getData().getREGNUM());
            // Work time and star number rows are hidden when their value is null or empty and
            // shown with a label otherwise; for example, an empty WORKTIME makes that row GONE.
            if (TextUtils.isEmpty(data.getData().getWORKTIME())) {
                volunteer_time.setVisibility(View.GONE);
            } else {
                volunteer_time.setVisibility(View.VISIBLE);
                volunteer_time.setText("志愿时长：" + data.getData().getWORKTIME());
            }

            if (TextUtils.isEmpty(data.getData().getXJZYZBH())) {
                volunteer_xing_num.setVisibility(View.GONE);
            } else {
                volunteer_xing_num.setVisibility(View.VISIBLE);
                volunteer_xing_num.setText("星级编号：" + data.getData().getXJZYZBH());
            }


        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void dismissProgress() {

    }

    @Override
    public void showError(String error) {
        dismissHUD();
        showToast(error);
    }


    // 保存到sdcard
    public void savePicture(Bitmap bm, String fileName) {
        Log.i("xing", "savePicture: ------------------------");
        // A null bitmap is only logged, and no file is written.
        if (bm == null) {
            Log.i("xing", "savePicture: ------------------图片为空------");
        } else {
            // Creates the a_volunteer folder under external storage if it is missing. An existing
            // file of the same name is overwritten, because FileOutputStream truncates it.
            File foder = new File(Environment.getExternalStorageDirectory() + "/a_volunteer");
            if (!foder.exists()) {
                foder.mkdirs();
            }
            File myCaptureFile = new File(foder, fileName);
            try {
                if (!myCaptureFile.exists()) {
                    myCaptureFile.createNewFile();
                }
                try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile))) {
                    // Writes JPEG at quality 90 of 100. The try-with-resources block closes the
                    // stream even if compress or flush throws.
                    bm.compress(Bitmap.CompressFormat.JPEG, 90, bos);
                    bos.flush();
                }
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(this, "图片保存失败", Toast.LENGTH_SHORT).show();
                return;
            }
            Toast.makeText(this, "图片保存在:" + Environment.getExternalStorageDirectory() + "/a_volunteer/volunteer_id.jpg", Toast.LENGTH_SHORT).show();
        }
    }

}
