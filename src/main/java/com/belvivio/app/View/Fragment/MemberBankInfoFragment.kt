/*
 * Shows a member's bank details and lets the member pick a new bank and account number to submit.
 * When the view is created, it reads the session and theme from Realm, loads a language JSON and
 * fills in the labels. It then fetches the member's bank record and the list of banks through
 * Retrofit. The list reply fills bankList, shows the masked details and builds the autocomplete
 * dropdown. Picking an entry sets selectedBankId, which the update request sends along with the
 * typed account number. Both network calls get a session token first and share one progress
 * dialog, and a successful update reloads the list.
 */
package com.belvivio.app.View.Fragment

import adapter.BankAutoCompleteAdapter
import android.app.Dialog
import android.app.ProgressDialog
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.ui.binding.AutoCompleteFormBinding
import com.belvivio.app.Model.AppThemeObj
import com.belvivio.app.Model.LanguageRetunObj
import com.belvivio.app.Model.MemberBankListRequest
import com.belvivio.app.Model.MemberBankListResponse
import com.belvivio.app.Model.MemberBankUpdateRequest
import com.belvivio.app.Model.MemberBankUpdateResponse
import com.belvivio.app.R
import com.belvivio.app.Rest.ApiService
import com.belvivio.app.Rest.RetrofitHelper
import com.belvivio.app.Utils.AppUtils
import com.belvivio.app.Utils.CryptoUtils
import com.belvivio.app.Utils.EncryptedPrefs
import com.belvivio.app.Utils.RealmManager
import com.belvivio.app.Utils.StreamUtils
import com.belvivio.app.View.MainActivity
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds the state that both nested network callbacks read: the progress dialog, the language
 * strings, the bank list and the member identifiers loaded from the session.
 */
class MemberBankInfoFragment : Fragment() {

    /**
     * Created by the first network call and reused by later ones. The public getter lets the
     * nested callbacks dismiss it, while only this class can replace it.
     */
    var progressDialog: ProgressDialog? = null
        private set
    private var languageModel: LanguageRetunObj? = null
    private var themeModel: AppThemeObj? = null
    private var alertDialog: Dialog? = null


    /**
     * Set in onCreateView and never cleared in this class, so getBinding works from that point on.
     */
    private var binding: AutoCompleteFormBinding? = null
    /**
     * registeredTo, companyId and memberType stay empty strings when the session has no users, and
     * all three are sent in every request.
     */
    private var registeredTo = ""
    private var companyId = ""
    private var memberType = ""

    /**
     * Filled only from an "ok" list reply. The dropdown adapter and findBankIdFromLabel both read
     * this same list object, so it is cleared and refilled in place rather than replaced.
     */
    private val bankList = ArrayList<MemberBankListResponse.Bank>()
    /**
     * Sent as the bank ID of the update. It is empty unless a dropdown item was chosen after the
     * last text edit.
     */
    private var selectedBankId = ""
    /**
     * Stays empty when the theme has no primary color, and is passed as-is to the confirmation
     * dialog.
     */
    private var primaryColor = ""

