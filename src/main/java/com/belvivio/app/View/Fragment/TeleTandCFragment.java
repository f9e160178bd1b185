package com.belvivio.app.View.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.belvivio.app.R;
import com.belvivio.app.View.Fragment.SymptomsIQ.TeleSymptomsInteractiveFragment;
import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.Utils.AppUtils;
import com.belvivio.app.Utils.EncryptedPrefs;

/**
 * The tele-consult terms the member accepts before choosing a doctor. Proceed stays disabled
 * until the box is ticked, then opens the symptom picker (TeleSymptomsInteractiveFragment, page
 * type "doctor"), which leads on to TeleDoctorsFragment with the symptoms, with the dashboard's
 * arguments (userData, memberUUID) over this screen; Back returns to the dashboard.
 */
public class TeleTandCFragment extends Fragment {

    private CheckBox cbAccept;
    private Button btnProceed;
    private LanguageRetunObj language;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tele_tandc, container, false);
        language = AppUtils.getLanguage(getActivity(), EncryptedPrefs.getStringOrDefault(getActivity().getApplicationContext(), "LanguagePrefKey"));

        TextView tvTitle = (TextView) view.findViewById(R.id.tvTandCTitle);
        TextView tvTerms = (TextView) view.findViewById(R.id.tvTandCText);
        ImageView imgBack = (ImageView) view.findViewById(R.id.imgBackTandC);
        cbAccept = (CheckBox) view.findViewById(R.id.cbTandCAccept);
        btnProceed = (Button) view.findViewById(R.id.btnTandCProceed);

        tvTitle.setText(language.getTelemed().getTerm_conditions());
        tvTerms.setText(language.getTelemed().getRead_accept_fullerton_terms_privacy());
        cbAccept.setText(getResources().getString(R.string.teleMed_terms_conditions));
        btnProceed.setText(language.getTelemed().getProceed());
        setProceedEnabled(false);

        cbAccept.setOnCheckedChangeListener((button, checked) -> setProceedEnabled(checked));
        btnProceed.setOnClickListener(this::openDoctors);
        imgBack.setOnClickListener(v -> getFragmentManager().popBackStack());
        return view;
    }

    private void setProceedEnabled(boolean enabled) {
        btnProceed.setEnabled(enabled);
        btnProceed.setBackgroundResource(enabled ? R.drawable.btn_active : R.drawable.btn_idle);
    }

    private void openDoctors(View view) {
        Fragment fragment = new TeleSymptomsInteractiveFragment();
        Bundle args = getArguments() != null ? new Bundle(getArguments()) : new Bundle();
        args.putString("pageType", "doctor");
        fragment.setArguments(args);
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // where its steps replace it, so a return to it resumes it (its onResume resets the picker)
        transaction.add(R.id.tele_medic_container, fragment);
        transaction.hide(this);
        transaction.addToBackStack(TeleTandCFragment.class.getName());
        transaction.commit();
    }
}
