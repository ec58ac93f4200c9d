// Stand-in for Firebase Analytics, which no registry here serves: it sends nothing and keeps each
// logged event in memory, so that an app or a test can read what was logged.
package com.google.firebase.analytics

class FirebaseAnalytics {
    val loggedEvents = mutableListOf<Pair<String, Map<String, String>>>()

    /**
     * The real logEvent takes a Bundle instead.
     */
    fun logEvent(name: String, params: Map<String, String>) {
        loggedEvents += name to params
    }
}