    /**
     * Throws if called before onCreateView has set binding.
     */
    private fun getBinding(): AutoCompleteFormBinding = binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AutoCompleteFormBinding.inflate(inflater, container, false)
        // ADJUST_PAN pans the window instead of resizing it when the keyboard opens.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        return getBinding().getRoot()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    /**
     * The order matters. The session must load before the list request reads its identifiers and
     * before applyThemeColor reads themeModel. The language strings must load before applyUiTexts
     * uses them.
     */
    private fun initViews() {
        loadUserSession()
        loadLanguageStrings()
        bindUpdateButton()
        // Any edit of the bank text drops the previous pick; choosing a dropdown item sets it again.
        getBinding().autoCompleteField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) { selectedBankId = "" }
        })
        applyThemeColor()
        applyUiTexts()
        loadMemberBankList()
        // Back pops the top back stack entry by its ID with POP_BACK_STACK_INCLUSIVE, so that
        // entry and any above it are removed. The callback is tied to viewLifecycleOwner, so it
        // stops once the view is destroyed.
        val callback: OnBackPressedCallback =
            object : OnBackPressedCallback(true /* enabled by default */) {
                override fun handleOnBackPressed() {
                    activity?.let {
                        val supportFragmentManager = it.supportFragmentManager
                        val backStackEntry: FragmentManager.BackStackEntry =
                            supportFragmentManager.getBackStackEntryAt(
                                supportFragmentManager.backStackEntryCount - 1
                            )
                        val id: Int = backStackEntry.id
                        supportFragmentManager.popBackStack(id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                    }
                }
            }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }

    /**
     * Copies the theme's primary color into primaryColor and tints the action button with it,
     * except when the value equals "#650077", in which case the button is left unchanged.
     * Color.parseColor throws on a string it cannot parse.
     */
    private fun applyThemeColor() {
        val themeColor: String? = themeModel?.primaryColor
        if (!themeColor.isNullOrEmpty()) {
            primaryColor = themeColor

            if (primaryColor != "#650077") {
                getBinding().actionButton.setBackgroundColor(
                    Color.parseColor(primaryColor)
                )
            }
        }
    }

    /**
     * Checks only that both fields are non-empty, bank text first. The first empty field shows its
     * alert and returns false.
     */
    private fun validateInputs(): Boolean {
        val bankIdAutoComplete: Editable = getBinding().autoCompleteField.text
        if (bankIdAutoComplete.length == 0) {
            if (context != null) {
                AppUtils.showErrorAlert(
                    context, languageModel?.bankDetails?.bankInfo,
                    "Bank ID or Bank Name is empty",
                    languageModel?.bankDetails?.ok ?: "OK", null
                )
            }
            return false
        }
        val bankAccountNumber: Editable = getBinding().editField.text
        if (bankAccountNumber.length == 0) {
            if (context != null) {
                AppUtils.showErrorAlert(
                    context, languageModel?.bankDetails?.bankInfo,
                    "Account number is empty",
                    languageModel?.bankDetails?.ok ?: "OK", null
                )
            }
            return false
        }
        return true
    }


    /**
     * Valid input opens a confirmation dialog whose positive action dismisses it and calls
     * submitBankUpdate, so nothing is sent without confirmation. The dialog is stored in
     * alertDialog so that action can dismiss it.
     */
    private fun bindUpdateButton() {
        getBinding().actionButton.setOnClickListener {
            if (validateInputs()) {

                if (context != null) {
                    val dialog = AppUtils.createDialogWithButtons(
                        context,
                        languageModel?.bankDetails?.updateBankInfoDialog ?: "Update Bank Info?",
                        languageModel?.bankDetails?.updateBankMessage,
                        primaryColor,
                        languageModel?.bankDetails?.ok ?: "OK",
                        languageModel?.bankDetails?.cancel ?: "Cancel", { _ ->
                            alertDialog?.dismiss()
                            submitBankUpdate()
                        }
                    )
                    alertDialog = dialog
                    alertDialog?.show()
                }
            }
        }
    }

    /**
     * Reads the theme and every mobile user. With several users the last one's fields win; with
     * none, the identifiers keep their empty defaults.
     */
    private fun loadUserSession() {
        val realm = RealmManager.getInstance()

        themeModel = realm.appTheme

        val users = realm.mobileUsers

        for (user in users) {
            registeredTo = user.regTo
            companyId = user.companyID
            memberType = user.membertype
        }
    }

    /**
     * Picks the raw language file by the stored code and parses it with Gson into languageModel.
     * It then fills labels and hints, using English text for any string that is null.
     */
    private fun loadLanguageStrings() {
        val context = requireActivity().applicationContext
        val lang = EncryptedPrefs.getStringOrDefault(context, "LanguagePrefKey")

        // For example, "MAY" selects language_malay, while "EN" or any unlisted or empty code
        // selects language_english.
        val resourceId = when (lang) {
            "SCN" -> R.raw.language_chinese
            "MAY" -> R.raw.language_malay
            "TA" -> R.raw.language_tamil
            "TCN" -> R.raw.language_tchinese

            else -> R.raw.language_english
        }

        languageModel = com.google.gson.Gson().fromJson(
            StreamUtils.readStreamToString(resources.openRawResource(resourceId)),
            LanguageRetunObj::class.java
        )
         getBinding().personalParticularLabel.text =  languageModel?.bankDetails?.personalParticular ?: "Personal Particular"
         getBinding().nameLabel.text=  languageModel?.bankDetails?.name ?: "Name:"
         getBinding().bankCodeLabel.text =  languageModel?.bankDetails?.bankCode ?: "Bank & Branch Code:"
         getBinding().accountNoLabel.text =  languageModel?.bankDetails?.accountNo ?: "Account No.:"
         getBinding().updateBankInfoLabel.text =  languageModel?.bankDetails?.updateBankInfo ?: "Update Bank Information:"
         getBinding().autoCompleteField.hint=  languageModel?.bankDetails?.bankId ?: "*Bank ID - Bank Name"
         getBinding().editField.hint= languageModel?.bankDetails?.accountNumber ?: "*Account Number"
         getBinding().actionButton.text = languageModel?.bankDetails?.update_bank_info_button ?: "Update Bank Info"
    }

    /**
     * Sets the same texts again without fallbacks, only when languageModel parsed, and also sets
     * the toolbar title and fonts.
     */
    private fun applyUiTexts() {
        languageModel?.let { lang ->

            MainActivity.instance?.showTitleText(lang.bankDetails.title)

            getBinding().nameLabel.text = lang.bankDetails.name

            getBinding().bankCodeLabel.text = lang.bankDetails.bankCode

            getBinding().accountNoLabel.text = lang.bankDetails.accountNo
            getBinding().personalParticularLabel.text = lang.bankDetails.personalParticular

            getBinding().updateBankInfoLabel.text = lang.bankDetails.updateBankInfo
            getBinding().actionButton.text = lang.bankDetails.update_bank_info_button

            getBinding().autoCompleteField.hint = lang.bankDetails.bankId
            getBinding().editField.hint = lang.bankDetails.accountNumber

            getBinding().personalParticularLabel.typeface = AppUtils.loadBoldFont(context)
            getBinding().updateBankInfoLabel.typeface = AppUtils.loadBoldFont(context)
            getBinding().actionButton.typeface = AppUtils.loadRegularFont(context)

        }
        // Hides the main activity's menu button. Any exception here is printed and ignored, so the
        // rest of setup still runs.
        try {
            val menuBtn = MainActivity.instance.findViewById<RelativeLayout>(R.id.menuBtnLayout)
            menuBtn?.setVisibility(View.GONE)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Handles the bank list reply. As a nested class it reaches the fragment's private fields and
     * methods through the held reference.
     */
    private class BankListCallback(private val fragment: MemberBankInfoFragment) :
        Callback<MemberBankListResponse> {

        /**
         * Shows the alert first and dismisses the progress dialog afterwards.
         */
        override fun onFailure(call: Call<MemberBankListResponse>, t: Throwable) {
            t.printStackTrace()
            AppUtils.showErrorAlert(
                fragment.context,
                fragment.languageModel?.bankDetails?.bankInfo,
                "Unable to fetch bank member details",
                fragment.languageModel?.bankDetails?.ok ?: "OK",
                null
            )
            fragment.progressDialog?.dismiss()
        }

        override fun onResponse(
            call: Call<MemberBankListResponse>,
            response: Response<MemberBankListResponse>
        ) {
            // Dismissed first, so every branch closes the progress dialog. A successful reply with
            // a null body shows no alert at all.
            fragment.progressDialog?.dismiss()
            if (response.isSuccessful) {
                val fetchedDetails: MemberBankListResponse? = response.body()
                if (fetchedDetails != null) {
                        // "ok" replaces bankList and shows the details. "error" shows the server
                        // message or a default text, and any other status shows a generic alert.
                        if (fetchedDetails.status == "ok") {
                            fragment.bankList.clear()
                            fragment.bankList.addAll(fetchedDetails.bankList)
                            fragment.showMemberBankDetails(fetchedDetails)
                        } else if (fetchedDetails.status == "error") {
                            AppUtils.showErrorAlert(
                                fragment.context,
                                fragment.languageModel?.bankDetails?.bankInfo,
                                fetchedDetails.message ?: "Something went wrong",
                                fragment.languageModel?.bankDetails?.ok ?: "OK",
                                null
                            )
                            } else {
                            AppUtils.showErrorAlert(
                                fragment.context,
                                fragment.languageModel?.bankDetails?.bankInfo,
                                "Something went wrong",
                                fragment.languageModel?.bankDetails?.ok ?: "OK",
                                null
                            )
                        }
                }
            } else {
                AppUtils.showErrorAlert(
                    fragment.context,
                    fragment.languageModel?.bankDetails?.bankInfo,
                    "Unable to fetch bank member details",
                    fragment.languageModel?.bankDetails?.ok ?: "OK",
                    null
                )
            }
        }
    }

    /**
     * Shows the shared progress dialog, picks credentials by member type and builds the hash, then
     * calls AppUtils.requestToken. The list request is built and enqueued only inside its
     * callback, so nothing is sent until a token arrives.
     */
    private fun loadMemberBankList() {
        if (progressDialog == null) {
            progressDialog = AppUtils.createProgressDialog(context)
        }
        progressDialog?.show()

        val apiKey: String
        val key: String
        val keyTxt: String
        // "COSSB" in any letter case selects the _MY stored API key, the _MY encryption text and
        // the _MY seed. Every other member type uses the default set.
        if (memberType.equals("COSSB", ignoreCase = true)) {
            apiKey = EncryptedPrefs.getString(context, "API_KEY_MY")
            keyTxt = EncryptedPrefs.getString(context, "API_ENCRYPTION_KEY_MY")
            key = CryptoUtils.deriveKey("KEY_SEED_MY_PLACEHOLDER")
        } else {
            apiKey = EncryptedPrefs.getString(context, "API_KEY")
            keyTxt = EncryptedPrefs.getString(context, "API_ENCRYPTION_KEY")
            key = CryptoUtils.deriveKey("KEY_SEED_PLACEHOLDER")
        }
        // Combines the seed-derived key with the stored encryption text. The result is sent with
        // the API key on the request.
        val hashKey = CryptoUtils.buildHash(key, keyTxt)
        val apiService = RetrofitHelper.getAppRetrofit()
            .create(ApiService::class.java)
        val finalApiKey = apiKey
        val finalHashKey = hashKey

        AppUtils.requestToken(
            context,
            memberType,
            registeredTo
        ) { sessionToken: String, isMY: Boolean ->

                val bankRequest =
                    if (isMY)
                        // isMY comes from requestToken, not from the member-type check above. The
                        // non-MY request carries the extra "004" argument.
                        MemberBankListRequest(
                            registeredTo, companyId, memberType, "IHP"
                        )
                    else
                        MemberBankListRequest(
                            registeredTo, companyId, memberType, "IHP", "004"
                        )

                val call = apiService.getMemberBankList(
                    sessionToken, finalApiKey, finalHashKey, bankRequest
                )

                call.enqueue(BankListCallback(this@MemberBankInfoFragment))
        }
    }

    /**
     * Follows the same credential, token and enqueue steps as loadMemberBankList. The account text
     * is read when the token arrives, not when the button was pressed.
     */
    private fun submitBankUpdate() {

        if (progressDialog == null) {
            progressDialog = AppUtils.createProgressDialog(context)
        }
        progressDialog?.show()


        val apiKey: String
        val key: String
        val keyTxt: String

        if (memberType.equals("COSSB", ignoreCase = true)) {
            apiKey = EncryptedPrefs.getString(context, "API_KEY_MY")
            keyTxt = EncryptedPrefs.getString(context, "API_ENCRYPTION_KEY_MY")
            key = CryptoUtils.deriveKey("KEY_SEED_MY_PLACEHOLDER")
        } else {
            apiKey = EncryptedPrefs.getString(context, "API_KEY")
            keyTxt = EncryptedPrefs.getString(context, "API_ENCRYPTION_KEY")
            key = CryptoUtils.deriveKey("KEY_SEED_PLACEHOLDER")
        }
        val hashKey = CryptoUtils.buildHash(key, keyTxt)
        val apiService = RetrofitHelper.getAppRetrofit()
            .create(ApiService::class.java)
        val finalApiKey = apiKey
        val finalHashKey = hashKey

        AppUtils.requestToken(
            context,
            memberType,
            registeredTo
        ) { sessionToken: String, isMY: Boolean ->

                    val request =
                        if (isMY)
                        // As in the list request, isMY picks between the short form and the form
                        // with "004".
                        MemberBankUpdateRequest(
                            registeredTo,
                            companyId,
                            memberType,
                            selectedBankId,
                            getBinding().editField?.text.toString(),
                            "IHP"
                        )
                    else
                        MemberBankUpdateRequest(
                            registeredTo,
                            companyId,
                            memberType,
                            selectedBankId,
                            getBinding().editField?.text.toString(),
                            "IHP", "004"
                        )

                val call = apiService.updateMemberBankInfo(
                    sessionToken, finalApiKey, finalHashKey, request
                )

                call.enqueue(BankUpdateCallback(this@MemberBankInfoFragment))
        }
    }

    /**
     * Handles the update reply. Each alert first checks fragment.context, so it is skipped once
     * the fragment is detached.
     */
    private class BankUpdateCallback(private val fragment: MemberBankInfoFragment) :
        Callback<MemberBankUpdateResponse> {

        /**
         * Dismisses the progress dialog before the alert, and labels the button with
         * customTranslation.ok rather than bankDetails.ok.
         */
        override fun onFailure(call: Call<MemberBankUpdateResponse>, t: Throwable) {
            fragment.progressDialog?.dismiss()
            t.printStackTrace()
            if (fragment.context != null) {
                AppUtils.showErrorAlert(
                    fragment.context,
                    "Failed",
                    "Bank Info submission failed",
                    fragment.languageModel?.customTranslation?.ok ?: "Ok",
                    null
                )
            }
        }

        override fun onResponse(
            call: Call<MemberBankUpdateResponse>,
            response: Response<MemberBankUpdateResponse>
        ) {
            fragment.progressDialog?.dismiss()
            // The branch logic is posted to the UI thread. If the fragment has no activity,
            // nothing after the dismiss runs.
            fragment.activity?.runOnUiThread(Runnable {
                if (response.isSuccessful) {
                    val res = response.body()
                    // A successful reply with a null body shows nothing.
                    if (res != null) {
                            if (res.status == "ok") {
                                if (fragment.context != null) {
                                    // Closing this dialog hides the keyboard and reloads the bank
                                    // list. The reload then clears both input fields and rebuilds
                                    // the dropdown.
                                    AppUtils.showDismissableDialog(
                                        fragment.context,
                                        fragment.languageModel?.bankDetails?.success ?: "SUCCESS!",
                                        fragment.languageModel?.bankDetails?.successMessage
                                            ?: "Your bank details have been updated",

                                        {
                                            MainActivity.instance?.hideKeyboard()
                                            fragment.loadMemberBankList()
                                        }
                                    )
                                }
                            } else {
                                if (fragment.context != null) {
                                    AppUtils.showErrorAlert(
                                        fragment.context,
                                        "Failed",
                                        res.message ?: "Bank Info submission failed",
                                        fragment.languageModel?.customTranslation?.ok ?: "Ok",
                                        null
                                    )
                                }
                            }
                       }
                } else {
                    if (fragment.context != null) {
                        // For an HTTP error, the error body is parsed as JSON and its "Message"
                        // value replaces the default text. Unparsable JSON or a missing key keeps
                        // the default.
                        var msg = "Bank Info submission failed"
                        response.errorBody()?.let { errorBody ->
                            val errorJson = errorBody.charStream().readText()
                            try {
                                msg = JSONObject(errorJson).getString("Message")
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        AppUtils.showErrorAlert(
                            fragment.context,
                            "",
                            msg,
                            fragment.languageModel?.customTranslation?.ok ?: "Ok",
                            null
                        )
                    }
                }
            })
        }
    }

    /**
     * Fills in the name and branch code, masks the account number, and empties both inputs before
     * rebuilding the dropdown, so earlier input does not survive a reload.
     */
    private fun showMemberBankDetails(bankDetails: MemberBankListResponse) {

        val accountNumber = bankDetails.bankAcctNo

        getBinding().nameValue.text = bankDetails.name

        getBinding().bankCodeValue.text = bankDetails.bankBranchCD

        // Keeps the last four characters visible: "1234567890" gives maskLength 6 and
        // "******7890". Accounts of four characters or fewer give maskLength 0 or less and are
        // shown unmasked.
        getBinding().accountNoValue.text = maskAccount(
            accountNumber, accountNumber.length - 4, '*')

        getBinding().autoCompleteField.clearListSelection()

        getBinding().autoCompleteField.text.clear()

        getBinding().editField.text.clear()

        setupBankDropdown()
    }

    /**
     * Does nothing when bankList is empty. Otherwise it attaches a new adapter over bankList, and
     * threshold 1 makes suggestions appear after one typed character.
     */
    private fun setupBankDropdown() {
        if (bankList.size > 0) {
            context?.let { context ->
                val bankAdapter = BankAutoCompleteAdapter(context, R.layout.autocomplete_layout, bankList)

                  getBinding().autoCompleteField.threshold=1

                  getBinding().autoCompleteField.setAdapter(bankAdapter)

                bankAdapter.notifyDataSetChanged()

                bankAdapter.setNotifyOnChange(true)

                  getBinding().autoCompleteField.dropDownVerticalOffset = 20

                  // Maps the clicked row's text back to a bank ID through findBankIdFromLabel.
                  getBinding().autoCompleteField.setOnItemClickListener { _, view, position, id ->
                        selectedBankId = findBankIdFromLabel((view as TextView).text.toString())
                    }
            }

              // This listener is set even when context was null, and it opens the dropdown
              // whenever the field gains focus.
              getBinding().autoCompleteField.onFocusChangeListener =
                View.OnFocusChangeListener { _, hasFocus: Boolean ->

                    if (hasFocus) {
                           getBinding().autoCompleteField.showDropDown()
                    }
                }
        }
    }

    // The label is "bankID-bankName"; returns the matching bank's ID, or "" if none matches.
    private fun findBankIdFromLabel(label: String): String {
        // Splits at the first hyphen only, so "012-Bank-A" gives ID "012" and name "Bank-A". A
        // label without a hyphen has no name part, and getOrNull(1) then yields null instead of
        // throwing.
        val parts = label.split("-", limit = 2)
        val bank = bankList.find { bankItem ->
            bankItem.bankID.equals(parts[0]) && bankItem.bankName.equals(parts.getOrNull(1))
        }
        return bank?.bankID ?: ""
    }

    // Replaces the first maskLength characters of account with maskChar.
    fun maskAccount(account: String, maskLength: Int, maskChar: Char): String {
        // A zero or negative length returns the account unchanged. A length larger than the
        // account masks every character, so ("12", 5, '*') gives "**".
        if (maskLength <= 0) return account

        return maskChar.toString().repeat(maskLength.coerceAtMost(account.length)) +
                account.substring(maskLength.coerceAtMost(account.length))
    }

}
