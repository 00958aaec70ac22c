package so.ateya.ahmed.Ehkam_Ahkam.database;

/**
 * One row of the book: a chapter, whose chapter id is its own id and whose text is empty, or an
 * entry of a chapter. The note is a chapter's own, null while none is written.
 */
public class BookItems {

    private final int id;
    private final String title;
    private final String text;
    private final int cateId;
    private final String note;

    /**
     * For a chapter, cateId equals id and text is empty, as both database helpers build them.
     */
    public BookItems(int id, String title, String text, int cateId, String note) {
        this.id = id;
        this.title = title;
        this.text = text;
        this.cateId = cateId;
        this.note = note;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public int getCateId() {
        return cateId;
    }

    public String getNote() {
        return note;
    }
}
