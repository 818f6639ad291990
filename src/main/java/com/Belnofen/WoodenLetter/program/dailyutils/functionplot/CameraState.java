/*
 * Mutable camera settings for the plot: zoom, pan along two axes, and yaw and pitch angles. copy
 * creates a separate instance with the same values. equals and hashCode compare all five floats,
 * so an instance works as a map key only while it is not mutated.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.functionplot;

public final class CameraState {
    public float zoom;
    public float panX;
    public float panY;
    public float yaw;
    public float pitch;

    // ========== Constructors ==========

    public CameraState(float zoom, float panX, float panY, float yaw, float pitch) {
        this.zoom = zoom;
        this.panX = panX;
        this.panY = panY;
        this.yaw = yaw;
        this.pitch = pitch;
    }

    // Set bits in defaultsMask replace zoom (1), yaw (8) and pitch (0x10) with their defaults.
    public CameraState(float zoom, float yaw, float pitch, int defaultsMask) {
        // Example: mask 0x19 sets bits 1, 8 and 0x10, so any arguments give zoom 1, yaw -35 and
        // pitch 25. Mask 0 with (3, 10, 5) keeps those values. Pan starts at 0 in both cases.
        this((defaultsMask & 1) != 0 ? 1.0F : zoom, 0.0F, 0.0F,
                (defaultsMask & 8) != 0 ? -35.0F : yaw,
                (defaultsMask & 0x10) != 0 ? 25.0F : pitch);
    }

    // ========== copy() ==========

    public static CameraState copy(CameraState camera) {
        return new CameraState(camera.zoom, camera.panX, camera.panY, camera.yaw, camera.pitch);
    }

    // ========== equals / hashCode / toString ==========

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CameraState)) return false;

        CameraState other = (CameraState) o;

        // Float.compare counts NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // floatToIntBits in hashCode, so equal states hash alike.
        return Float.compare(zoom, other.zoom) == 0
                && Float.compare(panX, other.panX) == 0
                && Float.compare(panY, other.panY) == 0
                && Float.compare(yaw, other.yaw) == 0
                && Float.compare(pitch, other.pitch) == 0;
    }

    public int hashCode() {
        int result = Float.floatToIntBits(zoom);
        result = 31 * result + Float.floatToIntBits(panX);
        result = 31 * result + Float.floatToIntBits(panY);
        result = 31 * result + Float.floatToIntBits(yaw);
        result = 31 * result + Float.floatToIntBits(pitch);
        return result;
    }

    public String toString() {
        return "Camera(zoom=" + zoom +
                ", panX=" + panX +
                ", panY=" + panY +
                ", yaw=" + yaw +
                ", pitch=" + pitch + ')';
    }
}
