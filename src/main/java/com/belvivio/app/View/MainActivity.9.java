package com.belvivio.app.View;

import app.preview.NotificationFragment;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.reflect.TypeToken;
import com.belvivio.app.Data.DAMemberAdapter;
import com.belvivio.app.Data.TelemedLFAdapter;
import com.belvivio.app.MainApplication;
import com.belvivio.app.Model.APIError;
import com.belvivio.app.Model.AppThemeObj;
import com.belvivio.app.Model.DA.DASearchPatientObj;
import com.belvivio.app.Model.DA.MemberDAItem;
import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.Model.MemberList;
import com.belvivio.app.Model.MobileUser;
import com.belvivio.app.Model.NotificationsObj;
import com.belvivio.app.R;
import com.belvivio.app.Rest.ApiService;
import com.belvivio.app.Rest.RetrofitHelper;
import com.belvivio.app.Utils.ActivityCallbacks;
import com.belvivio.app.Utils.AppContextHolder;
import com.belvivio.app.Utils.AppUtils;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.Utils.RealmManager;
import com.belvivio.app.View.Fragment.AboutHowdenFragment;
import com.belvivio.app.View.Fragment.AllClinicsFragment;
import com.belvivio.app.View.Fragment.ChangePasswordFragment;
import com.belvivio.app.View.Fragment.ClaimDetailsFragment;
import com.belvivio.app.View.Fragment.ClaimHistoryFragment;
import com.belvivio.app.View.Fragment.ClaimModificationFragment;
import com.belvivio.app.View.Fragment.ClaimSubmissionFragment;
import com.belvivio.app.View.Fragment.ClinicDetailFragment;
import com.belvivio.app.View.Fragment.DA.DAConsultDetailFragment;
import com.belvivio.app.View.Fragment.EMarketPlaceFragment;
import com.belvivio.app.View.Fragment.EntitlementFragment;
import com.belvivio.app.View.Fragment.FlexEnrollment.FlexEnrollmentBenefitFragment;
import com.belvivio.app.View.Fragment.FlexEnrollment.FlexEnrollmentFragment;
import com.belvivio.app.View.Fragment.HomeFragment;
import com.belvivio.app.View.Fragment.LanguageFragment;
import com.belvivio.app.View.Fragment.OneTimePasswordFragment;
import com.belvivio.app.View.Fragment.PDPAFragment;
import com.belvivio.app.View.Fragment.PanelFragment;
import com.belvivio.app.View.Fragment.PersonalDocumentFragment;
import com.belvivio.app.View.Fragment.QRCodeScannerFragment;
import com.belvivio.app.View.Fragment.QRTermsConditionsFragment;
import com.belvivio.app.View.Fragment.SettingFragment;
import com.belvivio.app.View.Fragment.WebViewFragment;
import io.realm.RealmResults;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MainActivity extends FontScaleActivity implements HomeFragment.CardSwipeListener,
    ActivityCallbacks, QRTermsConditionsFragment.ProceedListener,
    OneTimePasswordFragment.OneTimePasswordListener,
    TelemedLFAdapter.OnMemberSelectListener,
    DAMemberAdapter.OnMemberSelectedListener

