/*
 * Shows one store's details. onCreate reads the store id from the launching intent, shows a busy
 * indicator and asks LoveStorePresenter for the details. The presenter answers through
 * getStoreDetails or showError, and both of these hide the indicator; the remaining LovewStoreView
 * callbacks are empty here.
 */
package com.pelvolin.volunteer_dy.personalenter.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.pelvolin.volunteer_dy.R;
import com.pelvolin.volunteer_dy.base.BasePresentActivity;
import com.pelvolin.volunteer_dy.bean.StoreDetailsResult;
import com.pelvolin.volunteer_dy.bean.StoreListResult;
import com.pelvolin.volunteer_dy.personalenter.presenter.LoveStorePresenter;
import com.pelvolin.volunteer_dy.personalenter.view.LovewStoreView;
import com.pelvolin.volunteer_dy.widget.XHeader;
import com.squareup.picasso.Picasso;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(LoveStorePresenter.class)
public class StoreDetailsActivity extends BasePresentActivity<LoveStorePresenter> implements LovewStoreView {

    /**
     * Passed as the last argument of the presenter request made by this screen.
     */
    String tag = StoreDetailsActivity.class.getName();

    /**
     * Intent extra key that the caller must set to the store id; without it no request is made and
     * only a toast is shown.
     */
    public static final String KEY_STORE_ID = "sId";
    @InjectView(R.id.xHeader)
    XHeader xHeader;
    @InjectView(R.id.store_img)
    ImageView storeImg;
    @InjectView(R.id.store_name)
    TextView storeName;
    @InjectView(R.id.store_time)
    TextView storeTime;
    @InjectView(R.id.store_phone)
    TextView storePhone;
    @InjectView(R.id.store_content)
    TextView storeContent;
    @InjectView(R.id.limit_time)
    TextView mLimitTime;
    @InjectView(R.id.service_content)
    TextView mServiceContent;
    @InjectView(R.id.address)
    TextView address;
    String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set and the views are injected before any field such as xHeader is used;
        // in the other order those fields would still be null.
        setContentView(R.layout.activity_store_details);
        ButterKnife.inject(this);
        xHeader.setTitle("商家详情");
        xHeader.setLeftAsBack(R.drawable.back);

        if (hasExtra(KEY_STORE_ID)) {
            id = getIntent().getStringExtra(KEY_STORE_ID);
            showHUD();
            getPresenter().getStoreDetails(id, tag);
        } else {
            showToast("数据传递异常,请退出后重试");
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void dismissProgress() {

    }

    @Override
    public void getResult(Object data) {

    }

    @Override
    public void showError(String error) {
        dismissHUD();
        showToast(error);
    }

    @Override
    public void getStoreList(StoreListResult data) {

    }

    @Override
    public void getStoreDetails(StoreDetailsResult data) {
        dismissHUD();
        // A null result is dropped silently, because the indicator has already been hidden above.
        if (data != null) {
            // The details are filled in only when isError returns true for the result code;
            // otherwise the server message is toasted.
            if (isError(data.getResult())) {
                StoreDetailsResult.DataBean item=data.getData();
                storeName.setText(TextUtils.isEmpty(item.getNAME())?" ":item.getNAME());
                // A labelled field keeps its label when the value is empty, so a blank creation
                // time shows only the label and colon. Name and address fall back to a single
                // space.
                storeTime.setText(TextUtils.isEmpty(item.getCREATETIME())?"注册时间 : ":"注册时间 : "+item.getCREATETIME());
                storePhone.setText(TextUtils.isEmpty(item.getTEL())?"联系方式 : ":"联系方式 : "+item.getTEL());
                address.setText(TextUtils.isEmpty(item.getADDRESS())?" ":item.getADDRESS());
                mLimitTime.setText(TextUtils.isEmpty(item.getFWYXTIME())?"服务有效期 : ":"服务有效期 : "+item.getFWYXTIME());
                mServiceContent.setText(item.getFWCN());
                storeContent.setText(item.getDESCRIBE());
                // With a logo URL, Picasso loads it scaled to 160x160 and shows default_info while
                // it loads and on failure; with no URL, default_info is loaded directly.
                if (!TextUtils.isEmpty(item.getLOGO())){
                    Picasso.with(this).load(item.getLOGO()).resize(160,160).error(R.drawable.default_info).placeholder(R.drawable.default_info).into(storeImg);
                }else {
                    Picasso.with(this).load(R.drawable.default_info).into(storeImg);
                }


            } else {
                showToast(data.getMessage());
            }
        }
    }
}
