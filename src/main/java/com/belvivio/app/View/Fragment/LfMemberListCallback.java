/*
 * Turns the member-list reply, together with strings captured when the request was made, into one
 * Patient record for HomeFragment. The family string supplies the photo. The group string supplies
 * the landing label, tag, hotline and a clinic-type string, which sets feature flags by substring
 * match; proCode then overrides some of those flags. The record is saved through RealmManager
 * under memberId, and a runnable that runs a second later continues to the card display. A reply
 * whose status is not "ok" goes to handleMemberListError, and a failed call shows a generic alert.
 */
package com.belvivio.app.View.Fragment;

import timber.log.Timber;

import com.google.gson.Gson;

import android.os.Handler;
import android.view.View;

import com.belvivio.app.Model.LFMemberListReturnObj;
import com.belvivio.app.Model.LandPgParam;
import com.belvivio.app.Model.Patient;
import com.belvivio.app.Model.PatientItem;
import com.belvivio.app.Utils.AppUtils;
import com.belvivio.app.Utils.RealmManager;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class LfMemberListCallback implements Callback {
   final HomeFragment fragment;
   /**
    * groupMemberList and membersFam are "$$"-separated lists of "::"-separated entries; both are
    * split here and passed back unchanged when the status is not ok.
    */
   final String groupMemberList;
   final String membersFam;
   /**
    * proCode is compared only with "AHB" and "COSSB"; any other value takes the default feature
    * set.
    */
   final String proCode;
   /**
    * Only "yes", in any case, turns e-banking on.
    */
   final String encryptEclaimEBanking;
   final String memberId;

   LfMemberListCallback(HomeFragment fragment, String groupMemberList, String membersFam, String proCode, String encryptEclaimEBanking, String memberId) {
      this.fragment = fragment;
      this.groupMemberList = groupMemberList;
      this.membersFam = membersFam;
      this.proCode = proCode;
      this.encryptEclaimEBanking = encryptEclaimEBanking;
      this.memberId = memberId;
   }

   public void onFailure(Call call, Throwable error) {
      this.fragment.progressDialog.dismiss();
      this.fragment.rl_card.setVisibility(View.VISIBLE);
      this.fragment.rl_home_main.setVisibility(View.VISIBLE);
      error.getMessage();
      error.printStackTrace();
      AppUtils.showErrorAlert(this.fragment.getContext(), "", "Something Wrong!! Please Check Your Form", HomeFragment.getLanguageData(this.fragment).getCustomTranslation().getOk(), null);
   }

   public void onResponse(Call call, Response response) {
      boolean successful = response.isSuccessful();
      // Stays empty unless proCode is "COSSB" and a group entry has a non-empty field 8.
      String cossbSetting = "";
      if (successful) {
         this.fragment.progressDialog.dismiss();
         this.fragment.rl_card.setVisibility(View.VISIBLE);
         this.fragment.rl_home_main.setVisibility(View.VISIBLE);
         // The body is read as LFMemberListReturnObj, and its status is compared with "ok"
         // ignoring case.
         if (((LFMemberListReturnObj)response.body()).getStatus().equalsIgnoreCase("ok")) {
            if (HomeFragment.getPatientList(this.fragment) != null) {
               HomeFragment.getPatientList(this.fragment).clear();
            }

            // Pattern.quote makes "$$" a literal separator rather than two regex anchors.
            String[] groupMembers = this.groupMemberList.split(Pattern.quote("$$"));
            String[] familyMembers = this.membersFam.split(Pattern.quote("$$"));
            String photoUrl;
            boolean hasPhoto;
            if (familyMembers.length > 0) {
               int count = familyMembers.length;
               photoUrl = "";
               hasPhoto = false;
               // Every family entry is scanned, so the last entry with a non-empty tenth field
               // supplies the photo. Spaces become "%20": "my photo.jpg" gives "my%20photo.jpg".
               for (int i = 0; i < count; i++) {
                  String[] details = familyMembers[i].split("::");
                  Timber.d("details %s", new Object[]{details.length});
                  // Entries with ten fields or fewer are skipped, so hasPhoto stays false when no
                  // entry has a photo field.
                  if (details.length > 9) {
                     String photo = details[9];
                     if (photo != null && !photo.equals("")) {
                        photoUrl = details[9].replace(" ", "%20");
                        hasPhoto = true;
                     }
                  }
               }
            } else {
               photoUrl = "";
               hasPhoto = false;
            }

            List<LandPgParam> params = new ArrayList<>();
            String landingLabel = "-";
            boolean hasDental;
            boolean canEditBankInfo;
            boolean hasWica;
            boolean hasFitness;
            boolean hasHs;
            boolean hasPsychiatrist;
            String hotline;
            boolean hasQr;
            boolean hasHeal;
            boolean hasELog;
            boolean hasChat;
            boolean hasMarketPlace;
            String landingTag;
            boolean hasMultiLanguage;
            boolean hasTelemedLf;
            boolean hasTelemedDa;
            boolean hasPhysio;
            String claimSubmit;
            boolean hasOptical;
            boolean gpEnabled;
            boolean hasSpecialist;
            boolean hasTcm;
            boolean hasGp;
            boolean hasHospital;
            boolean canSubmitClaim;
            boolean hasCorpPartners;
            boolean hasClinicService;
            if (groupMembers.length > 0) {
               cossbSetting = "";
               landingTag = "";
               // Each entry is "::"-separated; optional columns 7, 8 and 10 carry extra settings
               for (String groupMember : groupMembers) {
                  // Fields 0–3 of every entry become a LandPgParam. For fields 7, 8 and 10, a
                  // later entry with a non-empty value overwrites an earlier one.
                  String[] fields = groupMember.split("::");
                  params.add(new LandPgParam(fields[0], fields[1], fields[2], fields[3]));
                  if (fields.length > 7) {
                     String value = fields[7];
                     if (value != null && !value.equalsIgnoreCase("")) {
                        landingLabel = fields[7];
                     }
                  }
                  if (fields.length > 8) {
                     String value = fields[8];
                     if (value != null && !value.equalsIgnoreCase("") && this.proCode.equalsIgnoreCase("COSSB")) {
                        cossbSetting = fields[8];
                     }
                  }
                  if (fields.length > 10) {
                     String value = fields[10];
                     if (value != null && !value.equalsIgnoreCase("")) {
                        landingTag = fields[10];
                     }
                  }
               }

               // Only the first group entry supplies the hotline, the claim setting and the clinic
               // types.
               LandPgParam param = params.get(0);
               hotline = param.getHotline();
               claimSubmit = param.getClaimSubmitE();
               // The match is a case-sensitive substring test, so "Yes" must appear in that exact
               // case.
               canSubmitClaim = claimSubmit.contains("Yes");
               String clinicType = param.getClinicTypeE();
               // Each flag is a case-sensitive substring test on the same string, so order and
               // separators don't matter: "GP,Dental" sets hasGp and hasDental and leaves the
               // others false.
               hasGp = clinicType.contains("GP");
               hasSpecialist = clinicType.contains("Specialist");
               hasDental = clinicType.contains("Dental");
               hasTcm = clinicType.contains("TCM");
               hasTelemedLf = clinicType.contains("TelemedLF");
               hasTelemedDa = clinicType.contains("TelemedDA");
               hasPhysio = clinicType.contains("Physio");
               hasOptical = clinicType.contains("Optical");
               hasQr = clinicType.contains("QR");
               hasHeal = clinicType.contains("Heal");
               hasELog = clinicType.contains("eLOG");
               hasWica = clinicType.contains("WICA");
               hasHospital = clinicType.contains("Hospital");
               hasChat = clinicType.contains("Chat");
               // "IP" also turns hospital access on, in addition to "Hospital".
               if (clinicType.contains("IP")) {
                  hasHospital = true;
               }
               hasMarketPlace = clinicType.contains("MarketPlace");
               hasFitness = clinicType.contains("Fitness");
               hasHs = clinicType.contains("HS");
               hasPsychiatrist = clinicType.contains("PSYCHIATRIST");
               clinicType.contains("Vaccine");
               hasMultiLanguage = clinicType.contains("MultiLanguage");
               hasCorpPartners = clinicType.contains("CorpPartners");
               canEditBankInfo = clinicType.contains("EditBankInfo");
               // Clinic service is on when any of the clinic-type flags listed here is set. QR,
               // Heal, eLOG, Chat, MarketPlace, MultiLanguage, CorpPartners or EditBankInfo alone
               // leave it off, and gpEnabled copies hasGp in both branches.
               if (!hasGp && !hasSpecialist && !hasDental && !hasTcm && !hasHospital && !hasPhysio
                     && !hasOptical && !hasGp && !hasWica && !hasFitness && !hasTelemedDa && !hasTelemedLf
                     && !hasHs && !hasPsychiatrist) {
                  gpEnabled = hasGp;
                  hasClinicService = false;
               } else {
                  gpEnabled = hasGp;
                  hasClinicService = true;
               }
            } else {
               // With no group entries, every flag is false and the text fields are empty, except
               // landingLabel, which keeps "-".
               hotline = "";
               claimSubmit = "";
               landingTag = "";
               landingLabel = "-";
               hasClinicService = false;
               hasGp = false;
               hasDental = false;
               gpEnabled = false;
               hasSpecialist = false;
               hasTcm = false;
               canSubmitClaim = false;
               hasHospital = false;
               hasPhysio = false;
               hasOptical = false;
               hasTelemedDa = false;
               hasTelemedLf = false;
               hasCorpPartners = false;
               hasQr = false;
               hasHeal = false;
               hasELog = false;
               hasWica = false;
               hasMarketPlace = false;
               hasFitness = false;
               hasHs = false;
               hasPsychiatrist = false;
               hasMultiLanguage = false;
               hasChat = false;
               canEditBankInfo = false;
            }

            boolean eBankingEnabled = this.encryptEclaimEBanking.equalsIgnoreCase("yes");
            boolean generalFeatures;
            boolean extraFeatures;
            boolean f1Enabled;
            // Some provider codes override the features read from the clinic types
            if (this.proCode.equals("AHB")) {
               // "AHB" turns claim submission, corporate partners, clinic service, the general and
               // extra features and F1 off, whatever the clinic types said.
               canSubmitClaim = false;
               hasCorpPartners = false;
               generalFeatures = false;
               hasClinicService = false;
               extraFeatures = false;
               f1Enabled = false;
            } else if (!this.proCode.equals("COSSB")) {
               // Any code other than "AHB" or "COSSB" turns the general and extra features on and
               // keeps F1 off, leaving the clinic-type flags as read.
               generalFeatures = true;
               extraFeatures = true;
               f1Enabled = false;
            } else {
               // For "COSSB", corporate partners, clinic service and hospital are forced on and
               // hasGp off. gpEnabled was fixed earlier and keeps its value, and F1 follows
               // "F1Enabled" in field 8, ignoring case.
               boolean cossbF1Enabled = cossbSetting.equalsIgnoreCase("F1Enabled");
               hasCorpPartners = true;
               generalFeatures = true;
               hasClinicService = true;
               extraFeatures = true;
               hasHospital = true;
               hasGp = false;
               if (cossbF1Enabled) {
                  f1Enabled = true;
               } else {
                  f1Enabled = false;
               }
            }

            Gson converter = new Gson();
            RealmManager realmManager = RealmManager.getInstance();
            if (HomeFragment.getPatient(this.fragment) != null) {
               HomeFragment.setPatient(this.fragment, null);
            }

            // The PatientItem is turned into a Patient by writing it to JSON with Gson and reading
            // it back, so its values map to Patient by JSON field name. The response body itself
            // is stored inside the record as a JSON string.
            HomeFragment.setPatient(this.fragment, converter.fromJson(converter.toJson(new PatientItem(this.memberId, gpEnabled, hasSpecialist, hasDental, hasTcm, canSubmitClaim, claimSubmit, true, eBankingEnabled, hasCorpPartners, generalFeatures, hasClinicService, extraFeatures, hasPhoto, hasPhysio, hasOptical, hasTelemedDa, hasTelemedLf, photoUrl, landingLabel, hotline, converter.toJson(response.body()), hasQr, hasHospital, hasHeal, hasGp, f1Enabled, hasELog, hasWica, hasMarketPlace, hasFitness, hasHs, hasPsychiatrist, false, hasMultiLanguage, hasChat, landingTag, canEditBankInfo)), Patient.class));
            // The patient is saved after being set on the fragment, so RealmManager gets the same
            // object the fragment holds.
            realmManager.savePatient(HomeFragment.getPatient(this.fragment), this.memberId);
            Handler handler = HomeFragment.getHandler(this.fragment);
            LfShowCardRunnable showCard = new LfShowCardRunnable(this);
            // The runnable is recorded as the fragment's pending action and then run on the
            // fragment's handler after 1000 ms.
            HomeFragment.setPendingAction(this.fragment, showCard);
            handler.postDelayed(showCard, 1000L);
         } else {
            this.fragment.progressDialog.dismiss();
            this.fragment.rl_card.setVisibility(View.VISIBLE);
            this.fragment.rl_home_main.setVisibility(View.VISIBLE);
            // A status other than "ok" passes both captured strings to handleMemberListError
            // instead of building a patient.
            HomeFragment.handleMemberListError(this.fragment, this.membersFam, this.groupMemberList);
         }
      } else {
         this.fragment.progressDialog.dismiss();
         this.fragment.rl_card.setVisibility(View.VISIBLE);
         this.fragment.rl_home_main.setVisibility(View.VISIBLE);
         // An unsuccessful HTTP status shows the same generic alert as a failed call, after the
         // layouts are shown again.
         AppUtils.showErrorAlert(this.fragment.getContext(), "", "Something Wrong!! Please Check Your Form", HomeFragment.getLanguageData(this.fragment).getCustomTranslation().getOk(), null);
      }
   }
}
