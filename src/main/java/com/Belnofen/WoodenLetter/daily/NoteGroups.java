/*
 * Value object pairing two note lists, active and archived. Equality, hash and string are derived
 * from both lists.
 */
package com.Belnofen.WoodenLetter.daily;

import java.util.ArrayList;

/**
 * Notes split into active and archived groups.
 */
public final class NoteGroups {
  public final ArrayList active;
  public final ArrayList archived;


    public NoteGroups(ArrayList active, ArrayList archived) {
        this.active = active;
        this.archived = archived;
    }

    @Override public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof NoteGroups)) return false;
        NoteGroups other = (NoteGroups) obj;
        // Both lists must be non-null, since equals and hashCode call methods on them directly.
        // Comparison uses list contents in order.
        if (!active.equals(other.active)) return false;
        return archived.equals(other.archived);
    }

    @Override public int hashCode() {
        // Uses the usual 31-multiplier combination: for list hashes 5 and 7, the result is 31*5+7
        // = 162.
        int result = active.hashCode();
        result = 31 * result + archived.hashCode();
        return result;
    }

    @Override public String toString() {
        return "Groups(active=" + active + ", archived=" + archived + ")";
    }
}
