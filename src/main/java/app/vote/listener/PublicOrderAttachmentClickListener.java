/*
 * Handles taps on the publicity-document list by opening the entry at the tapped position in the
 * activity's publicityList. PDFs open in the PDF loader with a fixed title, and all other file
 * types open in the shared file viewer. A path that does not contain "http" gets the attachment
 * base URL in front first.
 */
package app.vote.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtatra.wz.business.PdfLoaderActivity;
import com.valtatra.wz.business.vote.activity.PublicOrderRelatedActivity;
import com.valtatra.wz.business.vote.model.FileListBean;

import app.network.config.FileUrlType;
import app.preview.FileViewerBuilder;
import com.valtatra.wz.R;

/**
 * 公示单材料click listener
 */
public class PublicOrderAttachmentClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final PublicOrderRelatedActivity activity;

    public PublicOrderAttachmentClickListener(PublicOrderRelatedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // publicityList must match the adapter's data order, because the position indexes it
        // directly.
        FileListBean bean = activity.publicityList.get(position);
        //如果是pdf
        if (bean.getFileType().contains("pdf")) {
            if (bean.getFilePath().contains("http")) {
                PdfLoaderActivity.start(activity.getActivityContext(), bean.getFilePath(), "公示单材料");
            } else {
                PdfLoaderActivity.start(activity.getActivityContext(), String.format("%s%s", FileUrlType.ATTACHMENT.getUrl(), bean.getFilePath()), "公示单材料");
            }
        } else {
            //图片
            String path;
            if (bean.getFilePath().contains("http")) {
                path = bean.getFilePath();
            } else {
                // Example: a file path "x.jpg" becomes the attachment base URL followed by
                // "x.jpg".
                path = String.format("%s%s", FileUrlType.ATTACHMENT.getUrl(), bean.getFilePath());
            }
            if (path == null || "".equals(path)) {
                // The viewer is one static instance reused across taps, so its context, mode,
                // placeholder and URL are set again before show().
                FileViewerBuilder viewer = FileViewerBuilder.Holder.INSTANCE;
                viewer.setContext(activity.getActivityContext());
                viewer.mode = 0;
                viewer.layoutRes = R.mipmap.file_placeholder;
                viewer.setUrl(path);
                viewer.show();
            } else {
                FileViewerBuilder viewer = FileViewerBuilder.Holder.INSTANCE;
                viewer.setContext(activity.getActivityContext());
                viewer.mode = 0;
                viewer.layoutRes = R.mipmap.file_placeholder;
                viewer.setUrl(path);
                viewer.show();
            }
        }
    }
}
