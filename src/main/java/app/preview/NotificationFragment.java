/*
 * Shows notifications and announcements in one RecyclerView behind three tabs: everything,
 * notifications only and announcements only. On view creation it reads the optional "action" and
 * "id" arguments and loads user data, language and fonts. It then fetches notifications; that
 * callback starts the announcement fetch, and each callback appends to the lists held here and
 * calls back into updateList. filterType is the shared state that decides which list updateList
 * draws and which callbacks redraw. Tapping an entry opens either the claim history screen or an
 * image preview.
 */
package app.preview;

import com.belvivio.app.Data.NotificationAdapter;
import com.belvivio.app.R;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.RecyclerListBinding;

import com.google.gson.Gson;
import com.belvivio.app.Model.AppThemeObj;
import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.Model.MobileUser;
import com.belvivio.app.Model.notification.NotificationData;
import com.belvivio.app.Rest.ApiService;
import com.belvivio.app.Rest.RetrofitHelper;
import com.belvivio.app.Utils.AppUtils;
import com.belvivio.app.Utils.CryptoUtils;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.Utils.RealmManager;
import com.belvivio.app.Utils.StreamUtils;
import com.belvivio.app.View.Fragment.ClaimHistoryFragment;
import com.belvivio.app.View.MainActivity;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public final class NotificationFragment extends Fragment {
    /**
     * Set in onCreateView; getBinding throws if it is read before then.
     */
    private RecyclerListBinding binding;
    /**
     * The user fields default to empty and are filled by loadUserInfo; both requests send them, so
     * loading must happen before any fetch.
     */
    private String regTo = "";
    private String companyId = "";
    private String memberType = "";
    /**
     * Holds "all", "notification" or "announcement"; any other value from the "action" argument
     * leaves updateList drawing nothing.
     */
    private String filterType = "all";
    /**
     * Announcement ID from the "id" argument: that announcement is marked unread and scrolled to
     * once, and the ID is then cleared.
     */
    private String notificationId = "";

    /**
     * Filled by NotificationCallback and cleared at the start of requestNotifications; updateList
     * only reads this list, sorting a copy.
     */
    private final List notifications = new ArrayList();
    /**
     * Filled by AnnouncementCallback and cleared at the start of requestAnnouncements.
     */
    private final List announcements = new ArrayList();
    /**
     * Parsed from a raw JSON resource in loadLanguage; the callbacks and the offline toast
     * dereference it without a fallback.
     */
    private LanguageRetunObj language;
    private AppThemeObj appTheme;

    /**
     * These static accessors let the callbacks in this package reach private state:
     * refreshAnnouncements starts a new announcement fetch, and refreshList redraws the current
     * tab.
     */
    public static final void refreshAnnouncements(NotificationFragment fragment) {
        fragment.requestAnnouncements();
    }

    public static final String getNotificationId(NotificationFragment fragment) {
        return fragment.notificationId;
    }

    public static final List getAnnouncements(NotificationFragment fragment) {
        return fragment.announcements;
    }

    public static final String getFilterType(NotificationFragment fragment) {
        return fragment.filterType;
    }

    public static final List getNotifications(NotificationFragment fragment) {
        return fragment.notifications;
    }

    public static final void refreshList(NotificationFragment fragment) {
        fragment.updateList();
    }

    /**
     * Back navigation is handed to the activity's static instance.
     */
    private static final void onBackClicked(View v) {
        MainActivity.instance.onBackPressed();
    }

    /**
     * Each tab handler marks its own tab active and the other two inactive, stores its filter and
     * redraws at once. A colour of -1 is the ARGB int 0xFFFFFFFF, which is opaque white text on
     * the active tab.
     */
    private static final void onAllTabClicked(NotificationFragment fragment, View v) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        fragment.getBinding().title1.setBackgroundResource(R.drawable.bg_tab_active);
        fragment.getBinding().title5.setBackgroundResource(R.drawable.bg_tab_middle_inactive);
        fragment.getBinding().title2.setBackgroundResource(R.drawable.bg_tab_middle_inactive);
        fragment.getBinding().title1.setTextColor(-1);
        fragment.getBinding().title5.setTextColor(Color.parseColor("#95378C"));
        fragment.getBinding().title2.setTextColor(Color.parseColor("#95378C"));
        fragment.filterType = "all";
        fragment.updateList();
    }

    private static final void onNotificationTabClicked(NotificationFragment fragment, View v) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        fragment.getBinding().title1.setBackgroundResource(R.drawable.bg_tab_middle_inactive);
        fragment.getBinding().title5.setBackgroundResource(R.drawable.bg_tab_active);
        fragment.getBinding().title2.setBackgroundResource(R.drawable.bg_tab_middle_inactive);
        fragment.getBinding().title1.setTextColor(Color.parseColor("#95378C"));
        fragment.getBinding().title5.setTextColor(-1);
        fragment.getBinding().title2.setTextColor(Color.parseColor("#95378C"));
        fragment.filterType = "notification";
        fragment.updateList();
    }

    /**
     * Switching to this tab also runs the one-time scroll in updateList if an id argument is still
     * pending.
     */
    private static final void onAnnouncementTabClicked(NotificationFragment fragment, View v) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        fragment.getBinding().title1.setBackgroundResource(R.drawable.bg_tab_middle_inactive);
        fragment.getBinding().title5.setBackgroundResource(R.drawable.bg_tab_middle_inactive);
        fragment.getBinding().title2.setBackgroundResource(R.drawable.bg_tab_active);
        fragment.getBinding().title1.setTextColor(Color.parseColor("#95378C"));
        fragment.getBinding().title5.setTextColor(Color.parseColor("#95378C"));
        fragment.getBinding().title2.setTextColor(-1);
        fragment.filterType = "announcement";
        fragment.updateList();
    }

    /**
     * Runs from the delayed handler in updateList; the index was found in the sorted list, which
     * is the same order the adapter shows.
     */
    private static final void scrollToMessage(NotificationFragment fragment, Ref.IntRef intRef) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(intRef, "intRef");
        fragment.getBinding().recyclerView.scrollToPosition(intRef.element);
    }

    public NotificationFragment() {
    }

    public final LanguageRetunObj getLanguage() {
        return this.language;
    }

    /**
     * Called when the token request completes; the same progress dialog is passed on to the
     * callback, which dismisses it.
     */
    private static final void enqueueAnnouncements(ApiService service, Ref.ObjectRef api_key, String signature, NotificationFragment fragment, ProgressDialog pg, String token, boolean success) {
        Intrinsics.checkNotNullParameter(api_key, "api_key");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // The fixed string arguments are sent unchanged; regTo and memberType come from
        // loadUserInfo.
        service.getAnnouncement(token, (String) api_key.element, signature, "004", fragment.regTo, fragment.memberType, "IHP").enqueue(new AnnouncementCallback(pg, fragment));
    }

    /**
     * Clears the announcement list before anything else, so an offline or failed fetch leaves it
     * empty.
     */
    private final void requestAnnouncements() {
        this.announcements.clear();
        if (AppUtils.isNetworkAvailable(getContext())) {
            final ProgressDialog pg = AppUtils.createProgressDialog(getActivity());

            // The key sits in a Ref.ObjectRef because a different branch assigns it, and the token
            // lambda can capture only an effectively final variable.
            final Ref.ObjectRef api_key = new Ref.ObjectRef();
            api_key.element = "";
            String encryptionKey;
            String nameKey;
            // One specific memberType value, compared ignoring case, selects the alternate stored
            // key pair and name key; every other value, including empty, uses the default set.
            boolean equals = StringsKt.equals(this.memberType, "COSSB", true);
            if (equals) {
                String apiKey = EncryptedPrefs.getString(getContext(), "API_KEY_MY");
                Intrinsics.checkNotNullExpressionValue(apiKey, "getConstantPreference(context, PreferenceUtil.API_KEY_MY)");
                api_key.element = apiKey;
                encryptionKey = EncryptedPrefs.getString(getContext(), "API_ENCRYPTION_KEY_MY");
                Intrinsics.checkNotNullExpressionValue(encryptionKey, "getConstantPreference(context, PreferenceUtil.API_ENCRYPTION_KEY_MY)");
                nameKey = CryptoUtils.getKeyFromName("SkubbsMY");
            } else {
                String apiKey = EncryptedPrefs.getString(getContext(), "API_KEY");
                Intrinsics.checkNotNullExpressionValue(apiKey, "getConstantPreference(context, PreferenceUtil.API_KEY)");
                api_key.element = apiKey;
                encryptionKey = EncryptedPrefs.getString(getContext(), "API_ENCRYPTION_KEY");
                Intrinsics.checkNotNullExpressionValue(encryptionKey, "getConstantPreference(context, PreferenceUtil.API_ENCRYPTION_KEY)");
                nameKey = CryptoUtils.getKeyFromName("Skubbs");
            }
            // The signature combines the name-derived key with the stored encryption key and is
            // computed before the token is requested.
            final String signature = CryptoUtils.buildSignature(nameKey, encryptionKey);

            final ApiService service = RetrofitHelper.getAppRetrofit().create(ApiService.class);

            // The request is sent once a token has been obtained
            AppUtils.requestToken(getContext(), this.memberType, this.regTo, (token, success) -> enqueueAnnouncements(service, api_key, signature, this, pg, token, (boolean) success));
        } else {
            // Offline: the dialog is already created but no request is sent. A toast is shown only
            // while the activity exists and is not finishing, and the cleared list is not redrawn.
            Activity activity = getActivity();
            if (activity != null && !activity.isFinishing()) {
                LanguageRetunObj languageRetunObj = this.language;
                Intrinsics.checkNotNull(languageRetunObj);
                Toast.makeText(activity, languageRetunObj.getAlerts().getNointernet(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Throws instead of returning null when the binding is unset, so every view access must come
     * after onCreateView.
     */
    private final RecyclerListBinding getBinding() {
        RecyclerListBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        return binding;
    }

    /**
     * Works like enqueueAnnouncements but also sends companyId and the current year as a decimal
     * string.
     */
    private static final void enqueueNotifications(ApiService service, Ref.ObjectRef api_key, String signature, NotificationFragment fragment, int year, ProgressDialog pg, String token, boolean success) {
        Intrinsics.checkNotNullParameter(api_key, "api_key");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        service.getNotificationMsg(token, (String) api_key.element, signature, "004", fragment.regTo, fragment.companyId, fragment.memberType, "", String.valueOf(year), "", "IHP").enqueue(new NotificationCallback(pg, fragment));
    }

    /**
     * Uses the same key selection and token flow as requestAnnouncements, clearing the
     * notification list first.
     */
    private final void requestNotifications() {
        this.notifications.clear();
        if (AppUtils.isNetworkAvailable(getContext())) {
            final Ref.ObjectRef api_key = new Ref.ObjectRef();
            api_key.element = "";
            final ProgressDialog pg = AppUtils.createProgressDialog(getActivity());

            String encryptionKey;
            String nameKey;
            boolean equals = StringsKt.equals(this.memberType, "COSSB", true);
            if (equals) {
                String apiKey = EncryptedPrefs.getString(getContext(), "API_KEY_MY");
                Intrinsics.checkNotNullExpressionValue(apiKey, "getConstantPreference(context, PreferenceUtil.API_KEY_MY)");
                api_key.element = apiKey;
                encryptionKey = EncryptedPrefs.getString(getContext(), "API_ENCRYPTION_KEY_MY");
                Intrinsics.checkNotNullExpressionValue(encryptionKey, "getConstantPreference(context, PreferenceUtil.API_ENCRYPTION_KEY_MY)");
                nameKey = CryptoUtils.getKeyFromName("SkubbsMY");
            } else {
                String apiKey = EncryptedPrefs.getString(getContext(), "API_KEY");
                Intrinsics.checkNotNullExpressionValue(apiKey, "getConstantPreference(context, PreferenceUtil.API_KEY)");
                api_key.element = apiKey;
                encryptionKey = EncryptedPrefs.getString(getContext(), "API_ENCRYPTION_KEY");
                Intrinsics.checkNotNullExpressionValue(encryptionKey, "getConstantPreference(context, PreferenceUtil.API_ENCRYPTION_KEY)");
                nameKey = CryptoUtils.getKeyFromName("Skubbs");
            }
            final String signature = CryptoUtils.buildSignature(nameKey, encryptionKey);
            Calendar calendar = Calendar.getInstance();
            Intrinsics.checkNotNullExpressionValue(calendar, "getInstance()");
            // The year is taken from the device clock in the default time zone.
            final int year = calendar.get(Calendar.YEAR);

            final ApiService service = RetrofitHelper.getAppRetrofit().create(ApiService.class);

            // The request is sent once a token has been obtained
            AppUtils.requestToken(getContext(), this.memberType, this.regTo, (token, success) -> enqueueNotifications(service, api_key, signature, this, year, pg, token, (boolean) success));
        } else {
            Activity activity = getActivity();
            if (activity != null && !activity.isFinishing()) {
                LanguageRetunObj languageRetunObj = this.language;
                Intrinsics.checkNotNull(languageRetunObj);
                Toast.makeText(activity, languageRetunObj.getAlerts().getNointernet(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Order matters: user data and language must be loaded before requestNotifications, and the
     * tab listeners need the binding from onCreateView.
     */
    private final void setupView() {
        loadUserInfo();
        loadLanguage();
        applyTypefaces();
        setupTabs();

        // Hide the main header and show the back button
        try {

            // The header changes go through the activity's static instance; any exception here is
            // printed and skipped, so the fetch below still runs.
            RelativeLayout headerLayout = (RelativeLayout) MainActivity.instance.findViewById(R.id.headerLayout);
            View mBackButton = MainActivity.instance.findViewById(R.id.backButton);

            headerLayout.setVisibility(View.GONE);
            if (mBackButton != null)
                mBackButton.setVisibility(View.VISIBLE);

            if(MainActivity.instance != null) MainActivity.instance.showTitleText("Notifications");

            // Register this Fragment with the Activity
            MainActivity.currentFragment = this;

            // Header - Setup Toolbar Back button
            mBackButton.setOnClickListener(NotificationFragment::onBackClicked);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Starts the chain: when the notification callback finishes, it requests announcements.
        requestNotifications();
    }

    /**
     * Builds a new adapter from scratch on each call for the current filter. When the chosen list
     * is empty, it hides the RecyclerView and shows the empty-state header instead.
     */
    private final void updateList() {
        String filter = this.filterType;
        // Each hash test is paired with an equals check, so only the exact strings "all",
        // "notification" and "announcement" select a branch; anything else leaves the view
        // unchanged.
        int iHashCode = filter.hashCode();
        int i = 0;
        if (iHashCode != 96673) {
            if (iHashCode != 156781895) {
                if (iHashCode == 595233003 && filter.equals("notification")) {
                    if (this.notifications.size() > 0) {
                        if (getBinding().recyclerView != null) {
                            getBinding().recyclerView.setVisibility(View.VISIBLE);
                            getBinding().headerLayout.setVisibility(View.GONE);

                            // sortedWith returns a new list, so the stored list keeps its arrival
                            // order.
                            List sortedList = CollectionsKt.sortedWith(this.notifications, new NotificationDateComparator());

                            final NotificationAdapter adapter = new NotificationAdapter(sortedList, getActivity());
                            // The adapter takes its click listener as a Kotlin Function2 of item
                            // and type string that returns Unit.
                            adapter.setOnItemClickListener(new Function2() {
                                @Override
                                public final Object invoke(Object data, Object type) {
                                    return onNotificationItemClicked((NotificationData) data, (String) type);
                                }
                            });
                            RecyclerView recyclerView = getBinding().recyclerView;
                            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
                            recyclerView.setAdapter(adapter);

                        } else if (getBinding().recyclerView != null) {
                            getBinding().recyclerView.setVisibility(View.GONE);
                            getBinding().headerLayout.setVisibility(View.VISIBLE);
                        }
                    } else if (getBinding().recyclerView != null) {
                        getBinding().recyclerView.setVisibility(View.GONE);
                        getBinding().headerLayout.setVisibility(View.VISIBLE);
                    }
                }
            } else if (filter.equals("announcement")) {
                if (this.announcements.size() > 0) {
                    if (getBinding().recyclerView != null) {
                        getBinding().recyclerView.setVisibility(View.VISIBLE);
                        getBinding().headerLayout.setVisibility(View.GONE);

                        List sortedList = CollectionsKt.sortedWith(this.announcements, new AnnouncementDateComparator());

                        final NotificationAdapter adapter = new NotificationAdapter(sortedList, getActivity());
                        adapter.setOnItemClickListener(new Function2() {
                            @Override
                            public final Object invoke(Object data, Object type) {
                                return onAnnouncementItemClicked((NotificationData) data, (String) type);
                            }
                        });
                        RecyclerView recyclerView = getBinding().recyclerView;
                        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
                        recyclerView.setAdapter(adapter);

                        // Scroll to the announcement passed in the arguments, if any
                        if (this.notificationId.length() > 0) {
                            final Ref.IntRef index = new Ref.IntRef();
                            // -1 means not found, and in that case no scroll is posted.
                            index.element = -1;

                            int listCount = sortedList.size();
                            while (i < listCount) {
                                NotificationData item = (NotificationData) sortedList.get(i);
                                // If the ID appears more than once, the loop keeps the last
                                // matching index.
                                if (Intrinsics.areEqual(item.getMsgID(), this.notificationId)) {
                                    index.element = i;
                                }
                                i++;
                            }

                            if (index.element != -1) {
                                // The scroll runs 500 ms later on the main looper, after this
                                // method has set the new adapter and layout manager.
                                new Handler(Looper.getMainLooper()).postDelayed(() -> { NotificationFragment.scrollToMessage(NotificationFragment.this, index); }, 500L);

                            }

                            // Cleared whether or not a match was found, so the scroll happens at
                            // most once and later announcement loads no longer mark that ID
                            // unread.
                            this.notificationId = "";
                        }
                    } else if (getBinding().recyclerView != null) {
                        getBinding().recyclerView.setVisibility(View.GONE);
                        getBinding().headerLayout.setVisibility(View.VISIBLE);
                    }
                } else if (getBinding().recyclerView != null) {
                    getBinding().recyclerView.setVisibility(View.GONE);
                    getBinding().headerLayout.setVisibility(View.VISIBLE);
                }
            }
        } else if (filter.equals("all")) {
            // Notifications are added first and announcements second, but the sort below orders
            // them by date, and entries without a date end up last.
            List combinedData = new ArrayList();
            combinedData.addAll(this.notifications);
            combinedData.addAll(this.announcements);

            if (combinedData.size() > 0) {
                if (getBinding().recyclerView != null) {
                    getBinding().recyclerView.setVisibility(View.VISIBLE);
                    getBinding().headerLayout.setVisibility(View.GONE);

                    // Uses the same latest-first rule as the single-list comparators.
                    List sortedList = CollectionsKt.sortedWith(combinedData, new DateDescendingComparator());

                    final NotificationAdapter adapter = new NotificationAdapter(sortedList, getActivity());
                    adapter.setOnItemClickListener(new Function2() {
                        @Override
                        public final Object invoke(Object data, Object type) {
                            return onAllItemClicked((NotificationData) data, (String) type);
                        }
                    });
                    RecyclerView recyclerView = getBinding().recyclerView;
                    recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
                    recyclerView.setAdapter(adapter);
                } else if (getBinding().recyclerView != null) {
                    getBinding().recyclerView.setVisibility(View.GONE);
                    getBinding().headerLayout.setVisibility(View.VISIBLE);
                }
            } else if (getBinding().recyclerView != null) {
                getBinding().recyclerView.setVisibility(View.GONE);
                getBinding().headerLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * For a "notification" type, ignoring case, an unread entry first asks the activity to fetch
     * member data with its message ID, and then the claim history screen opens. Any other type
     * opens the image preview.
     */
    private final Unit onAllItemClicked(NotificationData data, final String type) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(type, "type");

        if (StringsKt.equals(type, "notification", true)) {
            if (StringsKt.equals(data.getRead(), "no", true)) {
                MainActivity.instance.fetchMemberData(data.getMsgID());
            }
            Activity activity = getActivity();
            if (activity != null) {
                // Posted through runOnUiThread; when the fragment has no activity, the click does
                // nothing.
                activity.runOnUiThread(() -> openClaimHistory(data, this));
            }
        } else {
            Activity activity2 = getActivity();
            if (activity2 != null) {
                activity2.runOnUiThread(() -> showImageDialog(NotificationFragment.this, data));
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Replaces the main container with a claim history screen and passes the entry's notification
     * number under "ROCNo". commitAllowingStateLoss avoids the exception a plain commit throws
     * once the activity state is saved.
     */
    private static final void openClaimHistory(NotificationData notificationData, NotificationFragment fragment) {
        Bundle bundle = new Bundle();
        bundle.putString("ROCNo", notificationData.getNotificationNo());
        ClaimHistoryFragment _fragment = new ClaimHistoryFragment();
        _fragment.setArguments(bundle);
        FragmentManager _fragmentManager = fragment.requireActivity().getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(_fragmentManager, "requireActivity().getSupportFragmentManager()");
        FragmentTransaction _fragmentTransaction = _fragmentManager.beginTransaction();
        Intrinsics.checkNotNullExpressionValue(_fragmentTransaction, "fragmentManager.beginTransaction()");
        _fragmentTransaction.replace(R.id.fragment_container, (Fragment) _fragment);
        _fragmentTransaction.commitAllowingStateLoss();
    }

    private static final void showImageDialog(NotificationFragment fragment, NotificationData notificationData) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        FragmentManager fragmentManager = fragment.requireActivity().getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "requireActivity().getSupportFragmentManager()");
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Intrinsics.checkNotNullExpressionValue(fragmentTransaction, "fragmentManager.beginTransaction()");

        // The entry's image URL goes to the preview dialog; notification entries carry an empty
        // image.
        ImagePreviewFragment _fragment = ImagePreviewFragment.Companion.newInstance(notificationData.getImage());
        _fragment.show(fragmentTransaction, "dialog");
    }

    /**
     * Behaves exactly like onAllItemClicked and is attached to the notification tab's adapter.
     */
    private final Unit onNotificationItemClicked(NotificationData data, final String type) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(type, "type");


        if (StringsKt.equals(type, "notification", true)) {
            if (StringsKt.equals(data.getRead(), "no", true)) {
                MainActivity.instance.fetchMemberData(data.getMsgID());
            }
            Activity activity = getActivity();
            if (activity != null) {
                activity.runOnUiThread(() -> openClaimHistory(data, this));
            }
        } else {
            Activity activity2 = getActivity();
            if (activity2 != null) {
                activity2.runOnUiThread(() -> showImageDialog(NotificationFragment.this, data));
            }
        }

        return Unit.INSTANCE;
    }

    /**
     * Announcements always open the image preview, whatever type string the adapter passes.
     */
    private final Unit onAnnouncementItemClicked(NotificationData data, final String type) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(type, "type");
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(() -> showImageDialog(NotificationFragment.this, data));
        }
        return Unit.INSTANCE;
    }

    private final void applyTypefaces() {
        Context context = getContext();
        // Skipped when the fragment is detached and has no context; the tabs then keep their
        // default fonts.
        if (context != null) {
            Typeface mainBoldTypeface = AppUtils.loadBoldFont(context);
            Typeface mainRegularTypeface = AppUtils.loadRegularFont(context);
            getBinding().title3.setTypeface(mainBoldTypeface);
            getBinding().title4.setTypeface(mainRegularTypeface);
            getBinding().title1.setTypeface(mainRegularTypeface);
            getBinding().title5.setTypeface(mainRegularTypeface);
            getBinding().title2.setTypeface(mainRegularTypeface);
        }
    }

    /**
     * Maps the stored language code to a raw JSON file; an unrecognised or empty code falls back
     * to the English file.
     */
    private final void loadLanguage() {
        int langFileResId;
        // requireActivity throws if the fragment is not attached, so this must run while it is
        // attached.
        String languageCode = EncryptedPrefs.getStringOrDefault(requireActivity().getApplicationContext(), "LanguagePrefKey");
        Intrinsics.checkNotNullExpressionValue(languageCode, "getPreference(\n         …Utils.PREF_LANG\n        )");

        switch (languageCode) {
            case "TCN":
                langFileResId = R.raw.tcn;
                break;
            case "SCN":
                langFileResId = R.raw.scn;
                break;
            case "TA":
                langFileResId = R.raw.ta;
                break;
            case "MAY":
                langFileResId = R.raw.may;
                break;
            default:
                langFileResId = R.raw.eng;
                break;
        }

        String languageJson = StreamUtils.readStreamToString(getResources().openRawResource(langFileResId));
        Intrinsics.checkNotNullExpressionValue(languageJson, "inputStreamToString(reso…ource(langRawResourceId))");
        this.language = new Gson().fromJson(languageJson, LanguageRetunObj.class);
    }

    /**
     * If several users are stored, each pass overwrites the fields, so the last one wins; with
     * none stored, the fields stay empty.
     */
    private final void loadUserInfo() {
        RealmManager realmManager = RealmManager.getInstance();

        // Load app theme data
        appTheme = realmManager.getAppTheme();

        RealmResults<MobileUser> realmMobileResults = realmManager.getMobileUsers();
        for (MobileUser mobile : realmMobileResults) {
            String regTo = mobile.getRegTo();
            Intrinsics.checkNotNullExpressionValue(regTo, "mobile.regTo");
            this.regTo = regTo;
            String companyId = mobile.getCompanyID();
            Intrinsics.checkNotNullExpressionValue(companyId, "mobile.companyID");
            this.companyId = companyId;
            String memberType = mobile.getMembertype();
            Intrinsics.checkNotNullExpressionValue(memberType, "mobile.membertype");
            this.memberType = memberType;

        }
    }

    /**
     * title1 is the all tab, title5 the notification tab and title2 the announcement tab;
     * onViewCreated and the tab handlers use the same mapping.
     */
    private final void setupTabs() {
        getBinding().title1.setOnClickListener(view -> onAllTabClicked(NotificationFragment.this, view));
        getBinding().title5.setOnClickListener(view -> onNotificationTabClicked(NotificationFragment.this, view));
        getBinding().title2.setOnClickListener(view -> onAnnouncementTabClicked(NotificationFragment.this, view));
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without attaching to the container; the view returned is the RecyclerView's
        // parent, which becomes this fragment's root.
        this.binding = RecyclerListBinding.inflate(inflater, container, false);
        View view = (View) this.binding.recyclerView.getParent();
        return view;
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The "action" argument picks the starting tab and filter, defaulting to "all"; the "id"
        // argument names the announcement to highlight, defaulting to empty.
        Bundle bundle = getArguments();

        if (bundle != null) {
            String action = bundle.getString("action");
            this.filterType = action == null ? "all" : action;
            String id = bundle.getString("id");
            this.notificationId = id == null ? "" : id;

            // Only styles the starting tab; no redraw happens here because both lists stay empty
            // until the fetches return.
            String filter = this.filterType;
            int iHashCode = filter.hashCode();
            if (iHashCode != 96673) {
                if (iHashCode != 156781895) {
                    if (iHashCode == 595233003 && filter.equals("notification")) {
                        getBinding().title1.setBackgroundResource(R.drawable.bg_tab_middle_inactive);
                        getBinding().title5.setBackgroundResource(R.drawable.bg_tab_active);
                        getBinding().title2.setBackgroundResource(R.drawable.bg_tab_middle_inactive);
                        getBinding().title1.setTextColor(Color.parseColor("#95378C"));
                        getBinding().title5.setTextColor(-1);
                        getBinding().title2.setTextColor(Color.parseColor("#95378C"));
                    }
                } else if (filter.equals("announcement")) {
                    getBinding().title1.setBackgroundResource(R.drawable.bg_tab_middle_inactive);
                    getBinding().title5.setBackgroundResource(R.drawable.bg_tab_middle_inactive);
                    getBinding().title2.setBackgroundResource(R.drawable.bg_tab_active);
                    getBinding().title1.setTextColor(Color.parseColor("#95378C"));
                    getBinding().title5.setTextColor(Color.parseColor("#95378C"));
                    getBinding().title2.setTextColor(-1);
                }
            } else if (filter.equals("all")) {
                getBinding().title1.setBackgroundResource(R.drawable.bg_tab_active);
                getBinding().title5.setBackgroundResource(R.drawable.bg_tab_middle_inactive);
                getBinding().title2.setBackgroundResource(R.drawable.bg_tab_middle_inactive);
                getBinding().title1.setTextColor(-1);
                getBinding().title5.setTextColor(Color.parseColor("#95378C"));
                getBinding().title2.setTextColor(Color.parseColor("#95378C"));
            }
        }

        // setupView runs after the arguments are read, so the first fetch and the callbacks'
        // redraws see the chosen filter.
        setupView();
    }
}
