/*
 * Hosts a novel reader inside an Android view and connects a reader client to analytics, ads, the
 * catalog drawer and the host activity. attachLifecycle must run before bindNovel. bindNovel
 * checks its arguments, builds a ReaderClientWrapper through createReaderClient, registers plugin
 * and progress listeners, and starts requestData to load the chapter index. Page-change and
 * chapter-jump events from the client's event bus drive onChapterChange, handleChapterPage and
 * changeChapter, which save progress and report go_detail, stay_page and read_pct events.
 * Lifecycle callbacks use timestamps kept on client.session to work out stay and read time.
 * destroy flushes the last read time and then disposes subscriptions, listeners and the client.
 */
package com.bytedance.novel.reader.view

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.SystemClock
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.bytedance.novel.base.ReadTimeRecorder
import com.bytedance.novel.base.ReaderLifecycleListener
import com.bytedance.novel.base.ReaderListenerRegistry
import com.bytedance.novel.data.NeedPlay
import com.bytedance.novel.data.NovelDataManager
import com.bytedance.novel.data.NovelSimpleInfo
import com.bytedance.novel.data.PurchaseStatus
import com.bytedance.novel.data.ReadTimeAction
import com.bytedance.novel.data.VipInfo
import com.bytedance.novel.data.request.RequestVipInfo
import com.bytedance.novel.data.source.NovelDataSource
import com.bytedance.novel.data.source.impl.DefaultDataSource
import com.bytedance.novel.data.storage.NovelChapterInfoStorage
import com.bytedance.novel.data.storage.getStorageImpl
import com.bytedance.novel.pangolin.R
import com.bytedance.novel.proguard.BookCoverHelper
import com.bytedance.novel.proguard.BookCoverProcessor
import com.bytedance.novel.proguard.BookData
import com.bytedance.novel.proguard.BookDescProcessor
import com.bytedance.novel.proguard.BusinessInfo
import com.bytedance.novel.proguard.BusinessService
import com.bytedance.novel.proguard.CatalogProvider
import com.bytedance.novel.proguard.ChapterContentLoader
import com.bytedance.novel.proguard.ChapterJumpArgs
import com.bytedance.novel.proguard.CustomReaderMenuDialog
import com.bytedance.novel.proguard.DefaultPageProcessor
import com.bytedance.novel.proguard.DefaultReaderDataProvider
import com.bytedance.novel.proguard.DisplayUtils
import com.bytedance.novel.proguard.FramePager
import com.bytedance.novel.proguard.IncognitoProvider
import com.bytedance.novel.proguard.JsBridgeManager
import com.bytedance.novel.proguard.LoadingPageData
import com.bytedance.novel.proguard.MiddleClickArgs
import com.bytedance.novel.proguard.MonitorReporter
import com.bytedance.novel.proguard.NovelAdLineProvider
import com.bytedance.novel.proguard.NovelBookInfoProvider
import com.bytedance.novel.proguard.NovelChapterParser
import com.bytedance.novel.proguard.NovelErrorReporter
import com.bytedance.novel.proguard.NovelExecutors
import com.bytedance.novel.proguard.NovelExtraViewFactory
import com.bytedance.novel.proguard.NovelIndexProvider
import com.bytedance.novel.proguard.NovelLogger
import com.bytedance.novel.proguard.NovelPageDrawHelper
import com.bytedance.novel.proguard.NovelPageLayout
import com.bytedance.novel.proguard.NovelPageTurnHandler
import com.bytedance.novel.proguard.NovelReaderConfig
import com.bytedance.novel.proguard.NovelReaderMonitor
import com.bytedance.novel.proguard.NovelServiceManager
import com.bytedance.novel.proguard.PageChangeArgs
import com.bytedance.novel.proguard.PageData
import com.bytedance.novel.proguard.PageMarginConfig
import com.bytedance.novel.proguard.PageProcessor
import com.bytedance.novel.proguard.PageTypeHelper
import com.bytedance.novel.proguard.ReadProgress
import com.bytedance.novel.proguard.ReaderAction
import com.bytedance.novel.proguard.ReaderBottomView
import com.bytedance.novel.proguard.ReaderClientExt
import com.bytedance.novel.proguard.ReaderClientWrapper
import com.bytedance.novel.proguard.ReaderConsumer
import com.bytedance.novel.proguard.ReaderDisposable
import com.bytedance.novel.proguard.ReaderEventListener
import com.bytedance.novel.proguard.ReaderInitService
import com.bytedance.novel.proguard.ReaderLog
import com.bytedance.novel.proguard.ReaderObserver
import com.bytedance.novel.proguard.ReaderOpenMonitor
import com.bytedance.novel.proguard.ReaderPluginManager
import com.bytedance.novel.proguard.ReaderPopupHelper
import com.bytedance.novel.proguard.ReaderProgressListener
import com.bytedance.novel.proguard.ReaderSchedulers
import com.bytedance.novel.proguard.ReaderThemeTracker
import com.bytedance.novel.proguard.ReaderViewTracker
import com.bytedance.novel.proguard.ReadingStatsTracker
import com.bytedance.novel.proguard.RecommendTipProcessor
import com.bytedance.novel.proguard.ReportService
import com.bytedance.novel.proguard.VipService
import com.bytedance.novel.proguard.VipStatusManager
import com.bytedance.novel.reader.lib.widget.BaseReaderView
import com.bytedance.novel.reader.page.view.PageViewListener
import com.bytedance.novel.reader.view.catalog.CatalogHeaderHelper
import com.bytedance.novel.reader.view.catalog.CatalogPresenter
import com.bytedance.novel.service.impl.js.ReaderJSBridge
import com.bytedance.novel.settings.NovelSettings
import com.bytedance.novel.view.NovelReaderActivity
import com.bytedance.novel.view.NovelViewListener
import com.bytedance.novel.view.RoundedImageView
import com.dragon.reader.lib.ReaderClient
import com.dragon.reader.lib.constant.RedirectType
import java.lang.ref.WeakReference
import java.util.Stack
import org.json.JSONObject
import unnamed.Docker

/**
 * Observes its own lifecycle owner through annotated callbacks, so onPause, onResume and destroy
 * run only after attachLifecycle has registered the view as an observer.
 */
open class NovelReaderView : BaseReaderView, LifecycleObserver {
    /**
     * Companion state is shared by every reader view in the process, so a new view sees values
     * left by an earlier one until initDataSources clears enterFrom.
     */
    companion object {
        /**
         * Used as the enter_from value in read_pct and stay_page events once firstChangeChapter is
         * false. It only ever receives the value previousEnterFrom held before its latest
         * assignment.
         */
        var enterFrom = ""

        // setting a new value moves the old one into enterFrom
        var previousEnterFrom = ""
            set(value) {
                // For example, if previousEnterFrom is "click_next_group" and "directory_inside"
                // is assigned, enterFrom becomes "click_next_group" and previousEnterFrom becomes
                // "directory_inside", so enterFrom trails by one chapter switch.
                enterFrom = previousEnterFrom
                field = value
            }

        /**
         * Evaluated once, when the companion is first loaded, and true only when the catalog value
         * is exactly "1". It is passed to BookCoverProcessor and gates the cover-stay handling in
         * handleChapterPage.
         */
        val flagEnabled = BookCoverHelper.getBookCatalog() == "1"
    }

    /**
     * Holds the business user id from bind time and from each resume; a different id on a later
     * resume makes the client handle a user change.
     */
    private var lastUserId = ""

    /**
     * Becomes true only after bindNovel passes all its checks, so onResume skips the user-change
     * check for a view that was never bound.
     */
    private var bound = false

    /**
     * Created by createCatalogPresenter, given its header helper in createDrawerHeader and
     * released in destroy.
     */
    private var catalogView: CatalogPresenter? = null

    /**
     * Set only by attachLifecycle. bindNovel checks it first, but createReaderClient,
     * initCustomBottomView and destroy read it directly and would throw if it were never set.
     */
    private lateinit var lifecycleOwner: LifecycleOwner

    /**
     * Built from the business service in initDataSources and shared with ReadingStatsTracker and
     * ReaderPopupHelper; stays null when no business service is registered.
     */
    private var adInfo: BusinessInfo? = null

    /**
     * Chapter the view treats as current; set to the starting chapter in bindNovel and compared
     * with each new page's chapter to detect a chapter change.
     */
    private var boundChapterId = ""

    /**
     * Weak references let listeners be collected while the view still lists them; destroy notifies
     * the ones still alive and then empties the list.
     */
    private var viewListeners = ArrayList<WeakReference<NovelViewListener>>()

    /**
     * Filled with plugin listeners in initDataSources and with the progress and page-view
     * listeners in registerReaderListeners. Each entry receives pause, resume and destroy calls
     * and can add page processors.
     */
    private var listeners: ArrayList<ReaderLifecycleListener> = ArrayList()

    /**
     * Subscription for the main index load. requestChapterInfoList refuses to run while it is
     * still active.
     */
    private var openDisposable: ReaderDisposable? = null

    private var chapterListDisposable: ReaderDisposable? = null

    private var vipDisposable: ReaderDisposable? = null

    /**
     * Stores distinct chapter ids in visit order. A revisited chapter is not pushed again, so its
     * size counts unique chapters read.
     */
    private var chapterHistory = Stack<String>()

    /**
     * One-shot flags, so the ten- and twenty-chapter events and the business view fire at most
     * once per view.
     */
    private var hasReportedTwentyGroup = false

    private var hasReportedTenGroup = false

