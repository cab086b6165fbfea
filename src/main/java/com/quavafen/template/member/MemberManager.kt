/*
 * refresh fires a member fetch and ignores the callback, because the result already lands in
 * MemberRepository's live data.
 */
package com.quavafen.template.member

import com.quavafen.template.member.bean.MemberInfo

/**
 * 会员状态：从服务端刷新
 */
object MemberManager {

    fun refresh() {
        MemberRepository.loadMemberInfo {}
    }

    /** 当前会员信息（未拉取时为非会员） */
    fun getMemberInfo(): MemberInfo = MemberRepository.getMemberInfo()
}
