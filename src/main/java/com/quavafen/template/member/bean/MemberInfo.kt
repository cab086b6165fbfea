package com.quavafen.template.member.bean

import androidx.annotation.Keep

/**
 * 会员信息
 */
@Keep
class MemberInfo {
    var member: Boolean = false
    var permanentMember: Boolean = false
    var memberDeadline: Long = 0L
}
