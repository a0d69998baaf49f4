package com.pelnemex.user.notold.bean;

import java.io.Serializable;
import java.util.Map;

/**
 * Carries a map between activities as one Serializable extra ("SerializableMap").
 */
public class SerializableMapBean implements Serializable {

    private Map<String, Object> map;

    public Map<String, Object> getMap() {
        return map;
    }

    public void setMap(Map<String, Object> map) {
        this.map = map;
    }
}
