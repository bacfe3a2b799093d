package app.startup;

/**
 * 保存共享的启动标志；{@link EnableFlagTask} 启用 {@link #enabled}。
 */
public class StartupFlags {
    /**
     * 启动任务状态标志。
     */
    public static boolean enabled = true;
}
