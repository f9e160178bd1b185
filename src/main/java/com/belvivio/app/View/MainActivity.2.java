package com.belvivio.app.View;

import app.menu.ExpandableMenuAdapter;

import lfresult.LoginResult;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ExpandableListView;

import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import app.soldafen.ui.WaitingRoomFragment;
import lfcallback.LoginListener;
import lfclient.LfClient;
import com.belvivio.app.Data.DAMemberAdapter;
import com.belvivio.app.Data.TelemedLFAdapter;
import com.belvivio.app.Model.AppThemeObj;
import com.belvivio.app.Model.AppointmentInfoReturnObj;
import com.belvivio.app.Model.DA.DACheckStatusObj;
import com.belvivio.app.Model.FullerUser;
import com.belvivio.app.Model.LFFamilyMemberList;
import com.belvivio.app.Model.LFUserInfoReturnObj;
import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.Model.MemberList;
import com.belvivio.app.Model.MobileUser;
import com.belvivio.app.Model.NotificationsObj;
import com.belvivio.app.Model.OnDemandWaitingReturnObj;
import com.belvivio.app.Rest.ApiService;
import com.belvivio.app.Rest.RetrofitHelper;
import com.belvivio.app.Utils.ActivityCallbacks;
import com.belvivio.app.Utils.AppContextHolder;
import com.belvivio.app.Utils.ActivityRefreshHelper;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.Utils.AppUtils;
import com.belvivio.app.View.Fragment.HomeFragment;
import com.belvivio.app.View.Fragment.OneTimePasswordFragment;
import com.belvivio.app.View.Fragment.QRTermsConditionsFragment;
import com.belvivio.app.View.Fragment.TeleDashboardFragment;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Main screen: it hosts the drawer menu and the swapped-in fragments, and receives callbacks from
 * the home cards, OTP entry, QR terms and both member-picker adapters.
 */
