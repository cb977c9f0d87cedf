/*
 * Keeps in memory every record the server's routes read and change; each endpoint method checks
 * its input and returns Gson JSON or throws a Reply carrying an error status and body. Every
 * non-private instance method is synchronized on the instance, so the server's pool threads share
 * one consistent state. Ids come from one counter starting at 1000, behind a prefix. Times come
 * from now once a test sets it to zero or more, and from the system clock otherwise. Stored
 * JsonObjects are returned without copying, so a later change, such as an EVSE's status, shows in
 * the next reply that carries them.
 */
package app.backend.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicLong;

import app.backend.standin.BackendStandInServer.Reply;

/**
 * STAND-IN state of the backend server ({@link BackendStandInServer}): customers and their
 * credentials, OAuth tokens, charge tokens and the printed numbers they can be added by, payment
 * methods and the bank directory for BIC lookups, vehicles and vehicle types, charge locations
 * with their EVSEs, charging sessions and their history, push tokens and subscriptions, feedback,
 * consents, home chargers and firmware. Everything is kept in memory; every method does the work
 * its endpoint stands for and refuses what the real server would refuse. Tests and the start fill
 * it through the add* methods.
 */
public final class BackendState {

    public static final long ACCESS_TOKEN_SECONDS = 3600;

    private final SecureRandom random = new SecureRandom();
    private final AtomicLong ids = new AtomicLong(1000);
    /** The clock the state works with, in epoch milliseconds; tests may move it. */
    public volatile long now = -1;

    public static final class User {
        public final String id;
        public final String email;
        public String firstName;
        public String lastName;
        public String locale;
        public String password;
        public boolean activated;
        public String activationCode;
        public String resetCode;

        User(String id, String email) {
            this.id = id;
            this.email = email;
        }
    }

    static final class Session {
        String id;
        String userId;
        String emaId;
        String evseId;
        long locationUid;
        long startedAt;
        long stoppedAt;
        String status;
        double kWh;
    }

    private final Map<String, User> usersByEmail = new LinkedHashMap<>();
    private final Map<String, String> accessTokens = new LinkedHashMap<>();
    private final Map<String, Long> accessExpiry = new LinkedHashMap<>();
    private final Map<String, String> refreshTokens = new LinkedHashMap<>();
    private final Map<String, String> clientSecrets = new LinkedHashMap<>();
    private final Map<String, JsonObject> printedNumbers = new LinkedHashMap<>();
    private final Map<String, List<JsonObject>> chargeTokens = new LinkedHashMap<>();
    private final List<JsonObject> orders = new ArrayList<>();
    private final Map<String, List<JsonObject>> paymentMethods = new LinkedHashMap<>();
    private final Map<String, String> banks = new LinkedHashMap<>();
    private java.security.KeyPair cardKeys;
    private final List<JsonObject> vehicleTypes = new ArrayList<>();
    private final List<JsonObject> countries = new ArrayList<>();
    private final List<JsonObject> missingVehicleReports = new ArrayList<>();
    private final Map<String, Map<String, JsonObject>> vehicles = new LinkedHashMap<>();
    private final Map<Long, JsonObject> locations = new LinkedHashMap<>();
    private final Map<String, Session> sessions = new LinkedHashMap<>();
    private final Map<String, String> pushTokens = new LinkedHashMap<>();
    private final Map<String, JsonObject> chargePointSubscriptions = new LinkedHashMap<>();
    private final Map<String, JsonObject> sessionStateSubscriptions = new LinkedHashMap<>();
    private final List<JsonObject> feedback = new ArrayList<>();
    private final List<JsonObject> consents = new ArrayList<>();
    private final Map<String, String> marketingTokens = new LinkedHashMap<>();
    private final Map<String, String[]> activationCodes = new LinkedHashMap<>();
    private final Map<String, List<String>> chargersByUser = new LinkedHashMap<>();
    private final Map<String, String> firmware = new LinkedHashMap<>();
    private final Map<String, byte[]> firmwareImages = new LinkedHashMap<>();

    // ----------------------------------------------------------------------------------------
    // Filling the state

    private long now() {
        return now >= 0 ? now : System.currentTimeMillis();
    }

    private String newId(String prefix) {
        return prefix + ids.incrementAndGet();
    }

    private String secret() {
        return new BigInteger(130, random).toString(32);
    }

    /** An activated customer who can sign in with the password. */
    public synchronized User addUser(String email, String password, String firstName, String lastName) {
        User user = new User(newId("cust-"), email.toLowerCase(Locale.ROOT));
        user.password = password;
        user.firstName = firstName;
        user.lastName = lastName;
        user.locale = "en_GB";
        user.activated = true;
        usersByEmail.put(user.email, user);
        return user;
    }

    public synchronized User user(String email) {
        return usersByEmail.get(email.toLowerCase(Locale.ROOT));
    }

    /** A client (e.g. the marketing-consent client) allowed to ask for tokens with its secret. */
    public synchronized void addClient(String clientId, String clientSecret) {
        clientSecrets.put(clientId, clientSecret);
    }

    /** A charge card that can be added by its printed number. */
    public synchronized void addPrintableCard(String printedNumber, String rfid, String providerId,
                                              String providerName, boolean paymentDetailsRequired) {
        JsonObject card = new JsonObject();
        card.addProperty("printedNumber", printedNumber);
        card.addProperty("rfid", rfid);
        card.addProperty("emaId", providerId.toUpperCase(Locale.ROOT) + "-" + rfid);
        card.addProperty("providerId", providerId);
        card.addProperty("providerName", providerName);
        card.addProperty("paymentDetailsRequired", paymentDetailsRequired);
        card.addProperty("managedBy", providerId);
        card.addProperty("chargingType", "public");
        card.add("owner", JsonNull.INSTANCE);
        printedNumbers.put(printedNumber, card);
    }

    /** A bank of the directory used for BIC lookups: IBAN country and bank code to BIC. */
    public synchronized void addBank(String country, String bankCode, String bic) {
        banks.put(country.toUpperCase(Locale.ROOT) + ":" + bankCode.toUpperCase(Locale.ROOT), bic);
    }

    /**
     * A country customers can pick: postal code pattern and example may be null, payment methods
     * are "bankAccount" and/or "creditCard", charge tokens are delivered there in minDays..maxDays.
     */
    public synchronized JsonObject addCountry(String isoCode, String name, String postalCodePattern,
                                              String postalCodeExample, List<String> paymentMethods,
                                              boolean tokenDelivery, long minDays, long maxDays) {
        JsonObject country = new JsonObject();
        country.addProperty("isoCode", isoCode);
        country.addProperty("name", name);
        country.addProperty("postalCodePattern", postalCodePattern);
        country.addProperty("postalCodeExample", postalCodeExample);
        JsonArray methods = new JsonArray();
        paymentMethods.forEach(methods::add);
        country.add("paymentMethods", methods);
        JsonObject days = new JsonObject();
        days.addProperty("min", minDays);
        days.addProperty("max", maxDays);
        JsonObject delivery = new JsonObject();
        delivery.addProperty("enabled", tokenDelivery);
        delivery.add("days", days);
        country.add("tokenDelivery", delivery);
        countries.add(country);
        return country;
    }

    synchronized JsonObject countries() {
        JsonArray a = new JsonArray();
        countries.forEach(a::add);
        JsonObject o = new JsonObject();
        o.add("countries", a);
        return o;
    }

    public synchronized JsonObject addVehicleType(int id, String brand, String model, double batteryKWh) {
        JsonObject type = new JsonObject();
        type.addProperty("id", id);
        type.addProperty("brand", brand);
        // The app reads the brand as make (VehicleBackendEntity).
        type.addProperty("make", brand);
        type.addProperty("model", model);
        type.addProperty("batteryCapacity", batteryKWh);
        type.add("editions", new JsonArray());
        vehicleTypes.add(type);
        return type;
    }

