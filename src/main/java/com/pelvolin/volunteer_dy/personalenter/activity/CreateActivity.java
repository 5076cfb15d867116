/*
 * Screen where a manager fills in a new activity and submits it through the presenter. Input comes
 * from the injected views, from pickers opened in onClick, and from two results in
 * onActivityResult (photo picker and map screen), which are kept in urlResult and addressResult;
 * isShow and actBxType are set by the checkbox and the insurance query. Whenever the sign-up
 * deadline or the start time changes, the two are compared as text, and if the deadline is earlier
 * an insurance query is sent, whose answer getInsure stores. Submit validates the fields in a
 * fixed order, checks deadline < start < end, asks for confirmation and calls getActCreate;
 * getResult closes the screen on success. Each request is preceded by showHUD, and the matching
 * response callback or showError calls dismissHUD.
 */
package com.pelvolin.volunteer_dy.personalenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.android.mylibrary.utils.PreferencesUtil;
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
import com.pelvolin.volunteer_dy.bean.ProvinceBean;
import com.pelvolin.volunteer_dy.bean.TrainListResult;
import com.pelvolin.volunteer_dy.bean.TypeResult;
import com.pelvolin.volunteer_dy.personalenter.presenter.MyListPresenter;
import com.pelvolin.volunteer_dy.personalenter.util.MyTextWatchar;
import com.pelvolin.volunteer_dy.personalenter.util.UtilTypeMethod;
import com.pelvolin.volunteer_dy.personalenter.view.ActDetailsEditResult;
import com.pelvolin.volunteer_dy.personalenter.view.MyListingView;
import com.pelvolin.volunteer_dy.widget.SimpleImageScaledDown;
import com.pelvolin.volunteer_dy.widget.XHeader;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

import me.drakeet.materialdialog.MaterialDialog;
import me.iwf.photopicker.utils.PhotoPickerIntent;

import nucleus.factory.RequiresPresenter;

/**
 * 创建活动
 */
