/*
 * Connects four comment requests to a CommentView: listing under id 1, posting under id 2,
 * reporting under id 3 and deleting under id 4. Each public method copies its arguments into the
 * shared fields and starts its id. The registered factories read those fields when they run, so
 * each call overwrites values that other requests also read.
 */
package com.pelvolin.volunteer_dy.personalenter.presenter;

import android.os.Bundle;

import com.pelvolin.volunteer_dy.api.ApiService;
import com.pelvolin.volunteer_dy.base.BasePresenter;
import com.pelvolin.volunteer_dy.personalenter.view.CommentView;

public class CommentPresenter extends BasePresenter<CommentView> {
    /**
     * All four requests and onDestroy read tag. All four requests read aId, so the latest call
     * decides both.
     */
    String tag;
    String aId;
    String page;
    String id;
    String content;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        restartableFirst(1,
                () -> ApiService.getInstance().getCommentList(aId, page, tag),
                (o, commentListResult) -> o.getCommentList(commentListResult),
                (o, throwable) -> {
                    String error = getError(throwable);
                    o.showError(error);
                });
        restartableFirst(2,
                () -> ApiService.getInstance().getComment(content, aId, id, tag),
                (o, result) -> o.getComment(result),
                (o, throwable) -> {
                    String error = getError(throwable);
                    o.showError(error);
                });
        // The report request reuses content and aId, the same fields the post request reads.
        restartableFirst(3,
                () -> ApiService.getInstance().getReport(content, aId, tag),
                (o, result) -> o.getReport(result),
                (o, throwable) -> {
                    String error = getError(throwable);
                    o.showError(error);
                });
        // The delete request sends aId alone, so it never reads id.
        restartableFirst(4,
                () -> ApiService.getInstance().getDeleteComment(aId, tag),
                (o, result) -> o.getDeleteComment(result),
                (o, throwable) -> {
                    String error = getError(throwable);
                    o.showError(error);
                });
    }


    /**
     * The page value goes to the service as a string.
     */
    public void getCommentList(String aId, String page, String tag) {
        this.tag = tag;
        this.aId = aId;
        this.page = page;
        start(1);

    }

    public void getComment(String content, String aId, String id, String tag) {
        this.tag = tag;
        this.aId = aId;
        this.id = id;
        this.content = content;
        start(2);
    }

    public void getReport(String content, String aId, String tag) {
        this.tag = tag;
        this.aId = aId;
        this.content = content;
        start(3);
    }

    public void getDeleteComment(String aId, String tag) {
        this.aId = aId;
        this.tag = tag;
        start(4);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The cancel uses whichever tag the last public call stored.
        ApiService.getInstance().cancelRequest(tag);
    }

}
