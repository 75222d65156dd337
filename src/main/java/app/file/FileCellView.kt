/*
 * Shows a clickable file row with a name, a formatted size and a tinted icon, all styled from a
 * FileState. The view holds a FileCellModel. render runs a mapper on that model and redraws only
 * when the new state differs from the old one.
 */
package app.file

import android.content.Context
import android.graphics.PorterDuff
import android.text.format.Formatter
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import de.brisaren.mobile.app.R
import app.consent.ui.ViewRenderer
import app.core3.CacheStore
import app.click.ThrottleClickListener

internal class FileCellView(
    context: Context) : RelativeLayout(context, null, 0, 0), ViewRenderer<FileCellModel> {
    var model = FileCellModel(CacheStore(8))
    private val iconView: ImageView
    private val fileNameView: TextView
    private val fileSizeView: TextView

    init {
        context.theme.applyStyle(R.style.ThemeOverlay_ZendeskComponents_TextCellStyle, false)
        inflate(context, R.layout.zuia_view_file_cell, this)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        val horizontalPadding = context.resources.getDimensionPixelSize(R.dimen.zuia_horizontal_message_padding)
        val verticalPadding = context.resources.getDimensionPixelSize(R.dimen.zuia_vertical_message_padding)
        setPaddingRelative(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        isClickable = true
        isFocusable = true
        iconView = findViewById(R.id.zuia_file_icon)
        fileNameView = findViewById(R.id.zuia_file_name)
        fileSizeView = findViewById(R.id.zuia_file_size)
        // With the identity mapper, the old and new states are the same object, so this first call
        // sets no text or colors.
        render(PassThroughMapper)
    }

    override fun render(mapper: (FileCellModel) -> FileCellModel) {
        val oldModel = model
        model = mapper.invoke(oldModel)
        // FileState is a data class, so states are compared by field values; a mapper that changes
        // only the callback skips the redraw, but the new callback still runs on click because
        // TaskRunner reads view.model.
        if (oldModel.state != model.state) {
            fileNameView.text = model.state.fileName
            // Passes the size in bytes to the formatter
            fileSizeView.text = Formatter.formatFileSize(context, model.state.fileSize)
            // The resource is applied only when present; otherwise the current background is kept
            // and only retinted below.
            if (model.state.backgroundDrawable != null) {
                setBackgroundResource(model.state.backgroundDrawable!!)
            }
            background?.setTint(model.state.backgroundColor)
            fileNameView.setTextColor(model.state.textColor)
            fileSizeView.setTextColor(model.state.textColor)
            iconView.setColorFilter(model.state.iconColor, PorterDuff.Mode.SRC_IN)
            // Each state change replaces the listener with a new ThrottleClickListener.
            setOnClickListener(ThrottleClickListener(500, TaskRunner(this)))
        }
    }
}
