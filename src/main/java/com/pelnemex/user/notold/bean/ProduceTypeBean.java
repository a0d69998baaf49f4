/*
 * Holds the shop categories as a DataBean whose list holds InfosBean pairs of a numeric id and a
 * name.
 */
package com.pelnemex.user.notold.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of PRODUCE_TYPE: the shop categories.
 */
public class ProduceTypeBean implements Serializable {

    private int ec;
    private String em;
    private DataBean data;

    public int getEc() {
        return ec;
    }

    public String getEm() {
        return em;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<InfosBean> infos;

        public List<InfosBean> getInfos() {
            return infos;
        }

        /**
         * Unlike the reply rows in the other classes here, this row has setters, so code can build
         * or rename an entry by hand.
         */
        public static class InfosBean implements Serializable {

            /**
             * Defaults to 0, so an entry made with new InfosBean() and no call to setId reads id
             * 0.
             */
            private int id;
            private String name;

            public int getId() {
                return id;
            }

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
    }
}
