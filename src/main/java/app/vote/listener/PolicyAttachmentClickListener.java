/*
 * Opens a policy announcement attachment when its row is tapped, reading the entry from the
 * activity's fileList at the tapped position. PDFs open in PdfLoaderActivity under the same title
 * whether the path is absolute or relative. Other files open in the shared FileViewerBuilder
 * viewer.
 */
package app.vote.listener;

import android.view.View;

import app.network.config.FileUrlType;
import app.preview.FileViewerBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtatra.wz.business.PdfLoaderActivity;
import com.valtatra.wz.business.vote.activity.PolicyAnnouncementsRelatedActivity;
import com.valtatra.wz.business.vote.model.FileListBean;
import com.valtatra.wz.R;

public class PolicyAttachmentClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final PolicyAnnouncementsRelatedActivity activity;


    public PolicyAttachmentClickListener(PolicyAnnouncementsRelatedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        FileListBean fileListBean = activity.fileList.get(position);
        // Both checks are substring matches, so "pdf" anywhere in the type, or "http" anywhere in
        // the path, satisfies them.
        if(fileListBean.getFileType().contains("pdf")){
            if(fileListBean.getFilePath().contains("http")){
                PdfLoaderActivity.start(activity.getActivityContext(), fileListBean.getFilePath(),"政策公告材料");
            }else {
                PdfLoaderActivity.start(activity.getActivityContext(), FileUrlType.ATTACHMENT.getUrl() + fileListBean.getFilePath(),"政策公告材料");
            }
            return;
        }
        // A path without "http" is appended to the attachment base address, so url is empty only
        // when both the base and the path are empty.
        String url = fileListBean.getFilePath().contains("http") ? fileListBean.getFilePath() : FileUrlType.ATTACHMENT.getUrl() + fileListBean.getFilePath();
        if (!"".equals(url)) {
            // The shared viewer keeps its settings between uses, so every field is set again here.
            FileViewerBuilder viewer = FileViewerBuilder.FileViewerBuilderHolder.instance;
            viewer.setContext(activity.getActivityContext());
            viewer.index = 0;
            viewer.emptyImageResId = R.mipmap.file_placeholder;
            viewer.setUrl(url);
            viewer.start();
        }else{
            FileViewerBuilder viewer = FileViewerBuilder.FileViewerBuilderHolder.instance;
            viewer.setContext(activity.getActivityContext());
            viewer.index = 0;
            viewer.emptyImageResId = R.mipmap.file_placeholder;
            viewer.setUrl("");
            viewer.start();
        }
    }
}
