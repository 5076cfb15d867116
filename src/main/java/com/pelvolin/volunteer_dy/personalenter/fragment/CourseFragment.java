/*
 * Shows the paged course list of one column, loading it through PersonalMessagePresenter.getCourse
 * and receiving answers in getResult or showError. The fields page and dataKindSign carry state
 * from a request to its answer. A pull-down, or the tab becoming visible, asks for page 1 to
 * replace the list. A pull-up increments page and sets dataKindSign to 1, so the answer is
 * appended instead. An append that returns no rows, or fails, rolls page back so the same page is
 * requested next time.
 */
package com.pelvolin.volunteer_dy.personalenter.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.pelvolin.volunteer_dy.R;
import com.pelvolin.volunteer_dy.base.BasePresentFragment;
import com.pelvolin.volunteer_dy.base.BaseView;
import com.pelvolin.volunteer_dy.bean.CourseResult;
import com.pelvolin.volunteer_dy.personalenter.adapter.CourseAdapter;
import com.pelvolin.volunteer_dy.personalenter.presenter.PersonalMessagePresenter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(PersonalMessagePresenter.class)
public class CourseFragment extends BasePresentFragment<PersonalMessagePresenter> implements BaseView<CourseResult>
        , PullToRefreshBase.OnRefreshListener2{
    /**
     * Accumulated rows. Pull-up results are appended here, and the whole list is handed back to
     * the adapter.
     */
    private List<CourseResult.DataBean> courseListBeen = new ArrayList<>();
    @InjectView(R.id.listView)
    PullToRefreshListView listView;
    private CourseAdapter adapter;
    private static Bundle bundle;
    private String id = "1";
    private int page = 1;
    /**
     * A value of 0 means the pending request replaces the list, and 1 means it appends. Every
     * append answer resets it to 0.
     */
    private int dataKindSign = 0;
    private String tag = CourseFragment.class.getName();
    /**
     * The column ID travels in the arguments under "ID" and is read back in setUserVisibleHint.
     */
    public static Fragment newInstance(String column) {
        CourseFragment courseFragment = new CourseFragment();
        bundle = new Bundle();
        bundle.putString("ID",column);
        courseFragment.setArguments(bundle);
        return courseFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_course, container, false);
        ButterKnife.inject(this, view);
        adapter = new CourseAdapter(getActivity());
        listView.setAdapter(adapter);
        // BOTH enables pull-down refresh and pull-up load-more. getResult narrows this once a
        // pull-up brings no more rows.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(this);
        return view;
    }

    /**
     * Every time the tab becomes visible, page 1 is requested again using the column ID from the
     * arguments, and replaces the list.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if ( isVisibleToUser){
             id = getArguments().getString("ID");
            page = 1;
            getPresenter().getCourse(id, String.valueOf(page),tag);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The root view must hold focus for its key listener to receive the back key. Back is
        // consumed only while the HUD shows, closing the HUD instead of leaving the screen.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK && isHUDShowing()) {
                dismissHUD();
                return true;
            }
            return false;
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 reloads page 1, whatever the resultCode.
        if (requestCode == 1){
            page = 1;
            getPresenter().getCourse(id,String.valueOf(page),tag);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void dismissProgress() {

    }

    @Override
    public void getResult(CourseResult courseResult) {
        dismissHUD();
            listView.onRefreshComplete();
            if (courseResult.getData() != null && courseResult instanceof CourseResult){

                // Answers that arrive while the fragment is not visible are dropped, though the
                // refresh spinner above is still stopped.
                if (isVisible()) {
                    if ( dataKindSign == 0){
                        // An empty first page leaves the current rows in place rather than
                        // clearing them.
                        if (courseResult.getData().size() > 0 ){
                            courseListBeen = courseResult.getData();
                            adapter.setData(courseResult.getData());
                            Log.e("dataBean",""+courseListBeen.size());
                        }

                    }else if ( dataKindSign == 1){
                         if (courseResult.getData().size() > 0 ){
                             courseListBeen.addAll(courseResult.getData());
                             adapter.setData(courseListBeen);
                             dataKindSign = 0;
                         }else{
                             // End of data. For example, if page 3 comes back with no rows, page
                             // drops to 2 and pull-up is disabled until a pull-down restores BOTH.
                             dataKindSign = 0;
                             if ( page > 1) {
                                 page --;
                             }
                             Toast.makeText(getActivity(),"没有更多数据",Toast.LENGTH_SHORT).show();
                             listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                         }
                    }
                }

            }
    }

    @Override
    public void showError(String msg) {
        dismissHUD();
        showToast(msg);
        listView.onRefreshComplete();
        // Only a failed append rolls back. After a failed page 2, page returns to 1 so the next
        // pull-up asks for page 2 again. A failed page-1 load changes nothing.
        if (dataKindSign == 1) {
            dataKindSign = 0;
            page--;
        }
    }
    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Also restores BOTH, undoing the pull-up lock set when an earlier append found no more
        // rows.
        page = 1;
        dataKindSign = 0;
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        getPresenter().getCourse(id,String.valueOf(page),tag);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        dataKindSign = 1;
        page++;
        getPresenter().getCourse(id,String.valueOf(page),tag);
    }
}
