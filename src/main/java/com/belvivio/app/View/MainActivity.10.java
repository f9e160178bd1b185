package com.belvivio.app.View;

import json.GsonHelper;
import logging.DebugLog;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import com.belvivio.app.R;
import com.belvivio.app.Data.DAMemberAdapter;
import com.belvivio.app.Data.TelemedLFAdapter;
import com.belvivio.app.Model.AppointmentInfoReturnObj;
import com.belvivio.app.Model.LFFamilyMemberList;
import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.Model.MobileUser;
import com.belvivio.app.Model.NotificationsObj;
import com.belvivio.app.Utils.ActivityCallbacks;
import com.belvivio.app.Utils.ActivityRefreshHelper;
import com.belvivio.app.Utils.AppContextHolder;
import com.belvivio.app.Utils.AppUtils;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.View.Fragment.ClaimHistoryFragment;
import com.belvivio.app.View.Fragment.ConsultationDetailFragment;
import com.belvivio.app.View.Fragment.DA.DARatingFragment;
import com.belvivio.app.View.Fragment.HomeFragment;
import com.belvivio.app.View.Fragment.OneTimePasswordFragment;
import com.belvivio.app.View.Fragment.QRCodeScannerFragment;
import com.belvivio.app.View.Fragment.QRTermsConditionsFragment;
import com.belvivio.app.View.Fragment.TeleReceiveCallFragment;
import com.belvivio.app.View.Fragment.TeleWaitingRoomFragment;
import java.util.ArrayList;

/**
 * Host activity that turns intent extras and fragment callbacks into fragment changes inside
 * contentMainLayout.
 */
public class MainActivity extends FontScaleActivity implements HomeFragment.CardSwipeListener, ActivityCallbacks, OneTimePasswordFragment.OtpListener, TelemedLFAdapter.OnMemberSelectListener, DAMemberAdapter.OnMemberSelectedListener, QRTermsConditionsFragment.ProceedListener {


    private LanguageRetunObj translations;
    private String fromNotification;
    ProgressDialog progressDialog2;
    ExpandableListView expandableListView;
    RelativeLayout relativeLayout;
    TextView titleText;
    TextView subtitleText;
    ImageView logoImage;
    /**
     * Its size decides whether telemed pushes are matched against selectedMember.
     */
    ArrayList memberList = new ArrayList<>();





    /**
     * Static, so the value is shared by every instance of this activity and outlives any one of
     * them.
     */
    public static Fragment currentFragment;
    private LFFamilyMemberList selectedMember = null;
    private String handlingFlag = "";
    private Bundle pendingExtras = null;
    private boolean hasPendingRefresh = false;



    String otpAfterLoginKey = "otp_after_login";
    int selectedPosition = 0;
    String lastType = "";
    AlertDialog alertDialog = null;


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        Bundle extras = intent.getExtras();

