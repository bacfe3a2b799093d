/*
 * Binds each Policy into a fragment_policy_item row that has an optional banner picture and an
 * attachments link. Four text views take the policy's type, theme, date and company, and the
 * owner-card state view is always hidden. Whether the banner shows an image, and whether the
 * details link and its divider are visible, depend on the policy's picture URL and file list. Each
 * bind also gives the details text a PolicyDetailClickListener and the banner a
 * PolicyPictureClickListener, both holding this adapter and the bound policy.
 */
package app.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.adapter.BaseRecyclerAdapter;
import app.adapter.holder.RecyclerViewHolder;

import com.valtatra.wz.R;
import com.valtatra.wz.business.home.model.Policy;

import java.util.List;

public class AttachmentPolicyAdapter extends BaseRecyclerAdapter<Policy> {

    public AttachmentPolicyAdapter(Context context, List<Policy> policyList) {
        super(context, policyList, R.layout.fragment_policy_item);
    }

    @Override
    public void convert(RecyclerViewHolder holder, Policy item, int position) {
        Policy policy = item;
        holder.setText2(R.id.noticeTypeText, policy.getNoticeType());
        holder.setText2(R.id.noticeThemeText, policy.getNoticeTheme());
        holder.setText2(R.id.businessTelephone, policy.getNoticeDate());
        holder.setText2(R.id.businessTime, policy.getCompanyName());
        holder.setVisibility2(R.id.ownerCardState, View.GONE);

        ImageView banner = holder.getView(R.id.BannerIv);
        View lineView = holder.getView(R.id.policyLineView);
        TextView details = holder.getView(R.id.details);

        // A null or empty picture URL clears the drawable instead of leaving it alone, so a
        // recycled row does not keep an image bound for an earlier policy.
        if (policy.getPictureUrl() != null && !"".equals(policy.getPictureUrl())) {
            holder.setImage(R.id.BannerIv,
                    policy.getPictureUrl(), 0, true, R.mipmap.ic_launcher);
        } else {
            banner.setImageDrawable(null);
        }

        // Both a null and an empty file list hide the details link and its line; one or more files
        // show both.
        if (policy.getFileList() != null && policy.getFileList().size() > 0) {
            details.setVisibility(View.VISIBLE);
            lineView.setVisibility(View.VISIBLE);
        } else {
            details.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
        }
        // New listeners are created on every bind so a click always sees the policy bound at the
        // row's current position.
        details.setOnClickListener(new PolicyDetailClickListener(this, policy));
        banner.setOnClickListener(new PolicyPictureClickListener(this, policy));
    }
}
