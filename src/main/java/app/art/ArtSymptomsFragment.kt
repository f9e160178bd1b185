/*
 * Shows a form with a brand spinner, a reason spinner and a batch text field, sends the answers as
 * one JSON object to a symptoms endpoint, and on success opens ArtFormFragment. onViewCreated
 * loads translations, wires the listeners, reads the arguments and stored token, and starts the
 * brand request. onResume starts the reason request, so the two lists load in parallel and can
 * arrive in either order. Each spinner listener and the text watcher recheck isFormFilled to
 * enable or disable submit. When a symptomsObj argument is passed, it is parsed into symptomsData
 * and used to preselect the saved brand, reason and batch number.
 */
package app.art

import android.app.ProgressDialog
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.fragment.app.Fragment

import app.ui.binding.SpinnerFormBinding

import com.google.gson.Gson
import com.google.gson.JsonObject

import com.belvivio.app.Model.GetReasonListingResponse
import com.belvivio.app.Model.LanguageRetunObj
import com.belvivio.app.Model.SymptomsObj
import com.belvivio.app.Model.SymptomsReturnObj
import com.belvivio.app.R
import com.belvivio.app.Rest.ApiService
import com.belvivio.app.Rest.RetrofitHelper
import com.belvivio.app.Utils.AppUtils
import com.belvivio.app.Utils.EncryptedPrefs
import com.belvivio.app.Utils.StreamUtils
import com.belvivio.app.View.Fragment.TeleDashboardFragment

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** =================================================================================================================
 *
 *                              Fragment - ART  Kit Symptoms Form submission
 *
 * ================================================================================================================= */
class ArtSymptomsFragment : Fragment() {
    /**
     * Set in onCreateView. The binding getter below throws if it is read while this is still null,
     * so view code can only run once onCreateView has inflated the layout.
     */
    private var _binding: SpinnerFormBinding?=null
    private val binding: SpinnerFormBinding
        get() = _binding!!
    /**
     * Rebuilt from scratch by each buildFaqs call and then serialized by onSubmitClicked.
     */
    private var faqs: JsonObject?=null
    private var userData = ""
    /**
     * Read from the "pageType" argument and passed on unchanged to ArtFormFragment. Outside code
     * can read it but cannot set it.
     */
    var pageType = ""
        private set
    /**
     * Text of the selected brand, or "" while the placeholder at position 0 is selected.
     * isFormFilled treats "" as not filled.
     */
    var currentBrand = ""
    var currentReason = ""
    private var memberUuid = ""
    /**
     * Raw JSON string from the "symptomsObj" argument. "" means there are no saved answers to
     * restore.
     */
    private var symptomsObj = ""
    /**
     * Parsed form of symptomsObj, set only in loadReasons. loadBrands reads it to reselect the
     * saved brand when the brand list arrives after the reasons.
     */
    private var symptomsData: JsonObject? = null
    /**
     * Read in readInitialState and sent with every request, so it must be set before loadBrands
     * runs.
     */
    private var accountToken = ""
    /**
     * After a successful response, index 0 holds the placeholder, so list positions match spinner
     * positions and real entries start at 1.
     */
    val brandList: ArrayList<String> = arrayListOf()
    val reasonList: ArrayList<String> = arrayListOf()
    /**
     * Last index found for the restored brand. indexOf gives -1 when the saved value is not in the
     * list.
     */
    private  var brandPosition = 0
    private  var reasonPosition = 0

    /**
     * Translations in the user's chosen language, used for on-screen text and alert strings. The
     * alert code reads it with !!, so loadLanguage must have run before any request answers.
     */
    var translations: LanguageRetunObj? = null
        private set
    /**
     * English translations, used only for the JSON keys built in onSubmitClicked, so the submitted
     * keys stay the same whatever the display language.
     */
    private var defaultTranslations: LanguageRetunObj? = null
    /**
     * One dialog shared by all three requests. It is created on first use and dismissed by each
     * response or failure, so while the brand and reason requests overlap, whichever answers first
     * hides it.
     */
    private var loadingDialog: ProgressDialog? = null




