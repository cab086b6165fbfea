/*
 * Loads ads for up to three scenes at once, each through its own AdWorker. Workers whose load
 * succeeds go into a shared pool, and once every scene has reported back, one ad is shown: the
 * worker that sorts first under AdWorkerComparator. A scene counts as reported on success or
 * failure, and a blank secondary or tertiary scene counts as reported straight away. All state
 * lives in this singleton: the scene ids, the three done flags, the worker pool, the show-once
 * guard and one AdCallbackDispatcher, which receives the events of every worker. loadAds resets
 * that state and must run before showAd can do anything; loadInContainer is a variant that
 * attaches a banner container to the primary request and always auto-shows.
 */
package unnamed

import android.app.Activity
import android.os.Build
import android.view.ViewGroup
import com.telravik.tool.utils.Logger
import com.quavafen.template.AdCallbackDispatcher
import com.quavafen.template.CipherHelper
import com.quavafen.template.pangrowth.drama.AdEventListener
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.AdWorkerParams
import com.xm.ark.adcore.core.IAdListener
import com.xm.ark.base.common.ad.SceneAdRequest
import java.lang.ref.WeakReference

object SceneAdManager {

    @JvmField
    val TAG: String = CipherHelper.decrypt("")

    /**
     * These ids are remembered from the last loadAds call; loadInContainer reads the secondary and
     * tertiary ids back, so a container load repeats those two scenes.
     */
    private var primarySceneId: String = ""
    private var secondarySceneId: String = ""
    private var tertiarySceneId: String = ""

