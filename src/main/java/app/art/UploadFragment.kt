/*
 * Lets the user collect images and PDFs for an appointment and send them together in one multipart
 * upload. The appointment id, a date label and any files already chosen arrive through the
 * fragment arguments. New files come back through onActivityResult from a gallery picker, a PDF
 * document picker or a camera picker. Two parallel lists hold each selection as a Uri and a File
 * at the same index, and refreshAdapter rebuilds the preview row from them after every change.
 * Labels are filled from a language JSON resource chosen by a stored preference, and both a
 * successful upload and the back control pop the topmost back stack entry.
 */
package app.art

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.ui.binding.FormDetailBinding
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.belvivio.app.Model.LanguageRetunObj
import com.belvivio.app.R
import com.belvivio.app.Rest.ApiService
import com.belvivio.app.Rest.RetrofitHelper
import com.belvivio.app.Utils.AppUtils
import com.belvivio.app.Utils.EncryptedPrefs
import com.belvivio.app.Utils.FileUtils
import com.belvivio.app.Utils.StreamUtils
import com.squareup.picasso.Picasso
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import java.io.File
import java.util.Locale

@Suppress(
    "CAST_NEVER_SUCCEEDS", "PrivatePropertyName", "NAME_SHADOWING", "DEPRECATION",
    "UNUSED_VARIABLE", "SENSELESS_COMPARISON", "UNCHECKED_CAST"
)
class UploadFragment() : Fragment() {
    private lateinit var languageModel: LanguageRetunObj

    /**
     * Request code passed to the camera picker. onActivityResult matches it, alongside 0 for the
     * gallery and 1 for PDF documents.
     */
    private  val  requestCode = 103

    /**
     * Set from the "appointment_id" argument and sent as a form part with every upload.
     */
    private var appointment_id = ""
    private lateinit var binding: FormDetailBinding

    /**
     * Rebuilt from mFileList at the start of each uploadFiles call.
     */
    private val partList: ArrayList<MultipartBody.Part> = ArrayList()
    /**
     * mUriList and mFileList are kept index-aligned: every add and every removal touches both,
     * because refreshAdapter reads mUriList[i] for each index of mFileList.
     */
    private val mUriList = ArrayList<Uri>()
    private val mFileList: ArrayList<File> = ArrayList<File>()
    private val mSelectedItems = ArrayList<Any>()
    /**
     * Created on the first upload and reused afterwards, so repeated uploads show the same dialog
     * instance.
     */
    private var mDialog: ProgressDialog? = null


