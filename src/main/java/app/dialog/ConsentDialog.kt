package app.dialog

import android.app.Dialog
import android.content.Context

/** The dialog that holds a consent layer. */
class ConsentDialog(context: Context) : Dialog(context)
