/*
 * Runs a travel form that collects a destination, a departure date and time, and two sets of
 * images (itinerary and passport), then uploads them as one multipart request and, when the
 * response code is "SUC_200", opens the next fragment. onViewCreated calls setupViews, which loads
 * translations, wires every click to onClick, reads arguments, builds the calendar grid and both
 * attachment lists, and registers the photo picker. Images arrive either from the picker through
 * handlePickedUri or from the camera through launchCamera and onActivityResult. Both paths pass
 * through compressImage and the same type and size checks, then land in the list named by
 * attachmentType. attachmentType, imagePath and photoUri are written when a picker or camera
 * starts and read when its result returns; selectedDate is written by calendar taps and read by
 * the add button.
 */
package app.art

import android.Manifest
import android.app.Activity
import android.app.ProgressDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.format.DateFormat
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.belvivio.app.Data.ARTAttachmentAdapter
import com.belvivio.app.Model.ARTAttachment
import com.belvivio.app.Model.ARTInfoReturnObj
import com.belvivio.app.Model.LanguageRetunObj
import com.belvivio.app.R
import com.belvivio.app.Rest.ApiService
import com.belvivio.app.Rest.RetrofitHelper
import com.belvivio.app.Utils.AppUtils
import com.belvivio.app.Utils.EncryptedPrefs
import com.belvivio.app.Utils.FileUtils
import com.belvivio.app.Utils.ImageUtils
import com.belvivio.app.Utils.StreamUtils
import com.belvivio.app.View.Fragment.TeleDoctorsFragment
import logging.DebugLog
import app.menu.CalendarAdapter
import app.ui.binding.FragmentMainBinding
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import androidx.activity.result.contract.ActivityResultContracts.PickMultipleVisualMedia
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Implements View.OnClickListener itself, so every view registered in setupClickListeners is
 * handled by the single onClick, which dispatches on the view's id.
 */
class ArtFormFragment : Fragment(), View.OnClickListener {
    private var alertDialog: AlertDialog? = null
    /**
     * Bounds passed to ImageUtils for both decoding and scaling in compressImage; the test there
     * that decides whether to scale at all compares against the literal 800, not these fields.
     */
    private var maxWidth = 800
    private var maxHeight = 800
    /**
     * Selects the list for the next image result. pickPhotos and launchCamera set it before the
     * picker or camera opens, and it is read when the result comes back; only the exact string
     * "ITINERARY" picks the itinerary list, and any other value, null included, picks the passport
     * list.
     */
    private var attachmentType: String? = null
    private var binding: FragmentMainBinding? = null
    private var calendarAdapter: CalendarAdapter? = null
    /**
     * Destination names shown by CountryAdapter; readArguments clears and refills it from the
     * translation model each time the view is set up.
     */
    private val countryNames = ArrayList<String?>()
    /**
     * Month the calendar grid shows. The month buttons move it in place, and refreshCalendar
     * clones it before walking through days so building the grid never moves it; it stays null
     * until setupViews runs.
     */
    private var currentMonth: Calendar? = null
    /**
     * readArguments fills these from the fragment's arguments, keeping the empty default when a
     * key is missing; after a successful save all six are forwarded under the same keys to
     * TeleDoctorsFragment, and clinicalInfoId is also sent as a text part of the upload.
     */
    private var userData: String? = ""
    private var symptomsObj: String? = ""
    private var artReason: String? = ""
    private var clinicalInfoId: String? = ""
    private var pageType: String? = ""
    private var memberUUID: String? = ""

    /**
     * Requested by launchCamera when the camera permission is missing; cameraRequestCode ties that
     * request to the branch in onRequestPermissionsResult that retries the camera launch.
     */
    private val cameraPermissions: Array<String> = arrayOf(Manifest.permission.CAMERA)
    private val cameraRequestCode = 110

    /**
     * Returns the fragment's own list, so CountryAdapter reads whatever readArguments last put in
     * it on every call.
     */
    fun getCountryNames(): ArrayList<String?> {
        return this.countryNames
    }

    /*-----------------------------------------------------------------*/
    // Photo Variables
    private var imagePath: String? = ""
    /**
     * Content URI from FileProvider for the capture file whose absolute path createImageFile
     * stores in imagePath; onActivityResult passes both to compressImage, so the image is decoded
     * from the same file the camera wrote.
     */
    private var photoUri: Uri? = null
    /**
     * Attachments in the order they were added, which is also the order of the upload parts. Each
     * entry's fileUri is a file URI for the path compressImage returned; setupViews clears both
     * lists and the adapters' removal callbacks delete single entries.
     */
    private val itineraryAttachments = ArrayList<ARTAttachment>()
    private val passportAttachments = ArrayList<ARTAttachment>()
    /**
     * Built in setupRecyclerViews over the two lists; the !! uses after each add rely on
     * setupViews having created them before any image result arrives.
     */
    private var itineraryAdapter: ARTAttachmentAdapter? = null
    private var passportAdapter: ARTAttachmentAdapter? = null

    /**
     * Created on the first submit that has a context and reused by later submits; it is shown
     * before the request and dismissed in both callbacks.
     */
    private var progressDialog: ProgressDialog? = null

    /**
     * Filled by applyLanguage. Being lateinit, any read before that call throws, which is why
     * setupViews calls applyLanguage before readArguments, which uses it for the country list.
     */
    private lateinit var languageModel: LanguageRetunObj
    /**
     * Read from EncryptedPrefs in setupViews and sent as the third argument of saveArtInfo.
     */
    private var accountToken: String? = null

    /**
     * Stays null until setupViews registers the picker, so pickPhotos does nothing before then
     * because of the safe call.
     */
    private var pickerLauncher: ActivityResultLauncher<PickVisualMediaRequest?>? = null

    /*-----------------------------------------------------------------*/
    // Calendar UI Variables
    private var selectedDate: String = ""
    /**
     * Grid cells for the shown month, starting on a Sunday and holding 35 or 42 dates;
     * refreshCalendar refills it in place and the click listener indexes it with the tapped
     * position. selectedDate, declared above, holds the chosen day as yyyy-MM-dd.
     */
    private var dateList = ArrayList<Date?>()

    /**
     * Minimum cell count, five rows of seven; refreshCalendar grows the grid to 42 when the month
     * does not fit.
     */
    private val gridSize = 35

