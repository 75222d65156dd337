/*
 * Implements several unrelated interfaces on one object, and most of their callbacks do nothing.
 * featureId picks which flag getFlagValue reads. It also rewraps registrar components so each
 * named one gets an ErrorCallback factory, and it serializes lists to Base64 text. It creates,
 * configures and starts MediaCodec instances, releasing a codec if a later step throws. The
 * companion object lists the app's base and split APK paths, scans them for native library entries
 * under lib/<abi>/<name>, and closes resources quietly.
 */
package app.filestore

import android.content.Context
import android.media.MediaCodec
import android.os.Trace
import android.util.Base64
import app.error.ErrorCallback
import app.error.ErrorComponent
import app.imagedb.ActionModel
import app.util3.Log
import codec.Codec
import codec.CodecConfig
import codec.CodecFactory
import com.google.android.gms.internal.measurement.G3_2
import com.google.android.gms.internal.measurement.I3_2
import com.google.android.gms.internal.measurement.L3_2
import com.google.android.gms.internal.measurement.N3_2
import com.google.android.gms.internal.measurement.X3_2
import com.google.android.gms.internal.measurement.Z3_2
import com.google.android.gms.internal.measurement.h3_2
import com.google.android.gms.internal.measurement.j3_2
import com.google.firebase.components.ComponentRegistrar
import flags.ConfigSource
import hooks.FeatureHook
import identity.AnonymousIdFactory
import idstore.AnonymousIdStore
import localstore.LocalStore
import locking.LockObject
import nativelib.InternalConfig
import paging.PagingListener
import paging.PagingState
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.File
import java.io.IOException
import java.io.ObjectOutputStream
import java.util.UUID
import java.util.regex.Pattern
import java.util.zip.ZipFile

class DeviceCompat(val featureId: Int) : AnonymousIdStore, FeatureHook, CodecFactory, PagingListener, ConfigSource {

    override fun log(message: String) {
        Log.INSTANCE.log(message)
    }

    /**
     * Each branch calls get() on one holder, then reads a value from its paired source and casts
     * it. A value of another type throws ClassCastException. Any id not listed, such as 11 or 29,
     * reaches the else branch and yields a Boolean.
     */
    override fun getFlagValue(): Any? {
        when(featureId) {
            12 -> {
                h3_2.b.get()
                return j3_2.a.a() as Long
            }
            13 -> {
                L3_2.b.get()
                return N3_2.c.a() as Boolean
            }
            14 -> {
                X3_2.b.get()
                return Z3_2.a.a() as Boolean
            }
            15 -> {
                h3_2.b.get()
                // toInt keeps only the low 32 bits, so a stored 4294967297L comes back as 1. The
                // same happens for ids 17, 22 and 24.
                return (j3_2.c0.a() as Long).toInt()
            }
            16 -> {
                h3_2.b.get()
                return j3_2.m0.a() as String?
            }
            17 -> {
                h3_2.b.get()
                return (j3_2.H.a() as Long).toInt()
            }
            18 -> {
                h3_2.b.get()
                return j3_2.J.a() as Long
            }
            19 -> {
                h3_2.b.get()
                return j3_2.y.a() as Long
            }
            20 -> {
                h3_2.b.get()
                return j3_2.w.a() as Long
            }
            21 -> {
                h3_2.b.get()
                return j3_2.h0.a() as Long
            }
            22 -> {
                h3_2.b.get()
                return (j3_2.m.a() as Long).toInt()
            }
            23 -> {
                G3_2.b.get()
                return I3_2.b.a() as Long
            }
            24 -> {
                h3_2.b.get()
                return (j3_2.q.a() as Long).toInt()
            }
            25 -> {
                h3_2.b.get()
                return j3_2.W.a() as Long
            }
            26 -> {
                h3_2.b.get()
                return j3_2.U.a() as String?
            }
            27 -> {
                L3_2.b.get()
                return N3_2.f.a() as Boolean
            }
            28 -> {
                h3_2.b.get()
                return j3_2.R.a() as Long
            }
            else -> {
                h3_2.b.get()
                return j3_2.A.a() as Boolean
            }
        }
    }

