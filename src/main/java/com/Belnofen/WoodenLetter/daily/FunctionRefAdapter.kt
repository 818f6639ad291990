/*
 * Lets a bound member reference be called as a plain one-argument function. On the first call it
 * finds the owner's declared method whose name, parameter count and parameter descriptors match,
 * and makes it accessible. Each invoke then calls that method reflectively on the bound receiver;
 * with no match, first throws NoSuchElementException.
 */
package com.Belnofen.WoodenLetter.daily

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * A bound reference to the one-argument function [name] of [owner] on [receiver], as the compiler
 * makes for `receiver::name`; [signature] is its JVM descriptor. Invoking it calls that function.
 */
class FunctionRefAdapter(
    arity: Int,
    receiver: Any?,
    private val owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {
    private val method by lazy {
        // Keeps only the parameter part, which each candidate's joined descriptors must equal. For
        // example, "(ILjava/lang/String;)V" gives "ILjava/lang/String;". The return type is never
        // compared.
        val parameters = signature.substringAfter('(').substringBefore(')')
        owner.declaredMethods.first { method ->
            method.name == name && method.parameterTypes.size == arity &&
                    parameters == method.parameterTypes.joinToString("") { descriptorOf(it) }
        }.apply { isAccessible = true }
    }

    override fun invoke(argument: Any?): Any? = method.invoke(boundReceiver, argument)

    private fun descriptorOf(type: Class<*>): String = when {
        // An array's class name is already a descriptor apart from its dots, so
        // "[Ljava.lang.String;" becomes "[Ljava/lang/String;".
        type.isArray -> type.name.replace('.', '/')
        type == Int::class.javaPrimitiveType -> "I"
        type == Long::class.javaPrimitiveType -> "J"
        type == Boolean::class.javaPrimitiveType -> "Z"
        type == Float::class.javaPrimitiveType -> "F"
        type == Double::class.javaPrimitiveType -> "D"
        type == Short::class.javaPrimitiveType -> "S"
        type == Byte::class.javaPrimitiveType -> "B"
        type == Char::class.javaPrimitiveType -> "C"
        else -> "L" + type.name.replace('.', '/') + ";"
    }
}
