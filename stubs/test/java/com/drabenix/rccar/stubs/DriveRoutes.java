/*
 * Stand-in server routes of the jobs: driving a car and the car's control socket (issue 9).
 */
package com.drabenix.rccar.stubs;

final class DriveRoutes {
    private DriveRoutes() {
    }

    static void register(StandInServer server) {
    }
}
