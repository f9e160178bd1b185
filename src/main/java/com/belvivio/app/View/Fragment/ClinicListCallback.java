/*
 * Turns the clinic-search reply, which Retrofit delivers as one String, into ClinicListItem
 * entries in the owning fragment's clinicList, then hands control back through
 * AllClinicsFragment.updateClinicList. Records are separated by "$$" and fields by "::". Each
 * record is kept or dropped by the selected type, the fragment's clinic-type list and the search
 * query, and specialist records also by the selected specialty and sub-specialty. The selection is
 * read through AllClinicsFragment's static accessors, while clinicList, showMore,
 * displayedClinics, btn_all_more and progressDialog are written directly. Every path, success or
 * failure, dismisses progressDialog.
 */
package com.belvivio.app.View.Fragment;

import android.text.TextUtils;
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
 * Retrofit handler for the clinic search; apart from its two constructor arguments it keeps no
 * state and writes every result into the fragment it was given.
 */
class ClinicListCallback implements Callback{
    /**
     * Owning screen; both callback methods read and replace its lists, dialog and button, and its
     * getContext() supplies the context for every alert shown here.
     */
    final AllClinicsFragment fragment;
    /**
     * Read only in the typed Specialist rule: true matches the selected specialty as text in the
     * item's doctors or name, false compares it with the record's ids in fields 24 and 25; being a
     * boxed Boolean it must not be null there, or unboxing throws NullPointerException.
     */
    final Boolean flag;

    /**
     * Retrofit calls this when no HTTP response was obtained, such as on a network error; unlike
     * onResponse it skips the displayedClinics refresh, so that list keeps its previous contents
     * while updateClinicList still redraws.
     */
    @Override
    public void onFailure(Call call, Throwable throwable) {
        // Set to null rather than cleared, the same state every error path in onResponse leaves
        // behind.
        fragment.clinicList = null;
        fragment.progressDialog.dismiss();
        throwable.getMessage();
        throwable.printStackTrace();
        // The alert button label comes from the fragment's translation data, as for every alert in
        // this class.
        AppUtils.showErrorAlert(fragment.getContext(), "", "Something Wrong!! Please Check Your Form", AllClinicsFragment.getTranslationData(fragment).getCustomTranslation().getOk(), null);
        AllClinicsFragment.updateClinicList(fragment);
    }

