/*
 * Sends the app's POST requests to the server and turns each JSON reply into a typed result
 * object. Each public method calls the inherited initParams with an endpoint path, adds its own
 * keys to the inherited mParams map, and hands that map to one of two makeObservable variants: one
 * for plain posts, one for a post that carries a file. makeObservable copies the map, reads the
 * endpoint from its "method" entry, and returns a cold Observable. That Observable makes the
 * blocking HTTP call on the computation scheduler only when subscribed, and delivers the body on
 * the Android main thread, where fastjson parses it. Because mParams is one map held by the single
 * instance, each method's sequence of initParams, then puts, then makeObservable must finish
 * before another method begins. The tag given to each call is passed to the HTTP client, so
 * cancelRequest can abort requests by tag.
 */
package com.pelvolin.volunteer_dy.api;

import com.alibaba.fastjson.JSON;
import com.android.mylibrary.exceptions.NetworkUnknownException;
import com.android.mylibrary.exceptions.ServerErrorException;
import com.android.mylibrary.utils.OkHttpClientManager;
import com.android.mylibrary.utils.SharePreferenceUtil;
import com.pelvolin.volunteer_dy.base.BaseLoader;
import com.pelvolin.volunteer_dy.base.BaseResult;
import com.pelvolin.volunteer_dy.bean.ActImagesResult;
import com.pelvolin.volunteer_dy.bean.ActListResult;
import com.pelvolin.volunteer_dy.bean.ActicleInfoResult;
import com.pelvolin.volunteer_dy.bean.AllOrganizationResult;
import com.pelvolin.volunteer_dy.bean.AllStatPresenterResult;
import com.pelvolin.volunteer_dy.bean.ApkUpdateBean;
import com.pelvolin.volunteer_dy.bean.CommentListResult;
import com.pelvolin.volunteer_dy.bean.CourseResult;
import com.pelvolin.volunteer_dy.bean.DynamicListResult;
import com.pelvolin.volunteer_dy.bean.DynamicTypeResult;
import com.pelvolin.volunteer_dy.bean.FeedbackResult;
import com.pelvolin.volunteer_dy.bean.ImageResult;
import com.pelvolin.volunteer_dy.bean.InsureResult;
import com.pelvolin.volunteer_dy.bean.LoginResult;
import com.pelvolin.volunteer_dy.bean.MessageDetailsResult;
import com.pelvolin.volunteer_dy.bean.MyInfoResult;
import com.pelvolin.volunteer_dy.bean.MyMessageResult;
import com.pelvolin.volunteer_dy.bean.OrgDetailsEditResult;
import com.pelvolin.volunteer_dy.bean.OrgDetailsResult;
import com.pelvolin.volunteer_dy.bean.OrgListResult;
import com.pelvolin.volunteer_dy.bean.OrgMemberListResult;
import com.pelvolin.volunteer_dy.bean.OrgWaitReviewListResult;
import com.pelvolin.volunteer_dy.bean.OrganizationCampaignResult;
import com.pelvolin.volunteer_dy.bean.PersonalTheHomepageResult;
import com.pelvolin.volunteer_dy.bean.ProjectInfoResult;
import com.pelvolin.volunteer_dy.bean.ProjectLeftResult;
import com.pelvolin.volunteer_dy.bean.ProjectRightResult;
import com.pelvolin.volunteer_dy.bean.QRCodeResult;
import com.pelvolin.volunteer_dy.bean.RecordResult;
import com.pelvolin.volunteer_dy.bean.RegisterResult;
import com.pelvolin.volunteer_dy.bean.StarResult;
import com.pelvolin.volunteer_dy.bean.StoreDetailsResult;
import com.pelvolin.volunteer_dy.bean.StoreListResult;
import com.pelvolin.volunteer_dy.bean.StoreMapResult;
import com.pelvolin.volunteer_dy.bean.StoreResult;
import com.pelvolin.volunteer_dy.bean.TrainListResult;
import com.pelvolin.volunteer_dy.bean.TypeResult;
import com.pelvolin.volunteer_dy.bean.UserHeaderResult;
import com.pelvolin.volunteer_dy.bean.VideoResult;
import com.pelvolin.volunteer_dy.bean.VideoResultInfo;
import com.pelvolin.volunteer_dy.bean.VolunteerIdResult;
import com.pelvolin.volunteer_dy.personalenter.view.ActDetailsEditResult;
import com.squareup.okhttp.Response;

import java.io.File;
import java.util.Map;
import java.util.TreeMap;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Subclass of BaseLoader, whose initParams and mParams every request method below uses to stage
 * its parameters; the private constructor means the only instance comes from getInstance.
 */
public class ApiService extends BaseLoader {
    /**
     * Holds the lazily created instance; it stays null until the first getInstance call.
     */
    public static ApiService mInstance;

    private ApiService() {

    }

    public static ApiService getInstance() {
        // The first check skips the lock once the instance exists. The second check, inside the
        // lock, ensures two threads arriving together before creation build only one instance.
        if (mInstance == null) {
            synchronized (ApiService.class) {
                if (mInstance == null) {
                    mInstance = new ApiService();
                }
            }
        }
        return mInstance;
    }


    /**
     * 取消请求
     */
    public void cancelRequest(String tag) {
        // Passes the tag straight to the HTTP client manager, so it targets requests that
        // makeObservable started with the same tag. If a cancelled post throws, the catch in
        // makeObservable routes the exception to the subscriber's onError.
        OkHttpClientManager.cancelTag(tag);
    }


