/*
 * Serves as the main tabbed screen: it picks a layout by the stored role, binds the bottom bar,
 * and shows one of up to six fragments in R.id.content as tabs are selected. Fragments are created
 * on first use, tagged, and hidden rather than removed on switches, and are found again by tag
 * when the activity is recreated. Two seconds after start, a handler message runs fxData, which
 * opens a news or activity detail screen when the app was launched from a VIEW link. The same
 * handler clears the flag behind the press-Back-twice-to-exit behaviour.
 */
package com.pelvolin.volunteer_dy.personalenter.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.mylibrary.utils.PreferencesUtil;
import com.pelvolin.volunteer_dy.R;
import com.pelvolin.volunteer_dy.api.AppManager;
import com.pelvolin.volunteer_dy.base.BasePresentActivity;
import com.pelvolin.volunteer_dy.personalenter.fragment.FragmentDynamic;
import com.pelvolin.volunteer_dy.personalenter.fragment.FragmentMy;
import com.pelvolin.volunteer_dy.personalenter.fragment.FragmentNO;
import com.pelvolin.volunteer_dy.personalenter.fragment.FragmentProject;
import com.pelvolin.volunteer_dy.personalenter.fragment.FragmentStar;
import com.pelvolin.volunteer_dy.personalenter.fragment.FragmentTrain;
import com.roughike.bottombar.BottomBar;
import com.roughike.bottombar.OnTabSelectListener;

