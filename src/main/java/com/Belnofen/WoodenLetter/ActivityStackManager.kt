/*
 * Keeps one shared list that serves as both a registry of transcoder entries and a stack of
 * activities, depending on the caller. findTranscoder and findTranscoders scan it for entries
 * whose source type accepts the resource class and whose target type fits the requested class.
 * Both return early when the resource class already fits. topActivity reads the last element, and
 * findActivity lazily creates the shared instance before searching it by simple class name.
 */
package com.Belnofen.WoodenLetter

import android.app.Activity
import com.google.gson.internal.Primitives
import transcode.Transcoder
import transcode.TranscoderEntry
import transcode.Transcoders

class ActivityStackManager(i: Int) {
    @JvmField
    val activities: ArrayList<Any> = when (i) {
        1 -> ArrayList()
        2 -> ArrayList()
        else -> ArrayList()
    }

    @Synchronized
    fun findTranscoder(
        resourceClass: Class<*>,
        transcodeClass: Class<*>
    ): Transcoder<*, *> {
        // A resource already of the requested type needs no conversion, e.g. a String asked for as
        // a CharSequence.
        if (transcodeClass.isAssignableFrom(resourceClass)) {
            return Transcoders.PASSTHROUGH
        }
        for (entry in activities) {
            val entry2 = entry as TranscoderEntry<*, *>
            if (entry2.fromClass.isAssignableFrom(resourceClass)
                && transcodeClass.isAssignableFrom(entry2.toClass)
            ) {
                return entry2.transcoder
            }
        }
        throw IllegalArgumentException(
            "No transcoder registered to transcode from " + resourceClass + " to " + transcodeClass
        )
    }

    val topActivity: Activity
        get() {
            // Reads the most recently added element; an empty list throws
            // IndexOutOfBoundsException.
            return activities.get(activities.size - 1) as Activity
        }

    @Synchronized
    fun findTranscoders(
        resourceClass: Class<*>,
        transcodeClass: Class<*>
    ): ArrayList<Class<*>> {
        val classes: ArrayList<Class<*>> = ArrayList()
        if (transcodeClass.isAssignableFrom(resourceClass)) {
            classes.add(transcodeClass)
            return classes
        }
        for (entry in activities) {
            val entry2 = entry as TranscoderEntry<*, *>
            if (entry2.fromClass.isAssignableFrom(resourceClass)
                && transcodeClass.isAssignableFrom(entry2.toClass)
            ) {
                classes.add(transcodeClass)
            }
        }
        return classes
    }

    companion object {
        @JvmField
        var instance: ActivityStackManager? = null

        @JvmStatic
        fun <T> findActivity(javaClass: Class<T>): T? {
            if (instance == null) {
                instance = ActivityStackManager(0)
            }
            val manager = instance as ActivityStackManager
            for (item in manager.activities) {
                val activity = item as BaseActivity
                // Matching is by simple name, so same-named classes in different packages also
                // match.
                if (activity.javaClass.simpleName == javaClass.simpleName) {
                    return Primitives.wrap(javaClass).cast(activity)
                }
            }
            return null
        }
    }
}
