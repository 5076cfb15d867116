/*
 * Declares four comment callbacks. Posting, deleting and reporting each deliver only a BaseResult,
 * while the list arrives as a CommentListResult.
 */
package com.pelvolin.volunteer_dy.personalenter.view;

import com.pelvolin.volunteer_dy.base.BaseResult;
import com.pelvolin.volunteer_dy.base.BaseView;
import com.pelvolin.volunteer_dy.bean.CommentListResult;

public interface CommentView extends BaseView {
     void getComment(BaseResult result);
    void   getCommentList(CommentListResult result);

    void getDeleteComment(BaseResult result);

    void getReport(BaseResult result);
}
