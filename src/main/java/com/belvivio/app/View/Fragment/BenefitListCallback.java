/*
 * Retrofit callback that turns the benefit-list reply into the claim fragment's benefitItems and
 * enables or disables its claim-type selector. A successful string body containing MAI_ERR is
 * shown as an alert. Otherwise the body is split into "$$" records of "::" fields, and each record
 * with at least three fields becomes one BenefitSelectionItem. After every response, whatever the
 * outcome, whether benefitItems is filled alone decides benefitsLoaded, the rlClaimType background
 * and whether rebuildBenefitList runs.
 */
package com.belvivio.app.View.Fragment;

import com.belvivio.app.Model.BenefitSelectionItem;
import com.belvivio.app.R;
import com.belvivio.app.Utils.AppUtils;

import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class BenefitListCallback implements Callback {
    final ClaimSubmissionFragment fragment;

                        /**
                         * A network failure only dismisses the progress dialog and shows an alert;
                         * benefitItems, benefitsLoaded and the selector background are left as
                         * they were.
                         */
                        @Override
                        public void onFailure(Call call,Throwable throwable){
                            fragment.progressDialog.dismiss();
                            throwable.getMessage();
                            throwable.printStackTrace();
                            AppUtils.showErrorAlert(fragment.getContext(),"Error","Something Wrong!! Please Try Again Later",fragment.companyLanguage.getCustomTranslation().getOk(),null);
                        }

                    @Override
                    public void onResponse(Call call,Response response){
                            // remove progress Dialog
                            if (response.isSuccessful()) {
                                fragment.progressDialog.dismiss();

                                String resToParse=(String)response.body();
                                if(resToParse != null)
                                {
                                    // MAI_ERR anywhere in the body, not only at its start, selects
                                    // the error branch.
                                    String mainError=(resToParse.contains("MAI_ERR"))?"MAI_ERR":"";
                                    if(mainError.equals("MAI_ERR")){

                                        String[] errorBefCha=resToParse.split(":");


                                        // Shows the piece between the first and second colon of
                                        // the reply, or the whole reply when there is no such piece;
                                        // the OK button gets no handler.
                                        AppUtils.showErrorAlert(fragment.getContext(),"Error",errorBefCha.length > 1 ? errorBefCha[1] : resToParse,fragment.companyLanguage.getCustomTranslation().getOk(),null);
                                    }
                                    else
                                    {
                                        String regexSeperator = "$$";
                                        // The separator is quoted because an unquoted $ is a regex
                                        // end anchor, so the body would not split on the literal
                                        // characters. A body of just "$$" splits to an empty
                                        // array.
                                        String [] processBef = resToParse.split(Pattern.quote(regexSeperator));
                                        String processBft = (resToParse.contains("$$"))?"$$":"";

                                        String[] processAft={};

                                        // A lone record without any "$$", such as "A::Dental::80",
                                        // fails this test and gets the panel-services alert
                                        // instead of being parsed.
                                        if(processBft.equals("$$") && processBef.length > 0)
                                        {


                                            // The old list is cleared only here; the error and
                                            // alert branches keep any earlier items, and those
                                            // still count as loaded below.
                                            if(fragment.benefitItems.size()>0)fragment.benefitItems.clear();


                                            String[] typeNamePercent;
                                            for (String aProcessBef : processBef) {
                                                // With limit -1, trailing empty fields are kept, so
                                                // "A::Dental::" yields three parts with an empty
                                                // third one.
                                                typeNamePercent = aProcessBef.split("::", -1);
                                                // Records with fewer than three fields, such as
                                                // "A::Dental", are skipped silently. If every record
                                                // is skipped, the list stays empty, no alert appears
                                                // and the selector is disabled below.
                                                if (typeNamePercent.length < 3) continue;
                                                // Make benefit List
                                                fragment.benefitItems.add(new BenefitSelectionItem(typeNamePercent[0], typeNamePercent[1],
                                                        typeNamePercent[2]));

                                            }

                                        }
                                        else
                                        {

                                            AppUtils.showErrorAlert(fragment.getContext(),"Error","Please note that you are only entitled to panel services, if you require further assistance, do contact our hotline.",fragment.companyLanguage.getCustomTranslation().getOk(),null);
                                        }

                                    }
                                }else{
                                    AppUtils.showErrorAlert(fragment.getContext(),"Error","Please note that you are only entitled to panel services, if you require further assistance, do contact our hotline.",fragment.companyLanguage.getCustomTranslation().getOk(),null);
                                }
                            } else {
                                fragment.progressDialog.dismiss();
                                AppUtils.showErrorAlert(fragment.getContext(),"Error","Something Wrong!! Please Try Again Later",fragment.companyLanguage.getCustomTranslation().getOk(),null);

                            }

                            if(fragment.benefitItems != null && fragment.benefitItems.size() > 0){
                                fragment.benefitsLoaded=true;
                                fragment.rlClaimType.setBackgroundResource(R.drawable.spinner_enabled);
                                fragment.rebuildBenefitList();
                            }
                            else
                            {
                                fragment.benefitsLoaded=false;
                                fragment.rlClaimType.setBackgroundResource(R.drawable.spinner_disabled);
                            }
                        }

   BenefitListCallback(ClaimSubmissionFragment fragment){
        this.fragment = fragment;
    }
}
