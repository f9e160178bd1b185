/*
 * Handles the server reply for the personal document list. An error reply shows an alert. A reply
 * of document URLs is parsed into DocumentListItem entries in the fragment's shared documents
 * list, and a non-empty list makes the fragment call setupDocumentList. Every path dismisses the
 * fragment's loadingDialog, and each path that ends with nothing to show makes tvError visible.
 */
package com.belvivio.app.View.Fragment;

import android.view.View;

import com.belvivio.app.Model.DocumentListItem;
import com.belvivio.app.Utils.AppUtils;

import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class DocumentListCallback implements Callback {
    final PersonalDocumentFragment fragment;

    /**
     * Holds the fragment whose dialog, error view and documents list every outcome updates.
     */
    DocumentListCallback(PersonalDocumentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        fragment.loadingDialog.dismiss(); fragment.tvError.setVisibility(View.VISIBLE);
        t.getMessage();
        t.printStackTrace();
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (response.isSuccessful()) {
            fragment.loadingDialog.dismiss();
            String onlineDocs = (String) response.body();
            if (onlineDocs != null) {
                if (onlineDocs.contains("MAI_ERR")) {
                    // A reply such as "MAI_ERRx:Some text" splits into two parts, and the text
                    // between the first and second colon becomes the message. Without a colon the
                    // default text stays.
                    String[] errorCode = onlineDocs.split(":");
                    String errorMessage = "Something Wrong!!";
                    if (errorCode.length > 1 && errorCode[1] != null) {
                        errorMessage = errorCode[1];
                    }
                    AppUtils.showErrorAlert(fragment.getActivity(), "Error", errorMessage, fragment.getLanguageObj().getCustomTranslation().getOk(), null);
                    fragment.tvError.setVisibility(View.VISIBLE);
                    return;
                }
                // The list is cleared before parsing, so a reload on each resume replaces the
                // previous entries rather than appending to them.
                if (fragment.documents.size() > 0) {
                    fragment.documents.clear();
                }
                // Groups are separated by "$$", document URLs within a group by "::"
                String[] groups = onlineDocs.split(Pattern.quote("$$"));
                // A reply with no "$$" is treated as empty even if it holds URLs. For
                // "a/x.pdf::b/y.pdf$$", split drops the trailing empty group and yields items
                // named x.pdf and y.pdf, each also keeping its full path.
                if (onlineDocs.contains("$$") && groups.length > 0) {
                    for (String group : groups) {
                        if (!group.equals("")) {
                            for (String path : group.split("::")) {
                                if (!path.equals("")) {
                                    // The display name is the text after the last slash. A path
                                    // without a slash uses the whole path as its name.
                                    String[] pathParts = path.split("/");
                                    fragment.documents.add(new DocumentListItem(pathParts[pathParts.length - 1], path));
                                }
                            }
                        }
                    }
                    // An answer made only of separators, such as "$$::$$", adds nothing and falls
                    // to the error view.
                    if (fragment.documents.size() > 0) {
                        fragment.setupDocumentList();
                        return;
                    } else {
                        fragment.tvError.setVisibility(View.VISIBLE);
                        return;
                    }
                }
                fragment.tvError.setVisibility(View.VISIBLE);
                return;
            }
            fragment.tvError.setVisibility(View.VISIBLE);
        } else {
            fragment.loadingDialog.dismiss();
            fragment.tvError.setVisibility(View.VISIBLE);
        }
    }
}
