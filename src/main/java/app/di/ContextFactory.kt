/*
 * Builds one Context-backed object per index when invoked: a cache directory wrapper, a context
 * provider, skeleton-loader animated drawables, a disk image cache, a memory cache, an image
 * loader, or, for any unmatched index, the number of displays that are switched on. Each call
 * creates a new object from the same Context passed in at construction.
 */
package app.di

import fileutil.FileUtils

import android.content.Context
import android.hardware.display.DisplayManager
import android.view.Display

import common.PathConverter

import de.brisaren.mobile.app.R

import diskcache.DiskCacheBuilder

import drawable.AnimatedDrawableFactory

import files.CacheDirectory

import kotlin.jvm.internal.Lambda

import memorycache.MemoryCacheBuilder

import storage.ContextProvider

import app.model2.AppUtils

class ContextFactory(val index : Int, val context: Context) : Lambda<Any?>(0),
  () -> Any? {
  override fun invoke(): Any? {
    val c = context
    val service = when (index) {
      0 -> CacheDirectory(c.cacheDir)
      1 -> ContextProvider(c)
      2 -> AnimatedDrawableFactory.create(R.drawable.zuia_skeleton_loader_inbound, c)
      3 -> AnimatedDrawableFactory.create(R.drawable.zuia_skeleton_loader_inbound, c)
      4 -> AnimatedDrawableFactory.create(R.drawable.zuia_skeleton_loader_outbound, c)
      5 -> {
        val builder = DiskCacheBuilder()
        // Percentage sizing is set to zero and a fixed cap of 20,000,000 bytes is given instead,
        // with the cache placed in its own subfolder of the app cache directory.
        builder.maxSizePercent = 0.0
        builder.maxSizeBytes = 20000000L
        val file = FileUtils.resolve(c.cacheDir, "zendesk_conversationkit_image_cache")
        builder.directory = PathConverter.fromFile(file)
        builder.build()
      }
      6 -> MemoryCacheBuilder(c).build()
      7 -> AppUtils.getImageLoader(c)
      else -> {
        // Counts the displays that are neither off nor in an unknown state
        val systemService = c.getSystemService("display")
        // The safe cast leaves manager null if the service is missing or of another type, and the
        // branch then returns null rather than 0.
        val manager = systemService as? DisplayManager
        var count: Int? = null
        if (manager != null) {
          val displays = manager.displays
          var active = 0
          for (display in displays) {
            // For example, one display in STATE_ON and one in STATE_OFF gives 1, and a manager
            // that reports no displays gives 0.
            if (!setOf(Display.STATE_OFF, Display.STATE_UNKNOWN).contains(display.state)) {
              active++
            }
          }
          count = active
        }
        count
      }
    }
    return service;
  }
}
