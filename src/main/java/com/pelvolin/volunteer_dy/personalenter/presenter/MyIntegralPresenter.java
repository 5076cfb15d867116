/*
 * Drives three requests for a MyInteralView over one set of shared fields: a record list
 * (restartable 1), a store listing (2) and a store submission with pid and num (3). Each public
 * method writes the fields its request reads, then calls start with that id. The factories read
 * the fields only when they run, so the values present at start time are what is sent. Results go
 * to separate view callbacks, errors go to showError, and onDestroy cancels by the last tag set.
 */
package com.pelvolin.volunteer_dy.personalenter.presenter;

import android.os.Bundle;

import com.pelvolin.volunteer_dy.api.ApiService;
import com.pelvolin.volunteer_dy.base.BasePresenter;
import com.pelvolin.volunteer_dy.personalenter.view.MyInteralView;

public class MyIntegralPresenter extends BasePresenter<MyInteralView> {
    /**
     * All three requests reuse keys and tag, so each call overwrites what the previous one left.
     */
    private String keys, page, selectTab, pid, num, tag;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        restartableFirst(1,
                () -> {
                    // The arguments go in the order keys, selectTab, page, which differs from
                    // getRecord's parameter order (key, page, current tab).
                    return ApiService.getInstance().getRecord(keys, selectTab, page, tag);//订阅
                },
                (view, result) -> {
                    view.getRecordRequest(result);//成功
                },
                (view, throwable) -> {
                    String msg = getError(throwable);
                    view.showError(msg);//失败
                });
        restartableFirst(2,
                () -> {
                    return ApiService.getInstance().getStore(keys, tag);//订阅
                },
                (view, result) -> {
                    view.getStoreResult(result);//成功
                },
                (view, throwable) -> {
                    String msg = getError(throwable);
                    view.showError(msg);//失败
                });

        restartableFirst(3,
                () -> {
                    return ApiService.getInstance().getStoreSub(pid, num, keys, tag);//订阅
                },
                (view, result) -> {
                    view.getResult(result);//成功
                },
                (view, throwable) -> {
                    String msg = getError(throwable);
                    view.showError(msg);//失败
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ApiService.getInstance().cancelRequest(tag);
    }

    public void getRecord(String strKey, String page, String currentSelect, String tag) {
        this.keys = strKey;
        this.page = page;
        this.selectTab = currentSelect;
        this.tag = tag;
        start(1);
    }

    public void getStore(String pid, String tag) {
        // The pid argument lands in keys, the field that restartable 2 passes to getStore.
        this.keys = pid;
        this.tag = tag;
        start(2);
    }

    public void getstoreSub(String pid, String num, String keys, String tag) {
        this.pid = pid;
        this.num = num;
        this.keys = keys;
        this.tag = tag;
        start(3);
    }

}
