/*
 * Shows a full-screen confirmation with at most one benefit figure for a claim and, on Proceed,
 * sends "yes" to the target fragment. newInstance stores the type, claim and CapVisit in the
 * arguments; onCreate reads them back and loads the language. onViewCreated turns the CapVisit
 * strings into dollar amounts and fills one title and price pair. For any type other than
 * "consultation", the copay and cap are first reduced by the consultation fee, and for either
 * type, percentage values become amounts of the claim.
 */
package com.belvivio.app.Dialogs;

import base.BaseDialogFragment;
import com.belvivio.app.R;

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

import butterknife.BindView;
import butterknife.OnClick;

import com.belvivio.app.Model.DA.DAClaimObj;
import com.belvivio.app.Model.DA.DAClaimantCapReturnObj;
import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.Utils.AppUtils;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.View.Fragment.DA.DAConsultationFragment;
import com.belvivio.app.View.Fragment.DA.DAPrescriptionExplanationFragment;

public class DAPayBenefitDialog extends BaseDialogFragment
{
    public static final String TAG = "DAPayBenefitDialog";

    /**
     * Any value other than "consultation" takes the fee-adjusted path in onViewCreated.
     */
    private String type = "";

    private DAClaimantCapReturnObj.CapVisit capVisit = null;
    private DAClaimObj claim = null;

    @BindView(R.id.btnCancel)
    RelativeLayout btnCancel, btnProceed;
    @BindView(R.id.imgClose)
    ImageView imgClose;
    private LanguageRetunObj language;
    @BindView(R.id.tv_copay_desc)
    TextView tv_copay_desc, tv_copay_price, tv_copay_title, tv_dialog_desc, tv_dialog_title;

    /**
     * capVisit and claim must be non-null: onViewCreated reads both without checks. All three go
     * in the arguments, so a dialog the system makes again (rotation, restored process) has them.
     */
    public static DAPayBenefitDialog newInstance(String type, DAClaimObj claim, DAClaimantCapReturnObj.CapVisit capVisit)
    {
        DAPayBenefitDialog frag = new DAPayBenefitDialog();
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putSerializable("claim", claim);
        args.putSerializable("capVisit", capVisit);
        frag.setArguments(args);
        return frag;
    }

    /**
     * Only request codes 8 and 10 get a result intent, built with the given result and two zero
     * amounts; any other code delivers a null intent. Without a target fragment nothing is sent
     * and the dialog stays open.
     */
    private void finishWithResult(String result)
    {
        if (getTargetFragment() == null) {
            return;
        }
        int requestCode = getTargetRequestCode();
        Intent intent = null;
        if (requestCode == 8) {
            intent = DAConsultationFragment.buildResultIntent(result, 0.0D, 0.0D);
        } else if (requestCode == 10) {
            intent = DAPrescriptionExplanationFragment.buildResultIntent(result, 0.0D, 0.0D);
        }
        getTargetFragment().onActivityResult(getTargetRequestCode(), -1, intent);
        dismiss();
    }

    @Override
    protected int getLayoutId()
    {
        return 2131492947;
    }

    /**
     * Bound to imgClose by the view binding. Like onCancelClick, it only dismisses, so the target
     * gets no result.
     */
    @OnClick
    public void closeCancel()
    {
        dismiss();
    }

    @OnClick
    public void onCancelClick()
    {
        dismiss();
    }

    /**
     * Bound to btnProceed; this is the only handler that reports to the target.
     */
    @OnClick
    public void onClick()
    {
        finishWithResult("yes");
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setStyle(2, android.R.style.Theme_Translucent);
        type = getArguments().getString("type");
        claim = (DAClaimObj) getArguments().getSerializable("claim");
        capVisit = (DAClaimantCapReturnObj.CapVisit) getArguments().getSerializable("capVisit");

        language = AppUtils.loadLanguage(getActivity(), EncryptedPrefs.getStringOrDefault(getActivity().getApplicationContext(), "LanguagePrefKey"));

        // With cancel disabled, back presses and outside taps leave the dialog open; only the
        // close, cancel and proceed views end it.
        setCancelable(false);
    }

