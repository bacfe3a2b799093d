/*
 * Shows the details of one election candidate that another screen passes in as a serializable
 * extra under the key "candiDataBean", which the static start method writes. onCreate binds every
 * view and then fills them from that bean. Gender and political status codes become Chinese
 * labels, and the birthday is cut down to its year. A relative head photo path gets the attachment
 * base URL in front. The attachment list is shown in a RecyclerView only when it has entries, and
 * taps on the photo and on attachment rows go to listener classes that receive this activity.
 */
package com.valtatra.wz.business.vote.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.image.ImageOptions;
import app.network.config.FileUrlType;
import app.vote.listener.CandidatePhotoClickListener;
import app.vote.listener.FileItemClickListener;

import com.valtatra.wz.R;
import com.valtatra.wz.business.vote.adapter.ElectionRelatedAdapter;
import com.valtatra.wz.business.vote.model.ElectionGoHandleModel;
import com.valtatra.wz.business.vote.model.FileListBean;
import com.valtatra.wz.framework.base.activity.BaseTitleActivity;

import app.util.AppUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 *
 * 候选人详情页面
 *
 */
public class CandidatedetailsActivity extends BaseTitleActivity {
/**
 * Supplies the layout BaseTitleActivity uses for this screen; every view id looked up in onCreate
 * must exist in it.
 */
@Override
public int getLayoutResId() {
        return R.layout.activity_candidate_details;
        }

    public TextView constructionNoText;//楼号
    public TextView roomIdText;//户号
    public TextView candidateNameText;//候选人姓名
    public TextView genderText;//候选人性别
    public TextView birthdayText;//候选人出生年月
    public TextView politicalStatusText;//候选人政治面貌
    public TextView partyMemberRelationsText;//候选人党员关系
    public TextView companyText;//候选人工作单位（职务）
    public TextView candidatePositionText;//候选职位
    public TextView remarkText;//候选人简介

    public ImageView headImage;//候选人头像
    /**
     * Shown and hidden together with fileLayout, depending on whether the candidate has any
     * attachments.
     */
    public RelativeLayout fileContainer;
    public LinearLayout fileLayout;//候选人相关附件

    public RecyclerView relatedRecyclerView;
    public ElectionRelatedAdapter relatedAdapter;//相关附件列表适配器

    /**
     * Read once in onCreate; when it is still null after the intent block, the activity finishes
     * itself.
     */
    public ElectionGoHandleModel.CandiDataBean candiData;//跳转是携带的候选人数据

