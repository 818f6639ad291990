package app.home.tiles;

import androidx.recyclerview.widget.o0000O0_2;

import java.util.List;

/**
 * A small value object that describes a pack of tools.
 */
public final class Pack {
    /** The string resource id for the pack title. */
    public final int titleRes;

    /** The string resource id for the pack subtitle. */
    public final int subtitleRes;

    /** The drawable resource id for the pack icon. */
    public final int iconRes;

    /** The tools contained in this pack. */
    public final List tools;

    public Pack(int titleRes, int subtitleRes, int iconRes, List tools) {
        this.titleRes = titleRes;
        this.subtitleRes = subtitleRes;
        this.iconRes = iconRes;
        // The list is stored as given. It feeds equals and hashCode, so changing it afterwards
        // changes both.
        this.tools = tools;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof Pack) {
                Pack other = (Pack) o;
                if (this.titleRes == other.titleRes && this.subtitleRes == other.subtitleRes
                        && this.iconRes == other.iconRes && this.tools.equals(other.tools)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // For example, titleRes 1, subtitleRes 2 and iconRes 3 give ((1*31+2)*31+3)*31 = 31806. An
        // empty tools list adds 1, giving 31807.
        int i = ((this.titleRes * 31 + this.subtitleRes) * 31 + this.iconRes) * 31;
        return this.tools.hashCode() + i;
    }

    @Override
    public final String toString() {
        return o0000O0_2.OooOOO(new StringBuilder("Pack(titleRes=").append(this.titleRes).append(", subtitleRes=")
                .append(this.subtitleRes).append(", iconRes=").append(this.iconRes).append(", tools="), this.tools, ')');
    }

}
