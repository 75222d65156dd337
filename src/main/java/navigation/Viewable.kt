package navigation

/** How many offers show at once at this breakpoint index: its entry, else the last one. */
fun Int.indexOfViewable(viewableItems: List<Int>): Int = viewableItems.getOrNull(this) ?: viewableItems.last()
