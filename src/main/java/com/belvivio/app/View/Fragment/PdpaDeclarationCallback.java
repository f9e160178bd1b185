/*
 * Loads declarations and, on an "ok" status, shows QRTermsConditionsFragment as a dialog with the
 * QRCODE declaration's sentence and HomeFragment as its listener. Every other outcome ends in an
 * alert: an "error" status, another status, a null body, an exception while reading the body, an
 * unsuccessful HTTP response or a network failure. Only the "error" case shows the server's
 * message. Both callbacks first dismiss the loading dialog if it is showing and the fragment is
 * attached.
 */
package com.belvivio.app.View.Fragment;

import com.belvivio.app.Model.PDPADeclarationResponse;
import com.belvivio.app.Utils.AppUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PdpaDeclarationCallback implements Callback<PDPADeclarationResponse> {
    final HomeFragment fragment;


    PdpaDeclarationCallback(HomeFragment fragment) {
        this.fragment = fragment;

    }


    @Override
    public void onFailure(Call<PDPADeclarationResponse> call, Throwable t) {
        // On failure nothing happens once the fragment is detached, not even the alert.
        if (fragment.isAdded()) {
            if (fragment.loadingDialog2 != null && fragment.loadingDialog2.isShowing()) {
                fragment.loadingDialog2.dismiss();
            }


            AppUtils.showErrorAlert(fragment.getContext(), "", "Something Wrong!! Please Check Your Form", HomeFragment.getLanguageData(fragment).getCustomTranslation().getOk(), null);


        }
    }

    @Override
    public void onResponse(Call<PDPADeclarationResponse> call, Response<PDPADeclarationResponse> response) {
        // Unlike onFailure, a detached fragment only skips the dismissal here; the response below
        // is still handled.
        if (fragment.loadingDialog2 != null && fragment.loadingDialog2.isShowing()) {
            if (fragment.isAdded()) {
                fragment.loadingDialog2.dismiss();
            }
        }
        if (response.isSuccessful()) {
            PDPADeclarationResponse pdpaDeclarationResponse = response.body();
            try {
                if (pdpaDeclarationResponse != null) {
                    // A null status throws at this comparison and lands in the catch, which shows
                    // the generic alert. So the null check in the next branch never sees a null
                    // status.
                    if (pdpaDeclarationResponse.getStatus().equalsIgnoreCase("ok")) {
                        List<PDPADeclarationResponse.Declaration> declarationList = pdpaDeclarationResponse.getDeclaration();
                        // The dialog is shown only while the fragment is attached, because it
                        // needs the child fragment manager.
                        if (fragment.isAdded()) {

                            // Stays empty when no declaration has type QRCODE. If several match,
                            // the last one wins.
                            String declSentence = "";
                            for (int i = 0; i < declarationList.size(); i++) {
                                if (declarationList.get(i).getDeclType().equalsIgnoreCase("QRCODE")) {
                                    declSentence = declarationList.get(i).getDeclSentence();
                                }
                            }
                            QRTermsConditionsFragment fragment3 = new QRTermsConditionsFragment();
                            fragment3.setListener(fragment, declSentence);
                            fragment3.show(
                                    fragment.getChildFragmentManager(), "QRTermsConditionsFragment");
                        }

                    }  else if (pdpaDeclarationResponse.getStatus() != null && pdpaDeclarationResponse.getStatus().equalsIgnoreCase("error")) {
                        AppUtils.showErrorAlert(fragment.getContext(), "Error",  pdpaDeclarationResponse.getMessage(), HomeFragment.getLanguageData(fragment).getCustomTranslation().getOk(), null);
                    } else {
                        AppUtils.showErrorAlert(fragment.getContext(), "",
                                "Something Wrong!! Please Check Your Form"
                                , HomeFragment.getLanguageData(fragment).getCustomTranslation().getOk(), null);
                    }
                } else {
                    AppUtils.showErrorAlert(fragment.getContext(), "",
                            "Something Wrong!! Please Check Your Form"
                            , HomeFragment.getLanguageData(fragment).getCustomTranslation().getOk(), null);
                }
            } catch (Exception e) {
                e.printStackTrace();
                AppUtils.showErrorAlert(fragment.getContext(), "",
                        "Something Wrong!! Please Check Your Form"
                        , HomeFragment.getLanguageData(fragment).getCustomTranslation().getOk(), null);
            }
        } else {
            AppUtils.showErrorAlert(fragment.getContext(), "",
                    "Something Wrong!! Please Check Your Form"
                    , HomeFragment.getLanguageData(fragment).getCustomTranslation().getOk(), null);
        }

    }
}
