/*
 * Shows a text entry panel over the editor and writes the entered text into the Editor_Activity's
 * photoViews array of TextLayer objects. The isNew and isEditing flags given to the constructor
 * decide both the starting text and what the add button does. New text creates a layer at slot
 * photoCount and then opens a TextEditFragment, while existing text is rewritten in the layer at
 * currentIndex. The fragment reads and changes the editor's photoViews, textItems, photoCount and
 * currentIndex, so these must agree with each other before it is shown.
 */
package app.fragments;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import app.frames.eid.wishes.common.views.TextLayer;

import b.o.d.c0;
import b.o.d.l0;
import b.o.d.m;

import com.zenlenia.photoframes.eid2020.eidmubarakwishes.Activities.Editor_Activity;
import com.zenlenia.photoframes.eid2020.eidmubarakwishes.R;

public class TextFragment extends m {
    /**
     * Set by the four-argument constructor; with the no-argument constructor it stays null until
     * the view method takes it from h().
     */
    public Editor_Activity editor;
    public TextEditFragment textPanelFragment;
    public ImageView addButton;
    public ImageView backButton;
    public ImageView cancelButton;
    public EditText textInput;
    public String initialText = "";
    public boolean isEditing = false;
    public boolean isNew;

    public TextFragment() {
    }

    public TextFragment(Editor_Activity activity, String text, boolean isNew, boolean isEditing) {
        this.editor = activity;
        this.initialText = text;
        this.isNew = isNew;
        this.isEditing = isEditing;
    }

    @Override
    public View T(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View rootView = layoutInflater.inflate(R.layout.text_fragment, viewGroup, false);
        if (editor == null) {
            editor = (Editor_Activity) h();
        }
        DisplayMetrics displayMetrics = new DisplayMetrics();
        Display defaultDisplay = editor.getWindowManager().getDefaultDisplay();
        defaultDisplay.getMetrics(displayMetrics);
        int widthPixels = displayMetrics.widthPixels;
        int heightPixels = displayMetrics.heightPixels;
        double widthPx = widthPixels;
        double xDpi = displayMetrics.xdpi;
        double pow = Math.pow(widthPx / xDpi, 2.0d);
        double heightPx = heightPixels;
        double yDpi = displayMetrics.ydpi;
        // screen diagonal in inches; the result is not used
        Math.sqrt(pow + Math.pow(heightPx / yDpi, 2.0d));
        textInput = rootView.findViewById(R.id.__et_txt);
        backButton = rootView.findViewById(R.id.btnback);
        addButton = rootView.findViewById(R.id.__txt_add__);
        cancelButton = rootView.findViewById(R.id.__txt_cancel__);
        InputMethodManager inputMethodManager = (InputMethodManager) h().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is forced open and the input focused so typing can begin at once; the back,
        // cancel and add paths below each hide it again using their own button's window token.
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        inputMethodManager.showSoftInput(textInput, InputMethodManager.SHOW_IMPLICIT);
        textInput.requestFocus();
        // When both flags are true, neither branch runs and the EditText keeps its layout text.
        if (isNew && !isEditing) {
            textInput.setText("");
        } else if ((!isNew && !isEditing) || (isEditing && !isNew)) {
            textInput.setText(initialText);
        }
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((InputMethodManager) h().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(backButton.getWindowToken(), 0);
                editor.onBackPressed();
            }
        });
        // This empty listener is replaced by the one set further down, since a view keeps only its
        // last click listener.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty input only shows a toast; nothing is added or changed and the panel stays
                // open.
                if (textInput.getText().toString().equals("")) {
                    Toast.makeText(editor, "Enter text here", Toast.LENGTH_SHORT).show();
                } else if (isNew && !isEditing) {
                    // The new layer takes slot photoCount, which must be below photoViews.length,
                    // and textItems must already hold photoCount entries for the indexed add to
                    // succeed. Example: with photoCount 2 the layer goes to index 2, currentIndex
                    // becomes 2 and photoCount ends at 3.
                    editor.photoViews[editor.photoCount] = new TextLayer(editor);
                    editor.photoViews[editor.photoCount].setText(textInput.getText().toString());
                    editor.currentIndex = editor.photoCount;
                    editor.photoViews[editor.currentIndex].setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    editor.viewSaveLayout.addView(editor.photoViews[editor.photoCount]);
                    editor.photoViews[editor.photoCount].setIdentifier(editor.photoCount);
                    // New layers default to the bundled MaiandraGDDemiBold.ttf asset and black
                    // color with no shader. Their fill type is "c", with a fill string that
                    // formats 0 as "000000".
                    editor.photoViews[editor.photoCount].setfontstyle(Typeface.createFromAsset(editor.getAssets(), "MaiandraGDDemiBold.ttf"));
                    editor.photoViews[editor.photoCount].setFontpath("MaiandraGDDemiBold.ttf");
                    editor.textItems.add(editor.photoCount, textInput.getText().toString());
                    editor.photoViews[editor.currentIndex].setTextColor(Color.BLACK);
                    editor.photoViews[editor.currentIndex].textPaint.setShader(null);
                    editor.photoViews[editor.currentIndex].setText_fill_type("c");
                    editor.photoViews[editor.currentIndex].setText_fill(String.format("%06X", 0));
                    editor.photoCount++;
                    editor.photoViews[editor.currentIndex].invalidate();
                    // Layers with a frame shape are fitted to the editor's current frame edges
                    // after the count has advanced.
                    if (editor.photoViews[editor.currentIndex].hasFrameShape) {
                        editor.photoViews[editor.currentIndex].applyFrameBounds(editor.frame_left, editor.frame_top, editor.frame_right, editor.frame_bottom);
                    }
                    ((InputMethodManager) h().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(addButton.getWindowToken(), 0);

                    // The keyboard is hidden and editor.y().X() runs before the TextEditFragment
                    // is created and handed to a new transaction on editor.y() with container
                    // R.id.textFramelayout and tag "fragment".
                    editor.y().X();

                    textPanelFragment = new TextEditFragment(editor);

                    c0 fragmentManager = editor.y();
                    l0 transaction = new b.o.d.a_2(fragmentManager);
                    transaction.g(R.id.textFramelayout, textPanelFragment, "fragment");
                    transaction.c(null);
                    transaction.d();
                } else if (!isNew && !isEditing) {
                    ((InputMethodManager) h().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(addButton.getWindowToken(), 0);
                    // Editing rewrites the layer and its textItems entry at currentIndex, so
                    // currentIndex must already select the target layer. The frame shape is
                    // reapplied through applyFrameShape with the editor's shapeName rather than
                    // through raw frame bounds.
                    editor.photoViews[editor.currentIndex].setText(textInput.getText().toString());
                    editor.textItems.set(editor.currentIndex, textInput.getText().toString());
                    editor.y().X();
                    editor.photoViews[editor.currentIndex].invalidate();
                    if (editor.photoViews[editor.currentIndex].hasFrameShape) {
                        editor.applyFrameShape(editor.shapeName);
                    }
                }
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel discards the typed text: nothing in photoViews or textItems changes.
                h().y().X();
                ((InputMethodManager) h().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(cancelButton.getWindowToken(), 0);
            }
        });
        return rootView;
    }
}
