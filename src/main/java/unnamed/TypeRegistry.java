/*
 * Builds Type nodes that form parent chains: Factory.create starts a root with a null parent, and
 * derive links a new node to an existing one. Neither holder class can be instantiated.
 */
package unnamed;

/**
 * Types that DefaultTypeHolder holds: each made anew, or derived from another one.
 */
public final class TypeRegistry {
    private TypeRegistry() {
    }

    public static final class Type {
        public final Type parent;

        Type(Type parent) {
            this.parent = parent;
        }
    }

    public static final class Factory {
        private Factory() {
        }

        public static Type create() {
            return new Type(null);
        }

        public static Type derive(Type parent) {
            return new Type(parent);
        }
    }
}
