package com.belvivio.app.View;

import app.menu.ExpandableMenuAdapter;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.google.android.material.navigation.NavigationView;
import com.belvivio.app.R;
import com.belvivio.app.Data.DAMemberAdapter;
import com.belvivio.app.Data.TelemedLFAdapter;
import com.belvivio.app.Dialogs.AddressDialogFragment;
import com.belvivio.app.Model.AppThemeObj;
import com.belvivio.app.Model.DA.DAForGPObj;
import com.belvivio.app.Model.LFFamilyMemberList;
import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.Model.MemberList;
import com.belvivio.app.Model.MobileUser;
import com.belvivio.app.Model.NotificationsObj;
import com.belvivio.app.Rest.ApiService;
import com.belvivio.app.Rest.RetrofitHelper;
import com.belvivio.app.Utils.ActivityCallbacks;
import com.belvivio.app.Utils.AppContextHolder;
import com.belvivio.app.Utils.ColorUtils;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.Utils.RealmManager;
import com.belvivio.app.View.Fragment.ChangePasswordFragment;
import com.belvivio.app.View.Fragment.DA.DAJoinCallFragment;
import com.belvivio.app.View.Fragment.HomeFragment;
import com.belvivio.app.View.Fragment.LanguageFragment;
import com.belvivio.app.View.Fragment.OneTimePasswordFragment;
import com.belvivio.app.View.Fragment.QRTermsConditionsFragment;
import java.util.ArrayList;
import java.util.List;

import json.GsonHelper;
import logging.DebugLog;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Main host screen. It restores the session at startup, routes push notifications and pending
 * waiting-room entries, and swaps fragments into R.id.containerView.
 */
