/*
 * Shows a list of font labels in a RecyclerView, drawing each label in its own font loaded from
 * the app assets, and applies the tapped font to the text editor and to the current photo view.
 * mFonts gives each row's text and the item count, while getFontNames gives the asset path at the
 * same position, so the two lists pair by index. Binding stores that asset path as the row's tag.
 * The one shared FontClickListener reads the tag back to load the typeface again, apply it with
 * the fragment's current style, and record the typeface and path on the selected photo view.
 */
package app.frames.adapter;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlenia.photoframes.eid2020.eidmubarakwishes.Activities.Editor_Activity;
import com.zenlenia.photoframes.eid2020.eidmubarakwishes.R;

import app.fragments.TextEditFragment;

import java.util.ArrayList;
import java.util.List;

public class FontAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row labels; its size sets getItemCount, so each position must also exist in getFontNames,
     * which holds 49 entries (0 to 48).
     */
    public List<String> mFonts;

    /**
     * One instance serves every row, which works because the chosen path comes from the tapped
     * view's tag rather than from listener state.
     */
    public FontAdapter.FontClickListener clickListener = new FontAdapter.FontClickListener();
    /**
     * Holds only the most recently bound typeface; each bind overwrites it.
     */
    public Typeface typeface;
    public TextEditFragment editorFragment;
    public Editor_Activity activity;


    public FontAdapter(List<String> mFonts, Editor_Activity editor_activity, TextEditFragment editorFragment) {
        this.mFonts = mFonts;
        this.activity = editor_activity;
        this.editorFragment = editorFragment;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_spinner_item, parent, false);
        return new FontAdapter.FontViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // An out-of-range position in getFontNames or a missing asset throws here; the exception
        // is printed and the row keeps whatever the recycled view last showed.
        try {
            // getFontNames builds a fresh list on every call, and this bind calls it twice.
            this.typeface = Typeface.createFromAsset(activity.getAssets(),getFontNames().get(position));
            ((FontViewHolder) holder).nameView.setTypeface(typeface);
            ((FontViewHolder) holder).nameView.setText(mFonts.get(position));
            ((FontViewHolder) holder).nameView.setOnClickListener(clickListener);
            ((FontViewHolder) holder).nameView.setTag(getFontNames().get(position));
        } catch(Exception ex) {
            ex.printStackTrace();
        }

    }

    public final class FontClickListener implements View.OnClickListener {
        public FontClickListener() {
        }

        @Override
        public void onClick(View view) {
            // The tag is the asset path set during binding, for example "Honey.ttf" for position
            // 2.
            String path = (String) view.getTag();
            // The typeface is loaded again from the editor's assets and applied with the
            // fragment's typefaceStyle, so the chosen style is kept when the font changes.
            editorFragment.textEdit.setTypeface(Typeface.createFromAsset(editorFragment.editor.getAssets(), path), editorFragment.typefaceStyle);
            // Only the photo view at currentIndex is updated; it receives both the resulting
            // typeface and its asset path.
            editorFragment.editor.photoViews[editorFragment.editor.currentIndex].setfontstyle(editorFragment.textEdit.getTypeface());
            editorFragment.editor.photoViews[editorFragment.editor.currentIndex].setFontpath(path);
        }
    }


    @Override
    public int getItemCount() {
        return mFonts.size();
    }

    public class FontViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;

        public FontViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.text_view);
        }
    }

    /**
     * Fixed asset paths in display order; the explicit indexes match plain append order, so entry
     * i pairs with mFonts position i.
     */
    public List<String> getFontNames() {
        ArrayList<String> names = new ArrayList<String>();
        names.add(0, "Babeface.ttf");
        names.add(1, "DreamHerRegular.ttf");
        names.add(2, "Honey.ttf");
        names.add(3, "LovelyC.ttf");
        names.add(4, "CinzelDecorative_Bold.ttf");
        names.add(5, "MonopolaScript.ttf");
        names.add(6, "BickhamScriptPro-Bold.otf");
        names.add(7, "MyriadPro_Bold.otf");
        names.add(8, "Sniglet Regular.otf");
        names.add(9, "albertusextrabold.ttf");
        names.add(10, "Arvo-Regular.ttf");
        names.add(11, "Bira_PE RSONAL_USE_ONLY.ttf");
        names.add(12, "GROBOLD.ttf");
        names.add(13, "TristanRegular.ttf");
        names.add(14, "PermanentMarker.ttf");
        names.add(15, "Storyboo.TTF");
        names.add(16, "Opificio_rounded.ttf");
        names.add(17, "OleoScript-Regular.ttf");
        names.add(18, "Chicle-Regular.ttf");
        names.add(19, "GNEC____.TTF");
        names.add(20, "Aller_It.ttf");
        names.add(21, "muchomacho.ttf");
        names.add(22, "AveBetwan_PERSONAL_USE.ttf");
        names.add(23, "Baby_YoureAStar.ttf");
        names.add(24, "CANDYCAN.TTF");
        names.add(25, "bazooka.ttf");
        names.add(26, "ahellya_1.ttf");
        names.add(27, "BrockScript.ttf");
        names.add(28, "AnisaSans.ttf");
        names.add(29, "birthday_letters.ttf");
        names.add(30, "RiseofKingdom.ttf");
        names.add(31, "akaDora.ttf");
        names.add(32, "angltrr_1.ttf");
        names.add(33, "ThirstyRoughRegular.otf");
        names.add(34, "Cataclysmo.otf");
        names.add(35, "Strato-unlinked.ttf");
        names.add(36, "HandycheeraRegular.otf");
        names.add(37, "SonsieOne-Regular.ttf");
        names.add(38, "ThirstyRoughBlack.otf");
        names.add(39, "BirdsofParadise.ttf");
        names.add(40, "BoulderRegular.ttf");
        names.add(41, "bellada personal license.ttf");
        names.add(42, "cuckoo.ttf");
        names.add(43, "posterbodoni bt.ttf");
        names.add(44, "love1.ttf");
        names.add(45, "montserrat_bold.ttf");
        names.add(46, "SquareAntiqua-Bold.ttf");
        names.add(47, "MaiandraGDDemiBold.ttf");
        names.add(48, "ananda_black_bold.ttf");
        return names;
    }

}
