/*
 * Loads the member list for ClaimSubmissionFragment. A body containing "MAI_ERR" shows the text
 * after its first colon. Otherwise the body is a "$$"-separated list of "::"-separated records,
 * and these replace the contents of fragment.memberList. The first member becomes the selected
 * name and id and is shown in tv_cl_name. Only then does requestDiagnoses start the next request,
 * so diagnoses are asked for only after a list has been parsed. Each error alert is given its own
 * OK listener, built on this callback.
 */
package com.belvivio.app.View.Fragment;

import com.belvivio.app.Model.MemberShortItem;
import com.belvivio.app.Utils.AppUtils;

import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ClaimSubmissionMemberListCallback implements Callback {
    final ClaimSubmissionFragment fragment;

        @Override
        public void onFailure(Call call,Throwable throwable){
            fragment.progressDialog.dismiss();
            throwable.getMessage();
            throwable.printStackTrace();
            AppUtils.showErrorAlert(fragment.getContext(),"Error",""+throwable.getLocalizedMessage(),fragment.companyLanguage.getCustomTranslation().getOk(),new MemberListRequestErrorListener(this));
        }

        @Override
        public void onResponse(Call call,Response response){
            // remove progress Dialog
            if (response.isSuccessful()) {
                fragment.progressDialog.dismiss();

                String resToParse=(String)response.body();
                if(resToParse != null)
                {
                    String mainError=(resToParse.contains("MAI_ERR"))?"MAI_ERR":"";
                    if(mainError.equals("MAI_ERR")){
                        String[] errorBefCha=resToParse.split(":");
                        // Only the part between the first and second colon is shown.
                        AppUtils.showErrorAlert(fragment.getContext(),"Error",errorBefCha[1],fragment.companyLanguage.getCustomTranslation().getOk(),new MemberListErrorOkListener(this));
                    }
                    else
                    {
                        String regexSeperator = "$$";
                        // Pattern.quote is needed because "$" is a regex anchor, and split treats
                        // its argument as a regex.
                        String [] processBef = resToParse.split(Pattern.quote(regexSeperator));
                        String processBft = (resToParse.contains("$$"))?"$$":"";

                        String[] processAft={};

                        // processBft requires the separator to be present, so a single record with
                        // no "$$" ends at the "Cannot Get Member List" alert. A body of just "$$"
                        // splits to an empty array and ends there too.
                        if(processBft.equals("$$") && processBef.length > 0)
                        {
                            // Cleared before refilling so that a repeated response does not append
                            // the same members again.
                            if(fragment.memberList.size()>0)fragment.memberList.clear();



                            for (String aProcessBef : processBef) {
                                // Only the first four fields of each record are used, in order:
                                // "a::b::c::d::e" builds MemberShortItem("a","b","c","d").
                                processAft = aProcessBef.split("::");
                                fragment.memberList.add(new MemberShortItem(processAft[0],processAft[1],
                                        processAft[2],processAft[3]));
                            }

                            // Set Member Name to UI
                            fragment.tv_cl_name.setText(((MemberShortItem) fragment.memberList.get(0)).getName());

                            // Set processed name to Val
                            fragment.memberName=((MemberShortItem) fragment.memberList.get(0)).getName();

                            // Set processed Id to Val
                            fragment.memberId=((MemberShortItem) fragment.memberList.get(0)).getMemberID();

                            // Called after memberName and memberId are set from the first member.
                            fragment.requestDiagnoses();



                        }
                        else
                        {

                            AppUtils.showErrorAlert(fragment.getContext(),"Error","Cannot Get Member List!! Please Try Again Later",fragment.companyLanguage.getCustomTranslation().getOk(),new MemberListEmptyOkListener(this));
                        }

                    }
                }else{
                    AppUtils.showErrorAlert(fragment.getContext(),"Error","Cannot Get Member List!! Please Try Again Later",fragment.companyLanguage.getCustomTranslation().getOk(),new MemberListNullOkListener(this));

                }
            } else {
                fragment.progressDialog.dismiss();
                // An unsuccessful status shows its HTTP message with a listener of its own.
                AppUtils.showErrorAlert(fragment.getContext(),"Error",response.message(),fragment.companyLanguage.getCustomTranslation().getOk(),new MemberListFailureOkListener(this));
            }
        }

   ClaimSubmissionMemberListCallback(ClaimSubmissionFragment fragment){
        this.fragment = fragment;
    }
}
