package com.Belnofen.WoodenLetter.program.dailyutils.sudoku

import android.view.View
import android.widget.LinearLayout

/**
 * The side is the smaller of the usable width (at least 1) and the height left after the timer and
 * 20dp, clamped to 216–500dp. For example, a 300px width with a tall body gives 300.
 */
class BoardSizeListener(private val activity: SudokuActivity) : View.OnLayoutChangeListener
{
	/**
	 * 当布局尺寸变化时，重新计算数独盘面的正方形尺寸，并更新其布局参数。
	 * 确保数独盘面在宽度和高度受限时仍能保持正方形，并适应计时器文本的高度。
	 *
	 * @param view 触发布局改变的视图。
	 * @param left 当前视图的左边界。
	 * @param top 当前视图的上边界。
	 * @param right 当前视图的右边界。
	 * @param bottom 当前视图的下边界。
	 * @param oldLeft 视图旧的左边界。
	 * @param oldTop 视图旧的上边界。
	 * @param oldRight 视图旧的右边界。
	 * @param oldBottom 视图旧的下边界。
	 */
	override fun onLayoutChange(view: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int)
	{
		// 计算最大可用宽度和高度，减去内边距和计时器文本的高度。
		val min = Math.min(Math.max(1, (right - left) - activity.body.paddingLeft - activity.body.paddingRight), Math.min(Math.max(activity.dp(216), (bottom - top) - (activity.timerText?.measuredHeight ?: 0) - activity.dp(20)), activity.dp(500)))

		// 检查当前板块视图的布局参数是否与计算出的最小尺寸不同。
		val boardView = activity.boardView
		// Layout params are only reset on a real change. setLayoutParams requests a new layout,
		// which calls this listener again.
		if (boardView != null && (boardView.layoutParams.width != min || boardView.layoutParams.height != min))
		{
			val layoutParams = boardView.getLayoutParams() as LinearLayout.LayoutParams
			layoutParams.width = min
			layoutParams.height = min
			boardView.setLayoutParams(layoutParams)
		}
	}
}