    /**
     * Does nothing; the store and lock passed in are not kept.
     */
    override fun initialize(store: LocalStore, lock: LockObject) {
    }

    override fun reset() {
    }

    override fun onPageChanged(state: PagingState) {
    }

    /**
     * Builds a new list in the same order and of the same size as the registrar's. Components with
     * a null name pass through unchanged. Named ones are rebuilt with every field copied except
     * the factory, which becomes an ErrorCallback around the original component.
     */
    fun wrapComponents(registrar: ComponentRegistrar): List<ErrorComponent> {
        val addHandler = ArrayList<ErrorComponent>()
        @Suppress("UNCHECKED_CAST")
        val components = registrar.components as List<ErrorComponent>
        // The unchecked cast is only checked per element here, where a non-ErrorComponent element
        // throws ClassCastException.
        for (component: ErrorComponent in components) {
            var result: ErrorComponent = component
            val name = component.name
            if (name != null) {
                val factory = ErrorCallback(21, name, component)
                val type = component.type
                val publishedEvents = component.publishedEvents
                val providedInterfaces = component.providedInterfaces
                val dependencies = component.dependencies
                val instantiation = component.instantiation
                result = ErrorComponent(name, providedInterfaces, dependencies, instantiation, type, factory, publishedEvents)
            }
            addHandler.add(result)
        }
        return addHandler
    }

    /**
     * Uses Java serialization, so the list and every element must be Serializable or writeObject
     * throws NotSerializableException, an IOException.
     */
    @Throws(IOException::class)
    fun serializeList(list: List<*>): String {
        val baos: ByteArrayOutputStream = ByteArrayOutputStream()
        val out: ObjectOutputStream = ObjectOutputStream(baos)
        out.writeObject(list)
        // ObjectOutputStream buffers block data, so without flush the byte array could miss the
        // tail of the stream.
        out.flush()
        // Flag 0 is Base64.DEFAULT, which pads the output and breaks it into lines.
        val result = Base64.encodeToString(baos.toByteArray(), 0)
        return result
    }

    /**
     * codec is declared outside the try so both catch blocks can release a codec that was created
     * but failed to configure or start. If createCodec itself throws, codec is still null and
     * nothing is released. Either way the exception is rethrown unchanged.
     */
    @Throws(IOException::class)
    override fun create(config: CodecConfig): Codec {
        var codec: MediaCodec? = null
        try {
            val created = createCodec(config)
            codec = created
            Trace.beginSection("configureCodec")
            // Flag 0 configures the codec as a decoder, since the encoder flag is not set.
            codec.configure(config.format, config.surface, config.crypto, 0)
            Trace.endSection()
            Trace.beginSection("startCodec")
            codec.start()
            Trace.endSection()
            // The caller receives the codec already started, wrapped in an ActionModel.
            return ActionModel(codec)
        } catch (e: IOException) {
            codec?.release()
            throw e
        } catch (e: RuntimeException) {
            codec?.release()
            throw e
        }
    }

    override fun write(uuid: UUID, factory: AnonymousIdFactory) {
    }

    override fun flush() {
    }

