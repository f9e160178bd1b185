package com.belvivio.app.Utils;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.belvivio.app.Model.DA.DADownloadDocumentObj;
import com.belvivio.app.Model.DA.DAGetConsultDetailReturnObj;
import com.belvivio.app.Rest.ApiService;
import com.belvivio.app.Rest.RetrofitHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Opens a consultation document: downloads it from the consult service into the app's download
 * folder and hands the file to a PDF viewer. The same request shape as the email action of
 * DAConsultMedicalDocAdapter, on the "/consult/downloadDocument" path.
 */
public abstract class DocumentViewer {

    public static void viewDocument(Context context, DAGetConsultDetailReturnObj.MedicalDocs item, ProgressDialog progressDialog, String userId, String userToken) {
        if (progressDialog != null) {
            progressDialog.show();
        }
        DADownloadDocumentObj.Params params = new DADownloadDocumentObj.Params(userId, userToken, item.getDocumentName(), "IHP", item.getDocumentId());
        DADownloadDocumentObj body = new DADownloadDocumentObj(params, true, "/consult/downloadDocument");

        ApiService api = RetrofitHelper.getConsultRetrofit().create(ApiService.class);
        api.downloadDocument(body).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                if (response.isSuccessful() && response.body() != null) {
                    try {
                        File file = save(context, item.getDocumentName(), response.body());
                        open(context, file);
                    } catch (IOException e) {
                        e.printStackTrace();
                        AppUtils.showErrorAlert(context, "Error", "The document could not be saved", "OK", null);
                    }
                } else {
                    AppUtils.showErrorAlert(context, "Error", "Connection Error", "OK", null);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                AppUtils.showErrorAlert(context, "Error", "Connection Error", "OK", null);
            }
        });
    }

    private static File save(Context context, String documentName, ResponseBody body) throws IOException {
        File dir = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "ConsultDocs");
        dir.mkdirs();
        String fileName = documentName.toLowerCase().endsWith(".pdf") ? documentName : documentName + ".pdf";
        File file = new File(dir, fileName);
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(body.bytes());
        }
        return file;
    }

    private static void open(Context context, File file) {
        Uri uri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/pdf");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            AppUtils.showErrorAlert(context, "", "No application found to open " + file.getName(), "OK", null);
        }
    }
}