        if (extras != null) {
            fromNotification = extras.getString("from_noti");
            handlingFlag = extras.getString("type");

            if(fromNotification != null && fromNotification.equalsIgnoreCase("yes")) {

                if (handlingFlag != null && handlingFlag.equals("claim")){

                    intent.removeExtra("from_noti");
                    handlePushNotification(extras, false);

                } else {

                    // With more than one member, a telemed push is acted on only when its
                    // memberUUID matches the selected member. Any other type is handled at once,
                    // and so is every push when there is zero or one member.
                    if (memberList.size() > 1) {

                        String typeKey = (String) extras.get("type");
                        String memberUUID = (String) extras.get("memberUUID");

                        if(typeKey != null && typeKey.equals("telemed")) {

                            // If no member is selected yet, a telemed push is dropped here and
                            // "from_noti" stays on the intent.
                            if (selectedMember != null) {
                                if (memberUUID != null && memberUUID.equals(selectedMember.getMemberID())) {
                                    intent.removeExtra("from_noti");
                                    handleTelemedPush(extras, false, false);
                                } else {
                                    // notification belongs to another member; keep it for later
                                    pendingExtras = extras;
                                    hasPendingRefresh = false;
                                }
                            }
                            
                        } else {

                            intent.removeExtra("from_noti");
                            handleTelemedPush(extras, false, false);
                        }

                    } else {

                        intent.removeExtra("from_noti");
                        handleTelemedPush(extras, false, false);
                    }
                }

                DebugLog.log("handle 2");

            }

            String receivedCall = extras.getString("receivedCall");
            
            if (receivedCall != null && receivedCall.equals("received")) {

                if (alertDialog != null && alertDialog.isShowing()) {

                    alertDialog.dismiss();
                    alertDialog = null;
                }

                String accountToken = EncryptedPrefs.getStringOrDefault(getApplicationContext(), "accountToken");
                DebugLog.log("accountToken %s", accountToken);

                // With a real account token the call screen opens at once. When the stored value
                // is "defaultValue", the same fragment is placed 1000 ms later instead.
                if (accountToken != null && !accountToken.equalsIgnoreCase("defaultValue"))
                {
                    intent.removeExtra("receivedCall");

                    Fragment receiveCallFragment = new TeleReceiveCallFragment();
                    Bundle fragmentArg = new Bundle();

                    if (selectedMember != null) {
                        fragmentArg.putString("memberUUID", selectedMember.getMemberID());
                    }

                    receiveCallFragment.setArguments(fragmentArg);
                    getSupportFragmentManager().beginTransaction().replace(R.id.contentMainLayout, receiveCallFragment).commit();

                } else {

                    // A Handler built with no arguments uses the current thread's looper, so the
                    // delayed commit runs on the main thread. "receivedCall" is cleared only when
                    // the runnable fires.
                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            intent.removeExtra("receivedCall");

                            Fragment receiveCallFragment = new TeleReceiveCallFragment();
                            Bundle fragmentArg = new Bundle();

                            if (selectedMember != null) {
                                fragmentArg.putString("memberUUID", selectedMember.getMemberID());
                            }

                            receiveCallFragment.setArguments(fragmentArg);

                            getSupportFragmentManager().beginTransaction().replace(R.id.contentMainLayout, receiveCallFragment).commit();

                        }
                    }, 1000);
                }
            }

            String fromAddress = extras.getString("from_address");
            String appointmentInfo = extras.getString("appointmentInfo");
            String userData = extras.getString("userData");
            String pageType = extras.getString("pageType");

            if(fromAddress != null && fromAddress.equals("yes")){

                intent.removeExtra("from_address");
                intent.removeExtra("appointmentInfo");
                intent.removeExtra("userData");
                intent.removeExtra("pageType");

                GsonHelper gson = new GsonHelper();
                AppointmentInfoReturnObj.Data aptDetail = gson.fromJson(appointmentInfo, AppointmentInfoReturnObj.Data.class);

                String vidCallApptID = EncryptedPrefs.getStringOrDefault(AppContextHolder.getAppContext(), "VidCall_ApptID");

                Bundle bundle = new Bundle();
                bundle.putString("appointmentInfo", appointmentInfo);
                bundle.putString("userData", userData);
                bundle.putString("pageType", pageType);

                if (selectedMember != null) {
                    bundle.putString("memberUUID", selectedMember.getMemberID());
                }

                // When the appointment JSON parses to null, the detail screen opens without
                // checking the stored video-call state.
                if (aptDetail == null) {

                    Fragment fr = new ConsultationDetailFragment();
                    fr.setArguments(bundle);
                    getSupportFragmentManager().beginTransaction().replace(R.id.contentMainLayout, fr).commit();

                } else {

                    // Same appointment as the stored video call: if "isVidCallAlready" is "yes",
                    // both stored keys are cleared and the detail screen opens. Otherwise the
                    // waiting room opens. A different appointment always goes to the waiting room.
                    if (vidCallApptID.equals(aptDetail.getAppointmentId())) {

                        String isVidCallAlready = EncryptedPrefs.getStringOrDefault(getApplicationContext(), "isVidCallAlready");

                        if (!isVidCallAlready.equals("yes")) {

                            Fragment fr = new TeleWaitingRoomFragment();
                            fr.setArguments(bundle);
                            getSupportFragmentManager().beginTransaction().replace(R.id.contentMainLayout, fr).commit();

                        } else {

                            EncryptedPrefs.putString(getApplicationContext(), "isVidCallAlready", "");
                            EncryptedPrefs.putString(getApplicationContext(), "VidCall_ApptID", "");

                            Fragment fr = new ConsultationDetailFragment();
                            fr.setArguments(bundle);
                            getSupportFragmentManager().beginTransaction().replace(R.id.contentMainLayout, fr).commit();
                        }

                    } else {

                        Fragment fr = new TeleWaitingRoomFragment();
                        fr.setArguments(bundle);
                        getSupportFragmentManager().beginTransaction().replace(R.id.contentMainLayout, fr).commit();
                    }
                }
            }

            String fromConnection = extras.getString("from_connection");
            String connectionMessage = extras.getString("message");

            if(fromConnection != null && fromConnection.equals("yes")){

                intent.removeExtra("from_connection");
                intent.removeExtra("message");

                // Confirming this alert logs the user out. It clears the login flag, the
                // notification-dialog flag, the language and the current payment, then restarts
                // LoginActivity on a cleared task.
                AppUtils.showErrorAlert(this,"", connectionMessage, translations.getCustomTranslation().getOk(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {

                        ActivityRefreshHelper.refresh(MainActivity.this);

                        EncryptedPrefs.putString(MainActivity.this, "is_user_logged_in", "false");
                        EncryptedPrefs.removePref(MainActivity.this, "is_notification_dialog_shown");
                        EncryptedPrefs.removePref(MainActivity.this, "LanguagePrefKey");
                        EncryptedPrefs.removeCurrentPay(MainActivity.this);

                        Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        finish();
                    }
                });
            }

            String openDialog = extras.getString("page");
            String consultid = extras.getString("consultId");

            String buttonText = extras.getString("btnText");
            String pushNotification = extras.getString("pushObj");

            if(openDialog != null && openDialog.equals("yes")){

                intent.removeExtra("page");
                intent.removeExtra("consultId");
                intent.removeExtra("btnText");
                intent.removeExtra("pushObj");

                // A non-empty "pushObj" shows home first, then the notification dialog over it.
                // Otherwise the rating screen opens for "consultId".
                if (pushNotification != null && !pushNotification.equals("")) {

                    showHomeAfterLogin();

                    GsonHelper gsonHelper = new GsonHelper();
                    NotificationsObj notification = gsonHelper.fromJson(pushNotification, NotificationsObj.class);

                    showNotificationDialog(notification, buttonText);

                } else {

                    Fragment fragment = new DARatingFragment();
                    Bundle args = new Bundle();
                    args.putString("page", "push");
                    args.putString("consultId", consultid);
                    fragment.setArguments(args);

                    getSupportFragmentManager().beginTransaction().replace(R.id.contentMainLayout, fragment).commit();
                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // The toolbar Up button behaves like Back.
            case android.R.id.home:
                super.onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {

        super.onPause();

        // Dismissed on pause so the dialog is not left showing over an activity that is no longer
        // in front.
        if (progressDialog2 != null && progressDialog2.isShowing()){
            progressDialog2.dismiss();
        }
    }



    @Override
    protected void onResume() {
        super.onResume();


    }

    @Override
    public void onComplete(int from, String verifyCellNumber, String verifyCountryCode, String userName, String pin, MobileUser userDetails) {
        // Overriding here for purpose

    }

    @Override
    public void onCancel() {
        // Overriding here for purpose
    }

    @Override
    public void onProceed() {

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        // The static currentFragment takes priority. The fragment found in contentMainLayout is
        // used only when it is null.
        if (currentFragment != null) {
            fragmentTransaction.hide(currentFragment);
            fragmentTransaction.addToBackStack(currentFragment.getClass().getName());
        } else {
            if (fragmentManager.findFragmentById(R.id.contentMainLayout) != null) {
                fragmentTransaction.hide(fragmentManager.findFragmentById(R.id.contentMainLayout));
                fragmentTransaction.addToBackStack(fragmentManager.findFragmentById(R.id.contentMainLayout).getClass().getName());
            } else {
                fragmentTransaction.addToBackStack(HomeFragment.class.getName());
            }
        }

        fragmentTransaction.replace(R.id.contentMainLayout, new QRCodeScannerFragment());
        fragmentTransaction.commit();
    }

    @Override
    public void onFragmentComplete(Fragment fragment) {

        if (fragment != null) {
            EncryptedPrefs.putString(MainActivity.this, otpAfterLoginKey, "no");

            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

            if (currentFragment != null) {
                fragmentTransaction.hide(currentFragment);
                fragmentTransaction.addToBackStack(currentFragment.getClass().getName());
            } else {
                if (fragmentManager.findFragmentById(R.id.contentMainLayout) != null) {
                    fragmentTransaction.hide(fragmentManager.findFragmentById(R.id.contentMainLayout));
                    fragmentTransaction.addToBackStack(fragmentManager.findFragmentById(R.id.contentMainLayout).getClass().getName());
                } else {
                    fragmentTransaction.addToBackStack(HomeFragment.class.getName());
                }
            }

            // ClaimHistoryFragment gets "ROCNo" only when lastType is non-empty, and this replaces
            // any arguments it already had. The arguments must be set before the commit below adds
            // the fragment.
            if (fragment instanceof ClaimHistoryFragment && !lastType.isEmpty()) {
                Bundle args = new Bundle();
                args.putString("ROCNo", lastType);
                fragment.setArguments(args);
            }

            fragmentTransaction.replace(R.id.contentMainLayout, fragment);
            fragmentTransaction.commit();
        }
    }
}
