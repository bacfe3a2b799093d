/*
 * Shows either the tenants or the family members of one room in a swipe-menu list backed by
 * personList; the choice comes from the "type" and "roomId" extras that start() puts into the
 * Intent. onCreate reads those extras, wires the views and listeners, creates the API service and
 * calls loadFamilyList, whose callback refills personList and switches between the list and the
 * empty view. The title's edit and finish buttons flip the adapter's selectable flag and the edit
 * bar. In edit mode the delete button builds a confirmation dialog naming the selected people and
 * hands their ids to PersonZkDeleteClickListener. showConfirmDialog and submitApproval send an
 * approve or reject state for one record, and the static refresh methods only call
 * dismissLoadingDelayed.
 */
package com.valtatra.wz.business.personal.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.AppUtils;

import app.personal.adapter.PersonRegisterAdapter;
import app.api.personal.PersonFamilyApi;
import app.personal.listener.PersonZkDeleteCallback;
import app.personal.listener.PersonZkDeleteClickListener;
import app.personal.listener.PersonZkFamilyCallback;
import app.personal.listener.PersonZkItemClickListener;
import app.personal.listener.PersonZkItemSwipeListener;
import app.personal.listener.PersonZkSelectAllClickListener;
import app.personal.listener.PersonZkStatusClickListener;
import app.adapter.SelectableListAdapter;
import app.base.result.ApiResult;
import app.base.callback.ResponseCallback;

import com.youth.banner.R;
import com.valtatra.wz.business.personal.model.request.DeleFamilayAndZkRequestModel;
import com.valtatra.wz.business.personal.model.request.FamilayAndZkRequestModel;
import com.valtatra.wz.business.personal.model.request.ToBeCnFamilyAndZkRequestModel;
import com.valtatra.wz.business.personal.model.result.PersonZkAndFaimalyData;
import com.valtatra.wz.framework.base.activity.BaseTitleActivity;
import com.valtatra.wz.framework.base.activity.title.DefaultTitle;
import com.valtatra.wz.framework.widget.swipemenulistview.SwipeMenuListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 家庭成员  或者租客的列表显示
 */
public class PersonZkAndFaimalyActivity extends BaseTitleActivity implements View.OnClickListener {

    public SwipeMenuListView listView;
    public TextView deleteButton;
    public LinearLayout emptyView;

    /**
     * 1 means tenants and any other value means family members. It picks the title and the role
     * word in the delete prompt, and it is sent as the personType string, so type 1 goes out as
     * "1".
     */
    public int type = 0;
    /**
     * Stays 0 when the Intent has no "roomId" extra, and is sent unchanged in every list request.
     */
    public long roomId = 0;
    /**
     * Set from type in onClick just before the prompt text is built, and read only there.
     */
    public String roleLabel;    //待删除角色

    /**
     * These static accessors let loadFamilyList's anonymous callback reach the views through the
     * outer activity.
     */
    public static SwipeMenuListView getListView(PersonZkAndFaimalyActivity activity) {
        return activity.listView;
    }

    public static LinearLayout getEmptyView(PersonZkAndFaimalyActivity activity) {
        return activity.emptyView;
    }

    @Override
    public int getLayoutResId() {
        return com.valtatra.wz.R.layout.activity_person_zk_and_family;
    }

    // ------------------------------------------------------------------------

    public RelativeLayout editBar;
    public CheckBox selectAllBox;

    /**
     * Created in onCreate over personList with selection off. The title buttons toggle its
     * selectable flag, and onClick reads its selected list.
     */
    public PersonRegisterAdapter adapter;    //内部选择在这个类中

    public DefaultTitle defaultTitle;

    /**
     * Written only by the title's edit and finish buttons, together with the adapter's selectable
     * flag.
     */
    public boolean editMode = false;    //编辑模式

    /**
     * The data behind the adapter. loadFamilyList clears and refills this same object rather than
     * assigning a new list.
     */
    public List<PersonZkAndFaimalyData.SmPersonRegisterListBean> personList = new ArrayList<>();
    /**
     * Holds the latest confirmation dialog. Each new dialog is created only after the previous one
     * is passed to dismissDialog, and onDestroy passes it there as well.
     */
    public Dialog dialog;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        titleBar.setBackgroundResource(com.valtatra.wz.R.mipmap.title_bar_bg);

        // Both extras default to 0 when missing, so a missing type gives the family-member screen.
        type = getIntent().getIntExtra("type", 0);
        roomId = getIntent().getLongExtra("roomId", 0);

