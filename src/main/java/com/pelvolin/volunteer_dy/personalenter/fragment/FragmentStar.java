/*
 * Hosts two child fragments, FragmentStarPersonal and FragmentStarOrganization, and switches
 * between them from two radio buttons. onClick maps the clicked id to a tab value. selectTab then
 * shows the matching child, creating and adding it to star_content the first time and hiding the
 * other. It also points the suoyou button at the full-list activity for that tab. The children
 * live in the activity's fragment manager under the tags "personal" and "organization".
 */
package com.pelvolin.volunteer_dy.personalenter.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.pelvolin.volunteer_dy.R;
import com.pelvolin.volunteer_dy.base.BasePresentFragment;
import com.pelvolin.volunteer_dy.personalenter.activity.AllStatOrganizationActivity;
import com.pelvolin.volunteer_dy.personalenter.activity.AllStatPersonalActivity;

public class FragmentStar extends BasePresentFragment {
    @InjectView(R.id.zhiyuanzuzhi)
    RadioButton zhiyuanzuzhi;
    @InjectView(R.id.zhiyuanzhe)
    RadioButton zhiyuanzhe;
    @InjectView(R.id.suoyou)
    Button suoyou;


    /**
     * Tab values passed to selectTab; the fragment starts on TAG_LEFT, the personal child.
     */
    private final int TAG_LEFT = 1;
    private final int TAG_RIGHT = 2;
    private int currentSelect = TAG_LEFT;
    private FragmentStarPersonal personal;
    private FragmentStarOrganization organization;
    /**
     * Never reassigned, so each child's newInstance always receives this initial value.
     */
    private String information = "";

    public static FragmentStar newInstance() {
        FragmentStar fragment = new FragmentStar();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View m_item = inflater.inflate(R.layout.fragment_star_total, null);
        ButterKnife.inject(this, m_item);
        // Shows the starting tab as soon as the views are bound, because selectTab needs suoyou
        // injected to set its listener.
        selectTab(currentSelect);
        return m_item;
    }


    /**
     * Hides whichever children already exist, so only the one shown later in the same transaction
     * stays visible. A child that is still null has not been created yet and is skipped.
     */
    private void hideFragments(FragmentTransaction fragmentTransaction) {
        if (personal != null) {
            fragmentTransaction.hide(personal);
        }
        if (organization != null) {
            fragmentTransaction.hide(organization);
        }
    }

    private void selectTab(final int tag) {
        currentSelect = tag;

        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        // A recreated activity's manager restores both children; they are found again by tag.
        if (personal == null) personal = (FragmentStarPersonal) fragmentManager.findFragmentByTag("personal");
        if (organization == null) organization = (FragmentStarOrganization) fragmentManager.findFragmentByTag("organization");
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        hideFragments(fragmentTransaction);

        // Any tag other than these two values hides both children and shows neither.
        if (tag == TAG_LEFT) {
            if (personal == null) {
                personal = FragmentStarPersonal.newInstance(information);
                fragmentTransaction.add(R.id.star_content, personal, "personal");
            } else {
                fragmentTransaction.show(personal);
            }
        } else if (tag == TAG_RIGHT) {
            if (organization == null) {
                organization = FragmentStarOrganization.newInstance(information);
                fragmentTransaction.add(R.id.star_content, organization, "organization");
            } else {
                fragmentTransaction.show(organization);
            }
        }

        fragmentTransaction.commit();

        // The listener is replaced on every call and captures this call's tag, so the button opens
        // the list for the tab shown last. For example, after tapping zhiyuanzuzhi the tag is 2,
        // and the button opens AllStatOrganizationActivity.
        suoyou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tag == TAG_LEFT) {
                    Bundle bundle = new Bundle();
                    openActivity(AllStatPersonalActivity.class, bundle);
                } else if (tag == TAG_RIGHT) {
                    Bundle bundle = new Bundle();
                    openActivity(AllStatOrganizationActivity.class, bundle);
                }
            }
        });


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    /**
     * zhiyuanzhe selects the personal child (TAG_LEFT, 1) and zhiyuanzuzhi the organization child
     * (TAG_RIGHT, 2). The injector routes both ids here.
     */
    @OnClick({R.id.zhiyuanzhe, R.id.zhiyuanzuzhi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.zhiyuanzhe:
                selectTab(TAG_LEFT);
                break;
            case R.id.zhiyuanzuzhi:
                selectTab(TAG_RIGHT);
                break;
        }
    }
}
