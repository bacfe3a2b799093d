/*
 * Shows the vote home screen: four entry cards (suggestion, election, decision, investigation) and
 * badges with pending counts from InvestigationApi. Counts load on pull-to-refresh through
 * loadData, and once per cycle from onResume, guarded by the HomeActivity voteLoaded flag that
 * onHiddenChanged clears. Each card click reloads the stored account. A null account leads to the
 * login screen, a failed owner/tenant/real-name check leads to the verification prompt, and
 * otherwise the card opens its activity. The suggestion card first fetches the project list and
 * either opens the single project directly or shows a picker.
 */
package app.suggestion;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.account.model.AccountModel;
import app.account.storage.AccountStorage;
import app.base.callback.ResponseCallback;
import app.base.result.ApiResult;
import app.house.api.HouseApi;
import app.house.dialog.ProjectPickerDialog;
import app.page.query.VersionedRequest;
import app.ui.dialog2.LogUtils;
import app.ui.dialog2.UiUtils;
import app.ui.fragment.LazyLoadFragment;
import app.util.AppUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.valtatra.wz.R;
import com.valtatra.wz.business.home.activity.HomeActivity;
import com.valtatra.wz.business.house.model.EmpjProjectInfoApp;
import com.valtatra.wz.business.house.model.result.HouseListData;
import com.valtatra.wz.business.personal.activity.NotLoginActivity;
import com.valtatra.wz.business.personal.activity.PersonRenZhengTiShiActivity;
import com.valtatra.wz.business.suggestion.activity.SuggestionActivity;
import com.valtatra.wz.business.vote.activity.DecisionsActivity;
import com.valtatra.wz.business.vote.activity.ElectionActivity;
import com.valtatra.wz.business.vote.activity.InvestigationRateCommunityActivity;
import com.valtatra.wz.business.vote.model.VoteModel;
import vote.investigation.api.InvestigationApi;

import java.util.List;

public class VoteHomeFragment extends LazyLoadFragment {
    public SmartRefreshLayout refreshLayout;
    public ViewGroup suggestionCard;
    public ViewGroup electionCard;
    public ViewGroup decisionCard;
    public ViewGroup investigationCard;

    public TextView ownerVoteBadge;
    public TextView examineBadge;//审核
    public TextView electionBadge;

    /**
     * Pull-to-refresh calls this, which hands off to the inherited tryLoad.
     */
    public static void refresh(VoteHomeFragment element) {
        element.tryLoad();
    }

    //首页标记未加载时加载一次投票数
    @Override
    public void onResume() {
        // The host must be a HomeActivity, because the cast below throws ClassCastException
        // otherwise.
        super.onResume();
        // The flag is set before the request starts. Later onResume() calls do not load again, even if
        // this request fails.
        if (!((HomeActivity) getActivity()).voteLoaded) {
            ((HomeActivity) getActivity()).voteLoaded = true;
            loadVoteCounts();
        }
    }

    /**
     * Unlike onResume(), this loads every time without checking voteLoaded.
     */
    @Override
    public void loadData() {
        loadVoteCounts();
    }

