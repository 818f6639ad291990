package o00o0OOo;

/** A slider whose value changes are reported to a change listener. */
public interface o0000O_2 {
}
