/*
 * Holds the ids of uploaded images as a list of single-field InfosBean rows under DataBean.
 */
package com.pelnemex.user.notold.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of UPLOAD: the ids of the uploaded images.
 */
public class UploadBean implements Serializable {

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

        /**
         * Null until set, so check it before reading ids.
         */
        public List<InfosBean> getInfos() {
            return infos;
        }

        public static class InfosBean implements Serializable {

            /**
             * Reads 0 when never set.
             */
            private int id;

            public int getId() {
                return id;
            }
        }
    }
}
