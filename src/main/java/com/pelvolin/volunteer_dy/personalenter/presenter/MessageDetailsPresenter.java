/*
 * Fetches one message's details: getMessageDetails saves id and tag, then start(1) runs the
 * request registered in onCreate, passing the result to getResult or the getError text to
 * showError.
 */
package com.pelvolin.volunteer_dy.personalenter.presenter;

import android.os.Bundle;

import com.pelvolin.volunteer_dy.api.ApiService;
import com.pelvolin.volunteer_dy.base.BasePresenter;
import com.pelvolin.volunteer_dy.base.BaseView;

/**
 * Restartable 1 hands the MessageDetailsResult from getMessageDetails to the view unchanged.
 */
public class MessageDetailsPresenter extends BasePresenter<BaseView>{
   /**
    * The factory reads these only when it runs, so both must be set before start(1); each call
    * overwrites the previous pair.
    */
   String id,tag;
    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        restartableFirst(1,
                () -> {
                    return ApiService.getInstance().getMessageDetails(id,tag);//订阅
                },
                (baseView, result) -> {
                    baseView.getResult(result);//成功
                },
                (baseView, throwable) -> {
                    String msg = getError(throwable);
                    baseView.showError(msg);//失败
                });
    }

    public void getMessageDetails(String id,String tag){
        this.id=id;
        this.tag=tag;
        start(1);
    }
}
