/*
 * Value wrapper for a long token; equals accepts only another SavedToken, so SavedToken(5) and
 * SavingToken(5) differ even with the same token.
 */
package com.Belnofen.WoodenLetter.daily;

public final class SavedToken implements SavedTokenKey {
    public final long token;

    public SavedToken(long j) {
        this.token = j;
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SavedToken)) {
            return false;
        }
        return this.token == ((SavedToken) o).token;
    }

    @Override // java.lang.Object
    public int hashCode() {
        long j = this.token;
        // Folds the high 32 bits into the low ones, the same result as Long.hashCode(token).
        return (int) (j ^ (j >>> 32));
    }

    @Override // java.lang.Object
    public String toString() {
        return androidx.recyclerview.widget.o0000O0_2.OooOO0o(new StringBuilder("Saved(token="), this.token, ')');
    }
}
