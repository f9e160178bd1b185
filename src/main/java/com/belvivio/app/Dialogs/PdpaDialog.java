/*
 * Shows a full-screen, non-cancelable payment breakdown for a consultation or prescription claim
 * and reports the user's choice to a target fragment. onViewCreated reads amounts from claim and
 * capVisit, rounds them to cents and decides whether the visit balance covers the bill. It then
 * fills the labels, the optional copay and gateway rows, the accept button text and a warning.
 * buildBalanceText and buildBenefitBalanceText run inside onViewCreated after the copay clamp, and
 * they write display strings into fields that the same method reads later. The accept click and
 * the autoAccept shortcut both end in finishWithResult, which picks a result intent by target
 * request code and dismisses.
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

import com.belvivio.app.Model.DA.DAClaimObj;
import com.belvivio.app.Model.DA.DAClaimantCapReturnObj;
import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.R;
import com.belvivio.app.Utils.AppUtils;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.View.Fragment.DA.DAConsultationFragment;
import com.belvivio.app.View.Fragment.DA.DAPrescriptionExplanationFragment;

/**
 * Unless autoAccept is true, claim, capVisit and type must be set before the view is created,
 * because the normal path dereferences all three.
 */
public class PdpaDialog extends BaseDialogFragment {

    private LanguageRetunObj language;

    /**
     * Supplies the terms, benefit balance and per-visit cap strings; "No Limit" is the marker
     * value compared against throughout.
     */
    private DAClaimantCapReturnObj.CapVisit capVisit = null;
    /**
     * Supplies the bill amount, copay, delivery fee, visit string, plan balance and original
     * balance string used for every figure shown.
     */
    private DAClaimObj claim = null;

