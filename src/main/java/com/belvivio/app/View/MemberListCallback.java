/*
 * Parses a plain-text member list returned by a Retrofit call and hands the parsed MemberDAItem
 * list to MainActivity.applyMemberList. The reply is either an error marked with MAI_ERR, or
 * records separated by "$$" with six fields each separated by "::". Failures, non-2xx replies and
 * null bodies show a generic alert through the application context.
 */
package com.belvivio.app.View;

import android.app.ProgressDialog;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.belvivio.app.Model.DA.MemberDAItem;
import com.belvivio.app.Utils.AppContextHolder;
import com.belvivio.app.Utils.AppUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class MemberListCallback implements Callback {
    final MainActivity mainActivity;
    final ProgressDialog dialog;

    MemberListCallback(MainActivity mainActivity, ProgressDialog dialog) {
        this.mainActivity = mainActivity;
        this.dialog = dialog;
    }

    @Override
    public void onFailure(Call call, Throwable throwable) {
        // Unlike DeclarationCallback, dialog is dismissed with no null check, so callers must pass
        // a non-null dialog here and in onResponse.
        dialog.dismiss();
        String errorMessage = throwable.getMessage();
        throwable.printStackTrace();

        AppUtils.showErrorAlert(AppContextHolder.getAppContext(), "", "Something Wrong!! Please Check Your Form", MainActivity.getLanguageObj(mainActivity).getCustomTranslation().getOk(), null);
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (response.isSuccessful()) {
            dialog.dismiss();
            // The body is cast to String, so the call must be set up to return the raw text.
            final String result = (String) response.body();
            if (result != null) {
                // The text between the first and second colon is shown. A reply with no text
                // after a colon shows the generic message.
                if (result.contains("MAI_ERR")) {
                    String[] error = result.split(":");
                    AppUtils.showErrorAlert(AppContextHolder.getAppContext(), "Error", error.length > 1 ? error[1] : "Something Wrong!! Please Check Your Form", MainActivity.getLanguageObj(mainActivity).getCustomTranslation().getOk(), null);

                } else {
                    List<MemberDAItem> MemId = new ArrayList<>();
                    // Pattern.quote is needed because split takes a regex and $ is an anchor
                    // there.
                    String[] members = result.split(Pattern.quote("$$"));
                    for (String name : members) {
                        // A reply that starts with "$$" yields an empty first piece, which is
                        // skipped.
                        if (name.isEmpty()) {
                            continue;
                        }
                        // The -1 limit keeps trailing empty fields, so "a::b::c::d::e::" splits
                        // into a, b, c, d, e and an empty sixth field, which becomes "NRIC"; a
                        // record with fewer than six parts is skipped.
                        String[] memId = name.split("::", -1);
                        if (memId.length < 6) {
                            continue;
                        }
                        MemberDAItem count = new MemberDAItem(memId[0], memId[1], memId[2], memId[3], memId[4], memId[5].equals("") ? "NRIC" : memId[5]);
                        MemId.add(count);
                    }
                    FragmentTransaction ft = mainActivity.getSupportFragmentManager().beginTransaction();

                    Fragment prev = mainActivity.getSupportFragmentManager().
                            findFragmentByTag("DAMemberListDialog");
                    // Any earlier dialog under this tag is queued for removal in ft before the new
                    // list is applied.
                    if (prev != null) {
                        ft.remove(prev);
                    }

                    ft.addToBackStack(null);
                    MainActivity.applyMemberList(mainActivity, mainActivity.memberList, MemId);
                }
            } else {
                AppUtils.showErrorAlert(AppContextHolder.getAppContext(), "", "Something Wrong!! Please Check Your Form", MainActivity.getLanguageObj(mainActivity).getCustomTranslation().getOk(), null);
            }
        } else {
            dialog.dismiss();
            AppUtils.showErrorAlert(AppContextHolder.getAppContext(), "", "Something Wrong!! Please Check Your Form", MainActivity.getLanguageObj(mainActivity).getCustomTranslation().getOk(), null);
        }
    }
}
