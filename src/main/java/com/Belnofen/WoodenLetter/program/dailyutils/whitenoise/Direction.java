/*
 * Immutable record of one breathing pattern: its timing in seconds, default session length, texts,
 * and ordered step and tag lists. equals, hashCode and toString each read every stored field.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.whitenoise;

import java.util.List;

/**
 * 一种呼吸引导方式。吸气固定为 4 秒，不单独存字段，
 * 只在 hashCode / toString 中以常量出现。
 */
public final class Direction {

    /** 唯一标识。 */
    public final String id;
    /** 名称。 */
    public final String name;
    /** 副标题。 */
    public final String subtitle;
    /** 吸气后屏息秒数。 */
    public final int hold;
    /** 呼气秒数。 */
    public final int exhale;
    /** 呼气后屏息秒数。 */
    public final int holdAfter;
    /** 默认时长（分钟）。 */
    public final int defaultDurationMinutes;
    /** 简介。 */
    public final String description;
    /** 练习步骤。 */
    public final List<String> steps;
    /** 标签。 */
    public final List<String> tags;

    /**
     * The lists are kept as passed, not copied, so a caller that later edits them changes this
     * method's equality and hash.
     */
    public Direction(String id, String name, String subtitle,
                     int hold, int exhale, int holdAfter,
                     int defaultDurationMinutes, String description,
                     List<String> steps, List<String> tags) {
        this.id = id;
        this.name = name;
        this.subtitle = subtitle;
        this.hold = hold;
        this.exhale = exhale;
        this.holdAfter = holdAfter;
        this.defaultDurationMinutes = defaultDurationMinutes;
        this.description = description;
        this.steps = steps;
        this.tags = tags;
    }

    /**
     * Lists compare element by element in order. A null id, name, subtitle, description or list on
     * this side throws a NullPointerException once the comparison reaches it.
     */
    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Direction)) return false;
        Direction other = (Direction) o;
        return id.equals(other.id) && name.equals(other.name) && subtitle.equals(other.subtitle)
                && hold == other.hold && exhale == other.exhale && holdAfter == other.holdAfter
                && defaultDurationMinutes == other.defaultDurationMinutes
                && description.equals(other.description)
                && steps.equals(other.steps) && tags.equals(other.tags);
    }

    /**
     * Fields are folded in declaration order with multiplier 31, so two methods that swap hold and
     * exhale values still hash differently.
     */
    @Override public int hashCode() {
        int result = id.hashCode();
        result = 31 * result + name.hashCode();
        result = 31 * result + subtitle.hashCode();
        // The fixed inhale term is the same for every instance, so it keeps hashCode consistent
        // with equals, which has no inhale field to compare.
        result = 31 * result + 4;
        result = 31 * result + hold;
        result = 31 * result + exhale;
        result = 31 * result + holdAfter;
        result = 31 * result + defaultDurationMinutes;
        result = 31 * result + description.hashCode();
        result = 31 * result + steps.hashCode();
        result = 31 * result + tags.hashCode();
        return result;
    }

    @Override public String toString() {
        return "BreathingMethod(id=" + id + ", name=" + name + ", subtitle=" + subtitle + ", inhale=4, hold=" + hold + ", exhale=" + exhale + ", holdAfter=" + holdAfter + ", defaultDurationMinutes=" + defaultDurationMinutes + ", description=" + description + ", steps=" + steps + ", tags=" + tags + ")";
    }
}
