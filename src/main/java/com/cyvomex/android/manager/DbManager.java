/*
 * Keeps the given Context and a fixed database name. The static create and clear methods, and
 * setupDb, have empty bodies.
 */
package com.cyvomex.android.manager;

import android.content.Context;

public class DbManager {
    private Context context;

    private static final String DB_NAME = "getfiplys-db";

    public DbManager(final Context context) {
        this.context = context;
    }

    public static void create(final Context context) {
    }

    public static void clear(Context context) {
    }

    private void setupDb() {

    }
}
