/*
 * Runs one step of a flow where the user picks an ID type (NRIC or Passport) and attaches a photo
 * from the system photo picker or the camera, then moves on to the identification step. Arguments
 * can pre-fill the type and a photo serialized as JSON, and a pre-filled type is locked. Each
 * picked or captured image is shrunk by resizePhoto, Base64-encoded, shown in the preview and held
 * as photoItem. The delete dialog reports back through onActivityResult to clear it. On Next, the
 * type and the photoItem JSON are passed as arguments to the next fragment, which is added on top
 * while this one is hidden.
 */
package com.belvivio.app.View.Fragment.DA;

import com.google.gson.Gson;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvivio.app.Dialogs.DADeleteConfirmDialog;
import com.belvivio.app.Model.DA.DAPhotoItem;
import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.R;
import com.belvivio.app.Utils.AppUtils;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.Utils.FileUtils;
import com.belvivio.app.Utils.ImageUtils;
import com.belvivio.app.Utils.StreamUtils;
import com.belvivio.app.View.MainActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import logging.DebugLog;

import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia;
import androidx.activity.result.contract.ActivityResultContracts.PickMultipleVisualMedia;

public class DAUploadPhotoFragment extends Fragment {

    /**
     * Bundle keys used both for the incoming arguments and for the bundle handed to the next
     * fragment.
     */
    private static final String IMG_TYPE_ARG = "imgType";
    private static final String ATTACH_ITEM_ARG = "attachItem";
    private static final String JPEG_FILE_PREFIX = "JPEG_";
    private static final String JPEG_FILE_SUFFIX = ".jpg";
    /**
     * Request codes that onActivityResult uses to tell results apart; REQUEST_DELETE_PHOTO reaches
     * the dialog through setTargetFragment.
     */
    private static final int REQUEST_IMAGE_PICK = 5;
    private static final int REQUEST_IMAGE_CAPTURE = 6;
    private static final int REQUEST_DELETE_PHOTO = 7;
    /**
     * Upper bound passed to the multi-select picker; each returned URI overwrites the previous
     * photo, so only one is kept.
     */
    private static final int MAX_ATTACHMENTS = 5;

    @BindView(R.id.imgBackS2)
    ImageView imgBackS2;

    @BindView(R.id.progressbar2)
    ProgressBar progressbar2;

    @BindView(R.id.txt_copyright)
    TextView txt_copyright;

    @BindView(R.id.tvTitleStep2)
    TextView tvTitleStep2;

    @BindView(R.id.radioImgType)
    RadioGroup radioImgType;

    @BindView(R.id.rIC)
    RadioButton rIC;

    @BindView(R.id.rPassport)
    RadioButton rPassport;

    @BindView(R.id.rl_upload_photo)
    RelativeLayout rl_upload_photo;

    @BindView(R.id.rl_take_photo)
    RelativeLayout rl_take_photo;

    @BindView(R.id.rv_uploaded)
    RelativeLayout rv_uploaded;

    @BindView(R.id.post_delete)
    ImageView post_delete;

    @BindView(R.id.post_image)
    ImageView post_image;

    @BindView(R.id.btn_next)
    TextView btn_next;

    private LanguageRetunObj languageObj;
    String imgType = "";

    /**
     * FileProvider content URI handed to the camera app; set in launchCamera and read back in
     * onActivityResult.
     */
    Uri photoUri;
    boolean hasPhoto = false;
    /**
     * Becomes true once the type comes from the arguments or from a checked radio button; while
     * true, onNextClick keeps imgType as it is instead of re-reading the buttons.
     */
    private boolean typeLocked = false;
    String tempValueW = "";
    String tempValueX = "";

    private DAPhotoItem photoItem;
    String attachItemJson = "";

    /**
     * Absolute path of the temp file the camera writes into; createImageFile replaces it only when
     * the file is created.
     */
    private String cameraFilePath = "";
    private Toolbar toolbar;
    private View overlayView;
    private ActivityResultLauncher<PickVisualMediaRequest> pickerLauncher;

    /**
     * Target bounds handed to ImageUtils for both the decode and the rescale in resizePhoto.
     */
    int maxWidth = 800;
    int maxHeight = 800;

    public DAUploadPhotoFragment() {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_da_upload_photo, container, false);

        // Binding must come before loadLanguage, which writes into txt_copyright.
        ButterKnife.bind(this, view);
        loadLanguage();

        Bundle bundle =  getArguments();
        if (bundle!=null)
        {
            if(bundle.getString(IMG_TYPE_ARG)!=null)
            {
                imgType = bundle.getString(IMG_TYPE_ARG);
            }

            if(bundle.getString(ATTACH_ITEM_ARG)!=null)
            {
                attachItemJson = bundle.getString(ATTACH_ITEM_ARG);
            }
        }

