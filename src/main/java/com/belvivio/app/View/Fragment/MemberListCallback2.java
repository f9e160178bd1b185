/*
 * Handles the server reply to the member-list request made during login. It turns a "$$"-separated
 * list of "::"-separated member records into MemberList objects, pairing each record with a card
 * from cardMembers by the last four characters of its ID, and adds each one to the fragment's
 * extraList and saves it through RealmManager. Once every record is stored, it converts the
 * fragment's userInfo into a MobileUser, saves it and the optional app theme, and marks the user
 * as logged in in EncryptedPrefs. It then posts PostLoginRunnable on the fragment's handler with a
 * one second delay. A transport error, an unsuccessful status, a null or "MAI_ERR" body, or an
 * exception while parsing ends in an error alert instead.
 */
package com.belvivio.app.View.Fragment;

import timber.log.Timber;

import com.google.gson.Gson;

import android.os.Handler;

import com.belvivio.app.Model.AppThemeObj;
import com.belvivio.app.Model.MemberList;
import com.belvivio.app.Model.MemberListItem;
import com.belvivio.app.Model.MobileUser;
import com.belvivio.app.Model.MultiCardReturnObj;
import com.belvivio.app.Utils.ActivityRefreshHelper;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.Utils.RealmManager;
import com.belvivio.app.Utils.AppUtils;