@RequiresPresenter(MyListPresenter.class)
public class CreateActivity extends BasePresentActivity<MyListPresenter> implements MyListingView {
    @InjectView(R.id.xheader)
    XHeader xheader;
    @InjectView(R.id.act_title)
    EditText actTitle;
    @InjectView(R.id.act_iamge)
    ImageView actIamge;
    @InjectView(R.id.act_address)
    TextView actAddress;
    @InjectView(R.id.act_startTime)
    TextView actStartTime;
    @InjectView(R.id.act_endTime)
    TextView actEndTime;
    @InjectView(R.id.act_type)
    TextView actType;
    @InjectView(R.id.act_suerSum)
    EditText actSuerSum;
    @InjectView(R.id.act_box)
    CheckBox act_box;
    @InjectView(R.id.act_introTitle)
    EditText actIntroTitle;
    @InjectView(R.id.act_Inftro)
    EditText actInftro;
    @InjectView(R.id.submit_bt)
    Button submitBt;
    @InjectView(R.id.act_addressInfo)
    EditText act_addressInfo;
    @InjectView(R.id.act_closeTime)
    TextView actcloseTime;
    @InjectView(R.id.act_bx)
    TextView actBx;
    /**
     * Passed as the last argument to every presenter call made here.
     */
    private static final String TAG = CreateActivity.class.getName();
    private static ArrayList<ProvinceBean> listType = new ArrayList<>();
    /**
     * Latest deadline and start-time texts, re-read by both watchers on every change.
     */
    private String timeOne = "";
    private String timeTwo = "";
    /**
     * Stays "0" until a getInsure response replaces it with the returned insurance status, goes back
     * to "0" when a time changes, and is sent as-is on submit.
     */
    private String actBxType = "0";
    /**
     * Server URL of the uploaded image, set by postImage; submit refuses to proceed while it is
     * empty.
     */
    private String urlResult = "";
    /**
     * Location value from the map screen's "location" extra, sent on submit; unlike the visible
     * address fields it is not validated, so it may still be empty at that point.
     */
    private String addressResult = "";
    /**
     * "1" while act_box is checked and "0" otherwise, sent as-is with the submission.
     */
    private String isShow = "0";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create);
        // Injection must come before initView, because initView uses the injected fields. It also
        // means initView's listener on actIamge replaces the one injection installed.
        ButterKnife.inject(this);
        submitBt.setClickable(true);
        initView();
    }

    private void initView() {
        xheader.setTitle("创建活动");
        xheader.setLeftAsBack(R.drawable.back);
        act_box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isShow = "1";
                } else {
                    isShow = "0";
                }
            }
        });

        // setOnClickListener keeps only one listener, so image taps open the picker here and never
        // reach onClick. The picker allows one photo plus the camera, and 3211 is the request code
        // onActivityResult checks for.
        actIamge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhotoPickerIntent intent = new PhotoPickerIntent(CreateActivity.this);
                intent.setPhotoCount(1);
                intent.setShowCamera(true);
                startActivityForResult(intent, 3211);
            }
        });
        actIntroTitle.addTextChangedListener(new MyTextWatchar(actIntroTitle, 150, this));
        actInftro.addTextChangedListener(new MyTextWatchar(actInftro, 500, this));
        /**
         * 报名截止时间输入监听，报名截止时间必须小于活动开始时间
         */
        actcloseTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Both values are read fresh from the views, so this check sees a start time
                // chosen earlier. If the start time is still empty nothing happens here; the
                // start-time watcher covers that order.
                timeOne = actcloseTime.getText().toString();
                timeTwo = actStartTime.getText().toString();
                if (!TextUtils.isEmpty(timeTwo)) {
                    // The previous insurance text and status are cleared before comparing, so a
                    // rejected pair leaves actBxType at "0" instead of a status quoted for the old
                    // times.
                    actBx.setText(null);
                    actBxType = "0";
                    // String.compareTo compares character by character, so this follows time order
                    // only when both texts use one zero-padded format. For example, "09:30" sorts
                    // before "10:00", but "9:30" sorts after it.
                    if (timeOne.compareTo(timeTwo) > 0) {
                        CreateActivity.this.showToast("报名截止时间大于开始时间");
                    } else if (timeOne.compareTo(timeTwo) == 0) {
                        CreateActivity.this.showToast("报名截止时间不能与开始时间一致");
                    } else {
                        // The HUD shown here is hidden again in getInsure or showError.
                        CreateActivity.this.showHUD();
                        CreateActivity.this.getPresenter().getInsure(timeOne, timeTwo, TAG);
                    }
                }
            }
        });
        /**
         * 活动开始时间输入监听，活动开始时间必须大于报名截止时间
         */
        actStartTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                timeOne = actcloseTime.getText().toString();
                timeTwo = actStartTime.getText().toString();
                // An empty deadline gets a toast here and no query. Together with the deadline
                // watcher, this means whichever of the two times is filled in second triggers the
                // insurance request.
                if (TextUtils.isEmpty(timeOne)) {
                    CreateActivity.this.showToast("请选择报名时间");
                } else {
                    actBx.setText(null);
                    actBxType = "0";
                    if (timeOne.compareTo(timeTwo) > 0) {
                        CreateActivity.this.showToast("报名截止时间大于开始时间");
                    } else if (timeOne.compareTo(timeTwo) == 0) {
                        CreateActivity.this.showToast("报名截止时间不能与开始时间一致");
                    } else {
                        CreateActivity.this.showHUD();
                        CreateActivity.this.getPresenter().getInsure(timeOne, timeTwo, TAG);
                    }
                }
            }
        });
    }

    /**
     * Of the view callbacks, only postImage, getInsure, getResult and showError act on this
     * screen; the rest are empty.
     */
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
    public void actDetails(ActDetailsResult data) {

    }

    @Override
    public void actEditDetails(ActDetailsEditResult data) {

    }

    @Override
    public void postImage(ImageResult data) {
        // Response to getUploading from onActivityResult. When isError returns true, the returned
        // URL becomes urlResult and is loaded into actIamge, with default_info used if loading
        // fails. An empty URL shows the placeholder and leaves urlResult empty, so submit still
        // asks for an image. Otherwise the previous urlResult is kept and the message is shown.
        dismissHUD();
        if (data != null) {
            if (isError(data.getResult())) {
                urlResult = data.getData();
                if (!TextUtils.isEmpty(data.getData())) {
                    Picasso.with(this).load(data.getData()).error(R.drawable.default_info).into(actIamge);
                } else {
                    Picasso.with(this).load(R.drawable.default_info).into(actIamge);
                }
            } else {
                showToast(data.getMessage());
            }
        }
    }

    @Override
    public void getTypeMethod(TypeResult data) {

    }

    @Override
    public void getTrainList(TrainListResult data) {

    }

    @Override
    public void getInsure(InsureResult data) {
        // Answer to the watchers' query: the message is shown in actBx and the status goes into
        // actBxType, which submit sends. On failure actBxType stays at the "0" the watcher reset
        // it to.
        dismissHUD();
        if (data != null) {
            if (isError(data.getResult())) {
                actBx.setText(data.getData().getINSURANCEMSG());
                actBxType = data.getData().getINSURANCESTATUS();
            } else {
                showToast(data.getMessage());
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
        // Response to getActCreate. The server message is shown either way. On success the screen
        // returns result code 322 with an Intent naming MyAct and closes; on failure it stays open
        // for corrections.
        dismissHUD();
        if (data != null) {
            showToast(data.getMessage());
            if (isError(data.getResult())) {
                Intent intent = new Intent(this, MyAct.class);
                this.setResult(322, intent);
                finish();
            }
        }
    }

    @Override
    public void showError(String error) {
        // Failure path for any presenter request made here; it hides the HUD so it does not stay
        // up after an error.
        dismissHUD();
        showToast(error);
    }

    /**
     * act_iamge and act_box have no case below, so clicks on them do nothing here; the image
     * picker is opened by initView's listener instead.
     */
    @OnClick({R.id.act_iamge, R.id.act_address, R.id.act_type, R.id.submit_bt, R.id.act_closeTime, R.id.act_startTime, R.id.act_endTime, R.id.act_box})
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.act_address:
                //地址选择
                openActivityForResult(MapAct.class, bundle, 322);
                break;
            case R.id.act_type:
                //类型选择
                UtilTypeMethod.getInstance().getInitType(this, actType);
                break;
            case R.id.submit_bt:
                //点击提交
                String act_title = actTitle.getText().toString();//活动名称
                String act_address = act_addressInfo.getText().toString();//详情地点
                String start_time = actStartTime.getText().toString();//开始时间
                String end_time = actEndTime.getText().toString();//结束时间
                String close_time = actcloseTime.getText().toString();//报名截止时间
                String act_type = actType.getText().toString();//分类
                String act_user = PreferencesUtil.getInstance(this).getManagerId();//团队负责人
                String act_userSum = actSuerSum.getText().toString();//名额限制
                String act_intro_title = actIntroTitle.getText().toString();//活动摘要
                String act_intro = actInftro.getText().toString();//活动简介
                // A parse failure leaves uSum at 0. "abc", or a number too large for int, becomes
                // 0 and is rejected by the uSum <= 0 check; "-2" parses but is rejected the same
                // way; "5" passes.
                int uSum = 0;
                try {
                    uSum = Integer.parseInt(act_userSum);
                } catch (Exception e) {
                }
                // The checks run in this order, and only the first missing item is reported.
                // addressResult and actBxType are not checked.
                if (TextUtils.isEmpty(act_title)) {
                    showToast("请输入活动名称");
                } else if (TextUtils.isEmpty(urlResult)) {
                    showToast("请选择宣传图");
                } else if (TextUtils.isEmpty(act_address)) {
                    showToast("请输入详情地点");
                } else if (TextUtils.isEmpty(close_time)) {
                    showToast("请选择报名截止时间");
                } else if (TextUtils.isEmpty(start_time)) {
                    showToast("请选择开始时间");
                } else if (TextUtils.isEmpty(end_time)) {
                    showToast("请输入结束时间");
                } else if (TextUtils.isEmpty(act_type)) {
                    showToast("请选择活动分类");
                } else if (TextUtils.isEmpty(act_userSum)) {
                    showToast("请输入名额");
                } else if (uSum <= 0) {
                    showToast(" 名额限制不低于1人");
                } else if (TextUtils.isEmpty(act_intro_title)) {
                    showToast("请输入活动摘要");
                } else if (TextUtils.isEmpty(act_intro)) {
                    showToast("请输入活动详情");
                } else {
                    // The same text comparison the watchers use is repeated here, because the
                    // fields may still hold a pair that was rejected earlier. Example: deadline
                    // "08:00", start "09:00", end "09:00" passes the first test and then fails
                    // with the equal start/end toast.
                    if (close_time.compareTo(start_time) > 0) {
                        showToast("报名截止时间大于开始时间");
                    } else if (close_time.compareTo(start_time) == 0) {
                        showToast("报名截止时间不能与开始时间一致");
                    } else if (close_time.compareTo(start_time) < 0) {
                        if (start_time.compareTo(end_time) > 0) {
                            showToast("开始时间大于结束时间");
                        } else if (start_time.compareTo(end_time) == 0) {
                            showToast("开始时间不能与结束时间一致");
                        } else if (start_time.compareTo(end_time) < 0) {
                            // Nothing is sent until the positive button is pressed; cancel only
                            // closes the dialog. The listener uses the texts captured at this tap,
                            // but reads urlResult, addressResult, isShow and actBxType as they
                            // stand when confirm is pressed.
                            final MaterialDialog dialog = new MaterialDialog(this);
                            dialog.setTitle("温馨提示!")
                                    .setMessage("确定要提交吗？")
                                    .setPositiveButton("确定", new View.OnClickListener()

                                    {
                                        @Override
                                        public void onClick(View v) {
                                            showHUD();
                                            getPresenter().getActCreate(act_title, urlResult, addressResult, act_address
                                                    , close_time, start_time, end_time, act_type, act_user, act_userSum, isShow, act_intro_title, act_intro, actBxType, TAG);
                                            dialog.dismiss();
                                        }
                                    }).setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                            dialog.show();
                        }
                    }
                }
                break;
            case R.id.act_closeTime:
                //截止时间选择
                UtilTypeMethod.getInstance().getInitTime(this, actcloseTime);
                break;
            case R.id.act_startTime:
                //开始时间选择
                UtilTypeMethod.getInstance().getInitTime(this, actStartTime);
                break;
            case R.id.act_endTime:
                //结束时间选择
                UtilTypeMethod.getInstance().getInitTime(this, actEndTime);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the photo picker launched with 3211. The first selected path is used, scaled
        // down within 600 by 600 into a cache file with the same name, and that file is uploaded;
        // the answer arrives in postImage.
        if (resultCode == RESULT_OK && requestCode == 3211) {
            if (data != null) {
                // 获取返回的图片列表
                ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                File f = new File(getCacheDir(), new File(photos.get(0)).getName());
                SimpleImageScaledDown.decodeSampledBitmapFromResource(photos.get(0), f.toString(), 600, 600);
                getPresenter().getUploading(f, TAG);
            }
        } else if ((resultCode == 322) && (requestCode == 322)) {
            // Map screen result: "location" is kept in addressResult for submission, while
            // "address" is only displayed in actAddress.
            addressResult = data.getStringExtra("location");
            String addressName = data.getStringExtra("address");
            actAddress.setText(addressName);
        }
    }
}
