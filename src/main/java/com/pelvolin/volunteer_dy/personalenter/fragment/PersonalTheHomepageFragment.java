/*
 * Shows one volunteer's profile page and lets the owner open an edit screen. newInstance stores
 * three ids as arguments, and onResume reads them back and asks the presenter to load the profile
 * under this class's tag. The presenter answers through getResult or showError, and getResult
 * fills the views, caches the points in preferences and wires click handlers. The edit button is
 * shown only when the stored app key contains the profile id. Views are bound in onCreateView and
 * cleared in onDestroyView, so they exist only between those two calls.
 */
package com.pelvolin.volunteer_dy.personalenter.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.mylibrary.utils.PreferencesUtil;
import com.pelvolin.volunteer_dy.R;
import com.pelvolin.volunteer_dy.base.BasePresentFragment;
import com.pelvolin.volunteer_dy.base.BaseView;
import com.pelvolin.volunteer_dy.bean.PersonalTheHomepageResult;
import com.pelvolin.volunteer_dy.personalenter.activity.ImageActivity;
import com.pelvolin.volunteer_dy.personalenter.activity.ModifyInformationActivity;
import com.pelvolin.volunteer_dy.personalenter.presenter.PersonalMessagePresenter;
import com.pelvolin.volunteer_dy.widget.CircleImageView;
import com.squareup.picasso.Picasso;

import nucleus.factory.RequiresPresenter;

/**
 * Description: 个人志愿者-->2.志愿者主页（查看）
 */
@RequiresPresenter(PersonalMessagePresenter.class)
public class PersonalTheHomepageFragment extends BasePresentFragment<PersonalMessagePresenter> implements BaseView<PersonalTheHomepageResult> {

    /**
     * Each of these fields is filled by the generated injector and is null before onCreateView and
     * after onDestroyView.
     */
    @InjectView(R.id.user_name)
    TextView userName;
    @InjectView(R.id.iv_user_image)
    CircleImageView userImage;
    @InjectView(R.id.integral)
    TextView integral;
    @InjectView(R.id.ratingBar)
    RatingBar ratingBar;
    @InjectView(R.id.welfare_time)
    TextView welfareTime;
    @InjectView(R.id.volk)
    TextView volk;
    @InjectView(R.id.seat)
    TextView seat;
    @InjectView(R.id.status)
    TextView status;
    @InjectView(R.id.vocation)
    TextView vocation;
    @InjectView(R.id.education)
    TextView education;
    @InjectView(R.id.field)
    TextView field;
    @InjectView(R.id.region)
    TextView region;
    @InjectView(R.id.qqid)
    TextView qqid;
    @InjectView(R.id.blog)
    TextView blog;
    @InjectView(R.id.origin)
    TextView origin;
    @InjectView(R.id.email)
    TextView email;
    @InjectView(R.id.industryarea)
    TextView industryarea;
    @InjectView(R.id.birthday)
    TextView birthday;
    @InjectView(R.id.tel)
    TextView tel;
    @InjectView(R.id.address)
    TextView address;
    @InjectView(R.id.bianji)
    Button bianji;
    @InjectView(R.id.phone)
    TextView phone;
    @InjectView(R.id.sex)
    TextView sex;
    @InjectView(R.id.age)
    TextView age;
    @InjectView(R.id.party)
    ImageView party;
    /**
     * tag is sent with every presenter request made by this fragment.
     */
    private String tag = PersonalTheHomepageFragment.class.getName();

    /**
     * These three ids start empty and are overwritten from the arguments on every onResume, before
     * any request is sent.
     */
    private String id = "";
    private String aid = "";
    private String oid = "";
    /**
     * The bundle is static, so every call to newInstance replaces the one reference shared by all
     * instances, while each instance keeps the bundle it was given through setArguments.
     */
    private static Bundle bundle;

