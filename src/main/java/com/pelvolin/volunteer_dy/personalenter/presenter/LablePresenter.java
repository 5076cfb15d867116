/*
 * Stores a label type or an image file together with a request tag, then starts request id 1 or 2.
 * On destroy it cancels requests by the last stored tag.
 */
package com.pelvolin.volunteer_dy.personalenter.presenter;

import android.os.Bundle;

import com.pelvolin.volunteer_dy.api.ApiService;
import com.pelvolin.volunteer_dy.base.BasePresenter;
import com.pelvolin.volunteer_dy.personalenter.view.LableView;

import java.io.File;

public class LablePresenter extends BasePresenter<LableView> {

    private String label_type;
    private String tag;
    private File file;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
    }

    /*获取标签*/
    public void getLable(String label_type, String tag) {
        this.label_type = label_type;
        this.tag = tag;
        // tag is shared with upLoaderImage, so whichever call ran last decides what onDestroy
        // cancels.
        start(1);
    }

    /*上传*/
    public void upLoaderImage(File file, String tag) {
        this.file = file;
        this.tag = tag;
        start(2);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ApiService.getInstance().cancelRequest(tag);
    }
}
