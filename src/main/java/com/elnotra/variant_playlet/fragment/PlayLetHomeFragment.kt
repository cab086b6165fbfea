/*
 * Home screen that shows a two-column grid of dramas from the SDK, along with counters and entry
 * points for a local video collection, some of it password-locked. The SDK callback refills the
 * shared `dramas` list that the adapter renders. The view model's video list updates the count and
 * is written into CollectionDb. Each `onResume` queries locked and unlocked entries on a
 * background task and posts the counts back to the UI thread. `isSelecting` tracks whether the
 * folder-action dialog flow is open, and while it is, taps on the "my videos" view are ignored.
 */
package com.elnotra.variant_playlet.fragment

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.telravik.tool.base.fragment.AbstractFragment
import com.telravik.tool.core.bus.EventBus2
import com.telravik.tool.utils.ThreadUtils2
import com.telravik.tool.utils.PrefsUtils
import com.bytedance.sdk.dp.DPDrama
import com.elnotra.variant_playlet.R
import com.elnotra.variant_playlet.activity.SimpleDramaPlayActivity
import com.elnotra.variant_playlet.adapter.HomeDramaAdapter
import com.elnotra.variant_playlet.databinding.FragmentPlayletHomeBinding
import com.elnotra.variant_playlet.db.CollectionDb
import com.elnotra.variant_playlet.dialog.DeleteConfirmDialog
import com.elnotra.variant_playlet.dialog.DocumentSelectDialog
import com.elnotra.variant_playlet.dialog.OutPutPwdSafeDialog
import com.elnotra.variant_playlet.dialog.ReNameDialog
import com.elnotra.variant_playlet.dialog.SetPwdDialog
import com.elnotra.variant_playlet.dialog.VerifyPwdDialog
import com.elnotra.variant_playlet.pangrowth.SdkInitHelper
import com.elnotra.variant_playlet.vm.CustomViewModel
import com.quavafen.template.pangrowth.DramaApiHelper
import com.tools.base.utils.PermissionHelper
import com.tools.base.utils.ext.gone
import com.tools.base.utils.ext.hide
import com.tools.base.utils.ext.show
import com.xm.ark.base.utils.toast.ToastUtils

// 主页

@Route(path = "/playlet/homepage")
class PlayLetHomeFragment : AbstractFragment<FragmentPlayletHomeBinding>() {

    /**
     * Scoped to this fragment, so the scan results survive configuration changes.
     */
    private val viewModel: CustomViewModel by viewModels()
    /**
     * Tapping the folder view turns this true, and the rename or cancel callbacks turn it back to
     * false.
     */
    private var isSelecting = false
    /**
     * Lets the default video be loaded only on the first resume that finds no unlocked entries.
     */
    private var isFirstLoad = true
    /**
     * This is the same list instance the adapter holds, so it is changed in place and never
     * reassigned.
     */
    private val dramas: MutableList<DPDrama> = mutableListOf()
    private val adapter = HomeDramaAdapter(dramas)

    /**
     * An empty result leaves the current grid as it is. The swap runs on the UI thread because the
     * SDK callback thread is not guaranteed to be the main one.
     */
    private fun updateDramas(newDramas: List<DPDrama>) {
        if (newDramas.isNotEmpty()) {
            ThreadUtils2.runOnUiThread {
                dramas.clear()
                dramas.addAll(newDramas)
                adapter.notifyDataSetChanged()
            }
        }
    }

    private fun loadSdkDramas() {
        // The SDK is only set up while an activity is attached, and the drama request is still
        // sent either way.
        activity?.let { SdkInitHelper.init(it.application) }

        // A null list becomes empty, and `updateDramas` ignores it.
        DramaApiHelper.requestDramaList { updateDramas(it.orEmpty()) }
    }

    /**
     * On grant, the view model starts the scan, and its results arrive through the `videos`
     * observer set up in `initData`.
     */
    private fun scanVideos() {
        val context = requireContext()
        val callback = object : PermissionHelper.PermissionCallback() {

            override fun onGranted() {
                viewModel.loadVideoList(requireContext())
                ToastUtils.showSingleToast(
                    requireContext(),
                    "扫描视频中，需要较长时间，请稍后"
                )
            }

            override fun onDenied() {
                super.onDenied()
                ToastUtils.showSingleToast(
                    requireContext(),
                    "请开启存储权限"
                )
            }
        }
        PermissionHelper.requestPermissionQuietly(
            context,
            "playlet_home_fragment",
            callback
        )
    }

    private fun showPasswordDialog() {
        // `TextUtils.isEmpty` is true for null or "", so with no stored password the user is
        // walked through the safety notice and then `SetPwdDialog`. Otherwise they are asked to
        // verify.
        if (TextUtils.isEmpty(PrefsUtils.getString("key_lock_video_pwd"))) {
            val outPutPwdSafeDialog = OutPutPwdSafeDialog {
                val fragment = SetPwdDialog()
                fragment.show(childFragmentManager, "SetPwdDialog")
            }
            outPutPwdSafeDialog.show(childFragmentManager, "OutPutPwdSafeDialog")
        } else {
            val fragment = VerifyPwdDialog()
            fragment.show(childFragmentManager, "VerifyPwdDialog")
        }
    }