public class MainIndexAct extends BasePresentActivity {
    /**
     * Runs on the main thread's looper. Message 3 comes from setDefaultFragment 2000 ms after
     * startup, and message 0 comes from exit 2000 ms after the first Back press; other codes are
     * ignored.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 3:
                    fxData();//获取分享数据
                    break;
                case 0:
                    isExit = false;
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Static, so the pending-exit flag belongs to the class rather than to one activity instance,
     * and it outlives a recreated screen until message 0 clears it.
     */
    private static boolean isExit = false;
    @InjectView(R.id.bottomBar)
    BottomBar bottomBar;
    private FragmentStar mStar;
    private FragmentDynamic mDynamic;
    private FragmentMy mMy;
    private FragmentProject mProject;
    private FragmentTrain mTrain;
    private FragmentNO no;
    /**
     * Role string read in onCreate and checked again on every tab_three selection.
     */
    private String login;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        login = PreferencesUtil.getInstance(this).getRole();
        // Only "group" gets the separate tuanti layout; "personal", "visitor" and any other role
        // share main_index_act, so both layouts must hold the bottomBar and content ids.
        if (login.equals("personal")) {
            setContentView(R.layout.main_index_act);
        } else if (login.equals("group")) {
            setContentView(R.layout.main_index_act_tuanti);
        } else if (login.equals("visitor")) {
            setContentView(R.layout.main_index_act);
        } else {
            setContentView(R.layout.main_index_act);
        }
        ButterKnife.inject(this);
        // A recreated screen gets back the fragments the fragment manager restored, by their tags.
        FragmentManager restored = getSupportFragmentManager();
        mDynamic = (FragmentDynamic) restored.findFragmentByTag("mDynamic");
        mProject = (FragmentProject) restored.findFragmentByTag("mProject");
        mMy = (FragmentMy) restored.findFragmentByTag("mMy");
        mStar = (FragmentStar) restored.findFragmentByTag("mStar");
        mTrain = (FragmentTrain) restored.findFragmentByTag("mTrain");
        no = (FragmentNO) restored.findFragmentByTag("no");
        // Each selection hides every fragment already created, then either adds the chosen one on
        // first use or shows the existing instance, so a tab keeps its fragment across switches.
        // An id not listed below only hides.
        bottomBar.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelected(int tabId) {
            /* 找到管理类 */
                FragmentManager fragmentManager = getSupportFragmentManager(); //也可以用兼容版本
                // 开启一个Fragment事务
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                // 先隐藏掉所有的Fragment,以防止有多个Fragment显示在界面上的情况
                hideFragments(fragmentTransaction);
                switch (tabId) {
                    case R.id.tab_one:
                        if (mDynamic == null) {
                            mDynamic = FragmentDynamic.newInstance();
                            fragmentTransaction.add(R.id.content, mDynamic, "mDynamic");
                        } else {
                            fragmentTransaction.show(mDynamic);
                        }
                        break;
                    case R.id.tab_two:
                        //志愿者项目
                        if (mProject == null) {
                            mProject = FragmentProject.newInstance();
                            fragmentTransaction.add(R.id.content, mProject, "mProject");
                        } else {
                            fragmentTransaction.show(mProject);
                        }
                        break;
                    case R.id.tab_three:
                        // Visitors get FragmentNO on the third tab instead of FragmentMy; each has
                        // its own tag and field, so the two never replace each other.
                        if (!login.equals("visitor")) {
                            if (mMy == null) {
                                mMy = FragmentMy.newInstance();
                                fragmentTransaction.add(R.id.content, mMy, "mMy");
                            } else {
                                fragmentTransaction.show(mMy);
                            }
                        } else {
                            if (no == null) {
                                no = FragmentNO.newInstance();
                                fragmentTransaction.add(R.id.content, no, "no");
                            } else {
                                fragmentTransaction.show(no);
                            }
                        }
                        break;
                    case R.id.tab_four:
                        if (mStar == null) {
                            mStar = FragmentStar.newInstance();
                            fragmentTransaction.add(R.id.content, mStar, "mStar");
                        } else {
                            fragmentTransaction.show(mStar);
                        }
                        break;
                    case R.id.tab_five:
                        if (mTrain == null) {
                            mTrain = FragmentTrain.newInstance();
                            fragmentTransaction.add(R.id.content, mTrain, "mTrain");
                        } else {
                            fragmentTransaction.show(mTrain);
                        }
                        break;
                }
                // commit is asynchronous; the fragment is attached when the main thread runs the
                // transaction.
                fragmentTransaction.commit(); // 提交事务
            }
    });
        // Shows the first page and schedules the link check; the tab listener is already attached
        // before this runs.
        setDefaultFragment();
    }
    /**
     * 设置默认的 Fragment
     */
    private void setDefaultFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager(); //也可以用兼容版本
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        hideFragments(fragmentTransaction);
        // Assigning mDynamic here makes a later tab_one selection show this instance instead of
        // adding a second one; one the tab listener added or the screen got back is shown again.
        if (mDynamic == null) {
            mDynamic = FragmentDynamic.newInstance();
            fragmentTransaction.add(R.id.content, mDynamic, "mDynamic");
        } else {
            fragmentTransaction.show(mDynamic);
        }
        fragmentTransaction.commit();
        // Delays fxData by 2000 ms through message 3, queued after the first fragment's
        // transaction is committed.
        mHandler.sendEmptyMessageDelayed(3,2000);
    }
    /**
     * 获取分享数据
     */
    private void fxData(){
        // Only an ACTION_VIEW launch intent is handled. getQuery returns the whole query text, so
        // a link with host news and query 42 passes "42" as articleID, while a query of id=42
        // passes "id=42".
        boolean fxFlag = Intent.ACTION_VIEW.equals(getIntent().getAction());
        // Any exception while parsing or opening, such as an intent without data, is swallowed and
        // nothing opens.
        try {
            if (fxFlag){
                Intent getIntent = getIntent();
                String scheme= getIntent.getScheme();
                Uri uri = getIntent.getData();
                String host = uri.getHost();
                String pid = uri.getQuery();
                Bundle b = new Bundle();
                // An empty scheme or query, or a host other than news and activity, opens nothing.
                if (!TextUtils.isEmpty(scheme) && !TextUtils.isEmpty(pid)){
                    if (TextUtils.equals(host,"news")){
                        b.putString("articleID", pid);//新闻类
                        openActivity(ArticleInfoAct.class, b);
                    }else if (TextUtils.equals(host,"activity")){
                        b.putString("pid", pid);//活动
                        b.putString("menu", "fxList");
                        b.putString("state","");
                        openActivity(ActDetailsAct.class, b);
                    }
                }
            }
        }catch (Exception e){}
    }

    /**
     * 隐藏全部的 fragment
     *
     * @param fragmentTransaction
     */
    private void hideFragments(FragmentTransaction fragmentTransaction) {
        // Skips fragments not yet created, so it can run before any tab was opened, as it does in
        // setDefaultFragment.
        if (mDynamic != null) {
            fragmentTransaction.hide(mDynamic);
        }
        if (mProject != null) {
            fragmentTransaction.hide(mProject);
        }
        if (mMy != null) {
            fragmentTransaction.hide(mMy);
        }
        if (mStar != null) {
            fragmentTransaction.hide(mStar);
        }
        if (mTrain != null) {
            fragmentTransaction.hide(mTrain);
        }
        if (no != null) {
            fragmentTransaction.hide(no);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a Back press goes to exit and is not passed to super; held-key
        // repeats and other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            exit();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void exit() {
        // The first press arms the flag, shows a toast and queues message 0 to clear it after 2000
        // ms. A second press inside that window calls AppManager's finishAllActivity and ends the
        // process with System.exit(0).
        if (!isExit) {
            isExit = true;
            Toast.makeText(getApplicationContext(), "再按一次退出程序",
                    Toast.LENGTH_SHORT).show();
            mHandler.sendEmptyMessageDelayed(0, 2000);
        } else {
            AppManager.getAppManager().finishAllActivity();
            System.exit(0);
        }
    }
}
