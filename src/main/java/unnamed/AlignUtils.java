package unnamed;

/**
 * 对齐工具类
 *
 * 提供将数值向上对齐到指定边界的计算。
 *
 */
public class AlignUtils {

    /**
     * 向上对齐
     *
     * 将值向上对齐到指定的对齐边界。
     * 算法：((value + align - 1) / align) * align
     *
     * 例如：alignUp(17, 16) = 32（17向上对齐到16的倍数）
     *
     * @param value 需要对齐的值
     * @param align 对齐边界
     * @return 对齐后的值
     */
    public static int alignUp(int value, int align) {
        // 先加上 align-1 确保向上取整，然后除以 align 取整，最后乘以 align
        return (value + align - 1) / align * align;
    }

    /**
     * 向上对齐（长整型版本）
     *
     * 与 alignUp 功能相同，但支持 long 类型的值，
     * 适用于处理更大的数值场景。
     *
     * @param value 需要对齐的值
     * @param align 对齐边界
     * @return 对齐后的值
     */
    public static long alignUpLong(long value, int align) {
        // 同样使用向上取整的算法，但将 align 转换为 long 避免溢出
        long alignLong = (long) align;
        return (value + alignLong - 1) / alignLong * alignLong;
    }

    /**
     * 16字节对齐
     *
     * 将 long 值向上对齐到16字节边界。
     *
     * @param value 需要对齐的值
     * @return 16字节对齐后的值
     */
    public static long alignTo16(long value) {
        return alignUpLong(value, 16);
    }

    /**
     * 16字节对齐（整型版本）
     *
     * 将 int 值向上对齐到16字节边界。
     * 便利方法，提供与 alignTo16(long) 相同的功能。
     *
     * @param value 需要对齐的值
     * @return 16字节对齐后的值
     */
    public static int alignTo16Int(int value) {
        return alignUp(value, 16);
    }
}
