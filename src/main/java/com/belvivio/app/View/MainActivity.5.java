package com.belvivio.app.View;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Base64;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import com.belvivio.app.Data.DAMemberAdapter;
import com.belvivio.app.Data.TelemedLFAdapter;
import com.belvivio.app.Model.AppThemeObj;
import com.belvivio.app.Model.LFFamilyMemberList;
import com.belvivio.app.Model.MobileUser;
import com.belvivio.app.Model.NotificationsObj;
import com.belvivio.app.R;
import com.belvivio.app.R2;
import com.belvivio.app.Utils.ActivityCallbacks;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.Utils.RealmManager;
import com.belvivio.app.View.Fragment.ClaimHistoryFragment;
import com.belvivio.app.View.Fragment.DA.DAConsultDetailFragment;
import com.belvivio.app.View.Fragment.HomeFragment;
import com.belvivio.app.View.Fragment.OneTimePasswordFragment;
import com.belvivio.app.View.Fragment.QRTermsConditionsFragment;
import com.belvivio.app.View.Fragment.TeleReceiveCallFragment;
import com.belvivio.app.View.Fragment.TeleVideoFragment;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import json.GsonHelper;
import logging.DebugLog;
import app.soldafen.ui.WaitingRoomFragment;

/**
 * Main host screen. It applies the stored app theme and routes consult, claim and telemed pushes
 * into the fragment container.
 */
