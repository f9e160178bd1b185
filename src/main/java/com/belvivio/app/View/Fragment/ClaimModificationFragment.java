/*
 * Screen for choosing a member and listing that member's modifiable claims. onCreateView binds
 * views, loads the translation JSON, reads the stored user's registration details and starts the
 * member request; MemberListCallback then fills memberItems. Tapping submit, or a remembered
 * selection, starts the claim request, and ClaimListCallback fills claimItems. Both callbacks
 * reach into this fragment's package-visible fields: the shared progress dialog, the two item
 * lists and the list views. Tapping a claim opens ClaimDetailsFragment over this hidden fragment
 * and passes the selected member along with it.
 */
package com.belvivio.app.View.Fragment;

import timber.log.Timber;

import com.google.gson.Gson;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvivio.app.R;
import com.belvivio.app.Data.ClaimMemModificationAdapter;
import com.belvivio.app.Data.ClaimModificationListAdapter;
import com.belvivio.app.Model.AppThemeObj;
import com.belvivio.app.Model.ClaimModificationItem;
import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.Model.MemberShortItem;
import com.belvivio.app.Model.MobileUser;
import com.belvivio.app.Rest.ApiService;
import com.belvivio.app.Rest.RetrofitHelper;
import com.belvivio.app.Utils.AppUtils;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.Utils.RealmManager;
import com.belvivio.app.Utils.RecyclerTapListener;
import com.belvivio.app.Utils.StreamUtils;
import com.belvivio.app.View.MainActivity;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class ClaimModificationFragment extends Fragment  {


    @BindView(R.id.rv_member_list)
    RecyclerView rv_member_list;

    @BindView(R.id.rv_claims_list)
    RecyclerView rv_claims_list;

    @BindView(R.id.tv_claim_summary)
    TextView tv_claim_summary;

    @BindView(R.id.tv_claim_col1)
    TextView tv_claim_col1;

    @BindView(R.id.tv_claim_col2)
    TextView tv_claim_col2;

    @BindView(R.id.tv_claim_col3)
    TextView tv_claim_col3;

    @BindView(R.id.ln_button_bg)
    LinearLayout ln_button_bg;

    @BindView(R.id.ln_header_1)
    LinearLayout ln_header_1;

    @BindView(R.id.btnSubmitCLM)
    Button btnSubmitCLM;

    @BindView(R.id.nc_claim_modification)
    NestedScrollView nc_claim_modification;

    @BindView(R.id.txt_no_record)
    TextView txt_no_record;


    @BindView(R.id.ln_copyright)
    LinearLayout ln_copyright;

    @BindView(R.id.txt_copyright)
    TextView txt_copyright;

    View rootView;
    Toolbar toolbar;
    View sideMenuView;

    /**
     * Created lazily by submitClaim or loadMembers and reused afterwards. The callbacks dismiss
     * it, onPause only hides it, and onDestroy dismisses it.
     */
    ProgressDialog progressDialog;

    String languageCode;
    private String regTo;
    private String companyId;
    private String memberType;

    int languageResId = 0;
    String languageJson;
    private LanguageRetunObj language;

    ClaimModificationListAdapter claimListAdapter;
    private RecyclerTapListener claimTapListener;
    ClaimMemModificationAdapter memberListAdapter;

    AppThemeObj appTheme;

    List savedItems = new ArrayList();

    int position;

    /**
     * Raw list of ClaimModificationItem that ClaimListCallback clears and refills. It is handed to
     * each new ClaimModificationListAdapter, so a tap position indexes straight into it.
     */
    ArrayList claimItems = new ArrayList();

    /**
     * Raw list of MemberShortItem that MemberListCallback clears and refills through
     * getMemberItems before calling updateMemberList.
     */
    private List memberItems = new ArrayList();

    private MemberShortItem selectedMember = null;
    /**
     * -1 means no row has been chosen. The value goes to the member adapter and to
     * ClaimDetailsFragment as "lastSelected", so a chosen row can be shown again.
     */
    private int selectedMemberIndex = -1;


    String dialogPrefKey = "dialog";


    LanguageRetunObj getLanguage() {
        return language;
    }

    List getMemberItems() {
        return memberItems;
    }

    MemberShortItem getSelectedMember() {
        return selectedMember;
    }

    /**
     * Package-visible entry points for the callback classes, which cannot call the private setup
     * methods.
     */
    void updateClaimList() {
        setupClaimList();
    }

    void updateMemberList() {
        setupMemberList();
    }


    private void loadLanguage() {
        // Any code other than the four matched below falls back to the US English file.
        languageCode = EncryptedPrefs.getStringOrDefault(getActivity().getApplicationContext(),"LanguagePrefKey");

        if(languageCode.equals("SCN")){
             languageResId = R.raw.translation_en_sc;
        }else if (languageCode.equals("TCN")){
             languageResId = R.raw.translation_en_tc;
        }else if (languageCode.equals("MAY")){
             languageResId = R.raw.translation_en_my;
        }else if (languageCode.equals("TA")){
             languageResId = R.raw.translation_en_tn;
        }
        else{
             languageResId = R.raw.translation_en_us;
        }

        // The whole raw JSON file is read into memory and mapped by Gson onto LanguageRetunObj.
        // Every later label, toast and alert text comes from this object, so loadLanguage must run
        // before the footer, side menu, alerts or network calls.
        languageJson = StreamUtils.readStreamToString(getResources().openRawResource(languageResId));

       language = new Gson().fromJson(languageJson,LanguageRetunObj.class);

        // These setText calls need bound views, which is why onCreateView calls ButterKnife.bind
        // before loadLanguage.
        tv_claim_summary.setText(language.getClaim_history().getClaim_summary());
        tv_claim_col2.setText(language.getClaim_modification().getName());
        tv_claim_col3.setText(language.getClaim_modification().getRelationship());
        btnSubmitCLM.setText(language.getClaim_modification().getSubmit());

     }


    private void setupClaimList(){

        // A fresh adapter is built on every call, so new claimItems contents appear without any
        // notify call.
        claimListAdapter = new ClaimModificationListAdapter(claimItems,getActivity(),appTheme,language);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rv_claims_list.setLayoutManager(layoutManager);
        rv_claims_list.setNestedScrollingEnabled(false);
        rv_claims_list.setHasFixedSize(true);
        rv_claims_list.setAdapter(claimListAdapter);
        // The previous tap listener is removed first. Without this, each reload would add another
        // listener and a single tap would open the details screen several times.
        if (claimTapListener != null) {
            rv_claims_list.removeOnItemTouchListener(claimTapListener);
        }
        claimTapListener = new RecyclerTapListener(getActivity(), new RecyclerTapListener.OnItemTapListener() {
            @Override
            public void onItemTapped(View view, int pos) {
               Fragment nextFrag = ClaimDetailsFragment.newInstance(ClaimModificationFragment.this);

                // pos comes from the RecyclerView, and the current adapter shows claimItems in
                // list order, so pos indexes claimItems directly.
                ClaimModificationItem item = (ClaimModificationItem) claimItems.get(pos);

                FragmentTransaction ft1 = getActivity().getSupportFragmentManager().beginTransaction();
                Bundle bundle = new Bundle();
                bundle.putParcelable("claim", item);
                bundle.putParcelable("slMember", selectedMember);
                bundle.putInt("lastSelected", selectedMemberIndex);

                nextFrag.setArguments(bundle);
                // keep this fragment underneath, hidden, so it can be shown again on back
                ft1.add(R.id.frameContentMain, nextFrag);
                // Because this fragment is hidden rather than removed, its lists and selection
                // stay in memory. Popping the back stack shows it again, which fires
                // onHiddenChanged.
                ft1.hide(ClaimModificationFragment.this);
                ft1.addToBackStack(ClaimModificationFragment.class.getName());
                ft1.commit();

                Timber.d("Item clicked %s", item.getClaimRefNo());
            }
        });
        rv_claims_list.addOnItemTouchListener(claimTapListener);

    }

    private void setupMemberList(){

        // The listener only records the choice; claims load when submit is tapped. The adapter
        // receives selectedMemberIndex so it can mark a remembered selection.
        memberListAdapter = new ClaimMemModificationAdapter(getActivity(), memberItems, selectedMemberIndex, new ClaimMemModificationAdapter.MemberSelectListener() {
            @Override
            public void onMemberSelected(MemberShortItem item, int index) {
                selectedMember = item;
                selectedMemberIndex = index;
            }
        },appTheme);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rv_member_list.setLayoutManager(layoutManager);
        rv_member_list.setNestedScrollingEnabled(false);
        rv_member_list.setHasFixedSize(true);
        rv_member_list.setAdapter(memberListAdapter);

    }

    /**
     * Guards submit: when no member is chosen, an alert is shown and no request is made.
     */
    private boolean validateSelectedMember() {
        if (selectedMember == null) {
            AppUtils.showErrorAlert(getContext(), "Invalid", "Please select a member",
                    language.getCustomTranslation().getOk(), null);
            return false;
        }
        return true;
    }




    /**
     * Colours must be strings that Color.parseColor accepts, such as #RRGGBB, because it throws
     * IllegalArgumentException for anything else.
     */
    private void applyTheme(){
        if (appTheme != null){

            if (appTheme.getPrimaryColor() != null && !appTheme.getPrimaryColor().isEmpty()){

                ln_header_1.setBackgroundColor(Color.parseColor(appTheme.getPrimaryColor()));
                btnSubmitCLM.getBackground().setColorFilter(Color.parseColor(appTheme.getPrimaryColor()), PorterDuff.Mode.SRC_ATOP);
                tv_claim_summary.setTextColor(Color.parseColor(appTheme.getPrimaryColor()));

                try {

                    // Tints the wrapped menu icon with the primary colour. toolbar is assigned in
                    // setupSideMenu, so this must run after that call; any failure here, including
                    // a null toolbar, is printed and skipped.
                    Drawable d = DrawableCompat.wrap(androidx.appcompat.content.res.AppCompatResources.getDrawable(getActivity().getApplicationContext(), R.drawable.ic_menu_24px));
                    DrawableCompat.setTint(d, Color.parseColor(appTheme.getPrimaryColor()));

                    toolbar.setNavigationIcon(d);
                    MainActivity.instance.setupToolbar(this.toolbar, 0);


                } catch (Exception e) {
                    e.printStackTrace();

                }


            }



            if (appTheme.getSecondaryColor() != null && !appTheme.getSecondaryColor().isEmpty()){

                tv_claim_col1.setTextColor(Color.parseColor(appTheme.getSecondaryColor()));
                tv_claim_col2.setTextColor(Color.parseColor(appTheme.getSecondaryColor()));
                tv_claim_col3.setTextColor(Color.parseColor(appTheme.getSecondaryColor()));

                ln_button_bg.setBackgroundColor(Color.parseColor(appTheme.getSecondaryColor()));

            }


        }
    }



    /**
     * Looks up the shared toolbar and side-menu views from MainActivity.instance on every call,
     * hides the home bar and sets the title from the loaded language. It runs on create, on resume
     * and when this fragment is unhidden, so the activity's chrome is reset whenever this screen
     * becomes visible again.
     */
    private void setupSideMenu(){

        try {
            sideMenuView = MainActivity.instance.findViewById(R.id.txt_sidemenu);
            toolbar = MainActivity.instance.findViewById(R.id.toolbar);
            RelativeLayout rlHome = (RelativeLayout) MainActivity.instance.findViewById(R.id.rlHome);
            rlHome.setVisibility(View.GONE);
            ((MainActivity) getActivity()).showTitleText(language.getSidemenu().getClaimModification());
            if (sideMenuView != null){
                sideMenuView.setVisibility(View.VISIBLE);
            }


        }catch (Exception e){
            // Any failure, such as a missing view, is printed and ignored so the screen still
            // opens.
            e.printStackTrace();
        }

    }


    private void setupFooter(){
        txt_copyright.setTypeface(AppUtils.loadLightFont(requireContext()));
        ln_copyright.setVisibility(View.VISIBLE);

        txt_copyright.setText(language.getFooter().getCopyright());
    }




    /**
     * Wires the two click handlers. sideMenuView is null if setupSideMenu found no such view, and
     * in that case no home handler is set.
     */
    private void onClick(){

      try {
          if(sideMenuView != null){

              sideMenuView.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View view) {

                    goHome();

                  }
              });
          }


      }catch (Exception ex){
      }

      btnSubmitCLM.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {

              if (validateSelectedMember()) {




                  // The member's ID and name go to submitClaim, and ClaimListCallback stores both
                  // on every parsed claim.
                  submitClaim(selectedMember.getMemberID(),selectedMember.getName());
                  Timber.d("selectedMembers ID %s", selectedMember.getMemberID());
                  Timber.d("selectedMembers Name %s", selectedMember.getName());



              }


          }
      });

    }

    public void submitClaim(String memberId, String memberName) {
        if (progressDialog == null) {
            progressDialog = AppUtils.createProgressDialog(getContext());
        }
        // The dialog is shown before the token request, so it covers both the token fetch and the
        // claim call. ClaimListCallback dismisses it when the reply or failure arrives.
        progressDialog.show();
        ApiService apiService = RetrofitHelper.getBaseRetrofit().create(ApiService.class);

        // requestToken supplies the bearer token and whether the user is primary. The claim
        // request is built only inside this callback, once a token is available.
        AppUtils.requestToken(getContext(), memberType, regTo, (bearerToken, isPrimary) -> {
            requestClaims(apiService, memberId, memberName, bearerToken, isPrimary);
        });
    }

    /**
     * Follows the same flow as submitClaim, but for the member list. MemberListCallback goes on to
     * call submitClaim when a member is already selected.
     */
    public void loadMembers() {
        if (progressDialog == null) {
            progressDialog = AppUtils.createProgressDialog(getContext());
        }
        progressDialog.show();

        ApiService apiService = RetrofitHelper.getBaseRetrofit().create(ApiService.class);

        AppUtils.requestToken(getContext(), memberType, regTo, (bearerToken, isPrimary) -> {
            requestMembers(apiService, bearerToken, isPrimary);
        });
    }

    private void requestClaims(ApiService apiService, String memberId, String memberName,
            String bearerToken, Boolean isPrimary) {

        // The relation ID depends only on isPrimary; a null isPrimary would throw on unboxing
        // here.
        String relationID = isPrimary ? "001" : "004";
        Call<String> call = apiService.getClaimModificationList(bearerToken, relationID, regTo, companyId,
                memberType, memberId, "IHP");
        call.enqueue(new ClaimListCallback(this, memberId, memberName));
    }

    private void requestMembers(ApiService apiService, String bearerToken, Boolean isPrimary) {

        // Unlike requestClaims, a primary user sends a null relation ID here.
        String relationID = isPrimary ? null : "004";
        Call<String> call =
                apiService.getMemberList(bearerToken, relationID, regTo, companyId, memberType, "IHP");
        call.enqueue(new MemberListCallback(this));
    }

    /**
     * Used by the side-menu button and by the OK buttons of the member-list alerts. The replace is
     * not added to the back stack, so back does not return to this screen.
     */
    public void goHome(){

        HomeFragment nextFrag = new HomeFragment();
        EncryptedPrefs.putString(getActivity().getApplicationContext(), dialogPrefKey, "false");

        FragmentTransaction ft1 = getActivity().getSupportFragmentManager().beginTransaction();
        ft1.replace(R.id.frameContentMain, nextFrag);
        ft1.commit();
    }



    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

       
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_claim_modification,container,false);

        RealmManager realmManager =  RealmManager.getInstance();

        savedItems.addAll(realmManager.getMemberList());
        position = EncryptedPrefs.getInt(getActivity(),"position");


        appTheme = realmManager.getAppTheme();

        // Binding must come before loadLanguage, applyTheme and onClick, because all three touch
        // bound views.
        ButterKnife.bind(this,rootView);


        MainActivity.currentFragment = this;

       loadLanguage();

        RealmResults<MobileUser> userList = realmManager.getMobileUsers();

        // If several users are stored, the last one's values win. With none stored, regTo,
        // companyId and memberType stay null for the requests.
        for (MobileUser dbUser : userList) {
           regTo = dbUser.getRegTo();
           companyId = dbUser.getCompanyID();
           memberType = dbUser.getMembertype();
        }


        // restore the previously selected member, if one was passed in
        Bundle mainBundle = getArguments();

        if (mainBundle != null) {
            // Check if parcelable exists

            if (mainBundle.getParcelable("slMember") != null) {
                selectedMember = mainBundle.getParcelable("slMember");
            }
            // Bundle.getInt returns 0 for a missing key, so arguments without "lastSelected"
            // select row 0. Only an explicit -1 leaves the index unset.
            if (mainBundle.getInt("lastSelected") != -1) {
                selectedMemberIndex = mainBundle.getInt("lastSelected");
            }

        }


        // The footer and side menu read text from language, so they must follow loadLanguage.
        setupFooter();


        setupSideMenu();


        // Without a network only a toast appears. The member list then stays empty until onResume
        // retries, and onResume retries only when a member is already selected.
        if (AppUtils.isNetworkAvailable(getContext())) {
            loadMembers();
        } else {
            Toast.makeText(getActivity(), language.getAlerts().getNointernet(), Toast.LENGTH_SHORT).show();
        }


        // applyTheme follows setupSideMenu because it tints the toolbar that setupSideMenu looks
        // up.
        applyTheme();

        onClick();


        return rootView;
    }


    @Override
    public void onDestroy() {
        if (progressDialog != null && progressDialog.isShowing()) {
            // Dismissing, rather than hiding, releases the dialog window along with the fragment.
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Fires when the ClaimDetailsFragment back-stack entry is popped and this hidden fragment
        // is shown again.
        if (!hidden && getActivity() != null) {
            setupSideMenu();
        }
    }

    @Override
    public void onResume() {
        super.onResume();


        setupSideMenu();

        // Reloading members while a member is selected also reloads that member's claims, because
        // MemberListCallback calls submitClaim for the selected member.
        if (selectedMember != null) {
            if (AppUtils.isNetworkAvailable(getContext())) {
                loadMembers();
            } else {
                Toast.makeText(getActivity(), language.getAlerts().getNointernet(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if(progressDialog!=null && progressDialog.isShowing() ){
            // Hiding keeps the dialog object for reuse; onDestroy dismisses it.
            progressDialog.hide();
        }

    }

}
