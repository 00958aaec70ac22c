package so.ateya.ahmed.Ehkam_Ahkam.adapters;

import android.content.Context;
import android.os.AsyncTask;

import so.ateya.ahmed.Ehkam_Ahkam.database.DatabaseHelper;

/**
 * Opens the book's database off the main thread, building it from the assets on the first run,
 * then reports back on the main thread: onSuccess with the database's path, or onError with the
 * message of what failed.
 */
public class MyAsyncTask extends AsyncTask<Void, Void, String> {

    public interface MyAsyncCallBack {
        void onSuccess(String result);

        void onError(String e);
    }

    private final Context mContext;
    private MyAsyncCallBack mCallBack;
    private Exception mError;

    public MyAsyncTask(Context context) {
        mContext = context;
    }

    public void setmCallBack(MyAsyncCallBack callBack) {
        mCallBack = callBack;
    }

    @Override
    protected String doInBackground(Void... params) {
        try {
            // On the first run getReadableDatabase runs DatabaseHelper.onCreate, which reads the
            // whole of book.sql.
            return new DatabaseHelper(mContext).getReadableDatabase().getPath();
        } catch (Exception e) {
            // Kept so that onPostExecute, on the main thread, can report it; the result is then
            // null.
            mError = e;
            return null;
        }
    }

    @Override
    protected void onPostExecute(String result) {
        // setmCallBack has to be called before the task finishes, since the callback is used
        // without a check.
        if (mError == null) {
            mCallBack.onSuccess(result);
        } else {
            mCallBack.onError(mError.getMessage());
        }
    }
}
