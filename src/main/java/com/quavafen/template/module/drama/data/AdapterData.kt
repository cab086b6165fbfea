/*
 * Pairs one list item with its viewType, which is 0 until set.
 */
package com.quavafen.template.module.drama.data

/**
 * 列表项：数据与它的 viewType
 */
class AdapterData<T> {
    var data: T? = null
    var viewType: Int = 0
}
