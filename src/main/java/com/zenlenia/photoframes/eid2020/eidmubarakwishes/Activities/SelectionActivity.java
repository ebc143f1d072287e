/*
 * Runs the main screen: a view pager with a greeting-card tab and a picture-frame tab, plus a
 * navigation drawer. The drawer's entries open the developer's store page, rate and share the app,
 * send feedback mail, show the privacy page, or open the saved-images gallery or the language
 * dialog. onCreate sets up the drawer toggle and registers it with the drawer, starts loading a
 * Facebook and an admob interstitial, and points every drawer entry at onClick. It then fills
 * SectionsPagerAdapter and hands it to the pager and tab layout. onClick handles the tapped entry,
 * then calls drawerLayout.c(false) whatever was tapped.
 */
package com.zenlenia.photoframes.eid2020.eidmubarakwishes.Activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import b.i.d.n;
import b.o.d.c0;
import b.o.d.h0;

import com.zenlenia.photoframes.eid2020.eidmubarakwishes.R;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import app.fragments.GreetingCardFragment;
import app.fragments.PictureFrameFragment;
import app.ui.listeners.SelectionAdListener;
import app.ui.listeners.SelectionAdLoadCallback;

import d.j.b.a.a.e_2;

import java.util.ArrayList;
import java.util.List;

