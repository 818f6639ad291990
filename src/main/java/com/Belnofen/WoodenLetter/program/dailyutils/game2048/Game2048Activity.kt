/*
 * Runs a 2048 game screen that inflates one of four pages into a single host frame: the board,
 * settings, round history or a share view. Which page appears depends on page and settingsOpen,
 * and renderPage builds it. A process-wide GameSession holds the current game and the stored
 * rounds. The lifecycle methods pause that session, copy it into the saved-instance bundle and
 * hand snapshots to a background writer through saveSessionsAsync. commitState is called before
 * every page switch, dialog or save, so the board's touch state is reset and its cells match the
 * game again. showEndDialog builds the win, over and restart dialogs, and only one dialog at a
 * time is tracked in dialog.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.game2048

import android.animation.ValueAnimator
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.core.graphics.ColorUtils
import androidx.core.os.ConfigurationCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.log.AppUtils
import app.camera.CommonUtils
import app.capture.AppSortComparator
import app.dispatch.CellState
import holder.TypedHolder
import app.io.PendingWrite
import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.ClickDispatcher
import com.Belnofen.WoodenLetter.DialogClickHandler
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.activitys.about.SwitchInvocable
import com.Belnofen.WoodenLetter.activitys.user.LambdaDispatcher
import com.Belnofen.WoodenLetter.activitys.user.membersub.ActionRunnable
import com.Belnofen.WoodenLetter.app.dialog.AppDialogBuilder
import com.Belnofen.WoodenLetter.app.dialog.DotDrawable
import com.Belnofen.WoodenLetter.app.widget.anniversary.CheckedChangeDispatcher
import com.Belnofen.WoodenLetter.daily.BookSnapshot
import com.Belnofen.WoodenLetter.program.dailyutils.functionplot.PlotActionRunnable
import com.bumptech.glide.OooO0OO_2
import java.io.IOException
import java.text.DateFormat
import java.text.NumberFormat
import java.util.Collections
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

class Game2048Activity : BaseActivity() {
  /**
   * Shared session assigned in onCreate; commitState and the pause and resume paths check
   * isInitialized before using it.
   */
  lateinit var repository: GameSession
  internal lateinit var palette: BoardPalette
  lateinit var host: FrameLayout
  var board: Game2048Board? = null
  var pageView: View? = null
  /**
   * Only consulted while page is empty; it picks the settings layout over the board.
   */
  var settingsOpen = false
  var shareHistory = false
  /**
   * Record waiting for the answer to permission request 2048; onRequestPermissionsResult clears it
   * whatever the answer is.
   */
  var pendingShare: SessionRecord? = null
  /**
   * While true, exportShare returns at once, so a second tap cannot start a second export.
   */
  var exporting = false
  /**
   * When set, showEndDialog shows the restart dialog ahead of any win or over dialog; the flag
   * survives recreation through the saved bundle.
   */
  var restartPending = false
  var dialog: AlertDialog? = null
  /**
   * commitState increments token and clears active each time the board is brought back in sync
   * with the game.
   */
  val moveState = CellState()
  var resumed = false
  var hapticPending = false
  var shareSession: SessionRecord? = null
  /**
   * Empty for the board or settings page, otherwise "share" or "history"; it is restored in
   * onCreate and saved in onSaveInstanceState.
   */
  var page = ""
  /**
   * Ratio of the smaller of host width and screen height to a reference width. Example: host 1080
   * px, height 2340 px, reference 1080 px gives 1.0; a 972 px host gives 0.9.
   */
  var scale = 1f
  /**
   * Built on the first getNumberFormat call and reused afterwards.
   */
  val numberFormatLazy = lazy(GameQuerySupplier(this, 3))

  /**
   * Gives a view a ripple, tinted with ink at alpha 24 of 255, over a rounded rectangle in color,
   * and routes clicks through ClickDispatcher. The stroke is two-thirds of a scaled dp, rounded
   * and at least 1 px: density 1 gives 1 px and density 3 gives 2 px.
   */
  fun styleButton(
    root: View,
    id: Int,
    color: Int,
    radius: Float,
    stroke: Int?,
    action: () -> Any?
  ) {
    root.findViewById<View>(id).apply {
      background =
        RippleDrawable(ColorStateList.valueOf(ColorUtils.setAlphaComponent(palette.ink, 24)),
          GradientDrawable().apply {
            setColor(color)
            cornerRadius = dpToPx(radius)
            if (stroke != null) setStroke(dpToPx(0.66666667f).roundToInt()
              .coerceAtLeast(1), stroke)
          },
          null)
      setOnClickListener(ClickDispatcher(this@Game2048Activity, 26, action))
    }
  }

  /**
   * Resets the board's touches, advances moveState and redraws every cell straight from the game's
   * current state, with no animation. It stops after the moveState update when onCreate has not
   * yet assigned repository.
   */
  fun commitState() {
    board?.resetTouchState()
    moveState.token++
    moveState.active = false
    if (!::repository.isInitialized) {
      return
    }
    board?.setCellsImmediately((game.source as UndoRecord).state.copyTiles())
  }

  /**
   * Copies the configuration with densityDpi multiplied by scale, so dimensions in the style
   * follow the same scale as dpToPx. Example: 420 dpi at scale 0.9 gives 378 dpi.
   */
  fun createThemedDialog(styleRes: Int): DotDrawable {
    val configuration = Configuration(resources.configuration)
    configuration.densityDpi =
      (resources.displayMetrics.densityDpi * scale).roundToInt()
    return DotDrawable(createConfigurationContext(configuration), styleRes)
  }

  /**
   * From API 26 it asks ValueAnimator directly. Older versions read the global animator duration
   * scale, which defaults to 1 when unset, and treat 0 as off.
   */
  @Suppress("DEPRECATION")
  fun areAnimationsEnabled(): Boolean =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      ValueAnimator.areAnimatorsEnabled()
    } else {
      Settings.Global.getFloat(contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f) > 0f
    }

  /** Length of a move's slide: none while the system's animations are off. */
  fun animationDuration(): Long = if (areAnimationsEnabled()) 120L else 0L

  /** Shows or hides the hint line under the board; a move hides it until the page is drawn anew. */
  fun showHint(show: Boolean) {
    pageView?.findViewById<View>(R.id.game2048_hint)?.visibility = if (show) View.VISIBLE else View.GONE
  }

  /**
   * Scaled dp to pixels. Example: density 2.75, scale 1.2 and 10 dp give 33 px.
   */
  fun dpToPx(value: Float): Float =
    resources.displayMetrics.density * value * scale

  /**
   * Shows a toast, then runs shareImage in lifecycleScope, so the work is cancelled if the
   * activity is destroyed.
   */
  fun exportShare(record: SessionRecord, save: Boolean) {
    if (exporting) {
      return
    }
    exporting = true
    Toast.makeText(this, R.string.game2048_exporting, Toast.LENGTH_SHORT).show()
    lifecycleScope.launch {
      shareImage(record, save)
    }
  }

  /**
   * Read from repository on every access, so replacing repository.game in onCreate is seen by
   * every caller.
   */
  val game
    get() = repository.game

  fun applyPalette(root: View, factor: Float) {
    root.applyPalette(factor, palette)
  }

  fun getNumberFormat() =
    numberFormatLazy.value as NumberFormat

  /**
   * Commits the current game into the session, then queues an immutable snapshot of the selected
   * id, the sessions and the entries. Nothing is queued while newerVersion is set.
   */
  fun saveSessionsAsync() {
    val session = repository
    val callback = GameQuerySupplier(this, 2)
    if (session.newerVersion) {
      return
    }
    session.commitCurrentGame()
    val worker = session.store
    val store = session.session
    // entryList is cached as an unmodifiable copy of entriesById's values and rebuilt only when it
    // is null.
    if (store.entryList == null) {
      store.entryList = Collections.unmodifiableList(ArrayList(store.entriesById.values))
    }
    val mode = store.offset
    // The session map's values are copied, so later changes to the map do not reach the queued
    // snapshot.
    val sessions = ArrayList(store.sessionsById.values)
    val entryList = store.entryList
    val snapshot = BookSnapshot()
    snapshot.selectedId = mode
    snapshot.sessions = Collections.unmodifiableList(sessions)
    snapshot.records = entryList
    val task = ActionRunnable(13, callback)
    // Only the latest snapshot is kept; the worker is started when it is idle.
    synchronized(worker) {
      worker.pending = PendingWrite(snapshot, task, false, 14)
      // running is tested and set under the same lock, so only one caller submits the worker task
      // to the executor.
      if (worker.running) {
        return
      }
      worker.running = true
    }
    worker.executor.execute(ActionRunnable(14, worker))
  }

  /**
   * fromHistory records where back should lead from the share page: the history page when true,
   * the board when false.
   */
  fun openShare(record: SessionRecord, fromHistory: Boolean) {
    commitState()
    repository.setPaused(false)
    shareSession = record
    shareHistory = fromHistory
    page = "share"
    renderPage()
  }

  /**
   * Rebuilds the whole visible page. It syncs the old board first, recomputes scale from the
   * host's current width, restyles the root background with that scale and inflates the layout
   * chosen by page and settingsOpen.
   */
  fun renderPage() {
    commitState()
    host.removeAllViews()
    scale = min(host.width, resources.displayMetrics.heightPixels)
      .coerceAtLeast(1)
      .toFloat() / resources.getDimension(R.dimen.game2048_page_reference_width)
    findViewById<View>(R.id.game2048_root).background =
      createThemedDialog(R.style.AppDots_Game2048)
    val layout = when (page) {
      "share" -> R.layout.view_game2048_share
      "history" -> R.layout.view_game2048_history
      else -> if (settingsOpen) R.layout.view_game2048_settings else R.layout.view_game2048_game
    }
    val root = layoutInflater.inflate(layout, host, false)
    applyPalette(root, scale)
    (root.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
    host.addView(root)
    pageView = root
    root.findViewById<View>(R.id.game2048_back).setOnClickListener(Game2048ClickListener(this, 0))
    root.findViewById<ImageView>(R.id.game2048_underline)
      .imageTintList = ColorStateList.valueOf(palette.overlay)
    // Share and history pages drop the board reference, so later refreshStatus and commitState
    // calls do not touch a detached view.
    if (page.isNotEmpty()) {
      board = null
      repository.setPaused(false)
      if (page == "history") {
        root.findViewById<TextView>(R.id.game2048_title).text = getString(
          R.string.game2048_page_mode,
          getString(R.string.game2048_history),
          getString(R.string.game2048_mode_value, TypedHolder.getBoardSize((game.source as UndoRecord).state.tiles))
        )
        // History totals cover only rounds with the current board size. total ends as the highest
        // score, not a sum. Example: size 4 rounds scoring 1200 and 3400, with tiles 128 and 256,
        // show 3400, 2 and 256.
        val roomId = TypedHolder.getBoardSize((repository.game.source as UndoRecord).state.tiles)
        var total = 0L
        var count = 0
        var maxTile = 0
        for (entry in repository.session.entriesById.values) {
          val record = entry.record
          if (record.boardSize == roomId) {
            count++
            total = max(total, record.game.state.score)
            maxTile = max(maxTile, record.maxTile)
          }
        }
        root.findViewById<TextView>(R.id.game2048_history_best).text =
          getNumberFormat().format(total)
        root.findViewById<TextView>(R.id.game2048_history_count).text =
          getNumberFormat().format(count)
        root.findViewById<TextView>(R.id.game2048_history_max).text =
          getNumberFormat().format(maxTile)
        root.findViewById<View>(R.id.game2048_history_divider)
          .setBackgroundColor(palette.surface)
        val rows = root.findViewById<RecyclerView>(R.id.game2048_history_rows)
        val listMode = TypedHolder.getBoardSize((repository.game.source as UndoRecord).state.tiles)
        val matching = ArrayList<RoundEntry>()
        for (entry in repository.session.entriesById.values) {
          if (entry.record.boardSize == listMode) {
            matching.add(entry)
          }
        }
        // The filtered rounds are sorted by AppSortComparator(3), then wrapped read-only for the
        // adapter.
        matching.sortWith(AppSortComparator(3))
        val entries = Collections.unmodifiableList(matching)
        root.findViewById<View>(R.id.game2048_history_empty).visibility =
          if (entries.isEmpty()) View.VISIBLE else View.GONE
        // Dates use a medium date and short time in the first locale of the current configuration.
        val formatter = DateFormat.getDateTimeInstance(
          DateFormat.MEDIUM,
          DateFormat.SHORT,
          ConfigurationCompat.getLocales(resources.configuration)[0]
        )
        rows.layoutManager = LinearLayoutManager(this)
        rows.adapter = MixedListAdapter(entries, this, formatter)
      } else {
        // Without a shareSession the share page keeps only its header and back button.
        shareSession?.let { view ->
          root.findViewById<TextView>(R.id.game2048_title).text = getString(
            R.string.game2048_page_mode,
            getString(R.string.game2048_share_page),
            getString(R.string.game2048_mode_value, view.boardSize)
          )
          // The export card is inflated into the export frame and styled with the same scale
          // before bindShareView fills it.
          val export = layoutInflater.inflate(
            R.layout.view_game2048_export,
            root.findViewById(R.id.game2048_export),
            false
          )
          applyPalette(export, scale)
          OooO0OO_2.bindShareView(export, view, palette)
          root.findViewById<FrameLayout>(R.id.game2048_export).addView(export)
          root.findViewById<View>(R.id.game2048_footer)
            .setBackgroundColor(palette.paper)
          styleButton(
            root,
            R.id.game2048_save_image,
            palette.surfaceVariant,
            10f,
            null,
            StoragePermissionAction(this, view, 0)
          )
          styleButton(
            root,
            R.id.game2048_share_image,
            palette.accent,
            10f,
            null,
            StoragePermissionAction(this, view, 1)
          )
        }
      }
    } else {
      // The settings page also drops the board and builds one button per supported board size: 4,
      // 5 and 6.
      if (settingsOpen) {
        board = null
        repository.setPaused(false)
        root.findViewById<View>(R.id.game2048_mode_card).background = BoardPalette.createRoundedDrawable(
          palette,
          palette.outline,
          dpToPx(10.666667f)
        )
        root.findViewById<View>(R.id.game2048_mode_card).contentDescription =
          getString(R.string.game2048_mode_saved)
        listOf(
          Pair(4, R.id.game2048_mode_4),
          Pair(5, R.id.game2048_mode_5),
          Pair(6, R.id.game2048_mode_6)
        ).forEach { (roomId, buttonId) ->
          val current = TypedHolder.getBoardSize((game.source as UndoRecord).state.tiles) == roomId
          root.findViewById<TextView>(buttonId).apply {
            text = getString(R.string.game2048_mode_value, roomId)
            isSelected = current
            isEnabled = !repository.newerVersion
            setTextColor(if (current) palette.onBoardInk else palette.ink)
          }
          styleButton(
            root,
            buttonId,
            if (current) palette.accent else palette.paper,
            10f,
            null,
            Game2048NewGameAction(current, this, roomId)
          )
        }
        root.findViewById<View>(R.id.game2048_haptic_card).background = BoardPalette.createRoundedDrawable(
          palette,
          palette.outline,
          dpToPx(10.666667f)
        )
        root.findViewById<View>(R.id.game2048_rules_card).background = BoardPalette.createRoundedDrawable(
          palette,
          palette.outline,
          dpToPx(10.666667f)
        )
        root.findViewById<View>(R.id.game2048_rules_divider)
          .setBackgroundColor(palette.surface)
        root.findViewById<SwitchCompat>(R.id.game2048_haptic_switch).apply {
          // The switch mirrors the current record's valid flag and is disabled under newerVersion.
          isChecked = (game.source as UndoRecord).valid
          isEnabled = !repository.newerVersion
          trackTintList = ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf()),
            intArrayOf(palette.accent, palette.surface)
          )
          thumbTintList = ColorStateList.valueOf(Color.WHITE)
          setOnCheckedChangeListener(CheckedChangeDispatcher(1, this@Game2048Activity))
        }
      } else {
        // The board page keeps the board view so that moves, commitState and refreshStatus can
        // reach it.
        board = root.findViewById<Game2048Board>(R.id.game2048_board).also { view ->
          view.palette = palette
          view.setOnSwipe(LambdaDispatcher(21, this))
        }
        root.findViewById<View>(R.id.game2048_settings)
          .setOnClickListener(Game2048ClickListener(this, 1))
        styleButton(
          root,
          R.id.game2048_undo,
          palette.paper,
          12f,
          palette.surface,
          GameQuerySupplier(this, 0)
        )
        styleButton(
          root,
          R.id.game2048_restart,
          palette.surfaceVariant,
          12f,
          null,
          GameQuerySupplier(this, 1)
        )
        root.findViewById<ImageView>(R.id.game2048_restart_icon)
          .imageTintList = ColorStateList.valueOf(palette.accent)
        root.findViewById<View>(R.id.game2048_divider).setBackgroundColor(palette.surface)
        root.findViewById<TextView>(R.id.game2048_title).text = getString(
          R.string.game2048_page_mode,
          getString(R.string.tool_2048),
          getString(R.string.game2048_mode_value, TypedHolder.getBoardSize((game.source as UndoRecord).state.tiles))
        )
        // The score and its label are focusable and described as opening the share page; the best
        // value and its label are described as opening history.
        listOf(R.id.game2048_score, R.id.game2048_score_label).forEach { id ->
          root.findViewById<View>(id).apply {
            isFocusable = true
            contentDescription = getString(R.string.game2048_open_share)
            setOnClickListener(Game2048ClickListener(this@Game2048Activity, 2))
          }
        }
        listOf(R.id.game2048_best, R.id.game2048_best_label).forEach { id ->
          root.findViewById<View>(id).apply {
            isFocusable = true
            contentDescription = getString(R.string.game2048_open_history)
            setOnClickListener(Game2048ClickListener(this@Game2048Activity, 3))
          }
        }
        // A full sync pushes the game's tiles into the freshly inflated board.
        refreshStatus(true)
      }
    }
    // Each new page starts scrolled to the top.
    findViewById<ScrollView>(R.id.game2048_scroll).scrollTo(0, 0)
    root.post(ActivityTask(this, 5))
  }

  /**
   * Layout of the board triggers a full rebuild, so scale follows the host's new size.
   */
  fun onBoardLaidOut() = renderPage()

  /**
   * Shows the single end-of-game dialog. It returns unless the activity is resumed on the board
   * page, has no tracked dialog, is not finishing or destroyed, and has a page view.
   */
  fun showEndDialog() {
    if (!resumed || settingsOpen || page.isNotEmpty() || dialog != null ||
      isFinishing || isDestroyed || pageView == null) {
      return
    }
    // While newerVersion is set, only a non-cancelable notice appears, whatever the game state.
    if (repository.newerVersion) {
      dialog = AppDialogBuilder(this).apply {
        setMessage(R.string.game2048_newer_save)
        setPositiveButton(android.R.string.ok, DialogClickHandler(4, this@Game2048Activity))
        setCancelable(false)
      }.show()
      return
    }
    val gameState = (game.source as UndoRecord).state
    // restartPending wins over the state. Otherwise state 2 gives "win", and state 3 gives "over"
    // only while the state's over flag is false. Any other case shows nothing.
    val type = when {
      restartPending -> "restart"
      gameState.getState() == 2 -> "win"
      gameState.getState() == 3 && !gameState.over -> "over"
      else -> return
    }
    commitState()
    repository.setPaused(false)
    val layout = when (type) {
      "win" -> R.layout.dialog_game2048_win
      "over" -> R.layout.dialog_game2048_over
      else -> R.layout.dialog_game2048_restart
    }
    val root = layoutInflater.inflate(layout, host, false)
    applyPalette(root, scale)
    // The layout's declared height becomes the root's minimum height and is handed to
    // PlotActionRunnable once the dialog window's decor view has been posted to.
    val dialogHeight = root.layoutParams.height
    root.minimumHeight = dialogHeight
    root.findViewById<TextView>(R.id.game2048_dialog_score)?.text =
      getNumberFormat().format(gameState.score)
    // The best line shows the record's generation value, the same value refreshStatus shows as
    // best.
    root.findViewById<TextView>(R.id.game2048_dialog_best)?.text =
      getNumberFormat().format((game.source as UndoRecord).generation)
    val callback = AppDialogBuilder(this).apply {
      background = createThemedDialog(R.style.AppDots_Game2048Dialog)
      setView(root)
    }.create()
    dialog = callback
    // Only the win layout has a share button.
    if (type == "win") {
      styleButton(
        root,
        R.id.game2048_dialog_share,
        palette.surfaceVariant,
        9.666667f,
        null,
        SwitchInvocable(this, 26, callback)
      )
    }
    styleButton(
      root,
      R.id.game2048_dialog_primary,
      palette.accent,
      9.666667f,
      null,
      Game2048ActionRunnable(type, this, callback, 0)
    )
    styleButton(
      root,
      R.id.game2048_dialog_secondary,
      Color.TRANSPARENT,
      9.666667f,
      null,
      Game2048ActionRunnable(type, this, callback, 1)
    )
    // Touches outside the dialog do not cancel it; other cancels go to GameDialogCancelListener
    // with the dialog type.
    callback.setOnCancelListener(GameDialogCancelListener(this, callback, type))
    callback.setCanceledOnTouchOutside(false)
    callback.show()
    callback.window?.let { window ->
      window.decorView.post(PlotActionRunnable(this, type, window, dialogHeight))
    }
  }

  /**
   * Updates the board page only. fullSync redraws every cell; without it only the texts and the
   * undo state change.
   */
  fun refreshStatus(fullSync: Boolean) {
    if (settingsOpen || page.isNotEmpty()) {
      return
    }
    val root = pageView ?: return
    val current = game.source as UndoRecord
    // The session is passed true only while the activity is resumed and no dialog is tracked.
    repository.setPaused(resumed && dialog == null)
    if (fullSync) {
      board?.setCellsImmediately(current.state.copyTiles())
    }
    board?.isEnabled = !repository.newerVersion
    val format = getNumberFormat()
    setTextIfChanged(root, R.id.game2048_score, format.format(current.state.score))
    setTextIfChanged(root, R.id.game2048_best, getNumberFormat().format(current.generation))
    // Undo is usable only when a backup state exists and newerVersion is clear; without a backup
    // its icon and label are dimmed to 0.4.
    root.findViewById<View>(R.id.game2048_undo).isEnabled =
      current.backupState != null && !repository.newerVersion
    val alpha = if (current.backupState == null) 0.4f else 1f
    root.findViewById<View>(R.id.game2048_undo_icon).alpha = alpha
    root.findViewById<View>(R.id.game2048_undo_label).alpha = alpha
    setTextIfChanged(
      root,
      R.id.game2048_hint,
      getString(
        if (current.state.getState() == 3) R.string.game2048_over_hint
        else R.string.game2048_hint
      )
    )
  }

  /**
   * Back unwinds one level at a time: share goes to history or the board, history goes to the
   * board, settings goes to the board, and only the board page falls through to the default.
   */
  override fun onBackPressed() {
    commitState()
    if (page == "share") {
      page = if (shareHistory) "history" else ""
      shareSession = null
      renderPage()
      return
    }
    if (page.isNotEmpty()) {
      page = ""
      renderPage()
      return
    }
    if (settingsOpen) {
      settingsOpen = false
      renderPage()
      return
    }
    super.onBackPressed()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    WindowCompat.setDecorFitsSystemWindows(window, true)
    val archive = savedInstanceState?.getByteArray("game2048.archive")
    // The session is created once per process under GameSession.lock; the saved archive is used
    // only when no instance exists yet.
    repository = synchronized(GameSession.lock) {
      GameSession.instance ?: GameSession(applicationContext, archive).also {
        GameSession.instance = it
      }
    }
    val sessionData = savedInstanceState?.getByteArray("game2048.sessions")
    val store = repository.session
    // Saved rounds replace the stored ones, and the game is rebuilt from the current entry with a
    // fresh random source. Neither happens while newerVersion is set.
    if (sessionData != null && !repository.newerVersion) {
      try {
        store.updateEntries(CommonUtils.readBook(sessionData))
        repository.game = TypedHolder(store.getCurrentEntry()!!.game, 13, TypedHolder.newRandomSource())
        repository.commitCurrentGame()
      } catch (e: IOException) {
        // An unreadable saved copy leaves the stored sessions as they are.
      }
    }
    page = savedInstanceState?.getString("game2048.page").orEmpty()
    shareHistory = savedInstanceState?.getBoolean("game2048.shareHistory") == true
    // Any failure while reading the saved share record leaves it null, and a share page without a
    // record falls back to the board.
    shareSession = try {
      savedInstanceState?.getByteArray("game2048.share")?.let {
        CommonUtils.readBook(it).sessions.first() as SessionRecord
      }
    } catch (e: Exception) {
      null
    }
    if (page == "share" && shareSession == null) {
      page = ""
    }
    settingsOpen = savedInstanceState?.getBoolean("game2048.settings") == true
    restartPending = savedInstanceState?.getBoolean("game2048.restart") == true
    // The palette must exist before setContentView and the bar colours, since both read from it.
    palette = BoardPalette(this)
    setContentView(R.layout.activity_game2048)
    host = findViewById(R.id.game2048_page_host)
    findViewById<View>(R.id.game2048_root).background = DotDrawable(this, R.style.AppDots_Game2048)
    window.statusBarColor = palette.paper
    window.navigationBarColor = palette.paper
    WindowInsetsControllerCompat(window, window.decorView)
      .run {
        isAppearanceLightStatusBars = !palette.dark
        isAppearanceLightNavigationBars = !palette.dark
      }
    // Renders at once if the host already has a settled layout; otherwise waits for a layout
    // change so that host.width is real.
    if (host.isLaidOut && !host.isLayoutRequested) {
      renderPage()
    } else {
      host.addOnLayoutChangeListener(ActionHolder(0, this))
    }
    if (repository.ioFailed) {
      Toast.makeText(this, R.string.game2048_recovered, Toast.LENGTH_LONG).show()
    }
    // A save is queued at once, so data merged from the bundle reaches storage.
    saveSessionsAsync()
  }

  override fun onPause() {
    // resumed is cleared first, so any refreshStatus during pause passes false to the session.
    resumed = false
    commitState()
    if (::repository.isInitialized) {
      repository.setPaused(false)
      saveSessionsAsync()
    }
    super.onPause()
  }

  override fun onDestroy() {
    // The tracked dialog is dismissed and dropped before the window goes away.
    dialog?.dismiss()
    dialog = null
    board?.resetTouchState()
    super.onDestroy()
  }

  @Suppress("DEPRECATION", "OVERRIDE_DEPRECATION")
  override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<String>,
    grantResults: IntArray
  ) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    if (requestCode == 2048) {
      val share = pendingShare
      pendingShare = null
      // A cancelled request has empty grantResults, so firstOrNull is null and nothing is
      // exported.
      if (share != null && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
        exportShare(share, true)
      }
    }
  }

  override fun onResume() {
    super.onResume()
    resumed = true
    if (::repository.isInitialized) {
      // A fresh palette is compared with the current one; a change in accent or dark mode
      // recreates the activity, so every page is rebuilt with the new colours.
      val latest = BoardPalette(this)
      if (latest.accent != palette.accent || latest.dark != palette.dark) {
        recreate()
        return
      }
      // The session is passed true only on the board page with no tracked dialog.
      repository.setPaused(!settingsOpen && page.isEmpty() && dialog == null)
      pageView?.post(ActivityTask(this, 0))
    }
  }

  /**
   * These keys must match the ones read in onCreate. The game record is serialized after
   * commitState, so the board's in-flight state is not what gets saved.
   */
  override fun onSaveInstanceState(outState: Bundle) {
    commitState()
    outState.putByteArray(
      "game2048.archive",
      AppUtils.serializeSave(game.source as UndoRecord)
    )
    repository.commitCurrentGame()
    val store = repository.session
    val entries = ArrayList<RoundEntry>()
    val sessions = store.sessionsById
    // Only entries whose id equals a session's title are written; sessions without an entry are
    // saved alone.
    for (record in sessions.values) {
      val entry = store.entriesById[record.title]
      if (entry != null) {
        entries.add(entry)
      }
    }
    outState.putByteArray(
      "game2048.sessions",
      CommonUtils.writeBook(BookSnapshot(store.offset, ArrayList(sessions.values), entries))
    )
    outState.putString("game2048.page", page)
    outState.putBoolean("game2048.shareHistory", shareHistory)
    // The share record is stored as a one-session book with its board size as the offset; onCreate
    // reads back its first session.
    shareSession?.let {
      outState.putByteArray(
        "game2048.share",
        CommonUtils.writeBook(
          BookSnapshot(
            it.boardSize,
            listOf(it),
            emptyList<RoundEntry>()
          )
        )
      )
    }
    outState.putBoolean("game2048.settings", settingsOpen)
    outState.putBoolean("game2048.restart", restartPending)
    super.onSaveInstanceState(outState)
  }

  companion object {
    @JvmField
    val INITIAL_STATE = 0

    @JvmStatic
    fun dismissIfShowing(activity: Game2048Activity, callback: AlertDialog): Boolean {
      if (activity.dialog === callback && callback.isShowing) {
        activity.dialog = null
        callback.dismiss()
        return true
      }
      return false
    }

    @JvmStatic
    fun setTextIfChanged(root: View, viewId: Int, value: String) {
      val text = root.findViewById<TextView>(viewId)
      if (text.text.toString() != value) {
        text.text = value
      }
    }
  }
}
