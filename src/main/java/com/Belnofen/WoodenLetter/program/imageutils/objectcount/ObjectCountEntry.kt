package com.Belnofen.WoodenLetter.program.imageutils.objectcount

import com.Belnofen.WoodenLetter.R

/**
 * 对象计数条目类
 * 
 * 用于存储可检测对象的名称、图标和计数单位。
 */
class ObjectCountEntry {
    /**
     * 对象名称
     */
    var name: String = ""
    
    /**
     * 图标资源 ID
     */
    var count: Int = R.drawable.ic_baseline_circle_24
    
    /**
     * 计数单位
     */
    var label: String = ""
}
