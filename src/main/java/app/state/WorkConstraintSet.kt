/*
 * One class runs in two modes chosen by its constructor. With trackers, items holds seven
 * constraint controllers and canRun checks a work spec against them. With no arguments, items is
 * an ArrayList of Int kept as a max-heap that push and pop work on, so each group of methods needs
 * the list its own constructor builds.
 */
package app.state

import java.util.ArrayList

class WorkConstraintSet {

        @JvmField
        val items: List<Any?>

        constructor(trackers: q4.j) {
            // This one tracker backs four of the seven controllers.
            val chargingCtrl = trackers.c
            items = listOf<p4.d_2>(
                p4.a_2(trackers.a, 0),
                p4.a_2(trackers.b),
                p4.a_2(trackers.d, 4),
                p4.a_2(chargingCtrl, 2),
                p4.a_2(chargingCtrl, 3),
                p4.f_2(chargingCtrl),
                p4.e_2(chargingCtrl),
            )
        }

        constructor() {
            items = ArrayList<Int>()
        }

        /**
         * Adds [c] to the heap unless it already equals the first or the last element.
         */
        fun push(c: Int) {
            @Suppress("UNCHECKED_CAST")
            val heap = items as MutableList<Int>
            // Only the root and the last slot are checked for duplicates, so pushing 5 into
            // [9,5,7] adds a second 5.
            if (heap.isNotEmpty() && (heap[0] == c || heap[heap.size - 1] == c)) return
            var i = heap.size
            heap.add(c)
            while (i > 0) {
                // Sift-up: the parent index (i+1)/2-1 equals (i-1)/2; pushing 8 into [9,5,7] moves
                // 5 to slot 3, stops below 9, and gives [9,8,7,5].
                val pi = (i + 1).ushr(1) - 1
                val p = heap[pi]
                if (c <= p) break
                heap[i] = p
                i = pi
            }
            heap[i] = c
        }

        fun canRun(spec: s4.m_2): Boolean {
            @Suppress("UNCHECKED_CAST")
            val unmet = (items as List<p4.d_2>).filter { ctrl ->
                ctrl.b(spec) && ctrl.c(ctrl.a.a())
            }
            if (unmet.isNotEmpty()) {
                j4.q.d()
                    .a(
                        o4.i.a,
                        "Work ${spec.a} constrained by ${
                            unmet.joinToString(transform = o4.f_2.c)
                        }",
                    )
            }
            return unmet.isEmpty()
        }

        fun pop(): Int {
            @Suppress("UNCHECKED_CAST")
            val heap = items as MutableList<Int>
            // On an empty heap W.d_2.r runs first and a NullPointerException is then thrown.
            if (heap.size <= 0) {
                W.d_2.r("Set is empty")
                throw NullPointerException()
            }
            val result = heap[0]
            // Remove all until a different value is found.
            while (true) {
                // Every copy of the maximum is removed, so pop on [9,9,4] returns 9 and leaves
                // [4].
                if (heap.isEmpty()) break
                if (heap[0] != result) break
                heap[0] = heap.last()
                heap.removeAt(heap.size - 1)
                // Sift the new root down, swapping it with its larger child while that child is larger.
                var i = 0
                val size = heap.size
                val halfSize = heap.size.ushr(1)
                // Only the first half of the slots has a left child at 2i+1; the right child at
                // 2i+2 is taken only when it is strictly larger than the left.
                while (i < halfSize) {
                    val p = heap[i]
                    val ri = (i + 1) * 2
                    val li = ri - 1
                    val l = heap[li]
                    if (ri < size) {
                        val r = heap[ri]
                        if (r > l) {
                            if (r > p) {
                                heap[i] = r
                                heap[ri] = p
                                i = ri
                                continue
                            }
                            break
                        }
                    }
                    if (l <= p) break
                    heap[i] = l
                    heap[li] = p
                    i = li
                }
            }
            return result
        }
    }
