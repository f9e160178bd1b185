/*
 * Shows the details of an upcoming appointment and lets the user start rescheduling it.
 * onCreateView reads the stored patient record and the appointment JSON passed as the
 * "consultDetail" argument, loads the translation table, hides the main activity's bars and wires
 * the click handlers. onViewCreated then fills the doctor, time and clinic views from that
 * appointment, and each onResume fetches the claim payment to fill the fee panel. Picking a reason
 * in the dialog opened by btnSelect comes back through onActivityResult with request code 14,
 * which passes the appointment and the reason on to the calendar fragment.
 */
package com.belvivio.app.View.Fragment.DA;

import com.google.gson.Gson;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.belvivio.app.Dialogs.AddressTeleDialog;
import com.belvivio.app.Dialogs.DAReasonDialog;
import com.belvivio.app.Model.DA.DAGetClaimPaymentReturnObj;
import com.belvivio.app.Model.DA.DAGetPatientReturnObj;
import com.belvivio.app.Model.DA.DAUpAppointmentItem;
import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.R;
import com.belvivio.app.Rest.ApiService;
import com.belvivio.app.Rest.RetrofitHelper;
import com.belvivio.app.Utils.StreamUtils;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.Utils.CircleTransform;
import com.belvivio.app.Utils.CryptoUtils;
import com.belvivio.app.Utils.AppUtils;
import com.belvivio.app.View.MainActivity;
import com.squareup.picasso.Picasso;

