/*
 * Describes one city for an indexed picker list; because it is Serializable it can travel in an
 * Intent or Bundle, and all four fields have setters.
 */
package com.galtevan.aionlineyn.bean;

import java.io.Serializable;

import me.yokeyword.indexablerv.IndexableEntity;

/**
 * A city: id, its province (pid) and region; indexed by name.
 */
public class CityBean implements Serializable, IndexableEntity {
    private int id;
    private int pid;
    private int region;
    private String name;

    /**
     * The indexed list sorts and groups cities by the name returned here.
     */
    @Override
    public String getFieldIndexBy() {
        return name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public int getRegion() {
        return region;
    }

    public void setRegion(int region) {
        this.region = region;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
