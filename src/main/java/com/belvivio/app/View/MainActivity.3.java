package com.belvivio.app.View;

import app.menu.ExpandableMenuAdapter;
import android.app.ProgressDialog;
import android.os.Handler;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;
import com.belvivio.app.R;
import com.belvivio.app.Data.DAMemberAdapter;
import com.belvivio.app.Data.TelemedLFAdapter;
import com.belvivio.app.Model.AppThemeObj;
import com.belvivio.app.Model.DA.DAConsultSummaryReturnObj;
import com.belvivio.app.Model.DA.DAErrorReturn;
import com.belvivio.app.Model.DA.DAGetConsultDetailObj;
import com.belvivio.app.Model.ExpandedMenuModel;
import com.belvivio.app.Model.IconsObj;
import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.Model.MobileUser;
import com.belvivio.app.Model.NotificationsObj;
import com.belvivio.app.Model.Patient;
import com.belvivio.app.Rest.ApiService;
import com.belvivio.app.Rest.RetrofitHelper;
import com.belvivio.app.Utils.ActivityCallbacks;
import com.belvivio.app.Utils.IconHelper;
import com.belvivio.app.Utils.AppContextHolder;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.Utils.AppUtils;
import com.belvivio.app.View.Fragment.HomeFragment;
import com.belvivio.app.View.Fragment.OneTimePasswordFragment;
import com.belvivio.app.View.Fragment.QRTermsConditionsFragment;
import com.mikepenz.iconics.IconicsDrawable;

import json.GsonHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

