package app.news.category;

/**
 * Fixed news categories.
 */
public class NewsCategory {
  public static final NewsCategory POLICY = new NewsCategory(1, "政策办法", 2131558416);
  public static final NewsCategory NOTICE = new NewsCategory(2, "通知公告", 2131558414);
  public static final NewsCategory GOV_DYNAMIC =
      new NewsCategory(3, "政务动态", 2131558412);
  public static final NewsCategory MEDIA_DYNAMIC =
      new NewsCategory(4, "媒体动态", 2131558413);
  public static final NewsCategory OTHER = new NewsCategory(5, "其他", 2131558415);
  public final String title ;
  /**
   * Only the title is kept on the instance.
   */
  public NewsCategory(int type, String title, int bgResId) {
    this.title = title;
  }
}
