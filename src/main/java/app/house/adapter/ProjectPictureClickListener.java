package app.house.adapter;

import android.view.View;

import b.a.a.a_2;

import app.network.config.FileUrlType;

import com.valtatra.wz.business.house.model.EmpjProjectInfoApp;

/**
 * Shows the project picture; the three branches differ only in the string passed to preview.a.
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
        // A null or empty URL passes "", a value containing "http" passes as is, and anything else
        // gets the attachment prefix.
        if (app.getPictureUrl() == null || "".equals(app.getPictureUrl())) {
            a_2 preview = a_2.a_3.a;
            preview.a(host.context);
            preview.c = 0;
            preview.t = 2131558749;
            preview.a("");
            preview.f();
        } else if (app.getPictureUrl().contains("http")) {
            a_2 preview = a_2.a_3.a;
            preview.a(host.context);
            preview.c = 0;
            preview.t = 2131558749;
            preview.a(app.getPictureUrl());
            preview.f();
        } else {
            a_2 preview = a_2.a_3.a;
            preview.a(host.context);
            preview.c = 0;
            preview.t = 2131558749;
            preview.a(FileUrlType.ATTACHMENT.getUrl() + app.getPictureUrl());
            preview.f();
        }
    }
}