public class MainActivity extends FontScaleActivity implements HomeFragment.CardSwipeListener,
        ActivityCallbacks, OneTimePasswordFragment.OneTimePasswordListener, TelemedLFAdapter.OnMemberSelectListener, DAMemberAdapter.OnMemberSelectedListener, QRTermsConditionsFragment.ProceedListener {

    @BindView
    TextView tv_language;

    /**
     * Passed to every createIconDrawable call together with the icon reference.
     */
    String iconPrefix = "";

    /**
     * Preference key for the Touch ID entry. The entry is listed only when the stored value equals
     * "yes", ignoring case.
     */
    String isTouchKey = "isTouch";
    /**
     * Starts as an empty Patient, so the null checks in the menu matter only if this is later set
     * to null.
     */
    private Patient patient = new Patient();
    AppThemeObj appTheme;
    private LanguageRetunObj translations;
    MobileUser mobileUser;

    ExpandableListView expandableList;
    /**
     * Icon source for the panel entries of the side menu.
     */
    List idTypes = new ArrayList();
    /**
     * Icon source for most side menu entries. When this is empty, the feature entries are not
     * built at all.
     */
    List memberChoices = new ArrayList<>();

    private Handler handler = new Handler();
    int count = 0;

    ExpandableMenuAdapter binding;

    /**
     * Requests the consult summary for the notification's appointment and member. It writes a
     * document list into the notification's content, then shows the notification dialog with the
     * given action. Every response path dismisses the progress dialog before showing anything.
     */
    private void fetchConsultSummary(final NotificationsObj notification, final String action, String memberId) {
        ProgressDialog progressDialog = AppUtils.createProgressDialog(MainActivity.this);
        DAGetConsultDetailObj.Params params = new DAGetConsultDetailObj.Params(memberId, notification.getAppointmentId(), "IHP");
        DAGetConsultDetailObj consultDataObj = new DAGetConsultDetailObj(params, true,
                "/consult/getConsultSummary");
        ApiService apiService = RetrofitHelper.getApiClient().create(ApiService.class);
        retrofit2.Call<String> call = apiService.getConsultDetails(consultDataObj);
        call.enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onFailure(retrofit2.Call<String> call, Throwable t) {
                progressDialog.dismiss();
                String errorMsg = t.getMessage();
                t.printStackTrace();
                // On a transport failure, the title and message are the fixed text "Error"; only
                // the button label comes from the translations.
                AppUtils.showErrorAlert(MainActivity.this, "Error", "Error", getLanguageObj(MainActivity.this).getCustomTranslation().getOk(), null);
            }

            @Override
            public void onResponse(retrofit2.Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    progressDialog.dismiss();
                    String respData = response.body();
                    if (respData != null) {
                        GsonHelper gHelper = new GsonHelper();
                        DAConsultSummaryReturnObj consultSummaryObj = gHelper.fromJson(respData,
                                DAConsultSummaryReturnObj.class);
                        StringBuilder docName = new StringBuilder();
                        // With a null or empty document list, the notification content is left as
                        // it was, but the dialog is still shown.
                        if (consultSummaryObj.getDocument() != null && consultSummaryObj.getDocument().size() > 0) {
                            for (int i = 0; i < consultSummaryObj.getDocument().size(); i++) {
                                // Every entry starts with "x", so the builder is empty only before
                                // the first document. Later entries are joined with a newline.
                                // Documents (2, "MC") and (1, "Receipt") give "x2 MC\nx1 Receipt".
                                if (docName.toString().equals("")) {
                                    docName = new StringBuilder("x" + consultSummaryObj.getDocument().get(i).getDocCount() + " " + consultSummaryObj.getDocument().get(i).getDocName());
                                } else {
                                    docName.append("\n");
                                    docName.append("x").append(consultSummaryObj.getDocument().get(i).getDocCount()).append(" ").append(consultSummaryObj.getDocument().get(i).getDocName());
                                }
                            }
                            notification.setContent(docName.toString());
                        }
                        showNotificationDialog(notification, action);
                    } else {
                        // A successful response with a null body gets a connection error alert
                        // instead of the notification dialog.
                        AppUtils.showErrorAlert(MainActivity.this, "Error", "Connection Error", getLanguageObj(MainActivity.this).getCustomTranslation().getOk(), null);
                    }
                } else {
                    progressDialog.dismiss();
                    try {
                        // The error body is parsed as DAErrorReturn and its message is shown. If
                        // reading the body throws IOException, the trace is only printed and no
                        // alert appears.
                        DAErrorReturn obj = new GsonHelper().fromJson(response.errorBody().string(), DAErrorReturn.class);
                        AppUtils.showErrorAlert(MainActivity.this, "Error", obj.getMessage(), getLanguageObj(MainActivity.this).getCustomTranslation().getOk(), null);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Replaced by buildSideMenu on every call.
     */
    List menuItems;


    /**
     * Rebuilds the side menu from the patient flags, theme icons and stored preferences. The order
     * of the add calls is the order of the entries on screen. translations, appTheme and
     * expandableList are dereferenced without checks, so they must be set before this runs.
     */
    private void buildSideMenu(int isSpecialHomeIcon) {
        // A fresh list on each call keeps repeated builds from stacking duplicate entries.
        menuItems = new ArrayList<>();
        // Both maps stay empty here and are handed to the adapter as they are.
        HashMap<String, List<String>> listDataChild = new HashMap<String, List<String>>();
        HashMap<Integer, Integer> listGroupIcons = new HashMap<Integer, Integer>();

        // Nearly every entry is built only when memberChoices is non-empty. When it is null or
        // empty, the menu holds only the language, bank details and logout entries added after
        // this block.
        if (memberChoices != null && memberChoices.size() > 0) {
            // Home is always present when memberChoices is non-empty. It uses the gray drawable
            // whenever no themed icon can be built.
            IconsObj iconsObj = IconHelper.findIcon("Home", memberChoices);
            if (iconsObj != null) {
                IconicsDrawable iconicsDrawable = IconHelper.createIconDrawable(getApplicationContext(), iconsObj.getIconRef(), iconPrefix, 20);
                if (iconicsDrawable != null) {
                    menuItems.add(new ExpandedMenuModel(translations.getSidemenu().getHome(), 1, iconicsDrawable));
                } else {
                    menuItems.add(new ExpandedMenuModel(translations.getSidemenu().getHome(), 1, R.drawable.ic_home_gray));
                }
            } else {
                menuItems.add(new ExpandedMenuModel(translations.getSidemenu().getHome(), 1, R.drawable.ic_home_gray));
            }

            // Search, GP Clinics, TCM, Dental, Specialists, Physio, Fitness, Optical, Health
            // Screening, Psychiatrist, Entitlement, Claim Submission, Claim Modification and Claim
            // History have no fallback drawable. If the icon lookup or createIconDrawable returns
            // null, the entry is left out even when the patient flag is set.
            iconsObj = IconHelper.findIcon("Search", memberChoices);
            if (iconsObj != null) {
                if (patient != null) {
                    if (patient.isHasSearchClinic()) {
                        IconicsDrawable iconicsDrawable = IconHelper.createIconDrawable(getApplicationContext(), iconsObj.getIconRef(), iconPrefix, 20);
                        if (iconicsDrawable != null) {
                            menuItems.add(new ExpandedMenuModel(translations.getSidemenu().getPanel(), 1, iconicsDrawable));
                        }
                    }
                }
            }

            // GP Clinics and the panel entries down to Psychiatrist look up their icons in
            // idTypes, not memberChoices. They are still reached only when memberChoices is
            // non-empty.
            iconsObj = IconHelper.findIcon("GP Clinics", idTypes);
            if (iconsObj != null) {
                if (patient != null) {
                    if (patient.isHasGP()) {
                        IconicsDrawable iconicsDrawable = IconHelper.createIconDrawable(getApplicationContext(), iconsObj.getIconRef(), iconPrefix, 20);
                        if (iconicsDrawable != null) {
                            menuItems.add(new ExpandedMenuModel(translations.getSidemenu().getGpclinics(), 1, iconicsDrawable));
                        }
                    }
                }
            }

            iconsObj = IconHelper.findIcon("TCM", memberChoices);
            if (iconsObj != null) {
                if (patient != null) {
                    if (patient.isHasTCM()) {
                        IconicsDrawable iconicsDrawable = IconHelper.createIconDrawable(getApplicationContext(), iconsObj.getIconRef(), iconPrefix, 20);
                        if (iconicsDrawable != null) {
                            menuItems.add(new ExpandedMenuModel(translations.getSidemenu().getTcm(), 1, iconicsDrawable));
                        }
                    }
                }
            }

            iconsObj = IconHelper.findIcon("Dental", idTypes);
            if (iconsObj != null) {
                if (patient != null) {
                    if (patient.isHasDental()) {
                        IconicsDrawable iconicsDrawable = IconHelper.createIconDrawable(getApplicationContext(), iconsObj.getIconRef(), iconPrefix, 20);
                        if (iconicsDrawable != null) {
                            menuItems.add(new ExpandedMenuModel(translations.getSidemenu().getDental(), 1, iconicsDrawable));
                        }
                    }
                }
            }

            iconsObj = IconHelper.findIcon("Specialists", idTypes);
            if (iconsObj != null) {
                if (patient != null) {
                    if (patient.isHasSP()) {
                        IconicsDrawable iconicsDrawable = IconHelper.createIconDrawable(getApplicationContext(), iconsObj.getIconRef(), iconPrefix, 20);
                        if (iconicsDrawable != null) {
                            menuItems.add(new ExpandedMenuModel(translations.getSidemenu().getSpecialist(), 1, iconicsDrawable));
                        }

                    }
                }
            }

            iconsObj = IconHelper.findIcon("Physio", idTypes);
            if (iconsObj != null) {
                if (patient != null) {
                    if (patient.isHasPhysio()) {
                        IconicsDrawable iconicsDrawable = IconHelper.createIconDrawable(getApplicationContext(), iconsObj.getIconRef(), iconPrefix, 20);
                        if (iconicsDrawable != null) {
                            menuItems.add(new ExpandedMenuModel(translations.getSidemenu().getPhysio(), 1, iconicsDrawable));
                        }

                    }
                }
            }

            iconsObj = IconHelper.findIcon("Fitness", idTypes);
            if (iconsObj != null) {
                if (patient != null) {
                    if (patient.isHasFitness()) {
                        IconicsDrawable iconicsDrawable = IconHelper.createIconDrawable(getApplicationContext(), iconsObj.getIconRef(), iconPrefix, 20);
                        if (iconicsDrawable != null) {
                            menuItems.add(new ExpandedMenuModel(translations.getSidemenu().getFitness(), 1, iconicsDrawable));
                        }

                    }
                }
            }

            iconsObj = IconHelper.findIcon("Optical", idTypes);
            if (iconsObj != null) {
                if (patient != null) {
                    if (patient.isHasOptical()) {
                        IconicsDrawable iconicsDrawable = IconHelper.createIconDrawable(getApplicationContext(), iconsObj.getIconRef(), iconPrefix, 20);
                        if (iconicsDrawable != null) {
                            menuItems.add(new ExpandedMenuModel(translations.getSidemenu().getOptical(), 1, iconicsDrawable));
                        }

                    }
                }
            }

            iconsObj = IconHelper.findIcon("Panel Health Screening", idTypes);
            if (iconsObj != null) {
                if (patient != null) {
                    if (patient.isHasHS()) {
                        IconicsDrawable iconicsDrawable = IconHelper.createIconDrawable(getApplicationContext(), iconsObj.getIconRef(), iconPrefix, 20);
                        if (iconicsDrawable != null) {
                            menuItems.add(new ExpandedMenuModel(translations.getSidemenu().getHealthScreening(), 1, iconicsDrawable));
                        }

                    }
                }
            }

            iconsObj = IconHelper.findIcon("Panel Psychiatrist", idTypes);
            if (iconsObj != null) {
                if (patient != null) {
                    if (patient.isHasPsychiatrist()) {
                        IconicsDrawable iconicsDrawable = IconHelper.createIconDrawable(getApplicationContext(), iconsObj.getIconRef(), iconPrefix, 20);
                        if (iconicsDrawable != null) {
                            menuItems.add(new ExpandedMenuModel(translations.getSidemenu().getPsychiatrist(), 1, iconicsDrawable));
                        }

                    }
                }
            }

            // Telemedicine takes its icon from the "Home Page" entries of the theme list. It needs
            // both the flag and a non-empty LF family member list, and it falls back to the gray
            // drawable when no themed icon is available.
            iconsObj = IconHelper.findIconOnPage("Home Page", "Telemedicine", appTheme.getIconsList());
            if (iconsObj != null) {
                if (patient != null) {
                    if (patient.isHasTelemedLF() && patient.getLFFamilyMemberList() != null && !patient.getLFFamilyMemberList().isEmpty()) {
                        IconicsDrawable iconicsDrawable = IconHelper.createIconDrawable(getApplicationContext(), iconsObj.getIconRef(), iconPrefix, 20);
                        if (iconicsDrawable != null) {
                            menuItems.add(new ExpandedMenuModel(translations.getSidemenu().getTeleMedicine(), 1, iconicsDrawable));
                        } else {
                            menuItems.add(new ExpandedMenuModel(translations.getSidemenu().getTeleMedicine(), 1, R.drawable.ic_telemed_gray));
                        }
                    }
                }
            } else {
                if (patient != null) {
                    if (patient.isHasTelemedLF() && patient.getLFFamilyMemberList() != null && !patient.getLFFamilyMemberList().isEmpty()) {
                        menuItems.add(new ExpandedMenuModel(translations.getSidemenu().getTeleMedicine(), 1, R.drawable.ic_telemed_gray));
                    }
                }
            }

            if (patient != null) {
                if (patient.isHasTelemedDA()) {
                    // The flag is checked before the icon lookup, so the theme list is searched
                    // only for patients who have this feature.
                    iconsObj = IconHelper.findIconOnPage("Panel Dropdown", "Virtual clinic", appTheme.getIconsList());
                    if (iconsObj != null) {
                        IconicsDrawable iconicsDrawable = IconHelper.createIconDrawable(getApplicationContext(), iconsObj.getIconRef(), iconPrefix, 20);
                        if (iconicsDrawable != null) {
                            menuItems.add(new ExpandedMenuModel(translations.getSidemenu().getVirtualClinic(), 1, iconicsDrawable));
                        } else {
                            menuItems.add(new ExpandedMenuModel(translations.getSidemenu().getVirtualClinic(), 1, R.drawable.ic_digi_gray));
                        }
                    } else {
                        menuItems.add(new ExpandedMenuModel(translations.getSidemenu().getVirtualClinic(), 1, R.drawable.ic_digi_gray));
                    }
                }
            }

            // 24hr, WICA, Benefit Summary, eLog, Heal Statement and Marketplace always use fixed
            // drawables; no theme icon is looked up for them.
            if (patient != null) {
                if (patient.isHas24hr()) {
                    menuItems.add(new ExpandedMenuModel(translations.getSidemenu().getTwentyFourhr(), 1, R.drawable.k24heart));
                }

                if (patient.isHasWICA()) {
                    menuItems.add(new ExpandedMenuModel(translations.getSidemenu().getWica(), 1, R.drawable.ic_groups_gray));
                }

                iconsObj = IconHelper.findIcon("Entitlement", memberChoices);
                if (iconsObj != null) {
                    if (patient.isHasEntitlement()) {
                        IconicsDrawable iconicsDrawable = IconHelper.createIconDrawable(getApplicationContext(), iconsObj.getIconRef(), iconPrefix, 20);
                        if (iconicsDrawable != null) {
                            menuItems.add(new ExpandedMenuModel(translations.getSidemenu().getEntitlement(), 1, iconicsDrawable));
                        }
                    }
                }

                if (patient.isHasBenefitSummary()) {
                    menuItems.add(new ExpandedMenuModel(translations.getSidemenu().getBenefitSummary(), 1, R.drawable.ic_ent_gray));
                }

                iconsObj = IconHelper.findIcon("Claim Submission", memberChoices);
                if (iconsObj != null) {
                    if (patient.isHasSubmitClaimBtn()) {
                        IconicsDrawable iconicsDrawable = IconHelper.createIconDrawable(getApplicationContext(), iconsObj.getIconRef(), iconPrefix, 20);
                        if (iconicsDrawable != null) {
                            menuItems.add(new ExpandedMenuModel(translations.getSidemenu().getClaimSubmission(), 1, iconicsDrawable));
                        }
                    }
                }

                // Claim Modification is gated by the same flag as Claim Submission, so the two
                // appear or disappear together when their icons resolve.
                iconsObj = IconHelper.findIcon("Claim Modification", memberChoices);
                if (iconsObj != null) {
                    if (patient.isHasSubmitClaimBtn()) {
                        IconicsDrawable iconicsDrawable = IconHelper.createIconDrawable(getApplicationContext(), iconsObj.getIconRef(), iconPrefix, 20);
                        if (iconicsDrawable != null) {
                            menuItems.add(new ExpandedMenuModel(translations.getSidemenu().getClaimModification(), 1, iconicsDrawable));
                        }
                    }
                }
            }

            // Claim history is shown regardless of the patient's flags
            iconsObj = IconHelper.findIcon("Claim History", memberChoices);
            if (iconsObj != null) {
                IconicsDrawable iconicsDrawable = IconHelper.createIconDrawable(getApplicationContext(), iconsObj.getIconRef(), iconPrefix, 20);
                if (iconicsDrawable != null) {
                    menuItems.add(new ExpandedMenuModel(translations.getSidemenu().getClaimHistory(), 1, iconicsDrawable));
                }
            }

            if (patient != null) {
                // The request and history entries are added as an adjacent pair.
                if (patient.isHasELog()) {
                    menuItems.add(new ExpandedMenuModel(translations.getSidemenu().geteLogReq(), 1, R.drawable.ic_elog_req_gray));
                    menuItems.add(new ExpandedMenuModel(translations.getSidemenu().geteLogHis(), 1, R.drawable.ic_elog_hist_gray));
                }

                if (patient.isHasHealStatement()) {
                    menuItems.add(new ExpandedMenuModel(translations.getSidemenu().getHealstatement(), 1, R.drawable.ic_hs_gray));
                }

                // Corporate Partners and QR get their fallback drawable both when the icon is
                // missing and when the drawable cannot be built.
                iconsObj = IconHelper.findIconOnPage("Home Page", "Corporate Partners", appTheme.getIconsList());
                if (iconsObj != null) {
                    if (patient.isHasCorpPart()) {
                        IconicsDrawable iconicsDrawable = IconHelper.createIconDrawable(getApplicationContext(), iconsObj.getIconRef(), iconPrefix, 20);
                        if (iconicsDrawable != null) {
                            menuItems.add(new ExpandedMenuModel(translations.getSidemenu().getCorporatePartners(), 1, iconicsDrawable));
                        } else {
                            menuItems.add(new ExpandedMenuModel(translations.getSidemenu().getCorporatePartners(), 1, R.drawable.ic_t_misc_24dp_gray));
                        }
                    }
                } else {
                    if (patient.isHasCorpPart()) {
                        menuItems.add(new ExpandedMenuModel(translations.getSidemenu().getCorporatePartners(), 1, R.drawable.ic_t_misc_24dp_gray));
                    }
                }

                iconsObj = IconHelper.findIcon("QR", memberChoices);
                if (iconsObj != null) {
                    if (patient.isHasQR()) {
                        IconicsDrawable iconicsDrawable = IconHelper.createIconDrawable(getApplicationContext(), iconsObj.getIconRef(), iconPrefix, 20);
                        if (iconicsDrawable != null) {
                            menuItems.add(new ExpandedMenuModel(translations.getSidemenu().getQrScanner(), 1, iconicsDrawable));
                        } else {
                            menuItems.add(new ExpandedMenuModel(translations.getSidemenu().getQrScanner(), 1, R.drawable.ic_qr_gray));
                        }
                    }
                } else {
                    if (patient.isHasQR()) {
                        menuItems.add(new ExpandedMenuModel(translations.getSidemenu().getQrScanner(), 1, R.drawable.ic_qr_gray));
                    }
                }

                if (patient.isHasMarket()) {
                    menuItems.add(new ExpandedMenuModel(translations.getSidemenu().getMarketplace(), 1, R.drawable.ic_artboard));
                }
            }

            // Personal info is always present inside this block, with the profile drawable as
            // fallback.
            iconsObj = IconHelper.findIcon("Personal info", memberChoices);
            if (iconsObj != null) {
                IconicsDrawable iconicsDrawable = IconHelper.createIconDrawable(getApplicationContext(), iconsObj.getIconRef(), iconPrefix, 20);
                if (iconicsDrawable != null) {
                    menuItems.add(new ExpandedMenuModel(translations.getSidemenu().getPersonalInfoDocuments(), 1, iconicsDrawable));
                } else {
                    menuItems.add(new ExpandedMenuModel(translations.getSidemenu().getPersonalInfoDocuments(), 1, R.drawable.ic_profile));
                }
            } else {
                menuItems.add(new ExpandedMenuModel(translations.getSidemenu().getPersonalInfoDocuments(), 1, R.drawable.ic_profile));
            }

            // Touch ID and Change Password are skipped entirely when the "is_singpass" preference
            // equals "yes", ignoring case.
            if (!EncryptedPrefs.getStringOrDefault(AppContextHolder.getAppContext(), "is_singpass").equalsIgnoreCase("yes")) {
                if (EncryptedPrefs.getStringOrDefault(getApplicationContext(), isTouchKey).equalsIgnoreCase("yes")) {
                    iconsObj = IconHelper.findIcon("Touch ID", memberChoices);
                    if (iconsObj != null) {
                        IconicsDrawable iconicsDrawable = IconHelper.createIconDrawable(getApplicationContext(), iconsObj.getIconRef(), iconPrefix, 20);
                        if (iconicsDrawable != null) {
                            menuItems.add(new ExpandedMenuModel(translations.getSidemenu().getTouchId(), 1, iconicsDrawable));
                        } else {
                            menuItems.add(new ExpandedMenuModel(translations.getSidemenu().getTouchId(), 1, R.drawable.ic_touchid_gray));
                        }
                    } else {
                        menuItems.add(new ExpandedMenuModel(translations.getSidemenu().getTouchId(), 1, R.drawable.ic_touchid_gray));
                    }
                }

                iconsObj = IconHelper.findIcon("Change Password", memberChoices);
                if (iconsObj != null) {
                    // Either condition shows the entry: a sync password of "yes", or a valid
                    // mobile user whose OTP setting is "yes". Both comparisons ignore case and
                    // tolerate null values.
                    if ((patient != null && patient.getSyncPassword() != null && patient.getSyncPassword().equalsIgnoreCase("yes"))
                            || (mobileUser != null && mobileUser.isValid() && mobileUser.getOTPEnabled() != null && mobileUser.getOTPEnabled().equalsIgnoreCase("yes"))) {
                        IconicsDrawable iconicsDrawable = IconHelper.createIconDrawable(getApplicationContext(), iconsObj.getIconRef(), iconPrefix, 20);
                        if (iconicsDrawable != null) {
                            menuItems.add(new ExpandedMenuModel(translations.getSidemenu().getChangePassword(), 1, iconicsDrawable));
                        } else {
                            menuItems.add(new ExpandedMenuModel(translations.getSidemenu().getChangePassword(), 1, R.drawable.ic_lock_gray));
                        }
                    }
                } else {
                    if ((patient != null && patient.getSyncPassword() != null && patient.getSyncPassword().equalsIgnoreCase("yes"))
                            || (mobileUser != null && mobileUser.isValid() && mobileUser.getOTPEnabled() != null && mobileUser.getOTPEnabled().equalsIgnoreCase("yes"))) {
                        menuItems.add(new ExpandedMenuModel(translations.getSidemenu().getChangePassword(), 1, R.drawable.ic_lock_gray));
                    }
                }
            }
        }

        // This runs regardless of memberChoices. It only ever makes tv_language visible and never
        // hides it, so a view shown by an earlier call stays shown.
        if (patient != null) {
            if (patient.isHasMultilanguage()) {
                tv_language.setVisibility(View.VISIBLE);
                menuItems.add(new ExpandedMenuModel(translations.getLanguage().getOpt(), 1, R.drawable.ic_language_gray));
            }
        }

        if (patient != null) {
            if (patient.isHasbankDetails())
                menuItems.add(new ExpandedMenuModel(translations.getSidemenu().getbankDetails(), 1, R.drawable.ic_bank_details));
        }

        // Logout is added in every case and is always the last entry. It uses the power drawable
        // whenever the themed icon is missing or cannot be built.
        if (IconHelper.containsIcon(appTheme.getIconsList(), "Logout")) {
            IconsObj iconsObj = IconHelper.findIcon("Logout", appTheme.getIconsList());
            if (iconsObj != null) {
                IconicsDrawable iconicsDrawable = IconHelper.createIconDrawable(getApplicationContext(), iconsObj.getIconRef(), iconPrefix, 20);
                if (iconicsDrawable != null) {
                    menuItems.add(new ExpandedMenuModel(translations.getSidemenu().getLogout(), 1, iconicsDrawable));
                } else {
                    menuItems.add(new ExpandedMenuModel(translations.getSidemenu().getLogout(), 1, R.drawable.ic_power));
                }
            } else {
                menuItems.add(new ExpandedMenuModel(translations.getSidemenu().getLogout(), 1, R.drawable.ic_power));
            }
        } else {
            menuItems.add(new ExpandedMenuModel(translations.getSidemenu().getLogout(), 1, R.drawable.ic_power));
        }

        // The adapter is replaced on each build instead of being updated in place.
        binding = new ExpandableMenuAdapter(this, menuItems, listDataChild, expandableList, false, listGroupIcons, appTheme);
        expandableList.setAdapter(binding);

    }

}
