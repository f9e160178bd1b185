/*
 * Runs a three-step prescription checkout screen. It loads the prescription for a consult and lets
 * the user tick items, then shows a delivery step with a date choice and a horizontal time-slot
 * slider. From there it either hands off to a payment fragment or, for benefit payments, goes
 * through dialogs that report back through onActivityResult. Shared fields carry state between the
 * Retrofit callbacks, click handlers and lifecycle methods: selectedItems, total, paidAmount,
 * mode, selectedDate, selectedTime and claimObj. onCreateView reads patient, member, user and
 * claim data from preferences, Realm and arguments, and onResume then triggers the prescription
 * fetch. computeClaim must run after total is summed, and every purchase path needs selectedTime
 * to be set.
 */
package com.belvivio.app.View.Fragment.DA;

import timber.log.Timber;
import com.google.gson.Gson;

import app.menu.DateTimeAdapter;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.belvivio.app.Data.DAPrescriptionAdapter;
import com.belvivio.app.Dialogs.DAPayBenefitDialog;
import com.belvivio.app.Dialogs.DATncDialog;
import com.belvivio.app.Model.DA.DAClaimObj;
import com.belvivio.app.Model.DA.DAClaimantCapReturnObj;
import com.belvivio.app.Model.DA.DAConsultUpdateObj;
import com.belvivio.app.Model.DA.DAGetClaimPaymentReturnObj;
import com.belvivio.app.Model.DA.DAGetConsultDetailObj;
import com.belvivio.app.Model.DA.DAGetDeliveryReturnObj;
import com.belvivio.app.Model.DA.DAGetPatientReturnObj;
import com.belvivio.app.Model.DA.DAGetPrescriptionReturnObj;
import com.belvivio.app.Model.DA.DAPrescriptionItem;
import com.belvivio.app.Model.DA.DAPurchaseItem;
import com.belvivio.app.Model.DA.DAPurchasePresReturnObj;
import com.belvivio.app.Model.DA.DAPurchasePrescriptionObj;
import com.belvivio.app.Model.DA.DAPurchaseReturn;
import com.belvivio.app.Model.DateTimeItem;
import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.Model.MemberList;
import com.belvivio.app.Model.MobileUser;
import com.belvivio.app.R;
import com.belvivio.app.Rest.ApiService;
import com.belvivio.app.Rest.RetrofitHelper;
import com.belvivio.app.Utils.AppUtils;
import com.belvivio.app.Utils.CryptoUtils;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.Utils.RealmManager;
import com.belvivio.app.Utils.SliderLayoutManager;
import com.belvivio.app.Utils.StreamUtils;
import com.belvivio.app.View.MainActivity;

import io.realm.RealmResults;

import java.io.InputStream;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Implements the time adapter's click listener only so that tapping a slot scrolls the slider to
 * it. The slider's centering callback, not the tap, is what sets selectedTime.
 */
public class DAPrescriptionExplanationFragment extends Fragment implements DateTimeAdapter.DateTimeItemClickListener {

    /**
     * Cast from getActivity in onCreateView. hideMainToolbar and setBottomNavVisible touch the
     * activity's views only while this is non-null.
     */
    private MainActivity mainActivity;
    /**
     * These three views are looked up on MainActivity.instance in onCreateView, not in this
     * fragment's own layout, so they belong to the host activity.
     */
    private Toolbar toolbar;
    private View toolbarView;
    private BottomNavigationView bottomNav;

    @BindView(R.id.txt_copyright)
    TextView txt_copyright;

    // Prescription items
    @BindView(R.id.ln_prescription)
    LinearLayout ln_prescription;

    @BindView(R.id.rv_prescription)
    RecyclerView rv_prescription;
    /**
     * Rebuilt every time showPrescriptionView runs. Its check and uncheck callbacks keep
     * selectedItems, total and claimObj in step with the ticked rows.
     */
    DAPrescriptionAdapter prescriptionAdapter;

    @BindView(R.id.rl_p_next)
    RelativeLayout rl_p_next;

    @BindView(R.id.ln_p_amount)
    LinearLayout ln_p_amount;

    @BindView(R.id.tv_p_amount_title)
    TextView tv_p_amount_title;

    @BindView(R.id.tv_p_amount)
    TextView tv_p_amount;

    @BindView(R.id.tv_next)
    TextView tv_next;

    @BindView(R.id.tv_prescription)
    TextView tv_prescription;

    @BindView(R.id.tv_delivery)
    TextView tv_delivery;

    @BindView(R.id.tv_payment)
    TextView tv_payment;

    @BindView(R.id.imgBackP)
    ImageView imgBackP;

    @BindView(R.id.imgCloseP)
    ImageView imgCloseP;