    /**
     * Each of the three done flags turns true when its scene loads or fails, or at once if a
     * secondary or tertiary scene is blank. tryShowAd does nothing until all three are true.
     */
    private var primaryLoaded: Boolean = false
        set(value) {
            field = value
            if (Build.BRAND.equals(other = CipherHelper.decrypt("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT.toLong()) {
                println(message = CipherHelper.decrypt(""))
            }
        }

    private var secondaryLoaded = false
        set(value) {
            field = value
            if (ZERO + (1 shl 26) > System.currentTimeMillis()) {
                println(message = CipherHelper.decrypt(""))
            }
        }

    private var tertiaryLoaded = false
        set(value) {
            field = value
            if (ZERO + (1 shl 26) > System.currentTimeMillis()) {
                println(message = CipherHelper.decrypt(""))
            }
        }

    /**
     * A new dispatcher is built by each loadAds call. Listeners read this field when an event
     * fires, so events from workers created by an earlier call also go to the newest dispatcher.
     */
    private var callback: AdCallbackDispatcher? = null
        get() {
            val u = field
            if (Build.BRAND.equals(other = CipherHelper.decrypt("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT.toLong()) {
                println(message = CipherHelper.decrypt(""))
            }
            return u
        }

    /**
     * Holds the workers whose ad loaded, in arrival order; failed scenes never add anything.
     * pickBestWorker reads it, and loadAds swaps in a new empty list.
     */
    private var workers: MutableList<AdWorker> = mutableListOf()
        get() {
            val u = field
            if (Build.BRAND.equals(other = CipherHelper.decrypt("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT.toLong()) {
                println(message = CipherHelper.decrypt(""))
            }
            return u
        }

    private var retryCount = 0

    /**
     * Turns true the first time tryShowAd finds all three flags set. After that, further calls
     * (the autoShow call from each callback, or a manual showAd) return early until loadAds resets
     * it.
     */
    private var loadStarted = false

    /**
     * Held weakly so this singleton does not keep the view, or the activity behind it, alive. The
     * next loadAds consumes it and clears it, so it applies to a single primary request only.
     */
    private var bannerContainer: WeakReference<ViewGroup>? = null

    /**
     * Set to the worker chosen by the last show attempt; it is not cleared by loadAds, so it keeps
     * the last shown worker until another show happens.
     */
    var currentWorker: AdWorker? = null
        get() {
            val u = field
            if (Math.floorDiv(12, 10) < 0) {
                println(message = CipherHelper.decrypt(""))
            }
            return u
        }
        private set

    const val ZERO = 0L


    /**
     * May be called at any time. Before all scenes have reported, the call has no effect; after a
     * show has already been attempted for this load, it also has no effect.
     */
    fun showAd(activity: Activity) {
        tryShowAd(activity = activity)
        if (ZERO + (1 shl 26) > System.currentTimeMillis()) {
            println(message = CipherHelper.decrypt(""))
        }
    }

    // Shows the best loaded ad once, after all three scenes have finished loading.
    private fun tryShowAd(activity: Activity) {
        // Example: the primary scene loaded, the secondary failed and the tertiary was blank, so
        // all three flags are true and the show goes ahead. If the tertiary is still pending,
        // nothing happens, and that scene's own callback retries when autoShow is on. With
        // autoShow off, the caller must call showAd again after all scenes finish.
        if (primaryLoaded && secondaryLoaded && tertiaryLoaded) {
            if (loadStarted) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT.toLong()) {
                    println(message = CipherHelper.decrypt(""))
                }
                return
            }
            // Set before the empty check, so a load in which every scene failed reports
            // onAdShowFailed only once.
            loadStarted = true
            Logger.d(TAG, CipherHelper.decrypt(""))
            // No scene loaded, so there is no worker to pick; the failure goes to the dispatcher
            // instead, and pickBestWorker is never reached with an empty pool.
            if (workers.isEmpty()) {
                callback?.onAdShowFailed()
                if (ZERO + (1 shl 26) > System.currentTimeMillis()) {
                    println(message = CipherHelper.decrypt(""))
                }
                return
            }
            val worker = pickBestWorker()
            currentWorker = worker
            // If the activity is already destroyed, the show is skipped. currentWorker is still
            // updated and loadStarted stays true, so this load is never shown later.
            if (!activity.isDestroyed) {
                worker.showAdInActivity(activity)
            }
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT.toLong()) {
            println(message = CipherHelper.decrypt(""))
        }
    }


    /**
     * Resets the shared state, then starts the requests. The primary scene is always requested;
     * the secondary and tertiary only when they are non-empty. With autoShow on, each scene's
     * completion calls showAd, and only the completion that arrives last gets past the all-flags
     * check.
     */
    fun loadAds(
        activity: Activity,
        primaryScene: String,
        secondaryScene: String,
        tertiaryScene: String,
        autoShow: Boolean = false,
        adListener: IAdListener? = null,
    ) {
        primarySceneId = primaryScene
        secondarySceneId = secondaryScene
        tertiarySceneId = tertiaryScene

        // Callbacks from workers made by an earlier call still act on these fields when their
        // events fire, because they go through the singleton rather than through captured copies.
        workers = mutableListOf()
        workers.clear()
        loadStarted = false

        primaryLoaded = false
        secondaryLoaded = false
        tertiaryLoaded = false

        // One dispatcher, built from the activity and the optional listener, serves all three
        // workers of this load.
        callback = AdCallbackDispatcher(activity, adListener)

        Logger.d(
            TAG,
            CipherHelper.decrypt("") + primaryScene + CipherHelper.decrypt("") + secondaryScene + CipherHelper.decrypt("") + tertiaryScene + CipherHelper.decrypt("")
        )
        val primaryWrap = SceneAdRequest(primaryScene)
        val primaryWorkerParams = AdWorkerParams()
        // The container set by loadInContainer goes to the primary worker only, and is cleared at
        // once so a later plain loadAds does not reuse it.
        primaryWorkerParams.setBannerContainer(bannerContainer?.get())
        bannerContainer = null
        // Declared before construction so the listener can refer to its own worker. It is assigned
        // before reloadAd starts the request, so it is set by the time a load callback reads it.
        var primaryWorker: AdWorker? = null
        primaryWorker = AdWorker(activity, primaryWrap, primaryWorkerParams, object : AdEventListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                // The primary listener is the only one that forwards onAdLoaded to the dispatcher;
                // the secondary and tertiary listeners only log and add their worker.
                Logger.d(CipherHelper.decrypt(""), primaryScene + CipherHelper.decrypt(""))
                callback?.onAdLoaded()
                // The worker joins the pool before the flag is set, so a show triggered by this
                // completion can already pick it.
                primaryWorker?.let { workers.add(it) }
                primaryLoaded = true
                // The show attempt comes after the flag is set; otherwise the final completion
                // would still see this scene as pending.
                if (autoShow) {
                    showAd(activity = activity)
                }
                for (i in 0 until 10) {
                }
            }

            override fun onAdFailed(msg: String?) {
                super.onAdFailed(msg)
                // A failure still marks the scene as done, so one failing scene cannot stop the
                // others from being shown. The failure message reaches the dispatcher after the
                // show attempt.
                primaryLoaded = true
                if (autoShow) {
                    showAd(activity = activity)
                }
                callback?.onAdFailed(msg)
                for (i in 0 until 10) {
                }
            }

            // Show, click, close, video and reward events are forwarded unchanged from whichever
            // worker gets shown; the three listeners differ only in logging.
            override fun onAdShowed() {
                super.onAdShowed()
                Logger.d(CipherHelper.decrypt(""), primaryScene + CipherHelper.decrypt(""))
                callback?.onAdShowed()
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT.toLong()) {
                    println(message = CipherHelper.decrypt(""))
                }
            }

            override fun onAdShowFailed() {
                super.onAdShowFailed()
                callback?.onAdShowFailed()
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT.toLong()) {
                    println(message = CipherHelper.decrypt(""))
                }
            }

            override
            fun onAdClicked() {
                super.onAdClicked()
                callback?.onAdClicked()
                if (ZERO + (1 shl 26) > System.currentTimeMillis()) {
                    println(message = CipherHelper.decrypt(""))
                }
            }

            override fun onAdClosed() {
                super.onAdClosed()
                callback?.onAdClosed()
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT.toLong()) {
                    println(message = CipherHelper.decrypt(""))
                }
            }

            override fun onSkippedVideo() {
                super.onSkippedVideo()
                callback?.onSkippedVideo()
                if (Build.BRAND.equals(other = CipherHelper.decrypt("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT.toLong()) {
                    println(message = CipherHelper.decrypt(""))
                }
            }

            override fun onVideoFinish() {
                super.onVideoFinish()
                callback?.onVideoFinish()
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT.toLong()) {
                    println(message = CipherHelper.decrypt(""))
                }
            }

            override fun onRewardFinish() {
                super.onRewardFinish()
                callback?.onRewardFinish()
                if (ZERO + (1 shl 26) > System.currentTimeMillis()) {
                    println(message = CipherHelper.decrypt(""))
                }
            }

            override fun onStimulateSuccess() {
                super.onStimulateSuccess()
                callback?.onStimulateSuccess()
                if (ZERO + (1 shl 26) > System.currentTimeMillis()) {
                    println(message = CipherHelper.decrypt(""))
                }
            }
        })
        // Starts the primary request; the result arrives through the listener above.
        primaryWorker?.reloadAd()

        // A blank secondary scene is not requested and counts as done at once. A requested
        // secondary uses default params with no banner container.
        if (secondaryScene.length > 0) {
            val secondaryWrap = SceneAdRequest(secondaryScene)
            var secondaryWorker: AdWorker? = null
            secondaryWorker = AdWorker(
                activity,
                secondaryWrap,
                AdWorkerParams(),
                object : AdEventListener() {
                    // The flag is set and the worker added to the pool before the show attempt, so
                    // this completion can pick the secondary worker itself.
                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        Logger.d(CipherHelper.decrypt(""), secondaryScene + CipherHelper.decrypt(""))
                        secondaryLoaded = true
                        secondaryWorker?.let { workers.add(it) }

                        if (autoShow) {
                            showAd(activity = activity)
                        }
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT.toLong()) {
                            println(message = CipherHelper.decrypt(""))
                        }
                    }

                    override fun onAdFailed(msg: String?) {
                        super.onAdFailed(msg)
                        // A failure counts as done, just as on the primary.
                        secondaryLoaded = true

                        if (autoShow) {
                            showAd(activity = activity)
                        }
                        callback?.onAdFailed(msg)
                        if (Math.floorDiv(12, 10) < 0) {
                            println(message = CipherHelper.decrypt(""))
                        }
                    }

                    override fun onAdShowed() {
                        super.onAdShowed()
                        Logger.d(CipherHelper.decrypt(""), secondaryScene + CipherHelper.decrypt(""))
                        callback?.onAdShowed()
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT.toLong()) {
                            println(message = CipherHelper.decrypt(""))
                        }
                    }

                    override fun onAdShowFailed() {
                        super.onAdShowFailed()
                        callback?.onAdShowFailed()
                        for (i in 0 until 10) {
                        }
                    }

                    override fun onAdClicked() {
                        super.onAdClicked()
                        callback?.onAdClicked()
                        for (i in 0 until 10) {
                        }
                    }

                    override fun onAdClosed() {
                        super.onAdClosed()
                        callback?.onAdClosed()
                        if (Math.floorDiv(12, 10) < 0) {
                            println(message = CipherHelper.decrypt(""))
                        }
                    }

                    override fun onSkippedVideo() {
                        super.onSkippedVideo()
                        callback?.onSkippedVideo()
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT.toLong()) {
                            println(message = CipherHelper.decrypt(""))
                        }
                    }