public class MainActivity extends FontScaleActivity implements HomeFragment.CardSwipeListener, ActivityCallbacks, OneTimePasswordFragment.OtpListener, TelemedLFAdapter.OnMemberSelectListener, DAMemberAdapter.OnMemberSelectedListener, QRTermsConditionsFragment.ProceedListener {
    /**
     * Static, so every MainActivity instance reads and writes the same value, and it outlives the
     * activity that set it.
     */
    public static Fragment currentFragment;
    MobileUser mobileUser;
    Toolbar toolbar;
    @BindView(R2.id.img_notification)
    ImageView img_notification;
    @BindView(R2.id.img_filter)
    ImageView img_filter;
    @BindView(R2.id.img_quite)
    ImageView img_quite;
    ExpandableListView expandableList;
    @BindView(R2.id.tv_language)
    TextView tv_language;
    RelativeLayout headerLayout;
    AppThemeObj appTheme;
    TextView titleText;
    ImageView logoImage;
    ImageView avatarImage;
    ArrayList memberList = new ArrayList<>();
    private RealmManager dataStore;
    private List familyMemberList = new ArrayList<>();
    private LFFamilyMemberList selectedMember = null;
    private Bundle pendingExtras = null;
    private boolean hasPendingRefresh = false;
    /**
     * Preference key. A stored value of "yes" (any case) sends claim pushes through OTP instead of
     * opening claim history directly.
     */
    String otpAfterLoginKey = "otp_after_login";
    String iconPrefix = "";
    /**
     * Holds the ROCNo of the last claim push, or "" when none was given.
     */
    String lastType = "";
    /**
     * Does nothing when no theme is stored. Every colour string is passed to Color.parseColor,
     * which throws IllegalArgumentException for text it cannot parse.
     */
    private void applyTheme() {
        appTheme = dataStore.getAppTheme();
        if (appTheme != null) {
            if (appTheme.getIconsList() != null) {
                if (appTheme.getIconsList().size() > 0) {
                    // An empty icon list leaves the current menu lists untouched.
                    updateMenuLists(appTheme.getIconsList());
                }
            }
            if (appTheme.getsBarIconCol() != null && !appTheme.getsBarIconCol().isEmpty()) {
                // Without a sidebar icon colour, iconPrefix keeps its previous value, which starts
                // as "".
                iconPrefix = appTheme.getsBarIconCol();
            }
            if (appTheme.getPrimaryColor() != null && !appTheme.getPrimaryColor().isEmpty()) {
                if (appTheme.getPrimaryColor() != null && !appTheme.getPrimaryColor().isEmpty()) {
                    titleText.setTextColor(Color.parseColor(appTheme.
                            getPrimaryColor()));
                    Drawable icon = DrawableCompat.l(
                            i.a_2.b(getApplicationContext(),
                                    R.drawable.ic_menu));
                    DrawableCompat.h(icon, Color.parseColor(appTheme.
                            getPrimaryColor()));
                    toolbar.setNavigationIcon(icon);
                    setupToolbar(toolbar, 0);
                    expandableList.setChildDivider(new ColorDrawable(Color.parseColor(appTheme.getsBarSepCol())));
                    expandableList.setDivider(new ColorDrawable(Color.parseColor(appTheme.getsBarSepCol())));
                    expandableList.setDividerHeight(4);
                    ImageViewCompat.setImageTintList(img_quite, ColorStateList.valueOf(Color.parseColor(appTheme.
                            getPrimaryColor())));
                    ImageViewCompat.setImageTintList(img_filter, ColorStateList.valueOf(Color.parseColor(appTheme.
                            getPrimaryColor())));
                    ImageViewCompat.setImageTintList(avatarImage, ColorStateList.valueOf(Color.parseColor(appTheme.
                            getPrimaryColor())));
                    ImageViewCompat.setImageTintList(img_notification, ColorStateList.valueOf(Color.parseColor(appTheme.
                            getPrimaryColor())));
                }
                if (appTheme.getsBarBGCol() != null && !appTheme.getsBarBGCol().isEmpty()) {
                    headerLayout.setBackgroundColor(Color.parseColor(appTheme.getsBarBGCol()));
                }

                if (appTheme.getsBarSepCol() != null && !appTheme.getsBarSepCol().isEmpty()) {
                    expandableList.setChildDivider(new ColorDrawable(Color.parseColor(appTheme.getsBarSepCol())));
                    expandableList.setDivider(new ColorDrawable(Color.parseColor(appTheme.getsBarSepCol())));
                    expandableList.setDividerHeight(4);
                    // The language chip is tinted with the primary colour, already checked
                    // non-empty by the enclosing branch.
                    tv_language.getBackground().setColorFilter(Color.parseColor(appTheme.
                            getPrimaryColor()), PorterDuff.Mode.SRC_ATOP);
                }
                if (appTheme.getsBarBGCol() != null && !
                        appTheme.getsBarBGCol().isEmpty()) {
                    headerLayout.setBackgroundColor(Color.parseColor(appTheme.getsBarBGCol()));
                }

                if (appTheme.getsBarSepCol() != null && !appTheme.getsBarSepCol().isEmpty()) {
                    expandableList.setChildDivider(new ColorDrawable(Color.parseColor(appTheme.getsBarSepCol())));
                    expandableList.setDivider(new ColorDrawable(Color.parseColor(appTheme.getsBarSepCol())));
                    expandableList.setDividerHeight(4);
                }

                // This is the only sidebar-background step that also tints the toolbar background.
                if (appTheme.getsBarBGCol() != null && !
                        appTheme.getsBarBGCol().isEmpty()) {
                    headerLayout.setBackgroundColor(Color.parseColor(appTheme.getsBarBGCol()));
                    toolbar.getBackground().setColorFilter(Color.parseColor(appTheme.getsBarBGCol()), PorterDuff.Mode.SRC_ATOP);
                }
                // This runs after the primary-colour tint set earlier, so a sidebar font colour,
                // when present, is the one the title keeps.
                if (appTheme.getsBarFontCol() != null && !appTheme.getsBarFontCol().isEmpty()) {
                    titleText.setTextColor(Color.parseColor(appTheme.
                            getsBarFontCol()));
                }

                if (appTheme.getLogo() != null && !appTheme.getLogo().isEmpty()) {
                    // The logo is stored as Base64 text. If the decoded bytes are not an image,
                    // BitmapFactory returns null and the logo view is cleared.
                    byte[] decodedString = Base64.decode(appTheme.getLogo(), Base64.DEFAULT);
                    Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                    logoImage.setImageBitmap(decodedByte);
                }
            } else {
                toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_menu));
                setupToolbar(toolbar, 0);
            }
        }
    }


    /**
     * This does nothing at all, not even the goHome navigation, unless memberList has at least one
     * entry and extras is non-null. Each extra read below must be a String when present, because
     * the values are cast directly.
     */
    private void handlePushNotification(Bundle extras, Boolean goHome) {
        if (memberList != null) {
            if (memberList.size() > 0) {
                if (extras != null) {
                    GsonHelper gsonHelper = new GsonHelper();
                    String consultId = "", consultStatus = "", patientId = "", title = "", message = "";
                    if (extras.get("consultid") != null) {
                        consultId = (String) extras.get("consultid");
                    }
                    if (extras.get("consultstatus") != null) {
                        consultStatus = (String) extras.get("consultstatus");
                    }
                    if (extras.get("patientid") != null) {
                        patientId = (String) extras.get("patientid");
                    }
                    if (extras.get("title") != null) {
                        title = (String) extras.get("title");
                    }
                    if (extras.get("message") != null) {
                        message = (String) extras.get("message");
                    }
                    // A non-empty consultstatus takes the consult path and the type extra is then
                    // ignored. With goHome set, home is shown first, so the screens opened below
                    // sit on top of it.
                    if (consultStatus != null && !consultStatus.equals("")) {
                        if (goHome) {
                            showHomeAfterLogin();
                        }
                        try {
                            switch (consultStatus) {
                                case "CALL_COMPLETED":
                                    new Intent();
                                    Intent intent;
                                    // When a video call screen is still alive, the intent is built
                                    // from it and that activity is finished, so the call screen
                                    // closes as this one starts.
                                    if (VideoCallActivity.instance != null) {
                                        intent = new Intent(VideoCallActivity.instance, MainActivity.class);
                                        VideoCallActivity.instance.finish();
                                    } else {
                                        intent = new Intent(this, MainActivity.class);
                                    }
                                    intent.putExtra("consultId", consultId);
                                    intent.putExtra("page", "yes");
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                    break;
                                // Appointment joins need the patient ID as well as the consult ID.
                                case "JOIN_APPOINTMENT_CALL":
                                    checkSearchStatus3(consultId, patientId);
                                    break;
                                case "DOCTOR_ACCEPTED_CALL":
                                    DebugLog.log("DOCTOR_ACCEPTED_CALL");
                                    break;

                                case "PENDING_BUY_MEDICINE": {
                                    Bundle bndls = new Bundle();
                                    bndls.putString("consultId", consultId);
                                    bndls.putString("page", "push");
                                    Fragment bf = new DAConsultDetailFragment();
                                    androidx.fragment.app.FragmentTransaction fragmentManager = getSupportFragmentManager()
                                            .m();
                                    bf.setArguments(bndls);
                                    fragmentManager.p(R.id.container, bf);
                                    fragmentManager.h();
                                    break;
                                }
                                // Statuses not listed in either switch fall through without any
                                // navigation beyond the goHome step above.
                                default:
                                    switch (consultStatus) {
                                        // MISSED and NOT_SUITABLE build identical intents except
                                        // for the button label. Both carry the push as JSON under
                                        // "pushObj".
                                        case "MISSED": {
                                            NotificationsObj pushObjMissed = new NotificationsObj(consultStatus, consultId, title, message);
                                            new Intent();
                                            Intent intentMissed;
                                            if (VideoCallActivity.instance != null) {
                                                intentMissed = new Intent(VideoCallActivity.instance, MainActivity.class);
                                                VideoCallActivity.instance.finish();
                                            } else {
                                                intentMissed = new Intent(this, MainActivity.class);
                                            }
                                            intentMissed.putExtra("consultId", consultId);
                                            intentMissed.putExtra("page", "yes");
                                            intentMissed.putExtra("btnText", "Back to Home");
                                            intentMissed.putExtra("pushObj", gsonHelper.toJson(pushObjMissed));
                                            intentMissed.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            startActivity(intentMissed);
                                            break;
                                        }
                                        case "NOT_SUITABLE": {
                                            NotificationsObj pushObjMissed = new NotificationsObj(consultStatus, consultId, title, message);
                                            new Intent();
                                            Intent intentMissed;
                                            if (VideoCallActivity.instance != null) {
                                                intentMissed = new Intent(VideoCallActivity.instance, MainActivity.class);
                                                VideoCallActivity.instance.finish();
                                            } else {
                                                intentMissed = new Intent(this, MainActivity.class);
                                            }
                                            intentMissed.putExtra("consultId", consultId);
                                            intentMissed.putExtra("page", "yes");
                                            intentMissed.putExtra("btnText", "Got it!");
                                            intentMissed.putExtra("pushObj", gsonHelper.toJson(pushObjMissed));
                                            intentMissed.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            startActivity(intentMissed);
                                            break;
                                        }
                                        case "COMPLETED": {
                                            fetchConsultSummary(new NotificationsObj(consultStatus, consultId, title, message), "Review Purchase", patientId);
                                            break;
                                        }
                                    }
                                    break;
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            if (goHome) {
                                showHomeAfterLogin();
                            }
                        }
                    } else {
                        // Only type "claim", matched case-insensitively, opens anything. Any other
                        // or missing type just honours goHome.
                        String type = extras.getString("type");
                        if (type != null) {
                            if (type.equalsIgnoreCase("claim")) {
                                // Reset first, so a claim push without ROCNo never reuses the
                                // number from an earlier push. The bundle always carries a
                                // non-null ROCNo.
                                lastType = "";
                                if (extras.containsKey("ROCNo")) {
                                    if (extras.getString("ROCNo") != null) {
                                        lastType = extras.getString("ROCNo");
                                    }
                                }
                                Bundle bndls = new Bundle();
                                bndls.putString("ROCNo", lastType);

                                // With no fragment current, the secondary OTP variant is used.
                                // When a fragment is showing, the tertiary one is used instead.
                                if (currentFragment == null) {
                                    if (EncryptedPrefs.getStringOrDefault(this, otpAfterLoginKey)
                                            .equalsIgnoreCase("yes")) {
                                        // With no cached user, the last user returned by the store
                                        // is taken.
                                        if (mobileUser == null) {
                                            Iterator<MobileUser> item = dataStore.getMobileUsers()
                                                    .iterator();
                                            while (item.hasNext()) {
                                                mobileUser = item.next();
                                            }
                                        }
                                        int mobile = 0;
                                        // The flag is 1 only when the user's mobile number was not
                                        // captured, compared case-insensitively with "no".
                                        // Otherwise it is 0.
                                        if (mobileUser.getMobNoCaptured().equalsIgnoreCase("no")) {
                                            mobile = 1;
                                        }

                                        // Copied into a final local because the lambda can only
                                        // capture effectively final variables.
                                        int finalMobile = mobile;
                                        runOnUiThread(() -> openClaimHistoryOtpSecondary(finalMobile));
                                    } else {
                                        Fragment bf = new ClaimHistoryFragment();
                                        androidx.fragment.app.FragmentTransaction fragmentManager = getSupportFragmentManager()
                                                .m();
                                        bf.setArguments(bndls);
                                        fragmentManager.p(R.id.container, bf);
                                        fragmentManager.i();
                                    }
                                } else {
                                    // When claim history is already on screen, nothing is opened,
                                    // so the same screen is not stacked twice.
                                    if (currentFragment != null && !
                                            (currentFragment instanceof ClaimHistoryFragment)) {
                                        if (EncryptedPrefs.getStringOrDefault(this, otpAfterLoginKey)
                                                .equalsIgnoreCase("yes")) {
                                            if (mobileUser == null) {
                                                Iterator<MobileUser> item = dataStore.getMobileUsers()
                                                        .iterator();
                                                while (item.hasNext()) {
                                                    mobileUser = item.next();
                                                }
                                            }
                                            int mobile = 0;
                                            if (mobileUser.getMobNoCaptured().equalsIgnoreCase("no")) {
                                                mobile = 1;
                                            }

                                            int finalMobile = mobile;
                                            runOnUiThread(() -> openClaimHistoryOtpTertiary(finalMobile));
                                        } else {
                                            Fragment bf = new ClaimHistoryFragment();
                                            androidx.fragment.app.FragmentTransaction fragmentManager = getSupportFragmentManager()
                                                    .m();
                                            bf.setArguments(bndls);
                                            fragmentManager.p(R.id.container, bf);
                                            fragmentManager.i();
                                        }
                                    }
                                }
                            } else if (goHome) {
                                showHomeAfterLogin();
                            }
                        } else if (goHome) {
                            showHomeAfterLogin();
                        }
                    }
                }
            }
        }
    }

    /**
     * Only pushes whose type is exactly "telemed" are handled, and the match is case-sensitive.
     * The family member list must be non-empty and extras non-null, otherwise nothing happens,
     * including the goHome navigation.
     */
    private void handleTelemedPush(Bundle extras, Boolean goHome, Boolean isColdStart) {
        if (familyMemberList != null && familyMemberList.size() > 0 && extras != null) {
            String pushType = (String) extras.get("type");
            if (pushType != null && pushType.equals("telemed")) {

                // On a cold start any deferred telemed extras and refresh flag are dropped, so
                // they are not replayed after this push.
                if (isColdStart) {
                    pendingExtras = null;
                    hasPendingRefresh = false;
                }

                if (goHome) {
                    showHomeAfterLogin();
                }

                String event = "";
                String appointmentId = "";
                String title = "";
                String content = "";
                String memberUUID = "";
                String deadline = "";

                if (extras.get("event") != null) {
                    event = (String) extras.get("event");
                }
                if (extras.get("appointmentId") != null) {
                    appointmentId = (String) extras.get("appointmentId");
                }
                if (extras.get("title") != null) {
                    title = (String) extras.get("title");
                }
                if (extras.get("content") != null) {
                    content = (String) extras.get("content");
                }
                if (extras.get("memberUUID") != null) {
                    memberUUID = (String) extras.get("memberUUID");
                }
                if (extras.get("deadline") != null) {
                    deadline = (String) extras.get("deadline");
                }

                if (event != null && memberUUID != null) {
                    try {
                        boolean isMatched = false;

                        // The cached member is reused when its ID matches. Otherwise the first
                        // list entry with that ID becomes the new selectedMember and stays
                        // selected for later pushes.
                        if (selectedMember != null && memberUUID.equals(selectedMember.getMemberID())) {
                            isMatched = true;
                        } else {
                            for (int i = 0; i < familyMemberList.size(); i++) {
                                if (memberUUID.equals(((LFFamilyMemberList) familyMemberList.get(i)).getMemberID())) {
                                    isMatched = true;
                                    selectedMember = (LFFamilyMemberList) familyMemberList.get(i);
                                    break;
                                }
                            }
                        }

                        // An empty token or the literal "defaultValue" counts as no token. In that
                        // case the user gets the confirm dialog instead of a user-info fetch.
                        String accountToken = EncryptedPrefs.getStringOrDefault(getApplicationContext(), "accountToken");

                        if (isMatched) {
                            NotificationsObj telemedObj = new NotificationsObj(event, appointmentId, title, content);

                            // Coming-soon prompts are acted on only when a deadline is given. They
                            // use the account token when one is stored.
                            if (event.equals("callComingSoon")) {
                                // Only react while the deadline is still in the future
                                if (deadline != null && !deadline.equals("")) {
                                    Calendar now = Calendar.getInstance();
                                    Date currentDateTime = now.getTime();
                                    Calendar notification = Calendar.getInstance();
                                    // The deadline is read as epoch milliseconds. A value that is
                                    // not a whole number throws NumberFormatException, which the
                                    // catch below turns into the home screen when goHome is set.
                                    // For example, a deadline of now plus 60000 shows the prompt,
                                    // and any past value is ignored.
                                    notification.setTimeInMillis(Long.parseLong(deadline));

                                    if (notification.getTime().after(currentDateTime)) {
                                        if (!accountToken.equals("") && !accountToken.equals("defaultValue")) {
                                            fetchUserInfo(accountToken, "notification", telemedObj);
                                        } else {
                                            showResultDialog(R.layout.layout_telemed_confirm_accept, event, title, content, appointmentId, accountToken);
                                        }
                                    }
                                }
                            } else if (!event.equalsIgnoreCase("reassign") && !event.equalsIgnoreCase("prioritize")) {
                                if (!event.contains("reject") && !event.contains("drugs")
                                        && !event.contains("medicalCertificate")) {
                                    // On-demand events are passed to the dialog as "default",
                                    // unless they also mention reject, drugs or
                                    // medicalCertificate. All other events keep their own name.
                                    if (event.contains("onDemand")) {
                                        showResultDialog(R.layout.layout_telemed_confirm_accept, "default", title, content, appointmentId, accountToken);
                                    } else {
                                        showResultDialog(R.layout.layout_telemed_confirm_accept, event, title, content, appointmentId, accountToken);
                                    }
                                } else {
                                    showResultDialog(R.layout.layout_telemed_confirm_accept, event, title, content, appointmentId, accountToken);
                                }
                            } else {
                                // Open the waiting room unless a telemed call screen is already showing
                                if (currentFragment != null &&
                                        !(currentFragment instanceof WaitingRoomFragment) &&
                                        !(currentFragment instanceof TeleReceiveCallFragment) &&
                                        !(currentFragment instanceof TeleVideoFragment)) {
                                    // The waiting room opens only when some fragment is current.
                                    // With currentFragment null, a reassign or prioritize push
                                    // changes nothing.
                                    Bundle bndls = new Bundle();
                                    bndls.putString("appointmentId", appointmentId);
                                    bndls.putString("memberUUID", memberUUID);
                                    Fragment bf = new WaitingRoomFragment();
                                    androidx.fragment.app.FragmentTransaction fragmentManager = getSupportFragmentManager().m();
                                    bf.setArguments(bndls);
                                    fragmentManager.p(R.id.container, bf);
                                    fragmentManager.g(null);
                                    fragmentManager.h();
                                }
                            }
                        } else {
                            if (goHome) {
                                showHomeAfterLogin();
                            }
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        if (goHome) {
                            showHomeAfterLogin();
                        }
                    }
                } else {
                    if (goHome) {
                        showHomeAfterLogin();
                    }
                }
            }
        }
    }

}
