/*
 * Enumerates five animation kinds: alpha, scale and three slide directions.
 */
package app.adapter2;

public enum AnimationType {
    AlphaIn,
    ScaleIn,
    SlideInBottom,
    SlideInLeft,
    SlideInRight
}
