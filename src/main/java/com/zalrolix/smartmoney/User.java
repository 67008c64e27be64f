package com.zalrolix.smartmoney;

import java.io.Serializable;

/**
 * The logged-in user, as user_login returns it. It travels between the screens as the "User"
 * extra; id is the one the backend expects as "userid", userId the login name.
 */
public class User implements Serializable {
    private String id;
    private String firstName;
    private String lastName;
    private String userId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