    private var hasShownBusinessView = false

    /**
     * Ensures the load_detail and go_novel_reader reports are sent only for the first load result,
     * whether it succeeds or fails.
     */
    private var loadReported = false

    private var popupHelper: ReaderPopupHelper? = null

    /**
     * Keeps per-chapter and per-book read counts and durations; null when there is no business
     * service, so those fields are skipped.
     */
    private var readTimeTracker: ReadingStatsTracker? = null

    /**
     * Set to 1 at bind and increased each time onChapterChange sees a chapter different from the
     * bound one.
     */
    var mReadChapterCount = 0

    var readerOpenMonitor = ReaderOpenMonitor()

    /**
     * Total visible time in milliseconds, added to on every pause and sent in the stay_page report
     * from destroy.
     */
    var totalStayTime = 0L

    /**
     * First holds the session's stay start timestamp from createReaderClient. When the first load
     * result arrives it is replaced by the elapsed load duration.
     */
    var loadTime: Long = 0

    private var popWindowContainer: ViewGroup? = null

    /**
     * True when the business service's app name equals one fixed string. It adds task_type to
     * reports and stops popupHelper from being told about chapter changes.
     */
    private var isNewsArticleLite = false

    /**
     * Bottom banner view created in initCustomBottomView; it is hidden on cover pages and told
     * about theme and chapter changes.
     */
    private var customReaderView: ReaderBottomView? = null

    private var customViewContainer: FrameLayout? = null

    /**
     * Chapter last handled by changeChapter. Empty until the first page change, which is how
     * changeChapter recognises the opening chapter.
     */
    private var lastChapterId = ""

    /**
     * Chooses where enter_from comes from in reports: the session's enter params while true, and
     * the companion values after the first chapter switch.
     */
    var firstChangeChapter = true

    /**
     * Menu dialog currently open, cleared by its dismiss listener.
     */
    private var currentDialog: Dialog? = null