    @BindView(R.id.layoutMain)
    ConstraintLayout layoutMain;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.tvPTitle)
    TextView tvPTitle;

    // Delivery options
    @BindView(R.id.ln_delivery)
    LinearLayout ln_delivery;

    @BindView(R.id.ln_address)
    LinearLayout ln_address;

    @BindView(R.id.tv_address_title)
    TextView tv_address_title;

    @BindView(R.id.tv_location)
    TextView tv_location;

    @BindView(R.id.rlt_address_info)
    RelativeLayout rlt_address_info;

    @BindView(R.id.img_location)
    ImageView img_location;

    @BindView(R.id.img_delivery)
    ImageView img_delivery;

    @BindView(R.id.ln_delivery_info)
    LinearLayout ln_delivery_info;

    @BindView(R.id.tv_delivery_title)
    TextView tv_delivery_title;

    @BindView(R.id.tv_estimate_time)
    TextView tv_estimate_time;

    @BindView(R.id.tv_delivery_price)
    TextView tv_delivery_price;

    @BindView(R.id.tv_total_amount_title)
    TextView tv_total_amount_title;

    @BindView(R.id.tv_total_amount)
    TextView tv_total_amount;

    @BindView(R.id.rl_next)
    RelativeLayout rl_next;

    //timepicker
    @BindView(R.id.ln_delivery_time)
    LinearLayout ln_delivery_time;

    @BindView(R.id.tv_delivery_time)
    TextView tv_delivery_time;

    @BindView(R.id.ln_date_time_picker)
    LinearLayout ln_date_time_picker;

    @BindView(R.id.tv_current_date)
    TextView tv_current_date;

    @BindView(R.id.tv_tomorrow)
    TextView tv_tomorrow;

    @BindView(R.id.tv_delivery_time1)
    TextView tv_delivery_time1;

    @BindView(R.id.rv_da_time)
    RecyclerView rv_da_time;
    /**
     * Replaced on every loadTimeSlots call. The slider's centering callback pushes recoloured
     * slots into whichever instance is current at that moment.
     */
    DateTimeAdapter timeAdapter;
    /**
     * Installed on rv_da_time and then replaced by the SliderLayoutManager within the same
     * setupTimeSlider call, so the slider manager is the one that actually lays out the slots.
     */
    private LinearLayoutManager timeLayoutManager;

    @BindView(R.id.imgPlus)
    ImageView imgPlus;

    @BindView(R.id.tvAddNotes)
    TextView tvAddNotes;

    @BindView(R.id.editNotes)
    EditText editNotes;

    @BindView(R.id.rl_add_notes)
    LinearLayout rl_add_notes;

    @BindView(R.id.tv_edit)
    TextView tv_edit;

    @BindView(R.id.tv_time_title)
    TextView tv_time_title;

    @BindView(R.id.tv_time_desc)
    TextView tv_time_desc;

    /**
     * Parsed by loadLanguage in onCreateView. Every error alert reads its OK label from it, so it
     * must be loaded before any network call can fail.
     */
    private LanguageRetunObj language;
    /**
     * Parsed from the "da_m_get" preference. The delivery view reads its address and
     * purchasePrescription3 reads its id, both without a null check, so that preference is
     * expected to be present.
     */
    private DAGetPatientReturnObj patient;

    /**
     * Null until the first prescription response runs computeClaim. It is then rebuilt on every
     * item tick, so the pay handlers always see the claim for the current selection.
     */
    DAClaimObj claimObj;

    /**
     * regTo and companyId come from the last MobileUser row read in onCreateView and are sent with
     * the purchase-list update. apiKeyEncrypted is recomputed on every onResume.
     */
    private String regTo                = "";
    private String companyId            = "";
    private String memberType           = "";
    private String memberUuid           = "";
    private String apiKeyEncrypted      = "";
    /**
     * Shared by all four network calls. fetchPrescription and submitPurchase reuse an existing
     * dialog, while fetchDeliveryOptions and purchasePrescription3 dismiss any showing dialog and
     * create a fresh one.
     */
    private ProgressDialog progressDialog;

    /**
     * Raw list filled from Realm in onCreateView and indexed by the number stored under the
     * "provider_code" preference.
     */
    List members = new ArrayList<>();
    private String patientId = "";
    /**
     * Replaced wholesale by the server response. The currency of item 0 prefixes every amount this
     * screen shows, so most views assume the list is non-empty.
     */
    List prescriptionItems = new ArrayList<>();
    /**
     * The ticked items. showPrescriptionView adds every fetched item to it, and all purchase
     * payloads are built from it, in its order.
     */
    List selectedItems = new ArrayList<>();
    List availableDays = new ArrayList<>();

    /**
     * total is the sum of ticked item amounts, but computeClaim can raise it to a flat copay's
     * excess over the consult fee. paidAmount is set from the plain sum before computeClaim runs,
     * so it never includes that raise.
     */
    double total = 0;
    double paidAmount = 0;
    /**
     * Either "", "prescription" or "delivery". The tab clicks, the next button and onResume
     * compare it to decide whether a fetch is needed.
     */
    String mode = "";
    /**
     * Set by computeClaim to "Benefit" when the preferred payment is "B" and to "Credit"
     * otherwise. The delivery view shows it on the pay button as "Pay with …".
     */
    String paymentMethod = "";

    /**
     * Set by showDeliveryView. tomorrowDate holds the first deliverable day: today on weekdays,
     * Monday on Saturday and Sunday. dayAfterTomorrowDate holds the day after that, and todayLabel
     * is the "MMM d" label of the first day.
     */
    String tomorrowDate = "";
    String dayAfterTomorrowDate = "";
    String todayLabel = "";

    /**
     * Always twelve items after loadTimeSlots. Each item's current string is "gray" for a slot
     * already started on an allowed today, "white" for the centred slot, and "blue" otherwise.
     */
    private ArrayList<DateTimeItem> timeSlots = new ArrayList<>();
    /**
     * Null until the slider centres a slot, and reset to null whenever the date changes. Both pay
     * handlers refuse to continue while it is null or gray.
     */
    private DateTimeItem selectedTime = null;
    String dayOfWeek = "";
    String selectedDate = "";
    /**
     * True only when the first deliverable day is today and now is not past the 8 PM cut-off.
     * loadTimeSlots greys out started slots only while it is true.
     */
    boolean todayAllowed = false;
    /**
     * Chooses whether the delivery header reads "Tomorrow" or "Today". It is derived in
     * showDeliveryView and flipped by the two date labels.
     */
    private boolean tomorrowSelected = false;

    /**
     * The raw JSON strings are kept next to their parsed objects so they can be forwarded
     * unchanged in the bundles for the pay fragment.
     */
    private String daClaimJson = "";
    DAGetClaimPaymentReturnObj claimPayment;

    private String claimantCapJson = "";
    DAClaimantCapReturnObj  claimantCap;

    private String consultId = "";
    private String notes = "";

    /**
     * Tracks whether the notes editor is visible, so the add-notes row toggles it.
     */
    private boolean noteEditorShown = false;

    /**
     * Turns the claimant cap's four strings into the claim for the current total: benefit balance,
     * copay, cap per visit and visit balance. Each string is "No Limit" or a number, and copay and
     * cap per visit may end in "%"; a copay of "0.00" means no copay. The limits are applied in
     * the order copay, visit balance, cap per visit, then benefit balance, building a readable
     * feeOverCharge message along the way, and the result is stored in claimObj. Both claimPayment
     * and claimantCap are dereferenced, so both arguments must have been parsed first.
     */
    private void computeClaim() {
        String percent = "No Limit";
        String visitCount = claimantCap.getCapVisit().getBenefitBalance();
        String visit = "";
        String feeOverCharge = "";
        boolean isOnlyCopay = false;

        double copay = 0;
        double balance = 0;
        // Rounds to cents with the round(x*100)/100 pattern used throughout this method. For
        // example, 12.3456 becomes 1234.56, rounds to 1235, and ends as 12.35.
        double consultFee = Math.round(Double.parseDouble(claimPayment.getConsultFee()) * 100.0) / 100.0;
        double copayPercent = 0;

        // When all four limits are unlimited and there is no copay, visitCount becomes "0" and
        // percent stays "No Limit". Later balanceIndex is 0 and, if the preferred payment is "B",
        // isBalance becomes true. This is the only path that keeps percent non-empty.
        if (claimantCap.getCapVisit().getBenefitBalance().equals("No Limit") &&
                claimantCap.getCapVisit().getCoPay().equals("0.00") &&
                claimantCap.getCapVisit().getCapPerVisit().equals("No Limit") &&
                claimantCap.getCapVisit().getVisitBalance().equals("No Limit")) {
            visitCount = "0";
        } else {

            // Marks the claim copay-only when the copay is the single limit set.
            if (claimantCap.getCapVisit().getBenefitBalance().equals("No Limit") &&
                    claimantCap.getCapVisit().getCapPerVisit().equals("No Limit") &&
                    claimantCap.getCapVisit().getVisitBalance().equals("No Limit") && !claimantCap.getCapVisit().getCoPay().equals("0.00")) {
                isOnlyCopay = true;
            }

            //1. compute the copay
            if (!claimantCap.getCapVisit().getCoPay().equals("0.00")) {
                // A percentage copay applies to total for copay and to the consult fee for
                // copayPercent. For example, "20%" with total 50 and fee 30 gives copay 10.00 and
                // copayPercent 6.00.
                if (claimantCap.getCapVisit().getCoPay().contains("%")) {
                    Double haveCopay = Math.round(Double.parseDouble(claimantCap.getCapVisit().getCoPay().split("%")[0]) * 100.0) / 100.0;
                    copay = Math.round(((total * haveCopay)/100) * 100.0) / 100.0;
                    copayPercent = Math.round(((consultFee * haveCopay)/100) * 100.0) / 100.0;

                }else{
                    // A flat copay is split in two. copayPercent is the part the consult fee
                    // absorbs, and copay is only the excess above the fee. A copay of 40 with fee
                    // 30 gives copayPercent 30 and copay 10, and total is then raised to at least
                    // 10. A copay of 20 with the same fee gives copayPercent 20 and copay 0.
                    Double haveCopay = Math.round(Double.parseDouble(claimantCap.getCapVisit().getCoPay()) * 100.0) / 100.0;
                    copayPercent = Math.min(haveCopay, consultFee);
                    if(haveCopay > consultFee){
                        copay = haveCopay - consultFee;
                    }else{
                        copay = 0;
                    }
                    total = Math.max(copay, total);
                }

                // feeOverCharge is still empty here, so the copay line is added only when copay is
                // non-zero. A flat copay the fee fully absorbs therefore adds no message.
                // Percentage copays show the raw string, and flat copays show the computed excess.
                if (!feeOverCharge.equals("") || copay != 0) {
                    String overFee = "";
                    if (claimantCap.getCapVisit().getCoPay().contains("%")) {
                        overFee += "Copay: " + claimantCap.getCapVisit().getCoPay();
                    } else
                        overFee += "Copay: " + String.format("%.2f", copay);

                    overFee += ".\n";
                    feeOverCharge += overFee;
                }
            }


            // copayRemain carries the amount still claimable for this visit into step 4.
            // remainValue becomes visitCount when the benefit balance is unlimited.
            double copayRemain = 0;
            String remainValue = "0";
            //2. compute the visit count only
            if (!claimantCap.getCapVisit().getVisitBalance().equals("No Limit") &&
                    claimantCap.getCapVisit().getBenefitBalance().equals("No Limit") &&
                    claimantCap.getCapVisit().getCapPerVisit().equals("No Limit") &&
                    claimantCap.getCapVisit().getCoPay().equals("0.00")) {
                // Applies only when visit balance is the single limit, so copay is 0 and
                // copayRemain equals total. A balance of "3" prints "3.0 visit(s) remaining."
                // because it is parsed to a double. Setting visit makes claimObj's visit
                // non-empty, which sends the pay handlers straight to the terms dialog.
                feeOverCharge += Double.parseDouble(claimantCap.getCapVisit().getVisitBalance()) + " visit(s) remaining.\n";
                visit = claimantCap.getCapVisit().getVisitBalance() + " visit(s)";
                copayRemain = Math.round((total - copay) * 100.0) / 100.0;
                remainValue = copayRemain + "";
            }

            //3. compute cap per visit
            String haveCapPerVisitInDollar = "0";
            if (!claimantCap.getCapVisit().getCapPerVisit().equals("No Limit")) {
                // A percentage cap claims that share of total. For example, "80%" on a total of 50
                // gives copayRemain 40.00. remainValue keeps "80%", which later makes visitCount
                // contain "%".
                if (claimantCap.getCapVisit().getCapPerVisit().contains("%")) {
                    Double haveCapPerVisit = Math.round(Double.parseDouble(claimantCap.getCapVisit().getCapPerVisit().split("%")[0]) * 100.0) / 100.0;
                    copayRemain = Math.round(((total * haveCapPerVisit)/100) * 100.0) / 100.0;
                    remainValue = claimantCap.getCapVisit().getCapPerVisit();
                } else {
                    // A flat cap is reduced by the consult fee left after the copay portion. For
                    // example, a cap of 100, fee 30 and copayPercent 6 leave 24 of fee, so
                    // copayRemain is 76. A cap at or below that remaining fee gives 0.
                    Double haveCapPerVisit = Math.round(Double.parseDouble(claimantCap.getCapVisit().getCapPerVisit()) * 100.0) / 100.0;
                    double consultFeeLeftAfterCopay = consultFee - copayPercent;
                    if(haveCapPerVisit > consultFeeLeftAfterCopay){
                        copayRemain = haveCapPerVisit - consultFeeLeftAfterCopay;
                    }else{
                        copayRemain = 0;
                    }
                    remainValue = copayRemain + "";
                }

                if (copayRemain != 0) {
                    if (claimantCap.getCapVisit().getCapPerVisit().contains("%")) {
                        feeOverCharge += "Enable claim up to " + claimantCap.getCapVisit().getCapPerVisit() + ".\n";
                    } else
                        feeOverCharge += "$" + String.format("%.2f", copayRemain) + " remaining for this visit.\n";
                }

                // The per-visit figure for the visitCount text is captured before the copay clamp,
                // so the text shows the unclamped amount. The clamp then limits copayRemain to
                // total − copay. For example, 76 with total 50 and copay 10 becomes 40, and a
                // copay above total leaves 0.
                haveCapPerVisitInDollar = String.format("%.2f", copayRemain);
                if (copay != 0) {
                    if (copay <= total) {
                        copayRemain = Math.min(copayRemain, (total - copay));
                    } else {
                        copayRemain = 0;
                    }
                }
            }

            //4. compute balance
            if (!claimantCap.getCapVisit().getBenefitBalance().equals("No Limit")) {
                // Appended without a trailing newline, so the benefit balance is always the last
                // part of the message.
                feeOverCharge += "$" + claimantCap.getCapVisit().getBenefitBalance() + " remaining.";
                Double haveBalance = Math.round(Double.parseDouble(claimantCap.getCapVisit().getBenefitBalance()) * 100.0) / 100.0;
                // Caps the balance at what the copay leaves of total. For example, balance 200,
                // total 50 and copay 10 give 40.
                if (copay != 0) {
                    if (copay <= total) {
                        haveBalance = Math.min(haveBalance, (total - copay));
                    } else {
                        // When the copay exceeds the total, the balance falls back to copayRemain,
                        // which the copay clamp above has already set to 0 whenever a cap per visit exists.
                        haveBalance = copayRemain;
                    }
                }

                // With a cap per visit as well, visitCount becomes text such as "$200.00, cap at
                // 76.00". The balance is also limited to the per-visit amount left after the copay
                // clamp.
                if (!claimantCap.getCapVisit().getCapPerVisit().equals("No Limit")) {
                    if (claimantCap.getCapVisit().getCapPerVisit().contains("%")) {
                        visitCount = "$" + claimantCap.getCapVisit().getBenefitBalance() + ", cap at " + claimantCap.getCapVisit().getCapPerVisit();
                    } else
                        visitCount = "$" + claimantCap.getCapVisit().getBenefitBalance() + ", cap at " + haveCapPerVisitInDollar;
                    haveBalance = Math.min(haveBalance, copayRemain);
                }

                balance = haveBalance;
            } else {
                // With an unlimited benefit balance, visitCount takes remainValue, which is either
                // a number string or the "x%" cap, and balance takes the per-visit amount.
                visitCount = remainValue;
                balance = copayRemain;
            }
            // Cleared on every limited path, so isBalance below can only be true in the fully
            // unlimited case.
            percent = "";
        }

        // A "$" or "%" visitCount is text, so the numeric balance is used. Otherwise visitCount is
        // parsed: "0" gives 0, and "50.0" from the visit-balance-only path gives 50.0.
        double balanceIndex = Math.round((visitCount.startsWith("$") || visitCount.contains("%") ? balance : Double.parseDouble(visitCount)) * 100.0) / 100.0;
        boolean isBalance = false;

        if (claimPayment.getPreferredPayment().equals("B") && percent
                .equals("No Limit")) {
            isBalance = true;
        }

        boolean isPercent = visitCount.contains("%");

        // Any preferred payment other than "B" is sent as "C".
        String preferredPayment = "C";
        if(claimPayment.getPreferredPayment().equals("B")){
            preferredPayment = "B";
            paymentMethod = "Benefit";
        }else{
            paymentMethod = "Credit";
        }


        // The constructor is positional, so the argument order must match DAClaimObj. The claim is
        // rebuilt on every fetchPrescription and every tick, and the click handlers read its copay,
        // balanceIndex, onlyCopay and asCharge flags.
        claimObj = new DAClaimObj(
                total,
                "prescription",
                balance,
                0.0,
                percent,
                isBalance,
                copay,
                visit,
                visitCount,
                balanceIndex,
                isPercent,
                isOnlyCopay,
                feeOverCharge,
                false,
                preferredPayment
        );
    }


    /**
     * Picks the translation JSON by the stored language key and falls back to the English resource
     * for any other value, including an unset one. It parses the JSON with Gson into the language
     * field.
     */
    private void loadLanguage(){
        String language = EncryptedPrefs.getStringOrDefault(getActivity().getApplicationContext(),"LanguagePrefKey");

        int rawId;
        if(language.equals("SCN")) {
            rawId = R.raw.lang_scn;
        }else if(language.equals("TCN")) {
            rawId = R.raw.lang_tcn;
        }else if(language.equals("MAY")) {
            rawId = R.raw.lang_may;
        }else if(language.equals("TA")) {
            rawId = R.raw.lang_ta;
        }else {
            rawId = R.raw.lang_eng;
        }

        InputStream in_s = getResources().openRawResource(rawId);
        String jsonText  = StreamUtils.readStreamToString(in_s);
        this.language    = new Gson().fromJson(jsonText, LanguageRetunObj.class);
    }

    /**
     * Requests the delivery options for this consult. On success it stores the available days and
     * switches to the delivery view; on a null body, non-2xx status or transport failure it shows
     * an error. The progress dialog is dismissed on every outcome because each branch dismisses
     * before inspecting the body.
     */
    private void fetchDeliveryOptions() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();

        progressDialog = AppUtils.createProgressDialog(getActivity());
        progressDialog.show();

        DAGetConsultDetailObj.Params params = new DAGetConsultDetailObj.Params(
                patientId,
                consultId,
                "IHP"
        );

        // The path string in the request object selects the server operation, so the same
        // getPrescription call method serves both this request and the prescription fetch.
        DAGetConsultDetailObj activeSessionsObj = new DAGetConsultDetailObj(params, true, "/consult/getDeliveryOptions");

        Retrofit retrofit = RetrofitHelper.getConsultRetrofit();
        ApiService retroClient = retrofit.create(ApiService.class);

        Call<String> call = retroClient.getPrescription(activeSessionsObj);

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    progressDialog.dismiss();
                    String jsonString   = response.body();
                    if(jsonString != null) {
                        Gson gson = new Gson();
                        DAGetDeliveryReturnObj deliveryReturnObj = gson.fromJson(jsonString, DAGetDeliveryReturnObj.class);

                        availableDays = deliveryReturnObj.getDelivery().getAvailableDays();
                        showDeliveryView(deliveryReturnObj);

                    }else {
                        AppUtils.showErrorAlert(getContext(), "Error", "Connection Error", language.getCustomTranslation().getOk(), null);
                    }
                } else {
                    progressDialog.dismiss();
                    AppUtils.showErrorAlert(getContext(), "Error", "Connection Error", language.getCustomTranslation().getOk(), null);
                }
            }
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                progressDialog.dismiss();
                t.getMessage();
                t.printStackTrace();
                AppUtils.showErrorAlert(getContext(), "Error", "Error", language.getCustomTranslation().getOk(), null);
            }
        });
    }

    /**
     * Reloads the prescription list for the consult. On success showPrescriptionView must run
     * before computeClaim, because it re-ticks every item and sums total, and the claim is
     * computed from that total.
     */
    private void fetchPrescription() {
        if (progressDialog==null)
            progressDialog = AppUtils.createProgressDialog(getContext());

        progressDialog.show();

        // Clearing here keeps reloads from stacking up. showPrescriptionView adds every fetched
        // item to selectedItems, so without this a second fetch from onResume or the tab would
        // list each item twice in the purchase payloads.
        prescriptionItems.clear();
        selectedItems.clear();
        total = 0;

        DAGetConsultDetailObj.Params params = new DAGetConsultDetailObj.Params(
                patientId,
                consultId,
                "IHP"
        );

        DAGetConsultDetailObj activeSessionsObj = new DAGetConsultDetailObj(params, true, "/consult/getPrescription");

        Retrofit retrofit = RetrofitHelper.getConsultRetrofit();
        ApiService retroClient = retrofit.create(ApiService.class);

        Call<String> call = retroClient.getPrescription(activeSessionsObj);

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    progressDialog.dismiss();
                    String jsonString   = response.body();
                    if(jsonString != null) {
                        Gson gson = new Gson();
                        DAGetPrescriptionReturnObj prescriptionReturnObj = gson.fromJson(jsonString, DAGetPrescriptionReturnObj.class);

                        prescriptionItems = prescriptionReturnObj.getPrescriptionDetails();
                        showPrescriptionView();

                        computeClaim();

                    }else {
                        AppUtils.showErrorAlert(getContext(), "Error", "Connection Error", language.getCustomTranslation().getOk(), null);
                    }
                } else {
                    progressDialog.dismiss();
                    AppUtils.showErrorAlert(getContext(), "Error", "Connection Error", language.getCustomTranslation().getOk(), null);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                progressDialog.dismiss();
                t.getMessage();
                t.printStackTrace();
                AppUtils.showErrorAlert(getContext(), "Error", "Error", language.getCustomTranslation().getOk(), null);
            }
        });
    }

    /**
     * Second step of the benefit purchase, run with the list id returned by submitPurchase. It
     * sends every ticked item with its name, price and amount to the app API, and navigates to the
     * confirmation fragment when the status equals "OK", ignoring case; any other status shows an
     * error.
     */
    private void purchasePrescription3(String purchaseListId) {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();

        progressDialog = AppUtils.createProgressDialog(getActivity());
        progressDialog.show();

        Gson gson = new Gson();
        List<DAPurchaseItem> purchaseItemList = new ArrayList<>();
        DAPurchaseItem purchaseItem = null;
        for(DAPrescriptionItem daPrescriptionItem:(List<DAPrescriptionItem>) selectedItems ) {
            purchaseItem = new DAPurchaseItem(daPrescriptionItem.getPrescriptionItemId(),
                    daPrescriptionItem.getType(),
                    daPrescriptionItem.getName(),
                    daPrescriptionItem.getQuantity(),
                    daPrescriptionItem.getPricePerUnit(),
                    daPrescriptionItem.getAmount());
            purchaseItemList.add(purchaseItem);
        }

        DAConsultUpdateObj updaetConsult = new DAConsultUpdateObj(
                regTo,
                companyId,
                "IHP",
                patient.getPatientId(),
                consultId,
                purchaseListId,
                purchaseItemList
        );

        Retrofit retrofit = RetrofitHelper.getAppRetrofit();
        ApiService retroClient = retrofit.create(ApiService.class);

        // The plain API key stored in preferences and the apiKeyEncrypted value prepared in
        // onResume are sent alongside the request body.
        Call<DAPurchaseReturn> call = retroClient.ihpPurchasePrescription(updaetConsult, EncryptedPrefs.getString(getContext(), "API_KEY"), apiKeyEncrypted);

        call.enqueue(new Callback<DAPurchaseReturn>() {
            @Override
            public void onResponse(Call<DAPurchaseReturn> call, Response<DAPurchaseReturn> response) {
                if (response.isSuccessful()) {
                    progressDialog.dismiss();
                    DAPurchaseReturn returnObj = response.body();
                    String status = returnObj.getStatus();

                    if(status!=null && status.equalsIgnoreCase("OK")) {
                        navigateTo(new DAPaymentConfirmedFragment(), null);
                    }else {
                        AppUtils.showErrorAlert(getContext(), "Error", "Connection Error", language.getCustomTranslation().getOk(), null);
                    }
                } else {
                    progressDialog.dismiss();
                    AppUtils.showErrorAlert(getContext(), "Error", "Connection Error", language.getCustomTranslation().getOk(), null);
                }
            }
            @Override
            public void onFailure(Call<DAPurchaseReturn> call, Throwable t) {
                progressDialog.dismiss();
                t.getMessage();
                t.printStackTrace();
                AppUtils.showErrorAlert(getContext(), "Error", "Error", language.getCustomTranslation().getOk(), null);
            }
        });
    }


    /**
     * Switches to the delivery panel and restyles the tab headers and icons for its white
     * background. It fills in price, address, total and pay label, then works out the deliverable
     * days and rebuilds the time slots. It reads the currency of prescriptionItems item 0, so the
     * list must not be empty.
     */
    private void showDeliveryView(DAGetDeliveryReturnObj deliveryObj) {

        ln_prescription.setVisibility(View.GONE);
        ln_delivery.setVisibility(View.VISIBLE);

        SpannableString spanString = new SpannableString("Delivery");
        spanString.setSpan(new UnderlineSpan(), 0, spanString.length(), 0);
        tv_delivery.setText(spanString);
        tv_prescription.setText("Prescription");
        tv_payment.setText("Payment");

        tv_prescription.setTextColor(getResources().getColor(R.color.blueTitle));
        tv_delivery.setTextColor(getResources().getColor(R.color.blueTitle));
        tv_payment.setTextColor(getResources().getColor(R.color.blueTitle));
        layoutMain.setBackgroundColor(getResources().getColor(R.color.colorwhite));

        imgCloseP.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.da_close_blue));
        imgBackP.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.back_arrow));

        tv_current_date.setTextColor(getResources().getColor(R.color.blueTitle));
        tv_tomorrow.setTextColor(getResources().getColor(R.color.greytitle));

        mode = "delivery";

        DAPrescriptionItem daPrescriptionItem = (DAPrescriptionItem)prescriptionItems.get(0);
        // Formats to two decimals after the first item's currency string. For example, a price of
        // 5.0 shows as the currency followed by "5.00".
        tv_delivery_price.setText(daPrescriptionItem.getCurrency() + String.format("%.2f", deliveryObj.getDelivery().getPrice()));
        tv_location.setText(patient.getAddress().getStreet1() + "\n" + patient.getAddress().getStreet2() + "\n" + patient.getAddress().getCity() + " " + patient.getAddress().getPostalCode());
        // Shows total, which can include the flat-copay raise from computeClaim, not paidAmount.
        tv_total_amount.setText(daPrescriptionItem.getCurrency() + String.format("%.2f", total));
        tv_next.setText("Pay with " + paymentMethod);

        //date & time picker
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat dayFormat = new SimpleDateFormat("EEEE", Locale.US);
        SimpleDateFormat todayFormat = new SimpleDateFormat("MMM d", Locale.US);
        // In SimpleDateFormat "yyy" prints the full year just as "yyyy" does, so these strings
        // match the "yyyy-MM-dd" prefix that formatDeliveryDate parses.
        SimpleDateFormat otherFormat = new SimpleDateFormat("yyy-MM-dd", Locale.US);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm a", Locale.US);

        dayOfWeek   = dayFormat.format(calendar.getTime());
        String nowString   =  dateFormat.format(calendar.getTime());

        // On weekends today is never allowed. The first deliverable day is Monday (Saturday plus
        // 2, Sunday plus 1) and the second is Tuesday. Monday is selected, and todayLabel holds
        // Monday's label even though it is shown after "Today - ".
        if (dayOfWeek.equalsIgnoreCase("Saturday")) {
            todayAllowed = false;
            calendar.add(Calendar.DAY_OF_YEAR, 2);
            tomorrowDate =  otherFormat.format(calendar.getTime()); // saturday + 2 = monday
            todayLabel   = todayFormat.format(calendar.getTime());

            //day after tomorrow
            calendar.add(Calendar.DAY_OF_YEAR, 1);
            dayAfterTomorrowDate =  otherFormat.format(calendar.getTime());

            selectedDate = tomorrowDate;
        } else if (dayOfWeek.equalsIgnoreCase("Sunday")) {
            todayAllowed = false;
            calendar.add(Calendar.DAY_OF_YEAR, 1);
            tomorrowDate =  otherFormat.format(calendar.getTime()); // sunday + 1 = monday
            todayLabel   = todayFormat.format(calendar.getTime());

            //day after tomorrow
            calendar.add(Calendar.DAY_OF_YEAR, 1);
            dayAfterTomorrowDate =  otherFormat.format(calendar.getTime());

            selectedDate = tomorrowDate;
        } else {
            // On weekdays the first deliverable day is today. If now is past 8:00 PM the first-day
            // label is greyed and made unclickable and the next day is selected. A ParseException
            // leaves todayAllowed and selectedDate as they were.
            tomorrowDate =  otherFormat.format(calendar.getTime());
            todayLabel   = todayFormat.format(calendar.getTime());

            calendar.add(Calendar.DAY_OF_YEAR, 1);
            dayAfterTomorrowDate =  otherFormat.format(calendar.getTime());

            //check if past 8pm
            String cutOffTime = tomorrowDate + " 08:00 PM";
            Date cut   = null;
            Date now = null;
            try {
                // now is re-parsed from its minute-precision string, so seconds are dropped:
                // exactly 8:00 PM is not past the cut-off, but 8:01 PM is.
                now   = dateFormat.parse(nowString);
                cut   = dateFormat.parse(cutOffTime);
                if(now.compareTo(cut) > 0) {
                    //past 8pm, skip today, choose tomorrow
                    todayAllowed = false;
                    tv_current_date.setClickable(false);
                    tv_current_date.setTextColor(getResources().getColor(R.color.grey_e));
                    tv_tomorrow.setTextColor(getResources().getColor(R.color.black));

                    selectedDate = dayAfterTomorrowDate;
                } else {
                    todayAllowed = true;

                    selectedDate = tomorrowDate;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        tv_current_date.setText("Today - " + todayLabel);

        // The header names the day selected above: the next day only past a weekday's cut-off.
        tomorrowSelected = selectedDate.equals(dayAfterTomorrowDate);
        // Rebuilds the slots with the todayAllowed value just decided, so started slots are greyed
        // only when today is selectable.
        loadTimeSlots();
    }

    /**
     * Shows the prescription panel and restyles the headers in black on the blue background. It
     * ticks every fetched item and sums total, then installs an adapter whose check callbacks
     * re-sum total and recompute the claim on each tick.
     */
    private void showPrescriptionView() {
        ln_prescription.setVisibility(View.VISIBLE);
        ln_delivery.setVisibility(View.GONE);

        SpannableString spanString = new SpannableString("Prescription");
        spanString.setSpan(new UnderlineSpan(), 0, spanString.length(), 0);
        tv_prescription.setText(spanString);
        tv_delivery.setText("Delivery");
        tv_payment.setText("Payment");

        tv_prescription.setTextColor(getResources().getColor(R.color.black));
        tv_delivery.setTextColor(getResources().getColor(R.color.black));
        tv_payment.setTextColor(getResources().getColor(R.color.black));
        layoutMain.setBackgroundColor(getResources().getColor(R.color.blueTitle));

        imgCloseP.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.close_ic));
        imgBackP.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.back_arrow_black));

        mode = "prescription";

        // Every fetched item starts ticked. For example, amounts 12.50 and 7.25 give total 19.75,
        // which is shown after item 0's currency as "19.75".
        if (prescriptionItems!=null && prescriptionItems.size()>0) {
            total = 0;
            for(DAPrescriptionItem item:(List<DAPrescriptionItem>)prescriptionItems) {
                total += item.getAmount();
                selectedItems.add(item);
            }

            paidAmount = total;

            DAPrescriptionItem daPrescriptionItem = (DAPrescriptionItem)prescriptionItems.get(0);
            tv_p_amount.setText(daPrescriptionItem.getCurrency() + String.format("%.2f", total));

        }

        prescriptionAdapter = new DAPrescriptionAdapter(getActivity(), prescriptionItems, new DAPrescriptionAdapter.OnPrescriptionItemListener() {
            @Override
            public void onUnchecked(DAPrescriptionItem prescriptionItem) {
                // Removes the item by equality. An empty selection zeroes both total and
                // paidAmount, and computeClaim still runs with total 0, so claimObj always matches
                // what is ticked.
                selectedItems.remove(prescriptionItem);
                if (selectedItems.size()>0) {
                    total = 0;
                    for (DAPrescriptionItem item : (List<DAPrescriptionItem>) selectedItems) {
                        total += item.getAmount();
                    }
                    paidAmount = total;
                } else {
                    total = 0;
                    paidAmount = 0;
                }

                DAPrescriptionItem daPrescriptionItem = (DAPrescriptionItem)prescriptionItems.get(0);
                tv_p_amount.setText(daPrescriptionItem.getCurrency() + String.format("%.2f", total));
                computeClaim();
            }

            @Override
            public void onChecked(DAPrescriptionItem prescriptionItem) {
                // Adds the item and re-sums from scratch rather than adding its amount, so total
                // drops any copay raise the previous computeClaim applied.
                selectedItems.add(prescriptionItem);
                if (selectedItems.size()>0) {
                    total = 0;
                    for (DAPrescriptionItem item : (List<DAPrescriptionItem>) selectedItems) {
                        total += item.getAmount();
                    }
                    paidAmount = total;
                } else {
                    total = 0;
                    paidAmount = 0;
                }
                DAPrescriptionItem daPrescriptionItem = (DAPrescriptionItem)prescriptionItems.get(0);
                tv_p_amount.setText(daPrescriptionItem.getCurrency() + String.format("%.2f", total));
                computeClaim();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rv_prescription.setLayoutManager(layoutManager);
        // Nested scrolling is off and the size is fixed so the list scrolls together with its
        // parent panel.
        rv_prescription.setNestedScrollingEnabled(false);
        rv_prescription.setHasFixedSize(true);
        rv_prescription.setAdapter(prescriptionAdapter);
    }

    /**
     * Builds twelve slot items for the chosen day and redraws the header with the first slot. The
     * slots start one hour apart from 9 AM to 8 PM and each lasts three hours. For example, i=0 is
     * 09:00 AM to 12:00 PM, i=3 is 12:00 PM to 03:00 PM, and i=11 is 08:00 PM to 11:00 PM. The
     * first three slots get AM and the rest PM.
     */
    private void loadTimeSlots() {
        timeSlots.clear();
        int startTime = 9;
        // twelve three-hour slots starting from 9 AM
        for (int i=0; i<12; i++) {
            String timeFormat = "PM";
            String sTime;
            String eTime;
            // For i above 3 the start hour is i − 3 in the afternoon. For example, i=4 gives
            // "01:00" PM and i=10 gives "07:00" PM. Ends of 10 PM and later lose the leading zero.
            if (i>3) {
                sTime = "0" + (i-3) + ":00";
                if (i>9)
                    eTime = i + ":00 PM";
                else
                    eTime = "0" + i + ":00 PM";
            } else {
                if (i==0)
                    sTime = "0" + (startTime+i) + ":00";
                else
                    sTime = (startTime+i) + ":00";

                if (i<=2)
                    timeFormat = "AM";

                if (i>0)
                    eTime = "0" + i + ":00" + " PM";
                else
                    eTime = "12:00 PM";
            }

            // now is re-parsed from today's "hh:mm a" string, so now and slot are both times on
            // the same base day and compare only by time of day.
            DateFormat df       = new SimpleDateFormat("hh:mm a", Locale.US);

            Calendar calendar = Calendar.getInstance();
            Date slot  = null;
            Date now   = null;
            try {
                now  = df.parse(df.format(calendar.getTime()));
                slot = df.parse(sTime + " " + timeFormat);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // slots already started today are greyed out
            String current = todayAllowed && (slot == null || slot.compareTo(now) <= 0) ? "gray" : "blue";
            timeSlots.add(new DateTimeItem(String.valueOf(i), timeFormat, sTime, eTime, current));
        }

        if (timeSlots!=null && timeSlots.size()>0) {

            if (tomorrowSelected) {
                String dateTitle = getContext().getResources().getString(R.string.deliver_descpart1, "Tomorrow");
                // The header shows slot 0 with its start and AM/PM joined without a space, for
                // example "09:00AM - 12:00 PM".
                String dateTime = getContext().getResources().getString(R.string.deliver_descpart2, timeSlots.get(0).getStartValue() + timeSlots.get(0).getTimeFormat() + " - " + timeSlots.get(0).getEndValue());

                SpannableStringBuilder spanTitle = new SpannableStringBuilder(dateTitle);
                SpannableStringBuilder spanValue = new SpannableStringBuilder(dateTime);

                StyleSpan boldTitle = new StyleSpan(Typeface.BOLD); // Span to make text bold

                // The title's bold span starts seven characters after the word "arrive" in the
                // formatted string, so the deliver_descpart1 resource is expected to contain that
                // word.
                spanTitle.setSpan(boldTitle, dateTitle.indexOf("arrive") + 7, dateTitle.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                spanValue.setSpan(boldTitle, dateTitle.indexOf(" ") + 1, dateTime.length() - 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

                tv_delivery_time.setText(spanTitle);
                tv_delivery_time1.setText(spanValue);
            } else {
                String dateTitle = getContext().getResources().getString(R.string.deliver_descpart1, "Today");
                String dateTime = getContext().getResources().getString(R.string.deliver_descpart2, timeSlots.get(0).getStartValue() + timeSlots.get(0).getTimeFormat() + " - " + timeSlots.get(0).getEndValue());

                SpannableStringBuilder spanTitle = new SpannableStringBuilder(dateTitle);
                SpannableStringBuilder spanValue = new SpannableStringBuilder(dateTime);

                StyleSpan boldTitle = new StyleSpan(Typeface.BOLD); // Span to make text bold

                spanTitle.setSpan(boldTitle, dateTitle.indexOf("arrive") + 7, dateTitle.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                spanValue.setSpan(boldTitle, dateTitle.indexOf(" ") + 1, dateTime.length() - 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

                tv_delivery_time.setText(spanTitle);
                tv_delivery_time1.setText(spanValue);
            }
        }

        // Replacing the adapter also re-registers this fragment as its click listener, since the
        // old adapter is discarded.
        timeAdapter = new DateTimeAdapter(requireContext(), timeSlots);
        timeAdapter.setOnItemClickListener(this);
        rv_da_time.setAdapter(timeAdapter);
    }

    /**
     * Called once from onViewCreated. It pads the slider so its end items can reach the centre,
     * then installs the SliderLayoutManager whose centering callback selects and recolours a slot.
     */
    private void setupTimeSlider() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int padding = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                (float) 40, //adjust size to change padding
                getResources().getDisplayMetrics()
        );

        // recyclerview padding,make this section first and last items in the center
        int startEndPadding = displayMetrics.widthPixels / 2 - padding;
        rv_da_time.setPadding(startEndPadding, 0, startEndPadding, 0);

        timeLayoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false);
        rv_da_time.setLayoutManager(timeLayoutManager);

        SliderLayoutManager sliderLayoutManager = new SliderLayoutManager(requireContext());
        sliderLayoutManager.setOnCenteredListener(new SliderLayoutManager.OnCenteredListener() {

            @Override
            public void onCentered(int centeredItemPosition) {
                // −1 means no item is centred, and the callback ignores it.
                if (centeredItemPosition != -1) {
                    selectedTime    =   timeSlots.get(centeredItemPosition);

                    if (tomorrowSelected) {
                        String dateTitle = getContext().getResources().getString(R.string.deliver_descpart1, "Tomorrow");
                        String dateTime = getContext().getResources().getString(R.string.deliver_descpart2, selectedTime.getStartValue() + selectedTime.getTimeFormat() + " - " + selectedTime.getEndValue());

                        SpannableStringBuilder spanTitle = new SpannableStringBuilder(dateTitle);
                        SpannableStringBuilder spanValue = new SpannableStringBuilder(dateTime);

                        StyleSpan boldTitle = new StyleSpan(Typeface.BOLD); // Span to make text bold

                        spanTitle.setSpan(boldTitle, dateTitle.indexOf("arrive") + 7, dateTitle.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        spanValue.setSpan(boldTitle, dateTitle.indexOf(" ") + 1, dateTime.length() - 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

                        tv_delivery_time.setText(spanTitle);
                        tv_delivery_time1.setText(spanValue);
                    } else {
                        String dateTitle = getContext().getResources().getString(R.string.deliver_descpart1, "Today");
                        String dateTime = getContext().getResources().getString(R.string.deliver_descpart2, selectedTime.getStartValue() + selectedTime.getTimeFormat() + " - " + selectedTime.getEndValue());

                        SpannableStringBuilder spanTitle = new SpannableStringBuilder(dateTitle);
                        SpannableStringBuilder spanValue = new SpannableStringBuilder(dateTime);

                        StyleSpan boldTitle = new StyleSpan(Typeface.BOLD); // Span to make text bold

                        spanTitle.setSpan(boldTitle, dateTitle.indexOf("arrive") + 7, dateTitle.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        spanValue.setSpan(boldTitle, dateTitle.indexOf(" ") + 1, dateTime.length() - 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

                        tv_delivery_time.setText(spanTitle);
                        tv_delivery_time1.setText(spanValue);
                    }

                    // Gray slots keep their colour even when centred, so a past slot can be
                    // centred but the pay handlers still reject it. Of the others, the centred one
                    // turns white and the rest blue.
                    for (int i = 0; i < timeSlots.size(); i++) {
                        if (timeSlots.get(i).getCurrent().equals("gray")) {
                            timeSlots.get(i).setCurrent("gray");
                        } else if (i == centeredItemPosition) {
                            timeSlots.get(i).setCurrent("white");
                        } else {
                            timeSlots.get(i).setCurrent("blue");
                        }
                    }

                    timeAdapter.setItems(timeSlots);
                }
            }
        });
        rv_da_time.setLayoutManager(sliderLayoutManager);
    }

    /**
     * Parses "yyyy-MM-dd hh:mm AM/PM" in the device time zone and returns it as a UTC
     * "yyyy-MM-dd'T'HH:mm:ss'Z'" string. It returns null for a null input or a parse failure. In a
     * UTC+10 zone, 09:00 AM becomes 23:00:00Z on the previous day.
     */
    public static String formatDeliveryDate(String dateString){
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm a", Locale.US);
        dateFormat.setTimeZone(TimeZone.getDefault());

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));

        if (dateString != null) {
            Date pare_date = new Date();
            try {
                Date cut   = dateFormat.parse(dateString);
                Timber.d("date-- %s", sdf.format(cut));
                return sdf.format(cut);
            } catch (ParseException e) {
                e.printStackTrace();
                return null;
            }
        }

        return null;
    }

    /** The name PdpaDialog calls for the same result. */
    public static Intent newResultIntent(String isProceed, double amtPaid, double balance) {
        return buildResultIntent(isProceed, amtPaid, balance);
    }

    /**
     * Packs the extras that onActivityResult reads for request 11: "isProceed" as a string and
     * "amtPaid" and "balance" as doubles. An isProceed of "yes" leads to submitPurchase, and
     * anything else leads to the pay fragment.
     */
    public static Intent buildResultIntent(String isProceed, double amtPaid,  double balance) {
        Intent intent = new Intent();
        intent.putExtra("isProceed", isProceed);

        intent.putExtra("amtPaid", amtPaid);
        intent.putExtra("balance", balance);

        return intent;
    }

    /**
     * Wires all click handlers once from onCreateView. The next button and the payment tab share
     * the same pay logic; only the next button also puts the "Prescription" title into the bundle.
     */
    private void setClickListeners() {
        imgBackP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });

        imgCloseP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adds the services fragment over this one through navigateTo, so this screen
                // stays on the back stack hidden.
                navigateTo(new DAServicesFragment(), null);
            }
        });

        rl_p_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moving to delivery needs at least one ticked item. Outside delivery mode it
                // fetches the delivery options, which then switch the view.
                if (selectedItems==null || selectedItems.size()==0) {
                    AppUtils.showErrorAlert(getContext(), "Alert", "Please choose at least one item", language.getCustomTranslation().getOk(), null);
                } else {
                    //go to next screen
                    if (mode.equals("")) {
                        fetchDeliveryOptions();
                    } else if (mode.equals("delivery")) {
                        //already in delivery mode, do nothing
                    } else {
                        fetchDeliveryOptions();
                    }
                }
            }
        });

        //Add additional information
        rl_add_notes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hiding the editor also discards the typed notes. Notes are otherwise read from
                // the editor only when a pay handler runs.
                if(noteEditorShown==true) {
                    editNotes.setVisibility(View.GONE);
                    editNotes.setText("");
                    notes = "";
                    noteEditorShown = false;
                } else {
                    editNotes.setVisibility(View.VISIBLE);
                    noteEditorShown = true;
                }
            }
        });

        rl_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedTime==null) {
                    AppUtils.showErrorAlert(getContext(), "Alert", "Please choose at delivery time", language.getCustomTranslation().getOk(), null);
                } else if (selectedTime.getCurrent().equals("gray")) {
                    AppUtils.showErrorAlert(getContext(), "Alert", "Delivery time cannot be in the past.", language.getCustomTranslation().getOk(), null);
                } else {
                    notes = editNotes.getText().toString();
                    // Benefit payment. Because the third clause needs a zero copay, the second
                    // always holds, so the test reduces to: copay 0, the as-charge flag false, and
                    // either balanceLeft ≥ total or copay-only. For example, balanceIndex 100,
                    // copay 0 and total 50 open the terms dialog at once, while balanceIndex 40
                    // falls through to the visit check.
                    if (claimPayment.getPreferredPayment().equals("B")) {
                        if (!claimObj.getBalancePercent()) {
                            double balanceLeft = claimObj.getBalanceIndex() - claimObj.getCopay();
                            if ((!(balanceLeft < total) || claimObj.getOnlyCopay())
                                    && (!claimObj.getOnlyCopay() || !(claimObj.getCopay() > 0))
                                    && !(claimObj.getCopay() > 0)
                                    && !claimObj.getAsCharge()) {
                                DATncDialog datncDialog = DATncDialog.newInstance("prescription", claimObj, claimantCap.getCapVisit());
                                datncDialog.setTargetFragment(DAPrescriptionExplanationFragment.this, 11);
                                datncDialog.show(getFragmentManager(), DATncDialog.TAG);
                                return;
                            }
                        }
                        // With no visit text and no as-charge flag, the benefit dialog opens under
                        // request 10, and its result chains to the terms dialog. Otherwise the
                        // terms dialog opens directly under request 11.
                        if (claimObj.getVisit().equals("") && !claimObj.getAsCharge()) {
                            DAPayBenefitDialog payBenefitDialog = DAPayBenefitDialog.newInstance("prescription", claimObj, claimantCap.getCapVisit());
                            payBenefitDialog.setTargetFragment(DAPrescriptionExplanationFragment.this, 10);
                            payBenefitDialog.show(getFragmentManager(), DAPayBenefitDialog.TAG);
                        } else {
                            DATncDialog datncDialog = DATncDialog.newInstance("prescription", claimObj, claimantCap.getCapVisit());
                            datncDialog.setTargetFragment(DAPrescriptionExplanationFragment.this, 11);
                            datncDialog.show(getFragmentManager(), DATncDialog.TAG);
                        }
                    } else {
                        // Card payment. The purchase request is built here but not sent. It is
                        // serialised with the line-item list and, together with the raw claim
                        // JSON, handed to the pay fragment.
                        Gson gson = new Gson();
                        List<DAPurchasePrescriptionObj.Params.PurchaseItem> itemList = new ArrayList<>();
                        DAPurchasePrescriptionObj.Params.PurchaseItem item;

                        for (DAPrescriptionItem daPrescriptionItem : (List<DAPrescriptionItem>) selectedItems) {
                            item = new DAPurchasePrescriptionObj.Params.PurchaseItem(
                                    daPrescriptionItem.getPrescriptionItemId(),
                                    daPrescriptionItem.getType(),
                                    daPrescriptionItem.getQuantity());
                            itemList.add(item);
                        }

                        // Combines the chosen day with the slot start, for example selectedDate
                        // followed by " 09:00 AM", and converts it to UTC. The result can be null
                        // if parsing fails.
                        String strDate = formatDeliveryDate(selectedDate + " " + selectedTime.getStartValue() + " " + selectedTime.getTimeFormat());
                        Timber.d("deliveryDate0 %s", strDate);

                        DAPurchasePrescriptionObj.Params params = new DAPurchasePrescriptionObj.Params(
                                patientId,
                                consultId,
                                "IHP",
                                itemList,
                                paidAmount,
                                "DELIVERY",
                                strDate,
                                notes
                        );

                        DAPurchasePrescriptionObj daPurchaseObj = new DAPurchasePrescriptionObj(params, true, "/consult/purchasePrescription");

                        final List<DAPurchaseItem> purchaseItemList = new ArrayList<>();
                        DAPurchaseItem purchasePItem = null;
                        for(DAPrescriptionItem daPrescriptionItem:(List<DAPrescriptionItem>) selectedItems ) {
                            purchasePItem = new DAPurchaseItem(daPrescriptionItem.getPrescriptionItemId(),
                                    daPrescriptionItem.getType(),
                                    daPrescriptionItem.getName(),
                                    daPrescriptionItem.getQuantity(),
                                    daPrescriptionItem.getPricePerUnit(),
                                    daPrescriptionItem.getAmount());
                            purchaseItemList.add(purchasePItem);
                        }

                        Bundle bundle = new Bundle();
                        bundle.putString("consultId", consultId);
                        bundle.putString("daGetClaim", daClaimJson);
                        bundle.putString("claimantCap", claimantCapJson);
                        // amtPaid is the plain sum of ticked items, without any copay raise, and
                        // daBalance is the claim balance from computeClaim.
                        bundle.putDouble("amtPaid", paidAmount);
                        bundle.putDouble("daBalance", claimObj.getBalance());
                        bundle.putString("consultId", consultId);
                        bundle.putString("daPurchaseObj", gson.toJson(daPurchaseObj));
                        bundle.putString("daPurchaseList", gson.toJson(purchaseItemList));
                        bundle.putString("title", "Prescription");

                        navigateTo(new DAPayPrescriptionFragment(), bundle);
                    }
                }
            }
        });

        // Refetches unless the list is already shown. A refetch re-ticks every item and discards
        // the current selection.
        tv_prescription.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mode.equals("")) {
                    //fetch prescription info
                    fetchPrescription();
                } else if (mode.equals("prescription")) {
                } else {
                    fetchPrescription();
                }
            }
        });

        // The same guard and fetch as the next button on the prescription panel.
        tv_delivery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedItems==null || selectedItems.size()==0) {
                    AppUtils.showErrorAlert(getContext(), "Alert", "Please choose at least one item", language.getCustomTranslation().getOk(), null);
                } else {
                    if (mode.equals("")) {
                        //fetch delivery info
                        fetchDeliveryOptions();
                    } else if (mode.equals("delivery")) {
                    } else {
                        //fetch delivery info
                        fetchDeliveryOptions();
                    }
                }
            }
        });

        // Acts only while today is not allowed. On weekdays it re-allows today; on weekends
        // todayAllowed stays false, but Monday is still selected. In both cases the time must be
        // picked again.
        tv_current_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!todayAllowed) {
                    if (dayOfWeek.equalsIgnoreCase("Sunday") || dayOfWeek.equalsIgnoreCase("Saturday")) {
                        //do nothing
                    } else
                        //now today is allowed again
                        todayAllowed = true;

                    selectedDate = tomorrowDate;
                    selectedTime = null;
                    tv_current_date.setTextColor(getResources().getColor(R.color.blueTitle));
                    tv_tomorrow.setTextColor(getResources().getColor(R.color.greytitle));

                    tomorrowSelected = false;
                    loadTimeSlots();
                }
            }
        });

        // Acts when today is allowed or it is a weekend. It selects the second deliverable day and
        // turns off slot greying, since none of that day's slots have started.
        tv_tomorrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (todayAllowed || dayOfWeek.equalsIgnoreCase("Sunday") || dayOfWeek.equalsIgnoreCase("Saturday")) {
                    //now today is not allowed
                    todayAllowed = false;

                    selectedDate = dayAfterTomorrowDate;
                    selectedTime = null;
                    tv_current_date.setTextColor(getResources().getColor(R.color.greytitle));
                    tv_tomorrow.setTextColor(getResources().getColor(R.color.blueTitle));

                    tomorrowSelected = true;
                    loadTimeSlots();
                }
            }
        });

        tv_payment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedTime==null) {
                    AppUtils.showErrorAlert(getContext(), "Alert", "Please choose at delivery time", language.getCustomTranslation().getOk(), null);
                } else if (selectedTime.getCurrent().equals("gray")) {
                    AppUtils.showErrorAlert(getContext(), "Alert", "Delivery time cannot be in the past.", language.getCustomTranslation().getOk(), null);
                } else {
                    notes = editNotes.getText().toString();

                    if (claimPayment.getPreferredPayment().equals("B")) {
                        if (!claimObj.getBalancePercent()) {
                            double balanceLeft = claimObj.getBalanceIndex() - claimObj.getCopay();
                            if ((!(balanceLeft < total) || claimObj.getOnlyCopay())
                                    && (!claimObj.getOnlyCopay() || !(claimObj.getCopay() > 0))
                                    && !(claimObj.getCopay() > 0)
                                    && !claimObj.getAsCharge()) {
                                DATncDialog datncDialog = DATncDialog.newInstance("prescription", claimObj, claimantCap.getCapVisit());
                                datncDialog.setTargetFragment(DAPrescriptionExplanationFragment.this, 11);
                                datncDialog.show(getFragmentManager(), DATncDialog.TAG);
                                return;
                            }
                        }
                        if (claimObj.getVisit().equals("") && !claimObj.getAsCharge()) {
                            DAPayBenefitDialog payBenefitDialog = DAPayBenefitDialog.newInstance("prescription", claimObj, claimantCap.getCapVisit());
                            payBenefitDialog.setTargetFragment(DAPrescriptionExplanationFragment.this, 10);
                            payBenefitDialog.show(getFragmentManager(), DAPayBenefitDialog.TAG);
                        } else {
                            DATncDialog datncDialog = DATncDialog.newInstance("prescription", claimObj, claimantCap.getCapVisit());
                            datncDialog.setTargetFragment(DAPrescriptionExplanationFragment.this, 11);
                            datncDialog.show(getFragmentManager(), DATncDialog.TAG);
                        }
                    } else {
                        Gson gson = new Gson();
                        List<DAPurchasePrescriptionObj.Params.PurchaseItem> itemList = new ArrayList<>();
                        DAPurchasePrescriptionObj.Params.PurchaseItem item;

                        for (DAPrescriptionItem daPrescriptionItem : (List<DAPrescriptionItem>) selectedItems) {
                            item = new DAPurchasePrescriptionObj.Params.PurchaseItem(
                                    daPrescriptionItem.getPrescriptionItemId(),
                                    daPrescriptionItem.getType(),
                                    daPrescriptionItem.getQuantity());
                            itemList.add(item);
                        }

                        String strDate = formatDeliveryDate(selectedDate + " " + selectedTime.getStartValue() + " " + selectedTime.getTimeFormat());
                        Timber.d("deliveryDate1 %s", strDate);

                        DAPurchasePrescriptionObj.Params params = new DAPurchasePrescriptionObj.Params(
                                patientId,
                                consultId,
                                "IHP",
                                itemList,
                                paidAmount,
                                "DELIVERY",
                                strDate,
                                notes
                        );

                        DAPurchasePrescriptionObj daPurchaseObj = new DAPurchasePrescriptionObj(params, true, "/consult/purchasePrescription");

                        final List<DAPurchaseItem> purchaseItemList = new ArrayList<>();
                        DAPurchaseItem purchasePItem = null;
                        for(DAPrescriptionItem daPrescriptionItem:(List<DAPrescriptionItem>) selectedItems ) {
                            purchasePItem = new DAPurchaseItem(daPrescriptionItem.getPrescriptionItemId(),
                                    daPrescriptionItem.getType(),
                                    daPrescriptionItem.getName(),
                                    daPrescriptionItem.getQuantity(),
                                    daPrescriptionItem.getPricePerUnit(),
                                    daPrescriptionItem.getAmount());
                            purchaseItemList.add(purchasePItem);
                        }

                        Bundle bundle = new Bundle();
                        bundle.putString("consultId", consultId);
                        bundle.putString("daGetClaim", daClaimJson);
                        bundle.putString("claimantCap", claimantCapJson);
                        bundle.putDouble("amtPaid", paidAmount);
                        bundle.putDouble("daBalance", claimObj.getBalance());
                        bundle.putString("consultId", consultId);
                        bundle.putString("daPurchaseObj", gson.toJson(daPurchaseObj));
                        bundle.putString("daPurchaseList", gson.toJson(purchaseItemList));

                        navigateTo(new DAPayPrescriptionFragment(), bundle);
                    }
                }
            }
        });

    }

    // called when the terms dialog returns with the choice to proceed
    private void submitPurchase() {
        if (progressDialog==null)
            progressDialog = AppUtils.createProgressDialog(getContext());

        progressDialog.show();

        List<DAPurchasePrescriptionObj.Params.PurchaseItem> itemList = new ArrayList<>();
        DAPurchasePrescriptionObj.Params.PurchaseItem item;

        for (DAPrescriptionItem daPrescriptionItem : (List<DAPrescriptionItem>) selectedItems) {
            item = new DAPurchasePrescriptionObj.Params.PurchaseItem(
                    daPrescriptionItem.getPrescriptionItemId(),
                    daPrescriptionItem.getType(),
                    daPrescriptionItem.getQuantity());
            itemList.add(item);
        }

        String strDate = formatDeliveryDate(selectedDate + " " + selectedTime.getStartValue() + " " + selectedTime.getTimeFormat());
        Timber.d("deliveryDate2 %s", strDate);

        DAPurchasePrescriptionObj.Params params = new DAPurchasePrescriptionObj.Params(
                patientId,
                consultId,
                "IHP",
                itemList,
                paidAmount,
                "DELIVERY",
                strDate,
                notes
        );

        DAPurchasePrescriptionObj daPurchaseObj = new DAPurchasePrescriptionObj(params, true, "/consult/purchasePrescription");

        Retrofit retrofit = RetrofitHelper.getConsultRetrofit();
        ApiService retroClient = retrofit.create(ApiService.class);

        Call<String> call = retroClient.purchasePrescription(daPurchaseObj);

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    progressDialog.dismiss();
                    String jsonString   = response.body();

                    // The key is checked in the raw text before parsing, so any other successful
                    // body is reported as a connection error.
                    if(jsonString != null && jsonString.contains("purchaseListId")) {
                        Gson gson = new Gson();
                        DAPurchasePresReturnObj returnObj = gson.fromJson(jsonString, DAPurchasePresReturnObj.class);

                        purchasePrescription3(returnObj.getPurchaseListId());

                    }else {
                        AppUtils.showErrorAlert(getContext(), "Error", "Connection Error", language.getCustomTranslation().getOk(), null);
                    }
                } else {
                    progressDialog.dismiss();
                    AppUtils.showErrorAlert(getContext(), "Error", "Connection Error", language.getCustomTranslation().getOk(), null);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                progressDialog.dismiss();
                t.getMessage();
                t.printStackTrace();
                AppUtils.showErrorAlert(getContext(), "Error", "Error", language.getCustomTranslation().getOk(), null);
            }
        });
    }

    /**
     * Adds the target over this fragment and hides it rather than replacing it, so this fragment's
     * view and fields survive. Back navigation pops the entry recorded under this class name.
     */
    private void navigateTo(Fragment fragment, Bundle bundle) {
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();

        if (bundle!=null) {
            fragment.setArguments(bundle);
        }

        ft.add(R.id.nav_host_fragment, fragment);
        ft.hide(this);
        ft.addToBackStack(DAPrescriptionExplanationFragment.class.getName());
        ft.commit();
    }

    private void setBottomNavVisible(boolean visible) {
        if (mainActivity!=null) {
            if (visible) {
                if (bottomNav!=null)
                    bottomNav.setVisibility(View.VISIBLE);
            } else {
                if (bottomNav!=null)
                    bottomNav.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the activity's logo and hides its toolbar layout and bottom navigation, so this screen
     * uses its own header.
     */
    private void hideMainToolbar() {
        if (mainActivity!=null) {
            mainActivity.showLogo();

            if(toolbarView != null){
                toolbarView.setVisibility(View.GONE);
            }
        }
        setBottomNavVisible(false);
    }

    /**
     * Only scrolls. Once the slot is centred, the slider callback updates selectedTime and the
     * colours.
     */
    @Override
    public void onItemClick(View view, int position) {
        //scroll to the item
        rv_da_time.smoothScrollToPosition(position);
    }

    /**
     * Pops the top back-stack entry, inclusive. It needs at least one entry, because with none
     * getBackStackEntryAt(-1) throws.
     */
    public void goBack() {
        FragmentManager fm = getFragmentManager();
        fm.popBackStack(fm.getBackStackEntryAt(fm.getBackStackEntryCount() - 1).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 10 comes from the benefit dialog and always chains to the terms dialog, whatever
        // the result code.
        if (requestCode == 10) {
            DATncDialog datncDialog = DATncDialog.newInstance("prescription", claimObj, claimantCap.getCapVisit());
            datncDialog.setTargetFragment(DAPrescriptionExplanationFragment.this, 11);
            datncDialog.show(getFragmentManager(), DATncDialog.TAG);
        } else if (requestCode == 11) {

            // Request 11 comes from the terms dialog, and data must be non-null here. "yes"
            // submits the purchase; anything else goes to the pay fragment.
            String isProceed = data.getStringExtra("isProceed");
            double amtPaid = data.getDoubleExtra("amtPaid", 0);
            double balance = data.getDoubleExtra("balance", 0);

            Gson gson = new Gson();
            Bundle bundle = new Bundle();
            bundle.putString("daGetClaim", daClaimJson);
            bundle.putString("claimantCap", claimantCapJson);

            if (isProceed != null && isProceed.equals("yes")) {
                submitPurchase();

            } else {
                List<DAPurchasePrescriptionObj.Params.PurchaseItem> itemList = new ArrayList<>();
                DAPurchasePrescriptionObj.Params.PurchaseItem item;

                for (DAPrescriptionItem daPrescriptionItem : (List<DAPrescriptionItem>) selectedItems) {
                    item = new DAPurchasePrescriptionObj.Params.PurchaseItem(
                            daPrescriptionItem.getPrescriptionItemId(),
                            daPrescriptionItem.getType(),
                            daPrescriptionItem.getQuantity());
                    itemList.add(item);
                }

                String strDate = formatDeliveryDate(selectedDate + " " + selectedTime.getStartValue() + " " + selectedTime.getTimeFormat());
                Timber.d("deliveryDate3 %s", strDate);

                DAPurchasePrescriptionObj.Params params = new DAPurchasePrescriptionObj.Params(
                        patientId,
                        consultId,
                        "IHP",
                        itemList,
                        paidAmount,
                        "DELIVERY",
                        strDate,
                        notes
                );

                DAPurchasePrescriptionObj daPurchaseObj = new DAPurchasePrescriptionObj(params, true, "/consult/purchasePrescription");

                final List<DAPurchaseItem> purchaseItemList = new ArrayList<>();
                DAPurchaseItem purchasePItem = null;
                for(DAPrescriptionItem daPrescriptionItem:(List<DAPrescriptionItem>) selectedItems ) {
                    purchasePItem = new DAPurchaseItem(daPrescriptionItem.getPrescriptionItemId(),
                            daPrescriptionItem.getType(),
                            daPrescriptionItem.getName(),
                            daPrescriptionItem.getQuantity(),
                            daPrescriptionItem.getPricePerUnit(),
                            daPrescriptionItem.getAmount());
                    purchaseItemList.add(purchasePItem);
                }

                // On this path the amounts come from the dialog's result rather than from
                // paidAmount and the claim balance.
                bundle.putDouble("amtPaid", amtPaid);
                bundle.putDouble("daBalance", balance);
                bundle.putString("consultId", consultId);
                bundle.putString("daPurchaseObj", gson.toJson(daPurchaseObj));
                bundle.putString("daPurchaseList", gson.toJson(purchaseItemList));

                navigateTo(new DAPayPrescriptionFragment(), bundle);
            }
        }
    }

    /**
     * Binds the views, registers this fragment as the current one, and loads translations before
     * anything can show an alert. It hides the activity chrome, then reads the patient, member,
     * user and claim inputs and wires the handlers. Fetching is left to onResume.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_da_prescription_explanation, container, false);
        ButterKnife.bind(this, root);

        mainActivity = (MainActivity)getActivity();
        MainActivity.currentFragment = this;

        loadLanguage();

        toolbar     = MainActivity.instance.findViewById(R.id.toolbar);
        toolbarView = MainActivity.instance.findViewById(R.id.toolbar_layout);
        bottomNav   = MainActivity.instance.findViewById(R.id.bottom_navigation);

        hideMainToolbar();

        String jsonrow              = AppUtils.getPreference(getContext(), "da_m_get");
        Gson gson                    = new Gson();
        if (jsonrow!=null && !jsonrow.equals("")) {
            patient = gson.fromJson(jsonrow, DAGetPatientReturnObj.class);

            if (patient!=null)
                patientId = patient.getPatientId();
        }

        RealmManager realmManager  = RealmManager.getInstance();

        members.addAll(realmManager.getMemberList());

        if (AppUtils.getPreference(getContext(), "provider_code") != null) {
            // The stored provider code is parsed as an index into members, so a non-numeric or
            // out-of-range value throws.
            int memberIndex     = Integer.parseInt(AppUtils.getPreference(getContext(), "provider_code"));
            MemberList currentMem = (MemberList)this.members.get(memberIndex);
            if (currentMem != null && currentMem.getMemberUUID() != null)
                memberUuid = currentMem.getMemberUUID();
        }

        RealmResults<MobileUser> mobileUserRealmResults = realmManager.getMobileUsers(); //read from realm db
        // Each row overwrites the fields, so the last MobileUser row wins.
        for(MobileUser mobileUser : mobileUserRealmResults){
            regTo       = mobileUser.getRegTo();
            companyId   = mobileUser.getCompanyID();
            memberType  = mobileUser.getMembertype();
        }

        Bundle arguments = getArguments();
        if (arguments!=null) {
            if (arguments.getString("consultId") != null)
                this.consultId = arguments.getString("consultId");

            // claimPayment and claimantCap are parsed only here. computeClaim and the pay handlers
            // dereference both, so the screen expects both arguments.
            if (arguments.getString("daGetClaim") != null) {
                this.daClaimJson = arguments.getString("daGetClaim");

                if (daClaimJson != null && !daClaimJson.equals("")) {
                    claimPayment = gson.fromJson(daClaimJson, DAGetClaimPaymentReturnObj.class);
                }
            }

            if (arguments.getString("claimantCap") != null) {
                this.claimantCapJson = arguments.getString("claimantCap");

                if (claimantCapJson != null && !claimantCapJson.equals("")) {
                    claimantCap = gson.fromJson(claimantCapJson, DAClaimantCapReturnObj.class);
                }
            }

        }

        setClickListeners();

        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recomputed on every resume from the stored encryption key, before any purchase can use
        // it.
        apiKeyEncrypted     = CryptoUtils.encrypt(CryptoUtils.getKey(), EncryptedPrefs.getString(getContext(), "API_ENCRYPTION_KEY"));

        // Taken together, the three branches refetch in every mode except "delivery". Resuming on
        // the delivery step keeps its state, while any other resume resets the selection to all
        // items.
        if (mode.equals("")) {
            fetchPrescription();
        } else if (mode.equals("prescription")) {
            fetchPrescription();
        } else if (!mode.equals("delivery")) {
            fetchPrescription();
        }
        setBottomNavVisible(false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ln_prescription.setVisibility(View.VISIBLE);

        // language is already loaded, because onCreateView runs before onViewCreated.
        txt_copyright.setText(language.getFooter().getCopyright());

        //Setup carousel
        setupTimeSlider();
    }

}
