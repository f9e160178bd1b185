package com.belvivio.app.View.Fragment;

import app.menu.MainItemPanel;
import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.c_2;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.v_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.belvivio.app.R;
import com.belvivio.app.Data.CardsListAdapter;
import com.belvivio.app.Model.AppThemeObj;
import com.belvivio.app.Model.DA.DACheckStatusObj;
import com.belvivio.app.Model.DA.DACheckStatusReturnObj;
import com.belvivio.app.Model.DA.DAJoinCallReturnObj;
import com.belvivio.app.Model.DA.DASearchPatientReturnObj;
import com.belvivio.app.Model.Home;
import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.Model.MobileUser;
import com.belvivio.app.Model.MultiCardReturnObj;
import com.belvivio.app.Rest.ApiService;
import com.belvivio.app.Rest.RetrofitHelper;
import com.belvivio.app.Utils.GpsLocationService;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.Utils.RecyclerTapListener;
import com.belvivio.app.Utils.AppUtils;
import com.belvivio.app.View.Fragment.DA.DAJoinCallFragment;
import com.belvivio.app.View.Fragment.DA.DAServicesFragment;

import json.GsonHelper;
import resources.DrawableResources;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * Receives callbacks from the main item panel, the one-time password fragment and the QR terms
 * screen.
 */
public class HomeFragment extends Fragment implements MainItemPanel.ItemClickListener, OneTimePasswordFragment.OneTimePasswordListener, QRTermsConditionsFragment.ProceedListener {

    /**
     * Static, so the value is shared by every HomeFragment instance.
     */
    public static boolean globalFlag;

    ProgressDialog loadingDialog;

    ProgressDialog cardDialog;

    Toolbar toolbar;

    AppThemeObj appTheme;

    public android.app.Dialog dialog;

    private LanguageRetunObj languageData;

    private CardsListAdapter cardsAdapter;

    private c_2 alertDialog;

    int position;

    RelativeLayout rootLayout;

    CardView cardView;

    TextView textView;

    ProgressDialog progressDialog;

    ProgressDialog loadingDialog2;

    private ArrayList memberList = new ArrayList<>();

    private ArrayList bankCardList = new ArrayList<>();

    private ArrayList cardColors = new ArrayList<>();

    /**
     * Defaults to the first member, and is handed to the cards adapter.
     */
    int selectedMemberIndex = 0;

    public interface CardSwipeListener {
        void onCardPositionSelected(int position);
    }

    public interface PermissionCallback {
        void onCardTapped(int memberposition);
    }

    /**
     * Cancelling the QR terms does nothing here.
     */
    @Override
    public void onCancel() {

    }

    /**
     * Proceeding from the QR terms screen opens the QR code scanner in the container.
     */
    @Override
    public void onProceed() {
        QRCodeScannerFragment qrCodeScannerFragment = new QRCodeScannerFragment();
        v_2 qtransaction = getActivity().getSupportFragmentManager().m();
        qtransaction.b(R.id.container, qrCodeScannerFragment);
        qtransaction.n(HomeFragment.this);
        qtransaction.g(HomeFragment.class.getName());
        qtransaction.h();
    }

    String f1CountryCode = "";

    String idKey = "id";

    String otpAfterLoginKey = "otp_after_login";

    @Override
    public void onFragmentComplete(Fragment fragment) {
        // A null fragment is ignored, and otp_after_login is then left unchanged.
        if (fragment != null) {
            // The flag is written before navigating, so it is stored whenever a fragment is
            // supplied.
            EncryptedPrefs.putString(getActivity(), otpAfterLoginKey, "no");

            v_2 transaction = getActivity().getSupportFragmentManager().m();
            transaction.b(R.id.container, fragment);
            transaction.n(HomeFragment.this);
            transaction.g(Home.class.getName());
            transaction.h();
        }
    }

    @Override
    public void onComplete(int position, String title, String iconUrl, String idKey, String serviceId, MobileUser userProfile) {

    }

    public void checkSearchStatusAndJoin(DACheckStatusObj checkStatusObj, DASearchPatientReturnObj searchPatientReturnObj) {

        // Any earlier loading dialog is dismissed before the field is replaced, so no dialog is
        // left showing without a reference.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }

        loadingDialog = AppUtils.createProgressDialog(getActivity());
        loadingDialog.show();

        Retrofit mRetrofit = RetrofitHelper.getRetrofit();
        ApiService mApiService = mRetrofit.create(ApiService.class);
        mApiService.checkSearchStatus(checkStatusObj).enqueue(new retrofit2.Callback() {
            @Override
            public void onFailure(Call call, Throwable t) {

                loadingDialog.dismiss();
                t.getMessage();
                t.printStackTrace();

                // A failed request falls back to the services screen, as does a non-successful
                // response below.
                HomeFragment.openFragment(HomeFragment.this, new DAServicesFragment(), null);
            }

            @Override
            public void onResponse(Call call, retrofit2.Response response) {
                if (response.isSuccessful()) {
                    loadingDialog.dismiss();
                    String loginResponse = (String) response.body();
                    GsonHelper gsonHelper = new GsonHelper();
                    DACheckStatusReturnObj statusReturnObj = gsonHelper.fromJson(loginResponse, DACheckStatusReturnObj.class);
                    // A provider is assigned: join the call with the current consult's session
                    if (statusReturnObj.getProviderInfo() != null) {

                        // The join credentials come from the search result's current consult, not
                        // from the status response.
                        DAJoinCallReturnObj joinCallReturnObj = new DAJoinCallReturnObj(
                                searchPatientReturnObj.getCurrentConsult().getApiKey(),
                                searchPatientReturnObj.getCurrentConsult().getSessionId(),
                                searchPatientReturnObj.getCurrentConsult().getToken());

                        Bundle bundle = new Bundle();
                        bundle.putString("checkStatus", loginResponse);
                        bundle.putString("joinCall", gsonHelper.toJson(joinCallReturnObj));

                        HomeFragment.openFragment(HomeFragment.this, new DAJoinCallFragment(), bundle);

                    } else {

                        HomeFragment.openFragment(HomeFragment.this, new DAServicesFragment(), null);

                    }

                } else {

                    loadingDialog.dismiss();
                    HomeFragment.openFragment(HomeFragment.this, new DAServicesFragment(), null);

                }
            }
        });
    }

