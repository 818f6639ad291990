/*
 * Immutable value for one tool entry, holding a name, an icon resource id and a name resource id.
 * Equality and hashing are field-wise, and isRouted checks nameRes against the router registry's
 * homeTools array.
 */
package app.home.tiles;

import app.dispatch.HashUtils;

public final class Tool {
        public final String name;
        public final int iconRes;
        public final int nameRes;

        public Tool(String name, int iconRes, int nameRes) {
            this.name = name;
            this.iconRes = iconRes;
            this.nameRes = nameRes;
        }

        /** nameRes 是否在路由注册表中 */
        public final boolean isRouted() {
            // Scans exactly 25 slots and unboxes each one, returning on the first match, so
            // homeTools must hold at least 25 non-null entries.
            for (int i = 0; i < 25; i++) {
                if (com.Belnofen.WoodenLetter.routers.ToolRegistry.homeTools[i].intValue() == nameRes) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public final boolean equals(Object o) {
            if (this != o) {
                if (o instanceof Tool) {
                    Tool other = (Tool) o;
                    if (name.equals(other.name) && iconRes == other.iconRes && nameRes == other.nameRes) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Uses the same 31-multiplier fold over the three fields that equals compares. For
            // example, name "A", iconRes 2 and nameRes 3 give (65*31+2)*31+3 = 62530.
            return (name.hashCode() * 31 + iconRes) * 31 + nameRes;
        }

        @Override
        public final String toString() {
            return HashUtils.appendAndClose(new StringBuilder("Tool(name=").append(name).append(", iconRes=").append(iconRes)
                    .append(", nameRes="), nameRes, ')');
        }
}
