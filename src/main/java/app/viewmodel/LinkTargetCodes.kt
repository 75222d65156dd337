package app.viewmodel

import viewmodel.LinkTarget

// A link target carried as an Int is LinkTarget counted from 1; 0 stands for none.

/** Throws when no link target is set. */
fun Int.assertNoneDefault(name: String) {
    if (this == 0) throw NullPointerException(name)
}

/** The link target's name, or "null" when none is set. */
fun Int.toOfferInterStatusString(): String = if (this == 0) "null" else LinkTarget.entries[this - 1].name