    /**
     * "consultation" selects the consultation branch; any other value, including the empty
     * default, takes the prescription branch, which adds the delivery fee to the bill.
     */
    String type = "";
    String terms = "";
    String balanceText = "";
    String benefitBalanceText="";
    String visitBalanceText = "";
    String planBalance, visit;
    /**
     * visitBalance is the covered amount compared against the bill: infinite for a "No Limit" plan
     * until the copay clamp, and returned to the target when the bill is not fully covered.
     */
    double visitBalance, claimAmount, copay, amountToPay;
    /**
     * autoAccept makes onViewCreated report "yes" with zero amounts before any field or view is
     * filled.
     */
    boolean initialized = false, autoAccept = false, onlyCopay = false, fullyCovered= false;
    boolean hasBenefitLimit=false;
    @BindView(R.id.relative_terms_conditions)
    RelativeLayout relative_terms_conditions;
    @BindView(R.id.img_terms_close)
    ImageView img_terms_close;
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
    @BindView(R.id.rl_accept_pay)
    RelativeLayout rl_accept_pay;
    @BindView(R.id.tvAcceptPay)
    TextView tvAcceptPay;
    @BindView(R.id.tv_warning)
    TextView tv_warning;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_terms_conditions;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 2 = STYLE_NO_FRAME
        setStyle(2, android.R.style.Theme_Translucent);
        language = AppUtils.getLanguage(getActivity(), EncryptedPrefs.getString(getActivity().getApplicationContext(), "LanguagePrefKey"));
        // Back presses and outside touches do not dismiss the dialog, so the user leaves through
        // the close image or the accept row.
        setCancelable(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() is null when the fragment is shown embedded rather than as a dialog, so the
        // window is resized only when one exists.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Only the layout's own background shows over the full-screen window.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Shortcut path returns before claim and capVisit are read, so they may still be null
        // here.
        if (autoAccept) {
            finishWithResult("yes", 0.00, 0.00);
            return;
        } else {
            initialized = true;
            this.terms = capVisit.getTerms();
            // Math.round(x * 100.0) / 100.0 rounds to cents throughout, e.g. 12.3456 becomes
            // 1234.56, rounds to 1235 and gives 12.35.
            claimAmount = Math.round(claim.getAmt() * 100.0) / 100.0;
            planBalance = claim.getPlanBalance();
            copay = claim.getCopay();
            visit = claim.getVisit();
            onlyCopay = claim.getOnlyCopay();

            // A "No Limit" plan makes visitBalance infinite, so every comparison below counts the
            // bill as covered. With no visit string and no copay-only flag, the claim's balance is
            // the cover; otherwise the cover is the bill minus the copay, e.g. 50.00 - 10.00 =
            // 40.00.
            if (planBalance.equals("No Limit")){
                visitBalance = Double.POSITIVE_INFINITY;
            } else {
                if (visit.equals("") && !onlyCopay)
                    visitBalance = Math.round(claim.getBalance() * 100.0) / 100.0;
                else
                    visitBalance = Math.round((claimAmount - copay) * 100.0) / 100.0;
            }

            // Consultation example: a 50.00 bill with visitBalance 30.00 is not covered, so
            // amountToPay is 20.00.
            if (this.type.equals("consultation")) {
                fullyCovered = (visitBalance >= claimAmount || planBalance.equals("No Limit"));
                amountToPay = fullyCovered ? 0 : Math.round((claimAmount - visitBalance) * 100.0) / 100.0;
            } else {
                // Prescription example: delivery is added first, 40.00 + 5.00 = 45.00; a
                // visitBalance of 50.00 covers it and amountToPay is 0.
                double deliveryFee = Math.round(claim.getDelivery()*100.00)/100.00;
                double rawVisitBalance = Math.round((claimAmount + deliveryFee) * 100.0) / 100.0;
                fullyCovered = (visitBalance >= rawVisitBalance || planBalance.equals("No Limit"));
                amountToPay = fullyCovered ? 0 : Math.round((rawVisitBalance - visitBalance) * 100.0) / 100.0;
            }

            // With no copay the cover is capped at the bill, turning an infinite "No Limit"
            // balance into claimAmount; this runs before the texts and the result read
            // visitBalance.
            if (copay == 0.00) {
                visitBalance = Math.min(visitBalance, claimAmount);
            }

            // An original balance containing "cap" shows the clamped visitBalance directly, and
            // one containing "%" is used verbatim in the warning. buildBalanceText may also set
            // visitBalanceText, which the balance label below reads.
            balanceText = claim.getBalanceOri().contains("cap") ? "$" + String.format("%.2f", visitBalance) : buildBalanceText();
            benefitBalanceText = claim.getBalanceOri().contains("%") ? claim.getBalanceOri() : buildBenefitBalanceText();
            hasBenefitLimit = !capVisit.getBenefitBalance().equals("No Limit");

        }

        tv_tnc_desc.setText(capVisit.getTerms());

        if (this.type.equals("consultation")) {
            tv_consult_fee.setText("Consultation Fee:");
        } else {
            tv_consult_fee.setText("Prescriptions:");
        }

        tv_consult_price.setText("$" + String.format("%.2f", claimAmount));
        // The two conditions are exact opposites, so tv_balance_price gets either the built
        // balance text with the visit line or "As Charged".
        if (!planBalance.equals("No Limit") && visit.equals("") && !onlyCopay) {
            tv_balance_price.setText(this.balanceText + "\n" + visitBalanceText);
        }

        if (!visit.equals("") || onlyCopay || planBalance.equals("No Limit")) {
            tv_balance_price.setText("As Charged");
        }


        // Example: bill 50.00, copay 10.00, visit set gives visitBalance 40.00 and amountToPay
        // 10.00; the copay row shows 10.00 and the gateway row stays hidden because 10.00 is not
        // more than the copay.
        if (!fullyCovered || copay > 0.00) {
            rl_amount_pay.setVisibility(View.VISIBLE);

            if (copay != 0.00) {
                rl_copay.setVisibility(View.VISIBLE);
                tv_copay_price.setText("$" + String.format("%.2f", copay));
            }

            if (!fullyCovered && (amountToPay > copay)) {
                rl_payment_gateway.setVisibility(View.VISIBLE);
                // The gateway part is what remains after the copay, e.g. 20.00 - 0.00 shows 20.00.
                tv_payment_gateway_price.setText("$" + String.format("%.2f", amountToPay - copay));
            }
        }

        tv_total_balance_to_pay.setText("$" + String.format("%.2f", amountToPay));
        if (fullyCovered) {
            tvAcceptPay.setText("Accept & Pay with Benefits");
        } else {
            tvAcceptPay.setText("Accept & Pay $" + String.format("%.2f", amountToPay));
        }

        if (hasBenefitLimit){
            tv_warning.setVisibility(View.VISIBLE);
            tv_warning.setText("BENEFIT CLAIM BALANCE WILL BE: " + benefitBalanceText);
        }
    }

