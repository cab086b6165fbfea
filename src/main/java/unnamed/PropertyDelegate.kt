package unnamed

import kotlin.SinceKotlin
import kotlin.reflect.KProperty

/**
 * 标记属性代理功能的方法契约
 **/
@SinceKotlin("1.4")
fun interface PropertyDelegate<in T, out D> {
    /**
     * 属性代理功能
     * @param thisRef 类属性所在类实例
     * @param property 带代理功能属性
     * @return 目标数据
     **/
    operator fun getValue(thisRef: T, property: KProperty<*>): D
}
