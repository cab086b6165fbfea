package com.quavafen.template.module.withdraw.bean

import androidx.annotation.Keep

/**
 * ECPM 随机校验的结果
 */
@Keep
class EcpmRandomInfoBean
