/*
 * Shows one document, a claim document or a settlement PDF, in a full-screen dialog, and lets the
 * user save it to storage. A constructor stores the document. onCreateView binds the views, tints
 * a circle with the theme colour, and renders whichever document is present, preferring the claim
 * document; with neither, it dismisses. Tapping the download area either saves the Base64 content
 * at once, if write permission is held, or requests the permission. In that case
 * onPermissionResult saves the file after a grant. The save paths share the same two document
 * fields and the same claim-first choice.
 */
package com.belvivio.app.View.Fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.barteksc.pdfviewer.PDFView;
import com.belvivio.app.Model.AppThemeObj;
import com.belvivio.app.Model.claimdocument.ClaimDocumentX;
import com.belvivio.app.Model.settelmentdocument.SettlementPDF;
import com.belvivio.app.R;
import com.belvivio.app.Utils.AppUtils;
import com.belvivio.app.Utils.RealmManager;

import androidx.activity.result.contract.ActivityResultContracts.RequestPermission;

public class PDFViewFragment extends DialogFragment {


    @BindView(R.id.pdfView)
    PDFView pdfView;
    @BindView(R.id.txtName)
    TextView txtName;
    @BindView(R.id.imgClose)
    ImageView imgClose;
    @BindView(R.id.imgDownload)
    ImageView imgDownload;
    @BindView(R.id.imgCircle)
    ImageView imgCircle;

    @BindView(R.id.relLayout)
    RelativeLayout relLayout;

    AppThemeObj appTheme;
    /**
     * Registered as a field initializer, so it happens while the fragment is being constructed.
     * The Activity Result API requires registration before the fragment is created.
     */
    private ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(
            new RequestPermission(),
            isGranted -> {
                onPermissionResult(isGranted);
            }
    );

    /**
     * Runs when the permission request returns. On a grant it saves with the same claim-first
     * choice as the click handler. On a denial it only shows a long toast.
     */
    private void onPermissionResult(Boolean isGranted) {
        if (isGranted) {
            if (claimDocument!=null){
                AppUtils.saveBase64File(requireActivity(), claimDocument.getBase64File(), claimDocument.getFileExtension());

            }
            else {
                AppUtils.saveBase64File(requireActivity(), settlementPdf.getBase64File(), settlementPdf.getFileExtension());

            }
        } else {
            Toast.makeText(requireActivity(), "Permission denied, Cannot Save File.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Set only by the constructors, which each set one of these two fields. A fragment made
     * through the no-argument constructor has both null.
     */
    ClaimDocumentX claimDocument;
    SettlementPDF settlementPdf;
    /**
     * For the system, which makes the fragment again after a rotation or a restored process. The
     * document (Base64 of a file of up to 5 MB) is kept out of the saved state, whose transaction
     * must stay under 1 MB, so the fragment made again has none and onCreateView closes it.
     */
    public PDFViewFragment() {
    }

    public PDFViewFragment(ClaimDocumentX claimDocumentX){
        this.claimDocument = claimDocumentX;
    }

    /**
     * Needs the bound views, so it is only valid after ButterKnife.bind in onCreateView. The file
     * name is shown even when the Base64 content is null, leaving the viewer empty.
     */
    public void showClaimDocument(ClaimDocumentX claimDocumentX) {
        txtName.setText(claimDocumentX.getFileName());
        if(claimDocumentX.getBase64File()!=null){
            // decode the Base64 content and render it
            pdfView.fromBytes(AppUtils.decodeBase64(claimDocumentX.getBase64File()))
                    .enableSwipe(true)
                    .enableDoubletap(true)
                    .defaultPage(0)
                    .enableAnnotationRendering(false)
                    .password(null)
                    .load();
        }
    }

    /**
     * Same steps as showClaimDocument: the name is always set, and the PDF renders from page 0
     * only when Base64 content is present.
     */
    public void showSettlementPdf(SettlementPDF settlementPDF){
        txtName.setText(settlementPDF.getFileName());
        if(settlementPDF.getBase64File()!=null){
            pdfView.fromBytes(AppUtils.decodeBase64(settlementPDF.getBase64File()))
                    .enableSwipe(true)
                    .enableDoubletap(true)
                    .defaultPage(0)
                    .enableAnnotationRendering(false)
                    .password(null)
                    .load();
        }
    }


    public PDFViewFragment(SettlementPDF x){
        this.settlementPdf = x;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so the full-screen, title-less theme is in place before the dialog
        // itself is built.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialogfragment_pdfviewer, container, false);

        ButterKnife.bind(this, view);

        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so the
        // stored primary colour must be in a form it accepts, such as #RRGGBB.
        appTheme = RealmManager.getInstance().getAppTheme();
        imgCircle.setColorFilter(Color.parseColor(appTheme.getPrimaryColor()), PorterDuff.Mode.SRC_ATOP);
        // When both fields are set, the claim document wins, and the settlement PDF is ignored for
        // display.
        if (claimDocument != null) {
            showClaimDocument(claimDocument);
        }else if (settlementPdf != null) {
            showSettlementPdf(settlementPdf);
        }else {
            // Dismisses when there is nothing to show. The inflated view is still returned below.
            dismiss();
        }
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The save action hangs on relLayout, the download area's container, rather than on
        // imgDownload.
        relLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With the permission already granted, the file is saved directly. Otherwise the
                // request result is handled by onPermissionResult.
                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                        PackageManager.PERMISSION_GRANTED) {
                    permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                } else {
                    if (claimDocument!=null){
                        AppUtils.saveBase64File(requireActivity(), claimDocument.getBase64File(), claimDocument.getFileExtension());

                    }
                    else {
                        AppUtils.saveBase64File(requireActivity(), settlementPdf.getBase64File(), settlementPdf.getFileExtension());

                    }
                }

            }
        });
        return view;
    }
}
