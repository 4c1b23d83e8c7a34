/*
 * Stand-in server routes of the jobs: the main screen, Home, Discovery, Mine, recharge (issue 7).
 */
package com.drabenix.rccar.stubs;

final class HomeRoutes {
    private HomeRoutes() {
    }

    static void register(StandInServer server) {
    }
}
