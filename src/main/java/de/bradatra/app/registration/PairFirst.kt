/*
 * Hand-built reflective property reference to Pair.first, for code that needs a KProperty1 object
 * rather than a lambda.
 */
package de.bradatra.app.registration

import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal object PairFirst : PropertyReference1 () {
    /**
     * The receiver must be a Pair; anything else, including null, makes the cast throw.
     */
    override fun get(receiver: Any?) =
        ( receiver as Pair <*, *> ).first

    override val name: String
        get() = "first"

    override fun getOwner(): KDeclarationContainer =
        Reflection.getOrCreateKotlinClass( Pair::class.java )

    /**
     * JVM getter signature that goes with the owner class returned above.
     */
    override fun getSignature() =
        "getFirst()Ljava/lang/Object;"
}
