/*
 * Provides static, stateless helpers for comparing, hashing and null-checking objects, most of
 * which reimplement or delegate to java.util.Objects behaviour; the class cannot be instantiated.
 */
package unnamed;

import com.annimon.stream.function.Supplier;

import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Objects;

/**
 * 对象工具类适配
 *
 */
public final class ObjectUtils {

    private ObjectUtils() { /* 防止实例化 */ }

    /** 自定义比较 */
    public static <T> int compareWith(T a, T b, Comparator<? super T> c) {
        // Identical references, including two nulls, return 0 without calling the comparator;
        // every other pair, even one with a single null, is passed to c.
        return a == b ? 0 : c.compare(a, b);
    }

    /** toString 防 NPE */
    public static String toStringOrDefault(Object o, String d) {
        return o != null ? o.toString() : d;
    }

    /** 深度相等（含数组） */
    public static boolean deepEquals(Object a, Object b) {
        // Wrapping each argument in a one-element array lets Arrays.deepEquals compare nested and
        // primitive arrays by content, so new int[]{1} equals another new int[]{1}; plain objects
        // fall back to equals.
        return a == b || (a != null && b != null && Arrays.deepEquals(new Object[]{a}, new Object[]{b}));
    }

    /** hashCode 防 NPE */
    public static int hashCodeOf(Object o) {
        return o != null ? o.hashCode() : 0;
    }

    /** 非空校验 */
    public static <T> T requireNonNullValue(T obj) {
        return Objects.requireNonNull(obj);
    }

    /** 非空校验，自定义异常信息 */
    public static <T> T requireNonNullLazy(T obj, Supplier<String> msgSupplier) {
        if (obj == null) {
            // The supplier runs only on failure, so no message is built when the check passes.
            throw new NullPointerException(msgSupplier.get());
        }
        return obj;
    }

    /** 非空校验，直接 message */
    public static <T> T requireNonNullWithMessage(T obj, String msg) {
        return Objects.requireNonNull(obj, msg);
    }

    /** 为 null 则返回 defaultObj */
    public static <T> T requireNonNullElse(T obj, T defaultObj) {
        if (obj != null) return obj;
        // If both arguments are null, this throws NullPointerException with the message
        // "defaultObj".
        return requireNonNullWithMessage(defaultObj, "defaultObj");
    }

    /** 为 null 则返回 supplier.get() */
    public static <T> T requireNonNullElseGet(T obj, Supplier<? extends T> supplier) {
        if (obj != null) return obj;
        // The supplier is consulted only when obj is null; a null supplier and a null supplied
        // value each throw with their own message.
        requireNonNullWithMessage(supplier, "supplier");
        return requireNonNullWithMessage(supplier.get(), "supplier.get()");
    }

    /** 多对象 hashCode 叠加 */
    public static int hashAll(Object... values) {
        // A null array gives 0 and an empty one gives 1; otherwise this is the Arrays.hashCode
        // formula, e.g. hashAll("a") = 31 * 1 + 97 = 128.
        if (values == null) return 0;
        int r = 1;
        for (Object o : values) {
            r = 31 * r + hashCodeOf(o);
        }
        return r;
    }

    /** 校验集合及元素非空 */
    public static <T> Collection<T> requireNonNullElements(Collection<T> c) {
        requireNonNullValue(c);
        // Stops at the first null element with NullPointerException; if every element passes, the
        // same collection instance is returned.
        for (T o : c) {
            requireNonNullValue(o);
        }
        return c;
    }

    /** 等价于 Objects.equals */
    public static boolean equalsValue(Object a, Object b) {
        return (a == b) || (a != null && a.equals(b));
    }

    /** 等价于 {@link Integer#compare(int, int)} */
    public static int compareInts(int a, int b) {
        // Returns only -1, 0 or 1, never a subtraction, so extreme values cannot overflow.
        return (a < b) ? -1 : ((a == b) ? 0 : 1);
    }

    /** 等价于 {@link Objects#nonNull(Object)} */
    public static boolean nonNull(Object obj) {
        return obj != null;
    }

    /** 等价于 {@link Objects#isNull(Object)} */
    public static boolean isNull(Object obj) {
        return obj == null;
    }

    /** 等价于 {@link Long#compare(long, long)} */
    public static int compareLongs(long a, long b) {
        return (a < b) ? -1 : ((a == b) ? 0 : 1);
    }

}
