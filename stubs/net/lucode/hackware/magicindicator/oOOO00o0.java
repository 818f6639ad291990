// Stand-in for a helper of the MagicIndicator library (not served here),
// under the obfuscated name that the app's code imports: constants that its checks compare,
// and the small calls that it makes. It hides and decodes nothing.
package net.lucode.hackware.magicindicator;

public final class oOOO00o0 {
    /** XOR mask of the default-argument mask of a coroutine launch: gives 2, "start" left at its default. */
    public static int _0000O000000ooOoo00o0 = 0xfffffd7e ^ 2;

    private oOOO00o0() {
    }
}
