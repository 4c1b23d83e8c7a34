/*
 * Stand-in server routes of the jobs: log in, bind the account, log out, unregister (issue 6).
 */
package com.drabenix.rccar.stubs;

final class AccountRoutes {
    private AccountRoutes() {
    }

    static void register(StandInServer server) {
    }
}
