/*
 * Retrofit callback that fills a ClaimSubmissionFragment's category list and decides whether its
 * category row is shown. Each path first dismisses the fragment's progress dialog, so that dialog
 * must already be showing when the request starts. An "ok" reply with categories rebuilds the
 * shared list with an "All" entry first and shows the row. An empty reply, an unknown status, a
 * null body or an HTTP error hides the row and calls requestBenefits instead. An "error" status or
 * a network failure shows an alert.
 */
package com.belvivio.app.View.Fragment;

import android.content.Context;
import android.view.View;

import com.belvivio.app.Model.SubClaimCategoryObj;
import com.belvivio.app.Model.SubClaimCategoryReturnObj;
import com.belvivio.app.Utils.AppUtils;

import java.util.Iterator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ClaimCategoryCallback implements Callback<SubClaimCategoryReturnObj> {
    final ClaimSubmissionFragment fragment;

    ClaimCategoryCallback(ClaimSubmissionFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Retrofit calls this when no response arrives at all. The alert's button goes through
     * RetryClickListener to the fragment's goHome and does not resend this request.
     */
    @Override
    public void onFailure(Call<SubClaimCategoryReturnObj> call, Throwable error) {
        ClaimSubmissionFragment host = this.fragment;
        ClaimSubmissionFragment.getProgressDialog(host).dismiss();
        error.getMessage();
        error.printStackTrace();
        Context context = host.getContext();
        ClaimSubmissionFragment languageHost = this.fragment;
        AppUtils.showErrorAlert(context,
                "Error",
                "Something Wrong!! Please Try Again Later",
                ClaimSubmissionFragment.getLanguage(languageHost).getCustomTranslation().getOk(),
                new RetryClickListener(this));
    }

    /**
     * The body status is compared ignoring case. "ok" fills the list; "error" shows the server's
     * action messages and hides the row without calling requestBenefits; any other status, or a
     * null body, falls back to requestBenefits.
     */
    @Override
    public void onResponse(Call<SubClaimCategoryReturnObj> call, Response<SubClaimCategoryReturnObj> response) {
        if (response.isSuccessful()) {
            ClaimSubmissionFragment host = this.fragment;
            ClaimSubmissionFragment.getProgressDialog(host).dismiss();
            SubClaimCategoryReturnObj result = response.body();
            if (result == null || result.getStatus() == null || !result.getStatus().equalsIgnoreCase("ok")) {
                if (result == null || result.getStatus() == null || !result.getStatus().equalsIgnoreCase("error")) {
                    ClaimSubmissionFragment target = this.fragment;
                    target.requestBenefits();
                    target.rlClaimCategory.setVisibility(View.GONE);
                } else {
                    Context context = this.fragment.getContext();
                    String actionMsg = result.getActionMessages();
                    ClaimSubmissionFragment ft = this.fragment;
                    AppUtils.showErrorAlert(context, "Error", actionMsg,
                            ClaimSubmissionFragment.getLanguage(ft).getCustomTranslation().getOk(),
                             null);
                    ClaimSubmissionFragment target = this.fragment;
                    target.rlClaimCategory.setVisibility(View.GONE);
                }
            } else {
                // The list is emptied before each fill so that a repeated reply does not stack
                // duplicate entries.
                if (ClaimSubmissionFragment.getCategoryList(host).size() > 0) {
                    ClaimSubmissionFragment.getCategoryList(host).clear();
                }
                // The "All" entry always sits at index 0, ahead of every category from the server.
                SubClaimCategoryObj allCategory = new SubClaimCategoryObj("All", "All", "All");
                ClaimSubmissionFragment.getCategoryList(host).add(allCategory);

                if (result.getSubClaimCategoryObjList() != null && result.getSubClaimCategoryObjList().size() > 0) {
                    Iterator item = result.getSubClaimCategoryObjList().iterator();
                    // Add each category whose visit type is not listed yet
                    nextCategory:
                    while (item.hasNext()) {
                        SubClaimCategoryObj category = (SubClaimCategoryObj) item.next();
                        // Each category is checked against the list as it grows, so repeats inside
                        // one reply are dropped too: visit types GP, gp, Dental add only GP and
                        // Dental.
                        Iterator item1 = ClaimSubmissionFragment.getCategoryList(host).iterator();
                        while (item1.hasNext()) {
                            SubClaimCategoryObj existing = (SubClaimCategoryObj) item1.next();
                            String s1 = existing.getVisitType();
                            String s2 = category.getVisitType();
                            if (s1.equalsIgnoreCase(s2)) {
                                continue nextCategory;
                            }
                        }
                        ClaimSubmissionFragment.getCategoryList(host).add(category);
                    }
                    ClaimSubmissionFragment target = this.fragment;
                    target.rlClaimCategory.setVisibility(View.VISIBLE);
                } else {
                    // A successful "ok" reply with a null or empty category list hides the
                    // selector and moves straight on to benefits.
                    this.fragment.requestBenefits();
                    ClaimSubmissionFragment target = this.fragment;
                    target.rlClaimCategory.setVisibility(View.GONE);
                }
            }
        } else {
            // A non-2xx HTTP status takes the same fallback as an unknown status.
            ClaimSubmissionFragment host = this.fragment;
            ClaimSubmissionFragment.getProgressDialog(host).dismiss();
            this.fragment.requestBenefits();
            ClaimSubmissionFragment target = this.fragment;
            target.rlClaimCategory.setVisibility(View.GONE);
        }
    }
}
