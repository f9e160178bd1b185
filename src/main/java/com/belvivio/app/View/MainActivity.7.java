package com.belvivio.app.View;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.belvivio.app.R;
import com.belvivio.app.Data.DAMemberAdapter;
import com.belvivio.app.Data.TelemedLFAdapter;
import com.belvivio.app.Model.AppThemeObj;
import com.belvivio.app.Model.ExpandedMenuModel;
import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.Model.MobileUser;
import com.belvivio.app.Model.Patient;
import com.belvivio.app.Utils.ActivityCallbacks;
import com.belvivio.app.Utils.AppContextHolder;
import com.belvivio.app.Utils.AppUtils;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.Utils.RealmManager;
import com.belvivio.app.View.Fragment.AboutHowdenFragment;
import com.belvivio.app.View.Fragment.AllClinicsFragment;
import com.belvivio.app.View.Fragment.ChangePasswordFragment;
import com.belvivio.app.View.Fragment.ClaimHistoryFragment;
import com.belvivio.app.View.Fragment.ClaimModificationFragment;
import com.belvivio.app.View.Fragment.ClaimSubmissionFragment;
import com.belvivio.app.View.Fragment.EMarketPlaceFragment;
import com.belvivio.app.View.Fragment.EntitlementFragment;
import com.belvivio.app.View.Fragment.GuaranteeLetterHistoryFragment;
import com.belvivio.app.View.Fragment.GuaranteeLetterRequestFragment;
import com.belvivio.app.View.Fragment.HealStatementFragment;
import com.belvivio.app.View.Fragment.HomeFragment;
import com.belvivio.app.View.Fragment.LanguageFragment;
import com.belvivio.app.View.Fragment.OneTimePasswordFragment;
import com.belvivio.app.View.Fragment.PDPAFragment;
import com.belvivio.app.View.Fragment.PanelFragment;
import com.belvivio.app.View.Fragment.PersonalDocumentFragment;
import com.belvivio.app.View.Fragment.QRTermsConditionsFragment;
import com.belvivio.app.View.Fragment.WebViewFragment;
import com.belvivio.app.View.Fragment.MemberBankInfoFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MainActivity extends FontScaleActivity implements
        HomeFragment.CardSwipeListener,
        ActivityCallbacks,
        OneTimePasswordFragment.OtpListener,
        TelemedLFAdapter.OnMemberSelectListener,
        DAMemberAdapter.OnMemberSelectedListener,
        QRTermsConditionsFragment.ProceedListener {

  private LanguageRetunObj translations;
  /**
   * This field is static, so every MainActivity instance shares it, and it keeps its value while
   * the process lives, across activity recreation.
   */
  public static Fragment currentFragment;
  ProgressDialog progressDialog2;
  String tabKey = "tab";
  String typeKey = "type";
  String contactKey = "contact";
  String dialogKey = "dialog";
  String specialtyKey = "fspecialty";
  DrawerLayout drawerLayout;
  @BindView(R.id.img_quite)
  ImageView img_quite;
  RelativeLayout headerLayout;
  @BindView(R.id.img_filter)
  ImageView img_filter;
  TextView titleText;

  List menuItems;
  String titleKey;
  MobileUser mobileUser;

  private RealmManager dataStore;

  AppThemeObj appTheme;

  ArrayList memberList = new ArrayList<>();
  private String fromNotification;
  private Patient patient = new Patient();
  private List familyMemberList = new ArrayList<>();
  private String consultationId = "";
  private String handlingFlag = "";
  private Bundle pendingExtras = null;
  private Handler handler = new Handler();

  String otpAfterLoginKey = "otp_after_login";

  private String mobCaptured = "no";
  int counter = 0;

  /**
   * Side-menu handler. It compares the tapped item's label against the current translation strings
   * in this order, and the first match wins. A label that matches none of them falls through to
   * the logout dialog. Branches that only show a dialog, an OTP prompt or a web view leave
   * fragment null, so the container is not replaced.
   */
  private boolean selectMenuItem(ExpandableListView parent, View view, int position, long id) {
    Fragment fragment;
    Bundle bundle;
    // Labels are matched with exact equals against the translated text, so each menu label must
    // equal its translation string exactly. Only the 24-hour and bank-details entries ignore case.
    if (((ExpandedMenuModel) this.menuItems.get(position)).getMenuName().equals(this.translations.getSidemenu().getHome())) {
      fragment = new HomeFragment();
      // Selecting Home resets the dialog preference to "false", the same value showHomeAfterLogin
      // writes.
      EncryptedPrefs.putString(this.getApplicationContext(), this.dialogKey, "false");
      TextView titleView = this.titleText;
      // The title reset and the hiding of both icons happen only in the Home branch. Other entries
      // leave them as they were.
      titleView.setText(R.string.app_name);
      this.img_quite.setVisibility(View.GONE);
      this.img_filter.setVisibility(View.GONE);
      bundle = null;
    } else if (((ExpandedMenuModel) this.menuItems.get(position)).getMenuName().equals(this.translations.getSidemenu().getPanel())) {
      fragment = new PanelFragment();
      bundle = null;
    } else if (((ExpandedMenuModel) this.menuItems.get(position)).getMenuName().equals(this.translations.getSidemenu().getTcm())) {
      bundle = new Bundle();
      bundle.putString(this.tabKey, "Nearby");
      bundle.putString(this.typeKey, "Tcm");
      bundle.putString("searchText", "");
      // The clinic categories pass the patient's F1Enabled flag. The Fitness, health screening and
      // psychiatrist entries below do not put it in their bundles.
      bundle.putBoolean("F1Enabled", this.patient.isF1Enabled());
      fragment = new AllClinicsFragment();
    } else if (((ExpandedMenuModel) this.menuItems.get(position)).getMenuName().equals(this.translations.getSidemenu().getDental())) {
      bundle = new Bundle();
      bundle.putString(this.tabKey, "Nearby");
      bundle.putString(this.typeKey, "Dental");
      bundle.putString("searchText", "");
      bundle.putBoolean("F1Enabled", this.patient.isF1Enabled());
      fragment = new AllClinicsFragment();
    } else if (((ExpandedMenuModel) this.menuItems.get(position)).getMenuName().equals(this.translations.getSidemenu().getGpclinics())) {
      bundle = new Bundle();
      bundle.putString(this.tabKey, "Nearby");
      bundle.putString(this.typeKey, "Gp");
      bundle.putString("searchText", "");
      bundle.putBoolean("F1Enabled", this.patient.isF1Enabled());
      fragment = new AllClinicsFragment();
    } else if (((ExpandedMenuModel) this.menuItems.get(position)).getMenuName().equals(this.translations.getSidemenu().getSpecialist())) {
      bundle = new Bundle();
      bundle.putString(this.tabKey, "Nearby");
      bundle.putString(this.typeKey, "Specialist");
      bundle.putString("searchText", "");
      bundle.putBoolean("F1Enabled", this.patient.isF1Enabled());
      fragment = new AllClinicsFragment();
    } else if (((ExpandedMenuModel) this.menuItems.get(position)).getMenuName().equals(this.translations.getSidemenu().getPhysio())) {
      bundle = new Bundle();
      bundle.putString(this.tabKey, "Nearby");
      bundle.putString(this.typeKey, "Physio");
      bundle.putString("searchText", "");
      bundle.putBoolean("F1Enabled", this.patient.isF1Enabled());
      fragment = new AllClinicsFragment();
    } else if (((ExpandedMenuModel) this.menuItems.get(position)).getMenuName().equals(this.translations.getSidemenu().getOptical())) {
      bundle = new Bundle();
      bundle.putString(this.tabKey, "Nearby");
      bundle.putString(this.typeKey, "Optical");
      bundle.putString("searchText", "");
      bundle.putBoolean("F1Enabled", this.patient.isF1Enabled());
      fragment = new AllClinicsFragment();
    } else if (((ExpandedMenuModel) this.menuItems.get(position)).getMenuName().equals(this.translations.getSidemenu().getFitness())) {
      bundle = new Bundle();
      bundle.putString(this.tabKey, "Nearby");
      bundle.putString(this.typeKey, "Fitness");
      bundle.putString("searchText", "");
      fragment = new AllClinicsFragment();
    } else if (((ExpandedMenuModel) this.menuItems.get(position)).getMenuName().equals(this.translations.getSidemenu().getHealthScreening())) {
      bundle = new Bundle();
      bundle.putString(this.tabKey, "Nearby");
      bundle.putString(this.typeKey, "HS");
      bundle.putString("searchText", "");
      fragment = new AllClinicsFragment();
    } else if (((ExpandedMenuModel) this.menuItems.get(position)).getMenuName().equals(this.translations.getSidemenu().getPsychiatrist())) {
      bundle = new Bundle();
      bundle.putString(this.tabKey, "Nearby");
      bundle.putString(this.typeKey, "Psychiatrist");
      bundle.putString("searchText", "");
      fragment = new AllClinicsFragment();
    } else if (((ExpandedMenuModel) this.menuItems.get(position)).getMenuName().equals(this.translations.getSidemenu().getHospital())) {
      bundle = new Bundle();
      bundle.putString(this.tabKey, "Nearby");
      bundle.putString(this.typeKey, "IP");
      bundle.putString("searchText", "");
      bundle.putBoolean("F1Enabled", this.patient.isF1Enabled());
      fragment = new AllClinicsFragment();
    } else if (((ExpandedMenuModel) this.menuItems.get(position)).getMenuName().equalsIgnoreCase(this.translations.getSidemenu().getTwentyFourhr())) {
      bundle = new Bundle();
      bundle.putString(this.tabKey, "Nearby");
      bundle.putString(this.typeKey, "24HRS");
      bundle.putString("searchText", "");
      bundle.putBoolean("F1Enabled", this.patient.isF1Enabled());
      fragment = new AllClinicsFragment();
    } else if (((ExpandedMenuModel) this.menuItems.get(position)).getMenuName().equals(this.translations.getSidemenu().getWica())) {
      // Shows an alert only and opens no screen.
      AppUtils.showAlertDialog(this, "", this.translations.getCustomTranslation().getWicaDialog(), this.translations.getCustomTranslation().getOk(), new MainActivity.NearbyClinicsClickListener(this));
      bundle = null;
      fragment = null;
    } else if (((ExpandedMenuModel) this.menuItems.get(position)).getMenuName().equals(this.translations.getSidemenu().getEntitlement())) {
      // When OTP after login is required, the section opens only after a one-time password
      if (!EncryptedPrefs.getString(this, this.otpAfterLoginKey).equalsIgnoreCase("yes")) {
        fragment = new EntitlementFragment();
        bundle = null;
      } else {
        // If no user is cached, the loop keeps the last user the store returns, not the first.
        // With an empty store, mobileUser stays null.
        if (this.mobileUser == null) {
          Iterator iterator = this.dataStore.getMobileUsers().iterator();

          while (iterator.hasNext()) {
            MobileUser member = (MobileUser) iterator.next();
            this.mobileUser = member;
          }
        }

        // mobCap is 1 when the stored flag is "no" in any case, and 0 for any other value. For
        // example, "NO" gives 1 and "yes" gives 0. It is passed on as the OTP fragment's
        // mobNoCaptured argument.
        int mobCap = this.mobileUser.getMobNoCaptured().equalsIgnoreCase("no") ? 1 : 0;
        // The click arrives on the UI thread, so runOnUiThread runs the action immediately.
        // fragment stays null, so the target screen is reached only through the OTP fragment.
        this.runOnUiThread(() -> {
          this.showEntitlementOtp(mobCap);
        });
        bundle = null;
        fragment = null;
      }
    } else if (((ExpandedMenuModel) this.menuItems.get(position)).getMenuName().equals(this.translations.getSidemenu().geteLogHis())) {
      if (!EncryptedPrefs.getString(this, this.otpAfterLoginKey).equalsIgnoreCase("yes")) {
        fragment = new GuaranteeLetterHistoryFragment();
        bundle = null;
      } else {
        if (this.mobileUser == null) {
          Iterator iterator = this.dataStore.getMobileUsers().iterator();

          while (iterator.hasNext()) {
            MobileUser member = (MobileUser) iterator.next();
            this.mobileUser = member;
          }
        }

        int mobCap = this.mobileUser.getMobNoCaptured().equalsIgnoreCase("no") ? 1 : 0;
        this.runOnUiThread(() -> {
          this.showGuaranteeHistoryOtp(mobCap);
        });
        fragment = null;
        bundle = null;
      }
    } else if (((ExpandedMenuModel) this.menuItems.get(position)).getMenuName().equals(this.translations.getSidemenu().geteLogReq())) {
      if (!EncryptedPrefs.getString(this, this.otpAfterLoginKey).equalsIgnoreCase("yes")) {
        fragment = new GuaranteeLetterRequestFragment();
        bundle = null;
      } else {
        if (this.mobileUser == null) {
          Iterator iterator = this.dataStore.getMobileUsers().iterator();

          while (iterator.hasNext()) {
            MobileUser member = (MobileUser) iterator.next();
            this.mobileUser = member;
          }
        }

        int mobCap = this.mobileUser.getMobNoCaptured().equalsIgnoreCase("no") ? 1 : 0;
        this.runOnUiThread(() -> {
          this.showGuaranteeRequestOtp(mobCap);
        });
        fragment = null;
        bundle = null;
      }
    } else if (((ExpandedMenuModel) this.menuItems.get(position)).getMenuName().equals(this.translations.getSidemenu().getBenefitSummary())) {
      this.drawerLayout.h();
      // The WebView is created only to load the URL, so that a resulting download reaches openUri
      // through the listener. The benefits entry uses openUri, and the FAQ entry below uses
      // openUrl.
      WebView wv = new WebView(this);
      wv.loadUrl(this.patient.getBenefitsUrl());
      wv.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
        this.openUri(url, userAgent, contentDisposition, mimetype, contentLength);
      });
      bundle = null;
      fragment = null;
    } else if (((ExpandedMenuModel) this.menuItems.get(position)).getMenuName().equals(this.translations.getSidemenu().getClaimSubmission())) {
      if (!EncryptedPrefs.getString(this, this.otpAfterLoginKey).equalsIgnoreCase("yes")) {
        fragment = new ClaimSubmissionFragment();
        bundle = null;
      } else {
        if (this.mobileUser == null) {
          Iterator iterator = this.dataStore.getMobileUsers().iterator();

          while (iterator.hasNext()) {
            MobileUser member = (MobileUser) iterator.next();
            this.mobileUser = member;
          }
        }

        int mobCap = this.mobileUser.getMobNoCaptured().equalsIgnoreCase("no") ? 1 : 0;
        this.runOnUiThread(() -> {
          this.openClaimSubmissionOtp(mobCap);
        });
        bundle = null;
        fragment = null;
      }
    } else if (((ExpandedMenuModel) this.menuItems.get(position)).getMenuName().equals(this.translations.getSidemenu().getClaimHistory())) {
      if (!EncryptedPrefs.getString(this, this.otpAfterLoginKey).equalsIgnoreCase("yes")) {
        fragment = new ClaimHistoryFragment();
        bundle = null;
      } else {
        if (this.mobileUser == null) {
          Iterator iterator = this.dataStore.getMobileUsers().iterator();

          while (iterator.hasNext()) {
            MobileUser member = (MobileUser) iterator.next();
            this.mobileUser = member;
          }
        }

        int mobCap = this.mobileUser.getMobNoCaptured().equalsIgnoreCase("no") ? 1 : 0;
        this.runOnUiThread(() -> {
          this.openClaimHistoryOtp(mobCap);
        });
        bundle = null;
        fragment = null;
      }
    } else if (((ExpandedMenuModel) this.menuItems.get(position)).getMenuName().equals(this.translations.getSidemenu().getClaimModification())) {
      if (!EncryptedPrefs.getString(this, this.otpAfterLoginKey).equalsIgnoreCase("yes")) {
        fragment = new ClaimModificationFragment();
        bundle = null;
      } else {
        if (this.mobileUser == null) {
          Iterator iterator = this.dataStore.getMobileUsers().iterator();

          while (iterator.hasNext()) {
            MobileUser member = (MobileUser) iterator.next();
            this.mobileUser = member;
          }
        }

        int mobCap = this.mobileUser.getMobNoCaptured().equalsIgnoreCase("no") ? 1 : 0;
        this.runOnUiThread(() -> {
          this.openClaimModificationOtp(mobCap);
        });
        bundle = null;
        fragment = null;
      }
    } else if (((ExpandedMenuModel) this.menuItems.get(position)).getMenuName().equals(this.translations.getSidemenu().getHealstatement())) {
      fragment = new HealStatementFragment();
      bundle = null;
    } else if (((ExpandedMenuModel) this.menuItems.get(position)).getMenuName().equals(this.translations.getSidemenu().getCorporatePartners())) {
      bundle = new Bundle();
      String questur;
      // The first portal is used only for a valid user whose member type is COSSB, in any case. A
      // null or invalid user, or a null member type, gets the second portal.
      if (this.mobileUser != null && this.mobileUser.isValid() && this.mobileUser.getMembertype() != null && this.mobileUser.getMembertype().equalsIgnoreCase("COSSB")) {
        questur = "https://www.my-portal.example/privileges.html";
      } else {
        questur = "https://www.sg-portal.example/privileges.html";
      }
      bundle.putString("urlView", questur);
      fragment = new WebViewFragment();
    } else if (((ExpandedMenuModel) this.menuItems.get(position)).getMenuName().equals(this.translations.getSidemenu().getQrScanner())) {
      // Opens no fragment. Any further screen depends on checkConnectionThenSync.
      this.checkConnectionThenSync();
      bundle = null;
      fragment = null;
    } else if (((ExpandedMenuModel) this.menuItems.get(position)).getMenuName().equals(this.translations.getSidemenu().getPersonalInfoDocuments())) {
      fragment = new PersonalDocumentFragment();
      bundle = null;
    } else if (((ExpandedMenuModel) this.menuItems.get(position)).getMenuName().equals(this.translations.getSidemenu().getTouchId())) {
      this.showFullscreenDialog();
      bundle = null;
      fragment = null;
    } else if (((ExpandedMenuModel) this.menuItems.get(position)).getMenuName().equals(this.translations.getSidemenu().getChangePassword())) {
      fragment = new ChangePasswordFragment();
      bundle = null;
    } else if (((ExpandedMenuModel) this.menuItems.get(position)).getMenuName().equals(this.translations.getSidemenu().getAboutHowden())) {
      fragment = new AboutHowdenFragment();
      bundle = null;
    } else if (((ExpandedMenuModel) this.menuItems.get(position)).getMenuName().equals(this.translations.getSidemenu().getAboutMediHub())) {
      bundle = new Bundle();
      bundle.putString("urlView", "https://broker-site.example/cover/members");
      fragment = new WebViewFragment();
    } else if (((ExpandedMenuModel) this.menuItems.get(position)).getMenuName().equals(this.translations.getSidemenu().getPdpaAcknowledgement())) {
      fragment = new PDPAFragment();
      bundle = null;
    } else if (((ExpandedMenuModel) this.menuItems.get(position)).getMenuName().equals(this.translations.getSidemenu().getFaqs())) {
      this.drawerLayout.h();
      WebView wv = new WebView(this);
      wv.loadUrl("https://www.sg-portal.example/Doc/Total%20FAQ%20_22%20Aug%202019_Updated.pdf");
      wv.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
        this.openUrl(url, userAgent, contentDisposition, mimetype, contentLength);
      });
      bundle = null;
      fragment = null;
    } else if (((ExpandedMenuModel) this.menuItems.get(position)).getMenuName().equals(this.translations.getSidemenu().getTeleMedicine())) {
      // The member picker opens only when the family list is non-empty. Otherwise the tap only
      // runs the common steps after the branches.
      if (this.familyMemberList != null && this.familyMemberList.size() > 0)
        this.showTelemedMemberDialog(this.familyMemberList);

      bundle = null;
      fragment = null;
    } else if (((ExpandedMenuModel) this.menuItems.get(position)).getMenuName().equals(this.translations.getSidemenu().getVirtualClinic())) {
      this.loadMembers();
      bundle = null;
      fragment = null;
    } else if (((ExpandedMenuModel) this.menuItems.get(position)).getMenuName().equals(this.translations.getSidemenu().getMarketplace())) {
      bundle = new Bundle();
      // consultationId is appended as it stands. Until it is assigned, the URL ends at "id=".
      bundle.putString("market_place_url", "https://marketplace.sg-portal.example/authenticate?id=" + this.consultationId);
      fragment = new EMarketPlaceFragment();
    } else if (((ExpandedMenuModel) this.menuItems.get(position)).getMenuName().equals(this.translations.getLanguage().getOpt())) {
      fragment = new LanguageFragment();
      bundle = null;
    } else if (((ExpandedMenuModel) this.menuItems.get(position)).getMenuName().equalsIgnoreCase(this.translations.getSidemenu().getbankDetails())) {
      fragment = new MemberBankInfoFragment();
      bundle = null;
    } else {
      this.showLogoutDialog();
      bundle = null;
      fragment = null;
    }

    // This runs for every menu choice, including those that open no fragment.
    this.drawerLayout.h();
    // The bundle is attached only when a branch built one. Branches that set bundle to null give
    // the fragment no arguments.
    if (fragment != null) {
      if (bundle != null) {
        fragment.setArguments(bundle);
      }

      FragmentManager fragmentManager = this.getSupportFragmentManager();
      FragmentTransaction transaction = fragmentManager.m();
      // The name passed here is the class name of the screen being left. It comes from the static
      // currentFragment if set, otherwise from whatever fragment sits in frame2container,
      // otherwise from HomeFragment.
      if (this.currentFragment != null) {
        transaction.n(this.currentFragment);
        transaction.g(this.currentFragment.getClass().getName());
      } else if (fragmentManager.g0(R.id.frame2container) != null) {
        transaction.n(fragmentManager.g0(R.id.frame2container));
        transaction.g(fragmentManager.g0(R.id.frame2container).getClass().getName());
      } else {
        transaction.g(HomeFragment.class.getName());
      }

      transaction.p(R.id.frame2container, fragment);
      transaction.h();
    }

    // Returns false for every item.
    return false;
  }

  /**
   * Confirmation built from the I_health_palace translations. The callback given with the proceed
   * label calls returnToHome, and the cancel label gets no callback.
   */
  private void showHealthPalaceDialog() {
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.d(false);
    builder.i(this.translations.getI_health_palace().getDialog_message());
    builder.p(this.translations.getI_health_palace().getProceed(), (dialog, which) -> {
      this.returnToHome(dialog, which);
    });
    builder.k(this.translations.getI_health_palace().getCancel(), null);
    builder.u();
  }

  /**
   * Builds the target screen up front and hands it to the OTP fragment together with this activity
   * and mobileUser. The entitlement screen is not opened directly. All three OTP helpers use the
   * tag "OTPDialog".
   */
  private void showEntitlementOtp(int mobNoCaptured) {
    EntitlementFragment entitlementFragment = new EntitlementFragment();
    OneTimePasswordFragment otpFragment = new OneTimePasswordFragment();
    otpFragment.setup(this, mobNoCaptured, entitlementFragment, this.mobileUser);
    otpFragment.Y(this.getSupportFragmentManager(), "OTPDialog");
  }

  /**
   * Does nothing once the activity is finishing. The two preference writes come before the
   * fragment-manager check, so they persist even when the replace is skipped.
   */
  private void showHomeAfterLogin() {
     if (!this.isFinishing()) {
      Fragment fragment = new HomeFragment();
      EncryptedPrefs.putString(this.getApplicationContext(), this.dialogKey, "false");
      EncryptedPrefs.putString(this.getApplicationContext(), "hide_back", "true");
      FragmentManager fragmentManager = this.getSupportFragmentManager();
      Bundle bundle = new Bundle();
      bundle.putString("extraextra", (new O3.e_2()).s(this.memberList));
      // from_login is set to "yes" only on this path. The Home menu entry creates HomeFragment
      // without arguments.
      bundle.putString("from_login", "yes");
      fragment.setArguments(bundle);
       if (fragmentManager != null && !fragmentManager.E0()) {
           fragmentManager.m().p(R.id.frame2container, fragment).h();
      }
    }
  }

  /**
   * Same flow as showEntitlementOtp, with the guarantee letter history screen as the target.
   */
  private void showGuaranteeHistoryOtp(int mobNoCaptured) {

    GuaranteeLetterHistoryFragment guaranteeLetterHistoryFragment = new GuaranteeLetterHistoryFragment();
    OneTimePasswordFragment otpFragment = new OneTimePasswordFragment();
    otpFragment.setup(this, mobNoCaptured, guaranteeLetterHistoryFragment, this.mobileUser);
    otpFragment.Y(this.getSupportFragmentManager(), "OTPDialog");

  }

  /**
   * Full-screen translucent picker. Feature 1 is Window.FEATURE_NO_TITLE, the -1 layout values are
   * MATCH_PARENT for width and height, and ColorDrawable(0) is fully transparent.
   */
  private void showTelemedMemberDialog(List compareList) {
    final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
    dialog.requestWindowFeature(1);
    dialog.getWindow().getAttributes().windowAnimations = R.style.FullscreenDialogAnimation;
    dialog.getWindow().setLayout(-1, -1);
    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
    dialog.setContentView(R.layout.custom_member_dialog);
    dialog.show();
    // Views are looked up after show(). They already exist at this point, because setContentView
    // has inflated the layout.
    TextView tvTitle = (TextView) dialog.findViewById(R.id.tv_title);
    Button btnSelect = (Button) dialog.findViewById(R.id.btn_select);
    RecyclerView members_list = (RecyclerView) dialog.findViewById(R.id.members_list);
    ImageView imgClose = (ImageView) dialog.findViewById(R.id.img_close);
    tvTitle.setTypeface(AppUtils.getTitleTypeface(AppContextHolder.getContext()));
    btnSelect.setTypeface(AppUtils.getButtonTypeface(AppContextHolder.getContext()));
    tvTitle.setText(this.translations.getTelemed().getChoosemember());
    btnSelect.setText(this.translations.getTelemed().getSelect());
    // The select button starts enabled and styled active before any member is chosen.
    btnSelect.setEnabled(true);
    btnSelect.setBackgroundResource(R.drawable.rounded_btn_active);
    TelemedLFAdapter memberAdapter = new TelemedLFAdapter();
    // This activity is registered as the adapter's selection listener. The same list is later
    // passed to selectEligibleMember.
    memberAdapter.setItems(compareList, this);
    members_list.setNestedScrollingEnabled(false);
    members_list.setHasFixedSize(true);
    members_list.setLayoutManager(new LinearLayoutManager(this));
    members_list.setAdapter(memberAdapter);
    memberAdapter.k();
    btnSelect.setOnClickListener(view->{
      this.selectEligibleMember(dialog,compareList,view);
      });
    // Closing through the image goes through clearMemberSelection with this dialog.
    imgClose.setOnClickListener(view->{
      this.clearMemberSelection(dialog,view);
      });

  }

  /**
   * Same flow as showEntitlementOtp, with the guarantee letter request screen as the target.
   */
  private void showGuaranteeRequestOtp(int mobNoCaptured) {

    GuaranteeLetterRequestFragment guaranteeLetterRequestFragment = new GuaranteeLetterRequestFragment();
    OneTimePasswordFragment otpFragment = new OneTimePasswordFragment();
    otpFragment.setup(this, mobNoCaptured, guaranteeLetterRequestFragment, this.mobileUser);
    otpFragment.Y(this.getSupportFragmentManager(), "OTPDialog");

  }

}
