/*
 * Wraps a single string in a RealmObject so that the string value can be stored through Realm as
 * an object.
 */
package com.belvivio.app.Model;

import io.realm.RealmObject;

public class RealmString extends RealmObject {
    public String val;

    public String getVal() {
        return val;
    }

    public void setVal(String val) {
        this.val = val;
    }

    @Override
    public String toString() {
        return
                "RealmString{" +
                        "val='" + val + '\'' +
                        "}";
    }

    /**
     * Realm needs a public no-argument constructor to create instances; the one-argument form
     * builds one from code.
     */
    public RealmString() {

    }

    public RealmString(String val) {
        this.val = val;
    }
}
