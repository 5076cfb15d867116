/*
 * Shows the signed-in user's profile page: menu rows, avatar, points, level and a party badge,
 * with rows shown or hidden according to the stored role. onCreateView inflates and binds the
 * views, reads the role into login, and then initView sets visibility, loads the avatar and routes
 * clicks to onClick. Clicks open other screens or the photo picker. A picked photo is written into
 * the cache and handed to the presenter for upload, and the reply arrives in getImage. On each
 * resume, personal users ask the presenter for profile data, which getMyInfo uses to fill in
 * points and level. onDestroyView clears the bindings.
 */
package com.pelvolin.volunteer_dy.personalenter.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.mylibrary.utils.PreferencesUtil;
import com.android.mylibrary.utils.SharePreferenceUtil;
import com.pelvolin.volunteer_dy.R;
import com.pelvolin.volunteer_dy.base.BasePresentFragment;
import com.pelvolin.volunteer_dy.bean.MyInfoResult;
import com.pelvolin.volunteer_dy.bean.UserHeaderResult;
import com.pelvolin.volunteer_dy.personalenter.activity.LoveStoreActivity;
import com.pelvolin.volunteer_dy.personalenter.activity.MyAct;
import com.pelvolin.volunteer_dy.personalenter.activity.MyIntegralActivity;
import com.pelvolin.volunteer_dy.personalenter.activity.MyMessageActivity;
import com.pelvolin.volunteer_dy.personalenter.activity.MyOrganizationActivity;
import com.pelvolin.volunteer_dy.personalenter.activity.MyTrainActivity;
import com.pelvolin.volunteer_dy.personalenter.activity.OrgDetailsAct;
import com.pelvolin.volunteer_dy.personalenter.activity.PersonalActivity;
import com.pelvolin.volunteer_dy.personalenter.activity.SettingActivity;
import com.pelvolin.volunteer_dy.personalenter.activity.VolunteerIdActivity;
import com.pelvolin.volunteer_dy.personalenter.presenter.FragmentMyPresenter;
import com.pelvolin.volunteer_dy.personalenter.view.FragmentMyView;
import com.pelvolin.volunteer_dy.widget.CircleImageView;
import com.pelvolin.volunteer_dy.widget.SimpleImageScaledDown;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

import me.iwf.photopicker.utils.PhotoPickerIntent;

import nucleus.factory.RequiresPresenter;

/**
 * Names the presenter class that nucleus creates for this fragment; getPresenter() returns that
 * instance.
 */
@RequiresPresenter(FragmentMyPresenter.class)
public class FragmentMy extends BasePresentFragment<FragmentMyPresenter> implements View.OnClickListener, FragmentMyView {
    /**
     * Passed as the tag argument to both presenter requests, getUploading and getMyInfo.
     */
    private static final String TAG = FragmentMy.class.getName();

    @InjectView(R.id.person_ll_personinfo)
    LinearLayout person_ll_personinfo;
    @InjectView(R.id.person_ll_volunteerid)
    LinearLayout person_ll_volunteerid;
    @InjectView(R.id.person_ll_setting)
    LinearLayout person_ll_setting; //设置
    @InjectView(R.id.person_ll_myorganization)
    LinearLayout person_ll_myorganization; //我的组织
    @InjectView(R.id.person_ll_myactivity)
    LinearLayout person_ll_myactivity; //我的活动
    @InjectView(R.id.person_ll_mymessage)
    LinearLayout person_ll_mymessage; //我的消息
    @InjectView(R.id.person_ll_train)
    LinearLayout person_ll_train; //我的受训
    @InjectView(R.id.person_ll_myintegral)
    LinearLayout person_ll_myintegral; //我的积分
    @InjectView(R.id.personal_integraltv2)
    TextView personal_integraltv2; //我的积分
    @InjectView(R.id.personal_myintegral)
    TextView personal_myintegral; //积分显示
    @InjectView(R.id.personal_integrallevel)
    TextView personal_integrallevel; //级别
    @InjectView(R.id.personal_userheader)
    CircleImageView personal_userheader; //头像
    @InjectView(R.id.person_name)
    TextView personName;
    @InjectView(R.id.person_ll_store)
    LinearLayout personLlStore;
    @InjectView(R.id.party)
    ImageView party;

    /**
     * Replaced by a fresh Bundle on every click, so extras put for one target never reach another.
     */
    private Bundle bundle;

