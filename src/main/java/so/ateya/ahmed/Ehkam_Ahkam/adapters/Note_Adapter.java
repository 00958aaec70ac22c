package so.ateya.ahmed.Ehkam_Ahkam.adapters;

import android.content.Context;

import java.util.List;

import so.ateya.ahmed.Ehkam_Ahkam.database.BookItems;

/**
 * Rows of the chapters that have a note: the chapter's title, then its note. It shows the very
 * list it is given, from which Note_Activity removes the swiped rows.
 */
public class Note_Adapter extends Tashkeel_Adapter {

    public Note_Adapter(Context context, List<BookItems> list) {
        super(context, list);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Overwrites the item's text, which the base class has just set, with the chapter's note.
        holder.text.setText(mShown.get(position).getNote());
    }
}
