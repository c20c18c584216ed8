package com.rendavio.photopeshayarilikhe;

/**
 * A row of the font list.
 */
public class Model {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
