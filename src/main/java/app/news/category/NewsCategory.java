/*
 * Fixed set of five news categories, each built with a type number, a display title and an image
 * resource.
 */
package app.news.category;

import com.valtatra.wz.R;

public class NewsCategory {
  public static final NewsCategory POLICY = new NewsCategory(1, "政策办法", R.mipmap.news_policy);
  public static final NewsCategory NOTICE = new NewsCategory(2, "通知公告", R.mipmap.news_notice);
  public static final NewsCategory GOV_DYNAMIC =
      new NewsCategory(3, "政务动态", R.mipmap.news_government);
  public static final NewsCategory MEDIA_DYNAMIC =
      new NewsCategory(4, "媒体动态", R.mipmap.news_media);
  public static final NewsCategory OTHER = new NewsCategory(5, "其他", R.mipmap.news_other);
  public final String title ;
  /**
   * Only the title is stored as a field.
   */
  public NewsCategory(int type, String title, int bgResId) {
    this.title = title;
  }
}
