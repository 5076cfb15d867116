/*
 * Loads a store list and a single store's details from ApiService for a LovewStoreView. onCreate
 * registers request 1 for the list and request 2 for the details. getStoreList and getStoreDetails
 * store their arguments in fields and then start the matching id, whose factory reads those
 * fields.
 */
package com.pelvolin.volunteer_dy.personalenter.presenter;

import android.os.Bundle;

import com.pelvolin.volunteer_dy.api.ApiService;
import com.pelvolin.volunteer_dy.base.BasePresenter;
import com.pelvolin.volunteer_dy.bean.StoreDetailsResult;
import com.pelvolin.volunteer_dy.bean.StoreListResult;
import com.pelvolin.volunteer_dy.personalenter.view.LovewStoreView;

import rx.Observable;

public class LoveStorePresenter extends BasePresenter<LovewStoreView> {

    /**
     * Request 1 reads page and name, and request 2 reads id. Both share tag, and each call
     * overwrites it.
     */
    String page;
	String name;
	String id;
    String tag;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        restartableFirst(1,
                ()->{
                    return ApiService.getInstance().getStoreList(page,name,tag);
                },
                (LovewStoreView view,StoreListResult r)->view.getStoreList(r),
                (LovewStoreView view,Throwable t)->{
                    // Both requests turn failures into a message with getError and show it through
                    // the view.
                    String errString=getError(t);
                    view.showError(errString);
                }
                );
        restartableFirst(2,
                ()->{
                    return ApiService.getInstance().getStoreDetails(id,tag);
                },
                (LovewStoreView view,StoreDetailsResult r)->view.getStoreDetails(r),
                (LovewStoreView view,Throwable t)->{
                    String errString=getError(t);
                    view.showError(errString);
                }
        );
    }
    /**
     * The fields must be set before start(1), because the list factory reads them when it runs.
     */
    public void getStoreList(String page,String name,String tag){
        this.page=page;
        this.name=name;
        this.tag=tag;
        start(1);
    }
    public void getStoreDetails(String id,String tag){
        this.id=id;
        this.tag=tag;
        start(2);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the tag from the most recent list or details call is passed for cancellation.
        ApiService.getInstance().cancelRequest(tag);
    }
}
