/*
 * Builds lightweight reflection objects from the kotlin.jvm.internal reference classes instead of
 * resolving full metadata. Classes and packages are wrapped in new ClassReference and
 * PackageReference instances, and types and type parameters in TypeReference and
 * TypeParameterReference. Function and property references are handed back unchanged under their K
 * interface. Every method is open, so a subclass can replace any single factory step.
 */
package reflect

import kotlin.jvm.internal.ClassReference
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.MutablePropertyReference1
import kotlin.jvm.internal.MutablePropertyReference2
import kotlin.jvm.internal.PackageReference
import kotlin.jvm.internal.PropertyReference0
import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.PropertyReference2
import kotlin.jvm.internal.TypeParameterReference
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KDeclarationContainer
import kotlin.reflect.KFunction
import kotlin.reflect.KMutableProperty0
import kotlin.reflect.KMutableProperty1
import kotlin.reflect.KMutableProperty2
import kotlin.reflect.KProperty0
import kotlin.reflect.KProperty1
import kotlin.reflect.KProperty2
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance

open class ReflectionFactory {
    private val functionsPackage = "kotlin.jvm.functions."

    /**
     * Each call builds a new ClassReference, so the getOrCreate variants behave like the create
     * variants and return a fresh instance on every call.
     */
    open fun createKotlinClass(javaClass: Class<*>): KClass<*> = ClassReference(javaClass)

    open fun createKotlinClassWithName(forClass: Class<*>, name: String): KClass<*> = ClassReference(forClass)

    open fun getOrCreateKotlinClass(forClass: Class<*>): KClass<*> = ClassReference(forClass)

    open fun getOrCreateKotlinClassWithName(forClass: Class<*>, name: String): KClass<*> = ClassReference(forClass)

    open fun getOrCreateKotlinPackage(forClass: Class<*>, name: String): KDeclarationContainer = PackageReference(forClass, name)

    @SinceKotlin("1.1") open fun renderLambdaToString(lambda: Lambda<*>): String = renderFunctionToString(lambda)

    /**
     * Uses the string form of the first generic interface, so
     * kotlin.jvm.functions.Function1<java.lang.String, kotlin.Unit> becomes
     * Function1<java.lang.String, kotlin.Unit>; a string with any other prefix is returned whole.
     */
    @SinceKotlin("1.3") open fun renderFunctionToString(function: FunctionBase<*>): String {
        // The first generic interface is the kotlin.jvm.functions.FunctionN type; strip its package
        val rendered = function.javaClass.genericInterfaces[0].toString()
        return if (rendered.startsWith(functionsPackage)) rendered.substring(functionsPackage.length) else rendered
    }

    /**
     * The parameter must be a TypeParameterReference, as made by createTypeParameter; any other
     * KTypeParameter fails the cast with a ClassCastException.
     */
    @SinceKotlin("1.4") open fun setUpperBounds(typeParameter: KTypeParameter, bounds: List<KType>) {
        (typeParameter as TypeParameterReference).setUpperBounds(bounds)
    }

    @SinceKotlin("1.4") open fun createType(classifier: KClassifier, arguments: List<KTypeProjection>, isMarkedNullable: Boolean): KType =
            TypeReference(classifier, arguments, isMarkedNullable)

    @SinceKotlin("1.4") open fun createTypeParameter(container: Any?, name: String, variance: KVariance, isReified: Boolean): KTypeParameter =
            TypeParameterReference(container, name, variance, isReified)

    /**
     * These methods only widen the reference to its reflection interface and return the same
     * object.
     */
    open fun function(f: FunctionReference): KFunction<*> = f

    open fun mutableProperty0(p: MutablePropertyReference0): KMutableProperty0<*> = p

    open fun mutableProperty1(p: MutablePropertyReference1): KMutableProperty1<*, *> = p

    open fun mutableProperty2(p: MutablePropertyReference2): KMutableProperty2<*, *, *> = p

    open fun property0(p: PropertyReference0): KProperty0<*> = p

    open fun property1(p: PropertyReference1): KProperty1<*, *> = p

    open fun property2(p: PropertyReference2): KProperty2<*, *, *> = p
}
