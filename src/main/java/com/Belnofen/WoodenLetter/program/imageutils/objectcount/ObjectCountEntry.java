package com.Belnofen.WoodenLetter.program.imageutils.objectcount;

// 物体数量条目
public final class ObjectCountEntry {
    // 名称
    public String name;

    // 数量
    public int count;

    // 标签
    public String label;
}
