package com.quanovio.data.oozie;

import com.quanovio.stubs.OozieServer;

import java.io.IOException;
import java.net.BindException;
import java.net.URI;

/**
 * Starts the Oozie stand-in on the port of the oozie.url setting, once per JVM (actions run 300 ms). When another
 * process serves that port already (bin/governance-servers.sh), that stand-in is used.
 */
public final class OozieStandIn {

    private OozieStandIn() {
    }

    public static void start(String oozieUrl) throws IOException {
        try {
            OozieServer.start(URI.create(oozieUrl).getPort(), 300);
        } catch (BindException e) {
            // served by a stand-in of another process
        }
    }
}
