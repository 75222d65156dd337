/*
 * Bundles an optional session, configuration, SDK version string, page states, replay stats and
 * cls with a required version number, and toString prints them under the label Dd.
 */
package app.model2

data class Document(
    val session: DocumentSession?,
    val configuration: DocumentConfiguration?,
    val browserSdkVersion: String?,
    val documentVersion: Long,
    val pageStates: List<Any?>?,
    val replayStats: ReplayStats?,
    val cls: DocumentCls?,
) {
    override fun toString(): String =
        "Dd(session=$session, configuration=$configuration, browserSdkVersion=$browserSdkVersion, " +
            "documentVersion=$documentVersion, pageStates=$pageStates, replayStats=$replayStats, cls=$cls)"
}
