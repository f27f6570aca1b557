/*
 * Stand-in for the platform's backend server (the doctors' app's microservices gateway and the
 * unified platform's gateway), which cannot be had. Runs on this machine; see StandInBackend.
 * Accounts: the users the server was started with, read from a JSON file: an array of objects,
 * each with "account" (the login name), "password", optionally "phone" (defaults to the account),
 * optionally "tenants" (what the tenant list answers: objects with "uid" and "tenantInfo"
 * {"terminal", "projectName", ...}; after the tenant login the profile carries the tenant's uid
 * as tenantId and its tenantInfo, and its other fields override the profile's), and any further
 * fields, which are the user's profile (uid, realName, orgCode, deptName, ...) that the
 * current-user calls answer.
 */
package com.ak.standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

class Accounts {

    static class Account {
        final JsonObject data;

        Account(JsonObject data) {
            this.data = data;
        }

        String name() {
            return str(data, "account");
        }

        String phone() {
            String phone = str(data, "phone");
            return phone.isEmpty() ? name() : phone;
        }

        synchronized boolean passwordMatches(String password) {
            return password != null && password.equals(str(data, "password"));
        }

        synchronized void setPassword(String password) {
            data.addProperty("password", password);
        }

        /** A changed phone: the login phone, and the profile's mobile where it has one. */
        synchronized void setPhone(String phone) {
            data.addProperty("phone", phone);
            if (data.has("mobile")) {
                data.addProperty("mobile", phone);
            }
        }

        JsonArray tenants() {
            JsonElement tenants = data.get("tenants");
            return tenants != null && tenants.isJsonArray() ? tenants.getAsJsonArray() : new JsonArray();
        }

        JsonObject tenant(String uid) {
            for (JsonElement t : tenants()) {
                if (t.isJsonObject() && uid != null && uid.equals(str(t.getAsJsonObject(), "uid"))) {
                    return t.getAsJsonObject();
                }
            }
            return null;
        }

        /** The profile: every field but the password and the tenants, then the tenant's fields (tenantInfo too). */
        synchronized JsonObject profile(JsonObject tenant) {
            JsonObject profile = new JsonObject();
            for (Map.Entry<String, JsonElement> e : data.entrySet()) {
                if (!e.getKey().equals("password") && !e.getKey().equals("tenants")) {
                    profile.add(e.getKey(), e.getValue());
                }
            }
            if (tenant != null) {
                // The tenant the user logged in to (unless the tenant entry names another tenantId).
                profile.addProperty("tenantId", str(tenant, "uid"));
                for (Map.Entry<String, JsonElement> e : tenant.entrySet()) {
                    profile.add(e.getKey(), e.getValue());
                }
            }
            return profile;
        }
    }

    private final List<Account> accounts = new CopyOnWriteArrayList<>();

    static Accounts read(File file) throws IOException {
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        return parse(text);
    }

    static Accounts parse(String json) {
        Accounts result = new Accounts();
        JsonElement root = new JsonParser().parse(json);
        if (!root.isJsonArray()) {
            throw new IllegalArgumentException("accounts: a JSON array of account objects is expected");
        }
        for (JsonElement e : root.getAsJsonArray()) {
            if (!e.isJsonObject() || str(e.getAsJsonObject(), "account").isEmpty()) {
                throw new IllegalArgumentException("accounts: every entry needs an \"account\": " + e);
            }
            result.accounts.add(new Account(e.getAsJsonObject()));
        }
        return result;
    }

    /** Takes a cancelled account out: it is found no more. */
    void remove(Account account) {
        accounts.remove(account);
    }

    /** The account whose login name or phone is the given text, or null. */
    Account find(String nameOrPhone) {
        if (nameOrPhone == null || nameOrPhone.trim().isEmpty()) {
            return null;
        }
        String key = nameOrPhone.trim();
        for (Account a : accounts) {
            if (key.equals(a.name()) || key.equals(a.phone())) {
                return a;
            }
        }
        return null;
    }

    static String str(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
}
