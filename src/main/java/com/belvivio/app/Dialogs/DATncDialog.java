/*
 * Shows a full-screen terms dialog that the back button cannot close; it breaks a consultation or
 * prescription claim into fee, balance, copay and amount to pay, and returns the user's acceptance
 * to a target fragment. onCreate reads the type, claim and cap data from the arguments.
 * onViewCreated derives availableBalance, coveredByBenefits and payable into fields and fills the
 * views, and onClick later sends those same fields through sendResult. balanceText and
 * benefitBalanceText build display strings from these fields, so availableBalance must be final
 * before they run.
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

import butterknife.BindView;
import butterknife.OnClick;

import com.belvivio.app.R;
import com.belvivio.app.Model.DA.DAClaimObj;
import com.belvivio.app.Model.DA.DAClaimantCapReturnObj;
import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.Utils.AppUtils;
import com.belvivio.app.View.Fragment.DA.DAConsultationFragment;
import com.belvivio.app.View.Fragment.DA.DAPrescriptionExplanationFragment;

public class DATncDialog extends BaseDialogFragment{

    @BindView(R.id.relative_terms_conditions)
    RelativeLayout relative_terms_conditions;

    @BindView(R.id.tv_tnc)
    TextView tv_tnc;

    @BindView(R.id.tv_tnc_desc)
    TextView tv_tnc_desc;

    @BindView(R.id.tv_total_bill)
    TextView tv_total_bill;

    @BindView(R.id.rl_consult_fee)
    RelativeLayout rl_consult_fee;

    @BindView(R.id.tv_consult_fee)
    TextView tv_consult_fee;

    @BindView(R.id.tv_consult_price)
    TextView tv_consult_price;

    @BindView(R.id.rl_benefit_coverage)
    RelativeLayout rl_benefit_coverage;

    @BindView(R.id.tv_benefit_coverage)
    TextView tv_benefit_coverage;

    @BindView(R.id.rl_current_balance)
    RelativeLayout rl_current_balance;

    @BindView(R.id.tv_current_balance)
    TextView tv_current_balance;

    @BindView(R.id.tv_balance_price)
    TextView tv_balance_price;

    @BindView(R.id.rl_amount_pay)
    RelativeLayout rl_amount_pay;

    @BindView(R.id.tv_amount_pay)
    TextView tv_amount_pay;

    @BindView(R.id.rl_copay)
    RelativeLayout rl_copay;

    @BindView(R.id.tv_copay)
    TextView tv_copay;

    @BindView(R.id.tv_copay_price)
    TextView tv_copay_price;

    @BindView(R.id.rl_payment_gateway)
    RelativeLayout rl_payment_gateway;

    @BindView(R.id.tv_payment_gateway)
    TextView tv_payment_gateway;

    @BindView(R.id.tv_payment_gateway_price)
    TextView tv_payment_gateway_price;

    @BindView(R.id.tv_balance_pay)
    TextView tv_balance_pay;

    @BindView(R.id.tv_total_balance_to_pay)
    TextView tv_total_balance_to_pay;

    @BindView(R.id.img_terms_close)
    ImageView img_terms_close;

    @BindView(R.id.rl_accept_pay)
    RelativeLayout rl_accept_pay;

    @BindView(R.id.tvAcceptPay)
    TextView tvAcceptPay;

    @BindView(R.id.tv_warning)
    TextView tv_warning;

    private LanguageRetunObj language;
    private DAClaimantCapReturnObj.CapVisit capVisit = null;
    private DAClaimObj claim = null;

    /**
     * These are set in onViewCreated and read by onClick, so the accept button reports the figures
     * the screen showed. Amounts are rounded to cents with Math.round(x * 100) / 100.0.
     */
    double amount, copay, payable;
    double availableBalance;

    /**
     * Only type starts as an empty string; planBalance and visit stay null until onViewCreated
     * fills them.
     */
    String planBalance,visit,type ="";
    String terms ="";
    /**
     * Only visitBalanceText starts as an empty string, and balanceText() may overwrite it as a
     * side effect.
     */
    String balanceText,benefitBalanceText, visitBalanceText = "";

    /**
     * When autoAccept is true, onViewCreated reports "yes" with zero amounts before any
     * calculation is made.
     */
    boolean initialized = false, autoAccept = false, onlyCopay = false, coveredByBenefits = false, hasBenefitLimit = false;

    public static final String TAG = "DATncDialog";

    /**
     * Any type other than "consultation" is treated as a prescription. The values go in the
     * arguments Bundle, so onCreate reads them back when the fragment is recreated.
     */
    public static DATncDialog newInstance(final String type, final DAClaimObj claim, final DAClaimantCapReturnObj.CapVisit capVisit) {
        final DATncDialog frag = new DATncDialog();
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putSerializable("claim", claim);
        args.putSerializable("capVisit", capVisit);
        frag.setArguments(args);
        return frag;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_da_capture_tnc;
    }

    @OnClick(R.id.img_terms_close)
    public void closeCancel() {
        dismiss();
    }

    @OnClick(R.id.rl_accept_pay)
    public void onClick() {
        // Both types answer the same way. When benefits cover the bill the answer is "yes" with
        // zero amounts; otherwise it is "no" with the amount left to pay and the available
        // balance.
        if(type.equals("consultation")) {
            if (coveredByBenefits)
                sendResult("yes", 0, 0);
            else
                sendResult("no", payable, availableBalance);
        } else {
            if (coveredByBenefits)
                sendResult("yes", 0, 0);
            else
                sendResult("no", payable, availableBalance);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Translucent);
        type = getArguments().getString("type");
        claim = (DAClaimObj) getArguments().getSerializable("claim");
        capVisit = (DAClaimantCapReturnObj.CapVisit) getArguments().getSerializable("capVisit");
        language = AppUtils.loadLanguage(getActivity(), EncryptedPrefs.getStringOrDefault(getActivity().getApplicationContext(), "LanguagePrefKey"));
        setCancelable(false);
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();

        if (dialog != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if(autoAccept) {
            sendResult("yes",0,0);
        } else {
            initialized = true;
            terms = capVisit.getTerms();
            amount = Math.round(claim.getAmt() * 100) / 100.0;
            planBalance = claim.getPlanBalance();
            copay = claim.getCopay();
            visit = claim.getVisit();
            onlyCopay = claim.getOnlyCopay();

            // A "No Limit" plan uses an infinite balance, so every comparison below counts as
            // covered.
            if(planBalance.equals("No Limit"))
                availableBalance = Double.POSITIVE_INFINITY;
            else {
                // With no visit and no copay-only flag, the claim's own balance is used. Otherwise
                // the balance is the amount minus the copay: amount 120 and copay 20 give 100.
                if (visit.equals("") && !onlyCopay)
                    availableBalance = Math.round(claim.getBalance() * 100) / 100.0;
                else
                    availableBalance = Math.round(Double.parseDouble(String.valueOf(amount - copay)) * 100) / 100.0;
            }

            // Consultation example: amount 120 and balance 80 give coveredByBenefits false and
            // payable 120 - 80 = 40. A balance of 150 gives true and payable 0.
            if(type.equals("consultation")) {
                coveredByBenefits = availableBalance >= amount || planBalance.equals("No Limit");
                payable = coveredByBenefits?0:Math.round(Double.parseDouble(String.valueOf(amount - availableBalance)) * 100) / 100.0;
            } else {
                // Prescriptions are compared together with the delivery charge
                double deliver = Math.round(claim.getDelivery() * 100) / 100.0;
                // Example: amount 100 and delivery 5.5 give a total of 105.5, so a balance of 100
                // leaves payable 5.5.
                double total = Math.round((amount + deliver) * 100) / 100.0;
                coveredByBenefits = availableBalance >= total || planBalance.equals("No Limit");
                payable = coveredByBenefits?0:Math.round(Double.parseDouble(String.valueOf(total - availableBalance)) * 100) / 100.0;
            }

            // This clamp runs after payable is set, so it changes only the balance shown and the
            // one onClick sends. With a zero copay, an infinite "No Limit" balance becomes the
            // amount itself.
            if(copay == 0)
                availableBalance = Math.min(availableBalance, amount);
            // balanceText() must run before the balance view is filled below, because it can set
            // visitBalanceText. benefitBalanceText() reads the already clamped availableBalance.
            balanceText = claim.getBalanceOri().contains("cap") ? "$" + String.format("%.2f", availableBalance) : balanceText();
            benefitBalanceText = claim.getBalanceOri().contains("%") ? claim.getBalanceOri() : benefitBalanceText();
            hasBenefitLimit = !capVisit.getBenefitBalance().equals("No Limit");
        }

        tv_tnc_desc.setText(capVisit.getTerms());
        if(type.equals("consultation"))
            tv_consult_fee.setText("Consultation Fee:");
        else
            tv_consult_fee.setText("Prescriptions:");

        tv_consult_price.setText("$"+String.format("%.2f", amount));

        // The two conditions are exact opposites, so exactly one of these texts is set.
        if(!planBalance.equals("No Limit") && visit.equals("") && !onlyCopay)
            tv_balance_price.setText(balanceText + "\n" + visitBalanceText);
        if(!visit.equals("") || onlyCopay || planBalance.equals("No Limit"))
            tv_balance_price.setText("As Charged");

        // The breakdown appears when the user must pay or a copay exists. The gateway row shows
        // only the part of payable above the copay: payable 40 and copay 10 give 30.00, while
        // payable 20 and copay 20 leave the row hidden.
        if(!coveredByBenefits || copay > 0) {
            rl_amount_pay.setVisibility(View.VISIBLE);

            if (copay != 0) {
                rl_copay.setVisibility(View.VISIBLE);
                tv_copay_price.setText("$"+String.format("%.2f", copay));
            }
            if (!coveredByBenefits && payable > copay) {
                rl_payment_gateway.setVisibility(View.VISIBLE);
                tv_payment_gateway_price.setText("$"+String.format("%.2f", payable - copay));
            }
        }

        tv_total_balance_to_pay.setText("$"+String.format("%.2f", payable));
        if(coveredByBenefits)
            tvAcceptPay.setText("Accept & Pay with Benefits");
        else
            tvAcceptPay.setText("Accept & Pay $"+String.format("%.2f", payable));

        // The warning appears only when the cap data sets a benefit balance. Its text is
        // balanceOri itself when that holds a percentage.
        if(hasBenefitLimit) {
            tv_warning.setVisibility(View.VISIBLE);
            tv_warning.setText("BENEFIT CLAIM BALANCE WILL BE: " + benefitBalanceText);
        }
    }

    /**
     * When either the benefit balance or the cap is "No Limit", the result is balanceOri minus
     * availableBalance, to the cent. Otherwise the benefit balance and a fixed cap are each
     * reduced by availableBalance, while a percentage cap keeps its number. Math.round(x * 100 /
     * 100) rounds to whole dollars, so benefit "300", cap "100" and balance 80 give "$220, cap at
     * 20".
     */
    private String benefitBalanceText() {
        double benefitBalance, cap = 0;

        if(capVisit.getBenefitBalance().equals("No Limit") || capVisit.getCapPerVisit().equals("No Limit"))
            return "$"+String.format("%.2f", Math.round(Double.parseDouble(claim.getBalanceOri()) * 100) / 100.0 - availableBalance);
        else {
            benefitBalance = Float.parseFloat(capVisit.getBenefitBalance()) - availableBalance;
            cap = capVisit.getCapPerVisit().contains("%") ? Float.parseFloat(capVisit.getCapPerVisit().split("%")[0]) : (Float.parseFloat(capVisit.getCapPerVisit()) - availableBalance);
            return "$" + String.valueOf(Math.round(benefitBalance * 100 / 100)) + ", cap at " + String.valueOf(Math.round(cap * 100 / 100));
        }
    }

    // Also fills visitBalanceText when the visit balance is to be shown
    private String balanceText() {
        // Returns "As Charged" when balanceOri holds a percentage or when only the cap is limited.
        // A limited benefit balance returns balanceOri as dollars, and no limits at all return an
        // empty string. In those last two cases visitBalanceText keeps its earlier value.
        String str = "As Charged";

        if(claim.getBalanceOri().contains("%"))
            visitBalanceText = "(Visit balance: $"+String.format("%.2f", availableBalance)+")";
        else if(!capVisit.getBenefitBalance().equals("No Limit"))
            return "$"+String.format("%.2f", (Math.round(Double.parseDouble(claim.getBalanceOri()) * 100) / 100.0));
        else if(!capVisit.getCapPerVisit().equals("No Limit"))
            visitBalanceText = "(Visit balance: $"+String.format("%.2f", (Math.round(Double.parseDouble(claim.getBalanceOri()) * 100) / 100.0))+")";
        else
            return "";

        return str;
    }

    // Hands the answer back to the target fragment and closes the dialog
    private void sendResult(String str, double amount, double balance) {
        // Without a target fragment nothing is reported and the dialog stays open.
        if (getTargetFragment() == null) {
            return;
        }

        Intent intent = null;

        // Request code 9 builds the consultation result and 11 builds the prescription result. Any
        // other code still reports RESULT_OK, but with a null intent.
        if (getTargetRequestCode() == 9) {
            intent = DAConsultationFragment.buildResultIntent(str, amount, balance);
        } else if (getTargetRequestCode() == 11) {
            intent = DAPrescriptionExplanationFragment.buildResultIntent(str, amount, balance);
        }

        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
        dismiss();
    }
}