public class SelectionActivity extends d.c.a.d.b_2
        implements View.OnClickListener {
    /**
     * Assigned at the start of onCreate, so it refers to the most recently created instance.
     */
    public static SelectionActivity instance;

    public DrawerLayout drawerLayout;
    public NavigationView navigationView;
    public b.b.k.b_2 drawerToggle;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    // Layout
    public LinearLayout shareAppsLayout;
    public LinearLayout moreAppsLayout;
    public LinearLayout rateUsLayout;
    public LinearLayout feedbackLayout;
    public LinearLayout privacyLayout;
    public LinearLayout languagesLayout;
    public TextView albumButton;
    public ImageView menuIcon;
    public InterstitialAd interstitialAd;
    public InterstitialAdListener interstitialAdListener;
    public LinearLayout bannerContainer;
    public LinearLayout admobBannerContainer;

    public d.j.b.a.a.x.a_2 admobInterstitial;   // admob ads

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.MoreApsLayout:
                try {
                    // Each case breaks out of the switch from both the try and the catch path, so
                    // the drawer call after the switch still runs.
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio")));
                    break;
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio")));
                    break;
                }
            case R.id.RateUsLayout:
                try {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + getPackageName())));
                    break;
                } catch (ActivityNotFoundException e2) {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                    break;
                }
            case R.id.ShareApsLayout:
                getPackageName();
                n shareBuilder = new n(this);
                // Plain-text share: the message is set as the TEXT extra of the Intent in
                // shareBuilder.a.
                shareBuilder.a.setType("text/plain");
                shareBuilder.a.putExtra("android.intent.extra.TEXT", (CharSequence)"Get ready to celebrate Eid Adha festival \n Tap on link to continue:\nlink.example/app");
                // Any address lists held in b, c and d are copied into the Intent under the EMAIL,
                // CC and BCC extras and then set to null, so each is applied at most once.
                ArrayList<String> emailAddresses = shareBuilder.b;
                if (emailAddresses != null) {
                    shareBuilder.a("android.intent.extra.EMAIL", emailAddresses);
                    shareBuilder.b = null;
                }
                ArrayList<String> ccAddresses = shareBuilder.c;
                if (ccAddresses != null) {
                    shareBuilder.a("android.intent.extra.CC", ccAddresses);
                    shareBuilder.c = null;
                }
                ArrayList<String> bccAddresses = shareBuilder.d;
                if (bccAddresses != null) {
                    shareBuilder.a("android.intent.extra.BCC", bccAddresses);
                    shareBuilder.d = null;
                }
                // The action is set to SEND and the STREAM extra and clip data are removed, so
                // only text is shared and no content URI is attached.
                shareBuilder.a.setAction("android.intent.action.SEND");
                shareBuilder.a.removeExtra("android.intent.extra.STREAM");
                shareBuilder.a.setClipData(null);
                // & ~FLAG_GRANT_READ_URI_PERMISSION clears only the lowest flag bit, e.g. flags 0x3 become 0x2.
                shareBuilder.a.setFlags(shareBuilder.a.getFlags() & ~Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The chooser lets the user pick the target app each time instead of using a
                // remembered default.
                Intent createChooser = Intent.createChooser(shareBuilder.a, "Share App!");
                startActivity(createChooser);

                break;
            case R.id.feedBackLayout:
                try {
                    // Feedback mail with the app name as subject. If starting it throws
                    // ActivityNotFoundException, the developer's store page opens instead.
                    Intent emailIntent = new Intent("android.intent.action.SEND");
                    emailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    emailIntent.setType("vnd.android.cursor.item/email");
                    emailIntent.putExtra("android.intent.extra.EMAIL", new String[]{"support@studio.example"});
                    emailIntent.putExtra("android.intent.extra.SUBJECT", getResources().getString(R.string.app_name));
                    startActivity(Intent.createChooser(emailIntent, "Send mail using..."));
                    break;
                } catch (ActivityNotFoundException e3) {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio")));
                    break;
                }
            case R.id.PrivacyLayout:
                Intent browserIntent = new Intent("android.intent.action.VIEW");
                browserIntent.setData(Uri.parse("https://policy.example/privacy"));
                startActivity(browserIntent);
                break;

            case R.id.album:
                // Opens the gallery activity that lists saved images.
                startActivity(new Intent(this, gallery.class));
                break;

            case R.id.Languages:
                // The language choice, as on the landing screen; the activity reloads in that language.
                new app.ui.dialogs.LanguageDialog(this).show();
                break;
        }
        // Runs after every case, and also for a click on a view whose id matches no case.
        drawerLayout.c(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        instance = this;
        // The window feature and fullscreen flags are set before setContentView, which
        // requestWindowFeature requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.drawerlayout_main);

        albumButton = findViewById(R.id.album);
        menuIcon = findViewById(R.id.ic_menu);
        // This is replaced at the end of onCreate. A view keeps one OnClickListener, so taps on
        // the menu icon never reach onClick.
        menuIcon.setOnClickListener(this);

        drawerLayout = findViewById(R.id.drawer_layout);
        drawerToggle = new b.b.k.b_2(this, drawerLayout,R.string.open , R.string.close);
        // turns the drawer indicator off
        if (drawerToggle.f) {
            drawerToggle.e(drawerToggle.e, 0);
            drawerToggle.f = false;
        }
        navigationView = findViewById(R.id.nav_view);
        drawerToggle.f(R.drawable.ic_menu_black_24dp);
        drawerToggle.h();
        // registers the toggle as a drawer listener
        if (drawerToggle != null) {
            if (drawerLayout.C == null) {
                // The listener list in drawerLayout.C is created on first use.
                drawerLayout.C = new ArrayList<>();
            }
            drawerLayout.C.add(drawerToggle);
        }
        // The toggle's i field gets a listener that calls drawerLayout.s(Gravity.START), the same
        // call the menu icon makes.
        drawerToggle.i = new View.OnClickListener() {
            public void onClick(View view) {
                drawerLayout.s(Gravity.START);
            }
        };
        drawerToggle.f(R.drawable.ic_menu_black_24dp);
        drawerToggle.h();
        drawerLayout.setDrawerListener(drawerToggle);

        //fb banner ad
        bannerContainer = findViewById(R.id.banner_container);
        admobBannerContainer = findViewById(R.id.admob_banner_container);

        //fb interstitial
        interstitialAd=new InterstitialAd(SelectionActivity.this, getResources().getString(R.string.fb_intersitial_album));
        interstitialAdListener = new SelectionAdListener(SelectionActivity.this);
        // Loaded here with SelectionAdListener; within this class the ad is only destroyed, in
        // onDestroy.
        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());

        // admob interstitial ads
        e_2 adRequest =new e_2(new e_2.a_2());

        // The load result goes to SelectionAdLoadCallback, which receives this activity.
        d.j.b.a.a.x.a_2.a(this, getResources().getString(R.string.admob_intersitial_album), adRequest, new SelectionAdLoadCallback(SelectionActivity.this));


        moreAppsLayout = findViewById(R.id.MoreApsLayout);
        shareAppsLayout = findViewById(R.id.ShareApsLayout);
        rateUsLayout = findViewById(R.id.RateUsLayout);
        feedbackLayout = findViewById(R.id.feedBackLayout);
        privacyLayout = findViewById(R.id.PrivacyLayout);
        languagesLayout = findViewById(R.id.Languages);

        moreAppsLayout.setOnClickListener(this);
        shareAppsLayout.setOnClickListener(this);
        rateUsLayout.setOnClickListener(this);
        feedbackLayout.setOnClickListener(this);
        privacyLayout.setOnClickListener(this);
        languagesLayout.setOnClickListener(this);
        albumButton.setOnClickListener(this);

        viewPager = findViewById(R.id.viewpager);
        // Pages are added in pairs, a fragment and its title, so index 0 is Greeting Card and
        // index 1 is Picture Frame. Both lists must keep the same order and length because getItem
        // and getPageTitle read them with the same position.
        SectionsPagerAdapter adapter = new SectionsPagerAdapter(y());
        GreetingCardFragment greetingCardFragment = new GreetingCardFragment();
        adapter.fragments.add(greetingCardFragment);
        adapter.titles.add("Greeting Card");
        PictureFrameFragment pictureFrameFragment = new PictureFrameFragment();
        adapter.fragments.add(pictureFrameFragment);
        adapter.titles.add("Picture Frame");
        viewPager.setAdapter(adapter);
        tabLayout = findViewById(R.id.tabs);
        // setupWithViewPager builds one tab per adapter page, labelled by getPageTitle.
        tabLayout.setupWithViewPager(viewPager);

        menuIcon.setOnClickListener(new View.OnClickListener(){
            @Override

            public void onClick(View view){
                drawerLayout.s(Gravity.START);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Releases the Facebook interstitial before the base class tears down.
        interstitialAd.destroy();
        super.onDestroy();
    }

    /**
     * Inner (non-static) class, so each instance holds its SelectionActivity. The two lists start
     * empty and are filled by onCreate.
     */
    public class SectionsPagerAdapter extends h0 {
        public final List<b.o.d.m> fragments;
        public final List<String> titles;

        public SectionsPagerAdapter(c0 manager) {
            super(manager);
            this.fragments = new ArrayList();
            this.titles = new ArrayList();
        }

        //method getCount returns number of Entries
        public int c() {
            // Counts fragments only, so titles needs at least as many entries for every page to
            // have a title.
            return this.fragments.size();
        }

        @Override
        public b.o.d.m getItem(int position) {
            // position runs from 0 to c() - 1; any other value makes List.get throw
            // IndexOutOfBoundsException.
            return this.fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Reads the titles list at the same index as getItem, e.g. position 1 gives Picture
            // Frame.
            return this.titles.get(position);
        }
    }
}
