/*
 * Opens a related file when an item in the activity's contractFiles list is tapped. PDF files go
 * to PdfLoaderActivity and all other files go to the shared FileViewerBuilder. A path that
 * contains "http" is used as-is; any other path gets the FileUrlType.ATTACHMENT base URL
 * prepended.
 */
package app.house.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtatra.wz.business.PdfLoaderActivity;
import com.valtatra.wz.business.house.activity.WuYeRelatedActivity;
import com.valtatra.wz.business.vote.model.FileListBean;

import app.network.config.FileUrlType;
import app.preview.FileViewerBuilder;
import com.valtatra.wz.R;

public class RelatedFileItemClick implements BaseQuickAdapter.OnItemClickListener {

    public final WuYeRelatedActivity activity;

    public RelatedFileItemClick(WuYeRelatedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes activity.contractFiles rather than the adapter, so the two must
        // stay in the same order.
        FileListBean temp = activity.contractFiles.get(position);
        // contains("pdf") is a substring test, so a type such as "application/pdf" matches as well
        // as plain "pdf".
        if (temp.getFileType().contains("pdf")){
            // A full URL opens with one title, and a relative path opens with another title after
            // the base URL is prepended.
            if (temp.getFilePath().contains("http")){
                PdfLoaderActivity.start(activity.getActivityContext(), temp.getFilePath(), "物业合同");
            }else {
                PdfLoaderActivity.start(activity.getActivityContext(), FileUrlType.ATTACHMENT.getUrl() + temp.getFilePath(), "决策相关材料");
            }
        }else {
            String url = "";
            if (temp.getFilePath().contains("http")){
                url = temp.getFilePath();
            }else {
                url = FileUrlType.ATTACHMENT.getUrl() + temp.getFilePath();
            }
            // The viewer is started only when the resulting URL is non-empty.
            if (url != null && !"".equals(url)) {
                // The builder is a shared holder instance, so context, placeholder, index and URL
                // are all set again before each start. Index 0 with a single URL opens that file.
                FileViewerBuilder builder = FileViewerBuilder.FileViewerBuilderHolder.instance;
                builder.setContext(activity.getActivityContext());
                builder.emptyImageResId = R.mipmap.file_placeholder;
                builder.index = 0;
                builder.setUrl(url);
                builder.start();
            }
        }
    }

}
