/*
 * Lets the user pick a new registration deadline and start time for an activity, derives a new end
 * that keeps the original length, and sends the change through ProjectPresenter. onCreate reads
 * the old values from the intent. initView shows them, computes the old duration and attaches
 * watchers to the two picked fields. A pick fires its watcher, which checks that the deadline
 * comes before the start and asks for insurance info, returned in getInsure; the start watcher
 * also fills the end. Submit repeats the checks and calls getEditTime, answered in getResult or
 * showError.
 */
package com.pelvolin.volunteer_dy.personalenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.pelvolin.volunteer_dy.R;
import com.pelvolin.volunteer_dy.base.BasePresentActivity;
import com.pelvolin.volunteer_dy.base.BaseResult;
import com.pelvolin.volunteer_dy.bean.InsureResult;
import com.pelvolin.volunteer_dy.bean.ProjectInfoResult;
import com.pelvolin.volunteer_dy.bean.ProjectLeftResult;
import com.pelvolin.volunteer_dy.bean.ProjectRightResult;
import com.pelvolin.volunteer_dy.personalenter.presenter.ProjectPresenter;
import com.pelvolin.volunteer_dy.personalenter.util.UtilTypeMethod;
import com.pelvolin.volunteer_dy.personalenter.view.ProjectView;
import com.pelvolin.volunteer_dy.widget.XHeader;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(ProjectPresenter.class)
public class EditTimeAct extends BasePresentActivity<ProjectPresenter> implements ProjectView {
    private static final String TAG = EditTimeAct.class.getName();
    public static final String KEY_PID = "pid";
    public static final String KEY_LIMIT = "limit";
    public static final String KEY_START = "start";
    public static final String KEY_END = "end";

