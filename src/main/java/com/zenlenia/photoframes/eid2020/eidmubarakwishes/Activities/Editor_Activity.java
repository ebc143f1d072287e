/*
 * Runs a full-screen card editor. It loads a base image named by the launching intent, lets the
 * user add stickers, text, a cropped gallery photo and frame shapes, then saves the result or
 * shares it. onCreate reads the JSONLINK and CATEGORY extras, starts the banner and interstitial
 * ad loads, wires every button to onClick, and last calls DownloadImageandSet. That call either
 * runs BitmapLoadTask, which fills cardImageView, cardBitmap, imageWidth and imageHeight, or hands
 * a json link to TemplateFetcher. A gallery photo passes through two activity results, the pick
 * (pickRequestCode) and then the crop (203), and the category decides where it lands. Sharing
 * captures viewSaveLayout and crops it with the size recorded by the download, so it relies on
 * that load having finished.
 */
package com.zenlenia.photoframes.eid2020.eidmubarakwishes.Activities;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import b.o.d.c0;
import b.o.d.l0;

import com.zenlenia.photoframes.eid2020.eidmubarakwishes.R;
import com.github.ybq.android.spinkit.SpinKitView;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.xiaopo.flying.sticker.StickerView;

import app.ui.listeners.EditorAdListener;
import app.ui.listeners.EditorAdLoadCallback;
import app.ui.listeners.SaveImageTask;
import app.fragments.StickersFragment;
import app.fragments.TextEditFragment;
import app.fragments.TextFragment;
import sticker.template.TemplateFetcher;
import app.frame.gallery.NetworkUtils;
import app.frame.gallery.ScaleRotateTouchListener;
import app.frames.eid.wishes.common.views.TextLayer;

import d.c.a.d.b_2;
import d.j.b.a.a.j_2;
import d.j.b.a.a.k;
import d.m.a.a.d_2;
import app.resources.HelpDialog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

public class Editor_Activity extends b_2 implements View.OnClickListener {
    /**
     * Intent extra key for the image or template link; onCreate reads it into jsonLink and passes
     * it to DownloadImageandSet.
     */
    private static final String JSONIMAGELINK = "JSONLINK";
    /**
     * Intent extra key for the editing mode; onActivityResult compares the value with
     * "GreetingCards" and "PictureFrame" to choose where a cropped photo goes.
     */
    private static final String CATEGORY = "CATEGORY";
    public ImageView cardImageView;
    public String jsonLink = "";
    public String category="";
    public TextView cardButton;
    public ImageView saveButton;
    public RelativeLayout viewSaveLayout;
    public FrameLayout adContainer;
    public TextFragment textFragment;
    public StickersFragment stickerFragment;
    public TextEditFragment textEditFragment;
    public FrameLayout fragmentContainer;
    public SpinKitView loadingView;
    /**
     * Set by BitmapLoadTask.onPostExecute to the decoded image, or to null when the download or
     * decode failed.
     */
    public Bitmap cardBitmap;
    public String pendingImageName;


    public TextView galleryButton,stickersButton,textButton;
    public TextView albumButton ;
    /**
     * Pixel size of the downloaded image, written on the background thread of BitmapLoadTask. Both
     * stay 0 until an image decodes, and cropBitmapToFit uses them as the aspect ratio to fit.
     */
    public int imageWidth = 0, imageHeight = 0;
    /**
     * Slot of photoViews that applyFrameShape changes; that slot must hold a TextLayer before it
     * is called.
     */
    public int currentIndex = 0;
    /**
     * Fixed table of 50 slots; the share handler walks only the first photoCount of them, so those
     * must be filled.
     */
    public TextLayer photoViews[] = new TextLayer[50];
    public boolean isBusy;
    public List<String> textItems = new ArrayList<String>();
    public int photoCount = 0;
    /**
     * Indices of photoViews that keep their highlight when the card is shared; all other indices
     * below photoCount are cleared.
     */
    public List<Integer> selectedIndices = new ArrayList<>();

    public String shapeName;
    public ImageView shareButton;
    /**
     * Overwritten by each cropBitmapToFit call with the offset and size of the crop it cut.
     */
    public float cropX, cropY;
    public float viewWidth, viewHeight;
    public float cropWidth, cropHeight;

