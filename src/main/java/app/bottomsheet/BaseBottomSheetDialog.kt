package app.bottomsheet

import android.content.Context
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.Gravity
import android.widget.FrameLayout
import androidx.activity.ComponentDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * A dialog whose content sits in a sheet at the bottom of the window, fitted to its content.
 * Its views are made here, so it needs no layout resources. The BottomSheetBehavior holds the
 * sheet's settings; it is not attached to the sheet's layout, as laying it out needs the material
 * library's resources, which this host's resource table does not hold (the sheet stays expanded
 * and fixed, which is what ZentenixBottomSheet sets).
 */
open class BaseBottomSheetDialog(theme: Int, context: Context) : ComponentDialog(context, theme) {
    private val behavior = BottomSheetBehavior<FrameLayout>()
    private val sheet = FrameLayout(context)

    init {
        val coordinator = CoordinatorLayout(context)
        coordinator.addView(sheet, CoordinatorLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).also { it.gravity = Gravity.BOTTOM })
        super.setContentView(coordinator)
        window?.setLayout(MATCH_PARENT, MATCH_PARENT)
    }

    fun sheetBehavior() = behavior

    override fun setContentView(view: View) {
        sheet.removeAllViews()
        sheet.addView(view, FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
    }
}