    // --------------------------------------------------------------------------------------------------------------
    //                                          LISTENERS AND EVENT HANDLERS
    // --------------------------------------------------------------------------------------------------------------
    private fun setupListeners(){
        // Brands spinner behavior
         binding.firstSpinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Position 0 is the placeholder, so it maps to "" and keeps the form unfilled. For
                // example, position 2 reads brandList[2], the second real brand.
                currentBrand = if (position == 0) "" else brandList[position]
                if (isFormFilled()) {
                    enableSubmitButton()
                } else {
                    disableSubmitButton()
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        // Reasons spinner behavior
         binding.secondSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Same placeholder rule as the brand spinner: position 0 clears currentReason, and
                // any other position reads the matching reasonList entry.
                currentReason = if (position == 0) "" else reasonList[position]
                if (isFormFilled()) {
                    enableSubmitButton()
                } else {
                    disableSubmitButton()
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        // Neither click handler uses the view it receives. The leading icon goes back to the
        // dashboard, and submit sends the form.
        binding.leadingIcon.setOnClickListener{ view->onDashboardClicked(view) }

        binding.submitButton.setOnClickListener{ view->onSubmitClicked(view) }

    }

    // Listen for form input changes (field values changes)
    private val batchTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
        override fun afterTextChanged(s: Editable?) {
            // Runs after every edit of the batch field, including the setText in loadReasons, so
            // restored text also re-evaluates the button.
            if (isFormFilled()) {
                enableSubmitButton()
            } else {
                disableSubmitButton()
            }
        }
    }



    // -----------------------------------------------------------------------------
    private fun onDashboardClicked(view: View){
        openDashboard()
    }

    private fun onSubmitClicked(view: View){
        val gson = Gson()

        // Labels come from the English file so the keys stay the same in every language. If a
        // label is missing, toString on null gives the key "null".
        val selectArtLbl  = defaultTranslations?.telemed?.which_brand_kit.toString()
        val selectReasonLbl  = defaultTranslations?.telemed?.reason_art.toString()
        val enterBatchLbl  = defaultTranslations?.telemed?.enter_art.toString()
        val fields = arrayOf(selectArtLbl,selectReasonLbl,enterBatchLbl)

        // Must keep the same order as fields, because buildFaqs pairs the two arrays by index. For
        // example, brand "A", reason "B" and batch "123" become three key/value pairs under the
        // three English labels.
        val values = arrayOf(currentBrand,currentReason,binding.inputField.text.toString())
        buildFaqs(fields, values)
        // Kept as a string because it is both sent and forwarded to ArtFormFragment as
        // symptomsObj.
        val symptomsObj = gson.toJson(faqs)
        submitSymptoms3(symptomsObj)

    }

    private fun disableSubmitButton() {
        binding.submitButton.isEnabled = false
    }

    private fun enableSubmitButton() {
        binding.submitButton.isEnabled = true
    }
    // -----------------------------------------------------------------------------

    private fun openDashboard(){
        // Only userData and memberUUID are passed. replaceFragment keeps this form hidden on the
        // back stack beneath the dashboard.
        val bundle = Bundle()
        bundle.putString("userData", userData)
        bundle.putString("memberUUID", memberUuid)
        replaceFragment(bundle,TeleDashboardFragment())
    }


    /**
     * Add a new fragment over the current one, which gets hidden, passing bundle data.
     * The new fragment will be added to the back stack so the user
     * can navigate back to the previous fragment.
     * @param bundle The data to pass to the new fragment.
     * @param dash The new fragment to add to the stack.
     */
    private fun replaceFragment(bundle: Bundle, dash: Fragment) {
        // Arguments are set before the transaction so the new fragment finds them once it is
        // created.
        dash.arguments = bundle
        val activity = activity
        // With no attached activity nothing happens, and the new fragment is never shown.
        if (activity != null) {
            val fragmentManagerDT = activity.supportFragmentManager
            val transaction = fragmentManagerDT.beginTransaction()
            // Adding and hiding, rather than replacing, keeps this fragment's view and field
            // values in place, so going back shows the form as it was left.
            transaction.add(R.id.container, dash)
            transaction.hide(this)
            transaction.addToBackStack(ArtSymptomsFragment::class.java.name)
            transaction.commit()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Closes a still-showing dialog so it does not stay on screen once the view is gone.
        loadingDialog?.takeIf { it.isShowing }?.apply {
            dismiss()
            cancel()
        }
    }

    // -----------------------------------------------------------------------------

    override fun onResume() {
        // Runs on each resume, clearing and refetching the reasons. loadReasons keeps the current
        // selections, so a refetch does not wipe what the user picked.
        super.onResume()
        // Reload the reason list
         loadReasons()

    }


    // --------------------------------------------------------------------------------------------------------------
    //                                           POPULATE VIEW FUNCTIONS
    // --------------------------------------------------------------------------------------------------------------

    private fun readInitialState() {
        // Pans the window instead of resizing it when the keyboard opens, keeping the batch field
        // in view.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        // Must be read before loadBrands, which sends this token with its request.
        accountToken = EncryptedPrefs.getPreference(activity, "accountToken")

        // Keys that are missing leave the "" defaults, which later mean there is nothing to
        // restore.
        arguments?.run {
            if (getString("userData") != null) userData = getString("userData").toString()
            if (getString("pageType") != null) pageType = getString("pageType").toString()
            if (getString("symptomsObj") != null) symptomsObj = getString("symptomsObj").toString()
            getString("memberUUID")?.let { memberUuid = it }

        }
    }

    /**
     * Call this method inside [onViewCreated] to initialize view setting
     */
    private fun setupView() {
        // Runs first because the labels, the alerts and the request callbacks all read
        // translations.
        loadLanguage()
        applyTypefaces()
         // Setup all listeners for UI elements
        setupListeners()

        // Read parameters passed to fragment
        readInitialState()

        // The request is sent here, after readInitialState has read the account token.
        loadBrands()
    }

    /**
     * Apply font styles to component
     * - Regular/bold fonts to TextViews.
     */
    private fun applyTypefaces() {
        // If the fragment is not attached, it returns without styling anything.
        val context = context ?: return

        binding.label4.typeface = AppUtils.loadBoldFont(context)  // Bold font
        binding.label2.typeface = AppUtils.loadRegularFont(context)  // Regular font
        binding.label1.typeface = AppUtils.loadRegularFont(context)  // Regular font
        binding.label3.typeface = AppUtils.loadRegularFont(context)  // Regular font

    }


    private fun loadLanguage() {
        // Load language file based on the user's selected language
        val languagePreference = EncryptedPrefs.getPreference(requireActivity().applicationContext, "LanguagePrefKey")
        // Any unrecognized or missing preference falls back to the English file.
        val langFile = when (languagePreference) {
            "TCN" -> R.raw.tcntranslations
            "SCN" -> R.raw.scntranslations
            "MAY" -> R.raw.maytranslations
            "TA"  -> R.raw.tatranslations
            else  -> R.raw.engtranslations
        }

        // Parse localized translations
        val content = StreamUtils.readStreamToString(resources.openRawResource(langFile))
        // Both files are parsed: the chosen one for display, and English always, for the submitted
        // keys.
        translations = Gson().fromJson(content, LanguageRetunObj::class.java)

        // Parse default English translations
        val contentDef = StreamUtils.readStreamToString(resources.openRawResource(R.raw.engtranslations))
        defaultTranslations = Gson().fromJson(contentDef, LanguageRetunObj::class.java)

        // Apply translated text to UI
         binding.label4.text = translations?.telemed?.select_art_kit
         binding.label2.text = translations?.telemed?.which_brand_kit
         binding.label1.text = translations?.telemed?.enter_art
         binding.label3.text = translations?.telemed?.reason_art
         binding.submitButton.text = translations?.telemed?.next_art

    }


    /**
     * Pairs questions[i] with answers[i] over the length of answers, so questions must be at least
     * as long. addProperty on a repeated key keeps the last value.
     */
    fun buildFaqs(questions: Array<String>,answers: Array<String>) {

        faqs = JsonObject()
        for (i in answers.indices) {
            faqs!!.addProperty(questions[i], answers[i])
        }
        timber.log.Timber.d("JsonObject faqs %s", faqs.toString())
    }

    /**
     * Validate all required fields in the form to determine if the
     * submit button should be enabled.
     */
    private fun isFormFilled(): Boolean {
        // All three must be non-empty. For example, brand "A", reason "" and batch "123" give
        // false, and the button stays disabled.
        return !(currentBrand == "" || currentReason == "" || binding.inputField.text.toString() == "")
    }



// --------------------------------
fun setHtmlText(view: TextView, html: String) {
        // Compact mode parses the HTML, and LinkMovementMethod lets links in the result be tapped.
        val spanned = Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT)
        view.text = spanned
        view.movementMethod = LinkMovementMethod.getInstance()
}


    // -----------------------------------------------------------------------------
    private fun loadBrands() {
        // The dialog is created once and reused by later requests.
        if (loadingDialog == null) {
            loadingDialog = AppUtils.createProgressDialog(activity)
        }
        loadingDialog?.show()
        // Cleared before the request so a repeated call does not append a second copy of the list.
        brandList.clear()
        val service: ApiService = RetrofitHelper.getFullerRetrofit().create(ApiService::class.java)

        // Same call as in loadReasons. Only the first argument differs: "artBrand" here,
        // "artReason" there.
        service.getReasonList(
            "artBrand",
            "CLIENT_IHP",
            EncryptedPrefs.getString(context, "LIVEFULLER_KEY"),
            accountToken
        ).enqueue(object :
            Callback<GetReasonListingResponse> {

            override fun onResponse(
                call: Call<GetReasonListingResponse>,
                response: Response<GetReasonListingResponse>
            ) {
                loadingDialog?.dismiss()

                // Check if the response is successful
                if (response.isSuccessful) {
                    val reason = response.body()!!
                    // Only the code "SUC_200" counts as success. Any other code shows the server's
                    // message instead.
                    if (reason.code == "SUC_200") {
                        brandList.add("Select Brand name")
                        // The placeholder goes first, so position 0 means no choice.
                        brandList.addAll(response.body()!!.data)

                        // The list is filled before this check, so a response that arrives after
                        // the view is gone still updates brandList for loadReasons to use.
                        if (!isAdded || view == null) return
                        val spinnerAdapter =
                            ArrayAdapter(requireActivity(), R.layout.spinner_item, brandList)
                        binding.firstSpinner.prompt = "Select Brands"
                        binding.firstSpinner.adapter = spinnerAdapter
                        // When the reasons answered first, the saved brand had no list to be selected in.
                        symptomsData?.get("Brand")?.let { binding.firstSpinner.setSelection(brandList.indexOf(it.asString)) }

                    } else {
                        val resMessage = response.body()!!.message
                        AppUtils.showErrorAlert(
                            activity,
                            "",
                            resMessage,
                            translations!!.customTranslation.ok,
                            null
                        )
                    }
                } else {
                    // Reached on a non-2xx HTTP status. It shows the generic no-server alert.
                    AppUtils.showErrorAlert(
                        activity,
                        "",
                        translations!!.alerts.noserver,
                        translations!!.customTranslation.ok,
                        null
                    )
                }
            }

            override fun onFailure(call: Call<GetReasonListingResponse>, t: Throwable) {
                loadingDialog?.dismiss()
                // Reached when the request could not complete at all, such as a network error.
                AppUtils.showErrorAlert(
                    activity,
                    "",
                    translations!!.alerts.noserver,
                    translations!!.customTranslation.ok,
                    null
                )
                t.message
                t.printStackTrace()

            }
        })


    }

    private fun loadReasons() {
        if (loadingDialog == null) {
            loadingDialog = AppUtils.createProgressDialog(activity)
        }
        loadingDialog?.show()
        // Cleared for the same reason as brandList: each resume refetches this list.
        reasonList.clear()
        val service: ApiService = RetrofitHelper.getFullerRetrofit().create(ApiService::class.java)

        service.getReasonList(
            "artReason",
            "CLIENT_IHP",
            EncryptedPrefs.getString(context, "LIVEFULLER_KEY"),
            accountToken
        ).enqueue(object :
            Callback<GetReasonListingResponse> {

            override fun onResponse(
                call: Call<GetReasonListingResponse>,
                response: Response<GetReasonListingResponse>
            ) {
                loadingDialog?.dismiss()

                // Check if the response is successful
                if (response.isSuccessful) {
                    val reason = response.body()!!
                    if (reason.code == "SUC_200") {
                        // The placeholder goes first, so position 0 means no reason chosen.
                        reasonList.add("Choose one")
                        reasonList.addAll(response.body()!!.data)

                        if (!isAdded || view == null) return
                        // Captured before the block below, which overwrites currentBrand and
                        // currentReason from the saved payload. The setSelection calls further
                        // down then let the user's current picks win over the saved ones.
                        val keptBrand = currentBrand
                        val keptReason = currentReason
                        val spinnerAdapter2 =
                            ArrayAdapter(requireActivity(), R.layout.spinner_item, reasonList)
                        binding.secondSpinner.prompt = "Choose one"
                        binding.secondSpinner.adapter = spinnerAdapter2

                        // Rebinds the brand spinner with brandList as it stands now. If the brand
                        // response has not arrived yet, the list is empty, and loadBrands later
                        // sets its own adapter and restores the brand from symptomsData.
                        val spinnerAdapter =
                            ArrayAdapter(requireActivity(), R.layout.spinner_item, brandList)
                        binding.firstSpinner.prompt = "Select Brands"
                        binding.firstSpinner.adapter = spinnerAdapter

                        if(symptomsObj!="") {
                            val gson = Gson()
                            // symptomsData is set only here, so loadBrands can restore the saved
                            // brand only after this has run.
                            symptomsData = gson.fromJson(symptomsObj, JsonObject::class.java)

                            symptomsData?.let { payload ->  // Use 'let' to safely handle the nullable payload

                                if(payload.get("Brand")!=null) {
                                    currentBrand = payload.get("Brand").asString
                                    // indexOf returns -1 when the saved brand is not in the
                                    // current list.
                                    brandPosition = brandList.indexOf(currentBrand)
                                    timber.log.Timber.d("currentBrand-- %s", brandPosition)
                                    binding.firstSpinner.setSelection(brandPosition)

                                }
                                if(payload.get("ART Reason")!=null) {
                                    currentReason = payload.get("ART Reason").asString
                                    reasonPosition = reasonList.indexOf(currentReason)
                                    timber.log.Timber.d("currentReason-- %s", reasonPosition)
                                    binding.secondSpinner.setSelection(reasonPosition)
                                }
                                if (payload.get("ART batch/LOT number")!=null)
                                 // Setting the text fires batchTextWatcher, which re-evaluates the
                                 // submit button.
                                 binding.inputField.setText(payload.get("ART batch/LOT number").asString)

                            }
                        }

                        // coerceAtLeast turns a name no longer in the list (-1) into 0, the
                        // placeholder. For example, if keptBrand "A" is missing from the new list,
                        // position 0 is selected, which the listener reads as no choice.
                        if (keptBrand != "") binding.firstSpinner.setSelection(brandList.indexOf(keptBrand).coerceAtLeast(0))
                        if (keptReason != "") binding.secondSpinner.setSelection(reasonList.indexOf(keptReason).coerceAtLeast(0))

                        isFormFilled()

                    } else {
                        val resMessage = response.body()!!.message
                        AppUtils.showErrorAlert(
                            activity,
                            "",
                            resMessage,
                            translations!!.customTranslation.ok,
                            null
                        )
                    }
                } else {
                    AppUtils.showErrorAlert(
                        activity,
                        "",
                        translations!!.alerts.noserver,
                        translations!!.customTranslation.ok,
                        null
                    )
                }
            }

            override fun onFailure(call: Call<GetReasonListingResponse>, t: Throwable) {
                loadingDialog?.dismiss()
                AppUtils.showErrorAlert(
                    activity,
                    "",
                    translations!!.alerts.noserver,
                    translations!!.customTranslation.ok,
                    null
                )
                t.message
                t.printStackTrace()

            }
        })


    }
    // --------------------------------------------------------------------------------------------------------------

    private fun submitSymptoms3(symptoms: String) {
        val gson = Gson()
        if (loadingDialog == null) {
            // Uses context here, where the list loaders use activity. Both refer to the same host
            // while the fragment is attached.
            loadingDialog = AppUtils.createProgressDialog(context)
        }
        loadingDialog?.show()
        // Convert the JSON string to a JsonObject
        val payload = gson.fromJson(symptoms, JsonObject::class.java)
        val service: ApiService = RetrofitHelper.getFullerRetrofit().create(ApiService::class.java)

        service.submitSymptoms(
            SymptomsObj(payload),"CLIENT_IHP", EncryptedPrefs.getString(context,"LIVEFULLER_KEY") ,accountToken).enqueue(object :
            Callback<SymptomsReturnObj> {

            override fun onResponse(call: Call<SymptomsReturnObj>, response: Response<SymptomsReturnObj>) {
                loadingDialog?.dismiss()

                // Check if the response is successful
                if (response.isSuccessful) {
                    val reason = response.body()!!
                    if (reason.code == "SUC_200") {
                        // On success, the server's clinicalInfoId and the submitted answers are
                        // passed to the next screen.
                        val clinicalInfoId = response.body()!!.data.clinicalInfoId
                        val bundle = Bundle()
                        bundle.putString("userData", userData)
                        bundle.putString("pageType", pageType)
                        // The exact JSON that was sent is forwarded under the same key this
                        // fragment reads in readInitialState.
                        bundle.putString("symptomsObj",symptoms)
                        bundle.putString("artReason",currentReason)
                        bundle.putString("clinicalInfoId",clinicalInfoId)
                        bundle.putString("memberUUID",memberUuid)
                        // This fragment is hidden, not removed, so going back returns to the
                        // filled form.
                        replaceFragment(bundle, ArtFormFragment())


                    } else {
                        // A non-success code shows the server's own message.
                        val resMessage = response.body()!!.message
                        AppUtils.showErrorAlert(
                            context,
                            "",
                            resMessage,
                            translations!!.customTranslation.ok,
                            null
                        )
                    }
                } else {
                    AppUtils.showErrorAlert(
                        context,
                        "",
                        translations!!.alerts.noserver,
                        translations!!.customTranslation.ok,
                        null
                    )
                }
            }

            override fun onFailure(call: Call<SymptomsReturnObj>, t: Throwable) {
                loadingDialog?.dismiss()
                AppUtils.showErrorAlert(
                    context,
                    "",
                    translations!!.alerts.noserver,
                    translations!!.customTranslation.ok,
                    null
                )
                t.message
                t.printStackTrace()

            }
        })


    }
    // SPINNER FORM VIEW ACTIVITY ==================================================================================


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Not attached to the container here, because the fragment manager attaches the returned
        // root itself.
        _binding = SpinnerFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before the note below is built, since it loads the translations the note reads.
        setupView()
        // Initially disable the button
        disableSubmitButton()
        // Added after setupView. Text that loadReasons restores later, from onResume, still passes
        // through this watcher.
        binding.inputField.addTextChangedListener(batchTextWatcher)


        val issue1a = translations?.telemed?.referred_by
        val issue1b = translations?.telemed?.artNote1
        val issue2a = translations?.telemed?.pre_departure_entering
        val issue2b = translations?.telemed?.artNote2
        val issue3a = translations?.telemed?.pre_departure_leaving
        val issue3b = translations?.telemed?.artNote3

        // Each heading is bold and followed by its note, with <br> separating the three lines. A
        // missing translation appears as the word "null" through the string template.
        val text = "<b>$issue1a:</b> $issue1b<br>" +
                "<b>$issue2a</b> $issue2b<br>" +
                "<b>$issue3a:</b> $issue3b"
        val binding6 = binding.txtArtBranchNote

        setHtmlText(binding6, text)
    }



}
