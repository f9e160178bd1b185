/*
 * Shows a consultation fee and lets the user pay it either through a company benefit or by card.
 * onCreateView copies the booking details and the claimant's cap JSON from the arguments, rounds
 * the fee to cents and runs computeLimits, which fills the shared fields copayAmount,
 * payableAmount, limitValue, benefitMessage, noBalance and noLimit. onViewCreated runs after
 * onCreateView and reads noBalance and the loaded language. Each pay path packs those fields into
 * a DAClaimObj and forwards it, with the booking details, in a Bundle to the next fragment. The
 * benefit path may first pass through a pay-benefit dialog (request code 8) and a terms dialog
 * (request code 9), whose replies arrive in onActivityResult.
 */
package com.belvivio.app.View.Fragment.DA;

import logging.DebugLog;

import com.google.gson.Gson;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.belvivio.app.Dialogs.DAPayBenefitDialog;
import com.belvivio.app.Dialogs.DATncDialog;
import com.belvivio.app.Model.DA.DAClaimObj;
import com.belvivio.app.Model.DA.DAClaimantCapReturnObj;
import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.R;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.Utils.StreamUtils;
import com.belvivio.app.View.MainActivity;

public class DAConsultationFragment extends Fragment {

    /**
     * Host activity, cast once in onCreateView; hideChrome and hideBottomNavigation skip their
     * work while it is null.
     */
    private MainActivity mainActivity;

    @BindView(R.id.btn_payCop)
    RelativeLayout btnPayCop;
    @BindView(R.id.btn_payCard)
    TextView btnPayCard;

