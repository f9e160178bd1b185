/*
 * Shows a doctor's profile in a full-screen dialog that cannot be cancelled, built from a
 * DoctorInfoReturnObj. newInstance passes the object in two ways: as a field, and as Gson JSON in
 * the fragment arguments. onCreate falls back to that JSON when the field is empty after the
 * fragment is recreated. onCreate also loads the translation object whose strings relabel some
 * headings, and onStart stretches the window and clears its background. onViewCreated then fills
 * the bound views, hiding the heading and value together for optional text rows that are missing,
 * and the close icon is the only way out.
 */
package com.belvivio.app.Dialogs;

import base.BaseDialogFragment;

import com.google.gson.Gson;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvivio.app.Model.DoctorInfoReturnObj;
import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.R;
import com.belvivio.app.Utils.AppUtils;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.Utils.RealmManager;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class DoctorTeleDialog extends BaseDialogFragment {

    public static final String TAG = DoctorTeleDialog.class.getSimpleName();

    /**
     * Bound by DoctorTeleDialog_ViewBinding; each tv_ view holds a heading and the matching txt_
     * view holds its value, and several pairs are hidden together in onViewCreated.
     */
    @BindView(R.id.txt_doctor_name) TextView txt_doctor_name;
    @BindView(R.id.tv_specialty) TextView tv_specialty;
    @BindView(R.id.txt_specialty) TextView txt_specialty;
    @BindView(R.id.tv_languages) TextView tv_languages;
    @BindView(R.id.txt_languages) TextView txt_languages;
    @BindView(R.id.tv_expertise) TextView tv_expertise;
    @BindView(R.id.txt_expertise) TextView txt_expertise;
    @BindView(R.id.tv_education) TextView tv_education;
    @BindView(R.id.txt_education) TextView txt_education;
    @BindView(R.id.tv_practice) TextView tv_practice;
    @BindView(R.id.txt_practice) TextView txt_practice;
    @BindView(R.id.tv_certifications) TextView tv_certifications;
    @BindView(R.id.txt_certifications) TextView txt_certifications;
    @BindView(R.id.tv_clinics) TextView tv_clinics;
    @BindView(R.id.txt_clinics) TextView txt_clinics;
    @BindView(R.id.tv_consulted_times) TextView tv_consulted_times;
    @BindView(R.id.txt_consulted_times) TextView txt_consulted_times;
    @BindView(R.id.tv_mcr_no) TextView tv_mcr_no;
    @BindView(R.id.txt_mcr_no) TextView txt_mcr_no;
    @BindView(R.id.tv_uuid) TextView tv_uuid;
    @BindView(R.id.txt_uuid) TextView txt_uuid;
    @BindView(R.id.img_doctor) ImageView img_doctor;
    @BindView(R.id.imgDTClose) ImageView imgDTClose;

    /**
     * Set only by newInstance and, unlike doctorInfo, not restored when the fragment is recreated.
     */
    private Context context;

    /**
     * Null until newInstance sets it, or until onCreate rebuilds it from the "doctorInfo"
     * argument.
     */
    private DoctorInfoReturnObj doctorInfo = null;
    /**
     * Raw list filled in onCreate from RealmManager.getMemberList().
     */
    List languageList = new ArrayList();
    /**
     * Translation object for the saved language preference; when it is null the four headings set
     * in onViewCreated keep their layout text.
     */
    private LanguageRetunObj language;

    /**
     * Use this factory: it sets context and doctorInfo directly on the fields, and also keeps
     * doctorInfo as JSON in the fragment arguments so it can be restored after recreation.
     * doctorInfo must be non-null because onViewCreated calls getData() on it straight away.
     */
    public static DoctorTeleDialog newInstance(Context context, DoctorInfoReturnObj obj) {
        DoctorTeleDialog doctorDialogFragment = new DoctorTeleDialog();
        doctorDialogFragment.context = context;
        doctorDialogFragment.doctorInfo = obj;
        Bundle args = new Bundle();
        args.putString("doctorInfo", new Gson().toJson(obj));
        doctorDialogFragment.setArguments(args);
        return doctorDialogFragment;
    }

    @Override
    protected int getLayoutId() {
        return 2131492976;
    }

    @OnClick(R.id.imgDTClose)
    public void closeDoctor() {
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields set by newInstance are lost when the system recreates the fragment, but arguments
        // survive, so the JSON copy restores doctorInfo; a fresh instance skips the parse because
        // the field is already set.
        if (doctorInfo == null && getArguments() != null) {
            doctorInfo = new Gson().fromJson(getArguments().getString("doctorInfo"), DoctorInfoReturnObj.class);
        }
        // Frameless translucent style, so only the layout's own content is drawn over the screen
        // beneath.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Translucent);

        // getActivity() must be non-null here, which holds once the fragment is attached; the
        // preference supplies the language key.
        language = AppUtils.loadLanguage(getActivity(), EncryptedPrefs.getStringOrDefault(getActivity().getApplicationContext(), "LanguagePrefKey"));

        RealmManager realmManager = RealmManager.getInstance();
        languageList.addAll(realmManager.getMemberList());

        // Without this, the back key or a tap outside would also dismiss the dialog.
        setCancelable(false);
    }

    @Override
    public void onStart() {

        super.onStart();
        Dialog dialog = getDialog();

        // getDialog() is null when the fragment is not shown as a dialog, so the window is
        // adjusted only when one exists.
        if (dialog != null) {
            // Done in onStart because the dialog window exists by then; MATCH_PARENT in both
            // directions makes it fill the screen.
            dialog.getWindow().setLayout(GridLayout.LayoutParams.MATCH_PARENT, GridLayout.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (language != null) {
            tv_languages.setText(language.getTelemed().getLanguages());
            tv_education.setText(language.getTelemed().getEducation());
            tv_practice.setText(language.getTelemed().getYearsInPractice());
            tv_clinics.setText(language.getTelemed().getClinics());
        }

        // doctorInfo itself must not be null here; when it has no data, only the headings above
        // are filled.
        if(doctorInfo.getData() != null) {

            DoctorInfoReturnObj.Data data = doctorInfo.getData();

            Gson gson = new Gson();

            if(data.getDoctorPicture() != null) {
                // Picasso fetches the picture asynchronously and sets it on img_doctor when it
                // arrives; a null URL is skipped and the layout's image stays.
                Picasso.get().load(data.getDoctorPicture()).into(img_doctor);
            }


            if(data.getDoctorName() != null) {
                txt_doctor_name.setText(data.getDoctorName());
            }

            if(data.getLanguageSpoken() != null) {
                // Turn the JSON array into a plain comma-separated list
                String json = gson.toJson(data.getLanguageSpoken());
                // Example: ["English","Malay"] keeps English","Malay between the first [ and the
                // first ], then quote removal and comma spacing give English, Malay. An empty list
                // gives empty text, commas inside a name also get a space, and the JSON must
                // contain both brackets or substring throws.
                String array = json.substring(json.indexOf("[")+1, json.indexOf("]"));
                array = array.replaceAll("\"", "");
                txt_languages.setText(array.replaceAll(",", ", "));
            }

            // Null and "" are treated alike: the heading and the value are both hidden rather than
            // leaving an empty row.
            if(data.getAreasOfExpertise() != null && !data.getAreasOfExpertise().equals("")) {
                txt_expertise.setText(data.getAreasOfExpertise());
            } else {
                tv_expertise.setVisibility(View.GONE);
                txt_expertise.setVisibility(View.GONE);
            }

            if(data.getEducation() != null && !data.getEducation().equals("")) {
                txt_education.setText(data.getEducation());
            } else {
                tv_education.setVisibility(View.GONE);
                txt_education.setVisibility(View.GONE);
            }

            // Unlike expertise, education and certifications, a null practice value leaves the
            // layout's default text and the row stays visible.
            if(data.getPractice() != null) {
                txt_practice.setText(data.getPractice());
            }

            if(data.getCertifications() != null && !data.getCertifications().equals("")) {
                txt_certifications.setText(data.getCertifications());
            } else {
                tv_certifications.setVisibility(View.GONE);
                txt_certifications.setVisibility(View.GONE);
            }

            if(data.getClinic() != null) {
                // Same array-to-text conversion as the languages row, for example ["A","B"]
                // becomes A, B.
                String json = gson.toJson(data.getClinic());
                String array = json.substring(json.indexOf("[")+1, json.indexOf("]"));
                array = array.replaceAll("\"", "");
                txt_clinics.setText(array.replaceAll(",", ", "));
            }

            // The MCR number row is hidden for every doctor that has data.
            tv_mcr_no.setVisibility(View.GONE);
            txt_mcr_no.setVisibility(View.GONE);

            // The clinic row is hidden here whatever text was set above, so the clinic list never
            // shows while these two lines remain.
            tv_clinics.setVisibility(View.GONE);
            txt_clinics.setVisibility(View.GONE);

        }

    }

}
