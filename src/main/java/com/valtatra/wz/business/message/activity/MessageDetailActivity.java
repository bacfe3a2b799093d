/*
 * Shows one message's detail. start puts the message id under the intent_msg_id extra, and
 * onCreate reads it back, binds the four text views, shows loading and requests the detail through
 * MessageApi. The activity itself is handed to MessageDetailCallback. The static dismissLoading
 * and dismissLoadingOnError helpers both just call dismissLoadingDelayed on the given activity.
 */
package com.valtatra.wz.business.message.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import app.message.api.MessageApi;
import app.message.listener.MessageDetailCallback;

import app.util.AppUtils;

import com.valtatra.wz.R;
import com.valtatra.wz.business.message.body.MessageDetailRequestBody;
import com.valtatra.wz.framework.base.activity.BaseTitleActivity;
import com.valtatra.wz.framework.base.activity.title.DefaultTitle;

/**
 * 消息详情页
 */
public class MessageDetailActivity extends BaseTitleActivity {
    public TextView titleView;
    public TextView senderView;
    public TextView timeView;
    public TextView contentView;

    /**
     * Read once in onCreate, and 0 when the intent carries no intent_msg_id extra.
     */
    public long messageId;

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        titleView = findViewById(R.id.title_text);
        senderView = findViewById(R.id.sender_text);
        timeView = findViewById(R.id.time_text);
        contentView = findViewById(R.id.content_text);
        messageId = getIntent().getLongExtra("intent_msg_id", 0L);
        // Loading is shown before the request is queued. In this class only the static helpers
        // below dismiss it.
        showLoading();
        MessageApi messageApi = AppUtils.createService(MessageApi.class);
        messageApi.getMessageDetail(new MessageDetailRequestBody(messageId)).enqueue(new MessageDetailCallback(this));
    }

    public static void start(Context context, long messageId) {
        Intent intent = new Intent(context, MessageDetailActivity.class);
        // Launching from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("intent_msg_id", messageId);
        context.startActivity(intent);
    }


    @Override
    public void onTitleInit(DefaultTitle title) {
        title.setTitle(R.string.message_detail_title);
    }


    @Override
    public int getLayoutResId() {
        return R.layout.activity_message_detail;
    }

    /**
     * Both helpers act the same; either one closes the loading shown in onCreate for the given
     * activity.
     */
    public static void dismissLoading(MessageDetailActivity activity) {
        activity.dismissLoadingDelayed();
    }

    public static void dismissLoadingOnError(MessageDetailActivity activity) {
        activity.dismissLoadingDelayed();
    }
}
