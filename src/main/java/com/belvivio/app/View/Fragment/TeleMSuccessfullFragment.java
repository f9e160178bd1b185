/*
 * Shows a confirmation screen after a telemedicine payment, with the delivery code, the address
 * and the delivery time window. onCreateView inflates the layout, binds the views, fills the fixed
 * labels from a JSON translation file chosen by the saved language setting, and copies the
 * delivery details from the fragment arguments into fields. onViewCreated runs after onCreateView
 * returns and writes those fields into the views, turning the two millisecond timestamps into
 * clock times. The return button swaps this screen for the home screen in the same container.
 */
package com.belvivio.app.View.Fragment;

import com.google.gson.Gson;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvivio.app.R;
import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.Utils.RealmManager;
import com.belvivio.app.Utils.StreamUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class TeleMSuccessfullFragment extends Fragment {
    @BindView(R.id.tv_telSuccess)
    TextView tvTelSuccess;
    @BindView(R.id.tv_telSuccess1)
    TextView tvTelSuccess1;
    @BindView(R.id.tv_delivery_title)
    TextView tv_delivery_title;
    @BindView(R.id.tv_delivery_code)
    TextView tv_delivery_code;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_dateTime)
    TextView tv_dateTime;

    @BindView(R.id.btn_back_mc)
    Button btnBackMC;
    @BindView(R.id.tv_delivery_address)
    TextView tv_delivery_address;

    @BindView(R.id.tv_date_time)
    TextView tv_date_time;

    /**
     * Parsed translation set; showLabels fills it and is the only place that reads it.
     */
    LanguageRetunObj language;
    private  int position;
    private  String province;
    private  String placeholder = "";
    List items = new ArrayList<>();
    /**
     * These five delivery fields are copied from the arguments in onCreateView and keep their
     * empty defaults when no arguments are set.
     */
    private String deliveryCode = "";
    private String dateSelected = "";
    private String deliveryBeginTime = "";
    private String deliveryEndTime = "";
    private String addressFull = "";

    public TeleMSuccessfullFragment()
    {
    }
    private void bindListeners() {
        btnBackMC.setOnClickListener((View view) -> onBackClicked(view));
    }
    /**
     * Picks a raw JSON resource from the saved language code, parses it with Gson and sets the
     * labels from its telemed section. Any code other than the four checked falls back to English.
     * It writes to bound views, so it must run after binding.
     */
    private void showLabels() {
        String language_selected = EncryptedPrefs.getStringOrDefault(getActivity().getApplicationContext(), "LanguagePrefKey");
        int json;
        if(language_selected.equals("SCN")){
            // Simplified Chinese
            json = R.raw.languageszh;
        }else if(language_selected.equals("TCN")){
            // Traditional Chinese
            json = R.raw.languagezhtw;
        }else if(language_selected.equals("MAY")){
            // Malay
            json = R.raw.languagesmys;
        }else if(language_selected.equals("TA")){
            // Tamil
            json = R.raw.languagesta;
        }else{
            // English
            json = R.raw.languagesen;
        }
        // The whole resource is read into one string before Gson parses it.
        String tResponse = StreamUtils.readStreamToString(getResources().openRawResource(json));
        Gson gsonHelper = new Gson();
        language = gsonHelper.fromJson(tResponse, LanguageRetunObj.class);
        tvTelSuccess.setText(language.getTelemed().getPayment_accepted());
        tv_delivery_title.setText(language.getTelemed().getYour_delivery_code());
        tv_delivery_address.setText(language.getTelemed().getDelivery_address());
        tv_date_time.setText(language.getTelemed().getDate_and_time());
        btnBackMC.setText(language.getTelemed().getReturn_to_homepage());
        tvTelSuccess1.setText(language.getTelemed().getThankYourForPaymentMeds());

    }

    /**
     * Uses replace on the id_telemed container, so this screen is removed from it. The transaction
     * is not added to the back stack, so pressing back does not return here.
     */
    private void goHome() {
        HomeFragment nextFrag = new HomeFragment();
        // The flag is stored as the text "false", not as a boolean.
        EncryptedPrefs.putString(getActivity().getApplicationContext(), "dialog", "false");
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.id_telemed, nextFrag);
        transaction.commit();
    }

    private void onBackClicked(View view){
        goHome();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_successfull_telem, container, false);
        // Binding has to come before showLabels and bindListeners, because both use the annotated
        // view fields.
        ButterKnife.bind(this, view);
        RealmManager memberUtils = RealmManager.getInstance();
        items.addAll(memberUtils.getMemberList());
        position = EncryptedPrefs.getInt(getActivity(), "position");
        province = EncryptedPrefs.getStringOrDefault(getActivity(), "prov");
        showLabels();


        // Only the fields are set here. The views receive these values in onViewCreated, which
        // runs after this method returns.
        Bundle bundle = getArguments();
        if(bundle!=null){
            deliveryCode = bundle.getString("deliveryCode");
            dateSelected = bundle.getString("dateSelected");
            deliveryBeginTime = bundle.getString("deliveryBeginTime");
            deliveryEndTime = bundle.getString("deliveryEndTime");
            addressFull = bundle.getString("addressFull");
        }

        bindListeners();
        return view;
    }
    @Override
    public void onResume() {
        super.onResume();

    }
    /**
     * Both time arguments must hold decimal millisecond counts, because Long.parseLong is called
     * on them below with no check.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tv_delivery_code.setText(deliveryCode);
        tv_address.setText(addressFull);
        // The pattern "h:mm a" with Locale.US gives a 12-hour time with an English AM/PM marker;
        // for example, 14:05 local time becomes "2:05 PM".
        SimpleDateFormat outputFormat = new SimpleDateFormat("h:mm a", Locale.US);

        Calendar calendar = Calendar.getInstance();
        String beg_value;
        // Calendar.getInstance uses the device's default time zone, so the clock time shown
        // depends on that zone.
        calendar.setTimeInMillis(Long.parseLong(deliveryBeginTime));
        beg_value = outputFormat.format(calendar.getTime());

        Calendar calendar1 = Calendar.getInstance();
        String end_value;
        calendar1.setTimeInMillis(Long.parseLong(deliveryEndTime));
        end_value = outputFormat.format(calendar1.getTime());

        // With a start at 14:05 and an end at 16:00 local time, the text is the selected date
        // followed by " between 2:05 PM-4:00 PM". The word "between" is fixed English and is not
        // taken from the translation file.
        tv_dateTime.setText(dateSelected + " between " + beg_value + "-" + end_value);

    }
}
