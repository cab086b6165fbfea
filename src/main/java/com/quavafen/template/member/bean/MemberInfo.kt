/*
 * The defaults describe a non-member with no deadline, which is what MemberRepository returns
 * before any fetch.
 */
package com.quavafen.template.member.bean

import androidx.annotation.Keep

/**
 * 会员状态：是否会员、是否永久会员、到期时间
 */
@Keep
class MemberInfo {
    var member: Boolean = false
    var permanentMember: Boolean = false
    var memberDeadline: String? = null
}
