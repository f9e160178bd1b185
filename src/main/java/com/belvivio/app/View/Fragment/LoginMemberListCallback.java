/*
 * Finishes a login by turning the server's member list reply into stored member records and then
 * routing the user. The body is a plain string. If it contains MAI_ERR it is shown as an error;
 * otherwise it is split into members on "$$" and each member into fields on "::". Each member is
 * matched to an e-card by the last four characters of its NRIC, and members with no match become
 * "nocard" records. Every record is added to owner.extraList and saved through RealmManager. After
 * that, the user info, the theme and two login flags are saved, the account token fetch starts,
 * and a PinOtpRouteRunnable is posted with a one-second delay.
 */
package com.belvivio.app.View.Fragment;

import com.belvivio.app.Utils.ActivityRefreshHelper;
import com.belvivio.app.Utils.AppUtils;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.Utils.RealmManager;
import com.belvivio.app.Model.AppThemeObj;
import com.belvivio.app.Model.ECardListItem;
import com.belvivio.app.Model.MemberList;
import com.belvivio.app.Model.MemberListItem;
import com.belvivio.app.Model.MobileUser;

import timber.log.Timber;

import com.google.gson.Gson;

import android.os.Handler;

import java.util.ArrayList;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class LoginMemberListCallback implements Callback {
    final LoginFragment owner;
    final ArrayList eCardList;
    final String companyName;
    final AppThemeObj theme;
    final int index;
    final String text1;
    final String text2;
    final String text3;

    /**
     * The second set of names maps text1 to userId, text2 to name, text3 to token, index to type
     * and companyName to nric.
     */
    LoginMemberListCallback(LoginFragment owner,ArrayList eCardList,String companyName,AppThemeObj theme,int index,String text1,String text2,String text3){
        this.owner = owner;
        this.eCardList = eCardList;
        this.companyName = companyName;
        this.theme = theme;
        this.index = index;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.loginFragment = owner;
        this.type = index;
        this.userId = text1;
        this.name = text2;
        this.nric = companyName;
        this.token = text3;
    }

    // The names PinOtpRouteRunnable reads, as LoginResponseCallback names the same values.
    final LoginFragment loginFragment;
    final int type;
    final String userId;
    final String name;
    final String nric;
    final String token;

    /**
     * A transport failure dismisses the dialog and shows a generic alert. Nothing is stored and no
     * routing is posted.
     */
    @Override
    public void onFailure(Call call, Throwable t) {
        owner.progressDialog.dismiss();

        t.getMessage();
        t.printStackTrace();
        AppUtils.showErrorAlert(owner.getContext(), "", "Something Wrong!! Please Check Your Form", LoginFragment.getLanguageText(owner).getCustomTranslation().getOk(), null);

    }

    @Override
    public void onResponse(Call call, Response response) {
        if (response.isSuccessful()) {

            // The dialog is dismissed before the body is inspected, so it also closes for error
            // strings and for a null body.
            owner.progressDialog.dismiss();

            String res = (String) response.body();

            if (res != null) {


                // Any body containing MAI_ERR counts as an error, and only the text between the
                // first and second colon is shown. For example, "MAI_ERR:Bad:x" shows "Bad". A
                // body with no colon shows the generic message.
                if (res.contains("MAI_ERR")) {
                    String[] mErr = res.split(":");
                    AppUtils.showErrorAlert(owner.getContext(), "Error", mErr.length > 1 ? mErr[1] : "Something Wrong!! Please Check Your Form",LoginFragment.getLanguageText(owner).getCustomTranslation().getOk(), null);
                } else {

                    Gson mGsonHelper = new Gson();
                    RealmManager mRealmManager = RealmManager.getInstance();
                    // split takes a regular expression, in which $ is an anchor. Quoting makes it
                    // split on the literal "$$".
                    String[] tempMember = res.split(Pattern.quote("$$"));

                    Timber.d("members size %s", tempMember.length);

                    Timber.d("eCardList size %s", eCardList.size());

                    for (String s : tempMember) {
                        // The limit of -1 keeps trailing empty fields, so "A::B::C::" gives four
                        // fields with the last one empty. Members with fewer than four fields are
                        // skipped and produce no record.
                        String[] detail = s.split("::", -1);
                        if (detail.length < 4) {
                            continue;
                        }
                        String mNRIC = detail[1];
                        // Only a value other than NA or "-" that is longer than four characters is
                        // cut to its last four. For example, "S1234567A" becomes "567A", while
                        // "NA" stays "NA".
                        if (!mNRIC.equalsIgnoreCase("NA") && !detail[1].equalsIgnoreCase("-") && detail[1].length() > 4) {
                            mNRIC = detail[1].substring(detail[1].length() - 4);
                        }
                        Timber.d("mNRIC %s", mNRIC);
                        if (eCardList.size() > 0) {

                            // Each e-card is compared against this member until one matches
                            for (int i = 0; i < eCardList.size(); i++) {
                                Object aECardList = eCardList.get(i);
                                ECardListItem item = (ECardListItem) aECardList;
                                String eNRIC = item.getNric();
                                // Card NRICs are cut the same way but without the NA and "-"
                                // exceptions. A card NRIC of four characters or fewer is compared
                                // whole.
                                if (eNRIC.length() > 4) {
                                    eNRIC = eNRIC.substring(eNRIC.length() - 4);
                                }
                                Timber.d("eNRIC %s", eNRIC);
                                if (eNRIC.equalsIgnoreCase(mNRIC)) {

                                    String mMRNo = detail.length > 4 && detail[4] != null && !detail[4].isEmpty() ? detail[4] : "";

                                    // A matched record combines the card's fields with the
                                    // member's untrimmed detail[1], detail[3], mMRNo and
                                    // detail[0]. Unlike the nocard records, it does not use
                                    // detail[2].
                                    MemberListItem memberListItem = new MemberListItem(item.getCardImgUrl(), item.getCardType(), item.getNric(), detail[1], item.getName(), item.getCompanyName(), item.getCardRemarks(), detail[3], mMRNo, detail[0]);
                                    // The Gson round trip converts MemberListItem into MemberList
                                    // by matching field names.
                                    MemberList memberList = mGsonHelper.fromJson(mGsonHelper.toJson(memberListItem), MemberList.class);
                                    owner.extraList.add(memberList);
                                    mRealmManager.saveMemberList(memberList);
                                } else if (i < eCardList.size() - 1) {
                                    continue;
                                } else {

                                    // On no match with any e-card, the entry is saved as "nocard" with empty card
                                    // fields. Company name stays empty here, unlike the no-e-card
                                    // branch below.
                                    String mNRIC2 = detail[1] != null ? detail[1] : "";
                                    String time = detail[2] != null && !detail[2].isEmpty() ? detail[2] : "";

                                    String mMRNo = detail.length > 4 && detail[4] != null && !detail[4].isEmpty() ? detail[4] : "";
                                    String mCurrMRNo = detail[0] != null && !detail[0].isEmpty() ? detail[0] : "";

                                    MemberListItem memberListItem = new MemberListItem("", "nocard", "", mNRIC2, "", "", "", time, mMRNo, mCurrMRNo);
                                    MemberList memberList = mGsonHelper.fromJson(mGsonHelper.toJson(memberListItem), MemberList.class);
                                    owner.extraList.add(memberList);
                                    mRealmManager.saveMemberList(memberList);
                                }
                                // Reached after a match or after the nocard record, so each member
                                // with four or more fields yields exactly one record.
                                break;
                            }
                        } else {

                            // With no e-cards at all, every member becomes a nocard record that
                            // carries the companyName passed in.
                            String mNRIC2 = detail[1] != null ? detail[1] : "";
                            String time = detail[2] != null && !detail[2].isEmpty() ? detail[2] : "";

                            String mMRNo = detail.length > 4 && detail[4] != null && !detail[4].isEmpty() ? detail[4] : "";
                            String mCurrMRNo = detail[0] != null && !detail[0].isEmpty() ? detail[0] : "";

                            MemberListItem memberListItem = new MemberListItem("", "nocard", "", mNRIC2, "", companyName, "", time, mMRNo, mCurrMRNo);
                            MemberList memberList = mGsonHelper.fromJson(mGsonHelper.toJson(memberListItem), MemberList.class);

                            owner.extraList.add(memberList);
                            mRealmManager.saveMemberList(memberList);
                        }

                    }

                    //save userinfo
                    owner.mobileUser = mGsonHelper.fromJson(mGsonHelper.toJson(owner.userInfo), MobileUser.class);
                    // owner.mobileUser is copied from owner.userInfo by a Gson round trip and
                    // saved, after all member records.
                    mRealmManager.saveMobileUser(owner.mobileUser);

                    // The theme is saved only when one was passed in.
                    if (theme != null) {
                        mRealmManager.saveAppTheme(theme);
                    }


                    // Both flags are stored as the strings "false" and "true", not as booleans.
                    EncryptedPrefs.putString(owner.getContext().getApplicationContext(), "first_time_login", "false");
                    EncryptedPrefs.putString(owner.getContext().getApplicationContext(), "is_user_logged_in", "true");


                    // The refresh and the token fetch run only when the copy produced a user. The
                    // delayed routing below runs in either case.
                    if (owner.mobileUser != null) {
                        ActivityRefreshHelper.refresh(owner.getActivity());

                        String regTo = owner.mobileUser.getRegTo();

                        LoginFragment.invokeFetchAccountToken(this.owner,regTo);

                    }

                    // Route the user after a short delay
                    Handler routerHandler = LoginFragment.getHandler(this.owner);
                    PinOtpRouteRunnable pendingRunnable = (new PinOtpRouteRunnable(this));
                    // The runnable is stored on the fragment before it is posted, so the fragment
                    // holds the pending route while the delay runs.
                    LoginFragment.setPendingRunnable(this.owner,pendingRunnable);
                    // Routing waits 1000 ms after the records and flags have been saved.
                    routerHandler.postDelayed(pendingRunnable, 1000);

                }
            } else {
                // A successful call with no body shows an error. Nothing is stored and no routing
                // is posted.
                AppUtils.showErrorAlert(owner.getContext(), "", "Something Wrong!! Please Check Your Form",LoginFragment.getLanguageText(owner).getCustomTranslation().getOk(), null);
            }
        } else {

            // An HTTP error also closes the dialog before the generic alert.
            owner.progressDialog.dismiss();

            AppUtils.showErrorAlert(owner.getContext(), "", "Something Wrong!! Please Check Your Form", LoginFragment.getLanguageText(owner).getCustomTranslation().getOk(), null);
        }
    }
}
