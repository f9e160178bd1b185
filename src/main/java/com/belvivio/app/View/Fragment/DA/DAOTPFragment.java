/*
 * Collects a six-digit one-time code and checks it with the server. The phone code, phone number
 * and patient id arrive as fragment arguments and go into both the resend request and the verify
 * request, each sent asynchronously through Retrofit. Submit joins the six fields into otpCode and
 * then calls verifyOtp. A successful reply with a body shows a success dialog whose OK pops the
 * top back-stack entry. Both requests share one progress dialog and take their OK label from
 * languageData, so loadLanguage must have run before any reply arrives.
 */
package com.belvivio.app.View.Fragment.DA;

import com.google.gson.Gson;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.belvivio.app.Model.DA.DASendOTPListObj;
import com.belvivio.app.Model.DA.DAVerifyOTPObj;
import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.R;
import com.belvivio.app.Rest.ApiService;
import com.belvivio.app.Rest.RetrofitHelper;
import com.belvivio.app.Utils.AppUtils;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.Utils.OtpInputWatcher;
import com.belvivio.app.Utils.StreamUtils;
import com.belvivio.app.View.MainActivity;

import java.io.InputStream;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DAOTPFragment extends Fragment {

    @BindView(R.id.edit_otp1)
    EditText edit_otp1;
    @BindView(R.id.edit_otp2)
    EditText edit_otp2;
    @BindView(R.id.edit_otp3)
    EditText edit_otp3;
    @BindView(R.id.edit_otp4)
    EditText edit_otp4;
    @BindView(R.id.edit_otp5)
    EditText edit_otp5;
    @BindView(R.id.edit_otp6)
    android.widget.EditText edit_otp6;
    @BindView(R.id.ln_otp_field)
    LinearLayout ln_otp_field;
    @BindView(R.id.rl_submit)
    RelativeLayout rl_submit;
    @BindView(R.id.rlt_otp)
    RelativeLayout rlt_otp;
    @BindView(R.id.tv_resend_otp)
    TextView tv_resend_otp;
    @BindView(R.id.img_back_da)
    ImageView imgBackDa;
    @BindView(R.id.txt_copyright)
    TextView txt_copyright;

    private MainActivity mainActivity;
    private Toolbar toolbar;
    private LanguageRetunObj languageData;
    private View bottomBarView;
    private BottomNavigationView bottomNavigation;
    /**
     * Shared by both requests. sendOtp creates it once and reuses it, while verifyOtp throws away
     * any showing dialog and creates a new one every time.
     */
    ProgressDialog progressDialog;
    /**
     * The first three stay null when their arguments are missing and are sent that way; otpCode is
     * rebuilt on every submit.
     */
    String phoneCode, phoneNumber, patientId, otpCode;

    private void loadLanguage() {
        String languagePref = EncryptedPrefs.getStringOrDefault(getActivity().getApplicationContext(), "LanguagePrefKey");
        int keyData;
        if (languagePref.equals("SCN")) {
            keyData = R.raw.scn;
        } else if (languagePref.equals("TCN")) {
            keyData = R.raw.tcn;
        } else if (languagePref.equals("MAY")) {
            keyData = R.raw.may;
        } else if (languagePref.equals("TA")) {
            keyData = R.raw.tam;
        } else {
            keyData = R.raw.en;
        }

        InputStream inputStream = getResources().openRawResource(keyData);
        String languageStr = StreamUtils.readStreamToString(inputStream);
        languageData = new Gson().fromJson(languageStr, LanguageRetunObj.class);
        txt_copyright.setText(languageData.getFooter().getCopyright());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.daotpfragment, container, false);
        ButterKnife.bind(this, view);

        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mainActivity = (MainActivity) getActivity();
        MainActivity.currentFragment = this;
        // Runs after binding because it sets txt_copyright, and before any request so languageData
        // is ready for the alert buttons.
        loadLanguage();
        toolbar = MainActivity.instance.findViewById(R.id.toolbar);
        bottomBarView = MainActivity.instance.findViewById(R.id.ln_bottom);
        bottomNavigation = MainActivity.instance.findViewById(R.id.bottom_navigation);
        resetToolbar();

        Bundle bundle = this.getArguments();
        // Each value is taken only if present, since getString yields null for a missing key.
        if (bundle != null) {
            if (bundle.getString("phone_code") != null) {
                phoneCode = bundle.getString("phone_code");
            }

            if (bundle.getString("phone_number") != null) {
                phoneNumber = bundle.getString("phone_number");
            }

            if (bundle.getString("patient_id") != null) {
                patientId = bundle.getString("patient_id");
            }
        }

        tv_resend_otp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resend only sends the request; a reply with a body shows nothing beyond closing
                // the progress dialog.
                sendOtp();
            }
        });

        rl_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The fields are joined in order with no length or digit check, so blank fields
                // just shorten the code: fields 1, 2, empty, 4, 5, 6 give "12456".
                otpCode = edit_otp1.getText().toString() + edit_otp2.getText().toString() + edit_otp3.getText().toString()
                        + edit_otp4.getText().toString() + edit_otp5.getText().toString() + edit_otp6.getText().toString();

                verifyOtp();
            }
        });

        imgBackDa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pops the topmost back-stack entry and everything above it. With an empty back
                // stack, getBackStackEntryAt(-1) would throw, so this screen must have been added
                // through a back-stack transaction.
                FragmentManager fm = getFragmentManager();
                fm.popBackStack(fm.getBackStackEntryAt(fm.getBackStackEntryCount() - 1).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        });


        // The array order sets which field counts as next or previous; each watcher gets its own
        // field plus the whole array.
        EditText[] otpFields = {edit_otp1, edit_otp2, edit_otp3, edit_otp4, edit_otp5, edit_otp6};
        edit_otp1.addTextChangedListener(new OtpInputWatcher(edit_otp1, otpFields));
        edit_otp2.addTextChangedListener(new OtpInputWatcher(edit_otp2, otpFields));
        edit_otp3.addTextChangedListener(new OtpInputWatcher(edit_otp3, otpFields));
        edit_otp4.addTextChangedListener(new OtpInputWatcher(edit_otp4, otpFields));
        edit_otp5.addTextChangedListener(new OtpInputWatcher(edit_otp5, otpFields));
        edit_otp6.addTextChangedListener(new OtpInputWatcher(edit_otp6, otpFields));

        rlt_otp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Tapping the OTP area focuses the first empty field in order and asks for the
                // soft keyboard; when all six are filled, nothing happens.
                if (edit_otp1.getText().length() == 0) {
                    edit_otp1.requestFocus();
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(edit_otp1, InputMethodManager.SHOW_IMPLICIT);
                } else if (edit_otp2.getText().length() == 0) {
                    edit_otp2.requestFocus();
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(edit_otp2, InputMethodManager.SHOW_IMPLICIT);
                } else if (edit_otp3.getText().length() == 0) {
                    edit_otp3.requestFocus();
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(edit_otp3, InputMethodManager.SHOW_IMPLICIT);
                } else if (edit_otp4.getText().length() == 0) {
                    edit_otp4.requestFocus();
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(edit_otp4, InputMethodManager.SHOW_IMPLICIT);
                } else if (edit_otp5.getText().length() == 0) {
                    edit_otp5.requestFocus();
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(edit_otp5, InputMethodManager.SHOW_IMPLICIT);
                } else if (edit_otp6.getText().length() == 0) {
                    edit_otp6.requestFocus();
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(edit_otp6, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        });

        for (int i = 0; i < otpFields.length; i++) {
            // Copied into an effectively final local so that the anonymous listener captures this
            // pass's position.
            int index = i;
            otpFields[i].setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        if (keyCode == KeyEvent.KEYCODE_DEL) {
                            // Delete on a field that is already empty, other than the first,
                            // clears the previous field and moves focus there. For example, with
                            // field 4 empty, delete clears field 3 and focuses it.
                            if (otpFields[index].getText().toString().isEmpty() && index != 0) {
                                otpFields[index - 1].setText("");
                                otpFields[index - 1].requestFocus();
                            }
                        }
                    }
                    // Returning false leaves the key unconsumed, so the field's normal delete
                    // handling still runs.
                    return false;
                }
            });
        }

        return view;
    }

    void setBottomNavVisible(boolean visible) {
        if (mainActivity != null) {
            if (visible) {
                if (bottomNavigation != null) {
                    bottomNavigation.setVisibility(View.VISIBLE);
                }
            } else {
                if (bottomNavigation != null) {
                    bottomNavigation.setVisibility(View.GONE);
                }
            }
        }

    }

    /**
     * Unlike the join-call screen, this leaves the toolbar navigation icon as it was.
     */
    void resetToolbar() {
        if (mainActivity != null) {
            mainActivity.showLogo();
            if (bottomBarView != null)
                bottomBarView.setVisibility(View.GONE);
        }
        setBottomNavVisible(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applied again on each resume so the bottom navigation stays gone.
        setBottomNavVisible(false);
    }


    /** ============== REST APIs ============== **/
    private void sendOtp() {

        // Created on the first resend and kept for later calls.
        if (progressDialog == null) {
            progressDialog = AppUtils.createProgressDialog(getContext());
        }
        progressDialog.show();

        DASendOTPListObj.Params.PhoneNumber phoneNumberObj = new DASendOTPListObj.Params.PhoneNumber(phoneCode, phoneNumber);
        // The fields are passed as given, with a fixed string as the second parameter.
        DASendOTPListObj.Params params = new DASendOTPListObj.Params(patientId, "IHP", phoneNumberObj);
        // Wraps the params with a true flag and the endpoint path for sending.
        DASendOTPListObj daSendOTPListObj = new DASendOTPListObj(params, true, "/patient/sendOTP");

        Call<String> bd = RetrofitHelper.getApiRetrofit().create(ApiService.class).sendOTP(daSendOTPListObj);
        // Because the Callback is raw, response.body() is an Object, which is cast to String for
        // the null test.
        bd.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {

                if (response.isSuccessful()) {

                    progressDialog.dismiss();
                    // A successful response with a body ends silently; only a missing body raises
                    // the connection alert.
                    if ((String) response.body() == null) {
                        AppUtils.showErrorAlert(getContext(), "Error", "Connection Error",
                                languageData.getCustomTranslation().getOk(), null);
                    }
                } else {

                    progressDialog.dismiss();
                    // Any status outside the 2xx range gets the same connection alert.
                    AppUtils.showErrorAlert(getContext(), "Error", "Connection Error",
                            languageData.getCustomTranslation().getOk(), null);
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                // Network or conversion failures dismiss the dialog, log the stack trace and show
                // a generic alert.
                progressDialog.dismiss();
                t.getMessage();
                t.printStackTrace();
                AppUtils.showErrorAlert(getContext(), "Error", "Error",
                        languageData.getCustomTranslation().getOk(), null);
            }
        });

    }

    private void verifyOtp() {

        // Closes a dialog that is still showing, such as one left by a resend, before replacing
        // it, so only the new dialog stays referenced.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = AppUtils.createProgressDialog(getActivity());
        progressDialog.show();

        DAVerifyOTPObj.Params.PhoneNumber phoneNumberObj = new DAVerifyOTPObj.Params.PhoneNumber(phoneCode, phoneNumber);
        // The parameter order differs from the send request: the code comes second and the fixed
        // string comes last.
        DAVerifyOTPObj.Params params = new DAVerifyOTPObj.Params(patientId, otpCode, phoneNumberObj, "IHP");
        // Wrapped the same way as the send request, but pointed at the verify path.
        DAVerifyOTPObj daVerifyOTPObj = new DAVerifyOTPObj(params, true, "/patient/verifyOTP");

        Call<String> bd = RetrofitHelper.getApiRetrofit().create(ApiService.class).daVerifyOTP(daVerifyOTPObj);
        bd.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {

                if (response.isSuccessful()) {

                    progressDialog.dismiss();
                    // Only a null body counts as failure here; any body that is not null, whatever
                    // it holds, takes the success branch.
                    if ((String) response.body() == null) {
                        AppUtils.showErrorAlert(getContext(), "Error", "Connection Error",
                                languageData.getCustomTranslation().getOk(), null);
                    } else {
                        AppUtils.showErrorAlert(getContext(), "Success", "Profile Updated",
                                languageData.getCustomTranslation().getOk(), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        // OK on the success alert pops the top back-stack entry,
                                        // the same step as the back arrow, which returns to the
                                        // previous screen.
                                        FragmentManager fm = getFragmentManager();
                                        fm.popBackStack(fm.getBackStackEntryAt(fm.getBackStackEntryCount() - 1).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
                                    }
                                });
                    }
                } else {
                    progressDialog.dismiss();
                    AppUtils.showErrorAlert(getContext(), "Error", "Connection Error",
                            languageData.getCustomTranslation().getOk(), null);
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                // Failure handling is the same as in sendOtp.
                progressDialog.dismiss();
                t.getMessage();
                t.printStackTrace();
                AppUtils.showErrorAlert(getContext(), "Error", "Error",
                        languageData.getCustomTranslation().getOk(), null);
            }
        });

    }

}
