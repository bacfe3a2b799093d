/*
 * A selectable candidate row for a multiple-choice election list, showing a head image, a name, a
 * description, a check image and a party marker. onFinishInflate binds the children and attaches a
 * click listener to the check container and to the selection container. Each tap is passed to the
 * callback set through setClicklistener together with the tapped view's id, so the caller tells
 * the two areas apart by id. The caller sets the row's look and content through the selection,
 * party, image and text setters.
 */
package com.valtatra.wz.business.vote.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtatra.wz.R;

import app.network.config.FileUrlType;
import app.util.AppUtils;

public class ElectionMultipleItemView extends LinearLayout {

    public ImageView imageView;
    public TextView descriptionView;
    public ImageView electionHeadImg;
    public ImageView dangyuanIcon;//党员标识
    public LinearLayout checkContainer;
    public LinearLayout selectContainer;
    public TextView electionNameView;
    public OnItemClickCallback clickListener;


    public ElectionMultipleItemView(Context context) {
        super(context);
    }

    public ElectionMultipleItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ElectionMultipleItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The cast succeeds only when AppUtils.inflate returns this class for the layout.
     */
    public static ElectionMultipleItemView inflate(ViewGroup parent) {
        return (ElectionMultipleItemView)
                AppUtils.inflate(parent, R.layout.component_election_recycler_item_multiple);
    }

    public TextView getDescriptionView() {
        return descriptionView;
    }

    public ImageView getElectionHeadImg() {
        return electionHeadImg;
    }

    public TextView getElectionName() {
        return electionNameView;
    }

    public ImageView getImageView() {
        return imageView;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        imageView = findViewById(R.id.iv_item);
        checkContainer = findViewById(R.id.container_check);
        descriptionView = findViewById(R.id.tv_description);
        electionHeadImg = findViewById(R.id.election_headimg);
        dangyuanIcon = findViewById(R.id.iv_party);
        selectContainer = findViewById(R.id.container_election_type);
        electionNameView = findViewById(R.id.tv_election_name);

        // These are two listener instances, but both forward to the same callback. The id passed
        // on is that of the tapped container: R.id.container_check or
        // R.id.container_election_type.
        checkContainer.setOnClickListener(new ItemClickListener());
        selectContainer.setOnClickListener(new ItemClickListener());
    }

    public void setClicklistener(OnItemClickCallback clicklistener) {
        this.clickListener = clicklistener;
    }

    /**
     * Shows the party icon only when the status is exactly "01". Null, any other value, or "01"
     * with spaces hides it with GONE, so the icon then takes no room.
     */
    public void setDangyuanVisable(String partyStatus) {
        if (partyStatus != null && "01".equals(partyStatus)) {
            dangyuanIcon.setVisibility(View.VISIBLE);
        } else {
            dangyuanIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Loads an image only for a non-null, non-empty URL. A null or empty URL leaves the ImageView
     * showing whatever it had before, which on a reused row may be an earlier picture.
     */
    public void setHeadImage(String headImgUrl) {
        if (headImgUrl != null && !"".equals(headImgUrl)) {
            // A URL that contains "http" anywhere is loaded as it is. Any other value, for example
            // "a/b.png", is appended directly to the attachment base URL, with no separator added.
            if (headImgUrl.contains("http")) {
                AppUtils.loadImage(getContext(), headImgUrl, electionHeadImg, R.drawable.headimg_icon);
            } else {
                // 相对路径拼接附件服务地址
                AppUtils.loadImage(getContext(), FileUrlType.ATTACHMENT.getUrl()
                        + headImgUrl, electionHeadImg, R.drawable.headimg_icon);
            }
        }
    }

    public void setNameText(String s) {
        electionNameView.setText(s);
    }

    public void setText(String s) {
        descriptionView.setText(s);
    }

    /**
     * Switches the container background and the check image together, so the two always agree for
     * a given value.
     */
    public void setViewSelected(boolean selected) {
        selectContainer.setBackgroundResource(selected ? R.drawable.code_selected_bg:R.drawable.code_unselected_bg);
        imageView.setImageResource(selected ? R.drawable.product_select_icon:R.drawable.product_unselect_icon);
    }


    /**
     * Requires setClicklistener to have been called before any click. A null callback throws
     * NullPointerException.
     */
    public class ItemClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            ElectionMultipleItemView.this.clickListener.onItemClick(v,id);
        }
    }


    /**
     * Told which view of the item was tapped (its id) and which view it was.
     */
    public interface OnItemClickCallback {
        void onItemClick(View view, int viewId);
    }
}
