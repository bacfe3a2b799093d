package app.home.listener;

import android.text.TextUtils;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentTransaction;

import java.util.List;

import com.valtatra.wz.business.home.activity.HomeActivity;

/**
 * 首页Tab点击事件
 */
public class HomeTabCheckedListener implements RadioGroup.OnCheckedChangeListener {

    public final HomeActivity activity;

    public HomeTabCheckedListener(HomeActivity activity) {
        this.activity = activity;
    }

    /**
     * All fragments change in one transaction. The fragment whose tag equals the checked id as
     * text, e.g. id 7 and "7", is shown. Every other fragment, including those with a null tag, is
     * hidden.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        List<Fragment> fragmentList = activity.getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragmentList) {
            if (TextUtils.equals(fragment.getTag(), String.valueOf(checkedId))) {
                transaction.show(fragment);
            } else {
                transaction.hide(fragment);
            }
        }
        transaction.commitAllowingStateLoss();
        // Runs only after the transaction is committed, so the fragment changes are queued first.
        HomeActivity.accessSelectTab(activity, checkedId);
    }
}
