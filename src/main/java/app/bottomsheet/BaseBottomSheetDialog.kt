package app.bottomsheet

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog

/** A bottom-sheet dialog with the given theme. */
open class BaseBottomSheetDialog(theme: Int, context: Context) : BottomSheetDialog(context, theme) {
    fun sheetBehavior() = behavior
}
