/*
 * Builds the "mine" tab: a banner ad, a member status card and rows that open the widget guide,
 * feedback, about and settings screens. initData loads the ad, draws the repository's current
 * member info at once, then redraws on every emission from MemberRepository.memberInfoLiveData.
 * When the fragment becomes visible, it logs a tracking event and asks MemberManager to refresh.
 * Each event on the observed EventBus2 channel makes the shared WithDrawViewModel refetch user
 * info. Non-members see a pulsing purchase icon, and tapping the card opens purchase for anyone
 * without permanent membership.
 */
package com.quavafen.template.module.mine

import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.launcher.ARouter
import com.telravik.tool.base.fragment.AbstractFragment
import com.telravik.tool.core.bus.EventBus2
import com.telravik.tool.utils.Logger
import com.quavafen.template.CipherHelper
import com.quavafen.template.EventTracker
import com.quavafen.template.R
import com.quavafen.template.appwidget.WidgetGuideHelper
import com.quavafen.template.databinding.FragmentMineBinding
import com.quavafen.template.member.MemberManager
import com.quavafen.template.member.MemberRepository
import com.quavafen.template.member.bean.MemberInfo
import com.quavafen.template.module.withdraw.viewmodel.WithDrawViewModel
import com.tools.base.utils.ext.hide
import com.tools.base.utils.ext.show
import com.xm.ark.adcore.ad.listener.SimpleAdListener
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.AdWorkerParams
import com.xm.ark.base.common.ad.SceneAdRequest
import com.xm.ark.support.functions.FunctionEntrance

class MineFragment : AbstractFragment<FragmentMineBinding>() {

    companion object {

        @JvmStatic
        fun newInstance(): MineFragment {
            return MineFragment()
        }
    }

    /**
     * Null until loadBannerAd runs. It is kept in a field so the load callback can show the ad
     * through the same worker.
     */
    private var adWorker: AdWorker? = null
    private val viewModel by viewModels<WithDrawViewModel>()


    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMineBinding {
        return FragmentMineBinding.inflate(inflater)
    }

    override fun initData() {
        loadBannerAd()
        binding.memberFrame.show()
        // Renders the repository's current snapshot right away, before the observer below delivers
        // anything.
        updateMemberUi(MemberRepository.getMemberInfo())
        MemberRepository.memberInfoLiveData.observe(
            viewLifecycleOwner
        ) { memberInfo ->
            updateMemberUi(memberInfo)
            // The listener is rebound on each emission so the purchase check always sees the
            // latest info, replacing the previous listener.
            binding.memberFrame.setOnClickListener {
                showMemberDialog(memberInfo)
            }
        }

        // Registered with this fragment as owner. Every event on this channel triggers a fresh
        // user-info fetch in the view model.
        EventBus2.observe(
            CipherHelper.decrypt(""),
            this
        ) {
            viewModel.fetchDramaUserInfo()
        }
    }

    override fun initView() {
        binding.widgetLayout.setOnClickListener {
            WidgetGuideHelper.showGuide(requireContext(), -1)
        }

        binding.infoLayout.setOnClickListener {
            EventTracker.track(
                pageId = CipherHelper.decrypt(""),
                eventId = CipherHelper.decrypt("")
            )
            FunctionEntrance.launchUserFeedBackActivity(requireContext())
        }

        binding.aboutUsLayout.setOnClickListener {
            ARouter.getInstance().build(CipherHelper.decrypt("")).navigation()
        }

        binding.settingLayout.setOnClickListener {
            FunctionEntrance.launchSettingActivity(requireContext(), null)
        }

    }

    override fun onBackPressed(): Boolean {
        return false
    }

    override fun onResume() {
        super.onResume()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        Logger.debug(CipherHelper.decrypt(""), CipherHelper.decrypt("") + isVisibleToUser)
        // Only the switch to visible does work, and it repeats each time the fragment becomes
        // visible again.
        if (isVisibleToUser) {
            EventTracker.track(
                pageId = null,
                eventId = CipherHelper.decrypt("")
            )
            refreshMemberInfo()
        }
    }

    private fun loadBannerAd() {
        // The banner renders into adContainer. The container stays as laid out until onAdLoaded
        // calls show on it.
        adWorker = AdWorker(
            requireContext(),
            SceneAdRequest(CipherHelper.decrypt("")),
            AdWorkerParams().apply {
                setBannerContainer(binding.adContainer)
            },
            object : SimpleAdListener() {
                override fun onAdLoaded() {
                    binding.adContainer.show()
                    // Skips showing when the fragment is no longer attached to an activity.
                    activity?.let { adWorker?.showAdInActivity(it) }
                }

                override fun onAdFailed(msg: String?) {
                    Logger.error(CipherHelper.decrypt(""), CipherHelper.decrypt("") + msg)
                }

            }
        )
        // Starts the load. Success or failure arrives later through the listener above.
        adWorker?.reloadAd()
        adWorker?.trackMGet()
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    private var scaleAnimation: ScaleAnimation? = null

    private fun refreshMemberInfo() {
        MemberManager.refresh()
    }

    private fun startBannerAnimation() {
        // Posting defers the start to the icon's message queue, after the current layout pass.
        binding.openMemberIcon.post(::runScaleAnimation)
    }

    private fun runScaleAnimation() {
        // Scales from 1x to 1.05x around the view's centre, because both pivots are at 0.5 of its
        // own size. One 300 ms grow and one 300 ms shrink make a 600 ms pulse.
        scaleAnimation = ScaleAnimation(
            1f,
            1.05f,
            1f,
            1.05f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        scaleAnimation?.duration = 300
        // ValueAnimator.INFINITE (-1) and REVERSE (2) have the same values as Animation.INFINITE
        // and Animation.REVERSE, so they set the intended modes here.
        scaleAnimation?.repeatCount = ValueAnimator.INFINITE
        scaleAnimation?.repeatMode = ValueAnimator.REVERSE
        binding.openMemberIcon.startAnimation(scaleAnimation)
    }

    private fun showMemberDialog(memberInfo: MemberInfo) {
        // Non-members and timed members both reach purchase. A tap from a permanent member does
        // nothing.
        if (memberInfo.permanentMember.not()) {
            MemberRepository.openPurchase(requireContext(), CipherHelper.decrypt(""))
        }
    }

    private fun updateMemberUi(
        memberInfo: MemberInfo
    ) {
        if (memberInfo.member) {
            if (memberInfo.permanentMember) {
                binding.deadlineText.text = CipherHelper.decrypt("")
            } else {
                // A null deadline leaves whatever text deadlineText already shows.
                memberInfo.memberDeadline?.let {
                    binding.deadlineText.text = String.format(getString(R.string.member_deadline_time), it)
                }
            }
            // The renewal badge appears only for timed members.
            if (memberInfo.permanentMember) {
                binding.renewalImage.hide()
            } else {
                binding.renewalImage.show()
            }
            binding.memberLayout.show()
            binding.nonMemberLayout.hide()
        } else {
            binding.memberLayout.hide()
            binding.nonMemberLayout.show()
            // Every non-member render creates and starts a new animation, replacing the one held
            // in scaleAnimation.
            startBannerAnimation()
        }
    }
}