    /**
     * The keys "ID", "AID" and "OID" written here must match the keys onResume reads.
     */
    public static Fragment newInstance(String id, String aid, String oid) {
        PersonalTheHomepageFragment instance = new PersonalTheHomepageFragment();
        bundle = new Bundle();
        bundle.putString("ID", id);
        bundle.putString("AID", aid);
        bundle.putString("OID", oid);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_personal_home, container, false);
        // Injection must happen before bianji is touched below, since the field is null until
        // then.
        ButterKnife.inject(this, view);
        // contains is a substring test: an app key "abc123" with id "123" shows the button, and so
        // does any key containing the id anywhere.
        if (PreferencesUtil.getInstance(getActivity()).getAppKey().contains(id)) {
            bianji.setVisibility(View.VISIBLE);
        } else {
            bianji.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public void onResume() {
        // The arguments are read again and the profile reloaded on every resume, so the page
        // refreshes each time the user returns to it.
        super.onResume();
        Bundle bundle = getArguments();
        id = bundle.getString("ID");
        aid = bundle.getString("AID");
        oid = bundle.getString("OID");
        // The visibility check is repeated here because id now holds the argument value rather
        // than its initial one.
        if (PreferencesUtil.getInstance(getActivity()).getAppKey().contains(id)) {
            bianji.setVisibility(View.VISIBLE);
        } else {
            bianji.setVisibility(View.GONE);
        }
        getPresenter().getPersonalTheHomepage(id, aid, oid, tag);
    }

    /**
     * Progress hooks are no-ops; the callbacks below hide the HUD with dismissHUD instead.
     */
    @Override
    public void showProgress() {
    }

    @Override
    public void dismissProgress() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent data) {
        // Only request code 1 triggers a reload with the current ids, and the result code and data
        // are not checked.
        if (requestCode == 1) {
            getPresenter().getPersonalTheHomepage(id, aid, oid, tag);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void getResult(final PersonalTheHomepageResult data) {
        dismissHUD();
        // A null result leaves the views exactly as they were, with no message shown.
        if (data == null) {
            return;
        }
        // When isError returns true the views are filled from data.getData(); otherwise only a
        // non-empty message is toasted.
        if (isError(data.getResult())) {
            userName.setText(data.getData().getNAME());
            // A null or empty picture URL shows default_info, while a URL that fails to load shows
            // default_image after Picasso tries it.
            if (TextUtils.isEmpty(data.getData().getHEADPICTURE())) {
                userImage.setImageResource(R.drawable.default_info);
            } else {
                Picasso.with(getActivity())
                        .load(data.getData().getHEADPICTURE())
                        .resize(160, 160)
                        .centerCrop()
                        .error(R.drawable.default_image)
                        .into(userImage);
            }
            // The listener captures this result, so a later getResult call replaces it and the
            // image screen always gets the latest URL, even an empty one.
            userImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("URL", data.getData().getHEADPICTURE());
                    openActivity(ImageActivity.class, bundle);
                }
            });
            // PARTY "0" hides the badge and "1" shows and loads it; an empty value or any other
            // value leaves its visibility unchanged.
            if (!TextUtils.isEmpty(data.getData().getPARTY())) {
                if (data.getData().getPARTY().equals("0")) {
                    party.setVisibility(View.GONE);
                } else if (data.getData().getPARTY().equals("1")) {
                    party.setVisibility(View.VISIBLE);
                    Picasso.with(getActivity())
                            .load("http://www.volunteer-service.example/dyVolunteer/static/img/dh.png")
                            .resize(100, 100)
                            .into(party);
                }
            }
            integral.setText(data.getData().getPOINTS());
            PreferencesUtil.getInstance(getActivity()).setPoints(data.getData().getPOINTS());
            // Float.parseFloat throws for a null or non-numeric STAR, so that value must be a
            // number such as "3.5".
            ratingBar.setRating(Float.parseFloat(data.getData().getSTAR()));
            // The hours value is shown with a unit suffix, so a WORKTIME of "12" displays as
            // "12小时".
            welfareTime.setText(data.getData().getWORKTIME() + "小时");
            sex.setText(data.getData().getSEX());
            age.setText(data.getData().getAGE());
            volk.setText(data.getData().getNATION());
            seat.setText(data.getData().getLOCATION());
            status.setText(data.getData().getPOLITICALSTATUS());
            vocation.setText(data.getData().getPROFESSION());
            education.setText(data.getData().getEDUCATION());
            field.setText(data.getData().getSERVICEDOMAIN());
            region.setText(data.getData().getSERVICEAREA());
            phone.setText(data.getData().getPHONENUM());
            qqid.setText(data.getData().getQQID());
            blog.setText(data.getData().getBLOG());
            birthday.setText(data.getData().getBIRTHDAY());
            origin.setText(data.getData().getORIGIN());
            email.setText(data.getData().getEMAIL());
            industryarea.setText(data.getData().getINDUSTRYAREA());
            tel.setText(data.getData().getTEL());
            address.setText(data.getData().getADDRESS());
            PreferencesUtil.getInstance(getActivity()).setPoints(data.getData().getPOINTS());
            // The edit screen receives fifteen profile fields under lower-case keys; name, sex,
            // age, phone and points are not passed.
            bianji.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("volk", data.getData().getNATION());
                    bundle.putString("seat", data.getData().getLOCATION());
                    bundle.putString("status", data.getData().getPOLITICALSTATUS());
                    bundle.putString("vocation", data.getData().getPROFESSION());
                    bundle.putString("education", data.getData().getEDUCATION());
                    bundle.putString("field", data.getData().getSERVICEDOMAIN());
                    bundle.putString("region", data.getData().getSERVICEAREA());
                    bundle.putString("qqid", data.getData().getQQID());
                    bundle.putString("blog", data.getData().getBLOG());
                    bundle.putString("origin", data.getData().getORIGIN());
                    bundle.putString("email", data.getData().getEMAIL());
                    bundle.putString("industryarea", data.getData().getINDUSTRYAREA());
                    bundle.putString("birthday", data.getData().getBIRTHDAY());
                    bundle.putString("tel", data.getData().getTEL());
                    bundle.putString("address", data.getData().getADDRESS());
                    openActivity(ModifyInformationActivity.class, bundle);
                }
            });
        } else if (!TextUtils.isEmpty(data.getMessage())) {
            showToast(data.getMessage());
        }
    }

    @Override
    public void showError(String error) {
        // On a failed request the HUD is closed and the error text is shown as a toast, leaving
        // the views unchanged.
        dismissHUD();
        showToast(error);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroying this fragment also ends the activity that hosts it.
        getActivity().finish();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The reset runs after super.onDestroyView and releases every bound view, so the fields
        // are null until the next onCreateView.
        ButterKnife.reset(this);
    }
}
