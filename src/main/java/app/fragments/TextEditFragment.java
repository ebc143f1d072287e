/*
 * Builds the text-editing panel of the editor. It inflates one layout, finds its widgets and wires
 * each control to change the text view at editor.photoViews[editor.currentIndex], so each edit
 * lands on whichever view that index selects when the control fires. T inflates the view and
 * creates the style and color item groups, the keyboard and alignment items, the frame grid, both
 * tab sets and the invert control. i0 then sets the starting visibility, builds the keyboard and
 * alignment groups, refills the font list and attaches every other listener; it reads items,
 * groups and widgets that T created, so T has to run first. Style changes go through flags on the
 * text view (isBold, isItalic, UNDERLINE) that applyStyle and toggleUnderline read back, while
 * color, stroke and background changes write fields on that view and then call its apply methods.
 */
package app.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.frames.adapter.FontAdapter;
import app.frames.adapter.FrameAdapter;

import b.o.d.c0;
import b.o.d.l0;
import b.o.d.m;

import com.zenlenia.photoframes.eid2020.eidmubarakwishes.Activities.Editor_Activity;
import com.zenlenia.photoframes.eid2020.eidmubarakwishes.R;
import com.github.naz013.colorslider.ColorSlider;
import com.google.android.material.tabs.TabLayout;
import com.jaygoo.widget.RangeSeekBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Widget fields are public and are filled only in T, so any code that touches them before T runs
 * gets null.
 */
public class TextEditFragment extends m {
    /**
     * Every handler reads editor.photoViews[editor.currentIndex], so this has to be set, through
     * the one-argument constructor, before any control is used.
     */
    public Editor_Activity editor;
    /**
     * Names handed to FontAdapter when the fonts button is tapped. i0 clears the list before
     * adding, so calling i0 again does not add the same names twice.
     */
    public List<String> fontNames = new ArrayList<>();
    /**
     * Whether the current frame shows its white variant; the invert control reads it from the
     * frame's name on each click.
     */
    public boolean isWhiteSticker = false;
    /**
     * Its listener in i0 sets the text's fill color and clears any shader on the text paint. It
     * does not set an alpha value.
     */
    public ColorSlider alphaSlider;
    /**
     * Its listener in i0 writes bgColor on the current view and repaints the background with the
     * view's stored radius and alpha.
     */
    public ColorSlider textColorLayout;
    /**
     * Range bar whose left value becomes the view's bgRadius, cut to an int.
     */
    public RangeSeekBar edgeSeekBar;

    /**
     * Range bar whose left value is turned into the view's bgAlpha as 255 minus the value.
     */
    public RangeSeekBar transparencySeekBar;

    /**
     * Its maximum is set to 100 in T.
     */
    public SeekBar radiusSeekBar;

    /**
     * Adapter for the five-column frame grid, built from stickerNames.
     */
    public FrameAdapter bgImageAdapter;
    /**
     * Its maximum is set to 255 in T, the top of the 0 to 255 alpha range.
     */
    public SeekBar textColorOptionsLayout;// alpha transparency of text bg

    /**
     * A tap opens a color picker dialog, and the color confirmed with OK becomes the text
     * background color.
     */
    public ImageView bgColorImage;
    /**
     * The panel buttons only clear its highlight.
     */
    public Button quotesAddButton;
    /**
     * A button that has a highlight gets background_style_buttons while its panel is active and a
     * null background otherwise. The panel handlers set these by hand, one button at a time.
     */
    public Button underlineButton, alignLeftButton, alignCenterButton, boldButton, italicButton, urduKeyboardButton,
            enterTextButton,
            textButton,
            colorPickerButton,
            fontsButton, // opens font list
            textColorButton, bgButton, editDialogOkButton,
            fontColorOkButton, bgOkButton;
    /**
     * Panels that the buttons switch between VISIBLE and INVISIBLE. alphaLayout is the only one
     * also switched to GONE, and the color/stroke callback tests only VISIBLE and INVISIBLE.
     */
    public LinearLayout fontColorOkLayout, btnOkLayout, bgOkLayout,
            bottomButtonsLayout, backgroundLayout,
            txtblyt_txtClrwindow,
            fontListLayout, editTextBoxLayout,
            styleLayout, alphaLayout, bgImagesLayout,
            strokeLayout;
    /**
     * fontsRecyclrVew gets a new layout manager and adapter on each fonts tap. bg_images gets its
     * five-column grid once, in T.
     */
    public RecyclerView fontsRecyclrVew, bg_images;
    /**
     * styleGroup and colorGroup are created in T, keyboardGroup and alignGroup in i0. The x
     * callback of each group is assigned in i0.
     */
    public h.a.a.e_2 keyboardGroup, alignGroup, styleGroup, colorGroup;
    /**
     * The second constructor argument of each item is the string that the x callbacks compare
     * item.a against, such as "Bold", "Left" or "Stroke".
     */
    public h.a.a.a_2 englishItem, urduItem, alignLeftItem, alignCenterItem, alignRightItem, boldItem, italicItem,
            underlineItem, colorItem, strokeItem;
    /**
     * Each tab set gets two tabs in T. The handlers treat position 0 of bgTabs as color and 1 as
     * frames, and position 0 of txtColorTabs as text color and 1 as stroke.
     */
    public TabLayout bgTabs, txtColorTabs;
    /**
     * textColorStroke turns the stroke on and off. bg_checkBox turns the solid background color on
     * and off, and the background tabs check and uncheck it as well.
     */
    public CheckBox textColorStroke, bg_checkBox;
    /**
     * useredit is shown by the "English" keyboard item. bgsettingslayout holds the background
     * color controls shown on background tab 0.
     */
    public RelativeLayout useredit, bgsettingslayout;
    /**
     * Layout params of textEdit, changed in place when the "English" keyboard item is chosen.
     */
    public RelativeLayout.LayoutParams user_edit_params;
    /**
     * Starts at 255. The transparency bar writes bgAlpha on the view and only logs this field.
     */
    public int transparency = 255;
    /**
     * Its color is applied only while textColorStroke is checked.
     */
    public ColorSlider strokeColorSlider;
    /**
     * Edit box that gets the same typeface style and underline flag as the current text view.
     */
    public EditText textEdit;
    /**
     * Shown only on the frames tab of bgTabs. A tap switches field 1 of the current view's frame
     * name between "0" and "1".
     */
    public TextView invert;

    /**
     * Set by applyStyle from isBold and isItalic. It only ever holds NORMAL, BOLD, ITALIC or
     * BOLD_ITALIC.
     */
    public int typefaceStyle = Typeface.NORMAL;

    // fragment for edittext
    public TextFragment textFragment;

    /**
     * Twenty-four frame names for the grid, each made of six underscore-separated fields with
     * field 1 set to "0". The invert handler needs six fields in the current view's stickerName.
     */
    public String[] stickerNames = {"s1_0_20_20_20_20", "s2_0_20_20_20_20", "s3_0_20_20_20_20", "s4_0_20_20_20_20",
            "s5_0_20_20_20_20", "s6_0_20_20_20_20", "s7_0_20_20_20_20", "s8_0_20_20_20_20", "s9_0_20_20_20_20",
            "s10_0_20_20_20_20", "s11_0_20_20_20_20", "s12_0_20_20_20_20", "s13_0_20_20_20_20", "s14_0_20_20_20_20",
            "s15_0_20_20_20_20", "s16_0_20_20_20_20", "s17_0_20_20_20_20", "s18_0_20_20_20_20", "s19_0_20_20_20_20",
            "s20_0_20_20_20_20", "s21_0_20_20_20_20", "s22_0_20_20_20_20", "s23_0_20_20_20_20", "s24_0_20_20_20_20"};

    /**
     * Leaves editor null, so every handler that dereferences editor fails until it is set.
     */
    public TextEditFragment() {

    }