    public void onStart()
    {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null)
        {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // The figures arrive as text. The checks below treat "%" as a percentage and "No Limit" as
        // no figure, and parse any other value as a number.
        String coPay = capVisit.getCoPay();
        String visitBalance = capVisit.getVisitBalance();
        String benefitBalance = capVisit.getBenefitBalance();
        String capPerVisit = capVisit.getCapPerVisit();
        String consultFee = capVisit.getConsultFee();
        if (!type.equals("consultation"))
        {
            if (!coPay.contains("%"))
            {
                // copay left after the consultation fee
                double remainingCoPay = Math.round((Math.round(Double.parseDouble(coPay) * 100.0D) / 100.0D
                        - Double.parseDouble(consultFee)) * 100.0D) / 100.0D;
                // Example: copay "50" and fee "30" leave 20.00; copay "25" and fee "40" go
                // negative, so the copay is shown as "0.00".
                if (remainingCoPay > 0.0D) {
                    coPay = String.format("%.2f", new Object[] { Double.valueOf(remainingCoPay) });
                } else {
                    coPay = "0.00";
                }
            }
            // Remaining cap after the clinic fee minus the copay. The "0.00" and "%" tests and the
            // fixed amount read the original copay, not the adjusted coPay above.
            if (!capPerVisit.contains("%") && !capPerVisit.equals("No Limit"))
            {
                double fee = Double.parseDouble(consultFee); //clinic price
                double coPayAmount = 0.0D;
                if (!capVisit.getCoPay().equals("0.00")) {
                    if (capVisit.getCoPay().contains("%"))
                    {
                        // A percentage copay skips the reduction above, so coPay still holds the
                        // "%" text here. Example: "10%" of fee 40 gives 4.00.
                        coPayAmount = Math.round(Double.parseDouble(coPay.split("%")[0]) / 100.0D * fee * 100.0D) / 100.0D;
                    }
                    else
                    {
                        // Example: fee 40, copay "10", cap "100". coPayAmount is 10,
                        // covered is 30, so the remaining cap is 70.00.
                        coPayAmount = Math.min(Float.parseFloat(capVisit.getCoPay()), fee);
                    }
                }
                // Past the "%" and "No Limit" tests, capPerVisit must parse as a number; it is
                // rounded to cents before the comparison.
                double cap = Math.round(Double.parseDouble(capPerVisit) * 100.0D) / 100.0D;
                double covered = fee - coPayAmount;
                double remainingCap;
                // Example: fee 40, copay "10%", cap "30". covered is 36, which the cap does not
                // exceed, so capPerVisit becomes "0.00".
                if (cap > covered)
                {
                    remainingCap = cap - covered;
                }
                else
                {
                    remainingCap = 0.0D;
                }
                if (remainingCap > 0.0D) {
                    capPerVisit = String.format("%.2f", new Object[] { Double.valueOf(remainingCap) });
                } else {
                    capPerVisit = "0.00";
                }
            }
        }
        // Both types reach this step. A percentage copay becomes an amount of the claim, with the
        // percent rounded to two places first. Example: "15%" on a claim amount of 200 gives
        // "30.00".
        if (coPay.contains("%")) {
            double percent = Math.round(Double.parseDouble(coPay.split("%")[0]) * 100.0D) / 100.0D;
            coPay = String.format("%.2f", new Object[] { Double.valueOf(Math.round(claim.getAmt().doubleValue() * percent / 100.0D * 100.0D) / 100.0D) });
        }
        // Same conversion for a percentage cap. Example: "50%" on a claim amount of 200 gives
        // "100.00".
        if (capPerVisit.contains("%")) {
            double percent = Math.round(Double.parseDouble(capPerVisit.split("%")[0]) * 100.0D) / 100.0D;
            capPerVisit = String.format("%.2f", new Object[] { Double.valueOf(Math.round(claim.getAmt().doubleValue() * percent / 100.0D * 100.0D) / 100.0D) });
        }
        // Each later test overwrites the same two TextViews, so the last passing test decides what
        // shows: visit balance beats benefit balance, which beats cap, which beats copay. Example:
        // copay "10.00", cap "No Limit", benefit balance "80" and visit balance "No Limit" show
        // "Current balance" and "$80". If no test passes, the layout's own text stays.
        if (!coPay.equals("0.00"))
        {
            this.tv_copay_title.setText("Copay");
            this.tv_copay_price.setText("$" + coPay);
        }
        if (!capPerVisit.equals("No Limit"))
        {
            this.tv_copay_title.setText("Cap per visit");
            this.tv_copay_price.setText("$" + capPerVisit);
        }
        if (!benefitBalance.equals("No Limit"))
        {
            this.tv_copay_title.setText("Current balance");
            this.tv_copay_price.setText("$" + benefitBalance);
        }
        if (!visitBalance.equals("No Limit"))
        {
            this.tv_copay_title.setText("Limit on no of visits");
            this.tv_copay_price.setText("$" + visitBalance);
        }
    }
}
