/*
 * One class implements many single-method interfaces and picks each method's behaviour from the
 * kind number fixed at construction. Each method tests only the kinds it handles and falls back to
 * a default for every other value. A kind chosen for one interface therefore still gives that
 * default from all the others. Kinds 0–3 choose component factories, 4 and 16 data conversions,
 * 5–8 transition callbacks, 14 a failure code and 17–24 collection constructors.
 */
package transport

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.util.Base64
import com.google.firebase.datatransport.TransportRegistrar
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import com.google.firebase.messaging.s_2
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.internal.ObjectConstructor
import components.ComponentContainer
import components.ComponentFactory
import context.TransportContext
import defaults.WrapperDefaults
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.ArrayDeque
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentSkipListMap
import logging.LogSink
import mapping.ResultMapper
import marker.Marker
import message.Message
import network.FailureMapper
import network.NetworkFailure
import payload.Payload
import payload.Wrapper
import priority.Priority
import provider.Provider
import registrar.Component
import registrar.ComponentRegistrar
import reporting.Reporter
import serialization.Serializer
import app.tryon.storage.DaoHolder
import app.ui.transition.TransitionListener
import transition.TransitionNotifier
import transition.TransitionValues
import zendesk.logger.Logger

class MultiTypeHandler(val kind: Int) : ComponentFactory, ComponentRegistrar, Reporter, TransitionNotifier, Marker,
	FailureMapper, LogSink, ObjectConstructor<Any>, ResultMapper, Provider {

	public override fun getComponents(): Array<Component> {
	    return when (kind) {
		    // Only kind 3 registers a Serializer; every other kind, including those meant for
		    // other interfaces, registers a Wrapper.
		    3 -> arrayOf<Component>(Serializer())
            else -> arrayOf<Component>(Wrapper(WrapperDefaults.DEFAULT, 16))
        }
    }

	public override fun create(componentContainer: ComponentContainer): Any? {
		return when(kind) {
			// Kinds 0 to 2 go to three TransportRegistrar factories; any other kind goes to
			// FirebaseInstallationsRegistrar.
			0 -> TransportRegistrar.c(componentContainer)
			1 -> TransportRegistrar.b(componentContainer)
			2 -> TransportRegistrar.a(componentContainer)
            else -> FirebaseInstallationsRegistrar.a(componentContainer)
		}
	}

	public override fun apply(obj: Any?): Any? {
		// Kinds other than 4 and 16 return obj cast to Payload, which throws ClassCastException if
		// obj is anything else.
		when(kind) {
			4 -> {
				val transportContext: MutableList<TransportContext> = ArrayList<TransportContext>()
				// The distinct join lists only contexts that have at least one event, each once
				// however many events it has; column indices below follow this select order.
				val rawQuery: Cursor = (obj as SQLiteDatabase).rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", arrayOfNulls<String>(0))
				try {
					while (rawQuery.moveToNext()) {
						val likelyPeopleResponse: DaoHolder = TransportContext.builder()
						likelyPeopleResponse.setBackendName(rawQuery.getString(1))
						likelyPeopleResponse.priority = Priority.fromInt(rawQuery.getInt(2))
						val string: String? = rawQuery.getString(3)
						// Extras are stored as Base64 text; a null column stays null instead of
						// being decoded, and flag 0 is Base64.DEFAULT.
						likelyPeopleResponse.extras = if (string == null) null else Base64.decode(string, 0)
						transportContext.add(likelyPeopleResponse.build())
					}
				} finally {
					// Closing in finally releases the cursor even when reading a row throws.
					rawQuery.close()
				}
				return transportContext
			}

			16-> {
				val message: Message = obj as Message
				val dataModel = s_2.a
				val byteArrayOutputStream = ByteArrayOutputStream()
				try {
					dataModel.serialize(byteArrayOutputStream, message)
				} catch (e: IOException) {
					// writing to an in-memory stream; a failure leaves the bytes written so far
				}

				return byteArrayOutputStream.toByteArray()
			}
			else -> return obj as Payload
		}
	}

	public override fun log(message: String) {
		// Every kind logs the same way, at info level under a fixed tag.
		Logger.i("HttpLoggingInterceptor", message)
	}

	public override fun construct(): Any {
		when(kind) {
			// Kinds 17 to 24 each return a new empty collection; any other kind gets a TreeMap,
			// whose keys must be mutually comparable.
			17 -> return LinkedHashMap<Any?, Any?>()
			18 -> return LinkedTreeMap<Any?, Any?>(true)
			19 -> return TreeSet<Any?>()
			20 -> return LinkedHashSet<Any?>()

			21 -> return ArrayDeque<Any?>()
			22 -> return ArrayList<Any?>()
			23 -> return ConcurrentSkipListMap<Any?, Any?>()
			24 -> return ConcurrentHashMap<Any?, Any?>()
			else -> return TreeMap<Any?, Any?>()
		}
	}

	public override fun notifyListener(listener: TransitionListener, transitionValues: TransitionValues, isReverse: Boolean) {
		when(kind) {
			5 -> {
				// Kinds 5 to 8 map to start, end, cancel and pause, and any other kind resumes;
				// only start and end pass isReverse on.
				listener.onTransitionStart(transitionValues, isReverse)
			}

			6 -> {
				listener.onTransitionEnd(transitionValues, isReverse)
			}

			7 -> {
				listener.onTransitionCancel(transitionValues)
			}

			8 -> {
				listener.onTransitionPause(transitionValues)
			}

			else -> listener.onTransitionResume(transitionValues)
		}
	}

	public override fun forClass(failure: NetworkFailure): Any {
		when(kind) {
			// The failure itself is never read: kind 14 yields 403 for any failure, every other
			// kind -1.
			14 -> return 403
			else -> return -1
		}
	}
}