import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DARescheduleDetailFragment extends Fragment {
    @BindView(R.id.imgBackRS)
    ImageView imgBackRS;
    @BindView(R.id.rlt_consult_doctor_info)
    RelativeLayout rlt_consult_doctor_info;
    @BindView(R.id.img_consult_doctor_avatar)
    ImageView img_consult_doctor_avatar;
    @BindView(R.id.tv_consult_doctor_name)
    TextView tv_consult_doctor_name;
    @BindView(R.id.tv_consult_dates)
    TextView tv_consult_dates;
    @BindView(R.id.rlt_consult_clinic_info)
    RelativeLayout rlt_consult_clinic_info;
    @BindView(R.id.img_consult_clinic_avatar)
    ImageView img_consult_clinic_avatar;
    @BindView(R.id.tv_consult_clinic_name)
    TextView tv_consult_clinic_name;
    @BindView(R.id.tv_consult_clinic_location)
    TextView tv_consult_clinic_location;
    @BindView(R.id.tv_consult_clinic_opening_title)
    TextView tv_consult_clinic_opening_title;
    @BindView(R.id.tv_consult_clinic_opening)
    TextView tv_consult_clinic_opening;
    @BindView(R.id.rlt_consult_fee_info_open)
    RelativeLayout rlt_consult_fee_info_open;
    @BindView(R.id.tv_consult_fee_title)
    TextView tv_consult_fee_title;
    @BindView(R.id.tv_consult_fee)
    TextView tv_consult_fee;
    @BindView(R.id.img_card_paid)
    ImageView img_card_paid;
    @BindView(R.id.rlt_up_consult_fee_info)
    RelativeLayout rlt_up_consult_fee_info;
    @BindView(R.id.rlt_down_consult_fee_info)
    RelativeLayout rlt_down_consult_fee_info;
    @BindView(R.id.rlt_consult_fee_info)
    RelativeLayout rlt_consult_fee_info;
    @BindView(R.id.tv_consult_fee_pay_title)
    TextView tv_consult_fee_pay_title;
    @BindView(R.id.tv_consult_fee_card_info)
    TextView tv_consult_fee_card_info;
    @BindView(R.id.tv_consult_fee_invoice_title)
    TextView tv_consult_fee_invoice_title;
    @BindView(R.id.tv_consult_fee_invoice_info)
    TextView tv_consult_fee_invoice_info;

    @BindView(R.id.btnSelect)
    TextView btnSelect;

    /**
     * These views belong to the hosting activity and are looked up in onCreateView so this screen
     * can hide them.
     */
    private Toolbar toolbar;
    private BottomNavigationView bottomNavigation;
    private View contentView;
    private MainActivity mainActivity;
    /**
     * Created on the first fetch and reused for later ones, because onResume can start a fetch
     * more than once.
     */
    ProgressDialog progressDialog;

    private LanguageRetunObj languageObj;

    /**
     * Parsed from the "da_m_get" preference. It stays null, and patientId stays empty, when that
     * preference is absent or empty.
     */
    DAGetPatientReturnObj patientReturnObj;

    /**
     * The raw appointment JSON is kept alongside its parsed form so it can be passed on unchanged
     * to the calendar fragment.
     */
    String consultDetail = "";
    DAUpAppointmentItem appointmentItem;

    DAGetClaimPaymentReturnObj claimPaymentReturnObj;

    /**
     * Both ids are sent with the claim payment request, and they remain empty strings if their
     * sources were missing.
     */
    String appointmentId = "";
    String patientId = "";

    String reasonData = "";
    /**
     * Tracks whether the fee details are shown. It starts false, so the first tap on the fee row
     * expands them.
     */
    boolean feeExpanded = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.da_fragment_consult_reschedule_detail, container, false);
        ButterKnife.bind(this, view);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mainActivity = (MainActivity) getActivity();
        // Registers this fragment as the activity's current screen through a static field of
        // MainActivity.
        MainActivity.currentFragment = this;

        loadLanguage();

        // These lookups go through the static MainActivity.instance rather than getActivity(), so
        // they rely on that instance being the live activity.
        toolbar = MainActivity.instance.findViewById(R.id.toolbar);
        contentView = MainActivity.instance.findViewById(R.id.content_frame);
        bottomNavigation = MainActivity.instance.findViewById(R.id.bottom_navigation);
        hideBars();

        String daGetInfo = AppUtils.getPreference(getContext(), "da_m_get");
        if (daGetInfo != null && !daGetInfo.equals("")) {
            Gson gson = new Gson();

            patientReturnObj = gson.fromJson(daGetInfo, DAGetPatientReturnObj.class);
            patientId = patientReturnObj.getPatientId();
        }

        // The appointment id is read only when a "consultDetail" argument exists. onViewCreated
        // uses appointmentItem without a null check, so this argument is needed for the screen to
        // display.
        Bundle bundle = getArguments();
        Gson gson = new Gson();
        if (bundle != null) {
            if (bundle.getString("consultDetail") != null) {
                consultDetail = bundle.getString("consultDetail");
                appointmentItem = gson.fromJson(consultDetail, DAUpAppointmentItem.class);
                appointmentId = appointmentItem.getAppointmentDetails().getAppointmentId();
            }
        }

        onClick();

        return view;
    }

    /**
     * Picks a raw JSON resource by the stored language code and parses it into the translation
     * object that supplies the alert button label. The codes SCN, TCN, MAY and TA each map to
     * their own resource, and any other value falls back to the first one. The stored value must
     * be non-null for the equals checks to run.
     */
    private void loadLanguage() {
        String langPref = EncryptedPrefs.getStringOrDefault(getActivity().getApplicationContext(), "LanguagePrefKey");
        int languageId = R.raw.en_plus_text_ch_founder;
        if (langPref.equals("SCN")) {
            languageId = R.raw.english_medium;
        } else if (langPref.equals("TCN")) {
            languageId = R.raw.chinese_traditional;
        } else if (langPref.equals("MAY")) {
            languageId = R.raw.english_malay;
        } else if (langPref.equals("TA")) {
            languageId = R.raw.english_tamil;
        }

        InputStream raw = getResources().openRawResource(
                languageId);
        String content = StreamUtils.readStreamToString(raw);
        languageObj = new Gson().fromJson(content, LanguageRetunObj.class);
    }

    /**
     * Requests the consult fee and payment details for patientId and appointmentId and fills the
     * fee panel from the reply. The current timestamp is encrypted with the stored
     * API_ENCRYPTION_KEY and sent together with API_KEY. The progress dialog stays up until the
     * callback runs, on either the response path or the failure path.
     */
    private void fetchClaimPayment() {
        if (progressDialog == null) {
            progressDialog = AppUtils.createProgressDialog(getContext());
        }
        progressDialog.show();

        String dateFormat = CryptoUtils.getTimestamp();
        String infoObj = EncryptedPrefs.getString(getContext(), "API_ENCRYPTION_KEY");
        String encryptedKey = CryptoUtils.encrypt(dateFormat, infoObj);
        RetrofitHelper.getAppRetrofit().create(ApiService.class).getDAClaimPayment(
                patientId,
                appointmentId, EncryptedPrefs.getString(getContext(), "API_KEY"),
                encryptedKey)
                .enqueue(new Callback<DAGetClaimPaymentReturnObj>() {
                    @Override
                    public void onResponse(Call<DAGetClaimPaymentReturnObj> call, Response<DAGetClaimPaymentReturnObj> response) {
                        if (response.isSuccessful()) {
                            progressDialog.dismiss();
                            claimPaymentReturnObj = response.body();

                            if (claimPaymentReturnObj != null) {
                                // Rounds to cents before formatting: for example, a fee string
                                // "45.678" becomes 4567.8, rounds to 4568 and divides back to
                                // 45.68, shown as "$45.68". The decimal separator follows the
                                // device locale, and parseDouble throws if the fee string is not a
                                // number.
                                double fee = Math.round(Double.parseDouble(claimPaymentReturnObj.getConsultFee()) * 100) / 100.0;
                                tv_consult_fee.setText("$" + String.format(Locale.getDefault(), "%.2f", fee));

                                // Payment method "C" is handled as a card and "B" as benefits. Any
                                // other code leaves the payment title, the card text and the icon
                                // as the layout set them.
                                if (claimPaymentReturnObj.getClaimPayments().getConsultPaymentMethod().equals("C")) {
                                    tv_consult_fee_pay_title.setText("Paid with Card");
                                    if (claimPaymentReturnObj.getClaimPayments().getConsultCardType() != null) {

                                        String consultType = claimPaymentReturnObj.getClaimPayments().getConsultCardType();
                                        // The icon is made visible before the type is matched, so
                                        // a card type not listed below shows the image with
                                        // whatever background it already had.
                                        tv_consult_fee_card_info.setText("Ending with: " + claimPaymentReturnObj.getClaimPayments().getConsultCardNumber());
                                        img_card_paid.setVisibility(View.VISIBLE);
                                        switch (consultType) {
                                            case "Visa":
                                                img_card_paid.setBackgroundResource(R.drawable.z5_visa);
                                                break;
                                            case "MasterCard":
                                                img_card_paid.setBackgroundResource(R.drawable.z5_mastercard);
                                                break;
                                            case "American Express":
                                                img_card_paid.setBackgroundResource(R.drawable.z5_amex);
                                                break;
                                            case "Diners Club":
                                                img_card_paid.setBackgroundResource(R.drawable.z5_diners);
                                                break;
                                            case "Discover":
                                                img_card_paid.setBackgroundResource(R.drawable.z5_discover);
                                                break;
                                            case "JCB":
                                                img_card_paid.setBackgroundResource(R.drawable.z5_jcb);
                                                break;
                                        }
                                    }
                                }
                                else if (claimPaymentReturnObj.getClaimPayments().getConsultPaymentMethod().equals("B")) {
                                    tv_consult_fee_pay_title.setText("Paid with Benefits");
                                    img_card_paid.setVisibility(View.GONE);
                                    tv_consult_fee_card_info.setText("Benefit Claims");
                                }

                                // The invoice number is filled for every non-null reply, whichever
                                // payment branch ran.
                                tv_consult_fee_invoice_info.setText(claimPaymentReturnObj.getROCNO());

                            } else {
                                // A successful HTTP status with an empty body gets the same alert
                                // as a failed status.
                                AppUtils.showErrorAlert(getContext(), "Error",
                                        "Connection Error",
                                        getLanguage().getCustomTranslation().getOk(), null);
                            }
                        } else {
                            progressDialog.dismiss();
                            AppUtils.showErrorAlert(getContext(), "Error",
                                    "Connection Error",
                                    getLanguage().getCustomTranslation().getOk(), null);

                        }
                    }

                    @Override
                    public void onFailure(Call<DAGetClaimPaymentReturnObj> call, Throwable t) {
                        // Network and parsing failures end here, and the dialog is dismissed first
                        // so it does not stay on screen behind the alert.
                        progressDialog.dismiss();
                        t.getMessage();
                        t.printStackTrace();
                        AppUtils.showErrorAlert(getContext(), "Error", "Error", getLanguage().getCustomTranslation().getOk(), null);
                    }
                });
    }

    private LanguageRetunObj getLanguage() {
        return languageObj;
    }

    /**
     * Builds the Intent that carries a chosen reason under the "reasonData" key, the same key
     * onActivityResult reads.
     */
    public static Intent createResultIntent(String reason) {
        Intent intent = new Intent();
        intent.putExtra("reasonData", reason);
        return intent;
    }

    /**
     * Returns exactly what createResultIntent returns, so both names give the same Intent.
     */
    public static Intent buildResultIntent(String reason) {
        return createResultIntent(reason);
    }

    /**
     * Adds the new fragment into container_healthfood and hides this one instead of replacing it.
     * This fragment therefore keeps its views and is shown again when the back stack entry, named
     * after this class, is popped.
     */
    private void openFragment(Fragment fragment, Bundle dataToSend) {

        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        if (dataToSend != null) {
            fragment.setArguments(dataToSend);
        }
        fragmentTransaction.add(R.id.container_healthfood, fragment);
        fragmentTransaction.hide(this);
        fragmentTransaction.addToBackStack(DARescheduleDetailFragment.class.getName());
        fragmentTransaction.commit();
    }

    private void onClick() {

        imgBackRS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });

        rlt_consult_fee_info_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collapsing hides the details and the up panel and shows the down panel, and
                // expanding does the reverse. After each tap exactly one of the up and down panels
                // is visible.
                if (feeExpanded) {
                    rlt_consult_fee_info.setVisibility(View.GONE);
                    rlt_up_consult_fee_info.setVisibility(View.GONE);
                    rlt_down_consult_fee_info.setVisibility(View.VISIBLE);
                    feeExpanded = false;
                }
                else {
                    rlt_consult_fee_info.setVisibility(View.VISIBLE);
                    rlt_up_consult_fee_info.setVisibility(View.VISIBLE);
                    rlt_down_consult_fee_info.setVisibility(View.GONE);
                    feeExpanded = true;
                }
            }
        });

        btnSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 14 ties this dialog to the matching branch in onActivityResult, so
                // changing one requires changing the other.
                DAReasonDialog dialog = DAReasonDialog.newInstance();
                dialog.setTargetFragment(DARescheduleDetailFragment.this, 14);
                FragmentManager fm = getFragmentManager();
                dialog.show(fm, AddressTeleDialog.TAG);
            }
        });
    }

    /**
     * Pops the top back stack entry and everything above it, and expects at least one entry to be
     * on the back stack.
     */
    public void goBack() {
        FragmentManager fm = getFragmentManager();
        FragmentManager.BackStackEntry entrys = fm.getBackStackEntryAt(fm.getBackStackEntryCount() - 1);
        fm.popBackStack(entrys.getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    /**
     * Does nothing until mainActivity has been set in onCreateView, and it also skips a missing
     * bottom bar.
     */
    void setBottomNavVisible(boolean value) {
        if (mainActivity != null) {
            if (value) {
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
     * Shows the activity logo and hides both the main content frame and the bottom bar, so only
     * this screen's layout is visible.
     */
    void hideBars() {
        if (mainActivity != null) {
            mainActivity.showLogo();
            if (contentView != null) {
                contentView.setVisibility(View.GONE);
            }
        }
        setBottomNavVisible(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result with request code 14 moves on, so a cancelled dialog leaves the screen
        // as it is.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 14) {
                // The next screen receives the original appointment JSON, the chosen reason and
                // the page value "reschedule" as arguments.
                reasonData = data.getStringExtra("reasonData");
                Bundle bundle = new Bundle();
                bundle.putString("consultDetail", consultDetail);
                bundle.putString("reasonData", reasonData);
                bundle.putString("page", "reschedule");
                openFragment(new DACalendarScheduleFragment(), bundle);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Dismissing here keeps the progress dialog's window from outliving the fragment while a
        // request is still running.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The bottom bar stays hidden while this screen is shown, as onResume keeps it.
        if (hidden) {
            setBottomNavVisible(false);
        } else {
            setBottomNavVisible(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        setBottomNavVisible(false);
        // Because this runs on every resume, the fee panel is requested again each time the
        // fragment resumes.
        fetchClaimPayment();
    }

    /**
     * Runs after onCreateView, so appointmentItem has already been parsed from the arguments. A
     * missing provider or clinic object in that JSON makes these calls throw.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Picasso.get()
                .load(appointmentItem.getProviderInfo().getProviderImgUrl())
                .transform(new CircleTransform())
                .into(img_consult_doctor_avatar);
        tv_consult_doctor_name.setText(appointmentItem.getProviderInfo().getProviderName());
        String scheduleTime = appointmentItem.getAppointmentDetails().getAppointmentTime();
        try {
            // The server time is read as UTC and rewritten in the device's time zone as hour,
            // minute, AM/PM marker, day and full month name in US English.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
            formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date date;
            if (scheduleTime != null) {
                date = formatter.parse(scheduleTime);

                SimpleDateFormat formatterM = new SimpleDateFormat("hh:mma, dd MMMM", Locale.US);
                formatterM.setTimeZone(TimeZone.getDefault());

                scheduleTime = formatterM.format(date);
            }
        } catch (ParseException e) {
            // an unparsable time is shown as received
            e.printStackTrace();
        }

        tv_consult_dates.setText(scheduleTime);

        Picasso.get()
                .load(appointmentItem.getClinic().getClinicLogo())
                .into(img_consult_clinic_avatar);
        tv_consult_clinic_name.setText(appointmentItem.getClinic().getName());
        tv_consult_clinic_location.setText(appointmentItem.getClinic().getAddress());
        tv_consult_clinic_opening_title.setText(appointmentItem.getClinic().getOpeningHrs());
    }
}
