// Stand-in for jpaste: a pastebin account; it talks to the API at the base address in the system property pastebin.api.
package org.jpaste.pastebin.account;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import org.jpaste.pastebin.exceptions.LoginException;

public class PastebinAccount {
    private final String developerKey, username, password;
    private String userKey;

    public PastebinAccount(String developerKey, String username, String password) {
        this.developerKey = developerKey;
        this.username = username;
        this.password = password;
    }

    public void login() throws LoginException {
        String reply;
        try {
            reply = post("api_login.php", "api_user_name", username, "api_user_password", password);
        } catch (IOException ex) {
            throw new LoginException("Pastebin is unreachable: " + ex);
        }
        if (reply.startsWith("Bad API request")) {
            throw new LoginException(reply);
        }
        userKey = reply;
    }

    /** Posts these parameters, with the developer key and the user key once logged in, to an API script; answers its reply. */
    public String post(String script, String... params) throws IOException {
        StringBuilder body = new StringBuilder("api_dev_key=").append(encode(developerKey));
        if (userKey != null) {
            body.append("&api_user_key=").append(encode(userKey));
        }
        for (int i = 0; i < params.length; i += 2) {
            body.append('&').append(params[i]).append('=').append(encode(params[i + 1]));
        }
        // The base address comes from pastebin.api, else pastebin.com; jpaste itself posts to a
        // fixed pastebin address.
        URL url = new URL(System.getProperty("pastebin.api", "https://pastebin.com") + "/api/" + script);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (Scanner in = new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            return in.hasNext() ? in.next().trim() : "";
        }
    }

    private static String encode(String value) throws IOException {
        return URLEncoder.encode(value == null ? "" : value, "UTF-8");
    }
}
