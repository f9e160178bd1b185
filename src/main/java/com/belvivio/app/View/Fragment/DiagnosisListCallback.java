/*
 * Retrofit callback that fills the claim fragment's unusedList with diagnosis codes and then calls
 * setupValidationFor. A successful string body containing MAI_ERR is shown as an alert. Otherwise
 * the body is split into "$$" records, and from each record the text before the first comma is
 * split on ":" and its second part is kept. Every alert this callback raises, including on network
 * failure, carries one of the DiagnosisList listener classes, each of which calls the fragment's
 * goHome when pressed.
 */
package com.belvivio.app.View.Fragment;

import com.belvivio.app.Utils.AppUtils;

import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class DiagnosisListCallback implements Callback {
    final ClaimSubmissionFragment fragment;

                                    @Override
                                    public void onFailure(Call call,Throwable throwable){
                                        fragment.progressDialog.dismiss();
                                        throwable.getMessage();
                                        throwable.printStackTrace();
                                        // The "" + turns a null localized message into the text
                                        // "null" instead of passing null.
                                        AppUtils.showErrorAlert(fragment.getContext(),"Error",""+throwable.getLocalizedMessage(),fragment.companyLanguage.getCustomTranslation().getOk(),new DiagnosisListRequestErrorListener(this));
                                    }
                                                @Override
                                 public void onResponse(Call call,Response response){
                                                    // remove progress Dialog
                                                    if (response.isSuccessful()) {
                                                        fragment.progressDialog.dismiss();
                                                        String resToParse=(String)response.body();
                                                        if(resToParse != null)
                                                        {
                                                            // MAI_ERR anywhere in the body selects the error
                                                            // branch, and the alert shows the text between the
                                                            // first and second colon.
                                                            String mainError=(resToParse.contains("MAI_ERR"))?"MAI_ERR":"";
                                                            if(mainError.equals("MAI_ERR")){
                                                                String[] errorBefCha=resToParse.split(":");
                                                                AppUtils.showErrorAlert(fragment.getContext(),"Error",errorBefCha[1],fragment.companyLanguage.getCustomTranslation().getOk(),new DiagnosisListErrorOkListener(this));
                                                            }
                                                            else
                                                            {
                                                                String regexSeperator = "$$";
                                                                // Quoting keeps $$ literal, because an unquoted $ is
                                                                // a regex end anchor. A body of just "$$" gives an
                                                                // empty array, and the length test below sends it to
                                                                // the alert.
                                                                String [] processBef = resToParse.split(Pattern.quote(regexSeperator));
                                                                String processBft = (resToParse.contains("$$"))?"$$":"";

                                                                String[] processAft={};

                                                                if(processBft.equals("$$") && processBef.length > 0)
                                                                {


                                                                    // Previous codes are cleared only when new records
                                                                    // are present; the alert branches leave unusedList
                                                                    // untouched.
                                                                    if(fragment.unusedList.size()>0)fragment.unusedList.clear();



                                                                    for (String aProcessBef : processBef) {
                                                                        processAft = aProcessBef.split(",");
                                                                        // Worked example: the record "D:J01,Acute" splits on
                                                                        // "," to "D:J01", then on ":" to ["D","J01"], and
                                                                        // "J01" is added. Text after the first comma is
                                                                        // ignored.
                                                                        String[] procDiagCode=processAft[0].split(":");

                                                                        fragment.unusedList.add(procDiagCode[1]);
                                                                    }

                                                                    // Called once, after the whole list is built, and
                                                                    // only on this path; the error and alert paths never
                                                                    // reach it.
                                                                    fragment.setupValidationFor();




                                                                }
                                                                else
                                                                {

                                                                    AppUtils.showErrorAlert(fragment.getContext(),"Error","Cannot Get Diagnosis List!! Please Try Again Later",fragment.companyLanguage.getCustomTranslation().getOk(),new DiagnosisListEmptyOkListener(this));
                                                                }

                                                            }
                                                        }else{
                                                            AppUtils.showErrorAlert(fragment.getContext(),"Error","Cannot Get Diagnosis List!! Please Try Again Later",fragment.companyLanguage.getCustomTranslation().getOk(),new DiagnosisListNullOkListener(this));
                                                        }

                                                    } else {
                                                        fragment.progressDialog.dismiss();
                                                        // A non-success HTTP status shows the response's
                                                        // status message rather than a fixed text.
                                                        AppUtils.showErrorAlert(fragment.getContext(),"Error",response.message(),fragment.companyLanguage.getCustomTranslation().getOk(),new DiagnosisListFailureOkListener(this));
                                                    }
                                                }

   DiagnosisListCallback(ClaimSubmissionFragment fragment){
        this.fragment = fragment;
    }
}