    /**
     * An edition of the vehicle type with its battery, no options and no sockets; gives it, so a
     * caller can add the sockets it charges from.
     */
    public synchronized JsonObject addEdition(JsonObject type, int id, String name) {
        JsonObject edition = new JsonObject();
        edition.addProperty("id", id);
        edition.addProperty("name", name);
        edition.add("batteryCapacity", type.get("batteryCapacity"));
        edition.add("options", new JsonArray());
        edition.add("sockets", new JsonArray());
        type.getAsJsonArray("editions").add(edition);
        return edition;
    }

    /**
     * A charge location with one EVSE per evseId, each with one connector of the given type and
     * power; all EVSEs start Available and accept app and card start.
     */
    public synchronized JsonObject addLocation(long uid, double latitude, double longitude, String street,
                                               String postalCode, String city, String country,
                                               String connectorType, int voltage, int amperage,
                                               double perKWh, String... evseIds) {
        JsonObject location = new JsonObject();
        location.addProperty("uid", uid);
        location.addProperty("externalId", String.valueOf(uid));
        location.addProperty("operatorName", "Stand-in operator");
        JsonObject coordinates = new JsonObject();
        coordinates.addProperty("latitude", latitude);
        coordinates.addProperty("longitude", longitude);
        location.add("coordinates", coordinates);
        JsonObject address = new JsonObject();
        address.addProperty("streetAndNumber", street);
        address.addProperty("postalCode", postalCode);
        address.addProperty("city", city);
        address.addProperty("country", country);
        location.add("address", address);
        location.add("openingHours", new JsonArray());
        JsonObject accessibility = new JsonObject();
        accessibility.addProperty("status", "PayingPublic");
        location.add("accessibility", accessibility);
        JsonArray evses = new JsonArray();
        for (String evseId : evseIds) {
            JsonObject evse = new JsonObject();
            evse.addProperty("evseId", evseId);
            evse.addProperty("status", "Available");
            JsonArray methods = new JsonArray();
            methods.add("NewMotionApp");
            methods.add("RFIDToken");
            evse.add("authorizationMethods", methods);
            JsonObject connector = new JsonObject();
            connector.addProperty("connectorType", connectorType);
            JsonObject electrical = new JsonObject();
            electrical.addProperty("powerType", voltage >= 400 ? "AC3Phase" : "AC1Phase");
            electrical.addProperty("voltage", voltage);
            electrical.addProperty("amperage", amperage);
            connector.add("electricalProperties", electrical);
            JsonObject tariff = new JsonObject();
            tariff.addProperty("currency", "EUR");
            tariff.addProperty("perKWh", perKWh);
            tariff.addProperty("perMinute", 0.0);
            tariff.addProperty("startFee", 0.0);
            connector.add("tariff", tariff);
            JsonArray connectors = new JsonArray();
            connectors.add(connector);
            evse.add("connectors", connectors);
            evses.add(evse);
        }
        location.add("evses", evses);
        locations.put(uid, location);
        return location;
    }

    /** A home charger that the code activates, with its model name. */
    public synchronized void addChargerActivation(String activationCode, String serial, String model) {
        activationCodes.put(activationCode, new String[]{serial, model, null});
    }

    /** A firmware release: the version that follows `fromVersion`, and its image. */
    public synchronized void addFirmware(String fromVersion, String toVersion, byte[] image) {
        firmware.put(fromVersion, toVersion);
        firmwareImages.put(toVersion + ".bin", image);
    }

    // ----------------------------------------------------------------------------------------
    // Helpers

    static JsonObject error(String code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("errorCode", code);
        o.addProperty("errorMessage", message);
        o.addProperty("code", code);
        o.addProperty("message", message);
        return o;
    }

    private static Reply fail(int status, String code, String message) {
        return new Reply(status, error(code, message));
    }

    /** A value sent either as a JSON string or as a value object {"value": "..."}. */
    static String text(JsonObject o, String name) {
        JsonElement e = o.get(name);
        if (e == null || e.isJsonNull()) {
            return null;
        }
        if (e.isJsonObject()) {
            JsonElement v = e.getAsJsonObject().get("value");
            return v == null || v.isJsonNull() ? null : v.getAsString();
        }
        return e.getAsString();
    }

    private static String required(JsonObject o, String name) {
        String v = text(o, name);
        if (v == null || v.trim().isEmpty()) {
            throw fail(400, "ValidationFailed", name + " is required");
        }
        return v.trim();
    }

