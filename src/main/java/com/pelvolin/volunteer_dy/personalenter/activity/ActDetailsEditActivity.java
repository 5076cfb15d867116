/*
 * Shows one managed activity's details and lets the user revoke or delete it. onCreate reads the
 * pid and menu extras and asks MyListPresenter for the details. actEditDetails fills the views,
 * loads the picture, and maps the activity state to isType and the submit button text. Pressing
 * the button sends action 1 or 3 through getActMethod, and getResult closes the screen with result
 * code 322 when isError returns true. Of the MyListingView callbacks, only actEditDetails,
 * getResult and showError act; the rest are empty.
 */
package com.pelvolin.volunteer_dy.personalenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.pelvolin.volunteer_dy.R;
import com.pelvolin.volunteer_dy.base.BasePresentActivity;
import com.pelvolin.volunteer_dy.base.BaseResult;
import com.pelvolin.volunteer_dy.bean.ActDetailsResult;
import com.pelvolin.volunteer_dy.bean.ActListResult;
import com.pelvolin.volunteer_dy.bean.ImageResult;
import com.pelvolin.volunteer_dy.bean.InsureResult;
import com.pelvolin.volunteer_dy.bean.OrgDetailsEditResult;
import com.pelvolin.volunteer_dy.bean.OrgDetailsResult;
import com.pelvolin.volunteer_dy.bean.OrgListResult;
import com.pelvolin.volunteer_dy.bean.TrainListResult;
import com.pelvolin.volunteer_dy.bean.TypeResult;
import com.pelvolin.volunteer_dy.personalenter.presenter.MyListPresenter;
import com.pelvolin.volunteer_dy.personalenter.view.ActDetailsEditResult;
import com.pelvolin.volunteer_dy.personalenter.view.MyListingView;
import com.pelvolin.volunteer_dy.widget.XHeader;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import nucleus.factory.RequiresPresenter;

/**
 * @描述 活动管理-详情编辑
 */

@RequiresPresenter(MyListPresenter.class)
public class ActDetailsEditActivity extends BasePresentActivity<MyListPresenter> implements MyListingView {

    /**
     * Intent extra keys. The pid extra decides whether any load happens, while menu is read
     * without a check and passed with pid to the presenter.
     */
    public static final String KEY_pid = "pid";
    public static final String KEY_MENU = "menu";

    @InjectView(R.id.xHeader)
    XHeader xHeader;
    @InjectView(R.id.info_title)
    TextView infoTitle;
    @InjectView(R.id.act_imageView)
    ImageView infoImageView;
    @InjectView(R.id.info_date)
    TextView infoDate;
    @InjectView(R.id.info_date_close)
    TextView infoDateClose;
    @InjectView(R.id.info_address)
    TextView infoAddress;
    @InjectView(R.id.info_type)
    TextView infoType;
    @InjectView(R.id.info_stateUser)
    TextView infoStateUser;
    @InjectView(R.id.info_integral)
    TextView infoIntegral;
    @InjectView(R.id.info_places)
    TextView infoPlaces;
    @InjectView(R.id.info_model)
    TextView infoModel;
    @InjectView(R.id.info_desc)
    TextView infoDesc;
    @InjectView(R.id.submit_bt)
    Button submitBt;
    @InjectView(R.id.info_advice)
    TextView infoAdvice;

    /**
     * Tag passed with each presenter call from this screen.
     */
    private static final String TAG = OrgDetailsAct.class.getName();
    private String pid = "";
    private String menu = "";

