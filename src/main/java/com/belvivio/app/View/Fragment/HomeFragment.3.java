package com.belvivio.app.View.Fragment;

import app.menu.MainItemPanel;
import android.app.ProgressDialog;
import android.view.View;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import com.belvivio.app.R;
import com.belvivio.app.Model.AppThemeObj;
import com.belvivio.app.Model.IconsObj;
import com.belvivio.app.Model.LFFamilyMemberList;
import com.belvivio.app.Model.LFMemberListReturnObj;
import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.Model.MainItem;
import com.belvivio.app.Model.MemberList;
import com.belvivio.app.Model.Patient;
import com.belvivio.app.Utils.AppUtils;
import com.belvivio.app.Utils.IconHelper;
import com.mikepenz.iconics.IconicsDrawable;

import json.GsonHelper;
import java.util.ArrayList;
import java.util.List;

/**
 * Home screen fragment that builds its menu grid from the patient's flags and the icon lists held
 * in its fields.
 */
public class HomeFragment extends Fragment  implements MainItemPanel.ItemClickListener,
        OneTimePasswordFragment.OneTimePasswordListener, QRTermsConditionsFragment.ProceedListener{

    AppThemeObj appTheme;
    @BindView
    ConstraintLayout btn_chatbot;
    @BindView
    LinearLayout rl_grid_lower;

    /**
     * Rows 1 to 5 take up to two home items each, except row 5, which takes all items from index 8
     * on.
     */
    @BindView
    LinearLayout ll_row_grid_1, ll_row_grid_2, ll_row_grid_3, ll_row_grid_4, ll_row_grid_5, ll_sub_1, ll_sub_2, ll_sub_4;

    /**
     * Holds the computed width of one grid cell from the last menu build.
     */
    private int gridItemWidth;
    /**
     * Holds MemberList entries. The position argument of loadMenuForMember indexes into it.
     */
    private ArrayList memberList = new ArrayList();
    private List items = new ArrayList();
    private List mainItems = new ArrayList();
    private List claimItems = new ArrayList();
    private List extraItems = new ArrayList();
    private Patient patient = new Patient();
    /**
     * Replaced by the LFFamilyMemberList entries parsed from the patient on each menu build.
     */
    private List familyMembers = new ArrayList();
    /**
     * Set to the selected member's eligible family record when a telemedicine entry is added in
     * the default-icon paths.
     */
    private LFFamilyMemberList eligibleFamilyMember = null;
    /**
     * Icon list searched by label. When it is non-empty, the home menu uses themed icons.
     */
    private List bankList = new ArrayList();
    /**
     * Icon list searched for the Panel sub-menu labels. It must be non-empty for any themed
     * sub-item to appear.
     */
    private List familyMemberList = new ArrayList();
    /**
     * Icon list that decides which claim sub-items appear in the themed path.
     */
    private List announcementList = new ArrayList();
    private LanguageRetunObj languageData;
    ProgressDialog progressDialog, loadingDialog2;

    /**
     * Every themed icon is built with this value and 20 as its last two arguments, so all themed
     * icons share them.
     */
    String chatbotInput = "";
    boolean hasContactUs = false;

    /**
     * Builds the home menu, sub menu and extra items for the member at the given
     * position and lays them out in the grid rows.
     */
    private void loadMenuForMember(int position) {
        // The dialog is created once and reused on later calls. languageData, the bound views and,
        // whenever bankList is non-empty, appTheme must already be set, because they are
        // dereferenced without checks.
        if (progressDialog == null) {
            progressDialog = AppUtils.createProgressDialog(getContext());
        }
        progressDialog.show();
        List localItems = new ArrayList();
        List localMainItems = new ArrayList();
        List localClaimItems = new ArrayList();
        List localExtraItems = new ArrayList();
        GsonHelper g = new GsonHelper();


        // Each call points the fields at fresh lists, so entries from a previous member never
        // carry over. Everything below adds to the fields, not the locals.
        items = localItems;
        mainItems = localMainItems;
        claimItems = localClaimItems;
        extraItems = localExtraItems;


        // Emptied first so that a patient without a family list leaves no entries from an earlier
        // call. When the patient does have one, the parsed list replaces the field below.
        if (familyMembers.size() > 0) {
            familyMembers.clear();
        }
        if (patient != null && patient.getLFFamilyMemberList() != null) {
            // The patient's family list is a JSON string parsed with Gson. The parse result is
            // dereferenced directly, so the string must decode to an object.
            LFMemberListReturnObj memberListObj = g.fromJson(patient.getLFFamilyMemberList(), LFMemberListReturnObj.class);
            familyMembers = memberListObj.getLFFamilyMemberList();
        }
        btn_chatbot.setVisibility(View.VISIBLE);

        // A non-empty bankList selects the themed-icon layout. Null or empty falls through to the
        // bundled drawables in the final else. MainItem ids are the same in every branch, so a
        // given entry keeps its id whichever path built it.
        if (bankList != null && bankList.size() > 0) {

            // The Panel sub-menu is built in the themed style only when this icon entry exists and
            // the patient can search clinics. When the entry is missing, the else branch below
            // builds the same entries with bundled drawables. When it exists but search is off, no
            // Panel entries are added at all.
            if (IconHelper.findIconByCategoryAndLabel("Home Page","Panel ",bankList) != null) {
                if (patient != null && patient.isHasSearchClinic()) {
                        IconsObj iconsObj = IconHelper.findIconByCategoryAndLabel("Home Page","Panel ",bankList);
                        IconicsDrawable iconicsDrawable = IconHelper.createColoredIconDrawable(getContext(), iconsObj.getIconRef(), chatbotInput, 20);
                        // The Panel entry itself is skipped when no drawable could be built, but
                        // its sub-items below are still collected.
                        if (iconicsDrawable != null)
                            items.add(new MainItem(languageData.getHome().getPanel(), R.drawable.home_panel_icon, 1, iconicsDrawable));

                    // Every sub-item in the themed path, including telemedicine, virtual clinic
                    // and 24hr, requires familyMemberList to be non-empty. Each sub-item also
                    // needs both its label in that list and the matching patient flag.
                    if (familyMemberList != null && familyMemberList.size() > 0) {
                        if (IconHelper.containsIconLabel(familyMemberList, "GRH")) {
                            if (patient != null && patient.isHasHospital()) {
                                IconsObj itemIcon = IconHelper.findIconByCategoryAndLabel("Panel Dropdown", "GRH", familyMemberList);
                                if (itemIcon != null) {
                                    IconicsDrawable itemIconDraw = IconHelper.createColoredIconDrawable(getContext(), itemIcon.getIconRef(), chatbotInput, 20);
                                    mainItems.add(new MainItem(languageData.getHome().getHospital(), R.drawable.home_hospital_icon, 19, itemIconDraw));
                                }
                            }
                        }

                        if (IconHelper.containsIconLabel(familyMemberList, "GP Clinics")) {
                            if (patient != null && patient.isHasGP()) {
                                IconsObj itemIcon = IconHelper.findIconByLabel("GP Clinics", familyMemberList);
                                if (itemIcon != null) {
                                    IconicsDrawable itemIconDraw = IconHelper.createColoredIconDrawable(getContext(), itemIcon.getIconRef(), chatbotInput, 20);
                                    mainItems.add(new MainItem(languageData.getHome().getGp(), R.drawable.home_gp_icon, 8, itemIconDraw));
                                }
                            }
                        }

                        if (IconHelper.containsIconLabel(familyMemberList, "TCM")) {
                            if (patient != null && patient.isHasTCM()) {
                                IconsObj itemIcon = IconHelper.findIconByCategoryAndLabel("Panel Dropdown", "TCM", familyMemberList);
                                if (itemIcon != null) {
                                    IconicsDrawable itemIconDraw = IconHelper.createColoredIconDrawable(getContext(), itemIcon.getIconRef(), chatbotInput, 20);
                                    mainItems.add(new MainItem(languageData.getHome().getTcm(), R.drawable.home_tcm_icon, 9, itemIconDraw));
                                }
                            }
                        }

                        if (IconHelper.containsIconLabel(familyMemberList, "Dental")) {
                            if (patient != null && patient.isHasDental()) {
                                IconsObj itemIcon = IconHelper.findIconByCategoryAndLabel("Panel Dropdown", "Dental", familyMemberList);
                                if (itemIcon != null) {
                                    IconicsDrawable itemIconDraw = IconHelper.createColoredIconDrawable(getContext(), itemIcon.getIconRef(), chatbotInput, 20);
                                    mainItems.add(new MainItem(languageData.getHome().getDental(), R.drawable.home_dental_icon, 10, itemIconDraw));
                                }
                            }
                        }

                        if (IconHelper.containsIconLabel(familyMemberList, "Specialists")) {
                            if (patient != null && patient.isHasSP()) {
                                IconsObj itemIcon = IconHelper.findIconByCategoryAndLabel("Panel Dropdown", "Specialists", familyMemberList);
                                if (itemIcon != null) {
                                    IconicsDrawable itemIconDraw = IconHelper.createColoredIconDrawable(getContext(), itemIcon.getIconRef(), chatbotInput, 20);
                                    mainItems.add(new MainItem(languageData.getHome().getSpecialist(), R.drawable.home_specialist_icon, 11, itemIconDraw));
                                }
                            }
                        }

                        if (IconHelper.containsIconLabel(familyMemberList, "Physio")) {
                            if (patient != null && patient.isHasPhysio()) {
                                IconsObj itemIcon = IconHelper.findIconByCategoryAndLabel("Panel Dropdown", "Physio", familyMemberList);
                                if (itemIcon != null) {
                                    IconicsDrawable itemIconDraw = IconHelper.createColoredIconDrawable(getContext(), itemIcon.getIconRef(), chatbotInput, 20);
                                    mainItems.add(new MainItem(languageData.getHome().getPhysio(), R.drawable.home_physio_icon, 12, itemIconDraw));
                                }
                            }
                        }

                        if (IconHelper.containsIconLabel(familyMemberList, "Optical")) {
                            if (patient != null && patient.isHasOptical()) {
                                IconsObj itemIcon = IconHelper.findIconByCategoryAndLabel("Panel Dropdown", "Optical", familyMemberList);
                                if (itemIcon != null) {
                                    IconicsDrawable itemIconDraw = IconHelper.createColoredIconDrawable(getContext(), itemIcon.getIconRef(), chatbotInput, 20);
                                    mainItems.add(new MainItem(languageData.getHome().getOptical(), R.drawable.home_optical_icon, 16, itemIconDraw));
                                }
                            }
                        }

                        // WICA has no themed icon lookup and always uses the bundled drawable.
                        if (patient != null && patient.isHasWICA()) {
                            mainItems.add(new MainItem(languageData.getHome().getWica(), R.drawable.home_wica_icon, 24));
                        }

                        if (IconHelper.containsIconLabel(familyMemberList, "Fitness")) {
                            if (patient != null && patient.isHasFitness()) {
                                IconsObj itemIcon = IconHelper.findIconByCategoryAndLabel("Panel Dropdown", "Fitness", familyMemberList);
                                if (itemIcon != null) {
                                    IconicsDrawable itemIconDraw = IconHelper.createColoredIconDrawable(getContext(), itemIcon.getIconRef(), chatbotInput, 20);
                                    mainItems.add(new MainItem(languageData.getHome().getFitness(), R.drawable.home_physio_icon, 26, itemIconDraw));
                                }
                            }
                        }

                        if (IconHelper.containsIconLabel(familyMemberList, "Panel Health Screening")) {
                            if (patient != null && patient.isHasHS()) {
                                IconsObj itemIcon = IconHelper.findIconByCategoryAndLabel("Panel Dropdown", "Panel Health Screening", familyMemberList);
                                if (itemIcon != null) {
                                    IconicsDrawable itemIconDraw = IconHelper.createColoredIconDrawable(getContext(), itemIcon.getIconRef(), chatbotInput, 20);
                                    // 0 is passed as the drawable resource, and this entry is only
                                    // added when a themed icon entry was found.
                                    mainItems.add(new MainItem(languageData.getHome().getHealthScreening(), 0, 27, itemIconDraw));
                                }
                            }
                        }

                        if (IconHelper.containsIconLabel(familyMemberList, "Panel Psychiatrist")) {
                            if (patient != null && patient.isHasPsychiatrist()) {
                                IconsObj itemIcon = IconHelper.findIconByCategoryAndLabel("Panel Dropdown", "Panel Psychiatrist", familyMemberList);
                                if (itemIcon != null) {
                                    IconicsDrawable itemIconDraw = IconHelper.createColoredIconDrawable(getContext(), itemIcon.getIconRef(), chatbotInput, 20);
                                    mainItems.add(new MainItem(languageData.getHome().getPsychiatrist(), 0, 28, itemIconDraw));
                                }
                            }
                        }

                  // In the themed path, telemedicine depends only on the patient's raw family list
                  // being non-null and non-empty, not on per-member eligibility.
                  // eligibleFamilyMember is not updated here. The bundled drawable is used when
                  // the theme has no Telemedicine icon.
                  IconsObj itemIconTele = IconHelper.findIconByCategoryAndLabel("Home Page", "Telemedicine", appTheme.getIconsList());
                  if (itemIconTele != null && patient != null && patient.isHasTelemedLF() && patient.getLFFamilyMemberList() != null && !patient.getLFFamilyMemberList().isEmpty()) {
                      IconicsDrawable itemIconDrawTele = IconHelper.createColoredIconDrawable(getContext(), itemIconTele.getIconRef(), chatbotInput, 20);
                      mainItems.add(new MainItem(languageData.getHome().getTelmed(), R.drawable.home_telemed_icon, 17, itemIconDrawTele));
                  } else if (patient != null && patient.isHasTelemedLF() && patient.getLFFamilyMemberList() != null && !patient.getLFFamilyMemberList().isEmpty()) {
                      mainItems.add(new MainItem(languageData.getHome().getTelmed(), R.drawable.home_telemed_icon, 17));
                  }

                        // Virtual clinic falls back to the bundled drawable when the theme list
                        // has no such icon, so the entry appears either way.
                        if (patient != null && patient.isHasTelemedDA()) {
                            IconsObj iconsObjVirtual = IconHelper.findIconByCategoryAndLabel("Panel Dropdown","Virtual clinic",appTheme.getIconsList());
                            if(iconsObjVirtual != null)
                            {
                                IconicsDrawable iconsVirtualDrawable = IconHelper.createColoredIconDrawable(getContext(),iconsObjVirtual.getIconRef(),chatbotInput,20);
                                mainItems.add(new MainItem(languageData.getHome().getVirtual(), R.drawable.home_virtual_doctor_icon, 18,iconsVirtualDrawable));
                            }else {
                                mainItems.add(new MainItem(languageData.getHome().getVirtual(), R.drawable.home_virtual_doctor_icon, 18));
                            }
                        }

                        if (patient != null && patient.isHas24hr()) {
                            mainItems.add(new MainItem(languageData.getHome().getTwentyFourhr(), R.drawable.icon_24hr, 20));
                        }
                    }
                }
            } else {

                if (patient != null && patient.isHasSearchClinic()) {
                    items.add(new MainItem(languageData.getHome().getPanel(),
                            R.drawable.home_panel_icon, 1));
                    if (patient != null && patient.isHasHospital()) {
                        mainItems.add(new MainItem(languageData.getHome().getHospital(),
                                R.drawable.home_hospital_icon, 19));
                    }
                    if (patient != null && patient.isHasGP()) {
                        mainItems.add(new MainItem(languageData.getHome().getGp(),
                                R.drawable.home_gp_icon, 8));
                    }

                    if (patient != null && patient.isHasTCM()) {
                        mainItems.add(new MainItem(languageData.getHome().getTcm(),
                                R.drawable.home_tcm_icon, 9));
                    }

                    if (patient != null && patient.isHasDental()) {
                        mainItems.add(new MainItem(languageData.getHome().getDental(),
                                R.drawable.home_dental_icon, 10));
                    }

                    if (patient != null && patient.isHasSP()) {
                        mainItems.add(new MainItem(languageData.getHome().getSpecialist(),
                                R.drawable.home_specialist_icon, 11));
                    }

                    if (patient != null && patient.isHasPhysio()) {
                        mainItems.add(new MainItem(languageData.getHome().getPhysio(),
                                R.drawable.home_physio_icon, 12));
                    }

                    if (patient != null && patient.isHasOptical()) {
                        mainItems.add(new MainItem(languageData.getHome().getOptical(),
                                R.drawable.home_optical_icon, 16));
                    }

                    if (patient != null && patient.isHasWICA()) {
                        mainItems.add(new MainItem(languageData.getHome().getWica(),
                                R.drawable.home_wica_icon, 24));
                    }

                    // The telemedicine entry is added only for a family member whose ID equals the
                    // selected member's UUID and whose eligibility is exactly "Eligible". position
                    // must be a valid index into memberList. Several matching eligible members add
                    // several entries, and the last one is kept. eligibleFamilyMember is not reset
                    // at the start of the method, so it keeps an earlier match when none matches
                    // now.
                    if (patient != null && patient.isHasTelemedLF()) {
                        if (familyMembers != null && familyMembers.size() > 0)
                            for (LFFamilyMemberList member : (List<LFFamilyMemberList>) familyMembers) {
                                if (member.getMemberID().equals(((MemberList) memberList.get(position)).getMemberUUID())) {
                                    if (member.getEligiblity().equals("Eligible")) {
                                        eligibleFamilyMember = member;
                                        mainItems.add(new MainItem(languageData.getHome().getTelmed(),
                                                R.drawable.home_telemed_icon, 17));
                                    }
                                }
                            }
                    }

                    if (patient != null && patient.isHasTelemedDA()) {
                        mainItems.add(new MainItem(
                                languageData.getHome().getVirtual(),
                                R.drawable.home_virtual_doctor_icon, 18));
                    }

                    if (patient != null && patient.isHas24hr()) {
                        mainItems.add(new MainItem(
                                languageData.getHome().getTwentyFourhr(),
                                R.drawable.icon_24hr, 20));
                    }
                }
            }

            // Contact is always added on this path. The themed icon is used only when bankList has
            // it, otherwise the bundled drawable is used.
            if (IconHelper.containsIconLabel(bankList,"Contact us")) {
                IconsObj itemIcon = IconHelper.findIconByLabel("Contact us", bankList);
                IconicsDrawable itemIconDrawable = null;
                if (itemIcon != null) {
                    itemIconDrawable = IconHelper.createColoredIconDrawable(getContext(), itemIcon.getIconRef(), chatbotInput, 20);
                }
                items.add(new MainItem(languageData.getHome().getContact(),
                        R.drawable.home_contact_icon, 2, itemIconDrawable));
            } else {
                items.add(new MainItem(languageData.getHome().getContact(),
                        R.drawable.home_contact_icon, 2));
            }
            // Claim sub-items here are added only for labels present in announcementList. They are
            // added in the order submission (13), modification (15), history (14).
            if (IconHelper.containsIconLabel(bankList,"Claims")
                    && patient != null && patient.isHasSubmitClaimBtn()) {
                IconsObj itemIcon = IconHelper.findIconByLabel("Claims",  bankList);
                IconicsDrawable itemIconDrawable = null;
                if (itemIcon != null) {
                    itemIconDrawable = IconHelper.createColoredIconDrawable(getContext(), itemIcon.getIconRef(), chatbotInput, 20);
                }
                items.add(new MainItem(languageData.getHome().getClaims(),
                        R.drawable.home_claims_icon, 3, itemIconDrawable));
                if (IconHelper.containsIconLabel(announcementList,"Claim Submission")) {
                    IconsObj itemIcon2 = IconHelper.findIconByLabel("Claim Submission",  announcementList);
                    IconicsDrawable itemIconDrawable2 = null;
                    if (itemIcon2 != null) {
                        itemIconDrawable2 = IconHelper.createColoredIconDrawable(getContext(), itemIcon2.getIconRef(), chatbotInput, 20);
                    }
                    claimItems.add(new MainItem(languageData.getHome().getClaimSubmission(),
                            R.drawable.home_lower_icon, 13, itemIconDrawable2));
                }
                if (IconHelper.containsIconLabel(announcementList,"Claim Modification")) {
                    IconsObj itemIcon2 = IconHelper.findIconByLabel("Claim Modification",  announcementList);
                    IconicsDrawable itemIconDrawable2 = null;
                    if (itemIcon2 != null) {
                        itemIconDrawable2 = IconHelper.createColoredIconDrawable(getContext(), itemIcon2.getIconRef(), chatbotInput, 20);
                    }
                    claimItems.add(new MainItem(languageData.getHome().getClaimModification(),
                            R.drawable.home_lower_icon, 15, itemIconDrawable2));
                }
                if (IconHelper.containsIconLabel(announcementList,"Claim History")) {
                    IconsObj itemIcon2 = IconHelper.findIconByLabel("Claim History",  announcementList);
                    IconicsDrawable itemIconDrawable2 = null;
                    if (itemIcon2 != null) {
                        itemIconDrawable2 = IconHelper.createColoredIconDrawable(getContext(), itemIcon2.getIconRef(), chatbotInput, 20);
                    }
                    claimItems.add(new MainItem(languageData.getHome().getClaimHistory(),
                            R.drawable.home_lower_icon, 14, itemIconDrawable2));
                }

            } else if (patient != null && patient.isHasSubmitClaimBtn()) {
                // Without a themed Claims icon, all three claim sub-items are added with bundled
                // drawables, in the same 13, 15, 14 order.
                items.add(new MainItem(languageData.getHome().getClaims(),
                        R.drawable.home_claims_icon, 3));
                if (patient != null && patient.isHasSubmitClaimBtn()) {
                    claimItems.add(new MainItem(languageData.getHome().getClaimSubmission(),
                            R.drawable.home_lower_icon, 13));
                }
                if (patient != null && patient.isHasSubmitClaimBtn()) {
                    claimItems.add(new MainItem(languageData.getHome().getClaimModification(),
                            R.drawable.icon_claim_modification, 15));
                }
                claimItems.add(new MainItem(languageData.getHome().getClaimHistory(),
                        R.drawable.icon_claim_history, 14));
            }

            // Order matters because a grid cell is chosen by list position. With the claim button,
            // entries go Entitlement, Request Log, Marketplace. Without it, they go Entitlement,
            // Marketplace, Request Log. Moving a block shifts every later entry into a different
            // cell.
            if (patient != null && patient.isHasSubmitClaimBtn()) {
                //Entitlement
                if (IconHelper.containsIconLabel(appTheme.getIconsList(),"Entitlement")
                        && patient != null && patient.isHasEntitlement()) {
                    IconsObj itemIcon = IconHelper.findIconByCategoryAndLabel("Menu","Entitlement",appTheme.getIconsList());
                    if (itemIcon != null){
                        IconicsDrawable itemIconDraw = IconHelper.createColoredIconDrawable(getContext(), itemIcon.getIconRef(),chatbotInput,20);
                        items.add(new MainItem(languageData.getHome().getEntitlement(),
                                R.drawable.home_entitlement_icon, 4,itemIconDraw));
                    }else if (patient != null && patient.isHasEntitlement()) {
                        items.add(new MainItem(languageData.getHome().getEntitlement(),
                                R.drawable.home_entitlement_icon, 4));
                    }

                } else if (patient != null && patient.isHasEntitlement()) {
                    items.add(new MainItem(languageData.getHome().getEntitlement(),
                            R.drawable.home_entitlement_icon, 4));
                }

                if (IconHelper.containsIconLabel(appTheme.getIconsList(),"Request Log")
                        && patient != null && patient.isHasELog()) {
                    IconsObj itemIcon = IconHelper.findIconByCategoryAndLabel("Home Page","Request Log",appTheme.getIconsList());

                    if (itemIcon != null){
                        IconicsDrawable itemIconDraw = IconHelper.createColoredIconDrawable(getContext(), itemIcon.getIconRef(),chatbotInput,20);
                        items.add(new MainItem(languageData.getHome().geteLog(),
                                R.drawable.home_approval_x_option_icon, 21,itemIconDraw));
                        // A Request Log entry always brings its two extra-grid entries (22 and 23)
                        // with it, whichever drawable path is taken.
                        extraItems.add(new MainItem(languageData.getHome().geteLogReq(),
                                R.drawable.icon_elog_recent_invoices, 22));
                        extraItems.add(new MainItem(languageData.getHome().geteLogHis(),
                                R.drawable.icon_elog_request_log, 23));
                    }else {
                        items.add(new MainItem(languageData.getHome().geteLog(),
                                R.drawable.home_approval_x_option_icon, 21));
                        extraItems.add(new MainItem(languageData.getHome().geteLogReq(),
                                R.drawable.icon_elog_recent_invoices, 22));
                        extraItems.add(new MainItem(languageData.getHome().geteLogHis(),
                                R.drawable.icon_elog_request_log, 23));
                    }

                } else if (patient != null && patient.isHasELog()) {
                    items.add(new MainItem(languageData.getHome().geteLog(),
                            R.drawable.home_approval_x_option_icon, 21));
                    extraItems.add(new MainItem(languageData.getHome().geteLogReq(),
                            R.drawable.icon_elog_recent_invoices, 22));
                    extraItems.add(new MainItem(languageData.getHome().geteLogHis(),
                            R.drawable.icon_elog_request_log, 23));
                }

                if (patient != null && patient.isHasMarket()) {
                    items.add(new MainItem(languageData.getHome().getMarketplace(),
                            R.drawable.icon_marketplace, 25));
                }

            } else {
                //Entitlement
                if (IconHelper.containsIconLabel(appTheme.getIconsList(),"Entitlement")
                        && patient != null && patient.isHasEntitlement()) {
                    IconsObj itemIcon = IconHelper.findIconByCategoryAndLabel("Menu","Entitlement",appTheme.getIconsList());
                    if (itemIcon != null){
                        IconicsDrawable itemIconDraw = IconHelper.createColoredIconDrawable(getContext(), itemIcon.getIconRef(),chatbotInput,20);
                        items.add(new MainItem(languageData.getHome().getEntitlement(),
                                R.drawable.home_entitlement_icon, 4,itemIconDraw));
                    }else if (patient != null && patient.isHasEntitlement()) {
                        items.add(new MainItem(languageData.getHome().getEntitlement(),
                                R.drawable.home_entitlement_icon, 4));
                    }

                } else if (patient != null && patient.isHasEntitlement()) {
                    items.add(new MainItem(languageData.getHome().getEntitlement(),
                            R.drawable.home_entitlement_icon, 4));
                }

                if (patient != null && patient.isHasMarket()) {
                    items.add(new MainItem(languageData.getHome().getMarketplace(),
                            R.drawable.icon_marketplace, 25));
                }

                if (IconHelper.containsIconLabel(appTheme.getIconsList(),"Request Log")
                        && patient != null && patient.isHasELog()) {
                    IconsObj itemIcon = IconHelper.findIconByCategoryAndLabel("Home Page","Request Log",appTheme.getIconsList());
                    if (itemIcon != null){
                        IconicsDrawable itemIconDraw = IconHelper.createColoredIconDrawable(getContext(), itemIcon.getIconRef(),chatbotInput,20);
                        items.add(new MainItem(languageData.getHome().geteLog(),
                                R.drawable.home_approval_x_option_icon, 21,itemIconDraw));
                        extraItems.add(new MainItem(languageData.getHome().geteLogReq(),
                                R.drawable.icon_elog_recent_invoices, 22));
                        extraItems.add(new MainItem(languageData.getHome().geteLogHis(),
                                R.drawable.icon_elog_request_log, 23));
                    }else {
                        items.add(new MainItem(languageData.getHome().geteLog(),
                                R.drawable.home_approval_x_option_icon, 21));
                        extraItems.add(new MainItem(languageData.getHome().geteLogReq(),
                                R.drawable.icon_elog_recent_invoices, 22));
                        extraItems.add(new MainItem(languageData.getHome().geteLogHis(),
                                R.drawable.icon_elog_request_log, 23));
                    }
                } else if (patient != null && patient.isHasELog()) {
                    items.add(new MainItem(languageData.getHome().geteLog(),
                            R.drawable.home_approval_x_option_icon, 21));
                    extraItems.add(new MainItem(languageData.getHome().geteLogReq(),
                            R.drawable.icon_elog_recent_invoices, 22));
                    extraItems.add(new MainItem(languageData.getHome().geteLogHis(),
                            R.drawable.icon_elog_request_log, 23));
                }

            }

            // Presence is tested against the theme icon list, but the icon is looked up in
            // bankList. When that lookup finds nothing, the entry is still added with a null
            // drawable.
            if (IconHelper.containsIconLabel(appTheme.getIconsList(),"Corporate Partners")
                    && patient != null && patient.isHasCorpPart()) {
                IconsObj itemIcon = IconHelper.findIconByLabel("Corporate Partners",  bankList);
                IconicsDrawable itemIconDrawable = null;
                if (itemIcon != null) {
                    itemIconDrawable = IconHelper.createColoredIconDrawable(getContext(), itemIcon.getIconRef(), chatbotInput, 20);
                }
                items.add(new MainItem(languageData.getHome().getCorporate(),
                        R.drawable.home_corporate_icon, 5, itemIconDrawable));
            } else if (patient != null && patient.isHasCorpPart()) {
                items.add(new MainItem(languageData.getHome().getCorporate(),
                        R.drawable.home_corporate_icon, 5));
            }
            // In the themed path, QR appears only when the patient has the QR flag.
            if (IconHelper.containsIconLabel(appTheme.getIconsList(),"QR")
                    && patient != null && patient.isHasQR()) {
                IconsObj itemIcon = IconHelper.findIconByCategoryAndLabel("Menu","QR",appTheme.getIconsList());
                IconicsDrawable itemIconDrawable = null;
                if (itemIcon != null) {
                    itemIconDrawable = IconHelper.createColoredIconDrawable(getContext(), itemIcon.getIconRef(), chatbotInput, 20);
                }
                items.add(new MainItem(languageData.getHome().getQrScanner(),
                        R.drawable.home_qr_option_icon, 6, itemIconDrawable));
            } else if (patient != null && patient.isHasQR()) {
                items.add(new MainItem(languageData.getHome().getQrScanner(),
                        R.drawable.home_qr_option_icon, 6));
            }

                // Logout is always added. As with Corporate Partners, presence is tested in the
                // theme list and the icon is fetched from bankList.
                if (IconHelper.containsIconLabel(appTheme.getIconsList(),"Logout")) {
                    IconsObj itemIcon = IconHelper.findIconByLabel("Logout",  bankList);
                    IconicsDrawable itemIconDrawable = null;
                    if (itemIcon != null) {
                        itemIconDrawable = IconHelper.createColoredIconDrawable(getContext(), itemIcon.getIconRef(), chatbotInput, 20);
                    }
                    items.add(new MainItem(languageData.getHome().getLogout(),
                            R.drawable.logout_icon, 7, itemIconDrawable));
                } else {
                    items.add(new MainItem(languageData.getHome().getLogout(),
                            R.drawable.logout_icon, 7));
                }

        } else {

            // Path used when bankList is null or empty: bundled drawables only, and no WICA entry.
            if (patient != null && patient.isHasSearchClinic()) {
                items.add(new MainItem(languageData.getHome().getPanel(),
                        R.drawable.home_panel_icon, 1));
                if (patient != null && patient.isHasHospital()) {
                    mainItems.add(new MainItem(languageData.getHome().getHospital(),
                            R.drawable.home_hospital_icon, 19));
                }
                if (patient != null && patient.isHasGP()) {
                    mainItems.add(new MainItem(languageData.getHome().getGp(),
                            R.drawable.home_gp_icon, 8));
                }

                if (patient != null && patient.isHasTCM()) {
                    mainItems.add(new MainItem(languageData.getHome().getTcm(),
                            R.drawable.home_tcm_icon, 9));
                }

                if (patient != null && patient.isHasDental()) {
                    mainItems.add(new MainItem(languageData.getHome().getDental(),
                            R.drawable.home_dental_icon, 10));
                }

                if (patient != null && patient.isHasSP()) {
                    mainItems.add(new MainItem(languageData.getHome().getSpecialist(),
                            R.drawable.home_specialist_icon, 11));
                }

                if (patient != null && patient.isHasPhysio()) {
                    mainItems.add(new MainItem(languageData.getHome().getPhysio(),
                            R.drawable.home_physio_icon, 12));
                }

                if (patient != null && patient.isHasOptical()) {
                    mainItems.add(new MainItem(languageData.getHome().getOptical(),
                            R.drawable.home_optical_icon, 16));
                }

                // Same member-matching rule as in the themed path. position must index memberList
                // whenever familyMembers is non-empty.
                if (patient != null && patient.isHasTelemedLF()) {
                    if (familyMembers != null && familyMembers.size() > 0)
                        for (LFFamilyMemberList member : (List<LFFamilyMemberList>) familyMembers) {
                            if (member.getMemberID().equals(((MemberList) memberList.get(position)).getMemberUUID())) {
                                if (member.getEligiblity().equals("Eligible")) {
                                    eligibleFamilyMember = member;
                                    mainItems.add(new MainItem(languageData.getHome().getTelmed(),
                                            R.drawable.home_telemed_icon, 17));
                                }
                            }
                        }
                }

                if (patient != null && patient.isHasTelemedDA()) {
                    mainItems.add(new MainItem(
                            languageData.getHome().getVirtual(),
                            R.drawable.home_virtual_doctor_icon, 18));
                }

                if (patient != null && patient.isHas24hr()) {
                    mainItems.add(new MainItem(
                            languageData.getHome().getTwentyFourhr(),
                            R.drawable.icon_24hr, 20));
                }
            }

            // Contact is unconditional on this path.
            items.add(new MainItem(languageData.getHome().getContact(),
                    R.drawable.home_contact_icon, 2));

            if (patient != null && patient.isHasSubmitClaimBtn()) {
                items.add(new MainItem(languageData.getHome().getClaims(),
                        R.drawable.home_claims_icon, 3));
                if (patient != null && patient.isHasSubmitClaimBtn()) {
                    claimItems.add(new MainItem(languageData.getHome().getClaimSubmission(),
                            R.drawable.home_lower_icon, 13));
                }
                if (patient != null && patient.isHasSubmitClaimBtn()) {
                    claimItems.add(new MainItem(languageData.getHome().getClaimModification(),
                            R.drawable.icon_claim_modification, 15));
                }
                claimItems.add(new MainItem(languageData.getHome().getClaimHistory(),
                        R.drawable.icon_claim_history, 14));

                if (patient != null && patient.isHasEntitlement()) {
                    items.add(new MainItem(languageData.getHome().getEntitlement(),
                            R.drawable.home_entitlement_icon, 4));
                }

                if (patient != null && patient.isHasELog()) {
                    items.add(new MainItem(languageData.getHome().geteLog(),
                            R.drawable.home_approval_x_option_icon, 21));
                    extraItems.add(new MainItem(languageData.getHome().geteLogReq(),
                            R.drawable.icon_elog_recent_invoices, 22));
                    extraItems.add(new MainItem(languageData.getHome().geteLogHis(),
                            R.drawable.icon_elog_request_log, 23));
                }

                if (patient != null && patient.isHasMarket()) {
                    items.add(new MainItem(languageData.getHome().getMarketplace(),
                            R.drawable.icon_marketplace, 25));
                }
            } else {
                if (patient != null && patient.isHasEntitlement()) {
                    items.add(new MainItem(languageData.getHome().getEntitlement(),
                            R.drawable.home_entitlement_icon, 4));
                }

                if (patient != null && patient.isHasMarket()) {
                    items.add(new MainItem(languageData.getHome().getMarketplace(),
                            R.drawable.icon_marketplace, 25));
                }

                if (patient != null && patient.isHasELog()) {
                    items.add(new MainItem(languageData.getHome().geteLog(),
                            R.drawable.home_approval_x_option_icon, 21));
                    extraItems.add(new MainItem(languageData.getHome().geteLogReq(),
                            R.drawable.icon_elog_recent_invoices, 22));
                    extraItems.add(new MainItem(languageData.getHome().geteLogHis(),
                            R.drawable.icon_elog_request_log, 23));
                }
            }

            if (patient != null && patient.isHasCorpPart()) {
                items.add(new MainItem(languageData.getHome().getCorporate(),
                        R.drawable.home_corporate_icon, 5));
            }
            // QR and Logout are unconditional here, unlike the themed path, where QR needs the
            // patient flag.
            items.add(new MainItem(languageData.getHome().getQrScanner(),
                    R.drawable.home_qr_option_icon, 6));
            items.add(new MainItem(languageData.getHome().getLogout(),
                    R.drawable.logout_icon, 7));
        }

        for (int i = 0; items.size() > i; i++) {
            ((MainItem) items.get(i)).setTitle(((MainItem) items.get(i)).getTitle());
        }

        if(items != null) {
            rl_grid_lower.setVisibility(View.VISIBLE);

            List itemRow1 = new ArrayList();
            List itemRow2 = new ArrayList();
            List itemRow3 = new ArrayList();
            List itemRow4 = new ArrayList();
            List itemRow5 = new ArrayList();
            // Items fill the rows two at a time by index: 0–1 go to row 1, 2–3 to row 2, 4–5 to
            // row 3, 6–7 to row 4, and every item from index 8 on goes to row 5. For example, 11
            // items give rows of 2, 2, 2, 2 and 3. Rows 2–5 are only ever made visible here, never
            // hidden, so a row shown for an earlier, longer list stays visible but empty when a
            // later call builds fewer items.
            for (int x = 0; items.size() > x; x++) {
                if (x < 2) {
                    itemRow1.add((MainItem) items.get(x));
                } else if (x < 4) {
                    itemRow2.add((MainItem) items.get(x));
                    ll_row_grid_2.setVisibility(View.VISIBLE);
                } else if (x < 6) {
                    itemRow3.add((MainItem) items.get(x));
                    ll_row_grid_3.setVisibility(View.VISIBLE);
                } else if (x < 8) {
                    itemRow4.add((MainItem) items.get(x));
                    ll_row_grid_4.setVisibility(View.VISIBLE);
                } else {
                    itemRow5.add((MainItem) items.get(x));
                    ll_row_grid_5.setVisibility(View.VISIBLE);
                }
            }

            // Old children are removed before repopulating so that repeated calls do not stack
            // duplicate cells.
            if (ll_row_grid_1.getChildCount() > 0) {
                ll_row_grid_1.removeAllViews();
            }
            if (ll_row_grid_2.getChildCount() > 0) {
                ll_row_grid_2.removeAllViews();
            }
            if (ll_row_grid_3.getChildCount() > 0) {
                ll_row_grid_3.removeAllViews();
            }
            if (ll_row_grid_4.getChildCount() > 0) {
                ll_row_grid_4.removeAllViews();
            }
            if (ll_row_grid_5.getChildCount() > 0) {
                ll_row_grid_5.removeAllViews();
            }

            // Cell width is the window width minus 30 dp, divided by 3.5. For example, a 1080 px
            // wide window where 30 dp is 90 px gives (1080 - 90) / 3.5 = 282.86, which the int
            // cast truncates to 282 px.
            int w = AppUtils.getWindowWidth(getActivity()) - AppUtils.dpToPx(getContext(), 30);
            w = (int) ((double) w / 3.5);
            AppUtils.dpToPx(getActivity(), 10);

            gridItemWidth = w;

            // A panel is built only for rows that received items. Rows left empty keep whatever
            // visibility they already had.
            if (itemRow1.size() > 0) {
                MainItemPanel panel = new MainItemPanel(getContext(), itemRow1,
                        ll_row_grid_1, false, HomeFragment.this, appTheme);
                panel.populate();
            }
            if (itemRow2.size() > 0) {
                MainItemPanel panel = new MainItemPanel(getContext(), itemRow2,
                        ll_row_grid_2, false, HomeFragment.this, appTheme);
                panel.populate();
            }
            if (itemRow3.size() > 0) {
                MainItemPanel panel = new MainItemPanel(getContext(), itemRow3,
                        ll_row_grid_3, false, HomeFragment.this, appTheme);
                panel.populate();
            }
            if (itemRow4.size() > 0) {
                MainItemPanel panel = new MainItemPanel(getContext(), itemRow4,
                        ll_row_grid_4, false, HomeFragment.this, appTheme);
                panel.populate();
            }
            if (itemRow5.size() > 0) {
                MainItemPanel panel = new MainItemPanel(getContext(), itemRow5,
                        ll_row_grid_5, false, HomeFragment.this, appTheme);
                panel.populate();
            }

        }else{
            rl_grid_lower.setVisibility(View.GONE);
        }
        if(mainItems != null) {
            layoutMainGrids();
        }else {
            ll_sub_1.setVisibility(View.GONE);
        }

        if(claimItems != null){
            layoutSubGrids();
        }else {
            ll_sub_2.setVisibility(View.GONE);
        }

        if(extraItems!= null){
            layoutExtraGrids();
        }else {
            ll_sub_4.setVisibility(View.GONE);
        }

        // Both dialogs are dismissed on the same call path that showed the first one.
        progressDialog.dismiss();

        if (loadingDialog2 != null)
            if (loadingDialog2.isShowing())
                loadingDialog2.dismiss();
}


}
