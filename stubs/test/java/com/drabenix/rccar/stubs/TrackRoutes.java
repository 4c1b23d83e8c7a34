/*
 * Stand-in server routes of the jobs: a track, booking it, choosing a car, watching a car (issue 8).
 */
package com.drabenix.rccar.stubs;

final class TrackRoutes {
    private TrackRoutes() {
    }

    static void register(StandInServer server) {
    }
}
