package app.constants

interface ConditionContract {
    /** A yes/no condition checked on demand. */
    interface Condition {
        fun isSatisfied(): Boolean
    }
}
