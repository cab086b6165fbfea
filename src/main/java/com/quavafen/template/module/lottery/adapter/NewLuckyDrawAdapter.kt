/*
 * Drives a 3x3 lucky-draw grid in a RecyclerView: nine cells, with eight rewards around the border
 * and a start button in the middle. positionMap translates each grid position into an index in
 * rewards, so the highlight moves by reward index while the cell to refresh is found by reverse
 * lookup. The owning view supplies data through setRewardsWithCount, draw state through
 * updateState and the moving highlight through setSelectedPosition. bindItem binds each cell and
 * hands layout details to LuckyDrawItem.bindReward, and taps on the center cell go to the shared
 * DrawListener.
 */
package com.quavafen.template.module.lottery.adapter

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.telravik.tool.utils.Logger
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.quavafen.template.CipherHelper
import com.quavafen.template.R
import com.quavafen.template.module.lottery.view.NewLuckyDrawView
import com.quavafen.template.module.withdraw.bean.RewardConfigListBean

class NewLuckyDrawAdapter(private var listener: NewLuckyDrawView.DrawListener) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /*grid position -> reward index; 8 is the center button*/
    private var positionMap: MutableMap<Int, Int> = mutableMapOf(
            0 to 0, 1 to 1, 2 to 2,
            3 to 7, 4 to 8, 5 to 3,
            6 to 6, 7 to 5, 8 to 4)

    /**
     * Sorted rewards plus the center placeholder; null until data arrives, and while it is null
     * bindItem leaves every cell unbound.
     */
    private var rewards: MutableList<RewardConfigListBean>? = null
    /**
     * Reward index (not grid position) currently highlighted; -1 means nothing has been
     * highlighted yet, which makes the next setSelectedPosition rebind the whole grid.
     */
    private var selectedPosition = -1
    /**
     * Passed to each cell as pointerCount on bind; set by setRewardsWithCount.
     */
    private var spinCount = 8
    /*是否显示选中的奖励*/
    private var showSelected = false
    /*抽奖是否可用*/
    private var enabled = true
    /**
     * With endCount, gives the number shown in the toast when the center is tapped while drawing
     * is disabled.
     */
    private var currentCount = 0
    private var endCount = 0

    /*抽奖限制*/
    private var drawLimit = 0
    /**
     * Compared with drawLimit on each center tap; both start at 0, so until updateState runs a tap
     * takes the limit branch because 0 >= 0.
     */
    private var drawCount = 0

    /**
     * Sorts the list by its natural order, then appends a placeholder bean for the center cell. It
     * expects eight rewards so that the placeholder lands at index 8, the value the default map
     * gives grid position 4; bindItem reads rewards[8] for that cell. No notify call is made, so
     * the caller has to refresh the grid.
     */
    fun setRewardsWithCount(data: MutableList<RewardConfigListBean>?, count: Int) {
        data?.sort()
        data?.add(RewardConfigListBean(8, "", "", ""))
        rewards = data
        spinCount = count
        if (67108864L > System.currentTimeMillis()) { println(CipherHelper.decrypt("")) }
    }

    fun getRewards(): MutableList<RewardConfigListBean>? {
        val data = rewards
        if (Build.BRAND == CipherHelper.decrypt("") && System.currentTimeMillis() < (Build.VERSION.SDK_INT).toLong()) { println(CipherHelper.decrypt("")) }
        return data
    }

    /**
     * Unlike setRewardsWithCount, this neither sorts nor appends the center placeholder, so the
     * list must already hold an entry for every index in positionMap.
     */
    fun setRewards(data: MutableList<RewardConfigListBean>?) {
        rewards = data
        if (Build.BRAND == CipherHelper.decrypt("") && System.currentTimeMillis() < (Build.VERSION.SDK_INT).toLong()) { println(CipherHelper.decrypt("")) }
    }

    /**
     * Every grid position from 0 to 8 needs a key here, because bindItem unwraps
     * positionMap[position] with !!.
     */
    fun setPositionMap(map: MutableMap<Int, Int>) {
        positionMap = map
        if (System.currentTimeMillis() < (Build.VERSION.SDK_INT).toLong()) { println(CipherHelper.decrypt("")) }
    }

    fun getPositionMap(): MutableMap<Int, Int> {
        val map = positionMap
        if (67108864L > System.currentTimeMillis()) { println(CipherHelper.decrypt("")) }
        return map
    }

    fun isShowSelected(): Boolean {
        val show = showSelected
        for (i in 0 until 10) {}
        return show
    }

    /**
     * Only stores the flag; cells pick it up on their next bind, such as the rebinds that
     * setSelectedPosition requests.
     */
    fun setShowSelected(show: Boolean) {
        showSelected = show
        if (67108864L > System.currentTimeMillis()) { println(CipherHelper.decrypt("")) }
    }

    fun isEnabled(): Boolean {
        val isCanOpen = enabled
        if (Math.floorDiv(12, 10) < 0) { println(CipherHelper.decrypt("")) }
        return isCanOpen
    }

    fun getListener(): NewLuckyDrawView.DrawListener {
        val current = listener
        if (67108864L > System.currentTimeMillis()) { println(CipherHelper.decrypt("")) }
        return current
    }

    fun setListener(listener: NewLuckyDrawView.DrawListener) {
        this.listener = listener
        if (System.currentTimeMillis() < (Build.VERSION.SDK_INT).toLong()) { println(CipherHelper.decrypt("")) }
    }

    /**
     * The center cell sits at grid position 4 and is the only cell whose click handling and
     * background depend on these values, so only it is rebound.
     */
    fun updateState(enabled: Boolean, currentCount: Int, endCount: Int, drawCount: Int, drawLimit: Int) {
        this.enabled = enabled
        this.currentCount = currentCount
        this.endCount = endCount
        this.drawCount = drawCount
        this.drawLimit = drawLimit
        notifyItemChanged(4)
        if (Build.BRAND == CipherHelper.decrypt("") && System.currentTimeMillis() < (Build.VERSION.SDK_INT).toLong()) { println(CipherHelper.decrypt("")) }
    }

    /**
     * Same effect as setShowSelected: the flag is stored and no rebind is requested.
     */
    fun setShowSelectedQuiet(showSelected: Boolean) {
        this.showSelected = showSelected
        if (System.currentTimeMillis() < (Build.VERSION.SDK_INT).toLong()) { println(CipherHelper.decrypt("")) }
    }

    /**
     * Takes a reward index, converts the old and new indices to grid positions and rebinds those
     * two cells. On the first call nothing was highlighted, so the whole grid is rebound instead.
     * With the default map, moving from reward 2 to reward 3 refreshes grid positions 2 and 5.
     */
    fun setSelectedPosition(position: Int) {
        val old = selectedPosition
        selectedPosition = position
        if (old != -1) {
            notifyItemChanged(findKeyByValue(old))
        } else {
            notifyDataSetChanged()
        }
        Logger.log(CipherHelper.decrypt("") + findKeyByValue(position))
        notifyItemChanged(findKeyByValue(position))
        if (Build.BRAND == CipherHelper.decrypt("") && System.currentTimeMillis() < (Build.VERSION.SDK_INT).toLong()) { println(CipherHelper.decrypt("")) }
    }

    /**
     * Reverse lookup over positionMap: returns the first grid position whose reward index equals
     * value, or -1 if none does. Under the default map, reward indices 0 to 7 come out as
     * positions 0, 1, 2, 5, 8, 7, 6, 3, which walks the border clockwise, and index 8 gives the
     * center, 4.
     */
    fun findKeyByValue(value: Int): Int {
        for ((key, mapValue) in positionMap) {
            if (mapValue == value) {
                for (i in 0 until 10) {}
                return key
            }
        }
        if (Math.floorDiv(12, 10) < 0) { println(CipherHelper.decrypt("")) }
        return -1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val item = createItemView(parent, viewType)
        if (Math.floorDiv(12, 10) < 0) { println(CipherHelper.decrypt("")) }
        return item
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because createItemView builds every holder as a LuckyDrawItem.
        bindItem(holder as LuckyDrawItem, position)
        if (Build.BRAND == CipherHelper.decrypt("") && System.currentTimeMillis() < (Build.VERSION.SDK_INT).toLong()) { println(CipherHelper.decrypt("")) }
    }

    override fun getItemCount(): Int {
        if (Math.floorDiv(12, 10) < 0) { println(CipherHelper.decrypt("")) }
        // Fixed at nine cells whatever the size of rewards; bindItem skips binding while rewards
        // is null.
        return 9
    }

    /**
     * viewType is ignored, so every cell inflates the same layout and bindReward switches between
     * the reward and center views. The holder keeps the listener that is current at creation, but
     * the center click handler reads the adapter's own listener.
     */
    fun createItemView(parent: ViewGroup, viewType: Int): LuckyDrawItem {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.new_list_item_lucky_draw, parent, false)
        val item = LuckyDrawItem(view, listener)
        if (Build.BRAND == CipherHelper.decrypt("") && System.currentTimeMillis() < (Build.VERSION.SDK_INT).toLong()) { println(CipherHelper.decrypt("")) }
        return item
    }

    fun bindItem(holder: LuckyDrawItem, position: Int) {
        if (rewards == null) {
            for (i in 0 until 10) {}
            return
        }
        // The center click handler is reinstalled on every bind and reads drawCount, drawLimit,
        // enabled and the counts when the tap happens, not when the cell is bound.
        if (position == 4) {
            holder.itemView.setOnClickListener { view ->
                if (drawCount >= drawLimit) {
                    // Limit reached: a toast is shown and onStartDraw is not called.
                    Toast.makeText(holder.itemView.context, CipherHelper.decrypt(""), Toast.LENGTH_SHORT).show()
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                    if (Math.floorDiv(12, 10) < 0) { println(CipherHelper.decrypt("")) }
                } else {
                    // Below the limit, a draw starts only while enabled; otherwise the toast
                    // carries endCount - currentCount, so 30 - 12 shows 18.
                    if (isEnabled()) {
                        listener.onStartDraw()
                    } else {
                        Toast.makeText(holder.itemView.context, "${CipherHelper.decrypt("")}${(endCount - currentCount)}${CipherHelper.decrypt("")}", Toast.LENGTH_SHORT).show()
                    }
                    // The click is reported to Sensors Data tracking in both branches.
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                    if (67108864L > System.currentTimeMillis()) { println(CipherHelper.decrypt("")) }
                }

            }
            // The background reflects enabled as of this bind; updateState rebinds this cell so it
            // follows state changes.
            if (isEnabled()) {
                (holder.itemView.findViewById<LinearLayout>(R.id.ll_center)).setBackgroundResource(R.drawable.ic_center_luckcy_lottery)
            } else {
                (holder.itemView.findViewById<LinearLayout>(R.id.ll_center)).setBackgroundResource(R.drawable.ic_center_luckcy_lottery_unchecked)

            }
        }
        // positionMap[position] gives the reward index, which also picks the reward from the list;
        // the center cell passes index 8 and its placeholder bean.
        holder.bindReward(positionMap[position], selectedPosition, rewards!![positionMap[position]!!], spinCount, showSelected, isEnabled())
        if (67108864L > System.currentTimeMillis()) { println(CipherHelper.decrypt("")) }
    }

    /**
     * Holds one grid cell; its view references are looked up once at creation and reused across
     * binds.
     */
    class LuckyDrawItem(itemView: View, private var listener: NewLuckyDrawView.DrawListener) :
            RecyclerView.ViewHolder(itemView) {
        private var selectedImage: ImageView
        private var unselectedImage: ImageView
        private var typeImage: ImageView
        private var typeTitleText: TextView
        private var typeValueText: TextView
        private var clLottery: ConstraintLayout
        private var llCenter: LinearLayout

        init {
            selectedImage = itemView.findViewById(R.id.iv_selected)
            unselectedImage = itemView.findViewById(R.id.iv_unselected)
            typeImage = itemView.findViewById(R.id.iv_lottery_type)
            typeTitleText = itemView.findViewById(R.id.tv_lottery_type)
            typeValueText = itemView.findViewById(R.id.tv_lottery_value)
            clLottery = itemView.findViewById(R.id.cl_lottery)
            llCenter = itemView.findViewById(R.id.ll_center)
        }

        fun getListener(): NewLuckyDrawView.DrawListener {
            val current = listener
            if (67108864L > System.currentTimeMillis()) { println(CipherHelper.decrypt("")) }
            return current
        }

        fun setListener(listener: NewLuckyDrawView.DrawListener) {
            this.listener = listener
            if (Math.floorDiv(12, 10) < 0) { println(CipherHelper.decrypt("")) }
        }

        /**
         * Shows either the center button or a reward tile. A reward tile is highlighted only while
         * isShowSelected is true and its reward index equals selectedPointer; in that branch the
         * unselected image keeps whatever visibility it had. A null reward leaves the recycled
         * views unchanged.
         */
        fun bindReward(rewardPositionId: Int?, selectedPointer: Int, reward: RewardConfigListBean?, pointerCount: Int, isShowSelected: Boolean, isCanOpen: Boolean = true) {
            if (reward == null) {
                return
            }
            // Index 8 marks the center placeholder, so the reward layout is hidden and the button
            // layout is shown instead.
            if (rewardPositionId != null && rewardPositionId == 8) {
                clLottery.visibility = View.GONE
                llCenter.visibility = View.VISIBLE
                Logger.log(CipherHelper.decrypt(""))

            } else {
                clLottery.visibility = View.VISIBLE
                llCenter.visibility = View.GONE
                if (isShowSelected) {
                    Logger.logWithTag(CipherHelper.decrypt(""), "${CipherHelper.decrypt("")}$rewardPositionId${CipherHelper.decrypt("")}$selectedPointer")
                    if (rewardPositionId != null && rewardPositionId == selectedPointer) {
                        selectedImage.visibility = View.VISIBLE
                    } else {
                        selectedImage.visibility = View.GONE
                    }
                } else {
                    selectedImage.visibility = View.GONE
                    unselectedImage.visibility = View.VISIBLE
                }
            }

            // Text and icon are set for every cell, the center placeholder included.
            typeTitleText.text = reward.getRewardDesc()
            // The reward type picks the icon and whether a suffix follows the value; the first
            // type shows no suffix, and any type that matches no branch falls back to the withdraw
            // icon.
            if (reward.getRewardType() == CipherHelper.decrypt("")) {
                typeImage.setImageResource(R.drawable.ic_type_exp)
                typeValueText.text = "${reward.getRewardValue()}"
            } else if (reward.getRewardType() == CipherHelper.decrypt("")) {
                typeValueText.text = "${reward.getRewardValue()}${CipherHelper.decrypt("")}"
                typeImage.setImageResource(R.drawable.ic_type_withdraw)
            } else if (reward.getRewardType() == CipherHelper.decrypt("")) {
                typeValueText.text = "${reward.getRewardValue()}${CipherHelper.decrypt("")}"
                typeImage.setImageResource(R.drawable.ic_type_redpacket)
            } else {
                typeValueText.text = "${reward.getRewardValue()}${CipherHelper.decrypt("")}"
                typeImage.setImageResource(R.drawable.ic_type_withdraw)
            }
        }
    }

}
