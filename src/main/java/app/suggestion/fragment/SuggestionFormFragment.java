/*
 * Suggestion form that collects contact phone, house, root suggestion types with their chosen
 * sub-types and an end date, then asks for confirmation and saves the basic request. loadData
 * fetches types and houses. The pickers and helper listeners write into basicRequest, houseText,
 * dateText and selectedTypes. onActivityResult applies each sub-type returned by
 * SuggestionSubTypeActivity and keeps selectedTypeCount in step. Submit validates in a fixed order
 * and shows a DualMessageDialog whose confirm button calls submitRequest.
 */
package app.suggestion.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.account.manager.AccountManager;
import app.account.model.AccountModel;
import app.suggestion.adapter.SuggestionTypeCheckAdapter;
import app.suggestion.api.SuggestionApi;
import app.suggestion.dialog.DualMessageDialog;
import app.ui.dialog2.LoadingDialogUtils;
import app.ui.fragment.LazyLoadFragment;

import com.valtatra.wz.R;
import com.valtatra.wz.business.suggestion.body.SuggestSaveBasicRequestBody;
import com.valtatra.wz.business.suggestion.body.TypeAndHouseRequestBody;
import com.valtatra.wz.business.suggestion.model.SuggestionHouse;
import com.valtatra.wz.business.suggestion.model.SuggestionType;
import com.valtatra.wz.framework.widget.OpenListView;

