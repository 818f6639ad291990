/*
 * Maps a KClass to its boxed Java class: primitives such as int become their wrapper classes, and
 * other classes pass through unchanged.
 */
package app.service

import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.reflect.KClass

@get:JvmName("getJavaObjectType")
val <T : Any> KClass<T>.javaObjectType: Class<T>
    get() {
        // The cast throws ClassCastException for any KClass not backed by
        // ClassBasedDeclarationContainer.
        val jClass = (this as ClassBasedDeclarationContainer).jClass

        if (!jClass.isPrimitive) {
            return jClass as Class<T>
        }

        // Primitive names are keyword spellings, so Int::class gives "int", which maps to
        // java.lang.Integer.
        val name = jClass.name

        @Suppress("UNCHECKED_CAST")
        return when (name) {
            "boolean" -> java.lang.Boolean::class.java
            "char"    -> Character::class.java
            "byte"    -> java.lang.Byte::class.java
            "short"   -> java.lang.Short::class.java
            "int"     -> java.lang.Integer::class.java
            "float"   -> java.lang.Float::class.java
            "long"    -> java.lang.Long::class.java
            "double"  -> java.lang.Double::class.java
            "void"    -> Void::class.java
            else      -> jClass
        } as Class<T>
    }