    /**
     * Drawer header view, inflated in createDrawerHeader and padded by adjustDrawerHeaderPadding.
     */
    private var drawerTitleView: View? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initDataSources()
        initDrawerListener()
    }

    /**
     * Reads the business service once to build adInfo, the read-time tracker and the app-name
     * flag, then clears the shared enterFrom. Plugin listeners are collected here so they exist
     * before createReaderClient asks them for page processors.
     */
    fun initDataSources() {
        val business = NovelServiceManager.getBusiness("BUSINESS") as BusinessService?
        business?.let {
            val appName = it.getAppId()
            val userId = it.getUserId()
            adInfo = it.createBusinessInfo(context, appName, userId)
            readTimeTracker = ReadingStatsTracker(adInfo)
            isNewsArticleLite = TextUtils.equals(it.getAppName(), "news_article_lite")
        }

        enterFrom = ""

        val apiClients = ReaderPluginManager.getApiClients()
        // Each plugin API client may or may not supply a listener; null results are skipped.
        apiClients.forEach {
            val pluginListener = it.createListener()
            pluginListener?.let {
                listeners.add(pluginListener)
            }
        }
    }

    /**
     * Keeps ReaderViewTracker's drawer flag in step with the catalog drawer. A drawer that is only
     * sliding counts as not open, and closing it also hides the activity menu. If drawerLayout is
     * still null at construction, no listener is added.
     */
    private fun initDrawerListener() {
        drawerLayout?.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                ReaderViewTracker.setDrawerOpen(false)
            }

            override fun onDrawerOpened(drawerView: View) {
                ReaderViewTracker.setDrawerOpen(true)
            }

            override fun onDrawerClosed(drawerView: View) {
                ReaderViewTracker.setDrawerOpen(false)
                if (activity is NovelReaderActivity) {
                    (activity as NovelReaderActivity).hideMenu()
                }
            }

            override fun onDrawerStateChanged(newState: Int) {
            }
        })
    }

    /**
     * Needs readerClient to be set already, so bindNovel calls it right after setReaderClient.
     * Every listener in the list, including the ones added here, is registered with the client's
     * listener registry and attached to the client.
     */
    private fun registerReaderListeners() {
        val loadMoreListener = ReaderProgressListener(readerClient as ReaderClientWrapper)
        val firstVisibleChapterListener =
            ReaderClientExt.getService(readerClient, ReaderListenerRegistry::class.java)
        firstVisibleChapterListener.register(loadMoreListener)
        listeners.add(loadMoreListener)

        val pageViewListener = PageViewListener(readerClient as ReaderClientWrapper)
        listeners.add(pageViewListener)

        for (listener in listeners) {
            val firstVisibleChapterListener1 =
                ReaderClientExt.getService(readerClient, ReaderListenerRegistry::class.java)
            firstVisibleChapterListener1.register(listener)

            listener.attach(readerClient as ReaderClientWrapper)
        }
    }

    /**
     * Sends the go_novel_reader event when the first load finishes, plus a monitor event whose
     * source is 1 for a restored client and 2 otherwise.
     */
    private fun reportReedEvent() {
        val client = readerClient as ReaderClientWrapper

        val reporter = client.getService(ReportService::class.java)
        val bundle = client.session.reportParams

        val novelInfo = client.novelInfo
        val source = if (client.isRestored) 1 else 2

        MonitorReporter.report(
            client,
            "novel_sdk_reader_source",
            JSONObject().put("source", source),
            JSONObject()
        )

        val parentEnterFrom = bundle.optString("parent_enterfrom", "")
        val trackEvent = JSONObject()
            .put("is_novel", "1")
            .put("is_ad_book", if (TextUtils.isEmpty(novelInfo?.mIsAdBook)) "0" else novelInfo?.mIsAdBook)
            .put("bookshelf_type", "novel")
            .put("parent_gid", client.session.initParams.optString("group_id"))
            .put("novel_id", novelInfo?.bookId ?: "")
            .put("from_item_id", bundle.optString("from_item_id", ""))
            .put("enter_from", client.session.enterParams.optString("enter_from", ""))
            .put("parent_enterfrom", parentEnterFrom)
            .put("is_novel_reader", "1")
            .put("authority", bundle.optString("authority", ""))
            .put("channel_id", bundle.optString("channel_id", ""))
            .put("store_channel", bundle.optString("store_channel", ""))
            .put("form", bundle.optString("form", ""))
            .put("item_id", client.itemId)
            .put("group_id", client.itemId)
            .put("platform", "2")
            .put("log_pb", client.session.initParams.optString("log_pb"))
            .put("genre", if (novelInfo == null) "" else novelInfo.genre)
            .put("category_name", client.session.initParams.optString("category_name"))
        // task_type is the third dot-separated part of parent_enterfrom. For "a.b.c.d" the split
        // gives four parts and task_type is "c"; for "a.b" or an empty string there are fewer than
        // three parts and it is empty.
        if (isNewsArticleLite) {
            val segments = parentEnterFrom.split(".")
            if (segments.size >= 3) {
                trackEvent.put("task_type", segments[2])
            } else {
                trackEvent.put("task_type", "")
            }
        }
        reporter.report("go_novel_reader", trackEvent)
    }

    /**
     * Sent when the catalog entry in the menu dialog is clicked, before the catalog opens.
     */
    private fun reportClickMenuEvent() {
        val client = readerClient as ReaderClientWrapper

        val reporter = client.getService(ReportService::class.java)
        val bundle = client.session.reportParams
        val info = client.novelInfo
        val chapterId = client.itemId
        val params = JSONObject().put("log_pb", bundle.optString("log_pb", ""))
            .put("is_novel", "1").put("novel_id", info?.bookId)
            .put("item_id", chapterId)
            .put("group_id", chapterId)
            .put("parent_enterfrom", bundle.optString("parent_enterfrom", ""))
            .put("is_novel_reader", "1").put("novel_id", info?.bookId ?: "")
            .put("category_name", bundle.optString("category_name", "novel_channel"))

        reporter.report("click_novel_menu", params)
    }

    /**
     * Sets its flag before reporting so changeChapter cannot send it twice.
     */
    private fun reportNextTenGroup() {
        hasReportedTenGroup = true
        val client = readerClient as ReaderClientWrapper
        val reporter = client.getService(ReportService::class.java)

        val bundle = client.session.initParams
        val info = client.novelInfo
        val chapterId = client.itemId
        val params = JSONObject()
            .put("log_pb", bundle.optString("log_pb"))
            .put("enter_from", bundle.optString("enter_from", ""))
            .put("item_id", chapterId)
            .put("group_id", bundle.optString("group_id"))
            .put("is_novel", "1")
            .put("item_id", chapterId)
            .put("group_id", bundle.optString("group_id"))
            .put("parent_enterfrom", bundle.optString("parent_enterfrom", ""))
            .put("is_novel_reader", "1")
            .put("novel_id", info?.bookId ?: "")
            .put("category_name", bundle.optString("category_name"))

        reporter.report("click_next_ten_group", params)
    }

    /**
     * Also sets the ten-group flag, so a ten-group event cannot be sent after the twenty-group
     * one.
     */
    private fun reportNextTwentyGroup() {
        hasReportedTwentyGroup = true
        hasReportedTenGroup = true
        val client = readerClient as ReaderClientWrapper
        val reporter = client.getService(ReportService::class.java)

        val bundle = client.session.initParams
        val info = client.novelInfo
        val chapterId = client.itemId
        val params = JSONObject()
            .put("log_pb", bundle.optString("log_pb"))
            .put("enter_from", bundle.optString("enter_from", ""))
            .put("item_id", chapterId)
            .put("group_id", bundle.optString("group_id"))
            .put("is_novel", "1")
            .put("item_id", chapterId)
            .put("group_id", bundle.optString("group_id"))
            .put("parent_enterfrom", bundle.optString("parent_enterfrom", ""))
            .put("is_novel_reader", "1")
            .put("novel_id", info?.bookId ?: "")
            .put("category_name", bundle.optString("category_name"))

        reporter.report("click_next_twenty_group", params)
    }

    /**
     * The flag is set even when the business config is disabled, so changeChapter tries this only
     * once per view.
     */
    private fun showBusinessView() {
        hasShownBusinessView = true
        if (NovelSettings.getInstance().getBusinessConfig().isEnabled()) {
            val business = NovelServiceManager.getBusiness("BUSINESS") as BusinessService?
            business?.onMultiChapterRead(activity)
        }
    }

    /**
     * Delegates to the open createCatalogPresenter so subclasses can supply their own presenter.
     */
    override fun createCatalogProvider(client: ReaderClient): CatalogProvider? {
        return createCatalogPresenter(client)
    }

    /**
     * Runs on ON_DESTROY. Read time and stay reports come first because they read the client
     * session, which readerClient.destroy tears down. The cover page reports cover stay instead of
     * chapter read time.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Synchronized
    fun destroy() {
        NovelDataManager.setReadTime(currentChapterId, ReadTimeAction.SWITCH.value, true)
        NovelDataManager.clear()
        if (BookCoverHelper.isCoverPage(readerClient, readerClient.frameController.currentPageData)) {
            BookCoverHelper.reportCoverStay(readerClient as ReaderClientWrapper)
        } else {
            recordReadTime(currentChapterId)
        }
        // stay_novel_reader measures time since the client opened, while stay_page carries
        // totalStayTime from the pause bookkeeping and the load duration.
        reportStayNovelReader(currentChapterId)
        ReportService.report(
            readerClient, "stay_page", JSONObject().put("stay_time", totalStayTime)
                .put("load_time", loadTime)
        )

        catalogView?.release()
        // Pending index, chapter-list and VIP subscriptions are disposed so their callbacks cannot
        // touch a destroyed client.
        if (openDisposable != null && !openDisposable!!.isDisposed()) {
            openDisposable!!.dispose()
        }
        if (chapterListDisposable != null && !chapterListDisposable!!.isDisposed()) {
            chapterListDisposable!!.dispose()
        }
        vipDisposable?.let {
            if (!it.isDisposed()) it.dispose()
        }
        // map is used only for its side effect; references already collected are skipped by the
        // safe call.
        viewListeners.map { it.get()?.onDestroy() }
        // The session is read before the client is destroyed so its data source id is still
        // available for removal afterwards.
        val dataSource = (readerClient as ReaderClientWrapper).session
        viewListeners.clear()

        for (l in listeners) {
            l.onDestroy()
        }
        readerClient.destroy()
        NovelDataSource.removeDataSource(dataSource.dataSourceId)
        lifecycleOwner.lifecycle.removeObserver(this)

        popupHelper?.release()

        ReaderViewTracker.unregister(this)
    }

    /**
     * Maps the reader theme to the sort icon: 1 white, 2 yellow, 3 green, 4 blue, 5 black, and any
     * other value white. Theme 3, for example, gives icon_order_green.
     */
    @DrawableRes
    override fun getAscendSortDrawableRes(): Int {
        val o = readerClient.readerConfig
        return when (o.theme) {
            1 -> {
                R.drawable.icon_order_white
            }
            2 -> {
                R.drawable.icon_order_yellow
            }
            3 -> {
                R.drawable.icon_order_green
            }
            4 -> {
                R.drawable.icon_order_blue
            }
            5 -> {
                R.drawable.icon_order_black
            }
            else -> {
                R.drawable.icon_order_white
            }
        }
    }

    /**
     * Same theme mapping as the sort icon, applied to the catalog fast-scroll bar drawable; an
     * unknown theme falls back to white.
     */
    override fun getCatalogFastScrollDrawable(): Drawable? {
        val o = readerClient.readerConfig
        return when (o.theme) {
            1 -> {
                ContextCompat.getDrawable(context, R.drawable.icon_cata_bar_white)
            }
            2 -> {
                ContextCompat.getDrawable(context, R.drawable.icon_cata_bar_yellow)
            }
            3 -> {
                ContextCompat.getDrawable(context, R.drawable.icon_cata_bar_green)
            }
            4 -> {
                ContextCompat.getDrawable(context, R.drawable.icon_cata_bar_blue)
            }
            5 -> {
                ContextCompat.getDrawable(context, R.drawable.icon_cata_bar_black)
            }
            else -> {
                ContextCompat.getDrawable(context, R.drawable.icon_cata_bar_white)
            }
        }
    }

    /**
     * Empty when there is no frame controller or current page, so callers such as destroy pass an
     * empty id instead of failing.
     */
    val currentChapterId: String
        get() {
            return readerClient.frameController?.currentPageData?.chapterId ?: ""
        }

    /**
     * Decor view of the open menu dialog, or null when no dialog or window exists.
     */
    val dialogView: View?
        get() = currentDialog?.window?.decorView

    fun getFramePager(): FramePager {
        return framePager
    }

    /**
     * Returns null when the banner view exists but reports itself unavailable, so callers only get
     * a usable view.
     */
    val readerCustomView: ReaderBottomView?
        get() {
            val view = customReaderView
            if (view != null && !view.isAvailable()) {
                return null
            }
            return customReaderView
        }

    /**
     * Adds the banner bottom view only when banner ads are enabled, holdOnTime is set and greater
     * than 3, and the global config has a banner code id. For example, holdOnTime 3 logs and
     * returns, while 4 goes on. The view is added to customViewContainer only if
     * setCustomReaderView was called earlier.
     */
    fun initCustomBottomView() {
        val client = readerClient as ReaderClientWrapper
        if (client.novelInfo?.adConfig?.bannerAd?.enableAd == true) {
            if (client.novelInfo?.adConfig?.bannerAd?.holdOnTime == null) {
                NovelLogger.info("NovelSdk.NovelReaderView", "initCustomBottomView but bannerAd is null so ignore")
                return
            }
            if (client.novelInfo!!.adConfig!!.bannerAd!!.holdOnTime!! <= 3) {
                NovelLogger.info("NovelSdk.NovelReaderView", "initCustomBottomView but bannerAd is less than 3 so ignore")
                return
            }
            if (TextUtils.isEmpty(Docker.getInstance().config.bannerAdCodeId)) {
                NovelLogger.info(
                    "NovelSdk.NovelReaderView",
                    "initCustomBottomView but bannerAd has no code id,so ignore banner ad"
                )
                return
            }
            NovelLogger.info(
                "NovelSdk.NovelReaderView",
                "initCustomBottomView and bannerAd =" + client.novelInfo?.adConfig?.bannerAd?.holdOnTime
            )
            val buttonExtraView = NovelExtraViewFactory.getInstance().getButtonExtraView(context)
            if (buttonExtraView != null) {
                customReaderView = buttonExtraView
                (readerClient.pageDrawHelper as NovelPageDrawHelper).setBottomView(buttonExtraView)
                buttonExtraView.bindLifecycle(lifecycleOwner)
                buttonExtraView.bindClient(readerClient as ReaderClientWrapper)
                customViewContainer?.addView(buttonExtraView)
                // The container is shown only if the view is available right now; otherwise it is
                // kept GONE.
                if (buttonExtraView.isAvailable()) {
                    customViewContainer?.visibility = View.VISIBLE
                } else {
                    customViewContainer?.visibility = View.GONE
                }
            }
            return
        }
        NovelLogger.info("NovelSdk.NovelReaderView", "initCustomBottomView but bannerAd enableAd false")
    }

    /**
     * Adds the visible time since stayStartTime to totalStayTime and moves stayStartTime to now.
     * For example, a start at 1000 ms and a pause at 6000 ms adds 5000 ms. pauseTime is saved so
     * onResume can measure the pause.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        val client = readerClient as ReaderClientWrapper
        client.session.pauseTime = SystemClock.elapsedRealtime()
        // 计算总时长
        val curTime = SystemClock.elapsedRealtime()
        totalStayTime += curTime - client.session.stayStartTime

        client.session.stayStartTime = curTime

        for (l in listeners) {
            l.onPause()
        }

        NovelLogger.debug(
            "NovelSdk.NovelReaderView",
            "[onPause] pause at  " + client.session.pauseTime + " "
        )
    }

    /**
     * For a bound view, first compares the business user id with lastUserId and tells the client
     * about a user change. It then adds the pause length to session.pauseDuration, which
     * recordReadTime subtracts from chapter read time.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        if (bound) {
            val business = NovelServiceManager.getBusiness("BUSINESS") as BusinessService?
            business?.let {
                val userId = it.getUserId()
                if (!TextUtils.equals(userId, lastUserId)) {
                    NovelLogger.warn("NovelSdk.NovelReaderView", "reader uid change!")
                    (readerClient as ReaderClientWrapper).onUserChanged()
                }
                lastUserId = userId
            } ?: NovelLogger.debug("NovelSdk.NovelReaderView", "Business service is null!!")
        }

        val client = readerClient as ReaderClientWrapper
        if (NovelSettings.getInstance().getReadTimeConfig().isNewMode()) {
            // In the new read-time mode, a pause only counts if it began after the current chapter
            // started. Otherwise pauseDuration is reset to 0, because a pause from before the
            // chapter started does not belong to it.
            if (client.session.pauseTime > 0 && client.session.chapterStartTime < client.session.pauseTime) {
                if (BookCoverHelper.isCoverPage(readerClient, readerClient.frameController.currentPageData)) {
                    val session = client.session
                    // On a cover page the pause length is also taken from coverDuration.
                    // recordReadTime subtracts coverDuration too, so this keeps the pause from
                    // being counted twice.
                    session.coverDuration =
                        session.coverDuration - (SystemClock.elapsedRealtime() - client.session.pauseTime)
                }
                // For example, pauseTime 10000 ms and resume at 13000 ms with pauseDuration 0
                // gives 3000 ms.
                client.session.pauseDuration =
                    client.session.pauseDuration + SystemClock.elapsedRealtime() - client.session.pauseTime
                NovelLogger.debug(
                    "NovelSdk.NovelReaderView",
                    "[onResume-v] normal " + client.session.pauseTime + " and " + client.session.pauseDuration
                )
            } else {
                NovelLogger.debug(
                    "NovelSdk.NovelReaderView",
                    "[onResume-v] invalid " + client.session.pauseTime + " and " + client.session.pauseDuration
                )
                client.session.pauseDuration = 0L
            }
        } else {
            // The older mode counts any recorded pause and, unlike the new mode, leaves
            // pauseDuration as it was when there is none.
            if (client.session.pauseTime > 0) {
                client.session.pauseDuration =
                    client.session.pauseDuration + SystemClock.elapsedRealtime() - client.session.pauseTime
                NovelLogger.debug(
                    "NovelSdk.NovelReaderView",
                    "[onResume] normal " + client.session.pauseTime + " and " + client.session.pauseDuration
                )
            } else {
                NovelLogger.debug(
                    "NovelSdk.NovelReaderView",
                    "[onResume] invalid " + client.session.pauseTime + " and " + client.session.pauseDuration
                )
            }
        }
        // Clearing pauseTime means a resume without an earlier pause, such as the first one, takes
        // the invalid branch. Restarting stayStartTime starts the next span that onPause will add.
        client.session.pauseTime = 0L
        client.session.setResumeTime(SystemClock.elapsedRealtime())
        client.session.stayStartTime = SystemClock.elapsedRealtime()

        for (l in listeners) {
            l.onResume()
        }
        client.session.setCurrentItemId(client.itemId)
        ReaderViewTracker.register(this)
    }

    /**
     * Replaces any earlier index load. The success callback runs on the main thread and, in order,
     * sets up the banner, tells the activity and monitor, reports the first load, may show the
     * menu and marks the book as opened. The VIP info request runs on its own and does not wait
     * for the index.
     */
    fun requestData() {
        NovelLogger.debug("NovelSdk.NovelReaderView", "[requestData] start")
        if (openDisposable != null && !openDisposable!!.isDisposed()) {
            openDisposable!!.dispose()
        }
        openDisposable = readerClient.indexProvider.loadIndex()
            .observeOn(ReaderSchedulers.mainThread())
            .subscribe(object : ReaderAction {
                override fun run() {
                    initCustomBottomView()
                    if (activity is NovelReaderActivity) {
                        (activity as NovelReaderActivity).onLoadSuccess()
                    }
                    readerOpenMonitor.onLoadSuccess()
                    onDataLoaded()
                    NovelDataManager.setReadTime(currentChapterId, ReadTimeAction.INIT.value, false)
                    if (!loadReported) {
                        reportReedEvent()
                        // loadTime holds the start timestamp at this point, so subtracting gives
                        // the load duration; loadReported keeps this from running twice.
                        loadTime = SystemClock.elapsedRealtime() - loadTime
                        val params = JSONObject().put("load_time", loadTime)
                            .put("load_success", 1)
                        val business = NovelServiceManager.getBusiness("BUSINESS") as BusinessService?
                        ReportService.report(
                            readerClient,
                            "load_detail",
                            params.put("is_incognito", if (business != null && business.isIncognito()) 1 else 0)
                        )
                        loadReported = true
                    }
                    if (!ReaderClientExt.getNovelConfig(readerClient).isMenuAutoShowDisabled()) {
                        // Posted so the menu is shown after the current layout pass, when the
                        // pager can anchor the dialog.
                        post {
                            showMenu(MiddleClickArgs(pager))
                        }
                    }
                    ReaderViewTracker.register(this@NovelReaderView)
                    // Marking the book as opened runs on a background executor. The index is
                    // stored 1-based: chapter index 0 is saved as 1. Without a current chapter or
                    // a business service, it only logs.
                    NovelExecutors.getDefault().execute(Runnable {
                        val business = NovelServiceManager.getBusiness("BUSINESS") as BusinessService?
                        val bookId = readerClient.bookInfoProvider.bookData.getBookId()
                        val chapterId = readerClient.frameController?.currentPageData?.chapterId
                        if (chapterId != null) {
                            val index = readerClient.indexProvider.getIndex(chapterId)
                            NovelLogger.warn("NovelSdk.NovelReaderView", "mark open reader $bookId $chapterId $index")
                            if (business != null) {
                                business.markOpenReader(bookId, chapterId, index + 1)
                                return@Runnable
                            }
                        }
                        NovelLogger.debug("NovelSdk.NovelReaderView", "mark open reader $bookId but item id is null")
                    })
                }
            }, object : ReaderConsumer<Throwable> {
                override fun accept(e: Throwable?) {
                    if (activity is NovelReaderActivity) {
                        (activity as NovelReaderActivity).onLoadFailed()
                    }
                    // A failed load is reported with code 1001 and a load_success value of 0, in
                    // the same one-time report as a success.
                    readerOpenMonitor.onLoadFailed(1001, "load failed:" + e?.message)
                    if (!loadReported) {
                        reportReedEvent()
                        loadTime = SystemClock.elapsedRealtime() - loadTime
                        val params = JSONObject().put("load_time", loadTime)
                            .put("load_success", 0)
                        val business = NovelServiceManager.getBusiness("BUSINESS") as BusinessService?
                        ReportService.report(
                            readerClient,
                            "load_detail",
                            params.put("is_incognito", if (business != null && business.isIncognito()) 1 else 0)
                        )
                        loadReported = true
                    }
                }
            })

        RequestVipInfo().asyncRun(0, object : ReaderObserver<VipInfo> {
            override fun onError(e: Throwable) {
                NovelLogger.warn("NovelSdk.NovelReaderView", "onError:$e")
            }

            override fun onSuccess(t: VipInfo) {
                NovelLogger.warn("NovelSdk.NovelReaderView", "request vip info onSuccess")
                ReaderClientExt.getService(readerClient, VipService::class.java).updateVipInfo(t)
            }

            override fun onSubscribe(d: ReaderDisposable) {}
        })
    }

    /**
     * Loads the chapter index again only to refresh the theme and catalog. It refuses, and reports
     * an error, while the first load in requestData is still running. The catalog view is updated
     * on success and on failure.
     */
    fun requestChapterInfoList() {
        if (openDisposable != null && !openDisposable!!.isDisposed()) {
            NovelErrorReporter.report(
                "NovelSdk.NovelReaderView",
                "requestChapterInfoList must until indexDataCompletable finish "
            )
            return
        }
        if (chapterListDisposable != null && !chapterListDisposable!!.isDisposed()) {
            chapterListDisposable!!.dispose()
        }
        chapterListDisposable = readerClient.indexProvider.loadIndex()
            .observeOn(ReaderSchedulers.mainThread())
            .subscribe(object : ReaderAction {
                override fun run() {
                    NovelLogger.warn("NovelSdk.NovelReaderView", "requestChapterInfoList success")
                    updateThemeLayout()
                    refreshCatalog()
                    updateCatalogView()
                }
            }, object : ReaderConsumer<Throwable> {
                override fun accept(e: Throwable?) {
                    NovelLogger.warn("NovelSdk.NovelReaderView", "requestChapterInfoList failed:$e")
                    updateCatalogView()
                }
            })
    }

    /**
     * False when no dialog is open; otherwise reflects whether the open dialog is showing.
     */
    open fun isMenuShowing(): Boolean {
        if (currentDialog == null) {
            return false
        }
        return currentDialog!!.isShowing
    }

    /**
     * Checks the drawer on the START edge, where the catalog sits; false when there is no drawer.
     */
    open fun isCatalogShowing(): Boolean {
        if (drawerLayout == null) {
            return false
        }
        return drawerLayout!!.isDrawerVisible(Gravity.START)
    }

    fun setCustomReaderView(container: FrameLayout) {
        customViewContainer = container
    }

    fun setPopWindowContainer(container: ViewGroup) {
        popWindowContainer = container
    }

    fun hideActivityMenu() {
        if (activity is NovelReaderActivity) {
            (activity as NovelReaderActivity).hideMenu()
        }
    }

    /**
     * Loads the index again without the first-load reports. After success it checks VIP status and
     * updates the catalog whether that check succeeds or fails. A failed load calls onReloadFailed
     * instead of onLoadFailed.
     */
    fun reloadData() {
        if (openDisposable != null && !openDisposable!!.isDisposed()) {
            openDisposable!!.dispose()
        }
        openDisposable = readerClient.indexProvider.loadIndex()
            .observeOn(ReaderSchedulers.mainThread())
            .subscribe(object : ReaderAction {
                override fun run() {
                    if (activity is NovelReaderActivity) {
                        (activity as NovelReaderActivity).onLoadSuccess()
                    }
                    // Each reload replaces vipDisposable, and destroy disposes only the latest
                    // one.
                    vipDisposable = VipStatusManager.getInstance().checkVip().subscribe(
                        object : ReaderConsumer<Boolean> {
                            override fun accept(isVip: Boolean?) {
                                NovelLogger.info("NovelSdk.NovelReaderView", "this is vip user=$isVip")
                                updateCatalogView()
                            }
                        }, object : ReaderConsumer<Throwable> {
                            override fun accept(e: Throwable?) {
                                updateCatalogView()
                            }
                        })
                }
            }, object : ReaderConsumer<Throwable> {
                override fun accept(e: Throwable?) {
                    if (activity is NovelReaderActivity) {
                        (activity as NovelReaderActivity).onReloadFailed()
                    }
                }
            })

        RequestVipInfo().asyncRun(0, object : ReaderObserver<VipInfo> {
            override fun onError(e: Throwable) {
                NovelLogger.warn("NovelSdk.NovelReaderView", "onError:$e")
            }

            override fun onSuccess(t: VipInfo) {
                NovelLogger.warn("NovelSdk.NovelReaderView", "request vip info onSuccess")
                ReaderClientExt.getService(readerClient, VipService::class.java).updateVipInfo(t)
            }

            override fun onSubscribe(d: ReaderDisposable) {}
        })
    }

    /**
     * Runs the full requestData path, so a retry after a failed first load still sends the
     * one-time load reports.
     */
    fun retryRequestData() {
        requestData()
    }

    fun refreshPage() {
        framePager.refresh()
    }

    fun hidePopWindow() {
        // removeAllViewsInLayout removes the children without asking for a new layout; hiding the
        // container follows.
        popWindowContainer?.removeAllViewsInLayout()
        popWindowContainer?.visibility = View.GONE
    }

    /**
     * The client decides whether it handles back itself; the Runnable finishes the activity only
     * when the client runs it.
     */
    fun handleBackPress(): Boolean {
        return (readerClient as ReaderClientWrapper).handleBackPress(Runnable {
            activity?.finish()
        })
    }

    /**
     * Sends go_detail for a chapter the reader has moved to. On the first chapter change,
     * enter_from comes from the session's enter params and group_id from the init params when the
     * book was opened from a group; after that, previousEnterFrom and the item id are used.
     * firstChangeChapter is cleared afterwards.
     */
    private fun reportGoDetail(itemId: String) {
        val client = readerClient as ReaderClientWrapper
        val reporter = client.getService(ReportService::class.java)
        val initPara = client.session.initParams
        val info = client.novelInfo
        val para = JSONObject().put("is_novel", "1")
            .put("is_ad_book", if (TextUtils.isEmpty(info?.mIsAdBook)) "0" else info?.mIsAdBook)
            .put("bookshelf_type", "novel")
            .put("parent_gid", initPara.optString("group_id"))
            .put("platform", "2")
            .put("log_pb", initPara.optString("log_pb", ""))
            .put("parent_impr_id", initPara.optString("parent_impr_id", ""))
            .put("page_type", initPara.optString("page_type", client.readerConfig?.pageTurnMode?.toString() ?: ""))
            .put("from_item_id", initPara.optString("from_item_id", ""))
            .put(
                "enter_from",
                if (firstChangeChapter) client.session.enterParams.optString("enter_from", "") else previousEnterFrom
            )
            .put("parent_enterfrom", initPara.optString("parent_enterfrom", ""))
            .put("is_novel_reader", "1")
            .put("is_novel", "1")
            .put("novel_id", info?.bookId ?: "")
            .put("channel_id", initPara.optString("channel_id", ""))
            .put("store_channel", initPara.optString("store_channel", ""))
            .put("form", initPara.optString("form", ""))
            .put("item_id", itemId)
            .put("genre", if (info == null) "" else info.genre)
            .put("category_name", initPara.optString("category_name"))
        if (isNewsArticleLite) {
            val parentEnterFrom = initPara.optString("parent_enterfrom", "")
            val segments = parentEnterFrom.split(".")
            if (segments.size >= 3) {
                para.put("task_type", segments[2])
            } else {
                para.put("task_type", "")
            }
        }
        // For example, a book opened from a group on its first change reports the init group_id,
        // or itemId if that key is missing; every later change reports itemId.
        para.put(
            "group_id",
            if (client.isOpenFromGroup && firstChangeChapter) initPara.optString("group_id", itemId) else itemId
        )
        reporter.report("go_detail", para)
        if (firstChangeChapter) {
            firstChangeChapter = false
        }
    }

    /**
     * stay_time here is the time since the client was opened, not the pause-adjusted total, and
     * item_readed_cnt is always sent empty.
     */
    private fun reportStayNovelReader(itemId: String) {
        val business = NovelServiceManager.getBusiness("BUSINESS") as BusinessService?
        val appName = business?.getAppName()
        val client = readerClient as ReaderClientWrapper
        val reporter = client.getService(ReportService::class.java)
        val bundle = client.session.reportParams
        val openTime = client.openTime
        val info = client.novelInfo
        val stayTime = SystemClock.elapsedRealtime() - openTime
        val params = JSONObject().put("stay_time", stayTime)
            .put("item_readed_cnt", "")
            .put("is_novel", "1")
            .put("parent_gid", client.session.initParams.optString("group_id", ""))
            .put("from_item_id", bundle.optString("from_item_id", ""))
            .put("enter_from", client.session.enterParams.optString("enter_from", ""))
            .put("parent_enterfrom", bundle.optString("parent_enterfrom", ""))
            .put("is_novel_reader", "1")
            .put("channel_id", bundle.optString("channel_id", ""))
            .put("store_channel", bundle.optString("store_channel", ""))
            .put("form", bundle.optString("form", ""))
            .put("item_id", itemId)
            .put("app_name", appName)
            .put("group_id", itemId)
            .put("is_ad_book", if (TextUtils.isEmpty(info?.mIsAdBook)) "0" else info?.mIsAdBook)
            .put("genre", info?.genre ?: "")
            .put("log_pb", client.session.initParams.optString("log_pb"))
            .put("category_name", client.session.initParams.optString("category_name"))
        reporter.report("stay_novel_reader", params)
    }

    /**
     * Stores the configured page-turn mode as the initial one once the base setup has run.
     */
    override fun setupClient(client: ReaderClient) {
        super.setupClient(client)
        client.readerConfig.setInitialPageTurnMode(client.readerConfig.pageTurnMode)
    }

    /**
     * Builds the catalog presenter from the client's index provider and config and keeps it, so
     * the drawer header and destroy can reach it.
     */
    protected open fun createCatalogPresenter(client: ReaderClient): CatalogPresenter? {
        catalogView = CatalogPresenter(
            client.indexProvider,
            client.readerConfig
        )
        return catalogView
    }

    /**
     * Page changes skip null and loading pages. A page whose chapter differs from boundChapterId
     * triggers onChapterChange before the page is handled, and progress is saved only for pages
     * that are neither ads nor locked.
     */
    override fun registerClientEvents(client: ReaderClient?) {
        client?.eventBus?.register(object : ReaderEventListener<PageChangeArgs> {
            override fun onReceive(args: PageChangeArgs) {
                val pageArgs = args.data
                if (pageArgs != null && pageArgs !is LoadingPageData) {
                    if (args.data.chapterId != boundChapterId) {
                        onChapterChange(boundChapterId, args.data.chapterId)
                    }

                    handleChapterPage(args.data)

                    // save reading progress only for normal pages
                    if (!PageTypeHelper.isAdPage(pageArgs) && !PageTypeHelper.isLockedPage(pageArgs)) {
                        val readerChapterInfo = ReadProgress(
                            pageArgs.chapterId,
                            pageArgs.index
                        )
                        client.indexProvider.saveProgress(readerChapterInfo)
                    }
                }
            }
        })
        // A chapter jump with an empty id is ignored. Otherwise progress is saved, the frame
        // controller is redirected to an empty page for that chapter tagged with the jump source,
        // and the chapter change is recorded. The source tag is what bindNovel's listener reads as
        // reader_lib_source.
        client?.eventBus?.register(object : ReaderEventListener<ChapterJumpArgs> {
            override fun onReceive(args: ChapterJumpArgs) {
                val chapterId = args.chapterId
                val novelData = args.index

                if (TextUtils.isEmpty(chapterId)) {
                    return
                }
                val readerChapterInfo = ReadProgress(chapterId, novelData)
                client.indexProvider.saveProgress(readerChapterInfo)
                val chapterData = PageData(novelData, emptyList())

                chapterData.chapterId = chapterId
                chapterData.putExtra("reader_lib_source", args.source)
                client.frameController.redirect(chapterData, RedirectType.TYPE_CHAPTER_CHANGE)

                onChapterChange(boundChapterId, args.chapterId)
            }
        })
    }

    /**
     * Read time is now minus chapter start, minus the pause total and the cover duration. For
     * example, start 1000, now 61000, pause 5000 and cover 2000 give 53000 ms. The chapter start
     * then moves to now, and both deductions are zeroed after reporting so the next chapter starts
     * clean.
     */
    private fun recordReadTime(chapterId: String) {
        val readerClient = this.readerClient as ReaderClientWrapper
        val curTime = SystemClock.elapsedRealtime()

        val startTime = readerClient.session.chapterStartTime
        val dualScreenCoverTime = readerClient.session.pauseDuration
        val reSeize = readerClient.session.coverDuration

        val currentTime = curTime - startTime - dualScreenCoverTime - reSeize
        val recordLastEvent = startTime
        val cumulativeTime = curTime
        readerClient.session.chapterStartTime = curTime

        reportReaderLibEvent(
            chapterId,
            currentTime,
            cumulativeTime,
            recordLastEvent,
            dualScreenCoverTime,
            reSeize
        )
        readerClient.session.pauseDuration = 0L
        readerClient.session.coverDuration = 0L
    }

    /**
     * Marks the reader config initialized before the base class sets the client up.
     */
    override fun initClient(client: ReaderClient?) {
        client?.readerConfig?.setInitialized(true)
        super.initClient(client)
    }

    @Deprecated("\u5e9f\u5f03\u63a5\u53e3,\u8bf7\u4f7f\u7528\u540c\u540d\uff0c\u4e24\u4e2a\u53c2\u6570\u7684\u63a5\u53e3")
    private fun changeChapter(chapterId: String) {
        // Three cases follow. With no previous chapter, go_detail is sent unless the cover page is
        // showing. A different chapter closes the previous chapter's read time and reports the new
        // one. The same chapter on a cover page only records read time.
        if (lastChapterId.isEmpty()) {
            if (!BookCoverHelper.isCoverPage(readerClient, readerClient.frameController.currentPageData)) {
                reportGoDetail(chapterId)
            }
        } else if (lastChapterId != chapterId) {
            if (chapterHistory.isNotEmpty()) {
                NovelDataManager.setReadTime(
                    chapterId,
                    ReadTimeAction.SWITCH.value, true
                )
            }
            // If the chapter being left is index 0 and a cover stay is pending, the cover stay is
            // reported instead of chapter read time.
            if (readerClient.indexProvider.getIndex(lastChapterId) == 0) {
                if (BookCoverHelper.hasCoverStay()) {
                    BookCoverHelper.reportCoverStay(readerClient as ReaderClientWrapper)
                } else {
                    recordReadTime(lastChapterId)
                }
            } else {
                recordReadTime(lastChapterId)
            }
            if (firstChangeChapter) {
                firstChangeChapter = false
            }
            if (!BookCoverHelper.isCoverPage(readerClient, readerClient.frameController.currentPageData)) {
                reportGoDetail(chapterId)
            }
        } else if (BookCoverHelper.isCoverPage(readerClient, readerClient.frameController.currentPageData)) {
            recordReadTime(chapterId)
        }

        // Only chapter ids not seen before count. The 2nd distinct chapter shows the business
        // view, the 10th sends the ten-group event and the 20th the twenty-group event; going back
        // to an old chapter changes nothing.
        if (!TextUtils.isEmpty(chapterId) && !chapterHistory.contains(chapterId)) {
            chapterHistory.push(chapterId)
            val totalChapter = chapterHistory.size
            NovelLogger.warn("NovelSdk.NovelReaderView", "Change chapter:$chapterId total:$totalChapter")
            if (totalChapter >= 10 && !hasReportedTenGroup) {
                reportNextTenGroup()
            }
            if (totalChapter >= 20 && !hasReportedTwentyGroup) {
                reportNextTwentyGroup()
            }
            if (totalChapter >= 2 && !hasShownBusinessView) {
                showBusinessView()
            }
        }
        lastChapterId = chapterId
    }

    /**
     * Sends read_pct only for chapters whose cached info says payment is needed and the chapter is
     * not paid for. It returns without reporting when no cached info exists. The percent comes
     * from the page draw helper's scroll position.
     */
    private fun reportReadPercent(itemId: String) {
        val client = readerClient as ReaderClientWrapper

        val reporter = client.getService(ReportService::class.java)

        val bundle = client.session.reportParams

        val novelInfo = client.novelInfo
        val chapterInfo = getStorageImpl(NovelChapterInfoStorage::class.java).getCache(itemId)
        val adInfo = NovelServiceManager.getBusiness("BUSINESS") as BusinessService?
        if (chapterInfo == null || chapterInfo.needPay != NeedPlay.PAY.value || chapterInfo.purchaseStatus != PurchaseStatus.NOT_PAID.value) {
            return
        }

        val reportData = JSONObject()
            .put("log_pb", bundle.optString("log_pb", ""))
            .put("parent_impr_id", bundle.optString("parent_impr_id", ""))
            .put("novel_id", novelInfo?.bookId ?: "")
            .put("bookshelf_type", "novel")
            .put("item_readed_cnt", "")
            .put("is_novel", "1")
            .put("is_novel_reader", "1")
            .put("platform", "2")
            .put("parent_gid", bundle.optString("group_id", ""))
            .put("from_item_id", bundle.optString("from_item_id", ""))
            .put(
                "enter_from",
                if (firstChangeChapter) bundle.optString(
                    "enter_from",
                    ""
                ) else enterFrom
            )
            .put("parent_enterfrom", bundle.optString("parent_enterfrom", ""))
            .put("is_novel_reader", "1")
            .put("channel_id", bundle.optString("channel_id", ""))
            .put("store_channel", bundle.optString("store_channel", ""))
            .put("form", bundle.optString("form", ""))
            .put("item_id", itemId)
            .put("group_id", itemId)
            .put("is_incognito", if (adInfo != null && adInfo.isIncognito()) 1 else 0)
            .put("percent", NovelPageDrawHelper.getScrollPercent())
            .put("genre", novelInfo?.genre ?: "")
            .put("category_name", bundle.optString("category_name"))

        reporter.report("read_pct", reportData)
    }

    @SuppressLint("StringFormatMatches")
    override fun refreshCatalogHeader() {
        val o = readerClient.readerConfig
        val ascending = !o.isReverseOrder
        chapterSortView?.setText(if (ascending) R.string.ascending else R.string.novel_reader_descending)
        sortIconView?.rotation = if (ascending) 180f else 0f

        sortIconView?.setImageResource(getAscendSortDrawableRes())

        val color = readerClient.readerConfig.textColor
        // Alpha 26 out of 255 makes the divider about 10% opaque in the reader's text color.
        findViewById<View>(R.id.total_chapters_space)?.setBackgroundColor(
            ColorUtils.setAlphaComponent(
                color,
                26
            )
        )
        bookNameView?.setTextColor(color)
        totalChaptersView?.setTextColor(color)
        chapterSortView?.setTextColor(color)
        findViewById<TextView>(R.id.total_chapters_num)?.setTextColor(color)
        bookNameView?.text = readerClient.bookInfoProvider.bookData.getBookName()
        val bookCompleted = readerClient.bookInfoProvider.bookData.isBookCompleted()
        // When completion is unknown, the chapter count texts are cleared and the divider is made
        // INVISIBLE so it still takes up space.
        if (bookCompleted == null) {
            totalChaptersView?.text = ""
            findViewById<View>(R.id.total_chapters_space)?.visibility = View.INVISIBLE
            findViewById<TextView>(R.id.total_chapters_num)?.text = ""
        } else {
            val infoRes =
                if (bookCompleted) R.string.total_chapter_info_finished else R.string.total_chapter_info_ing
            totalChaptersView?.text = resources.getString(
                infoRes,
                readerClient.indexProvider.chapterCount
            )
            findViewById<View>(R.id.total_chapters_space)?.visibility = View.VISIBLE
            findViewById<TextView>(R.id.total_chapters_num)?.text =
                resources.getString(
                    R.string.total_chapter_info_num,
                    readerClient.indexProvider.chapterCount
                )
        }
    }

    /**
     * Must be called before bindNovel; it also registers this view for the lifecycle callbacks.
     */
    fun attachLifecycle(lifecycleOwner: LifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner
        this.lifecycleOwner.lifecycle.addObserver(this)
    }

    /**
     * Returns early, after reporting an error, if attachLifecycle was not called or if the novel
     * or chapter id is empty. Only then is the view marked bound and the client built, listeners
     * registered, services set up and requestData started, in that order, because each step needs
     * the client the step before created.
     */
    fun bindNovel(novelId: String, chapterId: String, url: String, adInfo: BusinessInfo?) {
        if (!this::lifecycleOwner.isInitialized) {
            NovelErrorReporter.report(
                "NovelSdk.NovelReaderView",
                "NovelReaderView must call attach"
            )
            return
        }
        if (TextUtils.isEmpty(novelId)) {
            NovelErrorReporter.report(
                "NovelSdk.NovelReaderView", 1001,
                "NovelReaderView#bind with a null novelId"
            )
            return
        }
        if (TextUtils.isEmpty(chapterId)) {
            NovelErrorReporter.report(
                "NovelSdk.NovelReaderView", 1002,
                "NovelReaderView#bind with a null chapterId"
            )
            return
        }
        bound = true
        (NovelServiceManager.getBusiness("BUSINESS") as BusinessService?)?.let {
            lastUserId = it.getUserId()
        }

        readerOpenMonitor.start()
        boundChapterId = chapterId
        mReadChapterCount = 1
        super.setFocusable(true)
        super.setFocusableInTouchMode(true)

        setReaderClient(createReaderClient(novelId, chapterId, url))

        registerReaderListeners()

        (readerClient as ReaderClientWrapper).setAdInfo(adInfo)

        ReaderClientExt.getService(readerClient, ReaderInitService::class.java).init()

        val dataManager = ReaderClientExt.getService(readerClient, VipService::class.java)
        dataManager.updateVipInfo(ReaderClientExt.getNovelConfig(readerClient).getVipInfo())

        requestData()
        ReaderThemeTracker.updateTheme(readerClient.readerConfig.theme)
        // Sets the navigation origin before changeChapter runs. Source 2 sets "directory_inside",
        // source 4 leaves it as it was, and anything else compares chapter indexes: moving from
        // index 7 to 5 gives "click_pre_group", and an equal or higher index gives
        // "click_next_group".
        readerClient.eventBus.register(object : ReaderEventListener<PageChangeArgs> {
            override fun onReceive(t: PageChangeArgs) {
                val data = t.data
                if (data != null) {
                    val source = data.getExtra("reader_lib_source")
                    val currentChapterIndex = readerClient.indexProvider.getIndex(data.chapterId)
                    val lastChapterIndex = readerClient.indexProvider.getIndex(lastChapterId)
                    // source 2 comes from the catalog, source 4 is not reported
                    if (source == 2) {
                        previousEnterFrom = "directory_inside"
                    } else if (source != 4) {
                        previousEnterFrom =
                            if (currentChapterIndex < lastChapterIndex) "click_pre_group" else "click_next_group"
                    }
                    changeChapter(data.chapterId)
                }
            }
        })
        // Limits the pager's title width to the width of each content rect the client publishes.
        readerClient.rectProvider.observe(object : ReaderEventListener<Rect> {
            override fun onReceive(rect: Rect) {
                framePager.setMaxTitleWidth(rect.width())
            }
        })

        // The activity switches to scroll mode only when full screen is enabled and the page-turn
        // mode is 4; in every other case scroll mode is turned off.
        if (activity is NovelReaderActivity) {
            val readerActivity = activity as NovelReaderActivity
            if (ReaderClientExt.getNovelConfig(readerClient).isFullScreenEnabled()) {
                if (readerClient.readerConfig.pageTurnMode == 4) {
                    readerActivity.setScrollMode(true)
                    return
                }
            }
            readerActivity.setScrollMode(false)
        }
    }

    /**
     * With no click args, a default is built at the pager's pivot point. The dialog is prepared
     * before it is shown, then kept as currentDialog.
     */
    override fun showMenu(rc: MiddleClickArgs?) {
        var args = rc
        if (args == null) {
            args = MiddleClickArgs(pager)
            args.setTouchPoint(PointF(pager.pivotX, pager.pivotY))
        }
        val dialog = createMenuDialog(args) as CustomReaderMenuDialog
        dialog.prepare()
        dialog.show()
        currentDialog = dialog
    }

    /**
     * Posts the new theme on the event bus, so any open menu dialog updates through its
     * ThemeHolder listener, and passes the theme to the banner view.
     */
    override fun updateThemeLayout() {
        super.updateThemeLayout()
        NovelLogger.warn("NovelSdk.NovelReaderView", "updateThemeLayout")
        val opApi = readerClient.eventBus
        opApi.post(ThemeHolder(readerClient.readerConfig.theme))

        customReaderView?.onThemeChanged(readerClient.readerConfig.theme)
    }

    /**
     * Reads show_book_desc and recommend_book_tip from the url query, sets global logging and page
     * header and footer heights, then builds the client with the novel providers. Page processors
     * run in the order added: the cover first, then the recommend tip when show_book_desc is "1",
     * plugin processors, book description or the default processor, and the ad line last.
     */
    private fun createReaderClient(novelId: String, chapterId: String, url: String): ReaderClientWrapper {
        val context = context
        val contentLoader = ChapterContentLoader(getContext(), novelId)
        val indexProvider = NovelIndexProvider(novelId, chapterId, context, contentLoader)
        val uri = Uri.parse(url)
        val showBookDesc = "1" == uri.getQueryParameter("show_book_desc")
        val recommendBookTip = uri.getQueryParameter("recommend_book_tip")
        val business = NovelServiceManager.getBusiness("BUSINESS") as BusinessService?
        val adLineProvider = NovelAdLineProvider()
        val readerLogger = object : ReaderLog.Logger {
            override fun log(tag: String, msg: String) {
                NovelLogger.info(tag, msg)
            }
        }
        // Sets a process-wide logger, so the last reader built decides where library logs go.
        ReaderLog.setLogger(readerLogger)
        PageMarginConfig.setHeaderHeight(DisplayUtils.dp2px(getContext(), 80.0f))
        PageMarginConfig.setFooterHeight(DisplayUtils.dp2px(getContext(), 20.0f))
        val builder = ReaderClient.Builder(getContext())
        val pageDrawHelper = NovelPageDrawHelper()
        builder.setPageLayout(NovelPageLayout())
            .setReaderConfig(NovelReaderConfig(getContext().applicationContext))
            .setBookInfoProvider(NovelBookInfoProvider(novelId))
            .setReaderDataProvider(DefaultReaderDataProvider(novelId, getContext()))
            .setIndexProvider(indexProvider)
            .setPageTurnHandler(NovelPageTurnHandler())
            .setAdLineProvider(adLineProvider)
            .setPageDrawHelper(pageDrawHelper)
            .setMonitor(NovelReaderMonitor(readerOpenMonitor))
            .setLogger(readerLogger)
            .setChapterParser(NovelChapterParser())
            .setIncognitoProvider(object : IncognitoProvider {
                override fun isIncognito(): Boolean {
                    return business != null && business.isIncognito()
                }
            })
        val processors = ArrayList<PageProcessor>()
        if (showBookDesc) {
            processors.add(BookCoverProcessor(flagEnabled))
            processors.add(RecommendTipProcessor(recommendBookTip))
            for (listener in listeners) {
                listener.addPageProcessors(processors)
            }
            processors.add(BookDescProcessor())
            processors.add(adLineProvider)
        } else {
            processors.add(BookCoverProcessor(flagEnabled))
            for (listener in listeners) {
                listener.addPageProcessors(processors)
            }
            processors.add(DefaultPageProcessor())
            processors.add(adLineProvider)
        }
        builder.setPageProcessors(*processors.toTypedArray())
        builder.checkConfig()
        // The popup helper is created before the client because the client constructor takes it;
        // it is bound back to the client once that exists.
        popupHelper = ReaderPopupHelper(activity, adInfo)
        val client = ReaderClientWrapper(builder, lifecycleOwner, popupHelper!!)
        client.init(url, novelId, getContext())
        client.setReaderView(this)
        adLineProvider.init(getContext(), client)
        popupHelper?.bindClient(client)
        val bridge = ReaderJSBridge(client)
        client.setJsBridge(bridge)
        JsBridgeManager.register(bridge, lifecycleOwner.lifecycle)
        // Gives the data provider and the default data source this client's session, so data
        // loading uses the same session as reporting.
        if (client.dataProvider is DefaultReaderDataProvider) {
            (client.dataProvider as DefaultReaderDataProvider).setSession(client.session)
        }
        if (NovelDataSource.defaultSource != null && NovelDataSource.defaultSource is DefaultDataSource) {
            (NovelDataSource.defaultSource as DefaultDataSource).setClient(client)
        }
        // Stores the session's stay start as the load start marker, which requestData later turns
        // into a duration.
        loadTime = client.session.stayStartTime
        pager.setSelectionListener(object : FramePager.SelectionListener {
            override fun onSelectionChanged() {
            }
        })
        return client
    }

    /**
     * Lets the base class handle the catalog click first, then notifies the tracker.
     */
    override fun onCatalogItemClick(view: View?, which: Int) {
        super.onCatalogItemClick(view, which)
        ReaderViewTracker.onCatalogItemClick()
    }

    /**
     * Returns null and logs when there is no activity. Each dialog registers its own theme
     * listener, and dismissing it unregisters that listener and clears currentDialog, so listeners
     * do not pile up on the bus.
     */
    override fun createMenuDialog(args: MiddleClickArgs): Dialog? {
        val activity = activity
        if (activity == null) {
            ReaderLog.error("onMiddleClick - activity is null")
            return null
        }
        val menuDialog = object : CustomReaderMenuDialog(activity, activity, readerClient) {
            override fun onCatalogClick() {
                reportClickMenuEvent()
                openCatalog()
            }
        }
        // On a locked page the progress control in the menu is disabled.
        if (PageTypeHelper.isLockedPage(readerClient.frameController.currentPageData)) {
            menuDialog.disableProgress()
        }
        val themeListener = object : ReaderEventListener<ThemeHolder> {
            override fun onReceive(args: ThemeHolder) {
                menuDialog.updateTheme(args.theme)
            }
        }
        readerClient.eventBus.register(themeListener)
        menuDialog.setOnDismissListener {
            currentDialog = null
            readerClient.eventBus.unregister(themeListener)
        }
        return menuDialog
    }

    /**
     * With the catalog flag on and a pending cover stay, reaching chapter index 0 reports the
     * cover stay and go_detail and hides the activity menu. The banner is hidden on cover pages
     * but keeps its space.
     */
    private fun handleChapterPage(chapterData: PageData) {
        customReaderView?.onChapterChanged(chapterData.chapterId)
        ReaderViewTracker.onPageChanged()
        if (flagEnabled) {
            if (BookCoverHelper.hasCoverStay()) {
                if (readerClient.indexProvider.getIndex(currentChapterId) == 0) {
                    BookCoverHelper.reportCoverStay(readerClient as ReaderClientWrapper)
                    reportGoDetail(chapterData.chapterId)
                    hideActivityMenu()
                }
            }
        }
        if (BookCoverHelper.isCoverPage(readerClient, chapterData)) {
            customReaderView?.visibility = View.INVISIBLE
        } else {
            customReaderView?.visibility = View.VISIBLE
        }
    }

    /**
     * For a chapter different from the bound one, saves the book and item ids through the business
     * service, marks the reader opened at the 1-based index (index 4 is saved as 5) and increases
     * the chapter count. boundChapterId is updated in every case.
     */
    private fun onChapterChange(oldChapterId: String, newChapterId: String) {
        if (!isNewsArticleLite) {
            popupHelper?.onChapterChange(newChapterId)
        }

        if (boundChapterId != newChapterId) {
            (NovelServiceManager.getBusiness("BUSINESS") as BusinessService?)?.let { business ->
                val json = JSONObject()
                json.put("book_id", readerClient.bookInfoProvider.bookData.getBookId())
                json.put("item_id", newChapterId)
                business.saveData("novel_reader_read_item", json.toString())
            }

            if (!TextUtils.isEmpty(boundChapterId)) {
                firstChangeChapter = false
            }
            val business = NovelServiceManager.getBusiness("BUSINESS") as BusinessService?
            val novelId = readerClient.bookInfoProvider.bookData.getBookId()

            val readIndex = readerClient.indexProvider.getIndex(newChapterId)
            NovelLogger.warn(
                "NovelSdk.NovelReaderView",
                "change chapter mark open reader $novelId $newChapterId $readIndex"
            )

            business?.let {
                val newReadIndex = readIndex + 1
                it.markOpenReader(
                    novelId,
                    newChapterId,
                    newReadIndex
                )
            }
            mReadChapterCount++
        }
        boundChapterId = newChapterId
        NovelLogger.warn(
            "NovelSdk.NovelReaderView",
            "onChapterChange $boundChapterId"
        )
    }

    /**
     * Adds to the header's current top padding instead of replacing it, so calls stack: 10 then 20
     * gives 30 extra pixels.
     */
    override fun adjustDrawerHeaderPadding(paddingTop: Int) {
        drawerTitleView?.let {
            it.setPadding(
                it.paddingLeft,
                it.paddingTop + paddingTop,
                it.paddingRight,
                it.paddingBottom
            )
        }
    }

    /**
     * Inflates the drawer header and wires both sort controls to the same listener. If the book
     * data already has an icon url, the cover and author are filled in at once. Otherwise an
     * observer waits for book data and removes itself only once a non-empty icon url arrives. The
     * header helper is shared with the base view and the catalog presenter.
     */
    override fun createDrawerHeader(drawerContent: LinearLayout): View {
        drawerTitleView = LayoutInflater.from(context)
            .inflate(R.layout.component_drawer_title, drawerContent, false)
        bookNameView = drawerTitleView?.findViewById(R.id.book_name)
        totalChaptersView = drawerTitleView?.findViewById(R.id.total_chapters)
        chapterSortView = drawerTitleView?.findViewById(R.id.chapter_sort)
        sortIconView = drawerTitleView?.findViewById(R.id.sort_icon)
        chapterSortView.setOnClickListener(sortClickListener)
        sortIconView.setOnClickListener(sortClickListener)
        val bookCover = drawerTitleView?.findViewById<RoundedImageView>(R.id.book_cover)
        val bookInfo = readerClient.bookInfoProvider.bookData
        if (bookInfo is NovelSimpleInfo && !TextUtils.isEmpty(bookInfo.iconUrl)) {
            if (!TextUtils.isEmpty(bookInfo.iconUrl)) {
                bookCover!!.setRadius(DisplayUtils.dp2px(context, 2.0f))
                Docker.getInstance()?.imageLoader?.loadImage(bookInfo.iconUrl, bookCover)
            }
            val author = drawerTitleView?.findViewById<TextView>(R.id.book_author)
            author!!.text = if (!TextUtils.isEmpty(bookInfo.authorName)) {
                bookInfo.authorName
            } else {
                ""
            }
        } else {
            readerClient.bookInfoProvider.observe(object : ReaderEventListener<BookData> {
                override fun onReceive(t: BookData) {
                    val currentActivity = activity
                    // Updates are skipped while the activity is finishing, so views are not loaded
                    // into a closing screen.
                    if (currentActivity != null && currentActivity.isFinishing) {
                        return
                    }
                    if (t is NovelSimpleInfo) {
                        if (!TextUtils.isEmpty(t.iconUrl)) {
                            bookCover!!.setRadius(DisplayUtils.dp2px(context, 2.0f))
                            Docker.getInstance()?.imageLoader?.loadImage(t.iconUrl, bookCover)
                            readerClient?.bookInfoProvider?.removeObserver(this)
                        }
                        val author = drawerTitleView?.findViewById<TextView>(R.id.book_author)
                        author!!.text = if (!TextUtils.isEmpty(t.authorName)) {
                            t.authorName
                        } else {
                            ""
                        }
                    }
                }
            })
        }

        val catalogHeader = CatalogHeaderHelper(
            activity,
            drawerTitleView as ViewGroup,
            catalogListView,
            readerClient
        )
        setCatalogHeaderHelper(catalogHeader)
        catalogView?.setHeaderHelper(catalogHeader)
        return drawerTitleView!!
    }

    /**
     * Synchronized like destroy, so adding a listener cannot overlap destroy's notify-and-clear.
     */
    @Synchronized
    fun addViewListener(listener: NovelViewListener) {
        viewListeners.add(WeakReference(listener))
    }

    /**
     * Runs reportReadPercent first, then adds the read time to the chapter and book trackers and
     * the global ReadTimeRecorder before building stay_page, so the per-section and per-novel
     * counts in the event already include this read. Timing fields come straight from the
     * parameters.
     */
    private fun reportReaderLibEvent(
        itemId: String,
        currentTime: Long,
        startTime: Long,
        recordLastEvent: Long,
        reSeize: Long,
        dualScreenCoverTime: Long
    ) {
        val client = readerClient as ReaderClientWrapper

        val reporter = client.getService(ReportService::class.java)

        val bundle = client.session.initParams

        val novelInfo = client.novelInfo

        reportReadPercent(itemId)
        val adInfo = NovelServiceManager.getBusiness("BUSINESS") as BusinessService?

        readTimeTracker?.addChapterStayTime(itemId, currentTime)
        readTimeTracker?.addBookStayTime(novelInfo?.bookId, currentTime)

        ReadTimeRecorder.getInstance().addReadTime(currentTime)

        val reportData = JSONObject().put("stay_time", currentTime)
            .put(
                "is_ad_book",
                if (TextUtils.isEmpty(novelInfo?.mIsAdBook)) "0" else novelInfo?.mIsAdBook
            )
            .put("log_pb", bundle.optString("log_pb", ""))
            .put("parent_impr_id", bundle.optString("parent_impr_id", ""))
            .put("novel_id", novelInfo?.bookId ?: "")
            .put("bookshelf_type", "novel")
            .put("item_readed_cnt", "")
            .put("is_novel", "1")
            .put("is_novel_reader", "1")
            .put("platform", "2")
            .put("_current_time", startTime)
            .put("_start_time", recordLastEvent)
            .put("_pause_duration", reSeize)
            .put("_cover_duration", dualScreenCoverTime)
            .put("parent_gid", bundle.optString("group_id", ""))
            .put("from_item_id", bundle.optString("from_item_id", ""))
            .put(
                "enter_from",
                if (!firstChangeChapter && !TextUtils.isEmpty(enterFrom)) enterFrom
                else client.session.enterParams.optString("enter_from", "")
            )
            .put("parent_enterfrom", bundle.optString("parent_enterfrom", ""))
            .put("is_novel_reader", "1")
            .put("channel_id", bundle.optString("channel_id", ""))
            .put("store_channel", bundle.optString("store_channel", ""))
            .put("form", bundle.optString("form", ""))
            .put("item_id", itemId)
            .put("genre", novelInfo?.genre ?: "")
            .put("is_incognito", if (adInfo != null && adInfo.isIncognito()) 1 else 0)
            .put("category_name", bundle.optString("category_name"))
            .put("reading_times_section", readTimeTracker?.getChapterReadTimes(itemId))
            .put("reading_long_section", readTimeTracker?.getChapterReadDuration(itemId))
            .put("reading_times_novel", readTimeTracker?.getBookReadTimes(novelInfo?.bookId ?: ""))
            .put("reading_long_novel", readTimeTracker?.getBookReadDuration(novelInfo?.bookId ?: ""))
            .put("user_is_login", Docker.getInstance().account?.isLogin)
            .put("package", adInfo?.getPackageName())

        if (isNewsArticleLite) {
            val parentEnterFrom = bundle.optString("parent_enterfrom", "")
            val segments = parentEnterFrom.split(".")
            if (segments.size >= 3) {
                reportData.put("task_type", segments[2])
            } else {
                reportData.put("task_type", "")
            }
        }
        // group_id follows the same rule as in reportGoDetail: the init group_id on the first
        // change of a book opened from a group, otherwise the item id.
        reportData.put(
            "group_id",
            if (client.isOpenFromGroup && firstChangeChapter) bundle.optString("group_id", itemId) else itemId
        )

        reporter.report("stay_page", reportData)
    }

    /**
     * Has no effect unless the host is a NovelReaderActivity.
     */
    fun setActivityFullScreen(fullScreen: Boolean) {
        if (activity is NovelReaderActivity) {
            (activity as NovelReaderActivity).setFullScreen(fullScreen)
        }
    }

    /**
     * Event-bus message carrying the theme value that updateThemeLayout posts and menu dialogs
     * listen for.
     */
    class ThemeHolder(val theme: Int)
}
