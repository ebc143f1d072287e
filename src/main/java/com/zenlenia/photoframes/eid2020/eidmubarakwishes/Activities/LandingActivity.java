/*
 * Shows the landing screen. onCreate stores an English Locale in a static field, lays out a
 * fullscreen view with the title font, and starts loading a Facebook interstitial, an admob
 * interstitial and a Facebook banner. The start button appears after six seconds. A tap on start
 * shows whichever interstitial is ready, or else goes on to request internet and storage
 * permissions through Dexter. Once all are granted SelectionActivity opens, while a permanent
 * denial brings up a dialog that leads to the app settings. Back does not call super; it shows a
 * promotion dialog with its own click listeners.
 */
package com.zenlenia.photoframes.eid2020.eidmubarakwishes.Activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import b.b.k.h_2;

import com.zenlenia.photoframes.eid2020.eidmubarakwishes.R;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import app.ui.dialogs.LanguageDialog;
import app.ui.listeners.DialogDismissListener;
import app.ui.listeners.ExitConfirmListener;
import app.ui.listeners.LandingAdListener;
import app.ui.listeners.LandingAdLoadCallback;
import app.ui.listeners.NoThanksListener;
import app.ui.listeners.PromotionClickListener;

import d.a.a.g_2;
import d.j.b.a.a.e_2;

import java.util.List;
import java.util.Locale;

import jp.hamcheesedev.outlinedtextview.OutlinedTextView;

public class LandingActivity extends d.c.a.d.b_2 implements View.OnClickListener {

    /**
     * Assigned in onCreate, so it refers to the most recently created landing screen.
     */
    public static LandingActivity instance;
    public static boolean permissionChecked = false;
    public InterstitialAdListener interstitialAdListener;
    public AdView bannerAdView;
    public TextView startButton;
    public TextView privacyButton;
    public RelativeLayout loadingLayout;
    public LanguageDialog languageDialog;
    public ImageView languageButton;
    public TextView appNameText;
    public OutlinedTextView outlinedAppNameText;
    /**
     * Set to true only when the Facebook interstitial is shown from the start button; that branch
     * does not request permissions itself.
     */
    public boolean adShown = false;

    public InterstitialAd interstitialAd;
    public d.j.b.a.a.x.a_2 admobInterstitial;   // admob ads

    /**
     * Static and takes the activity explicitly, so the anonymous permission listener can call it
     * with LandingActivity.this when a permission is permanently denied. ExitConfirmListener and
     * DialogDismissListener are the two listeners it passes to the builder.
     */
    public static void showPermissionRationale(final LandingActivity landingActivity) {
        h_2.a_2 alertDialogBuilder = new h_2.a_2(landingActivity);
        alertDialogBuilder.a.f = "Need Permissions";
        alertDialogBuilder.a.h = "This app needs permission to use this feature. You can grant them in app settings.";
        alertDialogBuilder.a.i = "GOTO SETTINGS";
        alertDialogBuilder.a.j = new ExitConfirmListener(landingActivity);
        alertDialogBuilder.a.k = "Cancel";
        alertDialogBuilder.a.l = new DialogDismissListener(landingActivity);
        alertDialogBuilder.a().show();
    }

    // navigating user to app settings
    public static void openAppSettings(final LandingActivity landingActivity) {
        // The package: URI built from getPackageName opens this app's own details page, and the
        // result comes back with request code 101.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", landingActivity.getPackageName(), null);
        intent.setData(uri);
        landingActivity.startActivityForResult(intent, 101);
    }

