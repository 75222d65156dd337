/*
 * Presents t_2 headers through Lh.p_2. Lookups go through k, names are gathered by index into a
 * case-insensitive set, and iteration either goes to H6.b_2.r for a DispatchLambda or walks g()'s
 * entries directly.
 */
package app.consent.ui

import gj.t_2

import java.util.Collections
import java.util.TreeSet

class HeadersAdapter(@JvmField val delegate: t_2) : Lh.p_2 {

    override fun d(): Set<Map.Entry<String, List<String>>> {
        return delegate.g().entries
    }

    override fun e(name: String): List<String>? {
        val list = delegate.k(name)
        // An empty list from k becomes null, so absent and empty headers look the same to callers.
        return list.ifEmpty { null }
    }

    override fun f(body: (String, List<String>) -> Unit) {
        // A DispatchLambda is dispatched through the shared helper; any other function is
        // called once for each header entry.
        if (body is DispatchLambda) {
            H6.b_2.r(this, body)
        } else {
            for ((name, values) in d()) {
                body(name, values)
            }
        }
    }

    override fun g(): Boolean {
        return true
    }

    override fun h(name: String): String? {
        return e(name)?.firstOrNull()
    }

    override fun names(): Set<String> {
        // Names that differ only in case are counted once, and the returned set is read-only.
        val result = TreeSet(String.CASE_INSENSITIVE_ORDER)
        val size = delegate.size()
        for (i in 0 until size) {
            result.add(delegate.d(i))
        }
        return Collections.unmodifiableSet(result)
    }
}
