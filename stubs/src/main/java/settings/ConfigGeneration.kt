// Stand-in (stubs/): written from the app's callers.
package settings

/** Stand-in (stubs/): one configuration sent to the engine, by its generation number. */
class ConfigGeneration(@JvmField val generation: Int)
