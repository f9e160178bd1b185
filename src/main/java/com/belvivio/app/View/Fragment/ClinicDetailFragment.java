/*
 * Shows one clinic's details: it decodes a ClinicListItem from the JSON argument "array" and fills
 * name, doctors, hotline, address, four blocks of opening hours and remarks from the item's
 * positional data list. It also places a Google Map with a marker for the clinic. onCreateView
 * runs a fixed sequence: bind views, load the language JSON, read the theme and member list from
 * RealmManager, parse arguments, restyle MainActivity's shared toolbar, then applyTheme,
 * populateViews, setupMapFragment and setClickListeners. populateViews sets the hotline field that
 * the click handlers read. The Directions and Call frames and the hotline text hand off to the
 * Google Maps app or the dialer through intents, and dialHotline picks a +65 or +60 prefix from
 * the address and the stored user type.
 */
package com.belvivio.app.View.Fragment;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import com.google.gson.Gson;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.belvivio.app.R;
import com.belvivio.app.Model.AppThemeObj;
import com.belvivio.app.Model.ClinicListItem;
import com.belvivio.app.Model.IconsObj;
import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.Utils.AppUtils;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.Utils.IconHelper;
import com.belvivio.app.Utils.RealmManager;
import com.belvivio.app.Utils.StreamUtils;
import com.belvivio.app.View.MainActivity;
import com.mikepenz.iconics.IconicsDrawable;