public class MainActivity extends FontScaleActivity
        implements HomeFragment.CardSwipeListener, ActivityCallbacks, OneTimePasswordFragment.OtpListener,
        TelemedLFAdapter.OnMemberSelectListener,
        DAMemberAdapter.OnMemberSelectedListener,
        QRTermsConditionsFragment.ProceedListener {


    MobileUser mobileUser;

    DrawerLayout drawerLayout;
    RelativeLayout headerLayout;
    String fragmentKey = "fragment", contactKey="contact", dialogKey="dialog",specialtyKey="fspecialty";
    ArrayList memberList = new ArrayList();
    private List familyMemberList= new ArrayList<LFFamilyMemberList>();
    private LFFamilyMemberList selectedMember = null;
    private RealmManager dataStore;
    private String clinicCode = "", handlingFlag = "";
    /**
     * Holds a telemed notification's extras when the notification is for a member other than the
     * selected one. It is not handled right away in that case.
     */
    private Bundle pendingExtras = null;
    private boolean hasPendingRefresh = false;
    private Handler handler = new Handler();
    AppThemeObj appTheme;
    String otpAfterLoginKey = "otp_after_login";
    int currentIndex, retryCount=0;
    private LanguageRetunObj translations;
    private String fromNotification, mobCaptured="no";
    String chooserSelection="0", pendingAction, iconPrefix="";

    ExpandableListView expandableList;
    ExpandableMenuAdapter binding;


    private boolean isProcessing = false;
    private Dialog dialog;

    /**
     * Three cases are checked in order: opened from a notification, then a pending waiting-room
     * entry, then a normal start. The menu, listeners and typeface are set up last in every case,
     * including when the activity is recreated.
     */
    private void restoreSession(Bundle savedInstanceState) {

        // Read once here. The lambdas below use this value rather than reading it again.
        String accountToken = EncryptedPrefs.getStringOrDefault(MainActivity.this, "accountToken");

        Bundle extras = getIntent().getExtras();

        // With no extras, fromNotification stays null, so only cases 2 and 3 can run. The
        // extras.get calls in case 1 rely on this.
        if (extras != null) {
            fromNotification = extras.getString("from_noti");
            handlingFlag     = extras.getString("type");
        }

        // Case 1: opened from a push notification
        if (fromNotification != null && fromNotification.equalsIgnoreCase("yes")) {

            memberList = new ArrayList<>();
            memberList.addAll(dataStore.getMemberList());

            // An empty stored position becomes "0". Any other value must be a decimal integer, or
            // Integer.parseInt throws NumberFormatException.
            String mposition = EncryptedPrefs.getCurrentPay(MainActivity.this).isEmpty()
                    ? "0"
                    : EncryptedPrefs.getCurrentPay(MainActivity.this);


            currentIndex = Integer.parseInt(mposition);
            EncryptedPrefs.putString(getApplicationContext(), fragmentKey, "noti");
            DebugLog.log("MainActivity from_noti mposition %s", currentIndex);

            fromNotification = null;
            onMemberPositionChanged(currentIndex);


            // A claim notification is handled whatever the number of family members.
            if (handlingFlag != null && handlingFlag.equals("claim")) {

                OnTriggerDropsClaim(extras, true);

            } else {

                // The target member only matters when there is more than one family member. With
                // one member, the telemed handling runs directly.
                if (familyMemberList.size() > 1) {

                    String type = (String) extras.get("type");
                    String memberUUID = (String) extras.get("memberUUID");

                    if (type != null && type.equals("telemed")) {

                        // With no selected member, neither branch runs and only the home screen is
                        // shown.
                        if (selectedMember != null) {

                            if (memberUUID != null && memberUUID.equals(selectedMember.getMemberID())) {

                                OnTriggerDropsTelemed(extras, false, false);

                            } else {

                                // A notification for another member is kept in pendingExtras, and
                                // the home screen is shown in both branches.
                                pendingExtras = extras;
                                hasPendingRefresh = false;
                            }
                        }

                        showHomeAfterLogin();

                    } else {

                        OnTriggerDropsTelemed(extras, true, false);
                    }

                } else {

                    OnTriggerDropsTelemed(extras, true, false);
                }
            }
        }

        // Case 2: a waiting-room appointment is pending
        else if (!EncryptedPrefs.getStringOrDefault(getApplicationContext(), "WaitingRoom_MemberUUID").equalsIgnoreCase("defaultValue")) {

            memberList = new ArrayList<>();
            memberList.addAll(dataStore.getMemberList());
            currentIndex = EncryptedPrefs.getInt(MainActivity.this, "position");

            String settingsMemberUUID = EncryptedPrefs.getStringOrDefault(getApplicationContext(), "WaitingRoom_MemberUUID");
            // Elapsed milliseconds since the entry was stored. After a reset to 0, this equals the
            // current epoch time and so always passes the threshold.
            long WaitingRoom_TimeStamp = System.currentTimeMillis() - EncryptedPrefs.getLong(getApplicationContext(), "WaitingRoom_TimeStamp");
            // 1000 * 60 * 10 = 600,000 ms, i.e. ten minutes.
            long time1minuteInMilli = 1000 * 60 * 10;


            // currentIndex must lie within memberList, or get() throws IndexOutOfBoundsException.
            if (settingsMemberUUID.equalsIgnoreCase(((MemberList) memberList.get(currentIndex)).getMemberUUID())) {

                // After ten minutes or more, the entry is cleared and the member is reloaded.
                // Within ten minutes, the stored appointment is acted on after a delay.
                if (WaitingRoom_TimeStamp >= time1minuteInMilli) {

                    // Skipped on recreation, so the fragment restored by the fragment manager is
                    // not replaced.
                    if (savedInstanceState == null) {

                        Bundle bundle;
                        bundle = new Bundle();
                        Fragment fragment = null;

                        try {

                            bundle.putString("extraextra", new GsonHelper().toJson(memberList));
                            bundle.putString("from_login", "yes");
                            // Resetting all four keys makes the next start fall through to case 3.
                            EncryptedPrefs.putString(getApplicationContext(), "WaitingRoom_apptID", "defaultValue");
                            EncryptedPrefs.putString(getApplicationContext(), "WaitingRoom_MemberUUID", "defaultValue");
                            EncryptedPrefs.putLong(getApplicationContext(), "WaitingRoom_TimeStamp", 0);
                            EncryptedPrefs.putLong(getApplicationContext(), "WaitingRoom_TimeRemaining", 0);

                            // The change-password screen is shown once. The flag is set to "no"
                            // right away, so later starts go to the normal load.
                            if(EncryptedPrefs.getStringOrDefault(MainActivity.this, "change_pwd").equals("yes")){
                                fragment = new ChangePasswordFragment();

                                if(mobCaptured != null && !mobCaptured.equals(""))
                                    bundle.putString("mobCaptured", mobCaptured);

                                EncryptedPrefs.putString(MainActivity.this, "change_pwd", "no");
                            }
                            else {

                                runOnUiThread(() -> {

                                    checkMemberAndLoad(accountToken, settingsMemberUUID);

                                });
                                // With no fragment, no transaction runs below. The member check
                                // started above decides what is shown.
                                fragment = null;

                            }

                            // Inside the try, so this is skipped if anything above throws.
                            EncryptedPrefs.putString(getApplicationContext(), dialogKey, "false");

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (fragment != null) {
                            FragmentManager fragmentManager = getSupportFragmentManager();
                            FragmentTransaction fragmentTransaction = fragmentManager.m();
                            fragment.setArguments(bundle);
                            fragmentTransaction.b(R.id.containerView, fragment);
                            fragmentTransaction.h();
                        }
                    }
                } else {

                    // Waits 2 seconds, then reads the token and appointment ID from prefs at run
                    // time rather than using the captured values.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            String accountToken = EncryptedPrefs.getStringOrDefault(getApplicationContext(), "accountToken");
                            String apptID = EncryptedPrefs.getStringOrDefault(getApplicationContext(), "WaitingRoom_apptID");
                            invokeNotificationAction(MainActivity.this, accountToken, apptID, null);

                        }
                    }, 2000);

                }

            } else {

                // The waiting-room entry belongs to a different member than the current one. It is
                // still cleared, but loading goes through checkMemberAndLoadSecond.
                if (savedInstanceState == null) {

                    Bundle bundle;
                    bundle = new Bundle();
                    Fragment fragment = null;

                    try {

                        bundle.putString("extraextra", new GsonHelper().toJson(memberList));
                        bundle.putString("from_login", "yes");
                        EncryptedPrefs.putString(getApplicationContext(), "WaitingRoom_apptID", "defaultValue");
                        EncryptedPrefs.putString(getApplicationContext(), "WaitingRoom_MemberUUID", "defaultValue");
                        EncryptedPrefs.putLong(getApplicationContext(), "WaitingRoom_TimeStamp", 0);
                        EncryptedPrefs.putLong(getApplicationContext(), "WaitingRoom_TimeRemaining", 0);

                        if(EncryptedPrefs.getStringOrDefault(MainActivity.this, "change_pwd").equals("yes")){
                            fragment = new ChangePasswordFragment();

                            if (mobCaptured != null && !mobCaptured.equals(""))
                                bundle.putString("mobCaptured", mobCaptured);

                            EncryptedPrefs.putString(MainActivity.this, "change_pwd", "no");
                        }
                        else {
                            runOnUiThread(() -> {

                                checkMemberAndLoadSecond(accountToken, settingsMemberUUID);

                            });
                            fragment = null;

                        }

                        EncryptedPrefs.putString(getApplicationContext(), dialogKey, "false");


                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (fragment != null) {
                        FragmentManager fragmentManager = getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction = fragmentManager.m();
                        fragment.setArguments(bundle);
                        fragmentTransaction.b(R.id.containerView, fragment);
                        fragmentTransaction.h();
                    }
                }
            }
        }

        // Case 3: default startup
        else {

            if (savedInstanceState == null) {

                Bundle bundle = new Bundle();
                Fragment fragment = null;

                try {

                    if(EncryptedPrefs.getStringOrDefault(MainActivity.this, "change_pwd").equals("yes")){

                        fragment = new ChangePasswordFragment();

                        if(mobCaptured != null && !mobCaptured.equals(""))
                            bundle.putString("mobCaptured", mobCaptured);

                        EncryptedPrefs.putString(MainActivity.this, "change_pwd", "no");

                    }
                    else {
                        runOnUiThread(() -> {

                            checkMemberAndLoadSingle(accountToken);

                        });
                        fragment = null;

                    }


                } catch (Exception e) {
                    // A failure while choosing the start screen falls back to the home screen.
                    e.printStackTrace();
                    showHomeAfterLogin();
                }

                // Always attach the member list and login flag
                bundle.putString("extraextra", new GsonHelper().toJson(memberList));
                bundle.putString("from_login", "yes");

                // The bundle above is only used when the change-password fragment was chosen.
                if (fragment != null) {
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.m();
                    fragment.setArguments(bundle);
                    fragmentTransaction.b(R.id.containerView, fragment);
                    fragmentTransaction.h();
                }
            }
        }

        // This needs at least one stored user. With none, mobileUser stays null before
        // getOTPEnabled() is called.
        if(mobileUser == null) {
            // Keeps the last stored user
            for (Object user : dataStore.getMobileUsers()) {
                mobileUser = (MobileUser) user;
            }
            // This only ever sets the flag to "yes". It is never cleared here.
            if(mobileUser.getOTPEnabled().equalsIgnoreCase("yes"))
                EncryptedPrefs.putString(MainActivity.this, otpAfterLoginKey, "yes");
        }


        setupGroupClick();
        setupListeners();
        applyTypeface();
    }

    /**
     * Full-screen alert whose title and buttons take the theme's primary colour when one is set.
     */
    private void showFullscreenDialog() {

        Dialog dialog = new Dialog(MainActivity.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setCancelable(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(R.color.white);
        dialog.setContentView(R.layout.dialog_ihp_alert);

        TextView txt = (TextView) dialog.findViewById(R.id.alert);
        Button buttonBook = dialog.findViewById(R.id.btnOK);
        Button buttonCancel = dialog.findViewById(R.id.btnCancel);

        // The primary colour must be a string Color.parseColor accepts, such as "#1A2B3C".
        // Otherwise it throws IllegalArgumentException.
        if (appTheme != null && appTheme.getPrimaryColor() != null
                && !appTheme.getPrimaryColor().isEmpty()) {

            // Title text color
            txt.setTextColor(Color.parseColor(appTheme.getPrimaryColor()));

            buttonBook.getBackground().setColorFilter(Color.parseColor(appTheme.getPrimaryColor()), PorterDuff.Mode.SRC_ATOP);
            buttonCancel.getBackground().setColorFilter(Color.parseColor(appTheme.getPrimaryColor()), PorterDuff.Mode.SRC_ATOP);

        }

        // Read once when the dialog is built and passed to both button handlers.
        String primaryID = EncryptedPrefs.getStringOrDefault(getApplicationContext(), "id");
        String user = EncryptedPrefs.getStringOrDefault(getApplicationContext(), "user_1");

        buttonBook.setOnClickListener(v -> handleTouchChoice (dialog,  primaryID, user, v));
        buttonCancel.setOnClickListener(v ->  handleTouchCancel (dialog,  primaryID, user, v));

        dialog.show();
    }

    /**
     * Asks the consult service to join a call. On success it replaces the container with
     * DAJoinCallFragment, marked as coming from a push.
     */
    private void joinConsultCall(String consultID, String transID, String type) {

        // The progress dialog is dismissed on every path: success, error response and failure.
        ProgressDialog progressDialog = ColorUtils.showProgressDialog(this);

        DAForGPObj.Params paramsForGPSearch = new DAForGPObj.Params(transID, consultID, "IHP");
        DAForGPObj defaultFor = new DAForGPObj(paramsForGPSearch, Boolean.TRUE, "/consult/joinCall");
        ApiService telemedService = RetrofitHelper.getRetrofitGPXInstance().create(ApiService.class);
        Call call = telemedService.forGPSearch(defaultFor);
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    progressDialog.dismiss();
                    // The response body is expected to be a String and is passed on unparsed under
                    // "joinCall".
                    String res = (String) response.body();
                    Bundle r = new Bundle();
                    r.putString("joinCall", res);
                    r.putString("checkStatus", type);
                    r.putString("page", "push");
                    Fragment fragment = new DAJoinCallFragment();
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.m();
                    fragment.setArguments(r);
                    fragmentTransaction.p(R.id.containerView, fragment);
                    fragmentTransaction.h();

                } else {
                    progressDialog.dismiss();
                    // translations must be loaded before this callback runs, since both error
                    // paths read it.
                    ColorUtils.showErrorAlert(MainActivity.this, "Error","Connection Error", translations.getCustomTranslation().getOk(), null);
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                progressDialog.dismiss();
                t.getMessage();
                t.printStackTrace();
                ColorUtils.showErrorAlert(MainActivity.this, "Error", "Error", translations.getCustomTranslation().getOk(), null);

            }
        });
    }

    private void setupNavigation(NavigationView navigationView) {
        navigationView.setNavigationItemSelectedListener(item -> onDrawerItemSelected(item));
    }

    private void onMenuClick(View v) {
        showLogoutDialog();
    }
    private void showAddressDialog(NotificationsObj notification, String accountToken, String apptID) {

        FragmentManager fm = getSupportFragmentManager();
        // Looks up any dialog already added under the same tag used below.
        AddressDialogFragment dialog = (AddressDialogFragment) fm.h0("fragment_address");

        // Prevent duplicate instances
        if (dialog != null) {
            dialog.K();
        }

        // The new instance is always added, whether or not an earlier one was found.
        dialog = AddressDialogFragment.newInstance(MainActivity.this, apptID, accountToken, notification);

        FragmentTransaction ft = fm.m();
        ft.e(dialog, "fragment_address");
        ft.i();
    }

    private void openLanguage(View v) {

        Fragment fragment = null;
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.m();
        fragment = new LanguageFragment();
        fragmentTransaction.p(R.id.containerView, fragment);
        fragmentTransaction.h();
    }


    private void openNotifications(View v) {

        showActionFragment("notification", "");
    }

    private void openUrl(String url, String apptMode, String isVPGOnly, String apptID, long accountToken) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(intent);
    }

    /**
     * Opens the member chooser. It resets chooserSelection to "0" on each opening, so no earlier
     * choice carries over.
     */
    private void showMemberChooser(List familymemberList, List memList) {
        chooserSelection = "0";

        Dialog dialog = new Dialog(MainActivity.this,
                android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(com.belvivio.app.R.layout.dialog_da_book);
        dialog.show();
        TextView title = (TextView) dialog.findViewById(com.belvivio.app.R.id.txtHeader);
        Button proceed = (Button) dialog.findViewById(com.belvivio.app.R.id.ProceedBtn);
        androidx.recyclerview.widget.RecyclerView listView = (androidx.recyclerview.widget.RecyclerView) dialog.findViewById(com.belvivio.app.R.id.gplist);
        ImageView imageView = (ImageView) dialog.findViewById(com.belvivio.app.R.id.imgClose);
        Typeface iconMedium = ColorUtils.loadRegularFont(AppContextHolder.getAppContext());
        Typeface iconLight = ColorUtils.loadLightFont(AppContextHolder.getAppContext());
        title.setTypeface(iconMedium);
        proceed.setTypeface(iconLight);
        title.setText("Choose Member");
        proceed.setText("Select");
        proceed.setEnabled(true);
        proceed.setBackgroundResource(R.drawable.roundcorners_f15);

        DAMemberAdapter adapter = new DAMemberAdapter();
        // The list shows memList, while the proceed button works with familymemberList. Both must
        // describe the same members.
        adapter.setData(memList, this);
        listView.setNestedScrollingEnabled(false);
        listView.setHasFixedSize(true);
        listView.setLayoutManager(new LinearLayoutManager(MainActivity.this));
        listView.setAdapter(adapter);
        // Called after the adapter is attached, so the list opens with nothing selected.
        adapter.resetSelection();

        proceed.setOnClickListener(v -> searchPatientFromDialog(dialog, familymemberList, v));
        imageView.setOnClickListener(v -> resetProviderChoice(dialog, v));
    }


}
