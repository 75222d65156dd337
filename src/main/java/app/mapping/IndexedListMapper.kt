/*
 * Maps a numeric position to a value drawn from items: the index, the element, a composed key, a
 * fixed type label or null, with variant choosing which. Every branch truncates p1 to Int and
 * indexes items, so an index outside the list throws, and the element cast checks the element's
 * type even where the element is not returned.
 */
package app.mapping

import app.paging.PagingItem

class IndexedListMapper(
    val variant: Int,
    val items: List<*>
) : (Any?) -> Any? {

    // The extra function argument is accepted but not used.
    constructor(variant: Int, key: (Any?, Any?) -> Any?, items: List<*>) : this(variant, items)

    override fun invoke(p1: Any?): Any? {
        when (variant) {
            0 -> {
                val n = p1 as Number
                val index = n.toInt()
                val callback = items[index] as String
                // Returns the index itself once items[index] has been checked to be a String.
                return index
            }

            1 -> {
                val n = p1 as Number
                val index = n.toInt()
                items[index]
                return null
            }

            2 -> {
                val n = p1 as Number
                val index = n.toInt()
                return items[index] as String
            }

            3 -> {
                val n = p1 as Number
                val index = n.toInt()
                // For index 2 with items[2] equal to "x", the result is
                // CONSENT_SUPPLEMENTARY_POINT_TYPE_2-x.
                val view = "CONSENT_SUPPLEMENTARY_POINT_TYPE_" + index + "-" + (items[index] as String)
                return view
            }

            4 -> {
                val n = p1 as Number
                val index = n.toInt()
                val view = items[index] as PagingItem
                return "GENERATE_MORE_ITEM_TYPE"
            }

            5 -> {
                val n = p1 as Number
                val index = n.toInt()
                return items[index] as String
            }

            6 -> {
                val n = p1 as Number
                val index = n.toInt()
                val view = items[index] as String
                return "ITEM_PHOTO_TYPE"
            }

            else -> {
                val n = p1 as Number
                val index = n.toInt()
                items[index]
                return null
            }
        }
    }
}
