/*
 * Stand-in server routes of the jobs: profile, addresses, records, feedback, settings (issue 10).
 */
package com.drabenix.rccar.stubs;

final class ProfileRoutes {
    private ProfileRoutes() {
    }

    static void register(StandInServer server) {
    }
}
