/*
 * Value holder for one sound in the white-noise list: identity, icon, category and raw resource
 * are fixed at construction, while playing state, volume and favorite mark are changed in place.
 * Equality and hashing cover all eight fields.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.whitenoise;

/**
 * 单个声音的状态：固定的标识、名称、图标、分类与资源，
 * 以及可变的播放、音量和收藏标记。
 */
public final class CompositionWidgetRequest {
    public final String id;
    public final String name;
    public final int iconRes;
    public final ResultHandler category;
    public final int rawResId;
    public boolean isPlaying;
    public float volume;
    public boolean isFavorite;

    /**
     * New sounds start stopped and unfavorited, at volume 0.7f.
     */
    public CompositionWidgetRequest(String id, String name, int iconRes, ResultHandler category, int rawResId) {
        this.id = id;
        this.name = name;
        this.iconRes = iconRes;
        this.category = category;
        this.rawResId = rawResId;
        this.isPlaying = false;
        this.volume = 0.7f;
        this.isFavorite = false;
    }

    /**
     * Two sounds that share an id still differ once one is playing or has another volume, because
     * the mutable fields take part. Category is compared by reference, not with equals.
     */
    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CompositionWidgetRequest)) return false;
        CompositionWidgetRequest other = (CompositionWidgetRequest) o;
        if (!id.equals(other.id)) return false;
        if (!name.equals(other.name)) return false;
        if (iconRes != other.iconRes) return false;
        if (category != other.category) return false;
        if (rawResId != other.rawResId) return false;
        if (isPlaying != other.isPlaying) return false;
        if (Float.compare(volume, other.volume) != 0) return false;
        return isFavorite == other.isFavorite;
    }

    /**
     * The hash shifts whenever isPlaying, volume or isFavorite changes, so an instance kept in a
     * hash-based set or map must not be mutated while it is there.
     */
    @Override public int hashCode() {
        int result = id.hashCode();
        result = 31 * result + name.hashCode();
        result = 31 * result + iconRes;
        result = 31 * result + category.hashCode();
        result = 31 * result + rawResId;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        result = 31 * result + (isPlaying ? 1231 : 1237);
        result = 31 * result + Float.floatToIntBits(volume);
        result = 31 * result + (isFavorite ? 1231 : 1237);
        return result;
    }

    @Override public String toString() {
        return "SoundItem(id=" + id + ", name=" + name + ", iconRes=" + iconRes + ", category=" + category + ", rawResId=" + rawResId + ", isPlaying=" + isPlaying + ", volume=" + volume + ", isFavorite=" + isFavorite + ")";
    }
}
