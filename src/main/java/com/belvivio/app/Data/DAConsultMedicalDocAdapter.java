/*
 * Lists the medical documents of one consult. Each row shows the document name and offers two
 * actions: email the document to the user through a consult API call, or open it with
 * DocumentViewer. Both actions send the stored user id and token. One progress dialog is shared by
 * all rows. It is either passed in or created on the first email tap, shown while the request
 * runs, and dismissed on every callback path.
 */
package com.belvivio.app.Data;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvivio.app.Model.DA.DAEmailDocumentObj;
import com.belvivio.app.Model.DA.DAGetConsultDetailReturnObj;
import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.R;
import com.belvivio.app.Rest.ApiService;
import com.belvivio.app.Rest.RetrofitHelper;
import com.belvivio.app.Utils.AppUtils;
import com.belvivio.app.Utils.DocumentViewer;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class DAConsultMedicalDocAdapter extends RecyclerView.Adapter {
Context context;
    /**
     * Raw list whose elements are cast to DAGetConsultDetailReturnObj.MedicalDocs when bound.
     */
    List docItems;
    String userId, userToken;
    /**
     * Supplies the OK button text for every alert this adapter shows.
     */
    LanguageRetunObj language;
    /**
     * May be null when the adapter is built. The email handler creates it on first use and then
     * reuses it.
     */
    ProgressDialog progressDialog;

    public DAConsultMedicalDocAdapter(Context c, List docItems, ProgressDialog p, LanguageRetunObj lroj, String userId, String userToken) {
        this.context = c;
        this.docItems = docItems;
        this.progressDialog = p;
        this.language = lroj;
        this.userId = userId;
        this.userToken = userToken;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.da_consult_medical_doc_items, viewGroup, false);
        return new ViewHolder(v);
    }

    public void bindItem(ViewHolder viewHolder, final int position) {
        final DAGetConsultDetailReturnObj.MedicalDocs item = (DAGetConsultDetailReturnObj.MedicalDocs) docItems.get(position);

        viewHolder.tv_medical_doc_title.setText(item.getDocumentName());
        viewHolder.tv_medical_doc_email.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(DAConsultMedicalDocAdapter.this.progressDialog == null){
                    progressDialog = AppUtils.createProgressDialog(context);
                }
                progressDialog.show();

                // Sends the user's id and token, the document name and id, and the fixed string
                // "IHP".
                DAEmailDocumentObj.Params params = new DAEmailDocumentObj.Params(userId, userToken , item.getDocumentName(), item.getDocumentId(), "IHP");

                // Wraps the params with the flag true and the endpoint path that the consult
                // Retrofit client sends.
                final DAEmailDocumentObj jsonBody = new DAEmailDocumentObj(params, true,"/consult/emailDocument");
                Retrofit client = RetrofitHelper.getConsultRetrofit();
                ApiService api = client.create(ApiService.class);
                Call<String> call = api.getEmailDocument(jsonBody);
                // Runs asynchronously. On Android, Retrofit delivers these callbacks on the main
                // thread, so the dialog and alerts are touched from the UI thread.
                call.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        // The success alert needs both an HTTP success code and a non-null body. A
                        // 2xx response with no body still shows "Connection Error".
                        if (response.isSuccessful()) {
                            progressDialog.dismiss();
                            if (response.body() != null) {
                                AppUtils.showErrorAlert(context, "Success", "Your " + item.getDocumentName() + " was sent to your email", language.getCustomTranslation().getOk(), null);
                            } else {
                                AppUtils.showErrorAlert(context, "Error", "Connection Error", language.getCustomTranslation().getOk(), null);
                            }
                        } else {
                            progressDialog.dismiss();
                            AppUtils.showErrorAlert(context, "Error", "Connection Error", language.getCustomTranslation().getOk(), null);
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        // Reached on network or conversion failure. The dialog is dismissed and a
                        // generic error alert is shown.
                        progressDialog.dismiss();
                        t.getMessage();
                        t.printStackTrace();
                        AppUtils.showErrorAlert(context, "Error", "Error", language.getCustomTranslation().getOk(), null);
                    }
                });
            }
        });

        viewHolder.tv_medical_doc_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current progressDialog field, which stays null until one is passed in
                // or an email tap creates it.
                DocumentViewer.viewDocument(context, item, progressDialog, userId, userToken);
            }
        });
    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public int getItemCount() {
        return docItems.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_medical_doc_title)
        TextView tv_medical_doc_title;
        @BindView(R.id.tv_medical_doc_view)
        TextView tv_medical_doc_view;
        @BindView(R.id.tv_medical_doc_email)
        TextView tv_medical_doc_email;

        /**
         * ButterKnife fills the three text-view fields from the inflated row.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