import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class MemberListCallback2 implements Callback {
    final LoginFragment loginFragment;
    /**
     * Each element is cast to MultiCardReturnObj.Members in onResponse, so any other element type
     * throws ClassCastException, which the catch turns into the generic alert.
     */
    final List cardMembers;
    final String defaultValue;
    final AppThemeObj appTheme;
    final int attemptCount;
    final String value1;
    final String value2;
    final String value3;

    /**
     * Besides the fields named after the parameters, it fills a second set (owner, stage, userId,
     * userName, pageTitle, tag) with the same values: f, attempts, v1, v2, def and v3 in that
     * order.
     */
    MemberListCallback2(LoginFragment f, List members, String def, AppThemeObj theme, int attempts, String v1, String v2, String v3) {
        this.loginFragment = f;
        this.cardMembers = members;
        this.defaultValue = def;
        this.appTheme = theme;
        this.attemptCount = attempts;
        this.value1 = v1;
        this.value2 = v2;
        this.value3 = v3;
        this.owner = f;
        this.stage = attempts;
        this.userId = v1;
        this.userName = v2;
        this.pageTitle = def;
        this.tag = v3;
    }

    // The names PostLoginRunnable reads (its startPdpaCheck arguments).
    final LoginFragment owner;
    final int stage;
    final String userId;
    final String userName;
    final String pageTitle;
    final String tag;

    @Override
    public void onFailure(Call call, Throwable t) {
        this.loginFragment.progressDialog.dismiss();
        t.getMessage();
        t.printStackTrace();
        AppUtils.showErrorAlert(this.loginFragment.getContext(), "", "Something Wrong!! Please Check Your Form", LoginFragment.getLanguageText(this.loginFragment).getCustomTranslation().getOk(), null);
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (response.isSuccessful()) {
            this.loginFragment.progressDialog.dismiss();
            String body = (String) response.body();
            if (body != null) {
                // A body containing "MAI_ERR" is treated as a server error and the segment after
                // the first colon is shown, e.g. "MAI_ERR:Locked:9" shows "Locked"; a body with no
                // colon shows the generic message.
                if (body.contains("MAI_ERR")) {
                    String[] arr = body.split(":");
                    AppUtils.showErrorAlert(this.loginFragment.getContext(), "Error", arr.length > 1 ? arr[1] : "Something Wrong!! Please Check Your Form", LoginFragment.getLanguageText(this.loginFragment).getCustomTranslation().getOk(), null);
                } else {
                    Gson json = new Gson();
                    RealmManager realmManager = RealmManager.getInstance();
                    // Members are separated by "$$", the fields of a member by "::"
                    String[] entries = body.split(Pattern.quote("$$"));

                    // Parsing, saving and scheduling share one try block, so a malformed record
                    // aborts the rest with an alert, while records handled before it stay in
                    // extraList and in Realm.
                    try {
                        int count = entries.length;

                        for (int index = 0; index < count; ++index) {
                            String entry = entries[index];
                            // The -1 limit keeps trailing empty fields, so "A::B::" gives three
                            // parts rather than two; indexes 1 and 2 are read on every path, so a
                            // record with fewer than three fields throws into the catch.
                            String[] split = entry.split("::", -1);

                            // Takes the last four characters of the second field, e.g. "ABCDEFGH"
                            // gives "EFGH"; a field shorter than four characters makes substring
                            // throw StringIndexOutOfBoundsException, which the catch turns into
                            // the alert.
                            String nricSuffix = split[1].substring(split[1].length() - 4);
                            Timber.d("mNRIC %s", nricSuffix);
                            // With cards present each record yields exactly one item: a card item
                            // at the first match, or a "nocard" item once the last card has failed
                            // to match.
                            if (cardMembers.size() > 0) {
                                Iterator iterator = cardMembers.iterator();

                                while (iterator.hasNext()) {
                                    MultiCardReturnObj.Members member = (MultiCardReturnObj.Members) iterator.next();
                                    String thisNric = member.getNric();
                                    // Card IDs of four characters or fewer are compared whole, so
                                    // "EFGH" can match the suffix "EFGH" but "FGH" never matches.
                                    if (thisNric.length() > 4) {
                                        thisNric = thisNric.substring(thisNric.length() - 4);
                                    }

                                    Timber.d("eNRIC %s", thisNric);
                                    // Members are matched on the last four characters of their NRIC
                                    if (thisNric.equalsIgnoreCase(nricSuffix)) {
                                        // On a match the image, name and short ID come from the
                                        // card, while the full ID and the first and fifth fields
                                        // come from the record; the relation comes from the
                                        // record's third field, or from the card when that field
                                        // is empty.
                                        String imageUrl = member.geteCardFrontURL();
                                        String name = member.getName();
                                        String nric = member.getNric();
                                        String fullNric = member.getNric();
                                        if (split[1] != null) {
                                            fullNric = split[1];
                                        }

                                        String relation;
                                        if (split[2] != null && !split[2].isEmpty()) {
                                            relation = split[2];
                                        } else {
                                            relation = member.getRelation();
                                        }

                                        String part4;
                                        // The fifth field is optional here: a record with four or
                                        // fewer fields gets an empty string instead of an
                                        // exception.
                                        if (split.length <= 4 || split[4] == null || split[4].isEmpty()) {
                                            part4 = "";
                                        } else {
                                            part4 = split[4];
                                        }

                                        String part0;
                                        if (split[0] != null && !split[0].isEmpty()) {
                                            part0 = split[0];
                                        } else {
                                            part0 = "";
                                        }

                                        // The second argument is "3" for a matched card and
                                        // "nocard" otherwise; Gson serializes the item and reads
                                        // it back as MemberList, so only fields whose names exist
                                        // in MemberList carry over.
                                        MemberListItem item = new MemberListItem(imageUrl, "3", nric, fullNric, name, "", "", relation, part4, part0);
                                        MemberList memberList = json.fromJson(json.toJson(item), MemberList.class);
                                        this.loginFragment.extraList.add(memberList);
                                        realmManager.saveMemberList(memberList);
                                        // Stopping at the first match means that when several
                                        // cards share a suffix, the one earliest in cardMembers
                                        // wins.
                                        break;
                                    }

                                    // The entry without a card is added only once every card was checked.
                                    if (iterator.hasNext()) {
                                        continue;
                                    }

                                    // Unmatched record: only record fields are used, with empty
                                    // strings in place of the card's image, ID and name.
                                    String fullNric;
                                    if (split[1] != null) {
                                        fullNric = split[1];
                                    } else {
                                        fullNric = "";
                                    }

                                    String relation;
                                    if (split[2] != null && !split[2].isEmpty()) {
                                        relation = split[2];
                                    } else {
                                        relation = "";
                                    }

                                    String part4;
                                    if (split.length <= 4 || split[4] == null || split[4].isEmpty()) {
                                        part4 = "";
                                    } else {
                                        part4 = split[4];
                                    }

                                    String part0;
                                    if (split[0] != null && !split[0].isEmpty()) {
                                        part0 = split[0];
                                    } else {
                                        part0 = "";
                                    }

                                    MemberListItem item = new MemberListItem("", "nocard", "", fullNric, "", "", "", relation, part4, part0);
                                    MemberList memberList = json.fromJson(json.toJson(item), MemberList.class);
                                    this.loginFragment.extraList.add(memberList);
                                    realmManager.saveMemberList(memberList);
                                }
                            } else {
                                // With no cards every record becomes a "nocard" item; indexes 3
                                // and 4 are read without a length check, so each record needs at
                                // least five fields or the catch fires.
                                String part1;
                                if (split[1] != null) {
                                    part1 = split[1];
                                } else {
                                    part1 = "";
                                }

                                String part2;
                                if (split[2] != null) {
                                    part2 = split[2];
                                } else {
                                    part2 = "";
                                }

                                String part3;
                                if (split[3] != null) {
                                    part3 = split[3];
                                } else {
                                    part3 = "";
                                }

                                String part4;
                                if (split[4] != null) {
                                    part4 = split[4];
                                } else {
                                    part4 = "";
                                }

                                String part0;
                                if (split[0] != null) {
                                    part0 = split[0];
                                } else {
                                    part0 = "";
                                }

                                // Here the record's fourth field goes in as the relation and
                                // defaultValue fills the sixth argument, unlike the card path,
                                // which leaves that argument empty.
                                MemberListItem item = new MemberListItem("", "nocard", "", part1, part2, defaultValue, "", part3, part4, part0);
                                MemberList memberList = json.fromJson(json.toJson(item), MemberList.class);
                                this.loginFragment.extraList.add(memberList);
                                realmManager.saveMemberList(memberList);
                            }
                        }

                        // userInfo, set for example by the verified-login callbacks, is copied to
                        // a MobileUser through the same Gson round trip; a null userInfo
                        // serializes to "null" and reads back as null, which skips the refresh and
                        // token fetch below.
                        this.loginFragment.mobileUser = json.fromJson(json.toJson(this.loginFragment.userInfo), MobileUser.class);
                        realmManager.saveMobileUser(this.loginFragment.mobileUser);
                        if (this.appTheme != null) {
                            realmManager.saveAppTheme(this.appTheme);
                        }

                        // Both flags are stored as the strings "false" and "true", and they are
                        // written even when mobileUser is null.
                        EncryptedPrefs.putString(this.loginFragment.getContext().getApplicationContext(), "first_time_login", "false");
                        EncryptedPrefs.putString(this.loginFragment.getContext().getApplicationContext(), "is_user_logged_in", "true");
                        if (this.loginFragment.mobileUser != null) {
                            ActivityRefreshHelper.refresh(this.loginFragment.getActivity());
                            String regTo = this.loginFragment.mobileUser.getRegTo();
                            // regTo is the fourth field of the verified-login reply, stored on the
                            // user when userInfo was built.
                            LoginFragment.invokeFetchAccountToken(this.loginFragment, regTo);
                        }

                        // PostLoginRunnable gets this callback and reads its second set of fields;
                        // it is registered as the fragment's pending runnable before being posted
                        // to run one second later.
                        Handler handler = LoginFragment.getHandler(this.loginFragment);
                        LoginFragment fragment = this.loginFragment;
                        PostLoginRunnable postLoginRunnable = new PostLoginRunnable(this);
                        LoginFragment.setPendingRunnable(fragment, postLoginRunnable);
                        handler.postDelayed(postLoginRunnable, 1000L);
                    } catch (Exception e) {
                        e.printStackTrace();
                        AppUtils.showErrorAlert(this.loginFragment.getContext(), "", "Something Wrong!! Please Check Your Form", LoginFragment.getLanguageText(this.loginFragment).getCustomTranslation().getOk(), null);
                    }
                }
            } else {
                // The progress dialog was already dismissed above, so a null body only adds the
                // alert.
                AppUtils.showErrorAlert(this.loginFragment.getContext(), "", "Something Wrong!! Please Check Your Form", LoginFragment.getLanguageText(this.loginFragment).getCustomTranslation().getOk(), null);
            }
        } else {
            this.loginFragment.progressDialog.dismiss();
            AppUtils.showErrorAlert(this.loginFragment.getContext(), "", "Something Wrong!! Please Check Your Form", LoginFragment.getLanguageText(this.loginFragment).getCustomTranslation().getOk(), null);
        }

    }
}