    /**
     * Only inflates and stores the binding; all setup waits for onViewCreated. requireBinding
     * throws if any view access comes before this runs.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMainBinding.inflate(inflater, container, false)

        return requireBinding().root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    /**
     * Order matters here: applyLanguage must come before readArguments, which reads languageModel
     * for the country names, and refreshCalendar must come before setupCalendarClick, which
     * returns early while calendarAdapter is null. Both attachment lists are emptied each time the
     * view is set up, so attachments never carry over into a new view.
     */
    private fun setupViews() {
        this.accountToken =
            EncryptedPrefs.getStringOrDefault(this@ArtFormFragment.context, "accountToken")

        // Apply Translation
        applyLanguage()
        // Setup Click Listener
        setupClickListeners()
        // Read Arguments
        readArguments()

        itineraryAttachments.clear()
        passportAttachments.clear()

        // relativeTwo opens the destination dialog. It starts disabled and is enabled only while
        // the toggle in onClick has relativeOne expanded.
        requireBinding().relativeTwo.isEnabled = false

        // Initialize Calendar
        currentMonth = Calendar.getInstance(Locale.US)

        // Hidden because the grid opens on the current month. refreshCalendar hides it again
        // whenever the grid returns to today's month, so navigation cannot go earlier than the
        // current month.
        requireBinding().calendarLayout.previousMonthButton.visibility = View.GONE
        refreshCalendar()

        setupRecyclerViews()

        // Must follow refreshCalendar, because the listener is attached only once the adapter
        // exists.
        setupCalendarClick()

        // Handle system back button
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                // Pops the top back-stack entry inclusively, the same as the back image branch in
                // onClick. Reading index count - 1 requires at least one back-stack entry when
                // back is pressed.
                override fun handleOnBackPressed() {

                    if (activity != null) {
                        val fragmentManager = activity?.supportFragmentManager
                        if (fragmentManager != null) {
                            val count = fragmentManager.backStackEntryCount
                            val backEntry = fragmentManager.getBackStackEntryAt(count - 1)
                            fragmentManager.popBackStack(
                                backEntry.id,
                                FragmentManager.POP_BACK_STACK_INCLUSIVE
                            )
                        }
                    }

                }
            })

        // PickMultipleVisualMedia(5) lets the user choose at most five images per launch. Each
        // returned URI goes through handlePickedUri in order under the attachmentType set by
        // pickPhotos, so one batch always lands in one list; a cancelled picker returns an empty
        // list and adds nothing.
        pickerLauncher = registerForActivityResult(PickMultipleVisualMedia(5))
        { uris ->
            for (uri in uris) {
                Log.d("PhotoPicker", "Selected URI: $uri")
                handlePickedUri(uri)
            }

        }
    }

    // ------------- Time Picker ----------------------
    /*-----------------------------------------------------------------*/
