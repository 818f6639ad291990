package com.Belnofen.WoodenLetter.program.dailyutils.decisions

import androidx.lifecycle.ViewModel

class DecisionTrialPage : ViewModel() {
    var session: DecisionAccessPolicy.Session? = null
        private set

    /** Returns false when a session is already open or the trial refuses one. */
    fun enterDisplayed(id: String): Boolean {
        // One session per page: a repeat call returns false and leaves the open session untouched.
        if (session != null) return false
        session = DecisionEntitlements.trial.enterDisplayed(id)
        return session != null
    }

    fun leave() {
        DecisionEntitlements.trial.leave(session)
        session = null
    }

    /**
     * Releases any open session when the page is destroyed.
     */
    override fun onCleared() {
        leave()
    }
}