    override  fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FormDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override  fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setDifferentLanguage()
        readArgumentsData()
    }

    /**
     * Clears the preview row and inflates one media_view per selected file, so the row always
     * mirrors the two lists in their current order.
     */
    private fun refreshAdapter() {

        if (binding.secondRow != null) {
            binding.secondRow.removeAllViews()
        }
        val inflater = requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // With two selected files, i runs 0 and 1, and two views are appended in list order.
        for (i in 0 until mFileList.size) {
            val addView: View = inflater.inflate(R.layout.media_view, null)
            val imageView = addView.findViewById<ImageView>(R.id.imgPopupImage)!!
            val btnRemove: View = addView.findViewById<ImageView>(R.id.btnRemove)!!
            val file_name = addView.findViewById<TextView>(R.id.file_name)!!
            if (mUriList[i] != null) {
                timber.log.Timber.d("mUriList %s", mUriList[i].toString())
            }
            try {
                if (mFileList[i].name != null) {
                    file_name.text = mFileList[i].name
                }
            } catch (e: Exception) {
            }
            // The captured index stays valid because each removal rebuilds the whole row, which
            // gives every remaining view a fresh index.
            btnRemove.setOnClickListener {
                mUriList.removeAt(i)
                mFileList.removeAt(i)
                refreshAdapter()
            }
            // Chosen by the ending of the file path. "scan.pdf" gets the static PDF drawable, and
            // anything else is loaded from its Uri by Picasso with a placeholder shown until the
            // image arrives.
            if(mFileList[i].toString().endsWith("pdf"))
                imageView.setImageDrawable(resources.getDrawable(R.drawable.pdf))
            else
                Picasso.get().load(mUriList[i]).placeholder(R.drawable.ic_file_icon).into(imageView)
            binding.secondRow.addView(addView)
        }
    }

    /**
     * Copies the chosen files, appointment id and date label from the arguments, then wires the
     * click handlers for save, delete, camera, upload choice and back.
     */
    private fun readArgumentsData() {

        val bundle = arguments
        if (bundle != null) {
            // These local names shadow the fields; the this.-qualified lists are the ones being
            // filled.
            val mUriList: java.util.ArrayList<Uri>? = bundle.getParcelableArrayList<Uri>("mUriList")
            if (mUriList != null) {
                this.mUriList.addAll(mUriList)
            }
            val mFileList = bundle.getSerializable("mFileList")
            if (mFileList != null) {
                this.mFileList.addAll(mFileList as java.util.ArrayList<File>)
            }

            // The row is built here only when both lists arrived non-empty. Otherwise it stays
            // empty until the first pick.
            if (this.mUriList.size>0 && this.mFileList.size>0) {
                refreshAdapter()
            }
            // The !! makes a missing "appointment_id" argument throw, so callers that pass
            // arguments must include it.
            appointment_id = bundle.getString("appointment_id")!!
            timber.log.Timber.d("AlexAppointID : %s", appointment_id)
            (binding.label1).text = bundle.getString("dateandtime")
        }

        binding.titleText.setOnClickListener {
            uploadFiles()
        }
        binding.valueText.setOnClickListener {

            clearSelections()
        }
        binding.subtitleText.setOnClickListener {

            // Opens camera-only capture with cropping, a compression limit of 1024 and output
            // capped at 1080 by 1080. The result returns to onActivityResult under requestCode.
            com.github.dhaval2404.imagepicker.ImagePicker.with(this)
                .crop()
                .cameraOnly()
                .compress(1024)
                .maxResultSize(1080, 1080)
                .start(requestCode)
        }

        binding.captionText.setOnClickListener { showPickerDialog() }
        binding.leadingIcon.setOnClickListener {

            // Pops the back stack up to and including the top entry
            val activity = getActivity();
            val fragmentManager = activity?.supportFragmentManager
            if (fragmentManager != null) {
                // Pops the topmost back stack entry inclusively. This relies on the back stack
                // holding at least one entry.
                fragmentManager.popBackStack(fragmentManager.getBackStackEntryAt(fragmentManager.backStackEntryCount - 1).id,FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        }

    }



    /**
     * Method for differentiate language class file through user selected Language
     */

    @SuppressLint("ResourceAsColor")
    private fun setDifferentLanguage() {
        // Any value other than the four listed codes, including a missing preference, falls back
        // to the English resource.
        val languageSelected = EncryptedPrefs.getPreference(requireActivity().applicationContext, "LanguagePrefKey")

        val resId: Int = when (languageSelected) {
            "MAY" -> {
                R.raw.may
            }
            "SCN" -> {
                R.raw.scn
            }
            "TCN" -> {
                R.raw.tcn
            }
            "TA" -> {
                R.raw.ta
            }
            else -> {
                R.raw.eng
            }
        }

        // Reads the whole raw resource into a string and parses it with Gson. The labels below
        // read its telemed section, while the delete button reads claim_modification.
        val response: String = StreamUtils.inputStreamToString(resources.openRawResource(resId))
        languageModel = Gson().fromJson(response, LanguageRetunObj::class.java)

        binding.label4.text = languageModel.telemed.healthRecords
        binding.label3.text =languageModel.telemed.folderName
        binding.label2.text =languageModel.telemed.documentDate
        binding.label6.text =languageModel.telemed.personalUploadReminder
        binding.titleText.text =languageModel.telemed.save
        binding.captionText.text =languageModel.telemed.upload
        binding.subtitleText.text =languageModel.telemed.take_photo
        binding.valueText.text =languageModel.claim_modification.delete
    }
    /**
     * Empties every selection list and rebuilds the row, leaving it blank.
     */
    fun clearSelections() {
        if (mUriList.size > 0) mUriList.clear()
        if (mFileList.size > 0) mFileList.clear()
        if (mSelectedItems.size > 0) mSelectedItems.clear()
        refreshAdapter()
    }

    /**
     * Sends every selected file with the appointment id in a single multipart request, and shows a
     * progress dialog until a callback runs.
     */
    fun uploadFiles() {
        val appointmentId: RequestBody = RetrofitHelper.createPartFromString(appointment_id)
        // Clearing first keeps parts from an earlier tap from being sent again.
        partList.clear()

        for (i in mFileList.indices) {
            // Each file becomes one part under the form field "images", named after the file.
            // Three files give three parts that share the same field name.
            val fileBody = RequestBody.create(MediaType.parse("image/*"), mFileList[i])
            val filePart = MultipartBody.Part.createFormData("images", mFileList[i].name, fileBody)
            partList.add(filePart)
        }
        timber.log.Timber.d("parts-- %s", partList)

        if (mDialog == null) mDialog = AppUtils.createProgressDialog(activity)
        mDialog?.show()
        val retrofit: Retrofit =  RetrofitHelper.getFullerRetrofit()
        val apiService = retrofit.create(ApiService::class.java)

        // The call carries a key read from encrypted preferences, a fixed client id string, the
        // stored account token, the appointment id part and the file parts. enqueue runs it
        // asynchronously, and one of the callbacks below runs later.
        apiService.uplaodMedia(EncryptedPrefs.getString(context, "LIVEFULLER_KEY"),
            "YOUR_CLIENT_ID", EncryptedPrefs.getPreference(activity, "accountToken"),
            appointmentId, partList).enqueue(object : Callback<JsonObject> {
            // On failure, hides the dialog and shows the throwable text. The context check skips
            // the toast once the fragment is no longer attached.
            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                mDialog?.dismiss()
                val message = t.message
                timber.log.Timber.d(t.toString())
                context?.let { Toast.makeText(it, t.toString() + "", Toast.LENGTH_SHORT).show() }
                t.printStackTrace()
            }

            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                mDialog?.dismiss()
                // Only a successful HTTP status leaves the screen. Any other status just hides the
                // dialog and keeps the selection for another try.
                if (response.isSuccessful) {
                    val activity = getActivity();
                    val fragmentManager = activity?.supportFragmentManager
                    if (fragmentManager != null) {
                        fragmentManager.popBackStack(
                            fragmentManager.getBackStackEntryAt(fragmentManager.backStackEntryCount - 1).id,
                            FragmentManager.POP_BACK_STACK_INCLUSIVE
                        );
                    }
                }

            }
        })
    }



    /**
     * For gallery (0), PDF document (1) and camera (requestCode) results, adds the returned file
     * to both lists and rebuilds the preview row.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 0) {
            if (resultCode == Activity.RESULT_OK) {
                // Any exception while resolving the picked Uri to a File is shown as a toast, and
                // nothing is added.
                try {

                    val uri = data!!.data
                    val imageFile = FileUtils.getFile(requireContext(), uri)
                    val path = FileUtils.getPath(requireContext(), uri)
                    val file_name = FileUtils.getFile(requireContext(), uri).name

                    // Takes everything after the first dot, so "report.v2.jpg" gives "v2.jpg" and
                    // then "V2.JPG".
                    val  original_file_type= file_name.substring(file_name.indexOf(".") + 1)
                    val fileType=  original_file_type.uppercase(Locale.getDefault())

                    val fileSize=imageFile.length()
                    val convertSize:String=   AppUtils.formatFileSize(fileSize)

                    mUriList.add(uri!!)
                    mFileList.add(imageFile)
                    refreshAdapter()
                }catch (error:Exception) {
                    Toast.makeText(requireContext(), error.toString() + "", Toast.LENGTH_SHORT).show()
                }
            }
        }else if (requestCode == 1){
            // Follows the same steps as the gallery branch, but without a surrounding try block.
            if (resultCode== Activity.RESULT_OK){
                val uri = data!!.data

                val imageFile = FileUtils.getFile(requireContext(), uri)
                val pdfPath = FileUtils.getPath(requireContext(), uri)
                val file_name = FileUtils.getFile(requireContext(), uri).name

                val  original_file_type= file_name.substring(file_name.indexOf(".") + 1)
                val fileType=  original_file_type.uppercase(Locale.getDefault())

                val fileSize=imageFile.length()
                val convertSize:String=   AppUtils.formatFileSize(fileSize)

                mUriList.add(uri!!)
                mFileList.add(imageFile)
                refreshAdapter()
            }
        } else if (requestCode == this.requestCode) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    val uri = data!!.data
                    // Treats the returned Uri's path as a local file path. A new file Uri built
                    // from that File is stored beside it.
                    val imageFilePath = uri!!.path
                    val imageFile = File(imageFilePath)
                    mUriList.add(Uri.fromFile(imageFile))
                    mFileList.add(imageFile)
                    refreshAdapter()
                }
                // Result code 64 shows the picker's error text. Any other code, such as a cancel,
                // shows "Task Cancelled".
                64 -> Toast.makeText(activity, com.github.dhaval2404.imagepicker.ImagePicker.getError(data), Toast.LENGTH_SHORT)
                    .show()
                else -> Toast.makeText(activity, "Task Cancelled", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Shows a dialog to choose an image from the library or a PDF document
     */
    private fun showPickerDialog() {
        var alertDialog: AlertDialog?=null
        val builder= AlertDialog.Builder(requireContext())
        alertDialog=builder.create()
        val OPTIONS = arrayOf<CharSequence>("Choose from Library","Document","Cancel")
        builder.setTitle("Choose Direction")
        // The item index picks the action: 0 opens the image gallery with request code 0, 1 opens
        // a PDF document picker with request code 1, and 2 only dismisses.
        builder.setItems(OPTIONS) { dialog, which ->
            when (which) {

                0->{
                    val pickIntent = Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                    pickIntent.type = "image/*"
                    startActivityForResult(pickIntent, 0)
                    alertDialog.dismiss()
                }
                1 -> {
                    //starting intent to choose PDF from storage
                    val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
                    // CATEGORY_OPENABLE limits the picker to documents that can be opened as a
                    // stream, and the type limits it to PDFs.
                    intent.addCategory(Intent.CATEGORY_OPENABLE)
                    intent.type = "application/pdf"
                    startActivityForResult(intent, 1)
                    alertDialog.dismiss()

                }
                2->{
                    alertDialog.dismiss()
                }
            }
        }
        builder.show()
    }
}
