/*
 * Shows the signed-in user's accounts as a paged list with pull-to-refresh and load-more. The
 * stored account decides the view: none shows the no-house view, owner state 1 fetches the list,
 * and any other state shows the unverified view with a certify button. refresh replaces the list,
 * while loadMore appends a page; both read and update the shared pageNumber. When pageType is 1,
 * the host activity gets the total count after every successful response.
 */
package app.drarator.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.account.storage.AccountStorage;
import app.activity.ActivityStack;
import app.base.callback.ResponseCallback;
import app.base.result.ApiResult;
import app.env.AppEnvironment;
import app.ui.dialog2.LogUtils;
import app.ui.fragment.LazyLoadFragment;
import app.util.AppUtils;
import app.drarator.account.AccountAdapter;
import app.drarator.api.WxzjApi;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.valtatra.wz.R;
import com.valtatra.wz.business.login.activity.AccountLoginActivity;
import com.valtatra.wz.business.personal.activity.PersonWxzjActivity;
import com.valtatra.wz.business.wxzj.model.YezhuAccount;
import com.valtatra.wz.business.wxzj.model.request.WxzjRequestModel;
import com.valtatra.wz.business.wxzj.model.result.WxzjData;

import java.util.ArrayList;
import java.util.List;

public class AccountListFragment extends LazyLoadFragment {
    /**
     * Holds the rows shown. refresh replaces it with the server's list, and loadMore appends into
     * whichever list it holds.
     */
    public List<YezhuAccount> accounts;
    public AccountAdapter adapter;
    public View unverifiedView;
    public View noHouseView;
    public View loginButton;
    public View certifyButton;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;

    /**
     * 1 means the host is a PersonWxzjActivity that must receive account counts; 0 reports
     * nothing.
     */
    public int pageType = 0;
    /**
     * Page to request next, starting at 1. It resets on resume, on being shown again and on
     * pull-to-refresh, and grows by one before each load-more.
     */
    public int pageNumber = 1;
    public AccountListener listener;
    /**
     * Set only by refresh, so loadMore reports the count from the last refresh.
     */
    public int totalCount;

    /**
     * Built on the first certify tap and reused on later taps.
     */
    public Dialog dialog = null;

    public AccountListFragment(int pageType) {
        this.pageType = pageType;
    }

    /**
     * Leaves pageType at 0, so an instance made this way never reports counts.
     */
    public AccountListFragment() {}

    @Override
    public int getLayoutId() {
        return R.layout.wxzj_fragment_house_list;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume restarts from the first page.
        pageNumber = 1;
        refreshState();
    }

    @Override
    public void loadData() {
        this.refreshState();
    }

