package com.Belnofen.WoodenLetter.activitys.about

/** The feedback screen, under the name its click, collector and launch helpers use. */
typealias MathUtils2 = FeedbackFragment