    /**
     * Filled in onCreate with 29 resource URIs, one for each drawable s1 to s29.
     */
    public ArrayList<String> stickerImages;
    public StickerView stickerView ;
    public ImageView collageView ;
    public ImageView backButton , helpButton ;
    /**
     * Request code of the gallery pick; it must differ from 203, the crop request code, because
     * onActivityResult tells the two stages apart by it.
     */
    public int pickRequestCode = 20;
    public Uri pickedImageUri;
    /**
     * Frame bounds as fractions of the view, from 0 to 1 for percent values up to 100, parsed by
     * applyFrameShape from the shape name.
     */
    public float frame_left, frame_top, frame_right, frame_bottom;
    /**
     * When non-null, the card, gallery, stickers, text and album buttons show this ad before
     * running their action.
     */
    public d.j.b.a.a.x.a_2 interstitialAd;

    /**
     * Inserts the bitmap into the shared MediaStore images collection, titled "IMG_" plus the
     * current time in milliseconds, and returns the URI parsed from the string insertImage gives
     * back. If the insert fails and insertImage returns null, Uri.parse throws, and the share
     * handler's catch turns that into a toast.
     */
    public static Uri saveBitmapToUri(Context ctx, Bitmap bmp) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(ctx.getContentResolver(), bmp, "IMG_" + System.currentTimeMillis(), null);
        return Uri.parse(path);
    }

    /**
     * Each call builds a new TextFragment for this activity and places it in the textFramelayout
     * container under the tag "text_fragment". The field is replaced each time, so it always
     * points at the latest fragment. The text button makes fragmentContainer visible before this
     * runs.
     */
    public final void addTextFragment() {
        textFragment = new TextFragment(Editor_Activity.this,"",true,false);
        c0 manager = y();
        l0 transaction = new b.o.d.a_2(manager);
        transaction.g(R.id.textFramelayout, textFragment, "text_fragment");
        transaction.c(null);
        transaction.d();
    }

    /**
     * Same steps as addTextFragment, with a new StickersFragment under the tag "sticker_fragment";
     * each call replaces stickerFragment.
     */
    public final void addStickerFragment() {
        stickerFragment = new StickersFragment();
        c0 manager = y();
        l0 transaction = new b.o.d.a_2(manager);
        transaction.g(R.id.textFramelayout, stickerFragment, "sticker_fragment");
        transaction.c(null);
        transaction.d();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        CropImageView.b_2 result = null;
        super.onActivityResult(requestCode, resultCode, data);

        // First stage: the gallery pick returns a content URI. The photo is not used directly; it
        // is sent to the crop screen, whose result comes back under request code 203.
        if (requestCode == pickRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    pickedImageUri = data.getData();
                    // The option values set below include the title from R.string.importpicture, a
                    // white color, the RECTANGLE shape, a "Done" label with the ic_crop_done icon,
                    // and RESIZE_INSIDE with 400 and 400.
                    d.m.a.a.f_2 cropImageOptions = new d.m.a.a.f_2();
                    cropImageOptions.m = CropImageView.d_2.ON;
                    cropImageOptions.M = getString(R.string.importpicture);
                    cropImageOptions.N = getResources().getColor(R.color.md_white_1000);
                    cropImageOptions.j = CropImageView.c_2.RECTANGLE;
                    cropImageOptions.d0 = "Done";
                    cropImageOptions.e0 = R.drawable.ic_crop_done;
                    cropImageOptions.T = CropImageView.j_2.RESIZE_INSIDE;
                    cropImageOptions.R = 400;
                    cropImageOptions.S = 400;
                    cropImageOptions.a();
                    cropImageOptions.a();
                    // The crop activity receives the source URI and the options nested in one
                    // bundle stored under CROP_IMAGE_EXTRA_BUNDLE, so the keys must match the
                    // names that activity reads.
                    Intent intent = new Intent();
                    intent.setClass(this, CropImageActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", pickedImageUri);
                    bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", cropImageOptions);
                    intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
                    startActivityForResult(intent, 203);
                }
            }
        }

        // Second stage: the crop screen's answer. Its result object is read before resultCode is
        // checked, because both the success branch and the error branch use it.
        if (requestCode == 203) {
            if (data != null) {
                result = (d_2) data.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT");
            }
            if (resultCode == Activity.RESULT_OK) {
                // result stays null when data is null; the NullPointerException from result.k then
                // ends in the catch, nothing is added and a toast tells the user.
                try {
                    Uri selectedImage = result.k;
                    // Greeting cards: the cropped file is reopened from result.k, decoded to a
                    // Drawable and added to stickerView as a new sticker, so each cropped photo
                    // adds one more sticker.
                    if (category.equals("GreetingCards")){
                        InputStream imageStream = getContentResolver().openInputStream(result.k);
                        Drawable imageToAdd = Drawable.createFromStream(imageStream, result.k.toString());
                        imageStream.close();
                        d.o.a.a.c_2 sticker = new d.o.a.a.c_2(imageToAdd,"");
                        // Add the sticker right away once laid out, otherwise after layout
                        if (ViewCompat.isLaidOut(stickerView)) {
                            stickerView.a(sticker, 1);
                        } else {
                            stickerView.post(new d.o.a.a.i_2(stickerView, sticker, 1));
                        }
                        // Moves stickerView above its siblings so the added photo is not hidden
                        // behind the card image.
                        stickerView.bringToFront();
                    }else if (category.equals("PictureFrame")){
                        InputStream imageStream = getContentResolver().openInputStream(result.k);
                        Drawable imageToAdd = Drawable.createFromStream(imageStream, result.k.toString());
                        imageStream.close();
                        collageView.setOnTouchListener(new ScaleRotateTouchListener());
                        collageView.setImageDrawable(imageToAdd);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(this, new StringBuilder("Faild to load").append(e).toString(), Toast.LENGTH_LONG).show();
                }
            } else if (resultCode == 204) {
                Toast.makeText(this, new StringBuilder("Faild to load").append(result.l).toString(), Toast.LENGTH_LONG).show();
            }
        }
    }


    /**
     * Opens the system picker on external images. The choice returns to onActivityResult under
     * pickRequestCode. If no app can handle ACTION_PICK, a toast shows the exception instead.
     */
    public final void pickImageFromGallery() {
        try {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, pickRequestCode);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(Editor_Activity.this, new StringBuilder("No activity found: ").append(ex.toString()).toString(), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(Editor_Activity.this, new StringBuilder("No activity found: ").append(e.toString()).toString(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onClick(View v) {

        // Dispatches on the clicked view's id. The card, gallery, stickers, text and album buttons
        // put their action behind the interstitial ad when one is held. Share, save and help run
        // at once.
        switch (v.getId()) {

            case R.id.btnCard:
                // The button's action is moved into a() of the callback instead of running now, so
                // it waits for that callback, or into b() when the ad fails to show. c() and b()
                // clear interstitialAd, so later clicks skip the ad and run the action directly.
                // The other buttons repeat this pattern.
                if (interstitialAd != null) {
                    interstitialAd.c(this);
                    interstitialAd.b(new k() {
                        @Override
                        public void a() {
                            // Called when fullscreen content is dismissed.
                            Log.d("TAG", "The ad was dismissed.");
                            onBackPressed();
                        }

                        @Override
                        public void b(d.j.b.a.a.a_2 adError) {
                            // Called when fullscreen content failed to show: the action runs without it.
                            interstitialAd = null;
                            onBackPressed();
                        }

                        @Override
                        public void c() {
                            // Called when fullscreen content is shown.
                            interstitialAd = null;
                            Log.d("TAG", "The ad was shown.");
                        }
                    });
                } else {
                    // Without a held ad, the card button goes back at once through onBackPressed.
                    onBackPressed();
                }

                break;
            case R.id.btnBack:
                o.a();
                break;

            case R.id.btnGallery:

                if (interstitialAd != null) {
                    interstitialAd.c(this);
                    interstitialAd.b(new k() {
                        @Override
                        public void a() {
                            // Called when fullscreen content is dismissed.
                            Log.d("TAG", "The ad was dismissed.");
                            pickImageFromGallery();
                        }

                        @Override
                        public void b(d.j.b.a.a.a_2 adError) {
                            // Called when fullscreen content failed to show: the action runs without it.
                            interstitialAd = null;
                            pickImageFromGallery();
                        }

                        @Override
                        public void c() {
                            // Called when fullscreen content is shown.
                            interstitialAd = null;
                            Log.d("TAG", "The ad was shown.");
                        }
                    });
                } else {
                    // Without a held ad, the picker opens at once; with one, it opens only from
                    // the callback, after the ad closes or fails.
                    pickImageFromGallery();
                }

                break;
            case R.id.btnshare:
                // Set the sticker view flag while the card is captured
                stickerView.H = true;
                stickerView.invalidate();
                // Clear the highlight of photo views that are not selected
                int lastItem = -1;
                for (int i = 0; i < photoCount; i++) {
                    for (int j = 0; j < selectedIndices.size(); j++) {
                        if (selectedIndices.get(j) == i) {
                            lastItem = i;
                        }
                    }
                    if (lastItem != i) {
                        photoViews[i].highlight = false;
                        photoViews[i].invalidate();

                    }
                }


                // Captures the whole save layout, crops it to the area where the card image is
                // displayed, stores the result in MediaStore and sends it with ACTION_SEND.
                // FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read the content URI.
                try {
                    Bitmap newBitmap = captureView(viewSaveLayout);
                    newBitmap = cropBitmapToFit(newBitmap, imageWidth, imageHeight);

                    Uri imagePath = saveBitmapToUri(Editor_Activity.this, newBitmap);

                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "This E-Card has been created by: \n" +
                            "link.example/ecard");
                    shareIntent.putExtra(Intent.EXTRA_STREAM, imagePath);
                    shareIntent.setType("image/*");
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(shareIntent);

                } catch (NullPointerException e) {
                    Toast.makeText(this, new StringBuilder("Your device is not compatible with this function ").append(e.toString()).toString(), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    Toast.makeText(this, new StringBuilder("Your device is not compatible with this function ").append(e.toString()).toString(), Toast.LENGTH_SHORT).show();
                }
                // Runs after either path, because both catches let the method continue, so the
                // flag set before capture is always reset.
                stickerView.H = false;
                stickerView.invalidate();
                break;

            case R.id.stickers:
                // The container becomes visible before the ad shows, although the sticker fragment
                // is added to it only after the ad closes or fails.
                fragmentContainer.setVisibility(View.VISIBLE);
                if (interstitialAd != null) {
                    interstitialAd.c(this);
                    interstitialAd.b(new k() {
                        @Override
                        public void a() {
                            // Called when fullscreen content is dismissed.
                            Log.d("TAG", "The ad was dismissed.");

                            addStickerFragment();
                        }

                        @Override
                        public void b(d.j.b.a.a.a_2 adError) {
                            // Called when fullscreen content failed to show: the action runs without it.
                            interstitialAd = null;
                            addStickerFragment();
                        }

                        @Override
                        public void c() {
                            // Called when fullscreen content is shown.
                            interstitialAd = null;
                            Log.d("TAG", "The ad was shown.");
                        }
                    });
                } else {
                    addStickerFragment();
                }

                break;
            case R.id.text:
                fragmentContainer.setVisibility(View.VISIBLE);
                if (interstitialAd != null) {
                    interstitialAd.c(this);
                    interstitialAd.b(new k() {
                        @Override
                        public void a() {
                            // Called when fullscreen content is dismissed.
                            Log.d("TAG", "The ad was dismissed.");
                            addTextFragment();
                        }

                        @Override
                        public void b(d.j.b.a.a.a_2 adError) {
                            // Called when fullscreen content failed to show: the action runs without it.
                            interstitialAd = null;
                            addTextFragment();
                        }

                        @Override
                        public void c() {
                            // Called when fullscreen content is shown.
                            interstitialAd = null;
                            Log.d("TAG", "The ad was shown.");
                        }
                    });
                } else {
                    addTextFragment();
                }

                break;
            // Opens the gallery activity; with a held ad, this happens only from the ad callback.
            case R.id.album:
                if (interstitialAd != null) {
                    interstitialAd.c(this);
                    interstitialAd.b(new k() {
                        @Override
                        public void a() {
                            // Called when fullscreen content is dismissed.
                            Log.d("TAG", "The ad was dismissed.");
                            startActivity(new Intent(Editor_Activity.this, gallery.class));
                        }

                        @Override
                        public void b(d.j.b.a.a.a_2 adError) {
                            // Called when fullscreen content failed to show: the action runs without it.
                            interstitialAd = null;
                            startActivity(new Intent(Editor_Activity.this, gallery.class));
                        }

                        @Override
                        public void c() {
                            // Called when fullscreen content is shown.
                            interstitialAd = null;
                            Log.d("TAG", "The ad was shown.");
                        }
                    });
                } else {
                    startActivity(new Intent(Editor_Activity.this, gallery.class));
                }

                break;
            // Builds a help dialog with eight entries: save, share, back, card, stickers, gallery,
            // text and album. Each entry has a title, a help text and an icon.
            case R.id.btnhelp:
                //Show Help Dialog
                HelpDialog dialog = HelpDialog.newInstance(
                        new e.a.a.a.g.a_2(getString(R.string.save),getString(R.string.save_help),R.drawable.ic_noun_save),
                        new e.a.a.a.g.a_2(getString(R.string.share_),getString(R.string.share_help),R.drawable.ic_noun_share),
                        new e.a.a.a.g.a_2(getString(R.string.back),getString(R.string.back_help),R.drawable.ic_arrow_back),
                        new e.a.a.a.g.a_2(getString(R.string.card),getString(R.string.cards_help),R.drawable.ic_eid_card),
                        new e.a.a.a.g.a_2(getString(R.string.stickers),getString(R.string.sticker_help),R.drawable.ic_stickers),
                        new e.a.a.a.g.a_2(getString(R.string.gallery),getString(R.string.gallery_help),R.drawable.ic_gallery),
                        new e.a.a.a.g.a_2(getString(R.string.text),getString(R.string.text_help),R.drawable.ic_text),
                        new e.a.a.a.g.a_2(getString(R.string.album),getString(R.string.album_help),R.drawable.ic_album));


                // The switch below branches on the ordinal of this value in its enum. Ordinal 0
                // shows the dialog at once, ordinal 3 shows nothing, and any other ordinal goes
                // through the version check.
                dialog.presentationOption = e.a.a.a.h.a_2.DEBUG;
                dialog.itemTitleColor = ContextCompat.getColor(this, R.color.blue);
                dialog.titleColor = ContextCompat.getColor(this, R.color.White);
                dialog.titleText = getString(R.string.buttonsdo_help);
                dialog.buttonText = getString(R.string.gotit_help);
                dialog.itemContentColor = ContextCompat.getColor(this, R.color.white);
                dialog.buttonBackgroundColor = ContextCompat.getColor(this, R.color.white);
                // itemTitleColor was assigned earlier as well; this later white value is the one
                // the dialog keeps.
                dialog.itemTitleColor = ContextCompat.getColor(this, R.color.white);
                dialog.backgroundColor = ContextCompat.getColor(this, R.color.helpbackground);

                // Show the dialog depending on its presentation option and the stored version
                switch (dialog.presentationOption.ordinal()) {
                    case 0:
                        dialog.show(y(), dialog.tag);
                        break;


                    case 3:
                        break;
                    default:
                        // On first use nothing is stored, so the saved code reads as 0 and any
                        // non-negative current version code above 0 counts as newer.
                        int savedVersionCode = PreferenceManager.getDefaultSharedPreferences(this).getInt("LAST_VERSION_CODE", 0);
                        try {
                            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                            int currentVersionCode = packageInfo.versionCode;

                            // versionName is split on dots, empty and blank parts are dropped,
                            // and the first two are read as major and
                            // minor. Example: "2.5.1" gives major 2 and minor 5. A remaining part
                            // that is not an integer makes parseInt throw, and the catch below
                            // skips the dialog.
                            List<String> version = new Regex("\\.").split(packageInfo.versionName, 0);

                            ArrayList<String> versionParts = new ArrayList<>();
                            for (String part : version) {
                                if (part.length() != 0 && !StringsKt.isBlank(part)) {
                                    versionParts.add(part);
                                }
                            }
                            int currentMajorVersion = versionParts.size() >= 1 ? Integer.parseInt(versionParts.get(0)) : 0;
                            int currentMinorVersion = versionParts.size() >= 2 ? Integer.parseInt(versionParts.get(1)) : 0;
                            // The default "" splits into only empty parts, and all of them are
                            // filtered out. The last major and minor versions then stay 0, so any
                            // current major version above 0 passes the name check.
                            String lastVersionName = PreferenceManager.getDefaultSharedPreferences(this).getString("LAST_VERSION_NAME", "");
                            int lastMajorVersion = 0;
                            int lastMinorVersion = 0;

                            if (lastVersionName != null) {
                                List<String> lastVersion = new Regex("\\.").split(lastVersionName, 0);

                                ArrayList<String> lastVersionParts = new ArrayList<>();
                                for (String part : lastVersion) {
                                    if (part.length() != 0 && !StringsKt.isBlank(part)) {
                                        lastVersionParts.add(part);
                                    }
                                }
                                lastMajorVersion = lastVersionParts.size() >= 1 ? Integer.parseInt(lastVersionParts.get(0)) : 0;
                                lastMinorVersion = lastVersionParts.size() >= 2 ? Integer.parseInt(lastVersionParts.get(1)) : 0;
                            }
                            // ALWAYS mode compares only version codes. Example: saved 0 and
                            // current 12, so the dialog shows and 12 is stored. On the next click,
                            // 12 > 12 is false and it does not show again. The version name is not
                            // stored in this mode.
                            if (dialog.presentationOption == e.a.a.a.h.a_2.ALWAYS) {
                                if (currentVersionCode >= 0 && currentVersionCode > savedVersionCode) {
                                    dialog.show(y(), dialog.tag);
                                    PreferenceManager.getDefaultSharedPreferences(this)
                                            .edit()
                                            .putInt("LAST_VERSION_CODE", currentVersionCode)
                                            .apply();
                                }
                            } else if (currentMajorVersion >= 0 && currentMajorVersion > lastMajorVersion || (currentMinorVersion >= 0 && currentMinorVersion > lastMinorVersion)) {
                                if (currentVersionCode >= 0 && savedVersionCode >= 0 && currentVersionCode > savedVersionCode) {
                                    dialog.show(y(), dialog.tag);
                                    PreferenceManager.getDefaultSharedPreferences(this)
                                            .edit()
                                            .putInt("LAST_VERSION_CODE", currentVersionCode)
                                            .putString("LAST_VERSION_NAME", currentMajorVersion + "." + currentMinorVersion)
                                            .apply();
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;


                }
                break;
            case R.id.btnsave:
                Log.d("myfilters", "onClick: Btn save click");
                // Saving is done entirely by SaveImageTask, which is given this activity.
                new SaveImageTask(Editor_Activity.this).execute();
                break;

        }
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must come before setContentView; the platform throws if a window
        // feature is requested after the content is set.
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_editor_2);
        cardImageView = findViewById(R.id.cardImageView);
        loadingView = findViewById(R.id.loading);

        viewSaveLayout = findViewById(R.id.viewSave);

        saveButton = findViewById(R.id.btnsave);
        shareButton = findViewById(R.id.btnshare);
        fragmentContainer = findViewById(R.id.textFramelayout);
        cardButton = findViewById(R.id.btnCard);
        galleryButton = findViewById(R.id.btnGallery);
        stickersButton = findViewById(R.id.stickers);
        textButton = findViewById(R.id.text);
        albumButton = findViewById(R.id.album);
        stickerImages = new ArrayList<String>();
       ArrayList<String> stickers = new ArrayList<String>();
        // Builds one android.resource URI for each drawable named s1 to s29 in this package; the
        // loop bound 29 must match the number of bundled sticker drawables.
        for(int i = 1 ; i <= 29 ; i++){
            String imageName = "s"+i;
           Uri imageUri = Uri.parse("android.resource://com.zenlenia.photoframes.eid2020.eidmubarakwishes/drawable/" +imageName);
            stickers.add(imageUri.toString());
        }
        stickerImages = stickers;
        stickerView = findViewById(R.id.stickerview);
        collageView = findViewById(R.id.CollageView);
        backButton = findViewById(R.id.btnBack);
        helpButton = findViewById(R.id.btnhelp);
        Log.d("myfilters", new StringBuilder("onCreate: Stickers size is -> ").append(stickerImages.size()).toString());
        // Creates the banner, adds it to adContainer, and sizes it from the screen width in
        // density-independent pixels. Example: 1080 px at density 2.75 gives 392.7, which is
        // truncated to 392.
        adContainer = findViewById(R.id.adView2);
        j_2 adView = new d.j.b.a.a.h_2(this);
        adView.setAdUnitId(getResources().getString(R.string.admob_banner1));
        adView.setAdListener(new EditorAdListener(this));
        adContainer.addView(adView);

        d.j.b.a.a.e_2.a_2 builder = new d.j.b.a.a.e_2.a_2();

        final d.j.b.a.a.e_2 adRequest = new d.j.b.a.a.e_2(builder);
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);
        adView.setAdSize(d.j.b.a.a.f_2.a(this, adWidth));
        adView.a(adRequest);

        // The interstitial load uses its own request. Its outcome goes to EditorAdLoadCallback,
        // which is given this activity.
        d.j.b.a.a.e_2.a_2 interstitialRequestBuilder = new d.j.b.a.a.e_2.a_2();

        final d.j.b.a.a.e_2 interstitialRequest = new d.j.b.a.a.e_2(interstitialRequestBuilder);

        d.j.b.a.a.x.a_2.a(this, getResources().getString(R.string.int_editor_screen), interstitialRequest,
                new EditorAdLoadCallback(this));
        // The launching intent must carry extras with both keys. getExtras() returns null when
        // there are none, and a missing category would be null when onActivityResult compares it.
        Intent passedIntent = getIntent();
        Bundle pullBundle = passedIntent.getExtras();
        jsonLink = pullBundle.getString(JSONIMAGELINK);
        category = pullBundle.getString(CATEGORY);


        shareButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        cardButton.setOnClickListener(this);
        galleryButton.setOnClickListener(this);
        stickersButton.setOnClickListener(this);
        textButton.setOnClickListener(this);
        albumButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        helpButton.setOnClickListener(this);

        // Runs last, after the views are found. BitmapLoadTask.onPreExecute runs on this thread
        // during execute() and uses loadingView, so it must already be set.
        DownloadImageandSet(jsonLink);
    }

    private void DownloadImageandSet(String imageLink) {
        // The extension is everything from the first dot onward. Example: "cards/eid1.png" gives
        // ".png". A link with a dot earlier in its path matches no case, and nothing loads. A link
        // with no dot makes substring(-1) throw out of this method, because the call is outside
        // every try.
        String extension = imageLink.substring(imageLink.indexOf("."));
        Log.d("myfilters", "DownloadImageandSet: Sub String -> " + extension);
        switch (extension) {
            case ".png":
                try {

                    Log.d("myfilters", "DownloadImageandSet: Full path -> http://photoframes.example/" + imageLink);
                    // The three image cases take the same path: the link is prefixed with the host
                    // and downloaded by BitmapLoadTask. The try covers only starting the task;
                    // download failures are handled on the background thread.
                    new BitmapLoadTask().execute("http://photoframes.example/" + imageLink);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case ".jpg":
                try {

                    Log.d("myfilters", "DownloadImageandSet: Full path -> http://photoframes.example/" + imageLink);
                    new BitmapLoadTask().execute("http://photoframes.example/" + imageLink);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case ".webp":
                try {

                    Log.d("myfilters", "DownloadImageandSet: Full path -> http://photoframes.example/" + imageLink);
                    new BitmapLoadTask().execute("http://photoframes.example/" + imageLink);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case ".json":
                try {

                        // Template links are passed to TemplateFetcher as they are, without the
                        // host prefix the image cases add, and BitmapLoadTask is not started.
                        TemplateFetcher fetcher = new TemplateFetcher(Editor_Activity.this);

                        fetcher.fetchTemplate(imageLink);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }

    }


    /**
     * Finds the rectangle where an image of width by height shows inside cardImageView when fitted
     * and centered, and cuts that rectangle out of oldBitmap. The offsets are relative to
     * cardImageView and are applied to oldBitmap as they are. createBitmap throws when the
     * rectangle extends past oldBitmap.
     */
    public Bitmap cropBitmapToFit(Bitmap oldBitmap, int width, int height) {
        Log.d("myfilters", "width -> " + width + "Height -> " + height + "in crop method");
        cropX = cardImageView.getX();
        cropY = cardImageView.getY();

        viewWidth = cardImageView.getMeasuredWidth();
        viewHeight = cardImageView.getMeasuredHeight();
        float actualImageHeight = cardImageView.getHeight();
        float actualImageWidth = cardImageView.getWidth();

        // Fit the image's aspect ratio inside the view
        if ((actualImageHeight * width) <= (actualImageWidth * height)) {
            actualImageWidth = (actualImageHeight * width) / height;
            Log.d("myfilters", "Actual width in if block => " + actualImageWidth);
            Log.d("myfilters", "Actual height in if block => " + actualImageHeight);
        } else {
            actualImageHeight = (actualImageWidth * height) / width;
            Log.d("myfilters", "Actual width in else  block => " + actualImageWidth);
            Log.d("myfilters", "Actual height in else block => " + actualImageHeight);
        }

        // The unused space is split evenly on both sides. In the example, the X margin is 0 and
        // the Y margin is (1500-750)/2 = 375, so the crop is 1000x750 starting at (0, 375).
        float halfVoidX = (viewWidth - actualImageWidth) / 2;
        float halfVoidY = (viewHeight - actualImageHeight) / 2;

        cropX = halfVoidX;
        cropY = halfVoidY;

        cropWidth = actualImageWidth;
        cropHeight = actualImageHeight;

        Log.d("myfilters", new StringBuilder("X  value is+ ").append(cropX).append(" Y value is+ ").append(cropY).toString());
        Bitmap bitmap = Bitmap.createBitmap(oldBitmap, (int) cropX, (int) cropY, (int) cropWidth, (int) cropHeight);

        return bitmap;
    }

    /*
    draws the given view into a bitmap
     */
    public Bitmap captureView(View view) {

        // The bitmap matches the view's laid-out size. A view that has not been laid out has width
        // 0, and createBitmap throws.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);

        // Painting the view's background, or plain white when it has none, before the view itself
        // gives the bitmap an opaque base where the view's content is transparent.
        Drawable drawable = view.getBackground();

        if (drawable != null) {
            drawable.draw(canvas);
        } else canvas.drawColor(Color.WHITE);

        view.draw(canvas);

        return bitmap;
    }

    public void applyFrameShape(String frameShapeName) {
        shapeName = frameShapeName;
        Log.d("myfilters", new StringBuilder("shape name is: ").append(shapeName).toString());

        photoViews[currentIndex].frameShape = frameShapeName;

        // frameSubstring runs from the first underscore and is used only in the log line below. A
        // name without an underscore makes substring(-1) throw.
        String frameSubstring = frameShapeName.substring(frameShapeName.indexOf("_"));


        // The shape name carries the frame bounds in percent in its parts 2 to 5
        String[] frameShapeNameList = frameShapeName.split("_");
        Log.d("myfilters", "values of img substring are: "
                + frameSubstring);
        Log.d("myfilters", "values of img substring ARRAY are: "
                + frameShapeNameList[1] + " " + frameShapeNameList[2]
                + " " + frameShapeNameList[3] + " " + frameShapeNameList[4]);
        frame_left = Float.parseFloat(frameShapeNameList[2])/100;
        frame_top = Float.parseFloat(frameShapeNameList[3])/100;
        frame_right = Float.parseFloat(frameShapeNameList[4])/100;
        frame_bottom = Float.parseFloat(frameShapeNameList[5])/100;
        Log.d("myfilters", new StringBuilder("left value is ").append(frame_left).toString());
        Log.d("myfilters", "top value is " + frame_top);
        Log.d("myfilters", "right value is " + frame_right);
        Log.d("myfilters", "bottom value is " + frame_bottom);

        // The same shape name must also be the name of a drawable in this package; getIdentifier
        // returns 0 when none matches.
        photoViews[currentIndex].frameName = getResources().getIdentifier(frameShapeName, "drawable", getPackageName());

        // The layer is switched from a plain background color to the frame image. The frame bitmap
        // is then loaded at the layer's resWidth before the selected bounds are applied.
        photoViews[currentIndex].setBgColorChk(false);
        photoViews[currentIndex].setBg_img(true);
        photoViews[currentIndex].setbgimgenable(true);
        photoViews[currentIndex].loadFrameBitmap(photoViews[currentIndex].frameName, photoViews[currentIndex].resWidth);
        photoViews[currentIndex].setSelectedPix(frame_left, frame_top, frame_right, frame_bottom);
    }

    /**
     * Downloads and decodes the card image off the main thread. onPreExecute and onPostExecute run
     * on the main thread and show and hide the spinner around the download.
     */
    public class BitmapLoadTask extends AsyncTask<String, Integer, Bitmap> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            loadingView.setVisibility(View.VISIBLE);
            loadingView.setIndeterminate(true);
        }

        @Override
        public Bitmap doInBackground(String... strings) {
            Bitmap temp = null;
            for (String url : strings) {
                try {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = 1;
                    Bitmap bitmap = null;
                    try {
                        InputStream in = NetworkUtils.openUrlStream(url);
                        bitmap = BitmapFactory.decodeStream(in, null, options);

                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (NullPointerException npe) {
                        npe.printStackTrace();
                    }
                    // When the stream or the decode fails, bitmap stays null and is stored in
                    // temp. getWidth then throws, the outer catch swallows it, imageWidth and
                    // imageHeight keep their old values, and null is returned.
                    temp = bitmap;
                    // Written on the worker thread and read later on the main thread by the share
                    // handler.
                    imageWidth = temp.getWidth();
                    imageHeight = temp.getHeight();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return temp;
        }

        @Override
        public void onPostExecute(Bitmap temp) {
            super.onPostExecute(temp);
            // Runs with null when the download failed. The image view is then cleared, cardBitmap
            // becomes null, and the spinner is hidden either way.
            cardImageView.setImageBitmap(temp);
            cardBitmap = temp;
            loadingView.setVisibility(View.GONE);
            loadingView.setIndeterminate(false);
        }
    }
}
