/*
 * Opens a candidate's attached file when its row is tapped. PDFs go to PdfLoaderActivity, and any
 * other file goes to the shared FileViewerBuilder viewer.
 */
package app.vote.listener;

import android.view.View;

import app.network.config.FileUrlType;
import app.preview.FileViewerBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtatra.wz.business.PdfLoaderActivity;
import com.valtatra.wz.business.vote.activity.CandidatedetailsActivity;
import com.valtatra.wz.business.vote.model.FileListBean;

import java.util.List;
import com.valtatra.wz.R;

/**
 * 候选人详情页文件列表项点击监听器
 */
public class FileItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final CandidatedetailsActivity activity;
    /**
     * A raw list whose entries are cast to FileListBean on click; position indexes it directly, so
     * its order must match the adapter's rows.
     */
    public final List fileList;

    public FileItemClickListener(CandidatedetailsActivity activity, List fileList) {
        this.activity = activity;
        this.fileList = fileList;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        FileListBean fileListBean = (FileListBean) fileList.get(position);
        // Both checks are substring matches, so a type containing "pdf" anywhere counts as a PDF,
        // and a path containing "http" anywhere is used as a full address.
        if (fileListBean.getFileType().contains("pdf")) {
            if (fileListBean.getFilePath().contains("http")) {
                PdfLoaderActivity.start(activity.getActivityContext(), fileListBean.getFilePath(), "个人资料");
            } else {
                // A relative path such as "doc/a.pdf" is appended to the attachment base address,
                // and it opens under a different title than the absolute case.
                PdfLoaderActivity.start(activity.getActivityContext(), FileUrlType.ATTACHMENT.getUrl() + fileListBean.getFilePath(), "决策相关材料");
            }
            return;
        }
        String url = fileListBean.getFilePath().contains("http") ? fileListBean.getFilePath() : FileUrlType.ATTACHMENT.getUrl() + fileListBean.getFilePath();
        if (url != null && !"".equals(url)) {
            // The viewer is one shared instance, so context, placeholder, index and url are all
            // set again on every tap.
            FileViewerBuilder viewer = FileViewerBuilder.FileViewerBuilderHolder.instance;
            viewer.setContext(activity.getActivityContext());
            viewer.emptyImageResId = R.mipmap.file_placeholder;
            viewer.index = 0;
            viewer.setUrl(url);
            viewer.start();
        }
    }
}
