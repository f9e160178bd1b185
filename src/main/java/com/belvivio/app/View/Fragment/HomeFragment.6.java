package com.belvivio.app.View.Fragment;

import app.menu.MainItemPanel;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import com.belvivio.app.R;
import com.belvivio.app.Data.AnnouncementAdapter;
import com.belvivio.app.Model.Announcement;
import com.belvivio.app.Model.AppThemeObj;
import com.belvivio.app.Model.LFFamilyMemberList;
import com.belvivio.app.Model.LFUserInfoReturnObj;
import com.belvivio.app.Model.MemberList;
import com.belvivio.app.Model.MultiCardReturnObj;
import com.belvivio.app.Rest.ApiService;
import com.belvivio.app.Rest.RetrofitHelper;
import com.belvivio.app.Utils.CustomWebView;
import com.belvivio.app.Utils.IconHelper;
import com.belvivio.app.Utils.ActivityRefreshHelper;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.Utils.AppUtils;
import com.belvivio.app.View.MainActivity;
import com.squareup.picasso.Picasso;

import imagetransform.RoundedTransformation;
import json.GsonHelper;
import logging.AppLog;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeFragment extends Fragment implements MainItemPanel.ItemClickListener,
        OneTimePasswordFragment.OneTimePasswordListener, QRTermsConditionsFragment.ProceedListener {


    String countryCode = "";
    String cardCountry = "";
    String balance = "0.00";
    boolean isUpdated = false;

    ProgressDialog progressDialog;

    int cardCount;
    View cardView;
    private List bankList = new ArrayList<>();
    private List familyMemberList = new ArrayList<>();
    private List announcementList = new ArrayList<>();
    private List announcements = new ArrayList<>();
    private LFFamilyMemberList eligibleFamilyMember = null;


    @BindView(R.id.img_card_front)
    ImageView img_card_front;
    @BindView(R.id.img_card_back)
    ImageView img_card_back;

    @BindView(R.id.web_card)
    CustomWebView web_card;

    @BindView(R.id.txt_empty)
    TextView txt_empty;

    @BindView(R.id.ln_announcement)
    LinearLayout ln_announcement;

    @BindView(R.id.txt_view_all_announcement)
    TextView txt_view_all_announcement;
    @BindView(R.id.viewPager_announcement)
    androidx.viewpager2.widget.ViewPager2 viewPager_announcement;
    @BindView(R.id.ln_dot_layout_announcement)
    LinearLayout ln_dot_layout_announcement;
    private List cardItems = new ArrayList<>();
    private int selectedPosition;
    private int gridItemWidth;
    private int pageIndex = 0;
    private boolean isProcessing = false;
    private boolean announcementLoaded = false;
    AppThemeObj appTheme;
    int selectedMemberIndex = 0;
    private AlertDialog alertDialog3;
    public Dialog dialog;
    public static boolean isActive;
    private String companyId;

    // Shows the membership card images and details for the given country code
    private void loadCountryCard(String country, MultiCardReturnObj.Members members) {
        if (country.equalsIgnoreCase("HK")) {
            cardCountry = "HK";
            web_card.setVisibility(View.VISIBLE);
            Picasso.get().load("https://cards.example/MobileApp/images/HK_membership card_front.png")
                    .transform(new RoundedTransformation(30, 0)).into(img_card_front);
            Picasso.get().load("https://cards.example/MobileApp/images/HK_membership card_back.png")
                    .transform(new RoundedTransformation(30, 0)).into(img_card_back);
            web_card.setWebViewClient(new WebViewClient());
            web_card.setVerticalScrollBarEnabled(true);
            web_card.getSettings().setJavaScriptEnabled(true);
            web_card.setBackgroundColor(0);
            String html = buildCountryCardHtml(members.getFont(), "#00000", members.getFontsize(), members.getHtml_template(), "48%");
            web_card.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", null);
        } else if (country.equals("SG")) {
            cardCountry = "SG";
            web_card.setVisibility(View.VISIBLE);
            Picasso.get().load("https://cards.example/MobileApp/images/SG_membership card_front.PNG")
                    .transform(new RoundedTransformation(30, 0)).into(img_card_front);
            Picasso.get().load("https://cards.example/MobileApp/images/SG_membership card_back.png")
                    .transform(new RoundedTransformation(30, 0)).into(img_card_back);
            web_card.setWebViewClient(new WebViewClient());
            web_card.setVerticalScrollBarEnabled(true);
            web_card.getSettings().setJavaScriptEnabled(true);
            web_card.setBackgroundColor(0);
            String html = buildCountryCardHtml(members.getFont(), "#ffffff", members.getFontsize(), members.getHtml_template(), "40%");
            web_card.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", null);
        } else if (country.equals("MY")) {
            cardCountry = "MY";
            web_card.setVisibility(View.VISIBLE);
            Picasso.get().load("https://cards.example/MobileApp/images/MS_membership card_front.png")
                    .transform(new RoundedTransformation(30, 0)).into(img_card_front);
            Picasso.get().load("https://cards.example/MobileApp/images/MS_membership card_back.png")
                    .transform(new RoundedTransformation(30, 0)).into(img_card_back);
            web_card.setWebViewClient(new WebViewClient());
            web_card.setVerticalScrollBarEnabled(true);
            web_card.getSettings().setJavaScriptEnabled(true);
            web_card.setBackgroundColor(0);
            String html = buildCountryCardHtml(members.getFont(), "#fffff", members.getFontsize(), members.getHtml_template(), "20%");
            web_card.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", null);
        } else if (country.equals("ID")) {
            cardCountry = "ID";
            web_card.setVisibility(View.VISIBLE);
            Picasso.get().load("https://cards.example/MobileApp/images/ID_membership card_front.png")
                    .transform(new RoundedTransformation(30, 0)).into(img_card_front);
            Picasso.get().load("https://cards.example/MobileApp/images/ID_membership card_back.png")
                    .transform(new RoundedTransformation(30, 0)).into(img_card_back);
            web_card.setWebViewClient(new WebViewClient());
            web_card.setVerticalScrollBarEnabled(true);
            web_card.getSettings().setJavaScriptEnabled(true);
            web_card.setBackgroundColor(0);
            String html = buildCountryCardHtml(members.getFont(), "#00000", members.getFontsize(), members.getHtml_template(), "20%");
            web_card.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", null);
        } else if (country.equals("PH")) {
            cardCountry = "PH";
            web_card.setVisibility(View.VISIBLE);
            Picasso.get().load("https://cards.example/MobileApp/images/PH_membership card_front.png")
                    .transform(new RoundedTransformation(30, 0)).into(img_card_front);
            Picasso.get().load("https://cards.example/MobileApp/images/PH_membership card_back.png")
                    .transform(new RoundedTransformation(30, 0)).into(img_card_back);
            web_card.setWebViewClient(new WebViewClient());
            web_card.setVerticalScrollBarEnabled(true);
            web_card.getSettings().setJavaScriptEnabled(true);
            web_card.setBackgroundColor(0);
            String html = buildCountryCardHtml(members.getFont(), "#00000", members.getFontsize(), members.getHtml_template(), "40%");
            web_card.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", null);
        } else {
            // Unknown country: fall back to the card URLs and colours sent by the server
            AppUtils.showErrorAlert(getActivity(), "Warning", "There is a problem on getting your country location", "Ok", null);
            txt_empty.setVisibility(View.GONE);
            web_card.setVisibility(View.VISIBLE);
            Picasso.get().load(members.geteCardFrontURL()).transform(new RoundedTransformation(30, 0)).into(img_card_front);
            Picasso.get().load(members.geteCardBackURL().replace("front", "back"))
                    .transform(new RoundedTransformation(30, 0)).into(img_card_back);
            web_card.setWebViewClient(new WebViewClient());
            web_card.setVerticalScrollBarEnabled(true);
            web_card.getSettings().setJavaScriptEnabled(true);
            web_card.setBackgroundColor(0);
            String htmlHead = "<head> <link href=\"index.css\" type=\"text/css\" rel=\"stylesheet\"/>\n<link href=\"bootstrap.min.css\" type=\"text/css\" rel=\"stylesheet\">\n<style>\n        .text-left {font-family:"
                    + members.getFont() + "; color: " + members.getFontcolor() + "; font-size: " + members.getFontsize()
                    + ";}\n        .label {font-family:" + members.getFont() + "; color:" + members.getFontcolor()
                    + "; font-size: " + members.getFontsize() + ";}\n        .value {font-family:" + members.getFont()
                    + "; color: " + members.getFontcolor() + "; font-size:" + members.getFontsize()
                    + ";}\n        body {background-color: transparent;}\n    </style></head><body>";
            String htmlTemplate = members.getHtml_template();
            AppLog.Debug("HTML Temp" + (htmlHead + htmlTemplate + "</body></html>"));
            String html = buildCardHtml(members.getFont(), members.getFontcolor(), members.getFontsize(), members.getHtml_template());
            web_card.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", null);
        }
    }

    static void displayMemberCardOf(HomeFragment fragment, String country, MultiCardReturnObj.Members members) {
        fragment.displayMemberCard(country, members);
    }

    private void loadFullerUser(String memberID, LFFamilyMemberList member, Boolean isClickable, String accountStatus) {
        if (progressDialog == null && getActivity() != null) {
            progressDialog = AppUtils.createProgressDialog(getActivity());
        }
        if (progressDialog != null) progressDialog.show();
        ApiService apiService = RetrofitHelper.getFullertonRetrofit().create(ApiService.class);
        String authorization = EncryptedPrefs.getString(getContext(), "LIVEFULLER_KEY");
        Call<LFUserInfoReturnObj> loginUser = apiService.getFullerUserInfo(authorization, "CLIENT_PLACEHOLDER", memberID);

        loginUser.enqueue(new Callback<LFUserInfoReturnObj>() {
            @Override
            public void onResponse(Call<LFUserInfoReturnObj> call, Response<LFUserInfoReturnObj> response) {
                if (progressDialog != null) progressDialog.dismiss();
                if (response.isSuccessful()) {
                    String code = response.body().getCode();
                    if (code.equals("SUC_200")) {
                        if (response.body().toString().contains("data=null")) {
                            // No profile data returned -> open personal details
                            GsonHelper gsonHelper = new GsonHelper();
                            String mbrString = gsonHelper.toJson(member);


                            Fragment fragment = new TelePersonalFragment();
                            Bundle args = new Bundle();
                            args.putString("lfMember", mbrString);

                            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                            fragment.setArguments(args);
                            transaction.replace(R.id.frame_layout_main, fragment);
                            transaction.hide(HomeFragment.this);
                            transaction.addToBackStack(HomeFragment.class.getName());
                            transaction.commit();
                            return;
                        } else {

                            GsonHelper gsonHelper = new GsonHelper();
                            String profileString = gsonHelper.toJson(response.body().getData());
                            String mbrString = gsonHelper.toJson(member);
                            Bundle args = new Bundle();
                            args.putString("userData", profileString);
                            args.putString("lfMember", mbrString);

                            if (response.body().getData().getEmergencyContact() != null) {
                                if (isClickable) {
                                    String authorization = EncryptedPrefs.getStringOrDefault(getActivity(), "accountToken");
                                    if (authorization != null && !authorization.isEmpty() && !authorization.equalsIgnoreCase("defaultValue")) {
                                        HomeFragment.loadFamilyCard(HomeFragment.this, member, args, accountStatus);
                                    } else {
                                        ActivityRefreshHelper.refresh(getActivity());
                                        if (member != null) {
                                            HomeFragment.openFamilyCardOf(HomeFragment.this, member.getMemberID(), member, true, false, args);
                                        }
                                    }
                                } else {
                                    HomeFragment.buildFullerUserOf(HomeFragment.this, response.body().getData(), memberID, member, accountStatus);
                                }
                            } else {
                                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                builder.setCancelable(false);
                                builder.setMessage("Kindly fill up your Emergency contact details first");
                                builder.setPositiveButton("Proceed", (dialog, which) -> {
                                    Fragment fragment = new TeleProfileFragment();
                                    FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                                    fragment.setArguments(args);
                                    transaction.add(R.id.frame_layout_main, fragment);
                                    transaction.hide(HomeFragment.this);
                                    transaction.addToBackStack(HomeFragment.class.getName());
                                    transaction.commit();
                                });
                                builder.setNegativeButton(HomeFragment.getLanguageData(HomeFragment.this).getCustomTranslation().getCancelLogout().toUpperCase(), null);

                                builder.show();
                            }
                        }


                    } else {
                        String message = response.body().getMessage();

                        if (code.equals("AUTH_401")) {
                            Context context = getActivity();
                            ActivityRefreshHelper.refresh(context);

                            HomeFragment.openFamilyCardOf(HomeFragment.this,
                                    ((MemberList) HomeFragment.getMemberCards(HomeFragment.this).get(HomeFragment.getSelectedPosition(HomeFragment.this))).getMemberUUID(),
                                    member, false, false, null);
                        } else {
                            AppUtils.showErrorAlert(getActivity(), code, message, HomeFragment.getLanguageData(HomeFragment.this).getCustomTranslation().getOk(), null);
                        }
                    }
                } else {
                    AppUtils.showErrorAlert(getActivity(), "", HomeFragment.getLanguageData(HomeFragment.this).getAlerts().getNoserver(), HomeFragment.getLanguageData(HomeFragment.this).getCustomTranslation().getOk(), null);
                }
            }

            @Override
            public void onFailure(Call<LFUserInfoReturnObj> call, Throwable t) {
                if (progressDialog != null) progressDialog.dismiss();

                AppUtils.showErrorAlert(getActivity(), "", HomeFragment.getLanguageData(HomeFragment.this).getAlerts().getNoserver(), HomeFragment.getLanguageData(HomeFragment.this).getCustomTranslation().getOk(), null);
                t.getMessage();
                t.printStackTrace();
            }
        });


    }


    private void loadIconLists() {
        if (appTheme != null && appTheme.getIconsList() != null && appTheme.getIconsList().size() > 0) {
            bankList.clear();
            bankList = IconHelper.filterIconsByCategory(appTheme.getIconsList(), "Home Page");

            familyMemberList.clear();
            familyMemberList = IconHelper.filterIconsByCategory(appTheme.getIconsList(), "Panel Dropdown");


            announcementList.clear();
            if (bankList != null && bankList.size() > 0 && IconHelper.containsIconLabel(bankList, "Claims")) {
                announcementList = IconHelper.findIconsByCategoryAndLabel(appTheme.getIconsList(), "Claim", "Menu");
            }

        }
    }

    static void buildFullerUserOf(HomeFragment fragment, LFUserInfoReturnObj.Data data, String memberID, LFFamilyMemberList member, String accountStatus) {
        fragment.buildFullerUser(data, memberID, member, accountStatus);
    }


    private void setupAnnouncements() {
        txt_view_all_announcement.setPaintFlags(txt_view_all_announcement.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        ln_dot_layout_announcement.removeAllViews();
        cardItems.clear();


        // --- Setup ViewPager2 ---
        AnnouncementAdapter adapter = new AnnouncementAdapter(announcements, new AnnouncementAdapter.OnAnnouncementClickListener() {
            @Override
            public void onAnnouncementClicked(Announcement.CltAnnc item) {
                MainActivity.instance.showActionFragment("announcement", item.getAnnouncementID());
            }
        });
        viewPager_announcement.setAdapter(adapter);
        viewPager_announcement.setClipToPadding(false);
        viewPager_announcement.setClipChildren(false);


        viewPager_announcement.setOffscreenPageLimit(3);
        viewPager_announcement.getChildAt(0).setOverScrollMode(View.OVER_SCROLL_NEVER);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            Display display = MainActivity.instance.getDisplay();
            if (display != null) {
                display.getRealMetrics(displayMetrics);
            }
        } else {
            MainActivity.instance.getWindowManager()
                    .getDefaultDisplay()
                    .getMetrics(displayMetrics);
        }
        int screenWidth = displayMetrics.widthPixels;
        int margins = dpToPx(15) + dpToPx(15);
        int itemWidth = screenWidth - margins; // each card width
        double heightPx = (360 * itemWidth) / 1416.0f;

        viewPager_announcement.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) heightPx));

        // --- page transformer: margin between pages ---
        CompositePageTransformer compositeTransformer = new CompositePageTransformer();
        compositeTransformer.addTransformer(new MarginPageTransformer(20));

        viewPager_announcement.setPageTransformer(compositeTransformer);

        // --- Add dots ---
        for (int i = 0; i < announcements.size(); i++) {
            View dot = getLayoutInflater().inflate(R.layout.layout_card_indicator, null);
            ImageView img_indicator = (ImageView) dot.findViewById(R.id.img_indicator);
            if (i == 0) {
                img_indicator.setImageResource(R.drawable.current_dot);
            } else {
                img_indicator.setImageResource(R.drawable.under_current_dot);
            }

            ln_dot_layout_announcement.addView(dot);
            cardItems.add(dot);
        }
        viewPager_announcement.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                HomeFragment.getHandler(HomeFragment.this).removeCallbacks(HomeFragment.getRunnable(HomeFragment.this));
                HomeFragment.setSelectedCardIndex(HomeFragment.this, position);

                HomeFragment.updateCardList(HomeFragment.this, position, HomeFragment.getCardItems(HomeFragment.this));

                HomeFragment.restartFlip(HomeFragment.this);
            }
        });


        if (announcements.size() > 0) {
            announcementLoaded = true;
            ln_announcement.setVisibility(View.VISIBLE);
            scheduleFlip();
        } else {
            ln_announcement.setVisibility(View.GONE);
        }


    }

    static void openFamilyCardOf(HomeFragment fragment, String memberID, LFFamilyMemberList member, boolean isClickable, boolean isRetry, Bundle args) {
        fragment.openFamilyCard(memberID, member, isClickable, isRetry, args);
    }

}
