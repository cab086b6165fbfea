package com.quavafen.template.member

import com.quavafen.template.member.bean.MemberInfo

/**
 * 当前会员信息（未拉取时为非会员）
 */
object MemberManager {
    fun getMemberInfo(): MemberInfo = MemberRepository.memberInfoLive().value ?: MemberInfo()
}
