/*
 * Drives the home screen: a banner carousel, a set of entry buttons and a non-scrolling list of
 * policy notices. initViews looks up the views, routes every entry click to onClick and creates
 * both adapters empty; onHomeDataLoaded later fills them and sets the examine badge. onClick
 * checks the current account first: with none, the login prompt opens; an account lacking the
 * needed owner or tenant state gets the verification hint; otherwise the entry opens directly or
 * after a project is picked. Project-bound entries read their projects from the hosting
 * HomeActivity, so the fragment must be attached to that activity.
 */
package app.home.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.home.adapter.PolicyAdapter;
import app.house.dialog.ProjectPickerDialog;
import app.house.api.HouseApi;
import app.account.manager.AccountManager;
import app.account.model.AccountModel;
import app.adapter.RollPageAdapter;
import app.view.callback.ItemClickListener;
import app.ui.fragment.LazyLoadFragment;
import app.page.query.VersionedRequest;
import app.ui.dialog2.PermissionManager;
import app.ui.decor.DividerItemDecoration;

import app.util.AppUtils;

import com.jude.rollviewpager.RollPagerView;
import com.valtatra.wz.R;
import com.valtatra.wz.business.home.activity.HomeActivity;
import com.valtatra.wz.business.home.activity.PolicyDetailActivity;
import com.valtatra.wz.business.home.activity.PolicyListActivity;
import com.valtatra.wz.business.home.model.HomeDataModel;
import com.valtatra.wz.business.home.model.RollPage;
import com.valtatra.wz.business.house.activity.HouseSheBeiSheShiActivity;
import com.valtatra.wz.business.house.activity.HouseWuyeActivity;
import com.valtatra.wz.business.house.activity.YezhuUnionActivity;
import com.valtatra.wz.business.house.model.EmpjProjectInfoApp;
import com.valtatra.wz.business.personal.activity.NotLoginActivity;
import com.valtatra.wz.business.personal.activity.PersonRenZhengTiShiActivity;
import com.valtatra.wz.business.personal.activity.PersonWxzjActivity;
import com.valtatra.wz.business.personal.activity.PersonZanWeiKaiFangActivity;
import com.valtatra.wz.business.suggestion.activity.SuggestionActivity;
import com.valtatra.wz.business.vote.activity.DecisionsActivity;
import com.valtatra.wz.business.vote.activity.InvestigationRateCommunityActivity;
import com.valtatra.wz.framework.widget.BadgeView;

import java.util.List;

public class HomeFragment extends LazyLoadFragment implements View.OnClickListener {
    /**
     * Entry buttons; initViews registers this fragment as the click listener of each one, and
     * onClick tells them apart by view id.
     */
    public TextView ownerEntry;
    public TextView wuyeEntry;
    public TextView decisionEntry;
    public TextView repairEntry;
    public TextView suggestionEntry;
    public TextView unionEntry;
    public TextView rateEntry;
    public TextView openingEntry;
    public TextView policyMoreEntry;

    public RelativeLayout  bannerBar;
    public RollPagerView   rollPager;
    public RecyclerView    policyList;
    public TextView        examineLabel;
    public TextView        examineBadge;

    /**
     * Gets the examine count in onHomeDataLoaded alongside examineBadge.
     */
    public BadgeView badge;

    /**
     * Both adapters start with null data and are filled only when onHomeDataLoaded gets a
     * successful result.
     */
    public PolicyAdapter policyAdapter;
    public RollPageAdapter<RollPage> rollAdapter;

    public List<EmpjProjectInfoApp> projects;

    public int selectedPosition;

    /**
     * Owner vote count from the home data; HomeDataCallback shows it on examineLabel.
     */
    public int projectIndex;

    /**
     * Latest examine count; zero hides examineBadge and any other value shows it.
     */
    public int examineCount;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        rollPager     = view.findViewById(R.id.youth_banner);
        bannerBar     = view.findViewById(R.id.ins_layout_banner);
        ownerEntry    = view.findViewById(R.id.home_title_right_icon);
        wuyeEntry        = view.findViewById(R.id.voteInvestigationButton);
        decisionEntry    = view.findViewById(R.id.decision);
        repairEntry      = view.findViewById(R.id.repairReport);
        suggestionEntry  = view.findViewById(R.id.Suggestion);
        unionEntry       = view.findViewById(R.id.ChainServiceButton);
        rateEntry        = view.findViewById(R.id.rate);
        openingEntry     = view.findViewById(R.id.opening);
        TextView policyTitle  = view.findViewById(R.id.policyTitle);
        policyMoreEntry  = view.findViewById(R.id.announcements);
        policyList    = view.findViewById(R.id.policyListView);

        examineLabel  = view.findViewById(R.id.examine);
        examineBadge  = view.findViewById(R.id.examineBadge);
        badge = new BadgeView(getContext());