import androidx.appcompat.content.res.AppCompatResources;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ClinicDetailFragment extends Fragment{

    @BindView(R.id.ln_weekdays)
    LinearLayout ln_weekdays;

    @BindView(R.id.ln_saturday)
    LinearLayout ln_saturday;

    @BindView(R.id.ln_sunday)
    LinearLayout ln_sunday;

    @BindView(R.id.ln_public_holidays)
    LinearLayout ln_public_holidays;

    @BindView(R.id.ln_clinic_remarks)
    LinearLayout ln_clinic_remarks;

    @BindView(R.id.txt_cl_name)
    TextView txt_cl_name;

    @BindView(R.id.txt_cl_doctors)
    TextView txt_cl_doctors;

    @BindView(R.id.txt_cl_hotline)
    TextView txt_cl_hotline;

    @BindView(R.id.txt_cl_address)
    TextView txt_cl_address;

    @BindView(R.id.tv_cl_hours)
    TextView tv_cl_hours;

    @BindView(R.id.txt_weekdays)
    TextView txt_weekdays;

    @BindView(R.id.txt_saturday)
    TextView txt_saturday;

    @BindView(R.id.txt_sunday)
    TextView txt_sunday;

    @BindView(R.id.txt_public_holidays)
    TextView txt_public_holidays;

    @BindView(R.id.txt_remarks)
    TextView txt_remarks;

    /**
     * The wd, st, sd and pl groups hold the weekday, Saturday, Sunday and public-holiday slots, in
     * the order populateViews fills them, each with a morning, afternoon and night TextView.
     */
    @BindView(R.id.txt_wd_morning)
    TextView txt_wd_morning;
    @BindView(R.id.txt_wd_afternoon)
    TextView txt_wd_afternoon;
    @BindView(R.id.txt_wd_night)
    TextView txt_wd_night;
    @BindView(R.id.txt_st_morning)
    TextView txt_st_morning;
    @BindView(R.id.txt_st_afternoon)
    TextView txt_st_afternoon;
    @BindView(R.id.txt_st_night)
    TextView txt_st_night;
    @BindView(R.id.txt_sd_morning)
    TextView txt_sd_morning;
    @BindView(R.id.txt_sd_afternoon)
    TextView txt_sd_afternoon;
    @BindView(R.id.txt_sd_night)
    TextView txt_sd_night;
    @BindView(R.id.txt_pl_morning)
    TextView txt_pl_morning;
    @BindView(R.id.txt_pl_afternoon)
    TextView txt_pl_afternoon;
    @BindView(R.id.txt_pl_night)
    TextView txt_pl_night;

    @BindView(R.id.txt_cl_note)
    TextView txt_cl_note;
    @BindView(R.id.txt_note_des)
    TextView txt_note_des;

    @BindView(R.id.ln_clinic_details)
    LinearLayout ln_clinic_details;
    @BindView(R.id.ln_clinic_hours)
    LinearLayout ln_clinic_hours;
    @BindView(R.id.ln_copyright)
    LinearLayout ln_copyright;

    @BindView(R.id.txt_direction)
    TextView txt_direction;
    @BindView(R.id.txt_call)
    TextView txt_call;

    @BindView(R.id.fm_dir)
    FrameLayout fm_dir;
    @BindView(R.id.fm_call)
    FrameLayout fm_call;

    @BindView(R.id.cl_icon)
    ImageView cl_icon;
    @BindView(R.id.cl_hours_icon)
    ImageView cl_hours_icon;
    @BindView(R.id.remarks_icon)
    ImageView remarks_icon;

    @BindView(R.id.cl_hotline_icon)
    ImageView cl_hotline_icon;

    @BindView(R.id.txt_copyright)
    TextView txt_copyright;
    @BindView(R.id.txt_remark_content)
    TextView txt_remark_content;

    /**
     * Decoded from the "array" argument. Its getData list feeds populateViews, while getLat,
     * getLng, getName and getAddress feed the map and the navigation and dial intents.
     */
    ClinicListItem clinic;

    /**
     * Child map fragment that setupMapFragment finds in, or adds to, the R.id.map container.
     */
    private SupportMapFragment mapFragment;

    /**
     * Read from RealmManager in onCreateView and may be null; every use checks it and its colour
     * strings before calling Color.parseColor.
     */
    AppThemeObj theme;

    /**
     * The toolbar and back icon belong to MainActivity's layout, not this fragment's view, so they
     * are looked up through MainActivity.instance.
     */
    Toolbar toolbar;
    ImageView backIcon;

    int position;

    /**
     * Raw positional list of the clinic's fields. populateViews reads it by fixed index and casts
     * each entry to String, so every index it reads must hold a JSON string.
     */
    List clinicData;
    String typeKey="type";

    /**
     * Set from clinicData index 2 in populateViews; callClinic and dialHotline do nothing while it
     * is null.
     */
    String hotline;

    /**
     * Starts empty and has RealmManager's member list appended in onCreateView.
     */
    List items=new ArrayList();

    LatLng singapore = new LatLng(1.298427, 103.782592); // Singapore coordinates

    String latitude = String.valueOf(singapore.latitude);
    String longitude = String.valueOf(singapore.longitude);

    /**
     * Built once per instance as "latitude,longitude" text, here "1.298427,103.782592" from the
     * fixed point above.
     */
    String latLng = latitude + "," + longitude;

    private LanguageRetunObj language;
    String languageJson;
    int languageResId;
    String languageCode;
    /**
     * Both fields default to empty text so the switch and equals checks in populateViews never see
     * null. An absent "type" falls to the default title, and an absent "listMode" selects the
     * offset-9 hours layout.
     */
    String clinicType="";
    String listMode="";

    public ClinicDetailFragment() {

    }

    /**
     * Creates the fragment with a parent reference. The caller must still supply the "array",
     * "listMode" and "type" arguments through setArguments before the view is created.
     */
    public static ClinicDetailFragment newInstance(Fragment parent) {
        ClinicDetailFragment fragment = new ClinicDetailFragment();
        fragment.parent = parent;
        return  fragment;
    }

    /**
     * Assigned only by newInstance; a fragment rebuilt by the framework through the empty
     * constructor keeps null here.
     */
    public Fragment parent = null;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clinic_details, container, false);
        // Binds every @BindView field to the inflated view, and all later steps in this method
        // depend on it.
        ButterKnife.bind(this, view);
        // Registers this instance in MainActivity's static currentFragment before any other setup.
        MainActivity.currentFragment = this;

        loadLanguage();

        RealmManager realmManager = RealmManager.getInstance();
        // The theme is read here so that applyTheme and the toolbar tint below can use it.
        items.addAll(realmManager.getMemberList());
        theme=realmManager.getAppTheme();

        position = com.belvivio.app.Utils.EncryptedPrefs.getInt(getActivity(),"position");
        Bundle args = getArguments();

        // Without arguments, clinic and clinicData stay null and populateViews would fail on
        // clinicData.get, so callers must always pass "array".
        if (args != null) {
            String Id = args.getString("array");
            // Gson returns null for a null string, so a missing "array" key leaves clinic null and
            // getData is skipped.
            clinic = new Gson().fromJson(Id, ClinicListItem.class);

            if (clinic != null){
                clinicData = clinic.getData();
            }

            if (args.getString("listMode")!=null){
                listMode = args.getString("listMode");
            }

           if (args.getString(typeKey)!=null){
                clinicType = args.getString(typeKey);
            }
        }


        // The outer try covers lookups in MainActivity's layout. If one fails, the rest of the
        // toolbar setup is skipped, but the fragment still builds its own content.
        try {
            // Set Back icon
            backIcon=MainActivity.instance.findViewById(R.id.ic_left);

            toolbar = (Toolbar) MainActivity.instance.findViewById(R.id.toolbar);

            // With a primary colour set, both the back ImageView and a tinted copy of the ic_left
            // drawable used as navigation icon take that colour. A malformed colour makes
            // parseColor throw, and the inner catch absorbs it.
            if (theme!=null&&theme.getPrimaryColor()!=null && !theme.getPrimaryColor().isEmpty()) {
                ImageViewCompat.setImageTintList(backIcon, ColorStateList.valueOf(Color.parseColor(theme.getPrimaryColor())));
                try {
                    // Wrapping lets DrawableCompat.setTint tint the drawable on older API levels
                    // as well; the wrapped drawable is the one handed to the toolbar.
                    Drawable upArrow = DrawableCompat.wrap(AppCompatResources.getDrawable(
                            getActivity().getApplicationContext(),
                            R.drawable.ic_left

                    ));


                    DrawableCompat.setTint(upArrow, Color.parseColor(theme.getPrimaryColor()));
                    toolbar.setNavigationIcon(upArrow);
                    MainActivity.instance.setupToolbar(toolbar,0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }



            // Hides MainActivity's user filter bar while the detail screen is shown.
            RelativeLayout filter = MainActivity.instance.findViewById(R.id.user_filters);
            filter.setVisibility(View.GONE);


            // Without a usable primary colour, the untinted ic_left resource becomes the
            // navigation icon instead.
            if (theme==null||theme.getPrimaryColor()==null||theme.getPrimaryColor().isEmpty()) {
                toolbar.setNavigationIcon(R.drawable.ic_left);
            }
            MainActivity.instance.setupToolbar(toolbar,0);
            toolbar.setVisibility(View.VISIBLE);
            backIcon.setVisibility(View.VISIBLE);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // These four steps run in this order. setClickListeners needs backIcon from the block
        // above, and the map is set up only after clinic has been decoded, because configureMap
        // reads its coordinates.
        applyTheme();

        populateViews();

        setupMapFragment();

        setClickListeners();

        return view;
    }



    /**
     * Maps the saved language code to one raw JSON resource and parses it into language. "SCN",
     * "TCN", "MAY" and "TA" have their own files, and any other code falls back to English.
     */
    private void loadLanguage() {
        languageCode = EncryptedPrefs.getStringOrDefault(getActivity().getApplicationContext(),"LanguagePrefKey");



        if(languageCode.equals("SCN")){
            languageResId = R.raw.language_scn;

        }else if(languageCode.equals("TCN")){
            languageResId = R.raw.language_tcn;

        }else if(languageCode.equals("MAY")){
            languageResId = R.raw.language_my;

        }else if(languageCode.equals("TA")){
            languageResId = R.raw.language_tm;

        }else{
            languageResId = R.raw.language_en;
        }


        // The whole resource is read as text first, then Gson maps it onto LanguageRetunObj.
        languageJson = StreamUtils.readStreamToString(getResources().openRawResource(languageResId));
        language = new Gson().fromJson(languageJson, LanguageRetunObj.class);
    }

    /**
     * Starts navigation in the Google Maps app to the clinic's latitude and longitude, e.g.
     * "google.navigation:q=1.3,103.8". The intent is bound to the Maps package, so it resolves
     * only where that app is installed.
     */
    private void openDirections(View v) {
        // Create a Uri from an intent string. Use the result to create an Intent.
        Uri gmmIntentUri = Uri.parse("google.navigation:q=" + clinic.getLat() + "," + clinic.getLng());

        // Create an Intent from gmmIntentUri. Set the action to ACTION_VIEW
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
        mapIntent.setPackage("com.google.android.apps.maps");

        startActivity(mapIntent);
    }

    /**
     * Opens the dialer, without placing the call, with the hotline exactly as stored and no
     * country prefix; the Call frame uses this handler.
     */
    private void callClinic(View v) {
        if (hotline != null) {
            Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + hotline));
            getActivity().startActivity(callIntent);
        }
    }

    /**
     * Opens the dialer for the hotline with a country prefix. An address naming Singapore puts
     * "+65" in front of the raw hotline. Otherwise the prefix depends on the "user_type"
     * preference and, for "AHB", on the postcode in the address. Any exception in that else branch
     * is caught and printed, so a malformed address or number simply dials nothing.
     */
    private void dialHotline(View v) {
        if (hotline != null) {
            String address = clinic.getAddress().toUpperCase();
            if (address.contains("SINGAPORE")) {
                Intent callIntentsg = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:+65" + hotline));
                getActivity().startActivity(callIntentsg);
            } else {
                try {
                    // For "AHB", the second-to-last comma part of the upper-cased address is
                    // treated as the postcode part, e.g. "12 JALAN X, JOHOR 81100, MALAYSIA" gives
                    // " JOHOR 81100". An address with no comma has one part, so the index -1
                    // throws and the catch ends the call.
                    if (com.belvivio.app.Utils.EncryptedPrefs.getStringOrDefault(getActivity(), "user_type").equals("AHB")) {
                        String[] parts = address.split(",");
                        String text = parts[parts.length - 2];
                        // Both patterns need at least one character before a digit run that is not
                        // preceded by another digit. A part ending in six digits therefore matches
                        // only pattern6, one ending in five matches only pattern5, and a part
                        // matching neither dials nothing.
                        Pattern pattern6 = Pattern.compile("^.+?(?<!\\d)\\d{6}$");
                        Pattern pattern5 = Pattern.compile("^.+?(?<!\\d)\\d{5}$");
                        Matcher matcher6 = pattern6.matcher(text);
                        Matcher matcher5 = pattern5.matcher(text);
                        // If postal address is SG six digits, dial +65 + Hotline
                        if (matcher6.matches()) {
                            // With several numbers joined by "/", only the first is dialed, e.g.
                            // "61234567/61234568" gives "tel:+6561234567". An empty first part,
                            // from a hotline starting with "/", falls back to the whole trimmed
                            // hotline.
                            if (hotline.contains("/")) {
                                String newHotline[] = hotline.split("/");
                                Intent callIntentMy;
                                if (newHotline[0] != null && !newHotline[0].isEmpty()) {
                                    callIntentMy = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:+65" + newHotline[0]));
                                } else {
                                    callIntentMy = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:+65" + hotline.trim()));
                                }
                                getActivity().startActivity(callIntentMy);
                            } else {
                                Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:+65" + hotline.trim()));
                                getActivity().startActivity(callIntent);
                            }
                        } else if (matcher5.matches()) {
                            // Same slash handling as in the six-digit case, with "+60" as the
                            // prefix for a five-digit postcode.
                            if (hotline.contains("/")) {
                                String newHotline[] = hotline.split("/");
                                Intent callIntentMy;
                                if (newHotline[0] != null && !newHotline[0].isEmpty()) {
                                    callIntentMy = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:+60" + newHotline[0]));
                                } else {
                                    callIntentMy = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:+60" + hotline.trim()));
                                }
                                getActivity().startActivity(callIntentMy);
                            } else {
                                Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:+60" + hotline.trim()));
                                getActivity().startActivity(callIntent);
                            }
                        }
                    } else {
                        // A hotline that already contains "+60" is dialed as stored. In the slash
                        // case only the first part is dialed, with "+60" prefixed when it lacks it.
                        if(hotline.contains("+60")){
                            Intent callIntentMy;
                            if(hotline.contains("/")){
                                String newHotline []=hotline.split("/");
                                if(newHotline[0]!=null && !newHotline[0].isEmpty()){
                                    // Example: "+60 3-1234 5678/+60 3-8765 4321" dials "+60 3-1234
                                    // 5678" unchanged, because it already contains "+60".
                                    callIntentMy = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+(newHotline[0].contains("+60")?"":"+60")+newHotline[0]));
                                }else{
                                    callIntentMy = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+hotline.trim()));
                                }
                            }else{
                                callIntentMy = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+hotline.trim()));
                            }
                            getActivity().startActivity(callIntentMy);
                        }else{
                            // Without "+60", the first number is cut out of the surrounding text,
                            // its leading prefix is dropped and separators are removed, and then
                            // "+60" is put in front.
                            if(hotline.contains("/")){
                                String newHotline []=hotline.split("/");
                                if(newHotline[0]!=null && !newHotline[0].isEmpty()){
                                    // The number starts at the first digit.
                                    int firstDigit=0;
                                    // lastDigit becomes the index of the stopping character, or
                                    // the length when the scan reaches the end without one. If the
                                    // text has no digit, firstDigit stays 0 and the parseInt below
                                    // throws on the non-digit there.
                                    int lastDigit=0;
                                    for (int i=0;i<newHotline[0].length();i++)
                                    {
                                        if (Character.isDigit(newHotline[0].charAt(i)))
                                        {
                                            firstDigit = i;
                                            break;
                                        }
                                    }

                                    // End of the number: stops at the first character that is not a digit, '-', ' ' or '+'
                                    for (int i=firstDigit;i<newHotline[0].length();i++)
                                    {
                                        int numericalVal = Character.isDigit(newHotline[0].charAt(i))?Integer.parseInt(String.valueOf(newHotline[0].charAt(i))):0;
                                        if (!Character.isDigit(newHotline[0].charAt(i))&& newHotline[0].charAt(i)!='-' && newHotline[0].charAt(i)!=' ' && newHotline[0].charAt(i)!='+'){
                                            lastDigit=i;
                                            break;
                                        }
                                        // Reaching the last character without a stop sets the end
                                        // to the full length, so substring keeps the final digit.
                                        if (i==newHotline[0].length()-1){
                                            lastDigit=i+1;
                                        }
                                    }

                                    // Example: "Tel: 03-1234 5678 (office)" gives firstDigit 5 and
                                    // lastDigit 18 at "(". The leading "0" moves startPos to 6,
                                    // and substring(6, 18) with separators removed is "312345678",
                                    // dialed as "+60312345678".
                                    int startPos=firstDigit;
                                    int endPos=lastDigit;

                                    // Skip a leading country code "6x" or trunk prefix "0"
                                    if(Integer.parseInt(String.valueOf(newHotline[0].charAt(startPos)))==6){
                                        startPos=startPos+2;
                                    }else if(Integer.parseInt(String.valueOf(newHotline[0].charAt(startPos)))==0){
                                        startPos=startPos+1;
                                    }
                                    // If skipping the prefix pushes startPos past endPos, as with
                                    // a lone "6", substring throws and the outer catch ends the
                                    // call.
                                    newHotline[0] = newHotline[0].substring(startPos,endPos).replace("-","").replace("+","").replace(" ","");
                                    Intent callIntentMy = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:+60"+newHotline[0]));
                                    getActivity().startActivity(callIntentMy);
                                }
                            }else{
                                // Same extraction as in the slash case, applied to the whole
                                // hotline: "60-3-1234 5678" skips "60" and dials "+60312345678".
                                int firstDigit=0;
                                int lastDigit=0;
                                for (int i=0;i<hotline.length();i++)
                                {
                                    if (Character.isDigit(hotline.charAt(i)))
                                    {
                                        firstDigit = i;
                                        break;
                                    }
                                }

                                // End of the number: stops at the first character that is not a digit, '-', ' ' or '+'
                                for (int i=firstDigit;i<hotline.length();i++)
                                {
                                    int numericalVal = Character.isDigit(hotline.charAt(i))?Integer.parseInt(String.valueOf(hotline.charAt(i))):0;
                                    if (!Character.isDigit(hotline.charAt(i))&& hotline.charAt(i)!='-'&& hotline.charAt(i)!=' '&& hotline.charAt(i)!='+'){
                                        lastDigit=i;
                                        break;
                                    }
                                    if (i==hotline.length()-1){
                                        lastDigit=i+1;
                                    }
                                }

                                int startPos=firstDigit;
                                int endPos=lastDigit;

                                // Skip a leading country code "6x" or trunk prefix "0"
                                if(Integer.parseInt(String.valueOf(hotline.charAt(startPos)))==6){
                                    startPos=startPos+2;
                                }else if(Integer.parseInt(String.valueOf(hotline.charAt(startPos)))==0){
                                    startPos=startPos+1;
                                }

                                String number = hotline.substring(startPos,endPos).replace("-","").replace("+","").replace(" ","");
                                Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:+60" + number));
                                getActivity().startActivity(callIntent);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Static because it only forwards to MainActivity.instance.onBackPressed; it serves as the
     * back icon's click handler.
     */
    private static void goBack(View v) {
        MainActivity.instance.onBackPressed();
    }



    /**
     * Runs once the map is ready. It places a single marker at the clinic, opens its info window
     * at zoom 14 and sends info-window taps to Google Maps as an address search. clinic.getLat and
     * getLng must be numeric text, since parseDouble throws otherwise.
     */
    private void configureMap(GoogleMap googleMap) {

        LatLng clinicLatLng = new LatLng(Double.parseDouble(clinic.getLat()), Double.parseDouble(clinic.getLng()));

        googleMap.getUiSettings().setMapToolbarEnabled(false);
        googleMap.getUiSettings().setZoomControlsEnabled(true);
        // The 200-pixel top padding shifts the camera's centre point and the map controls below
        // that strip of the map.
        googleMap.setPadding(0, 200, 0, 0);

        // Returning null from getInfoWindow keeps the default frame, and getInfoContents supplies
        // the content inside it.
        googleMap.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {
            @Override
            public View getInfoWindow(Marker marker) {
                return null;
            }

            @Override
            public View getInfoContents (Marker marker){

                // If inflation or a lookup fails, v may stay null, and a null from getInfoContents
                // makes the map use its default contents.
                View v = null;

                try {
                    // Getting view from the info window layout
                    v = getLayoutInflater().inflate(R.layout.map_info_window, null);

                    // Populate the marker info
                    TextView titleUi = v.findViewById(R.id.title);
                    titleUi.setText(marker.getTitle());

                    TextView snippetUi = v.findViewById(R.id.snippet);
                    snippetUi.setText(marker.getSnippet());

                    // Title and snippet take the primary colour only when one is set.
                    if (theme != null && theme.getPrimaryColor() != null && !theme.getPrimaryColor().isEmpty()) {
                        titleUi.setTextColor(Color.parseColor(theme.getPrimaryColor()));
                        snippetUi.setTextColor(Color.parseColor(theme.getPrimaryColor()));
                    }

                } catch (Exception e) {
                    System.out.print(e.getMessage());
                }

                // Returning the view containing InfoWindow contents
                return v;
            }
        });

        Marker marker =  googleMap.addMarker(new MarkerOptions()
                .position(clinicLatLng).title(clinic.getName()).snippet(clinic.getAddress()));
        // Shown right away so the clinic's name and address are visible without a tap.
        marker.showInfoWindow();
        googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(CameraPosition.fromLatLngZoom(clinicLatLng, 14)));
        // Searches by the URL-encoded address with "geo:0,0?q=", so Maps resolves the place from
        // the address text rather than the stored coordinates.
        googleMap.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick(Marker marker) {
                // Create a Uri from an intent string. Use the result to create an Intent.
                Uri gmmIntentUri = Uri.parse("geo:0,0?q=" + Uri.encode(clinic.getAddress()));

                // Create an Intent from gmmIntentUri. Set the action to ACTION_VIEW
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                // Make the Intent explicit by setting the Google Maps package
                mapIntent.setPackage("com.google.android.apps.maps");

                // Attempt to start an activity that can handle the Intent
                startActivity(mapIntent);

            }
        });

    }


    /**
     * Wires the actions: the Directions frame navigates, the Call frame dials the raw hotline,
     * tapping the hotline text runs the prefix logic in dialHotline, and the back icon goes back.
     */
    private void setClickListeners() {

        fm_dir.setOnClickListener(v -> openDirections(v));

        fm_call.setOnClickListener(v -> callClinic(v));

        txt_cl_hotline.setOnClickListener(v -> dialHotline(v));
        // backIcon is null if its lookup in MainActivity failed in onCreateView; the catch keeps
        // that from stopping the fragment.
        try {
            backIcon.setOnClickListener(v -> goBack(v));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Colours the icons and texts with the theme's primary colour and the footer with its own
     * colours. It also swaps up to three icons for themed ones when the icon list has a match.
     * Each colour is applied only when it is non-null and non-empty.
     */
    private void applyTheme() {
        if (theme != null) {
            if (theme.getPrimaryColor() != null && !theme.getPrimaryColor().isEmpty()) {

                ImageViewCompat.setImageTintList(cl_icon, ColorStateList.valueOf(Color.parseColor(theme.getPrimaryColor())));
                ImageViewCompat.setImageTintList(cl_hours_icon, ColorStateList.valueOf(Color.parseColor(theme.getPrimaryColor())));
                ImageViewCompat.setImageTintList(remarks_icon, ColorStateList.valueOf(Color.parseColor(theme.getPrimaryColor())));
                ImageViewCompat.setImageTintList(cl_hotline_icon, ColorStateList.valueOf(Color.parseColor(theme.getPrimaryColor())));

                txt_cl_note.setTextColor(Color.parseColor(theme.getPrimaryColor()));
                txt_note_des.setTextColor(Color.parseColor(theme.getPrimaryColor()));


                txt_cl_name.setTextColor(Color.parseColor(theme.getPrimaryColor()));
                txt_cl_doctors.setTextColor(Color.parseColor(theme.getPrimaryColor()));
                txt_cl_address.setTextColor(Color.parseColor(theme.getPrimaryColor()));
                txt_cl_hotline.setTextColor(Color.parseColor(theme.getPrimaryColor()));
                tv_cl_hours.setTextColor(Color.parseColor(theme.getPrimaryColor()));
                txt_weekdays.setTextColor(Color.parseColor(theme.getPrimaryColor()));
                txt_wd_morning.setTextColor(Color.parseColor(theme.getPrimaryColor()));
                txt_wd_afternoon.setTextColor(Color.parseColor(theme.getPrimaryColor()));
                txt_wd_night.setTextColor(Color.parseColor(theme.getPrimaryColor()));

                txt_saturday.setTextColor(Color.parseColor(theme.getPrimaryColor()));
                txt_st_morning.setTextColor(Color.parseColor(theme.getPrimaryColor()));
                txt_st_afternoon.setTextColor(Color.parseColor(theme.getPrimaryColor()));
                txt_st_night.setTextColor(Color.parseColor(theme.getPrimaryColor()));

                txt_sunday.setTextColor(Color.parseColor(theme.getPrimaryColor()));
                txt_sd_morning.setTextColor(Color.parseColor(theme.getPrimaryColor()));
                txt_sd_afternoon.setTextColor(Color.parseColor(theme.getPrimaryColor()));
                txt_sd_night.setTextColor(Color.parseColor(theme.getPrimaryColor()));

                txt_public_holidays.setTextColor(Color.parseColor(theme.getPrimaryColor()));
                txt_pl_morning.setTextColor(Color.parseColor(theme.getPrimaryColor()));
                txt_pl_afternoon.setTextColor(Color.parseColor(theme.getPrimaryColor()));
                txt_pl_night.setTextColor(Color.parseColor(theme.getPrimaryColor()));

                txt_remarks.setTextColor(Color.parseColor(theme.getPrimaryColor()));
                txt_remark_content.setTextColor(Color.parseColor(theme.getPrimaryColor()));
            }

            if (theme.getFooterBG() != null && !theme.getFooterBG().isEmpty()) {
                ln_copyright.setBackgroundColor(Color.parseColor(theme.getFooterBG()));
            }

            if (theme.getFooterTxt() != null && !theme.getFooterTxt().isEmpty()) {
                txt_copyright.setTextColor(Color.parseColor(theme.getFooterTxt()));
            }

            if (theme.getFooterBG() != null && !theme.getFooterBG().isEmpty()) {
                ln_copyright.setBackgroundColor(Color.parseColor(theme.getFooterBG()));
            }

            if (theme.getFooterTxt() != null && !theme.getFooterTxt().isEmpty()) {
                txt_copyright.setTextColor(Color.parseColor(theme.getFooterTxt()));
            }

            // Icons are looked up by category and exact label text, spaces included as given. A
            // miss leaves the layout's own icon, still carrying the tint set above when a primary
            // colour exists.
            if (theme.getIconsList() != null && theme.getIconsList().size() > 0) {
                IconsObj iconsObj = IconHelper.findIconByCategoryAndLabel("Clinic Info", "Clinic-medical ", theme.getIconsList());
                if (iconsObj != null) {
                    IconicsDrawable iconicsDrawable = IconHelper.createColoredIconDrawable(getContext(), iconsObj.getIconRef(), theme.getPrimaryColor(), 18);
                    cl_icon.setImageDrawable(iconicsDrawable);
                }

                IconsObj clockIconObj = IconHelper.findIconByCategoryAndLabel("Clinic Info", "Clock", theme.getIconsList());
                if (clockIconObj != null) {
                    IconicsDrawable iconicsDrawable = IconHelper.createColoredIconDrawable(getContext(), clockIconObj.getIconRef(), theme.getPrimaryColor(), 18);
                    cl_hours_icon.setImageDrawable(iconicsDrawable);
                }


                IconsObj bellIconObj = IconHelper.findIconByCategoryAndLabel("Clinic Info", "Bell", theme.getIconsList());
                if (bellIconObj != null) {
                    IconicsDrawable iconicsDrawable = IconHelper.createColoredIconDrawable(getContext(), bellIconObj.getIconRef(), theme.getPrimaryColor(), 18);
                    remarks_icon.setImageDrawable(iconicsDrawable);
                }

            }
        }
    }


    /**
     * Reuses a map fragment already held by the child FragmentManager, such as one restored with
     * this fragment's state, and adds a new one only when none is there. getMapAsync then calls
     * configureMap once the map is ready.
     */
    private void setupMapFragment() {

        FragmentManager fm = getChildFragmentManager();
        mapFragment = (SupportMapFragment) fm.findFragmentById(R.id.map);
        if (mapFragment == null) {
            mapFragment = SupportMapFragment.newInstance();
            fm.beginTransaction().replace(R.id.map, mapFragment).commit();
        }
        mapFragment.getMapAsync(googleMap -> configureMap(googleMap));

    }

    /**
     * Sets the fonts, the activity title and every text from clinicData. clinicData must be
     * non-null, and because hotline is assigned here, the click handlers dial only after this has
     * run.
     */
    private void populateViews() {
        txt_cl_name.setTypeface(AppUtils.loadBoldFont(getContext()));
        txt_cl_doctors.setTypeface(AppUtils.loadBoldFont(getContext()));
        txt_cl_hotline.setTypeface(AppUtils.loadBoldFont(getContext()));
        tv_cl_hours.setTypeface(AppUtils.loadBoldFont(getContext()));
        txt_weekdays.setTypeface(AppUtils.loadBoldFont(getContext()));
        txt_saturday.setTypeface(AppUtils.loadBoldFont(getContext()));

        txt_sunday.setTypeface(AppUtils.loadBoldFont(getContext()));
        txt_public_holidays.setTypeface(AppUtils.loadBoldFont(getContext()));
        txt_remarks.setTypeface(AppUtils.loadBoldFont(getContext()));
        txt_cl_note.setTypeface(AppUtils.loadBoldFont(getContext()));
        txt_cl_address.setTypeface(AppUtils.loadLightFont(getContext()));
        txt_wd_morning.setTypeface(AppUtils.loadLightFont(getContext()));

        txt_wd_afternoon.setTypeface(AppUtils.loadLightFont(getContext()));
        txt_wd_night.setTypeface(AppUtils.loadLightFont(getContext()));
        txt_st_morning.setTypeface(AppUtils.loadLightFont(getContext()));
        txt_st_afternoon.setTypeface(AppUtils.loadLightFont(getContext()));
        txt_st_night.setTypeface(AppUtils.loadLightFont(getContext()));

        txt_sd_morning.setTypeface(AppUtils.loadLightFont(getContext()));
        txt_sd_afternoon.setTypeface(AppUtils.loadLightFont(getContext()));
        txt_sd_night.setTypeface(AppUtils.loadLightFont(getContext()));
        txt_pl_morning.setTypeface(AppUtils.loadLightFont(getContext()));
        txt_pl_afternoon.setTypeface(AppUtils.loadLightFont(getContext()));
        txt_pl_night.setTypeface(AppUtils.loadLightFont(getContext()));
        txt_remark_content.setTypeface(AppUtils.loadLightFont(getContext()));

        txt_copyright.setTypeface(AppUtils.loadLightFont(getContext()));

        // clinicType must match one of these keys exactly, case included. "IP" takes its title
        // from the side menu's hospital label, and anything else, including the empty default,
        // shows a fixed title.
        switch (clinicType) {
            case "Specialist":
                ((MainActivity) getActivity()).showTitleText(language.getClinics().getSpecialist().getTitle());
                break;
            case "Physio":
                ((MainActivity) getActivity()).showTitleText(language.getClinics().getPhysio().getTitle());
                break;

            case "Gp":
                ((MainActivity) getActivity()).showTitleText(language.getClinics().getGp().getTitle());
                break;
            case "Optical":
                ((MainActivity) getActivity()).showTitleText(language.getClinics().getOptical().getTitle());
                break;
            case "Tcm":
                ((MainActivity) getActivity()).showTitleText(language.getClinics().getTcm().getTitle());
                break;
            case "Dental":
                ((MainActivity) getActivity()).showTitleText(language.getClinics().getDental().getTitle());
                break;
            case "24HRS":
                ((MainActivity) getActivity()).showTitleText(language.getClinics().getTwentyHour().getTitle());
                break;
            case "WICA":
                ((MainActivity) getActivity()).showTitleText(language.getClinics().getWica().getTitle());
                break;

            case "IP":
                ((MainActivity) getActivity()).showTitleText(language.getSidemenu().getHospital());
                break;
            default:
                ((MainActivity) getActivity()).showTitleText("Search Resulst");
                break;
        }


        // Fixed positions: 0 is the name, 1 the doctors with "~" as line separator, 2 the hotline
        // and 3 the address.
        txt_cl_name.setText((String) clinicData.get(0));
        // Example: "Dr A~Dr B" is shown on two lines.
        txt_cl_doctors.setText(((String) clinicData.get(1)).replace("~", "\n"));
        txt_cl_address.setText((String) clinicData.get(3));
        txt_cl_hotline.setText((String) clinicData.get(2));

        hotline = (String) clinicData.get(2);

        tv_cl_hours.setText("Clinic Hours");
        txt_weekdays.setText("Weekdays");
        txt_saturday.setText("Saturday");
        txt_sunday.setText("Sunday");
        txt_public_holidays.setText("Public Holidays");
        txt_remarks.setText("Remarks");

        // Opening hours fill three slots per day group (morning, afternoon, night) for weekdays,
        // Saturday, Sunday and public holidays, followed by one remarks entry. In "All" mode they
        // start at index 6 and remarks sit at 18, so the list needs 19 entries. In any other mode
        // they start at 9 and remarks sit at 21, so it needs 22 entries.
        if(listMode.equals("All")){
            txt_wd_morning.setText("Morning: " + (String) clinicData.get(6));
            txt_wd_afternoon.setText("Afternoon: " + (String) clinicData.get(7));
            txt_wd_night.setText("Night: " + (String) clinicData.get(8));

            txt_st_morning.setText("Morning: " + (String) clinicData.get(9));
            txt_st_afternoon.setText("Afternoon: " + (String) clinicData.get(10));
            txt_st_night.setText("Night: " + (String) clinicData.get(11));

            txt_sd_morning.setText("Morning: " + (String) clinicData.get(12));
            txt_sd_afternoon.setText("Afternoon: " + (String) clinicData.get(13));
            txt_sd_night.setText("Night: " + (String) clinicData.get(14));

            txt_pl_morning.setText("Morning: " + (String) clinicData.get(15));
            txt_pl_afternoon.setText("Afternoon: " + (String) clinicData.get(16));
            txt_pl_night.setText("Night: " + (String) clinicData.get(17));
            txt_remark_content.setText((String) clinicData.get(18));
        }else{
            txt_wd_morning.setText("Morning: " + (String) clinicData.get(9));
            txt_wd_afternoon.setText("Afternoon: " + (String) clinicData.get(10));
            txt_wd_night.setText("Night: " + (String) clinicData.get(11));

            txt_st_morning.setText("Morning: " + (String) clinicData.get(12));
            txt_st_afternoon.setText("Afternoon: " + (String) clinicData.get(13));
            txt_st_night.setText("Night: " + (String) clinicData.get(14));

            txt_sd_morning.setText("Morning: " + (String) clinicData.get(15));
            txt_sd_afternoon.setText("Afternoon: " + (String) clinicData.get(16));
            txt_sd_night.setText("Night: " + (String) clinicData.get(17));

            txt_pl_morning.setText("Morning: " + (String) clinicData.get(18));
            txt_pl_afternoon.setText("Afternoon: " + (String) clinicData.get(19));
            txt_pl_night.setText("Night: " + (String) clinicData.get(20));
            txt_remark_content.setText((String) clinicData.get(21));
        }


        txt_copyright.setText(language.getFooter().getCopyright());


    }

    /**
     * Pops the top back-stack entry of the FragmentManager this fragment belongs to. Flag 1 is
     * POP_BACK_STACK_INCLUSIVE, so that entry itself is removed. An empty back stack gives index
     * -1, and getBackStackEntryAt throws.
     */
    public void popBackStack() {
        FragmentManager fm = getFragmentManager();

        int tagValue = fm.getBackStackEntryCount()-1;
        fm.popBackStack(fm.getBackStackEntryAt(tagValue).getId(), 1);
    }
}
