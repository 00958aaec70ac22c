package so.ateya.ahmed.Ehkam_Ahkam.adapters;

import android.content.Context;
import android.view.View;

import java.util.List;

import so.ateya.ahmed.Ehkam_Ahkam.database.BookItems;

/**
 * The index: rows of every entry, and a tap opens the entry's chapter in Tafseer_Activity under the
 * entry's title.
 */
public class FilterAdaper extends Tashkeel_Adapter {

    public FilterAdaper(Context context, List<BookItems> list) {
        super(context, list);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Read from mShown, so after a filter the position points into the narrowed list.
        final BookItems item = mShown.get(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The entry's chapter id goes with the entry's own title, and sfav is always 0
                // from the index.
                openChapter(item.getCateId(), item.getTitle(), 0);
            }
        });
    }
}
