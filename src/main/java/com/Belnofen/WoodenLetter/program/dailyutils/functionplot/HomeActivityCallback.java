package com.Belnofen.WoodenLetter.program.dailyutils.functionplot;

/**
 * Selector and target are fixed at construction and must agree: selectors 0 to 4 need an
 * FvHomeActivity target and an Integer argument.
 */
public final class HomeActivityCallback implements CallbackHolder.Callback {
    public final int selector;
    public final Object target;

    public HomeActivityCallback(int i, Object obj) {
        this.selector = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        // Selectors 0..4 route an index to one of the activity's handlers; any other value
        // treats the target as an example item and the argument as a formula.
        switch (this.selector) {
            case 0:
                return FvHomeActivity.onIndexSelected((Integer) obj, (FvHomeActivity) this.target);
            case 1:
                return FvHomeActivity.chooseSpaceIndex((Integer) obj, (FvHomeActivity) this.target);
            case 2:
                return FvHomeActivity.onIndexPicked((Integer) obj, (FvHomeActivity) this.target);
            case 3:
                return FvHomeActivity.onIndexChosen((Integer) obj, (FvHomeActivity) this.target);
            case 4:
                return FvHomeActivity.onIndexApplied((Integer) obj, (FvHomeActivity) this.target);
            default:
                // Negative selectors also land here. The target must be an ExampleItem and the
                // argument a Formula, or the casts throw ClassCastException.
                return HomeActivityActions.applyFormula((FvHomeActivity.ExampleItem) this.target, (Formula) obj);
        }
    }
}
