package com.pelnemex.user.notold.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * The spec tables MallDetailActivity builds from a product's items: the values of each spec,
 * and which values of one spec go with a value of the other.
 */
public class SpecInfoBean implements Serializable {

    private String specfistKey;
    private String specsecondKey;
    private List<SpecSecond> spec1 = new ArrayList<>();
    private List<SpecSecond> spec2 = new ArrayList<>();
    private Map<String, List<SpecSecond>> map = new HashMap<>();
    private Map<String, List<SpecSecond>> specfist = new HashMap<>();

    public String getSpecfistKey() {
        return specfistKey;
    }

    public void setSpecfistKey(String specfistKey) {
        this.specfistKey = specfistKey;
    }

    public String getSpecsecondKey() {
        return specsecondKey;
    }

    public void setSpecsecondKey(String specsecondKey) {
        this.specsecondKey = specsecondKey;
    }

    public List<SpecSecond> getSpec1() {
        return spec1;
    }

    public List<SpecSecond> getSpec2() {
        return spec2;
    }

    public Map<String, List<SpecSecond>> getMap() {
        return map;
    }

    public Map<String, List<SpecSecond>> getSpecfist() {
        return specfist;
    }

    public static class SpecSecond implements Serializable {

        private int id;
        private String value;
        private int status;

        public void setId(int id) {
            this.id = id;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        // The spec grids match entries built from different items, so two specs are equal when
        // their values are.
        @Override
        public boolean equals(Object o) {
            return o instanceof SpecSecond && Objects.equals(value, ((SpecSecond) o).value);
        }

        @Override
        public int hashCode() {
            return Objects.hashCode(value);
        }
    }
}
