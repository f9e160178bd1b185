/*
 * Shows one claim or settlement document full screen as a dialog, with its name in a text view and
 * its base64 content decoded to a bitmap. The document comes in through a constructor.
 * onCreateView binds the views, tints a circle with the stored theme color and dismisses the
 * dialog when no document was given. Tapping the download area saves the base64 data through
 * AppUtils, asking first for write-storage permission if it is not held. onPermissionResult
 * receives that answer and saves in the same way.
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
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvivio.app.Model.AppThemeObj;
import com.belvivio.app.Model.claimdocument.ClaimDocumentX;
import com.belvivio.app.Model.settelmentdocument.SettlementPDF;
import com.belvivio.app.R;
import com.belvivio.app.Utils.AppUtils;
import com.belvivio.app.Utils.RealmManager;

public class ImageViewFragment extends DialogFragment {
    @BindView(R.id.img_circle)
    ImageView imgCircle;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.img_download)
    ImageView imgDownload;
    /**
     * At most one of these is set, by the matching constructor; every later branch tests
     * claimDocument first and otherwise uses settlementPdf.
     */
    ClaimDocumentX claimDocument;
    SettlementPDF settlementPdf;
    AppThemeObj theme;
    /**
     * This is a field initializer, so it runs during construction, because the Activity Result API
     * only accepts registration before the fragment is started; the granted flag is handed to
     * onPermissionResult.
     */
    private ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(),
            isGranted -> onPermissionResult(isGranted)
    );

    /**
     * For the system, which makes the fragment again after a rotation or a restored process. As in
     * PDFViewFragment, the document is kept out of the saved state, so onCreateView closes it.
     */
    public ImageViewFragment() {
    }

    public ImageViewFragment(ClaimDocumentX claimDocument) {
        this.claimDocument = claimDocument;
    }

    public ImageViewFragment(SettlementPDF pdf) {
        this.settlementPdf = pdf;
    }

    /**
     * Runs after the permission dialog: on grant it saves claimDocument if set, else
     * settlementPdf, exactly as the download click does; on refusal it only shows a long toast.
     */
    private void onPermissionResult(boolean isGranted) {
        if (isGranted) {
            if (claimDocument != null) {
                AppUtils.saveBase64File(requireActivity(), claimDocument.getBase64File(), claimDocument.getFileExtension());
            } else {
                AppUtils.saveBase64File(requireActivity(), settlementPdf.getBase64File(), settlementPdf.getFileExtension());
            }
        } else {
            Toast.makeText(requireActivity(), "Permission denied, Cannot Save File.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Needs the bound views, so it is called from onCreateView after ButterKnife.bind; the name is
     * always set, while the image is left as laid out when the base64 content is null.
     */
    public void showClaimDocument(ClaimDocumentX document) {
        txtName.setText(document.getFileName());
        if(document.getBase64File() != null){
            imageView.setImageBitmap(AppUtils.decodeBase64Bitmap(document.getBase64File()));
        }
    }

    public void showSettlementPdf(SettlementPDF settlementPDF) {
        txtName.setText(settlementPDF.getFileName());
        if(settlementPDF.getBase64File() != null){
            imageView.setImageBitmap(AppUtils.decodeBase64Bitmap(settlementPDF.getBase64File()));
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is built, so it sits in onCreate; the theme gives
        // a full-screen window with no title bar.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @BindView(R.id.img_view)
    ImageView imageView;

    @BindView(R.id.rel_layout)
    RelativeLayout relLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_image_view, container, false);
        ButterKnife.bind(this, rootView);

        RealmManager realmManager = RealmManager.getInstance();
        theme = realmManager.getAppTheme();
        // parseColor takes a string such as "#FF0000", and the SRC_ATOP filter paints the circle's
        // opaque pixels in that color.
        imgCircle.setColorFilter(Color.parseColor(theme.getPrimaryColor()), PorterDuff.Mode.SRC_ATOP);

        if (claimDocument != null) {
            if (!claimDocument.getCanDownload()) {
                // INVISIBLE keeps the area's space in the layout; settlement documents never reach
                // this check, so their download area stays visible.
                relLayout.setVisibility(View.INVISIBLE);
            }

            showClaimDocument(claimDocument);
        } else if (settlementPdf != null) {
            showSettlementPdf(settlementPdf);

        } else {
            dismiss();
        }

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        relLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without the permission the request is launched and the save waits for
                // onPermissionResult; with it the file is saved at once.
                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                } else {
                    if (claimDocument != null) {
                        AppUtils.saveBase64File(requireActivity(), claimDocument.getBase64File(), claimDocument.getFileExtension());
                    } else {
                        AppUtils.saveBase64File(requireActivity(), settlementPdf.getBase64File(), settlementPdf.getFileExtension());
                    }
                }
            }
        });

        return rootView;
    }

}