    private String pid = "";
    private String startTimeValue = "";
    private String endTimeValue = "";
    private String limitValut = "";
    private String timeOne = "";
    private String timeTwo = "";
    private String actBxType = "0";
    /**
     * Length of the original activity in whole minutes, set in initView; stays 0 if either
     * original time fails to parse, and the new end then equals the new start.
     */
    private int minutes = 0;
    /**
     * parse and format both use this pattern, so the start and end extras must be in this form for
     * the duration to be computed.
     */
    private SimpleDateFormat simpleFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    @InjectView(R.id.xheader)
    XHeader xheader;
    @InjectView(R.id.startTime)
    TextView startTime;
    @InjectView(R.id.endTime)
    TextView endTime;
    @InjectView(R.id.newStartTime)
    TextView newStartTime;
    @InjectView(R.id.newEndTime)
    TextView newEndTime;
    @InjectView(R.id.submit_bt)
    Button submitBt;
    @InjectView(R.id.limitTime)
    TextView mLimitTime;
    @InjectView(R.id.newLimitTime)
    TextView mNewLimitTime;
    @InjectView(R.id.bxValue)
    TextView mBxValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_edittime);
        ButterKnife.inject(this);
        // The other three extras are read only when pid is present. Without it initView never
        // runs, so the old values are not shown and no watcher is attached, though the clicks
        // bound by ButterKnife still work.
        if (hasExtra(KEY_PID)) {
            pid = getIntent().getStringExtra(KEY_PID);
            limitValut = getIntent().getStringExtra(KEY_LIMIT);
            startTimeValue = getIntent().getStringExtra(KEY_START);
            endTimeValue = getIntent().getStringExtra(KEY_END);
            initView();
        } else {
            showToast("数据传递异常,请退出后重试");
        }
    }

    private void initView() {
        mLimitTime.setText(limitValut);
        startTime.setText(startTimeValue);
        endTime.setText(endTimeValue);
        xheader.setTitle("修改活动时间");
        xheader.setLeft(R.drawable.back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        try {
            long from = simpleFormat.parse(startTimeValue).getTime();
            long to = simpleFormat.parse(endTimeValue).getTime();
            // The millisecond difference is divided by 60000. For example, an original start of
            // 08:00 and an end of 10:30 on the same day give 9,000,000 ms, so minutes is 150.
            minutes = (int) ((to - from) / (1000 * 60));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        mNewLimitTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after each deadline change, and sends the query only once a start has been
                // picked. compareTo is lexicographic, which matches time order only while both
                // strings share one fixed-width format such as yyyy-MM-dd HH:mm.
                timeOne = mNewLimitTime.getText().toString();
                timeTwo = newStartTime.getText().toString();
                if (!TextUtils.isEmpty(timeTwo)) {
                    // Cleared before the checks, so the message from an earlier pair of times is
                    // gone even when the new pair is rejected.
                    mBxValue.setText(null);
                    if (timeOne.compareTo(timeTwo) > 0) {
                        showToast("报名截止时间大于开始时间");
                        return;
                    } else if (timeOne.compareTo(timeTwo) == 0) {
                        showToast("报名截止时间不能与开始时间一致");
                        return;
                    } else {
                        // getInsure and showError both dismiss the HUD shown here.
                        showHUD();
                        getPresenter().getInsure(timeOne, timeTwo, TAG);
                    }
                }
            }
        });
        newStartTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                timeOne = mNewLimitTime.getText().toString();
                timeTwo = newStartTime.getText().toString();
                // Unlike the deadline watcher, this one stops early with a prompt when the
                // deadline is empty, so no query is made and newEndTime is not filled.
                if (TextUtils.isEmpty(timeOne)) {
                    showToast("请选择报名时间");
                    return;
                } else {
                    mBxValue.setText(null);
                    if (timeOne.compareTo(timeTwo) > 0) {
                        showToast("报名截止时间大于开始时间");
                    } else if (timeOne.compareTo(timeTwo) == 0) {
                        showToast("报名截止时间不能与开始时间一致");
                    } else {
                        showHUD();
                        getPresenter().getInsure(timeOne, timeTwo, TAG);
                    }
                    // Keep the original duration: new end = new start + minutes
                    String sTime = newStartTime.getText().toString();
                    // The end is derived whenever a deadline exists, whatever the comparison above
                    // decided. With minutes 150 and a new start of 09:15, newEndTime becomes
                    // 11:45, and Calendar rolls past midnight into the next day when needed. If
                    // the start text fails to parse, newEndTime keeps its previous value.
                    try {
                        Calendar c = Calendar.getInstance();
                        c.setTime(simpleFormat.parse(sTime));
                        c.add(Calendar.MINUTE, minutes);

                        newEndTime.setText(simpleFormat.format(c.getTime()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        });
    }

    /**
     * The two time fields open a picker that writes into the TextView, which triggers the watchers
     * above. Submit sends the deadline, the start and the derived end; it requires the deadline
     * before the start, and an end, which is derived only from a start picked after the deadline.
     */
    @OnClick({R.id.newStartTime, R.id.newLimitTime, R.id.submit_bt})
    public void onClick(View view) {
        switch (view.getId()) {
            // Checks run in order and stop at the first failure: deadline present, start present,
            // deadline strictly before start, then end present.
            case R.id.submit_bt:
                if (TextUtils.isEmpty(mNewLimitTime.getText())) {
                    showToast("请选择报名截止时间");
                } else if (TextUtils.isEmpty(newStartTime.getText())) {
                    showToast("请选择开始时间");
                } else if (mNewLimitTime.getText().toString().compareTo(newStartTime.getText().toString()) > 0) {
                    showToast("报名截止时间大于开始时间");
                } else if (mNewLimitTime.getText().toString().compareTo(newStartTime.getText().toString()) == 0) {
                    showToast("报名截止时间不能与开始时间一致");
                } else if (TextUtils.isEmpty(newEndTime.getText())) {
                    showToast("请重新选择开始时间");
                } else {
                    showHUD();
                    getPresenter().getEditTime(pid, mNewLimitTime.getText().toString(), newStartTime.getText().toString(), newEndTime.getText().toString(), TAG);
                }
                break;
            case R.id.newLimitTime:
                UtilTypeMethod.getInstance().getInitTime(EditTimeAct.this, mNewLimitTime);
                break;
            case R.id.newStartTime:
                UtilTypeMethod.getInstance().getInitTime(EditTimeAct.this, newStartTime);
                break;
            default:
                break;
        }
    }

    @Override
    public void getLeftProject(ProjectLeftResult data) {
    }

    @Override
    public void getRightProject(ProjectRightResult data) {
    }

    @Override
    public void getProjectInfo(ProjectInfoResult data) {
    }

    @Override
    public void getInsure(InsureResult data) {
        dismissHUD();
        if (data != null) {
            // When isError returns true, the message text and status are taken from
            // data.getData(); otherwise only the reply's message is toasted and mBxValue stays
            // cleared.
            if (isError(data.getResult())) {
                mBxValue.setText(data.getData().getINSURANCEMSG());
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
        dismissHUD();
        // When isError returns true, the message is toasted, result code 2 is set with an empty
        // intent for the caller, and the screen closes; otherwise the screen stays open for
        // another try.
        if (isError(data.getResult())) {
            showToast(data.getMessage());
            Intent intent = new Intent();
            setResult(2, intent);
            finish();
        } else {
            showToast(data.getMessage());
        }
    }

    @Override
    public void showError(String error) {
        dismissHUD();
        showToast(error);
    }
}
