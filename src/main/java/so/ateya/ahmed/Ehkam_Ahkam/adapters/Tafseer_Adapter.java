package so.ateya.ahmed.Ehkam_Ahkam.adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import com.valdesekamdem.library.mdtoast.MDToast;

import java.util.List;

import so.ateya.ahmed.Ehkam_Ahkam.R;
import so.ateya.ahmed.Ehkam_Ahkam.database.BookItems;
import so.ateya.ahmed.Ehkam_Ahkam.database.DatabaseHelper;
import so.ateya.ahmed.Ehkam_Ahkam.database.FavoriteDbHelper2;

/**
 * Entry rows of the open chapter. Each row has a button that adds the chapter to the favourites or
 * takes it out again, and one that writes the chapter's note. The Context is the Activity, which
 * the note's dialog needs.
 */
public class Tafseer_Adapter extends Tashkeel_Adapter {

    private final String mTitle;
    private final int mId;
    private final FavoriteDbHelper2 mFavorites;

    public Tafseer_Adapter(Context context, List<BookItems> list, String title, int id) {
        super(context, list);
        mTitle = title;
        mId = id;
        // One helper for the adapter, used on every bind and tap.
        mFavorites = new FavoriteDbHelper2(context);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Only this adapter makes the two buttons visible.
        holder.fav.setVisibility(View.VISIBLE);
        holder.note.setVisibility(View.VISIBLE);
        // mId is the chapter's id, so every row reads the same answer from the favourites.
        holder.fav.setText(mFavorites.isFavorite(mId) ? R.string.fav_remove : R.string.fav_add);
        holder.fav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state is read again at the tap rather than taken from the label, so the
                // toggle follows the database.
                if (mFavorites.isFavorite(mId)) {
                    mFavorites.removeFavorite(mId);
                } else {
                    mFavorites.addFavorite(mId, mTitle);
                }
                // Every row's button is for the same chapter, so all of them are bound again.
                notifyDataSetChanged();
            }
        });
        holder.note.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                writeNote();
            }
        });
    }

    /** A dialog that saves its text as the open chapter's note; a blank text is not saved. */
    private void writeNote() {
        // Built with mContext, which has to be the Activity for the dialog to show.
        final EditText input = new EditText(mContext);
        new AlertDialog.Builder(mContext)
                .setTitle(mTitle)
                .setView(input)
                .setPositiveButton(R.string.note_save, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String note = input.getText().toString();
                        // Text of only spaces, such as "  ", counts as blank.
                        if (note.trim().isEmpty()) {
                            MDToast.makeText(mContext, mContext.getString(R.string.note_empty), MDToast.LENGTH_LONG, 1).show();
                        } else {
                            // Replaces any earlier note of the chapter; the text is stored
                            // untrimmed. Leaving the dialog without the button keeps the old note.
                            new DatabaseHelper(mContext).makeBab_note(mId, note);
                        }
                    }
                })
                .show();
    }
}