    /**
     * Post请求
     *
     * @return
     */
    private Observable<String> makeObservable(Map<String, String> params, final String tag) {
        // mParams is shared by every request: the request sends a copy taken now.
        final Map<String, String> map = new TreeMap<>(params);
        // Nothing is sent when this method returns. The call body runs once per subscription, so
        // subscribing twice posts the same copied parameters twice. The blocking post runs on
        // Schedulers.computation(), and results are delivered on the Android main thread,
        // including the fastjson parsing that callers chain with map.
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                try {
                    // The URL is ApiConfig.BASEURL followed by the copy's "method" entry, so the
                    // endpoint path must be present under that key. The whole copy, "method"
                    // included, is also handed to the post as its parameters.
                    Response response = OkHttpClientManager.getInstance().getPostDelegate()
                            .post(ApiConfig.BASEURL + map.get("method"), map, tag);
                    int code = response.code();
                    // A non-200 reply's body is never read, so it is closed before the switch. A
                    // 200 body is read by string() in the first case instead.
                    if (code != 200) response.body().close();
                    // A 200 emits the body text once and then completes. A 404 or a 500 fails with
                    // ServerErrorException. Any other code, for example 302 or 503, fails with
                    // NetworkUnknownException and emits nothing.
                    switch (code) {
                        case 200:
                            String result = response.body().string();
                            subscriber.onNext(result);
                            subscriber.onCompleted();
                            break;
                        case 404:
                            subscriber.onError(new ServerErrorException());
                            break;
                        case 500:
                            subscriber.onError(new ServerErrorException());
                            break;
                        default:
                            subscriber.onError(new NetworkUnknownException());
                            break;
                    }
                } catch (Exception ex) {
                    // Exceptions thrown by the post itself or while reading the body, such as I/O
                    // failures or a cancelled call, reach the subscriber as onError instead of
                    // escaping the scheduler thread.
                    subscriber.onError(ex);
                }

            }
        })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 上传文件的Post请求
     *
     * @return
     */
    private Observable<String> makeObservable(Map<String, String> params, final File file, final String tag) {
        // Follows the same copy-then-send flow as the plain post. The difference is that the
        // upload delegate receives the file and the literal "FILE" along with the copied
        // parameters.
        final Map<String, String> map = new TreeMap<>(params);
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                try {
                    Response response = OkHttpClientManager.getInstance()._getUploadDelegate()
                            .post(ApiConfig.BASEURL + map.get("method"), "FILE", file, map, tag);
                    int code = response.code();
                    // Status handling matches the plain post: only 200 yields a value, 404 and 500
                    // become ServerErrorException, and every other code becomes
                    // NetworkUnknownException.
                    if (code != 200) response.body().close();
                    switch (code) {
                        case 200:
                            String result = response.body().string();
                            subscriber.onNext(result);
                            subscriber.onCompleted();
                            break;
                        case 404:
                            subscriber.onError(new ServerErrorException());
                            break;
                        case 500:
                            subscriber.onError(new ServerErrorException());
                            break;
                        default:
                            subscriber.onError(new NetworkUnknownException());
                            break;
                    }
                } catch (Exception ex) {
                    subscriber.onError(ex);
                }
            }
        })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 登录
     *
     * @param mobile
     * @param pwd
     * @param tag
     * @return
     */
    public Observable<LoginResult> getLogin(String mobile, String pwd, String tag) {
        // The stored role picks the endpoint: "personal" and "visitor" both use login.do, while
        // "group" uses loginGroup.do.
        if (SharePreferenceUtil.getInstance().getRole().equals("personal") || SharePreferenceUtil.getInstance().getRole().equals("visitor"))
            initParams("/app/login/login.do");
        else if (SharePreferenceUtil.getInstance().getRole().equals("group"))
            initParams("/app/login/loginGroup.do");
        // On either path the phone number and password are sent as PHONENUM and PASSWORD, and the
        // reply is parsed into LoginResult on the main thread.
        mParams.put("PHONENUM", mobile);
        mParams.put("PASSWORD", pwd);
        return makeObservable(mParams, tag).map(s -> JSON.parseObject(s, LoginResult.class));
    }

    /**
     * 获取我联系的组织列表
     *
     * @param type
     * @param size
     * @param page
     * @param tag
     * @return
     */
    public Observable<OrgListResult> getOrgList(int type, int size, int page, String tag) {
        // The int arguments become decimal strings through + "". For example, type 2, size 10 and
        // page 1 are sent as TYPE=2, SIZE=10 and PAGE=1.
        initParams("/app/user/myOrganizationList.do");
        mParams.put("TYPE", type + "");
        mParams.put("SIZE", size + "");
        mParams.put("PAGE", page + "");
        return makeObservable(mParams, tag).map(s -> JSON.parseObject(s, OrgListResult.class));
    }

    /**
     * 个人主页
     *
     * @param id
     * @param tag
     * @return
     */
    public Observable<PersonalTheHomepageResult> getPersonalTheHomepage(String id, String AID, String OID, String tag) {
        // Sends the three identifiers under ID, AID and OID exactly as the caller gives them, with
        // no defaulting.
        initParams("/app/user/volunteerInfo.do");
        mParams.put("ID", id);
        mParams.put("AID", AID);
        mParams.put("OID", OID);//所在组织或联系组织ID
        return makeObservable(mParams, tag).map(s -> JSON.parseObject(s, PersonalTheHomepageResult.class));
    }

    /**
     * 获取课程
     *
     * @param id
     * @param page
     * @param tag
     * @return
     */
    public Observable<CourseResult> getCourse(String id, String page, String tag) {
        // The page size always comes from ApiConfig.size, while the page number arrives from the
        // caller already as a string.
        initParams("/app/user/volunteerCourse.do");
        mParams.put("ID", id);
        mParams.put("SIZE", ApiConfig.size + "");
        mParams.put("PAGE", page);
        return makeObservable(mParams, tag).map(s -> JSON.parseObject(s, CourseResult.class));
    }

    /**
     * 获取志愿者带证
     *
     * @param id
     * @param tag
     * @return
     */
    public Observable<VolunteerIdResult> getVolunteerId(String id, String tag) {
        // Sends only the volunteer id, and the reply is parsed into VolunteerIdResult.
        initParams("/app/user/volunteerCertInfo.do");
        mParams.put("ID", id);
        return makeObservable(mParams, tag).map(s -> JSON.parseObject(s, VolunteerIdResult.class));
    }

    /**
     * 获取组织详情
     *
     * @param type
     * @param pid
     * @param tag
     * @return
     */
    public Observable<OrgDetailsResult> getOrgDetails(String type, String pid, String tag) {

        // Looks up one organization by pid, sent under ID.
        initParams("/app/user/orgDetails.do");
        mParams.put("ID", pid);
        return makeObservable(mParams, tag).map(s -> JSON.parseObject(s, OrgDetailsResult.class));
    }

    /**
     * 获取组织待审核详情
     *
     * @param type
     * @param pid
     * @param tag
     * @return
     */
    public Observable<OrgDetailsEditResult> getOrgEditDetails(String type, String pid, String tag) {

        // Uses the same single-ID request as getOrgDetails, but against the in-review endpoint,
        // with the reply parsed into OrgDetailsEditResult.
        initParams("/app/user/MyOrgDetailsInReview.do");
        mParams.put("ID", pid);
        return makeObservable(mParams, tag).map(s -> JSON.parseObject(s, OrgDetailsEditResult.class));
    }

    /**
     * 组织管理---创建组织
     *
     * @return
     */
    public Observable<BaseResult> getCreateOrg(String orgId, String orgPwd, String orgEmail, String urlResult, String title, String serverType,
                                               String mark, String stateVlue, String types, String zgTitle, String serverQy, String addres, String addresinfo,
                                               String ybNumber, String zyNumber, String etName, String etPhone,  String phoneNumber,
                                               String etQq, String psName, String psNumber, String psPhone, String intro, String time, String server_area,
                                               String tag) {

        // Each argument goes to a server key that its position does not suggest. orgId becomes
        // USERNAME, urlResult becomes LOGOURL and title becomes NAME. addres carries the
        // coordinates, while addresinfo carries the street address.
        initParams("/app/login/creatOrganization.do");
        mParams.put("USERNAME", orgId);
        mParams.put("PASSWORD", orgPwd);
        mParams.put("EMAIL", orgEmail);

        mParams.put("NAME", title);//组织名称
        mParams.put("LOGOURL", urlResult);//组织logo主页
        mParams.put("SERVICEDOMAIN", serverType);//服务领域
        mParams.put("PARTY", mark);//政治面貌
        mParams.put("REGISTRATION", stateVlue);//注册地
        mParams.put("UNITTYPE", types);//单位类型
        mParams.put("UNITNAME", zgTitle);//主管单位全称
        mParams.put("REGION", serverQy);//服务区域
        mParams.put("COORDINATES", addres);//坐标
        mParams.put("ADDRESS", addresinfo);//详细地址
        mParams.put("ZIPCODE", ybNumber);//邮编
        mParams.put("VOLUNTEERNUM", zyNumber);//志愿者人数
        mParams.put("CONTACTSNAME", etName);//联系人
        mParams.put("CONTACTSPHONE", etPhone);//联系电话
        mParams.put("CONTACTSTELEPHONE", phoneNumber);//固定电话
        mParams.put("CONTACTSQQ", etQq);//联系QQ
        mParams.put("CHARGENAME", psName);//负责人姓名
        mParams.put("CHARGEIDCARD", psNumber);//负责人身份证号
        mParams.put("CHARGEPHONE", psPhone);//负责人电话
        mParams.put("ABSTRACT", intro);//宣讲内容
        mParams.put("CREATETIME", time);//成立时间
        mParams.put("INDUSTRYAREA", server_area);//行业领域

        // The outcome comes back only as a BaseResult; no organization data is parsed from the
        // reply.
        return makeObservable(mParams, tag).map(s -> JSON.parseObject(s, BaseResult.class));
    }

    /**
     * 注册
     *
     * @param phoneNum
     * @param validCode
     * @param password
     * @param tag
     * @return
     */
    public Observable<RegisterResult> getRegister(String phoneNum, String validCode, String password, String tag) {

        // Sends the phone number, validation code and password under PHONENUM, VALIDCODE and
        // PASSWORD.
        initParams("/app/login/register.do");
        mParams.put("PHONENUM", phoneNum);
        mParams.put("VALIDCODE", validCode);
        mParams.put("PASSWORD", password);

        return makeObservable(mParams, tag).map(s -> JSON.parseObject(s, RegisterResult.class));
    }

    /**
     * 意见反馈
     *
     * @param content
     * @param tag
     * @return
     */
    public Observable<FeedbackResult> getFeedbackResult(String content, String tag) {
        // The key is sent in lowercase as written, unlike the uppercase keys used by the other
        // requests.
        initParams("/app/user/feedback.do");
        mParams.put("content", content);
        return makeObservable(mParams, tag).map(s -> JSON.parseObject(s, FeedbackResult.class));
    }

    /**
     * 我的消息
     *
     * @return
     */
    public Observable<MyMessageResult> getMyMessage(String id, String page, String type, String tag) {
        // Pages through the messages with the size from ApiConfig.size; TYPE is forwarded
        // unchanged to filter them.
        initParams("/app/user/messageNoticeList.do");
        mParams.put("ID", id);
        mParams.put("SIZE", ApiConfig.size + "");
        mParams.put("PAGE", page);
        mParams.put("TYPE", type);
        return makeObservable(mParams, tag).map(s -> JSON.parseObject(s, MyMessageResult.class));
    }

    /**
     * 用户完善资料
     *
     * @return
     */
    public Observable<LoginResult> getEditPersonal(String NAME, String CARDID, String SEX, String NATION, String LOCATION, String POLITICALSTATUS,
                                                   String PROFESSION, String EDUCATION, String SERVICEDOMAIN, String SERVICEAREA,
                                                   String QQID, String ORIGIN, String BLOG, String POSITIVECARD, String OTHERSIDECARD,
                                                   String INDUSTRYAREA, String EMAIL, String TEL, String BIRTHDAY, String ADDRESS,
                                                   String tag) {
        // Submits the full profile form; each of the twenty caller values is sent unchanged under
        // its uppercase key.
        initParams("/app/user/completeInfo.do");
        mParams.put("NAME", NAME);
        mParams.put("CARDID", CARDID);
        mParams.put("SEX", SEX);
        mParams.put("NATION", NATION);
        mParams.put("LOCATION", LOCATION);
        mParams.put("POLITICALSTATUS", POLITICALSTATUS);
        mParams.put("PROFESSION", PROFESSION);
        mParams.put("EDUCATION", EDUCATION);
        mParams.put("SERVICEDOMAIN", SERVICEDOMAIN);
        mParams.put("SERVICEAREA", SERVICEAREA);
        mParams.put("QQID", QQID);
        mParams.put("ORIGIN", ORIGIN);
        mParams.put("BLOG", BLOG);
        mParams.put("POSITIVECARD", POSITIVECARD);
        mParams.put("OTHERSIDECARD", OTHERSIDECARD);
        mParams.put("INDUSTRYAREA", INDUSTRYAREA);
        mParams.put("EMAIL", EMAIL);
        mParams.put("TEL", TEL);
        mParams.put("BIRTHDAY", BIRTHDAY);
        mParams.put("ADDRESS", ADDRESS);
        // COUNTRY and CARDTYPE do not come from the caller: every submission sends these same two
        // fixed values.
        mParams.put("COUNTRY", "中国");
        mParams.put("CARDTYPE", "身份证");

        return makeObservable(mParams, tag).map(s -> JSON.parseObject(s, LoginResult.class));
    }

    /**
     * 积分接口
     *
     * @param keys
     * @param selectTab
     * @param tag
     * @return
     */
    public Observable<RecordResult> getRecord(String keys, String selectTab, String page, String tag) {

        // keys is sent as ORDERNUM and selectTab as STATE. String.valueOf produces the same text
        // for the size as the + "" used elsewhere.
        initParams("/app/user/integralRecord.do");
        mParams.put("ORDERNUM", keys);
        mParams.put("STATE", selectTab);
        mParams.put("SIZE", String.valueOf(ApiConfig.size));
        mParams.put("PAGE", page);

        return makeObservable(mParams, tag).map(s -> JSON.parseObject(s, RecordResult.class));
    }

    /**
     * 我的活动
     *
     * @param pid
     * @param type
     * @param tag
     * @return
     */
    public Observable<ActListResult> getActList(String pid, int type, int size, int page, String tag) {
        // Sends TYPE, SIZE and PAGE, each converted from int to its decimal string; no id key is
        // added.
        initParams("/app/user/myActivityList.do");

        mParams.put("TYPE", type + "");
        mParams.put("SIZE", size + "");
        mParams.put("PAGE", page + "");

        return makeObservable(mParams, tag).map(s -> JSON.parseObject(s, ActListResult.class));
    }

    /**
     * 获取培训
     *
     * @param pid
     * @param page
     * @param size
     * @param tag
     * @return
     */
    public Observable<TrainListResult> getTrainList(String pid, int page, int size, String tag) {
        // Unlike getCourse, the page size here comes from the caller rather than from
        // ApiConfig.size.
        initParams("/app/user/myTrainList.do");
        mParams.put("ID", pid);
        mParams.put("SIZE", size + "");
        mParams.put("PAGE", page + "");
        return makeObservable(mParams, tag).map(s -> JSON.parseObject(s, TrainListResult.class));
    }

    /**
     * 更换手机号码
     *
     * @param phoneNum
     * @param validCode
     * @param tag
     * @return
     */
    public Observable<BaseResult> getReplacePhone(String phoneNum, String validCode, String tag) {
        // Sends the new number as NEWPHONE together with the validation code sent to it.
        initParams("/app/user/changeBindPhone.do");
        mParams.put("NEWPHONE", phoneNum);
        mParams.put("VALIDCODE", validCode);
        return makeObservable(mParams, tag).map(s -> JSON.parseObject(s, BaseResult.class));
    }

    /**
     * 获取验证码
     *
     * @param phoneNum
     * @param reg
     * @param tag
     * @return
     */
    public Observable<BaseResult> getvalidCode(String phoneNum, String reg, String tag) {
        // Requests a validation code for MOBILE. REG is forwarded unchanged, and the reply is a
        // plain BaseResult.
        initParams("/app/login/validCode.do");
        mParams.put("MOBILE", phoneNum);//手机号
        mParams.put("REG", reg);//reg注册
        return makeObservable(mParams, tag).map(s -> JSON.parseObject(s, BaseResult.class));
    }

    /**
     * 修改密码
     *
     * @param oPwd
     * @param newPwd
     * @param tag
     * @return
     */
    public Observable<BaseResult> getModifypwd(String oPwd, String newPwd, String tag) {
        // Sends the old and new passwords as OPASSWORD and PASSWORD.
        initParams("/app/user/modifyPassword.do");
        mParams.put("OPASSWORD", oPwd);
        mParams.put("PASSWORD", newPwd);
        return makeObservable(mParams, tag).map(s -> JSON.parseObject(s, BaseResult.class));

    }

    /**
     * 忘记密码提交
     *
     * @param MOBILE
     * @param VALIDCODE
     * @param NEWPASSWORD
     * @param tag
     * @return
     */
    public Observable<BaseResult> getForgetPassword(String MOBILE, String VALIDCODE, String NEWPASSWORD, String tag) {
        // Password reset by phone needs the mobile number, its validation code and the new
        // password, all under uppercase keys.
        initParams("/app/login/forgetPassword.do");
        mParams.put("MOBILE", MOBILE);//手机号
        mParams.put("VALIDCODE", VALIDCODE);//验证码
        mParams.put("NEWPASSWORD", NEWPASSWORD);//新密码
        return makeObservable(mParams, tag).map(s -> JSON.parseObject(s, BaseResult.class));

    }

    /**
     * 上传图片
     *
     * @param file
     * @param tag
     * @return
     */
    public Observable<ImageResult> getUpLoading(File file, String tag) {
        // No keys are added after initParams. The file travels with the staged parameters through
        // the file-carrying variant of makeObservable, and the reply is parsed into ImageResult.
        initParams("/app/file/upload.do");
        return makeObservable(mParams, file, tag).map(s -> JSON.parseObject(s, ImageResult.class));
    }

    /**
     * 组织基本操作
     *
     * @param pid
     * @param type
     * @param tag
     * @return
     */
    public Observable<BaseResult> getOrgDetailsMethod(String pid, int type, String tag) {
        // Every case sends pid under ID, and only the endpoint path differs. Whichever action is
        // chosen, the reply is a plain BaseResult.
        switch (type) {
            //加入组织
            case 0:
                initParams("/app/joinOrganization.do");
                mParams.put("ID", pid);
                break;
            //撤消创建组织申请
            case 1:
                initParams("/app/user/revokeCreateOrg.do");
                mParams.put("ID", pid);
                break;
            //解散组织
            case 2:
                initParams("/app/user/dissolveOrg.do");
                mParams.put("ID", pid);
                break;
            //删除组织の提交
            case 3:
                initParams("/app/user/deleteCreateOrg.do");
                mParams.put("ID", pid);
                break;
            //退出组织
            case 4:
                initParams("/app/user/quitOrg.do");
                mParams.put("ID", pid);
                break;
        }
        return makeObservable(mParams, tag).map(s -> JSON.parseObject(s, BaseResult.class));
    }

    /**
     * 组织创建活动--活动类型
     *
     * @param tag
     * @return
     */
    public Observable<TypeResult> getTypeMethod(String tag) {
        // Adds no keys beyond what initParams stages, and parses the reply into TypeResult.
        initParams("/app/user/validStartActivity.do");
        return makeObservable(mParams, tag).map(s -> JSON.parseObject(s, TypeResult.class));
    }

    /**
     * 添加之明星组织
     **/
    public Observable<StarResult> getStarOrganization(String page, String tag) {
        // The page size is fixed by ApiConfig.size, unlike getStar, where the caller supplies it.
        initParams("/app/organizationList.do");//组织
        mParams.put("PAGE", page);//页码
        mParams.put("SIZE", String.valueOf(ApiConfig.size));//条数
        return makeObservable(mParams, tag).map(s -> JSON.parseObject(s, StarResult.class));
    }

    /**
     * 添加之明星个人
     **/
    public Observable<StarResult> getStar(String page, String size, String tag) {
        // Both PAGE and SIZE arrive from the caller as strings and are sent unchanged.
        initParams("/app/starList.do");
        mParams.put("PAGE", page);//页码
        mParams.put("SIZE", size);//条数
        return makeObservable(mParams, tag).map(s -> JSON.parseObject(s, StarResult.class));
    }

    /**
     * 视频接口
     **/
    public Observable<VideoResult> getVideo(String page, String tag) {
        // Pages through the training video list, using ApiConfig.size for the page size.
        initParams("/app/train_video_list.do");
        mParams.put("PAGE", page);//页码
        mParams.put("SIZE", String.valueOf(ApiConfig.size));//条数
        return makeObservable(mParams, tag).map(s -> JSON.parseObject(s, VideoResult.class));

    }

    /**
     * 创建活动
     *
     * @param title
     * @param urlResult
     * @param addres
     * @param addresinfo
     * @param close_time
     * @param start_time
     * @param end_time
     * @param types
     * @param userName
     * @param sum
     * @param mark
     * @param intro_title
     * @param intro
     * @param bxType
     * @param tag
     * @return
     */
    public Observable<BaseResult> getCreateAct(String title, String urlResult, String addres, String addresinfo,
                                               String close_time, String start_time, String end_time, String types,
                                               String userName, String sum, String mark, String intro_title, String intro,
                                               String bxType, String tag) {
        // Each time string has ":00" appended, so callers pass times without seconds. For example,
        // a value ending in 09:30 is sent as ending in 09:30:00.
        initParams("/app/user/submitActivity.do");
        mParams.put("NAME", title);//活动名称
        mParams.put("PICURL", urlResult);//活动海报
        // LOCATION takes the readable address from addresinfo, and LOCATIONJW takes the
        // coordinates from addres, the reverse of the parameter order.
        mParams.put("LOCATION", addresinfo);//活动地址
        mParams.put("LOCATIONJW", addres);//坐标
        mParams.put("BEGINTIME", start_time + ":00");//活动开始时间
        mParams.put("ENDTIME", end_time + ":00");//活动结束时间
        mParams.put("LIMITTIME", close_time + ":00");//收集截止时间
        mParams.put("TYPE", types);//活动类型
        mParams.put("OWNER", userName);//负责人
        mParams.put("LIMITNUM", sum);//上限
        mParams.put("ISVISIBLE", mark);//公开性
        mParams.put("ABSTRACT", intro_title);//宣讲总结
        mParams.put("DETAIL", intro);//宣讲摘要
        mParams.put("INSURANCESTATUS",bxType);//保险状态

        return makeObservable(mParams, tag).map(s -> JSON.parseObject(s, BaseResult.class));
    }

    /**
     * 动态类型
     **/
    public Observable<DynamicTypeResult> getDynamicType(String tag) {
        // Adds no keys of its own; the reply is parsed into DynamicTypeResult.
        initParams("/app/news/articleType.do");
        return makeObservable(mParams, tag).map(s -> JSON.parseObject(s, DynamicTypeResult.class));
    }

    /**
     * 动态列表
     **/
    public Observable<DynamicListResult> getDynamicList(String pid, String page, String tag) {
        // pid goes under ID to select the list, and paging uses ApiConfig.size with the caller's
        // page string.
        initParams("/app/news/articleList.do");
        mParams.put("ID", pid);
        mParams.put("SIZE", ApiConfig.size + "");
        mParams.put("PAGE", page);
        return makeObservable(mParams, tag).map(s -> JSON.parseObject(s, DynamicListResult.class));

    }


    /**
     * 内部-- 组织活动
     **/
    public Observable<OrganizationCampaignResult> getOrganizationCampaign(String pid, String page, String tag) {
        // Pages through one organization's activities, with pid sent as ID and the size taken from
        // ApiConfig.size.
        initParams("/app/user/orgActivityList.do");
        mParams.put("ID", pid);
        mParams.put("SIZE", ApiConfig.size + "");
        mParams.put("PAGE", page);

        return makeObservable(mParams, tag).map((String s) -> JSON.parseObject(s, OrganizationCampaignResult.class));
    }

    /**
     * 组织成员列表
     **/
    public Observable<OrgMemberListResult> getOrgMemberList(String pid, String page, String tag) {
        initParams("/app/user/orgMemberList.do");
        mParams.put("ID", pid);
        // SIZE is fixed at 30 here instead of ApiConfig.size, so member pages request 30 entries
        // each.
        mParams.put("SIZE", "30");
        mParams.put("PAGE", page);
        return makeObservable(mParams, tag).map((String s) -> JSON.parseObject(s, OrgMemberListResult.class));
    }

    /**
     * 组织申请入会未审核列表
     *
     * @param page
     * @param id
     * @param tag
     * @return
     */
    public Observable<OrgWaitReviewListResult> getOrgWaitReviewList(String id, String page, String tag) {
        // Pages through pending join applications for the organization id, with the size taken
        // from ApiConfig.size.
        initParams("/app/user/orgWaitReviewList.do");
        mParams.put("ID", id);
        mParams.put("SIZE", ApiConfig.size + "");
        mParams.put("PAGE", page);
        return makeObservable(mParams, tag).map((String s) -> JSON.parseObject(s, OrgWaitReviewListResult.class));
    }

    /**
     * 组织同意申请入会
     *
     * @param orgID
     * @param CHECK
     * @param volunteerID
     * @param tag
     * @return
     */
    public Observable<BaseResult> getAgreeApply(String orgID, String CHECK, String volunteerID, String tag) {
        // orgID is sent as AID and volunteerID as VID; CHECK carries the caller's decision
        // unchanged.
        initParams("/app/user/agreeApply.do");
        mParams.put("AID", orgID);
        mParams.put("VID", volunteerID);
        mParams.put("CHECK", CHECK);
        return makeObservable(mParams, tag).map((String s) -> JSON.parseObject(s, BaseResult.class));
    }

    /**
     * 上传用户头像
     *
     * @param file
     * @param tag
     * @return
     */
    public Observable<UserHeaderResult> getUpHeadImageLoading(File file, String tag) {
        // Uses the same file-upload flow as getUpLoading, but sends to the avatar endpoint and
        // parses the reply into UserHeaderResult.
        initParams("/app/user/volunteerHeaderChange.do");
        return makeObservable(mParams, file, tag).map(s -> JSON.parseObject(s, UserHeaderResult.class));
    }

    /**
     * 内部--获取活动审核详情
     *
     * @param types
     * @param pid
     * @param tag
     * @return
     */
    public Observable<ActDetailsEditResult> getActEditDetails(String types, String pid, String tag) {
        // Sends only pid under ID; the reply type comes from the personalenter.view package rather
        // than from bean.
        initParams("/app/user/myActivityDetailInReview.do");
        mParams.put("ID", pid);
        return makeObservable(mParams, tag).map(s -> JSON.parseObject(s, ActDetailsEditResult.class));
    }


    /**
     * 活动基本操作
     *
     * @param types
     * @param pid
     * @param tag
     * @return
     */
    public Observable<BaseResult> getActMethod(int types, String pid, String tag) {
        // types picks the endpoint: -2 ends, -1 starts, 0 joins, 1 and 3 both go to
        // revokeActivity.do, and 4 signs out.
        switch (types) {
            // 活动结束の提交
            case -2:
                initParams("/app/user/endActivity.do");
                mParams.put("ID", pid);
                break;
            // 活动开始の提交
            case -1:
                initParams("/app/user/startActivity.do");
                mParams.put("ID", pid);
                break;
            //活动加入
            case 0:
                initParams("/app/activity/joinProject.do");
                mParams.put("ID", pid);
                break;
            //活动删除の撤消申请
            case 1:
                initParams("/app/user/revokeActivity.do");
                mParams.put("ID", pid);
                break;
            //活动删除の提交
            case 3:
                initParams("/app/user/revokeActivity.do");
                mParams.put("ID", pid);
                break;
            //活动退出
            case 4:
                initParams("/app/activity/signOutActive.do");
                // Sign-out is the one action here that identifies the activity under AID instead
                // of ID.
                mParams.put("AID", pid);
                break;
        }
        return makeObservable(mParams, tag).map(s -> JSON.parseObject(s, BaseResult.class));
    }

    /**
     * 获取活动左侧列表
     *
     * @param types
     * @param screen
     * @param keyword
     * @param tag
     * @return
     */
    public Observable<ProjectLeftResult> getProjectLeft(String types, String screen, String keyword, int size, int page, String tag) {
        // STATE carries the status tab and TYPE the screen filter, with the page and size
        // converted from int to strings.
        initParams("/app/activity/project.do");
        mParams.put("STATE", types); //1待开始 2进行中 3已结束
        mParams.put("KEYWORD", keyword);
        mParams.put("PAGE", page + "");
        mParams.put("TYPE", screen);
        mParams.put("SIZE", size + "");

        return makeObservable(mParams, tag).map(s -> JSON.parseObject(s, ProjectLeftResult.class));
    }


    /**
     * Fetches one article by its id sent under ID, and parses the reply into ActicleInfoResult.
     */
    public Observable<ActicleInfoResult> getArticleInfo(String id, String tag) {
        initParams("/app/news/articleDetail.do");
        mParams.put("ID", id);
        return makeObservable(mParams, tag).map(s -> JSON.parseObject(s, ActicleInfoResult.class));
    }

    /**
     * Fetches one training video by its id sent under ID, and parses the reply into
     * VideoResultInfo.
     */
    public Observable<VideoResultInfo> getVideoTrain(String id, String tag) {
        initParams("/app/playTrainVideo.do");
        mParams.put("ID", id);

        return makeObservable(mParams, tag).map(s -> JSON.parseObject(s, VideoResultInfo.class));
    }

    /**
     * Map counterpart of getProjectLeft on projectMap.do, sending STATE, TYPE and KEYWORD but no
     * PAGE or SIZE keys.
     */
    public Observable<ProjectRightResult> getProjectRight(String type, String screen, String keyword, int size, int page, String tag) {
        initParams("/app/activity/projectMap.do");
        mParams.put("STATE", type);
        mParams.put("TYPE", screen);
        mParams.put("KEYWORD", keyword);
        return makeObservable(mParams, tag).map(s -> JSON.parseObject(s, ProjectRightResult.class));
    }


    /**
     * 获取活动详情
     *
     * @param type
     * @param pid
     * @param tag
     * @return
     */
    public Observable<ProjectInfoResult> getActInfo(String type, String pid, String tag) {

        // Fetches one activity's detail by pid, sent under ID.
        initParams("/app/user/activityDetail.do");
        mParams.put("ID", pid);
        return makeObservable(mParams, tag).map(s -> JSON.parseObject(s, ProjectInfoResult.class));
    }

    /**
     * 获取所有人员列表
     *
     * @param page
     * @param keyword
     * @param tag
     * @return
     */

    public Observable<AllStatPresenterResult> getAllstatPersonal(String page, String keyword, String tag) {
        // Searches volunteers by KEYWORD, with paging taken from ApiConfig.size and the caller's
        // page.
        initParams("/app/volunteerList.do");
        mParams.put("SIZE", ApiConfig.size + "");
        mParams.put("PAGE", page);
        mParams.put("KEYWORD", keyword);
        return makeObservable(mParams, tag).map(s -> JSON.parseObject(s, AllStatPresenterResult.class));
    }

    /**
     * 获取所有的组织列表
     *
     * @param page
     * @param keyword
     * @param tag
     * @return
     */

    public Observable<AllOrganizationResult> getAllstatOrganiztaion(String page, String keyword, String tag) {
        // Searches organizations by KEYWORD, paged the same way as getAllstatPersonal.
        initParams("/app/allOrgList.do");
        mParams.put("SIZE", ApiConfig.size + "");
        mParams.put("PAGE", page);
        mParams.put("KEYWORD", keyword);
        return makeObservable(mParams, tag).map(s -> JSON.parseObject(s, AllOrganizationResult.class));
    }

    /**
     * 活动二维码签到
     *
     * @param pid
     * @param qrCode
     * @param coordinates
     * @param tag
     * @return
     */
    public Observable<BaseResult> getQRCode(String pid, String qrCode, String coordinates, String tag) {
        // A scanned sign-in sends the activity id, the code text and the device coordinates, the
        // last under the key COORDINATE.
        initParams("/app/user/submitActivityQRCode.do");
        mParams.put("ID", pid);
        mParams.put("QRCODE", qrCode);
        mParams.put("COORDINATE", coordinates);
        return makeObservable(mParams, tag).map(s -> JSON.parseObject(s, BaseResult.class));
    }

    /**
     * 活动列表扫码
     * = 扫描开始和结束的二维码
     *
     * @param pid
     * @param coordinates
     * @param tag
     * @return
     */
    public Observable<QRCodeResult> getScanCode(String pid, String type, String coordinates, String tag) {
        // type must be "start" or "end" to pick the scan endpoint. Both then send the activity id,
        // with the coordinates under LOCATIONJW rather than the COORDINATE key that getQRCode
        // uses.
        if (type.equals("start")) {
            initParams("/app/user/startActivityQRCode.do");
        } else if (type.equals("end")) {
            initParams("/app/user/endActivityQRCode.do");
        }
        mParams.put("ID", pid);
        mParams.put("LOCATIONJW", coordinates);
        return makeObservable(mParams, tag).map(s -> JSON.parseObject(s, QRCodeResult.class));
    }

    /**
     * 获取更新apk
     *
     * @param tag
     * @return
     */
    public Observable<ApkUpdateBean> getApkResult(String tag) {
        // Adds no keys of its own, and parses the reply into ApkUpdateBean.
        initParams("/app/login/updateApk.do");
        return makeObservable(mParams, tag).map(s -> JSON.parseObject(s, ApkUpdateBean.class));
    }

    /**
     * @param NAME
     * @param CARDID
     * @param SEX
     * @param NATION
     * @param LOCATION
     * @param POLITICALSTATUS
     * @param PROFESSION
     * @param EDUCATION
     * @param SERVICEDOMAIN
     * @param SERVICEAREA
     * @param tag
     * @return 修改资料
     */
    public Observable<LoginResult> getModifyPersonal(String NAME, String CARDID, String SEX, String NATION, String LOCATION, String POLITICALSTATUS,
                                                     String PROFESSION, String EDUCATION, String SERVICEDOMAIN, String SERVICEAREA, String tag) {

        // Posts to the same completeInfo endpoint as getEditPersonal, but sends only the fields
        // from NATION through SERVICEAREA. The reply is parsed into LoginResult here too.
        initParams("/app/user/completeInfo.do");
        mParams.put("NATION", NATION);
        mParams.put("LOCATION", LOCATION);
        mParams.put("POLITICALSTATUS", POLITICALSTATUS);
        mParams.put("PROFESSION", PROFESSION);
        mParams.put("EDUCATION", EDUCATION);
        mParams.put("SERVICEDOMAIN", SERVICEDOMAIN);
        mParams.put("SERVICEAREA", SERVICEAREA);
        mParams.put("SERVICEDOMAIN", SERVICEDOMAIN);

        return makeObservable(mParams, tag).map(s -> JSON.parseObject(s, LoginResult.class));
    }

    /**
     * 修改时间
     *
     * @param pid
     * @param limittime
     * @param starttime
     * @param endtime
     * @param tag
     * @return
     */

    public Observable<BaseResult> getEditTime(String pid, String limittime, String starttime, String endtime, String tag) {
        // As in getCreateAct, ":00" is appended to each of the three times, so callers pass values
        // without seconds.
        initParams("/app/activity/editTime.do ");
        mParams.put("ID", pid);
        mParams.put("LIMITTIME", limittime + ":00");
        mParams.put("BEGINTIME", starttime + ":00");
        mParams.put("ENDTIME", endtime + ":00");
        return makeObservable(mParams, tag).map(s -> JSON.parseObject(s, BaseResult.class));
    }


    /**
     * 活动成员列表
     *
     * @param isExit
     * @param id
     * @param page
     * @param type
     * @param status
     * @param tag
     * @return
     */
    public Observable<OrgMemberListResult> getActMemberList(boolean isExit, String id, String page, String type, String status, String tag) {
        // SIZE and PAGE page through the members; STATUS and ID are sent in either mode.
        initParams("/app/activity/activeMember.do");
        mParams.put("SIZE", ApiConfig.size + "");
        mParams.put("PAGE", page);
        // Exactly one of QUIT and Already is sent. A list of members asking to leave is requested
        // with QUIT=1; otherwise type goes under the mixed-case key Already.
        if (isExit)
            mParams.put("QUIT", "1");
        else
            mParams.put("Already", type);
        mParams.put("STATUS", status);
        mParams.put("ID", id);

        return makeObservable(mParams, tag).map((String s) -> JSON.parseObject(s, OrgMemberListResult.class));
    }

    /**
     * 审核未审核的用户
     *
     * @param isExit
     * @return
     */
    public Observable<BaseResult> getUserCheck(boolean isExit, String pid, String uid, String status, String tag) {
        // isExit selects the review of a quit request. Otherwise the join review endpoint is used,
        // and only that request carries STATUS.
        if (isExit)
            initParams("/app/activity/auditVolQuitAct.do  ");
        else {
            initParams("/app/user/examineVol_Act.do");
            mParams.put("STATUS", status);
        }
        // Both branches identify the activity as AID and the volunteer as VID.
        mParams.put("AID", pid);
        mParams.put("VID", uid);
        return makeObservable(mParams, tag).map(s -> JSON.parseObject(s, BaseResult.class));

    }

    /**
     * 获取活动相册
     *
     * @return
     */
    public Observable<ActImagesResult> getActImages(String pid, String tag) {
        // Fetches an activity's photo set by pid, sent under ID.
        initParams("/app/user/activityWonderful.do");
        mParams.put("ID", pid);
        return makeObservable(mParams, tag).map((String s) -> JSON.parseObject(s, ActImagesResult.class));
    }

    /**
     * 我的消息--消息详情
     *
     * @param nid
     * @param tag
     * @return
     */
    public Observable<MessageDetailsResult> getMessageDetails(String nid, String tag) {
        // The message id goes under NID, not under the ID key used by most detail lookups.
        initParams("/app/user/messageNoticeDetails.do");
        mParams.put("NID", nid);

        return makeObservable(mParams, tag).map((String s) -> JSON.parseObject(s, MessageDetailsResult.class));
    }

    /**
     * 扫一扫
     *
     * @param keys
     * @return
     */
    public Observable<StoreResult> getStore(String keys, String tag) {

        // Sends the scanned code under the mixed-case key QRcode, and parses the reply into
        // StoreResult.
        initParams("/app/user/consumptionScanCode.do");
        mParams.put("QRcode", keys);
        return makeObservable(mParams, tag).map((String s) -> JSON.parseObject(s, StoreResult.class));
    }

    /**
     * 商铺提交
     *
     * @return
     */
    public Observable<BaseResult> getStoreSub(String pid, String num, String keys, String tag) {

        // Submits a points spend: the store id under ID, the amount under POINTS and the password
        // under PASSWORD.
        initParams("/app/user/consumptionSubmit.do");
        mParams.put("ID", pid);
        mParams.put("POINTS", num);
        mParams.put("PASSWORD", keys);

        return makeObservable(mParams, tag).map((String s) -> JSON.parseObject(s, BaseResult.class));
    }

    /**
     * 个人-中心
     *
     * @param tag
     * @return
     */
    public Observable<MyInfoResult> getMyInfo(String tag) {

        // Adds no keys of its own; the reply fills MyInfoResult for the personal centre.
        initParams("/app/user/personalCenter.do");
        return makeObservable(mParams, tag).map(s -> JSON.parseObject(s, MyInfoResult.class));
    }

    /**
     * 保险
     **/
    public Observable<InsureResult> getInsure(String close_time, String start_time, String tag) {

        // Sends the collection deadline and start time, each with ":00" appended; no end time is
        // included.
        initParams("/app/user/thinkInsurance.do");
        mParams.put("LIMITTIME", close_time + ":00");
        mParams.put("BEGINTIME", start_time + ":00");
        return makeObservable(mParams, tag).map(s -> JSON.parseObject(s, InsureResult.class));
    }

    /**
     * 组织忘记密码
     *
     * @param PHONENUM
     * @param NAME
     * @param UNAME
     * @param CODE
     * @param NEWPS2
     * @param tag
     * @return
     */

    public Observable<BaseResult> getOrgPwd(String PHONENUM, String NAME, String UNAME, String CODE, String NEWPS2, String tag) {
        // Organization password recovery lives under /website/index rather than /app, and only the
        // confirmed new password NEWPS2 is sent.
        initParams("/website/index/queryPasswordGroup.do");//组织密码
        mParams.put("PHONENUM", PHONENUM);//手机号
        mParams.put("NAME", NAME);//组织名称
        mParams.put("UNAME", UNAME);//负责人姓名
        mParams.put("CODE", CODE);//验证码
        mParams.put("NEWPS2", NEWPS2);//确认密码
        return makeObservable(mParams, tag).map(s -> JSON.parseObject(s, BaseResult.class));
    }


    /**
     * 忘记密码
     * 获取验证码
     *
     * @param phoneNum
     * @param tag
     * @return
     */
    public Observable<BaseResult> getForgetvalidCode(String phoneNum, String tag) {
        // The phone number is sent under the lowercase key phone, unlike the MOBILE and PHONENUM
        // keys used by the other code requests.
        initParams("/website/index/getPasswordCodes.do");
        mParams.put("phone", phoneNum);

        return makeObservable(mParams, tag).map(s -> JSON.parseObject(s, BaseResult.class));    }

    /**
     * 忘记密码----个人
     *
     * @param PHONENUM
     * @param NAME
     * @param CARDID
     * @param CODE
     * @param NEWPS2
     * @param tag
     * @return
     */
    public Observable<BaseResult> getPersonalPwd(String PHONENUM, String NAME, String CARDID, String CODE, String NEWPS2, String tag) {
        // Individual recovery matches getOrgPwd, except that it identifies the person by NAME and
        // CARDID instead of organization name and UNAME.
        initParams("/website/index/queryPassword.do"); //个人密码
        mParams.put("PHONENUM", PHONENUM);//手机号
        mParams.put("NAME", NAME);//志愿者姓名
        mParams.put("CARDID", CARDID);//志愿者身份证
        mParams.put("CODE", CODE);//验证码
        mParams.put("NEWPS2", NEWPS2);//确认密码

        return makeObservable(mParams, tag).map(s -> JSON.parseObject(s, BaseResult.class));
    }


    /**
     * 取活动评论列表
     **/
    public Observable<CommentListResult> getCommentList(String AID, String PAGE, String tag) {
        // Pages through the comments on the activity AID, with the size taken from ApiConfig.size.
        initParams("/app/activity/viewActComments.do");
        mParams.put("AID", AID);
        mParams.put("PAGE", PAGE);
        mParams.put("SIZE", ApiConfig.size + "");

        return makeObservable(mParams, tag).map(s -> JSON.parseObject(s, CommentListResult.class));
    }

    /**
     * 添加活动评论
     **/
    public Observable<BaseResult> getComment(String CONTENT, String ACTID, String VOLID, String tag) {

        // Posts the comment text with the activity and volunteer ids under CONTENT, ACTID and
        // VOLID.
        initParams("/app/activity/commentOnActivity.do");
        mParams.put("CONTENT", CONTENT);
        mParams.put("ACTID", ACTID);
        mParams.put("VOLID", VOLID);

        return makeObservable(mParams, tag).map(s -> JSON.parseObject(s, BaseResult.class));
    }

    /**
     * 获取附近商家列表
     *
     * @param coordinates
     * @param scope
     * @param keyword
     * @param tag
     * @return
     */
    public Observable<StoreMapResult> getStoreMap(String coordinates, String scope, String keyword, String tag) {

        // Sends the coordinates as COORDINATE and the search radius as SCOPE; the keyword is sent
        // under NAME.
        initParams("/app/user/storeMapList.do");
        mParams.put("COORDINATE", coordinates);
        mParams.put("SCOPE", scope);
        mParams.put("NAME", keyword);
        return makeObservable(mParams, tag).map(s -> JSON.parseObject(s, StoreMapResult.class));
    }

    /**
     * 获取已合作的商家列表
     *
     * @param page
     * @param name
     * @param tag
     * @return
     */
    public Observable<StoreListResult> getStoreList(String page, String name, String tag) {
        // The name filter is also sent under NAME, with paging taken from ApiConfig.size and the
        // caller's page.
        initParams("/app/user/storeList.do");
        mParams.put("SIZE", ApiConfig.size + "");
        mParams.put("PAGE", page);
        mParams.put("NAME", name);
        return makeObservable(mParams, tag).map(s -> JSON.parseObject(s, StoreListResult.class));
    }

    /**
     * 获取商家详情
     *
     * @param ID
     * @param tag
     * @return
     */

    public Observable<StoreDetailsResult> getStoreDetails(String ID, String tag) {

        // Fetches one store by its id, sent under ID.
        initParams("/app/user/shopDetails.do");
        mParams.put("ID", ID);

        return makeObservable(mParams, tag).map(s -> JSON.parseObject(s, StoreDetailsResult.class));
    }


    /**
     * 举报评论
     **/
    public Observable<BaseResult> getReport(String REPORTCONTENT, String ACTID, String tag) {

        // The ACTID argument is sent under the key ATID, next to the report text.
        initParams("/app/activity/tcommentReport.do");
        mParams.put("REPORTCONTENT", REPORTCONTENT);
        mParams.put("ATID", ACTID);

        return makeObservable(mParams, tag).map(s -> JSON.parseObject(s, BaseResult.class));
    }

    /**
     * 删除评论
     **/
    public Observable<BaseResult> getDeleteComment(String CID, String tag) {

        // Deletes the comment whose id is sent under CID; the reply is a plain BaseResult.
        initParams("/app/activity/deleteComment.do");
        mParams.put("CID", CID);

        return makeObservable(mParams, tag).map(s -> JSON.parseObject(s, BaseResult.class));
    }


}
