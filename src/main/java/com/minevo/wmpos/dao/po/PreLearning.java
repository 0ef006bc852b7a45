/*
 * Reads one pre-learned vector per row for greenDAO. createInDb = false tells greenDAO not to
 * create or drop this table, so the table must already exist in the database the DAO is opened on.
 */
package com.minevo.wmpos.dao.po;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A pre-learned feature vector of a product name, shipped in assets/PreData.db.
 */
@Entity(createInDb = false)
public class PreLearning {

    @Id
    private Long id;
    private String name;
    /**
     * The vector is kept as text, so readers parse it before use.
     */
    private String feature;

    public PreLearning(Long id, String name, String feature) {
        this.id = id;
        this.name = name;
        this.feature = feature;
    }

    public PreLearning() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFeature() {
        return this.feature;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }

}
