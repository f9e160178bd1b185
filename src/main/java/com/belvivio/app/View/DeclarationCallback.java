/*
 * Handles the Retrofit reply to a declaration request. It closes the progress dialog, then either
 * opens a QRTermsConditionsFragment with the QR-code declaration text or shows an error alert.
 * Every other outcome ends in an alert with the activity's translated OK label: a transport
 * failure, a non-2xx status, a null body, an "error" status, any other status, or an exception
 * while reading the body.
 */
package com.belvivio.app.View;

import android.app.ProgressDialog;

import com.belvivio.app.Model.PDPADeclarationResponse;
import com.belvivio.app.Utils.AppUtils;
import com.belvivio.app.View.Fragment.QRTermsConditionsFragment;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds the activity, used for alerts, translations and the fragment manager, and the progress
 * dialog to close; the dialog may be null.
 */
class DeclarationCallback implements Callback {
    final MainActivity mainActivity;
    final ProgressDialog dialog;

    DeclarationCallback(MainActivity mainActivity, ProgressDialog dialog) {
        this.mainActivity = mainActivity;
        this.dialog = dialog;
    }

    @Override
    public void onFailure(Call call, Throwable throwable) {
        // The dialog may be null or already closed, so it is checked before dismissing; this
        // always happens before any alert or fragment is shown.
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();

        AppUtils.showErrorAlert(mainActivity, "", "Something Wrong!! Please Check Your Form", MainActivity.getLanguageObj(mainActivity).getCustomTranslation().getOk(), null);
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();

        if(response.isSuccessful()){

            // The raw Callback type gives an Object body, so it is cast here; this line sits
            // outside the try block below.
            PDPADeclarationResponse body = (PDPADeclarationResponse) response.body();
            try {
                if (body != null) {
                    // A null status throws NullPointerException here, which the catch below turns
                    // into the generic alert, so it never reaches the null check in the else
                    // branch.
                    if (body.getStatus().equalsIgnoreCase("ok")) {
                        String sentence="";

                        List<PDPADeclarationResponse.Declaration> declarationList = body.getDeclaration();

                        // The last entry whose type is QRCODE wins, e.g. types [OTHER, QRCODE,
                        // QRCODE] take the third entry's sentence; with no match or an empty list,
                        // sentence stays empty and the fragment still opens with that empty text.
                        for(int i=0 ;i<declarationList.size(); i++){
                            if(declarationList.get(i).getDeclType().equalsIgnoreCase("QRCODE")){
                                sentence=declarationList.get(i).getDeclSentence();
                            }
                        }

                        QRTermsConditionsFragment qrTermsConditionsFragment = new QRTermsConditionsFragment();
                        qrTermsConditionsFragment.setListener(mainActivity, sentence);
                        qrTermsConditionsFragment.show(mainActivity.getSupportFragmentManager(), "QRTermsConditionsFragment");

                    }else{
                        // Only an "error" status shows the server's own message under an Error
                        // title; any other status gets the generic text.
                        if (body.getStatus()!=null && body.getStatus().equalsIgnoreCase("error")){
                            AppUtils.showErrorAlert(mainActivity, "Error", body.getMessage(), MainActivity.getLanguageObj(mainActivity).getCustomTranslation().getOk(), null);
                        }else{
                            AppUtils.showErrorAlert(mainActivity, "", "Something Wrong!! Please Check Your Form", MainActivity.getLanguageObj(mainActivity).getCustomTranslation().getOk(), null);
                        }
                    }
                } else {
                    AppUtils.showErrorAlert(mainActivity, "", "Something Wrong!! Please Check Your Form", MainActivity.getLanguageObj(mainActivity).getCustomTranslation().getOk(), null);
                }
            }catch (Exception ex){
                ex.printStackTrace();
                AppUtils.showErrorAlert(mainActivity, "", "Something Wrong!! Please Check Your Form", MainActivity.getLanguageObj(mainActivity).getCustomTranslation().getOk(), null);
            }

        }else{
            AppUtils.showErrorAlert(mainActivity, "", "Something Wrong!! Please Check Your Form", MainActivity.getLanguageObj(mainActivity).getCustomTranslation().getOk(), null);
        }
    }
}