    /**
     * The lint suppression covers a fragment with a non-default constructor. The editor passed
     * here is the one every handler works on.
     */
    @SuppressLint("ValidFragment")
    public TextEditFragment(Editor_Activity editor) {
        this.editor = editor;
    }

    /**
     * Static helper taking the fragment, so the alignment callback can pass TextEditFragment.this.
     * It sets LEFT on the current text view.
     */
    public static void alignLeft(TextEditFragment textEditFragment) {
        Log.d("myfilters", "left Align");
        Editor_Activity editor = textEditFragment.editor;
        editor.photoViews[editor.currentIndex]
                .setalignment(Paint.Align.LEFT);
    }

    /**
     * Same as alignLeft, but with CENTER. Right alignment has no helper and is set inline in the
     * alignGroup callback.
     */
    public static void alignCenter(TextEditFragment textEditFragment) {
        Log.d("myfilters", "Center Align");
        Editor_Activity editor = textEditFragment.editor;
        editor.photoViews[editor.currentIndex]
                .setalignment(Paint.Align.CENTER);
    }

    /**
     * Works out the typeface style from the view's isBold and isItalic flags, writes both flags
     * back through setbold and setitelic, loads the font at getFontpath() from the assets and
     * applies it with that style to textEdit. Callers must change the flag they toggle before
     * calling. Example: isBold true and isItalic false give Typeface.BOLD, setbold(true) and
     * setitelic(false).
     */
    public void applyStyle() {
        // The four branches cover all four flag combinations, so exactly one runs and
        // typefaceStyle is always overwritten.
        if (editor.photoViews[editor.currentIndex].isBold
                && editor.photoViews[editor.currentIndex].isItalic) {
            typefaceStyle = Typeface.BOLD_ITALIC;
            editor.photoViews[editor.currentIndex]
                    .setbold(true);
            editor.photoViews[editor.currentIndex]
                    .setitelic(true);
            Log.d("Checks", "B: B t I t");
        } else if (editor.photoViews[editor.currentIndex].isBold
                && !editor.photoViews[editor.currentIndex].isItalic) {
            typefaceStyle = Typeface.BOLD;
            editor.photoViews[editor.currentIndex]
                    .setbold(true);
            editor.photoViews[editor.currentIndex]
                    .setitelic(false);
            Log.d("Checks", "B: B t I f");
        } else if (!editor.photoViews[editor.currentIndex].isBold
                && editor.photoViews[editor.currentIndex].isItalic) {
            typefaceStyle = Typeface.ITALIC;
            editor.photoViews[editor.currentIndex]
                    .setbold(false);
            editor.photoViews[editor.currentIndex]
                    .setitelic(true);
            Log.d("Checks", "B: B f I t");
        } else if (!editor.photoViews[editor.currentIndex].isBold
                && !editor.photoViews[editor.currentIndex].isItalic) {
            typefaceStyle = Typeface.NORMAL;
            editor.photoViews[editor.currentIndex]
                    .setbold(false);
            editor.photoViews[editor.currentIndex]
                    .setitelic(false);
            Log.d("Checks", "B: B f I f");
        }

        // applying style to font of edittext!
        Typeface typeface = Typeface.createFromAsset(editor.getAssets(),
                editor.photoViews[editor.currentIndex].getFontpath());
        // The style is applied to textEdit first, and the view then gets textEdit.getTypeface(),
        // so the edit box and the drawn text share one face.
        textEdit.setTypeface(typeface, typefaceStyle);
        editor.photoViews[editor.currentIndex].setfontstyle(textEdit.getTypeface());
    }

