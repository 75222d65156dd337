/*
 * Display values for a file cell; value equality decides whether FileCellView redraws.
 */
package app.file

internal data class FileState(
    val fileName: String,
    val fileSize: Long,
    val textColor: Int,
    val iconColor: Int,
    val backgroundColor: Int,
    val backgroundDrawable: Int?,
)