    /**
     * Each branch sets clinicList and dismisses the dialog, then falls through to the shared tail,
     * which copies a non-empty clinicList into displayedClinics and calls updateClinicList.
     */
    @Override
    public void onResponse(Call call, Response response) {

        if(response.isSuccessful())
        {
            // The cast needs the call to deliver a String body; any other body type makes it throw
            // ClassCastException.
            String fullResponse = (String)response.body();
            if(fullResponse != null)
            {
                // The server can report an error inside a 2xx reply with the text MAI_ERR;
                // contains() finds it anywhere in the body, not only at the start.
                if(fullResponse.contains("MAI_ERR"))
                {
                    fragment.clinicList = null;
                    fragment.progressDialog.dismiss();
                    // The alert shows the text between the first and second colon:
                    // "MAI_ERR:Invalid form" shows "Invalid form", and "MAI_ERR:a:b" shows only
                    // "a".
                    String errResponse[] = fullResponse.split(":");
                    AppUtils.showErrorAlert(fragment.getContext(), "Error", errResponse[1], AllClinicsFragment.getTranslationData(fragment).getCustomTranslation().getOk(), null);
                } else
                {
                    // Pattern.quote is needed because split takes a regular expression in which $
                    // is an anchor; trailing empty pieces are dropped, so a body of just "$$"
                    // splits into zero records.
                    String Results[] = fullResponse.split(Pattern.quote("$$"));
                    // With no selected type, records are matched against the fragment's whole
                    // clinic-type list; any other selection goes to the typed branch further down.
                    if(AllClinicsFragment.getSelectedType(fragment).equals(""))
                    {
                        // A body with no "$$" at all counts as no clinics even if it holds one
                        // well-formed record, and a body made only of separators yields zero
                        // records; both take the "No Clinics Found" path.
                        if(fullResponse.contains("$$") && Results.length > 0)
                        {
                            // A non-empty list is cleared in place and reused; a null or empty one
                            // is replaced by a new ArrayList.
                            if(fragment.clinicList != null && fragment.clinicList.size() > 0)
                                fragment.clinicList.clear();
                            else
                                fragment.clinicList = new ArrayList<>();
                            // Set on every reply that reaches the record loop, even if no record
                            // passes the filters.
                            fragment.showMore = true;
                            // Position value handed to each ClinicListItem; in this branch it
                            // advances inside the type loop, see the increment there.
                            int clinic_index = 0;
                            String[] fields = Results;
                            int len = fields.length;
                            for(int j=0;j<len;j++){
                                String field = fields[j];

                                // The -1 limit keeps trailing empty fields so positions stay
                                // fixed: "A::B::" gives three fields, not two, and the checks on
                                // fields 22 and above see the real count.
                                String[] clinic_fields = field.split("::", -1);
                                String clinic_type = "";
                                // Field 22 holds the record's type; a record with 22 or fewer
                                // fields gets "" and can only match an empty entry in the
                                // clinic-type list.
                                if(clinic_fields.length > 22)
                                    clinic_type = clinic_fields[22];
                                // Arrays.asList is backed by clinic_fields, so the "&amp;" rewrite
                                // of field 1 below is also visible through this list.
                                List<String> clinic_fields_list = Arrays.asList(clinic_fields);
                                // Each record is compared with every clinic-type entry, ignoring
                                // case: a type listed twice adds the record twice, and a type in
                                // no entry drops it. Once the type matches, an all-digit query is
                                // treated as a postcode; the extra empty check is needed because
                                // TextUtils.isDigitsOnly returns true for "".
                                for(int i = 0; i < AllClinicsFragment.getClinicTypes(fragment).size(); i++)
                                {
                                    if(AllClinicsFragment.getClinicTypes(fragment).get(i).toUpperCase().equals(clinic_type.toUpperCase()))
                                        if(TextUtils.isDigitsOnly(AllClinicsFragment.getSearchQuery(fragment)) && !AllClinicsFragment.getSearchQuery(fragment).equals(""))
                                        {
                                            // The postcode is the last all-digit token of the
                                            // address's last comma-separated part: "1 Main St,
                                            // Springfield 12345" gives " Springfield 12345", whose
                                            // tokens "", "Springfield" and "12345" leave "12345".
                                            // The leading "" also counts as digits, so a later
                                            // token must replace it.
                                            String clinic_address_zip[] = clinic_fields[3].split(",");
                                            String clinic_address_result[] = clinic_address_zip[clinic_address_zip.length - 1].split(" ");
                                            String clinic_address_zip_code = "";
                                            for(int k = 0; k < clinic_address_result.length; k++)
                                                if(TextUtils.isDigitsOnly(clinic_address_result[k]))
                                                    clinic_address_zip_code = clinic_address_result[k];

                                            // Only the first min(zip, query) characters are
                                            // compared, so the match is a prefix either way: zip
                                            // "12345" matches query "123" and also "1234599", but
                                            // not "124".
                                            int minLength = Math.min(clinic_address_zip_code.length(), AllClinicsFragment.getSearchQuery(fragment).length());
                                            StringBuilder first = new StringBuilder();
                                            StringBuilder fourth = new StringBuilder();
                                            for(int k = 0; k < minLength; k++)
                                            {
                                                first.append(clinic_address_zip_code.charAt(k));
                                                fourth.append(AllClinicsFragment.getSearchQuery(fragment).charAt(k));
                                            }

                                            // The non-empty check matters because with no zip
                                            // minLength is 0 and two empty builders compare equal,
                                            // which would accept every record.
                                            if(first.toString().equals(fourth.toString()) && !clinic_address_zip_code.equals(""))
                                            {
                                                // Only field 1 is unescaped, and only the "&amp;"
                                                // entity.
                                                clinic_fields[1] = clinic_fields[1].replace("&amp;", "&");
                                                fragment.clinicList.add(new ClinicListItem(clinic_fields[0], clinic_fields[1], clinic_fields[2], clinic_fields[3], clinic_index, clinic_fields_list, clinic_fields[4], clinic_fields[5], "", ""));
                                            } else
                                            if((clinic_fields[0] != null && clinic_fields[0].toUpperCase().contains(AllClinicsFragment.getSearchQuery(fragment).toUpperCase())) || (clinic_fields[1] != null && clinic_fields[1].toUpperCase().contains(AllClinicsFragment.getSearchQuery(fragment).toUpperCase())) || (clinic_fields[2] != null && clinic_fields[2].toUpperCase().contains(AllClinicsFragment.getSearchQuery(fragment).toUpperCase())) || (clinic_fields[3] != null && clinic_fields[3].toUpperCase().contains(AllClinicsFragment.getSearchQuery(fragment).toUpperCase())))
                                            {
                                                // Fallback when the postcode doesn't match: a
                                                // substring search over fields 0 to 3, ignoring
                                                // case. This item alone carries
                                                // clinic_type as its last argument; the others pass
                                                // "".
                                                clinic_fields[1] = clinic_fields[1].replace("&amp;", "&");
                                                fragment.clinicList.add(new ClinicListItem(clinic_fields[0], clinic_fields[1], clinic_fields[2], clinic_fields[3], clinic_index, clinic_fields_list, clinic_fields[4], clinic_fields[5], "", clinic_type));
                                            }
                                        } else
                                        if(clinic_fields.length > 1)
                                        {
                                            // An empty or non-numeric query adds every record of a
                                            // matching type that has at least two fields; no text
                                            // filter applies in this branch.
                                            clinic_fields[1] = clinic_fields[1].replace("&amp;", "&");
                                            fragment.clinicList.add(new ClinicListItem(clinic_fields[0], clinic_fields[1], clinic_fields[2], clinic_fields[3], clinic_index, clinic_fields_list, clinic_fields[4], clinic_fields[5], "", ""));
                                        }

                                    // This increment sits inside the type loop, so the index grows
                                    // once per type entry, not per record: with three types,
                                    // record 1 (0-based) matching the type at position 2 gets
                                    // 1*3+2 = 5.
                                    clinic_index++;
                                }
                            }

                            // Also reached when no record passed; the list is then empty, so the
                            // tail leaves displayedClinics unchanged and no "No Clinics Found"
                            // alert is shown.
                            fragment.progressDialog.dismiss();
                        } else
                        {
                            // Unlike an empty result, a reply with no records nulls the list,
                            // hides btn_all_more and shows an alert.
                            fragment.clinicList = null;
                            fragment.btn_all_more.setVisibility(View.GONE);
                            fragment.progressDialog.dismiss();
                            AppUtils.showErrorAlert(fragment.getContext(), "", "No Clinics Found", AllClinicsFragment.getTranslationData(fragment).getCustomTranslation().getOk(), null);
                        }
                    } else
                    if(fullResponse.contains("$$") && Results.length > 0)
                    {
                        // Typed branch: the list reset and showMore follow the untyped branch, but
                        // each record is tested against one of four rules picked from the selected
                        // type.
                        if(fragment.clinicList != null && fragment.clinicList.size() > 0)
                            fragment.clinicList.clear();
                        else
                            fragment.clinicList = new ArrayList<>();
                        fragment.showMore = true;
                        int clinic_index = 0;
                        String[] fields = Results;
                        int len = fields.length;
                        for(int j=0;j<len;j++) {
                            String field = fields[j];
                            // Same positional split as above; this branch also reads fields 23 to
                            // 25.
                            String clinic_fields[] = field.split("::", -1);
                            String clinic_type = "";
                            String clinic_specilaity[] = new String[0];
                            if(clinic_fields.length > 22)
                                clinic_type = clinic_fields[22];
                            // Field 23 is a comma-separated specialty list; with -1, "GP,24HRS,"
                            // yields "GP", "24HRS" and "". Shorter records get an empty list and
                            // so fail the 24HRS and WICA tests.
                            if(clinic_fields.length > 23)
                                clinic_specilaity = clinic_fields[23].split(",", -1);
                            // As in the untyped branch, this list reflects the later "&amp;"
                            // rewrite of field 1.
                            List<String> clinic_fields_list = Arrays.asList(clinic_fields);
                            List<String> clinic_specilaity_list = Arrays.asList(clinic_specilaity);
                            // clinic_check is the type a record must carry: "IP" becomes
                            // "Hospital", any casing of "24HRS" becomes "24HRS", and other
                            // selections pass through unchanged.
                            String clinic_check = AllClinicsFragment.getSelectedType(fragment);
                            if(AllClinicsFragment.getSelectedType(fragment).equalsIgnoreCase("IP"))
                                clinic_check = "Hospital";
                            else
                            if(AllClinicsFragment.getSelectedType(fragment).equalsIgnoreCase("24HRS"))
                                clinic_check = "24HRS";
                            // Specialist rule: the record's type must match ignoring case, but the
                            // selection must be exactly "Specialist". Another casing fails here
                            // and, if the type still matches, reaches the last rule, which has no
                            // specialty filter.
                            if(clinic_check.equalsIgnoreCase(clinic_type) && (clinic_check.equals("Specialist")))
                            {
                                // Fields 24 and 25 hold the record's specialty and sub-specialty
                                // ids; on shorter records they stay "", so with flag false such
                                // records pass only when the matching selection is empty or an ALL
                                // label.
                                String sId = "";
                                String ssId = "";
                                if(clinic_fields.length > 24)
                                    sId = clinic_fields[24];
                                if(clinic_fields.length > 25)
                                    ssId = clinic_fields[25];
                                // Postcode-prefix and text-fallback matching work as in the
                                // untyped branch, but each candidate must also pass the specialty
                                // filter before it is added.
                                if(TextUtils.isDigitsOnly(AllClinicsFragment.getSearchQuery(fragment)) && !AllClinicsFragment.getSearchQuery(fragment).equals(""))
                                {
                                    String clinic_address_zip[] = clinic_fields[3].split(",");
                                    String clinic_address_result[] = clinic_address_zip[clinic_address_zip.length - 1].split(" ");
                                    String clinic_address_zip_code = "";
                                    int tokenCount = clinic_address_result.length;
                                    for(int i1=0;i1<tokenCount;i1++){
                                        String token = clinic_address_result[i1];
                                        if(TextUtils.isDigitsOnly(token))
                                        {
                                            clinic_address_zip_code = token;
                                        }
                                    }

                                    int minLength = Math.min(clinic_address_zip_code.length(), AllClinicsFragment.getSearchQuery(fragment).length());
                                    StringBuilder first = new StringBuilder();
                                    StringBuilder fourth = new StringBuilder();
                                    for(int k = 0; k < minLength; k++)
                                    {
                                        first.append(clinic_address_zip_code.charAt(k));
                                        fourth.append(AllClinicsFragment.getSearchQuery(fragment).charAt(k));
                                    }

                                    if(first.toString().equals(fourth.toString()) && !clinic_address_zip_code.equals(""))
                                    {
                                        clinic_fields[1] = clinic_fields[1].replace("&amp;", "&");
                                        ClinicListItem item = new ClinicListItem(clinic_fields[0], clinic_fields[1], clinic_fields[2], clinic_fields[3], clinic_index, clinic_fields_list, clinic_fields[4], clinic_fields[5], "", "");
                                        // With flag true, the selected specialty must be a
                                        // substring of getDoctors() or getName(), and the
                                        // sub-specialty is ignored; with false, both selections
                                        // must equal sId and ssId. "", "ALL SPECIALTIES" and "ALL
                                        // SUB SPECIALTIES" switch their part off; the ALL labels
                                        // are the first entries the specialty callbacks put in
                                        // their lists.
                                        if(flag)
                                        {
                                            if(AllClinicsFragment.getSelectedSpecialty(fragment).equals("") || AllClinicsFragment.getSelectedSpecialty(fragment).equals("ALL SPECIALTIES") || item.getDoctors().contains(AllClinicsFragment.getSelectedSpecialty(fragment)) || item.getName().contains(AllClinicsFragment.getSelectedSpecialty(fragment)))
                                                fragment.clinicList.add(item);
                                        } else
                                        if((AllClinicsFragment.getSelectedSpecialty(fragment).equals("") || AllClinicsFragment.getSelectedSpecialty(fragment).equals("ALL SPECIALTIES") || sId.equals(AllClinicsFragment.getSelectedSpecialty(fragment))) && (AllClinicsFragment.getSelectedSubSpecialty(fragment).equals("") || AllClinicsFragment.getSelectedSubSpecialty(fragment).equals("ALL SUB SPECIALTIES") || ssId.equals(AllClinicsFragment.getSelectedSubSpecialty(fragment))))
                                            fragment.clinicList.add(item);
                                    } else
                                    if((clinic_fields[0] != null && clinic_fields[0].toUpperCase().contains(AllClinicsFragment.getSearchQuery(fragment).toUpperCase())) || (clinic_fields[1] != null && clinic_fields[1].toUpperCase().contains(AllClinicsFragment.getSearchQuery(fragment).toUpperCase())) || (clinic_fields[2] != null && clinic_fields[2].toUpperCase().contains(AllClinicsFragment.getSearchQuery(fragment).toUpperCase())) || (clinic_fields[3] != null && clinic_fields[3].toUpperCase().contains(AllClinicsFragment.getSearchQuery(fragment).toUpperCase())))
                                    {
                                        clinic_fields[1] = clinic_fields[1].replace("&amp;", "&");
                                        ClinicListItem item = new ClinicListItem(clinic_fields[0], clinic_fields[1], clinic_fields[2], clinic_fields[3], clinic_index, clinic_fields_list, clinic_fields[4], clinic_fields[5], "", "");
                                        if(flag)
                                        {
                                            if(AllClinicsFragment.getSelectedSpecialty(fragment).equals("") || AllClinicsFragment.getSelectedSpecialty(fragment).equals("ALL SPECIALTIES") || item.getDoctors().contains(AllClinicsFragment.getSelectedSpecialty(fragment)) || item.getName().contains(AllClinicsFragment.getSelectedSpecialty(fragment)))
                                                fragment.clinicList.add(item);
                                        } else
                                        if((AllClinicsFragment.getSelectedSpecialty(fragment).equals("") || AllClinicsFragment.getSelectedSpecialty(fragment).equals("ALL SPECIALTIES") || sId.equals(AllClinicsFragment.getSelectedSpecialty(fragment))) && (AllClinicsFragment.getSelectedSubSpecialty(fragment).equals("") || AllClinicsFragment.getSelectedSubSpecialty(fragment).equals("ALL SUB SPECIALTIES") || ssId.equals(AllClinicsFragment.getSelectedSubSpecialty(fragment))))
                                            fragment.clinicList.add(item);
                                    }
                                } else
                                if(clinic_fields.length > 1)
                                {
                                    // Empty or non-numeric query: no text filter, so only the
                                    // specialty filter decides.
                                    clinic_fields[1] = clinic_fields[1].replace("&amp;", "&");
                                    ClinicListItem item = new ClinicListItem(clinic_fields[0], clinic_fields[1], clinic_fields[2], clinic_fields[3], clinic_index, clinic_fields_list, clinic_fields[4], clinic_fields[5], "", "");
                                    if(flag)
                                    {
                                        if(AllClinicsFragment.getSelectedSpecialty(fragment).equals("") || AllClinicsFragment.getSelectedSpecialty(fragment).equals("ALL SPECIALTIES") || item.getDoctors().contains(AllClinicsFragment.getSelectedSpecialty(fragment)) || item.getName().contains(AllClinicsFragment.getSelectedSpecialty(fragment)))
                                            fragment.clinicList.add(item);
                                    } else
                                    if((AllClinicsFragment.getSelectedSpecialty(fragment).equals("") || AllClinicsFragment.getSelectedSpecialty(fragment).equals("ALL SPECIALTIES") || sId.equals(AllClinicsFragment.getSelectedSpecialty(fragment))) && (AllClinicsFragment.getSelectedSubSpecialty(fragment).equals("") || AllClinicsFragment.getSelectedSubSpecialty(fragment).equals("ALL SUB SPECIALTIES") || ssId.equals(AllClinicsFragment.getSelectedSubSpecialty(fragment))))
                                        fragment.clinicList.add(item);
                                }
                            } else
                            if(clinic_check.equalsIgnoreCase("24HRS"))
                            {
                                // 24HRS rule: only records typed "GP" (any case) whose specialty
                                // list holds "24HRS" in exactly that case qualify. In this rule
                                // and the two after it, a numeric query has no text fallback, so a
                                // record whose postcode prefix differs is dropped.
                                if(clinic_type.equalsIgnoreCase("GP") && clinic_specilaity_list.contains("24HRS"))
                                    if(TextUtils.isDigitsOnly(AllClinicsFragment.getSearchQuery(fragment)) && !AllClinicsFragment.getSearchQuery(fragment).equals(""))
                                    {
                                        String clinic_address_zip[] = clinic_fields[3].split(",");
                                        String clinic_address_result[] = clinic_address_zip[clinic_address_zip.length - 1].split(" ");
                                        String clinic_address_zip_code = "";
                                        int tokenCount = clinic_address_result.length;
                                        for(int i1=0;i1<tokenCount;i1++){
                                            String token = clinic_address_result[i1];
                                            if(TextUtils.isDigitsOnly(token))
                                            {
                                                clinic_address_zip_code = token;
                                            }
                                        }

                                        int minLength = Math.min(clinic_address_zip_code.length(), AllClinicsFragment.getSearchQuery(fragment).length());
                                        StringBuilder first = new StringBuilder();
                                        StringBuilder fourth = new StringBuilder();
                                        for(int k = 0; k < minLength; k++)
                                        {
                                            first.append(clinic_address_zip_code.charAt(k));
                                            fourth.append(AllClinicsFragment.getSearchQuery(fragment).charAt(k));
                                        }

                                        if(first.toString().equals(fourth.toString()) && !clinic_address_zip_code.equals(""))
                                        {
                                            clinic_fields[1] = clinic_fields[1].replace("&amp;", "&");
                                            fragment.clinicList.add(new ClinicListItem(clinic_fields[0], clinic_fields[1], clinic_fields[2], clinic_fields[3], clinic_index, clinic_fields_list, clinic_fields[4], clinic_fields[5], "", ""));
                                        }
                                    } else
                                    if(clinic_fields.length > 1)
                                    {
                                        clinic_fields[1] = clinic_fields[1].replace("&amp;", "&");
                                        // A non-numeric or empty query keeps every GP record
                                        // listed as 24HRS.
                                        fragment.clinicList.add(new ClinicListItem(clinic_fields[0], clinic_fields[1], clinic_fields[2], clinic_fields[3], clinic_index, clinic_fields_list, clinic_fields[4], clinic_fields[5], "", ""));
                                    }
                            } else
                            if(AllClinicsFragment.getSelectedType(fragment).equals("WICA") && clinic_specilaity_list.contains("WICA"))
                            {
                                // WICA rule: the selection is compared with "WICA"
                                // case-sensitively, and the record's specialty list must contain
                                // "WICA"; its type in field 22 is not checked.
                                if(TextUtils.isDigitsOnly(AllClinicsFragment.getSearchQuery(fragment)) && !AllClinicsFragment.getSearchQuery(fragment).equals(""))
                                {
                                    String clinic_address_zip[] = clinic_fields[3].split(",");
                                    String clinic_address_result[] = clinic_address_zip[clinic_address_zip.length - 1].split(" ");
                                    String clinic_address_zip_code = "";
                                    int tokenCount = clinic_address_result.length;
                                    for(int i1=0;i1<tokenCount;i1++){
                                        String token = clinic_address_result[i1];
                                        if(TextUtils.isDigitsOnly(token))
                                        {
                                            clinic_address_zip_code = token;
                                        }
                                    }

                                    int minLength = Math.min(clinic_address_zip_code.length(), AllClinicsFragment.getSearchQuery(fragment).length());
                                    StringBuilder first = new StringBuilder();
                                    StringBuilder fourth = new StringBuilder();
                                    for(int k = 0; k < minLength; k++)
                                    {
                                        first.append(clinic_address_zip_code.charAt(k));
                                        fourth.append(AllClinicsFragment.getSearchQuery(fragment).charAt(k));
                                    }

                                    if(first.toString().equals(fourth.toString()) && !clinic_address_zip_code.equals(""))
                                    {
                                        clinic_fields[1] = clinic_fields[1].replace("&amp;", "&");
                                        fragment.clinicList.add(new ClinicListItem(clinic_fields[0], clinic_fields[1], clinic_fields[2], clinic_fields[3], clinic_index, clinic_fields_list, clinic_fields[4], clinic_fields[5], "", ""));
                                    }
                                } else
                                if(clinic_fields.length > 1)
                                {
                                    clinic_fields[1] = clinic_fields[1].replace("&amp;", "&");
                                    fragment.clinicList.add(new ClinicListItem(clinic_fields[0], clinic_fields[1], clinic_fields[2], clinic_fields[3], clinic_index, clinic_fields_list, clinic_fields[4], clinic_fields[5], "", ""));
                                }
                            } else
                            if(clinic_check.equalsIgnoreCase(clinic_type) || clinic_check.equals(""))
                                if(TextUtils.isDigitsOnly(AllClinicsFragment.getSearchQuery(fragment)) && !AllClinicsFragment.getSearchQuery(fragment).equals(""))
                                {
                                    // Last rule: the record's type equals clinic_check ignoring
                                    // case, so selecting "IP" keeps records typed "Hospital". A
                                    // numeric query filters by postcode prefix; any other query
                                    // adds the record unfiltered.
                                    String clinic_address_zip[] = clinic_fields[3].split(",");
                                    String clinic_address_result[] = clinic_address_zip[clinic_address_zip.length - 1].split(" ");
                                    String clinic_address_zip_code = "";
                                    int tokenCount = clinic_address_result.length;
                                    for(int i1=0;i1<tokenCount;i1++){
                                        String token = clinic_address_result[i1];
                                        if(TextUtils.isDigitsOnly(token))
                                        {
                                            clinic_address_zip_code = token;
                                        }
                                    }

                                    int minLength = Math.min(clinic_address_zip_code.length(), AllClinicsFragment.getSearchQuery(fragment).length());
                                    StringBuilder first = new StringBuilder();
                                    StringBuilder fourth = new StringBuilder();
                                    for(int k = 0; k < minLength; k++)
                                    {
                                        first.append(clinic_address_zip_code.charAt(k));
                                        fourth.append(AllClinicsFragment.getSearchQuery(fragment).charAt(k));
                                    }

                                    if(first.toString().equals(fourth.toString()) && !clinic_address_zip_code.equals(""))
                                    {
                                        clinic_fields[1] = clinic_fields[1].replace("&amp;", "&");
                                        fragment.clinicList.add(new ClinicListItem(clinic_fields[0], clinic_fields[1], clinic_fields[2], clinic_fields[3], clinic_index, clinic_fields_list, clinic_fields[4], clinic_fields[5], "", ""));
                                    }
                                } else
                                if(clinic_fields.length > 1)
                                {
                                    clinic_fields[1] = clinic_fields[1].replace("&amp;", "&");
                                    fragment.clinicList.add(new ClinicListItem(clinic_fields[0], clinic_fields[1], clinic_fields[2], clinic_fields[3], clinic_index, clinic_fields_list, clinic_fields[4], clinic_fields[5], "", ""));
                                }
                            // Here the index advances once per record, kept or not, so it equals
                            // the record's 0-based position in the reply.
                            clinic_index++;
                        }

                        fragment.progressDialog.dismiss();
                    } else
                    {
                        fragment.clinicList = null;
                        fragment.btn_all_more.setVisibility(View.GONE);
                        fragment.progressDialog.dismiss();
                        AppUtils.showErrorAlert(fragment.getContext(), "", "No Clinics Found", AllClinicsFragment.getTranslationData(fragment).getCustomTranslation().getOk(), null);
                    }
                }
            } else
            {
                // A 2xx reply with a null body gets the same generic alert as a failed status.
                fragment.clinicList = null;
                fragment.progressDialog.dismiss();
                AppUtils.showErrorAlert(fragment.getContext(), "", "Something Wrong!! Please Check Your Form", AllClinicsFragment.getTranslationData(fragment).getCustomTranslation().getOk(), null);
            }
        } else
        {
            // Non-2xx status: the error body is not read, and the list is nulled before the
            // generic alert.
            fragment.clinicList = null;
            fragment.progressDialog.dismiss();
            AppUtils.showErrorAlert(fragment.getContext(), "", "Something Wrong!! Please Check Your Form", AllClinicsFragment.getTranslationData(fragment).getCustomTranslation().getOk(), null);
        }
        // displayedClinics is replaced only when parsing produced at least one item; on a null or
        // empty result it keeps its old contents, while updateClinicList still runs.
        if(fragment.clinicList != null && fragment.clinicList.size() > 0)
        {
            fragment.displayedClinics.clear();
            fragment.displayedClinics.addAll(fragment.clinicList);
        }
        AllClinicsFragment.updateClinicList(fragment);
    }

    /**
     * Both arguments are stored as given; flag is read only by the Specialist rule.
     */
    ClinicListCallback(AllClinicsFragment fragment, Boolean flag){
        super();
        this.fragment= fragment;
        this.flag = flag;
    }
}