// Show Time Picker Dialog //
    private fun showTimePicker(view: TextView) {
        // Returns silently when detached. The dialog opens at the current hour and minute in
        // 24-hour mode, and the chosen time is written only into the given TextView; the add
        // button later copies it into the form.
        val context = context ?: return
        val calendar = Calendar.getInstance()
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val minute = calendar.get(Calendar.MINUTE)

        val timePickerDialog = TimePickerDialog(
            context,
            android.R.style.Theme_Holo_Light_Dialog,
            { _, i, i1 ->
                calendar.set(Calendar.HOUR_OF_DAY, i)
                calendar.set(Calendar.MINUTE, i1)

                // HH:mm zero-pads both fields, so hour 9 and minute 5 become "09:05".
                val sdf = SimpleDateFormat("HH:mm")
                view.text = sdf.format(calendar.getTime())

            }, hour, minute, true
        )
        timePickerDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        timePickerDialog.setTitle("Select time: ")
        // Not cancelable, so the back key does not dismiss the dialog.
        timePickerDialog.setCancelable(false)

        timePickerDialog.show()
    }

    /*-----------------------------------------------------------------*/
    // Pick Photos //
    private fun pickPhotos(type: String?) {
        // The type is stored before launch because the picker callback registered in setupViews
        // receives only URIs; starting a second launch before the first returns would overwrite
        // it. The request offers images only.
        this.attachmentType = type
        pickerLauncher?.launch(
            PickVisualMediaRequest.Builder()
                .setMediaType(PickVisualMedia.ImageOnly).build()
        )
    }

    /*-----------------------------------------------------------------*/
    // Rotate Arrow Up //
    private fun rotateArrowUp() {
        // Rotates from 180 to 0 degrees about the view's centre over 300 ms. fillAfter keeps the
        // end angle after the animation stops; the view's own rotation property is left unchanged,
        // so the animation alone holds the arrow's orientation.
        val rotate = RotateAnimation(
            180f, 0f, Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        rotate.duration = 300
        rotate.interpolator = LinearInterpolator()
        rotate.fillAfter = true
        requireBinding().imageThree.startAnimation(rotate)
    }

    /*-----------------------------------------------------------------*/
    // Rotate Arrow Down //
    private fun rotateArrowDown() {
        // Counterpart of rotateArrowUp, turning from 0 to 180 degrees; onClick pairs it with
        // expanding relativeOne and pairs rotateArrowUp with collapsing it.
        val rotate = RotateAnimation(
            0f, 180f, Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        rotate.duration = 300
        rotate.interpolator = LinearInterpolator()
        rotate.fillAfter = true
        requireBinding().imageThree.startAnimation(rotate)
    }

    /*-----------------------------------------------------------------*/
    // Create Image File //
    private fun createImageFile(context: Context, prefix: String?): File? {
        // The file name is the prefix, an underscore and a yyyyMMdd_HHmmss stamp;
        // File.createTempFile then inserts a generated number before ".jpg", so two captures in
        // the same second still get distinct files. As a side effect the absolute path goes into
        // imagePath, which onActivityResult reads later. On IOException it returns null and
        // launchCamera shows an error toast.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
        val imageFileName = prefix + "_" + timeStamp

        val storageDir = File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "examplehealth")

        // Make sure the directory exists
        if (!storageDir.exists()) {
            // mkdirs' result is ignored; if the folder is still missing, createTempFile throws
            // IOException and the method returns null.
            storageDir.mkdirs()
        }

        try {
            val imageFile = File.createTempFile(imageFileName, ".jpg", storageDir)
            this.imagePath = imageFile.absolutePath
            return imageFile
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return null
    }

    /*-----------------------------------------------------------------*/
    // Compress Image //
    private fun compressImage(imageUri: String, photoUri: Uri?): String {
        // Returns the path to attach. That is the caller's imageUri unchanged when the decoded
        // bitmap is already within 800x800, a new JPEG in filesDir/myTmpDir when it was larger and
        // the write succeeded, and imageUri again on any failure, since the outer catch takes
        // every Throwable. Example: a 1600x1200 bitmap from ImageUtils.decodeFile fails the size
        // test, is scaled with FIT toward maxWidth by maxHeight and written at JPEG quality 100.
        var imgUri: String? = null
        try {
            // Part 1: Decode image
            val unscaledBitmap = ImageUtils.decodeFile(
                photoUri,
                maxWidth,
                maxHeight,
                ImageUtils.ResizeMode.CROP,
                getContext()
            )

            // Both sides must be at most 800 to skip scaling; 800x800 is returned as is, while
            // 800x801 is scaled.
            if (!(unscaledBitmap.width <= 800 && unscaledBitmap.height <= 800)) {
                // Part 2: Scale image
                DebugLog.debug("// Part 2: Scale image\n")
                val scaledBitmap = ImageUtils.scaleBitmap(
                    unscaledBitmap, maxWidth,
                    maxHeight, ImageUtils.ResizeMode.FIT
                )

                // The copies go in a subfolder of the app's private files directory; mkdir creates
                // only this last level, and its result is not checked before writing.
                val mFolder = File(requireContext().filesDir.toString() + "/myTmpDir")

                if (!mFolder.exists()) {
                    mFolder.mkdir()
                }

                // The output name is the last part of the source's display name with its last
                // extension replaced by ".jpg", for example "scan.v2.png" becomes "scan.v2.jpg". Two
                // sources with the same name map to the same file, so the later one overwrites the earlier.
                // A null display name gives "null.jpg" through Kotlin's nullable string
                // concatenation.
                val s =
                    stripExtension(FileUtils.getDisplayName(requireContext(), photoUri)) + ".jpg"
                // File(s).name keeps only the last path segment of s, so the copy is always
                // written directly inside myTmpDir.
                val f = File(mFolder.absolutePath, File(s).name)

                try {
                    // use closes the stream even when compress throws. compress's boolean result
                    // decides whether the new path is returned, so a failed encode leaves imgUri
                    // null and the original path is used.
                    val written = FileOutputStream(f).use { fos ->
                        val ok = scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                        fos.flush()
                        ok
                    }
                    if (written) {
                        imgUri = f.absolutePath
                    }
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // The scaled bitmap is recycled after the write attempt whether or not the write
                // worked.
                scaledBitmap.recycle()
            } else {
                unscaledBitmap.recycle()
                // Already within bounds: the original path is returned with no copy made, so the
                // attachment points at the source file itself.
                return imageUri
            }
        } catch (ex: Throwable) {
            // Fall back to the original path
        }

        // imgUri stays null when an exception is thrown or the scaled copy is not written, so the
        // original path is used instead.
        if (imgUri == null) {
            imgUri = imageUri
        }

        return imgUri
    }

    /**
     * Builds one attachment from a picker URI. It resolves a File for the URI and skips silently
     * when that file's length is 0, compresses, checks the original name's extension, checks the
     * compressed file's size, then appends to the list chosen by attachmentType. The extension
     * test is case-sensitive, so "photo.JPG" is rejected while "photo.jpg" passes; the size test
     * uses the compressed result, so a large source that scales down can still be accepted.
     */
    private fun handlePickedUri(uri: Uri?) {
        // Validate file size and type
        val file = FileUtils.getFileFromUri(this.context, uri)
        if (file.length() > 0) {
            val pathOrUri = FileUtils.getPathOrUri(this.context, uri)

            val getName = FileUtils.getFileFromUri(this.context, uri).getName()

            val getExtension = getName.substring(getName.lastIndexOf(".") + 1).uppercase()

            val fileSize = AppUtils.formatFileSize(file.length())
            val compressedPath = compressImage(pathOrUri, uri)
            val compressedFile = File(compressedPath)
            val file_uri = Uri.fromFile(compressedFile)

            if (!(getName.endsWith(".jpg") || getName.endsWith(".png") || getName.endsWith(".pdf") || getName.endsWith(
                    ".jpeg"
                ))
            ) {
                // Each rejection shows only a toast, and the image is not added.
                Toast.makeText(
                    activity,
                    this.languageModel.alerts.invalidFileType,
                    Toast.LENGTH_SHORT
                ).show()
            } else if (!AppUtils.isFileSizeAllowed(compressedFile.length(), 2)) {
                Toast.makeText(
                    context,
                    this.languageModel.alerts.fileSizeLimit,
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                if (this.attachmentType == "ITINERARY") {
                    val newImage = ARTAttachment()
                    newImage.setFilePath(FileUtils.getPathOrUri(this.context, file_uri))
                    // The name is everything after the last "/" of the file URI; for example, a
                    // URI ending in ".../myTmpDir/scan.jpg" gives "scan.jpg".
                    newImage.setFileName(
                        file_uri.toString()
                            .substring(file_uri.toString().lastIndexOf("/") + 1)
                    )
                    newImage.setFileSize(AppUtils.formatFileSize(compressedFile.length()))
                    newImage.setFileType(AppUtils.fileExtension(compressedFile.absolutePath))
                    newImage.setFileUri(file_uri)
                    // A list becomes visible with its first attachment; nothing in this class
                    // hides it again, even after the removal callback empties the list.
                    if (requireBinding().recyclerOne.visibility == View.GONE) {
                        requireBinding().recyclerOne.visibility =
                            View.VISIBLE
                    }
                    itineraryAttachments.add(newImage)
                    itineraryAdapter!!.notifyDataSetChanged()
                } else {
                    val newImage = ARTAttachment()
                    newImage.setFilePath(FileUtils.getPathOrUri(this.context, file_uri))
                    newImage.setFileName(
                        file_uri.toString()
                            .substring(file_uri.toString().lastIndexOf("/") + 1)
                    )
                    newImage.setFileSize(AppUtils.formatFileSize(compressedFile.length()))
                    newImage.setFileType(AppUtils.fileExtension(compressedFile.absolutePath))
                    newImage.setFileUri(file_uri)
                    if (requireBinding().recyclerTwo.visibility == View.GONE) {
                        requireBinding().recyclerTwo.visibility =
                            View.VISIBLE
                    }
                    passportAttachments.add(newImage)
                    passportAdapter!!.notifyDataSetChanged()
                }
            }
        }
    }

    /*-----------------------------------------------------------------*/
    // Delete Files //
    private fun deleteFiles(itinerary: MutableList<ARTAttachment>, passport: MutableList<ARTAttachment>) {
        // Deletes the local file behind each attachment's fileUri, called only after an accepted
        // upload. A missing file, or one that fails to delete, is skipped without error, and the
        // lists themselves are not cleared here.
        for (attachment in itinerary) {
            val file = File(attachment.fileUri.path)
            if (file.exists()) {
                if (file.delete()) {
                    continue
                }
            }
        }

        for (attachment in passport) {
            val file = File(attachment.fileUri.path)
            if (file.exists()) {
                if (file.delete()) {
                    continue
                }
            }
        }
    }

    /*-----------------------------------------------------------------*/
    // Setup RecyclerViews //
    private fun setupRecyclerViews() {
        // Each RecyclerView needs its own LayoutManager instance, because one LayoutManager cannot
        // be attached to two views; hence two identical ones.
        val layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.VERTICAL, false
        )

        val gLayoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.VERTICAL, false
        )

        // The lambda is the adapter's removal callback: it removes the item it is given from the
        // same list this adapter displays and rebinds the whole list. The file on disk is left in
        // place.
        this.itineraryAdapter = ARTAttachmentAdapter(
            itineraryAttachments
        ) {
            itineraryAttachments.remove(it)
            itineraryAdapter!!.notifyDataSetChanged()
        }

        requireBinding().recyclerOne.layoutManager = layoutManager
        requireBinding().recyclerOne.adapter = this.itineraryAdapter
        // Fixed size tells RecyclerView that adapter changes do not change the view's own size.
        requireBinding().recyclerOne.setHasFixedSize(true)


        this.passportAdapter = ARTAttachmentAdapter(
            passportAttachments
        ) {
            passportAttachments.remove(it)
            passportAdapter!!.notifyDataSetChanged()
        }

        requireBinding().recyclerTwo.layoutManager = gLayoutManager
        requireBinding().recyclerTwo.adapter = this.passportAdapter
        requireBinding().recyclerTwo.setHasFixedSize(true)

    }


    /**
     * Throws NullPointerException if called before onCreateView; every view access in this class
     * goes through it.
     */
    private fun requireBinding(): FragmentMainBinding {
        return binding!!
    }

    /*-----------------------------------------------------------------*/
    // Open Fragment On Top Of This One //
    private fun replaceFragment(bundle: Bundle?, fragment: Fragment) {
        // Adds the new fragment over R.id.container and hides this one instead of removing it, so
        // this fragment keeps its view, lists and calendar state. addToBackStack means back pops
        // the new fragment and shows this one again.
        fragment.setArguments(bundle)
        val activity = activity
        if (activity != null) {
            val fragmentManager = activity.supportFragmentManager
            val transaction = fragmentManager.beginTransaction()
            transaction.add(R.id.container, fragment)
            transaction.hide(this)
            transaction.addToBackStack(ArtFormFragment::class.java.getName())
            transaction.commit()
        }
    }

    /*-----------------------------------------------------------------*/
    // After Picking Images //
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request code 0 is the camera capture started by launchCamera. The camera wrote into the
        // file at imagePath through photoUri, so that branch reads nothing from data. Results with
        // any other code besides 1 are ignored.
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 0) {
            if (resultCode == Activity.RESULT_OK) {
                // imagePath is set by createImageFile; an empty value means no capture file was
                // created, and the result is dropped.
                if (imagePath != null && !imagePath!!.isEmpty()) {
                    if (this.context != null) {
                        val compressedPath = compressImage(imagePath!!, photoUri)
                        val file = File(compressedPath)
                        val file_uri = Uri.fromFile(file)
                        // A zero-length result file is skipped without a message.
                        if (file.length() > 0) {
                            // This branch checks the path compressImage returned and does not
                            // accept .pdf. Capture files always end in .jpg, and so do
                            // compressImage's copies, so camera shots pass this check.
                            if (!(file.absolutePath.endsWith(".jpg") || file.absolutePath.endsWith(
                                    ".png"
                                ) || file.absolutePath.endsWith(".jpeg"))
                            ) {
                                Toast.makeText(
                                    activity,
                                    this.languageModel.alerts.invalidFileType,
                                    Toast.LENGTH_SHORT
                                ).show()
                            } else if (!AppUtils.isFileSizeAllowed(file.length(), 2)) {
                                Toast.makeText(
                                    context,
                                    this.languageModel.alerts.fileSizeLimit,
                                    Toast.LENGTH_SHORT
                                ).show()
                            } else {
                                // The list is chosen the same way as for picked images: only
                                // "ITINERARY" selects the itinerary list.
                                if (this.attachmentType == "ITINERARY") {
                                    val newImage = ARTAttachment()
                                    newImage.setFilePath(FileUtils.getPathOrUri(this.context, file_uri))
                                    newImage.setFileName(
                                        file_uri.toString()
                                            .substring(file_uri.toString().lastIndexOf("/") + 1)
                                    )
                                    newImage.setFileSize(AppUtils.formatFileSize(file.length()))
                                    newImage.setFileType(AppUtils.fileExtension(file.absolutePath))
                                    newImage.setFileUri(file_uri)
                                    if (requireBinding().recyclerOne.visibility == View.GONE) {
                                        requireBinding().recyclerOne.visibility =
                                            View.VISIBLE
                                    }
                                    itineraryAttachments.add(newImage)
                                    itineraryAdapter!!.notifyDataSetChanged()
                                } else {
                                    val newImage = ARTAttachment()
                                    newImage.setFilePath(FileUtils.getPathOrUri(this.context, file_uri))
                                    newImage.setFileName(
                                        file_uri.toString()
                                            .substring(file_uri.toString().lastIndexOf("/") + 1)
                                    )
                                    newImage.setFileSize(AppUtils.formatFileSize(file.length()))
                                    newImage.setFileType(AppUtils.fileExtension(file.absolutePath))
                                    newImage.setFileUri(file_uri)
                                    if (requireBinding().recyclerTwo.visibility == View.GONE) {
                                        requireBinding().recyclerTwo.visibility =
                                            View.VISIBLE
                                    }
                                    passportAttachments.add(newImage)
                                    passportAdapter!!.notifyDataSetChanged()
                                }
                            }
                        }
                    }
                }
            }
        } else if (requestCode == 1) {
            // The same steps as handlePickedUri, applied to the single URI in data.data; a missing
            // intent or a zero-length file adds nothing.
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    // Get the URI of the selected file
                    val uri = data.data
                    // Validate file size and type
                    val file = FileUtils.getFileFromUri(this.context, uri)
                    if (file.length() > 0) {
                        val pathOrUri = FileUtils.getPathOrUri(this.context, uri)

                        val getName = FileUtils.getFileFromUri(this.context, uri).getName()

                        val getExtension = getName.substring(getName.lastIndexOf(".") + 1).uppercase()

                        val fileSize = AppUtils.formatFileSize(file.length())
                        val compressedPath = compressImage(pathOrUri, uri)
                        val compressedFile = File(compressedPath)
                        val file_uri = Uri.fromFile(compressedFile)

                        if (!(getName.endsWith(".jpg") || getName.endsWith(".png") || getName.endsWith(
                                ".pdf"
                            ) || getName.endsWith(".jpeg"))
                        ) {
                            Toast.makeText(
                                activity,
                                this.languageModel.alerts.invalidFileType,
                                Toast.LENGTH_SHORT
                            ).show()
                        } else if (!AppUtils.isFileSizeAllowed(compressedFile.length(), 2)) {
                            Toast.makeText(
                                context,
                                this.languageModel.alerts.fileSizeLimit,
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            if (this.attachmentType == "ITINERARY") {
                                val newImage = ARTAttachment()
                                newImage.setFilePath(FileUtils.getPathOrUri(this.context, file_uri))
                                newImage.setFileName(
                                    file_uri.toString()
                                        .substring(file_uri.toString().lastIndexOf("/") + 1)
                                )
                                newImage.setFileSize(AppUtils.formatFileSize(compressedFile.length()))
                                newImage.setFileType(AppUtils.fileExtension(compressedFile.absolutePath))
                                newImage.setFileUri(file_uri)
                                if (requireBinding().recyclerOne.visibility == View.GONE) {
                                    requireBinding().recyclerOne.visibility =
                                        View.VISIBLE
                                }
                                itineraryAttachments.add(newImage)
                                itineraryAdapter!!.notifyDataSetChanged()
                            } else {
                                val newImage = ARTAttachment()
                                newImage.setFilePath(FileUtils.getPathOrUri(this.context, file_uri))
                                newImage.setFileName(
                                    file_uri.toString()
                                        .substring(file_uri.toString().lastIndexOf("/") + 1)
                                )
                                newImage.setFileSize(AppUtils.formatFileSize(compressedFile.length()))
                                newImage.setFileType(AppUtils.fileExtension(compressedFile.absolutePath))
                                newImage.setFileUri(file_uri)
                                if (requireBinding().recyclerTwo.visibility == View.GONE) {
                                    requireBinding().recyclerTwo.visibility =
                                        View.VISIBLE
                                }
                                passportAttachments.add(newImage)
                                passportAdapter!!.notifyDataSetChanged()
                            }
                        }
                    }
                }
            }
        }
    }

    /*-----------------------------------------------------------------*/
    // Country List Adapter
    inner class CountryAdapter : BaseAdapter() {
        /**
         * CountryAdapter is an inner class so its rows can reach the binding and alertDialog.
         * Every method reads getCountryNames() afresh, so the count and rows follow the list's
         * current contents.
         */
        override fun getCount(): Int {
            return getCountryNames().size
        }

        override fun getItem(position: Int): Any {
            // The !! makes a null name throw here.
            return getCountryNames()[position]!!
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        /**
         * Reuses convertView when one is given. Inflating with a null parent drops the layout
         * params of the row layout's root element. Each bind sets a new click listener that
         * captures the current position. A tap copies that name into searchInput, gives the field
         * the green rounded background and cancels the dialog; the dialog itself gets a null item
         * listener in onClick, so this row listener is what records the choice.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
            var convertView = convertView
            if (convertView == null) {
                convertView =
                    LayoutInflater.from(parent.context).inflate(R.layout.rows_medical_list, null)
            }

            // Item Title
            (convertView!!.findViewById<View?>(R.id.titleText) as TextView).setText(
                getCountryNames().get(
                    position
                )
            )
            (convertView.findViewById<View?>(R.id.titleText) as TextView).setOnClickListener(
                View.OnClickListener { v: View? ->
                    requireBinding().searchInput.setText(getCountryNames()[position])
                    requireBinding().searchInput.setBackgroundResource(R.drawable.rect_round_green)
                    this@CountryAdapter.notifyDataSetChanged()
                    if (alertDialog != null) {
                        alertDialog!!.cancel()
                    }
                })

            return convertView
        }
    }

    /*-----------------------------------------------------------------*/
    // On Request Permission Result //
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Only the camera request code is handled here. An empty grantResults, which a cancelled
        // request returns, counts as a denial and shows a warning. On grant it calls launchCamera
        // again with the attachmentType saved before the request, which now passes the permission
        // check and opens the camera.
        if (requestCode == cameraRequestCode) {
            if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                AppUtils.showMessageDialog(
                    getContext(),
                    "Warning",
                    "Camera permission is required.",
                    "Ok"
                )
            } else {
                val activity = getActivity()
                if (activity != null) {
                    // attachmentType was set in launchCamera before the permission request, so it
                    // is non-null on this path.
                    launchCamera(activity, attachmentType!!)
                }
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /*-----------------------------------------------------------------*/
    // Launch Camera //
    private fun launchCamera(context: Context, type: String) {
        // The type is stored first, so the permission round trip and onActivityResult both know
        // which list to fill. Without permission this only asks for it; onRequestPermissionsResult
        // resumes the launch once the user grants it.
        this.attachmentType = type
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissions(cameraPermissions, cameraRequestCode)
        } else {
            val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // Lists every activity that can handle the capture intent, so each one can be granted
            // read and write access to photoUri below; the camera app must be able to write to the
            // FileProvider URI.
            val resInfoList = context.packageManager
                .queryIntentActivities(takePictureIntent, PackageManager.MATCH_DEFAULT_ONLY)

            // Also stores the file's absolute path in imagePath for onActivityResult.
            val photoFile = createImageFile(context, type)

            if (photoFile != null) {
                // Continue only if the File was successfully created
                photoUri = FileProvider.getUriForFile(
                    context,
                    context.applicationContext.packageName + ".provider",
                    photoFile
                )
                for (resolveInfo in resInfoList) {
                    val packageName = resolveInfo.activityInfo.packageName
                    context.grantUriPermission(
                        packageName, photoUri,
                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
                    )
                }

                // If no camera app resolves the intent, nothing starts and no message is shown.
                // Request code 0 sends the result to the first branch of onActivityResult.
                if (takePictureIntent.resolveActivity(context.packageManager) != null) {
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                    startActivityForResult(takePictureIntent, 0)
                }
            } else {
                Toast.makeText(
                    context,
                    "Error on taking a photo, please try again.",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Steps the shared currentMonth back one month, clears the adapter's selection and rebuilds
     * the grid. selectedDate is not reset, so the add button still uses the last tapped date, or
     * today. refreshCalendar hides this button again once the current month is reached.
     */
    private fun showPreviousMonth() {
        currentMonth!!.add(Calendar.MONTH, -1)
        calendarAdapter!!.clearSelection()
        this.refreshCalendar()
    }

    /**
     * No upper bound applies. Moving forward always reveals the previous-month button, and
     * refreshCalendar is the only place that hides it.
     */
    private fun showNextMonth() {
        if (requireBinding().calendarLayout.previousMonthButton.visibility == View.GONE) {
            requireBinding().calendarLayout.previousMonthButton.visibility = View.VISIBLE
        }

        currentMonth!!.add(Calendar.MONTH, 1)
        calendarAdapter!!.clearSelection()
        this.refreshCalendar()
    }

    /**
     * Rebuilds dateList for currentMonth. The adapter is created on the first call only, with
     * today as the initial selectedDate; later calls just notify it, because dateList is changed
     * in place rather than replaced.
     */
    private fun refreshCalendar() {
        // Update month label
        requireBinding().calendarLayout.monthLabel.text =
            DateFormat.format("MMM yyyy", this.currentMonth)

        // Clear and rebuild date list
        dateList.clear()


        val todayCal = Calendar.getInstance(Locale.US)
        // Start calendar from the current month at day 1
        val calendar = currentMonth!!.clone() as Calendar
        // The clone is moved to day 1 so the walk below starts from the first of the shown month.
        calendar[Calendar.DAY_OF_MONTH] = 1

        // Find first Sunday of the grid (shift start backward if needed)
        var dayOfWeek = calendar[Calendar.DAY_OF_WEEK]
        // Steps back to the Sunday that opens the first row. Example: a month starting on a
        // Wednesday has DAY_OF_WEEK 4 and SUNDAY is 1, so the start moves back 3 days; a month
        // starting on a Sunday moves back 0.
        calendar.add(Calendar.DAY_OF_MONTH, -(dayOfWeek - Calendar.SUNDAY))

        // Fill date list with 35 days (5 weeks), adding a sixth week when the month runs past them
        while (dateList.size < gridSize || dateList.size % 7 != 0 ||
            calendar[Calendar.MONTH] == currentMonth!![Calendar.MONTH]
        ) {
            // The loop keeps adding days while there are fewer than 35 cells, while the last row
            // is incomplete, or while the next day is still in the shown month. Example: a 31-day
            // month starting on a Friday starts 5 days back; after 35 cells the next day is the
            // 31st, so a sixth row is added and the loop stops at 42. A 28-day month starting on a
            // Sunday stops at 35. Only MONTH is compared, not YEAR.
            dateList.add(calendar.time)
            calendar.add(Calendar.DAY_OF_MONTH, 1)
        }


        if (calendarAdapter == null) {
            // Today is the initial selection
            selectedDate = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(todayCal.time)

            // The adapter gets dateList itself, the shown month and today; it is never recreated,
            // so later grids reach it only through notifyDataSetChanged.
            val calendarAdapterRevised =
                CalendarAdapter(dateList, currentMonth, todayCal)
            calendarAdapter = calendarAdapterRevised

            requireBinding().calendarLayout.nextMonthButton.visibility = View.VISIBLE

            requireBinding().calendarLayout.calendarView.adapter = calendarAdapter
            requireBinding().calendarLayout.calendarView.setExpanded(true)
            requireBinding().calendarLayout.calendarView.isEnabled = true
        } else {
            // Called after each month change; the rebuilt dateList is already in place when the
            // adapter rebinds.
            calendarAdapter!!.notifyDataSetChanged()
        }


        // dayOfWeek is reused here to hold a month, not a weekday. The shown month and year are
        // compared with today's month and year.
        dayOfWeek = currentMonth!![Calendar.MONTH]
        val dayTwo = todayCal[Calendar.MONTH]

        // Hides the button only while it is showing and the grid is back on today's month and
        // year; showNextMonth makes it visible again.
        if ((requireBinding().calendarLayout.previousMonthButton.visibility == View.VISIBLE) && (dayOfWeek == dayTwo) &&
            (currentMonth!![Calendar.YEAR] == todayCal[Calendar.YEAR])
        ) {
            requireBinding().calendarLayout.previousMonthButton.visibility = View.GONE
        }
    }

    /*-----------------------------------------------------------------*/
    // Setup Calendar Click //
    private fun setupCalendarClick() {
        // Without an adapter no listener is attached, and later calls are not made in this class,
        // so this must run after refreshCalendar.
        if ((requireBinding().calendarLayout.calendarView == null) || (calendarAdapter == null)) return

        requireBinding().calendarLayout.calendarView
            .setOnItemClickListener(object : AdapterView.OnItemClickListener {
                override fun onItemClick(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    val adapter = parent!!.adapter as CalendarAdapter

                    // Cells the adapter reports as not selectable are ignored, and selectedDate
                    // keeps its previous value.
                    if (adapter.isSelectable(position) == false) {
                        return
                    }

                    val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                    // The position indexes dateList directly, which works because the adapter was
                    // built over the same list. The stored yyyy-MM-dd string is what the add
                    // button converts for display.
                    val clickedDate = dateList.get(position)
                    val formattedDate = sdf.format(clickedDate)
                    selectedDate = formattedDate

                }
            })
    }

    /*-----------------------------------------------------------------*/
    // Form Validation //
    private val isFormValid: Boolean
        get() {
            // All five checks must pass: the destination, time and date fields must be non-empty,
            // and each attachment list must hold at least one item. Every check runs even after
            // one fails, and only the combined result is returned; no field is marked.
            var isValid = true
            if (requireBinding().searchInput.text.toString().isEmpty()) {
                isValid = false
            }
            if (requireBinding().customTextThree.text.toString().isEmpty()) {
                isValid = false
            }
            if (requireBinding().customTextOne.text.toString().isEmpty()) {
                isValid = false
            }
            if (itineraryAttachments.size == 0) {
                isValid = false
            }
            if (passportAttachments.size == 0) {
                isValid = false
            }
            return isValid
        }

    /**
     * Handles every view registered in setupClickListeners. A null view does nothing, and ids that
     * match no branch are ignored.
     */
    public override fun onClick(v: View?) {
        val id: Int? = v?.getId()

        if (id != null) {
            when (id) {
                // Same inclusive pop of the top back-stack entry as the system back handler in
                // setupViews.
                R.id.bind_image_one -> {
                    if (activity != null) {
                        val fragmentManager = activity?.supportFragmentManager
                        if (fragmentManager != null) {
                            val count = fragmentManager.backStackEntryCount
                            val backEntry =
                                fragmentManager.getBackStackEntryAt(count - 1)
                            fragmentManager.popBackStack(
                                backEntry.id,
                                FragmentManager.POP_BACK_STACK_INCLUSIVE
                            )
                        }
                    }
                }

                // Toggles relativeOne. relativeTwo is enabled only while the panel is open, and
                // the arrow animation follows the new state: up when collapsing, down when
                // expanding.
                R.id.bind_card_view, R.id.bind_image_three -> {
                    if (requireBinding().relativeOne.visibility == View.VISIBLE) {
                        rotateArrowUp()
                        requireBinding().relativeTwo.isEnabled = false
                        requireBinding().relativeOne.visibility = View.GONE
                    } else {
                        rotateArrowDown()
                        requireBinding().relativeTwo.isEnabled = true
                        requireBinding().relativeOne.visibility = View.VISIBLE
                    }
                }

                // Commits the calendar and time-picker choices into the form. selectedDate is
                // converted from yyyy-MM-dd to a weekday, day, month name and year form. Then
                // cardView.callOnClick runs this onClick again for cardView, dispatched by its id.
                R.id.bind_add_button -> {
                    requireBinding().customTextOne.text = AppUtils.convertDateFormat(
                        this.selectedDate,
                        "yyyy-MM-dd",
                        "EEE dd MMM yyyy"
                    )
                    // labelView holds the time showTimePicker wrote, so an untouched picker copies
                    // whatever labelView already shows.
                    requireBinding().customTextThree.text =
                        requireBinding().labelView.text.toString()
                    requireBinding().cardView.callOnClick()
                }

                // Opens the destination list. setAdapter with a null listener leaves the choice to
                // CountryAdapter's row click listener, which needs the alertDialog stored here to
                // close the dialog.
                R.id.bind_relative_two, R.id.bind_layout_five -> {
                    val context = this.context
                    if (context != null) {
                        val builder = AlertDialog.Builder(context)
                        builder.setAdapter(CountryAdapter(), null)
                        this.alertDialog = builder.show()
                    }
                }

                R.id.grid_left_button ->                     // Previous Month Button Logic
                    showPreviousMonth()

                R.id.grid_right_button ->                     // Next Month Button Logic
                    showNextMonth()

                // The picker writes into labelView, not into the form field; the add button copies
                // the value across.
                R.id.bind_title_view ->                     // Time picker logic
                    showTimePicker(requireBinding().labelView)

                R.id.bind_layout_four ->                     // Pick Photos //
                    pickPhotos("ITINERARY")

                // The camera is offered only while the itinerary list has fewer than 10 items,
                // otherwise an alert explains the limit. `and` evaluates both sides, so a null
                // activity also falls through to the alert branch.
                R.id.bind_layout_three ->                     // Take Photo //
                    if ((this.activity != null) and (itineraryAttachments.size < 10)) {
                        val activity = activity
                        if (activity != null) {
                            launchCamera(activity, "ITINERARY")
                        }
                    } else {
                        if (context != null) {
                            AlertDialog.Builder(
                                context!!
                            )
                                .setTitle("Alert")
                                .setCancelable(false)
                                .setMessage("A maximum 10 photos are allowed in one submission.")
                                .setPositiveButton(
                                    "OK"
                                ) { dialog, _ -> dialog.dismiss() }.show()
                        }
                    }

                R.id.bind_caption_view ->                     // Pick Photos //
                    pickPhotos("PASSPORT")

                // Same limit of 10 and the same alert as the itinerary camera branch, applied to
                // the passport list.
                R.id.bind_subtitle_view ->                     // Take Photo //
                    if ((this.activity != null) and (passportAttachments.size < 10)) {
                        val activity = activity
                        if (activity != null) {
                            launchCamera(activity, "PASSPORT")
                        }
                    } else {
                        if (context != null) {
                            AlertDialog.Builder(
                                context!!
                            )
                                .setTitle("Alert")
                                .setCancelable(false)
                                .setMessage("A maximum 10 photos are allowed in one submission.")
                                .setPositiveButton(
                                    "OK"
                                ) { dialog, _ -> dialog.dismiss() }.show()
                        }
                    }

                // The field text is read before validation and passed on only when isFormValid
                // holds; submitArtInfo receives the live attachment lists, not copies.
                R.id.bind_save_button -> {
                    val destination = requireBinding().searchInput.text.toString()
                    val date = requireBinding().customTextOne.text.toString()
                    val time = requireBinding().customTextThree.text.toString()

                    if (isFormValid) {
                        submitArtInfo(
                            destination,
                            date,
                            time,
                            itineraryAttachments,
                            passportAttachments
                        )
                    } else {
                        AppUtils.showErrorAlert(
                            context,
                            "",
                            "Please fill up all the required fields.",
                            languageModel.customTranslation.ok,
                            null
                        )
                    }
                }
            }
        }
    }

    /**
     * Sends the form as multipart: four text parts (clinicalInfoId, destination, date, time) and
     * one file part per attachment, itinerary images under "tavelItinerary" and passport images
     * under "passportDetails", in list order. enqueue runs the call asynchronously, and both
     * callbacks dismiss the progress dialog. Only an HTTP success whose body code equals "SUC_200"
     * deletes the local files and opens the next fragment; any other response does nothing
     * further.
     */
    private fun submitArtInfo(
        destination: String?,
        date: String?,
        time: String?,
        itinerary: MutableList<ARTAttachment>,
        passport: MutableList<ARTAttachment>
    ) {
        // `and` evaluates both sides; the dialog is created only when a context exists and none
        // was made yet, then reused on later submits.
        if ((context != null) and (this.progressDialog == null)) {
            this.progressDialog = AppUtils.createProgressDialog(this.context)
        }


        // Without a context no dialog exists, and the request is still sent.
        if (this.progressDialog != null) {
            this.progressDialog!!.show()
        }

        val bCInfoId = RetrofitHelper.createPartFromString(this.clinicalInfoId)

        val bArtDestination = RetrofitHelper.createPartFromString(destination)

        val bArtDate = RetrofitHelper.createPartFromString(date)

        val bArtTime = RetrofitHelper.createPartFromString(time)

        val listOne = ArrayList<MultipartBody.Part>()

        val listTwo = ArrayList<MultipartBody.Part>()

        // Each part is built from the attachment's stored file path, which came from
        // compressImage's result.
        for (attachment in itinerary) {
            val itineraryPart =
                RetrofitHelper.createFilePart("tavelItinerary", attachment.getFilePath(), context)
            listOne.add(itineraryPart)
        }

        for (attachment in passport) {
            val passportPart =
                RetrofitHelper.createFilePart("passportDetails", attachment.getFilePath(), context)
            listTwo.add(passportPart)
        }

        // Initialize Retrofit and service
        val retrofit = RetrofitHelper.getApiRetrofit()
        val service = retrofit.create(ApiService::class.java)


        // The first three arguments are a key read from EncryptedPrefs, a fixed client string and
        // the account token from setupViews, followed by the parts built above.
        val call = service
            .saveArtInfo(
                EncryptedPrefs.getString(context, "LIVEFULLER_KEY"), "CLIENT_EXAMPLE", this.accountToken,
                bCInfoId, bArtDestination, bArtDate, bArtTime, listOne, listTwo
            )
        call.enqueue(object : Callback<ARTInfoReturnObj?> {
            override fun onResponse(
                call: Call<ARTInfoReturnObj?>,
                response: Response<ARTInfoReturnObj?>
            ) {
                if (progressDialog != null) {
                    progressDialog!!.dismiss()
                }
                if (response.isSuccessful() && response.body() != null) {
                    val result = response.body()
                    if (result!!.code.equals("SUC_200")) {
                        // Files are removed only after the server accepted them; the attachment
                        // lists still hold the deleted entries while this fragment stays hidden
                        // under the next one.
                        deleteFiles(itinerary, passport)

                        // The bundle forwards every argument this fragment read, plus serviceCode
                        // "ART".
                        val args_second = Bundle()

                        args_second.putString("userData", userData)
                        args_second.putString("pageType", pageType)
                        args_second.putString("symptomsObj", symptomsObj)
                        args_second.putString("serviceCode", "ART")
                        args_second.putString("artReason", artReason)
                        args_second.putString("clinicalInfoId", clinicalInfoId)
                        args_second.putString("memberUUID", memberUUID)

                        if (activity != null) {
                            replaceFragment(args_second, TeleDoctorsFragment())
                        }
                    }
                }

            }

            // Network or conversion failure: the dialog is dismissed, and the throwable is logged
            // and shown as raw text in a toast.
            override fun onFailure(call: Call<ARTInfoReturnObj?>, th: Throwable) {
                if (progressDialog != null) {
                    progressDialog!!.dismiss()
                }
                th.message
                DebugLog.error(th.toString())
                Toast.makeText(requireContext(), "" + th, Toast.LENGTH_SHORT).show()
                th.printStackTrace()
            }
        })
    }

    /**
     * Copies each string argument only when it is present, so missing keys keep their empty-string
     * defaults. It then rebuilds countryNames from the translation model's country list, taking
     * each entry's countryEN, which is why applyLanguage must already have run.
     */
    private fun readArguments() {
        val args = arguments

        if (args != null) {
            val returnData: String? = args.getString("userData")
            if (returnData != null) {
                this.userData = returnData
            }

            val returnDataTwo: String? = args.getString("symptomsObj")
            if (returnDataTwo != null) {
                this.symptomsObj = returnDataTwo
            }

            val returnDataThree: String? = args.getString("artReason")
            if (returnDataThree != null) {
                this.artReason = returnDataThree
            }

            val returnDataFour: String? = args.getString("clinicalInfoId")
            if (returnDataFour != null) {
                this.clinicalInfoId = returnDataFour
            }

            val returnDataFive: String? = args.getString("pageType")
            if (returnDataFive != null) {
                this.pageType = returnDataFive
            }

            val returnDataSix: String? = args.getString("memberUUID")
            if (returnDataSix != null) {
                this.memberUUID = returnDataSix
            }
        }

        // Country names for the destination list
        val countryList = this.languageModel.telemed.getCountryList()
        // Cleared before refilling, so a second setup does not duplicate names.
        countryNames.clear()
        for (i in countryList.indices) {
            countryNames.add(
                countryList.get(i).countryEN
            )
        }
    }


    /**
     * Loads one of five raw JSON translation files by the stored language code; any other code, an
     * empty one included, falls back to the English file. Gson parses it into languageModel, and
     * the static labels are then set. The destination, date and time labels get a trailing space,
     * and the upload and take-photo texts are reused for both attachment sections.
     */
    private fun applyLanguage() {
        val appContext = requireActivity().applicationContext

        val languagePref: String =
            EncryptedPrefs.getStringOrDefault(appContext, "LanguagePrefKey")

        val language: Int = when (languagePref) {
            "MAY" -> R.raw.lng_telemedicine_may
            "SCN" -> R.raw.lng_telemedicine_scn
            "TCN" -> R.raw.lng_telemedicine_tcn
            "TA" -> R.raw.lng_telemedicine_ta
            else -> R.raw.lng_telemedicine_eng
        }

        val res = this.resources
        val jsonRes = res.openRawResource(language)
        val json = StreamUtils.readStreamToString(jsonRes)

        // Every label below and every later toast or dialog that uses languageModel depends on
        // this parse.
        this.languageModel =
            Gson().fromJson(json, LanguageRetunObj::class.java)

        requireBinding().personalDetailsView.text =
            this.languageModel.telemed.getPersonalDetails()

        requireBinding().departureDetailsView.text =
            this.languageModel.telemed.getDeparture_details()

        requireBinding().destinationView.text =
            this.languageModel.telemed.getDestination() + " "

        requireBinding().dateView.text = this.languageModel.telemed.getDate() + " "

        requireBinding().timeView.text = this.languageModel.telemed.getTime() + " "

        requireBinding().uploadTravelView.text =
            this.languageModel.telemed.getUpload_travel()

        requireBinding().ensureDepartureView.text =
            this.languageModel.telemed.getEnsure_departure()

        requireBinding().itineraryUploadView.text = this.languageModel.telemed.getUpload()

        requireBinding().itineraryPhotoView.text = this.languageModel.telemed.getTake_photo()

        requireBinding().uploadPassportView.text =
            this.languageModel.telemed.getUpload_passport()

        requireBinding().ensurePersonalView.text =
            this.languageModel.telemed.getEnsure_personal_details()

        requireBinding().captionView.text = this.languageModel.telemed.getUpload()

        requireBinding().subtitleView.text = this.languageModel.telemed.getTake_photo()

        requireBinding().saveButton.text = this.languageModel.telemed.getNext_art()

        requireBinding().addButton.text = this.languageModel.telemed.getSelect()
    }

    /*-----------------------------------------------------------------*/
    // Setup Click Listeners //
    private fun setupClickListeners() {
        // Every listener is this fragment, so the behaviour of each view lives in onClick's branch
        // for that view's id; registering a view here without a matching branch makes its taps do
        // nothing.
        requireBinding().backImage.setOnClickListener(this)
        requireBinding().saveButton.setOnClickListener(this)
        requireBinding().cardView.setOnClickListener(this)
        requireBinding().imageThree.setOnClickListener(this)
        requireBinding().layoutFive.setOnClickListener(this)
        requireBinding().relativeTwo.setOnClickListener(this)
        requireBinding().calendarLayout.previousMonthButton.setOnClickListener(this)
        requireBinding().calendarLayout.nextMonthButton.setOnClickListener(this)
        requireBinding().titleView.setOnClickListener(this)
        requireBinding().addButton.setOnClickListener(this)
        requireBinding().layoutFour.setOnClickListener(this)
        requireBinding().layoutThree.setOnClickListener(this)
        requireBinding().captionView.setOnClickListener(this)
        requireBinding().subtitleView.setOnClickListener(this)
    }

    companion object {
        /*-----------------------------------------------------------------*/
        // Strip File Extension //
        private fun stripExtension(filename: String?): String? {
            // Removes everything from the last dot onward: "archive.tar.gz" gives "archive.tar", a
            // name with no dot comes back unchanged, ".hidden" gives an empty string, and null
            // stays null.
            if (filename == null) {
                return null
            }
            val pos = filename.lastIndexOf(".")

            return if (pos != -1) filename.substring(0, pos) else filename
        }
    }
}
