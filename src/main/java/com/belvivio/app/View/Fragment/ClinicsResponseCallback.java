/*
 * Turns the reply to a clinic search into the fragment's list of clinics. The reply body is plain
 * text. It is either an error marker or a set of records: records are separated by "$$" and fields
 * within a record by "::". Each record is filtered against the fragment's type, clinic tags and
 * search text, and also its specialty name for specialists. Matching records go into nearbyClinics
 * in response order. Every path dismisses the fragment's progress dialog and ends with
 * showNearbyListStatic, so the fragment updates after a failure, a rejection or a success alike.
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
 * This is a raw Retrofit callback. The response body is cast to String, so a call whose converter
 * yields another type throws ClassCastException at that cast.
 */
class ClinicsResponseCallback implements Callback {

    /**
     * This callback reads the fragment's filters through its static accessors. It writes the
     * fragment's nearbyClinics, showMore, btn_more, progressDialog and displayedNearby.
     */
    final AllClinicsFragment fragment;

    ClinicsResponseCallback(AllClinicsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * On a transport failure the list becomes null and an alert is shown. displayedNearby is not
     * touched here, so the previous rows stay as they were.
     */
    @Override
    public void onFailure(Call call, Throwable t) {
        fragment.nearbyClinics = null;
        fragment.progressDialog.dismiss();
        t.getMessage();
        t.printStackTrace();
        AppUtils.showAlert(fragment.getContext(), "", "Something Wrong!! Please Check Your Form", AllClinicsFragment.getLanguageObj(fragment).getCustomTranslation().getOk(), null);
        AllClinicsFragment.showNearbyListStatic(fragment);
    }

    /**
     * Every branch dismisses the progress dialog before the shared tail, which copies results and
     * calls showNearbyListStatic.
     */
    @Override
    public void onResponse(Call call, Response response) {
        if (response.isSuccessful()) {
            String body = (String) response.body();
            if (body != null) {
                // A body containing "MAI_ERR" anywhere is treated as an error. The alert shows the
                // text between the first and second colon. For "MAI_ERR:No access" it reads "No
                // access".
                if (body.contains("MAI_ERR")) {
                    fragment.nearbyClinics = null;
                    fragment.progressDialog.dismiss();
                    String[] parts = body.split(":");
                    AppUtils.showAlert(fragment.getContext(), "Error", parts[1], AllClinicsFragment.getLanguageObj(fragment).getCustomTranslation().getOk(), null);
                } else {
                    // Records are separated by "$$", fields within a record by "::"
                    String[] items = body.split(Pattern.quote("$$"));
                    // With no type set, records are filtered by clinic tags only. With a type set,
                    // the branch below filters by category and service tags instead.
                    if (AllClinicsFragment.getType(fragment).equals("")) {
                        // String.split drops trailing empty strings, so "r1$$r2$$" gives two
                        // records and a body of just "$$" gives none. A single record with no "$$"
                        // at all is also reported as no clinics.
                        if (body.contains("$$") && items.length > 0) {
                            // An existing list with entries is cleared and a null or empty one is
                            // replaced. Either way nearbyClinics is non-null and empty before the
                            // loop fills it.
                            if (fragment.nearbyClinics == null || fragment.nearbyClinics.size() <= 0) {
                                fragment.nearbyClinics = new ArrayList<>();
                            } else {
                                fragment.nearbyClinics.clear();
                            }
                            // This is set whenever records arrived, even if every record is then
                            // filtered out.
                            fragment.showMore = true;
                            for (int i = 0; i < items.length; i++) {
                                // The limit of -1 keeps trailing empty fields. A record whose last
                                // columns are blank still reaches indices 25 and 26 instead of
                                // falling back to an empty category.
                                String[] fields = items[i].split("::", -1);
                                // Field 25 holds the category. A record too short to have it gets
                                // "", which matches only a clinic tag that is itself empty.
                                String category = fields.length > 25 ? fields[25] : "";
                                List<String> list = Arrays.asList(fields);
                                // A record is added once for each tag that equals its category
                                // ignoring case. A tag list holding both "GP" and "gp" therefore
                                // adds a "GP" record twice.
                                for (int j = 0; j < AllClinicsFragment.getClinicTags(fragment).size(); j++) {
                                    if (AllClinicsFragment.getClinicTags(fragment).get(j).toUpperCase().equals(category.toUpperCase())) {
                                        // An empty search keeps every tagged record. Otherwise the
                                        // search text must appear, ignoring case, in one of fields
                                        // 0 to 3.
                                        if (AllClinicsFragment.getSearchText(fragment).equals("")) {
                                            if (fields[1] != null) fields[1] = fields[1].replace("&amp;", "&");
                                            // The i passed here is the record's position in the
                                            // whole response, not in the filtered list. The list
                                            // is an Arrays.asList view over fields, so the "&amp;"
                                            // replacement in fields[1] also shows up in it.
                                            fragment.nearbyClinics.add(new ClinicListItem(fields[0], fields[1], fields[2], fields[3], i, list, fields[5], fields[6], fields[4], category));
                                        } else if ((fields[0] != null && fields[0].toUpperCase().contains(AllClinicsFragment.getSearchText(fragment).toUpperCase())) || ((fields[1] != null && fields[1].toUpperCase().contains(AllClinicsFragment.getSearchText(fragment).toUpperCase())) || ((fields[2] != null && fields[2].toUpperCase().contains(AllClinicsFragment.getSearchText(fragment).toUpperCase())) || (fields[3] != null && fields[3].toUpperCase().contains(AllClinicsFragment.getSearchText(fragment).toUpperCase()))))) {
                                            fields[1] = fields[1].replace("&amp;", "&");
                                            fragment.nearbyClinics.add(new ClinicListItem(fields[0], fields[1], fields[2], fields[3], i, list, fields[5], fields[6], fields[4], category));
                                        }
                                    }
                                }
                            }
                            fragment.progressDialog.dismiss();
                        } else {
                            // This path is also reached for a reply with no "$$" separator.
                            // Because nearbyClinics becomes null, the tail leaves displayedNearby
                            // unchanged.
                            fragment.nearbyClinics = null;
                            fragment.btn_more.setVisibility(View.GONE);
                            fragment.progressDialog.dismiss();
                            AppUtils.showAlert(fragment.getContext(), "", "No Clinics Found", AllClinicsFragment.getLanguageObj(fragment).getCustomTranslation().getOk(), null);
                        }
                    } else {
                        // This is the same reset as in the untyped branch: the list is emptied and
                        // showMore set before any record is parsed.
                        if (body.contains("$$") && items.length > 0) {
                            if (fragment.nearbyClinics == null || fragment.nearbyClinics.size() <= 0) {
                                fragment.nearbyClinics = new ArrayList<>();
                            } else {
                                fragment.nearbyClinics.clear();
                            }
                            fragment.showMore = true;
                            for (int i = 0; i < items.length; i++) {
                                String[] fields = items[i].split("::", -1);
                                String category = "";
                                String[] serviceTags = new String[0];
                                // Field 26 is a comma list of service tags, split with -1 so empty
                                // entries are kept. Tags are later compared exactly, so " 24HRS"
                                // with a leading space does not match "24HRS".
                                if (fields.length > 25) {
                                    category = fields[25];
                                }
                                if (fields.length > 26) {
                                    serviceTags = fields[26].split(",", -1);
                                }
                                List<String> fieldsList = Arrays.asList(fields);
                                List<String> serviceTagList = Arrays.asList(serviceTags);
                                // The type is mapped to the category it filters on. "IP" in any
                                // case becomes "Hospital", "24hrs" in any case becomes "24HRS",
                                // and any other type is used as given.
                                String typeFilter = AllClinicsFragment.getType(fragment);
                                if (AllClinicsFragment.getType(fragment).equalsIgnoreCase("IP")) {
                                    typeFilter = "Hospital";
                                } else if (AllClinicsFragment.getType(fragment).equalsIgnoreCase("24HRS")) {
                                    typeFilter = "24HRS";
                                }
                                // The specialty check below applies only when the type is exactly
                                // "Specialist". A type such as "specialist" fails this test and
                                // reaches the last branch, where the category still matches
                                // ignoring case but no specialty check is made.
                                if (typeFilter.equalsIgnoreCase(category) && typeFilter.equals("Specialist")) {
                                    if (AllClinicsFragment.getSearchText(fragment).equals("")) {
                                        if (fields.length > 1) {
                                            if (fields[1] != null) fields[1] = fields[1].replace("&amp;", "&");
                                            // As in the untyped branch, field 4 is passed after
                                            // fields 5 and 6, and i is the record's position in
                                            // the whole response.
                                            ClinicListItem target = new ClinicListItem(fields[0], fields[1], fields[2], fields[3], i, fieldsList, fields[5], fields[6], fields[4], category);
                                            // The record is kept in four cases: no specialty is
                                            // chosen, the choice is "ALL SPECIALTIES", or the
                                            // specialty text appears in the item's doctors or its
                                            // name. Both of the last two are case-sensitive
                                            // contains checks.
                                            if (AllClinicsFragment.getSpecialtyName(fragment).equals("") || AllClinicsFragment.getSpecialtyName(fragment).equals("ALL SPECIALTIES") || target.getDoctors().contains(AllClinicsFragment.getSpecialtyName(fragment)) || target.getName().contains(AllClinicsFragment.getSpecialtyName(fragment))) {
                                                fragment.nearbyClinics.add(target);
                                            }
                                        }
                                    } else if ((fields[0] != null && fields[0].toUpperCase().contains(AllClinicsFragment.getSearchText(fragment).toUpperCase())) || ((fields[1] != null && fields[1].toUpperCase().contains(AllClinicsFragment.getSearchText(fragment).toUpperCase())) || ((fields[2] != null && fields[2].toUpperCase().contains(AllClinicsFragment.getSearchText(fragment).toUpperCase())) || (fields[3] != null && fields[3].toUpperCase().contains(AllClinicsFragment.getSearchText(fragment).toUpperCase()))))) {
                                        fields[1] = fields[1].replace("&amp;", "&");
                                        ClinicListItem target = new ClinicListItem(fields[0], fields[1], fields[2], fields[3], i, fieldsList, fields[5], fields[6], fields[4], category);
                                        if (AllClinicsFragment.getSpecialtyName(fragment).equals("") || AllClinicsFragment.getSpecialtyName(fragment).equals("ALL SPECIALTIES") || target.getDoctors().contains(AllClinicsFragment.getSpecialtyName(fragment)) || target.getName().contains(AllClinicsFragment.getSpecialtyName(fragment))) {
                                            fragment.nearbyClinics.add(target);
                                        }
                                    }
                                } else if (typeFilter.equalsIgnoreCase("24HRS")) {
                                    // Under the 24-hour filter only GP records tagged "24HRS" are
                                    // kept. Records of any other category stop here and never
                                    // reach the later branches.
                                    if (category.equalsIgnoreCase("GP") && serviceTagList.contains("24HRS")) {
                                        if (AllClinicsFragment.getSearchText(fragment).equals("")) {
                                            if (fields.length > 1) {
                                                if (fields[1] != null) fields[1] = fields[1].replace("&amp;", "&");
                                                fragment.nearbyClinics.add(new ClinicListItem(fields[0], fields[1], fields[2], fields[3], i, fieldsList, fields[5], fields[6], fields[4], category));
                                            }
                                        } else if ((fields[0] != null && fields[0].toUpperCase().contains(AllClinicsFragment.getSearchText(fragment).toUpperCase())) || ((fields[1] != null && fields[1].toUpperCase().contains(AllClinicsFragment.getSearchText(fragment).toUpperCase())) || ((fields[2] != null && fields[2].toUpperCase().contains(AllClinicsFragment.getSearchText(fragment).toUpperCase())) || (fields[3] != null && fields[3].toUpperCase().contains(AllClinicsFragment.getSearchText(fragment).toUpperCase()))))) {
                                            fields[1] = fields[1].replace("&amp;", "&");
                                            fragment.nearbyClinics.add(new ClinicListItem(fields[0], fields[1], fields[2], fields[3], i, fieldsList, fields[5], fields[6], fields[4], category));
                                        }
                                    }
                                } else if (AllClinicsFragment.getType(fragment).equals("WICA") && serviceTagList.contains("WICA")) {
                                    // This branch applies when the type is exactly "WICA" and the
                                    // record carries the "WICA" service tag; the category is not
                                    // checked. A WICA-typed record without the tag falls to the
                                    // last branch, where it is kept only if its category is
                                    // "WICA".
                                    if (AllClinicsFragment.getSearchText(fragment).equals("")) {
                                        if (fields.length > 1) {
                                            if (fields[1] != null) fields[1] = fields[1].replace("&amp;", "&");
                                            fragment.nearbyClinics.add(new ClinicListItem(fields[0], fields[1], fields[2], fields[3], i, fieldsList, fields[5], fields[6], fields[4], category));
                                        }
                                    } else if ((fields[0] != null && fields[0].toUpperCase().contains(AllClinicsFragment.getSearchText(fragment).toUpperCase())) || ((fields[1] != null && fields[1].toUpperCase().contains(AllClinicsFragment.getSearchText(fragment).toUpperCase())) || ((fields[2] != null && fields[2].toUpperCase().contains(AllClinicsFragment.getSearchText(fragment).toUpperCase())) || (fields[3] != null && fields[3].toUpperCase().contains(AllClinicsFragment.getSearchText(fragment).toUpperCase()))))) {
                                        fields[1] = fields[1].replace("&amp;", "&");
                                        fragment.nearbyClinics.add(new ClinicListItem(fields[0], fields[1], fields[2], fields[3], i, fieldsList, fields[5], fields[6], fields[4], category));
                                    }
                                } else if (typeFilter.equalsIgnoreCase(category) || typeFilter.equals("")) {
                                    // This is the general case: the record's category must equal
                                    // the mapped type ignoring case. For example, type "IP" keeps
                                    // records whose category is "Hospital" or "hospital".
                                    if (AllClinicsFragment.getSearchText(fragment).equals("")) {
                                        if (fields.length > 1) {
                                            if (fields[1] != null) fields[1] = fields[1].replace("&amp;", "&");
                                            fragment.nearbyClinics.add(new ClinicListItem(fields[0], fields[1], fields[2], fields[3], i, fieldsList, fields[5], fields[6], fields[4], category));
                                        }
                                    } else if ((fields[0] != null && fields[0].toUpperCase().contains(AllClinicsFragment.getSearchText(fragment).toUpperCase())) || ((fields[1] != null && fields[1].toUpperCase().contains(AllClinicsFragment.getSearchText(fragment).toUpperCase())) || ((fields[2] != null && fields[2].toUpperCase().contains(AllClinicsFragment.getSearchText(fragment).toUpperCase())) || (fields[3] != null && fields[3].toUpperCase().contains(AllClinicsFragment.getSearchText(fragment).toUpperCase()))))) {
                                        fields[1] = fields[1].replace("&amp;", "&");
                                        fragment.nearbyClinics.add(new ClinicListItem(fields[0], fields[1], fields[2], fields[3], i, fieldsList, fields[5], fields[6], fields[4], category));
                                    }
                                }
                            }
                            // The dialog is dismissed only after the whole loop, so it stays up
                            // while every record is parsed and filtered.
                            fragment.progressDialog.dismiss();
                        } else {
                            fragment.nearbyClinics = null;
                            fragment.btn_more.setVisibility(View.GONE);
                            fragment.progressDialog.dismiss();
                            AppUtils.showAlert(fragment.getContext(), "", "No Clinics Found", AllClinicsFragment.getLanguageObj(fragment).getCustomTranslation().getOk(), null);
                        }
                    }
                }
            } else {
                // A successful status with a null body is handled the same way as a transport
                // failure, except that this callback's shared tail still runs.
                fragment.nearbyClinics = null;
                fragment.progressDialog.dismiss();
                AppUtils.showAlert(fragment.getContext(), "", "Something Wrong!! Please Check Your Form", AllClinicsFragment.getLanguageObj(fragment).getCustomTranslation().getOk(), null);
            }
        } else {
            // Non-2xx status codes take the same path as a null body.
            fragment.nearbyClinics = null;
            fragment.progressDialog.dismiss();
            AppUtils.showAlert(fragment.getContext(), "", "Something Wrong!! Please Check Your Form", AllClinicsFragment.getLanguageObj(fragment).getCustomTranslation().getOk(), null);
        }
        // displayedNearby is replaced only when at least one clinic matched. A null or empty
        // result leaves its earlier contents, so a search matching nothing keeps the previous
        // rows.
        if (fragment.nearbyClinics != null && fragment.nearbyClinics.size() > 0) {
            fragment.displayedNearby.clear();
            fragment.displayedNearby.addAll(fragment.nearbyClinics);
        }
        // This runs on every path of onResponse, including errors and empty results.
        AllClinicsFragment.showNearbyListStatic(fragment);
    }
}