    boolean isCardEligible = false;

    public void showCardsDialog(boolean showCloseBtn) {

        // The progress dialog is created once and reused on later calls.
        if (progressDialog == null) {
            progressDialog = AppUtils.createProgressDialog(getContext());
        }
        progressDialog.show();

        // The adapter is rebuilt on every call from the current lists and selectedMemberIndex.
        cardsAdapter = new CardsListAdapter(getContext(), memberList, bankCardList, languageData, cardColors, selectedMemberIndex, f1CountryCode);

        final android.app.Dialog listDialog = new android.app.Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        listDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        listDialog.getWindow().getAttributes().windowAnimations = R.style.MyAlertDialogAnimation;
        listDialog.setContentView(R.layout.popup_medicalcard_selection);

        // The progress dialog is dismissed before the list dialog is shown, so only the list stays
        // on screen.
        progressDialog.dismiss();
        // loadingDialog2 is used without a null check, so it must already exist before this method
        // is called.
        if (loadingDialog2.isShowing()) {
            loadingDialog2.dismiss();
        }
        listDialog.show();

        TextView titleTxt = (TextView) listDialog.findViewById(R.id.title_txt);
        TextView msgTxt = (TextView) listDialog.findViewById(R.id.msg_txt);
        RecyclerView cardsList = (RecyclerView) listDialog.findViewById(R.id.cards_list);
        FrameLayout cancelBtn = (FrameLayout) listDialog.findViewById(R.id.cancel_frame);
        ImageView cancelBtnImg = (ImageView) listDialog.findViewById(R.id.cancel_img);

        cardsList.setHasFixedSize(true);
        cardsList.setLayoutManager(new LinearLayoutManager(getContext()));
        cardsList.setNestedScrollingEnabled(false);
        cardsList.setAdapter(cardsAdapter);

        // Tinting happens only for a non-empty primary colour. Color.parseColor throws
        // IllegalArgumentException for a string it cannot parse.
        if (appTheme != null && appTheme.getPrimaryColor() != null && !appTheme.getPrimaryColor().isEmpty()) {
            Drawable cancelDrawable = androidx.core.graphics.drawable.a_2.l(DrawableResources.getDrawable(getActivity(), R.drawable.circle_shape));
            androidx.core.graphics.drawable.a_2.h(cancelDrawable, Color.parseColor(appTheme.getPrimaryColor()));
            cancelBtnImg.setBackground(cancelDrawable);
        }

        msgTxt.setTypeface(AppUtils.loadLightFont(getContext()));

        titleTxt.setText(languageData.getEcard().getChoose());
        msgTxt.setText(languageData.getEcard().getTaptoexit());

        // Taps pass the dialog along so the selection handler can act on it.
        cardsList.k(new RecyclerTapListener(getContext(), (memberView, memberposition) -> onMemberSelected(listDialog, memberView, memberposition)));

        // A true showCloseBtn hides the cancel frame; false shows it.
        if (showCloseBtn) {
            cancelBtn.setVisibility(View.GONE);
        } else {
            cancelBtn.setVisibility(View.VISIBLE);
        }

        cancelBtn.setOnClickListener(cancelView -> onCancelSelection(listDialog, cancelView));

    }

    public void checkLocationAndStart(GpsLocationService gpsService, String evilKey, MultiCardReturnObj.Members member) {

        // The progress dialog is shown before the permission check, so it is up on every branch
        // below.
        cardDialog = AppUtils.createProgressDialog(getActivity());
        cardDialog.show();

        // Permission is requested only when both fine and coarse location are denied; either one
        // granted is enough to go on.
        if ((androidx.core.content.a_2.a(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) &&
                (androidx.core.content.a_2.a(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
            requestLocationPermission();
        } else {
            // With permission held, the card is shown only when the service can get a location;
            // otherwise the location settings check runs instead.
            if (!gpsService.canGetLocation()) {
                checkLocationSettings();
            } else {
                showCard(evilKey, member);
            }
        }

    }
}
