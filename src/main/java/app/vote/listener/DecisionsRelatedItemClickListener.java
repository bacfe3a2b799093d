/*
 * Opens a decision-related attachment when its row is tapped. The tapped position indexes
 * activity.fileList, so the adapter must show that list in the same order. PDF entries open in
 * PdfLoaderActivity. Other types go to the shared FileViewerBuilder instance, which is
 * reconfigured on every tap.
 */
package app.vote.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtatra.wz.business.PdfLoaderActivity;
import com.valtatra.wz.business.vote.activity.DecisionsRelatedActivity;
import com.valtatra.wz.business.vote.model.FileListBean;

import app.network.config.FileUrlType;
import app.preview.FileViewerBuilder;
import com.valtatra.wz.R;

/**
 * 居民表决相关材料列表选项点击监听器
 */
public class DecisionsRelatedItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final DecisionsRelatedActivity activity;

    public DecisionsRelatedItemClickListener(DecisionsRelatedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position must be within fileList. getFileType and getFilePath must be non-null, since
        // contains is called on both.
        FileListBean mtplInquiryAttach = activity.fileList.get(position);
        // Type matching is a substring test, so any type string containing pdf takes this branch.
        if (mtplInquiryAttach.getFileType().contains("pdf")){
            String fileUrl = mtplInquiryAttach.getFilePath();
            // A path containing http is used as is. Otherwise the FileUrlType attachment base is
            // prefixed, so a relative path becomes base followed by path.
            if (fileUrl.contains("http")) {
                PdfLoaderActivity.start(activity.getActivityContext(), fileUrl, "决策相关材料");
            } else {
                fileUrl = FileUrlType.ATTACHMENT.getUrl() + fileUrl;
                PdfLoaderActivity.start(activity.getActivityContext(), fileUrl, "决策相关材料");
            }
        }else {
            String fileUrl = mtplInquiryAttach.getFilePath();
            if (!fileUrl.contains("http")) {
                fileUrl = FileUrlType.ATTACHMENT.getUrl() + fileUrl;
            }
            if (fileUrl != null && !"".equals(fileUrl)) {
                // The builder is one shared holder instance, so context, index, placeholder and
                // URL are all set again before each start, replacing the previous caller's values.
                FileViewerBuilder builder = FileViewerBuilder.FileViewerBuilderHolder.instance;
                builder.setContext(activity.getActivityContext());
                builder.index = 0;
                builder.emptyImageResId = R.mipmap.file_placeholder;
                builder.setUrl(fileUrl);
                builder.start();
            } else {
                FileViewerBuilder builder = FileViewerBuilder.FileViewerBuilderHolder.instance;
                builder.setContext(activity.getActivityContext());
                builder.index = 0;
                builder.emptyImageResId = R.mipmap.file_placeholder;
                builder.setUrl(fileUrl);
                builder.start();
            }
        }

    }
}
