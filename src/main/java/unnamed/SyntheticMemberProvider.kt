/*
 * Declares lookups that supply extra functions, types, constructors and nested class names for a
 * class given as a Kotlin reflection internal ClassDescriptor, with NoOpMemberProvider as an
 * implementation that supplies nothing. Each lookup takes the class descriptor, and getFunctions
 * also takes the Name of the member to match.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassConstructorDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.types.KotlinType

interface SyntheticMemberProvider {
        
        fun getFunctions(name: Name, classDescriptor: ClassDescriptor): Collection<SimpleFunctionDescriptor>
        fun getTypes(classDescriptor: ClassDescriptor): Collection<KotlinType>
        fun getConstructors(classDescriptor: ClassDescriptor): Collection<ClassConstructorDescriptor>
        fun getNestedClassNames(classDescriptor: ClassDescriptor): Collection<Name>
        
        /**
         * A stateless singleton whose lookups each return an empty list regardless of arguments,
         * so callers get no extra members and never a null collection.
         */
        object NoOpMemberProvider : SyntheticMemberProvider {
                override fun getFunctions(
                    name: Name,
                    classDescriptor: ClassDescriptor
                ): Collection<SimpleFunctionDescriptor> {
                        return emptyList()
                }
                
                override fun getTypes(classDescriptor: ClassDescriptor): Collection<KotlinType> {
                        return emptyList()
                }
                
                override fun getConstructors(classDescriptor: ClassDescriptor): Collection<ClassConstructorDescriptor> {
                        return emptyList()
                }
                
                override fun getNestedClassNames(classDescriptor: ClassDescriptor): Collection<Name> {
                        return emptyList()
                }
        }
}
