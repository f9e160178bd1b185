/*
 * Turns the plain-text nearby-clinics response of a Retrofit call into ClinicListItem objects in
 * the fragment's clinicResults, then has the fragment redraw its list. Records are split on "$$"
 * and fields on "::"; field 25 holds a category and field 26 a comma-separated tag list. With an
 * empty fragment category, a record is kept when its category matches one of the user's clinic
 * tags; otherwise it is kept when its category equals the fragment's category or its tag list
 * contains it. A non-empty filter text also requires one of the first four fields to contain the
 * upper-cased filter. Each callback path ends with updateClinicList, and clinicResults is set to
 * null on transport failure, non-2xx, null body, or a body without a record separator.
 */
package com.belvivio.app.View.Fragment.SymptomsIQ;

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
 * Raw Callback type: the body is cast to String at 38, so the call must deliver a String body.
 */
class NearbyClinicsCallback implements Callback {

    /**
     * All results are written into this fragment's package-private fields, and its progressDialog
     * is dismissed here, so the fragment must have created the dialog (loadClinics does) before
     * enqueueing this callback.
     */
    final SymptomsNearbyClinics fragment;

    NearbyClinicsCallback(SymptomsNearbyClinics fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // Nulling the results makes the refresh at 32 show the no-clinics message instead of stale
        // entries.
        fragment.clinicResults = null;
        fragment.progressDialog.dismiss();
        t.getMessage();
        t.printStackTrace();

        AppUtils.showErrorAlert(fragment.getContext(), "", "Something Wrong!! Please Check Your Form", fragment.languageObj.getCustomTranslation().getOk(), null);
        SymptomsNearbyClinics.updateClinicList(fragment);
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (response.isSuccessful()) {
            String clinicString = (String) response.body();
            if (clinicString != null) {
                // Server-side errors arrive in the body as text containing "MAI_ERR"; the alert
                // shows only the second ":"-separated piece, e.g. "MAI_ERR:Bad request:x" shows
                // "Bad request".
                if (clinicString.contains("MAI_ERR")) {
                    fragment.progressDialog.dismiss();
                    String[] splitError = clinicString.split(":");
                    AppUtils.showErrorAlert(fragment.getContext(), "Error", splitError[1], fragment.languageObj.getCustomTranslation().getOk(), null);
                } else {
                    // Records are separated by "$$", fields within a record by "::"
                    String[] clinic = clinicString.split(Pattern.quote("$$"));
                    // Empty category: match records against the user's clinic tags rather than a
                    // single category.
                    if (SymptomsNearbyClinics.getClinicCategory(fragment).equals("")) {
                        // split always returns the whole string when no separator occurs, so the
                        // contains check is what rejects a single unseparated record; a body of
                        // only "$$" splits to an empty array, which the length check rejects.
                        if (clinicString.contains("$$") && clinic.length > 0) {
                            // An existing non-empty list is cleared and reused; a null or empty
                            // list is replaced by a new one.
                            if (fragment.clinicResults != null && fragment.clinicResults.size() > 0) {
                                fragment.clinicResults.clear();
                            } else
                                fragment.clinicResults = new ArrayList();

                            for (int i = 0; i < clinic.length; ++i) {
                                // Limit -1 keeps trailing empty fields so indexes stay aligned,
                                // e.g. "a::b::" yields three fields instead of two.
                                String[] params = clinic[i].split("::", -1);
                                String clinicCat = "";
                                // Records with 25 or fewer fields get an empty category, which
                                // only matches an empty tag.
                                if (params.length > 25) {
                                    clinicCat = params[25];
                                }
                                List<String> additionalParams = Arrays.asList(params);
                                // Each tag is tested separately, so a record is added once per
                                // matching tag; duplicate tags in the user's list add the same
                                // clinic twice.
                                for (int j = 0; j < SymptomsNearbyClinics.getClinicTags(fragment).size(); ++j) {
                                    // Both sides are upper-cased, so "gp" and "GP" match here.
                                    if (((String) SymptomsNearbyClinics.getClinicTags(fragment).get(j)).toUpperCase().equals(clinicCat.toUpperCase())) {
                                        if (SymptomsNearbyClinics.getFilterText(fragment).equals("")) {
                                            // Only the name field (index 1) has "&amp;" turned
                                            // into "&". additionalParams is backed by the same
                                            // array, so it sees the change as well.
                                            String s = params[1];
                                            params[1] = s != null ? s.replace("&amp;", "&") : null;
                                            // Argument order is fields 0–3, then i, the full field
                                            // list, fields 5 and 6, then field 4 and the category;
                                            // i is the record's position in the raw split, so
                                            // records skipped earlier leave gaps (e.g. indexes 0
                                            // and 2).
                                            fragment.clinicResults.add(new ClinicListItem(params[0], params[1], params[2], params[3], i, additionalParams, params[5], params[6], params[4], clinicCat));
                                        } else {
                                            // Only the filter is upper-cased, not the fields, so
                                            // filter "gp" matches "GP CLINIC" but not "Gp clinic";
                                            // any one of fields 0–3 matching is enough.
                                            String s = params[0];
                                            if (s == null ||
                                                    !s.contains(SymptomsNearbyClinics.getFilterText(fragment).toUpperCase())) {
                                                String s2 = params[1];
                                                if (s2 == null ||
                                                        !s2.contains(SymptomsNearbyClinics.getFilterText(fragment).toUpperCase())) {
                                                    String s3 = params[2];
                                                    if (s3 == null ||
                                                            !s3.contains(SymptomsNearbyClinics.getFilterText(fragment).toUpperCase())) {
                                                        String s4 = params[3];
                                                        if (s4 == null ||
                                                                !s4.contains(SymptomsNearbyClinics.getFilterText(fragment).toUpperCase())) {
                                                            // This continue advances the tag loop, so the same
                                                            // record is tested again against the next tag.
                                                            continue;
                                                        }
                                                    }
                                                }
                                            }
                                            params[1] = params[1].replace("&amp;", "&");
                                            fragment.clinicResults.add(new ClinicListItem(params[0], params[1], params[2], params[3], i, additionalParams, params[5], params[6], params[4], clinicCat));
                                        }
                                    }
                                }
                            }


                            // The dialog is dismissed once every record is processed; the list
                            // itself is redrawn at 175.
                            fragment.progressDialog.dismiss();
                        } else {
                            // No "$$" separator in the body is treated as no results.
                            fragment.clinicResults = null;
                            fragment.progressDialog.dismiss();
                            AppUtils.showErrorAlert(fragment.getContext(), "", "Sorry. No Records Found", fragment.languageObj.getCustomTranslation().getOk(), null);
                        }
                    } else {
                        // Non-empty category: match by category or by the record's own tag list.
                        if (clinicString.contains("$$") && clinic.length > 0) {
                            if (fragment.clinicResults != null && fragment.clinicResults.size() > 0) {
                                fragment.clinicResults.clear();
                            } else
                                fragment.clinicResults = new ArrayList();

                            for (int i = 0; i < clinic.length; ++i) {
                                String[] params = clinic[i].split("::", -1);
                                String clinicCat = "";
                                String[] clinicTags = new String[0];
                                if (params.length > 25) {
                                    clinicCat = params[25];
                                }
                                if (params.length > 26) {
                                    // Limit -1 keeps empty entries, so "GP,,X" gives three tags.
                                    clinicTags = params[26].split(",", -1);
                                }
                                List<String> additionalParams = Arrays.asList(params);
                                List<String> tags = Arrays.asList(clinicTags);

                                // The category comparison ignores case but the tag lookup is
                                // exact, so category "GP" matches tag "GP" but not "gp"; unlike
                                // the tag branch, each record is added at most once.
                                if (SymptomsNearbyClinics.getClinicCategory(fragment).toUpperCase().equals(clinicCat.toUpperCase()) || tags.contains(SymptomsNearbyClinics.getClinicCategory(fragment))) {
                                    if (SymptomsNearbyClinics.getFilterText(fragment).equals("")) {
                                        // This field-count check exists only on the unfiltered
                                        // path of this branch.
                                        if (params.length > 1) {
                                            String s = params[1];
                                            params[1] = s != null ? s.replace("&amp;", "&") : null;
                                            fragment.clinicResults.add(
                                                    new ClinicListItem(params[0], params[1], params[2], params[3], i, additionalParams, params[5], params[6],
                                                            params[4], clinicCat));
                                        }
                                    } else {
                                        String s = params[0];
                                        if (s == null ||
                                                !s.contains(SymptomsNearbyClinics.getFilterText(fragment).toUpperCase())) {
                                            String s2 = params[1];
                                            if (s2 == null ||
                                                    !s2.contains(SymptomsNearbyClinics.getFilterText(fragment).toUpperCase())) {
                                                String s3 = params[2];
                                                if (s3 == null ||
                                                        !s3.contains(SymptomsNearbyClinics.getFilterText(fragment).toUpperCase())) {
                                                    String s4 = params[3];
                                                    if (s4 == null ||
                                                            !s4.contains(SymptomsNearbyClinics.getFilterText(fragment).toUpperCase())) {
                                                        // Here continue skips straight to the next record,
                                                        // since no inner loop encloses it.
                                                        continue;
                                                    }
                                                }
                                            }
                                        }
                                        params[1] = params[1].replace("&amp;", "&");
                                        fragment.clinicResults.add(new ClinicListItem(params[0], params[1], params[2], params[3], i, additionalParams, params[5], params[6], params[4], clinicCat));
                                    }
                                }
                            }

                            fragment.progressDialog.dismiss();
                        } else {
                            fragment.clinicResults = null;
                            fragment.progressDialog.dismiss();
                            AppUtils.showErrorAlert(fragment.getContext(), "", "Sorry. No Records Found", fragment.languageObj.getCustomTranslation().getOk(), null);
                        }
                    }
                }
            } else {
                // A successful response with a null body is handled like a failure.
                fragment.clinicResults = null;
                fragment.progressDialog.dismiss();
                AppUtils.showErrorAlert(fragment.getContext(), "", "Something Wrong!! Please Check Your Form", fragment.languageObj.getCustomTranslation().getOk(), null);
            }
        } else {
            // Non-2xx status: same handling as a null body.
            fragment.clinicResults = null;
            fragment.progressDialog.dismiss();

            AppUtils.showErrorAlert(fragment.getContext(), "", "Something Wrong!! Please Check Your Form", fragment.languageObj.getCustomTranslation().getOk(), null);

        }
        // Runs after every response branch; on the "MAI_ERR" path clinicResults keeps its previous
        // contents, so earlier results stay on screen.
        SymptomsNearbyClinics.updateClinicList(fragment);
    }
}
