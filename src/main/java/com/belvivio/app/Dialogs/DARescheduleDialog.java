/*
 * Shows a full-screen dialog that the back button cannot close; it reports one benefit limit for a
 * rescheduled visit and lets the user proceed or back out. newInstance stores the visit type,
 * claim and cap data in the arguments. onCreate reads them back, and onViewCreated turns the cap
 * strings into a single title and dollar amount. Proceed reports "yes" to the target fragment
 * through onActivityResult, while the close icon and the cancel button only dismiss.
 */
package com.belvivio.app.Dialogs;

import base.BaseDialogFragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Locale;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvivio.app.R;
import com.belvivio.app.Model.DA.DAClaimObj;
import com.belvivio.app.Model.DA.DAClaimantCapReturnObj;
import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.Utils.AppUtils;
import com.belvivio.app.View.Fragment.DA.DAConsultationFragment;

public class DARescheduleDialog extends BaseDialogFragment {

    @BindView(R.id.img_close)
    ImageView imgClose;

    @BindView(R.id.tv_dialog_title)
    TextView tv_dialog_title;

    @BindView(R.id.tv_dialog_desc)
    TextView tv_dialog_desc;

    @BindView(R.id.tv_copay_title)
    TextView tv_copay_title;

    @BindView(R.id.tv_copay_price)
    TextView tv_copay_price;

    @BindView(R.id.tv_copay_desc)
    TextView tv_copay_desc;

    @BindView(R.id.btn_proceed)
    RelativeLayout btnProceed;

    @BindView(R.id.btn_cancel)
    RelativeLayout btnCancel;

    private LanguageRetunObj language;

    /**
     * onViewCreated reads capVisit, and for percentage values claim, so newInstance must be given
     * both non-null; onCreate reads all three back from the arguments.
     */
    private String visitType = "";
    private DAClaimantCapReturnObj.CapVisit capVisit = null;
    private DAClaimObj claim = null;

    /**
     * The three values travel in the arguments Bundle, so they are read again when the fragment is
     * recreated. sendResult reports nothing unless a target fragment was also set on the returned
     * dialog.
     */
    public static DARescheduleDialog newInstance(String visitType, DAClaimObj claim, DAClaimantCapReturnObj.CapVisit capVisit) {
        DARescheduleDialog frag = new DARescheduleDialog();
        Bundle args = new Bundle();
        args.putString("visitType", visitType);
        args.putSerializable("claim", claim);
        args.putSerializable("capVisit", capVisit);
        frag.setArguments(args);
        return frag;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_mc_announce_dialog_da;
    }

    @OnClick(R.id.img_close)
    public void closeCancel() {
        dismiss();
    }

    @OnClick(R.id.btn_cancel)
    public void onCancelClick() {
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Translucent);
        visitType = getArguments().getString("visitType");
        claim = (DAClaimObj) getArguments().getSerializable("claim");
        capVisit = (DAClaimantCapReturnObj.CapVisit) getArguments().getSerializable("capVisit");
        language = AppUtils.loadLanguage(getActivity(), EncryptedPrefs.getStringOrDefault(getActivity().getApplicationContext(), "LanguagePrefKey"));
        // With setCancelable(false), back presses and taps outside do not dismiss the dialog. Only
        // the close icon, cancel and proceed do.
        setCancelable(false);
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();