        //监听点击
        bannerBar.setOnClickListener(this);
        ownerEntry.setOnClickListener(this);
        wuyeEntry.setOnClickListener(this);
        decisionEntry.setOnClickListener(this);
        repairEntry.setOnClickListener(this);
        suggestionEntry.setOnClickListener(this);
        unionEntry.setOnClickListener(this);
        rateEntry.setOnClickListener(this);
        openingEntry.setOnClickListener(this);
        policyMoreEntry.setOnClickListener(this);

        // The carousel starts with no pages and advances with a play delay of 3000 ms once
        // onHomeDataLoaded supplies pages.
        rollAdapter = new HomeRollPageAdapter(null);
        rollPager.setAdapter(rollAdapter);
        rollPager.setPlayDelay(3000);

        policyAdapter = new PolicyAdapter(getContext(), null);
        policyList.setAdapter(policyAdapter);
        // With nested scrolling off and a layout manager that refuses vertical scrolling, the list
        // never scrolls itself and all scrolling is left to its parent.
        policyList.setNestedScrollingEnabled(false);
        policyList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        policyList.addItemDecoration(
                new DividerItemDecoration(
                        0,
                        R.color.divider_color,
                        1));

        // Tapping a policy row needs a signed-in account: with none the login prompt opens,
        // otherwise PolicyDetailActivity opens with the tableId of that row's policy.
        policyAdapter.childClickListener = new ItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                if (AccountManager.getInstance().getCurrentAccount() == null) {
                    NotLoginActivity.start(itemView.getContext());
                } else {
                    PolicyDetailActivity.launch(getContext(),policyAdapter.getItem(position).getTableId());
                }
            }
        };
    }

    /**
     * Opens the project-bound page for entryId. Nothing happens when HomeActivity has no projects,
     * one project is used directly, and two or more open a ProjectPickerDialog whose choice starts
     * the page. Only the four ids in the switches open anything. For example, with projects A and
     * B and the Suggestion id, the dialog opens and choosing B starts SuggestionActivity with B's
     * eCode.
     */
    public final void showEntryAction(final int entryId) {
        // The cast requires the host to be HomeActivity; this local list shadows the projects
        // field, which is left unchanged.
        List<EmpjProjectInfoApp> projects = ((HomeActivity)getActivity()).getProjectList();

        if (projects == null || projects.size() == 0){
            return;
        }

        if (projects.size() == 1){
            switch (entryId) {
                case R.id.home_title_right_icon: HouseSheBeiSheShiActivity.start(getContext(), projects.get(0).geteCode(),projects.get(0).getTheName()); break;
                case R.id.voteInvestigationButton: HouseWuyeActivity.start(getContext(), projects.get(0).geteCode()); break;
                case R.id.ChainServiceButton: YezhuUnionActivity.start(getContext(), projects.get(0).geteCode()); break;
                case R.id.Suggestion: SuggestionActivity.start(getContext(), projects.get(0).geteCode()); break;
            }
            return;
        }

        ProjectPickerDialog projectPickerDialog = new ProjectPickerDialog(getContext(), projects, new ProjectPickerDialog.OnProjectSelectedListener() {
            @Override
            public void onSelected(EmpjProjectInfoApp project) {
                switch (entryId) {
                    case R.id.home_title_right_icon:    HouseSheBeiSheShiActivity.start(getContext(), project.geteCode(),project.getTheName()); break;
                    case R.id.voteInvestigationButton:         HouseWuyeActivity.start(getContext(), project.geteCode()); break;
                    case R.id.ChainServiceButton:       YezhuUnionActivity.start(getContext(), project.geteCode()); break;
                    case R.id.Suggestion: SuggestionActivity.start(getContext(), project.geteCode()); break;
                }
            }
        });

        AppUtils.showDialog(projectPickerDialog.dialog);
    }

    @Override
    public void onClick(View itemView) {
        // Read once per click; a null account means nobody is signed in.
        AccountModel account = AccountManager.getInstance().getCurrentAccount();
        switch (itemView.getId()) {
            default:
                break;
            // This case and the voteInvestigationButton and ChainServiceButton cases accept an
            // owner or a tenant (state 1) and go through showEntryAction to choose a project.
            case R.id.home_title_right_icon:
                if (account == null) {
                    NotLoginActivity.start(getContext());
                } else if (account.getOwnerState() == 1 || account.getTenantState() == 1) {
                    showEntryAction(R.id.home_title_right_icon);
                } else {
                    PersonRenZhengTiShiActivity.start(getContext());
                }
                break;

            case R.id.voteInvestigationButton:
                if (account == null) {
                    NotLoginActivity.start(getContext());
                } else if (account.getOwnerState() == 1 || account.getTenantState() == 1) {
                    showEntryAction(R.id.voteInvestigationButton);
                } else {
                    PersonRenZhengTiShiActivity.start(getContext());
                }
                break;

            // The decisions and repair pages need owner state 1; a tenant who is not an owner gets
            // the verification hint.
            case R.id.decision:
                if (account == null) {
                    NotLoginActivity.start(getContext());
                } else if (account.getOwnerState() == 1) {
                    DecisionsActivity.start(getContext());
                } else {
                    PersonRenZhengTiShiActivity.start(getContext());
                }
                break;

            case R.id.repairReport:
                if (account == null) {
                    NotLoginActivity.start(getContext());
                } else if (account.getOwnerState() == 1) {
                    PersonWxzjActivity.start(getContext());
                } else {
                    PersonRenZhengTiShiActivity.start(getContext());
                }
                break;

            case R.id.ChainServiceButton:
                if (account == null) {
                    NotLoginActivity.start(getContext());
                } else if (account.getOwnerState() == 1 || account.getTenantState() == 1) {
                    showEntryAction(R.id.ChainServiceButton);
                } else {
                    PersonRenZhengTiShiActivity.start(getContext());
                }
                break;

            // Unlike the other project entries, Suggestion is owner-only and fetches the project
            // list from HouseApi instead of using HomeActivity's list, handing this fragment and
            // R.id.Suggestion to ProjectSelectCallback for the response.
            case R.id.Suggestion:
                if (account == null) {
                    NotLoginActivity.start(getContext());
                }  else if (account.getOwnerState() == 1) {
                    AppUtils.createApi(HouseApi.class)
                            .loadProjectList(new VersionedRequest())
                            .enqueue(new ProjectSelectCallback(this,R.id.Suggestion));
                } else {
                    PersonRenZhengTiShiActivity.start(getContext());
                }
                break;

            // The rate button and the banner bar both open the community rating page for an owner
            // or a tenant.
            case R.id.rate:
                if (account == null) {
                    NotLoginActivity.start(itemView.getContext());
                } else if (account.getOwnerState() == 1 || account.getTenantState() == 1) {
                    InvestigationRateCommunityActivity.start(itemView.getContext());
                } else {
                    PersonRenZhengTiShiActivity.start(getContext());
                }
                break;

            case R.id.ins_layout_banner:
                if (account == null) {
                    NotLoginActivity.start(itemView.getContext());
                } else if (account.getOwnerState() == 1 || account.getTenantState() == 1) {
                    InvestigationRateCommunityActivity.start(getContext());
                } else {
                    PersonRenZhengTiShiActivity.start(getContext());
                }
                break;

            // The opening and announcements entries open without any account check.
            case R.id.opening:
                PersonZanWeiKaiFangActivity.start(getContext(), -1);
                break;

            case R.id.announcements:
                PolicyListActivity.start(getContext());
                break;
        }
    }

    /**
     * Null data is ignored; a failed result only passes its info to AppUtils.showToast.
     */
    public void onHomeDataLoaded(HomeDataModel data) {
        if (data == null) {
            return;
        }
        if (data.isOk()) {
            // A successful result replaces the list and the banner pages; the banner needs the
            // explicit notify because its pages field is assigned directly.
            policyAdapter .setItems(data.getSmPolicyRecordList());
            rollAdapter.pages = data.getSmAttachmentsList();
            rollAdapter.notifyDataSetChanged();
            badge.setBadgeCount(data.getExamineNum());
            examineCount = data.getExamineNum();
            // The badge is capped at "99": 0 hides it, 5 shows "5", and 150 is first set to "150"
            // and then overwritten with "99".
            if (examineCount == 0){
                examineBadge.setVisibility(View.GONE);
            } else {
                examineBadge.setVisibility(View.VISIBLE);
                examineBadge.setText(examineCount + "");
                if(examineCount >= 99 ){
                    examineBadge.setText("99");
                }
            }
        } else {
            AppUtils.showToast(data.getInfo(), null);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwards only the request code and grant results to the PermissionManager singleton; the
        // permission names are not passed on.
        PermissionManager permissionManager = PermissionManager.getInstance();
        getActivity();
        permissionManager.onRequestPermissionsResult(requestCode, grantResults);
    }

    /**
     * This fragment fetches nothing itself; its data arrives through onHomeDataLoaded.
     */
    @Override
    public void loadData() {
    }

    /**
     * Banner pages; page images are read from the fragment's rollAdapter.
     */
    public class HomeRollPageAdapter extends RollPageAdapter<RollPage> {
        public final HomeFragment outer = HomeFragment.this;

        /**
         * initViews passes null, so the carousel has no pages until onHomeDataLoaded assigns them.
         */
        public HomeRollPageAdapter(List<RollPage> pages) {
            super(pages);
        }
    }
}
