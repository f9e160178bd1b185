package com.belvivio.app.View;

import app.menu.ExpandableMenuAdapter;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import com.belvivio.app.R;
import com.belvivio.app.Data.DAMemberAdapter;
import com.belvivio.app.Data.TelemedLFAdapter;
import com.belvivio.app.Model.AppThemeObj;
import com.belvivio.app.Model.DA.DAClaimPaymentReturnObj;
import com.belvivio.app.Model.DA.DAGetPatientReturnObj;
import com.belvivio.app.Model.LFFamilyMemberList;
import com.belvivio.app.Model.LFUserInfoReturnObj;
import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.Model.MemberList;
import com.belvivio.app.Model.NotificationsObj;
import com.belvivio.app.Model.OnDemandWaitingReturnObj;
import com.belvivio.app.Rest.ApiService;
import com.belvivio.app.Rest.RetrofitHelper;
import com.belvivio.app.Utils.IconHelper;
import com.belvivio.app.Utils.AppContextHolder;
import com.belvivio.app.Utils.ActivityRefreshHelper;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.Utils.CryptoUtils;
import com.belvivio.app.Utils.AppUtils;
import com.belvivio.app.Utils.ActivityCallbacks;
import com.belvivio.app.View.Fragment.ConsultationDetailFragment;
import com.belvivio.app.View.Fragment.HomeFragment;
import com.belvivio.app.View.Fragment.OneTimePasswordFragment;
import com.belvivio.app.View.Fragment.QRTermsConditionsFragment;
import com.belvivio.app.View.Fragment.TelePersonalFragment;
import com.belvivio.app.View.Fragment.TeleProfileFragment;
import com.belvivio.app.View.Fragment.TeleReviewFragment;
import com.belvivio.app.View.Fragment.TeleWaitingRoomFragment;
import com.onesignal.f0_2;
import com.onesignal.s1_2;
import java.util.ArrayList;
import java.util.List;

import json.GsonHelper;
import logging.DebugLog;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.soldafen.ui.WaitingRoomFragment;

/**
 * This activity hosts fragmentContainer. It also receives the callbacks of the home fragment, OTP
 * entry, member selection and QR terms.
 */