    /*
     * Toggles the underline of text depending on current state.
     */
    public void toggleUnderline() {
        // UNDERLINE holds the state before the toggle. Clearing ANDs the inverted flag, so each
        // paint's (and the edit box's) other flags stay as they are.
        if (editor.photoViews[editor.currentIndex].UNDERLINE) {
            // The flag is cleared on both the fill paint and the stroke paint so the outline and
            // the fill match.
            editor.photoViews[editor.currentIndex].textPaint.setFlags(editor.photoViews[editor.currentIndex].textPaint.getFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
            editor.photoViews[editor.currentIndex].strokePaint.setFlags(editor.photoViews[editor.currentIndex].strokePaint.getFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
            // Redraws the view after its paint flags change.
            editor.photoViews[editor.currentIndex].invalidate();
            editor.photoViews[editor.currentIndex].setunderlineCheck(false);
            textEdit.setPaintFlags(textEdit.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
            Log.d("Underline", "false");
        } else {
            // In this branch only textEdit's flags are changed directly. The view is updated
            // through setunderlineCheck(true) and refresh().
            editor.photoViews[editor.currentIndex].setunderlineCheck(true);
            Log.d("Underline", "true");
            textEdit.setPaintFlags(textEdit.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG); // for EditTExt underline
            editor.photoViews[editor.currentIndex].refresh();
        }

    }

    /**
     * Inflates dialog_btn_add_text and stores its widgets in the fields. It creates the style and
     * color groups with their items, the alignment and keyboard items, the frame grid and both tab
     * sets, attaches the invert listener and returns the inflated view.
     */
    @Override
    public View T(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_btn_add_text, container, false);

        invert = v.findViewById(R.id.invert);
        enterTextButton = v.findViewById(R.id.entertext_);
        textColorStroke = v.findViewById(R.id.text_color_stroke_checkBox);
        bg_checkBox = v.findViewById(R.id.check_nocolor_);
        bgOkButton = v.findViewById(R.id.Background_okbtn_);
        bgOkLayout = v.findViewById(R.id.btnoklayout_forBG_);
        edgeSeekBar = v.findViewById(R.id.new_seek_bar_edge_);
        // Pattern "0" shows the indicator value with no decimals. The transparency bar below gets
        // the same pattern.
        edgeSeekBar.setIndicatorTextDecimalFormat("0");
        transparencySeekBar = v.findViewById(R.id.new_seek_bar_transparency_);
        transparencySeekBar.setIndicatorTextDecimalFormat("0");
        fontColorOkLayout = v.findViewById(R.id.btnoklayout_for_font_color_);
        fontColorOkButton = v.findViewById(R.id.btnok_for_font_color_);

        bottomButtonsLayout = v.findViewById(R.id.buttomButtons_);
        styleLayout = v.findViewById(R.id.stylebuttonlayout_);
        useredit = v.findViewById(R.id.EditText__);
        editTextBoxLayout = v.findViewById(R.id.Edittextboxlayout_);
        fontListLayout = v.findViewById(R.id.RecyclerView_layout_);
        txtblyt_txtClrwindow = v.findViewById(R.id.textcolorlayout_);
        alphaLayout = v.findViewById(R.id.textColor_layout);
        strokeLayout = v.findViewById(R.id.textStroke_layout_);
        strokeColorSlider = v.findViewById(R.id.colorslider_txt_Stroke);
        btnOkLayout = v.findViewById(R.id.btnoklayout_);
        bgsettingslayout = v.findViewById(R.id.layout_txtbg_);
        fontsRecyclrVew = v.findViewById(R.id.recyclerview_for_fonts_);

        quotesAddButton = v.findViewById(R.id.btnquotesadd_);

        textEdit = v.findViewById(R.id.edit_Dialog_text_);
        editDialogOkButton = v.findViewById(R.id.edit_Dialog_okbtn_);

        underlineButton = v.findViewById(R.id.btnunderline_);
        alignLeftButton = v.findViewById(R.id.btn_leftalign_);
        alignCenterButton = v.findViewById(R.id.btncenterralign_);
        boldButton = v.findViewById(R.id.btnBold_);
        italicButton = v.findViewById(R.id.btnItalic_);

        urduKeyboardButton = v.findViewById(R.id.urdukeyboard_);
        textButton = v.findViewById(R.id.btnText_);


        fontsButton = v.findViewById(R.id.btnFonts_);

        colorPickerButton = v.findViewById(R.id.colorpicker_);
        alphaSlider = v.findViewById(R.id.colorslider_txt_);
        textColorButton = v.findViewById(R.id.text_color_);

        bgButton = v.findViewById(R.id.background_);
        textColorLayout = v.findViewById(R.id.txtbg_color_);
        bgColorImage = v.findViewById(R.id.chk_bgcolor_);
        radiusSeekBar = v
                .findViewById(R.id.sb_txtbg_radius_);
        textColorOptionsLayout = v
                .findViewById(R.id.sb_txtbg_transparent_);
        // The radius bar runs 0 to 100 and the other bar 0 to 255, since SeekBar's minimum is 0.
        radiusSeekBar.setMax(100);
        textColorOptionsLayout.setMax(255);

        // Created here, and i0 later assigns its x callback, so i0 would throw on a null group if
        // this had not run.
        styleGroup = new h.a.a.e_2(h(), LinearLayout.VERTICAL);
        styleGroup.c(R.color.md_white_1000);
        styleGroup.e(R.color.transparent_black_hex_13);

        boldItem = new h.a.a.a_2(1, "Bold", R.drawable.ic_new_bold);
        italicItem = new h.a.a.a_2(2, "Italic", R.drawable.ic_new_italic);
        underlineItem = new h.a.a.a_2(3, "Underline", R.drawable.ic_new_underline);
        styleGroup.o = true;
        styleGroup.d(R.color.transparent_black_hex_13);
        styleGroup.D = R.color.transparent_black_hex_13;
        styleGroup.E = z().getColor(R.color.transparent_black_hex_13);


        styleGroup.d(R.color.transparent_black_hex_13);
        styleGroup.a(boldItem, italicItem, underlineItem);

        // color group
        colorGroup = new h.a.a.e_2(h(), LinearLayout.VERTICAL);
        colorGroup.c(R.color.md_white_1000);
        colorGroup.e(R.color.transparent_black_hex_13);
        colorItem = new h.a.a.a_2(1, "Color", R.drawable.ic_new_color);
        strokeItem = new h.a.a.a_2(2, "Stroke", R.drawable.ic_new_color);
        colorGroup.o = true;
        colorGroup.d(R.color.White);
        colorGroup.D = -1;
        colorGroup.E = -1;

        colorGroup.d(R.color.White);
        colorGroup.a(colorItem, strokeItem);

        alignLeftItem = new h.a.a.a_2(1, "Left", R.drawable.ic_new_left);
        alignCenterItem = new h.a.a.a_2(2, "Center", R.drawable.ic_new_center);
        alignRightItem = new h.a.a.a_2(3, "Right", R.drawable.ic_new_right);

        // The third argument is -1, where the other items pass a drawable. Only "English" has a
        // branch in the keyboard callback.
        englishItem = new h.a.a.a_2(1, "English", -1);
        urduItem = new h.a.a.a_2(2, "اردو", -1);

        backgroundLayout = v.findViewById(R.id.background_layout);
        bgTabs = v.findViewById(R.id.backgound_tablayout);
        bgImagesLayout = v.findViewById(R.id.backgroud_Images_layout);
        txtColorTabs = v.findViewById(R.id.textColor_tablayout);
        bg_images = v.findViewById(R.id.background_images_recyclerView);
        // Five frames per row. The adapter gets the Editor_Activity and all 24 names.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(editor, 5);
        bg_images.setLayoutManager(gridLayoutManager);
        bgImageAdapter = new FrameAdapter(editor, stickerNames);
        bg_images.setAdapter(bgImageAdapter);

        // Tabs are added in this order, and the handlers rely on it: the first tab added is read
        // as position 0 and the second as position 1.
        TabLayout.g_2 colorTab = bgTabs.h();
        colorTab.a(D(R.string.color));
        bgTabs.a(colorTab, bgTabs.j.isEmpty());
        TabLayout.g_2 framesTab = bgTabs.h();
        framesTab.a(D(R.string.frames));
        bgTabs.a(framesTab, bgTabs.j.isEmpty());
        TabLayout.g_2 textColorTab = txtColorTabs.h();
        textColorTab.a(D(R.string.textColor));
        txtColorTabs.a(textColorTab, txtColorTabs.j.isEmpty());
        TabLayout.g_2 strokeTab = txtColorTabs.h();
        strokeTab.a(D(R.string.stroke));
        txtColorTabs.a(strokeTab, txtColorTabs.j.isEmpty());

        // switches the frame shape between its black and white variant
        invert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A view without a frame has an empty stickerName, and the click leaves it alone.
                if (editor.photoViews[editor.currentIndex].stickerName.equals("")) {
                    return;
                }
                // Field 1 of the current name tells the variant: "0" is black, so the click
                // writes "1" and sets white text; "1" is white, so the click writes "0" and sets
                // black text.
                isWhiteSticker = editor.photoViews[editor.currentIndex].stickerName.split("_")[1].equals("1");
                // Example: "s3_0_20_20_20_20" splits into [s3, 0, 20, 20, 20, 20] and is rejoined
                // as "s3_1_20_20_20_20".
                if (!isWhiteSticker) {
                    Log.d("myfilters", "black shape image is clicked");
                    Log.d("myfilters", "the sticker name is " + editor.photoViews[editor.currentIndex].stickerName);
                    String imgName = editor.photoViews[editor.currentIndex].stickerName;
                    // imgName2 is the name from the first underscore on, such as "_0_20_20_20_20",
                    // and it is only logged.
                    String imgName2 = imgName.substring(imgName.indexOf("_"));

                    Log.d("myfilters", "values of img substring are: " + imgName2);
                    String[] parts = imgName.split("_");
                    // This log line reads parts[5], so a name with fewer than six fields throws
                    // ArrayIndexOutOfBoundsException here.
                    Log.d("myfilters", "values of img substring ARRAY are: " + parts[2] + " " + parts[3] + " " + parts[4] + " " + parts[5]);

                    // Only field 1 changes. The other fields are appended back in their order.
                    parts[1] = String.valueOf(1);
                    StringBuilder builder = null;
                    Log.d("myfilters", "news Staring array values are : " + parts[0] + " " + parts[1] + " " + parts[2] + " " + parts[3] + " " + parts[4] + " " + parts[5]);
                    if (parts.length > 0) {
                        builder = new StringBuilder();
                        for (String s : parts) {
                            builder.append(s);
                            builder.append("_");
                        }
                        // Each part is followed by "_", so the trailing one is removed. Six parts
                        // end up with five separators, as in the input.
                        builder.deleteCharAt(builder.length() - 1);
                    }

                    Log.d("myfilters", "new name of sticker is:  " + builder.toString());
                    // The rebuilt name goes to applyFrameShape before the text color is set.
                    editor.applyFrameShape(builder.toString());
                    editor.photoViews[editor.currentIndex].setTextColor(Color.WHITE);
                    // The stored value only mirrors the latest switch, because the next click
                    // recomputes it from the view's name.
                    isWhiteSticker = true;

                } else if (isWhiteSticker) {
                    Log.d("myfilters", "white shape image is clicked");
                    Log.d("myfilters", "the sticker name is " + editor.photoViews[editor.currentIndex].stickerName);
                    String imgName = editor.photoViews[editor.currentIndex].stickerName;
                    String imgName2 = imgName.substring(imgName.indexOf("_"));

                    Log.d("myfilters", "values of img substring are: " + imgName2);
                    String[] parts = imgName.split("_");
                    Log.d("myfilters", "values of img substring ARRAY are: " + parts[2] + " " + parts[3] + " " + parts[4] + " " + parts[5]);


                    // Mirror of the first branch, writing "0" into field 1 and then setting black
                    // text.
                    parts[1] = String.valueOf(0);
                    StringBuilder builder = null;
                    Log.d("myfilters", "new Staring array values are : " + parts[0] + " " + parts[1] + " " + parts[2] + " " + parts[3] + " " + parts[4] + " " + parts[5]);
                    Log.d("myfilters", "NEw NAme is ++++++" + imgName);
                    if (parts.length > 0) {
                        builder = new StringBuilder();
                        for (String s : parts) {
                            builder.append(s);
                            builder.append("_");
                        }
                        builder.deleteCharAt(builder.length() - 1);
                    }

                    Log.d("myfilters", "new name of sticker is:  " + builder.toString());

                    editor.applyFrameShape(builder.toString());
                    editor.photoViews[editor.currentIndex].setTextColor(Color.BLACK);
                    isWhiteSticker = false;

                }
            }
        });


