/*
 * Stand-in for Realm's io.realm.RealmConfiguration (Realm's native library does not load on the
 * JVM, so stubs/realm keeps the app's stored objects in memory instead). A configuration names an
 * in-memory store; the store lives as long as the process. Its migration would run when a stored
 * schema is older than the app's, which a store that starts empty in every process never is.
 */
package io.realm;

public class RealmConfiguration {
    final String name;
    final RealmMigration migration;

    private RealmConfiguration(Builder builder) {
        this.name = builder.name;
        this.migration = builder.migration;
    }

    public static class Builder {
        private String name = "default.realm";
        private RealmMigration migration;

        public Builder() {
        }

        public Builder migration(RealmMigration migration) {
            this.migration = migration;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
