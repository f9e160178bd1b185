/*
 * Receives the claim's stored documents and appends each one to the fragment's attachments as a
 * server-type item with no URI and its base64 content, then shows the list. onSubmitClicked skips
 * these items, so only newly picked files are uploaded. Failures are only logged.
 */
package com.belvivio.app.View.Fragment;

import android.view.View;

import com.belvivio.app.Model.AttachmentListItem;
import com.belvivio.app.Model.claimdocument.ClaimDocument;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ClaimDocumentsCallback implements Callback<ClaimDocument> {

    final ClaimDetailsFragment fragment;

    ClaimDocumentsCallback(ClaimDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override 
    public void onResponse(Call<ClaimDocument> call, Response<ClaimDocument> response) {
        if (response.isSuccessful()) {
            ClaimDocument res = response.body();
            if (res.getClaimDocuments() != null && res.getClaimDocuments().size() > 0) {
                for (int i = 0; i < res.getClaimDocuments().size(); i++) {
                    fragment.attachments.add(new AttachmentListItem(res.getClaimDocuments().get(i).getFileName(), null, res.getClaimDocuments().get(i).getBase64File(), AttachmentListItem.FILE_TYPE_SERVER));
                }
            }
            // The list is shown even when the server returns no documents.
            fragment.rv_attachment.setVisibility(View.VISIBLE);
            ClaimDetailsFragment.getAttachAdapter(fragment).setItems(fragment.attachments);
        }
    }

    @Override 
    public void onFailure(Call<ClaimDocument> call, Throwable error) {
        String message = error.getMessage();
        error.printStackTrace();
    }
}