    @BindView(R.id.tv_company_benefit)
    TextView tvCompanyBenefit;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_price_consultation)
    TextView tv_price_consultation;
    @BindView(R.id.tv_what)
    TextView tv_what;
    @BindView(R.id.tv_what_content)
    TextView tv_what_content;
    @BindView(R.id.tv_does)
    TextView tv_does;
    @BindView(R.id.tv_does_content)
    TextView tv_does_content;
    @BindView(R.id.tv_do)
    TextView tv_do;
    @BindView(R.id.tv_do_content)
    TextView tv_do_content;
    @BindView(R.id.img_backS4)
    ImageView imgBackS4;
    @BindView(R.id.img_closeS4)
    ImageView imgCloseS4;
    /**
     * Holds the percentage number from the last percent-form copay or cap that computeLimits
     * parsed, e.g. 20 for "20%". When both are percentages, the cap's value overwrites the
     * copay's.
     */
    double percentRate;
    /**
     * Visit fee in dollars, rounded to cents. It stays 0, and computeLimits never runs, when no
     * claimant cap argument arrives.
     */
    double consultFee;
    @BindView(R.id.progressbar4)
    ProgressBar progressbar4;
    private ProgressDialog progressDialog;
    @BindView(R.id.tv_pay_with_card1)
    TextView tv_pay_with_card1;
    @BindView(R.id.tv_pay_with_card2)
    TextView tv_pay_with_card2;
    /**
     * Booking details from the arguments. They start as "", so the pay handlers can forward them
     * unchanged when an argument is absent.
     */
    private String symptoms = "", allergies = "", medication = "", claimantCap = "";
    /**
     * Parsed form of claimantCap; stays null when that argument is missing or empty.
     */
    DAClaimantCapReturnObj claimantCapObj;
    /**
     * These are forwarded only when non-empty, so the next fragment then sees no key at all rather
     * than an empty string.
     */
    private String selectedDate = "", selectedTime = "";

    @BindView(R.id.txt_copyright)
    TextView txt_copyright;

    private Toolbar toolbar;
    private View hiddenView;
    private BottomNavigationView bottomNavigation;
    private LanguageRetunObj language;

    /**
     * Outputs of computeLimits that go into each DAClaimObj. benefitLimit is only ever set to "No
     * Limit", for the fully unlimited case with no copay. limitValue starts as "0" and becomes the
     * per-visit cap, the benefit balance, or both combined as text. benefitMessage collects lines
     * joined by <br>.
     */
    String benefitLimit = "",
            limitValue = "0",
            benefitMessage = "",
            visitsRemaining = "",
            pendingNote = "",
            pendingLabel = "";
    /**
     * Dollar amounts rounded to cents: the user's copay and the part the benefit pays.
     */
    double copayAmount = 0, payableAmount = 0;
    /**
     * noBalance disables the benefit button in onViewCreated; noLimit marks all caps unlimited
     * while a copay still applies.
     */
    boolean noBalance = false;
    boolean noLimit = false;

    //---------------------------------------------------------------------------------------------------------------------------------------- onCreateView--------============================================
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.da_consultation, container, false);
        // Fills the @BindView fields through DAConsultationFragment_ViewBinding; they must be
        // bound before onClick attaches listeners.
        ButterKnife.bind(this, rootView);
        mainActivity = ((MainActivity) getActivity());
        // Registers this instance in a static field of MainActivity as the current screen.
        MainActivity.currentFragment = DAConsultationFragment.this;

        //---------------------------------------------------------------------------------------------------------------------------------------- Get Preferred Language --------============================================
        loadLanguage();

        Gson gson = new Gson();

        Bundle bundle = getArguments();
        if (bundle != null) {
            // Each argument is copied only when present, so absent ones keep their "" defaults.
            if (bundle.getString("daSymptoms") != null) {
                symptoms = bundle.getString("daSymptoms");
            }
            if (bundle.getString("daAllergies") != null) {
                allergies = bundle.getString("daAllergies");
            }
            if (bundle.getString("daMedication") != null) {
                medication = bundle.getString("daMedication");
            }
            if (bundle.getString("claimantCap") != null) {
                claimantCap = bundle.getString("claimantCap");
                // An empty cap string skips parsing, which leaves consultFee at 0 and every limit
                // field at its default.
                if (claimantCap != null && !claimantCap.equals("")) {
                    claimantCapObj = gson.fromJson(claimantCap, DAClaimantCapReturnObj.class);

                    // A fee that is not a number throws NumberFormatException here.
                    consultFee = Double.parseDouble(claimantCapObj.getCapVisit().getConsultFee());

                    // Rounds to cents. For example, 29.999 times 100 rounds to 3000, which divides
                    // back to 30.0.
                    consultFee = Math.round(consultFee * 100.0) / 100.0;

                    // Runs only after consultFee is set, since percent copays and caps are taken
                    // as a share of the fee.
                    computeLimits();
                }
            }
            if (bundle.getString("selectedDate") != null) {
                selectedDate = bundle.getString("selectedDate");
            }
            if (bundle.getString("selectedTime") != null) {
                selectedTime = bundle.getString("selectedTime");
            }
        }

        // The toolbar, hidden view and bottom bar belong to the activity layout, so they are
        // looked up through the static MainActivity.instance rather than rootView.
        toolbar = (Toolbar) MainActivity.instance.findViewById(R.id.toolbar);
        hiddenView = MainActivity.instance.findViewById(R.id.hidden_view);
        bottomNavigation = (BottomNavigationView) MainActivity.instance.findViewById(R.id.bottom_navigation);
        // Hides the activity chrome before the click listeners are wired.
        hideChrome();
        onClick();

        return rootView;
    }

    private void loadLanguage() {
        // Picks the raw JSON string table for the saved language code; any code other than the
        // four listed falls back to the English table.
        String preferredLang = EncryptedPrefs.getString(getActivity().getApplicationContext(), "LanguagePrefKey");
        int resourceId;
        if (preferredLang.equals("SCN")) {
            resourceId = R.raw.scn;
        } else if (preferredLang.equals("TCN")) {
            resourceId = R.raw.tcn;
        } else if (preferredLang.equals("MAY")) {
            resourceId = R.raw.may;
        } else if (preferredLang.equals("TA")) {
            resourceId = R.raw.tm;
        } else {
            resourceId = R.raw.eng;
        }

        // Reads the whole resource as text and parses it with Gson into the label object used for
        // the footer.
        String jsonText = StreamUtils.readString(getResources().openRawResource(resourceId));
        Gson gson = new Gson();
        language = gson.fromJson(jsonText, LanguageRetunObj.class);
    }

    // Works out the copay, the claimable amount and the benefit message from the claimant's cap for this visit.
    private void computeLimits() {

        // Each value is either the text "No Limit" or a number, and copay and capPerVisit may also
        // end in "%". The checks below run in order, and the first two can return early.
        String benefitBalance = claimantCapObj.getCapVisit().getBenefitBalance();
        String copay = claimantCapObj.getCapVisit().getCoPay();
        String capPerVisit = claimantCapObj.getCapVisit().getCapPerVisit();
        String visitBalance = claimantCapObj.getCapVisit().getVisitBalance();

        //noLimit
        if (benefitBalance.equals("No Limit") && copay.equals("0.00") && capPerVisit.equals("No Limit") &&
                visitBalance.equals("No Limit")) {
            // Reached only when everything is unlimited and copay is exactly the text "0.00".
            // benefitMessage stays "", and noBalance stays false because this return comes before
            // the final check.
            benefitLimit = "No Limit";
            DebugLog.debug("case 1");
            return;
        }
        //no visits left
        if (!visitBalance.equals("No Limit") && Double.parseDouble(visitBalance) == 0) {
            // A numeric visit balance of zero, such as "0" or "0.00", stops here, and the benefit
            // button will be disabled.
            benefitMessage = "The no of eligible consults has been exhausted.";
            noBalance = true;
            DebugLog.debug("case 2");
            return;
        }
        //noLimit
        if (benefitBalance.equals("No Limit") && capPerVisit.equals("No Limit") &&
                visitBalance.equals("No Limit")) {
            // All caps are unlimited but a copay is set, so work continues and the copay is still
            // computed.
            noLimit = true;
            DebugLog.debug("case 3");
        }

        //copay
        if (!copay.equals("0.00")) {
            // Any copay text other than exactly "0.00" counts as a copay and starts the message.
            benefitMessage = "Copay: " + copay + ".<br>";

            if (copay.contains("%")) {
                // Percent copay: "20%" with a 30.00 fee gives 20, then 20 × 30 / 100 = 6.00. This
                // amount is not capped at the fee, so a rate above 100 yields more than the fee.
                copayAmount = Double.parseDouble(copay.split("%")[0]);
                copayAmount = Math.round(copayAmount * 100.0) / 100.0;
                percentRate = copayAmount;
                copayAmount = (copayAmount * consultFee) / 100.0;
                copayAmount = Math.round(copayAmount * 100.0) / 100.0;
                DebugLog.debug("case 41 %s", copayAmount);
            } else {
                // A flat copay is capped at the fee: "40" with a 30.00 fee gives 30.00.
                copayAmount = Double.parseDouble(copay);
                copayAmount = Math.round(copayAmount * 100.0) / 100.0;
                copayAmount = Math.min(copayAmount, consultFee);
                DebugLog.debug("case 42 %s", copayAmount);
            }
            DebugLog.debug("case 4 %s", copayAmount);
        }

        // This branch only runs when visits are the sole limit. The copay is taken off the fee, so
        // with no copay the whole fee is claimable, e.g. 30.00.
        if (!visitBalance.equals("No Limit") && benefitBalance.equals("No Limit")
                && capPerVisit.equals("No Limit")
        ) {
            // For example, visitBalance "3" adds "3 visit(s) remaining." and, with a 6.00 copay on
            // a 30.00 fee, leaves 24.00 claimable. visitsRemaining is set only in this branch.
            benefitMessage += visitBalance + " visit(s) remaining.<br>";
            visitsRemaining = visitBalance + " visit(s)";
            payableAmount = (consultFee - copayAmount);
            payableAmount = Math.round(payableAmount * 100.0) / 100.0;
            DebugLog.debug("case 5 %s", payableAmount);
        }
        if (!capPerVisit.equals("No Limit")) {
            if (capPerVisit.contains("%")) {
                // A percent cap only changes the wording here; the amount is worked out below.
                benefitMessage += "Enable claim up to " + capPerVisit + ".<br>";
            } else {
                benefitMessage += "$" + capPerVisit + " remaining for this visit.<br>";
            }

            // Keeps the raw cap text, e.g. "50%" or "20"; the benefit-balance step may replace it.
            limitValue = capPerVisit;

            if (capPerVisit.contains("%")) {
                // Percent cap: "50%" with a 30.00 fee gives 15.00.
                payableAmount = Double.parseDouble(capPerVisit.split("%")[0]);
                payableAmount = Math.round(payableAmount * 100.0) / 100.0;
                percentRate = payableAmount;
                payableAmount = (payableAmount * consultFee) / 100.0;
                payableAmount = Math.round(payableAmount * 100.0) / 100.0;
                DebugLog.debug("case 6 %s", payableAmount);

            } else {
                // A flat cap is taken as is, e.g. "20" gives 20.00. It is limited by the fee only
                // through the copay or benefit-balance steps.
                payableAmount = Double.parseDouble(limitValue);
                payableAmount = Math.round(payableAmount * 100.0) / 100.0;
                DebugLog.debug("case 7 %s", payableAmount);
            }
            // with a copay, the claim can't exceed what is left of the fee after the copay
            if (copayAmount != 0.0) {
                if (copayAmount <= consultFee) {
                    // For example, with a 20.00 cap, a 30.00 fee and a 6.00 copay, min(20, 24)
                    // keeps 20.00.
                    payableAmount = Math.min(payableAmount, consultFee - copayAmount);
                    DebugLog.debug("case 8 %s", payableAmount);
                } else {
                    // Reached only when a percent rate above 100 made the copay exceed the fee, so
                    // nothing is claimable.
                    payableAmount = 0.0;
                    DebugLog.debug("case 9 %s", payableAmount);
                }
            }
        }
        if (!benefitBalance.equals("No Limit")) {
            // The balance line comes last, e.g. "$100 remaining." after any copay and cap lines.
            benefitMessage += "$" + benefitBalance + " remaining.";
            limitValue = benefitBalance;
            // Saves the per-visit result before the lines below overwrite payableAmount, so the
            // lower of the two can be taken.
            double _payableAmount = payableAmount;

            //if noCopay
            if (copayAmount == 0.0) {
                // Without a copay, the claim is the balance capped at the fee: a balance of 100
                // and a fee of 30 give 30.00.
                payableAmount = Double.parseDouble(benefitBalance);
                payableAmount = Math.round(payableAmount * 100.0) / 100.0;
                payableAmount = Math.min(payableAmount, consultFee);
                DebugLog.debug("case 10 %s", payableAmount);
            } else if (copayAmount <= consultFee) {
                // With a copay, the claim is capped at what is left after it: balance 100, fee 30
                // and copay 6 give 24.00. When the copay exceeds the fee, neither branch runs and
                // payableAmount keeps its earlier value.
                payableAmount = Double.parseDouble(claimantCapObj.getCapVisit().getBenefitBalance());
                payableAmount = Math.round(payableAmount * 100.0) / 100.0;
                payableAmount = Math.min(payableAmount, consultFee - copayAmount);
                DebugLog.debug("case 11 %s", payableAmount);
            }
            if (!capPerVisit.equals("No Limit")) {
                // Both limits apply here. limitValue becomes text such as "$100, cap at 20", and
                // the claim is the lower of the balance result and the saved per-visit result, so
                // 30.00 against 20.00 gives 20.00.
                limitValue = "$"+benefitBalance+", cap at "+capPerVisit;
                payableAmount = Math.min(payableAmount, _payableAmount);
                DebugLog.debug("case 12 %s", payableAmount);
            }
        }

        // Sets noBalance when nothing is claimable and there is no copay, or when the per-visit
        // cap is numerically zero. Splitting on "%" lets both "0%" and "0.00" parse to 0.
        if ((payableAmount == 0.0 && copayAmount == 0) || (!capPerVisit.equals("No Limit") && Double.parseDouble(capPerVisit.split("%")[0]) == 0)) {
            noBalance = true;
            DebugLog.debug("case 1111");
        }

    }

    private void disableCopayButton() {
        // Greys out and disables the benefit button, so its click listener no longer fires.
        btnPayCop.setBackgroundResource(R.drawable.button_gray_rounded);
        btnPayCop.setEnabled(false);
    }

    private void onBackClicked(View view) {
        popBackStack();
    }

    /**
     * Opens the general practitioner screen over this one, with no arguments.
     */
    private void onCloseClicked(View view) { replaceFragment(new DAGeneralPractitionerFragment(), null); }

    // Pays through the company benefit: when a benefit message applies, the pay-benefit or T&C dialog is shown first,
    // otherwise DAPaymentAcceptedFragment opens directly.
    private void onPayCopayClicked(View view) {
        // Resets the stored "rocno" preference to empty before a benefit payment starts.
        EncryptedPrefs.saveString(getContext() , "rocno" , "");
        Gson gson = new Gson();
        // Claim object of type "B", built from the fields computeLimits set; the same argument
        // order is used in onPayCardClicked and onActivityResult.
        DAClaimObj daClaimObj = new DAClaimObj(consultFee, "consultation", payableAmount, 0.0, benefitLimit, false,
                copayAmount, visitsRemaining, limitValue, 0.0, false, noLimit, benefitMessage, false, "B");
        // This bundle is used only when no dialog is shown; the dialog path rebuilds it in
        // onActivityResult.
        Bundle bundle = new Bundle();
        if (!selectedDate.equals("")) {
            bundle.putString("selectedDate", selectedDate);
        }
        if (!selectedTime.equals("")) {
            bundle.putString("selectedTime", selectedTime);
        }
        bundle.putString("daSymptoms", symptoms);
        bundle.putString("daAllergies", allergies);
        bundle.putString("daMedication", medication);
        bundle.putString("claimantCap", claimantCap);
        bundle.putString("daConsultation", gson.toJson(daClaimObj));
        // Dialogs appear only when computeLimits wrote a message and the caps are not all
        // unlimited. The first case in computeLimits leaves the message empty, so it goes straight
        // to the accepted screen.
        if (!benefitMessage.equals("") && !benefitLimit.equals("No Limit")) {
            // The pay-benefit dialog appears when the claim object's balance is below its amount
            // or any copay applies; otherwise only the terms dialog is shown.
            if ((daClaimObj.getBalance() < daClaimObj.getAmt() && !benefitLimit.equals("No Limit"))
                    || copayAmount != 0.0
            ) {
                DAPayBenefitDialog fragment = DAPayBenefitDialog.newInstance("consultation", daClaimObj, claimantCapObj.getCapVisit());
                // Request code 8 sends the dialog's reply to onActivityResult, which then opens
                // the terms dialog.
                fragment.setTargetFragment(DAConsultationFragment.this, 8);
                fragment.show(getFragmentManager(), DAPayBenefitDialog.TAG);
            } else {
                DATncDialog fragment = DATncDialog.newInstance("consultation", daClaimObj, claimantCapObj.getCapVisit());
                // Replies under request code 9 decide between the accepted screen and card
                // payment.
                fragment.setTargetFragment(DAConsultationFragment.this, 9);
                fragment.show(getFragmentManager(), DATncDialog.TAG);
            }
        } else {
            replaceFragment(new DAPaymentAcceptedFragment(), bundle);
        }
    }

    private void onPayCardClicked(View view) {
        // Card payment charges the whole fee, whatever the benefit amounts are.
        double totalAmount = consultFee;
        Gson gson = new Gson();
        // Same claim object as on the benefit path, but of type "C".
        DAClaimObj daClaimObj = new DAClaimObj(consultFee, "consultation", payableAmount, 0.0, benefitLimit, false,
                copayAmount, visitsRemaining, limitValue, 0.0, false, noLimit, benefitMessage, false, "C");
        Bundle bundle = new Bundle();
        if (!selectedDate.equals("")) {
            bundle.putString("selectedDate", selectedDate);
        }
        if (!selectedTime.equals("")) {
            bundle.putString("selectedTime", selectedTime);
        }
        bundle.putString("daSymptoms", symptoms);
        bundle.putString("daAllergies", allergies);
        bundle.putString("daMedication", medication);
        bundle.putString("claimantCap", claimantCap);
        bundle.putString("daConsultation", gson.toJson(daClaimObj));
        // The card screen receives the full fee as amtPaid, with no daBalance.
        bundle.putDouble("amtPaid", totalAmount);
        replaceFragment(new DAPayWithStripeFragment(), bundle);
    }

    private void onClick() {
        // Method references bind each view to its handler, so the views must already be bound.
        imgBackS4.setOnClickListener(this::onBackClicked);
        imgCloseS4.setOnClickListener(this::onCloseClicked);
        btnPayCop.setOnClickListener(this::onPayCopayClicked);
        btnPayCard.setOnClickListener(this::onPayCardClicked);
    }

    public void popBackStack() {
        FragmentManager fm = getFragmentManager();
        // Pops the newest back-stack entry by its id; POP_BACK_STACK_INCLUSIVE removes that entry
        // itself, not only the entries above it.
        fm.popBackStack(fm.getBackStackEntryAt(fm.getBackStackEntryCount() - 1).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    //---------------------------------------------------------------------------------------------------------------------------------------- onDestroy--------============================================
    @Override
    public void onDestroy() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog.cancel();
        }
        super.onDestroy();
    }

    void hideBottomNavigation() {
        // Does nothing until the activity and its bottom bar have been found in onCreateView.
        if (mainActivity != null && bottomNavigation != null) {
            bottomNavigation.setVisibility(View.GONE);
        }
    }

    void hideChrome() {
        if (mainActivity != null) {
            // Shows the activity logo and hides the shared hidden view; the bottom bar is then
            // hidden through hideBottomNavigation, which repeats the null checks.
            mainActivity.showLogo();
            if (hiddenView != null) {
                hiddenView.setVisibility(View.GONE);
            }
        }
        hideBottomNavigation();
    }

    //---------------------------------------------------------------------------------------------------------------------------------------- onHidden Change--------============================================
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

    }

    //---------------------------------------------------------------------------------------------------------------------------------------- onActivityResult--------============================================
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Reply from the pay-benefit dialog. resultCode is not checked, so any return opens the
        // terms dialog with a freshly built claim of the same values.
        if (requestCode == 8) {
            DATncDialog fragment = DATncDialog.newInstance("consultation", new DAClaimObj(consultFee, "consultation", payableAmount, 0.0, benefitLimit, false,
                    copayAmount, visitsRemaining, limitValue, 0.0, false, noLimit, benefitMessage, false, "B"), claimantCapObj.getCapVisit());
            fragment.setTargetFragment(DAConsultationFragment.this, 9);
            fragment.show(getFragmentManager(), DATncDialog.TAG);
        } else if (requestCode == 9) {
            // Reply from the terms dialog, read from the extras that buildResultIntent sets;
            // missing amounts default to 0.
            String isProceed = data.getStringExtra("isProceed");
            double amtPaid = data.getDoubleExtra("amtPaid", 0);
            double balance = data.getDoubleExtra("balance", 0);
            Gson gson = new Gson();
            DAClaimObj daClaimObj = new DAClaimObj(consultFee, "consultation", payableAmount, 0.0, benefitLimit, false,
                    copayAmount, visitsRemaining, limitValue, 0.0, false, noLimit, benefitMessage, false, "B");
            Bundle bundle = new Bundle();
            if (!selectedDate.equals("")) {
                bundle.putString("selectedDate", selectedDate);
            }
            if (!selectedTime.equals("")) {
                bundle.putString("selectedTime", selectedTime);
            }
            bundle.putString("daSymptoms", symptoms);
            bundle.putString("daAllergies", allergies);
            bundle.putString("daMedication", medication);
            bundle.putString("claimantCap", claimantCap);
            bundle.putString("daConsultation", gson.toJson(daClaimObj));
            // Only "yes" leads to the accepted screen. Any other value, or none, opens card
            // payment with the dialog's amount and balance.
            if (isProceed != null && isProceed.equals("yes")) {
                replaceFragment(new DAPaymentAcceptedFragment(), bundle);
            } else {
                bundle.putDouble("amtPaid", amtPaid);
                bundle.putDouble("daBalance", balance);
                replaceFragment(new DAPayWithStripeFragment(), bundle);
            }
        }

    }

    //---------------------------------------------------------------------------------------------------------------------------------------- onResume--------============================================
    @Override
    public void onResume() {
        super.onResume();
        DebugLog.debug("onResume DAConsultationFragment");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Shows the fee in whole dollars: %.0f rounds half up, so 29.50 appears as "$30".
        tv_price.setText("$" + String.format("%.0f", consultFee));
        // noBalance was set by computeLimits during onCreateView.
        if (noBalance) {
            disableCopayButton();
        }
        // language was loaded in onCreateView.
        txt_copyright.setText(language.getFooter().getCopyright());
    }

    /** The name PdpaDialog calls for the same result. */
    public static Intent newResultIntent(String isProceed, double amtPaid, double balance) {
        // Delegates to buildResultIntent, so both names give the same extras.
        return buildResultIntent(isProceed, amtPaid, balance);
    }

    /**
     * Builds the reply that onActivityResult reads for request code 9, under the keys isProceed,
     * amtPaid and balance.
     */
    public static Intent buildResultIntent(String isProceed, double amtPaid, double balance) {
        Intent i = new Intent();
        i.putExtra("isProceed", isProceed);
        i.putExtra("amtPaid", amtPaid);
        i.putExtra("balance", balance);
        return i;
    }

    private void replaceFragment(Fragment fragment, Bundle bundle) {
        // Adds the next screen over this one and hides this one instead of removing it. This
        // fragment and its computed fields therefore stay in memory, and Back shows it again.
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        // Arguments are set only when a bundle is given; onCloseClicked passes none.
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        transaction.add(R.id.content, fragment);
        transaction.hide(DAConsultationFragment.this);
        // The entry is named after this class, but popBackStack pops by id.
        transaction.addToBackStack(DAConsultationFragment.class.getName());
        transaction.commit();
    }

}
