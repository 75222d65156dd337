/*
 * Wraps one untyped delegate whose type depends on the constructor used, and each method casts it
 * to the type it expects. The types are a ServiceHost, a mutable map from names to value lists, a
 * StateHolder or UsercentricsSettings. Calling a method that does not match the constructor
 * therefore fails with a ClassCastException. Map writes go through getOrCreateList, so onNameAdded
 * fires once per new name and onValueAdded fires before each value is stored. ServiceHost
 * accessors validate the component before using or returning it.
 */
package app.executor

import android.content.Context

import checks.Checks

import com.usercentrics.sdk.v2.settings.data.UsercentricsSettings

import consents.ConsentHistory
import consents.ConsentHistoryEntry
import consents.ConsentHistoryView
import consents.ConsentType

import dates.Template

import diagnostics.Diagnostics

import measurement.EventLog
import measurement.HostConfig
import measurement.HostStorage
import measurement.Scheduler
import measurement.ServiceContext
import measurement.ServiceHost

import state.InitialState

import time.TimeSource

import values.IgnoreCaseMap
import values.ValueMap
import values.ValueMapBuilder

import java.util.Collections

public abstract class AbstractSettingsHolder : ValueMapBuilder, ServiceContext {

    /** Backing object; its type depends on the constructor used. */
    @JvmField
    public val delegate: Any?

    public constructor(delegate: Any?) {
        this.delegate = delegate
    }

    public constructor(settings: UsercentricsSettings) {
        delegate = settings
    }

    public constructor(host: ServiceHost) {
        Checks.notNull(host)
        delegate = host
    }

    public constructor() {
        delegate = InitialState()
    }

    public constructor(variant: Int) {
        delegate = IgnoreCaseMap()
    }

    public fun flushPending() {
        // The scheduler is validated first, so an uninitialized one is never flushed.
        val scheduler = (delegate as ServiceHost).scheduler
        ServiceHost.checkInitialized(scheduler)
        scheduler.flushPending()
    }

    /**
     * Unlike eventLog and scheduler, context, timeSource and diagnostics are returned without any
     * check.
     */
    override fun context(): Context = (delegate as ServiceHost).context

    override fun timeSource(): TimeSource = (delegate as ServiceHost).timeSource

    /**
     * Removes every name and its list without calling either hook.
     */
    public fun clear() {
        (delegate as MutableMap<*, *>).clear()
    }

    /**
     * The set cannot be modified through this view, but the lists inside the entries are the
     * stored mutable ones.
     */
    override fun entries(): Set<Map.Entry<String, List<String>>> =
        Collections.unmodifiableSet((delegate as Map<String, List<String>>).entries)

    /**
     * Returns the stored list itself, or null when the name was never added.
     */
    override fun getAll(name: String): List<String>? = (delegate as Map<String, List<String>>)[name]

    /** Runs [block] on the state directly when the calling thread owns the lock, else through the runner. */
    public fun withState(block: (Any) -> Any?): Any? {
        val holder = delegate as StateHolder
        val lock = holder.lock
        val id = Thread.currentThread().id
        // The state runs inline only when the lock's owner thread id equals the caller's.
        return if (lock.ownerThreadId == id) {
            block(holder.state)
        } else {
            // The state is read again from the delegate inside the submitted block, and the caller
            // blocks until the runner returns the block's result.
            holder.runner.submitAndAwait { block((delegate as StateHolder).state) }
        }
    }

    override fun eventLog(): EventLog {
        val eventLog = (delegate as ServiceHost).eventLog
        ServiceHost.checkInitialized(eventLog)
        return eventLog
    }

    override fun scheduler(): Scheduler {
        val scheduler = (delegate as ServiceHost).scheduler
        ServiceHost.checkInitialized(scheduler)
        return scheduler
    }

    override fun appendAll(name: String, values: Iterable<String>) {
        // The list is created, and onNameAdded fires, even when values is empty.
        val list = getOrCreateList(name)

        for (value in values) {
            // If the hook throws, that value is not added, but earlier values stay in the list.
            onValueAdded(value)
            list.add(value)
        }
    }

    override fun diagnostics(): Diagnostics = (delegate as ServiceHost).diagnostics

    override fun names(): Set<String> = (delegate as Map<String, List<String>>).keys

    public fun append(name: String, value: String) {
        // Here onValueAdded fires before getOrCreateList, so for a new name it precedes
        // onNameAdded, the reverse of appendAll's order.
        onValueAdded(value)
        getOrCreateList(name).add(value)
    }

    public fun appendAll(stringValues: ValueMap) {
        stringValues.forEach { name, values -> appendAll(name, values) }
    }

    /**
     * True even when the name maps to an empty list.
     */
    public fun contains(name: String): Boolean = (delegate as Map<*, *>).containsKey(name)

    /**
     * getOrPut runs the block only for an absent name, so onNameAdded fires once per name.
     */
    public fun getOrCreateList(name: String): MutableList<String> =
        (delegate as MutableMap<String, MutableList<String>>).getOrPut(name) {
            onNameAdded(name)
            ArrayList()
        }

    /**
     * Null both when the name is absent and when its list is empty.
     */
    public fun getFirstValue(name: String): String? = getAll(name)?.firstOrNull()

    public fun toConsentList(modifiedAt: ConsentHistory): ConsentHistoryView {
        val list = modifiedAt.records.map { consent ->
            val settings = delegate as UsercentricsSettings
            // Status and type pick the template: true plus IMPLICIT gives K0, false plus IMPLICIT
            // gives J0, and false plus EXPLICIT gives U. Any other pair, such as true plus
            // EXPLICIT, gives f0.
            val template = if (consent.status && consent.type == ConsentType.IMPLICIT) {
                settings.a.K0
            } else if (!consent.status && consent.type == ConsentType.IMPLICIT) {
                settings.a.J0
            } else if (!consent.status && consent.type == ConsentType.EXPLICIT) {
                settings.a.U
            } else {
                settings.a.f0
            }

            val templateName = Template.dateFormat.format(Template(consent.timestamp).calendar.time)

            ConsentHistoryEntry(template, templateName, consent.status)
        }

        // The entries keep the record order, and the history's isEnabled flag is passed through
        // unchanged.
        return ConsentHistoryView(list, modifiedAt.isEnabled)
    }

    public abstract fun setTimestamp(index: Int, value: Long)

    /**
     * Both hooks are no-ops unless a subclass overrides them.
     */
    public open fun onNameAdded(name: String){}

    public open fun onValueAdded(value: String){}

    public fun hostConfig(): HostConfig {
        val config = (delegate as ServiceHost).config
        // Config and storage use checkPresent rather than the checkInitialized used for eventLog
        // and scheduler.
        ServiceHost.checkPresent(config)
        return config
    }

    public fun hostStorage(): HostStorage {
        val storage = (delegate as ServiceHost).storage
        ServiceHost.checkPresent(storage)
        return storage
    }
}