    /**
     * Set from the stored role in onCreateView. Only "personal" and "group" change the layout or
     * the click behaviour; any other value leaves the layout defaults and makes the personal-info
     * row do nothing.
     */
    String login = "";

    public static FragmentMy newInstance() {
        FragmentMy fragment = new FragmentMy();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_my, null);
        // Binding must come before initView, which uses every bound field.
        ButterKnife.inject(this, rootView);
        login = PreferencesUtil.getInstance(getActivity()).getRole();
        initView();
        return rootView;
    }

    private void initView() {
        // Personal mode shows the volunteer id, points label and organization rows. Group mode
        // hides those rows and also the level, points value, points row and store row. Any other
        // role changes no visibility.
        if (login.equals("personal")) { //个人版
            personName.setText("个人信息");
            person_ll_volunteerid.setVisibility(View.VISIBLE);
            personal_integraltv2.setVisibility(View.VISIBLE);
            person_ll_myorganization.setVisibility(View.VISIBLE);

        } else if (login.equals("group")) { //团体版
            personName.setText("团体信息");
            personal_integrallevel.setVisibility(View.GONE);
            person_ll_volunteerid.setVisibility(View.GONE);
            personal_myintegral.setVisibility(View.GONE);
            personal_integraltv2.setVisibility(View.GONE);
            person_ll_myorganization.setVisibility(View.GONE);
            person_ll_myintegral.setVisibility(View.GONE);
            personLlStore.setVisibility(View.GONE);

        }
        // With no stored head image URL, the default drawable is shown directly. Otherwise Picasso
        // loads the URL and shows the same default while loading and if the load fails.
        if (TextUtils.isEmpty(SharePreferenceUtil.getInstance().getHeadImage())) {
            personal_userheader.setImageResource(R.drawable.default_info);
        } else {
            Picasso.with(getContext())
                    .load(SharePreferenceUtil.getInstance().getHeadImage())
                    .error(R.drawable.default_info)
                    .placeholder(R.drawable.default_info)
                    .into(personal_userheader);
        }
        // The party badge and the points text views get no listener. Rows hidden in group mode are
        // still registered but are GONE, so they cannot be clicked.
        person_ll_personinfo.setOnClickListener(this);
        person_ll_volunteerid.setOnClickListener(this);
        person_ll_setting.setOnClickListener(this);
        person_ll_myorganization.setOnClickListener(this);
        person_ll_myactivity.setOnClickListener(this);
        person_ll_mymessage.setOnClickListener(this);
        person_ll_train.setOnClickListener(this);
        person_ll_myintegral.setOnClickListener(this);
        personal_userheader.setOnClickListener(this);
        personLlStore.setOnClickListener(this);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 9 is the request code that onClick uses to open the avatar picker.
        if (resultCode == Activity.RESULT_OK && requestCode == 9) {
            // setPhotoCount(1) in onClick limits the picker to one photo, so only the first entry
            // of SELECTED_PHOTOS is used.
            if (data != null) {
                ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                // The cache file keeps the picked file's name, in the app's cache directory. The
                // photo is processed into that path with 600 by 600 bounds, and that cache file,
                // not the original, is what gets uploaded.
                File cache = new File(getActivity().getCacheDir(), new File(photos.get(0)).getName());
                SimpleImageScaledDown.decodeSampledBitmapFromResource(photos.get(0), cache.toString(), 600, 600);
                getPresenter().getUploading(cache, TAG);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only personal users fetch profile data, and they do it on every resume, so points and
        // level refresh after returning from another screen. Group mode never triggers getMyInfo.
        if (login.equals("personal")) {
            getPresenter().getMyInfo(TAG);
        }
    }

    @Override
    public void onClick(View v) {
        bundle = new Bundle();
        switch (v.getId()) {
            case R.id.personal_userheader:
                PhotoPickerIntent photoPickerIntent = new PhotoPickerIntent(getActivity());
                photoPickerIntent.setPhotoCount(1);
                photoPickerIntent.setShowCamera(true);
                // Request code 9 is the one onActivityResult matches to upload the chosen avatar.
                startActivityForResult(photoPickerIntent, 9);
                break;
            case R.id.person_ll_personinfo:
                if (login.equals("personal")) {
                    // Opens the personal screen with empty PID, AID and OID. Its request code 1 is
                    // not acted on by onActivityResult here, which only handles 9.
                    bundle.putString("PID", "");
                    bundle.putString("AID", "");
                    bundle.putString("OID", "");
                    openActivityForResult(PersonalActivity.class, bundle, 1);
                } else if (login.equals("group")) {
                    // Group mode opens its own organization's details (menu "create": revoke, dissolve or
                    // delete), keyed by the stored manager id.
                    bundle.putString("pid", SharePreferenceUtil.getInstance().getManagerId());
                    bundle.putString("menu", "create");
                    openActivity(OrgDetailsAct.class, bundle);
                }

                break;
            case R.id.person_ll_volunteerid:
                openActivity(VolunteerIdActivity.class, bundle);
                break;
            case R.id.person_ll_setting:
                openActivity(SettingActivity.class, bundle);
                break;
            case R.id.person_ll_myorganization:
                openActivity(MyOrganizationActivity.class, bundle);
                break;
            case R.id.person_ll_myactivity:
                openActivity(MyAct.class, bundle);
                break;
            case R.id.person_ll_train:
                openActivity(MyTrainActivity.class, bundle);
                break;
            case R.id.person_ll_myintegral:
                // Hands the currently stored points value to the points screen as "points".
                bundle.putString("points", SharePreferenceUtil.getInstance().getPoints());
                openActivity(MyIntegralActivity.class, bundle);
                break;
            case R.id.person_ll_store:
                openActivity(LoveStoreActivity.class, bundle);
                break;
            case R.id.person_ll_mymessage:
                openActivity(MyMessageActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    /**
     * The progress callbacks are empty; the loading indicator is instead closed by dismissHUD in
     * each result callback.
     */
    @Override
    public void showProgress() {
    }

    @Override
    public void dismissProgress() {
    }

    @Override
    public void getResult(Object object) {

    }

    /**
     * Receives the avatar upload reply. The indicator is dismissed first, and a null reply does
     * nothing else. When isError(result) is true, the returned picture URL is shown at 100 by 100,
     * or the default drawable if the URL is empty. That URL, even if empty, is then stored as the
     * head image. Otherwise the reply's message is shown as a toast.
     */
    @Override
    public void getImage(UserHeaderResult object) {
        dismissHUD();
        if (object != null) {
            if (isError(object.getResult())) {
                if (!TextUtils.isEmpty(object.getHEADPICTURE())) {
                    Picasso.with(getActivity())
                            .load(object.getHEADPICTURE())
                            .resize(100, 100)
                            .into(personal_userheader);
                } else {
                    Picasso.with(getActivity())
                            .load(R.drawable.default_info)
                            .resize(100, 100)
                            .into(personal_userheader);
                }
                PreferencesUtil.getInstance(getActivity()).setHeadImage(object.getHEADPICTURE());
            } else {
                showToast(object.getMessage());
            }
        }
    }

    @Override
    public void getMyInfo(MyInfoResult object) {
        // A null reply only dismisses the indicator. When isError(result) is true, the points and
        // level from the data are shown, and the points are saved to preferences. The level view
        // is made visible again because group mode hides it.
        dismissHUD();
        if (object != null) {
            if (isError(object.getResult())) {

                final MyInfoResult.DataBean userBean = object.getData();

                personal_myintegral.setText(userBean.getPOINTS());
                personal_integrallevel.setVisibility(View.VISIBLE);
                personal_integrallevel.setText(userBean.getLEVEL());

                PreferencesUtil.getInstance(getActivity()).setPoints(userBean.getPOINTS());
                // A PARTY value of "0" hides the badge, and "1" shows it and loads the badge image
                // at 100 by 100. Any other value leaves the badge's visibility as it was.
                if (object.getData().getPARTY().equals("0")) {
                    party.setVisibility(View.GONE);
                } else if (object.getData().getPARTY().equals("1")) {
                    //表示是党员
                    party.setVisibility(View.VISIBLE);
                    Picasso.with(getActivity())
                            .load("http://www.party-volunteer.example/static/img/dh.png")
                            .resize(100, 100).into(party);
                }
            } else {
                showToast(object.getMessage());
            }
        }
    }

    /**
     * Closes the indicator before showing the error text as a toast.
     */
    @Override
    public void showError(String error) {
        dismissHUD();
        showToast(error);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView and nulls every bound field, so the fragment does not
        // keep views that are no longer attached.
        ButterKnife.reset(this);
    }

}
