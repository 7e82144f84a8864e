/*
 * Kotlin reflection property reference for Pair.first. Its get casts the receiver to Pair and
 * returns the first element, so a receiver that is not a Pair throws ClassCastException.
 */
package de.bradatra.app.uploadinvoice

/** Property reference to [Pair.first]. */
internal object ValidPhoneNumberFirst : kotlin.jvm.internal.PropertyReference1() {

    override fun get(receiver: Any?): Any? {
        return (receiver as Pair<*, *>).first
    }

    override val name: String
        get() = "first"

    override fun getOwner(): kotlin.reflect.KDeclarationContainer {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Pair::class.java)
    }

    override fun getSignature(): String {
        return "getFirst()Ljava/lang/Object;"
    }
}