    // builtin method calling when backButton is pressed. dialog gets prompted
    @Override
    public void onBackPressed() {

        // Inflated with a null parent, so the view is attached nowhere until the dialog takes it.
        View promotionLayout = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.promotion_layout, null);
        RelativeLayout container_apps = promotionLayout.findViewById(R.id.makeup_container);
        TextView top_text = promotionLayout.findViewById(R.id.top_text);
        String promoMessage = getResources().getString(R.string.promo_message);
        // The two-argument fromHtml exists only from API 24 (N), so older versions fall back to
        // the single-argument form.
        top_text.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(promoMessage, Html.FROM_HTML_MODE_COMPACT) : Html.fromHtml(promoMessage));
        RelativeLayout container_eq = promotionLayout.findViewById(R.id.jewellery_container);

        g_2.a_2 promotionAppDialogBuilder = new g_2.a_2(this);
        // a custom view cannot be combined with a progress dialog
        if (promotionAppDialogBuilder.j0 > -2) {
            throw new IllegalStateException("You cannot use customView() with a progress dialog");
        }
        // A view may have only one parent, so any current parent is removed before the view is
        // handed to the dialog. After the null-parent inflation above there is normally none.
        if (promotionLayout.getParent() != null && promotionLayout.getParent() instanceof ViewGroup) {
            ((ViewGroup) promotionLayout.getParent()).removeView(promotionLayout);
        }
        promotionAppDialogBuilder.s = promotionLayout;
        promotionAppDialogBuilder.d0 = true;
        promotionAppDialogBuilder.o = promotionAppDialogBuilder.a.getText(R.string.promo_no);
        int color = getResources().getColor(R.color.transparent_black_hex_13);
        promotionAppDialogBuilder.w = b.z.a_2.K(promotionAppDialogBuilder.a, color);
        promotionAppDialogBuilder.G0 = true;
        promotionAppDialogBuilder.A = new NoThanksListener(this);
        final g_2 promotionDialog = new g_2(promotionAppDialogBuilder);
        promotionDialog.show();

        // Registered after show and only on container_apps; the listener is given the dialog it
        // belongs to.
        container_apps.setOnClickListener(new PromotionClickListener(this, promotionDialog));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnStart:
                // Order of choice: a loaded Facebook interstitial first, then the admob
                // interstitial if the field is set, otherwise straight to the permission request.
                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                    adShown = true;
                } else {
                    // checking admob ads
                    if (admobInterstitial != null) {
                        admobInterstitial.c(LandingActivity.this);
                        admobInterstitial.b(new d.j.b.a.a.k() {
                            //Method Used to Detect when Ad is shown and dismissed, using Callbacks
                            @Override
                            public void a() {
                                // Called when fullscreen content is dismissed.
                                Log.d("TAG", "The ad was dismissed.");
                                // Permissions are requested once the ad has been dismissed.
                                requestPermissions();
                            }

                            @Override
                            public void b(d.j.b.a.a.a_2 adError) {
                                // Called when fullscreen content failed to show: the ad is
                                // dropped and permissions are requested without it.
                                admobInterstitial = null;
                                requestPermissions();
                            }

                            @Override
                            public void c() {
                                // Called when fullscreen content is shown.
                                // The reference is cleared so the ad is not shown a second time.
                                admobInterstitial = null;
                                Log.d("TAG", "The ad was shown.");
                            }
                        });
                    } else {
                        // No ad of either kind is ready, so permissions are requested at once.
                        requestPermissions();
                    }

                }
                break;
            case R.id.privacy:
                // Implicit VIEW intent; the system picks which app opens the privacy page.
                Intent browserIntent = new Intent("android.intent.action.VIEW");
                browserIntent.setData(Uri.parse("https://policy.example/privacy"));
                startActivity(browserIntent);
                break;

            case R.id.language:
                // A new dialog is built on each tap and replaces the previous field value.
                languageDialog = new LanguageDialog(LandingActivity.this);
                languageDialog.show();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Stored before super.onCreate, so the value is already in place when the base class's
        // onCreate runs.
        d.c.a.c.a_2.a = new Locale("en");

        super.onCreate(savedInstanceState);

        // requestWindowFeature has to come before setContentView, which is why the window setup
        // precedes the layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_landing);

        startButton = findViewById(R.id.btnStart);
        privacyButton = findViewById(R.id.privacy);
        privacyButton.setOnClickListener(this);
        startButton.setOnClickListener(this);
        loadingLayout = findViewById(R.id.loadinglayot);
        languageButton = findViewById(R.id.language);
        outlinedAppNameText = findViewById(R.id.AppName1);
        appNameText = findViewById(R.id.AppName2);

        languageButton.setOnClickListener(this);

        instance = LandingActivity.this;

        // createFromAsset throws a RuntimeException if title_font.ttf is missing from the assets.
        Typeface font = Typeface.createFromAsset(getAssets(), "title_font.ttf");

        outlinedAppNameText.setTypeface(font);
        appNameText.setTypeface(font);

        // Loaded here and checked with isAdLoaded in onClick. Until it finishes loading, a tap on
        // start skips it.
        interstitialAd=new InterstitialAd(this, getResources().getString(R.string.fb_intersitial_start ));
        interstitialAdListener = new LandingAdListener(LandingActivity.this);
        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());

         e_2 adRequest=new e_2(new e_2.a_2());

        // The load result goes to LandingAdLoadCallback, which receives this activity.
        d.j.b.a.a.x.a_2.a(this, getResources().getString(R.string.admob_intersit_start), adRequest, new LandingAdLoadCallback(this));



        // The start button stays hidden and the loading layout visible for 6000 ms (6 s), giving
        // the ad loads started above that long before start can be tapped. The Handler binds to
        // the main thread's looper, since onCreate runs there.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startButton.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);

            }
        }, 6000);
        // BANNER_HEIGHT_90 requests a banner 90 dp tall, and it is added to banner_container
        // before loading.
        bannerAdView = new AdView(LandingActivity.this, getResources().getString(R.string.fb_banner_ad), AdSize.BANNER_HEIGHT_90);
//        Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container);

//        Add the ad view to your activity layout
        adContainer.addView(bannerAdView);

//        Request an ad
        bannerAdView.loadAd();

    }

    @Override
    public void onDestroy() {
        // Both Facebook ads are released before the activity itself is torn down.
        bannerAdView.destroy();
        interstitialAd.destroy();
        super.onDestroy();
    }


    /**
     * Asks for three permissions at once through Dexter; onSameThread delivers the listener
     * callbacks on the calling thread.
     */
    public void requestPermissions() {
        Dexter.withActivity(this).withPermissions("android.permission.INTERNET", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE").withListener(new MultiplePermissionsListener() {
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                // After a plain denial the system dialog is shown again.
                permissionToken.continuePermissionRequest();
            }

            public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                // When all are granted SelectionActivity opens. This activity is not finished, so
                // back returns to it.
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    Intent intent = new Intent(LandingActivity.this, SelectionActivity.class);
                    LandingActivity.this.startActivity(intent);
                }
                // Checked independently of the branch above. A plain denial matches neither branch
                // and leaves the user on this screen; only a permanent denial brings up the
                // settings dialog.
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    showPermissionRationale(LandingActivity.this);
                }
            }
        }).onSameThread().check();
    }

}
