/*
 * Turns two-argument calls into plain returns, list keys, span values, serializer cache calls or
 * in-place updates of event objects from a decoded map, with the branch fixed by variant at
 * construction. Each branch casts its arguments first, so a wrong type throws ClassCastException
 * before anything is changed. The map branches (7 to 10 and the default) all finish by copying the
 * map's "view" entry into the event's i fields, and all of them except 8 return null for a null
 * map instead of the event.
 */
package app.mapping

import E.b_2
import E.v_2
import Si.d_2
import app.onboarding.ComposeUtils
import app.paging.PagingItem
import kotlinx.serialization.SerializersCacheKt
import app.model2.I0_2
import app.model2.J2_2
import app.model2.P1_2
import app.model2.Z_2
import app.model2.h1_2

/**
 * Two-argument callbacks picked by [variant]: list keys, grid spans, serializer cache lookups
 * and rewrites of events from the values of a map.
 */
class EventMapper(val variant: Int) : (Any?, Any?) -> Any? {
    /**
     * Variant is checked on every call; any value above 10 falls into the default branch, which
     * expects an action event as p2.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (variant) {
            0 -> {
                // Returns the first argument and only checks that the second is a String, so (3,
                // "a") gives 3.
                val n = p1 as Int
                p2 as String
                return n
            }

            1 -> {
                p1 as Int
                // Returns the second Int and ignores the first, so (0, 2) gives 2.
                val mod = p2 as Int
                return mod
            }

            2 -> {
                val scope = p1 as v_2
                p2 as Int

                // The span value is always built from the constant 1; scope and the Int are only
                // type-checked.
                val chain = ComposeUtils.packSpan(1)
                return b_2(chain)
            }

            3 -> {
                p1 as Int
                return p2 as String
            }

            4 -> {
                // Variants 4 and 5 pass the same pair to two different SerializersCacheKt members,
                // and p2 must be a List.
                return SerializersCacheKt.e(p1 as d_2, p2 as List<*>)
            }

            5 -> {
                return SerializersCacheKt.d(p1 as d_2, p2 as List<*>)
            }

            6 -> {
                p1 as Int
                val item = p2 as PagingItem
                // The key is the fixed prefix followed by the item's key, so key 7 gives
                // GENERATE_MORE_ITEM_KEY_7.
                return "GENERATE_MORE_ITEM_KEY_" + item.key
            }

            7 -> {
                val x = p1 as Map<*, *>?
                val finalSpan = p2 as h1_2
                // A null map returns null, not the unchanged event.
                if (x == null) {
                    return null
                }

                val skeleton = x["view"]
                if (skeleton is Map<*, *>) {
                    val getTarget = skeleton
                    val name = getTarget["name"]
                    val view = finalSpan.i
                    // Name and referrer become null when they are absent or not strings, but url
                    // is cast directly, so a view map without a string url throws.
                    view.d = if (name is String) name else null
                    val byResourceIndex = getTarget["referrer"]
                    view.b = if (byResourceIndex is String) byResourceIndex else null
                    val capacity = getTarget["url"]
                    view.c = capacity as String
                }

                return finalSpan
            }

            8 -> {
                val x = p1 as Map<*, *>?
                val payload = p2 as J2_2
                // This branch has no null check: a null map skips the view copy and returns the
                // payload unchanged.
                val skeleton = x?.get("view")
                if (skeleton is Map<*, *>) {
                    val getTarget = skeleton
                    val name = getTarget["name"]
                    val view = payload.i
                    view.d = if (name is String) name else null
                    val byResourceIndex = getTarget["referrer"]
                    view.b = if (byResourceIndex is String) byResourceIndex else null
                    val capacity = getTarget["url"]
                    view.c = capacity as String
                }

                return payload
            }

            9 -> {
                val x = p1 as Map<*, *>?
                val key = p2 as I0_2
                if (x == null) {
                    return null
                }

                val skeleton1 = x["error"]
                if (skeleton1 is Map<*, *>) {
                    val getTarget1 = skeleton1
                    val json = getTarget1["causes"]
                    // A causes value that is missing or not a list clears alloc.e in the else
                    // branch below.
                    val w = if (json is List<*>) json else null
                    val n2 = ""
                    val alloc = key.v
                    if (w != null) {
                        val defaultCause = alloc.e
                        // Causes are only updated when both lists line up one to one.
                        if (defaultCause != null && defaultCause.size == w.size) {
                            // With two stored causes and a two-entry causes list, both are updated
                            // pairwise; with three stored causes against two entries, all three
                            // stay as they were. Each list entry must be a Map or the cast throws.
                            defaultCause.forEachIndexed { causeRule, errorCause ->
                                val stub = (w[causeRule] as Map<*, *>)["message"]
                                // A missing message becomes an empty string rather than null,
                                // while a missing stack becomes null.
                                errorCause.a = if (stub is String) stub else ""
                                val stackTrace = (w[causeRule] as Map<*, *>)["stack"]
                                errorCause.c = if (stackTrace is String) stackTrace else null
                            }
                        }
                    } else {
                        alloc.e = null
                    }

                    val resource = getTarget1["resource"]
                    if (resource is Map<*, *>) {
                        val json1 = alloc.m
                        if (json1 != null) {
                            val u = resource["url"]
                            // The resource url is written only when alloc.m already exists, since
                            // no new object is created, and a non-string url falls back to n2.
                            json1.c = if (u is String) u else n2
                        }
                    }

                    val stack = getTarget1["stack"]
                    // Stack and fingerprint are written every time an error map is present, so
                    // absent keys clear earlier values.
                    alloc.d = if (stack is String) stack else null
                    val fingerprint = getTarget1["fingerprint"]
                    alloc.g = if (fingerprint is String) fingerprint else null
                }

                val skeleton = x["view"]
                val message = skeleton as? Map<*, *>
                if (message != null) {
                    val name = message["name"]
                    val view = key.i
                    view.d = if (name is String) name else null
                    val byResourceIndex = message["referrer"]
                    view.b = if (byResourceIndex is String) byResourceIndex else null
                    val capacity = message["url"]
                    view.c = capacity as String
                }

                return key
            }

            10 -> {
                val x = p1 as Map<*, *>?
                val resolution = p2 as P1_2
                if (x == null) {
                    return null
                }

                val skeleton1 = x["resource"]
                if (skeleton1 is Map<*, *>) {
                    val url = skeleton1["url"]
                    // The resource url is cast with no fallback, so a resource map without a
                    // string url throws before the view is touched.
                    val result = url as String
                    val alloc = resolution.v
                    alloc.d = result
                }

                val skeleton = x["view"]
                val message = skeleton as? Map<*, *>
                if (message != null) {
                    val name = message["name"]
                    val view = resolution.i
                    view.d = if (name is String) name else null
                    val byResourceIndex = message["referrer"]
                    view.b = if (byResourceIndex is String) byResourceIndex else null
                    val capacity = message["url"]
                    view.c = capacity as String
                }

                return resolution
            }

            else -> {
                val x = p1 as Map<*, *>?
                val action = p2 as Z_2
                if (x == null) {
                    return null
                }

                val skeleton1 = x["action"]
                val name = skeleton1 as? Map<*, *>
                if (name != null) {
                    val skeleton = name["target"]
                    val resolvedTri = skeleton as? Map<*, *>
                    if (resolvedTri != null) {
                        // The target name is written only into an existing action.u.d; when that
                        // is null the name is never read, so a bad name cannot throw.
                        val target = action.u.d
                        if (target != null) {
                            val name1 = resolvedTri["name"]
                            val createShim = name1 as String
                            target.a = createShim
                        }
                    }
                }

                val skeleton = x["view"]
                val message = skeleton as? Map<*, *>
                if (message != null) {
                    val name = message["name"]
                    val view = action.i
                    view.d = if (name is String) name else null
                    val byResourceIndex = message["referrer"]
                    view.b = if (byResourceIndex is String) byResourceIndex else null
                    val capacity = message["url"]
                    view.c = capacity as String
                }

                return action
            }
        }
    }
}