public class MainActivity extends FontScaleActivity implements HomeFragment.CardSwipeListener, ActivityCallbacks,
        OneTimePasswordFragment.OtpListener, TelemedLFAdapter.OnMemberSelectListener,
        DAMemberAdapter.OnMemberSelectedListener, QRTermsConditionsFragment.ProceedListener {

    public static MainActivity instance;
    int currentIndex;
    DrawerLayout drawerLayout;
    ExpandableListView expandableListView;
    AppThemeObj appTheme;
    ArrayList memberList = new ArrayList<>();
    ExpandableMenuAdapter binding;
    private LFFamilyMemberList selectedMember = null;
    TextView subtitleText;
    /**
     * These fields start as empty strings, not null, so string calls on them do not throw before
     * they are assigned.
     */
    private String consultationId = "";
    private String deviceId = "";
    private String chargeId = "";
    private String companyCode = "";
    private LanguageRetunObj translations;
    private String fromNotification;
    /**
     * A Handler built with no arguments uses the looper of the thread that creates the activity.
     */
    private Handler handler = new Handler();
    int retryCount = 0;
    private boolean hasPendingRefresh = false;
    private Dialog dialog;
    List memberChoices = new ArrayList<>();
    List idTypes = new ArrayList<>();

    private void claimPayment3(String consultationId, String packageId) {
        final ProgressDialog progressDialog = AppUtils.showProgressDialog(MainActivity.this);
        String apiKey = EncryptedPrefs.getApiKey(MainActivity.this, "API_KEY");
        String key = CryptoUtils.getKey();
        String encryptionKey = EncryptedPrefs.getApiKey(MainActivity.this, "API_ENCRYPTION_KEY");
        // Both requests send API_KEY together with this value: the key from CryptoUtils.getKey()
        // encrypted with the stored API_ENCRYPTION_KEY.
        String encryptedKey = CryptoUtils.encrypt(key, encryptionKey);

        String DAClaimMember = AppUtils.getPreference(MainActivity.this, "da_m_get");

        GsonHelper gson = new GsonHelper();
        // The "da_m_get" preference must already hold a serialized DAGetPatientReturnObj. Its
        // patient id and id number are read before the request is sent.
        DAGetPatientReturnObj result = (DAGetPatientReturnObj) gson.fromJson(DAClaimMember,DAGetPatientReturnObj.class);
        String PatientId = result.getPatientId();
        String IdNumber = result.getIdNumber();

        ApiService api = RetrofitHelper.getAppRetrofit().create(ApiService.class);
        Call call = api.claimPayment(PatientId,consultationId,apiKey,encryptedKey);

        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
               if(response.isSuccessful()){

                   progressDialog.dismiss();

                   DAClaimPaymentReturnObj payResult = (DAClaimPaymentReturnObj) response.body();
                   // The status is compared case-sensitively with "OK" here. A null body gets the
                   // same connection-error alert as an unsuccessful HTTP response.
                   if (payResult != null && payResult.getStatus().equals("OK")) {
                       String PaymentMethod = payResult.getClaimPayments().getConsultPaymentMethod();
                       // Only payment method "C" stores the charge id, ROC number, id number and
                       // package id. Any other method is only logged, and nothing is stored.
                       if (PaymentMethod.equals("C")) {
                           String ChargeId = payResult.getClaimPayments().getConsultStripeChargeid();
                           String RocNO = payResult.getROCNO();
                           storePreferences(MainActivity.this, IdNumber, ChargeId,RocNO,packageId);
                       } else {
                           DebugLog.log("Refund no require");
                       }
                   } else {
                       AppUtils.showErrorAlert(MainActivity.this, "Error", "Connection Error", getLanguageObj(MainActivity.this).getCustomTranslation().getOk(), null);
                   }

               }else{
                   progressDialog.dismiss();
                   AppUtils.showErrorAlert(MainActivity.this, "Error", "Connection Error", getLanguageObj(MainActivity.this).getCustomTranslation().getOk(), null);
               }
            }

            @Override
            public void onFailure(retrofit2.Call call, Throwable t) {

                progressDialog.dismiss();
                String errorMessage = t.getMessage();
                t.printStackTrace();
                AppUtils.showErrorAlert(MainActivity.this,"Error","Error",getLanguageObj(MainActivity.this).getCustomTranslation().getOk(),null);
            }


        });
    }


    /**
     * Arguments are only set when data is non-null, so any arguments the fragment already has are
     * kept otherwise. HomeFragment's class name is passed whatever fragment is being shown.
     */
    private void replaceFragment(Fragment fragment, Bundle data){
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().m();
        if(data!=null){
            fragment.setArguments(data);
        }
        fragmentTransaction.p(R.id.fragmentContainer,fragment);
        fragmentTransaction.g(HomeFragment.class.getName());
        fragmentTransaction.i();
    }

    private void requestRefund(String reason,String memo, String refundLocation,String memberId){
        final ProgressDialog progressDialog = AppUtils.showProgressDialog(MainActivity.this);
        f0_2 onesignalObj = s1_2.X();
        String pushid = "";
        // pushid stays an empty string when the lookup returns null, and the refund request is
        // still sent.
        if(onesignalObj!=null){
            pushid = onesignalObj.a();
        }
        String key = CryptoUtils.getKey();
        String encryptionKey = EncryptedPrefs.getApiKey(MainActivity.this,"API_ENCRYPTION_KEY");
        String encryptedKey = CryptoUtils.encrypt(key,encryptionKey);
        ApiService api = RetrofitHelper.getAppRetrofit().create(ApiService.class);
        // consultationId and chargeId come from fields, so they must be set before this is called.
        // The arguments are positional and must follow ApiService.refundRequest's order.
        Call call = api.refundRequest(consultationId,chargeId,"EXAMPLE",reason,pushid,refundLocation,memo,memberId,EncryptedPrefs.getApiKey(MainActivity.this,"API_KEY"),encryptedKey);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(retrofit2.Call call, Throwable t) {

                progressDialog.dismiss();
                AppUtils.showErrorAlert(MainActivity.this, "", getLanguageObj(MainActivity.this).getAlerts().getNoserver(), getLanguageObj(MainActivity.this).getCustomTranslation().getOk(), null);
                String errorMessage = t.getMessage();
                t.printStackTrace();
            }

            @Override
            public void onResponse(retrofit2.Call call, Response response) {
                // Dismissing before the branches means every response path closes the dialog.
                progressDialog.dismiss();
                if(response.isSuccessful()){

                    // Unlike claimPayment3, the status check here ignores case. On OK the server's
                    // message is shown under the "Alert" title. Otherwise the server message is
                    // shown if present, else "Connection Error".
                    String responseStatus = ((DAClaimPaymentReturnObj) response.body()).getStatus();
                    String responseMessage = "Connection Error";
                    if(responseStatus!=null && responseStatus.equalsIgnoreCase("OK")){
                        AppUtils.showErrorAlert(MainActivity.this, "Alert", ((DAClaimPaymentReturnObj) response.body()).getMessage(), getLanguageObj(MainActivity.this).getCustomTranslation().getOk(), null);
                    }else if(((DAClaimPaymentReturnObj) response.body()).getMessage()!=null) {
                        responseMessage = ((DAClaimPaymentReturnObj) response.body()).getMessage();
                        AppUtils.showErrorAlert(MainActivity.this, "Error", responseMessage, getLanguageObj(MainActivity.this).getCustomTranslation().getOk(), null);
                    }else {
                        AppUtils.showErrorAlert(MainActivity.this, "Error", responseMessage, getLanguageObj(MainActivity.this).getCustomTranslation().getOk(), null);
                    }
                }else{
                    AppUtils.showErrorAlert(MainActivity.this, "Error", "Connection Error", getLanguageObj(MainActivity.this).getCustomTranslation().getOk(), null);
                }
            }
        });
    }