    /**
     * Both callbacks check isAdded before touching views, since the response can arrive after the
     * fragment is detached. The refresh spinner is stopped on success and on error.
     */
    public void loadVoteCounts() {
        AppUtils.create(InvestigationApi.class)
                .getUnhandledMessages(new VersionedRequest())
                .enqueue(new ResponseCallback() {
                    @Override
                    public void onError(String message) {
                        if (!VoteHomeFragment.this.isAdded()) {
                            return;
                        }
                        SmartRefreshLayout refreshLayout = VoteHomeFragment.this.refreshLayout;
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    public void onSuccess(ApiResult result) {
                        // The cast assumes the callback delivers a VoteModel for this request.
                        VoteModel model = (VoteModel) result;
                        if (VoteHomeFragment.this.isAdded()) {
                            SmartRefreshLayout refreshLayout = VoteHomeFragment.this.refreshLayout;
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh();
                            }
                            // Badges change only for a non-null model with isOk. A failed model
                            // leaves the previous badge state.
                            if (model != null && model.isOk()) {
                                // Each badge shows only for a positive count. Zero or negative
                                // counts hide it, so stale numbers don't linger.
                                if (model.getOwnerVoteNum() > 0) {
                                    ownerVoteBadge.setText(String.valueOf(model.getOwnerVoteNum()));
                                    ownerVoteBadge.setVisibility(View.VISIBLE);
                                } else {
                                    ownerVoteBadge.setVisibility(View.GONE);
                                }
                                if (model.getExamineNum() > 0) {
                                    examineBadge.setText(String.valueOf(model.getExamineNum()));
                                    examineBadge.setVisibility(View.VISIBLE);
                                } else {
                                    examineBadge.setVisibility(View.GONE);
                                }
                                if (model.getElectionNum() > 0) {
                                    electionBadge.setText(String.valueOf(model.getElectionNum()));
                                    electionBadge.setVisibility(View.VISIBLE);
                                } else {
                                    electionBadge.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Clearing voteLoaded on onHiddenChanged(false) lets the next onResume() call load the counts again.
     */
    @Override
    public void onHiddenChanged(boolean visible) {
        // Only the false case writes, so voteLoaded is always set to false here and never to true.
        if (!visible) {
            ((HomeActivity) getActivity()).voteLoaded = visible;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_vote_home;
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        refreshLayout = view.findViewById(R.id.smartRefreshLayout);
        // Pull-down refresh only; load-more is turned off because this screen has no paged list.
        refreshLayout.setRefreshHeader(new ClassicsHeader(view.getContext()));
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refresh(VoteHomeFragment.this);
            }
        });
        suggestionCard = view.findViewById(R.id.vote_content_layout_suggestion);
        electionCard = view.findViewById(R.id.vote_content_layout_election);
        decisionCard = view.findViewById(R.id.vote_content_layout_decision);
        ownerVoteBadge = view.findViewById(R.id.tv_owner_vote_badge);
        decisionCard.setBackgroundResource(R.drawable.vote_honghui);
        // Badges get a red fill with a 20 dp corner radius and start hidden until loadVoteCounts
        // reports a positive count.
        ownerVoteBadge.setBackground(roundedBackground(Color.RED, 20));
        ownerVoteBadge.setVisibility(View.GONE);

        investigationCard = view.findViewById(R.id.vote_content_layout_investigation_rate);
        examineBadge = view.findViewById(R.id.tv_examnine_vote_badge);
        electionBadge = view.findViewById(R.id.tv_election_vote_badge);
        examineBadge.setBackground(roundedBackground(Color.RED, 20));
        examineBadge.setVisibility(View.GONE);
        electionBadge.setBackground(roundedBackground(Color.RED, 20));
        electionBadge.setVisibility(View.GONE);
        decisionCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AccountModel account = AccountStorage.getInstance().loadAccount();
                if (account == null) {
                    NotLoginActivity.start(v.getContext());
                    return;
                }
                //判断是不是业主
                if (account.getOwnerState() != 1) {
                    PersonRenZhengTiShiActivity.start(VoteHomeFragment.this.getContext());
                } else {
                    DecisionsActivity.start(VoteHomeFragment.this.getContext());
                }
            }
        });
        investigationCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AccountModel account = AccountStorage.getInstance().loadAccount();
                if (account == null) {
                    NotLoginActivity.start(v.getContext());
                    return;
                }
                // The investigation card accepts either an owner or a tenant; only when both
                // states differ from 1 is the verification prompt shown.
                if ((account.getOwnerState() != 1) && account.getTenantState() != 1) {
                    PersonRenZhengTiShiActivity.start(VoteHomeFragment.this.getContext());
                } else {
                    InvestigationRateCommunityActivity.start(v.getContext());
                }
            }
        });


        suggestionCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AccountModel account = AccountStorage.getInstance().loadAccount();
                if (account == null) {
                    NotLoginActivity.start(v.getContext());
                    return;
                }
                //判断是否实名
                if (account.getRealNameState() != 1) {
                    PersonRenZhengTiShiActivity.start(VoteHomeFragment.this.getContext());
                    return;
                }
                //判断是不是业主
                if (account.getOwnerState() != 1) {
                    PersonRenZhengTiShiActivity.start(VoteHomeFragment.this.getContext());
                    return;
                }
                // The project list is fetched on every click before a suggestion screen opens.
                AppUtils.create(HouseApi.class)
                        .loadProjectList(new VersionedRequest())
                        .enqueue(new ResponseCallback() {
                            @Override
                            public void onError(String message) {
                                AppUtils.showToast(message, null);
                            }

                            @Override
                            public void onSuccess(ApiResult result) {
                                if (!VoteHomeFragment.this.isAdded()) {
                                    return;
                                }
                                HouseListData data = (HouseListData) result;
                                if (data != null) {
                                    LogUtils.log(AppUtils.toJson(data));
                                    if (data.isOk()) {
                                        List<EmpjProjectInfoApp> houseItems = data.getEmpjProjectInfoAppList();
                                        // A null or empty list does nothing. Exactly one project
                                        // opens SuggestionActivity with its code directly, and two
                                        // or more open a picker whose choice goes to
                                        // AppSuggestionListener.
                                        if (houseItems != null && houseItems.size() != 0) {
                                            if (houseItems.size() == 1) {
                                                SuggestionActivity.start(VoteHomeFragment.this.getContext(), houseItems.get(0).geteCode());
                                            } else {
                                                AppUtils.showDialog(new ProjectPickerDialog(VoteHomeFragment.this.getContext(),
                                                        houseItems,
                                                        new AppSuggestionListener(VoteHomeFragment.this)).dialog);
                                            }
                                        }
                                    }
                                }
                            }
                        });
            }
        });

        // Elections need a logged-in owner. The activity is started with getActivity() cast to Context.
        electionCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断登录
                AccountModel account = AccountStorage.getInstance().loadAccount();
                if (account == null) {
                    NotLoginActivity.start(v.getContext());
                    return;
                }
                //判断是不是业主
                if (account.getOwnerState() != 1) {
                    PersonRenZhengTiShiActivity.start(VoteHomeFragment.this.getContext());
                } else {
                    ElectionActivity.start((Context) VoteHomeFragment.this.getActivity());
                }
            }
        });
    }

    /**
     * The corner radius is converted from dp to pixels with UiUtils.dp2px, so a radius of 20
     * scales with screen density.
     */
    public final GradientDrawable roundedBackground(int color, int dpRadius) {
        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        background.setCornerRadius(UiUtils.dp2px(dpRadius));
        return background;
    }
}
