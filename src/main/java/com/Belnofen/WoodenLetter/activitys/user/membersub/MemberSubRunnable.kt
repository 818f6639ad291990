package com.Belnofen.WoodenLetter.activitys.user.membersub

/**
 * The Runnable form of [ActionRunnable] for callers that name it by this type: [action] selects the
 * branch of ActionRunnable that runs and [target] is cast as that branch expects (for example 23,
 * posted with the app's AppActionListener after "pm clear", toasts and closes the progress dialog).
 */
class MemberSubRunnable(
    val action: Int,
    val target: Any?
) : Runnable by ActionRunnable(action, target)
