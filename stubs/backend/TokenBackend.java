// Stand-in for the app's backend (GET /firebase/add_token/<token>): a tiny HTTP server on 127.0.0.1 that records the tokens it receives.
package backend;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class TokenBackend implements AutoCloseable {
    private static final String TOKEN_PATH = "/firebase/add_token/";

    /** The tokens received, oldest first. */
    public final List<String> tokens = new CopyOnWriteArrayList<>();
    /** When set, each request is recorded and its connection dropped without an answer. */
    public volatile boolean failing;
    /** The HTTP status each answered request gets. */
    public volatile int status = 200;
    private final HttpServer server;

    /** Starts on a free port; point the app at {@link #url()} with the setting backend.url. */
    public TokenBackend() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext(TOKEN_PATH, exchange -> {
            tokens.add(exchange.getRequestURI().getPath().substring(TOKEN_PATH.length()));
            if (!failing) exchange.sendResponseHeaders(status, -1);
            exchange.close();
        });
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
