/*
 * Runs the points exchange screen for one item, whose pid arrives as an intent extra. onCreate
 * asks the presenter for the item and the user's remaining points, and getStoreResult fills the
 * views and keeps the remaining count in synum. The submit button checks the entered points
 * against synum, asks for the login password in a dialog and sends pid, points and password
 * through the presenter. getResult shows the server message and, on success, posts a MessageEvent
 * and closes the screen. The HUD is shown before each request and dismissed in the result and
 * error callbacks.
 */
package com.pelvolin.volunteer_dy.personalenter.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.pelvolin.volunteer_dy.R;
import com.pelvolin.volunteer_dy.base.BasePresentActivity;
import com.pelvolin.volunteer_dy.base.BaseResult;
import com.pelvolin.volunteer_dy.bean.MessageEvent;
import com.pelvolin.volunteer_dy.bean.RecordResult;
import com.pelvolin.volunteer_dy.bean.StoreResult;
import com.pelvolin.volunteer_dy.personalenter.presenter.MyIntegralPresenter;
import com.pelvolin.volunteer_dy.personalenter.view.MyInteralView;
import com.pelvolin.volunteer_dy.widget.XHeader;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

import me.drakeet.materialdialog.MaterialDialog;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(MyIntegralPresenter.class)
public class StoreAct extends BasePresentActivity<MyIntegralPresenter> implements MyInteralView {
    /**
     * Sent with both presenter requests and used as the source of the posted MessageEvent.
     */
    private static final String TAG = StoreAct.class.getName();
    @InjectView(R.id.top)
    XHeader mTop;
    @InjectView(R.id.s_imageView)
    ImageView mSImageView;
    @InjectView(R.id.s_name)
    TextView mSName;
    @InjectView(R.id.s_result)
    TextView mSResult;
    @InjectView(R.id.s_jifen)
    TextView mSJifen;
    @InjectView(R.id.submit_bt)
    Button mSubmitBt;
    public static final String KEY_pid = "pid";
    private String pid = "";
    /**
     * Remaining points as text from the last store result; it stays empty until a result arrives.
     */
    private String synum = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_store);
        ButterKnife.inject(this);

        // Without the pid extra nothing is requested and initView is not run, so the header and
        // submit button get no listeners.
        if (hasExtra(KEY_pid)) {
            pid = getIntent().getStringExtra(KEY_pid);
            showHUD();
            getPresenter().getStore(pid, TAG);
            initView();
        } else {
            showToast("数据传递异常,请退出后重试");
        }
    }

    private void initView() {
        mTop.setTitle("积分兑换");
        mTop.setLeft(R.drawable.back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mSubmitBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hiding the keyboard can fail, for example when getCurrentFocus returns null; the
                // exception is ignored and the check goes on.
                try {
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(getCurrentFocus()
                                            .getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);
                } catch (Exception e) {

                }
                final String num = mSJifen.getText().toString();
                if (!TextUtils.isEmpty(num)) {
                    try {
                        long usePoints = Long.parseLong(num);
                        // parseLong throws on "" or null, so tapping before the store loads, like
                        // non-numeric input and values beyond the long range, ends in the catch
                        // below.
                        long remainPoints = Long.parseLong(synum);
                        // Worked example: with synum "50", entering "20" or "50" opens the
                        // password dialog, "51" shows the not-enough toast, and "0" asks for more
                        // than zero.
                        if (usePoints == 0) {
                            showToast("使用的积分数需大于0");
                        } else if (usePoints <= remainPoints) {
                            //弹出对话框 验证登录密码
                            LayoutInflater inflater = getLayoutInflater();
                            // The title line of the dialog layout states the points this exchange
                            // will use, and its edit field takes the password.
                            View layout = inflater.inflate(R.layout.dialog, (ViewGroup) findViewById(R.id.dialog));
                            TextView title = (TextView) layout.findViewById(R.id.tvname);
                            final EditText pwd = (EditText) layout.findViewById(R.id.etname);
                            pwd.setHint("请输入登录密码");
                            title.setText("本次支付将消耗" + usePoints + "积分!\n正确输入登录密码，点击确认按钮进行支付。");
                            final MaterialDialog dialog = new MaterialDialog(StoreAct.this);
                            dialog.setTitle("温馨提示")
                                    .setView(layout)
                                    .setPositiveButton("确定", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // The dialog closes before the request. The password
                                            // goes to the server as typed, with no local check,
                                            // and num is the same text that passed the checks
                                            // above.
                                            dialog.dismiss();
                                            //提交兑换请求
                                            showHUD();
                                            getPresenter().getstoreSub(pid, num, pwd.getText().toString(), TAG);
                                        }
                                    }).setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                            dialog.show();
                        } else {
                            showToast("积分不足！");
                        }
                    } catch (Exception e) {
                        showToast("积分不足！");
                    }
                } else {
                    showToast("请输入积分");
                }
            }
        });

    }

    /**
     * Records are not shown on this screen, so this view callback does nothing.
     */
    @Override
    public void getRecordRequest(RecordResult data) {
    }

    @Override
    public void getStoreResult(StoreResult data) {
        dismissHUD();
        // The fields are filled only when data is non-null and isError accepts its result;
        // otherwise only the HUD closes and the views keep their layout values.
        if (data != null && isError(data.getResult())) {
            StoreResult.DataBean db = data.getData();
            mSName.setText(db.getNAME());
            synum = db.getRESIDUAL();
            // An empty remaining count shows as 0, but synum keeps the empty text, which the
            // submit check then fails to parse.
            mSResult.setText(TextUtils.isEmpty(synum) ? "0" : synum);
            if (!TextUtils.isEmpty(db.getLOGO())) {
                // The logo is loaded with memory caching off for both reading and storing, so each
                // load skips the memory cache; a failed load shows default_info.
                Picasso.with(this).load(db.getLOGO()).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                        .error(R.drawable.default_info).into(mSImageView);
            } else {
                Picasso.with(this).load(R.drawable.default_info).error(R.drawable.default_info).into(mSImageView);
            }
        }
    }

    /**
     * Progress is shown through showHUD and dismissHUD instead, so these view callbacks are empty.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void dismissProgress() {

    }

    @Override
    public void getResult(BaseResult data) {
        dismissHUD();
        if (null != data) {
            showToast(data.getMessage());
            // The message is shown whatever the result; the event is posted and the screen
            // finished only when isError accepts it.
            if (isError(data.getResult())) {
                //提交成功 刷新信息
                EventBus.getDefault().post(new MessageEvent("OK", TAG));
                finish();
            }
        }
    }

    /**
     * Shows the error text and closes the HUD, for either request.
     */
    @Override
    public void showError(String error) {
        showToast(error);
        dismissHUD();
    }
}
