/*
 * Displays one notification's text and time, and offers a button leading to the team or activity
 * the notification belongs to. onCreate reads the notification id from the "nid" extra and asks
 * the presenter for details. getResult fills the views and stores the owner type, owner id and
 * status, which onClick later reads. The button stays hidden unless a result names the owner type
 * "org" or "act". The screen finishes itself whenever it is paused.
 */
package com.pelvolin.volunteer_dy.personalenter.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.pelvolin.volunteer_dy.R;
import com.pelvolin.volunteer_dy.base.BasePresentActivity;
import com.pelvolin.volunteer_dy.base.BaseView;
import com.pelvolin.volunteer_dy.bean.MessageDetailsResult;
import com.pelvolin.volunteer_dy.personalenter.presenter.MessageDetailsPresenter;
import com.pelvolin.volunteer_dy.widget.XHeader;

import nucleus.factory.RequiresPresenter;

/**
 * 普通消息详情页面
 */
@RequiresPresenter(MessageDetailsPresenter.class)
public class MessageDetailActivity extends BasePresentActivity<MessageDetailsPresenter> implements BaseView<MessageDetailsResult>,View.OnClickListener{
    @InjectView(R.id.xheader)
    XHeader xheader;
    @InjectView(R.id.message)
    TextView message;
    @InjectView(R.id.jump)
    Button jump;
    @InjectView(R.id.time)
    TextView time;
    public static final String KEY_NID = "nid";
    private static final String TAG = MessageDetailActivity.class.getName();
    String  nid="";
    String type="";
    String pid="";
    String status="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        ButterKnife.inject(this);
        xheader.setTitle("消息详情");
        xheader.setLeftAsBack(R.drawable.back);
       // The button is hidden up front so nothing can be tapped before getResult has filled type,
       // pid and status. While type is still empty, onClick matches neither branch.
       jump.setVisibility(View.GONE);
        nid=getIntent().getStringExtra(KEY_NID);
        getPresenter().getMessageDetails(nid,TAG);
        jump.setOnClickListener(this);

    }

    @Override
    public void onPause() {
        super.onPause();
        // Because the screen finishes on every pause, opening a detail page from the button or
        // leaving the app closes it, so it is no longer on the back stack.
        finish();
    }

    @Override
    public void showProgress() {

    }
    @Override
    public void dismissProgress() {

    }

    @Override
    public void getResult(MessageDetailsResult data) {
        if (data!=null){
            // The true branch of isError renders the data and remembers the owner fields, and the
            // false branch shows the server message instead.
            if (isError(data.getResult())){
                message.setText(data.getData().getMSG());
                time.setText(data.getData().getCREATETIME());
                type=data.getData().getOWNERTYPE();
                pid=data.getData().getOWNERID();
                status=data.getData().getSTATUS();
                // Owner type "org" labels the button for a team and "act" for an activity. Any
                // other value hides the button, leaving onClick without a target.
                if (type.equals("org")){
                    jump.setVisibility(View.VISIBLE);
                    jump.setText("  进入该团队详情  ");

                }else if (type.equals("act")){
                    jump.setVisibility(View.VISIBLE);
                    jump.setText("  进入该活动详情  ");

                }else{
                    jump.setVisibility(View.GONE);
                }
            }else{
                showToast(data.getMessage());
            }
        }
    }

    @Override
    public void showError(String error) {

        showToast(error);
    }

    @Override
    public void onClick(View v) {
        // 按消息所属类型和状态跳转到详情页，或提示已撤销/已删除
        Bundle bundle = new Bundle();
        // For a team, status "4" only shows a revoked toast and "5" a deleted toast. Any other
        // status opens OrgDetailsAct with the owner id and menu "other".
        if (type.equals("org")){
            if (TextUtils.equals(status,"4")){
                showToast("  该组织已被撤销  ");
            }else if (TextUtils.equals(status,"5")){
                showToast("  该组织已被删除  ");
            }else{
                bundle.putString("pid", pid);
                bundle.putString("menu","other");
                openActivity(OrgDetailsAct.class, bundle);
            }
        }else if (type.equals("act")){
            // For an activity, status "2" opens ActDetailsAct with menu "fxList" and an empty
            // state, and "4" and "5" show revoked or deleted toasts. Anything else opens
            // ActDetailsEditActivity with menu "myList".
            if (TextUtils.equals(status,"2")){
                bundle.putString("pid", pid);
                bundle.putString("menu","fxList");
                bundle.putString("state", "");
                openActivity(ActDetailsAct.class,bundle);
            }else if (TextUtils.equals(status,"4")){
                showToast("  该活动已被撤销  ");
            }else if (TextUtils.equals(status,"5")){
                showToast("  该活动已被删除  ");
            }else{
                bundle.putString("pid", pid);
                bundle.putString("menu","myList");
                openActivity(ActDetailsEditActivity.class, bundle);
            }

        }

    }
}