        if (dialog != null) {
            // Stretches the window over the whole screen, and the transparent background leaves
            // only the layout's own views visible.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        String coPay = capVisit.getCoPay();
        String visitBalance = capVisit.getVisitBalance();
        String benefitBalance = capVisit.getBenefitBalance();
        String capPerVisit = capVisit.getCapPerVisit();

        String consultFee = capVisit.getConsultFee();

        // For "consultation" the copay and cap pass through unchanged, apart from the percentage
        // conversion below. Any other type adjusts a fixed copay and a fixed cap against
        // consultFee, which must then parse as a number.
        if (!visitType.equals("consultation")) {

            // Fixed copay: keep only the part that exceeds the consultation fee
            if (!coPay.contains("%")) {
                // Example: coPay "25.5" and consultFee "20" give 25.5 - 20 = 5.5, formatted as
                // "5.50". coPay "15" gives -5, which becomes "0.00", so the copay never goes below
                // zero.
                coPay = String.valueOf(Math.round(((Math.round(Double.parseDouble(coPay) * 100) /
                        100.0) - Double.parseDouble(consultFee)) * 100) / 100.0);

                if (Double.parseDouble(coPay) > 0)
                    coPay = String.format(Locale.US, "%.2f", Double.parseDouble(coPay));
                else
                    coPay = "0.00";
            }

            // Fixed cap: keep only the part of the cap left after the payable amount
            if (!capPerVisit.contains("%") && !capPerVisit.equals("No Limit")) {
                double consultAmt = Double.parseDouble(consultFee);
                double coPayAmt = 0;

                // The branch and the fixed amount both use the copay as received from capVisit, not
                // the local coPay reduced above.
                if (capVisit.getCoPay().equals("0.00"))
                    coPayAmt = 0;
                else {
                    // A percentage copay is taken of the consultation fee, so "20%" of 40 is 8.0.
                    // Here coPay still holds the raw percentage because the fixed-copay step skips
                    // values containing "%". A fixed copay is capped at the fee by Math.min, which
                    // keeps payable at zero or above.
                    if (capVisit.getCoPay().contains("%")) {
                        coPayAmt = Math.round(((Double.parseDouble(coPay.split("%")[0]) / 100) * consultAmt) * 100) / 100.0;
                    } else
                        coPayAmt = Math.min(Float.parseFloat(capVisit.getCoPay()), consultAmt);
                }

                capPerVisit = String.valueOf(Math.round(Double.parseDouble(capPerVisit) * 100) / 100.0);
                double payable = consultAmt - coPayAmt;

                // Example: capPerVisit "50", consultFee "40" and copay "10" give coPayAmt =
                // min(10, 40) = 10 and payable = 30, so the cap becomes 50 - 30 = "20.00". A cap
                // at or below payable becomes "0.00".
                capPerVisit = String.valueOf(Double.parseDouble(capPerVisit) > payable ? Double.parseDouble(capPerVisit) - payable : 0);

                if (Double.parseDouble(capPerVisit) > 0)
                    capPerVisit = String.format("%.2f", Double.parseDouble(capPerVisit));
                else
                    capPerVisit = "0.00";
            }
        }

        // Percentage values are turned into amounts of the claim
        if (coPay.contains("%")) {
            // The percent is first rounded to two decimals and then applied to claim.getAmt(). For
            // example, "10%" with an amount of 250 gives 250 * 10 / 100 = "25.00". Any percentage
            // still present reaches this point, so claim must not be null.
            double percent = Math.round(Double.parseDouble(coPay.split("%")[0]) * 100) / 100.0;
            coPay = String.format("%.2f", Math.round(claim.getAmt() * percent / 100 * 100) / 100.0);
        }

        if (capPerVisit.contains("%")) {
            double percent = Math.round(Double.parseDouble(capPerVisit.split("%")[0]) * 100) / 100.0;
            capPerVisit = String.format("%.2f", Math.round(claim.getAmt() * percent / 100 * 100) / 100.0);
        }

        // Each check below writes the same two views, so the last one that applies wins, in this
        // order: visit balance, then benefit balance, then cap, then copay. With no copay and all
        // three limits "No Limit", the views keep the layout's own text.
        if (!coPay.equals("0.00")) {
            tv_copay_title.setText("Copay ");
            tv_copay_price.setText("$" + coPay);
        }

        if (!capPerVisit.equals("No Limit")) {
            tv_copay_title.setText("Cap per visit ");
            tv_copay_price.setText("$" + capPerVisit);
        }

        if (!benefitBalance.equals("No Limit")) {
            tv_copay_title.setText("Current balance ");
            tv_copay_price.setText("$" + benefitBalance);
        }

        if (!visitBalance.equals("No Limit")) {
            tv_copay_title.setText("Limit on no of visits ");
            tv_copay_price.setText("$" + visitBalance);
        }
    }

    // Hands the answer back to the target fragment and closes the dialog
    private void sendResult(String str) {
        // Without a target fragment nothing is reported and the dialog stays open.
        if (getTargetFragment() == null) {
            return;
        }

        Intent intent = null;

        // Only request codes 8 and 9 get a result intent, built with zero amounts. Any other code
        // still reports RESULT_OK, but with a null intent.
        if (getTargetRequestCode() == 8 || getTargetRequestCode() == 9) {
            intent = DAConsultationFragment.buildResultIntent(str, 0.0, 0.0);
        }

        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
        dismiss();
    }

    @OnClick(R.id.btn_proceed)
    public void onClick() {
        sendResult("yes");
    }
}
