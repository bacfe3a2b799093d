/*
 * Phone-and-password login screen. initViews fills the phone field from the intent extra
 * "phoneNumber", or from the saved number when there is none, and text watchers keep the
 * phoneNumber and password fields in step with the inputs. The login button validates those fields
 * rather than the EditTexts, saves the phone and encoded password in preferences, shows a progress
 * dialog and calls AccountManager.login with a PasswordLoginCallback. That callback later hides
 * the dialog through the static hide helpers. Two links open the forgot-password and register
 * screens.
 */
package app.login.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.account.manager.AccountManager;
import app.account.storage.AccountStorage;
import app.account.storage.PrefsStorage;
import app.ui.fragment.LazyLoadFragment;

import app.util.AppUtils;

import com.valtatra.wz.business.login.activity.AccountRegisterActivity;
import com.valtatra.wz.business.login.activity.ForgetPasswordActivity;
import com.valtatra.wz.R;

public class LoginFragment extends LazyLoadFragment {

    public EditText phoneInput;
    public EditText passwordInput;
    public LinearLayout phoneContainer;
    public LinearLayout passwordContainer;
    public TextView forgotPasswordView;
    public TextView loginButton;
    public TextView registerButton;

    /**
     * Mirrors of the two inputs, rewritten by the watchers in initViews on every edit; the login
     * click reads only these.
     */
    public String phoneNumber;
    public String password;

    public static void openForgetPassword(LoginFragment fragment) {
        ForgetPasswordActivity.start(fragment.getActivity(), "");
    }

    public static void openRegister(LoginFragment fragment) {
        AccountRegisterActivity.start(fragment.getActivity(), "");
    }

    /**
     * Called by PasswordLoginCallback. This helper and the failure helper below do the same thing:
     * dismiss the inherited progressDialog.
     */
    public static void hideLoadingAfterSuccess(LoginFragment fragment) {
        AppUtils.dismissDialog(fragment.progressDialog);
    }

    public static void hideLoadingAfterFailure(LoginFragment fragment) {
        AppUtils.dismissDialog(fragment.progressDialog);
    }

    @Override
    public void loadData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    public void initViews(View view, Bundle bundle) {
        // A phone number passed in the launching intent takes priority; AccountManager's saved
        // number is used only when the intent carries none.
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            phoneNumber = intent.getStringExtra("phoneNumber");
        }

        if (phoneNumber == null) {
            phoneNumber = AccountManager.getInstance().getSavedPhoneNumber();
        }

        phoneContainer = view.findViewById(R.id.phoneContainer); 
        passwordContainer = view.findViewById(R.id.passwordContainer);
        phoneInput = view.findViewById(R.id.phoneInput);
        passwordInput = view.findViewById(R.id.passwordInput);
        forgotPasswordView = view.findViewById(R.id.forgotPasswordView);
        loginButton = view.findViewById(R.id.loginButton);
        registerButton = view.findViewById(R.id.registerButton);

        // Focus swaps the container background between the focused and normal input images; the
        // password row below follows the same pattern.
        phoneInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean has) {
                if (has) {
                    LoginFragment.this.phoneContainer.setBackgroundResource(R.mipmap.input_focused_bg);
                } else {
                    LoginFragment.this.phoneContainer.setBackgroundResource(R.mipmap.input_normal_bg);
                }
            }
        });

        passwordInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean has) {
                if (has) {
                    LoginFragment.this.passwordContainer.setBackgroundResource(R.mipmap.input_focused_bg);
                } else {
                    LoginFragment.this.passwordContainer.setBackgroundResource(R.mipmap.input_normal_bg);
                }
            }
        });

        // The text is set before the watcher is added, so this prefill does not pass through
        // onTextChanged; phoneNumber already holds the same value. The cursor is placed after the
        // last digit.
        phoneInput.setText(phoneNumber);
        phoneInput.setSelection(phoneNumber.length());

        phoneInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // The whole current text is copied, so deletions are reflected as well.
                LoginFragment.this.phoneNumber = charSequence.toString();
            }
        });

        passwordInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                LoginFragment.this.password = charSequence.toString();
            }
        });

        forgotPasswordView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LoginFragment.openForgetPassword(LoginFragment.this);
            }
        });

        loginButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
                // Checks run in order and stop at the first failure with a toast: an empty phone,
                // then a phone rejected by AppUtils.isValidPhoneNumber, then an empty password.
                // Only a fully valid form reaches storage and the network.
                if(TextUtils.isEmpty(LoginFragment.this.phoneNumber)){
                    AppUtils.showToast("手机号不能为空", null);
                    return;
                }

                boolean phone = AppUtils.isValidPhoneNumber(LoginFragment.this.phoneNumber);
                if(!phone){
                    AppUtils.showToast("请输入正确的手机号", null);
                    return;
                }
                
                if(TextUtils.isEmpty(LoginFragment.this.password)){
                    AppUtils.showToast("密码不能为空", null);
                    return;
                }

				// The phone number and the password passed through AppUtils.encodePassword are
				// written to preferences under "input_phone_number" and "input_password" before
				// the request is sent. They stay stored whether or not the login succeeds.
				AccountStorage storage = AccountStorage.getInstance();
				((PrefsStorage) storage.storage).edit().putString("input_password", AppUtils.encodePassword(LoginFragment.this.password)).apply();
				storage = AccountStorage.getInstance();
				((PrefsStorage) storage.storage).edit().putString("input_phone_number", LoginFragment.this.phoneNumber).apply();

                showProgress("正在登录中...");
        
                AccountManager manager = AccountManager.getInstance();
                LoginFragment loginActivity = LoginFragment.this;
                // The encoded password is computed again for the request. From here
                // PasswordLoginCallback takes over the dialog and the navigation when the result
                // arrives.
                manager.login(loginActivity.phoneNumber, null, AppUtils.encodePassword(loginActivity.password), new PasswordLoginCallback(loginActivity));
			}
		});

        registerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LoginFragment.openRegister(LoginFragment.this);
            }
        });
    }
}