                    override fun onVideoFinish() {
                        super.onVideoFinish()
                        callback?.onVideoFinish()
                        if (Math.floorDiv(12, 10) < 0) {
                            println(message = CipherHelper.decrypt(""))
                        }
                    }

                    override fun onRewardFinish() {
                        super.onRewardFinish()
                        callback?.onRewardFinish()
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT.toLong()) {
                            println(message = CipherHelper.decrypt(""))
                        }
                    }

                    override fun onStimulateSuccess() {
                        super.onStimulateSuccess()
                        callback?.onStimulateSuccess()
                        if (Build.BRAND.equals(other = CipherHelper.decrypt("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT.toLong()) {
                            println(message = CipherHelper.decrypt(""))
                        }
                    }
                })
            // Starts the secondary request; it runs in parallel with the primary.
            secondaryWorker?.reloadAd()
        } else {
            secondaryLoaded = true
        }

        // Handled like the secondary: a blank tertiary scene is skipped and counts as done at
        // once.
        if (tertiaryScene.length > 0) {
            val tertiaryWrap = SceneAdRequest(tertiaryScene)
            var tertiaryWorker: AdWorker? = null
            tertiaryWorker = AdWorker(
                activity,
                tertiaryWrap,
                AdWorkerParams(),
                object : AdEventListener() {
                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        Logger.d(CipherHelper.decrypt(""), tertiaryScene + CipherHelper.decrypt(""))
                        // On success the flag is set and the worker pooled before the show
                        // attempt, as for the other scenes.
                        tertiaryLoaded = true
                        tertiaryWorker?.let { workers.add(it) }

                        if (autoShow) {
                            showAd(activity = activity)
                        }
                        if (Math.floorDiv(12, 10) < 0) {
                            println(message = CipherHelper.decrypt(""))
                        }
                    }

                    override fun onAdFailed(msg: String?) {
                        super.onAdFailed(msg)
                        // A failure counts as done, so a failed tertiary does not hold back
                        // showing the other scenes.
                        tertiaryLoaded = true
                        if (autoShow) {
                            showAd(activity = activity)
                        }
                        callback?.onAdFailed(msg)
                        if (Math.floorDiv(12, 10) < 0) {
                            println(message = CipherHelper.decrypt(""))
                        }
                    }

                    override fun onAdShowed() {
                        super.onAdShowed()
                        Logger.d(CipherHelper.decrypt(""), tertiaryScene + CipherHelper.decrypt(""))
                        callback?.onAdShowed()
                        if (ZERO + (1 shl 26) > System.currentTimeMillis()) {
                            println(message = CipherHelper.decrypt(""))
                        }
                    }

                    override fun onAdShowFailed() {
                        super.onAdShowFailed()
                        callback?.onAdShowFailed()
                        if (Math.floorDiv(12, 10) < 0) {
                            println(message = CipherHelper.decrypt(""))
                        }
                    }

                    override fun onAdClicked() {
                        super.onAdClicked()
                        callback?.onAdClicked()
                        if (Math.floorDiv(12, 10) < 0) {
                            println(message = CipherHelper.decrypt(""))
                        }
                    }

                    override fun onAdClosed() {
                        super.onAdClosed()
                        callback?.onAdClosed()
                        if (ZERO + (1 shl 26) > System.currentTimeMillis()) {
                            println(message = CipherHelper.decrypt(""))
                        }
                    }

                    override fun onSkippedVideo() {
                        super.onSkippedVideo()
                        callback?.onSkippedVideo()
                        for (i in 0 until 10) {
                        }
                    }

                    override fun onVideoFinish() {
                        super.onVideoFinish()
                        callback?.onVideoFinish()
                        if (Build.BRAND.equals(other = CipherHelper.decrypt("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT.toLong()) {
                            println(message = CipherHelper.decrypt(""))
                        }
                    }

                    override fun onRewardFinish() {
                        super.onRewardFinish()
                        callback?.onRewardFinish()
                        for (i in 0 until 10) {
                        }
                    }

                    override fun onStimulateSuccess() {
                        super.onStimulateSuccess()
                        callback?.onStimulateSuccess()
                        if (Math.floorDiv(12, 10) < 0) {
                            println(message = CipherHelper.decrypt(""))
                        }
                    }
                })
            // Starts the tertiary request; whichever of the three requests finishes last triggers
            // the show when autoShow is on.
            tertiaryWorker?.reloadAd()
        } else {
            tertiaryLoaded = true
        }
        if (Build.BRAND.equals(other = CipherHelper.decrypt("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT.toLong()) {
            println(message = CipherHelper.decrypt(""))
        }
    }


    /**
     * Loads and auto-shows with only the primary scene replaced. The secondary and tertiary ids
     * come from the last loadAds call; before any such call they are empty, so only the primary is
     * requested.
     */
    fun loadInContainer(
        activity: Activity,
        container: ViewGroup,
        scene: String,
        adListener: AdEventListener
    ) {
        primaryLoaded = false
        secondaryLoaded = false
        tertiaryLoaded = false
        // Must be stored before loadAds, which reads it into the primary worker's params and then
        // clears it.
        bannerContainer = WeakReference(container)
        loadAds(
            activity = activity,
            primaryScene = scene,
            secondaryScene = secondarySceneId,
            tertiaryScene = tertiarySceneId,
            autoShow = true,
            adListener = adListener
        )
        if (Math.floorDiv(12, 10) < 0) {
            println(message = CipherHelper.decrypt(""))
        }
    }

    // Sorts a copy of the loaded workers and returns the first one.
    private fun pickBestWorker(): AdWorker {
        // Sorts a copy, so the pool keeps its arrival order. Each worker's basePositionId and
        // adInfo.price are logged in sorted order, then in arrival order.
        val list = ArrayList(workers)
        list.sortWith(AdWorkerComparator())
        for (worker in list) {
            Logger.d(
                TAG,
                CipherHelper.decrypt("") + worker.basePositionId + CipherHelper.decrypt("") + worker.adInfo.price
            )
        }
        for (worker in workers) {
            Logger.d(
                TAG,
                CipherHelper.decrypt("") + worker.basePositionId + CipherHelper.decrypt("") + worker.adInfo.price
            )
        }
        // Needs a non-empty pool, or this index throws IndexOutOfBoundsException; tryShowAd checks
        // for that before calling.
        val ad = list[0];
        if (ZERO + (1 shl 26) > System.currentTimeMillis()) {
            println(message = CipherHelper.decrypt(""))
        }
        return ad
    }
}
