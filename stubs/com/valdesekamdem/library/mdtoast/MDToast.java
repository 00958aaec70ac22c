/*
 * Replacement for the MDToast library, which no registry here serves: it shows the message as a
 * plain android.widget.Toast and leaves out the styling that the type would choose.
 */
package com.valdesekamdem.library.mdtoast;

import android.content.Context;
import android.widget.Toast;

public class MDToast {

    public static final int LENGTH_LONG = Toast.LENGTH_LONG;

    private final Toast mToast;

    private MDToast(Toast toast) {
        mToast = toast;
    }

    public static MDToast makeText(Context context, String message, int duration, int type) {
        // type is ignored, unlike MDToast, which styles by it.
        return new MDToast(Toast.makeText(context, message, duration));
    }

    public void show() {
        mToast.show();
    }
}
