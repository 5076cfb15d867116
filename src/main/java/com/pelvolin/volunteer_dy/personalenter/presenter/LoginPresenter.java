/*
 * Sends login, registration and two kinds of personal-profile update to ApiService, and hands each
 * response or error to a BaseView. onCreate registers four restartable requests under ids 1 to 4.
 * Each public method stores its arguments in fields and then calls start with its id. The factory
 * registered for that id reads those fields to build the call. Requests share fields, and
 * onDestroy cancels using whichever tag was stored last.
 */
package com.pelvolin.volunteer_dy.personalenter.presenter;

import android.os.Bundle;

import com.pelvolin.volunteer_dy.api.ApiService;
import com.pelvolin.volunteer_dy.base.BasePresenter;
import com.pelvolin.volunteer_dy.base.BaseView;
import com.pelvolin.volunteer_dy.bean.LoginResult;
import com.pelvolin.volunteer_dy.bean.RegisterResult;

import rx.Observable;

public class LoginPresenter extends BasePresenter<BaseView> {
    /**
     * Request arguments are kept in fields because the factories registered in onCreate take no
     * parameters. Login and register both use mobile, pwd and tag, and edit and modify both use
     * the profile fields.
     */
    private String mobile;
    private String pwd;
    private String validCode;
    /**
     * Every public request method overwrites this, so onDestroy cancels requests under the value
     * from the most recent call only.
     */
    private String tag;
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
    private String qqid;
    private String blog;
    private String origin;
    private String email;
    private String industryarea;
    private String address;
    private String tel;
    private String birthday;
    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // Id 1 is login. The factory reads mobile, pwd and tag when it runs, so getLogin must
        // assign them before it calls start(1).
        restartableFirst(1,
                ()->{
                    return ApiService.getInstance().getLogin(mobile,pwd,tag);
                },
                (BaseView loginView,LoginResult result)->loginView.getResult(result),
                (BaseView loginView,Throwable t)->{
                    // All four requests pass failures through getError to get a message string
                    // before it reaches the view.
                    String errString=getError(t);
                    loginView.showError(errString);
                }
                );
        // Register uses the same getResult callback as login, so the view receives both results
        // through one method.
        restartableFirst(2,
                ()->{
                    return ApiService.getInstance().getRegister(mobile,validCode,pwd,tag);
                },
                (BaseView v,RegisterResult r)->v.getResult(r),
                (BaseView v,Throwable t)->{
                    String errString=getError(t);
                    v.showError(errString);
                }
        );
        restartableFirst(3,
                ()->{
                    // Arguments go by position in the service's order, which differs from
                    // getEditPersonal's parameters. Here origin comes before blog, and two fixed
                    // empty strings come after blog and before industryarea.
                    return ApiService.getInstance().getEditPersonal(name,cardId,sex,nation,location,politicalStatus,profession,education,serviceDomain,serviceArea,qqid,origin,blog,"","",industryarea,email,tel,birthday,address,tag);
                },
                (BaseView v,LoginResult r)->v.getResult(r),
                (BaseView v,Throwable t)->{
                    String errString=getError(t);
                    v.showError(errString);
                }
        );
        restartableFirst(4,
                ()->{
                    // Modify sends only the first ten profile fields plus tag. Values such as
                    // qqid, email or tel set by an earlier edit call stay in their fields but are
                    // not sent.
                    return ApiService.getInstance().getModifyPersonal(name,cardId,sex,nation,location,politicalStatus,profession,education,serviceDomain,serviceArea,tag);
                },
                (BaseView v,LoginResult r)->v.getResult(r),
                (BaseView v,Throwable t)->{
                    String errString=getError(t);
                    v.showError(errString);
                }
        );
    }
    /**
     * 获取登录信息
     */
    public void getLogin(String mobile,String pwd,String tag){
        this.mobile=mobile;
        this.pwd=pwd;
        this.tag=tag;
        // Start only after the fields are set, because the id 1 factory reads them.
        start(1);
    }
    /**
     * 获取注册信息
     */
    public void getRegister(String mobile,String validCode,String pwd,String tag){
        this.mobile=mobile;
        this.validCode=validCode;
        this.pwd=pwd;
        this.tag=tag;
        start(2);
    }

    /**
     * Stores all nineteen values, in any order, before start(3). mobile, pwd and validCode keep
     * whatever earlier calls set.
     */
    public void getEditPersonal(  String name,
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
    String blog,
    String origin,
    String email,
    String industryarea,
    String address,
    String tel,
    String birthday,
    String tag){
    this.qqid=qqid;
        this.blog=blog;
        this.origin=origin;
        this.email=email;
        this.industryarea=industryarea;
        this.address=address;
        this.tel=tel;
        this.birthday=birthday;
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
        this.tag=tag;
        // Must come last, because the id 3 factory reads every field assigned above.
        start(3);
    }
    public void getModifyPersonal(  String name,
                                  String cardId,
                                  String sex,
                                  String nation,
                                  String location,
                                  String politicalStatus,
                                  String profession,
                                  String education,
                                  String serviceDomain,
                                  String serviceArea,
                                  String tag){
        // The contact fields are left unchanged because request 4 does not read them.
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
        this.tag=tag;
        start(4);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the service requests filed under the last stored tag when the presenter is
        // destroyed.
        ApiService.getInstance().cancelRequest(tag);
    }
}
