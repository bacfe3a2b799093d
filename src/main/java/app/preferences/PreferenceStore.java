package app.preferences;

import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;

import app.env.AppEnvironment;

/**
 * 偏好存储
 * 用于在应用程序中存储和检索首选项（键-值对）数据。
 * 适合于存储用户的简单配置信息（如字符串和布尔值）。
 */
public class PreferenceStore {

	/**
	 * 静态内部类，用于持有 PreferenceStore 的单例实例。
	 */
	public static class InstanceHolder {
		/**
		 * Created when InstanceHolder is first accessed.
		 */
		public static PreferenceStore INSTANCE = new PreferenceStore(); // 创建单例实例
	}

	public SharedPreferences preferences; // SharedPreferences 对象，用于存储首选项

	/**
	 * 该构造函数为空，防止外部实例化 PreferenceStore。
	 */
	private PreferenceStore() {
	}

	/**
	 * 获取 SharedPreferences 对象，如果尚未初始化，则创建并返回。
	 *
	 * @return SharedPreferences 对象。
	 */
	public SharedPreferences getPreferences() {
		// Lazy, so AppEnvironment.context must be set before the first call.
		if (this.preferences == null) {
			// 使用当前应用的上下文获取默认的 SharedPreferences
			this.preferences = PreferenceManager.getDefaultSharedPreferences(AppEnvironment.context);
		}
		return preferences;
	}

	/**
	 * 设置默认的字符串值。
	 *
	 * @param key   字符串键。
	 * @param value 要存储的字符串值。
	 */
	public void setDefaultString(String key, String value) {
		// A null key is ignored silently. Stored keys get a "default_" prefix, for example "theme"
		// becomes "default_theme".
		if (key != null) {
			// apply() writes in the background, while commit() on older versions blocks until the
			// write is done.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
				// 使用 SharedPreferences 编辑器设置字符串值
				getPreferences().edit().putString("default_" + key, value).apply();
			} else {
				// 使用旧版 SharedPreferences 编辑器设置字符串值
				getPreferences().edit().putString("default_" + key, value).commit();
			}
		}
	}

	/**
	 * 设置默认的布尔值。
	 *
	 * @param key   字符串键。
	 * @param value 要存储的布尔值。
	 */
	public void setDefaultBoolean(String key, boolean value) {
		// Same null rule and "default_" prefix as setDefaultString.
		if (key != null) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
				// 使用 SharedPreferences 编辑器设置布尔值
				getPreferences().edit().putBoolean("default_" + key, value).apply();
			} else {
				// 使用旧版 SharedPreferences 编辑器设置布尔值
				getPreferences().edit().putBoolean("default_" + key, value).commit();
			}
		}
	}

	/**
	 * 移除键为 key + "_" + value 的条目。
	 *
	 * @param key   键的前缀。
	 * @param value 键的后缀。
	 */
	public void removeValue(String key, String value) {
		// For example, key "a" and value "b" remove "a_b". Keys written with the "default_" prefix
		// are untouched unless key itself starts with it.
		if (key != null && value != null) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
				// 使用 SharedPreferences 编辑器移除指定的键
				getPreferences().edit().remove(key + "_" + value).apply();
			} else {
				// 使用旧版 SharedPreferences 编辑器移除指定的键
				getPreferences().edit().remove(key + "_" + value).commit();
			}
		}
	}
}
