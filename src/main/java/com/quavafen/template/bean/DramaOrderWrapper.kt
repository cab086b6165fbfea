package com.quavafen.template.bean

import androidx.annotation.Keep

/**
 * 短剧订单信息
 */
@Keep
class DramaOrderWrapper
