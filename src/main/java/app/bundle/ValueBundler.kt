/*
 * Builds a single-entry Bundle whose "value" key holds what the owner's save function returns when
 * given a new ValueValidator and the wrapped value.
 */
package app.bundle

import android.os.Bundle
import bundles.toBundle
import saver.InternalConfig
import savedstate.BundleSource

class ValueBundler(
    private val owner: InternalConfig,
    private val value: Any
) : BundleSource {
    override fun toBundle(
        
    ): Bundle = arrayOf<Pair<String, Any?>>(
        Pair(
            "value",
            (owner.save as (ValueValidator, Any) -> Any?)
                .invoke(
                    ValueValidator(
                            
                    ),
                    value
                )
        )
    ).toBundle()
}
