/*
 * Serves the app's backend HTTP API from a JDK HttpServer on the loopback address, backed by one
 * in-memory BackendState. serve() hands each exchange to dispatch(), which reads a form or JSON
 * body and the query into a Call. dispatch() then tries the route table in the order addRoutes()
 * filled it, fills the path parameters, looks up the Bearer user for signed-in routes and runs the
 * handler. A thrown Reply becomes the answer; any other runtime exception gives 500, a known path
 * with the wrong method 405, and anything else 404. Bodies are written as JSON, as raw bytes or
 * left empty.
 */
package app.backend.standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.BindException;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * STAND-IN for the app's backend servers (account and OAuth, customers, charge tokens, payment
 * methods, vehicles, locations and markers, charging sessions, session history, push
 * registration and subscriptions, charge-point feedback, home-charger activation and firmware),
 * which can't be reached from here. A small HTTP server on this machine (the JDK's HttpServer on
 * 127.0.0.1) that serves every call of app.backend.api.BackendApi and its siblings, with the same
 * methods and paths, from the in-memory state of {@link BackendState}. Point the app at it with
 * {@link #pointAppHere()} (sets the "backend.url" setting that app.backend.api reads).
 */
public final class BackendStandInServer implements Closeable {

    /** What a route handler gets: path parameters, query, form fields, JSON body and caller. */
    public static final class Call {
        public final String method;
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, String> query;
        public final Map<String, String> form;
        public final JsonElement body;
        public final String authorization;
        /** The signed-in user of a Bearer token, or null. */
        public BackendState.User user;

        Call(String method, String path, Map<String, String> query, Map<String, String> form,
             JsonElement body, String authorization) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.form = form;
            this.body = body;
            this.authorization = authorization;
        }

        public JsonObject json() {
            if (body == null || !body.isJsonObject()) {
                throw new Reply(400, BackendState.error("BadRequest", "a JSON object body is required"));
            }
            return body.getAsJsonObject();
        }
    }

    /** An answer: status, JSON body (or raw bytes) and extra headers. Thrown to end a call early. */
    public static final class Reply extends RuntimeException {
        public final int status;
        public final JsonElement json;
        public final byte[] bytes;
        public final Map<String, String> headers = new LinkedHashMap<>();

        public Reply(int status, JsonElement json) {
            super(null, null, false, false);
            this.status = status;
            this.json = json;
            this.bytes = null;
        }

        public Reply(int status, byte[] bytes) {
            super(null, null, false, false);
            this.status = status;
            this.json = null;
            this.bytes = bytes;
        }

        public Reply header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }

    interface Handler {
        Reply handle(Call call);
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names;
        final boolean signedIn;
        final Handler handler;

        Route(String method, String template, boolean signedIn, Handler handler) {
            this.method = method;
            this.signedIn = signedIn;
            this.handler = handler;
            this.names = new ArrayList<>();
            Matcher m = Pattern.compile("\\{(\\w+)}").matcher(template);
            StringBuilder regex = new StringBuilder("^/");
            int last = 0;
            while (m.find()) {
                regex.append(Pattern.quote(template.substring(last, m.start()))).append("([^/]+)");
                names.add(m.group(1));
                last = m.end();
            }
            regex.append(Pattern.quote(template.substring(last))).append("/?$");
            this.pattern = Pattern.compile(regex.toString());
        }
    }

    private final HttpServer server;
    private final ExecutorService executor;
    private final BackendState state;
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final List<Route> routes = new ArrayList<>();

    private BackendStandInServer(BackendState state) throws IOException {
        this.state = state;
        this.server = bind();
        this.executor = Executors.newFixedThreadPool(4);
        this.server.setExecutor(executor);
        this.server.createContext("/", this::serve);
        addRoutes();
    }

    /**
     * The app reads the "backend.url" setting once per process, so a server binds the port that the
     * setting already names when it is free (the server pointed at before has closed); else a free one.
     */
    private static HttpServer bind() throws IOException {
        String url = System.getProperty("backend.url");
        if (url != null) {
            try {
                return HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), URI.create(url).getPort()), 0);
            } catch (BindException inUse) {
                // Another server of this process holds it: take a free port.
            }
        }
        return HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
    }

    /** Starts a server with empty state on 127.0.0.1 (see bind()). */
    public static BackendStandInServer start() throws IOException {
        return start(new BackendState());
    }

    public static BackendStandInServer start(BackendState state) throws IOException {
        BackendStandInServer s = new BackendStandInServer(state);
        s.server.start();
        return s;
    }

    public BackendState state() {
        return state;
    }

    /** The base URL, ending in "/", as Retrofit wants it. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Points the app's backend settings at this server. */
    public void pointAppHere() {
        System.setProperty("backend.url", baseUrl());
    }

    @Override
    public void close() {
        server.stop(0);
        executor.shutdownNow();
    }

    private void addRoutes() {
        BackendState s = state;
        // OAuth and customers (client credentials only)
        route("POST", "oauth/token", false, c -> ok(s.token(c.form)));
        route("POST", "v1/customers", false, c -> new Reply(201, s.register(c.json())));
        route("POST", "v1/customers/activations", false, c -> ok(s.activate(c.json())));
        route("POST", "v1/customers/password-resets", false, c -> new Reply(202, s.requestPasswordReset(c.json())));
        route("PUT", "v1/customers/password", false, c -> ok(s.confirmPasswordReset(c.json())));
        // Account, payment
        route("GET", "v1/me", true, c -> ok(s.me(c.user)));
        route("GET", "v1/customers/{customerId}/payment-methods", true,
                c -> ok(s.paymentMethods(c.user, c.params.get("customerId"))));
        route("POST", "v1/customers/{customerId}/payment-methods", true,
                c -> new Reply(201, s.addPaymentMethod(c.user, c.params.get("customerId"), c.json())));
        route("GET", "v1/bic", true, c -> ok(s.lookupBic(c.query.get("iban"))));
        route("GET", "v1/countries", false, c -> ok(s.countries()));
        // Charge tokens
        route("GET", "v1/charge-tokens", true, c -> ok(s.chargeTokens(c.user)));
        route("POST", "v1/charge-tokens", true, c -> new Reply(201, s.addChargeToken(c.user, c.json())));
        route("GET", "v1/charge-tokens/lookup", true, c -> ok(s.lookupPrintedNumber(c.user, c.query.get("printedNumber"))));
        route("POST", "v1/charge-tokens/{tokenId}/block", true, c -> ok(s.blockChargeToken(c.user, c.params.get("tokenId"))));
        route("POST", "v1/charge-products/orders", true, c -> new Reply(201, s.orderChargeProduct(c.user, c.json())));
        // Vehicles
        route("GET", "v1/vehicle-types", false, c -> ok(s.vehicleTypes()));
        route("GET", "v1/vehicle-types/{id}/image", false, c -> s.vehicleImage(c.params.get("id")));
        route("POST", "v1/vehicle-types/missing-reports", false, c -> new Reply(201, s.reportMissingVehicles(c.json())));
        route("GET", "v1/me/vehicles", true, c -> ok(s.myVehicles(c.user)));
        route("GET", "v1/me/vehicles/{vehicleId}", true, c -> ok(s.myVehicle(c.user, c.params.get("vehicleId"))));
        route("POST", "v1/customers/{customerId}/vehicles", true, c -> {
            String id = s.addVehicle(c.user, c.params.get("customerId"), c.json());
            return new Reply(201, new JsonObject())
                    .header("Location", "/v1/customers/" + c.params.get("customerId") + "/vehicles/" + id);
        });
        route("PUT", "v1/customers/{customerId}/vehicles/{vehicleId}", true,
                c -> ok(s.updateVehicle(c.user, c.params.get("customerId"), c.params.get("vehicleId"), c.json())));
        route("DELETE", "v1/customers/{customerId}/vehicles/{vehicleId}", true, c -> {
            s.removeVehicle(c.user, c.params.get("customerId"), c.params.get("vehicleId"));
            return new Reply(204, (JsonElement) null);
        });
        // Locations (availability)
        route("GET", "v1/locations/nearby", false, c -> ok(s.nearby(c.query)));
        route("GET", "v1/markers", false, c -> ok(s.markers(c.query)));
        route("GET", "v1/locations/qr-codes/{qrCode}", false, c -> ok(s.resolveQrCode(c.params.get("qrCode"))));
        route("GET", "v1/locations/{locationId}", false, c -> ok(s.location(c.params.get("locationId"))));
        route("GET", "v1/locations", false, c -> ok(s.locationsByEvse(c.query.get("evseId"))));
        // Sessions
        route("POST", "v1/sessions", true, c -> ok(s.startSession(c.user, c.json())));
        route("POST", "v1/sessions/{sessionId}/stop", true, c -> ok(s.stopSession(c.user, c.params.get("sessionId"))));
        route("GET", "v1/sessions/{sessionId}", true, c -> ok(s.session(c.user, c.params.get("sessionId"))));
        route("GET", "v1/sessions", true, c -> ok(s.activeSessions(c.user, c.query.get("authIds"))));
        route("GET", "v1/me/session-history", true, c -> ok(s.sessionHistory(c.user, c.query)));
        // Push registration and subscriptions
        route("POST", "v1/push-tokens", true, c -> new Reply(201, s.registerPushToken(c.user, c.json())));
        route("PUT", "v1/push-tokens/{pushToken}", true, c -> ok(s.updatePushToken(c.user, c.params.get("pushToken"), c.json())));
        route("GET", "v1/push-tokens/{pushToken}/charge-point-subscriptions/{avaId}", true,
                c -> ok(s.chargePointSubscription(c.params.get("pushToken"), c.params.get("avaId"))));
        route("POST", "v1/charge-point-subscriptions", true, c -> new Reply(201, s.subscribeChargePoint(c.json())));
        route("DELETE", "v1/charge-point-subscriptions/{subscriptionId}", true, c -> {
            s.unsubscribeChargePoint(c.params.get("subscriptionId"));
            return new Reply(204, (JsonElement) null);
        });
        route("GET", "v1/push-tokens/{pushToken}/session-state-subscription", true,
                c -> ok(s.sessionStateSubscription(c.params.get("pushToken"))));
        route("POST", "v1/session-state-subscriptions", true, c -> new Reply(201, s.subscribeSessionState(c.json())));
        route("PUT", "v1/session-state-subscriptions/{subscriptionId}", true,
                c -> ok(s.updateSessionStateSubscription(c.params.get("subscriptionId"), c.json())));
        route("DELETE", "v1/session-state-subscriptions/{subscriptionId}", true, c -> {
            s.unsubscribeSessionState(c.params.get("subscriptionId"));
            return new Reply(204, (JsonElement) null);
        });
        // Feedback, marketing consent
        route("POST", "v1/charge-point-feedback", false, c -> new Reply(201, s.feedback(c.json())));
        route("POST", "v1/consents", false, c -> new Reply(201, s.registerConsent(c.authorization, c.json())));
        // Home charger
        route("POST", "v1/charge-point-activations/{activationCode}", true,
                c -> ok(s.activateChargePoint(c.user, c.params.get("activationCode"))));
        route("GET", "v1/me/charge-points/serials", true, c -> ok(s.serials(c.user)));
        route("GET", "v1/charge-points/{serial}/ble-token", true, c -> ok(s.bleToken(c.user, c.params.get("serial"))));
        route("GET", "v1/firmware/latest", true, c -> ok(s.latestFirmware(c.query.get("currentVersion"), baseUrl())));
        route("GET", "firmware/{file}", false, c -> new Reply(200, s.firmwareImage(c.params.get("file"))));
    }

    private void route(String method, String template, boolean signedIn, Handler handler) {
        routes.add(new Route(method, template, signedIn, handler));
    }

    private static Reply ok(JsonElement json) {
        return new Reply(200, json);
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            reply = dispatch(exchange);
        } catch (Reply r) {
            reply = r;
        } catch (RuntimeException e) {
            reply = new Reply(500, BackendState.error("InternalError", String.valueOf(e)));
        }
        for (Map.Entry<String, String> h : reply.headers.entrySet()) {
            exchange.getResponseHeaders().set(h.getKey(), h.getValue());
        }
        byte[] out;
        if (reply.bytes != null) {
            exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
            out = reply.bytes;
        } else if (reply.json != null) {
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            out = gson.toJson(reply.json).getBytes(StandardCharsets.UTF_8);
        } else {
            out = new byte[0];
        }
        boolean empty = out.length == 0 || reply.status == 204;
        exchange.sendResponseHeaders(reply.status, empty ? -1 : out.length);
        if (!empty) {
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        }
        exchange.close();
    }

    private Reply dispatch(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getRawPath();
        byte[] raw = readAll(exchange.getRequestBody());
        String text = new String(raw, StandardCharsets.UTF_8);
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        Map<String, String> form = new LinkedHashMap<>();
        JsonElement body = null;
        if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
            form = parseQuery(text);
        } else if (!text.trim().isEmpty()) {
            try {
                body = JsonParser.parseString(text);
            } catch (RuntimeException e) {
                throw new Reply(400, BackendState.error("BadRequest", "the body is not JSON"));
            }
        }
        Call call = new Call(method, path, parseQuery(exchange.getRequestURI().getRawQuery()), form, body,
                exchange.getRequestHeaders().getFirst("Authorization"));
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(path);
            if (!m.matches()) {
                continue;
            }
            pathKnown = true;
            if (!route.method.equals(method)) {
                continue;
            }
            for (int i = 0; i < route.names.size(); i++) {
                call.params.put(route.names.get(i), URLDecoder.decode(m.group(i + 1), "UTF-8"));
            }
            if (route.signedIn) {
                call.user = state.userForAuthorization(call.authorization);
                if (call.user == null) {
                    throw new Reply(401, BackendState.error("Unauthorized", "a valid access token is required"));
                }
            }
            return route.handler.handle(call);
        }
        if (pathKnown) {
            throw new Reply(405, BackendState.error("MethodNotAllowed", method + " " + path));
        }
        throw new Reply(404, BackendState.error("NotFound", path));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    static Map<String, String> parseQuery(String query) {
        Map<String, String> map = new LinkedHashMap<>();
        if (query == null || query.isEmpty()) {
            return map;
        }
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                map.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return map;
    }
}
