/*
 * Shows one of three states on the owner tab, based on the stored account. With no account it
 * shows unverifiedLayout with the login button. An owner or tenant account hides both layouts and
 * requests the project list. Any other account shows verifiedLayout. The state is recomputed
 * whenever the fragment resumes or is shown again, and HouseListCallback writes the reply into
 * adapter and projectInfoList. initViews must bind the views before any refresh runs.
 */
package app.house.owner;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.account.storage.AccountStorage;
import app.activity.ActivityStack;
import app.ui.fragment.LazyLoadFragment;
import app.page.query.VersionedRequest;
import app.env.AppEnvironment;
import app.house.adapter.ProjectInfoAdapter;
import app.house.api.HouseApi;
import app.util.AppUtils;

import com.valtatra.wz.R;
import com.valtatra.wz.business.house.model.EmpjProjectInfoApp;
import com.valtatra.wz.business.login.activity.AccountLoginActivity;

import java.util.List;

public class OwnerFragment extends LazyLoadFragment {

    /**
     * Null until a project-list reply passes isOk, and replaced by each later successful reply.
     */
    public List<EmpjProjectInfoApp> projectInfoList;
    public RecyclerView recyclerView;
    public ProjectInfoAdapter adapter;
    public View verifiedLayout;
    public View unverifiedLayout;
    public View identityButton;
    public View loginButton;

    /**
     * Created lazily on the first identity-button click and reused afterwards;
     * IdentityDialogListener dismisses it.
     */
    public Dialog identityDialog = null;

    @Override
    public void onResume() {
        super.onResume();
        refreshOwnerState();
    }

    public final void refreshOwnerState() {
        // Assigns the inherited config field, so other code reading it sees the account as of the
        // latest refresh.
        config = AccountStorage.getInstance().loadAccount();

        if (config == null) {
            verifiedLayout.setVisibility(View.GONE);
            unverifiedLayout.setVisibility(View.VISIBLE);
            return;
        }

        // 判断账户状态，是业主或者租客时，显示查询
        if (config.getOwnerState() == 1 || config.getTenantState() == 1) {
            // Each refresh enqueues a new request. Replies arrive asynchronously and overwrite the
            // adapter contents in the order they return.
            AppUtils.create(HouseApi.class)
                    .loadProjectListAll(new VersionedRequest())
                    .enqueue(new HouseListCallback(this));
            verifiedLayout.setVisibility(View.GONE);
            unverifiedLayout.setVisibility(View.GONE);
        } else { // 非业主非租客，这个时候显示需要用户填写认证信息
            verifiedLayout.setVisibility(View.VISIBLE);
            unverifiedLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onHiddenChanged(boolean isVisible) {
        // Android passes true when the fragment becomes hidden, so, whatever the parameter name,
        // this refreshes when the fragment is shown again.
        if (!isVisible) {
            refreshOwnerState();
        }
    }

    @Override
    public void initViews(View rootView, Bundle savedInstanceState) {
        verifiedLayout = rootView.findViewById(R.id.query_layout);
        identityButton = rootView.findViewById(R.id.identityButton);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        // Starts with a null list, and HouseListCallback fills it when a reply arrives.
        adapter = new ProjectInfoAdapter(getContext(), null);
        recyclerView.setAdapter(adapter);
        // Disabling nested scrolling lets an enclosing scrolling parent drive the scroll instead
        // of the list.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

        unverifiedLayout = rootView.findViewById(R.id.layout_unverified);
        loginButton = rootView.findViewById(R.id.loginButton);

        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing every stacked activity first leaves nothing behind the login screen.
                // AppEnvironment.context is used because the fragment's own activity is among
                // those finished.
                ActivityStack.getInstance().finishAll();
                AccountLoginActivity.start(AppEnvironment.context);
            }
        });

        // 前往认证
        identityButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (identityDialog == null) {
                    identityDialog = AppUtils.createIdentityDialog(getActivity(), new IdentityDialogListener(OwnerFragment.this));
                    identityDialog.show();
                } else {
                    identityDialog.show();
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_owner;
    }

    /**
     * Left empty; loading is driven by onResume and onHiddenChanged instead.
     */
    @Override
    public void loadData() {
    }
}
