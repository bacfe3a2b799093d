/*
 * Opens a tapped election attachment, looking it up by position in the fileList that
 * ElectionDetailCallback stored on its activity. PDFs open in PdfLoaderActivity, with a title that
 * depends on whether the path already contains http. Other files go to the shared
 * FileViewerBuilder.
 */
package app.vote.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtatra.wz.business.PdfLoaderActivity;
import com.valtatra.wz.business.vote.model.FileListBean;

import app.network.config.FileUrlType;
import app.preview.FileViewerBuilder;
import com.valtatra.wz.R;

/**
 * 相关材料列表选项点击监听器
 */
public class ElectionFileItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final ElectionDetailCallback holder;

    public ElectionFileItemClickListener(ElectionDetailCallback holder) {
        this.holder = holder;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        FileListBean mtplInquiryAttach = holder.activity.fileList.get(position);
        // This is a substring match: any type containing pdf opens as a PDF. getFileType must not
        // be null.
        if (mtplInquiryAttach.getFileType().contains("pdf")){
            String fileUrl = mtplInquiryAttach.getFilePath();
            if (fileUrl.contains("http")) {
                PdfLoaderActivity.start(holder.activity.getActivityContext(), fileUrl, "个人资料");
            } else {
                fileUrl = FileUrlType.ATTACHMENT.getUrl() + fileUrl;
                PdfLoaderActivity.start(holder.activity.getActivityContext(), fileUrl, "决策相关材料");
            }
        }else {
            String fileUrl = mtplInquiryAttach.getFilePath();
            // Paths without http get the FileUrlType attachment base prefixed before viewing.
            if (!fileUrl.contains("http")) {
                fileUrl = FileUrlType.ATTACHMENT.getUrl() + fileUrl;
            }
            if (fileUrl != null && !"".equals(fileUrl)) {
                // The shared builder instance is reset field by field before start, so no setting
                // carries over from an earlier tap.
                FileViewerBuilder builder = FileViewerBuilder.FileViewerBuilderHolder.instance;
                builder.setContext(holder.activity.getActivityContext());
                builder.emptyImageResId = R.mipmap.file_placeholder;
                builder.index = 0;
                builder.setUrl(fileUrl);
                builder.start();
            }
        }

    }
}
