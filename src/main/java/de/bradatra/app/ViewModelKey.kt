package de.bradatra.app

import androidx.lifecycle.ViewModel
import dagger.MapKey
import kotlin.reflect.KClass

/** A key for a `ViewModel` class. */
@MustBeDocumented
@MapKey
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER)
@Retention(AnnotationRetention.RUNTIME)
annotation class ViewModelKey(val kclazz: KClass<out ViewModel>)