    private fun setupRecyclerView() {
        with(binding.recyclerView) {
            layoutManager = GridLayoutManager(requireContext(), 2, GridLayoutManager.VERTICAL, false)
            setHasFixedSize(true)
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            adapter = this@PlayLetHomeFragment.adapter
        }

        // `position` indexes into `dramas`, which is the list the adapter draws.
        adapter.setOnItemClickListener { _, _, position ->
            val drama = dramas[position]
            SimpleDramaPlayActivity.startById(requireContext(), drama.id)
        }
    }

    override fun initData() {
        loadSdkDramas()

        viewModel.videos.observe(viewLifecycleOwner) { videoList ->
            if (videoList.isEmpty()) {
                // An empty scan shows "1", the same value `onResume` shows after loading the
                // default video.
                binding.countText.text = "1"
            } else {
                binding.countText.text = "${videoList.size}"
                // The event is posted only after `insertAll` returns, so listeners see the rows.
                CollectionDb.runAsync {
                    it.insertAll(videoList)
                    EventBus2.post("key_is_add_default_drama", true)
                }

            }
        }

        // `markLoaded` in the delete flow also drives this visibility.
        viewModel.loaded.observe(viewLifecycleOwner) { visible ->
            if (visible) {
                binding.myVideosView.show()
            } else {
                binding.myVideosView.hide()
            }
        }

    }

    override fun initView() {
        binding.pwdEntry.setOnClickListener {
            ARouter.getInstance()
                .build("/playlet/verifyPwdActivity")
                .navigation()
        }

        binding.scanView.setOnClickListener {
            scanVideos()
        }

        binding.lockView.setOnClickListener {
            showPasswordDialog()
        }

        binding.myVideosView.setOnClickListener {
            if(!isSelecting){
                ARouter.getInstance()
                    .build("/playlet/myvideoActivity")
                    .withBoolean("mIsPwd", false)
                    .navigation()
            }
        }

        binding.documentSelectView.setOnClickListener {

            // Trace: the flag is false, the tap shows the icon and the dialog, and then the flag
            // becomes true. Cancel or rename sets it back to false. If the flag is already true,
            // the tap hides the icon and sets it false.
            if (isSelecting) {
                binding.selectIcon.visibility = View.GONE
            } else {
                binding.selectIcon.visibility = View.VISIBLE
                binding.selectIcon.background = ContextCompat.getDrawable(requireContext(), R.mipmap.icon_checked)
                val dialog = DocumentSelectDialog(
                    delete = {
                        //删除未锁定
                        val deleteConfirmDialog =
                            DeleteConfirmDialog("确认删除文件夹", binding.documentNameText.text.toString(), confirm = {
                                viewModel.markLoaded()
                                binding.selectIcon.gone()
                                binding.documentSelectView.gone()
                                CollectionDb.runAsync {
                                    // The folder views are hidden at once, without waiting for the
                                    // async delete to finish.
                                    it.deleteUnlocked()
                                }
                            })
                        deleteConfirmDialog.show(childFragmentManager, "DeleteConfirmDialog")
                    }, rename = {
                        val reNameDialog = ReNameDialog { name ->
                            binding.documentNameText.text = name
                            // Inverting the flag here ends the selection state, since it is true
                            // while the dialog is open.
                            isSelecting = !isSelecting
                            binding.selectIcon.visibility = View.GONE
                        }
                        reNameDialog.show(childFragmentManager, "ReNameDialog")
                    }, cancel = {
                        isSelecting = !isSelecting
                        binding.selectIcon.visibility = View.GONE
                    })
                dialog.show(childFragmentManager, "DocumentSelectDialog")
            }

            // This runs after `dialog.show` returns, so the flag is true for as long as the dialog
            // is up.
            isSelecting = !isSelecting
        }

        setupRecyclerView()

    }

    override fun onResume() {
        super.onResume()
        // Two separate tasks refresh the two counters, and neither depends on the other finishing
        // first.
        CollectionDb.runAsync {
            val lock = it.getLocked()
            if (lock != null) {
                ThreadUtils2.runOnUiThread {
                    binding.collectionCountText.text = "${lock.size}"
                }
            }

        }
        CollectionDb.runAsync {
            val unlock = it.getUnlocked()
            // Trace: if unlocked entries exist, their count is shown. If there are none and this
            // is the first load, the default video is loaded and "1" is shown. Otherwise "0" is
            // shown.
            if (unlock?.isNotEmpty() == true) {
                ThreadUtils2.runOnUiThread {
                    binding.countText.text = unlock.size.toString()
                }
            } else if (isFirstLoad) {
                ThreadUtils2.runOnUiThread {
                    viewModel.loadDefaultVideo()
                    binding.countText.text = "1"
                }
                // This is cleared on the database task thread, not inside the UI post.
                isFirstLoad = false
            } else {
                ThreadUtils2.runOnUiThread {
                    binding.countText.text = "0"
                }
            }
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentPlayletHomeBinding {
        // Inflating without the container means no parent-derived layout params are applied to the
        // root view.
        return FragmentPlayletHomeBinding.inflate(inflater)
    }

    /**
     * Only defers to the superclass and adds no behaviour of its own.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
