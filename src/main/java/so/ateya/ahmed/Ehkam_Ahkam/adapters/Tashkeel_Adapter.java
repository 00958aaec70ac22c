package so.ateya.ahmed.Ehkam_Ahkam.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import so.ateya.ahmed.Ehkam_Ahkam.R;
import so.ateya.ahmed.Ehkam_Ahkam.activies.Tafseer_Activity;
import so.ateya.ahmed.Ehkam_Ahkam.database.BookItems;

/**
 * Rows of book items, each a card with the item's title and text. The other adapters build on
 * this one: it shows the very list it was given, and its filter narrows that list to the items
 * whose title or text holds the typed text (empty text gives the whole list back).
 */
public class Tashkeel_Adapter extends RecyclerView.Adapter<Tashkeel_Adapter.ViewHolder> implements Filterable {

    protected final Context mContext;
    /**
     * The full list; the filter always searches this one.
     */
    private final List<BookItems> mList;
    protected List<BookItems> mShown;

    public Tashkeel_Adapter(Context context, List<BookItems> list) {
        mContext = context;
        mList = list;
        // The same list object as mList until a filter publishes, so changes to the given list
        // show until then.
        mShown = list;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView text;
        public final Button fav;
        public final Button note;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.item_title);
            text = itemView.findViewById(R.id.item_text);
            fav = itemView.findViewById(R.id.item_fav);
            note = itemView.findViewById(R.id.item_note);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Not attached here, since RecyclerView adds the row itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        BookItems item = mShown.get(position);
        holder.title.setText(item.getTitle());
        holder.text.setText(item.getText());
    }

    @Override
    public int getItemCount() {
        return mShown.size();
    }

    /**
     * Opens one chapter in Tafseer_Activity. The adapters may hold the application Context, so the
     * Intent starts a new task.
     */
    protected void openChapter(int id, String title, int sfav) {
        Intent intent = new Intent(mContext, Tafseer_Activity.class);
        intent.putExtra("sid", id);
        intent.putExtra("stitle", title);
        intent.putExtra("sfav", sfav);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Runs on the Filter's worker thread.
                String text = constraint.toString();
                List<BookItems> found = new ArrayList<>();
                // Always the full list, so going back from "ab" to "a" finds the dropped items
                // again.
                for (BookItems item : mList) {
                    // A plain substring match, case-sensitive; an empty text is contained in every
                    // title, so "" gives every item.
                    if (item.getTitle().contains(text) || item.getText().contains(text)) {
                        found.add(item);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = found;
                results.count = found.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // On the main thread; mShown becomes a new list, so later changes to the given
                // list no longer show.
                mShown = (List<BookItems>) results.values;
                notifyDataSetChanged();
            }
        };
    }
}
