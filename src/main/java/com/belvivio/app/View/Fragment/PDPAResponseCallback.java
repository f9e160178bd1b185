/*
 * Handles the result of the PDPA content request for a PDPAFragment. It dismisses the progress
 * dialog, then either shows the content or an error alert whose button text comes from the
 * fragment's language strings. The fragment's language must already be loaded when a response
 * arrives.
 */
package com.belvivio.app.View.Fragment;

import android.app.ProgressDialog;
import android.text.Html;
import android.text.method.LinkMovementMethod;

import com.belvivio.app.Utils.AppUtils;

import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the raw Callback type, so the response body is cast to String by hand.
 */
class PDPAResponseCallback implements Callback {
    final PDPAFragment fragment;
    final ProgressDialog dialog;

    PDPAResponseCallback(PDPAFragment fragment, ProgressDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        dialog.dismiss();
        String error = t.getMessage();
        t.printStackTrace();
        AppUtils.showErrorAlert(fragment.getContext(), "", "Something Wrong!! Please Check Your Form", PDPAFragment.getLanguage(fragment).getCustomTranslation().getOk(), null);
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (response.isSuccessful()) {
            dialog.dismiss();
            String body = (String) response.body();
            if (body != null) {
                // The body counts as content only when it contains "$$". Pattern.quote is needed
                // because $ is special in a regex. For example, "<p>Terms</p>$$meta" renders
                // "<p>Terms</p>" as HTML with clickable links.
                if (body.contains("$$")) {
                    String content[] = body.split(Pattern.quote("$$"));
                    fragment.txt_pdpa_content.setText(Html.fromHtml(content[0]));
                    fragment.txt_pdpa_content.setMovementMethod(LinkMovementMethod.getInstance());
                } else {
                    // Without "$$", the body is treated as an error. For example, "E1:Invalid
                    // user" shows "Invalid user", while a body with no colon is shown whole.
                    String messageRaw[] = body.split(":");
                    AppUtils.showErrorAlert(fragment.getContext(), "Error", messageRaw.length > 1 ? messageRaw[1] : body, PDPAFragment.getLanguage(fragment).getCustomTranslation().getOk(), null);
                }
            } else {
                AppUtils.showErrorAlert(fragment.getContext(), "", "Something Wrong!! Please Check Your Form", PDPAFragment.getLanguage(fragment).getCustomTranslation().getOk(), null);
            }
        } else {
            dialog.dismiss();
            // A non-2xx response shows the translated error title and message from the
            // forgot-password strings.
            AppUtils.showErrorAlert(fragment.getContext(), PDPAFragment.getLanguage(fragment).getForgotpassword().getAlertErrorTitle(), PDPAFragment.getLanguage(fragment).getForgotpassword().getAlertError(), PDPAFragment.getLanguage(fragment).getCustomTranslation().getOk(), null);
        }
    }
}
