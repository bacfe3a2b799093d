package app.home.listener;

import android.text.TextUtils;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import a.l.a.p;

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
     * All fragments change in one transaction. The fragment whose y equals the checked id as text,
     * e.g. id 7 and "7", goes to e. Every other fragment, including those with a null y, goes to
     * c.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        p transaction = activity.g().a();
        List<Fragment> fragmentList = activity.g().c();
        for (Fragment fragment : fragmentList) {
            if (TextUtils.equals(fragment.y, String.valueOf(checkedId))) {
                transaction.e(fragment);
            } else {
                transaction.c(fragment);
            }
        }
        transaction.b();
        // Runs only after the transaction call b, so the fragment changes are queued first.
        HomeActivity.onTabChecked(activity, checkedId);
    }
}
