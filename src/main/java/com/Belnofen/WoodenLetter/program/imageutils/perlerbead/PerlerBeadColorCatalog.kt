package com.Belnofen.WoodenLetter.program.imageutils.perlerbead

/**
 * 拼豆颜色目录类
 * @param id 目录ID
 * @param name 目录名称
 * @param colors 颜色列表
 */
data class PerlerBeadColorCatalog(
    val id: String,
    val name: String,
    val colors: ArrayList<PerlerBeadColor>
) {
    /**
     * 获取目录概要信息
     */
    fun getSummary(): String {
        // Example: name "Basic" with 48 colors gives "Basic · 48 色".
        return "$name · ${colors.size} 色"
    }
}