        return v;
    }

    /**
     * Sets the starting panel state, with styleLayout the only one of these left visible. It
     * recreates the keyboard and alignment groups, refills fontNames and attaches the remaining
     * listeners, all of which act on widgets and items that T created.
     */
    @Override
    public void i0(View view, Bundle savedInstanceState) {
        fontListLayout.setVisibility(View.INVISIBLE);
        bgOkLayout.setVisibility(View.INVISIBLE);
        bottomButtonsLayout.setVisibility(View.INVISIBLE);
        styleLayout.setVisibility(View.VISIBLE);
        txtblyt_txtClrwindow.setVisibility(View.INVISIBLE);
        btnOkLayout.setVisibility(View.INVISIBLE);
        fontColorOkLayout.setVisibility(View.INVISIBLE);
        editTextBoxLayout.setVisibility(View.INVISIBLE);

        // Both groups are new objects on each call, so any x callback set on an earlier instance
        // is not carried over.
        keyboardGroup = new h.a.a.e_2(h(), LinearLayout.VERTICAL);
        keyboardGroup.D = ContextCompat.getColor(h(), R.color.white);

        alignGroup = new h.a.a.e_2(h(), LinearLayout.VERTICAL);
        alignGroup.D = ContextCompat.getColor(h(), R.color.white);

        keyboardGroup.c(R.color.md_white_1000);
        keyboardGroup.e(R.color.transparent_black_hex_13);
        keyboardGroup.a(englishItem, urduItem);
        keyboardGroup.o = true;
        keyboardGroup.d(R.color.White);
        keyboardGroup.D = R.color.transparent_black_hex_13;
        keyboardGroup.E = z().getColor(R.color.transparent_black_hex_13);

        alignGroup.c(R.color.md_white_1000);
        alignGroup.e(R.color.transparent_black_hex_13);
        alignGroup.o = true;
        alignGroup.d(R.color.transparent_black_hex_13);
        alignGroup.a(alignLeftItem, alignCenterItem, alignRightItem);
        alignGroup.D = R.color.transparent_black_hex_13;
        alignGroup.E = z().getColor(R.color.transparent_black_hex_13);


        //font names list
        fontNames.clear();
        fontNames.add("BabeFace");
        // These names go to FontAdapter as they are when the fonts button is pressed. The field is
        // filled afresh each time this method runs.
        fontNames.add("Dream Regular");
        fontNames.add("Honey");
        fontNames.add("LovelyC");
        fontNames.add("CinzelDecorative_Bold");
        fontNames.add("MonopolaScript");
        fontNames.add("BickhamScriptPro-Bold");
        fontNames.add("MyriadPro_Bold");
        fontNames.add("Sniglet Regular");
        fontNames.add("albertusextrabold");
        fontNames.add("Arvo-Regular");
        fontNames.add("Bira");
        fontNames.add("GROBOLD");
        fontNames.add("TristanRegular");
        fontNames.add("PermanentMarker");
        fontNames.add("Storyboo");
        fontNames.add("Opificio_rounded");
        fontNames.add("OleoScript Regular");
        fontNames.add("Chicle-Regular");
        fontNames.add("GNEC");
        fontNames.add("Aller_It");
        fontNames.add("muchomacho");
        fontNames.add("AveBetwan");
        fontNames.add("Baby_YoureAStar");
        fontNames.add("CANDYCAN");
        fontNames.add("bazooka");
        fontNames.add("ahellya");
        fontNames.add("BrockScript");
        fontNames.add("AnisaSans");
        fontNames.add("birthday");
        fontNames.add("RiseofKingdom");
        fontNames.add("akaDora");
        fontNames.add("angltrr_1");
        fontNames.add("ThirstyRoughRegular");
        fontNames.add("Cataclysmo");
        fontNames.add("Strato-unlinked");
        fontNames.add("HandycheeraRegular");
        fontNames.add("SonsieOne-Regular");
        fontNames.add("ThirstyRoughBlack");
        fontNames.add("BirdsofParadise");
        fontNames.add("BoulderRegular");
        fontNames.add("bellada");
        fontNames.add("cuckoo");
        fontNames.add("posterbodoni");
        fontNames.add("love1");
        fontNames.add("montserrat bold");
        fontNames.add("SquareAntiqua Bold");
        fontNames.add("MaiandraGDDemiBold");
        fontNames.add("ananda_black_bold");

        // enter-text button click
        enterTextButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // editor.isBusy is set to true before TextFragment is opened.
                editor.isBusy = true;
                Log.d("myfilters", "fragment enter teext button clicked");
                // The new fragment starts with the current view's text from gettext(). The two
                // false arguments are passed as they stand.
                textFragment = new TextFragment(editor, editor.photoViews[editor.currentIndex].gettext(), false, false);
                c0 manager = h().y();
                l0 transaction = new b.o.d.a_2(manager);
                // g gets the container id, the fragment and the tag "text_fragment", and c and d
                // are then called on the same transaction in that order.
                transaction.g(R.id.textFramelayout, textFragment, "text_fragment");
                transaction.c(null);
                transaction.d();
                // Every panel of this view is hidden except styleLayout.
                editTextBoxLayout.setVisibility(View.INVISIBLE);
                useredit.setVisibility(View.INVISIBLE);
                txtblyt_txtClrwindow.setVisibility(View.INVISIBLE);
                fontListLayout.setVisibility(View.INVISIBLE);
                bgsettingslayout.setVisibility(View.INVISIBLE);
                bgOkLayout.setVisibility(View.INVISIBLE);
                btnOkLayout.setVisibility(View.INVISIBLE);
                fontColorOkLayout.setVisibility(View.INVISIBLE);
                backgroundLayout.setVisibility(View.INVISIBLE);
                styleLayout.setVisibility(View.VISIBLE);
                bgImagesLayout.setVisibility(View.INVISIBLE);
            }
        });


        // when the stroke checkbox is checked
        textColorStroke.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // setChecked(true) on a box that is already checked does not call the listener
                // again, because CompoundButton notifies only on a change, so this does not
                // recurse.
                if (isChecked) {
                    textColorStroke.setChecked(true);
                    // The stored strokeColor is reused, so switching the box off and on keeps the
                    // last color picked on strokeColorSlider.
                    editor.photoViews[editor.currentIndex]
                            .applyStroke(editor.photoViews[editor.currentIndex].strokeColor, true);
                } else {
                    editor.photoViews[editor.currentIndex]
                            .applyStroke(editor.photoViews[editor.currentIndex].strokeColor, false);
                }
            }
        });
        bg_checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    bg_checkBox.setChecked(true);
                    // Checking turns off the background image and turns on the solid color, then
                    // repaints with the stored bgColor, the radius from getTxtbgRadiusProgress()
                    // and the stored bgAlpha.
                    editor.photoViews[editor.currentIndex]
                            .setBgColorChk(true);
                    editor.photoViews[editor.currentIndex]
                            .setBg_img(false);
                    editor.photoViews[editor.currentIndex]
                            .setsolidcolorenable(true);
                    editor.photoViews[editor.currentIndex].applyBackground(editor.photoViews[editor.currentIndex].bgColor,
                            editor.photoViews[editor.currentIndex].getTxtbgRadiusProgress(),
                            editor.photoViews[editor.currentIndex].bgAlpha);
                } else {
                    // Unchecking turns the two flags off but calls no apply method here.
                    editor.photoViews[editor.currentIndex]
                            .setBgColorChk(false);
                    editor.photoViews[editor.currentIndex]
                            .setsolidcolorenable(false);
                }

            }
        });

        /*
         * If done button is clicked, then hide the bgsettings layout
         * and show the ok layout
         */
        bgOkButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Acts only while the background settings show. Otherwise the tap changes nothing.
                if (bgsettingslayout.getVisibility() == View.VISIBLE) {
                    bgsettingslayout.setVisibility(View.INVISIBLE);
                    bgOkButton.setVisibility(View.INVISIBLE);
                    btnOkLayout.setVisibility(View.VISIBLE);
                    bgButton.setBackground(null);
                }

            }

        });

        // when underline button is cliked
        underlineButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // toggleUnderline decides from the state before the toggle, and UNDERLINE is read
                // again afterwards to pick the button's highlight.
                toggleUnderline();
                if (editor.photoViews[editor.currentIndex].UNDERLINE) {
                    underlineButton.setBackgroundResource(R.drawable.background_style_buttons);
                } else {
                    underlineButton.setBackground(null);
                }
            }
        });

        editDialogOkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs before the keyboard is hidden. The button's window token tells
                // InputMethodManager which window's soft keyboard to close.
                h().y().X();
                Log.d("myfilters", "Fragment is pop");

                InputMethodManager imm = (InputMethodManager) h().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(editDialogOkButton.getWindowToken(), 0);
            }
        });

        // for normal italic bold style

        boldButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("myfilters", "btn bold click");
                // Hides alphaLayout, then sets o and the White color on styleGroup before passing
                // the tapped view to f.
                alphaLayout.setVisibility(View.GONE);
                styleGroup.o = true;
                styleGroup.d(R.color.White);
                styleGroup.f(v);
            }
        });

        italicButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isItalic is flipped before applyStyle runs, so the new flag decides the
                // typeface, and the button highlight follows the new state.
                if (editor.photoViews[editor.currentIndex].isItalic) {
                    editor.photoViews[editor.currentIndex]
                            .setitelic(false);
                    italicButton.setBackground(null);

                } else {
                    editor.photoViews[editor.currentIndex]
                            .setitelic(true);
                    italicButton.setBackgroundResource(R.drawable.background_style_buttons);


                }

                applyStyle();


            }
        });

        //UrduKeyboard
        urduKeyboardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets o and the White color on keyboardGroup before passing the tapped view to f.
                keyboardGroup.o = true;
                keyboardGroup.d(R.color.White);
                keyboardGroup.f(v);
            }
        });

        //Align button
        alignCenterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Closes every other panel and clears every other highlight, highlights only
                // alignCenterButton, then passes the view to alignGroup.f.
                bgImagesLayout.setVisibility(View.INVISIBLE);
                backgroundLayout.setVisibility(View.INVISIBLE);
                strokeLayout.setVisibility(View.INVISIBLE);
                btnOkLayout.setVisibility(View.INVISIBLE);
                bgOkButton.setVisibility(View.INVISIBLE);
                fontColorOkButton.setVisibility(View.INVISIBLE);

                fontListLayout.setVisibility(View.INVISIBLE);
                fontsRecyclrVew.setVisibility(View.INVISIBLE);

                alignCenterButton.setBackgroundResource(R.drawable.background_style_buttons);

                bgsettingslayout.setVisibility(View.INVISIBLE);
                txtblyt_txtClrwindow.setVisibility(View.INVISIBLE);
                alphaLayout.setVisibility(View.GONE);
                urduKeyboardButton.setBackground(null);
                alignLeftButton.setBackground(null);
                quotesAddButton.setBackground(null);
                underlineButton.setBackground(null);
                colorPickerButton.setBackground(null);
                fontsButton.setBackground(null);
                bgButton.setBackground(null);
                boldButton.setBackground(null);
                italicButton.setBackground(null);
                alignGroup.o = true;
                alignGroup.d(R.color.White);
                alignGroup.f(v);


            }
        });

        // alignment popup items
        alignGroup.x = new h.a.a.e_2.b_2() {
            @Override
            public void a(h.a.a.a_2 item) {
                // item.a is compared with the titles given to the items in T. A title with no
                // branch changes nothing.
                String title = item.a;
                if (title == "Left") {
                    Log.d("myfilters", "left align");
                    alignLeft(TextEditFragment.this);
                } else if (title == "Center") {
                    Log.d("myfilters", "Center align");
                    alignCenter(TextEditFragment.this);
                } else if (title == "Right") {
                    Log.d("myfilters", "right align");
                    // Right alignment has no static helper and is set directly on the current
                    // view.
                    editor.photoViews[editor.currentIndex].setalignment(Paint.Align.RIGHT);
                }
            }
        };

        // bold / italic / underline popup items
        styleGroup.x = new h.a.a.e_2.b_2() {
            @Override
            public void a(h.a.a.a_2 item) {
                // "Bold" and "Italic" flip their flag and the button highlight, then applyStyle
                // rebuilds the typeface. "Underline" goes through toggleUnderline, which does not
                // touch the typeface.
                String title = item.a;
                if (title == "Bold") {
                    if (!editor.photoViews[editor.currentIndex].isBold) {
                        editor.photoViews[editor.currentIndex].setbold(true);
                        boldButton.setBackgroundResource(R.drawable.background_style_buttons);
                    } else {
                        editor.photoViews[editor.currentIndex].setbold(false);
                        boldButton.setBackground(null);
                    }
                    applyStyle();
                } else if (title == "Italic") {
                    if (!editor.photoViews[editor.currentIndex].isItalic) {
                        editor.photoViews[editor.currentIndex].setitelic(true);
                        italicButton.setBackgroundResource(R.drawable.background_style_buttons);
                    } else {
                        editor.photoViews[editor.currentIndex].setitelic(false);
                        italicButton.setBackground(null);
                    }
                    applyStyle();
                } else if (title == "Underline") {
                    toggleUnderline();
                    if (editor.photoViews[editor.currentIndex].UNDERLINE) {
                        underlineButton.setBackgroundResource(R.drawable.background_style_buttons);
                    } else {
                        underlineButton.setBackground(null);
                    }
                }
            }
        };

        // color / stroke popup items: slide the matching layout in or out
        colorGroup.x = new h.a.a.e_2.b_2() {
            @Override
            public void a(h.a.a.a_2 item) {
                // Slides the text color panel and the stroke panel in and out. For "Color", both
                // hidden shows color; color showing slides it out; stroke showing slides stroke
                // out and then color in. "Stroke" mirrors this. Any other mix, such as both
                // visible or a panel set to GONE, falls through to the final log.
                String title = item.a;
                if (title == "Color") {
                    if (txtblyt_txtClrwindow.getVisibility() == View.INVISIBLE && strokeLayout.getVisibility() == View.INVISIBLE) {
                        Log.d("myfilters", "enter in animation both gone");
                        // The panel is made visible before its slide-in animation starts.
                        txtblyt_txtClrwindow.setVisibility(View.VISIBLE);
                        Animation animation = AnimationUtils.loadAnimation(h(), R.anim.slide_from_bottom);
                        animation.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationEnd(Animation anim) {}

                            @Override
                            public void onAnimationRepeat(Animation anim) {}

                            @Override
                            public void onAnimationStart(Animation anim) {}
                        });
                        txtblyt_txtClrwindow.startAnimation(animation);
                        return;
                    }
                    if (txtblyt_txtClrwindow.getVisibility() == View.VISIBLE && strokeLayout.getVisibility() == View.INVISIBLE) {
                        Log.d("myfilters", "enter in animation color visible");
                        Animation animation = AnimationUtils.loadAnimation(h(), R.anim.slide_out_bottom);
                        animation.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationEnd(Animation anim) {
                                // Hiding waits for the slide-out to end, so the panel stays on
                                // screen while it moves.
                                txtblyt_txtClrwindow.setVisibility(View.INVISIBLE);
                            }

                            @Override
                            public void onAnimationRepeat(Animation anim) {}

                            @Override
                            public void onAnimationStart(Animation anim) {}
                        });
                        txtblyt_txtClrwindow.startAnimation(animation);
                        return;
                    }
                    if (txtblyt_txtClrwindow.getVisibility() == View.INVISIBLE && strokeLayout.getVisibility() == View.VISIBLE) {
                        Log.d("myfilters", "enter in animation stroke visible");
                        Animation animation = AnimationUtils.loadAnimation(h(), R.anim.slide_out_bottom);
                        animation.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationEnd(Animation anim) {
                                // The second panel slides in only after the first has slid out, by
                                // chaining the two animations through onAnimationEnd.
                                strokeLayout.setVisibility(View.INVISIBLE);
                                txtblyt_txtClrwindow.setVisibility(View.VISIBLE);
                                Animation slideIn = AnimationUtils.loadAnimation(h(), R.anim.slide_from_bottom);
                                slideIn.setAnimationListener(new Animation.AnimationListener() {
                                    @Override
                                    public void onAnimationEnd(Animation a) {}

                                    @Override
                                    public void onAnimationRepeat(Animation a) {}

                                    @Override
                                    public void onAnimationStart(Animation a) {}
                                });
                                txtblyt_txtClrwindow.startAnimation(slideIn);
                            }

                            @Override
                            public void onAnimationRepeat(Animation anim) {}

                            @Override
                            public void onAnimationStart(Animation anim) {}
                        });
                        strokeLayout.startAnimation(animation);
                        return;
                    }
                } else {
                    // Any title other than "Color" or "Stroke" ends here.
                    if (title != "Stroke") {
                        Log.d("myfilters", "In main else  ");
                        return;
                    }
                    Log.d("myfilters", "in stroke layout ");
                    if (txtblyt_txtClrwindow.getVisibility() == View.INVISIBLE && strokeLayout.getVisibility() == View.INVISIBLE) {
                        Log.d("myfilters", "enter in animation both gone");
                        strokeLayout.setVisibility(View.VISIBLE);
                        Animation animation = AnimationUtils.loadAnimation(h(), R.anim.slide_from_bottom);
                        animation.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationEnd(Animation anim) {}

                            @Override
                            public void onAnimationRepeat(Animation anim) {}

                            @Override
                            public void onAnimationStart(Animation anim) {}
                        });
                        strokeLayout.startAnimation(animation);
                        return;
                    }
                    if (txtblyt_txtClrwindow.getVisibility() == View.INVISIBLE && strokeLayout.getVisibility() == View.VISIBLE) {
                        Log.d("myfilters", "enter in animation color visible");
                        Animation animation = AnimationUtils.loadAnimation(h(), R.anim.slide_out_bottom);
                        animation.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationEnd(Animation anim) {
                                strokeLayout.setVisibility(View.INVISIBLE);
                            }

                            @Override
                            public void onAnimationRepeat(Animation anim) {}

                            @Override
                            public void onAnimationStart(Animation anim) {}
                        });
                        strokeLayout.startAnimation(animation);
                        return;
                    }
                    if (txtblyt_txtClrwindow.getVisibility() == View.VISIBLE && strokeLayout.getVisibility() == View.INVISIBLE) {
                        Log.d("myfilters", "enter in animation stroke visible");
                        Animation animation = AnimationUtils.loadAnimation(h(), R.anim.slide_out_bottom);
                        animation.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationEnd(Animation anim) {
                                // Mirror of the color chain: the color panel slides out, then the
                                // stroke panel is shown and slides in.
                                txtblyt_txtClrwindow.setVisibility(View.INVISIBLE);
                                strokeLayout.setVisibility(View.VISIBLE);
                                Animation slideIn = AnimationUtils.loadAnimation(h(), R.anim.slide_from_bottom);
                                slideIn.setAnimationListener(new Animation.AnimationListener() {
                                    @Override
                                    public void onAnimationEnd(Animation a) {}

                                    @Override
                                    public void onAnimationRepeat(Animation a) {}

                                    @Override
                                    public void onAnimationStart(Animation a) {}
                                });
                                strokeLayout.startAnimation(slideIn);
                            }

                            @Override
                            public void onAnimationRepeat(Animation anim) {}

                            @Override
                            public void onAnimationStart(Animation anim) {}
                        });
                        txtblyt_txtClrwindow.startAnimation(animation);
                        return;
                    }
                }
                // Reached only when no visibility case above matches, for example when both panels
                // are visible.
                Log.d("myfilters", "in else ");
            }
        };

        // keyboard popup items
        keyboardGroup.x = new h.a.a.e_2.b_2() {
            @Override
            public void a(h.a.a.a_2 item) {
                // Only "English" is handled. Choosing the other keyboard item changes nothing in
                // this callback.
                if (item.a == "English") {
                    Log.d("myfilters", "English keyboard");
                    useredit.setVisibility(View.VISIBLE);
                    bgsettingslayout.setVisibility(View.INVISIBLE);
                    txtblyt_txtClrwindow.setVisibility(View.INVISIBLE);
                    fontListLayout.setVisibility(View.INVISIBLE);
                    ((InputMethodManager) h().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(textEdit, 0);
                    textEdit.setOnTouchListener(null);
                    user_edit_params = (RelativeLayout.LayoutParams) textEdit.getLayoutParams();
                    // In RelativeLayout, a subject of 0 removes the ALIGN_PARENT_LEFT rule, and
                    // Gravity.LEFT then left-aligns the text inside the box.
                    user_edit_params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
                    textEdit.setHint(h().getResources().getString(R.string.entertetx));
                    textEdit.setLayoutParams(user_edit_params);
                    textEdit.setGravity(Gravity.LEFT);
                }
            }
        };

        // opens the font list
        fontsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bgOkLayout.getVisibility() == View.VISIBLE) {
                    bgOkLayout.setVisibility(View.INVISIBLE);
                }
                // Closes every other panel and clears every other highlight, then shows the font
                // list with only fontsButton highlighted.
                bgImagesLayout.setVisibility(View.INVISIBLE);
                strokeLayout.setVisibility(View.INVISIBLE);
                txtblyt_txtClrwindow.setVisibility(View.INVISIBLE);
                fontColorOkButton.setVisibility(View.INVISIBLE);
                btnOkLayout.setVisibility(View.INVISIBLE);
                fontColorOkLayout.setVisibility(View.INVISIBLE);
                fontListLayout.setVisibility(View.VISIBLE);
                fontsRecyclrVew.setVisibility(View.VISIBLE);
                styleLayout.setVisibility(View.VISIBLE);
                useredit.setVisibility(View.INVISIBLE);
                bgsettingslayout.setVisibility(View.INVISIBLE);
                editTextBoxLayout.setVisibility(View.INVISIBLE);
                alphaLayout.setVisibility(View.GONE);
                fontsButton.setBackgroundResource(R.drawable.background_style_buttons);
                urduKeyboardButton.setBackground(null);
                alignLeftButton.setBackground(null);
                quotesAddButton.setBackground(null);
                alignCenterButton.setBackground(null);
                underlineButton.setBackground(null);
                colorPickerButton.setBackground(null);
                bgButton.setBackground(null);
                boldButton.setBackground(null);
                italicButton.setBackground(null);
                backgroundLayout.setVisibility(View.INVISIBLE);
                // A new layout manager and FontAdapter are made on each tap, so the list is
                // rebuilt from fontNames every time. The adapter also receives this fragment.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(editor);
                linearLayoutManager.z1(0);
                fontsRecyclrVew.setLayoutManager(linearLayoutManager);
                FontAdapter fontAdapter = new FontAdapter(fontNames, editor, TextEditFragment.this);
                fontsRecyclrVew.setAdapter(fontAdapter);
            }
        });

        // opens the text color / stroke options
        colorPickerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("myfilters", "click on text color btn");
                if (bgOkLayout.getVisibility() == View.VISIBLE) {
                    bgOkLayout.setVisibility(View.INVISIBLE);
                }
                bgImagesLayout.setVisibility(View.INVISIBLE);
                backgroundLayout.setVisibility(View.INVISIBLE);
                strokeLayout.setVisibility(View.INVISIBLE);
                fontColorOkButton.setVisibility(View.INVISIBLE);
                btnOkLayout.setVisibility(View.INVISIBLE);
                fontColorOkLayout.setVisibility(View.INVISIBLE);
                fontListLayout.setVisibility(View.INVISIBLE);
                styleLayout.setVisibility(View.VISIBLE);
                useredit.setVisibility(View.INVISIBLE);
                editTextBoxLayout.setVisibility(View.INVISIBLE);
                bgsettingslayout.setVisibility(View.INVISIBLE);
                colorPickerButton.setBackgroundResource(R.drawable.background_style_buttons);
                urduKeyboardButton.setBackground(null);
                alignLeftButton.setBackground(null);
                quotesAddButton.setBackground(null);
                alignCenterButton.setBackground(null);
                underlineButton.setBackground(null);
                fontsButton.setBackground(null);
                bgButton.setBackground(null);
                boldButton.setBackground(null);
                italicButton.setBackground(null);

                // alphaLayout and the color window are shown first, and the tab check below may
                // then swap in the stroke panel.
                alphaLayout.setVisibility(View.VISIBLE);
                txtblyt_txtClrwindow.setVisibility(View.VISIBLE);
                //Stroke Layout Handling
                if (txtColorTabs.getSelectedTabPosition() == 0) {

                    txtblyt_txtClrwindow.setVisibility(View.VISIBLE);
                    strokeLayout.setVisibility(View.INVISIBLE);
                } else if (txtColorTabs.getSelectedTabPosition() == 1) {

                    // On the stroke tab, checking textColorStroke makes its listener apply the
                    // stroke with the stored color.
                    textColorStroke.setChecked(true);
                    txtblyt_txtClrwindow.setVisibility(View.INVISIBLE);
                    strokeLayout.setVisibility(View.VISIBLE);
                }
                TabLayout.d_2 tabListener = new TabLayout.d_2() {
                    @Override
                    public void a(TabLayout.g_2 tab) {
                    }

                    @Override
                    public void b(TabLayout.g_2 tab) {
                    }

                    @Override
                    public void c(TabLayout.g_2 tab) {
                        // Makes the same choice as the tap above, using the selected position each
                        // time c is called.
                        if (txtColorTabs.getSelectedTabPosition() == 0) {
                            txtblyt_txtClrwindow.setVisibility(View.VISIBLE);
                            strokeLayout.setVisibility(View.INVISIBLE);
                        } else if (txtColorTabs.getSelectedTabPosition() == 1) {
                            textColorStroke.setChecked(true);
                            txtblyt_txtClrwindow.setVisibility(View.INVISIBLE);
                            strokeLayout.setVisibility(View.VISIBLE);
                        }
                    }
                };
                // Added on the first tap only; a listener made on a later tap does the same.
                if (txtColorTabs.P.isEmpty()) {
                    txtColorTabs.P.add(tabListener);
                }
            }
        });

        // text color slider
        alphaSlider.setListener(new ColorSlider.a_2() {
            @Override
            public void a(int position, int color) {
                // The shader has to be cleared, because a Paint with a shader draws the shader and
                // not its color, so an earlier shader would hide the new color.
                editor.photoViews[editor.currentIndex].setTextColor(color);
                editor.photoViews[editor.currentIndex].textPaint.setShader(null);
                editor.photoViews[editor.currentIndex].setText_fill_type("c");
                // Alpha is dropped before formatting. Opaque red 0xFFFF0000 masks to 0xFF0000 and
                // is stored as "FF0000", and "%06X" pads, so 0x0000FF gives "0000FF".
                editor.photoViews[editor.currentIndex].setText_fill(String.format("%06X", color & 0xffffff));
            }
        });

        // stroke color slider
        strokeColorSlider.setListener(new ColorSlider.a_2() {
            @Override
            public void a(int position, int color) {
                // While the stroke box is unchecked, the slider's color is ignored and strokeColor
                // keeps its old value.
                if (textColorStroke.isChecked()) {
                    editor.photoViews[editor.currentIndex].strokeColor = color;
                    editor.photoViews[editor.currentIndex].applyStroke(editor.photoViews[editor.currentIndex].strokeColor, true);
                }
            }
        });

        // color picker dialog for the text color
        textColorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the edit box, the font list and the background settings, then opens a
                // picker titled "Choose color" with density 12.
                editTextBoxLayout.setVisibility(View.INVISIBLE);
                fontListLayout.setVisibility(View.INVISIBLE);
                bgsettingslayout.setVisibility(View.INVISIBLE);
                d.h.a.k.c_2 colorPicker = new d.h.a.k.c_2(h());
                colorPicker.a.a.f = "Choose color";
                colorPicker.c.setRenderer(b.z.a_2.R(d.h.a.c_2.b_2.FLOWER));
                colorPicker.c.setDensity(12);
                // The callback added here has an empty body, so only the OK listener below changes
                // the text.
                colorPicker.c.B.add(new d.h.a.f_2() {
                    @Override
                    public void a(int color) {
                    }
                });
                d.h.a.k.a_2 okListener = new d.h.a.k.a_2() {
                    @Override
                    public void a(DialogInterface dialog, int color, Integer[] allColors) {
                        // Same steps as the text color slider, including dropping alpha from the
                        // stored hex string.
                        editor.photoViews[editor.currentIndex].setTextColor(color);
                        editor.photoViews[editor.currentIndex].textPaint.setShader(null);
                        editor.photoViews[editor.currentIndex].setText_fill_type("c");
                        editor.photoViews[editor.currentIndex].setText_fill(String.format("%06X", color & 0xffffff));
                    }
                };
                AlertController.b_2 okParams = colorPicker.a.a;
                okParams.i = "OK";
                okParams.j = new d.h.a.k.b_2(colorPicker, okListener);
                AlertController.b_2 cancelParams = colorPicker.a.a;
                cancelParams.k = "Cancel";
                // Cancel's listener does nothing, so the text keeps its current color.
                cancelParams.l = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                };
                colorPicker.a().show();
            }
        });

        fontColorOkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only if the color window or the font list shows. It hides both, shows
                // btnOkLayout and clears both highlights.
                if ((txtblyt_txtClrwindow.getVisibility() == View.VISIBLE) || (fontListLayout.getVisibility() == View.VISIBLE)) {
                    txtblyt_txtClrwindow.setVisibility(View.INVISIBLE);
                    fontListLayout.setVisibility(View.INVISIBLE);
                    fontColorOkButton.setVisibility(View.INVISIBLE);
                    btnOkLayout.setVisibility(View.VISIBLE);
                    colorPickerButton.setBackground(null);
                    fontsButton.setBackground(null);
                }
            }
        });

        bgButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                alphaLayout.setVisibility(View.GONE);
                strokeLayout.setVisibility(View.INVISIBLE);
                useredit.setVisibility(View.INVISIBLE);
                txtblyt_txtClrwindow.setVisibility(View.INVISIBLE);
                fontListLayout.setVisibility(View.INVISIBLE);
                editTextBoxLayout.setVisibility(View.INVISIBLE);
                styleLayout.setVisibility(View.VISIBLE);
                btnOkLayout.setVisibility(View.INVISIBLE);
                fontColorOkLayout.setVisibility(View.INVISIBLE);
                // Highlights only bgButton and shows the background panel. Which sub-panel shows
                // depends on the selected bgTabs position.
                bgButton.setBackgroundResource(R.drawable.background_style_buttons);
                urduKeyboardButton.setBackground(null);
                alignLeftButton.setBackground(null);
                quotesAddButton.setBackground(null);
                alignCenterButton.setBackground(null);
                underlineButton.setBackground(null);
                fontsButton.setBackground(null);
                boldButton.setBackground(null);
                italicButton.setBackground(null);
                colorPickerButton.setBackground(null);
                bgsettingslayout.setVisibility(View.VISIBLE);
                backgroundLayout.setVisibility(View.VISIBLE);
                //if this tab layout is selected
                if (bgTabs.getSelectedTabPosition() == 0) {
                    invert.setVisibility(View.INVISIBLE);
                    // Checking bg_checkBox runs its listener, which turns the solid color on and
                    // repaints the background. The invert control, which acts on frames, is
                    // hidden.
                    bg_checkBox.setChecked(true);
                    Log.d("myfilters", "enter in tab pos 0");
                    bgsettingslayout.setVisibility(View.VISIBLE);
                    bgImagesLayout.setVisibility(View.INVISIBLE);
                }
                //if this lyout is selected
                else if (bgTabs.getSelectedTabPosition() == 1) {
                    Log.d("myfilters", "enter in tab pos 1");
                    invert.setVisibility(View.VISIBLE);
                    backgroundLayout.setVisibility(View.VISIBLE);
                    bgsettingslayout.setVisibility(View.INVISIBLE); // background settings layout || it contains color picker,slider,und tranparency seekbar
                    bgImagesLayout.setVisibility(View.VISIBLE); // it contains frames
                }

                /*
                 *  background tab layout options listener!
                 */
                TabLayout.d_2 tabListener = new TabLayout.d_2() {
                    @Override
                    public void b(TabLayout.g_2 tab) {
                        // When the tab passed to b has d equal to 0, the invert control is hidden
                        // and bg_checkBox is unchecked, which turns the solid color off.
                        if (tab.d == 0) {
                            invert.setVisibility(View.INVISIBLE);
                            bg_checkBox.setChecked(false);
                        }
                    }

                    @Override
                    public void a(TabLayout.g_2 tab) {
                    }

                    @Override
                    public void c(TabLayout.g_2 tab) {
                        // Tab 0 checks bg_checkBox again and shows the color settings. Tab 1
                        // unchecks it, which turns the solid color off, and shows the frame grid
                        // and the invert control.
                        if (bgTabs.getSelectedTabPosition() == 0) {
                            invert.setVisibility(View.INVISIBLE);
                            bg_checkBox.setChecked(true);
                            bgsettingslayout.setVisibility(View.VISIBLE);
                            bgImagesLayout.setVisibility(View.INVISIBLE);


                        } else if (bgTabs.getSelectedTabPosition() == 1) {
                            bg_checkBox.setChecked(false);
                            invert.setVisibility(View.VISIBLE);
                            bgsettingslayout.setVisibility(View.INVISIBLE);
                            bgImagesLayout.setVisibility(View.VISIBLE);

                        }
                    }
                };
                // Added on the first tap only; a listener made on a later tap does the same.
                if (bgTabs.P.isEmpty()) {
                    bgTabs.P.add(tabListener);
                }
            }
        });

        textColorLayout.setListener(new ColorSlider.a_2() {
            @Override
            public void a(int position, int color) {
                // The position is not used. Radius and alpha stay as stored.
                editor.photoViews[editor.currentIndex].bgColor = color; // FOR THE COLOR
                editor.photoViews[editor.currentIndex].applyBackground(editor.photoViews[editor.currentIndex].bgColor, editor.photoViews[editor.currentIndex].bgRadius, editor.photoViews[editor.currentIndex].bgAlpha);
            }
        });

        // color picker dialog for the text background color
        bgColorImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same dialog as the text color picker, but OK sets bgColor and repaints the
                // background with the stored radius and alpha.
                d.h.a.k.c_2 colorPicker = new d.h.a.k.c_2(h());
                colorPicker.a.a.f = "Choose color";
                colorPicker.c.setRenderer(b.z.a_2.R(d.h.a.c_2.b_2.FLOWER));
                colorPicker.c.setDensity(12);
                colorPicker.c.B.add(new d.h.a.f_2() {
                    @Override
                    public void a(int color) {
                    }
                });
                d.h.a.k.a_2 okListener = new d.h.a.k.a_2() {
                    @Override
                    public void a(DialogInterface dialog, int color, Integer[] allColors) {
                        editor.photoViews[editor.currentIndex].bgColor = color; // FOR THE COLOR
                        editor.photoViews[editor.currentIndex].applyBackground(editor.photoViews[editor.currentIndex].bgColor, editor.photoViews[editor.currentIndex].bgRadius, editor.photoViews[editor.currentIndex].bgAlpha);
                    }
                };
                AlertController.b_2 okParams = colorPicker.a.a;
                okParams.i = "OK";
                okParams.j = new d.h.a.k.b_2(colorPicker, okListener);
                AlertController.b_2 cancelParams = colorPicker.a.a;
                cancelParams.k = "Cancel";
                cancelParams.l = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                };
                colorPicker.a().show();
            }
        });

        // Only c acts, and it runs on every range change. rightValue and isFromUser are ignored,
        // so changes made in code repaint as well.
        edgeSeekBar.setOnRangeChangedListener(new d.k.a.a_2() {
            @Override
            public void a(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void b(RangeSeekBar view, boolean isRight) {

            }

            @Override
            public void c(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                Log.d("myfilters", "the left value is    " + leftValue);
                // Any exception from the apply call is shown in a short toast instead of
                // propagating.
                try {
                    // Only the left thumb sets the radius, and the cast cuts the value, so 12.9
                    // becomes 12.
                    editor.photoViews[editor.currentIndex].bgRadius = (int) leftValue;
                    editor.photoViews[editor.currentIndex].applyBackground(editor.photoViews[editor.currentIndex].bgColor, editor.photoViews[editor.currentIndex].bgRadius, editor.photoViews[editor.currentIndex].bgAlpha);
                    Log.d("myfilters", "getting range seek bar prgress radius" + edgeSeekBar.getProgressRadius());
                } catch (Exception e) {
                    Toast.makeText(h(), e + " Your device is not compilable ", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // As with the edge bar, only c acts, and changes made in code count too.
        transparencySeekBar.setOnRangeChangedListener(new d.k.a.a_2() {
            @Override
            public void a(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void b(RangeSeekBar view, boolean isRight) {

            }

            @Override
            public void c(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                try {
                    // Higher bar values give lower alpha. A left value of 55.7 gives (int) 199.3 =
                    // 199, and 0 gives 255, which is opaque.
                    editor.photoViews[editor.currentIndex].bgAlpha = (int) (255.0F - leftValue);
                    editor.photoViews[editor.currentIndex].applyBackground(editor.photoViews[editor.currentIndex].bgColor, editor.photoViews[editor.currentIndex].bgRadius, editor.photoViews[editor.currentIndex].bgAlpha);
                    // Logs the transparency field, which this handler does not change.
                    Log.d("myfilters", "getting range seek bar value of transparency is=====" + transparency);
                } catch (Exception e) {
                    Toast.makeText(h(), e + " Your device is not compilable ", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }
}
