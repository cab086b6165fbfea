/*
 * Lists the user's saved videos from CollectionDb, either the locked set or the unlocked set
 * depending on the routed flag isPwd. Outside edit mode a row tap opens the video detail route.
 * The title-bar right button toggles edit mode, which hides the top and bottom bars and shows
 * per-row check boxes. In edit mode the lock and delete buttons act on the checked rows through
 * confirm dialogs, write to the database through CollectionDb.runAsync, leave edit mode and
 * reload. updateData runs from initData and on every onResume, so the list follows database
 * changes.
 */
package com.elnotra.variant_playlet.activity

import android.annotation.SuppressLint
import android.view.LayoutInflater

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.telravik.tool.base.activity.AbstractActivity
import com.telravik.tool.utils.ThreadUtils2
import com.elnotra.variant_playlet.R
import com.elnotra.variant_playlet.adapter.MyVideoAdapter
import com.elnotra.variant_playlet.data.VideoInfo
import com.elnotra.variant_playlet.databinding.ActivityMyVideoBinding
import com.elnotra.variant_playlet.db.CollectionDb
import com.elnotra.variant_playlet.dialog.DeleteConfirmDialog
import com.elnotra.variant_playlet.dialog.LockConfirmDialog
import com.tools.base.utils.ext.hide
import com.tools.base.utils.ext.show
import com.tools.base.utils.ext.visible
import com.xm.ark.base.utils.toast.ToastUtils

@Route(path = "/playlet/myvideoActivity")
class MyVideoActivity :AbstractActivity<ActivityMyVideoBinding>() {

  /**
   * Filled from the routing extra "mIsPwd". When true the screen queries locked videos and shows
   * the lock button.
   */
  @Autowired(name = "mIsPwd")
  @JvmField
  var isPwd: Boolean = false
  /**
   * Flipped by the title-bar right button and set back to false after a lock or delete completes.
   * The row click handler reads it to choose between navigating and toggling a check.
   */
  private var isEditMode: Boolean = false
  /**
   * Shared by reference with the adapter, so it is changed in place and followed by a notify call
   * rather than replaced.
   */
  private val videoList: MutableList<VideoInfo> = mutableListOf()

  private var adapter: MyVideoAdapter = MyVideoAdapter(videoList)

  //更新数据
  private fun updateData(){
    // This clear is posted to the UI thread and followed by a notify, so the adapter learns of it
    // before a query result is posted.
    ThreadUtils2.runOnUiThread {
      videoList.clear()
      adapter.notifyDataSetChanged()
    }

    // A null query result posts nothing, so the list stays empty after the clear above.
    if (isPwd) {
      CollectionDb.runAsync {
        it.getLocked()?.let {
          ThreadUtils2.runOnUiThread {
            videoList.clear()
            videoList.addAll(it)
            adapter.notifyDataSetChanged()
          }
        }
      }
    } else {
      CollectionDb.runAsync {
        val list = it.getUnlocked()
        if (list != null) {
          ThreadUtils2.runOnUiThread {
            videoList.clear()
            videoList.addAll(list)
            adapter.notifyDataSetChanged()
          }
        }
      }
    }
  }



  override fun onResume() {
    super.onResume()
    updateData()
  }

