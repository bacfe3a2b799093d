/*
 * Handles taps on an election attachment list. The tapped entry is read from the supplied list by
 * position. PDFs open in the PDF loader screen and every other file type opens in the shared file
 * viewer. Relative paths get the attachment base URL in front before either is used.
 */
package app.vote.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtatra.wz.business.PdfLoaderActivity;
import com.valtatra.wz.business.vote.activity.GoToElectionActivity;
import com.valtatra.wz.business.vote.model.FileListBean;

import java.util.List;

import app.network.config.FileUrlType;
import app.preview.FileViewerBuilder;
import com.valtatra.wz.R;

/**
 * 选举附件 listener
 */
public class ElectionAttachmentClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final GoToElectionCallback holder;
    /**
     * A raw list whose items must be FileListBean and must line up with the adapter positions,
     * because the click handler casts files.get(position).
     */
    public final List files;

    public ElectionAttachmentClickListener(GoToElectionCallback holder, List files) {
        this.holder = holder;
        this.files = files;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        FileListBean bean = (FileListBean) files.get(position);
        //如果是pdf
        if (bean.getFileType().contains("pdf")) {
            // A path containing "http" is used as a full URL; anything else, e.g. "a/b.pdf",
            // becomes the attachment base URL followed by "a/b.pdf".
            if (bean.getFilePath().contains("http")) {
                PdfLoaderActivity.start(holder.activity.getActivityContext(), bean.getFilePath(), "个人资料");
            } else {
                PdfLoaderActivity.start(holder.activity.getActivityContext(), String.format("%s%s", FileUrlType.ATTACHMENT.getUrl(), bean.getFilePath()), "决策相关材料");
            }
        } else {
            //如果是图片
            String path;
            if (bean.getFilePath().contains("http")) {
                path = bean.getFilePath();
            } else {
                path = String.format("%s%s", FileUrlType.ATTACHMENT.getUrl(), bean.getFilePath());
            }
            if (path != null && !"".equals(path)) {
                // The viewer comes from one static instance reused across taps, so its context,
                // placeholder, mode and URL are all set again before show().
                FileViewerBuilder viewer = FileViewerBuilder.Holder.INSTANCE;
                viewer.setContext(holder.activity.getActivityContext());
                viewer.layoutRes = R.mipmap.file_placeholder;
                viewer.mode = 0;
                viewer.setUrl(path);
                viewer.show();
            }
        }
    }
}
