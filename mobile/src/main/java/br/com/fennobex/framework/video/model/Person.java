/*
 * Mutable bean of an id and a name; within this class the name can be read back, the id only set.
 */
package br.com.fennobex.framework.video.model;

/**
 * An actor or a director of a media.
 */
public class Person {

    private int id;
    private String name;

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