{

  /**
   * Set in onCreate and cleared in onDestroy, so it is null whenever no MainActivity is alive.
   */
  public static MainActivity instance;
  /**
   * Static and shared by all instances. When it is null, back shows the logout dialog.
   */
  public static Fragment currentFragment;
  DrawerLayout drawerLayout;
  private Dialog dialog;
  Toolbar toolbar;
  BottomNavigationView bottomNav;
  public Dialog loadingDialog, progressDialog;
  MobileUser mobileUser;
  ArrayList memberList = new ArrayList();
  private RealmManager dataStore;
  String dialogKey = "dialog";

  private LanguageRetunObj translations;
  ExpandableListView expandableList;
  RelativeLayout headerLayout;
  private String consultationId = "";
  private String chargeId = "";
  private String clinicCode = "";
  private String companyCode = "";
  private String mobCaptured = "no";
  AppThemeObj appTheme;
  TextView titleText;
  TextView subtitleText;
  ImageView logoImage;
  ImageView avatarImage;
  int notifyCount;
  String chooserSelection="0";
  String idType="", memberId = "";
  String lastType="";
  androidx.appcompat.app.c_2 alertDialog=null;
  String label;

  @BindView(R.id.img_filter)
  ImageView img_filter;

  @BindView(R.id.img_quite)
  ImageView img_quite;

  @BindView(R.id.txt_reset)
  TextView txt_reset;

  /**
   * Registered in onCreate with the "BROADCAST_LANG_CHANGE" filter. On each broadcast it resets
   * state, then redraws the current tab.
   */
  private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      // Handle the broadcast here
      runResetState(MainActivity.this);
      refreshTab(MainActivity.this, currentIndex);
    }
  };

  public void setupToolbar(Toolbar toolbar) {
    setSupportActionBar(toolbar);
    if (getSupportActionBar() != null) {
      getSupportActionBar().r(false);
      getSupportActionBar().u(false);
      getSupportActionBar().t(false);
    }
  }

  @Override
  protected void attachBaseContext(Context newBase) {
    super.attachBaseContext(p5.g.b(newBase));
  }

  /**
   * Records the memberList index of the member whose UUID equals the chosen item's member ID. For
   * example, a match at index 2 gives "2". If several entries match, the last one wins. If none
   * match, the previous selection is kept.
   */
  @Override
  public void onSelected(int position, List selectedMembers) {
    idType=((MemberDAItem) selectedMembers.get(position)).getIdType();;
    for (int i = 0; i < memberList.size(); i++) {
      if(((MemberDAItem) selectedMembers.get(position)).getMemberID().equals(((MemberList)memberList.get(i)).getMemberUUID())){
        chooserSelection = String.valueOf(i);
      }
    }
  }

  /**
   * The event picks the image. An event not listed keeps the layout's own image. The event must
   * not be null, because switching on a null String throws.
   */
  public void showNotificationDialog(NotificationsObj item, String btnTxt)  {
    // build alert dialog
    androidx.appcompat.app.c_2.a_2 dialogBuilder = new androidx.appcompat.app.c_2.a_2(this);
    View dialogView = getLayoutInflater().inflate(R.layout.noti_pop_layout, null);
    Button btnOK = dialogView.findViewById(R.id.btnOK);
    ImageView dialog_img = dialogView.findViewById(R.id.dialog_img);
    ImageView img_close = dialogView.findViewById(R.id.img_close);
    TextView title_tv = dialogView.findViewById(R.id.title_tv);
    TextView content_tv = dialogView.findViewById(R.id.content_tv);
    // set custom dialog view
    dialogBuilder.t(dialogView);

    switch (item.getEvent()){
      case "COMPLETED":
        dialog_img.setImageResource(R.drawable.health_screening);
        break;
      case "NOT_SUITABLE":
        dialog_img.setImageResource(R.drawable.high_temperature);
        break;
      case "MISSED":
        dialog_img.setImageResource(R.drawable.call_missing);
        break;
    }
    title_tv.setVisibility(View.VISIBLE);
    title_tv.setText(item.getTitle());
    content_tv.setText(item.getContent());
    btnOK.setText(btnTxt);

    final androidx.appcompat.app.c_2 dialog = dialogBuilder.a();
    dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationTheme;
    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    dialog.show();
    // Listen for dialog button actions
    btnOK.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The dialog is closed before navigating, so it does not stay over the new screen.
        dialog.dismiss();

        // MISSED and NOT_SUITABLE are handed to handleConsultEvent. Every other event opens the
        // consult detail for the appointment, marked as coming from a push.
        if(item.getEvent().equals("MISSED") || item.getEvent().equals("NOT_SUITABLE")){
          handleConsultEvent(MainActivity.this,item.getAppointmentId(),item.getEvent());
        }else {
          Bundle bundle = new Bundle();
          bundle.putString("consultId", item.getAppointmentId());
          bundle.putString("page", "push");

          Fragment fragment = new DAConsultDetailFragment();
          androidx.fragment.app.v_2 transaction = getSupportFragmentManager().m();
          fragment.setArguments(bundle);
          transaction.p(R.id.nav_host_fragment, fragment);
          transaction.h();
        }
      }
    });

    img_close.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dialog.dismiss();
      }
    });

  }

  /**
   * Only one result dialog is shown at a time, and a still-visible previous one is dismissed
   * first. The userDialog layout must contain btnOK, dialog_img, img_close, title_tv and
   * content_tv.
   */
  public void showResultDialog(int userDialog, String page, String status,
                               String msg, String subMsg, String del_addr) {

    if (alertDialog != null && alertDialog.isShowing()) {
      alertDialog.dismiss();
      alertDialog = null;
    }

    // build alert dialog
    androidx.appcompat.app.c_2.a_2 dialogBuilder = new androidx.appcompat.app.c_2.a_2(MainActivity.this);
    View dialogView = getLayoutInflater().inflate(userDialog, null);
    Button okBT = dialogView.findViewById(R.id.btnOK);
    ImageView dialog_img = dialogView.findViewById(R.id.dialog_img);
    ImageView img_close = dialogView.findViewById(R.id.img_close);
    TextView title_tv = dialogView.findViewById(R.id.title_tv);
    TextView content_tv = dialogView.findViewById(R.id.content_tv);
    // set custom dialog view
    dialogBuilder.t(dialogView);
    // The button shows the translated OK by default. The drug and medical-certificate pages
    // override it with "Proceed".
    String apptMsg = translations.getSuccess_login().getOk();

    title_tv.setText(status);
    content_tv.setText(msg);

    switch (page) {
      case "callComingSoon":
      case "apptReschedule":
        // Only these pages force the title visible. The others keep whatever visibility the layout
        // sets.
        title_tv.setVisibility(View.VISIBLE);
        dialog_img.setImageResource(R.drawable.appointment);
        break;
      case "rejectMissCall":
        dialog_img.setImageResource(R.drawable.reject_missed_call);
        break;
      case "rejectUnknown":
        dialog_img.setImageResource(R.drawable.unknown);
        break;
      case "rejectNotSuitable":
        dialog_img.setImageResource(R.drawable.reject_not_suitable);
        break;
      case "drugsDelivered":
      case "drugsShipped":
      case "medicalCertificate":
        dialog_img.setImageResource(R.drawable.doctor);
        apptMsg = "Proceed";
        break;
      // "default" here is a page name passed by callers, separate from the default branch below,
      // which leaves the layout image as it is.
      case "default":
        dialog_img.setImageResource(R.drawable.appointment);
        break;
      default:
        break;

    }

    okBT.setText(apptMsg);

    alertDialog = dialogBuilder.a();
    alertDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationTheme;
    alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    alertDialog.show();

    // The listener is attached after show. It captures the arguments of this call, not later ones.
    okBT.setOnClickListener(view -> onResultDialogOk(page,msg,subMsg,status,del_addr,view));

    img_close.setOnClickListener(v -> dismissAlertDialog(v));
  }

  @Override
  public void setOtp(String otp) {
    this.memberId = otp;
  }

  public void resetSession() {
    // Reset anything that’s disabling drawer
    drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
  }


  public void fetchMemberData(String memberUuid) {
    ApiService apiKeyService = RetrofitHelper.getAppRetrofit().create(ApiService.class);
    // The token is requested with companyCode and consultationId, both taken from the last stored
    // user in onCreate. The member UUID is only used once the token arrives.
    AppUtils.requestToken(AppContextHolder.getAppContext(),companyCode,consultationId,(token, isTokenApi) -> sendNotificationStatus(apiKeyService, memberUuid, token, isTokenApi));
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Request code 3 starts a patient search for the member chosen earlier. Every other code is
    // handed to the hosted fragment, and is skipped when there is none.
    if (requestCode == 3) {
      String mom_posi = AppUtils.getPreference(AppContextHolder.getAppContext(),"provider_code");
      String mom_id_type = AppUtils.getPreference(AppContextHolder.getAppContext(),"id_type");
      // The "provider_code" preference is read as an index into memberList. A missing or
      // non-numeric value throws NumberFormatException, and an index past the list size throws
      // IndexOutOfBoundsException.
      MemberList mem = (MemberList) memberList.get(Integer.parseInt(mom_posi));

      Date originalDate = null;
      String formattedDob = "";

      // Create date formatters
      SimpleDateFormat inputFormatter = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
      SimpleDateFormat outputFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

      try {
        originalDate = inputFormatter.parse(mem.getDob());
      } catch (ParseException e) {
        e.printStackTrace();
      }

      // Convert the parsed date back to string
      if (originalDate != null) {
        formattedDob = outputFormatter.format(originalDate);
      }

      DASearchPatientObj.Params params = new DASearchPatientObj.Params(
        mom_id_type,
        mem.getFullNRIC(),
        formattedDob,
        "MEDIHUB"
      );

    // The search always names "MEDIHUB" as its source and targets "/patient/searchPatient".
    DASearchPatientObj apiCallObj = new DASearchPatientObj(
        params,true,"/patient/searchPatient");

      openPatientSearch(apiCallObj);

    } else {
      Fragment currentFragment = getSupportFragmentManager().g0(R.id.nav_host_fragment);
      if (currentFragment != null) {
        currentFragment.onActivityResult(requestCode, resultCode, data);
      }
    }
  }

  @Override
  public void onBackPressed() {

    // Back is handled in priority order: a non-null dialog signs out and closes the activity, then
    // an open drawer is closed, and only after that is the current screen handled.
    boolean logout = false;
    if (dialog != null) {
      MainApplication.setApiBaseUrl("https://svc.example/api/MobAppAPI/");
      EncryptedPrefs.putString(getApplicationContext(), "is_user_logged_in", "false");
      EncryptedPrefs.removePref(getApplicationContext(), "LanguagePrefKey");
      EncryptedPrefs.removePref(getApplicationContext(), "user_type");
      EncryptedPrefs.putString(getApplicationContext(), "type", "defaultValue");
      dialog.dismiss();
      finish();
    } else {
      if (drawerLayout.C(GravityCompat.START)) {
        drawerLayout.d(GravityCompat.START);
      } else {
        if (currentFragment != null) {
          HomeFragment homeFragment = null;

          // Most screens go back to a fresh HomeFragment. ClinicDetail, ClaimDetails and
          // FlexEnrollmentBenefit step back to their parent, which becomes currentFragment.
          // EMarketPlace shows a dialog and keeps currentFragment. Any screen not listed here
          // shows the logout dialog.
          if (currentFragment instanceof PanelFragment || currentFragment instanceof AllClinicsFragment) {
            homeFragment = new HomeFragment();
          } else if (currentFragment instanceof ClinicDetailFragment) {
            ((ClinicDetailFragment)currentFragment).popBackStack();
            currentFragment = ((ClinicDetailFragment)currentFragment).parent;
          } else if (currentFragment instanceof ClaimModificationFragment) {
            homeFragment = new HomeFragment();
          } else if (currentFragment instanceof ClaimDetailsFragment) {
            ((ClaimDetailsFragment)currentFragment).openModificationFragment();
            currentFragment = ((ClaimDetailsFragment)currentFragment).parentFragment;

          } else if (currentFragment instanceof EntitlementFragment) {
            homeFragment = new HomeFragment();
          } else if (currentFragment instanceof ClaimSubmissionFragment) {
            homeFragment = new HomeFragment();
          } else if (currentFragment instanceof ClaimHistoryFragment) {
            homeFragment = new HomeFragment();
          } else if (currentFragment instanceof WebViewFragment) {
            homeFragment = new HomeFragment();
          } else if (currentFragment instanceof QRTermsConditionsFragment) {
            homeFragment = new HomeFragment();
          } else if (currentFragment instanceof QRCodeScannerFragment) {
            homeFragment = new HomeFragment();
          } else if (currentFragment instanceof PersonalDocumentFragment) {
            homeFragment = new HomeFragment();
          } else if (currentFragment instanceof SettingFragment) {
            homeFragment = new HomeFragment();
          } else if (currentFragment instanceof ChangePasswordFragment) {
            // A password change reached from login has no home to return to, so back logs the user
            // out instead.
            if (EncryptedPrefs.getStringOrDefault(this, "change_pwd_from_login").equals("yes")) {
              logout = true;
              currentFragment = null;
            } else {
              homeFragment = new HomeFragment();
            }
          } else if (currentFragment instanceof AboutHowdenFragment) {
            homeFragment = new HomeFragment();
          } else if (currentFragment instanceof PDPAFragment) {
            homeFragment = new HomeFragment();
          } else if (currentFragment instanceof EMarketPlaceFragment) {
            showHealthPalaceDialog();
          } else if (currentFragment instanceof LanguageFragment) {
            homeFragment = new HomeFragment();

          } else if (currentFragment instanceof NotificationFragment) {
            homeFragment = new HomeFragment();
          } else if (currentFragment instanceof FlexEnrollmentFragment) {
            homeFragment = new HomeFragment();
          } else if (currentFragment instanceof FlexEnrollmentBenefitFragment) {
            ((FlexEnrollmentBenefitFragment)currentFragment).popBackStack();
            currentFragment = ((FlexEnrollmentBenefitFragment)currentFragment).parentFragment;
          } else if (currentFragment instanceof NotificationFragment) {
            homeFragment = new HomeFragment();
          } else {
            showLogoutDialog();
          }

          // Going back home clears the dialog flag and the current fragment
          if (homeFragment != null) {
            EncryptedPrefs.putString(getApplicationContext(), dialogKey, "false");
            currentFragment = null;
          }

          // When only a parent was restored, or EMarketPlace stays current, the toolbar is still
          // reset and a transaction with no replacement is committed.
          if (homeFragment != null || currentFragment != null) {

            updateToolbar(toolbar, 0);

            androidx.fragment.app.v_2 fragmentTransaction = getSupportFragmentManager().m();
            if (homeFragment != null) {
              fragmentTransaction.p(R.id.nav_host_fragment, homeFragment);
            }
            fragmentTransaction.h();
          } else {
            // This branch is reached with logout false only when currentFragment was null after a
            // parent step. In that case nothing happens.
            if (logout) {
              EncryptedPrefs.putString(getApplicationContext(), "is_user_logged_in", "false");
              EncryptedPrefs.removePref(getApplicationContext(), "is_notification_dialog_shown");
              Intent loginIntent = new Intent(getBaseContext(), LoginActivity.class);
              // setFlags replaces the flags instead of adding to them, so this intent carries only
              // FLAG_ACTIVITY_CLEAR_TOP.
              loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
              loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
              startActivity(loginIntent);
              finish();
            }
          }
        } else {
          // Handle the logic when the current fragment is null
          showLogoutDialog();
        }
      }
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);
    ButterKnife.a(this);
    // currentFragment is static and can outlive an earlier instance, so it is cleared here to keep
    // a stale screen from steering back handling.
    currentFragment = null; // Initialize currentFragment here
    instance = this;

    applyLanguage();

    dataStore = RealmManager.getInstance();


    // If there is more than one stored user, the last one's values win. With none, the four fields
    // stay "".
    for (MobileUser mUse : (RealmResults<MobileUser>) dataStore.getMobileUsers()) {
      consultationId = mUse.getRegTo();
      companyCode = mUse.getMembertype();
      chargeId = mUse.getCompanyID();
      clinicCode = mUse.getName();
    }

    P.a_2.b(this).c(refreshReceiver, new IntentFilter("BROADCAST_LANG_CHANGE"));

    P.a_2.b(this).c(fcmReceiver,
        new IntentFilter("FCM_IHP"));

    notifyCount = 2131755014;
    drawerLayout = findViewById(R.id.drawer_layout);
    bottomNav = findViewById(R.id.bottom_navigation);
    toolbar = findViewById(R.id.toolbar);

    titleText = findViewById(R.id.title_text);
    subtitleText = findViewById(R.id.subtitle_text);
    logoImage = findViewById(R.id.logo_image);
    avatarImage = findViewById(R.id.avatar_image);
    titleText.setTypeface(AppUtils.loadRegularFont(this));
    subtitleText.setTypeface(AppUtils.loadRegularFont(this));
    titleText.setVisibility(View.VISIBLE);
    img_quite.setVisibility(View.GONE);
    img_filter.setVisibility(View.GONE);

    txt_reset.setVisibility(View.GONE);

    NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
    setupNavigation(navigationView);

    headerLayout = (RelativeLayout) navigationView.findViewById(R.id.nav_header_linear);


    expandableList = findViewById(R.id.expandableListview);
    memberList = (ArrayList) new O3.e_2().k(getIntent().getStringExtra("extraextra"), new TypeToken<ArrayList<MemberList>>() {
    }.e());
    mobileUser = (MobileUser) new O3.e_2().j(getIntent().getStringExtra("accessverify"), MobileUser.class);
    // From here on, memberList holds the stored members. onSelected, the request-code-3 result and
    // loginLF all index into this list.
    memberList = new ArrayList<>();
    memberList.addAll(dataStore.getMemberList());

    C7.a_2.a("memberList main size %s", memberList.size());

        applyTheme();
    // mobCaptured stays "no" unless the launching intent supplies it.
    if (getIntent() !=null && getIntent().getExtras() != null && getIntent().getExtras().getString("mobCaptured") != null) {
      mobCaptured = getIntent().getExtras().getString("mobCaptured");
    }
    restoreSession(savedInstanceState);
       // memberList must hold at least one entry, because get(0) throws on an empty list.
       loginLF(((MemberList)memberList.get(0)).getMemberUUID());
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  protected void onDestroy() {
    // Showing dialogs are dismissed here so they do not outlive their window. instance is cleared
    // so that static callers stop reaching this activity.
    super.onDestroy();
        P.a_2.b(this).e(fcmReceiver);

    P.a_2.b(this).e(refreshReceiver);
    instance = null;
    if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
    if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
  }

  /**
   * Shown when the session is no longer active. Its button leads to logoutToLogin.
   */
  public void onErrorEvent(APIError error) {
    androidx.appcompat.app.c_2.a_2 builder = new androidx.appcompat.app.c_2.a_2(MainActivity.this);
    builder.s("")
        .i(translations.getError().getMemberErrorSessionUnactive())
        .d(false)
        .p(translations.getCustomTranslation().getOk(), (dialog, which) -> logoutToLogin(dialog, which))
        .f(android.R.drawable.ic_dialog_alert);
    builder.u();
  }
}
