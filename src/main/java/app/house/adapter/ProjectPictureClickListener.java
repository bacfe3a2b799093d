/*
 * Opens a preview of one project's picture through the single shared FileViewerBuilder instance.
 * Every branch resets that instance's context, index and empty-image resource before calling
 * start, so those fields do not carry over from an earlier preview.
 */
package app.house.adapter;

import android.view.View;

import app.preview.FileViewerBuilder;

import app.network.config.FileUrlType;

import com.valtatra.wz.business.house.model.EmpjProjectInfoApp;
import com.valtatra.wz.R;

/**
 * Shows the project picture; the three branches differ only in the string passed to preview.setUrl.
 */
public class ProjectPictureClickListener implements View.OnClickListener {
    public final ProjectInfoAdapter host;
    public final EmpjProjectInfoApp app;

    public ProjectPictureClickListener(ProjectInfoAdapter host, EmpjProjectInfoApp app) {
        this.host = host;
        this.app = app;
    }

    @Override
    public void onClick(View v) {
        // For a null or empty picture, an empty URL is passed, with picture_placeholder set as the
        // empty-image resource.
        if (app.getPictureUrl() == null || "".equals(app.getPictureUrl())) {
            FileViewerBuilder preview = FileViewerBuilder.FileViewerBuilderHolder.instance;
            preview.setContext(host.context);
            preview.index = 0;
            preview.emptyImageResId = R.mipmap.picture_placeholder;
            preview.setUrl("");
            preview.start();
        } else if (app.getPictureUrl().contains("http")) {
            FileViewerBuilder preview = FileViewerBuilder.FileViewerBuilderHolder.instance;
            preview.setContext(host.context);
            preview.index = 0;
            preview.emptyImageResId = R.mipmap.picture_placeholder;
            preview.setUrl(app.getPictureUrl());
            preview.start();
        } else {
            FileViewerBuilder preview = FileViewerBuilder.FileViewerBuilderHolder.instance;
            preview.setContext(host.context);
            preview.index = 0;
            preview.emptyImageResId = R.mipmap.picture_placeholder;
            preview.setUrl(FileUrlType.ATTACHMENT.getUrl() + app.getPictureUrl());
            preview.start();
        }
    }
}
