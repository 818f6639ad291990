/*
 * Adapter data observer that sends every change callback to one handler. The handler's action
 * depends on a kind chosen at construction. Kind 0 treats the target as a ViewPager2 and sets two
 * of its flags, while any other kind treats it as a PermissionRequest and calls onDataSetChanged.
 */
package viewpager;

import androidx.recyclerview.widget.o000OOo0_2;
import androidx.viewpager2.widget.ViewPager2;

import agent.PermissionRequest;

public final class PagerDataObserver extends o000OOo0_2 {
    public final int kind;
    public final Object target;

    public PagerDataObserver(int i, final Object o) {
        this.kind = i;
        this.target = o;
    }

    // Every data change is routed here; kind 0 marks the pager's data as changed.
    @Override
    public final void OooO00o() {
        // The cast depends on kind, so a target of the wrong type throws ClassCastException when
        // the first change arrives, not at construction.
        switch (this.kind) {
            default: {
                ((PermissionRequest) this.target).onDataSetChanged();
                break;
            }
            case 0: {
                final ViewPager2 viewPager2 = (ViewPager2) this.target;
                viewPager2.OoooO00 = true;
                viewPager2.OoooOOo.OooOO0o = true;
                break;
            }
        }
    }

    @Override
    public final void OooO0O0(final int n, final int n2, final Object o) {
        // The range and payload arguments are ignored; every change is handled as a full data
        // change.
        this.OooO00o();
    }

    /**
     * As above, the position arguments are dropped and the same handler runs.
     */
    @Override
    public final void OooO0OO(final int n, final int n2) {
        this.OooO00o();
    }

    @Override
    public final void OooO0Oo(final int n, final int n2) {
        this.OooO00o();
    }

    @Override
    public final void OooO0o0(final int n, final int n2) {
        this.OooO00o();
    }
}
