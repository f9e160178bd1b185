package com.belvivio.app.View.Fragment;

import app.menu.MainItemPanel;

import transition.DelayedTransition;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import com.belvivio.app.R;
import com.belvivio.app.Dialogs.TelemedMemberListDialog;
import com.belvivio.app.Model.Home;
import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.Model.MainItem;
import com.belvivio.app.Model.MobileUser;
import com.belvivio.app.Model.Patient;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.Utils.RealmManager;
import com.belvivio.app.Utils.ColorUtils;
import java.util.ArrayList;
import java.util.List;

/**
 * Home screen grid. Taps arrive through onItemClicked and are routed by the item's access code,
 * and code 0 falls back to the item's title. Each expandable panel ll_sub_N is paired with its
 * marker img_upN, and every visibility change below sets both of them to the same state.
 */
public class HomeFragment extends Fragment implements
        MainItemPanel.ItemClickListener,
        OneTimePasswordFragment.OtpListener, QRTermsConditionsFragment.ProceedListener {

    @BindView(R.id.ll_row_grid_1)
    LinearLayout ll_row_grid_1;

    @BindView(R.id.ll_row_grid_2)
    LinearLayout ll_row_grid_2;

    @BindView(R.id.ll_sub_1)
    LinearLayout ll_sub_1;

    @BindView(R.id.ll_sub_2)
    LinearLayout ll_sub_2;

    @BindView(R.id.ll_sub_3)
    LinearLayout ll_sub_3;

    @BindView(R.id.ll_sub_4)
    LinearLayout ll_sub_4;

    @BindView(R.id.ll_sub_5)
    LinearLayout ll_sub_5;


    /**
     * Starts as an empty string. It is sent as is under "F1Country" to every clinic list that
     * takes the F1 keys.
     */
    String f1CountryCode = "";

    @BindView(R.id.img_up1)
    LinearLayout img_up1;

    @BindView(R.id.img_up2)
    LinearLayout img_up2;

    @BindView(R.id.img_up3)
    LinearLayout img_up3;

    @BindView(R.id.img_up4)
    LinearLayout img_up4;

    @BindView(R.id.img_up5)
    LinearLayout img_up5;


    MobileUser mobileUser;

    private RealmManager configManager;

    public Dialog dialog;

    public Dialog alertDialog;

    ProgressDialog progressDialog;

    private LanguageRetunObj languageData;

    private String countryCode;
    /**
     * Assigned in onStart from the host activity, so it is unset until the fragment has started.
     */
    private CardSwipeListener cardSelectionListener;

    public interface CardSwipeListener {

        void onCardPositionSelected(int position );
    }



    String fragmentKey = "fragment", tabKey = "tab", typeKey = "type";

    String otpAfterLoginKey = "otp_after_login";

    private List items = new ArrayList();

    private List mainItems = new ArrayList();

    private List claimItems = new ArrayList();

    private List extraItems = new ArrayList();

    private Patient patient = new Patient();


    private int pageIndex = 0;

    private List familyMembers = new ArrayList();

    private String memberId;

    private boolean initialized = false;

    @Override
    public void onStart() {
        // The host activity must implement CardSwipeListener. Any other host makes onStart throw a
        // ClassCastException that carries the activity's toString().
        super.onStart();
        try {
            cardSelectionListener = (CardSwipeListener) getActivity();

        } catch (ClassCastException e) {
            throw new ClassCastException(getActivity().toString()
                    +
                    " must implement OnHeadlineSelectedListener");
        }
    }


    @Override
    public void onItemClicked(int position, Object model) {
        if (model == null) {
            return;
        }

        MainItem mainItem = (MainItem) model;

        // Items without an access code are dispatched by their title
        if (mainItem.getAccess() == 0) {
            // A switch on a String uses equals, so titles must match exactly, including case. A
            // title with no case does nothing, and a null title throws NullPointerException.
            switch (mainItem.getTitle()) {
                case "Claim Submission":
                    // When the stored otp_after_login value is "yes" in any case, the screen is
                    // reached only through the OTP flow. Otherwise it opens directly. Every
                    // OTP-gated entry below repeats this check.
                    if (EncryptedPrefs.getStringOrDefault(getActivity(), otpAfterLoginKey).equalsIgnoreCase("yes")) {

                        int newUser = 0;
                        // newUser is 1 when the user's mobile number was not captured ("no" in any
                        // case), and 0 otherwise.
                        if (mobileUser.getMobNoCaptured().equalsIgnoreCase("no")) {
                            newUser = 1;
                        }

                        // A copy is needed because a lambda can capture only effectively final
                        // locals, and newUser is reassigned above.
                        int finalNewUser = newUser;
                        // runOnUiThread runs the action at once when already on the UI thread, and
                        // otherwise posts it.
                        getActivity().runOnUiThread(() -> showClaimSubmissionOtp(finalNewUser));

                    } else {
                        Fragment con_frag = new ClaimSubmissionFragment();
                        // Every screen opened from this method uses the same m, b or p, n, g, h
                        // call sequence on containerView, with Home.class.getName() passed to g.
                        // Change them together.
                        FragmentTransaction transaction = getActivity().getSupportFragmentManager().m();
                        transaction.b(R.id.containerView, con_frag);
                        transaction.n(this);
                        transaction.g(Home.class.getName());
                        transaction.h();
                    }
                    break;
                case "Claim History":

                    if (EncryptedPrefs.getStringOrDefault(getActivity(), otpAfterLoginKey).equalsIgnoreCase("yes")) {

                        int newUser = 0;
                        if (mobileUser.getMobNoCaptured().equalsIgnoreCase("no")) {
                            newUser = 1;
                        }

                        int finalNewUser = newUser;
                        getActivity().runOnUiThread(() -> showClaimHistoryOtp(finalNewUser));

                    } else {

                        Fragment con_frag = new ClaimHistoryFragment();
                        FragmentTransaction transaction = getActivity().getSupportFragmentManager().m();
                        transaction.b(R.id.containerView, con_frag);
                        transaction.n(this);
                        transaction.g(Home.class.getName());
                        transaction.h();
                    }
                    break;

                case "Claim Modification":
                    if (EncryptedPrefs.getStringOrDefault(getActivity(), otpAfterLoginKey).equalsIgnoreCase("yes")) {

                        int newUser = 0;
                        if (mobileUser.getMobNoCaptured().equalsIgnoreCase("no")) {
                            newUser = 1;
                        }

                        int finalNewUser = newUser;
                        getActivity().runOnUiThread(() -> showClaimModificationOtp(finalNewUser));

                    } else {

                        Fragment con_frag = new ClaimModificationFragment();
                        FragmentTransaction transaction = getActivity().getSupportFragmentManager().m();
                        transaction.b(R.id.containerView, con_frag);
                        transaction.n(this);
                        transaction.g(Home.class.getName());
                        transaction.h();
                    }
                    break;
            }
        } else {

            // An access code with no case below does nothing.
            switch (mainItem.getAccess()) {

                case 1:

                    if (mainItems != null) {
                        if (ll_sub_1.getVisibility() != View.VISIBLE) {

                            // Opening panel 1 closes only panels 2 and 5, and panels 3 and 4 keep
                            // their current state.
                            if (ll_sub_2.getVisibility() == View.VISIBLE) {
                                ll_sub_2.setVisibility(View.GONE);
                                img_up2.setVisibility(View.GONE);
                            }

                            if (ll_sub_5.getVisibility() == View.VISIBLE) {
                                ll_sub_5.setVisibility(View.GONE);
                                img_up5.setVisibility(View.GONE);
                            }

                            // The grid contents are laid out before the transition begins and
                            // before the panel is made visible.
                            layoutMainGrids();

                            DelayedTransition.begin(ll_row_grid_1);

                            ll_sub_1.setVisibility(View.VISIBLE);
                            img_up1.setVisibility(View.VISIBLE);

                        } else {

                            DelayedTransition.begin(ll_row_grid_1);

                            ll_sub_1.setVisibility(View.GONE);
                            img_up1.setVisibility(View.GONE);

                        }
                    }

                    break;

                case 2:
                    String dialNumber = "";
                    // "AHB" is matched case-sensitively and "COSSB" in any case. A null
                    // countryCode throws here.
                    if (countryCode.equals("AHB")) {
                        dialNumber = "+6500000000";
                    } else if (countryCode.equalsIgnoreCase("COSSB")) {
                        dialNumber = patient.getHotlineNo();
                    } else {
                        // For any other code, a prefix is chosen from the country detected in the
                        // hotline number. For example, if "SG" is detected for "61234567", the
                        // result is "+6561234567". A hotline that already contains "+65" anywhere
                        // is dialled unchanged. Any other detected country dials the hotline as
                        // stored.
                        String phone_country = ColorUtils.getPhoneCountry(patient.getHotlineNo());
                        if (phone_country.equals("HK")) {
                            dialNumber = patient.getHotlineNo().contains("+852") ? patient.getHotlineNo() : "+852" + patient.getHotlineNo();
                        } else if (phone_country.equals("SG"))
                            dialNumber = patient.getHotlineNo().contains("+65") ? patient.getHotlineNo() : "+65" + patient.getHotlineNo();
                        else
                            dialNumber = patient.getHotlineNo();
                    }
                    ColorUtils.dialPhone(getActivity(), dialNumber);

                    break;

                case 3:

                    if (claimItems != null) {

                        // Which panel holds this content depends on mainItems. With at least one
                        // main item it uses ll_sub_2. With none it shifts down to ll_sub_3.
                        if (mainItems != null && mainItems.size() > 0) {
                            if (ll_sub_2.getVisibility() != View.VISIBLE) {

                                // When opening, every other panel that is visible is closed first,
                                // so only one of ll_sub_1 to ll_sub_5 stays open.
                                if (ll_sub_1.getVisibility() == View.VISIBLE) {
                                    ll_sub_1.setVisibility(View.GONE);
                                    img_up1.setVisibility(View.GONE);
                                }

                                if (ll_sub_3.getVisibility() == View.VISIBLE) {
                                    ll_sub_3.setVisibility(View.GONE);
                                    img_up3.setVisibility(View.GONE);
                                }
                                if (ll_sub_4.getVisibility() == View.VISIBLE) {
                                    ll_sub_4.setVisibility(View.GONE);
                                    img_up4.setVisibility(View.GONE);
                                }

                                if (ll_sub_5.getVisibility() == View.VISIBLE) {
                                    ll_sub_5.setVisibility(View.GONE);
                                    img_up5.setVisibility(View.GONE);
                                }

                                layoutSubGrids();

                                DelayedTransition.begin(ll_row_grid_1);

                                ll_sub_2.setVisibility(View.VISIBLE);
                                img_up2.setVisibility(View.VISIBLE);

                            } else {

                                DelayedTransition.begin(ll_row_grid_2);

                                ll_sub_2.setVisibility(View.GONE);
                                img_up2.setVisibility(View.GONE);
                            }
                        } else {
                            if (ll_sub_3.getVisibility() != View.VISIBLE) {

                                if (ll_sub_1.getVisibility() == View.VISIBLE) {
                                    ll_sub_1.setVisibility(View.GONE);
                                    img_up1.setVisibility(View.GONE);
                                }
                                if (ll_sub_2.getVisibility() == View.VISIBLE) {
                                    ll_sub_2.setVisibility(View.GONE);
                                    img_up2.setVisibility(View.GONE);
                                }
                                if (ll_sub_4.getVisibility() == View.VISIBLE) {
                                    ll_sub_4.setVisibility(View.GONE);
                                    img_up4.setVisibility(View.GONE);
                                }

                                layoutSubGrids();

                                DelayedTransition.begin(ll_row_grid_1);

                                ll_sub_3.setVisibility(View.VISIBLE);
                                img_up3.setVisibility(View.VISIBLE);

                            } else {

                                DelayedTransition.begin(ll_row_grid_1);

                                ll_sub_3.setVisibility(View.GONE);
                                img_up3.setVisibility(View.GONE);

                            }
                        }
                    }

                    break;
                case 4:

                    // This uses the same OTP gate and newUser rule as the titled claim entries.
                    if (EncryptedPrefs.getStringOrDefault(getActivity(), otpAfterLoginKey).equalsIgnoreCase("yes")) {

                        int newUser = 0;
                        if (mobileUser.getMobNoCaptured().equalsIgnoreCase("no")) {
                            newUser = 1;
                        }

                        int finalNewUser = newUser;
                        getActivity().runOnUiThread(() -> showEntitlementOtp(finalNewUser));

                    } else {

                        Fragment con_frag = new EntitlementFragment();
                        FragmentTransaction transaction = getActivity().getSupportFragmentManager().m();
                        transaction.b(R.id.containerView, con_frag);
                        transaction.n(this);
                        transaction.g(Home.class.getName());
                        transaction.h();
                    }

                    break;

                //Privilege
                case 5:

                    // This is the default privileges page. Only a "COSSB" country code, in any
                    // case, switches to the other page.
                    String url = "https://www.clinic-network-sg.example/privileges.html";

                    if (countryCode.equalsIgnoreCase("COSSB")) {
                        url = "https://www.clinic-network-my.example/privileges.html";
                    }

                    Bundle bundle5 = new Bundle();
                    // WebViewFragment reads the page to show from the "urlView" argument.
                    bundle5.putString("urlView", url);
                    Fragment con_frag5 = new WebViewFragment();
                    FragmentTransaction transaction5 = getActivity().getSupportFragmentManager().m();
                    // The arguments are attached before the fragment is passed to b.
                    con_frag5.setArguments(bundle5);
                    transaction5.b(R.id.containerView, con_frag5);
                    transaction5.n(this);
                    transaction5.g(Home.class.getName());
                    transaction5.h();

                    break;

                case 6:

                    loadLogoutStatus();

                    break;

                case 7:

                    showLogoutDialog();

                    break;

                case 8:

                    // Clinic list arguments: tab "Nearby", a type string that picks the category,
                    // and an empty search text, plus the patient's F1 flag and f1CountryCode.
                    // Cases 9 to 12, 16, 19, 20 and 24 build the same shape.
                    Bundle gpBundle = new Bundle();
                    gpBundle.putString(tabKey, "Nearby");
                    gpBundle.putString(typeKey, "Gp");
                    gpBundle.putString("searchText", "");
                    gpBundle.putBoolean("F1Enabled", patient.isF1Enabled());
                    gpBundle.putString("F1Country", f1CountryCode);
                    Fragment gpfrag = new AllClinicsFragment();
                    FragmentTransaction gpTransaction = getActivity().getSupportFragmentManager().m();
                    gpfrag.setArguments(gpBundle);
                    // The clinic lists call p where the claim and OTP screens call b. Keep that
                    // split per destination when merging these branches.
                    gpTransaction.p(R.id.containerView, gpfrag);
                    gpTransaction.n(this);
                    gpTransaction.g(Home.class.getName());
                    gpTransaction.h();

                    break;

                case 9:
                    Bundle tcmBundle = new Bundle();
                    tcmBundle.putString(tabKey, "Nearby");
                    tcmBundle.putString(typeKey, "Tcm");
                    tcmBundle.putString("searchText", "");
                    tcmBundle.putBoolean("F1Enabled", patient.isF1Enabled());
                    tcmBundle.putString("F1Country", f1CountryCode);
                    Fragment tcmfrag = new AllClinicsFragment();
                    FragmentTransaction tcmTransaction = getActivity().getSupportFragmentManager().m();
                    tcmfrag.setArguments(tcmBundle);
                    tcmTransaction.p(R.id.containerView, tcmfrag);
                    tcmTransaction.n(this);
                    tcmTransaction.g(Home.class.getName());
                    tcmTransaction.h();
                    break;


                case 10:
                    Bundle dentalBundle = new Bundle();
                    dentalBundle.putString(tabKey, "Nearby");
                    dentalBundle.putString(typeKey, "Dental");
                    dentalBundle.putString("searchText", "");
                    dentalBundle.putBoolean("F1Enabled", patient.isF1Enabled());
                    dentalBundle.putString("F1Country", f1CountryCode);
                    Fragment dentalfrag = new AllClinicsFragment();
                    FragmentTransaction dentaltransaction = getActivity().getSupportFragmentManager().m();
                    dentalfrag.setArguments(dentalBundle);
                    dentaltransaction.p(R.id.containerView, dentalfrag);
                    dentaltransaction.n(this);
                    dentaltransaction.g(Home.class.getName());
                    dentaltransaction.h();

                    break;

                case 11:
                    Bundle specialistBundle = new Bundle();
                    specialistBundle.putString(tabKey, "Nearby");
                    specialistBundle.putString(typeKey, "Specialist");
                    specialistBundle.putString("searchText", "");
                    specialistBundle.putBoolean("F1Enabled", patient.isF1Enabled());
                    specialistBundle.putString("F1Country", f1CountryCode);
                    Fragment specialistfrag = new AllClinicsFragment();
                    FragmentTransaction specialistTransaction = getActivity().getSupportFragmentManager().m();
                    specialistfrag.setArguments(specialistBundle);
                    specialistTransaction.p(R.id.containerView, specialistfrag);
                    specialistTransaction.n(this);
                    specialistTransaction.g(Home.class.getName());
                    specialistTransaction.h();

                    break;

                case 12:
                    Bundle physioBundle = new Bundle();
                    physioBundle.putString(tabKey, "Nearby");
                    physioBundle.putString(typeKey, "Physio");
                    physioBundle.putString("searchText", "");
                    physioBundle.putBoolean("F1Enabled", patient.isF1Enabled());
                    physioBundle.putString("F1Country", f1CountryCode);
                    Fragment physiofrag = new AllClinicsFragment();
                    FragmentTransaction physioTransaction = getActivity().getSupportFragmentManager().m();
                    physiofrag.setArguments(physioBundle);
                    physioTransaction.p(R.id.containerView, physiofrag);
                    physioTransaction.n(this);
                    physioTransaction.g(Home.class.getName());
                    physioTransaction.h();

                    break;

                case 13:

                    if (EncryptedPrefs.getStringOrDefault(getActivity(), otpAfterLoginKey).equalsIgnoreCase("yes")) {

                        int newUser = 0;
                        if (mobileUser.getMobNoCaptured().equalsIgnoreCase("no")) {
                            newUser = 1;
                        }

                        int finalNewUser = newUser;
                        // Codes 13 to 15 open the same screens as the titled "Claim Submission",
                        // "Claim History" and "Claim Modification" entries. Their OTP path goes
                        // through the ...Otp2 variants instead.
                        getActivity().runOnUiThread(() -> showClaimSubmissionOtp2(finalNewUser));

                    } else {
                        Fragment con_frag = new ClaimSubmissionFragment();
                        FragmentTransaction transaction = getActivity().getSupportFragmentManager().m();
                        transaction.b(R.id.containerView, con_frag);
                        transaction.n(this);
                        transaction.g(Home.class.getName());
                        transaction.h();
                    }

                    break;

                case 14:

                    if (EncryptedPrefs.getStringOrDefault(getActivity(), otpAfterLoginKey).equalsIgnoreCase("yes")) {

                        int newUser = 0;
                        if (mobileUser.getMobNoCaptured().equalsIgnoreCase("no")) {
                            newUser = 1;
                        }

                        int finalNewUser = newUser;
                        getActivity().runOnUiThread(() -> showClaimHistoryOtp2(finalNewUser));

                    } else {

                        Fragment con_frag = new ClaimHistoryFragment();
                        FragmentTransaction transaction = getActivity().getSupportFragmentManager().m();
                        transaction.b(R.id.containerView, con_frag);
                        transaction.n(this);
                        transaction.g(Home.class.getName());
                        transaction.h();
                    }

                    break;

                case 15:
                    if (EncryptedPrefs.getStringOrDefault(getActivity(), otpAfterLoginKey).equalsIgnoreCase("yes")) {

                        int newUser = 0;
                        if (mobileUser.getMobNoCaptured().equalsIgnoreCase("no")) {
                            newUser = 1;
                        }

                        int finalNewUser = newUser;
                        getActivity().runOnUiThread(() -> showClaimModificationOtp2(finalNewUser));

                    } else {

                        Fragment con_frag = new ClaimModificationFragment();
                        FragmentTransaction transaction = getActivity().getSupportFragmentManager().m();
                        transaction.b(R.id.containerView, con_frag);
                        transaction.n(this);
                        transaction.g(Home.class.getName());
                        transaction.h();
                    }

                    break;

                case 16:

                    Bundle opticalBundle = new Bundle();
                    opticalBundle.putString(tabKey, "Nearby");
                    opticalBundle.putString(typeKey, "Optical");
                    opticalBundle.putString("searchText", "");
                    opticalBundle.putBoolean("F1Enabled", patient.isF1Enabled());
                    opticalBundle.putString("F1Country", f1CountryCode);
                    Fragment opticalFrag = new AllClinicsFragment();
                    FragmentTransaction opticalTransaction = getActivity().getSupportFragmentManager().m();
                    opticalFrag.setArguments(opticalBundle);
                    opticalTransaction.p(R.id.containerView, opticalFrag);
                    opticalTransaction.n(this);
                    opticalTransaction.g(Home.class.getName());
                    opticalTransaction.h();

                    break;
                case 17:

                    // The member dialog appears only when at least one family member is loaded. A
                    // null or empty list does nothing.
                    if (familyMembers != null && familyMembers.size() > 0) {

                        TelemedMemberListDialog memberListDialog = TelemedMemberListDialog.newInstance(familyMembers, 0);
                        // 301 is the request code this fragment receives back as the dialog's
                        // target. Any result handling must match it.
                        memberListDialog.setTargetFragment(this, 301);
                        memberListDialog.Y(getFragmentManager(), TelemedMemberListDialog.TAG);
                    }

                    break;

                case 18:

                    syncPatientData();

                    break;


                case 19:

                    Bundle ipBundle = new Bundle();
                    ipBundle.putString(tabKey, "Nearby");
                    ipBundle.putString(typeKey, "IP");
                    ipBundle.putString("searchText", "");
                    ipBundle.putBoolean("F1Enabled", patient.isF1Enabled());
                    ipBundle.putString("F1Country", f1CountryCode);

                    Fragment ipfrag = new AllClinicsFragment();
                    FragmentTransaction iptransaction = getActivity().getSupportFragmentManager().m();
                    ipfrag.setArguments(ipBundle);
                    iptransaction.p(R.id.containerView, ipfrag);
                    iptransaction.n(this);
                    iptransaction.g(Home.class.getName());
                    iptransaction.h();

                    break;

                case 20:
                    Bundle _24HoursBundle = new Bundle();
                    _24HoursBundle.putString(tabKey, "Nearby");
                    _24HoursBundle.putString(typeKey, "24HRS");
                    _24HoursBundle.putString("searchText", "");
                    _24HoursBundle.putBoolean("F1Enabled", patient.isF1Enabled());
                    _24HoursBundle.putString("F1Country", f1CountryCode);


                    Fragment hoursfrag = new AllClinicsFragment();
                    FragmentTransaction hoursttransaction = getActivity().getSupportFragmentManager().m();
                    hoursfrag.setArguments(_24HoursBundle);
                    hoursttransaction.p(R.id.containerView, hoursfrag);
                    hoursttransaction.n(this);
                    hoursttransaction.g(Home.class.getName());
                    hoursttransaction.h();
                    break;

                case 21:

                    // As in case 3, the panel used depends on mainItems. With main items present
                    // it is ll_sub_5, and without them ll_sub_4.
                    if (mainItems != null && mainItems.size() > 0) {
                        if (ll_sub_5.getVisibility() != View.VISIBLE) {

                            // Before the chosen panel opens, every other visible panel and its
                            // marker are closed.
                            if (ll_sub_1.getVisibility() == View.VISIBLE) {
                                ll_sub_1.setVisibility(View.GONE);
                                img_up1.setVisibility(View.GONE);

                            }

                            if (ll_sub_3.getVisibility() == View.VISIBLE) {
                                ll_sub_3.setVisibility(View.GONE);
                                img_up3.setVisibility(View.GONE);
                            }

                            if (ll_sub_2.getVisibility() == View.VISIBLE) {

                                ll_sub_2.setVisibility(View.GONE);
                                img_up2.setVisibility(View.GONE);

                            }

                            if (ll_sub_4.getVisibility() == View.VISIBLE) {

                                ll_sub_4.setVisibility(View.GONE);
                                img_up4.setVisibility(View.GONE);

                            }
                            layoutExtraGrids();

                            DelayedTransition.begin(ll_row_grid_2);

                            ll_sub_5.setVisibility(View.VISIBLE);
                            img_up5.setVisibility(View.VISIBLE);

                        } else {

                            DelayedTransition.begin(ll_row_grid_2);

                            ll_sub_5.setVisibility(View.GONE);
                            img_up5.setVisibility(View.GONE);

                        }
                    } else {
                        if (ll_sub_4.getVisibility() != View.VISIBLE) {

                            if (ll_sub_1.getVisibility() == View.VISIBLE) {
                                ll_sub_1.setVisibility(View.GONE);
                                img_up1.setVisibility(View.GONE);
                            }

                            if (ll_sub_3.getVisibility() == View.VISIBLE) {
                                ll_sub_3.setVisibility(View.GONE);
                                img_up3.setVisibility(View.GONE);
                            }
                            if (ll_sub_2.getVisibility() == View.VISIBLE) {
                                ll_sub_2.setVisibility(View.GONE);
                                img_up2.setVisibility(View.GONE);
                            }

                            if (ll_sub_5.getVisibility() == View.VISIBLE) {
                                ll_sub_5.setVisibility(View.GONE);
                                img_up5.setVisibility(View.GONE);

                            }

                            layoutExtraGrids();

                            DelayedTransition.begin(ll_row_grid_2);

                            ll_sub_4.setVisibility(View.VISIBLE);
                            img_up4.setVisibility(View.VISIBLE);

                        } else {

                            DelayedTransition.begin(ll_row_grid_2);

                            ll_sub_4.setVisibility(View.GONE);
                            img_up4.setVisibility(View.GONE);
                        }
                    }

                    break;

                case 22:
                    if (EncryptedPrefs.getStringOrDefault(getActivity(), otpAfterLoginKey).equalsIgnoreCase("yes")) {

                        int newUser = 0;
                        if (mobileUser.getMobNoCaptured().equalsIgnoreCase("no")) {
                            newUser = 1;
                        }

                        int finalNewUser = newUser;
                        getActivity().runOnUiThread(() -> showGuaranteeLetterRequestOtp(finalNewUser));

                    } else {

                        Fragment con_frag = new GuaranteeLetterRequestFragment();
                        FragmentTransaction transaction = getActivity().getSupportFragmentManager().m();
                        transaction.b(R.id.containerView, con_frag);
                        transaction.n(this);
                        transaction.g(Home.class.getName());
                        transaction.h();
                    }

                    break;

                case 23:
                    if (EncryptedPrefs.getStringOrDefault(getActivity(), otpAfterLoginKey).equalsIgnoreCase("yes")) {

                        int newUser = 0;
                        if (mobileUser.getMobNoCaptured().equalsIgnoreCase("no")) {
                            newUser = 1;
                        }

                        int finalNewUser = newUser;
                        getActivity().runOnUiThread(() -> showGuaranteeLetterHistoryOtp(finalNewUser));

                    } else {

                        Fragment con_frag = new GuaranteeLetterHistoryFragment();
                        FragmentTransaction transaction = getActivity().getSupportFragmentManager().m();
                        transaction.b(R.id.containerView, con_frag);
                        transaction.n(this);
                        transaction.g(Home.class.getName());
                        transaction.h();
                    }
                    break;
                case 24:

                    // The clinic list opens only after the user taps the alert's button. The
                    // bundle is built at tap time, so it reads patient and f1CountryCode as they
                    // are then.
                    ColorUtils.showErrorAlert(getActivity(), "", languageData.getCustomTranslation().getWicaDialog(), languageData.getCustomTranslation().getOk(), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            Bundle wicaBundle = new Bundle();
                            wicaBundle.putString(tabKey, "Nearby");
                            wicaBundle.putString(typeKey, "WICA");
                            wicaBundle.putString("searchText", "");
                            wicaBundle.putBoolean("F1Enabled", patient.isF1Enabled());
                            wicaBundle.putString("F1Country", f1CountryCode);

                            showFragment(new AllClinicsFragment(), wicaBundle);
                        }
                    });

                    break;
                case 25:

                    // The last registered mobile user's id authenticates the marketplace session
                    for (MobileUser mobileUser : configManager.getMobileUsers()) {
                        memberId = mobileUser.getRegTo();
                    }

                    Bundle marketPlaceBundle = new Bundle();
                    marketPlaceBundle.putString("market_place_url", "https://marketplace.clinic-network-sg.example/authenticate?id=" + memberId);

                    showFragment(new EMarketPlaceFragment(), marketPlaceBundle);
                    break;

                case 26:

                    // The Fitness, HS and Psychiatrist lists get no F1Enabled or F1Country keys,
                    // so the receiving list sees those arguments as absent.
                    Bundle fitnessBundle = new Bundle();
                    fitnessBundle.putString(tabKey, "Nearby");
                    fitnessBundle.putString(typeKey, "Fitness");
                    fitnessBundle.putString("searchText", "");

                    // These later entries open through showFragment instead of the inline
                    // transaction calls used above.
                    showFragment(new AllClinicsFragment(), fitnessBundle);

                    break;

                case 27:

                    Bundle hsBundle = new Bundle();
                    hsBundle.putString(tabKey, "Nearby");
                    hsBundle.putString(typeKey, "HS");
                    hsBundle.putString("searchText", "");

                    showFragment(new AllClinicsFragment(), hsBundle);

                    break;

                case 28:

                    Bundle psychiatristBundle = new Bundle();
                    psychiatristBundle.putString(tabKey, "Nearby");
                    psychiatristBundle.putString(typeKey, "Psychiatrist");
                    psychiatristBundle.putString("searchText", "");

                    showFragment(new AllClinicsFragment(), psychiatristBundle);

                    break;

            }

        }
    }

}
