/*
 * Screen that adds a tenant (type 1) or a family member (any other type) to the house passed in
 * the intent. onCreate reads the extras and loads province.json into three index-aligned lists for
 * a linked address picker. It also wires the inputs and requests the IDCARDTYPE parameter list. On
 * submit, onClick validates the form and posts addFamilyAndZk; a successful reply stores the new
 * tableId and asks for storage permissions. onActivityResult fills the form from a captured
 * ID-card image (request 100), and turns a liveness result (request 1) into a face request that
 * carries that tableId, so a submit must succeed before a liveness result is useful.
 */
package com.valtatra.wz.business.personal.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.OptionsPickerView;
import app.house.adapter.StringSpinnerAdapter;
import app.personal.listener.AddZkAndFamialyCallback;
import app.personal.listener.AddZkDigitsKeyListener;
import app.personal.listener.AddZkNationalDataCallback;
import app.personal.listener.AddZkPickerListener;
import app.personal.listener.FaceRecognitionCallback;
import app.personal.listener.LivenessCallback;
import app.personal.listener.OwnerRelationSelectedListener;
import app.ui.dialog2.LoadingDialogUtils;
import app.ui.dialog2.LogUtils;
import app.ui.dialog2.PermissionManager;
import app.api.personal.PersonFamilyApi;
import app.suggestion.api.SuggestionApi;
import estate.network.api.EstateApi;
import app.base.callback.ResponseCallback;
import app.base.result.ApiResult;
import app.ui.dialog.ConfirmDialog;
import app.util.ToastUtil;
import app.util.AppUtils;

