/*
 * A category of the login answer; CategoriesFragment reads only its name.
 */
package com.valmerio.headsoccer.api.requests.login;

public class ModelCategories {
    private String name;

    public String getName() {
        return name;
    }
}
