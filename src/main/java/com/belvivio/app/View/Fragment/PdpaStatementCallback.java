/*
 * Fetches the PDPA statement text and opens the PDPA dialog through LoginFragment with it. The
 * stage, user, page title, tag and flag given to the constructor are passed to the dialog
 * unchanged. Only a transport failure skips the dialog and shows a generic alert instead.
 */
package com.belvivio.app.View.Fragment;

import android.app.ProgressDialog;

import com.belvivio.app.Utils.AppUtils;

import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PdpaStatementCallback implements Callback {
    final LoginFragment owner;
    final ProgressDialog progressDialog;
    final int stage;
    final String userId;
    final String userName;
    final String pageTitle;
    final String tag;
    final boolean flag;

    PdpaStatementCallback(LoginFragment owner, ProgressDialog progressDialog, int stage, String userId, String userName, String pageTitle, String tag, boolean flag){
        this.owner = owner;
        this.progressDialog = progressDialog;
        this.stage = stage;
        this.userId = userId;
        this.userName = userName;
        this.pageTitle = pageTitle;
        this.tag = tag;
        this.flag = flag;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        this.progressDialog.dismiss();

        t.getMessage();
        t.printStackTrace();
        AppUtils.showErrorAlert(this.owner.getContext(), "", "Something Wrong!! Please Check Your Form", LoginFragment.getLanguageText(this.owner).getCustomTranslation().getOk(), null);


    }

    @Override
    public void onResponse(Call call, Response response) {
        String pdpaStatement;
        if (response.isSuccessful()) {

            this.progressDialog.dismiss();

            String res = (String) response.body();

            // A null body, or a body without "$$", falls back to the built-in statement below.
            if (res != null && res.contains("$$")) {

                // Pattern.quote is needed because split takes a regex in which "$" is an anchor.
                // For "Text$$extra" the part "Text" is used, and a body starting with "$$" gives
                // an empty statement.
                String[] details = res.split(Pattern.quote("$$"));
                pdpaStatement = details[0];
            } else {
                pdpaStatement = "Please click <u><a href='https://docs.example/pdpa-statement.pdf' target='_self'>here</a></u> for the PDPA Statement for MediHub<br><br>I <u>confirm</u> I have read and understand the contents of the PDPA Statement for MediHub";
            }

        } else {
            this.progressDialog.dismiss();
            // An unsuccessful HTTP reply also uses the built-in statement, so the dialog still
            // opens.
            pdpaStatement = "Please click <u><a href='https://docs.example/pdpa-statement.pdf' target='_self'>here</a></u> for the PDPA Statement for MediHub<br><br>I <u>confirm</u> I have read and understand the contents of the PDPA Statement for MediHub";
        }

        LoginFragment.invokePdpaDialog(this.owner,owner.getContext(), pdpaStatement, stage, userId, userName, pageTitle, tag, flag);

    }
}