import com.google.gson.Gson;
import com.valtatra.wz.R;
import com.valtatra.wz.business.personal.model.JsonBean;
import com.valtatra.wz.business.personal.model.request.AddFamilayAndZkRequestModel;
import com.valtatra.wz.business.personal.model.request.IdCardKuangRequestModel;
import com.valtatra.wz.business.personal.model.result.IdCardKuangData;
import com.valtatra.wz.business.personal.model.result.PersonAddZkAndFaimalyData;
import com.valtatra.wz.business.personal.model.result.PersonZkHouseData;
import com.valtatra.wz.business.renzheng.activity.LivenessActivity;
import com.valtatra.wz.business.renzheng.model.request.NationalRequestModel;
import com.valtatra.wz.business.suggestion.body.FaceIdentifyRequestBody;
import com.valtatra.wz.framework.base.activity.BaseTitleActivity;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.ParseException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddZkAndFamialyActivity extends BaseTitleActivity implements View.OnClickListener {

    /**
     * Id returned by a successful add request. Both liveness branches send it with the face photo,
     * so it stays 0 until a submit succeeds.
     */
    public long tableId;
    /**
     * Table id of the house from the intent, or 0 when no house extra arrived. It is sent as a
     * string in the add request.
     */
    public long roomId;
    public PersonZkHouseData.SmPersonRegisterHouse registerHouse;
    public Spinner cardTypeSpinner, identitySpinner;
    public EditText idCardInput, nameInput, contactPhoneInput;
    public ImageView facePhotoView;
    public LinearLayout addressLayout;
    public TextView addressView;
    /**
     * This class never assigns idCardType or relationByOwner itself. Submit refuses to go on while
     * idCardType is null or empty, and sends relationByOwner as it stands. The other four are read
     * again from the inputs on each submit.
     */
    public String idCardType, relationByOwner, name, contactPhone, domicileLocation, idCardNumber;

    /**
     * Intent extra "type". A value of 1 selects the tenant title, options and label; any other
     * value, including the default 0, selects the family-member ones.
     */
    public int personType = 0;
    public String personTypeLabel;
    /**
     * Option array chosen by personType in onCreate. It backs typeAdapter on cardTypeSpinner.
     */
    public String[] typeOptions;

    /**
     * Index-aligned picker data: cities.get(i) holds the city names of provinces.get(i), and
     * areas.get(i).get(j) holds the areas of city j in that province, so i and j must match across
     * all three lists.
     */
    public ArrayList<JsonBean> provinces = new ArrayList<>();
    public ArrayList<ArrayList<String>> cities = new ArrayList<>();
    public ArrayList<ArrayList<ArrayList<String>>> areas = new ArrayList<>();

    public ArrayAdapter<String> adapter;
    public RelativeLayout submitLayout;
    public ArrayAdapter<String> typeAdapter;

    /**
     * Request callback of the add request; the permission callback it creates reaches the screen
     * through activity.
     */
    public abstract class ParentCallback extends ResponseCallback {
        public final AddZkAndFamialyActivity activity = AddZkAndFamialyActivity.this;
    }

    /**
     * Starts the screen with the house and type extras. When the context is not an Activity,
     * FLAG_ACTIVITY_NEW_TASK is added, because Android needs a new task to start an activity from
     * a non-activity context.
     */
    public static void start(Context pContext, PersonZkHouseData.SmPersonRegisterHouse smPersonRegisterHouse, int type) {
        Intent intent = new Intent(pContext, AddZkAndFamialyActivity.class);
        intent.putExtra("smPersonRegisterHouse", smPersonRegisterHouse);
        intent.putExtra("type", type);
        if (!(pContext instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        pContext.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_add_zk_and_family;
    }

    @Override
    public void onCreate(Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);

        titleBar.setBackgroundResource(R.drawable.btn_add);

        // With no house extra, registerHouse is null and roomId keeps its default 0.
        registerHouse = (PersonZkHouseData.SmPersonRegisterHouse) getIntent().getSerializableExtra("smPersonRegisterHouse");
        personType = getIntent().getIntExtra("type", 0);
        if (personType == 1) {
            setTitle("添加租客");
            typeOptions = getResources().getStringArray(R.array.identity_restriction_type);
        } else {
            setTitle("添加家庭成员");
            typeOptions = getResources().getStringArray(R.array.owner_relation_data);
        }

        if (registerHouse != null) {
            roomId = registerHouse.getTableId();
        }

        // Reads province.json line by line into one string. An IOException is only printed, so
        // parsing then gets partial or empty text and produces a short or empty province list.
        StringBuilder sb = new StringBuilder();
        BufferedReader bf = null;
        try {
            AssetManager assetManager = getAssets();
            bf = new BufferedReader(new InputStreamReader(
                    assetManager.open("province.json")));
            String line;
            while ((line = bf.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bf != null) {
                try {
                    bf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        provinces = parseJsonBeans(sb.toString());

        // Builds the city and area lists in the same order as provinces, so the picker can index
        // all three with the same i and j.
        for (int i = 0; i < provinces.size(); i++) {
            ArrayList<String> cityList = new ArrayList<>();
            ArrayList<ArrayList<String>> areasList = new ArrayList<>();

            for (int j = 0; j < provinces.get(i).getCityList().size(); j++) {
                String cityName = provinces.get(i).getCityList().get(j).getName();
                cityList.add(cityName);

                ArrayList<String> aL = new ArrayList<>();

                // A city with a null or empty area list gets a single empty string. For example, a
                // city whose area is null yields [""], so its third picker column still has one
                // entry.
                if (provinces.get(i).getCityList().get(j).getArea() == null
                        || provinces.get(i).getCityList().get(j).getArea().size() == 0) {
                    aL.add("");
                } else {
                    aL.addAll(provinces.get(i).getCityList().get(j).getArea());
                }
                areasList.add(aL);
            }
            cities.add(cityList);
            areas.add(areasList);
        }

        //初始化参数
        idCardInput = findViewById(R.id.add_et_id_card_number);
        ImageView takePhotoView = findViewById(R.id.add_iv_take_photo);
        facePhotoView = findViewById(R.id.facePhotoView);
        identitySpinner = findViewById(R.id.spinner);

        nameInput = findViewById(R.id.add_et_name);
        addressView = findViewById(R.id.add_tv_address);
        addressLayout = findViewById(R.id.add_ll_address_select);
        contactPhoneInput = findViewById(R.id.add_et_phone);
        cardTypeSpinner = findViewById(R.id.idcard_spinner);
        submitLayout = findViewById(R.id.add_rl_submit);

        // Gives the same light-grey hint colour to the four text fields.
        idCardInput.setHintTextColor(Color.parseColor("#cccccc"));
        nameInput.setHintTextColor(Color.parseColor("#cccccc"));
        addressView.setHintTextColor(Color.parseColor("#cccccc"));
        contactPhoneInput.setHintTextColor(Color.parseColor("#cccccc"));

        // The key listener is built with the 62 ASCII letters and digits as its character set for
        // the ID number field.
        idCardInput.setKeyListener(new AddZkDigitsKeyListener(this, "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890"));

        // The option array picked by type fills cardTypeSpinner, and its selections go to
        // OwnerRelationSelectedListener, which is given this activity.
        typeAdapter = new StringSpinnerAdapter(this, typeOptions);
        cardTypeSpinner.setAdapter(typeAdapter);
        cardTypeSpinner.setOnItemSelectedListener(new OwnerRelationSelectedListener(this));

        // Only the address row and the submit row are registered with onClick in this class.
        addressLayout.setOnClickListener(this);
        submitLayout.setOnClickListener(this);

        if (personType == 1) {
            personTypeLabel = "租客";
        } else {
            personTypeLabel = "家庭成员";
        }

        // Shows the loading dialog before requesting the parameter list with field name IDCARDTYPE
        // and version 19000101. AddZkNationalDataCallback receives the reply together with this
        // activity.
        showLoadingDialog("正在加载中...");
        NationalRequestModel model = new NationalRequestModel();
        model.setFieldName("IDCARDTYPE");
        model.setInterfaceVersion(19000101L);

        AppUtils.createApi(EstateApi.class)
                .listParameters(model)
                .enqueue(new AddZkNationalDataCallback(this));

    }

    /**
     * Runs three separate checks on the request and result codes: 100 with OK for the ID-card
     * image, and 1 with OK or with 2 for liveness results. Each matching branch starts its own
     * network request.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 身份证框校验页面返回结果
        if (requestCode == 100 && resultCode == RESULT_OK) {
            // The card image arrives as a byte-array extra. A missing extra, or bytes that do not
            // decode into a bitmap, end this branch without any request.
            byte[] idcardImgBytes = data.getByteArrayExtra("idcardImg");
            if (idcardImgBytes != null) {
                Bitmap idcardImgBitmap = BitmapFactory.decodeByteArray(
                        idcardImgBytes, 0, idcardImgBytes.length);
                if (idcardImgBitmap != null) {
                    // 文件转成base64字符串请求读取身份证接口
                    String imgBase = null;
                    ByteArrayOutputStream baos = null;
                    try {
                        baos = new ByteArrayOutputStream();
                        // PNG ignores the quality value 100, so the bitmap is re-encoded
                        // losslessly before Base64 encoding.
                        idcardImgBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                        baos.flush();
                        baos.close();
                        byte[] imgBytes = baos.toByteArray();
                        // Base64.DEFAULT wraps the encoded text with line breaks.
                        imgBase = Base64.encodeToString(imgBytes, Base64.DEFAULT);
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        // Closing a ByteArrayOutputStream has no effect, so repeating flush and
                        // close here does no harm after the try block.
                        try {
                            if (baos != null) {
                                baos.flush();
                                baos.close();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    // The loading dialog shown here is dismissed in both onError and onSuccess of
                    // the readIdCard callback.
                    showLoadingDialog("正在加载中...");
                    IdCardKuangRequestModel idCardKuangRequestModel = new IdCardKuangRequestModel();
                    idCardKuangRequestModel.setIdCardBase64(imgBase);

                    AppUtils.createApi(PersonFamilyApi.class)
                            .readIdCard(idCardKuangRequestModel)
                            .enqueue(new ResponseCallback() {
                                @Override
                                public void onError(String msg) {
                                    dismissLoadingDelayed();
                                    AppUtils.showMessage(msg, null);
                                }

                                @Override
                                public void onSuccess(ApiResult apiResult) {
                                    LogUtils.log(AppUtils.toJson(apiResult));
                                    IdCardKuangData result = (IdCardKuangData) apiResult;

                                    dismissLoadingDelayed();

                                    // On success, a non-null outMap fills address, number and name
                                    // and may show the face. A null outMap leaves the form as it
                                    // was. A failed result shows the server's info text instead.
                                    if (result.isOk()) {
                                        IdCardKuangData.OutMapBean outMapBean = result.getOutMap();
                                        if (outMapBean != null) {
                                            addressView.setText(outMapBean.getAddress());
                                            idCardInput.setText(outMapBean.getId_card_number());
                                            nameInput.setText(outMapBean.getName());

                                            // Moves identitySpinner to position 1 once a card has
                                            // been read.
                                            identitySpinner.setSelection(1);
                                            // "".equals(null) is false, so a null face image
                                            // passes the first test and is stopped by the second.
                                            // Only non-empty Base64 that decodes into a bitmap is
                                            // drawn.
                                            if (!"".equals(outMapBean.getFaceimg())
                                                    && outMapBean.getFaceimg() != null) {
                                                byte[] decodedString = Base64.decode(outMapBean.getFaceimg(), Base64.DEFAULT);
                                                Bitmap bitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                                                if (bitmap != null) {
                                                    facePhotoView.setImageBitmap(bitmap);
                                                }
                                            }
                                        }
                                    } else {
                                        AppUtils.showMessage(result.getInfo(), null);
                                    }
                                }
                            });
                }
            }
        }

        // activity活体识别页面返回成功结果
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            // The liveness page returns a JSON string extra with resultcode and, on success,
            // imagePath. Malformed JSON or a missing key is only logged by the catch below.
            String result = data.getStringExtra("result");
            if (result != null) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    final int resultCode1 = jsonObject.getInt("resultcode");

                    // The liveness page reports its outcome as a string resource id, so success
                    // means a match with R.string.liveness_success.
                    if (resultCode1 == R.string.liveness_success) {

                        // 活体检测成功
                        String imagePath = jsonObject.getString("imagePath");

                        // The attestation carries tableId from the earlier add request, living
                        // type smPersonRegister, result "success" and the image path as the photo.
                        FaceIdentifyRequestBody requestBody = new FaceIdentifyRequestBody();
                        requestBody.setTableId(tableId);
                        requestBody.setLivingType("smPersonRegister");
                        requestBody.setResult("success");
                        requestBody.setLivingPhoto(imagePath);

                        // Uses LoadingDialogUtils rather than the activity's showLoadingDialog.
                        // FaceRecognitionCallback is given this activity to handle the
                        // livingAttestation reply.
                        LoadingDialogUtils.showLoading(
                                getActivityContext(), R.string.submit_data);

                        AppUtils.createApi(SuggestionApi.class)
                                .livingAttestation(requestBody)
                                .enqueue(new FaceRecognitionCallback(this));
                    } else {
                        // On a failed match, asks whether to retry. The first button relaunches
                        // the liveness page with request code 1, so its result comes back to these
                        // branches; the second button only closes the dialog.
                        AppUtils.showConfirmDialog(new ConfirmDialog(
                                getActivityContext(),
                                R.mipmap.dialog_fail_icon,
                                "抱歉，您的人脸识别未通过，请确认是否需要重新检测",
                                "重新识别", "取消识别",
                                new ConfirmDialog.ConfirmCallback() {
                                    @Override
                                    public void onFirstClick(
                                            DialogInterface dialogInterface) {
                                        dialogInterface.dismiss();
                                        LivenessActivity
                                                .startForResult(
                                                        AddZkAndFamialyActivity.this.getActivityContext(), 1);
                                    }

                                    @Override
                                    public void onSecondClick(
                                            DialogInterface dialogInterface) {
                                        dialogInterface.dismiss();
                                    }

                                    @Override
                                    public void onDismiss(
                                            DialogInterface dialogInterface) {

                                    }
                                }).dialog
                        );
                    }
                } catch (JSONException e) {
                    LogUtils.log(e.getMessage());
                }
            }
        }

        // activity活体识别页面返回状态码为2的结果
        if (requestCode == 1 && resultCode == 2 && data != null) {
            // Result code 2 from request 1 is parsed the same way, but a match posts to livingJump
            // with AddZkAndFamialyCallback instead of livingAttestation.
            String result = data.getStringExtra("result");
            if (result != null) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    final int resultCode1 = jsonObject.getInt("resultcode");

                    if (resultCode1 == R.string.liveness_success) {

                        // 活体检测成功
                        String imagePath = jsonObject.getString("imagePath");

                        FaceIdentifyRequestBody requestBody = new FaceIdentifyRequestBody();
                        requestBody.setTableId(tableId);
                        requestBody.setLivingType("smPersonRegister");
                        requestBody.setResult("success");
                        requestBody.setLivingPhoto(imagePath);

                        LoadingDialogUtils.showLoading(
                                getActivityContext(), R.string.submit_data);

                        AppUtils.createApi(SuggestionApi.class)
                                .livingJump(requestBody)
                                .enqueue(new AddZkAndFamialyCallback(this));
                    } else {
                        AppUtils.showConfirmDialog(new ConfirmDialog(
                                getActivityContext(),
                                R.mipmap.dialog_fail_icon,
                                "抱歉，您的人脸识别未通过，请确认是否需要重新检测",
                                "重新识别", "取消识别",
                                new ConfirmDialog.ConfirmCallback() {
                                    @Override
                                    public void onFirstClick(
                                            DialogInterface dialogInterface) {
                                        dialogInterface.dismiss();
                                        // Retry here goes through startWithVisibility with request
                                        // code 1 and 1 as its last argument. The next result is
                                        // handled by this branch or the OK branch, depending on
                                        // the result code it carries.
                                        LivenessActivity
                                                .startWithVisibility(AddZkAndFamialyActivity.this.getActivityContext(),
                                                        1, 1);
                                    }

                                    @Override
                                    public void onSecondClick(
                                            DialogInterface dialogInterface) {
                                        dialogInterface.dismiss();
                                    }

                                    @Override
                                    public void onDismiss(
                                            DialogInterface dialogInterface) {

                                    }
                                }).dialog
                        );
                    }
                } catch (JSONException e) {
                    LogUtils.log(e.getMessage());
                }
            }
        }

    }

    @Override
    public void onClick(View v) {
        // Created only in the address case; it receives the picker's selection.
        AddZkPickerListener pickerListener = null;
        switch (v.getId()) {
            case R.id.add_iv_take_photo:
                facePhotoView.setBackgroundResource(R.drawable.add_photo_camera);
                break;
            case R.id.add_ll_address_select:
                pickerListener = new AddZkPickerListener(this);
                PickerOptions options = new PickerOptions(1);
                options.context = this;// 上下文
                options.optionsSelectListener = pickerListener;
                options.textContentTitle = "城市选择";// 标题
                options.e0 = Color.BLACK;
                options.textColorCenter = Color.BLACK;
                options.textSizeContent = 20;
                OptionsPickerView pickerAddress = new OptionsPickerView(options);
                // Hands the picker the three index-aligned lists from onCreate. The linked columns
                // rely on provinces, cities and areas sharing the same indices.
                pickerAddress.setPicker(provinces, cities, areas);
                pickerAddress.show();

                break;
            case R.id.add_rl_submit:
                // Submit checks run in order: ID number, ID format, name, address, card type,
                // phone requirement, then phone format. The first check that fails shows a toast
                // and returns before any request.
                idCardNumber = idCardInput.getText().toString().trim();
                if (idCardNumber == null || "".equals(idCardNumber)) {
                    ToastUtil.showToast("请输入证件号");
                    return;
                } else {
                    try {
                        // The format check applies only to resident identity cards. A
                        // ParseException from it rejects the number as invalid.
                        if ("居民身份证".equals(idCardType) && !AppUtils.isValidIdCard(idCardNumber)) {
                            ToastUtil.showToast("请输入有效的身份证号");
                            return;
                        }

                    } catch (ParseException e) {
                        ToastUtil.showToast("请输入有效的身份证号");
                        return;
                    }
                }

                // Name, phone and address are read again from the views on every submit, so the
                // fields always reflect the current screen.
                name = nameInput.getText().toString().trim();

                contactPhone = contactPhoneInput.getText().toString().trim();
                domicileLocation = addressView.getText().toString().trim();
                if ("".equals(name) || name == null) {
                    ToastUtil.showToast("请输入姓名");
                    return;
                }
                if ("".equals(domicileLocation) || domicileLocation == null) {
                    ToastUtil.showToast("请选择地址");
                    return;
                }

                // Example: with idCardType 居民身份证, an empty phone passes. With any other type, an
                // empty phone is rejected here.
                if ("".equals(idCardType) || idCardType == null) {
                    ToastUtil.showToast("请选择证件类型");
                    return;
                } else {
                    if (!"居民身份证".equals(idCardType)) {
                        if ("".equals(contactPhone) || contactPhone == null) {
                            ToastUtil.showToast("请输入联系人电话");
                            return;
                        }
                    }
                }

                // A non-empty phone must pass isMobileNumber whatever the card type.
                if (contactPhone != null && !"".equals(contactPhone)) {
                    if (!AppUtils.isMobileNumber(contactPhone)) {
                        ToastUtil.showToast("请输入正确的手机号码");
                        return;
                    }
                }

                // personType and roomId are sent as strings built by concatenation. For example,
                // roomId 0 becomes "0" and personType 1 becomes "1".
                AddFamilayAndZkRequestModel model = new AddFamilayAndZkRequestModel();
                model.setContactPhone(contactPhone);
                model.setDomicileLocation(domicileLocation);
                model.setIdCardNumber(idCardNumber);
                model.setName(name);
                model.setIdCardType(idCardType);
                model.setPersonType("" + personType);
                model.setRelationByOwner(relationByOwner);
                model.setRoomId("" + roomId);

                // An anonymous ParentCallback is used because, inside it, this refers to the
                // callback. LivenessCallback is given that callback, and it reaches the screen
                // through the callback's activity field.
                AppUtils.createApi(PersonFamilyApi.class)
                        .addFamilyAndZk(model)
                        .enqueue(new ParentCallback() {
                            @Override
                            public void onError(String msg) {
                                AppUtils.showMessage(msg, null);
                            }

                            @Override
                            public void onSuccess(ApiResult apiResult) {
                                LogUtils.log(AppUtils.toJson(apiResult));
                                PersonAddZkAndFaimalyData result = (PersonAddZkAndFaimalyData) apiResult;

                                dismissLoadingDelayed();

                                if (result.isOk()) {
                                    // Stored before the permission request, because both liveness
                                    // branches of onActivityResult send tableId with the face
                                    // photo.
                                    tableId = result.getTableId();

                                    // Asks for the storage permissions with this activity. The
                                    // system's answer comes back through
                                    // onRequestPermissionsResult below.
                                    PermissionManager.getInstance().requestPermissions(
                                            AddZkAndFamialyActivity.this,
                                            PermissionManager.storagePermissions,
                                            new LivenessCallback(this));

                                } else {
                                    AppUtils.showMessage(result.getInfo(), null);
                                }
                            }
                        });
                break;

        }
    }

    /**
     * Passes the request code and grant results to PermissionManager, so the request started after
     * a successful add can finish. The permissions array is not passed on.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.getInstance().onRequestPermissionsResult(requestCode, grantResults);
    }

    /**
     * Parses a JSON array text into JsonBean objects: each element is turned back into a string
     * and mapped by Gson. Any exception is printed and the beans parsed so far are returned. An
     * empty or invalid string gives an empty list, and a non-object element stops the loop at that
     * index.
     */
    public ArrayList<JsonBean> parseJsonBeans(String jsonData) {
        ArrayList<JsonBean> list = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(jsonData);

            Gson gson = new Gson();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.optJSONObject(i);
                String str = object.toString();
                JsonBean bean = gson.fromJson(str, JsonBean.class);

                list.add(bean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

}
