/*
 * Runs stubs/WhistServer.java in a separate java process on a free loopback port and sets the
 * whist.server system property to that address. close ends the process and clears the property.
 * nowhere() instead points the property at a port with no listener.
 */
package com.rennelia.android.whist;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ServerSocket;

/** Starts the game server's stand-in (stubs/WhistServer.java) on a free loopback port and points the app at it. */
final class StandIn implements AutoCloseable {
    private final Process process;

    StandIn() throws IOException {
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        // The source path is relative, so the working directory must contain stubs. Error output
        // is merged, so a failure's first line appears in the exception.
        process = new ProcessBuilder(java, "stubs/WhistServer.java", Integer.toString(port)).redirectErrorStream(true).start();
        BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream()));
        String line = out.readLine();
        if (line == null || !line.contains("listening")) throw new IOException("the stand-in did not start: " + line);
        // Keeps draining the child's output on a thread, echoing it to this process's output.
        new Thread(() -> out.lines().forEach(System.out::println)).start();
        System.setProperty("whist.server", "127.0.0.1:" + port);
    }

    /** Points the app at a loopback port where nothing listens. */
    static void nowhere() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            System.setProperty("whist.server", "127.0.0.1:" + socket.getLocalPort());
        }
    }

    @Override
    public void close() {
        process.destroy();
        System.clearProperty("whist.server");
    }
}
