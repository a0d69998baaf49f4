/*
 * Holds the saved DA transfer addresses. Each entry has an id, a name, a phone, an address and a
 * default flag.
 */
package com.pelnemex.user.notold.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Reply of TRANS_ACCOUNT_LIST: the saved DA transfer addresses.
 */
public class TransAccount implements Serializable {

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

        private ArrayList<InfosBean> infos;

        public ArrayList<InfosBean> getInfos() {
            return infos;
        }

        public static class InfosBean implements Serializable {

            private int id;
            private String name;
            private String phone;
            private String addr;
            /**
             * "default" is a Java keyword and cannot be a field name, so Gson maps the JSON key
             * "default" onto defaultX through this annotation. Renaming the field is fine, but
             * removing the annotation leaves the flag always false.
             */
            @SerializedName("default")
            private boolean defaultX;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }

            public String getAddr() {
                return addr;
            }

            /**
             * Reads false when unset, so more than one entry, or none, may be marked default. A
             * caller choosing a default must handle both cases.
             */
            public boolean isDefaultX() {
                return defaultX;
            }
        }
    }
}
