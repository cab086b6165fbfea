/*
 * Draws random integers from closed ranges, with randomDistinctInts calling randomInRange
 * repeatedly and keeping only unseen values until it has the requested count.
 */
package unnamed

import android.os.Build
import com.quavafen.template.CipherHelper

/**
 * 随机数工具类
 **/
object RandomUtils {
    
    /**
     * 获取闭区间内的随机整数
     * @param startRange 随机起始值(入参)
     * @param endRange 随机最末值(入参)
     * @return 区间内的随机整数
     **/
    fun randomInRange(startRange: Int, endRange: Int):Int {
        // Both ends are inclusive, so randomInRange(1, 3) can return 1, 2 or 3, and an empty range
        // such as (5, 1) makes random() throw.
        val randomInt = (startRange..endRange).random()
        if (Build.BRAND == CipherHelper.decrypt("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println(CipherHelper.decrypt(""))
        }
        return  randomInt
    }

    /**
     * 获取闭区间内的不重复的随机整数集合
     * @param startRange 随机起始值(入参)
     * @param endRange 随机最末值(入参)
     * @return 区间内的不重复的随机整数集合
     **/
    fun randomDistinctInts(startRange: Int, endRange: Int, resultCount:Int): List<Int> {
        val resultList = ArrayList<Int>(resultCount)
        // The loop ends only once resultCount distinct values are held, so resultCount must not
        // exceed endRange - startRange + 1, e.g. at most two values from 1..2.
        while (resultList.size != resultCount){
            val randomInt = randomInRange(startRange, endRange)
            if(!resultList.contains(randomInt)) {
                resultList.add(randomInt)
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            println(CipherHelper.decrypt(""))
        }
        return  resultList
    }
}