        // Looks these views up through MainActivity's static instance, so that activity must exist
        // and hold both ids.
        toolbar = MainActivity.instance.findViewById(R.id.center_toolbar);
        overlayView = MainActivity.instance.findViewById(R.id.splash_overlay);

        // Runs after the lookups above because it hides overlayView.
        hideMainChrome();

        onClick();

        // The callback gets the chosen URIs, an empty list if the user cancels, and forwards them
        // to onPhotosPicked.
        pickerLauncher = registerForActivityResult(new PickMultipleVisualMedia(MAX_ATTACHMENTS), uris -> onPhotosPicked(uris));

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Restores a photo passed back in the arguments; only the stored file path is used for the
        // preview, and the Base64 data comes along inside photoItem.
        if(attachItemJson!=null && !attachItemJson.equals("")) {
            Gson gson = new Gson();
            photoItem = gson.fromJson(attachItemJson, DAPhotoItem.class);

            rv_uploaded.setVisibility(View.VISIBLE);
            post_image.setImageURI(Uri.parse(photoItem.getFilePath()));

            hasPhoto = true;
        }

        // Any non-empty preset locks the type, even a value matching neither button. The listeners
        // are attached only afterwards, so these setChecked calls do not fire them.
        if(imgType!=null && !imgType.equals("")) {
            if(imgType.equals("NRIC"))
            {
                rIC.setChecked(true);
            }
            else if(imgType.equals("Passport"))
            {
                rPassport.setChecked(true);
            }

            typeLocked = true;
        }

