/*
 * Collects values keyed by integer id in a HashMap and freezes them into a ValueSet. build()
 * copies the map, so later adds do not change sets already built, while ValueGetter entries are
 * still evaluated on each read. NO_OP_BRIDGE answers every call with null and exposes the empty
 * set.
 */
package unnamed;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;

import java.util.HashMap;
import java.util.Map;

/**
 * 按编号组装穿山甲桥接用的 ValueSet；取值器（ValueGetter）在读取时才求值
 */
public class ValueBuilder {

    /**
     * A shared set with no entries: every longValue is 0 and every objectValue is null.
     */
    public static final ValueSet EMPTY_VALUE_SET = create(0).build();

    /** 不处理任何调用的桥 */
    public static final Bridge NO_OP_BRIDGE = new Bridge() {
        @Override
        public <T> T call(int methodId, ValueSet valueSet, Class<T> returnType) {
            return null;
        }

        @Override
        public ValueSet values() {
            return EMPTY_VALUE_SET;
        }
    };

    private final Map<Integer, Object> values;

    private ValueBuilder(int capacity) {
        values = new HashMap<>(capacity);
    }

    public static ValueBuilder create() {
        return new ValueBuilder(16);
    }

    public static ValueBuilder create(int capacity) {
        return new ValueBuilder(capacity);
    }

    public ValueBuilder addBoolean(int key, boolean value) {
        return addObject(key, value);
    }

    public ValueBuilder addInt(int key, int value) {
        return addObject(key, value);
    }

    public ValueBuilder addFloat(int key, float value) {
        return addObject(key, value);
    }

    public ValueBuilder addDouble(int key, double value) {
        return addObject(key, value);
    }

    public ValueBuilder addString(int key, String value) {
        return addObject(key, value);
    }

    /**
     * Adding the same key again replaces the earlier value; all the typed adders box their value
     * and land here.
     */
    public ValueBuilder addObject(int key, Object value) {
        values.put(key, value);
        return this;
    }

    public ValueSet build() {
        Map<Integer, Object> copy = new HashMap<>(values);
        return new ValueSet() {
            private Object read(int key) {
                Object value = copy.get(key);
                return value instanceof ValueGetter ? ((ValueGetter) value).get() : value;
            }

            @Override
            public long longValue(int key) {
                Object value = read(key);
                // Any Number converts, so a float 2.7f reads back as 2. A missing key, a null or a
                // non-number gives 0.
                return value instanceof Number ? ((Number) value).longValue() : 0L;
            }

            @Override
            public <T> T objectValue(int key, Class<T> type) {
                Object value = read(key);
                // The exact boxed type matters: after addInt(1, 3), objectValue(1, Long.class) is
                // null, while Integer.class or Number.class returns 3.
                return type.isInstance(value) ? type.cast(value) : null;
            }
        };
    }
}
