/*
 * One-value enum whose only constant is SELECTION.
 */
package com.quavafen.template.common.rv

/**
 * 局部刷新的 payload
 */
enum class Payload {
    SELECTION
}
