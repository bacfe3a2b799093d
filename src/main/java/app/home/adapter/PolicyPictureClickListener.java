package app.home.adapter;

import android.view.View;

import app.network.config.FileUrlType;
import b.a.a.a_2;

import com.valtatra.wz.R;
import com.valtatra.wz.business.home.model.Policy;

public class PolicyPictureClickListener implements View.OnClickListener {
    public final AttachmentPolicyAdapter adapter;
    public final Policy policy;

    public PolicyPictureClickListener(AttachmentPolicyAdapter adapter, Policy policy) {
        this.adapter = adapter;
        this.policy = policy;
    }

    /**
     * A missing or empty URL gives the viewer "". A URL containing "http" anywhere is passed as
     * is. Anything else gets the attachment base in front, e.g. "a.png" becomes
     * FileUrlType.ATTACHMENT.getUrl() + "a.png".
     */
    @Override
    public void onClick(View view) {
        if (policy.getPictureUrl() == null || "".equals(policy.getPictureUrl())) {
            a_2 viewer = a_2.a_3.a;
            viewer.a(adapter.context);
            viewer.c = 0;
            viewer.t = R.mipmap.ic_launcher;
            viewer.a("");
            viewer.f();

        } else if (policy.getPictureUrl().contains("http")) {
            a_2 viewer = a_2.a_3.a;
            viewer.a(adapter.context);
            viewer.c = 0;
            viewer.t = R.mipmap.ic_launcher;
            viewer.a(policy.getPictureUrl());
            viewer.f();
        } else {
            a_2 viewer = a_2.a_3.a;
            viewer.a(adapter.context);
            viewer.c = 0;
            viewer.t = R.mipmap.ic_launcher;
            viewer.a(FileUrlType.ATTACHMENT.getUrl() + policy.getPictureUrl());
            viewer.f();
        }
    }
}
