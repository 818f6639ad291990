package com.Belnofen.WoodenLetter.program.dailyutils

import com.Belnofen.WoodenLetter.services.fetchChineseWord
import com.Belnofen.WoodenLetter.util.setVisibilityAnimated

/**
 * 查询词语。
 *
 * @param word 要查询的汉字
 */
internal suspend fun DictionaryActivity.lookUpWord(word: String?) {

    // Both branches hide the progress bar. On failure the detail layouts are hidden.
    fetchChineseWord(word).run {
        // 处理成功结果
        onSuccess {
            // 隐藏加载进度条
            binding.progressBar.hide()

            // 显示详细信息布局
            binding.detailsLy.setVisibilityAnimated(true)

            // 显示解释布局
            binding.explanationLy.setVisibilityAnimated(true)

            // 根据更多内容是否为空决定是否显示布局
            binding.moreLy.setVisibilityAnimated(!it.more.isNullOrEmpty())

            binding.run {
                // 设置拼音文本
                pinyin.text = it.pinyin
                // 设置部首文本
                radicals.text = it.radicals
                // 设置笔画文本
                strokes.text = it.strokes
                // 设置解释文本
                explanation.text = it.explanation
                // 如果更多内容不为空，设置内容文本
                it.more?.also {
                    // An empty but non-null value is still written here, though moreLy stays
                    // hidden. A null value leaves the earlier text in place.
                    content.text = it
                }
            }
        }

        onFailure {
            // 处理失败情况
            binding.progressBar.hide()
            binding.detailsLy.setVisibilityAnimated(false)
            binding.explanationLy.setVisibilityAnimated(false)
            binding.moreLy.setVisibilityAnimated(false)
        }

    }

}
