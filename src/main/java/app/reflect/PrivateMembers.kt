/*
 * Reflection helpers that read, write and call private members. Each one looks the member up on
 * the exact class given as owner, makes it accessible and then uses it on the receiver. Because
 * getDeclaredField and getDeclaredMethod do not search superclasses, and owner defaults to the
 * receiver's runtime class, a member declared in a superclass needs that superclass passed
 * explicitly. A missing member throws NoSuchFieldException or NoSuchMethodException. An exception
 * thrown inside a called method arrives wrapped in InvocationTargetException.
 */
package app.reflect

/**
 * Reads of a library's private state, for the library's own callbacks that the app's merged
 * classes hold: the private field [name] declared by [owner] (a superclass of this object or its
 * own class).
 */
fun Any.privateField(name: String, owner: Class<*> = javaClass): Any? =
    owner.getDeclaredField(name).apply { isAccessible = true }.get(this)

/** Sets the private field [name] declared by [owner]. */
fun Any.setPrivateField(name: String, value: Any?, owner: Class<*> = javaClass) {
    // Each lookup returns a fresh Field object, so isAccessible has to be set again on every call.
    owner.getDeclaredField(name).apply { isAccessible = true }.set(this, value)
}

/** Calls the private method [name] declared by [owner] that takes no arguments. */
fun Any.callPrivate(name: String, owner: Class<*> = javaClass): Any? =
    owner.getDeclaredMethod(name).apply { isAccessible = true }.invoke(this)

/** Calls the private static method [name] of this class that takes [parameterTypes], with [args]. */
fun Class<*>.callPrivateStatic(name: String, parameterTypes: Array<Class<*>>, vararg args: Any?): Any? =
    getDeclaredMethod(name, *parameterTypes).apply { isAccessible = true }.invoke(null, *args)

/**
 * Calls the private or protected method [name] declared by [owner] whose parameters are
 * [parameterTypes], with [args].
 */
fun Any.callPrivateWith(name: String, owner: Class<*>, parameterTypes: Array<Class<*>>, vararg args: Any?): Any? =
    owner.getDeclaredMethod(name, *parameterTypes).apply { isAccessible = true }.invoke(this, *args)
