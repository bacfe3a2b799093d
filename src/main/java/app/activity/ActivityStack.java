/*
 * Keeps one shared list of weak references to activities so they can be finished all at once or by
 * class. getInstance creates the shared ActivityStack on first use. Before appending a new
 * activity, addActivity drops older entries of the same class, cleared entries and null entries.
 * finishAll and finishActivities walk the list and call finish on each entry whose activity is
 * still reachable.
 */
package app.activity;

import android.app.Activity;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Activity栈管理
 */

public final class ActivityStack {

	public static ActivityStack instance;

	/**
	 * Weak references let listed activities be garbage-collected; cleared entries are pruned only
	 * when addActivity runs.
	 */
	public List<WeakReference<Activity>> activities = new ArrayList<WeakReference<Activity>>();

	public static ActivityStack getInstance() {
		if (instance == null) {
			synchronized (ActivityStack.class) {
				if (instance == null) {
					instance = new ActivityStack();
				}
			}
		}
		return instance;
	}

	public void addActivity(Activity activity) {
		// 移除空引用、已回收的以及同类的Activity
		List<WeakReference<Activity>> needRemoveList = new ArrayList<WeakReference<Activity>>();
		// The null element makes removeAll also strip null entries from activities, which the loop
		// below only skips.
		needRemoveList.add(null);
		for (WeakReference<Activity> activityRef : activities) {
			if (activityRef == null) {
				continue;
			}
			Activity ac = activityRef.get();
			if (ac == null){
				needRemoveList.add(activityRef);
				continue;
			}
			if(ac.getClass() == activity.getClass()){
				needRemoveList.add(activityRef);
				continue;
			}
		}
		activities.removeAll(needRemoveList);
		
		activities.add(new WeakReference<Activity>(activity));
	}

	public void finishAll() {
		for (WeakReference<Activity> activityRef : activities) {
			if (activityRef == null) {
				continue;
			}
			Activity activity = activityRef.get();
			if (activity == null) {
				continue;
			}
			activity.finish();
		}
	}
	
	public void finishActivities(Class<?>... activitys){
		for (Class<?> clz : activitys) {
			for (WeakReference<Activity> activityRef : activities) {
				if (activityRef == null) {
					continue;
				}
				Activity activity = activityRef.get();
				if (activity == null) {
					continue;
				}
				// Matching is by exact class name, so subclasses of clz are not finished.
				if (TextUtils.equals(clz.getName(), activity.getClass().getName())) {
					activity.finish();
				}
			}			
		}
	}
	
}