    /**
     * Requests page pageNumber with 10 rows per page. Both outcomes stop the refresh and load-more
     * animations.
     */
    private void loadMore() {
        WxzjRequestModel houseListRequest = new WxzjRequestModel();
        houseListRequest.setPageNumber(pageNumber);
        houseListRequest.setCountPerPage(10);
        houseListRequest.setInterfaceVersion(19000101L);

        AppUtils.createApi(WxzjApi.class)
                .fetchAccHouseAccountList(houseListRequest)
                .enqueue(new ResponseCallback() {
                    @Override
                    public void onSuccess(ApiResult result) {
                        WxzjData houseListResult = (WxzjData) result;

                        LogUtils.log(AppUtils.toLogString(houseListResult));
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        if (houseListResult != null) {
                            // Rows are appended only while the requested page is within totalPage.
                            // For example, with totalPage 3 a request for page 4 adds nothing.
                            if (houseListResult.getTotalPage() >= pageNumber) {
                                accounts.addAll(houseListResult.getAccHouseAccountList());
                                adapter.notifyDataSetChanged();
                            }
                            // pageNumber takes the page number the server reports, so the next
                            // increment starts from that value.
                            pageNumber = houseListResult.getPageNumber();
                            if (pageType == 1)
                                listener.onSelected(totalCount + "");
                        }
                    }

                    @Override
                    public void onError(String message) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        AppUtils.showMessage(message, null);
                    }
                });
    }

    /**
     * Requests page pageNumber with 10 rows per page and makes the result the whole list. It also
     * records the total count.
     */
    private void refresh() {
        WxzjRequestModel houseListRequest = new WxzjRequestModel();
        houseListRequest.setPageNumber(pageNumber);
        houseListRequest.setCountPerPage(10);
        houseListRequest.setInterfaceVersion(19000101L);

        AppUtils.createApi(WxzjApi.class)
                .fetchAccHouseAccountList(houseListRequest)
                .enqueue(new ResponseCallback() {
                    @Override
                    public void onSuccess(ApiResult result) {
                        WxzjData houseListResult = (WxzjData) result;

                        LogUtils.log(AppUtils.toLogString(houseListResult));
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        if (houseListResult != null) {
                            accounts.clear();
                            // From here, accounts refers to the server's list, so later load-more
                            // pages append into that list.
                            accounts = houseListResult.getAccHouseAccountList();
                            totalCount = houseListResult.getTotalCount();
                            adapter.setItems(accounts);
                            if (pageType == 1)
                                listener.onSelected(totalCount + "");
                        }
                    }

                    @Override
                    public void onError(String message) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        AppUtils.showMessage(message, null);
                    }
                });
    }

    /**
     * Chooses what to show from the stored account. Only owner state 1 sends a request; other
     * states leave the list as it was.
     */
    private void refreshState() {
        // The listener is set here, before each request, because both callbacks use it whenever
        // pageType is 1; onResume sends the first request before loadData runs.
        if (pageType == 1) {
            // Throws ClassCastException if a fragment with pageType 1 is hosted by any other
            // activity.
            listener = (PersonWxzjActivity) getActivity();
        }
        config = AccountStorage.getInstance().loadAccount();
        if (config == null) {
            unverifiedView.setVisibility(View.GONE);
            noHouseView.setVisibility(View.VISIBLE);
        } else {
            if (config.getOwnerState() == 1) {
                refresh();
                unverifiedView.setVisibility(View.GONE);
                noHouseView.setVisibility(View.GONE);
            } else {
                unverifiedView.setVisibility(View.VISIBLE);
                noHouseView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Being shown again, for example after a hide, reloads from page 1, just as onResume does.
        if (!hidden) {
            pageNumber = 1;
            refreshState();
        }
    }


    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        // The list starts empty until the first successful refresh replaces it.
        accounts = new ArrayList<>();
        accounts.clear();
        unverifiedView = view.findViewById(R.id.view_unverified);
        certifyButton = view.findViewById(R.id.btn_certify);

        recyclerView = view.findViewById(R.id.rv_wxzj_houses);
        // The adapter starts with no list; refresh supplies its rows through setItems.
        adapter = new AccountAdapter(getContext(), null);
        recyclerView.setAdapter(adapter);
        // Scrolling is left to the enclosing refresh layout instead of the list itself.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        noHouseView = view.findViewById(R.id.view_empty);
        loginButton = view.findViewById(R.id.btn_wxzj_icon_relate_house);
        refreshLayout = view.findViewById(R.id.srl_houses);

        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 登录
                ActivityStack.getInstance().finishAll();
                {
                    AccountLoginActivity.start(AppEnvironment.context);
                }
            }
        });

        certifyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog is created only once, with a CertifyDialogListener, and then reshown
                // on later taps.
                if (dialog == null) {
                    dialog = AppUtils.createChoiceDialog(getActivity(), new CertifyDialogListener(AccountListFragment.this));
                    dialog.show();
                } else {
                    dialog.show();
                }
            }
        });

        refreshLayout.setRefreshHeader(new ClassicsHeader(view.getContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull restarts at page 1 and replaces the list.
                pageNumber = 1;
                refresh();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is incremented before loadMore builds its request, so the request asks
                // for the next page.
                pageNumber++;
                loadMore();
            }
        });
    }

    /**
     * Implemented by the host when pageType is 1. It receives the total account count as a string.
     */
    public interface AccountListener {
        void onSelected(String accountCount);
    }
}