        // Each listener checks the state of both buttons rather than the one that fired, so one
        // class serves both.
        rIC.setOnCheckedChangeListener(new CheckedChangeListener());
        rPassport.setOnCheckedChangeListener(new CheckedChangeListener());

    }

    /**
     * Chooses a raw JSON resource from the stored language code, falling back to English for any
     * other code. The parsed object also supplies the OK label for the error alert in onNextClick.
     */
    private void loadLanguage() {
        String lang = EncryptedPrefs.getStringOrDefault(getActivity().getApplicationContext(), "LanguagePrefKey");

        int resID = 0;

        if(lang.equals("SCN"))
        {
            resID = R.raw.lang_sc;
        }
        else if(lang.equals("TCN"))
        {
            resID = R.raw.lang_tc;
        }
        else if(lang.equals("MAY"))
        {
            resID = R.raw.lang_my;
        }
        else if(lang.equals("TA"))
        {
            resID = R.raw.lang_ta;
        }
        else
            resID = R.raw.lang_en;
        String json = StreamUtils.readStreamToString(getResources().openRawResource(resID));
        Gson gson = new Gson();
        languageObj = gson.fromJson(json, LanguageRetunObj.class);

        txt_copyright.setText(languageObj.getFooter().getCopyright());
    }

    /**
     * A switch in the group fires for the button being unchecked as well as the one being checked;
     * reading the current state makes both calls land on the same imgType. If neither button is
     * checked, imgType is left unchanged.
     */
    class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener{
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            if(rIC.isChecked())
            {
                imgType = "NRIC";
                typeLocked = true;
            }
            else if(rPassport.isChecked())
            {
                imgType = "Passport";
                typeLocked = true;
            }
        }
    }

    /**
     * Creates an empty file named JPEG_ plus a yyyyMMdd_HHmmss timestamp, an underscore, a random
     * suffix from createTempFile and .jpg, in an ihp folder under the app's external Pictures
     * directory. On IOException it returns null and cameraFilePath keeps its previous value.
     */
    private File createImageFile(Context context) {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        String imageFileName = JPEG_FILE_PREFIX + timeStamp + "_";
        File storageDir = new File(getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "ihp");
        storageDir.mkdirs();
        File image = null;
        try {
            image = File.createTempFile(
                    imageFileName,
                    JPEG_FILE_SUFFIX,
                    storageDir
            );

            cameraFilePath = image.getAbsolutePath();

        } catch (IOException e) {
            e.printStackTrace();
        }
        return image;
    }

    /**
     * Decodes the URI cropped to the bounds. If the decoded bitmap already fits within 800 by 800,
     * the original path is returned. Otherwise it is FIT-scaled and written as JPEG at quality 100
     * to myTmpDir under internal storage, keeping the source file name, so a later image with the
     * same name overwrites it. Any failure falls back to the original path.
     */
    private String resizePhoto(@NonNull String filePath, @NonNull Uri uri)
    {
        String resizedFilePath = null;

        try
        {
            Bitmap originalBitmap = ImageUtils.decodeScaledBitmap(uri, maxWidth, maxHeight, ImageUtils.ResizeMode.CROP, getContext());

            // Already small enough: free the bitmap and keep the original file untouched.
            if(originalBitmap.getWidth()<=800 && originalBitmap.getHeight()<=800) {
                originalBitmap.recycle();
                return filePath;
            }

            Bitmap newBitmap = ImageUtils.createScaledBitmap(originalBitmap, maxWidth, maxHeight, ImageUtils.ResizeMode.FIT);

            File dir = new File(getContext().getFilesDir() + "/myTmpDir");
            if (!dir.exists())
                dir.mkdir();

            // Takes the text after the last slash, e.g. "/x/ihp/JPEG_a.jpg" gives "JPEG_a.jpg".
            String filename = filePath.substring(filePath.lastIndexOf("/") + 1);

            File file = new File(dir.getAbsolutePath(), filename);

            FileOutputStream os = null;
            try {
                os = new FileOutputStream(file);
                // The path is recorded only when compress reports success; otherwise
                // resizedFilePath stays null and the original path is returned.
                if (newBitmap.compress(Bitmap.CompressFormat.JPEG, 100, os)) {
                    os.flush();
                    os.close();
                    // Nulling the stream keeps the finally block from closing it a second time.
                    os = null;
                    resizedFilePath = file.getAbsolutePath();
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            catch (Exception e) {
                e.printStackTrace();
            }
            finally {
                if (os != null) {
                    try {
                        os.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            newBitmap.recycle();
        }
        catch (Throwable e)
        {
            // resizing failed, the original file is used below
        }

        if(resizedFilePath==null)
            return filePath;

        return resizedFilePath;
    }

    /**
     * Pops the top back stack entry, inclusive, by its id; needs at least one entry on the stack.
     */
    private void popBackStack() {
        FragmentManager fm = getFragmentManager();
        FragmentManager.BackStackEntry backEntry = fm.getBackStackEntryAt(fm.getBackStackEntryCount()-1);
        fm.popBackStack(backEntry.getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    /**
     * Skips URIs that resolve to no file or an empty one. The name comes from the source file,
     * while the stored URI may point to the resized copy.
     */
    private void setPhotoFromUri(@NonNull Uri uri)
    {
        File file = FileUtils.getFile(getContext(), uri);
        if(file != null && file.length()>0)
        {
            String filePath = FileUtils.getPath(getContext(), uri);

            String fileName = FileUtils.getFile(getContext(), uri).getName();

            filePath = resizePhoto(filePath, uri);

            Uri fileUri = Uri.fromFile(new File(filePath));
            String base64Image = FileUtils.encodeToBase64(getContext(), fileUri);
            post_image.setImageURI(fileUri);
            rv_uploaded.setVisibility(View.VISIBLE);

            photoItem = new DAPhotoItem(fileName, fileUri.toString(), base64Image);
            hasPhoto = true;
        }
    }

    // ---------------------------------------------------------------
    // Click handling
    // ---------------------------------------------------------------

    private void onBackClick(View view)
    {
        popBackStack();
    }

    private void launchPicker(View view)
    {
        // Opens the system picker limited to images; the result arrives in onPhotosPicked.
        pickerLauncher.launch(new PickVisualMediaRequest.Builder()
            .setMediaType(PickVisualMedia.ImageOnly.INSTANCE)
            .build());
    }

    private void launchCamera(View view)
    {
        // The authority below is the package name plus ".provider" and has to match a FileProvider
        // the app declares. Read and write access is granted to every activity that can handle the
        // capture intent, so whichever camera app runs can write to photoUri. The temp file is
        // created even when no camera app resolves and nothing is launched.
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        List<ResolveInfo> resInfoList =
                getActivity().getPackageManager()
                        .queryIntentActivities(takePictureIntent,
                                PackageManager.MATCH_DEFAULT_ONLY);

        photoUri = FileProvider.getUriForFile(getActivity(),
                getActivity().getApplicationContext().getPackageName() + ".provider",
                createImageFile(getActivity()));

        for (ResolveInfo resolveInfo : resInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            getActivity().grantUriPermission(packageName, photoUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION |
                    Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }

        if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE);
        }
    }

    private void showDeleteDialog(View view)
    {
        DADeleteConfirmDialog deleteDialog = DADeleteConfirmDialog.newInstance();
        // Setting the target makes the dialog's result come back through onActivityResult under
        // REQUEST_DELETE_PHOTO.
        deleteDialog.setTargetFragment(this, REQUEST_DELETE_PHOTO);
        deleteDialog.show(getFragmentManager(), DADeleteConfirmDialog.TAG);
    }

    private void onNextClick(View view)
    {
        // Without a photo, only an error alert is shown and the flow stays on this step.
        if(photoItem!=null) {
            // When not locked, the type is read from the buttons; if neither is checked, imgType
            // stays empty.
            if (!typeLocked) {
                if (rIC.isChecked()) {
                    imgType = "NRIC";
                } else if (rPassport.isChecked()) {
                    imgType = "Passport";
                }
            }

            Gson gson = new Gson();
            Bundle bundle = new Bundle();
            bundle.putString(IMG_TYPE_ARG, imgType);
            bundle.putString(ATTACH_ITEM_ARG, gson.toJson(photoItem));

            DebugLog.log("attachItem %s", gson.toJson(photoItem));

            Fragment fragment = new DAIdentificationFragment();
            replaceFragment(fragment, bundle);
        }
        else
        {
            AppUtils.showErrorAlert(getContext(),
                    "Error",
                    "Photo is required",
                    languageObj.getCustomTranslation().getOk(),
                    null);
        }
    }

    /**
     * URIs are applied in order, each replacing the preview and photoItem, so the last usable one
     * wins; an empty list changes nothing.
     */
    private void onPhotosPicked(@NonNull List<Uri> uris) {
        for (Uri uri : uris) {
            Log.d("PhotoPicker", "Selected URI: " + uri.toString());
            setPhotoFromUri(uri);
        }
    }

    // ---------------------------------------------------------------
    // Result factory
    // ---------------------------------------------------------------

    public static Intent createDeleteResult(boolean isDeleted) {
        // Builds the result the delete dialog can send back; onActivityResult does not read this
        // extra or the resultCode for the delete request.
        Intent intent = new Intent();
        intent.putExtra("isDeleted", isDeleted);
        return intent;
    }

    // ---------------------------------------------------------------
    // Navigation
    // ---------------------------------------------------------------

    private void replaceFragment(@NonNull Fragment fragment, @NonNull Bundle bundle)
    {
        // Uses add plus hide rather than replace, so this fragment and its state stay alive under
        // the next one and reappear when the back stack pops.
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        if(bundle!=null)
        {
            fragment.setArguments(bundle);
        }
        transaction.add(R.id.main_container, fragment);
        transaction.hide(this);
        transaction.addToBackStack(DAUploadPhotoFragment.class.getName());
        transaction.commit();
    }

    // ---------------------------------------------------------------
    // Setup
    // ---------------------------------------------------------------

    private void onClick()
    {
        // Each view is routed to its handler through a lambda.
        imgBackS2.setOnClickListener(view -> onBackClick(view));
        rl_upload_photo.setOnClickListener(view -> launchPicker(view));
        rl_take_photo.setOnClickListener(view -> launchCamera(view));
        post_delete.setOnClickListener(view -> showDeleteDialog(view));


        btn_next.setOnClickListener(view -> onNextClick(view));
    }

    /**
     * Does nothing when the fragment is detached and getActivity returns null.
     */
    void hideMainChrome() {
        MainActivity activity = (MainActivity) getActivity();
        if (activity != null) {
            activity.showLogo();
            if (overlayView != null) overlayView.setVisibility(View.GONE);
        }
    }

    // ---------------------------------------------------------------
    // Results
    // ---------------------------------------------------------------

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Same steps as setPhotoFromUri: resolve the file, skip it if missing or empty, resize,
        // encode, preview and store.
        if(requestCode == REQUEST_IMAGE_PICK)
        {
            Uri uri = data.getData();
            File file = FileUtils.getFile(getContext(), uri);
            if(file != null && file.length()>0)
            {
                String filePath = FileUtils.getPath(getContext(), uri);

                String fileName = FileUtils.getFile(getContext(), uri).getName();

                filePath = resizePhoto(filePath, uri);

                Uri fileUri = Uri.fromFile(new File(filePath));
                String base64Image = FileUtils.encodeToBase64(getContext(), fileUri);
                post_image.setImageURI(fileUri);
                rv_uploaded.setVisibility(View.VISIBLE);

                photoItem = new DAPhotoItem(fileName, fileUri.toString(), base64Image);
                hasPhoto = true;
            }
        }
        else if(requestCode == REQUEST_IMAGE_CAPTURE)
        {
            // Only a RESULT_OK capture is used. The file path gives the name for any resized copy,
            // and photoUri is what gets decoded.
            if (photoUri != null && resultCode == Activity.RESULT_OK) {
                if (cameraFilePath != null) {
                    String imgPath = resizePhoto(cameraFilePath, photoUri);
                    Uri uri = Uri.fromFile(new File(imgPath));
                    String base64Image = FileUtils.encodeToBase64(getContext(), uri);

                    post_image.setImageURI(uri);
                    rv_uploaded.setVisibility(View.VISIBLE);

                    photoItem = new DAPhotoItem(FileUtils.getFile(getContext(), uri).getName(), uri.toString(), base64Image);
                    hasPhoto = true;
                }
            }
        }
        else if(requestCode == REQUEST_DELETE_PHOTO)
        {
            // Any return from the delete dialog clears the photo, whatever its resultCode.
            rv_uploaded.setVisibility(View.GONE);
            photoItem = null;
            hasPhoto = false;
        }

    }
}
