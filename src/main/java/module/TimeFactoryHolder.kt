/*
 * A provider that hands out a new TimeProvider on each get call.
 */
package module

import app.core.TimeProvider
import javax.inject.Provider

object TimeFactoryHolder : Provider<TimeProvider> {
    override fun get() = TimeProvider()
}