    companion object {
        /**
         * Volatile so a value written on one thread is seen by reads on other threads.
         */
        @Volatile
        @JvmField
        var INSTANCE: DeviceCompat? = null

        /**
         * A null argument is ignored and an IOException from close is swallowed. Any other
         * exception still propagates.
         */
        @JvmStatic
        fun closeQuietly(closeable: Closeable?) {
            if (closeable != null) {
                try {
                    closeable.close()
                } catch (rethrown: IOException) {
                }
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun createCodec(config: CodecConfig): MediaCodec {
            // The codec's name labels the trace section, so each creation shows up separately in a
            // system trace.
            val codecName = config.codecInfo.name
            Trace.beginSection("createCodec:$codecName")
            val codec = MediaCodec.createByCodecName(codecName)
            Trace.endSection()
            return codec
        }

        /**
         * Walks the APKs in getApkPaths order, base first, and looks in each for
         * lib/<abi>/<libName>, trying the ABIs in archNames order. The first hit wins. For
         * example, ["arm64-v8a", "x86"] with "libfoo.so" checks lib/arm64-v8a/libfoo.so before
         * lib/x86/libfoo.so. The result returns null when no APK opens or none holds the entry.
         */
        @JvmStatic
        fun findLibraryInApk(
            context: Context,
            archNames: Array<String>,
            libName: String,
            actionModel: ActionModel
        ): InternalConfig? {
            val apkFiles = getApkPaths(context)
            val iterator = apkFiles.iterator()
            while (iterator.hasNext()) {
                val apkPath = iterator.next()
                var libJar: ZipFile? = null
                var zipFile: ZipFile? = null
                // Opening the APK is tried up to five times.
                var attempt = 0
                while (attempt < 5) {
                    attempt++
                    try {
                        // Mode 1 is ZipFile.OPEN_READ.
                        zipFile = ZipFile(File(apkPath), 1)
                    } catch (e: IOException) {
                        // continue retries the open. After five failures zipFile stays null and
                        // this APK is skipped.
                        continue
                    }
                    break
                }
                if (zipFile != null) {
                    for (pass in 0 until 5) {
                        for (abiName in archNames) {
                            val entryPath = "lib" + File.separatorChar + abiName + File.separatorChar + libName
                            actionModel.logInfo("Looking for %s in APK %s...", entryPath, apkPath)
                            val entry = zipFile.getEntry(entryPath)
                            if (entry != null) {
                                libJar = zipFile
                                // The returned config holds the ZipFile still open together with
                                // its entry, so whoever receives it is responsible for closing it.
                                return InternalConfig(20, false).apply {
                                    this.zipFile = libJar
                                    this.zipEntry = entry
                                }
                            }
                        }
                    }

                    // Reached only when no ABI matched, so APKs without the library are closed
                    // before the next one is tried.
                    try {
                        zipFile.close()
                    } catch (ignored: IOException) {
                    }
                }
            }
            return null
        }

        /**
         * Collects every ABI directory that contains libName in any APK. For example, the entry
         * lib/x86_64/libfoo.so adds x86_64. The HashSet merges duplicates from the base and split
         * APKs, so the returned order is unspecified. An APK that fails to open is skipped without
         * a retry.
         */
        @JvmStatic
        fun findLibraryNames(context: Context, libName: String): Array<String> {
            val separatorChar = File.separatorChar
            // The backslash escapes the separator inside the character class, so group 1 captures
            // exactly one path segment.
            val abiRegex = Pattern.compile("lib" + separatorChar + "([^\\" + separatorChar + "]*)" + separatorChar + libName)
            val abis = HashSet<String>()
            val apkFiles = getApkPaths(context)
            val iterator = apkFiles.iterator()
            while (iterator.hasNext()) {
                val apkPath = iterator.next()
                val apkFile: File = File(apkPath)
                val zipFile: ZipFile
                try {
                    zipFile = ZipFile(apkFile, 1)
                } catch (e: IOException) {
                    continue
                }
                val entries = zipFile.entries()
                while (entries.hasMoreElements()) {
                    val matcher = abiRegex.matcher(entries.nextElement().name)
                    // matches() tests the whole entry name, so deeper paths such as
                    // lib/a/b/libName never match.
                    if (matcher.matches()) {
                        abis.add(matcher.group(1))
                    }
                }
                try {
                    zipFile.close()
                } catch (ignored: IOException) {
                }
            }
            return abis.toTypedArray()
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun getApkPaths(context: Context): Array<String> {
            val applicationInfo = context.applicationInfo
            val splitSourceDirs = applicationInfo.splitSourceDirs
            if (splitSourceDirs != null && splitSourceDirs.isNotEmpty()) {
                val apkPaths = arrayOfNulls<String>(splitSourceDirs.size + 1)
                apkPaths[0] = applicationInfo.sourceDir
                System.arraycopy(splitSourceDirs, 0, apkPaths, 1, splitSourceDirs.size)
                return apkPaths as Array<String>
            }
            return arrayOf(applicationInfo.sourceDir)
        }
    }
}