import app.util.AppUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SuggestionFormFragment extends LazyLoadFragment implements View.OnClickListener {
    /**
     * Read by the house picker; HousePickListener indexes it with the picked row.
     */
    public List<SuggestionHouse> houses;
    public com.bigkoo.pickerview.view.OptionsPickerView<SuggestionHouse> housePicker;
    public com.bigkoo.pickerview.view.TimePickerView timePicker;
    /**
     * Sent with the type-and-house query in loadData.
     */
    public String userId;
    public SuggestionTypeCheckAdapter typeAdapter;
    public OpenListView listView;

    /**
     * The single request body the form fills. Name and phone come from the account, the resource
     * code from the house picker, and dates and types are set on submit. submitRequest sends it as
     * it stands.
     */
    public SuggestSaveBasicRequestBody basicRequest = new SuggestSaveBasicRequestBody();

    public TextView nameText;
    public EditText phoneEdit;
    public TextView houseText;
    public TextView typeText;
    public TextView dateText;
    public Button submitButton;
    public LinearLayout subTypeLayout;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_suggestion_form;
    }

    @Override
    public void loadData() {
        // Shows the loading dialog, then queries types and houses for userId; HouseListCallback
        // receives the reply.
        LoadingDialogUtils.showLoading(getContext(), R.string.loading);
        AppUtils.createService(SuggestionApi.class).getSuggestionTypeAndHouse(new TypeAndHouseRequestBody(this.userId)).
                enqueue(new HouseListCallback(this));
    }

    /**
     * Number of entries in selectedTypes whose state is 0, kept in step by onActivityResult. While
     * it is above zero the sub-type layout is shown and submit takes the end date from dateText.
     */
    public int selectedTypeCount = 0;

    /**
     * Chosen sub-type per root type, keyed by the root's item id. A root holds at most one entry,
     * because put replaces any earlier one.
     */
    public Map<String, SuggestionType> selectedTypes = new HashMap<>();

    @Override
    public void initViews(View v, Bundle savedInstanceState) {
        listView = v.findViewById(R.id.list_view);
        nameText = v.findViewById(R.id.input_name);
        phoneEdit = v.findViewById(R.id.input_phone);
        houseText = v.findViewById(R.id.input_house);
        typeText = v.findViewById(R.id.input_type);
        dateText = v.findViewById(R.id.input_date);
        submitButton = v.findViewById(R.id.btn_submit);
        subTypeLayout = v.findViewById(R.id.layout_subtype);

        // The picker allows dates from tomorrow up to ten years ahead, both counted from the
        // moment the views are built.
        Calendar startTime = Calendar.getInstance();
        Calendar endTime = Calendar.getInstance();
        startTime.add(Calendar.DAY_OF_MONTH, 1);
        endTime.add(Calendar.YEAR, 10);
        FragmentActivity activity = getActivity();
        TimeSelectListener timeSelectListener = new TimeSelectListener(this);
        com.bigkoo.pickerview.configure.PickerOptions options = new com.bigkoo.pickerview.configure.PickerOptions(2);
        options.context = activity;
        options.timeSelectListener = timeSelectListener;
        options.startDate = startTime;
        options.endDate = endTime;
        options.timeSelectChangeListener = new TimeChangedListener(this);
        options.t = new boolean[]{true, true, true, false, false, false};
        options.isDialog = true;
        options.cancelListener = new TimeCancelListener(this);
        options.itemsVisibleCount = 5;
        options.g0 = 2.0f;
        options.n0 = true;
        timePicker = new com.bigkoo.pickerview.view.TimePickerView(options);
        // In dialog mode the picker owns a Dialog. When that Dialog exists, its content is made
        // full width at the bottom, with a bottom animation style and a light dim.
        Dialog dialog = timePicker.mDialog;
        if (dialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            timePicker.contentContainer.setLayoutParams(params);
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.PickerViewAnimBottom);
                dialogWindow.setGravity(Gravity.BOTTOM);
                dialogWindow.setDimAmount(0.3f);
            }
        }
        // Starts with no items.
        typeAdapter = new SuggestionTypeCheckAdapter(getContext(), null);
        listView.setAdapter(typeAdapter);

        houseText.setOnClickListener(this);
        typeText.setOnClickListener(this);
        dateText.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        // The watcher is added before the account prefill below, so it also sees the prefilled
        // phone.
        listView.setOnItemClickListener(new SubTypeItemClickListener(this));
        phoneEdit.addTextChangedListener(new PhoneTextWatcher(this));

        // With no current account, name and phone stay empty and submit stops at the phone check.
        AccountModel account = AccountManager.getInstance().getCurrentAccount();
        if (account != null) {
            nameText.setText(account.getUserName());
            phoneEdit.setText(account.getPhoneNumber());
            basicRequest.setUserName(account.getUserName());
            basicRequest.setPhoneNumber(account.getPhoneNumber());
        }

        // The default end date is seven days from today in yyyy-MM-dd, the same format
        // TimeSelectListener writes.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, 7);
        String dateString = AppUtils.formatDate(calendar.getTime(), "yyyy-MM-dd");
        dateText.setText(dateString);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.input_house:
                // The picker opens only when there are two or more houses; with none or one,
                // tapping the field does nothing here.
                if (houses != null && houses.size() > 1) {
                    FragmentActivity activity = getActivity();
                    HousePickListener housePickListener = new HousePickListener(this);
                    com.bigkoo.pickerview.configure.PickerOptions options = new com.bigkoo.pickerview.configure.PickerOptions(1);
                    options.context = activity;
                    options.optionsSelectListener = housePickListener;
                    HouseDialogBinder dialogBinder = new HouseDialogBinder(this);
                    options.layoutRes = R.layout.dialog_houses;
                    options.customListener = dialogBinder;
                    options.isDialog = true;
                    options.cancelable = false;
                    // A new picker is built on every tap, so it always reflects the current houses
                    // list.
                    housePicker = new com.bigkoo.pickerview.view.OptionsPickerView<>(options);
                    housePicker.setPicker(houses, null, null);
                    housePicker.show();
                }
                break;
            case R.id.btn_submit:
                // Checks run in this order: phone present, phone format, house chosen, end date,
                // root types, sub-types. The first failure shows its toast and stops the submit.
                if (TextUtils.isEmpty(basicRequest.getPhoneNumber())) {
                    AppUtils.showToast("请输入手机号", null);
                } else if (!AppUtils.isPhoneNumber(basicRequest.getPhoneNumber())) {
                    AppUtils.showToast("手机号格式不正确", null);
                } else if (TextUtils.isEmpty(basicRequest.getResourcCode())) {
                    AppUtils.showToast("请选择房屋", null);
                } else {
                    // The user's end date matters only when some chosen sub-type has state 0.
                    // Start is the current time in yyyy-MM-dd HH:mm, and end is the picker's
                    // yyyy-MM-dd text.
                    if (selectedTypeCount > 0) {
                        String startTimeString = AppUtils.formatDate(Calendar.getInstance().getTime(), "yyyy-MM-dd HH:mm");
                        basicRequest.setStartDate(startTimeString);
                        String endTimeString = dateText.getText().toString();
                        basicRequest.setEndDate(endTimeString);
                        if (TextUtils.isEmpty(basicRequest.getEndDate())) {
                            AppUtils.showToast("请选择结束日期", null);
                            // break leaves the switch, so no dialog appears. The dates above are
                            // already written into basicRequest even when a later check fails.
                            break;
                        }
                    } else {
                        // With no state-0 sub-type, start and end are both the current time, taken
                        // from two Date objects made a moment apart.
                        basicRequest.setStartDate(AppUtils.formatDate(new Date(), "yyyy-MM-dd HH:mm"));
                        basicRequest.setEndDate(AppUtils.formatDate(new Date(), "yyyy-MM-dd HH:mm"));
                    }
                    // selected holds the checked root types. Each one needs an entry in
                    // selectedTypes, and the loop below stops the submit when one is missing.
                    if (typeAdapter.selected.size() == 0) {
                        AppUtils.showToast("请选择倡议项", null);
                    } else if (selectedTypes.size() == 0) {
                        AppUtils.showToast("请选择倡议分项", null);
                    } else {
                        for (SuggestionType selectedItem : (List<SuggestionType>) typeAdapter.selected) {
                            SuggestionType selectedType = selectedTypes.get(selectedItem.getItemId());
                            if (selectedType == null) {
                                AppUtils.showToast("请选择倡议分项", null);
                                // return exits onClick; a break here would only end the loop, and
                                // the dialog would still be shown.
                                return;
                            }
                        }
                        // Every stored sub-type is sent in the map's iteration order, which
                        // HashMap does not fix.
                        basicRequest.setSuggestTypes(new ArrayList<>(selectedTypes.values()));
                        StringBuilder subTypes = new StringBuilder();
                        StringBuilder select1Types = new StringBuilder();
                        for (SuggestionType subType : basicRequest.getSuggestTypes()) {
                            // Names are grouped by state: state 0 goes in the first list, state 1
                            // in the second, and any other state in neither. For state-0 items A
                            // and B, subTypes becomes "\n◆A\n◆B", and deleteCharAt(0) drops the
                            // leading newline to give "◆A\n◆B".
                            if (subType.getState() == 0) {
                                subTypes.append("\n").append("◆").append(subType.getItemName());
                            } else if (subType.getState() == 1) {
                                select1Types.append("\n").append("◆").append(subType.getItemName());
                            }
                        }
                        // An empty group becomes null, which DualMessageDialog hides.
                        String message0 = subTypes.length() > 0 ?
                                subTypes.deleteCharAt(0).toString() : null;
                        String message1 = select1Types.length() > 0 ?
                                select1Types.deleteCharAt(0).toString() : null;
                        // The state-0 list fills the dialog's title slot and the state-1 list its
                        // content slot. Confirming calls submitRequest through
                        // SubmitDialogClickListener.
                        DualMessageDialog dialog = new DualMessageDialog(getContext(), message0, message1, new FormSubmitCallback(this));
                        AppUtils.showDialog(dialog.dialog);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Called from the confirm button of the submit dialog. It sends basicRequest as it stands, and
     * SuggestSaveCallback handles the reply.
     */
    public static void submitRequest(SuggestionFormFragment fragment) {
        LoadingDialogUtils.showLoading(fragment.getContext(), R.string.loading);
        AppUtils.createService(SuggestionApi.class).saveSuggestBasic(fragment.basicRequest).
                enqueue(new SuggestSaveCallback(fragment));
    }

    /**
     * Used by TimeSelectListener. It logs the picked time in milliseconds, then formats the date
     * as yyyy-MM-dd in the device's default time zone and locale.
     */
    public final String formatDate(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return dateFormat.format(date);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is the sub-type screen started by SubTypeItemClickListener. The root is
        // taken from typeAdapter.selectedPosition, which that listener set just before it opened
        // the screen.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            SuggestionType rootType = (SuggestionType) typeAdapter.getItem(typeAdapter.selectedPosition);
            SuggestionType selectedType = selectedTypes.get(rootType.getItemId());
            String selectedTypeString = data.getStringExtra("suggestion_sub_type");
            // A missing extra means the sub-type was cleared.
            SuggestionType type = selectedTypeString == null ? null :
                    AppUtils.getGson().fromJson(selectedTypeString, SuggestionType.class);
            // Clearing removes the root's entry and unchecks the root if it is checked. The count
            // goes down only if the removed entry had state 0.
            if (type == null) {
                if (selectedType != null && selectedType.getState() == 0) {
                    selectedTypeCount--;
                }
                selectedTypes.remove(rootType.getItemId());
                if (typeAdapter.selected.contains(rootType)) {
                    typeAdapter.toggleItemAt(typeAdapter.selectedPosition);
                }
            } else {
                // The count moves only when a root's entry crosses into or out of state 0.
                // Example: with count 2 and a root whose entry has state 0, a new pick with state
                // 1 gives 1. Picking state 0 again for that root gives 2, and a state-0 pick over
                // a state-0 entry leaves the count unchanged.
                if (type.getState() == 0) {
                    if (selectedType == null || selectedType.getState() != 0) {
                        selectedTypeCount++;
                    }
                } else {
                    if (selectedType != null && selectedType.getState() == 0) {
                        selectedTypeCount--;
                    }
                }
                selectedTypes.put(rootType.getItemId(), type);
                // The root is checked whenever it holds a sub-type, so on this path the adapter's
                // checked roots and the keys of selectedTypes stay in step.
                if (!typeAdapter.selected.contains(rootType)) {
                    typeAdapter.toggleItemAt(typeAdapter.selectedPosition);
                }
            }
            // The sub-type layout is visible only while some chosen sub-type has state 0.
            if (selectedTypeCount > 0) {
                subTypeLayout.setVisibility(View.VISIBLE);
            } else {
                subTypeLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Carries the fragment for DualMessageDialog. SubmitDialogClickListener casts the dialog's
     * callback to this type to reach the fragment.
     */
    public static class FormSubmitCallback implements DualMessageDialog.DualDialogCallback {
        public final SuggestionFormFragment fragment;

        public FormSubmitCallback(SuggestionFormFragment fragment) {
            this.fragment = fragment;
        }
    }
}
