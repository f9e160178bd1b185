package com.belvivio.app.Utils;

/**
 * Kinds of member login. The value is what is stored under "usertype"; the code goes with the
 * login request.
 */
public enum UserType {
    Employee("Employee", "E");

    private final String value;
    private final String code;

    UserType(String value, String code) {
        this.value = value;
        this.code = code;
    }

    public String getValue() {
        return value;
    }

    public String getCode() {
        return code;
    }
}
