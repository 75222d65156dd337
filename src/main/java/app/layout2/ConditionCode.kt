package app.layout2

/**
 * A condition operator as the layout model codes it: its position, counted from 1.
 */
fun Enum<*>.toViewTypeCode() = ordinal + 1
