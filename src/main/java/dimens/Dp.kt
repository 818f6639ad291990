package dimens

import extensions.dp

/** [dp] density-independent pixels in pixels at the screen's density. */
fun dp2px(dp: Int): Int = dp.dp
