/*
 * Sends a personal-profile edit and an image upload for an EditPersonMessageView. onCreate
 * registers two requests: id 1 builds getEditPersonal from the stored profile fields, and id 2
 * builds getUpLoading from the stored file and tag. Each request hands its response to the view
 * (getLogin or postImage), or passes getError's result to showError. The public methods store
 * their arguments in fields and then call start with the matching id, so each request lambda reads
 * whatever the fields hold when it runs.
 */
package com.pelvolin.volunteer_dy.personalenter.presenter;

import android.os.Bundle;

import com.pelvolin.volunteer_dy.api.ApiService;
import com.pelvolin.volunteer_dy.base.BasePresenter;
import com.pelvolin.volunteer_dy.personalenter.view.EditPersonMessageView;

import java.io.File;

public class EditPersonMessagePresenter extends BasePresenter<EditPersonMessageView>{

    private String name;
    private String cardId;
    private String sex;
    private String nation;

    private String location;
    private String politicalStatus;
    private String profession;
    private String education;
    private String serviceDomain;
    private String serviceArea;
    private String qqid ;
    private String blog ;
    private String origin;
    private String url1 ;
    private String url2 ;
    private String INDUSTRYAREA ;
    private String email ;
    private String tel ;
    private String birthday ;
    private String address ;
    /**
     * Shared by both requests: getUploading overwrites the value set by getEditPersonal, so any
     * later run of request 1 reads the upload's tag.
     */
    private String tag;

    private File file;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // The lambda reads the fields when it runs, not when it is registered. qqid, origin and
        // blog are passed in the order of this class's getEditPersonal parameters, not the order
        // the fields are declared in.
        restartableFirst(1,
                ()->ApiService.getInstance().getEditPersonal(name, cardId, sex, nation, location, politicalStatus,
                profession, education, serviceDomain, serviceArea, qqid, origin, blog, url1, url2, INDUSTRYAREA, email, tel, birthday, address, tag),
                (view,response)->view.getLogin(response),
                (view, throwable) -> view.showError(getError(throwable)));
        restartableFirst(2,
                () -> ApiService.getInstance().getUpLoading(file, tag),
                (view, response) -> view.postImage(response),
                (view, throwable) -> view.showError(getError(throwable)));
    }
    public void getEditPersonal(String name,
                                String cardId,
                                String sex,
                                String nation,
                                String location,
                                String politicalStatus,
                                String profession,
                                String education,
                                String serviceDomain,
                                String serviceArea,
                                String qqid,
                                String origin,
                                String blog,
                                String url1,
                                String url2,
                                String INDUSTRYAREA,
                                String EMAIL,
                                String TEL,
                                String BIRTHDAY,
                                String ADDRESS,
                                String tag) {
        // Every field must be set before start(1), because request 1 builds its call from them.
        // The upper-case parameters EMAIL, TEL, BIRTHDAY and ADDRESS go into the lower-case
        // fields.
        this.name=name;
        this.cardId=cardId;
        this.sex=sex;
        this.nation=nation;
        this.location=location;
        this.politicalStatus=politicalStatus;
        this.profession=profession;
        this.education=education;
        this.serviceDomain=serviceDomain;
        this.serviceArea=serviceArea;
        this.qqid=qqid;
        this.blog=blog;
        this.origin=origin;
        this.url1=url1;
        this.url2=url2;
        this.INDUSTRYAREA=INDUSTRYAREA;
        this.email=EMAIL;
        this.tel=TEL;
        this.birthday=BIRTHDAY;
        this.address=ADDRESS;
        this.tag=tag;
        start(1);
    }

    public void getUploading(File file,String tag){
        this.file = file;
        this.tag = tag;
        start(2);
    }

}
