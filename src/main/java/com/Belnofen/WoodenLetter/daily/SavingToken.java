/*
 * Long token wrapper shaped like SavedToken; since equals checks the exact class, the type alone
 * tells a SavingToken from a SavedToken with the same token.
 */
package com.Belnofen.WoodenLetter.daily;

public final class SavingToken implements SavedTokenKey {
    public final long token;

    public SavingToken(long j) {
        this.token = j;
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SavingToken)) {
            return false;
        }
        return this.token == ((SavingToken) o).token;
    }

    @Override // java.lang.Object
    public int hashCode() {
        long j = this.token;
        // XORs the upper and lower 32-bit halves, so token 2^32 + 1 hashes to 0.
        return (int) (j ^ (j >>> 32));
    }

    @Override // java.lang.Object
    public String toString() {
        return androidx.recyclerview.widget.o0000O0_2.OooOO0o(new StringBuilder("Saving(token="), this.token, ')');
    }
}
