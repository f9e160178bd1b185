/*
 * Static helpers shared by the app's screens: they load asset fonts, keep encrypted key-value
 * preferences, build custom dialogs, animate field hints, decode and save base64 data, format
 * sizes and dates, convert JSON to a Bundle, and make two chained network calls. The network path
 * starts at requestToken, which reads the stored API keys, encrypts one and later delivers a
 * bearer header; fetchKeyValue chains onto it and hands that header to requestKeyValue, whose
 * callback delivers one string to an ItemSelectionListener. Preference reads and writes both go
 * through getEncryptedPrefs, which rebuilds the encrypted store on every call. The only static
 * field written after class load is languageResId, which loadLanguage overwrites. Some dialog
 * builders show themselves, while others return an unshown Dialog that the caller must show, and
 * the block at the end forwards other method names to the members above.
 */
package com.belvivio.app.Utils;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

import com.belvivio.app.Model.KeyValueResponse;
import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.Model.MobTokenResponse;
import com.belvivio.app.R;
import com.belvivio.app.Rest.ApiService;
import com.belvivio.app.Rest.RetrofitHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class AppUtils {
    /**
     * Raw resource id of the language file picked by the most recent loadLanguage call, shared by
     * every caller of this class.
     */
    static int languageResId;
    /**
     * Matches a '<', then any run of double-quoted text, single-quoted text or characters that are
     * not quotes or '>', then a closing '>'. A '>' inside a quoted attribute value therefore does
     * not end the match: "<a title='x>y'>" matches as one tag. The literal passed to isEmpty is
     * never empty, so the pattern is always compiled.
     */
    static Pattern htmlTagPattern = TextUtils.isEmpty("<(\"[^\"]*\"|'[^']*'|[^'\">])*>") ? null : Pattern.compile("<(\"[^\"]*\"|'[^']*'|[^'\">])*>");

    /**
     * Returns an upper-case tag for the four known suffixes and otherwise the raw text after the
     * last dot, keeping its case. "a/b.gif" gives "gif", and "x.jpg?v=1" gives "jpg?v=1" because
     * endsWith fails and the substring keeps the query. With no dot, lastIndexOf is -1, so the
     * whole string comes back. Null or "" gives "".
     */
    public static String fileExtension(String sUrl) {
        try {
            if (sUrl!=null && !sUrl.equals("")) {

                // The checks are case-sensitive, so "photo.JPG" skips this branch and reaches the
                // substring below, which also yields "JPG".
                if (sUrl.endsWith(".jpg")) {
                    return "JPG";
                }

                if (sUrl.endsWith(".jpeg")) {
                    return "JPEG";
                }

                if (sUrl.endsWith(".png")) {
                    return "PNG";
                }

                if (sUrl.endsWith(".pdf")) {
                    return "PDF";
                }

                return sUrl.substring(sUrl.lastIndexOf(".") + 1);

            } else {
                return "";
            }

        }catch(Exception e){
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Each font loader builds a new Typeface from the assets folder on every call, with no
     * caching, so callers that style many views pay that cost each time.
     */
    public static Typeface loadBoldFont(Context context) {
        Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/Montserrat-Bold.ttf");
        return font;
    }

    public static Typeface loadItalicFont(Context context) {
        Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/Montserrat-Italic.ttf");
        return font;
    }

    public static Typeface loadLightFont(Context context) {
        Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/Montserrat-Light.ttf");
        return font;
    }

    public static Typeface loadMediumFont(Context context) {
        Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/Montserrat-Medium.ttf");
        return font;
    }

    public static Typeface loadRegularFont(Context context) {
        Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/Montserrat-Regular.ttf");
        return font;
    }

    public static Typeface loadSemiBoldFont(Context context) {
        Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/Montserrat-SemiBold.ttf");
        return font;
    }

    /**
     * Fetches a token first and only then the value for sKey. The encrypted key is computed here,
     * before the token call, and captured by the lambda, which later receives the header string
     * from requestToken as its first argument.
     */
    public static void fetchKeyValue(Context context, String sCountryCode, String sKey, String sUserID, ItemSelectionListener itemSelectionListener) {

        ApiService apiService = RetrofitHelper.getAppRetrofit().create(ApiService.class);

        String sApiKey = EncryptedPrefs.getString(context, "API_KEY");
        String sEncryptionKey = EncryptedPrefs.getString(context, "API_ENCRYPTION_KEY");
        String sEncryptedKey = CryptoUtils.encrypt(CryptoUtils.deriveKey("YOUR_AUTH_KEY"), sEncryptionKey);

        // The key-value request fires even when the token call fails: the header is then "", and
        // requestKeyValue sends that empty string.
        requestToken(context, sCountryCode, "", (TokenResponseInterface) (sKeyID, sErrorMessage) -> requestKeyValue(apiService, sApiKey, sEncryptedKey, sKey, itemSelectionListener, sKeyID, sErrorMessage));

    }

    /**
     * sKeyID holds the "Bearer ..." header (or "") passed on from requestToken, and it goes out as
     * the first argument of getKeyValue. The fixed "IHP" and "ANDROID" strings are sent with every
     * request.
     */
    private static void requestKeyValue(ApiService apiService, String sApiKey, String sEncryptionKey, String sKey, ItemSelectionListener itemSelectionListener, String sKeyID, Boolean bErrorMessage) {
        Call<KeyValueResponse> call = apiService.getKeyValue(
                sKeyID,
                sApiKey,
                sEncryptionKey,
                "IHP",
                "ANDROID",
                sKey
        );

        call.enqueue(new KeyValueAppUtilCallback(itemSelectionListener));
    }

    /**
     * Turns the Retrofit outcome into exactly one onItemSelected call: the production value on a
     * 2xx reply with a body, or "" for a network failure, a non-2xx status or an empty body.
     * Callers cannot tell a stored empty value apart from a failure.
     */
    static class KeyValueAppUtilCallback implements Callback {

        final ItemSelectionListener itemSelectionListener;

        KeyValueAppUtilCallback(ItemSelectionListener itemSelectionListener) {
            this.itemSelectionListener = itemSelectionListener;
        }

        @Override
        public void onFailure(Call call, Throwable t) {
            // The message is read and discarded; only the stack trace gets logged.
            t.getMessage();
            t.printStackTrace();

            itemSelectionListener.onItemSelected("");
        }

        @Override
        public void onResponse(Call call, final Response response) {
            if(response.isSuccessful() && response.body() != null) {
                // The raw Callback type forces this cast, which holds because requestKeyValue only
                // attaches this callback to a Call<KeyValueResponse>.
                KeyValueResponse responseBody = (KeyValueResponse) response.body();
                itemSelectionListener.onItemSelected(responseBody.getsValue_Production());
            } else {
               itemSelectionListener.onItemSelected("");
            }

        }
    }

    /**
     * Accepts plain base64 or a data URI. "data:image/png;base64,AAAA" splits on commas and keeps
     * piece 1, "AAAA". Any text after a second comma is dropped. A null input throws
     * NullPointerException, and malformed base64 makes Base64.decode throw
     * IllegalArgumentException.
     */
    public static byte[] decodeBase64(String sInSrc) {
        if(sInSrc.contains(",")) {
            String[] asSplitResponse = sInSrc.split(",");
            sInSrc = asSplitResponse[1];
        }

        return Base64.decode(sInSrc, Base64.DEFAULT);
    }

    /**
     * Uses the system Resources, so this is the full display width in pixels, not the width of a
     * particular window; getWindowWidth below measures an activity instead.
     */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /**
     * Returns 0 when no activity is given, so callers dividing by the result must guard against
     * that.
     */
    public static int getWindowWidth(Activity activity) {
        int iWidth = 0;

        if(activity != null) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

            iWidth = displayMetrics.widthPixels;
        }

        return iWidth;
    }

    /**
     * Returns "" when the context is null, when the encrypted store cannot be opened
     * (getEncryptedPrefs returns null), when the key is absent or when anything throws; all of
     * these look the same to the caller.
     */
    public static String getPreference(Context context, String name) {
        String sReturn = "";
        try {
            if (context != null) {
                SharedPreferences keyValuePreference = AppUtils.getEncryptedPrefs(context, "MEDIHUB_APP");
                if (keyValuePreference != null) {
                    sReturn = keyValuePreference.getString(name, "");
                }
            }

            return sReturn;
        } catch (Exception e) {
            e.printStackTrace();
            return sReturn;
        }
    }

    /**
     * Wraps card markup in an HTML page for a WebView. fontFamily, fontColor, fontSize and data
     * are spliced in as given, with no escaping. The viewport scale is density / 350, while the
     * zoom on the card div is capped at 1.
     */
    public static String buildCardHtml(String fontFamily, String fontColor, String fontSize, String data, float density) {
        double scale = 0;
        // Worked example: density 420 gives scale 1.2 for the viewport, but the zoom below uses 1.
        // Density 280 gives 0.8 for both.
        scale = density / 350.0;

        return "<head> <meta name='viewport' content='width=device-width, initial-scale="+scale+", maximum-scale="+scale+", minimum-scale="+scale+", user-scalable=no'>\n" +
                "<link href=\"index.css\" type=\"text/css\" rel=\"stylesheet\"/>\n" +
                "<link href=\"bootstrap.min.css\" type=\"text/css\" rel=\"stylesheet\">\n"+
                " <style>\n" +
                "    \n" +
                "        *{font-family: " + fontFamily + "; font-size: " + fontSize + "}\n" +
                "        " +
                "body{background-color:transparent}\n" +
                "        " +
                ".row{display:-webkit-box;display:-webkit-flex;display:-ms-flexbox;display:flex;-webkit-flex-wrap:wrap;-ms-flex-wrap:wrap;flex-wrap:wrap}\n" +
                "        " +
                ".label{font-size:0.8rem}\n" +
                "        " +
                ".value{font-size:0.8rem}\n" +
                "        " +
                ".card-details{position:absolute;top:0;left:0;height:100%;width:calc(100%-75px);padding:15px;touch-action:none!important;padding-top:2.2rem}\n" +
                "        " +
                ".card-details .dynamic-card{height:100%;position:relative;overflow:scroll;}\n" +
                "        " +
                ".card-details .dynamic-card\n" +
                "        " +
                ".row{position:absolute;font-size:0.8rem;line-height:1.1;}\n" +
                "        " +
                ".card-details \n" +
                "        " +
                ".dynamic-card \n" +
                "        " +
                ".label{padding-bottom:2px;}" +
                "</style></head><body>" +
                "<div class='card-details row' style='width:100% !important; align-items: flex-end;color:" + fontColor + ";zoom:" + (scale >= 1 ? 1 : scale) + ";'>\n" +
                data +
                "</div>" +
                "</body>" +
                "</html>";
    }

    /**
     * Produces the same page as buildCardHtml except that the .card-details rule uses offsetTop as
     * its top value instead of 0. offsetTop is inserted as raw CSS, so it needs its unit, for
     * example "20px".
     */
    public static String buildCardHtmlWithOffset(String fontFamily, String fontColor, String fontSize, String data, float density, String offsetTop) {
        double scale = 0;
        scale = density / 350.0;

        return "<head> <meta name='viewport' content='width=device-width, initial-scale="+scale+", maximum-scale="+scale+", minimum-scale="+scale+", user-scalable=no'>\n" +
                "<link href=\"index.css\" type=\"text/css\" rel=\"stylesheet\"/>\n" +
                "<link href=\"bootstrap.min.css\" type=\"text/css\" rel=\"stylesheet\">\n"+
                " <style>\n" +
                "    \n" +
                "        *{font-family: " + fontFamily + "; font-size: " + fontSize + "}\n" +
                "        " +
                "body{background-color:transparent}\n" +
                "        " +
                ".row{display:-webkit-box;display:-webkit-flex;display:-ms-flexbox;display:flex;-webkit-flex-wrap:wrap;-ms-flex-wrap:wrap;flex-wrap:wrap}\n" +
                "        " +
                ".label{font-size:0.8rem}\n" +
                "        " +
                ".value{font-size:0.8rem}\n" +
                "        " +
                ".card-details{position:absolute;top:" + offsetTop + ";left:0;height:100%;width:calc(100%-75px);padding:15px;touch-action:none!important;padding-top:2.2rem}\n" +
                "        " +
                ".card-details .dynamic-card{height:100%;position:relative;overflow:scroll;}\n" +
                "        " +
                ".card-details .dynamic-card\n" +
                "        " +
                ".row{position:absolute;font-size:0.8rem;line-height:1.1;}\n" +
                "        " +
                ".card-details \n" +
                "        " +
                ".dynamic-card \n" +
                "        " +
                ".label{padding-bottom:2px;}" +
                "</style></head><body>" +
                "<div class='card-details row' style='width:100% !important; align-items: flex-end;color:" + fontColor + ";zoom:" + (scale >= 1 ? 1 : scale) + ";'>\n" +
                data +
                "</div>" +
                "</body>" +
                "</html>";
    }

    /**
     * Considers only the Wi-Fi and mobile network types. Because && binds tighter than ||, the
     * result is (Wi-Fi available and connected) or (mobile available and connected). Any exception
     * inside, such as dereferencing a null NetworkInfo, is caught and reported as false.
     */
    public static boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mWifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobiles = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            return (mWifi.isAvailable() && mWifi.isConnected() || mobiles.isAvailable() && mobiles.isConnected());
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Delegates to the platform e-mail pattern. A null argument throws NullPointerException.
     */
    public static boolean isValidEmail(String email) {
        return android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /*
        These are the common and utility functions/methods
     */

    public static void showConfirmDialog(final Context context) {

        // A fullscreen-themed dialog with a transparent window background, so the layout draws its
        // own dimmed backdrop and card. The outside_layout click handler below stands in for a tap
        // outside the card.
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);

        //setting custom layout to dialog
        dialog.setCancelable(true);
        // Must run before setContentView, because the window features are fixed once content has
        // been set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(R.color.dialog_transparent);

        dialog.setContentView(R.layout.confirm_permanent_delete_request);

        RelativeLayout outsideLayout = (RelativeLayout) dialog.findViewById(R.id.outside_layout);
        TextView txtAlertTitle = (TextView) dialog.findViewById(R.id.txtAlertTitle);
        TextView txtAlertMessage = (TextView) dialog.findViewById(R.id.txtAlertMessage);
        Button btnGoToSettings = (Button) dialog.findViewById(R.id.btnGoToSettings);
        Button btnCancel = (Button) dialog.findViewById(R.id.btnCancel);

        txtAlertTitle.setTypeface(loadSemiBoldFont(context));
        txtAlertMessage.setTypeface(loadRegularFont(context));
        btnGoToSettings.setTypeface(loadSemiBoldFont(context));
        btnCancel.setTypeface(loadSemiBoldFont(context));

        //adding button click event
        btnGoToSettings.setOnClickListener(v -> { openNotificationSettings(dialog, context, v); });

        btnCancel.setOnClickListener(v -> { cancelDialog(dialog, v); });

        outsideLayout.setOnClickListener(v -> { cancelPopupDialog(dialog, v); });

        dialog.show();
    }

    /**
     * Cancels the prompt first, then opens the app's notification settings. The intent starts with
     * the app-details action, but setAction replaces it, so the notification-settings action is
     * the one launched. The package is sent under both the platform extra and the
     * app_package/app_uid keys, so a settings screen that reads either set finds it.
     */
    private static void openNotificationSettings(Dialog dialog, Context context, View v) {
        dialog.cancel();

        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);

        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        intent.putExtra("app_package", context.getPackageName());
        intent.putExtra("app_uid", context.getApplicationInfo().uid);

        intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        context.startActivity(intent);
    }

    private static void cancelDialog(Dialog dialog, View v) {
        dialog.cancel();
    }

    private static void cancelPopupDialog(Dialog dialog, View v) {
        dialog.cancel();
    }

    /**
     * Styles the first occurrence of clickableText inside the view's current text. The onClick
     * body is empty, so a tap has no effect beyond the movement method's handling. The bIsBold
     * flag controls underlining, while boldFont supplies the typeface. If clickableText is not in
     * the text, indexOf returns -1 and setSpan throws, so callers must make sure it is present.
     */
    public static void makeSpanClickable(TextView textView, final String clickableText, boolean bIsBold, Typeface boldFont)
    {
        Spannable spannableText = new SpannableString(textView.getText());
        ClickableSpan cs = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
            }

            @Override
            public void updateDrawState(TextPaint dr) {
                if (boldFont != null) {
                    dr.setTypeface(boldFont);
                }
                dr.setUnderlineText(bIsBold);
            }
        };
        int textIndex = textView.getText().toString().indexOf(clickableText);
        spannableText.setSpan(cs, textIndex, textIndex + clickableText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what routes touches to ClickableSpans; without it the span would
        // only change how the text looks.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(spannableText, TextView.BufferType.SPANNABLE);
    }

    /**
     * Writes synchronously with commit(). The boolean it returns is ignored, and a null context or
     * a store that cannot be opened makes the call a silent no-op.
     */
    public static void putPreference(Context context, String name, String value) {
        try {
            if (context != null) {
                SharedPreferences keyValuePreference = AppUtils.getEncryptedPrefs(context, "MEDIHUB_APP");
                if (keyValuePreference != null) {
                    SharedPreferences.Editor editor = keyValuePreference.edit();
                    editor.putString(name, value);
                    editor.commit();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Recolours the four compound drawables (start, top, end, bottom), skipping empty slots.
     * iColourCode is a colour resource id resolved through ContextCompat, not an ARGB value.
     * SRC_IN keeps each icon's shape and alpha and replaces its colour.
     */
    public static void tintCompoundDrawables(EditText editText, int iColourCode)
    {
        Drawable[] arrDrawables = editText.getCompoundDrawables();

        for(Drawable drawable: arrDrawables)
        {
            if(drawable != null) {
                drawable.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(editText.getContext(), iColourCode), PorterDuff.Mode.SRC_IN));
            }
        }

    }

    /**
     * Changes the hint only when validation is required; otherwise the field keeps whatever hint
     * it already has.
     */
    public static void setHintIfEnabled(Context ctx, EditText editText, String sFieldName, boolean bIsValidationRequired)
    {
        if(bIsValidationRequired) {
            editText.setHintTextColor(ctx.getResources().getColor(R.color.edittext_color));
            editText.setHint(sFieldName);
        }
    }

    /**
     * Shows or hides a floating label. A visible label with no text and no focus fades out; a
     * hidden label fades in once there is text or focus. Any other case gets no animation, but the
     * hint colour and text below are still updated.
     */
    public static void animateHintChange(Context ctx, boolean bIsTextAvailable, TextView txtField, View view, String sFieldName, String sHint, boolean bIsFocused) {
        AnimatorSet anim = null;

        // The slide distance is the label height / 30 in integer pixels: a 60 px label moves 2 px,
        // and anything under 30 px moves 0 and only fades.
        if(txtField.getVisibility() == View.VISIBLE && !bIsTextAvailable && !bIsFocused) { // Animate out
            anim = new AnimatorSet();
            anim.playTogether(
                    ObjectAnimator.ofFloat(txtField, "translationY", 0, txtField.getHeight() / 30),
                    ObjectAnimator.ofFloat(txtField, "alpha", 1, 0)
            );
        } else if (txtField.getVisibility() != View.VISIBLE && (bIsTextAvailable || bIsFocused)) { // Animate in
            anim = new AnimatorSet();
            anim.playTogether(
                    ObjectAnimator.ofFloat(txtField, "translationY", txtField.getHeight() / 30, 0),
                    ObjectAnimator.ofFloat(txtField, "alpha", 0, 1)
            );
        }

        // When focused, the label shows sHint in the normal colour. Otherwise it shows sFieldName
        // in field_red and in capitals, so an unfocused label that stays visible because it has
        // text turns red as well.
        if(bIsFocused) {
            txtField.setHintTextColor(ctx.getResources().getColor(R.color.edittext_color));
            txtField.setHint(sHint);
        } else {
            txtField.setHintTextColor(ctx.getResources().getColor(R.color.field_red));
            txtField.setHint(sFieldName);
            txtField.setAllCaps(true);
        }

        if (anim != null) {
            anim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if(!bIsTextAvailable && !bIsFocused) {
                        // GONE rather than INVISIBLE, so the label stops taking up layout space
                        // after the fade-out.
                        txtField.setVisibility(View.GONE);
                    } else {
                        txtField.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    // Making the label visible at the start lets the fade-in be seen; the end
                    // handler then settles the final state from the same two flags.
                    txtField.setVisibility(View.VISIBLE);
                }
            });
            anim.start();
        }
    }

    public static void tintCompoundDrawables(TextView textView, int iColourCode)
    {
        Drawable[] arrDrawables = textView.getCompoundDrawables();

        for(Drawable drawable: arrDrawables)
        {
            if(drawable != null) {
                drawable.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(textView.getContext(), iColourCode), PorterDuff.Mode.SRC_IN));
            }
        }

    }

    /**
     * Opens, or creates on first use, the named encrypted store, building its AES256-GCM master
     * key each time. Keys use AES256-SIV, which is deterministic, so the same name always encrypts
     * to the same stored key and lookups work. Returns null on a security or I/O error, which both
     * preference helpers check for.
     */
    private static SharedPreferences getEncryptedPrefs(Context context, String name) {
        SharedPreferences encryptedSharedPreferences;
        try {
            encryptedSharedPreferences = EncryptedSharedPreferences.create(
                    context,
                    name,
                    new MasterKey.Builder(context)
                            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                            .build(),
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            );
        } catch (GeneralSecurityException | IOException e) {
            e.printStackTrace();
            return null;
        }
        return encryptedSharedPreferences;
    }

    /**
     * Uses the default dialog theme with a transparent window, and closes on an outside touch. The
     * dismiss listener also runs when the dialog is cancelled, because cancelling leads to a
     * dismiss.
     */
    public static void showDismissableDialog(Context context, String sTitle, String sContent, DialogInterface.OnDismissListener dismissListener) {

        final Dialog dialog = new Dialog(context);

        //setting custom layout to dialog
        dialog.setCanceledOnTouchOutside(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.setContentView(R.layout.alert_dialog);

        TextView txtContent = (TextView) dialog.findViewById(R.id.alert_txtContent);
        TextView txtTitle= (TextView) dialog.findViewById(R.id.alert_txtTitle);

        txtTitle.setVisibility(View.VISIBLE);
        txtTitle.setText(sTitle);
        txtTitle.setTypeface(loadBoldFont(context));

        txtContent.setTypeface(loadRegularFont(context));
        txtContent.setText(sContent);

        dialog.setOnDismissListener(dismissListener);

        dialog.show();
    }

    /**
     * Returns the dialog without showing it, so the caller must call show(). The positive listener
     * is attached as given and does not close the dialog itself, while the negative button cancels
     * it. The layout's title view has to be an AppCompatTextView or the cast below throws.
     */
    public static Dialog createTwoButtonDialog(Context context, String sTitle, String sContent, String sPositiveBtn, String sNegativeBtn, View.OnClickListener clickListener) {

        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);

        //setting custom layout to dialog
        dialog.setCancelable(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(R.color.dialog_transparent);

        dialog.setContentView(R.layout.popup_widget);

        TextView txtAlertTitle = (AppCompatTextView) dialog.findViewById(R.id.txtAlertTitle);
        TextView txtContent = (TextView) dialog.findViewById(R.id.txtAlertMessage);
        TextView txtPositiveBtn = (TextView) dialog.findViewById(R.id.btnConfirm);
        TextView txtNegativeBtn = (TextView) dialog.findViewById(R.id.btnDialogCancel);

        txtAlertTitle.setText(sTitle);
        txtContent.setText(sContent);
        txtPositiveBtn.setText(sPositiveBtn);
        txtNegativeBtn.setText(sNegativeBtn);

        //adding button click event
        txtPositiveBtn.setOnClickListener(clickListener);

        txtNegativeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        return dialog;
    }

    /**
     * Returns a new array one slot longer, with element in the last position; arr itself is not
     * changed. Example: {"a","b"} plus "c" gives {"a","b","c"}. A null arr throws
     * NullPointerException.
     */
    public static String[] appendString(String[] arr, String element) {
        String[] array = Arrays.copyOf(arr, arr.length + 1);
        array[array.length - 1] = element;
        return array;
    }

    /**
     * Like createTwoButtonDialog, but it also sets fonts, left-aligns the message and applies an
     * optional accent colour. It is returned unshown. The title is made visible only for a
     * non-empty sTitle, and a null sTitle or sAccentColor throws.
     */
    public static Dialog createDialogWithButtons(Context context, String sTitle, String sContent, String sAccentColor, String sPositiveBtn, String sNegativeBtn, View.OnClickListener clickListener) {

        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);

        //setting custom layout to dialog
        dialog.setCancelable(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(R.color.dialog_transparent);

        dialog.setContentView(R.layout.popup_widget);

        AppCompatTextView txtAlertTitle = (AppCompatTextView) dialog.findViewById(R.id.txtAlertTitle);
        TextView txtContent = (TextView) dialog.findViewById(R.id.txtAlertMessage);
        TextView txtPositiveBtn = (TextView) dialog.findViewById(R.id.btnConfirm);
        TextView txtNegativeBtn = (TextView) dialog.findViewById(R.id.btnDialogCancel);

        if(!sTitle.isEmpty()) {
            txtAlertTitle.setVisibility(View.VISIBLE);
        }

        txtAlertTitle.setText(sTitle);
        txtContent.setText(sContent);

        txtContent.setGravity(Gravity.START);

        txtAlertTitle.setTypeface(AppUtils.loadBoldFont(context));

        txtContent.setTypeface(AppUtils.loadRegularFont(context));

        txtPositiveBtn.setTypeface(AppUtils.loadRegularFont(context));
        txtNegativeBtn.setTypeface(AppUtils.loadRegularFont(context));

        txtPositiveBtn.setText(sPositiveBtn);
        txtNegativeBtn.setText(sNegativeBtn);

        // A non-empty accent must be in a form Color.parseColor accepts, such as "#RRGGBB" or
        // "#AARRGGBB"; anything else throws IllegalArgumentException. The same colour fills the
        // positive button and tints the negative button's text.
        if (!sAccentColor.isEmpty()) {
            txtAlertTitle.setTextColor(Color.parseColor(sAccentColor));
            txtPositiveBtn.setBackgroundColor(Color.parseColor(sAccentColor));
            txtNegativeBtn.setTextColor(Color.parseColor(sAccentColor));
        }

        //adding button click event
        txtPositiveBtn.setOnClickListener(clickListener);

        txtNegativeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        return dialog;
    }

    /**
     * Converts the limit from MB to bytes (1 MB = 1,048,576 bytes) and compares inclusively: with
     * a 5 MB limit, 5,242,880 bytes passes and 5,242,881 fails.
     */
    public static boolean isSizeWithinLimit(long lSize, long lMaxSizeInMB) {
        long lMaxSizeInBytes = lMaxSizeInMB * (1024 * 1024);

        if (lSize <= lMaxSizeInBytes) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Shows HTML content in a WebView inside a fullscreen transparent dialog. The content is
     * loaded with a null base URL, so it has to carry everything it needs. Only the close button
     * dismisses it programmatically; the dialog is also cancelable.
     */
    public static void showWebViewDialog(Context context, String title, String content) {

        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);

        //setting custom layout to dialog
        dialog.setCancelable(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(R.color.dialog_transparent);

        dialog.setContentView(R.layout.webview_dialog);

        WebView wbView = (WebView) dialog.findViewById(R.id.wbView);
        TextView txtAlertTitle = (TextView) dialog.findViewById(R.id.txtAlertTitle);
        // The close view is cast to TextView but kept as a plain View, since only its click
        // listener is used.
        View btnClose = (TextView) dialog.findViewById(R.id.btnClose);

        txtAlertTitle.setVisibility(View.VISIBLE);
        txtAlertTitle.setText(title);

        wbView.setBackgroundColor(Color.TRANSPARENT);
        wbView.setVerticalScrollBarEnabled(false);
        wbView.setHorizontalScrollBarEnabled(false);
        wbView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);

        btnClose.setOnClickListener(v -> { dismissDialog(dialog, v); });

        dialog.show();
    }

    private static void dismissDialog(Dialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * Works the same way as isSizeWithinLimit: the limit is inclusive and expressed in MB of
     * 1,048,576 bytes.
     */
    public static boolean isFileSizeAllowed(long lSize, long lMaxSizeInMB) {
        long lMaxSizeInBytes = lMaxSizeInMB * (1024 * 1024);

        if (lSize <= lMaxSizeInBytes) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Not cancelable, so the back key and outside touches leave it open; only the button closes
     * it. The title is always shown, even when it is empty.
     */
    public static void showMessageDialog(Context context, String title, String content, String sButtonText) {

        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);

        //setting custom layout to dialog
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(R.color.dialog_transparent);

        dialog.setContentView(R.layout.loyalty_alert);

        TextView txtContent = (TextView) dialog.findViewById(R.id.txtAlertMessage);
        TextView btnClose = (TextView) dialog.findViewById(R.id.btnConfirm);
        TextView txtTitle = (TextView) dialog.findViewById(R.id.txtAlertTitle);

        txtTitle.setVisibility(View.VISIBLE);
        txtTitle.setText(title);

        txtContent.setText(content);
        btnClose.setText(sButtonText);

        //adding button click event
        btnClose.setOnClickListener(v -> { dismissAlertDialog(dialog, v); });

        dialog.show();
    }

    private static void dismissAlertDialog(Dialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * From Android O on, this returns false if notifications are off for the whole app or if any
     * single channel is set to IMPORTANCE_NONE. An app with no channels passes when the app-level
     * switch is on. Older versions fall back to the app-level compat check only.
     */
    public static boolean areNotificationsEnabled(Context context) {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (!notificationManager.areNotificationsEnabled()) {
                return false;
            }
            List<NotificationChannel> channels = notificationManager.getNotificationChannels();
            for (NotificationChannel channel : channels) {
                if (channel.getImportance() == NotificationManager.IMPORTANCE_NONE) {
                    return false;
                }
            }

            return true;
        } else {
            return NotificationManagerCompat.from(context).areNotificationsEnabled();
        }
    }

    /**
     * A non-cancelable, single-button notice, like showMessageDialog, with added fonts, a
     * left-aligned message and an optional accent colour for the title and the button background.
     * A non-empty sAccentColor must parse with Color.parseColor.
     */
    public static void showActionDialog(Context context, String title, String content, String sButtonText, String sAccentColor) {

        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);

        //setting custom layout to dialog
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(R.color.dialog_transparent);

        dialog.setContentView(R.layout.loyalty_alert);

        TextView txtContent = (TextView) dialog.findViewById(R.id.txtAlertMessage);
        TextView btnClose = (TextView) dialog.findViewById(R.id.btnConfirm);
        TextView txtTitle = (TextView) dialog.findViewById(R.id.txtAlertTitle);

        txtTitle.setVisibility(View.VISIBLE);
        txtTitle.setText(title);

        txtContent.setText(content);

        txtContent.setGravity(Gravity.START);

        if (!sAccentColor.isEmpty()) {
            txtTitle.setTextColor(Color.parseColor(sAccentColor));
            btnClose.setBackgroundColor(Color.parseColor(sAccentColor));
        }

        txtTitle.setTypeface(AppUtils.loadBoldFont(context));

        txtContent.setTypeface(AppUtils.loadRegularFont(context));

        btnClose.setTypeface(AppUtils.loadRegularFont(context));
        btnClose.setText(sButtonText);

        //adding button click event
        btnClose.setOnClickListener(v -> { dismissNoticeDialog(dialog, v); });

        dialog.show();
    }

    private static void dismissNoticeDialog(Dialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and places no call, so no call
     * permission is needed. The number goes into the URI without encoding, and a failure to start
     * the activity is only logged.
     */
    public static void dialPhone(Activity activity, String sPhone) {
        try {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:"+sPhone));

            activity.startActivity(intent);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Skips the alert entirely when the message contains the session-expiry phrase or when there
     * is no context. The alert cannot be dismissed with the back key, so the positive button is
     * the only way out. A null sMessage throws before the context check runs.
     */
    public static void showErrorAlert(Context context, String sTitle, String sMessage, String sButton, DialogInterface.OnClickListener base) {
        if (!sMessage.contains("Your session has expired.") && context != null) {
            try {
                // The numeric style resource id is used as given.
                AlertDialog.Builder builder = new AlertDialog.Builder(context, 2131886080);

                builder.setTitle(sTitle);
                builder.setCancelable(false);
                builder.setMessage(sMessage);
                builder.setPositiveButton(sButton, base);
                builder.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Accepts an optional leading minus, one or more digits and an optional fraction with at least
     * one digit: "-12.5" passes, while "+1", ".5", "1." and "1e3" fail. A null argument throws
     * NullPointerException.
     */
    public static Boolean isNumeric(String sInString) {
        return sInString.matches("-?\\d+(\\.\\d+)?");
    }

    /**
     * Accepts only "#RGB" or "#RRGGBB" in either letter case. The eight-digit alpha form fails
     * here even though Color.parseColor would accept it. The pattern is compiled again on every
     * call.
     */
    public static Boolean isHexColor(String sInString) {

        if(sInString == null) {
            return false;
        }

        String HEX_PATTERN = "^#([A-Fa-f0-9]{6}|[A-Fa-f0-9]{3})$";

        Pattern pattern = Pattern.compile(HEX_PATTERN);

        Matcher matcher = pattern.matcher(sInString);
        return matcher.matches();
    }

    /**
     * Maps the language codes SCN, TCN, MAY and TA to their raw JSON files, and every other code
     * to the English file. It records the chosen id in the shared languageResId and parses the
     * file with Gson. A null sLang throws NullPointerException.
     */
    public static LanguageRetunObj loadLanguage(Context context, String sLang) {
        if(sLang.equals("SCN")) {
            languageResId = R.raw.lang_scn;
        } else if(sLang.equals("TCN")) {
            languageResId = R.raw.lang_tcn;
        } else if(sLang.equals("MAY")) {
            languageResId = R.raw.lang_my;
        } else if(sLang.equals("TA")) {
            languageResId = R.raw.lang_tm;
        } else {
            languageResId = R.raw.lang_en;
        }

        String sJsonLanguage = StreamUtils.readStreamToString(context.getResources().openRawResource(languageResId));
        com.google.gson.Gson gson = new com.google.gson.Gson();
        LanguageRetunObj languageObj = gson.fromJson(sJsonLanguage, LanguageRetunObj.class);
        return languageObj;
    }

    /**
     * Uses find(), so any tag-like substring counts: "1<b>2" gives true, while "a < b" with no
     * closing '>' gives false.
     */
    public static boolean containsHtmlTag(String s) {
        if (htmlTagPattern != null) {
            Matcher m = htmlTagPattern.matcher(s);
            return m.find();
        } else
            return false;
    }

    /**
     * Requires both fine and coarse location to be granted; a user who granted only approximate
     * location gets false.
     */
    public static boolean hasLocationPermission(Context context) {
        int result = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
        int result1 = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION);

        return result == PackageManager.PERMISSION_GRANTED && result1 == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Adds 0.5 before truncating, which rounds to the nearest pixel for non-negative input: 3 dp
     * at density 1.5 is 4.5 + 0.5 = 5 px, and 10 dp at 2.625 is 26.75, which becomes 26 px. A null
     * context gives 0.
     */
    public static int dpToPx(Context context, int dp) {
        if (context != null) {
            float density = context.getResources().getDisplayMetrics().density;
            return (int) ((float) dp * density + 0.5);
        }

        return 0;
    }

    /**
     * Decodes the base64 string into a new file in the public Downloads folder, asks the media
     * scanner to index it, and then tries to open the system downloads screen. If no app handles
     * that screen, it posts a notification that opens it instead. The path is returned whether or
     * not the write succeeded.
     */
    public static String saveBase64File(Activity activity, String sSaveBase64String, String sMimeType) {
        File folder=Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // Dots are stripped so that ".pdf" and "pdf" both give a name like "<millis>.pdf". The
        // timestamp name keeps repeated saves from overwriting each other.
        String sMime = sMimeType.replace(".", "");
        String filename = System.currentTimeMillis() + "." + sMime;

        File outputFile = new File(folder, filename);

        String CHANNEL_ID = "com.belvivio.app";
        String CHANNEL_NAME = "IHP";
        /* Check Version of Android on Device */
        int sdk = Build.VERSION.SDK_INT;

        Toast.makeText(activity, "Saving file...", Toast.LENGTH_LONG).show();

        try {
            if(!folder.exists()) {
                folder.mkdirs();
            }
            if (!outputFile.exists()) {
                outputFile.createNewFile();
            }

            // Unlike decodeBase64, this does not strip a "data:...," prefix, so the caller must
            // pass bare base64. Bad input throws IllegalArgumentException, which the generic catch
            // below turns into a toast.
            byte[] decodedBytes = Base64.decode(sSaveBase64String, Base64.DEFAULT);
            try (OutputStream outputStream = new FileOutputStream(outputFile)) {
                outputStream.write(decodedBytes);
            }

            // Scanning makes the new file show up in media and file views right away; the callback
            // only logs the result.
            MediaScannerConnection.scanFile(activity, new String[] {
                            outputFile.toString() },
                    null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        public void onScanCompleted(String path, Uri uri) {
                            Log.i("ExternalStorage", "Scanned " + path + ":");
                            Log.i("ExternalStorage", "-> uri=" + uri);
                        }
                    });

            FileProvider.getUriForFile(activity, activity.getApplicationContext().getPackageName() + ".provider", outputFile);

            Intent intent = new Intent(DownloadManager.ACTION_VIEW_DOWNLOADS);
            // The launch is posted to the UI thread because the activity and toast calls inside
            // must run there.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        activity.startActivity(intent);

                    } catch (Exception e) {
                        Toast.makeText(activity, "No Application found to perform this task.", Toast.LENGTH_LONG).show();

                        int importance = NotificationManager.IMPORTANCE_HIGH; //Set the importance level

                        // FLAG_IMMUTABLE is needed for PendingIntents on recent Android versions,
                        // and FLAG_ONE_SHOT makes the tap usable once.
                        PendingIntent resultPendingIntent = PendingIntent.getActivity(activity, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

                        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(activity, CHANNEL_ID);
                        mBuilder.setContentIntent(resultPendingIntent);
                        mBuilder.setSmallIcon(R.mipmap.ic_launcher);
                        mBuilder.setContentText("Download successfully.");
                        mBuilder.setContentTitle(filename);

                        NotificationManager mNotificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);

                        // Channels are required from Android O on. Creating one that already
                        // exists with the same id leaves the existing channel in place, so
                        // repeated saves are harmless here.
                        if (sdk >= Build.VERSION_CODES.O) {
                            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, importance);

                            mNotificationManager.createNotificationChannel(notificationChannel);
                            mBuilder.setChannelId(CHANNEL_ID);
                        }

                        Notification notification = mBuilder.build();
                        notification.flags |= Notification.FLAG_AUTO_CANCEL;

                        // A fixed notification id means each later fallback notification replaces
                        // the earlier one instead of stacking.
                        mNotificationManager.notify(85851, notification);

                    }
                }
            });
        } catch (IOException e) {
            Log.w("ExternalStorage", "Error writing " + outputFile, e);
            Toast.makeText(activity, "Error "+ e.getMessage(), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, "Error "+ e.getMessage(), Toast.LENGTH_LONG).show();
        }

        return outputFile.toString();
    }

    /**
     * Shows the dialog first and only then sets the custom layout, so the layout replaces the
     * default progress content built when the dialog is shown. If the window token is gone, show()
     * throws BadTokenException, and the rest of the setup then runs on a dialog that was never
     * shown.
     */
    public static ProgressDialog createProgressDialog(Context mContext){
        ProgressDialog dialog = new ProgressDialog(mContext);

        try{
            dialog.show();
        }catch (WindowManager.BadTokenException e){

            e.printStackTrace();
        }
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.simple_progress_bar);

        return dialog;
    }

    /**
     * The inverse of dpToPx, without rounding: 30 px at density 2 gives 15.0 dp.
     */
    public static float pxToDp(Context context, float px) {
        float dp = px / context.getResources().getDisplayMetrics().density;
        return dp;
    }

    /**
     * Parses and formats in Locale.US, so month and day names do not depend on the device
     * language. A parse failure, a null input or an invalid pattern all return "".
     * SimpleDateFormat is lenient by default, so an out-of-range field rolls over instead of
     * failing.
     */
    public static String reformatDate(String sDate, String sFormat, String sNewFormat) {
        DateFormat dateFormat = new SimpleDateFormat(sFormat, Locale.US);
        DateFormat newFormat = new SimpleDateFormat(sNewFormat, Locale.US);

        try {
            Date date = dateFormat.parse(sDate);
            return newFormat.format(date);
        } catch (Exception e) {
            return "";
        }
    }

    public static String convertDateFormat(String sDate, String sFormat, String sNewFormat) {
        return reformatDate(sDate, sFormat, sNewFormat);
    }

    /**
     * iMonth is zero-based as in Calendar, so 0 means January. Starting from time 0 clears the
     * milliseconds that getInstance would otherwise carry. Because Calendar is lenient, day 32 of
     * month 0 rolls over to day 1 of the following month. The result is always in dd/MM/yyyy form.
     */
    public static String formatDate(int iYear, int iMonth, int iDay) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(0);
        String sFormat = "dd/MM/yyyy";

        cal.set(iYear, iMonth, iDay);

        Date chosenDate = cal.getTime();
        DateFormat df_medium_us = new SimpleDateFormat(sFormat, Locale.US);
        sFormat = df_medium_us.format(chosenDate);

        return sFormat;
    }

    /**
     * Copies each top-level JSON key into the Bundle, choosing the type per value. When from_noti
     * is true, a "from_noti"="yes" entry is added first, and numbers are stored as strings instead
     * of doubles. Nested objects end up as their JSON text.
     */
    public static Bundle jsonToBundle ( JSONObject notification, boolean from_noti){
        Bundle b = new Bundle();
        if (from_noti) {
            b.putString("from_noti", "yes");
        }
        Iterator<String> i = notification.keys();
        while (i.hasNext()) {
            String k = i.next();
            JSONArray jsar = notification.optJSONArray(k);
            // optDouble also parses numeric strings, so {"count":"5"} is stored as the double 5.0
            // unless from_noti is set. Booleans and other non-numeric text give NaN and fall
            // through to the string branch.
            Double jsd = notification.optDouble(k);
            String sub = notification.optString(k);
            if ( (jsar != null) && (jsar.length() <= 0) ) {

                // An empty JSON array becomes an empty String[], because its element type cannot
                // be inferred.
                b.putStringArray(k, new String[0]);
            } else if ( (jsar != null) && (Double.isNaN(jsar.optDouble(0))) == false) {

                double[] db = new double[jsar.length()];
                for (int p = 0;p < jsar.length();p++) {
                    db[p] = jsar.optDouble(p);
                }
                b.putDoubleArray(k, db);
            } else if (  (jsar != null) && (jsar.optString(0) != null)  ) {

                String[] ssb = new String[jsar.length()];
                for (int p = 0;p < jsar.length();p++) {
                    ssb[p] = jsar.optString(p);
                }
                b.putStringArray(k, ssb);
            } else if (Double.isNaN(jsd) == false) {

                if (from_noti) {
                    b.putString(k, sub);
                } else {
                    b.putDouble(k, jsd);
                }

            } else if (sub != null) {

                b.putString(k, sub);
            } else {
                System.err.println("unable to transform json to bundle " + k);
            }
        }
        return b;
    }

    /**
     * The callback fires exactly once. A "COSSB" code in any letter case fires it synchronously
     * with ("", true) and makes no request. Otherwise it fires later with ("Bearer <token>",
     * false) on success, or ("", false) on failure, a non-2xx reply or an empty body. An empty
     * header is the only sign of failure.
     */
    public static void requestToken(Context context, String sCountryCode, String sKeyID, TokenResponseInterface objTokenResponse) {

        // The service is created before the COSSB check, so it exists on that path too even though
        // no call is made there.
        ApiService apiService = RetrofitHelper.getAppRetrofit().create(ApiService.class);

        if("COSSB".equalsIgnoreCase(sCountryCode)) {
            objTokenResponse.onTokenRequestChange("", true);
        } else {
            String sApiKey = EncryptedPrefs.getString(context, "API_KEY");
            String sEncryptionKey = EncryptedPrefs.getString(context, "API_ENCRYPTION_KEY");
            // The stored encryption key is sent encrypted, using a key derived from the fixed
            // string, and the raw API key is sent as it is.
            sEncryptionKey = CryptoUtils.encrypt(CryptoUtils.deriveKey("YOUR_AUTH_KEY"), sEncryptionKey);

            String sSourceCode = "YOUR_SOURCE_CODE";
            String sSourceAccessToken = "YOUR_SOURCE_ACCESS_TOKEN";

            // The fixed source code and source access token strings are sent together with grant
            // type "password" and the caller's sKeyID.
            Call<MobTokenResponse> call = apiService.getMobAppToken(
                    sApiKey,
                    sEncryptionKey,
                    sSourceCode,
                    sSourceAccessToken,
                    "password",
                    sKeyID
            );

            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, Throwable t) {
                    t.getMessage();
                    t.printStackTrace();

                    objTokenResponse.onTokenRequestChange("", false);
                }

                @Override
                public void onResponse(Call call, final Response response) {
                    if(response.isSuccessful() && response.body() != null) {
                        MobTokenResponse responseBody = (MobTokenResponse) response.body();

                        // The header is built from the token as received, so a body with a null
                        // token yields "Bearer null" and not the empty failure header.
                        String sHeader = "Bearer " + responseBody.getAccess_token();
                        objTokenResponse.onTokenRequestChange(sHeader, false);

                    } else {
                        objTokenResponse.onTokenRequestChange("", false);
                    }

                }
            });
        }
    }

    /**
     * Strips a data URI prefix the same way decodeBase64 does, then decodes the bytes as an image.
     * BitmapFactory returns null when the bytes are not a supported image, so callers must check
     * before using the result.
     */
    public static Bitmap decodeBase64Bitmap(String sInSrc) {
        if(sInSrc.contains(",")) {
            String[] asSplitResponse = sInSrc.split(",");
            sInSrc = asSplitResponse[1];
        }

        byte[] decodedImageByteArray = Base64.decode(sInSrc, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(decodedImageByteArray,    0, decodedImageByteArray.length);
    }

    public static String getPhoneCountry(String sInPhoneNo) {
        com.google.i18n.phonenumbers.PhoneNumberUtil phoneUtil = com.google.i18n.phonenumbers.PhoneNumberUtil.getInstance();

        // Adding '+' makes the parser read the digits as an international number, which is
        // required because no default region is given. A number starting with country code 1
        // becomes "+1..." and maps to that code's main region.
        if(!sInPhoneNo.startsWith("+")) {
            sInPhoneNo = "+"+sInPhoneNo;
        }

        com.google.i18n.phonenumbers.Phonenumber.PhoneNumber phone = null;

        try {
            phone = phoneUtil.parse(sInPhoneNo, null);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

        if(phone == null) {
            return "";
        }

        // Returns the main region for the country calling code, which is "ZZ" when the code is
        // unknown, and "" when parsing throws.
        String sCountry = phoneUtil.getRegionCodeForCountryCode(phone.getCountryCode());

        return sCountry;
    }

    /**
     * Picks the largest 1024-based unit that keeps the value at 1 or more and shows up to one
     * decimal: 1023 gives "1,023 B", 1536 gives "1.5 KB" and 1,048,576 gives "1 MB". Zero or
     * negative input returns "0" with no unit. The unit table covers sizes below 1024^5 bytes.
     */
    public static String formatFileSize(long lFileSize) {
        if (lFileSize <= 0) {
            return "0";
        }

        // length units
        final String[] arrUnits = new String[]{"B", "KB", "MB", "GB", "TB"};
        // floor(log base 1024 of the size): log10(1536) / log10(1024) is about 1.06, which
        // truncates to index 1, "KB".
        int iIndex = (int) (Math.log10(lFileSize) / Math.log10(1024));

        DecimalFormat df = new DecimalFormat("#,##0.#");

        return df.format(lFileSize / Math.pow(1024, iIndex)) + " " + arrUnits[iIndex];
    }

    /*
        Other names the callers use for the members above
     */

    /**
     * The form of the requestToken callback that HomeFragment implements.
     */
    public interface TokenListener extends TokenResponseInterface {

        /**
         * Receives the header and flag from requestToken unchanged. As requestToken documents, the
         * second value is true only on the COSSB path, so it does not report whether a token was
         * obtained.
         */
        void onTokenLoaded(String token, Boolean success);

        @Override
        default void onTokenRequestChange(String sHeader, Boolean bFlag) {
            onTokenLoaded(sHeader, bFlag);
        }
    }

    /**
     * Same behaviour as requestToken under another name, including the COSSB short-circuit.
     */
    public static void getAccessToken(Context context, String sCountryCode, String sKeyID, TokenResponseInterface objTokenResponse) {
        requestToken(context, sCountryCode, sKeyID, objTokenResponse);
    }

    /**
     * Also forwards to requestToken unchanged, so it returns a bearer header and not any separate
     * declaration data.
     */
    public static void requestDeclaration(Context context, String sCountryCode, String sKeyID, TokenResponseInterface objTokenResponse) {
        requestToken(context, sCountryCode, sKeyID, objTokenResponse);
    }

    public static String[] appendToArray(String[] arr, String element) {
        return appendString(arr, element);
    }

    /**
     * The typeface aliases map to four fonts: title and bold use the bold font, emphasis and
     * button use semi-bold, body, regular and dialog use regular, and label and primary use light.
     * Each call loads a new Typeface.
     */
    public static Typeface getTitleTypeface(Context context) {
        return loadBoldFont(context);
    }

    public static Typeface getBoldTypeface(Context context) {
        return loadBoldFont(context);
    }

    public static Typeface getEmphasisTypeface(Context context) {
        return loadSemiBoldFont(context);
    }

    public static Typeface getButtonTypeface(Context context) {
        return loadSemiBoldFont(context);
    }

    public static Typeface getBodyTypeface(Context context) {
        return loadRegularFont(context);
    }

    public static Typeface getRegularTypeface(Context context) {
        return loadRegularFont(context);
    }

    public static Typeface getDialogTypeface(Context context) {
        return loadRegularFont(context);
    }

    public static Typeface getLabelTypeface(Context context) {
        return loadLightFont(context);
    }

    public static Typeface getPrimaryTypeface(Context context) {
        return loadLightFont(context);
    }

    public static LanguageRetunObj getLanguage(Context context, String sLang) {
        return loadLanguage(context, sLang);
    }

    /**
     * Reads from the encrypted preference store, not from string resources, and returns "" for a
     * missing key.
     */
    public static String getString(Context context, String name) {
        return getPreference(context, name);
    }

    public static void savePreference(Context context, String name, String value) {
        putPreference(context, name, value);
    }

    /**
     * Only sets the hint, and only when validation is required; no error indicator is set on the
     * field.
     */
    public static void setFieldError(Context ctx, EditText editText, String sFieldName, boolean bIsValidationRequired) {
        setHintIfEnabled(ctx, editText, sFieldName, bIsValidationRequired);
    }

    /**
     * Both alert aliases keep showErrorAlert's rules: there is no alert for a null context or a
     * session-expiry message.
     */
    public static void showAlert(Context context, String sTitle, String sMessage, String sButton, DialogInterface.OnClickListener base) {
        showErrorAlert(context, sTitle, sMessage, sButton, base);
    }

    public static void showAlertDialog(Context context, String sTitle, String sMessage, String sButton, DialogInterface.OnClickListener base) {
        showErrorAlert(context, sTitle, sMessage, sButton, base);
    }

    /**
     * Returns a dialog that is already shown (or was attempted), so callers only need to dismiss
     * it.
     */
    public static ProgressDialog showProgressDialog(Context mContext) {
        return createProgressDialog(mContext);
    }

    /**
     * Same recolouring as tintCompoundDrawables; iColourCode is a colour resource id.
     */
    public static void tintEditTextDrawables(EditText editText, int iColourCode) {
        tintCompoundDrawables(editText, iColourCode);
    }
}