        if (type == 1) {
            setTitle("我的租客");
        } else {
            setTitle("我的家庭成员");
        }
        listView = findViewById(com.valtatra.wz.R.id.swipeListView);
        deleteButton = findViewById(com.valtatra.wz.R.id.deleteButton);//删除选中租客
        emptyView = findViewById(com.valtatra.wz.R.id.emptyLayout);
        //编辑蒙版
        editBar = findViewById(com.valtatra.wz.R.id.editBar);
        editBar.setVisibility(View.GONE);//蒙版
        selectAllBox = findViewById(com.valtatra.wz.R.id.selectAllBox); //是否显示
        // 创建adapter,写在这里
        adapter = new PersonRegisterAdapter(this, personList, false);
        listView.setAdapter(adapter);
        deleteButton.setOnClickListener(this);
        listView.setOnMenuItemClickListener(new PersonZkItemSwipeListener(this));//左滑动显示蓝色按钮
        listView.setOnItemClickListener(new PersonZkItemClickListener(this));//点击事件
        // Select-all uses a click listener rather than a checked-change listener, so the
        // setChecked(false) calls in the title buttons don't trigger it.
        selectAllBox.setOnClickListener(new PersonZkSelectAllClickListener(this));

        // Must exist before loadFamilyList runs, because it calls requestApi at once.
        // submitApproval and deleteSelected reuse this same instance.
        requestApi = AppUtils.createService(PersonFamilyApi.class);
        loadFamilyList();
    }

    public PersonFamilyApi requestApi;

    /**
     * 加载家庭成员或租客列表
     */
    public final void loadFamilyList() {
        FamilayAndZkRequestModel requestModel = new FamilayAndZkRequestModel();
        requestModel.setPersonType(type + "");
        requestModel.setRoomId(roomId);
        requestApi.listFamilyAndZk(requestModel).enqueue(new ResponseCallback() {
            @Override
            public void onError(String errorInfo) {
                AppUtils.showToast(errorInfo, null);
            }

            @Override
            public void onSuccess(ApiResult apiResult) {
                // The cast assumes the reply is a PersonZkAndFaimalyData; any other ApiResult
                // subtype would throw ClassCastException here.
                PersonZkAndFaimalyData personZkAndFaimalyData = (PersonZkAndFaimalyData) apiResult;
                personZkAndFaimalyData.toString();
                // When isOk() is false, the list and the views are left as they were and only the
                // server's info text is toasted.
                if (personZkAndFaimalyData.isOk()) {
                    personList.clear();//这里会显示原有项 ,进行清理,然后在添加内部
                    List<PersonZkAndFaimalyData.SmPersonRegisterListBean> smPersonRegisterList = personZkAndFaimalyData.getSmPersonRegisterList();
                    // A null or empty server list leaves personList empty after the clear, and the
                    // check below turns that into the empty view.
                    if (smPersonRegisterList != null && smPersonRegisterList.size() > 0) {
                        personList.addAll(personZkAndFaimalyData.getSmPersonRegisterList());
                        adapter.notifyDataSetChanged();
                    }
                    // Visibility follows personList after the refill. For example, 0 items shows
                    // emptyView and hides the list, while 3 items does the reverse.
                    if (personList.size() == 0) {
                        //显示空视图
                        getEmptyView(PersonZkAndFaimalyActivity.this).setVisibility(View.VISIBLE);
                        getListView(PersonZkAndFaimalyActivity.this).setVisibility(View.GONE);
                    } else {
                        //列表视图
                        getEmptyView(PersonZkAndFaimalyActivity.this).setVisibility(View.GONE);
                        getListView(PersonZkAndFaimalyActivity.this).setVisibility(View.VISIBLE);
                    }
                } else {
                    AppUtils.showToast(personZkAndFaimalyData.getInfo(), null);
                }
            }
        });
    }

    @Override
    public void onTitleInit(DefaultTitle title) {

        defaultTitle = title;

        // 15dp converted to pixels, used as padding on all four sides of both title icons.
        final int p = AppUtils.dp2px(15.0F);
        ImageView editBtn = new ImageView(this); //设置完成
        editBtn.setPadding(p, p, p, p);
        editBtn.setImageResource(com.valtatra.wz.R.mipmap.title_edit);
        editBtn.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        editBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Child indexes follow the order passed to setRightView below: 0 is editBtn and 1
                // is finishBtn.
                title.setRightChildVisible(0, false);//默认不显示
                title.setRightChildVisible(1, true);//完成
                editBar.setVisibility(View.VISIBLE);//勾选项目
                SelectableListAdapter selectableAdapter = adapter;
                // selectable is set through the SelectableListAdapter type. Clearing afterwards
                // means the new edit session starts with nothing selected.
                selectableAdapter.selectable = true;
                selectableAdapter.clearSelection();
                adapter.clearSelection();
                editMode = true; //项目还是勾选状态
                selectAllBox.setChecked(false);
            }
        });

        ImageView finishBtn = new ImageView(this);//取消完成
        finishBtn.setPadding(p, p, p, p);
        finishBtn.setImageResource(com.valtatra.wz.R.mipmap.title_finish);
        finishBtn.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // Leaving edit mode also clears the selection and unchecks select-all, so the next edit
        // session starts from an empty selection.
        finishBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                title.setRightChildVisible(0, true);//编辑
                title.setRightChildVisible(1, false);//取消
                editBar.setVisibility(View.GONE);//默认是没有勾选状态的
                SelectableListAdapter selectableAdapter = adapter;
                selectableAdapter.selectable = false;
                selectableAdapter.clearSelection();
                adapter.clearSelection(); //这里都进行一下清理
                selectAllBox.setChecked(false);
                editMode = false;
            }
        });

        // The argument order fixes the child indexes used in both click handlers. The next line
        // hides the finish icon so the screen opens in view mode.
        title.setRightView(editBtn, finishBtn);
        title.setRightChildVisible(1, false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case com.valtatra.wz.R.id.deleteButton: //删除租客
                List<PersonZkAndFaimalyData.SmPersonRegisterListBean> selected = adapter.selected;
                // An empty selection only shows a toast and opens no dialog.
                if (selected.size() == 0) {
                    AppUtils.showToast("请选择信息", null);
                } else {
                    if (type == 1) {
                        roleLabel = "租客";
                    } else {
                        roleLabel = "家庭成员";
                    }
                    List<Long> deleCheckedList = new ArrayList<>();
                    // The loop below builds the id list and a 、-separated name string in one pass,
                    // and the last name gets no separator. For example, names A, B, C give "A、B、C"
                    // and ids [idA, idB, idC].
                    String names = "";
                    //删除已选择
                    for (int i = 0; i < selected.size(); i++) {
                        // Long.valueOf turns each table id into the boxed Long that the delete
                        // request list holds.
                        deleCheckedList.add(Long.valueOf(selected.get(i).getTableId())); //添加租客的ID
                        if (i == selected.size() - 1) {
                            names = new StringBuilder(names).append(selected.get(i).getName()).append("").toString();
                        } else {
                            names = new StringBuilder(names).append(selected.get(i).getName()).append("、").toString();
                        }
                    }
                    //格式处理一下
                    String prefix = new StringBuilder("您正在进行解除").append(roleLabel).toString();
                    String text = new StringBuilder(prefix).append(names).append("请确定是否继续?").toString();
                    SpannableStringBuilder spanBuilder = new SpannableStringBuilder(text);
                    // The prefix and the tail share one colour, and the names get a second one so
                    // they stand out.
                    final ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#333333"));
                    final ForegroundColorSpan span2 = new ForegroundColorSpan(Color.parseColor("#00A0E9"));
                    // a span object can only be attached once, so the tail gets its own span
                    final ForegroundColorSpan span3 = new ForegroundColorSpan(Color.parseColor("#333333"));
                    // The ranges follow the string lengths. For type 1 the prefix "您正在进行解除租客" is 9
                    // chars; with names "A、B" (3 chars) and the 8-char tail, the text is 20 chars,
                    // so the spans cover 0–9, 9–12 and 12–20.
                    spanBuilder.setSpan(span, 0, prefix.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    spanBuilder.setSpan(span2, prefix.length(), prefix.length() + names.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spanBuilder.setSpan(span3, prefix.length() + names.length(), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    // No dialog is built once the activity is finishing, and the selection is then
                    // left as it was.
                    if (!AppUtils.isActivityFinished(this)) {
                        AppUtils.dismissDialog(dialog);
                        dialog = new Dialog(this, com.valtatra.wz.R.style.TransparentDialog);
                        //填充对话框的布局
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(com.valtatra.wz.R.layout.dialog_confirm_cancel);

                        Window window = dialog.getWindow();
                        // getWindow can return null, hence the check before clearing the default
                        // window background.
                        if (window != null) {
                            window.setBackgroundDrawableResource(android.R.color.transparent);
                        }

                        //初始化控件
                        TextView sureTV = dialog.findViewById(com.valtatra.wz.R.id.confirm);
                        TextView textTV = dialog.findViewById(com.valtatra.wz.R.id.cancel);
                        // This id is resolved through the imported com.youth.banner.R, while every
                        // other id here is qualified with com.valtatra.wz.R.
                        TextView contentTV = dialog.findViewById(R.id.title);
                        ImageView iconIV = dialog.findViewById(com.valtatra.wz.R.id.iconIV);
                        iconIV.setImageResource(com.valtatra.wz.R.mipmap.dialog_warn_icon);
                        //为按钮绑定监听器
                        sureTV.setText("确定");
                        textTV.setText("取消");
                        contentTV.setText(spanBuilder);
                        // The confirm listener gets this activity and the id list built above; the
                        // cancel button goes to PersonZkStatusClickListener.
                        sureTV.setOnClickListener(new PersonZkDeleteClickListener(this, deleCheckedList));
                        textTV.setOnClickListener(new PersonZkStatusClickListener(this));

                        AppUtils.showDialog(dialog);
                    }
                }
                break;
            default:
                break;
        }

    }

    /**
     * Non-activity contexts need FLAG_ACTIVITY_NEW_TASK for startActivity. type and roomId become
     * the extras that onCreate reads, each with a default of 0.
     */
    public static void start(Context context, int type, long roomId) {
        Intent intent = new Intent(context, PersonZkAndFaimalyActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("type", type); //租客和家庭成员区分
        intent.putExtra("roomId", roomId);
        context.startActivity(intent);
    }


    // (item)进行审核,进行动作//
    public final void showConfirmDialog(SpannableStringBuilder ssb, final long tableId) {
        // Builds the same confirm/cancel layout as onClick, but for a single record whose text and
        // tableId the caller supplies. Confirm sends state "1" and the second button sends "0"
        // through submitApproval, each after dismissing the dialog.
        if (AppUtils.isActivityFinished(PersonZkAndFaimalyActivity.this)) {
            return; //不再提示
        }
        //首先取消
        AppUtils.dismissDialog(dialog);
        //弹窗提示用户
        dialog = new Dialog(this, com.valtatra.wz.R.style.TransparentDialog);
        //填充对话框的布局
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(com.valtatra.wz.R.layout.dialog_confirm_cancel);

        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }

        //初始化控件
        TextView sureTV = dialog.findViewById(com.valtatra.wz.R.id.confirm);
        TextView textTV = dialog.findViewById(com.valtatra.wz.R.id.cancel);
        TextView contentTV = dialog.findViewById(R.id.title);
        ImageView iconIV = dialog.findViewById(com.valtatra.wz.R.id.iconIV);
        iconIV.setImageResource(com.valtatra.wz.R.mipmap.dialog_warn_icon);
        //为按钮绑定监听器
        sureTV.setText("确定");
        // Here the second button rejects rather than cancels, so both buttons end in a request.
        textTV.setText("驳回");
        contentTV.setText(ssb);
        sureTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //进行提交
                AppUtils.dismissDialog(dialog);
                submitApproval(PersonZkAndFaimalyActivity.this, tableId, "1");
            }
        });
        textTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关闭弹窗
                AppUtils.dismissDialog(dialog);
                submitApproval(PersonZkAndFaimalyActivity.this, tableId, "0");
            }
        });
        AppUtils.showDialog(dialog);
    }

    //审批申请
    public static void submitApproval(PersonZkAndFaimalyActivity activity, long tableId, String state) {
        // The loading dialog is shown before the request is enqueued, and PersonZkFamilyCallback
        // is given the activity for the reply.
        activity.showLoadingDialog("正在加载中");
        activity.requestApi.handleFamilyAndZk(new ToBeCnFamilyAndZkRequestModel(tableId, state)).enqueue(new PersonZkFamilyCallback(activity));
    }

    //删除租客或者家庭成员
    public static void deleteSelected(PersonZkAndFaimalyActivity activity, List deleCheckedList) {
        // deleCheckedList is a raw List here; onClick builds it as a List<Long> of table ids.
        activity.showLoadingDialog("正在删除...");
        activity.requestApi.deleteFamilyAndZk(new DeleFamilayAndZkRequestModel(deleCheckedList)).enqueue(new PersonZkDeleteCallback(activity));
    }

    /**
     * Each of the four refresh methods only calls dismissLoadingDelayed on the activity.
     */
    public static void refreshPage(PersonZkAndFaimalyActivity activity) {
        activity.dismissLoadingDelayed();
    }

    public static void refreshPageAfterUpdate(PersonZkAndFaimalyActivity activity) {
        activity.dismissLoadingDelayed();
    }

    public static void refreshPageAfterJoin(PersonZkAndFaimalyActivity activity) {
        activity.dismissLoadingDelayed();
    }

    public static void refreshPageAfterDelete(PersonZkAndFaimalyActivity activity) {
        activity.dismissLoadingDelayed();
    }

    @Override
    public void onDestroy() {
        // The confirmation dialog is tied to this activity, so it is handed to dismissDialog
        // before the base class tears the activity down.
        AppUtils.dismissDialog(dialog);
        super.onDestroy();
    }

}
