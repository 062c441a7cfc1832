/*
 * Stand-in for the game server (not the real one), for running and testing the app on this machine.
 * It answers the app's login with the games and categories of games.json beside this file, and its
 * activity report: it decrypts the form field "info" with the app's key, prints it, and answers the
 * value given as the first argument (1 by default; 5 makes the app restart).
 * Its port, paths and key are the app's own settings (src/main/res/values/settings.xml).
 * Run from the project root: java stubs/server/GameServer.java [value]
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class GameServer {
    private static String settings;

    public static void main(String[] args) throws IOException {
        settings = Files.readString(Path.of("src/main/res/values/settings.xml"));
        URI login = URI.create(setting("AL"));
        URI report = URI.create(setting("AUAL"));
        SecretKeySpec key = new SecretKeySpec(setting("CSK").getBytes(StandardCharsets.UTF_8), "AES");
        byte[] games = Files.readAllBytes(Path.of("stubs/server/games.json"));
        String value = args.length > 0 ? args[0] : "1";

        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", login.getPort()), 0);
        server.createContext(login.getPath(), exchange -> answer(exchange, games));
        server.createContext(report.getPath(), exchange -> {
            String info = formField(exchange, "info");
            try {
                Cipher cipher = Cipher.getInstance("AES");
                cipher.init(Cipher.DECRYPT_MODE, key);
                System.out.println("activity report: "
                        + new String(cipher.doFinal(Base64.getDecoder().decode(info)), StandardCharsets.UTF_8));
            } catch (GeneralSecurityException | IllegalArgumentException | NullPointerException e) {
                System.out.println("activity report that does not decrypt: " + info);
            }
            answer(exchange, ("{\"value\":\"" + value + "\"}").getBytes(StandardCharsets.UTF_8));
        });
        server.start();
        System.out.println("game server stand-in on port " + login.getPort() + ", answering " + value);
    }

    private static String setting(String name) {
        Matcher matcher = Pattern.compile("<string name=\"" + name + "\"[^>]*>([^<]*)</string>").matcher(settings);
        if (!matcher.find()) {
            throw new IllegalStateException("no setting " + name);
        }
        return matcher.group(1);
    }

    private static String formField(HttpExchange exchange, String name) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            String[] parts = pair.split("=", 2);
            if (parts.length == 2 && URLDecoder.decode(parts[0], StandardCharsets.UTF_8).equals(name)) {
                return URLDecoder.decode(parts[1], StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private static void answer(HttpExchange exchange, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