  @SuppressLint("NotifyDataSetChanged")
  override fun initView() {
    if (isPwd){
      binding.ctbTitle.setBarTitle("加密列表")
      visible(binding.tvLock)
    }else{
      binding.ctbTitle.setBarTitle("我的视频")
    }
    binding.ctbTitle.setBarRightView(R.mipmap.icon_edit_text)

    binding.ctbTitle.setBarRightClickListener {
      if (isEditMode){//点击取消
        //底部按钮回复
        show(binding.llBottom)
        show(binding.llTop)
        binding.ctbTitle.setBarRightView(R.mipmap.icon_edit_text)

        //隐藏视频列表中的选择框
        hideCheckBoxes()
      }else{//点击编辑
        //底部按钮隐藏
        hide(binding.llBottom)
        hide(binding.llTop)
        binding.ctbTitle.setBarRightView(R.mipmap.icon_cancel_text)

        showCheckBoxes() // 显示视频列表中的选择框
      }

      isEditMode = !isEditMode
    }

    //加载adapter布局
    binding.rvVideoList.let {
      it.layoutManager = LinearLayoutManager(it.context,RecyclerView.VERTICAL,false)
      it.adapter=adapter
    }

    //绑定监听
    adapter.setOnItemClickListener { _, _, position ->
      if (!isEditMode){
        // Sends both the path and the whole VideoInfo as a Parcelable to the detail route.
        ARouter.getInstance()
          .build("/playlet/videoInfoActivity")
          .withString("mVideoPath",videoList[position].path)
          .withParcelable("mVideoInfo", videoList[position])
          .navigation()
      }else{
        // Row selection lives on the VideoInfo itself, so getCheckedVideos finds it by scanning
        // videoList.
        videoList[position].isChecked = !videoList[position].isChecked
        adapter.notifyItemChanged(position)
      }
    }

    binding.tvLock.setOnClickListener {
      // The dialog text is the first element of the selection pair. Each getSelectedVideoInfo call
      // re-reads the current isChecked flags.
      LockConfirmDialog(getSelectedVideoInfo().first) {
        // Sets isLock on the same objects held in videoList, before they are copied and written
        // below.
        setVideosLocked(getSelectedVideoInfo().second)
        CollectionDb.runAsync {
          // Clears the check and check-layout flags on the copied rows so that these values are
          // not what gets written.
          val list = ArrayList<VideoInfo>()
          list.addAll(getSelectedVideoInfo().second)
          for (video in list) {
            video.isChecked = false
            video.isShowCheckOutLayout = false
          }
          it.insertAll(list)
          ThreadUtils2.runOnUiThread {
            //底部按钮回复
            show(binding.llBottom)
            show(binding.llTop)
            binding.ctbTitle.setBarRightView(R.mipmap.icon_edit_text)
            isEditMode = false
          }
          // Reloads the list, which drops the rows that now belong to the other set.
          updateData()
        }
      }.show(supportFragmentManager,"lock")
    }

    binding.tvDelete.setOnClickListener {

      // After confirmation the checked rows are removed from the database, edit mode is left and
      // the list is reloaded.
      DeleteConfirmDialog("确认删除文件夹的视频",getSelectedVideoInfo().first) {
        CollectionDb.runAsync {
          it.deleteList(getSelectedVideoInfo().second)
          ThreadUtils2.runOnUiThread {
            //底部按钮回复
            show(binding.llBottom)
            show(binding.llTop)
            binding.ctbTitle.setBarRightView(R.mipmap.icon_edit_text)
            isEditMode = false
          }
          updateData()
        }
      }.show(supportFragmentManager,"delete")
    }


  }

  override fun initData() {
    updateData()
  }

  override fun inflateBinding(inflater: LayoutInflater): ActivityMyVideoBinding {
    return ActivityMyVideoBinding.inflate(inflater)
  }

  /**
   * Returns the dialog title together with the checked rows. With no rows checked it shows a toast
   * and returns an empty title and list. With rows "A" and "B" checked, the title is "A\n...".
   */
  private fun getSelectedVideoInfo():Pair<String,MutableList<VideoInfo>>{
    val selectedVideos: MutableList<VideoInfo> = getCheckedVideos()
    if (selectedVideos.isEmpty()) {
      // 如果没有勾选任何视频，显示提示消息
      ToastUtils.showSingleToast(this, "请选择要删除的视频")
      return Pair("", mutableListOf())
    }

    // 多选时在第一个标题后追加省略号
    val title = if (selectedVideos.size == 1) selectedVideos[0].title else selectedVideos[0].title + "\n..."

    return Pair(title,selectedVideos)
  }

  /**
   * Clears every isChecked flag, so each edit session starts with nothing selected.
   */
  private fun showCheckBoxes() {
    // 显示视频列表中的选择框
    for (i in videoList.indices) {
      videoList[i].isChecked = false
      videoList[i].isShowCheckOutLayout = true
    }
    adapter.notifyDataSetChanged()
  }

  private fun hideCheckBoxes() {
    // 隐藏视频列表中的选择框
    for (i in videoList.indices) {
      videoList[i].isChecked = false
      videoList[i].isShowCheckOutLayout = false
    }
    adapter.notifyDataSetChanged()
  }

  /**
   * Builds a fresh list on each call, keeping the order of videoList.
   */
  private fun getCheckedVideos(): MutableList<VideoInfo> {
    val checkedVideos = mutableListOf<VideoInfo>()
    checkedVideos.clear()
    for (i in videoList.indices){
      if (videoList[i].isChecked){
        checkedVideos.add(videoList[i])
      }
    }
    return checkedVideos
  }

  /**
   * Changes the objects in place, so the rows in videoList change too.
   */
  private fun setVideosLocked(selectedVideos:List<VideoInfo>){
    // 将视频设置为已加锁状态
    for (video in selectedVideos) {
      video.isLock = 1
    }
  }


}