    /**
     * Set only in actEditDetails from the activity state and read by the submit button; it stays
     * empty until details arrive.
     */
    private String isType = ""; // 1 可以撤销，3 可以删除

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_details_info);

        ButterKnife.inject(this);

        initView();
        // Only the presence of pid is checked; if the caller left menu out, getStringExtra returns
        // null and that null is passed on as is.
        if (hasExtra(KEY_pid)) {
            pid = getIntent().getStringExtra(KEY_pid);
            menu = getIntent().getStringExtra(KEY_MENU);
            showHUD();
            getPresenter().getActEditDetails(menu, pid, TAG);
        } else {
            //数据传递异常
            showToast("数据传递异常,请退出后重试");
        }

    }

    private void initView() {
        xHeader.setTitle("活动详情");
        xHeader.setLeft(R.drawable.back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Sends action 1 or 3 to match isType. The button is only made visible when the activity
        // state is non-empty; with isType empty nothing is sent and the HUD closes again.
        submitBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showHUD();
                if (TextUtils.equals("1", isType)) {
                    //撤销
                    getPresenter().getActMethod(1, pid, TAG);
                } else if (TextUtils.equals("3", isType)) {
                    //删除
                    getPresenter().getActMethod(3, pid, TAG);
                } else {
                    dismissHUD();
                }
            }
        });
    }

    @Override
    public void getOrgList(OrgListResult data) {

    }

    @Override
    public void getActList(ActListResult data) {

    }

    @Override
    public void orgDetails(OrgDetailsResult data) {

    }

    @Override
    public void orgEditDetails(OrgDetailsEditResult data) {

    }

    @Override
    public void postImage(ImageResult data) {

    }

    @Override
    public void getTypeMethod(TypeResult data) {

    }

    @Override
    public void getTrainList(TrainListResult data) {

    }

    @Override
    public void getInsure(InsureResult data) {

    }

    @Override
    public void actDetails(ActDetailsResult data) {

    }

    @Override
    public void actEditDetails(final ActDetailsEditResult data) {
        dismissHUD();
        if (data != null) {
            // The views are filled only when isError returns true; a null reply or any other
            // result just closes the HUD.
            if (isError(data.getResult())) {

                ActDetailsEditResult.DataBean bean = data.getData();
                // A non-empty picture URL is loaded without reading or writing Picasso's memory
                // cache. On a load error, or when there is no URL, the default_info drawable is
                // shown.
                if (!TextUtils.isEmpty(bean.getPICTURE())) {
                    Picasso.with(this)
                            .load(bean.getPICTURE())
                            .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                            .error(R.drawable.default_info)
                            .into(infoImageView);
                } else {
                    Picasso.with(this)
                            .load(R.drawable.default_info)
                            .error(R.drawable.default_info)
                            .into(infoImageView);
                }

                infoImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // The tapped image opens ImageActivity with the picture URL under the key
                        // URL, even when that URL is empty and the default picture is shown.
                        bundle.putString("URL", data.getData().getPICTURE());
                        openActivity(ImageActivity.class, bundle);
                    }
                });

                infoTitle.setText(bean.getNAME());
                // The begin and end times are joined with 至, so A and B become A 至 B.
                infoDate.setText(bean.getBEGINTIME() + " 至 " + bean.getENDTIME());
                infoDateClose.setText(bean.getLIMITTIME());
                infoAddress.setText(bean.getLOCATION());
                infoType.setText(bean.getCATEGORY());
                infoStateUser.setText(bean.getOWNER());
                // An empty reward shows 0 积分; otherwise the value gets the suffix, so 20 becomes
                // 20 积分. Places follow the same rule with 人.
                infoIntegral.setText((!"".equals(bean.getREWARD()) ? bean.getREWARD() + " 积分" : "0 积分"));
                infoPlaces.setText((!"".equals(bean.getLIMITNUM()) ? bean.getLIMITNUM() + " 人" : "0 人"));
                infoModel.setText(bean.getABSTRACT());
                infoDesc.setText(bean.getDETAIL());
                infoAdvice.setText(bean.getPROPOSE());

                // Other non-empty states, such as 2, still make the button visible but change
                // neither isType nor the button text.
                if (!TextUtils.isEmpty(bean.getACTIVITYSTATE())) {
                    // 1、11 可以撤销 ; 3 可以删除
                    submitBt.setVisibility(View.VISIBLE);
                    if (TextUtils.equals("1", bean.getACTIVITYSTATE())) {
                        isType = "1";
                        submitBt.setText("撤 销 活 动");
                    } else if (TextUtils.equals("11", bean.getACTIVITYSTATE())) {
                        isType = "1";
                        submitBt.setText("撤 销 活 动");
                    } else if (TextUtils.equals("3", bean.getACTIVITYSTATE())) {
                        isType = "3";
                        submitBt.setText("删 除 活 动");
                    }
                }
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
    public void getResult(BaseResult data) {
        dismissHUD();
        if (data != null) {
            showToast(data.getMessage());
            // The message is shown for every non-null reply. Only when isError returns true does
            // the screen set result 322 with an intent naming MyAct and finish.
            if (isError(data.getResult())) {
                Intent intent = new Intent(this, MyAct.class);
                setResult(322, intent);
                finish();
            }

        }
    }

    @Override
    public void showError(String error) {
        // An error only closes the HUD and shows the text; isType and the views stay as they were,
        // so the button can be pressed again.
        dismissHUD();
        showToast(error);
    }
}
