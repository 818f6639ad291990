package module

/** Marks an adapter that serves a screen's module list (the coupon screen's recommendations); it adds no members. */
interface AdapterModule
