// Stand-in (stubs/): the type that the size-spec lambda group's last branch
// (app.animation.ComposedSpecLambda) hands to onGloballyPositioned, named app.bridge.ViewLambda
// there; the tree shows nothing of it but this constructor, and its body is not written.
package unplaced

import android.view.View
import androidx.compose.ui.layout.LayoutCoordinates
import kotlin.jvm.internal.Ref

class ViewLambda(
    val view: View,
    val ref: Ref.ObjectRef<Any?>,
    val callback: Function2<Any?, Any?, Any?>,
    val durationMillis: Int,
    val kind: Int
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates): Unit = TODO("its body is not in the tree")
}