    private static String iso(long millis) {
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new java.util.Date(millis));
    }

    private static long parseIso(String text) {
        try {
            return java.time.OffsetDateTime.parse(text).toInstant().toEpochMilli();
        } catch (java.time.format.DateTimeParseException e) {
            throw fail(400, "ValidationFailed", "not an ISO-8601 time: " + text);
        }
    }

    private static double parseDouble(Map<String, String> q, String name) {
        String v = q.get(name);
        if (v == null) {
            throw fail(400, "ValidationFailed", name + " is required");
        }
        try {
            return Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw fail(400, "ValidationFailed", name + " is not a number");
        }
    }

    private void ownCustomer(User user, String customerId) {
        if (!user.id.equals(customerId)) {
            throw fail(403, "Forbidden", "customer " + customerId + " is not the signed-in customer");
        }
    }

    // ----------------------------------------------------------------------------------------
    // OAuth

    synchronized User userForAuthorization(String authorization) {
        if (authorization == null || !authorization.startsWith("Bearer ")) {
            return null;
        }
        String token = authorization.substring("Bearer ".length()).trim();
        String email = accessTokens.get(token);
        Long expiry = accessExpiry.get(token);
        if (email == null || expiry == null || expiry < now()) {
            return null;
        }
        return usersByEmail.get(email);
    }

    private JsonObject issueTokens(String subject) {
        String access = secret();
        String refresh = secret();
        accessTokens.put(access, subject);
        accessExpiry.put(access, now() + ACCESS_TOKEN_SECONDS * 1000);
        refreshTokens.put(refresh, subject);
        JsonObject o = new JsonObject();
        o.addProperty("token_type", "Bearer");
        o.addProperty("expires_in", ACCESS_TOKEN_SECONDS);
        o.addProperty("access_token", access);
        o.addProperty("refresh_token", refresh);
        return o;
    }

    /** POST oauth/token: the password grant (users, or a registered client with its secret) and the refresh grant. */
    synchronized JsonObject token(Map<String, String> form) {
        String grant = form.get("grant_type");
        if ("password".equals(grant)) {
            String clientId = form.get("client_id");
            if (clientId != null) {
                String secret = clientSecrets.get(clientId);
                if (secret == null || !secret.equals(form.get("client_secret"))) {
                    throw fail(401, "invalid_client", "unknown client or wrong secret");
                }
            }
            String username = form.get("username");
            String password = form.get("password");
            User user = username == null ? null : usersByEmail.get(username.toLowerCase(Locale.ROOT));
            if (user == null || !user.activated || user.password == null || !user.password.equals(password)) {
                throw fail(400, "invalid_grant", "wrong e-mail or password");
            }
            JsonObject tokens = issueTokens(user.email);
            if (clientId != null) {
                marketingTokens.put(tokens.get("access_token").getAsString(), clientId);
            }
            return tokens;
        }
        if ("refresh_token".equals(grant)) {
            String subject = refreshTokens.remove(form.get("refresh_token"));
            if (subject == null || !usersByEmail.containsKey(subject)) {
                throw fail(400, "invalid_grant", "unknown or used refresh token");
            }
            return issueTokens(subject);
        }
        throw fail(400, "unsupported_grant_type", String.valueOf(grant));
    }

    /** Signs the customer out everywhere: every access and refresh token of theirs stops working. */
    public synchronized void revokeTokens(String email) {
        accessTokens.values().removeIf(email::equals);
        refreshTokens.values().removeIf(email::equals);
    }

    /** Makes every access token of the customer expire now (their refresh tokens still work). */
    public synchronized void expireAccessTokens(String email) {
        for (Map.Entry<String, String> e : accessTokens.entrySet()) {
            if (e.getValue().equals(email)) {
                accessExpiry.put(e.getKey(), now() - 1);
            }
        }
    }

    // ----------------------------------------------------------------------------------------
    // Customers

    synchronized JsonObject register(JsonObject body) {
        String email = required(body, "email").toLowerCase(Locale.ROOT);
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw fail(400, "InvalidEmail", "not an e-mail address");
        }
        User user = usersByEmail.get(email);
        if (user != null && user.activated) {
            throw fail(409, "EmailAlreadyRegistered", email);
        }
        if (user == null) {
            user = new User(newId("cust-"), email);
        }
        // A registration not yet confirmed may come again (its mail sent again), with a new code.
        user.firstName = required(body, "firstName");
        user.lastName = required(body, "lastName");
        user.locale = text(body, "locale");
        user.activationCode = secret();
        usersByEmail.put(email, user);
        JsonObject o = new JsonObject();
        o.addProperty("email", email);
        return o;
    }

    /** The code sent by e-mail at sign-up (or reset), as a test reads it from the mailbox. */
    public synchronized String mailedCode(String email) {
        User user = user(email);
        if (user == null) {
            return null;
        }
        return user.resetCode != null ? user.resetCode : user.activationCode;
    }

    private static void checkPassword(String password) {
        if (password.length() < 8 || !password.matches(".*\\d.*") || !password.matches(".*[A-Za-z].*")) {
            throw fail(400, "PasswordTooWeak", "at least 8 characters with a letter and a digit");
        }
    }

    synchronized JsonObject activate(JsonObject body) {
        String code = required(body, "code");
        String password = required(body, "password");
        for (User user : usersByEmail.values()) {
            if (code.equals(user.activationCode)) {
                checkPassword(password);
                user.password = password;
                user.activated = true;
                user.activationCode = null;
                JsonObject o = new JsonObject();
                o.addProperty("email", user.email);
                return o;
            }
        }
        throw fail(404, "InvalidActivationCode", "unknown or used activation code");
    }

    synchronized JsonObject requestPasswordReset(JsonObject body) {
        User user = user(required(body, "email"));
        if (user == null) {
            throw fail(404, "EmailNotFound", "no customer with this e-mail");
        }
        user.resetCode = secret();
        JsonObject o = new JsonObject();
        o.addProperty("email", user.email);
        return o;
    }

    synchronized JsonObject confirmPasswordReset(JsonObject body) {
        String code = required(body, "code");
        String password = required(body, "password");
        for (User user : usersByEmail.values()) {
            if (code.equals(user.resetCode)) {
                checkPassword(password);
                user.password = password;
                user.resetCode = null;
                user.activated = true;
                revokeTokens(user.email);
                JsonObject o = new JsonObject();
                o.addProperty("email", user.email);
                return o;
            }
        }
        throw fail(404, "InvalidResetCode", "unknown or used reset code");
    }

    synchronized JsonObject me(User user) {
        JsonObject o = new JsonObject();
        o.addProperty("id", user.id);
        o.addProperty("firstName", user.firstName);
        o.addProperty("lastName", user.lastName);
        o.addProperty("email", user.email);
        String locale = user.locale == null ? "" : user.locale;
        o.addProperty("countryCode", locale.contains("_") ? locale.substring(locale.indexOf('_') + 1) : null);
        JsonObject link = new JsonObject();
        link.addProperty("href", "v1/me/session-history");
        JsonObject links = new JsonObject();
        links.add("charge-session-history", link);
        o.add("_links", links);
        return o;
    }

    // ----------------------------------------------------------------------------------------
    // Payment methods

    synchronized JsonArray paymentMethods(User user, String customerId) {
        ownCustomer(user, customerId);
        JsonArray a = new JsonArray();
        for (JsonObject m : paymentMethods.getOrDefault(customerId, new ArrayList<>())) {
            a.add(m);
        }
        return a;
    }

    /** The payment methods stored for a customer, oldest first. */
    public synchronized List<JsonObject> paymentMethodsOf(String customerId) {
        return new ArrayList<>(paymentMethods.getOrDefault(customerId, new ArrayList<>()));
    }

    /**
     * The public half of the card-encryption key, as the app's client-side encryption takes it
     * (exponent and modulus in hex, joined by "|"); the stand-in keeps the private half.
     */
    public synchronized String cardEncryptionKey() {
        java.security.interfaces.RSAPublicKey key = (java.security.interfaces.RSAPublicKey) cardKeys().getPublic();
        return key.getPublicExponent().toString(16) + "|" + key.getModulus().toString(16);
    }

    /**
     * The stand-in's fixed card-encryption key pair (2048-bit RSA, public exponent 65537), made for
     * the stand-in: the app's manifest carries its public half as the meta-data adyen_cse_key.
     */
    private static final String CARD_KEY_MODULUS = "c723851b218339681fb13c0b3c413a569135e292ebe8120dc140d45d3d9ac1339fd2c26e6fabd69a2c190354f432d2b1"
            + "de13e9dfbbe4566f6025c720f4b74d706ec0e71b5a576841e8b28388bdac7a7bbb35771e1769e49a902a3eff7e3bac98"
            + "7566c3ddb75f256b845c5be752cf1a4f9809692ca38bf584a0a0efff1bda2332d2b93af2ec068e0cee96d0d8151f6032"
            + "6e492b26e928191416af3b9544c5ce717bf5824485ae39fbcdfc7d1194733dd82627548802548ea89e83e76e955dd776"
            + "560e00f3d951d801b4521c8acdac5c735f70fb6ae379768ef021fe2f7a8ada9cea3f3714fad1f63fdba95796f6d7a037"
            + "a342123e47d15b9927e26f2000e09345";
    private static final String CARD_KEY_PRIVATE_EXPONENT = "23471d9b72d2666715c63616df73c6bbf339928be892d22ff19e6480a81b3442cafb714a532a23f867fb7e659c652c82"
            + "2a0f690d23a20dd5e93888104489fc84007ad7f63688e985538ddc536b1695143a53fc682e49aa1fdf8e3c5ed2a40bad"
            + "6e8ee7ffed2e43d8ca37fa67fe7985f5b7bf630c6f64a9f7f6e4cbdf6bb5b72a4725003a3fca8b23e4961cd810eacf48"
            + "ed2e02cb7ef1abd9c53aa6b5e58b170ac2dd1441935af36af8c00c3d1cc26904b47401631a7873bdc71dc4818071ec81"
            + "a05b75aa1bdabe1d1a29ba455cb8ee2636f62ab411c6d2f53a29838101c01ac6e669ad22fc98cd26b4a212856a99ee04"
            + "dcf6240f3c2c15f888eef72be654ea39";

    private java.security.KeyPair cardKeys() {
        if (cardKeys == null) {
            try {
                java.security.KeyFactory rsa = java.security.KeyFactory.getInstance("RSA");
                BigInteger modulus = new BigInteger(CARD_KEY_MODULUS, 16);
                cardKeys = new java.security.KeyPair(
                        rsa.generatePublic(new java.security.spec.RSAPublicKeySpec(modulus, BigInteger.valueOf(65537))),
                        rsa.generatePrivate(new java.security.spec.RSAPrivateKeySpec(modulus, new BigInteger(CARD_KEY_PRIVATE_EXPONENT, 16))));
            } catch (java.security.GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        }
        return cardKeys;
    }

    /**
     * Opens a client-side encrypted card ("adyenan0_1_1$" + RSA-encrypted AES key + "$" + 12-byte
     * nonce and AES-CCM cipher text, both Base64) into its JSON fields.
     */
    private JsonObject decryptCard(String encrypted) {
        String[] parts = encrypted.split("\\$");
        if (parts.length != 3 || !parts[0].startsWith("adyenan")) {
            throw fail(422, "InvalidCardData", "not an encrypted card");
        }
        try {
            javax.crypto.Cipher rsa = javax.crypto.Cipher.getInstance("RSA/ECB/PKCS1Padding");
            rsa.init(javax.crypto.Cipher.DECRYPT_MODE, cardKeys().getPrivate());
            byte[] aesKey = rsa.doFinal(Base64.getDecoder().decode(parts[1]));
            byte[] sealed = Base64.getDecoder().decode(parts[2]);
            javax.crypto.Cipher aes = javax.crypto.Cipher.getInstance("AES/CCM/NoPadding", "BC");
            aes.init(javax.crypto.Cipher.DECRYPT_MODE, new javax.crypto.spec.SecretKeySpec(aesKey, "AES"),
                    new javax.crypto.spec.IvParameterSpec(java.util.Arrays.copyOf(sealed, 12)));
            byte[] plain = aes.doFinal(sealed, 12, sealed.length - 12);
            return com.google.gson.JsonParser.parseString(new String(plain, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (java.security.GeneralSecurityException | RuntimeException e) {
            throw fail(422, "InvalidCardData", "the card could not be decrypted");
        }
    }

    /** IBAN check (ISO 13616): moved country code and check digits, letters as numbers, mod 97 == 1. */
    static boolean validIban(String iban) {
        String s = iban.replace(" ", "").toUpperCase(Locale.ROOT);
        if (!s.matches("[A-Z]{2}\\d{2}[A-Z0-9]{10,30}")) {
            return false;
        }
        String moved = s.substring(4) + s.substring(0, 4);
        StringBuilder digits = new StringBuilder();
        for (char c : moved.toCharArray()) {
            digits.append(Character.isDigit(c) ? String.valueOf(c) : String.valueOf(c - 'A' + 10));
        }
        return new BigInteger(digits.toString()).mod(BigInteger.valueOf(97)).intValue() == 1;
    }

    synchronized JsonObject addPaymentMethod(User user, String customerId, JsonObject body) {
        ownCustomer(user, customerId);
        String type = required(body, "coordinateType");
        JsonObject coordinates = body.has("bankCoordinates") && body.get("bankCoordinates").isJsonObject()
                ? body.getAsJsonObject("bankCoordinates") : null;
        if (coordinates == null) {
            throw fail(400, "ValidationFailed", "bankCoordinates is required");
        }
        JsonObject stored = new JsonObject();
        String paymentId = newId("pay-");
        stored.addProperty("paymentId", paymentId);
        stored.addProperty("coordinateType", type);
        stored.addProperty("description", text(body, "description"));
        JsonObject bank = new JsonObject();
        if ("nationalAccount".equals(type)) {
            String iban = required(coordinates, "iban");
            if (!validIban(iban)) {
                throw fail(422, "InvalidIban", "the IBAN check digits are wrong");
            }
            String clean = iban.replace(" ", "").toUpperCase(Locale.ROOT);
            bank.addProperty("iban", clean);
            bank.addProperty("bic", text(coordinates, "bic"));
            bank.addProperty("mandate", !coordinates.has("mandate") || coordinates.get("mandate").getAsBoolean());
            bank.addProperty("holderName", required(coordinates, "holderName"));
            bank.addProperty("lastLetters", clean.substring(clean.length() - 4));
            stored.addProperty("mandate", bank.get("mandate").getAsBoolean());
        } else if ("creditCard".equals(type)) {
            String encrypted = required(coordinates, "encryptedInfo");
            JsonObject card = decryptCard(encrypted);
            String number = card.has("number") ? card.get("number").getAsString() : "";
            if (!number.matches("[0-9]{8,19}")) {
                throw fail(422, "InvalidCardData", "the card number is missing");
            }
            bank.addProperty("holderName", card.has("holderName") ? card.get("holderName").getAsString() : user.firstName + " " + user.lastName);
            bank.addProperty("lastLetters", number.substring(number.length() - 4));
            bank.addProperty("recurringDetailReference", Integer.toHexString(encrypted.hashCode()));
            bank.addProperty("shopperReference", user.id);
            stored.addProperty("mandate", true);
        } else {
            throw fail(400, "UnsupportedCoordinateType", type);
        }
        stored.add("bankCoordinates", bank);
        stored.add("billing", body.get("billing"));
        paymentMethods.computeIfAbsent(customerId, k -> new ArrayList<>()).add(stored);
        JsonObject o = new JsonObject();
        o.addProperty("paymentId", paymentId);
        return o;
    }

    synchronized JsonObject lookupBic(String iban) {
        if (iban == null || !validIban(iban)) {
            throw fail(400, "InvalidIban", "not a valid IBAN");
        }
        String s = iban.replace(" ", "").toUpperCase(Locale.ROOT);
        String country = s.substring(0, 2);
        for (Map.Entry<String, String> bank : banks.entrySet()) {
            String[] key = bank.getKey().split(":");
            if (key[0].equals(country) && s.substring(4).startsWith(key[1])) {
                JsonObject o = new JsonObject();
                o.addProperty("bic", bank.getValue());
                return o;
            }
        }
        throw fail(404, "BicNotFound", "no bank known for this IBAN");
    }

    // ----------------------------------------------------------------------------------------
    // Charge tokens

    synchronized JsonObject chargeTokens(User user) {
        JsonArray results = new JsonArray();
        for (JsonObject t : chargeTokens.getOrDefault(user.id, new ArrayList<>())) {
            results.add(t);
        }
        JsonObject embedded = new JsonObject();
        embedded.add("results", results);
        JsonObject o = new JsonObject();
        o.add("_embedded", embedded);
        return o;
    }

    private JsonObject printedCard(String printedNumber) {
        JsonObject card = printedNumber == null ? null : printedNumbers.get(printedNumber.trim());
        if (card == null) {
            throw fail(404, "TokenNotFound", "no card with this printed number");
        }
        return card;
    }

    synchronized JsonObject lookupPrintedNumber(User user, String printedNumber) {
        JsonObject card = printedCard(printedNumber);
        if (!card.get("owner").isJsonNull()) {
            throw fail(409, "TokenAlreadyOwned", "the card belongs to a customer");
        }
        JsonObject o = new JsonObject();
        o.add("providerId", card.get("providerId"));
        o.add("providerName", card.get("providerName"));
        o.add("paymentDetailsRequired", card.get("paymentDetailsRequired"));
        o.add("managedBy", card.get("managedBy"));
        o.add("chargingType", card.get("chargingType"));
        o.add("providerLogoUrl", JsonNull.INSTANCE);
        return o;
    }

    synchronized JsonObject addChargeToken(User user, JsonObject body) {
        JsonObject card = printedCard(required(body, "printedNumber"));
        if (!card.get("owner").isJsonNull()) {
            throw fail(409, "TokenAlreadyOwned", "the card belongs to a customer");
        }
        String paymentId = text(body, "paymentId");
        if (card.get("paymentDetailsRequired").getAsBoolean()) {
            boolean known = false;
            for (JsonObject m : paymentMethods.getOrDefault(user.id, new ArrayList<>())) {
                known |= m.get("paymentId").getAsString().equals(paymentId);
            }
            if (!known) {
                throw fail(422, "PaymentDetailsRequired", "the card needs a payment method of the customer");
            }
        }
        card.addProperty("owner", user.id);
        JsonObject token = new JsonObject();
        token.addProperty("id", newId("tok-"));
        token.add("emaId", card.get("emaId"));
        token.add("rfid", card.get("rfid"));
        token.addProperty("paymentId", paymentId);
        token.add("printedNumber", card.get("printedNumber"));
        token.addProperty("blocked", false);
        String name = text(body, "cardName");
        token.addProperty("cardName", name == null ? card.get("printedNumber").getAsString() : name);
        token.add("paymentDetailsRequired", card.get("paymentDetailsRequired"));
        token.add("providerId", card.get("providerId"));
        token.add("providerName", card.get("providerName"));
        token.add("imageUrl", JsonNull.INSTANCE);
        token.add("managedBy", card.get("managedBy"));
        token.addProperty("chargingType", text(body, "chargingType"));
        chargeTokens.computeIfAbsent(user.id, k -> new ArrayList<>()).add(token);
        return token;
    }

    synchronized JsonObject blockChargeToken(User user, String tokenId) {
        for (JsonObject t : chargeTokens.getOrDefault(user.id, new ArrayList<>())) {
            if (t.get("id").getAsString().equals(tokenId) || t.get("rfid").getAsString().equals(tokenId)) {
                if (t.get("blocked").getAsBoolean()) {
                    throw fail(409, "TokenIsBlocked", "already blocked");
                }
                t.addProperty("blocked", true);
                return t;
            }
        }
        throw fail(404, "TokenNotFound", tokenId);
    }

    synchronized JsonObject orderChargeProduct(User user, JsonObject body) {
        required(body, "firstName");
        required(body, "lastName");
        required(body, "type");
        if (!body.has("address") || !body.get("address").isJsonObject()) {
            throw fail(400, "ValidationFailed", "address is required");
        }
        JsonObject address = body.getAsJsonObject("address");
        required(address, "city");
        required(address, "postalCode");
        required(address, "streetAddress");
        JsonObject order = body.deepCopy();
        order.addProperty("orderId", newId("ord-"));
        order.addProperty("customerId", user.id);
        orders.add(order);
        return order;
    }

    /** The charge-product orders received, oldest first. */
    public synchronized List<JsonObject> orders() {
        return new ArrayList<>(orders);
    }

    // ----------------------------------------------------------------------------------------
    // Vehicles

    synchronized JsonObject vehicleTypes() {
        JsonArray a = new JsonArray();
        vehicleTypes.forEach(a::add);
        JsonObject embedded = new JsonObject();
        embedded.add("vehicleTypes", a);
        JsonObject o = new JsonObject();
        o.add("_embedded", embedded);
        return o;
    }

    synchronized Reply vehicleImage(String id) {
        for (JsonObject type : vehicleTypes) {
            if (type.get("id").getAsString().equals(id)) {
                // A 1x1 PNG stands for the picture.
                byte[] png = Base64.getDecoder().decode(
                        "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");
                return new Reply(200, png).header("Content-Type", "image/png");
            }
        }
        throw fail(404, "VehicleTypeNotFound", id);
    }

    synchronized JsonObject reportMissingVehicles(JsonObject body) {
        JsonObject report = body.deepCopy();
        report.addProperty("id", newId("rep-"));
        missingVehicleReports.add(report);
        return report;
    }

    /** The missing-vehicle reports received, oldest first. */
    public synchronized List<JsonObject> missingVehicleReports() {
        return new ArrayList<>(missingVehicleReports);
    }

    synchronized JsonObject myVehicles(User user) {
        JsonArray a = new JsonArray();
        vehicles.getOrDefault(user.id, new LinkedHashMap<>()).values().forEach(a::add);
        JsonObject embedded = new JsonObject();
        embedded.add("vehicles", a);
        JsonObject o = new JsonObject();
        o.add("_embedded", embedded);
        return o;
    }

    synchronized JsonObject myVehicle(User user, String vehicleId) {
        JsonObject v = vehicles.getOrDefault(user.id, new LinkedHashMap<>()).get(vehicleId);
        if (v == null) {
            throw fail(404, "VehicleNotFound", vehicleId);
        }
        return v;
    }

    private JsonObject vehicleType(JsonObject body) {
        String typeId = text(body, "vehicleTypeId");
        if (typeId == null) {
            typeId = text(body, "modelId");
        }
        if (typeId == null) {
            // The app's AddVehicleBody names the type makeAndModelId.
            typeId = text(body, "makeAndModelId");
        }
        for (JsonObject type : vehicleTypes) {
            if (type.get("id").getAsString().equals(typeId)) {
                return type;
            }
        }
        throw fail(400, "UnknownVehicleType", String.valueOf(typeId));
    }

    synchronized String addVehicle(User user, String customerId, JsonObject body) {
        ownCustomer(user, customerId);
        JsonObject type = vehicleType(body);
        JsonObject v = body.deepCopy();
        // The app reads a vehicle id as a number (MyVehicleBackendEntity.id is a long).
        String id = newId("");
        v.addProperty("id", Long.parseLong(id));
        v.add("model", type);
        describe(v, type);
        vehicles.computeIfAbsent(user.id, k -> new LinkedHashMap<>()).put(id, v);
        return id;
    }

    /**
     * Gives a stored vehicle the parts the app reads (MyVehicleBackendEntity): its type as
     * makeAndModel, its edition (by editionId, from the type's editions) and its option ids as
     * option objects.
     */
    private static void describe(JsonObject v, JsonObject type) {
        JsonObject makeAndModel = new JsonObject();
        makeAndModel.add("id", type.get("id"));
        makeAndModel.add("make", type.get("brand"));
        makeAndModel.add("model", type.get("model"));
        v.add("makeAndModel", makeAndModel);
        v.remove("edition");
        String editionId = text(v, "editionId");
        for (JsonElement e : type.getAsJsonArray("editions")) {
            JsonObject edition = e.getAsJsonObject();
            if (editionId != null && edition.get("id").getAsString().equals(editionId)) {
                JsonObject chosen = new JsonObject();
                chosen.add("id", edition.get("id"));
                chosen.add("description", edition.get("name"));
                chosen.add("batteryCapacity", edition.get("batteryCapacity"));
                v.add("edition", chosen);
            }
        }
        JsonArray options = new JsonArray();
        if (v.has("options") && v.get("options").isJsonArray()) {
            for (JsonElement o : v.getAsJsonArray("options")) {
                JsonObject option = new JsonObject();
                option.add("id", o.isJsonObject() ? o.getAsJsonObject().get("id") : o);
                options.add(option);
            }
        }
        v.add("options", options);
    }

    synchronized JsonObject updateVehicle(User user, String customerId, String vehicleId, JsonObject body) {
        ownCustomer(user, customerId);
        JsonObject v = myVehicle(user, vehicleId);
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            v.add(e.getKey(), e.getValue());
        }
        if (body.has("vehicleTypeId") || body.has("modelId")) {
            v.add("model", vehicleType(body));
        }
        v.addProperty("id", Long.parseLong(vehicleId));
        describe(v, v.getAsJsonObject("model"));
        return v;
    }

    synchronized void removeVehicle(User user, String customerId, String vehicleId) {
        ownCustomer(user, customerId);
        if (vehicles.getOrDefault(user.id, new LinkedHashMap<>()).remove(vehicleId) == null) {
            // The app reads this as "already removed".
            throw fail(400, "VehicleNotFound", vehicleId);
        }
    }

    // ----------------------------------------------------------------------------------------
    // Locations

    /** Great-circle distance in metres. */
    static double distance(double lat1, double lon1, double lat2, double lon2) {
        double r = 6371000.0;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * r * Math.asin(Math.min(1.0, Math.sqrt(a)));
    }

    private static double maxPowerKw(JsonObject evse) {
        double best = 0;
        for (JsonElement c : evse.getAsJsonArray("connectors")) {
            JsonObject e = c.getAsJsonObject().getAsJsonObject("electricalProperties");
            double phases = "AC3Phase".equals(e.get("powerType").getAsString()) ? Math.sqrt(3) : 1;
            best = Math.max(best, phases * e.get("voltage").getAsInt() * e.get("amperage").getAsInt() / 1000.0);
        }
        return best;
    }

    /** The EVSEs of a location that pass the filter parameters the app sends. */
    private static List<JsonObject> matchingEvses(JsonObject location, Map<String, String> q) {
        List<JsonObject> result = new ArrayList<>();
        String status = q.get("evseStatus");
        String minPower = q.get("connectorMinPower");
        String types = q.get("connectorTypes");
        String methods = q.get("authorizationMethods");
        for (JsonElement e : location.getAsJsonArray("evses")) {
            JsonObject evse = e.getAsJsonObject();
            if (status != null && !status.equalsIgnoreCase(evse.get("status").getAsString())) {
                continue;
            }
            if (minPower != null && maxPowerKw(evse) < Double.parseDouble(minPower)) {
                continue;
            }
            if (types != null) {
                boolean any = false;
                for (JsonElement c : evse.getAsJsonArray("connectors")) {
                    for (String t : types.split(",")) {
                        any |= t.trim().equalsIgnoreCase(c.getAsJsonObject().get("connectorType").getAsString());
                    }
                }
                if (!any) {
                    continue;
                }
            }
            if (methods != null) {
                boolean all = true;
                for (String m : methods.split(",")) {
                    boolean has = false;
                    for (JsonElement am : evse.getAsJsonArray("authorizationMethods")) {
                        has |= am.getAsString().equals(m.trim());
                    }
                    all &= has;
                }
                if (!all) {
                    continue;
                }
            }
            result.add(evse);
        }
        return result;
    }

    private static double lat(JsonObject location) {
        return location.getAsJsonObject("coordinates").get("latitude").getAsDouble();
    }

    private static double lon(JsonObject location) {
        return location.getAsJsonObject("coordinates").get("longitude").getAsDouble();
    }

    /**
     * Locations with a matching EVSE, nearest first, within "radius" metres when it is given; each
     * answer's distance is in kilometres, the unit the app reads.
     */
    synchronized JsonArray nearby(Map<String, String> q) {
        double latitude = parseDouble(q, "latitude");
        double longitude = parseDouble(q, "longitude");
        double radius = q.containsKey("radius") ? parseDouble(q, "radius") : Double.MAX_VALUE;
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject location : locations.values()) {
            if (matchingEvses(location, q).isEmpty()) {
                continue;
            }
            double d = distance(latitude, longitude, lat(location), lon(location));
            if (d <= radius) {
                JsonObject o = new JsonObject();
                o.addProperty("distance", d / 1000);
                o.add("location", location);
                found.add(o);
            }
        }
        found.sort(Comparator.comparingDouble(o -> o.get("distance").getAsDouble()));
        JsonArray a = new JsonArray();
        found.forEach(a::add);
        return a;
    }

    /**
     * Markers of the locations inside the box: at zoom 13 and closer one marker a location; farther
     * out, locations in the same grid cell (smaller at higher zoom) are merged into one
     * MultiLocation marker at their centre.
     */
    synchronized JsonArray markers(Map<String, String> q) {
        double north = parseDouble(q, "north");
        double south = parseDouble(q, "south");
        double east = parseDouble(q, "east");
        double west = parseDouble(q, "west");
        int zoom = (int) parseDouble(q, "zoom");
        double cell = zoom >= 13 ? 0 : 360.0 / Math.pow(2, zoom) / 4;
        Map<String, List<JsonObject>> cells = new LinkedHashMap<>();
        for (JsonObject location : locations.values()) {
            double la = lat(location);
            double lo = lon(location);
            boolean inLon = west <= east ? (lo >= west && lo <= east) : (lo >= west || lo <= east);
            if (la > north || la < south || !inLon || matchingEvses(location, q).isEmpty()) {
                continue;
            }
            String key = cell == 0 ? "uid" + location.get("uid").getAsLong()
                    : Math.floor(la / cell) + ":" + Math.floor(lo / cell);
            cells.computeIfAbsent(key, k -> new ArrayList<>()).add(location);
        }
        JsonArray a = new JsonArray();
        for (List<JsonObject> group : cells.values()) {
            JsonObject marker = new JsonObject();
            int evseCount = 0;
            double sumLat = 0;
            double sumLon = 0;
            String status = "Unavailable";
            for (JsonObject location : group) {
                List<JsonObject> evses = matchingEvses(location, q);
                evseCount += evses.size();
                sumLat += lat(location);
                sumLon += lon(location);
                for (JsonObject evse : evses) {
                    String s = evse.get("status").getAsString();
                    if ("Available".equals(s) || ("Occupied".equals(s) && !"Available".equals(status))) {
                        status = s;
                    }
                }
            }
            marker.addProperty("markerType", group.size() == 1 ? "SingleLocation" : "MultiLocation");
            marker.addProperty("status", status);
            marker.addProperty("evseCount", evseCount);
            marker.addProperty("locationUid", group.get(0).get("uid").getAsLong());
            JsonObject coordinates = new JsonObject();
            coordinates.addProperty("latitude", sumLat / group.size());
            coordinates.addProperty("longitude", sumLon / group.size());
            marker.add("coordinates", coordinates);
            JsonArray methods = new JsonArray();
            methods.add("NewMotionApp");
            methods.add("RFIDToken");
            marker.add("authorizationMethods", methods);
            a.add(marker);
        }
        return a;
    }

    synchronized JsonObject location(String uid) {
        JsonObject location;
        try {
            location = locations.get(Long.parseLong(uid));
        } catch (NumberFormatException e) {
            throw fail(400, "ValidationFailed", "locationId is not a number");
        }
        if (location == null) {
            throw fail(404, "LocationNotFound", uid);
        }
        return location;
    }

    private JsonObject locationOfEvse(String evseId) {
        for (JsonObject location : locations.values()) {
            for (JsonElement e : location.getAsJsonArray("evses")) {
                if (e.getAsJsonObject().get("evseId").getAsString().equalsIgnoreCase(evseId)) {
                    return location;
                }
            }
        }
        return null;
    }

    private JsonObject evse(String evseId) {
        JsonObject location = locationOfEvse(evseId);
        if (location == null) {
            return null;
        }
        for (JsonElement e : location.getAsJsonArray("evses")) {
            if (e.getAsJsonObject().get("evseId").getAsString().equalsIgnoreCase(evseId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    synchronized JsonArray locationsByEvse(String evseId) {
        JsonArray a = new JsonArray();
        JsonObject location = evseId == null ? null : locationOfEvse(evseId.trim());
        if (location != null) {
            a.add(location);
        }
        return a;
    }

    /** A QR code holds an EVSE id, bare or as the last path segment of a URL. */
    synchronized JsonObject resolveQrCode(String qrCode) {
        String code = qrCode.trim();
        int slash = code.lastIndexOf('/');
        String evseId = slash >= 0 ? code.substring(slash + 1) : code;
        JsonObject location = locationOfEvse(evseId);
        if (location == null) {
            throw fail(404, "EvseNotFound", evseId);
        }
        JsonObject o = new JsonObject();
        o.addProperty("evseId", evse(evseId).get("evseId").getAsString());
        JsonObject embedded = new JsonObject();
        embedded.add("location", location);
        o.add("_embedded", embedded);
        return o;
    }

    // ----------------------------------------------------------------------------------------
    // Sessions

    private JsonObject userToken(User user, String emaId) {
        for (JsonObject t : chargeTokens.getOrDefault(user.id, new ArrayList<>())) {
            if (t.get("emaId").getAsString().equalsIgnoreCase(emaId) || t.get("rfid").getAsString().equalsIgnoreCase(emaId)) {
                return t;
            }
        }
        return null;
    }

    private JsonObject sessionJson(Session s) {
        JsonObject o = new JsonObject();
        o.addProperty("id", s.id);
        o.addProperty("userId", s.userId);
        o.addProperty("emaId", s.emaId);
        o.addProperty("evseId", s.evseId);
        o.addProperty("startedAt", iso(s.startedAt));
        if (s.stoppedAt > 0) {
            o.addProperty("stoppedAt", iso(s.stoppedAt));
        } else {
            o.add("stoppedAt", JsonNull.INSTANCE);
        }
        JsonObject st = new JsonObject();
        st.addProperty("status", s.status);
        st.add("error", JsonNull.INSTANCE);
        o.add("state", st);
        return o;
    }

    /** Starts charging: the EVSE must exist, be free and take app starts; the token must be the customer's and unblocked. */
    synchronized JsonObject startSession(User user, JsonObject body) {
        String evseId = required(body, "evseId");
        String emaId = required(body, "emaId");
        JsonObject evse = evse(evseId);
        if (evse == null) {
            throw fail(404, "EvseNotFound", evseId);
        }
        JsonObject token = userToken(user, emaId);
        if (token == null || token.get("blocked").getAsBoolean()) {
            throw fail(403, "ChargeTokenNotSupported", emaId);
        }
        if (!"Available".equals(evse.get("status").getAsString())) {
            throw fail(409, "EvseInUse", evseId);
        }
        Session s = new Session();
        s.id = newId("ses-");
        s.userId = user.id;
        s.emaId = token.get("emaId").getAsString();
        s.evseId = evse.get("evseId").getAsString();
        s.locationUid = locationOfEvse(evseId).get("uid").getAsLong();
        s.startedAt = now();
        s.status = "started";
        sessions.put(s.id, s);
        evse.addProperty("status", "Occupied");
        JsonObject o = new JsonObject();
        o.addProperty("sessionId", s.id);
        return o;
    }

    /** Adds metered energy to a running session (what the charge point would report). */
    public synchronized void meter(String sessionId, double kWh) {
        Session s = sessions.get(sessionId);
        if (s != null && s.stoppedAt == 0) {
            s.kWh += kWh;
        }
    }

    private Session ownSession(User user, String sessionId) {
        Session s = sessions.get(sessionId);
        if (s == null || !s.userId.equals(user.id)) {
            throw fail(404, "SessionNotFound", sessionId);
        }
        return s;
    }

    synchronized JsonObject stopSession(User user, String sessionId) {
        Session s = ownSession(user, sessionId);
        if (s.stoppedAt > 0) {
            throw fail(403, "SessionInvalid", "already stopped");
        }
        s.stoppedAt = now();
        s.status = "stopped";
        JsonObject evse = evse(s.evseId);
        if (evse != null) {
            evse.addProperty("status", "Available");
        }
        JsonObject o = new JsonObject();
        o.addProperty("message", "stop requested for " + sessionId);
        return o;
    }

    synchronized JsonObject session(User user, String sessionId) {
        return sessionJson(ownSession(user, sessionId));
    }

    synchronized JsonArray activeSessions(User user, String authIds) {
        JsonArray a = new JsonArray();
        if (authIds == null || authIds.trim().isEmpty()) {
            return a;
        }
        for (Session s : sessions.values()) {
            if (!s.userId.equals(user.id) || s.stoppedAt > 0) {
                continue;
            }
            for (String id : authIds.split(",")) {
                JsonObject token = userToken(user, id.trim());
                if (token != null && token.get("emaId").getAsString().equals(s.emaId)) {
                    a.add(sessionJson(s));
                    break;
                }
            }
        }
        return a;
    }

    /** Finished sessions of the customer, newest first, filtered by card, access and start time; 20 a page from page 1. */
    synchronized JsonObject sessionHistory(User user, Map<String, String> q) {
        String rfids = q.get("rfids");
        String access = q.get("access");
        Long after = q.containsKey("startedAfter") ? parseIso(q.get("startedAfter")) : null;
        Long before = q.containsKey("startedBefore") ? parseIso(q.get("startedBefore")) : null;
        int page = q.containsKey("page") ? Math.max(1, Integer.parseInt(q.get("page"))) : 1;
        List<Session> done = new ArrayList<>();
        for (Session s : sessions.values()) {
            if (!s.userId.equals(user.id) || s.stoppedAt == 0) {
                continue;
            }
            JsonObject token = userToken(user, s.emaId);
            if (rfids != null && !rfids.isEmpty()) {
                boolean listed = false;
                for (String r : rfids.split(",")) {
                    listed |= token != null && token.get("rfid").getAsString().equalsIgnoreCase(r.trim());
                }
                if (!listed) {
                    continue;
                }
            }
            if (access != null && !"public".equals(access)) {
                continue;
            }
            if ((after != null && s.startedAt < after) || (before != null && s.startedAt > before)) {
                continue;
            }
            done.add(s);
        }
        done.sort((a, b) -> Long.compare(b.startedAt, a.startedAt));
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * 20; i < Math.min(done.size(), page * 20); i++) {
            Session s = done.get(i);
            JsonObject location = locations.get(s.locationUid);
            JsonObject evse = evse(s.evseId);
            double perKWh = evse == null ? 0 : evse.getAsJsonArray("connectors").get(0).getAsJsonObject()
                    .getAsJsonObject("tariff").get("perKWh").getAsDouble();
            JsonObject item = new JsonObject();
            JsonObject cp = new JsonObject();
            cp.addProperty("serial", location == null ? null : location.get("externalId").getAsString());
            cp.addProperty("evseId", s.evseId);
            JsonObject address = new JsonObject();
            if (location != null) {
                JsonObject a = location.getAsJsonObject("address");
                address.add("address", a.get("streetAndNumber"));
                address.add("city", a.get("city"));
                address.add("postalCode", a.get("postalCode"));
                address.add("countryCode", a.get("country"));
                cp.add("operator", location.get("operatorName"));
            }
            cp.add("address", address);
            item.add("chargePoint", cp);
            item.addProperty("durationInSeconds", (s.stoppedAt - s.startedAt) / 1000);
            item.addProperty("startedAt", iso(s.startedAt));
            item.addProperty("endedAt", iso(s.stoppedAt));
            JsonObject price = new JsonObject();
            price.addProperty("amount", String.format(Locale.US, "%.2f", s.kWh * perKWh));
            price.addProperty("currency", "EUR");
            item.add("price", price);
            JsonObject volume = new JsonObject();
            volume.addProperty("unit", "kWh");
            volume.addProperty("value", String.format(Locale.US, "%.3f", s.kWh));
            item.add("volume", volume);
            JsonObject chargeToken = new JsonObject();
            chargeToken.addProperty("contractId", s.emaId);
            chargeToken.add("virtualProvider", token(user, s) == null ? JsonNull.INSTANCE : token(user, s).get("providerName"));
            chargeToken.add("authId", token(user, s) == null ? JsonNull.INSTANCE : token(user, s).get("rfid"));
            item.add("chargeToken", chargeToken);
            item.addProperty("access", "public");
            items.add(item);
        }
        JsonObject embedded = new JsonObject();
        embedded.add("items", items);
        JsonObject o = new JsonObject();
        o.add("_embedded", embedded);
        return o;
    }

    private JsonObject token(User user, Session s) {
        return userToken(user, s.emaId);
    }

    // ----------------------------------------------------------------------------------------
    // Push tokens and subscriptions

    synchronized JsonObject registerPushToken(User user, JsonObject body) {
        String token = required(body, "token");
        required(body, "platform");
        pushTokens.put(token, user.id);
        JsonObject o = new JsonObject();
        o.addProperty("token", token);
        return o;
    }

    synchronized JsonObject updatePushToken(User user, String current, JsonObject body) {
        String owner = pushTokens.get(current);
        if (owner == null || !owner.equals(user.id)) {
            throw fail(404, "PushTokenNotFound", current);
        }
        String next = required(body, "token");
        pushTokens.remove(current);
        pushTokens.put(next, user.id);
        for (JsonObject sub : chargePointSubscriptions.values()) {
            if (sub.get("platformToken").getAsString().equals(current)) {
                sub.addProperty("platformToken", next);
            }
        }
        for (JsonObject sub : sessionStateSubscriptions.values()) {
            if (sub.get("platformToken").getAsString().equals(current)) {
                sub.addProperty("platformToken", next);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("token", next);
        return o;
    }

    private JsonObject cpSubscriptionJson(JsonObject sub) {
        JsonObject o = new JsonObject();
        o.add("id", sub.get("id"));
        o.add("chargePointId", sub.get("chargePointId"));
        o.addProperty("isActive", sub.get("expiresAt").getAsLong() > now());
        return o;
    }

    synchronized JsonObject subscribeChargePoint(JsonObject body) {
        String token = required(body, "platformToken");
        long chargePointId = body.get("chargePointId").getAsLong();
        long minutes = body.has("lifetimeMinutes") ? body.get("lifetimeMinutes").getAsLong() : 60;
        if (!locations.containsKey(chargePointId)) {
            throw fail(404, "ChargePointNotFound", String.valueOf(chargePointId));
        }
        for (JsonObject sub : chargePointSubscriptions.values()) {
            if (sub.get("platformToken").getAsString().equals(token) && sub.get("chargePointId").getAsLong() == chargePointId) {
                sub.addProperty("expiresAt", now() + minutes * 60000);
                return cpSubscriptionJson(sub);
            }
        }
        JsonObject sub = new JsonObject();
        sub.addProperty("id", newId("cps-"));
        sub.addProperty("platformToken", token);
        sub.addProperty("chargePointId", chargePointId);
        sub.addProperty("expiresAt", now() + minutes * 60000);
        chargePointSubscriptions.put(sub.get("id").getAsString(), sub);
        return cpSubscriptionJson(sub);
    }

    synchronized JsonObject chargePointSubscription(String pushToken, String avaId) {
        for (JsonObject sub : chargePointSubscriptions.values()) {
            if (sub.get("platformToken").getAsString().equals(pushToken)
                    && sub.get("chargePointId").getAsString().equals(avaId)) {
                return cpSubscriptionJson(sub);
            }
        }
        throw fail(404, "SubscriptionNotFound", avaId);
    }

    synchronized void unsubscribeChargePoint(String id) {
        if (chargePointSubscriptions.remove(id) == null) {
            throw fail(404, "SubscriptionNotFound", id);
        }
    }

    private static JsonArray interests(JsonObject body, String name) {
        JsonElement e = body.get(name);
        if (e == null || !e.isJsonArray()) {
            throw fail(400, "ValidationFailed", name + " is required");
        }
        return e.getAsJsonArray();
    }

    private static JsonObject stateSubscriptionJson(JsonObject sub) {
        JsonObject o = new JsonObject();
        o.add("id", sub.get("id"));
        o.add("interests", sub.get("interests"));
        return o;
    }

    synchronized JsonObject subscribeSessionState(JsonObject body) {
        String token = required(body, "platformToken");
        JsonArray interests = interests(body, "interests");
        for (JsonObject sub : sessionStateSubscriptions.values()) {
            if (sub.get("platformToken").getAsString().equals(token)) {
                throw new Reply(409, stateSubscriptionJson(sub));
            }
        }
        JsonObject sub = new JsonObject();
        sub.addProperty("id", newId("sss-"));
        sub.addProperty("platformToken", token);
        sub.add("interests", interests);
        sessionStateSubscriptions.put(sub.get("id").getAsString(), sub);
        return stateSubscriptionJson(sub);
    }

    synchronized JsonObject sessionStateSubscription(String pushToken) {
        for (JsonObject sub : sessionStateSubscriptions.values()) {
            if (sub.get("platformToken").getAsString().equals(pushToken)) {
                return stateSubscriptionJson(sub);
            }
        }
        throw fail(404, "SubscriptionNotFound", pushToken);
    }

    synchronized JsonObject updateSessionStateSubscription(String id, JsonObject body) {
        JsonObject sub = sessionStateSubscriptions.get(id);
        if (sub == null) {
            throw fail(404, "SubscriptionNotFound", id);
        }
        sub.add("interests", interests(body, "interests"));
        return stateSubscriptionJson(sub);
    }

    synchronized void unsubscribeSessionState(String id) {
        if (sessionStateSubscriptions.remove(id) == null) {
            throw fail(404, "SubscriptionNotFound", id);
        }
    }

    // ----------------------------------------------------------------------------------------
    // Feedback and consent

    synchronized JsonObject feedback(JsonObject body) {
        required(body, "newmotionId");
        if (!body.has("chargePointInfo") || !body.has("response")) {
            throw fail(400, "ValidationFailed", "chargePointInfo and response are required");
        }
        required(body.getAsJsonObject("response"), "issueCategory");
        JsonObject stored = body.deepCopy();
        stored.addProperty("id", newId("fb-"));
        feedback.add(stored);
        return stored;
    }

    public synchronized List<JsonObject> feedback() {
        return new ArrayList<>(feedback);
    }

    synchronized JsonObject registerConsent(String authorization, JsonObject body) {
        String token = authorization == null ? null : authorization.replaceFirst("^Bearer\\s+", "").trim();
        if (token == null || !marketingTokens.containsKey(token)) {
            throw fail(401, "Unauthorized", "a marketing-client token is required");
        }
        required(body, "Privacy_consent_status__c");
        JsonObject stored = body.deepCopy();
        stored.addProperty("id", newId("con-"));
        consents.add(stored);
        return stored;
    }

    public synchronized List<JsonObject> consents() {
        return new ArrayList<>(consents);
    }

    // ----------------------------------------------------------------------------------------
    // Home charger

    /** Activates the charger of the code for the user, as the app does with the identity code. */
    public synchronized JsonObject activateChargePoint(User user, String code) {
        String[] charger = activationCodes.get(code);
        if (charger == null) {
            throw fail(404, "InvalidActivationCode", code);
        }
        if (charger[2] != null && !charger[2].equals(user.id)) {
            throw fail(409, "AlreadyActivated", code);
        }
        charger[2] = user.id;
        List<String> serials = chargersByUser.computeIfAbsent(user.id, k -> new ArrayList<>());
        if (!serials.contains(charger[0])) {
            serials.add(charger[0]);
        }
        JsonObject o = new JsonObject();
        o.addProperty("model", charger[1]);
        return o;
    }

    synchronized JsonObject serials(User user) {
        JsonArray a = new JsonArray();
        chargersByUser.getOrDefault(user.id, new ArrayList<>()).forEach(a::add);
        JsonObject o = new JsonObject();
        o.add("serials", a);
        return o;
    }

    /** A Bluetooth access token bound to the charger and the customer, valid for the charger only. */
    synchronized JsonObject bleToken(User user, String serial) {
        if (!chargersByUser.getOrDefault(user.id, new ArrayList<>()).contains(serial)) {
            throw fail(403, "Forbidden", "the charger is not activated for this customer");
        }
        JsonObject o = new JsonObject();
        o.addProperty("bat", bat(serial, user.id));
        return o;
    }

    private String bat(String serial, String userId) {
        return Base64.getEncoder().encodeToString(sha256(serial + ":" + userId + ":" + (now() / 86400000L)));
    }

    /** The Bluetooth access token an activated charger accepts: the one its owner is given. */
    public synchronized String chargerToken(String serial) {
        for (Map.Entry<String, List<String>> owner : chargersByUser.entrySet()) {
            if (owner.getValue().contains(serial)) {
                return bat(serial, owner.getKey());
            }
        }
        return null;
    }

    private static byte[] sha256(String text) {
        try {
            return java.security.MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    synchronized JsonObject latestFirmware(String currentVersion, String baseUrl) {
        if (currentVersion == null) {
            throw fail(400, "ValidationFailed", "currentVersion is required");
        }
        String version = currentVersion;
        while (firmware.containsKey(version)) {
            version = firmware.get(version);
        }
        if (version.equals(currentVersion)) {
            throw fail(404, "NoNewerFirmware", currentVersion);
        }
        JsonObject o = new JsonObject();
        o.addProperty("version", version);
        o.addProperty("url", baseUrl + "firmware/" + version + ".bin");
        return o;
    }

    synchronized byte[] firmwareImage(String file) {
        byte[] image = firmwareImages.get(file);
        if (image == null) {
            throw fail(404, "NotFound", file);
        }
        return image;
    }
}
