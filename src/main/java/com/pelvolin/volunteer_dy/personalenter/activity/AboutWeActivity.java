/*
 * Shows the About screen. After the layout is set and the views are bound, initView titles the
 * header, makes its left button go back, and fills the version label from the app's own package
 * info.
 */
package com.pelvolin.volunteer_dy.personalenter.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.pelvolin.volunteer_dy.R;
import com.pelvolin.volunteer_dy.base.BasePresentActivity;
import com.pelvolin.volunteer_dy.widget.XHeader;

/**
 * @描述 关于我们
 */
public class AboutWeActivity extends BasePresentActivity {

    @InjectView(R.id.xHeader)
    XHeader xHeader;
    @InjectView(R.id.version)
    TextView version;

    // 系统包管理器
    private PackageManager packageManager;
    private PackageInfo packInfo;// 包详细信息
    private String versionName;  //版本号

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_we);
        ButterKnife.inject(this);
        initView();

    }

    private void initView() {
        xHeader.setTitle("关于我们");
        xHeader.setLeftAsBack(R.drawable.back);
        try {
            packageManager = getPackageManager();
            // Flags 0 asks only for the basic package info; versionName comes from the installed
            // app, so a versionName of 1.2 shows as V1.2.
            packInfo = packageManager.getPackageInfo(getPackageName(), 0);
            versionName = packInfo.versionName;
            version.setText("V" + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, the trace is printed and the version label keeps its
            // layout text.
            e.printStackTrace();
        }
    }


}
