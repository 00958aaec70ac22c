package so.ateya.ahmed.Ehkam_Ahkam.adapters;

import android.content.Context;
import android.view.View;

import java.util.List;

import so.ateya.ahmed.Ehkam_Ahkam.database.BookItems;

/**
 * Chapter rows: each shows the chapter's title, and a tap opens the chapter in Tafseer_Activity.
 */
public class Sura_Adapter extends Tashkeel_Adapter {

    /** The "sfav" extra sent with a tapped chapter: 1 where the list is the favourites'. */
    public int sfav = 0;

    public Sura_Adapter(Context context, List<BookItems> list) {
        super(context, list);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        final BookItems item = mShown.get(position);
        // Chapter rows carry an empty text, so its line is hidden.
        holder.text.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A chapter's own id is sent as "sid".
                openChapter(item.getId(), item.getTitle(), sfav);
            }
        });
    }
}
