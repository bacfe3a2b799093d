/*
 * Opens the shared FileViewerBuilder on a policy's picture when a banner in
 * AttachmentPolicyAdapter is tapped. Every branch sets the adapter's context, index 0 and the
 * launcher icon as the empty image, and the branches differ only in the URL handed to setUrl
 * before start. The builder is a single holder instance, so these fields are set again on each
 * click rather than relying on values an earlier caller left.
 */
package app.home.adapter;

import android.view.View;

import app.network.config.FileUrlType;
import app.preview.FileViewerBuilder;

import com.valtatra.wz.R;
import com.valtatra.wz.business.home.model.Policy;

public class PolicyPictureClickListener implements View.OnClickListener {
    public final AttachmentPolicyAdapter adapter;
    public final Policy policy;

    public PolicyPictureClickListener(AttachmentPolicyAdapter adapter, Policy policy) {
        this.adapter = adapter;
        this.policy = policy;
    }

    @Override
    public void onClick(View view) {
        // A null or empty picture still starts the viewer, with an empty URL and the launcher icon
        // as its empty image.
        if (policy.getPictureUrl() == null || "".equals(policy.getPictureUrl())) {
            FileViewerBuilder viewer = FileViewerBuilder.FileViewerBuilderHolder.instance;
            viewer.setContext(adapter.context);
            viewer.index = 0;
            viewer.emptyImageResId = R.mipmap.ic_launcher;
            viewer.setUrl("");
            viewer.start();

        } else if (policy.getPictureUrl().contains("http")) {
            FileViewerBuilder viewer = FileViewerBuilder.FileViewerBuilderHolder.instance;
            viewer.setContext(adapter.context);
            viewer.index = 0;
            viewer.emptyImageResId = R.mipmap.ic_launcher;
            viewer.setUrl(policy.getPictureUrl());
            viewer.start();
        } else {
            FileViewerBuilder viewer = FileViewerBuilder.FileViewerBuilderHolder.instance;
            viewer.setContext(adapter.context);
            viewer.index = 0;
            viewer.emptyImageResId = R.mipmap.ic_launcher;
            viewer.setUrl(FileUrlType.ATTACHMENT.getUrl() + policy.getPictureUrl());
            viewer.start();
        }
    }
}
