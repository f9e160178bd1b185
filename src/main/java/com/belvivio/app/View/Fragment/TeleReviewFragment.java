/*
 * Lets the user rate a tele consultation with stars and comments, then sends the review to the API
 * and shows a thank-you dialog. The arguments come in one of two forms. When pageType is present,
 * appointmentInfo JSON is parsed to get the appointment id. Otherwise appointmentID is given
 * directly. A pageType of "notification" routes the close actions to ConsultationDetailFragment.
 * Every other case pops the fragment back stack through popBackStack.
 */
package com.belvivio.app.View.Fragment;

import com.google.gson.Gson;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvivio.app.R;
import com.belvivio.app.Model.AppointmentInfoReturnObj;
import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.Model.MemberList;
import com.belvivio.app.Model.ReviewObj;
import com.belvivio.app.Model.SymptomsReturnObj;
import com.belvivio.app.Rest.ApiService;
import com.belvivio.app.Rest.RetrofitHelper;
import com.belvivio.app.Utils.AppUtils;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.Utils.RealmManager;
import com.belvivio.app.Utils.StreamUtils;
import com.belvivio.app.View.MainActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TeleReviewFragment extends Fragment
{
    Context context;
    int languageResId;
    private LanguageRetunObj languageData;
    private Toolbar toolbar;
    private View toolbarView;

    /**
     * The raw JSON of the chosen language file is kept alongside the parsed languageData, which
     * the toast and error alerts read.
     */
    private String languageJson;
    private String languageKey;

    /**
     * These start as empty strings, so the review request and the bundle passed on never contain
     * null unless the arguments supply null.
     */
    private String accountToken = "";
    private String ratingText = "";
    private String comments = "";
    private String appointmentId = "";

    private String userData = "";
    private String appointmentInfo = "";
    /**
     * Only the value "notification" changes the behaviour; the value is set solely from the
     * pageType argument.
     */
    private String pageType = "";
    private ProgressDialog progressDialog;

    private String memberUUID = "";
    List memberList = new ArrayList();
    private int position;

    @BindView(R.id.btn_submitReview) Button btnSubmitRV;
    @BindView(R.id.imgBack) ImageView imgBackRV;
    @BindView(R.id.imgClose) ImageView imgCloseRV;
    @BindView(R.id.txtSubTitle) TextView txtSubTitle;
    @BindView(R.id.tv_comments) TextView tv_comments;
    @BindView(R.id.txt_comments) EditText txt_comments;
    @BindView(R.id.ratingBar) RatingBar rating;
    @BindView(R.id.tvTitle) TextView tvReviewTitle;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_telereview, container, false);
        ButterKnife.bind(this, view);

        context = getContext();
        // Loaded first because the no-internet toast and the error alerts depend on languageData.
        loadLanguageData();

        toolbar = (Toolbar) MainActivity.instance.findViewById(R.id.toolbar2);
        toolbarView = MainActivity.instance.findViewById(R.id.appBar);
        RelativeLayout mainActBG = (RelativeLayout) MainActivity.instance.findViewById(R.id.viewbg);
        mainActBG.setVisibility(View.GONE);

        hideMainToolbar();

        // ADJUST_PAN makes the keyboard pan the content rather than resize it, and the setting
        // applies to the whole activity window.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        accountToken = EncryptedPrefs.getStringOrDefault(getActivity(), "accountToken");

        RealmManager realmManager = RealmManager.getInstance();

        memberList.addAll(realmManager.getMemberList());

        position = EncryptedPrefs.getInt(getActivity(), "position");

        // The default member comes from the saved position; a memberUUID argument, when present,
        // replaces it.
        String memberUUIDFromList = ((MemberList) memberList.get(position)).getMemberUUID();
        memberUUID = memberUUIDFromList;

        Bundle bundle = getArguments();
        if (bundle != null)
        {
            if (bundle.get("memberUUID") != null)
            {
                String memberUUIDFromGroupAppt = bundle.getString("memberUUID");
                memberUUID = memberUUIDFromGroupAppt;
            }

            if (bundle.getString("pageType") != null)
            {
                appointmentInfo = bundle.getString("appointmentInfo");
                userData = bundle.getString("userData");
                pageType = bundle.getString("pageType");
                Gson convertGSONs = new Gson();
                // The local variable shadows the field. this.appointmentInfo stays the JSON string
                // that is forwarded later, while the local holds the parsed Data used only to read
                // the id.
                AppointmentInfoReturnObj.Data appointmentInfo = convertGSONs.fromJson(this.appointmentInfo, AppointmentInfoReturnObj.Data.class);
                appointmentId = appointmentInfo.getAppointmentId();
            }
            else
            {
                // In this form appointmentInfo stays empty, so openConsultationDetail would
                // forward an empty string for it.
                appointmentId = bundle.getString("appointmentID");
                userData = bundle.getString("userData");
            }
        }

        imgBackRV.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                popBackStack();
            }
        });
        imgCloseRV.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Closing from a notification opens the consultation detail; every other case pops
                // the back stack.
                if (!TextUtils.isEmpty(pageType) && pageType.equals("notification"))
                {
                    openConsultationDetail();
                }
                else
                {
                    popBackStack();
                }
            }
        });

        rating.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener()
        {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser)
            {
                // Only a non-zero rating enables submit. Moving the rating back to 0 does not
                // disable the button again.
                if (rating != 0)
                {
                    enableSubmitButton();
                }
            }
        });

        // Perform action on clicks
        btnSubmitRV.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (AppUtils.isNetworkAvailable(getContext()))
                {
                    // Only whole values 1 to 5 map to a label; any other value leaves ratingText
                    // as it was, which is initially empty.
                    double stars = rating.getRating();

                    if (stars == 1)
                    {
                        ratingText = "Not at all Effective";
                    }
                    else if (stars == 2)
                    {
                        ratingText = "Slightly Effective";
                    }
                    else if (stars == 3)
                    {
                        ratingText = "Moderately Effective";
                    }
                    else if (stars == 4)
                    {
                        ratingText = "Very Effective";
                    }
                    else if (stars == 5)
                    {
                        ratingText = "Extremely Effective";
                    }

                    comments = txt_comments.getText().toString();
                    submitReviewRequest();
                }
                else
                {
                    // Nothing is sent while offline; the user only sees the localized no-internet
                    // message.
                    Toast.makeText(getActivity(), languageData.getAlerts().getNointernet(), Toast.LENGTH_SHORT).show();
                }
            }
        });

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
    }

    private void loadLanguageData()
    {
        languageKey = EncryptedPrefs.getStringOrDefault(getActivity().getApplicationContext(), "LanguagePrefKey");
        if (languageKey.equals("SCN"))
        {
            languageResId = com.belvivio.app.R.raw.scn;
        }
        else if (languageKey.equals("TCN"))
        {
            languageResId = com.belvivio.app.R.raw.tcn;
        }
        else if (languageKey.equals("MAY"))
        {
            languageResId = com.belvivio.app.R.raw.may;
        }
        else if (languageKey.equals("TA"))
        {
            languageResId = com.belvivio.app.R.raw.tamil;
        }
        else
        {
            languageResId = com.belvivio.app.R.raw.lang;
        }

        languageJson = StreamUtils.readStreamToString(getResources().openRawResource(languageResId));
        Gson convertGSON = new Gson();
        languageData = convertGSON.fromJson(languageJson, LanguageRetunObj.class);
    }

    private final TextWatcher commentWatcher = new TextWatcher()
    {
        public void afterTextChanged(Editable s)
        {
            String commentTxt = txt_comments.getText().toString();
            if (commentTxt.length() == 0)
            {
                disableSubmitButton();
            }
            else
            {
                enableSubmitButton();
            }
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after)
        {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count)
        {
        }
    }; /* commentWatcher */

    @Override
    public void onResume()
    {
        super.onResume();
    }

    void hideMainToolbar()
    {
        MainActivity instance = (MainActivity) getActivity();
        if (instance != null)
        {
            instance.showLogo();

            if (toolbarView != null)
            {
                toolbarView.setVisibility(View.GONE);
            }
        }
    } /* hideMainToolbar () */

    private void disableSubmitButton()
    {
        btnSubmitRV.setBackgroundResource(R.drawable.button_grey);
        btnSubmitRV.setEnabled(false);
    }

    /**
     * Enabling also swaps in the blue background so the button looks active.
     */
    private void enableSubmitButton()
    {
        btnSubmitRV.setEnabled(true);
        btnSubmitRV.setBackgroundResource(R.drawable.button_blue);
    }

    private void popBackStack()
    {
        // The target is three entries below the top. For example, with 5 entries the index is 2,
        // and the inclusive pop removes entry 2 and everything above it, leaving 2. With 3 or
        // fewer entries the index is at most 0, and popping from entry 0 clears the whole stack.
        FragmentManager fm = getFragmentManager();
        int backStackCount = fm.getBackStackEntryCount();
        int index = backStackCount - 3;
        if (index > 0)
        {
            FragmentManager.BackStackEntry backEntry = fm.getBackStackEntryAt(index);

            fm.popBackStack(backEntry.getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        else
        {
            FragmentManager.BackStackEntry backEntry = fm.getBackStackEntryAt(0);

            fm.popBackStack(backEntry.getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    private void openConsultationDetail()
    {
        Fragment consultationFrag = new ConsultationDetailFragment();
        Bundle bundle = new Bundle();

        bundle.putString("appointmentInfo", appointmentInfo);
        bundle.putString("userData", userData);
        bundle.putString("pageType", "notification");
        bundle.putString("memberUUID", memberUUID);

        // add, not replace, is used, so this fragment stays in the container underneath the detail
        // fragment. The bundle repeats pageType "notification" along with the member and
        // appointment data.
        final FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        consultationFrag.setArguments(bundle);
        ft.add(R.id.frame_container, consultationFrag);
        ft.commit();
    }

    private void showThankYouDialog()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        final View postPopup = getLayoutInflater().inflate(R.layout.fragment_thankyou, null);
        final Button btnOk = postPopup.findViewById(R.id.btnTYOk);
        final ImageView imageTY = postPopup.findViewById(R.id.imgThanks);
        final ImageView imgClose = postPopup.findViewById(R.id.imgCloseTY);
        final TextView tvTitleTY = postPopup.findViewById(R.id.titleTY);
        final TextView tvDescTY = postPopup.findViewById(R.id.descTY);

        builder.setView(postPopup);
        // The title and description are fixed English text rather than values from languageData.
        imageTY.setImageResource(R.drawable.thanks_image);
        tvTitleTY.setText("Thank You!");
        tvDescTY.setText("Thank you so much for taking the time to leave us a rating.");

        // The window background is made transparent before show so the popup's own layout provides
        // the visible frame.
        final AlertDialog dialog = builder.create();
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationFade;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        btnOk.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dialog.dismiss();
                // OK follows the same routing as the screen's close icon: consultation detail for
                // notifications, otherwise the back-stack pop.
                if (!TextUtils.isEmpty(pageType) && pageType.equals("notification"))
                {
                    openConsultationDetail();
                }
                else
                {
                    popBackStack();
                }
            }
        });

        imgClose.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dialog.dismiss();
                // The dialog's close icon always opens the consultation detail, whatever the
                // pageType.
                openConsultationDetail();
            }
        });
    }

    private void submitReviewRequest()
    {
        // A single progress dialog is created lazily and reused across submissions; both callbacks
        // dismiss it.
        if (progressDialog == null)
            progressDialog = AppUtils.createProgressDialog(getContext());

        progressDialog.show();
        ApiService apiService = RetrofitHelper.getRetrofit().create(ApiService.class);
        // The star label goes inside the Reviews object, while the free-text comments go alongside
        // the appointment id in ReviewObj.
        ReviewObj.Reviews reviews = new ReviewObj.Reviews(ratingText);
        final ReviewObj reviewObj = new ReviewObj(appointmentId, reviews, comments);

        Call<SymptomsReturnObj> call = apiService.submitReview(reviewObj, "CLIENT_IHP", EncryptedPrefs.getString(getContext(), "LIVEFULLER_KEY"), accountToken);

        call.enqueue(new Callback<SymptomsReturnObj>()
        {
            @Override
            public void onResponse(Call<SymptomsReturnObj> call, Response<SymptomsReturnObj> response)
            {
                progressDialog.dismiss();
                // Stops after dismissing when the fragment has lost its activity, because the
                // dialogs below need one.
                if (getActivity() == null)
                {
                    return;
                }
                if (response.isSuccessful())
                {
                    // Only the body code "SUC_200" counts as success. Any other code shows the
                    // server's own message, and an HTTP error shows the localized no-server text.
                    if (response.body().getCode().equals("SUC_200"))
                    {
                        showThankYouDialog();
                    }
                    else
                    {
                        String message = response.body().getMessage();
                        AppUtils.showErrorAlert(getContext(), "", message, languageData.getCustomTranslation().getOk(), null);
                    }
                }
                else
                {
                    AppUtils.showErrorAlert(getContext(), "", languageData.getAlerts().getNoserver(), languageData.getCustomTranslation().getOk(), null);
                }
            }

            @Override
            public void onFailure(Call<SymptomsReturnObj> call, Throwable t)
            {
                progressDialog.dismiss();
                // Network failures show the same no-server alert as an HTTP error, and the stack
                // trace is printed.
                AppUtils.showErrorAlert(getContext(), "", languageData.getAlerts().getNoserver(), languageData.getCustomTranslation().getOk(), null);
                t.getMessage();
                t.printStackTrace();
            }
        });
    } /* submitReviewRequest () */

} /* class TeleReviewFragment */