    /**
     * Dismisses without calling the target, so the target fragment receives no result.
     */
    @OnClick(R.id.img_terms_close)
    public void closeCancel() {
        dismiss();
    }

    @OnClick(R.id.rl_accept_pay)
    public void onClick() {
        // For either type a covered bill returns "yes" with zeros; otherwise the result is "no"
        // with amountToPay and the clamped visitBalance.
        if (type.equals("consultation")) {
            if (fullyCovered) {
                finishWithResult("yes", 0.00, 0.00);
            } else {
                finishWithResult("no", amountToPay, visitBalance);
            }
        } else {
            if (fullyCovered) {
                finishWithResult("yes", 0.00, 0.00);
            } else {
                finishWithResult("no", amountToPay, visitBalance);
            }
        }
    }

    /**
     * Returns the main balance text and may set visitBalanceText. A "%" balance gives "As Charged"
     * plus a visit line from visitBalance. A limited benefit gives the original balance, parsed
     * and rounded. An unlimited benefit with a capped visit gives "As Charged" plus a visit line
     * from the original balance. When both are unlimited it returns an empty string. The parsing
     * branches need a numeric original balance, or parseDouble throws NumberFormatException.
     */
    private String buildBalanceText() {
        String balanceText = "As Charged";
        if (claim.getBalanceOri().contains("%")) {
            visitBalanceText = "(Visit balance: $" + String.format("%.2f", visitBalance) + ")";
        } else {
            if (!capVisit.getBenefitBalance().equals("No Limit")) {
                balanceText = "$" + String.format("%.2f", Math.round(Double.parseDouble(claim.getBalanceOri()) * 100.0) / 100.0);
            } else {
                if (!capVisit.getCapPerVisit().equals("No Limit")) {
                    visitBalanceText = "(Visit balance: $" + String.format("%.2f", Math.round(Double.parseDouble(claim.getBalanceOri()) * 100.0) / 100.0) + ")";
                } else {
                    balanceText = "";
                }
            }
        }
        return balanceText;
    }
    /**
     * If either limit is "No Limit", it returns the original balance minus visitBalance, e.g.
     * "100" and 30.00 give "$70.00". Otherwise visitBalance is subtracted from both limits, except
     * that a "%" cap keeps its bare number. Those values are joined without two-decimal
     * formatting, e.g. "500", "100" and 30.00 give "$470.0, cap at 70.0".
     */
    private String buildBenefitBalanceText(){
        String benefitBalanceText ="";
        if ((capVisit.getBenefitBalance().equals("No Limit") || capVisit.getCapPerVisit().equals("No Limit"))) {
            double visitBenefitbalance =Math.round(Double.parseDouble( claim.getBalanceOri())*100.0)/100.0;
            benefitBalanceText = "$"+String.format("%.2f", visitBenefitbalance - visitBalance);
        } else{
            double benefitBalance = Float.parseFloat(capVisit.getBenefitBalance())-visitBalance;
            double capPerVisit;
            if (capVisit.getCapPerVisit().contains("%")){
                 capPerVisit = Float.parseFloat(capVisit.getCapPerVisit().replace("%", ""));
            }else{
                 capPerVisit = Float.parseFloat(capVisit.getCapPerVisit())-visitBalance;
            }

            benefitBalanceText = "$"+ Math.round(benefitBalance*100.00)/100.00+ ", cap at "+Math.round(capPerVisit*100.00)/100.00;
         }
        return benefitBalanceText;
    }

    /**
     * Without a target fragment it returns without dismissing. Request code 9 builds the
     * consultation result and 11 the prescription result; any other code delivers RESULT_OK with a
     * null intent. The target's onActivityResult is called directly, before dismiss.
     */
    private void finishWithResult(String applyBenefit, double payAmount,double benefitBalance) {

        if (getTargetFragment() == null) {
            return;
        }

        Intent intent = null;
        switch (this.getTargetRequestCode()) {
            case 9:
                intent = DAConsultationFragment.newResultIntent(applyBenefit, payAmount, benefitBalance);
                break;
            case 11:
                intent= DAPrescriptionExplanationFragment.newResultIntent(applyBenefit,payAmount,benefitBalance);
                break;
        }
        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
        dismiss();
    }

}
