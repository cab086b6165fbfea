package unnamed;

import java.lang.reflect.Array;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.Queue;

/**
 * Compatible operation of level API
 */
public final class CompatUtils {

  private static final String STREAM_SIZE_ERROR = "Stream size exceeds max array size";

  static final long MAX_ARRAY_SIZE = Integer.MAX_VALUE - 8L;

  /**
   * Validate that the streamSize is less than the maximum array size
   *
   * Otherwise it throws an 'IllegalArgumentException'
   * with message as 'Stream size exceeds max array size'
   *
   * @param streamSize the current stream size
   */
  static void checkStreamSize(long streamSize) {
    if (streamSize >= MAX_ARRAY_SIZE) {
      throw new IllegalArgumentException(STREAM_SIZE_ERROR);
    }
  }

  /**
   * Copies the specified array, truncating or padding with nulls (if necessary)
   * so the copy has the specified length. For all indices that are valid in
   * both the original array and the copy, the two arrays will contain identical values.
   * For any indices that are valid in the copy but not the original, the copy will
   * contain null. Such indices will exist if and only if the specified length is
   * greater than that of the original array. The resulting array is of that class.
   *
   * @param newLength length of the new array
   * @return an array containing the elements of the original, padded as necessary,
   *         to the new length.
   * @throws NegativeArraySizeException if needed
   */
  @SafeVarargs
  public static <E> E[] copyOfLength(int newLength, E... array) {
    try {
      return Arrays.copyOf(array, newLength);
    } catch (NoSuchMethodError e) {
      return copyOfLengthReflective(array, newLength);
    }
  }

  /**
   * Creates a new empty {@code Queue} implementation.
   */
  public static <T> Queue<T> newQueue() {
    try {
      return new ArrayDeque<T>();
    } catch (NoClassDefFoundError e) {
      return new LinkedList<T>();
    }
  }

  @SuppressWarnings("unchecked")
  public static <E> E[] copyOfLengthReflective(E[] array, int newLength) {
    Class<?> newType = array.getClass().getComponentType();
    Object[] copy = (Object[]) Array.newInstance(newType, newLength);
    System.arraycopy(array, 0, copy, 0, Math.min(newLength, array.length));
    return (E[]) copy;
  }
}
