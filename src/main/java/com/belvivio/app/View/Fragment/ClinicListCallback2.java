/*
 * Handles the reply to a clinic-list request for an AllClinicsFragment. It parses a text body into
 * ClinicListItem entries in the fragment's nearbyClinics list, filtering by the fragment's type,
 * clinic tags, search text and specialty name, all read through its static accessors. Records in
 * the body are split by "$$" and fields by "::", and a body containing MAI_ERR is shown as an
 * error instead. Every path through onResponse and onFailure dismisses progressDialog and ends
 * with showNearbyListStatic. Error paths set nearbyClinics to null first, so the list sees either
 * the new entries or null.
 */
package com.belvivio.app.View.Fragment;

import android.view.View;

import com.belvivio.app.Model.ClinicListItem;
import com.belvivio.app.Utils.AppUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Uses the raw Callback type, so the body is cast to String below; the call must deliver its body
 * as text or that cast throws.
 */
class ClinicListCallback2 implements Callback {
    /**
     * The fragment whose fields and accessors both methods read and write; final, so it never
     * changes after construction.
     */
    final AllClinicsFragment outer;

    ClinicListCallback2(AllClinicsFragment outer) {
        this.outer = outer;
    }

    @Override
    public void onResponse(Call call, final Response response) {
        // Only a 2xx status reaches the parsing; any other status gets the generic alert in the
        // last else.
        if (response.isSuccessful()) {
            String content = (String) response.body();
            // Sets the fragment's search text to empty before parsing; the filters below read it
            // back through getSearchText.
            AllClinicsFragment.setSearchText(outer, "");
            if (content != null) {
                // MAI_ERR anywhere in the body marks it as an error, and no records are parsed.
                if (content.contains("MAI_ERR")) {

                    outer.nearbyClinics = null;
                    outer.progressDialog.dismiss();
                    // The alert shows the text between the first and second colon: a body of
                    // MAI_ERR:Bad input:x shows Bad input.
                    String[] mai_error = content.split(":");
                    AppUtils.showErrorAlert(outer.getContext(), "Error", mai_error[1], AllClinicsFragment.getLanguageObj(outer).getCustomTranslation().getOk(), null);

                } else {
                    // Pattern.quote is needed because split takes a regex, where $ is an anchor.
                    // Trailing empty pieces are dropped, so a body of just $$ splits to zero
                    // records.
                    String[] arr = content.split(Pattern.quote("$$"));

                    // An empty type selects tag matching; any other type goes to the type-specific
                    // filters in the else branch.
                    if (AllClinicsFragment.getType(outer).equals("")) {
                        // A single record with no $$ fails contains("$$") and is reported as no
                        // clinics found, as is a body that splits to zero records.
                        if (content.contains("$$") && arr.length > 0) {
                            // An existing non-empty list is cleared and reused. A null or empty
                            // one is replaced by a new list, so other code holding the old list
                            // object will not see the new entries.
                            if (outer.nearbyClinics != null && outer.nearbyClinics.size() > 0) {
                                outer.nearbyClinics.clear();

                            } else {
                                outer.nearbyClinics = new ArrayList<>();
                            }
                            // Set to true whenever a separator was found, even if no record later
                            // passes the filters.
                            outer.showMore = true;
                            for (int m = 0; m < arr.length; m++) {

                                // The -1 limit keeps trailing empty fields so positions stay
                                // fixed: a::b:: splits into a, b and an empty string. A record of
                                // 25 fields or fewer gets an empty facility type.
                                String[] sub = arr[m].split("::", -1);
                                String dType = sub.length > 25 ? sub[25] : "";
                                // Arrays.asList wraps sub itself, so the later "&amp;" replacement
                                // in sub[1] also shows up in speciality.
                                List<String> speciality = Arrays.asList(sub);

                                // Add the entry once for every clinic tag that matches its facility type
                                for (int i = 0; i < AllClinicsFragment.getClinicTags(outer).size(); i++) {

                                    // Both sides are upper-cased, so tag gp matches facility type
                                    // GP.
                                    if (AllClinicsFragment.getClinicTags(outer).get(i).toUpperCase().equals(dType.toUpperCase())) {
                                        if (AllClinicsFragment.getSearchText(outer).equals("")) {
                                            // Field 1 has "&amp;" turned back into "&". The
                                            // constructor takes fields 0 to 3, then the record
                                            // index m, then fields 5, 6 and 4 in that order.
                                            sub[1] = sub[1] != null ? sub[1].replace("&amp;", "&") : null;
                                            outer.nearbyClinics.add(new ClinicListItem(sub[0], sub[1], sub[2], sub[3], m, speciality, sub[5], sub[6], sub[4], dType));
                                        } else {

                                            // && binds tighter than ||, so each null check guards
                                            // only its own field. Both sides are upper-cased, so
                                            // the match ignores case.
                                            if (sub[0] != null && sub[0].toUpperCase().contains(AllClinicsFragment.getSearchText(outer).toUpperCase()) || sub[1] != null && sub[1].toUpperCase().contains(AllClinicsFragment.getSearchText(outer).toUpperCase()) || sub[2] != null && sub[2].toUpperCase().contains(AllClinicsFragment.getSearchText(outer).toUpperCase()) || sub[3] != null && sub[3].toUpperCase().contains(AllClinicsFragment.getSearchText(outer).toUpperCase())) {
                                                sub[1] = sub[1].replace("&amp;", "&");

                                            } else {
                                                // This continue sits in the inner tag loop, so it
                                                // moves to the next clinic tag, not the next record.
                                                continue;
                                            }
                                            // A matching record is added once per matching tag,
                                            // after its field 1 has been decoded.
                                            outer.nearbyClinics.add(new ClinicListItem(sub[0], sub[1], sub[2], sub[3], m, speciality, sub[5], sub[6], sub[4], dType));
                                        }
                                    }
                                }
                            }
                            // Dismissed once the whole body is parsed; the list may still be empty
                            // if no record passed.
                            outer.progressDialog.dismiss();
                        } else {

                            // No usable records: unlike the other error paths, this one also hides
                            // the more button.
                            outer.nearbyClinics = null;
                            outer.btn_more.setVisibility(View.GONE);
                            outer.progressDialog.dismiss();
                            AppUtils.showErrorAlert(outer.getContext(), "", "No Clinics Found", AllClinicsFragment.getLanguageObj(outer).getCustomTranslation().getOk(), null);
                        }
                    } else {
                        // Same record check and list reuse as in the empty-type branch.
                        if (content.contains("$$") && arr.length > 0) {
                            if (outer.nearbyClinics != null && outer.nearbyClinics.size() > 0) {
                                outer.nearbyClinics.clear();
                            } else {
                                outer.nearbyClinics = new ArrayList<>();
                            }

                            outer.showMore = true;
                            for (int m = 0; m < arr.length; m++) {
                                String[] sub = arr[m].split("::", -1);

                                // Field 26, when present, is a comma-separated tag list.
                                // 24HRS,WICA gives two tags, while 24HRS, WICA gives a second tag
                                // with a leading space that the exact contains checks below would
                                // miss.
                                String dType = sub.length > 25 ? sub[25] : "";
                                String[] tag = new String[0];
                                if (sub.length > 26)
                                    tag = sub[26].split(",", -1);

                                List<String> speciality = Arrays.asList(sub);
                                List<String> strTags = Arrays.asList(tag);
                                String type = AllClinicsFragment.getType(outer);

                                // Map the requested type onto the facility type used in the data
                                if (AllClinicsFragment.getType(outer).equalsIgnoreCase("IP")) {
                                    // A requested type of ip in any case therefore keeps records
                                    // whose facility type is Hospital, ignoring case.
                                    type = "Hospital";
                                } else if (AllClinicsFragment.getType(outer).equalsIgnoreCase("24HRS")) {
                                    // Normalises any case of 24hrs to upper case.
                                    type = "24HRS";
                                }

                                // The requested type must be exactly Specialist and equal the
                                // record's type ignoring case. A lower-case specialist fails here
                                // and falls through to the last branch, which has no specialty
                                // filter.
                                if (type.equalsIgnoreCase(dType) && type.equals("Specialist")) {
                                    if (AllClinicsFragment.getSearchText(outer).equals("")) {
                                        // In the typed branches, an empty search adds a record
                                        // only when it has more than one field.
                                        if (sub.length > 1) {
                                            sub[1] = sub[1] != null ? sub[1].replace("&amp;", "&") : null;
                                            outer.nearbyClinics.add(new ClinicListItem(sub[0], sub[1], sub[2], sub[3], m, speciality, sub[5], sub[6], sub[4], dType));
                                        }
                                    } else {

                                        if (sub[0] != null && sub[0].toUpperCase().contains(AllClinicsFragment.getSearchText(outer).toUpperCase()) || sub[1] != null && sub[1].toUpperCase().contains(AllClinicsFragment.getSearchText(outer).toUpperCase()) || sub[2] != null && sub[2].toUpperCase().contains(AllClinicsFragment.getSearchText(outer).toUpperCase()) || sub[3] != null && sub[3].toUpperCase().contains(AllClinicsFragment.getSearchText(outer).toUpperCase())) {
                                            sub[1] = sub[1].replace("&amp;", "&");
                                        } else {
                                            // Here continue is in the record loop, so it skips to
                                            // the next record.
                                            continue;
                                        }

                                        ClinicListItem item = (new ClinicListItem(sub[0], sub[1], sub[2], sub[3], m, speciality, sub[5], sub[6], sub[4], dType));

                                        // This specialty filter runs only when the search text is
                                        // non-empty and the specialty name is neither empty nor
                                        // ALL SPECIALTIES. It keeps items whose getDoctors or
                                        // getName result contains that name.
                                        if (!AllClinicsFragment.getSpecialtyName(outer).equals("") && !AllClinicsFragment.getSpecialtyName(outer).equals("ALL SPECIALTIES")) {
                                            if (item.getDoctors().contains(AllClinicsFragment.getSpecialtyName(outer)) || item.getName().contains(AllClinicsFragment.getSpecialtyName(outer))) {
                                                outer.nearbyClinics.add(item);
                                            }

                                        } else {
                                            outer.nearbyClinics.add(item);
                                        }

                                    }
                                }

                                /*
                                    **24HRS/GP Facility**
                                     */
                                else if (type.equalsIgnoreCase("24HRS")) {
                                    // Only records of facility type GP (any case) whose tag list
                                    // holds exactly 24HRS qualify here.
                                    if (dType.equalsIgnoreCase("GP") && strTags.contains("24HRS")) {
                                        if (AllClinicsFragment.getSearchText(outer).equals("")) {
                                            if (sub.length > 1) {
                                                sub[1] = sub[1] != null ? sub[1].replace("&amp;", "&") : null;
                                                outer.nearbyClinics.add(new ClinicListItem(sub[0], sub[1], sub[2], sub[3], m, speciality, sub[5], sub[6], sub[4], dType));
                                            }

                                        } else {

                                            if (sub[0] != null && sub[0].toUpperCase().contains(AllClinicsFragment.getSearchText(outer).toUpperCase()) || sub[1] != null && sub[1].toUpperCase().contains(AllClinicsFragment.getSearchText(outer).toUpperCase()) || sub[2] != null && sub[2].toUpperCase().contains(AllClinicsFragment.getSearchText(outer).toUpperCase()) || sub[3] != null && sub[3].toUpperCase().contains(AllClinicsFragment.getSearchText(outer).toUpperCase())) {
                                                sub[1] = sub[1].replace("&amp;", "&");
                                            } else {
                                                continue;
                                            }
                                            outer.nearbyClinics.add(new ClinicListItem(sub[0], sub[1], sub[2], sub[3], m, speciality, sub[5], sub[6], sub[4], dType));
                                        }
                                    }
                                }
                                /*
                                    **WICA Facility**
                                     */
                                else if (AllClinicsFragment.getType(outer).equals("WICA") && strTags.contains("WICA")) {
                                    // This branch is reached only when the requested type is
                                    // exactly WICA and the record has a WICA tag; the record's
                                    // facility type is not checked.
                                    if (AllClinicsFragment.getSearchText(outer).equals("")) {
                                        if (sub.length > 1) {
                                            sub[1] = sub[1] != null ? sub[1].replace("&amp;", "&") : null;
                                            outer.nearbyClinics.add(new ClinicListItem(sub[0], sub[1], sub[2], sub[3], m, speciality, sub[5], sub[6], sub[4], dType));
                                        }

                                    } else {

                                        if (sub[0] != null && sub[0].toUpperCase().contains(AllClinicsFragment.getSearchText(outer).toUpperCase()) || sub[1] != null && sub[1].toUpperCase().contains(AllClinicsFragment.getSearchText(outer).toUpperCase()) || sub[2] != null && sub[2].toUpperCase().contains(AllClinicsFragment.getSearchText(outer).toUpperCase()) || sub[3] != null && sub[3].toUpperCase().contains(AllClinicsFragment.getSearchText(outer).toUpperCase())) {
                                            sub[1] = sub[1].replace("&amp;", "&");
                                        } else {
                                            continue;
                                        }
                                        outer.nearbyClinics.add(new ClinicListItem(sub[0], sub[1], sub[2], sub[3], m, speciality, sub[5], sub[6], sub[4], dType));
                                    }
                                }
                                else if (type.equalsIgnoreCase(dType) || type.equals("")) {

                                    // Fallback: a record whose facility type equals the mapped
                                    // type ignoring case, e.g. Hospital for a requested type of
                                    // IP.
                                    if (AllClinicsFragment.getSearchText(outer).equals("")) {

                                        if (sub.length > 1) {
                                            sub[1] = sub[1] != null ? sub[1].replace("&amp;", "&") : null;
                                            outer.nearbyClinics.add(new ClinicListItem(sub[0], sub[1], sub[2], sub[3], m, speciality, sub[5], sub[6], sub[4], dType));

                                        }
                                    } else {
                                        if (sub[0] != null && sub[0].toUpperCase().contains(AllClinicsFragment.getSearchText(outer).toUpperCase()) || sub[1] != null && sub[1].toUpperCase().contains(AllClinicsFragment.getSearchText(outer).toUpperCase()) || sub[2] != null && sub[2].toUpperCase().contains(AllClinicsFragment.getSearchText(outer).toUpperCase()) || sub[3] != null && sub[3].toUpperCase().contains(AllClinicsFragment.getSearchText(outer).toUpperCase())) {
                                            sub[1] = sub[1].replace("&amp;", "&");
                                        } else {
                                            continue;
                                        }
                                        outer.nearbyClinics.add(new ClinicListItem(sub[0], sub[1], sub[2], sub[3], m, speciality, sub[5], sub[6], sub[4], dType));
                                    }
                                }


                            }
                            outer.progressDialog.dismiss();
                        } else {
                            outer.nearbyClinics = null;
                            outer.btn_more.setVisibility(View.GONE);
                            outer.progressDialog.dismiss();
                            AppUtils.showErrorAlert(outer.getContext(), "", "No Clinics Found", AllClinicsFragment.getLanguageObj(outer).getCustomTranslation().getOk(), null);
                        }
                    }
                }
            } else {
                // A successful status with a null body gets the generic alert.
                outer.nearbyClinics = null;
                outer.progressDialog.dismiss();
                AppUtils.showErrorAlert(outer.getContext(), "", "Something Wrong!! Please Check Your Form", AllClinicsFragment.getLanguageObj(outer).getCustomTranslation().getOk(), null);
            }

        } else {
            // A non-2xx status takes the same path as a null body.
            outer.nearbyClinics = null;
            outer.progressDialog.dismiss();
            AppUtils.showErrorAlert(outer.getContext(), "", "Something Wrong!! Please Check Your Form", AllClinicsFragment.getLanguageObj(outer).getCustomTranslation().getOk(), null);
        }

        // Runs after every branch above, so the fragment redraws its list even on errors, when
        // nearbyClinics is null.
        AllClinicsFragment.showNearbyListStatic(outer);
    }

    @Override
    public void onFailure(Call call, Throwable t) {

        // A request that fails without a response takes the same path as the error responses: null
        // list, dismissed dialog, generic alert, then a redraw.
        outer.nearbyClinics = null;
        outer.progressDialog.dismiss();
        t.getMessage();
        t.printStackTrace();
        AppUtils.showErrorAlert(outer.getContext(), "", "Something Wrong!! Please Check Your Form", AllClinicsFragment.getLanguageObj(outer).getCustomTranslation().getOk(), null);
        AllClinicsFragment.showNearbyListStatic(outer);
    }
}