//    -------------------------------------------------------------------------------------Soldafen Check

    private void loadOnDemandWaiting(final String memberUUID){
        // This checks whether the account has an on-demand consultation waiting. If it does, the
        // waiting room opens with its appointment id. Every other outcome falls back to
        // reloadHomeState.
        try {
            ProgressDialog progressDialog = null;
            // The dialog is only created when an application context exists. Both callbacks
            // therefore check for null and only dismiss a dialog that is still showing.
            if(getApplicationContext()!=null){
                progressDialog = AppUtils.showProgressDialog(MainActivity.this);
            }
            String token = EncryptedPrefs.getString(MainActivity.this, "accountToken");
            ApiService service = RetrofitHelper.getTelemedRetrofit().create(ApiService.class);
            final ProgressDialog finalProgressDialog = progressDialog;
            Call onDemandWaiting = service.getOnDemandWaiting("CLIENT_EXAMPLE",EncryptedPrefs.getApiKey(MainActivity.this, "LIVEFULLER_KEY"), token);
            onDemandWaiting.enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    if(finalProgressDialog!=null && finalProgressDialog.isShowing()){
                        finalProgressDialog.dismiss();
                    }if(response.isSuccessful()){
                        OnDemandWaitingReturnObj waitingReturnObj = (OnDemandWaitingReturnObj) response.body();
                        if(waitingReturnObj!=null) {
                            String code = waitingReturnObj.getCode();
                            if(code!=null && code.equalsIgnoreCase("SUC_200")){
//                            check if has onDemand waiting
                                if(waitingReturnObj.getData()!=null){
                                    OnDemandWaitingReturnObj.Data result = waitingReturnObj.getData();
                                    if (result != null) {
                                        if (result.isHasConsultation()) {
                                            Bundle data = new Bundle();
                                            data.putString("appointmentId", result.getAppointmentId());
                                            // memberUUID must not be null because isEmpty is
                                            // called on it. An empty value simply leaves the key
                                            // out of the bundle.
                                            if (!memberUUID.isEmpty()) {
                                                data.putString("memberUUID", memberUUID);
                                            }
                                            Fragment fragment = new WaitingRoomFragment();
                                            FragmentTransaction fragmentTransaction = MainActivity.this.getSupportFragmentManager().m();
                                            fragment.setArguments(data);
                                            fragmentTransaction.p(R.id.fragmentContainer, fragment);
                                            fragmentTransaction.g(null);
                                            fragmentTransaction.h();
                                        }else{
                                            reloadHomeState(MainActivity.this);
                                        }
                                    }else{
                                        reloadHomeState(MainActivity.this);
                                    }
                                }else{
                                    reloadHomeState(MainActivity.this);
                                }
                            }else if(code!=null && code.equals("AUTH_401")){
                                runOnUiThread(() -> {
                                    LFFamilyMemberList matchedMember = null;
                                    if(getMemberList(MainActivity.this)!=null){
                                        if(getMemberList(MainActivity.this).size()>0) {
                                            for (Object object : getMemberList(MainActivity.this)) {
                                                LFFamilyMemberList obj = (LFFamilyMemberList) object;
                                                // The pending value is compared with each member's
                                                // full name, and eligibility must be exactly
                                                // "Eligible". Both comparisons are case-sensitive,
                                                // and the first match wins.
                                                if (getPendingUuid(MainActivity.this).equals(obj.getFullName()) && obj.getEligiblity().equals("Eligible")) {
                                                    matchedMember = obj;
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                    // The refresh runs before either branch, so it happens whether
                                    // or not a matching member is found.
                                    ActivityRefreshHelper.refresh(MainActivity.this);
                                    if (matchedMember != null) {
                                        invokeMemberListAction(MainActivity.this,matchedMember.getMemberID(), true,false,false, null,null);
                                    } else {
                                        reloadHomeState(MainActivity.this);
                                    }
                                });
                            }else{
                                reloadHomeState(MainActivity.this);
                            }
                        }else{
                            reloadHomeState(MainActivity.this);
                        }
                    }else{
                        reloadHomeState(MainActivity.this);
                    }
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    if(finalProgressDialog!=null && finalProgressDialog.isShowing()){
                        finalProgressDialog.dismiss();
                    }
                    t.printStackTrace();
                    reloadHomeState(MainActivity.this);
                }
            });
        }catch(Exception ex){
            // Only exceptions thrown while building and enqueuing the request land here.
            // Exceptions inside the callbacks happen later and are not caught by this block. Every
            // failure the callbacks handle goes to reloadHomeState instead.
            showHomeAfterLogin();
        }
    }
    /**
     * Checks the internet connection and, when online, requests the declaration;
     * otherwise shows a no-internet message.
     */
    private void checkConnectionThenSync() {
        // Check internet connection
        if (AppUtils.isNetworkAvailable(this)) {
            // pd and api are handed to fetchPdpaDeclaration. This method itself never dismisses
            // pd.
            final ProgressDialog pd = AppUtils.showProgressDialog(MainActivity.this);
            ApiService api = RetrofitHelper.getAppRetrofit().create(ApiService.class);
           AppUtils.requestDeclaration(AppContextHolder.getAppContext(), companyCode, consultationId,
                    (declaration, error) -> {
                        fetchPdpaDeclaration(api, pd, declaration,error);
                    });
        } else {
            // The translations field must already be loaded when the device is offline.
            Toast.makeText(MainActivity.this, translations.getAlerts().getNointernet(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The second parameter's value is stored under "appointmentInfo". An empty value leads to the
     * emergency-contact check. Any other value leads to the consultation pages or to
     * showNotificationItem.
     */
    private void fetchUserInfo(String memberUUID, final String empty, NotificationsObj notificationsObj) {
        final ProgressDialog pd = AppUtils.showProgressDialog(MainActivity.this);
        ApiService api = RetrofitHelper.getTelemedRetrofit().create(ApiService.class);
        Call userInfoData = api.getFullerUserInfo(EncryptedPrefs.getApiKey(MainActivity.this, "LIVEFULLER_KEY"), "CLIENT_EXAMPLE", memberUUID);
        userInfoData.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                // The dismiss is guarded so that a failure to close the dialog does not stop the
                // response handling.
                try {
                    pd.dismiss();
                }catch (Exception error){
                    error.printStackTrace();
                }
                if (response.isSuccessful()) {
                    // The body must be non-null and carry a code, because it is read here outside
                    // any try block.
                    String code = ((LFUserInfoReturnObj) response.body()).getCode();
                    if (code.equals("SUC_200")) {
                        // Whether the member has telemed data is decided by looking for the text
                        // "data=null" in the body's toString output. If that output format
                        // changes, a member with no data falls through to the branch that reads
                        // getData().
                        if (((LFUserInfoReturnObj) response.body()).toString().contains("data=null")) {
                            GsonHelper gson1 = new GsonHelper();
                            String lfMember = gson1.toJson(getFamilyMember(MainActivity.this));
                            Fragment fragment = new TelePersonalFragment();
                            Bundle data = new Bundle();
                            data.putString("lfMember",lfMember);
                            FragmentTransaction fragmentTransaction = MainActivity.this.getSupportFragmentManager().m();
                            fragment.setArguments(data);
                            fragmentTransaction.p(R.id.fragmentContainer, fragment);
                            fragmentTransaction.h();
                        } else {
                            GsonHelper gson = new GsonHelper();
                            String user = gson.toJson(((LFUserInfoReturnObj) response.body()).getData());
                            if (!TextUtils.isEmpty(empty)) {
                                // When a notification is given, its event must be non-null. The
                                // callComingSoon event and the literal "notification" both route
                                // to showNotificationItem.
                                if (!empty.equals("notification") && (notificationsObj == null || !notificationsObj.getEvent().equalsIgnoreCase("callComingSoon"))) {
//                            check if remain page or to change page
                                    Fragment fragment;
                                    // This local memberUUID hides the method's parameter inside
                                    // this block. The stored waiting-room member is compared with
                                    // the member at currentIndex, so currentIndex must be a valid
                                    // index into memberList and that entry must be a MemberList.
                                    String memberUUID = EncryptedPrefs.getString(getApplicationContext(),"WaitingRoom_MemberUUID");
                                    if(memberUUID.equalsIgnoreCase(((MemberList) memberList.get(currentIndex)).getMemberUUID())){

                                        long currentTime = System.currentTimeMillis();
                                        long lastRecordTime = EncryptedPrefs.getLong(getApplicationContext(),"WaitingRoom_TimeStamp");
                                        long timeDiff = currentTime - lastRecordTime;
                                        // 600000 ms is ten minutes. For example, with a stored
                                        // stamp of 1,000,000 and a current time of 1,500,000, the
                                        // difference is 500,000 ms, so the waiting room page is
                                        // kept. At 1,600,000 or later the detail or review page is
                                        // opened instead.
                                        if(timeDiff>=600000) {
                                            if (notificationsObj != null && notificationsObj.getEvent().equals("drugsDelivered")) {
                                                fragment = new TeleReviewFragment();
                                            } else {
                                                fragment = new ConsultationDetailFragment();
                                            }
                                        }else{
                                            fragment = new TeleWaitingRoomFragment();
                                        }
                                    }else{
                                        if(notificationsObj!=null && notificationsObj.getEvent().equals("drugsDelivered")){
                                            fragment = new TeleReviewFragment();
                                        }else{
                                            fragment = new ConsultationDetailFragment();
                                        }
                                    }
                                    Bundle data = new Bundle();
                                    data.putString("appointmentInfo", empty);
                                    data.putString("userData", user);
                                    // pageType is always "notification" in this branch, even
                                    // though the appointment value passed in was not
                                    // "notification".
                                    data.putString("pageType", "notification");
                                    data.putString("memberUUID", getFamilyMember(MainActivity.this).getMemberID());
                                    if (notificationsObj != null) {
                                        data.putString("eventType", notificationsObj.getEvent());
                                    }
                                    FragmentTransaction fragmentTransaction = MainActivity.this.getSupportFragmentManager().m();
                                    fragment.setArguments(data);
                                    fragmentTransaction.b(R.id.fragmentContainer, fragment);
                                    fragmentTransaction.h();
                                } else {
                                    showNotificationItem(MainActivity.this, notificationsObj, user, memberUUID);
                                }
                            } else {

                                String lfMember = gson.toJson(getFamilyMember(MainActivity.this));
                                Bundle data = new Bundle();
                                data.putString("userData", user);
                                data.putString("lfMember", lfMember);
                                // Without an emergency contact, the user is asked to complete the
                                // profile before any consultation action runs.
                                if (((LFUserInfoReturnObj) response.body()).getData().getEmergencyContact() != null) {
                                    data.putString("memberUUID", getFamilyMember(MainActivity.this).getMemberID());
                                    if (notificationsObj != null && notificationsObj.getEvent().equals("synced")) {
                                        // "defaultValue" is treated the same as a missing or empty
                                        // UUID.
                                        if (memberUUID!=null && !memberUUID.isEmpty() && !memberUUID.equalsIgnoreCase("defaultValue")) {
//                                if menual synced
                                            invokeFamilyMemberAction(MainActivity.this,getFamilyMember(MainActivity.this), data);
                                        } else {
                                            ActivityRefreshHelper.refresh(MainActivity.this);
                                            if (getFamilyMember(MainActivity.this) != null) {
                                                invokeMemberListAction(MainActivity.this, getFamilyMember(MainActivity.this).getMemberID(), false, true, false, getFamilyMember(MainActivity.this), data);
                                            }
                                        }
                                    } else {
                                        LFUserInfoReturnObj.Data userData = ((LFUserInfoReturnObj) response.body()).getData();
                                        invokeUserInfoAction(MainActivity.this,userData,memberUUID);
                                    }
                                } else {
//                            go for edit profile
                                    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                                    builder.d(false);
                                    builder.i("Kindly fill up your Emergency contact details first");
                                    // The Proceed action reuses the bundle built above. It holds
                                    // userData and lfMember but no memberUUID, because memberUUID
                                    // is only added when an emergency contact exists.
                                    builder.p("Proceed",(dialog1, which) -> {
                                        Fragment fragment = new TeleProfileFragment();
                                        FragmentTransaction fragmentTransaction = MainActivity.this.getSupportFragmentManager().m();
                                        fragment.setArguments(data);
                                        fragmentTransaction.p(R.id.fragmentContainer, fragment);
                                        fragmentTransaction.h();
                                    });

                                    builder.k(getLanguageObj(MainActivity.this).getCustomTranslation().getCancelLogout().toUpperCase(), null);
                                    builder.u();
                                }
                            }
                        }
                    } else {
                        // Any code other than SUC_200 shows the server message first. AUTH_401
                        // then refreshes and restarts the member-list action for the current
                        // member. Every other code shows the message a second time, titled with
                        // the code.
                        try {
                            String message = ((LFUserInfoReturnObj) response.body()).getMessage();
                            AppUtils.showErrorAlert(MainActivity.this, "", message, getLanguageObj(MainActivity.this).getCustomTranslation().getOk(), null);
                            if (code.equals("AUTH_401")) {
                                ActivityRefreshHelper.refresh(MainActivity.this);
                                invokeMemberListAction(MainActivity.this,((MemberList) memberList.get(currentIndex)).getMemberUUID(),false,false,false,null, null);
                            }else{
                                AppUtils.showErrorAlert(MainActivity.this, code, message, getLanguageObj(MainActivity.this).getCustomTranslation().getOk(), null);
                            }
                        }catch(Exception error){
                            error.printStackTrace();
                        }
                    }
                } else {
                    try {
                        AppUtils.showErrorAlert(MainActivity.this, "", getLanguageObj(MainActivity.this).getAlerts().getNoserver(), getLanguageObj(MainActivity.this).getCustomTranslation().getOk(), null);
                    }catch(Exception err){
                        err.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                try{
                    pd.dismiss();
                    AppUtils.showErrorAlert(MainActivity.this, "", getLanguageObj(MainActivity.this).getAlerts().getNoserver(), getLanguageObj(MainActivity.this).getCustomTranslation().getOk(), null);
                    String errorMessage = t.getMessage();
                    t.printStackTrace();
                }catch (Exception error){
                    error.printStackTrace();
                }
            }
        });
    }

    /**
     * clear() empties the previous list objects before the fields are pointed at new filtered
     * lists. Any other holder of the old lists sees them empty.
     */
    private void updateMenuLists(List icons){
        memberChoices.clear();
        memberChoices = IconHelper.filterIconsByCategory(icons,"Menu");
        idTypes.clear();
        idTypes = IconHelper.filterIconsByCategory(icons,"Panel Dropdown");
    }


}
