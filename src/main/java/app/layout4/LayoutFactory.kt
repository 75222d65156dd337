/*
 * Produces a view on each invoke. With useDecorating 0 it wraps the owner's view in an invisible
 * FrameLayout that fills its parent; any other value returns the owner's build() result.
 */
package app.layout4

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

class LayoutFactory(
    private val layoutOwner: LayoutOwner,
    private val useDecorating: Int
) : () -> View {

    override fun invoke(): View {
        return if (useDecorating == 0) {
            FrameLayout(layoutOwner.context).apply {
                visibility = View.INVISIBLE
                layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                addView(layoutOwner.view)
                (layoutOwner.colorOverride ?: layoutOwner.style.theme.backgroundColor)?.also {
                    setBackgroundColor(it)
                }
            }
        } else {
            layoutOwner.build()
        }
    }

}
