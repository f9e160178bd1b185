/*
 * Retrofit callback that parses a question-list reply into the claim fragment's questionList and
 * opens a QuestionListDynamicFragment dialog for it. The moreInfo flag given at construction
 * selects one of two record layouts: eight "::" fields, or nine with an area field at position
 * seven. Every outcome sets questionsLoaded and shows or hides btnMoreInfo to match, except a
 * successful response with a null body, which changes neither. Only a network failure raises an
 * alert. On the parsing path, questionList and answerList are cleared first and then handed to the
 * dialog.
 */
package com.belvivio.app.View.Fragment;

import android.view.View;

import com.belvivio.app.Dialogs.QuestionListDynamicFragment;
import com.belvivio.app.Model.QuestionListItem;
import com.belvivio.app.Utils.AppUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class QuestionListCallback implements Callback {
    final ClaimSubmissionFragment fragment;
    /**
     * Chooses the record layout in onResponse, where it is unboxed, so it must not be null.
     */
    final Boolean moreInfo;

                            /**
                             * Besides the alert, this resets questionsLoaded and hides
                             * btnMoreInfo, so the More Info button is not left showing from an
                             * earlier load.
                             */
                            @Override
                            public void onFailure(Call call,Throwable throwable){
                                fragment.progressDialog.dismiss();
                                fragment.questionsLoaded=false;
                                fragment.btnMoreInfo.setVisibility(View.GONE);

                                throwable.getMessage();
                                throwable.printStackTrace();
                                AppUtils.showErrorAlert(fragment.getContext(),"Error","Something Wrong!! Please Try Again Later",fragment.companyLanguage.getCustomTranslation().getOk(),null);
                            }

                            @Override
                public void onResponse(Call call,Response response){
                                // remove progress Dialog
                                if (response.isSuccessful()) {
                                    // The dialog is dismissed before parsing, so it closes even
                                    // when the body turns out to be null.
                                    fragment.progressDialog.dismiss();




                                    String  resToParse=(String)response.body();
                                    // A null body skips everything below; questionsLoaded and
                                    // btnMoreInfo keep their previous state.
                                    if (resToParse != null) {
                                        String mainError=(resToParse.contains("MAI_ERR"))?"MAI_ERR":"";
                                        // An MAI_ERR reply is treated as having no questions:
                                        // there is no alert, only the flag reset and the hidden
                                        // button.
                                        if(mainError.equals("MAI_ERR")){
                                            fragment.questionsLoaded=false;
                                            fragment.btnMoreInfo.setVisibility(View.GONE);
                                        }
                                        else
                                        {
                                            String regexSeperator = "$$";
                                            // Quoted so that "$$" is matched literally, because an
                                            // unquoted $ is a regex end anchor. A body of only
                                            // "$$" splits to an empty array and fails the test
                                            // below.
                                            String [] processBef = resToParse.split(Pattern.quote(regexSeperator));
                                            String processBft = (resToParse.contains("$$"))?"$$":"";

                                            String[] processAft={};

                                            if(processBft.equals("$$") && processBef.length > 0)
                                            {
                                                // Both lists are emptied only on this path.
                                                // answerList is cleared here but not filled, so the
                                                // dialog receives it empty.
                                                if(fragment.questionList.size()>0)fragment.questionList.clear();
                                                if(fragment.answerList.size()>0)fragment.answerList.clear();

                                                // Ids seen so far in this reply, used to flag only
                                                // the first record of each question id.
                                                List<String> alreadyVisitQuestionList = new ArrayList<>();

                                                // These hold one record's fields and are overwritten
                                                // on each pass. Carea is assigned only in the second
                                                // loop and Canswer nowhere, so with moreInfo every
                                                // item gets an empty area, and both loops pass an
                                                // empty answer.
                                                String CurrentQuestionId= "";
                                                String Cquestion= "";
                                                String CquestionType= "";
                                                String Cenabled= "";
                                                String Cvisible= "";
                                                String Cschedule= "";
                                                String CanswerId= "";
                                                String Canswer= "";
                                                String CmandatoryField= "";
                                                String checkAlreadyVisitQuestion = "false";
                                                String Carea="";


                                                // The layout is chosen once per reply, not per
                                                // record, so one reply cannot mix the two layouts.
                                                if(moreInfo) {
                                                    for (String aProcessBef : processBef) {
                                                        // Set all Quest,,, in a Constructor Obj
                                                        processAft = aProcessBef.split("::", -1);
                                                        // save Loop Value to Pass
                                                        CurrentQuestionId = (processAft.length >= 1) ? processAft[0] : "";
                                                        // moreInfo layout: id, question, type, enabled,
                                                        // visible, schedule, answer id, mandatory. A short
                                                        // record like "Q1::Age" fills the first two fields
                                                        // and leaves the rest empty rather than failing.
                                                        Cquestion = (processAft.length >= 2) ? processAft[1] : "";
                                                        CquestionType = (processAft.length >= 3) ? processAft[2] : "";
                                                        Cenabled = (processAft.length >= 4) ? processAft[3] : "";
                                                        Cvisible = (processAft.length >= 5) ? processAft[4] : "";
                                                        Cschedule = (processAft.length >= 6) ? processAft[5] : "";
                                                        CanswerId = (processAft.length >= 7) ? processAft[6] : "";
                                                        // Fields past the eighth are ignored in this layout.
                                                        CmandatoryField = (processAft.length >= 8) ? processAft[7] : "";


                                                        // Only the first occurrence of a non-empty question id is marked as new
                                                        if (!alreadyVisitQuestionList.contains(CurrentQuestionId) && !CurrentQuestionId.equals("") ) {
                                                            // Added to Visited Question so that it should not be viseted again
                                                            alreadyVisitQuestionList.add(CurrentQuestionId);
                                                            // Worked example: ids Q1, Q1, Q2 give "true",
                                                            // "false", "true"; a record with an empty id always
                                                            // gets "false".
                                                            checkAlreadyVisitQuestion = "true";
                                                        } else {
                                                            checkAlreadyVisitQuestion = "false";
                                                        }

                                                        // Add to Question List as list obj
                                                        fragment.questionList.add(new QuestionListItem(CurrentQuestionId
                                                                ,
                                                                Cquestion,
                                                                CquestionType,
                                                                Cenabled,
                                                                Cvisible,
                                                                Cschedule,
                                                                Carea,
                                                                CanswerId,
                                                                Canswer,
                                                                CmandatoryField,
                                                                checkAlreadyVisitQuestion
                                                        ));

                                                    }
                                                }else{
                                                    //without More Info
                                                    for (String aProcessBef : processBef) {
                                                        // Set all Quest,,, in a Constructor Obj
                                                        processAft = aProcessBef.split("::", -1);
                                                        // save Loop Value to Pass
                                                        CurrentQuestionId = (processAft.length >= 1) ? processAft[0] : "";
                                                        // Same first six fields as the other layout, then
                                                        // area, answer id and mandatory flag at indexes 6 to
                                                        // 8. Index 6 here is the area, whereas with moreInfo
                                                        // it is the answer id.
                                                        Cquestion = (processAft.length >= 2) ? processAft[1] : "";
                                                        CquestionType = (processAft.length >= 3) ? processAft[2] : "";
                                                        Cenabled = (processAft.length >= 4) ? processAft[3] : "";
                                                        Cvisible = (processAft.length >= 5) ? processAft[4] : "";
                                                        Cschedule = (processAft.length >= 6) ? processAft[5] : "";
                                                        Carea = (processAft.length >= 7) ? processAft[6] : "";
                                                        CanswerId = (processAft.length >= 8) ? processAft[7] : "";


                                                        // A record with only eight fields leaves the
                                                        // mandatory flag empty.
                                                        CmandatoryField = (processAft.length >= 9) ? processAft[8] : "";
                                                        // Splitting on "::" leaves a leading colon when a
                                                        // triple colon appears; for example, "Y:::0900"
                                                        // gives "Y" and ":0900". This line trims it to
                                                        // "0900", for the schedule only and only in this
                                                        // layout.
                                                        Cschedule =  (Cschedule.startsWith(":")) ? Cschedule.substring(1) : Cschedule;


                                                        // Only the first occurrence of a non-empty question id is marked as new
                                                        if (!alreadyVisitQuestionList.contains(CurrentQuestionId) && !CurrentQuestionId.equals("") ) {
                                                            // Added to Visited Question so that it should not be viseted again
                                                            alreadyVisitQuestionList.add(CurrentQuestionId);
                                                            checkAlreadyVisitQuestion = "true";
                                                        } else {
                                                            checkAlreadyVisitQuestion = "false";
                                                        }

                                                        // Add to Question List as list obj
                                                        fragment.questionList.add(new QuestionListItem(CurrentQuestionId
                                                                ,
                                                                Cquestion,
                                                                CquestionType,
                                                                Cenabled,
                                                                Cvisible,
                                                                Cschedule,
                                                                Carea,
                                                                CanswerId,
                                                                "",
                                                                CmandatoryField,
                                                                checkAlreadyVisitQuestion
                                                        ));

                                                    }
                                                }


                                                // On a non-empty list the dialog is created and
                                                // shown in every branch below; only
                                                // questionsRequired depends on the size.
                                                if(fragment.questionList !=null && fragment.questionList.size() > 0){
                                                    fragment.questionsLoaded=true;
                                                    fragment.btnMoreInfo.setVisibility(View.VISIBLE);
                                                    // This branch and the next take the same steps, so
                                                    // every list of two or more questions opens the
                                                    // dialog with questionsRequired true, for sizes 2
                                                    // and 30 alike.
                                                    if(fragment.questionList.size() > 24){
                                                        fragment.questionFragment= QuestionListDynamicFragment.newInstance(fragment.getContext(),fragment.questionList,fragment.answerList,fragment.appTheme);
                                                        // Sets this fragment as the dialog's target with
                                                        // request code 10, which getTargetRequestCode
                                                        // returns on the dialog side.
                                                        fragment.questionFragment.setTargetFragment(fragment, 10);
                                                        // Shown through getFragmentManager under
                                                        // QuestionListDynamicFragment.TAG; each load creates
                                                        // a new instance and reassigns questionFragment to
                                                        // it.
                                                        fragment.questionFragment.show(fragment.getFragmentManager(), QuestionListDynamicFragment.TAG);
                                                        fragment.questionsRequired=true;
                                                    }
                                                    else if(fragment.questionList.size() > 1){
                                                        fragment.questionFragment= QuestionListDynamicFragment.newInstance(fragment.getContext(),fragment.questionList,fragment.answerList,fragment.appTheme);
                                                        fragment.questionFragment.setTargetFragment(fragment, 10);
                                                        fragment.questionFragment.show(fragment.getFragmentManager(), QuestionListDynamicFragment.TAG);
                                                        fragment.questionsRequired=true;
                                                    }
                                                    else
                                                    {
                                                        // a single question is not required
                                                        fragment.questionFragment= QuestionListDynamicFragment.newInstance(fragment.getContext(),fragment.questionList,fragment.answerList,fragment.appTheme);
                                                        fragment.questionFragment.setTargetFragment(fragment, 10);
                                                        fragment.questionFragment.show(fragment.getFragmentManager(), QuestionListDynamicFragment.TAG);
                                                        fragment.questionsRequired=false;
                                                    }



                                                }else{
                                                    fragment.questionsLoaded=false;
                                                    fragment.btnMoreInfo.setVisibility(View.GONE);
                                                }
                                            }
                                            else
                                            {
                                                // A body with no "$$" at all, even one well-formed
                                                // record, is treated as having no questions and gets
                                                // no alert.
                                                fragment.questionsLoaded=false;
                                                fragment.btnMoreInfo.setVisibility(View.GONE);
                                            }

                                        }
                                    }

                                } else {
                                    // A non-success HTTP status also resets the state silently,
                                    // with no alert, unlike the network-failure path.
                                    fragment.progressDialog.dismiss();
                                    fragment.questionsLoaded=false;
                                    fragment.btnMoreInfo.setVisibility(View.GONE);

                                }


                            }

   QuestionListCallback(ClaimSubmissionFragment fragment, Boolean moreInfo){
        this.fragment = fragment;
        this.moreInfo = moreInfo;
    }
}