public class MainActivity extends FontScaleActivity implements HomeFragment.CardSwipeListener, ActivityCallbacks, OneTimePasswordFragment.OtpListener, TelemedLFAdapter.OnMemberSelectListener, DAMemberAdapter.OnMemberSelectedListener, QRTermsConditionsFragment.ProceedListener {
    public static MainActivity instance;
    MobileUser mobileUser;
    int currentIndex;
    private LanguageRetunObj lang;
    DrawerLayout drawerLayout;
    private Dialog dialog;
    ExpandableMenuAdapter menuAdapter;
    ExpandableListView menuListView;
    AppThemeObj appTheme;
    /**
     * Raw list that always holds MemberList items. Readers cast each element back.
     */
    ArrayList memberList = new ArrayList<>();
    private LFFamilyMemberList selectedLfMember = null;
    private Bundle pendingBundle = null;
    private boolean callSurchargeApi = false;
    private Handler handler = new Handler();
    int retryCount = 0;
    String statusFlag = "0";
    public List familyMembers = new ArrayList<>();
    /**
     * On a refresh broadcast the member views are reset and then the member at currentIndex is
     * selected again, so the current choice is re-applied to the fresh views.
     */
    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            MainActivity.resetMemberViews(MainActivity.this);
            MainActivity activity = MainActivity.this;
            MainActivity.selectMember(activity, activity.currentIndex);
        }
    };

    // Merges the LF profile with the selected family member and the member list, then syncs it
    private void syncUserInfo(LFUserInfoReturnObj.Data data, String syncType) {
        LFUserInfoReturnObj.Data.DeliveryAddress deliveryAddress = data.getDeliveryAddress();
        String companyName = "";
        String deliveryLine1;
        String deliveryLine2;
        String deliveryLine3;
        String deliveryPostalCode;
        // A missing address yields four empty strings, so FullerUser never receives null address
        // lines.
        if (deliveryAddress != null) {
            deliveryLine1 = deliveryAddress.getAddressLine1();
            deliveryLine2 = deliveryAddress.getAddressLine2();
            deliveryLine3 = deliveryAddress.getAddressLine3();
            deliveryPostalCode = deliveryAddress.getAddressPostalCode();
        } else {
            deliveryPostalCode = "";
            deliveryLine1 = "";
            deliveryLine2 = "";
            deliveryLine3 = "";
        }
        FullerUser.DeliveryAddress userDeliveryAddress = new FullerUser.DeliveryAddress(deliveryLine1, deliveryLine2,
                deliveryLine3, deliveryPostalCode);
        String addressLine1;
        String addressLine2;
        String addressLine3;
        String addressPostalCode;
        LFUserInfoReturnObj.Data.Address address = data.getAddress();
        if (address != null) {
            addressLine1 = address.getAddressLine1();
            addressLine2 = address.getAddressLine2();
            addressLine3 = address.getAddressLine3();
            addressPostalCode = address.getAddressPostalCode();
        } else {
            addressPostalCode = "";
            addressLine1 = "";
            addressLine2 = "";
            addressLine3 = "";
        }
        FullerUser.Address userAddress = new FullerUser.Address(addressLine1, addressLine2, addressLine3,
                addressPostalCode);

        String fullName;
        // Name rule: an empty (not null) profile name is replaced by the selected member's name,
        // or, if that is also empty, by the first non-empty name in memberList with the same
        // member UUID. If nothing matches, the name stays "". selectedLfMember must be set before
        // this method runs, because every branch reads it.
        if (data.getFullName() != null && data.getFullName().isEmpty()) {
            if (selectedLfMember.getFullName() != null && selectedLfMember.getFullName().isEmpty()) {
                fullName = "";
                if (memberList != null && memberList.size() > 0) {
                    for (Object item : memberList) {
                        MemberList member = (MemberList) item;
                        if (member.getMemberUUID().equals(selectedLfMember.getMemberID()) && member.getName() != null
                                && !member.getName().isEmpty()) {
                            fullName = member.getName();
                            break;
                        }
                    }
                }
            } else {
                fullName = selectedLfMember.getFullName();
            }
        } else {
            // A non-empty selected-member name that differs from the profile name wins. Otherwise
            // the profile name is kept.
            fullName = selectedLfMember.getFullName() != null && !selectedLfMember.getFullName().isEmpty()
                    && !data.getFullName().equals(selectedLfMember.getFullName()) ? selectedLfMember.getFullName()
                    : data.getFullName();
        }

        // The selected member's NRIC overrides the profile certificate only when both are present
        // and they differ. A null certificate is kept as null.
        String nric = data.getCertificate() != null && selectedLfMember.getNRIC() != null
                && !selectedLfMember.getNRIC().isEmpty() && !data.getCertificate().equals(selectedLfMember.getNRIC())
                ? selectedLfMember.getNRIC() : data.getCertificate();

        // Member dates of birth are "dd-MMM-yyyy"; they are sent as epoch milliseconds
        String birthday;
        // Birthday rule matches the name rule: an empty profile birthday takes the member's date.
        // A member date that differs from the profile date also replaces it. Replaced dates are
        // converted to epoch milliseconds, while a kept profile birthday goes out unchanged.
        if (data.getBirthday() != null && data.getBirthday().isEmpty()) {
            if (selectedLfMember.getDOB() != null && selectedLfMember.getDOB().isEmpty()) {
                birthday = "";
                if (memberList != null && memberList.size() > 0) {
                    for (Object item : memberList) {
                        MemberList member = (MemberList) item;
                        if (!member.getMemberUUID().equals(selectedLfMember.getMemberID()) || member.getDob() == null
                                || member.getDob().isEmpty()) {
                            continue;
                        }
                        String memberDob = member.getDob();
                        // Locale.US makes month abbreviations such as "Mar" parse whatever the
                        // device language is. The date is read as midnight in the device time
                        // zone, so "05-Mar-1990" yields the millisecond count of that local
                        // midnight.
                        DateFormat format = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
                        Date now = new Date();
                        try {
                            memberDob = String.valueOf(
                                    (member.getDob() != null ? format.parse(member.getDob()) : now).getTime());
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        birthday = memberDob;
                        break;
                    }
                }
            } else {
                String memberDob = selectedLfMember.getDOB();
                DateFormat format = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
                Date now = new Date();
                try {
                    memberDob = String.valueOf((selectedLfMember.getDOB() != null
                            ? format.parse(selectedLfMember.getDOB()) : now).getTime());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                birthday = memberDob;
            }
        } else if (data.getBirthday() == null || selectedLfMember.getDOB() == null
                || selectedLfMember.getDOB().isEmpty() || data.getBirthday().equals(selectedLfMember.getDOB())) {
            birthday = data.getBirthday();
        } else {
            String memberDob = selectedLfMember.getDOB();
            DateFormat format = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
            Date now = new Date();
            try {
                memberDob = String.valueOf((selectedLfMember.getDOB() != null
                        ? format.parse(selectedLfMember.getDOB()) : now).getTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            birthday = memberDob;
        }

        String gender;
        // The member's gender text is turned into a code only when it differs from the profile
        // value: "Male" becomes "1", "Female" becomes "2", and anything else becomes "0".
        if (data.getGender() != null && selectedLfMember.getGender() != null
                && !selectedLfMember.getGender().isEmpty() && !data.getGender().equals(selectedLfMember.getGender())) {
            String memberGender = selectedLfMember.getGender();
            gender = memberGender.equals("Male") ? "1" : memberGender.equals("Female") ? "2" : "0";
        } else {
            gender = data.getGender();
        }
        String countryCode = data.getCountryCode();
        String mobile = data.getMobile();
        String email = data.getEmail();
        String contactCountryCode;
        String contactMobile;
        String contactName;
        String contactRelationship;
        // Each emergency-contact field falls back to "" on its own, so a partial contact still
        // gives all four values.
        if (data.getEmergencyContact() != null) {
            contactCountryCode = data.getEmergencyContact().getCountryCode() != null
                    ? data.getEmergencyContact().getCountryCode() : "";
            contactMobile = data.getEmergencyContact().getMobile() != null ? data.getEmergencyContact().getMobile() : "";
            contactName = data.getEmergencyContact().getName() != null ? data.getEmergencyContact().getName() : "";
            contactRelationship = data.getEmergencyContact().getRelationship() != null
                    ? data.getEmergencyContact().getRelationship() : "";
        } else {
            contactCountryCode = "";
            contactMobile = "";
            contactName = "";
            contactRelationship = "";
        }
        String companyCode;
        String companyId;
        // Without a company object, id and code become "" and companyName keeps the "" it was
        // given at its declaration. That is why it is initialised there rather than alongside the
        // others.
        if (data.getCompany() != null) {
            if (data.getCompany().getCompanyId() != null) {
                companyId = data.getCompany().getCompanyId();
            } else {
                companyId = mobileUser.getCompanyID();
            }
            if (data.getCompany().getCompanyName() != null) {
                companyName = data.getCompany().getCompanyName();
            } else {
                // Requires currentIndex to be a valid position in memberList whenever the profile
                // company has no name.
                companyName = ((MemberList) memberList.get(currentIndex)).getCompanyName();
            }
            // A null or empty company code falls back to the mobile user's company ID, not to a
            // code.
            companyCode = data.getCompany().getCompanyCode() != null && !data.getCompany().getCompanyCode().isEmpty()
                    ? data.getCompany().getCompanyCode() : mobileUser.getCompanyID();
        } else {
            companyId = "";
            companyCode = "";
        }
        String drugAllergy = data.getDrugAllergy() != null ? data.getDrugAllergy() : "";
        String nationality = data.getNationality() != null ? data.getNationality() : "";
        FullerUser.Company company = new FullerUser.Company(companyId, companyName, companyCode);
        FullerUser.EmergencyContact contact = new FullerUser.EmergencyContact(contactName, contactRelationship,
                contactCountryCode, contactMobile);
        // The full name, birthday and NRIC chosen above are merged with profile-only fields. "1"
        // and "sync" are always passed as fixed values.
        syncFullerUser(new FullerUser(fullName, "1", nric, birthday, gender, countryCode, mobile, email, userAddress,
                userDeliveryAddress, contact, company, "sync", drugAllergy, nationality), syncType);
    }

    /**
     * The request is sent with a fixed partner code and path. Every outcome dismisses the progress
     * dialog.
     */
    private void checkSearchStatus(String consultId, String memberUuid) {
        ProgressDialog progress = AppUtils.createProgressDialog(this);
        DACheckStatusObj.Params params = new DACheckStatusObj.Params(memberUuid, consultId, "YOUR_PARTNER_CODE");
        DACheckStatusObj request = new DACheckStatusObj(params, Boolean.TRUE, "/consult/checkSearchStatus");
        RetrofitHelper.getDaClient().create(ApiService.class).checkSearchStatus(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable e) {
                progress.dismiss();
                e.getMessage();
                e.printStackTrace();
                MainActivity activity = MainActivity.this;
                AppUtils.showAlert(activity, "Error", "Error",
                        MainActivity.getLanguage(activity).getCustomTranslation().getOk(), null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    progress.dismiss();
                    // The response body is treated as a plain status string and handed on with the
                    // consult and member IDs.
                    String status = (String) response.body();
                    MainActivity.onSearchStatusLoaded(MainActivity.this, consultId, memberUuid, status);
                } else {
                    progress.dismiss();
                    MainActivity activity = MainActivity.this;
                    AppUtils.showAlert(activity, "Error", "Connection Error",
                            MainActivity.getLanguage(activity).getCustomTranslation().getOk(), null);
                }
            }
        });
    }

    /**
     * An empty member ID returns before any dialog is shown. Otherwise the dialog stays up until
     * the login callback dismisses it, and the flags ride along to decide what follows.
     */
    private void loginLf(String memberId, boolean navigate, boolean checkWaiting, boolean syncProfile,
            LFFamilyMemberList member, Bundle bundle) {
        if (TextUtils.isEmpty(memberId)) {
            return;
        }
        ProgressDialog progress = AppUtils.createProgressDialog(this);
        if (progress != null) {
            progress.show();
        }
        // Only whether a token is stored is logged, never its value.
        C7.a_2.a("LF Token 333: %s",
                TextUtils.isEmpty(EncryptedPrefs.getString(getApplicationContext(), "accountToken")) ? "empty" : "present");
        LfClient.getInstance().login(memberId, new LfLoginCallback(this, progress, checkWaiting, member, bundle,
                navigate, memberId, syncProfile));
    }

    private void checkOnDemandWaiting(LFFamilyMemberList member, Bundle bundle) {
        // With no network the method does nothing at all: no dialog, no request and no navigation.
        if (AppUtils.isNetworkAvailable(getApplicationContext())) {
            ProgressDialog dialog;
            if (getApplicationContext() != null) {
                dialog = AppUtils.createProgressDialog(this);
            } else {
                dialog = null;
            }
            if (dialog != null && !isFinishing() && !dialog.isShowing()) {
                dialog.show();
            }
            // The LF token stored under "accountToken" by the login paths authorises this request.
            String token = EncryptedPrefs.getString(getApplicationContext(), "accountToken");
            ProgressDialog progress = dialog;
            RetrofitHelper.getLfClient().create(ApiService.class)
                    .getOnDemandWaiting("YOUR_CLIENT_ID", EncryptedPrefs.getApiKey(this, "LIVEFULLER_KEY"), token)
                    .enqueue(new Callback() {
                @Override
                public void onFailure(Call call, Throwable e) {
                    if (progress != null && progress.isShowing()) {
                        progress.dismiss();
                    }
                    e.printStackTrace();
                    // The failure handler runs before the dashboard opens, and the dashboard still
                    // opens with the current surcharge flag.
                    MainActivity.handleWaitingCheckFailure(MainActivity.this);
                    bundle.putBoolean("isCallSurchargeAPI", MainActivity.isCallSurchargeApi(MainActivity.this));
                    Fragment fragment = new TeleDashboardFragment();
                    FragmentTransaction transaction = MainActivity.this.getSupportFragmentManager().beginTransaction();
                    fragment.setArguments(bundle);
                    // main content container
                    transaction.replace(2131296752, fragment);
                    transaction.commit();
                    MainActivity.setCallSurchargeApi(MainActivity.this, false);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    if (progress != null && progress.isShowing()) {
                        progress.dismiss();
                    }
                    // Only a SUC_200 response whose data reports a running consultation opens the
                    // waiting room. AUTH_401 triggers a re-login. A successful HTTP response with
                    // any other code dismisses the dialog and changes nothing on screen. Every
                    // other outcome, including a network failure, opens the dashboard.
                    if (response.isSuccessful()) {
                        OnDemandWaitingReturnObj result = (OnDemandWaitingReturnObj) response.body();
                        if (result != null) {
                            String code = result.getCode();
                            LFFamilyMemberList loginMember = null;
                            if (code != null && code.equalsIgnoreCase("SUC_200")) {
                                if (result.getData() != null) {
                                    OnDemandWaitingReturnObj.Data data = result.getData();
                                    if (data != null) {
                                        if (data.isHasConsultation()) {
                                            // A consultation is already running: open it
                                            Bundle arguments = new Bundle();
                                            arguments.putString("appointmentId", data.getAppointmentId());
                                            // memberUUID is forwarded only if the caller's bundle
                                            // carries it. The bundle must be non-null on every
                                            // path that opens a fragment.
                                            if (bundle.get("memberUUID") != null) {
                                                arguments.putString("memberUUID", bundle.getString("memberUUID"));
                                            }
                                            Fragment fragment = new WaitingRoomFragment();
                                            FragmentTransaction transaction = MainActivity.this
                                                    .getSupportFragmentManager().beginTransaction();
                                            fragment.setArguments(arguments);
                                            transaction.replace(2131296752, fragment);
                                            // The waiting room is put on the back stack so Back
                                            // returns to the previous screen. The dashboard
                                            // replacements are not.
                                            transaction.addToBackStack(null);
                                            transaction.commit();
                                        } else {
                                            // The surcharge flag is copied into the dashboard
                                            // arguments and then cleared. It therefore applies to
                                            // exactly one dashboard opening.
                                            bundle.putBoolean("isCallSurchargeAPI",
                                                    MainActivity.isCallSurchargeApi(MainActivity.this));
                                            Fragment fragment = new TeleDashboardFragment();
                                            FragmentTransaction transaction = MainActivity.this
                                                    .getSupportFragmentManager().beginTransaction();
                                            fragment.setArguments(bundle);
                                            transaction.replace(2131296752, fragment);
                                            transaction.commit();
                                            MainActivity.setCallSurchargeApi(MainActivity.this, false);
                                        }
                                    } else {
                                        bundle.putBoolean("isCallSurchargeAPI",
                                                MainActivity.isCallSurchargeApi(MainActivity.this));
                                        Fragment fragment = new TeleDashboardFragment();
                                        FragmentTransaction transaction = MainActivity.this.getSupportFragmentManager()
                                                .beginTransaction();
                                        fragment.setArguments(bundle);
                                        transaction.replace(2131296752, fragment);
                                        transaction.commit();
                                        MainActivity.setCallSurchargeApi(MainActivity.this, false);
                                    }
                                } else {
                                    bundle.putBoolean("isCallSurchargeAPI",
                                            MainActivity.isCallSurchargeApi(MainActivity.this));
                                    Fragment fragment = new TeleDashboardFragment();
                                    FragmentTransaction transaction = MainActivity.this.getSupportFragmentManager()
                                            .beginTransaction();
                                    fragment.setArguments(bundle);
                                    transaction.replace(2131296752, fragment);
                                    transaction.commit();
                                    MainActivity.setCallSurchargeApi(MainActivity.this, false);
                                }
                            } else if (code != null && code.equals("AUTH_401")) {
                                // Token expired: log in again as the given or the eligible selected member
                                if (member != null) {
                                    loginMember = member;
                                } else if (MainActivity.getLfFamilyMembers(MainActivity.this) != null
                                        && MainActivity.getLfFamilyMembers(MainActivity.this).size() > 0) {
                                    for (Object item : MainActivity.getLfFamilyMembers(MainActivity.this)) {
                                        LFFamilyMemberList candidate = (LFFamilyMemberList) item;
                                        // Without an explicit member, the first LF family member
                                        // whose full name equals the selected member name and
                                        // whose eligibility is exactly "Eligible" is used.
                                        if (MainActivity.getSelectedMemberName(MainActivity.this)
                                                .equals(candidate.getFullName())
                                                && candidate.getEligiblity().equals("Eligible")) {
                                            loginMember = candidate;
                                            break;
                                        }
                                    }
                                }
                                // The refresh runs even when no member qualifies. In that case no
                                // login follows.
                                ActivityRefreshHelper.refresh(MainActivity.this);
                                if (loginMember != null) {
                                    // The re-login passes every flag as false and no member or
                                    // bundle, so it neither navigates nor repeats the waiting
                                    // check.
                                    MainActivity.loginLfMember(MainActivity.this, loginMember.getMemberID(), false,
                                            false, false, null, null);
                                }
                            }
                        } else {
                            bundle.putBoolean("isCallSurchargeAPI", MainActivity.isCallSurchargeApi(MainActivity.this));
                            Fragment fragment = new TeleDashboardFragment();
                            FragmentTransaction transaction = MainActivity.this.getSupportFragmentManager()
                                    .beginTransaction();
                            fragment.setArguments(bundle);
                            transaction.replace(2131296752, fragment);
                            transaction.commit();
                            MainActivity.setCallSurchargeApi(MainActivity.this, false);
                        }
                    } else {
                        bundle.putBoolean("isCallSurchargeAPI", MainActivity.isCallSurchargeApi(MainActivity.this));
                        Fragment fragment = new TeleDashboardFragment();
                        FragmentTransaction transaction = MainActivity.this.getSupportFragmentManager()
                                .beginTransaction();
                        fragment.setArguments(bundle);
                        transaction.replace(2131296752, fragment);
                        transaction.commit();
                        MainActivity.setCallSurchargeApi(MainActivity.this, false);
                    }
                }
            });
        }
    }

    /**
     * Same as loginLf, except the callback also receives the member index.
     */
    private void loginLfAtIndex(String memberId, boolean navigate, boolean checkWaiting, boolean syncProfile,
            LFFamilyMemberList member, Bundle bundle, int index) {
        if (TextUtils.isEmpty(memberId)) {
            return;
        }
        ProgressDialog progress = AppUtils.createProgressDialog(this);
        if (progress != null) {
            progress.show();
        }
        C7.a_2.a("LF Token 333: %s",
                TextUtils.isEmpty(EncryptedPrefs.getString(getApplicationContext(), "accountToken")) ? "empty" : "present");
        LfClient.getInstance().login(memberId, new LfIndexedLoginCallback(this, progress, checkWaiting, member, bundle,
                navigate, memberId, syncProfile, index));
    }

    private void setupMenuClickListener() {
        MainActivity activity = this;
        // The boolean returned by selectMenuItem tells the ExpandableListView whether the click
        // was handled. True stops the default expand or collapse of the group.
        menuListView.setOnGroupClickListener((parent, v, groupPosition, id) -> activity.selectMenuItem(parent, v,
                groupPosition, id));
    }

    /**
     * Silent login with no dialog. On success the new token replaces the stored "accountToken",
     * and on error the stored token is left untouched.
     */
    private void refreshLfToken(String memberId) {
        if (TextUtils.isEmpty(memberId)) {
            return;
        }
        LfClient.getInstance().login(memberId, new LoginListener() {
            @Override
            public void onSuccess(LoginResult result) {
                C7.a_2.a("LFManager success: %s", TextUtils.isEmpty(result.getToken()) ? "empty" : "present");
                // The application context from AppContextHolder is used instead of the activity,
                // so the write does not depend on this activity.
                EncryptedPrefs.putString(AppContextHolder.getContext(), "accountToken", result.getToken());
            }

            @Override
            public void onError(int code, String message) {
                C7.a_2.a("LF Login Error: %s", message + " code : " + code);
            }
        });
    }

    private void loadAppointmentDetails(String authToken, String appointmentId, NotificationsObj notification) {
        ProgressDialog progress = AppUtils.createProgressDialog(this);
        RetrofitHelper.getLfClient().create(ApiService.class)
                .getAppointmentDetails(appointmentId, "YOUR_CLIENT_ID", EncryptedPrefs.getApiKey(this, "LIVEFULLER_KEY"),
                        authToken).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable e) {
                progress.dismiss();
                MainActivity activity = MainActivity.this;
                AppUtils.showAlert(activity, "", MainActivity.getLanguage(activity).getAlerts().getNoserver(),
                        MainActivity.getLanguage(MainActivity.this).getCustomTranslation().getOk(), null);
                e.getMessage();
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) {
                progress.dismiss();
                if (response.isSuccessful()) {
                    // Only the code SUC_200 counts as success. Any other code shows the server's
                    // own message, and an HTTP failure shows the generic no-server alert.
                    if (((AppointmentInfoReturnObj) response.body()).getCode().equals("SUC_200")) {
                        // The appointment data is serialised to a String before being passed on
                        // with the auth token and the originating notification.
                        String details = new O3.e_2().s(((AppointmentInfoReturnObj) response.body()).getData());
                        MainActivity.onAppointmentDetailsLoaded(MainActivity.this, authToken, details, notification);
                    } else {
                        String message = ((AppointmentInfoReturnObj) response.body()).getMessage();
                        MainActivity activity = MainActivity.this;
                        AppUtils.showAlert(activity, "", message,
                                MainActivity.getLanguage(activity).getCustomTranslation().getOk(), null);
                    }
                } else {
                    MainActivity activity = MainActivity.this;
                    AppUtils.showAlert(activity, "", MainActivity.getLanguage(activity).getAlerts().getNoserver(),
                            MainActivity.getLanguage(MainActivity.this).getCustomTranslation().getOk(), null);
                }
            }
        });
    }

    private void showLogoutDialog() {
        EncryptedPrefs.getString(this, "prov");
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The dialog cannot be dismissed by Back or an outside tap, so the user has to pick a
        // button. The negative button only closes it.
        builder.setCancelable(false);
        builder.setMessage(lang.getCustomTranslation().getConfirmLogout());
        MainActivity activity = this;
        // Button labels are upper-cased from the translation, so the translation can stay in
        // normal case.
        builder.setPositiveButton(lang.getCustomTranslation().getTitleLogout().toUpperCase(),
                (dialogInterface, which) -> activity.onLogoutConfirmed(dialogInterface, which));
        builder.setNegativeButton(lang.getCustomTranslation().getCancelLogout().toUpperCase(), null);
        builder.show();
    }
}
