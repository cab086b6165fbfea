package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.u213e
import kotlin.reflect.jvm.internal.impl.descriptors.u2cc7
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.types.u1e55

interface SyntheticMemberProvider {
        
        fun getFunctions(name: Name, classDescriptor: ClassDescriptor): Collection<u2cc7>
        fun getTypes(classDescriptor: ClassDescriptor): Collection<u1e55>
        fun getConstructors(classDescriptor: ClassDescriptor): Collection<u213e>
        fun getNestedClassNames(classDescriptor: ClassDescriptor): Collection<Name>
        
        object NoOpMemberProvider : SyntheticMemberProvider {
                override fun getFunctions(
                    name: Name,
                    classDescriptor: ClassDescriptor
                ): Collection<u2cc7> {
                        return emptyList()
                }
                
                override fun getTypes(classDescriptor: ClassDescriptor): Collection<u1e55> {
                        return emptyList()
                }
                
                override fun getConstructors(classDescriptor: ClassDescriptor): Collection<u213e> {
                        return emptyList()
                }
                
                override fun getNestedClassNames(classDescriptor: ClassDescriptor): Collection<Name> {
                        return emptyList()
                }
        }
}