    /**
     * Holds the full URL after onCreate, because a path without "http" is prefixed with the
     * attachment base URL before loading. It is public, so code outside this class can read it.
     */
    public String headPath;

@Override
public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setBackgroundResource(R.mipmap.title_bar_bg);
        setTitle("候选人详细信息");
        constructionNoText = findViewById(R.id.tv_construction_number);//楼号
        roomIdText = findViewById(R.id.tv_room_number);//户号
        candidateNameText = findViewById(R.id.tv_candidate_name);
        genderText = findViewById(R.id.tv_candidate_gender);
        birthdayText = findViewById(R.id.tv_date_of_birth);
        politicalStatusText = findViewById(R.id.tv_candidate_political_status);
        partyMemberRelationsText = findViewById(R.id.tv_party_member_relations);
        companyText = findViewById(R.id.tv_work_unit);
        candidatePositionText = findViewById(R.id.tv_candidate_position);
        remarkText = findViewById(R.id.tv_candidate_profile);
        headImage = findViewById(R.id.iv_head_portrait);
        fileLayout = findViewById(R.id.ll_file_layout);
        fileContainer = findViewById(R.id.rl_file_container);
        relatedRecyclerView = findViewById(R.id.rv_related_attachment);
        // The layout manager is set even when there are no attachments, so the list is ready
        // whenever an adapter is attached below.
        relatedRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        Intent intent = getIntent();
        if (intent != null) {
        // The cast relies on start() having put a CandiDataBean under this same key.
        candiData = (ElectionGoHandleModel.CandiDataBean) intent.getSerializableExtra("candiDataBean");
        //楼号
        constructionNoText.setText(candiData.getConstructionNo() + "");
        //户号
        roomIdText.setText(candiData.getRoomId() + "");

        candidateNameText.setText(candiData.getCandidateName() + "");
        //性别  0：男 1:女
        if(candiData.getGender()!=null
        && !"".equals(candiData.getGender())){
        if("0".equals(candiData.getGender())){
        genderText.setText("男");
        }else if("1".equals(candiData.getGender())){
        genderText.setText("女");
        }
        }
        //出生年月
        //年月日
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        //年份形式
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy年");
        // Stays empty when the birthday is null or does not match "yyyy/MM/dd HH:mm:ss", so those
        // cases show a blank year. Example: "1985/07/03 00:00:00" is shown as
        // "1985年".
        String memBirthdayStr = "";
        try {
        if (candiData.getBirthday() != null) {
        memBirthdayStr = sdf2.format(sdf.parse(candiData.getBirthday()));
        }
        } catch (ParseException e) {
        e.printStackTrace();
        }
        birthdayText.setText(memBirthdayStr + "");

        //政治面貌
        String politicsStatusStr = candiData.getPoliticalStatus();
        // Codes "01" to "13" map to fixed labels; for example, "03" becomes "共青团员". Any other
        // non-empty code becomes "其他", and an empty string is shown unchanged.
        if (politicsStatusStr != null && !"".equals(politicsStatusStr)) {
        if ("01".equals(politicsStatusStr)) {
        politicsStatusStr = "中国共产党";
        } else if ("02".equals(politicsStatusStr)) {
        politicsStatusStr = "中共预备党员";
        } else if ("03".equals(politicsStatusStr)) {
        politicsStatusStr = "共青团员";
        }  else if ("04".equals(politicsStatusStr)) {
        politicsStatusStr = "民革党员";
        } else if ("05".equals(politicsStatusStr)) {
        politicsStatusStr = "民盟盟员";
        } else if ("06".equals(politicsStatusStr)) {
        politicsStatusStr = "民建会员";
        } else if ("07".equals(politicsStatusStr)) {
        politicsStatusStr = "民进会员";
        } else if ("08".equals(politicsStatusStr)) {
        politicsStatusStr = "农工党党员";
        } else if ("09".equals(politicsStatusStr)) {
        politicsStatusStr = "致公党党员";
        } else if ("10".equals(politicsStatusStr)) {
        politicsStatusStr = "九三学社社员";
        } else if ("11".equals(politicsStatusStr)) {
        politicsStatusStr = "台盟盟员";
        } else if ("12".equals(politicsStatusStr)) {
        politicsStatusStr = "无党派人士";
        } else if ("13".equals(politicsStatusStr)) {
        politicsStatusStr = "普通居民";
        } else {
        politicsStatusStr = "其他";
        }
        }
        politicalStatusText.setText(politicsStatusStr + "");

        //党员关系
        partyMemberRelationsText.setText(candiData.getPartyMemberRelations() + "");
        //工作单位（职位）
        companyText.setText(candiData.getCompany() + "");
        //候选职位
        candidatePositionText.setText(candiData.getCandidatePosition()+"");
        //候选人简介
        remarkText.setText(candiData.getRemark()+"");
        //候选人头像
        headPath = candiData.getHeadPath();
        // Example: a stored path "img/a.jpg" contains no "http", so it becomes
        // FileUrlType.ATTACHMENT.getUrl() + "img/a.jpg". A full URL is used as is. A null or empty
        // path skips loading altogether.
        if(headPath!=null
        && !"".equals(headPath)){
        if(!headPath.contains("http")){
        headPath = FileUrlType.ATTACHMENT.getUrl() + headPath;
        }

        ImageOptions options = ImageOptions.create(6);
        AppUtils.loadImage(this, headPath, headImage, options, R.mipmap.image_placeholder);

        }

        // The click listener is attached even when no photo path was loaded.
        headImage.setOnClickListener(new CandidatePhotoClickListener(this));

        //候选人附件，可能为空，需要进行判空
        List<FileListBean> candidateFileList = candiData.getCandidateFileList();

        // A null or empty list hides both the layout and its container and sets no adapter.
        // Otherwise both become visible before the adapter is attached.
        if (candidateFileList != null && candidateFileList.size() > 0) {
        fileLayout.setVisibility(View.VISIBLE);
        fileContainer.setVisibility(View.VISIBLE);
        relatedAdapter = new ElectionRelatedAdapter(R.layout.item_election_related, candidateFileList);
        relatedRecyclerView.setAdapter(relatedAdapter);
        // The listener gets the same list object the adapter displays.
        relatedAdapter.setOnItemClickListener(new FileItemClickListener(this, candidateFileList));
        } else {
        fileLayout.setVisibility(View.GONE);
        fileContainer.setVisibility(View.GONE);
        }

        }
        // Runs after the intent block, so a missing intent leaves candiData null and closes the
        // screen.
        if (candiData == null) {
        finish();
        }

        }


    /**
     * Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not an
     * Activity, such as an application context. The bean must be Serializable to go through
     * putExtra under the key onCreate reads.
     */
    public static void start(Context context, ElectionGoHandleModel.CandiDataBean candiDataBean) {
        Intent intent = new Intent(context, CandidatedetailsActivity.class);
        if (!(context instanceof Activity)) {
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("candiDataBean", candiDataBean);
        context.startActivity(intent);
        }

    }
