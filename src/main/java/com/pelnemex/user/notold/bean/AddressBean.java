/*
 * Models the ADDRESS_LIST reply as an envelope, a DataBean holding an ArrayList of InfosBean, and
 * one InfosBean per address. Every InfosBean field has a setter, so an entry can be filled or
 * edited locally. The envelope and DataBean stay read-only.
 */
package com.pelnemex.user.notold.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Reply of ADDRESS_LIST: the user's delivery addresses.
 */
public class AddressBean implements Serializable {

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

        /**
         * Declared as ArrayList rather than List, so the concrete type is known to be Serializable
         * and the whole bean can go through Java serialization. The field is null when the reply
         * has no infos key.
         */
        private ArrayList<InfosBean> infos;

        public ArrayList<InfosBean> getInfos() {
            return infos;
        }

        public static class InfosBean implements Serializable {

            private int id;
            private String receiver;
            private String phone;
            private String province;
            private String city;
            private String district;
            private String addr;
            /**
             * The reply key is default, a reserved word in Java, so the field takes another name.
             * Gson's SerializedName maps the key onto it in both directions.
             */
            @SerializedName("default")
            private boolean defaultX;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getReceiver() {
                return receiver;
            }

            public void setReceiver(String receiver) {
                this.receiver = receiver;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getDistrict() {
                return district;
            }

            public void setDistrict(String district) {
                this.district = district;
            }

            public String getAddr() {
                return addr;
            }

            public void setAddr(String addr) {
                this.addr = addr;
            }

            /**
             * These accessors keep the field's X suffix. Renaming the field would not break the
             * JSON mapping, because the annotation, not the field name, picks the key.
             */
            public boolean isDefaultX() {
                return defaultX;
            }

            public void setDefaultX(boolean defaultX) {
                this.defaultX = defaultX;
            }
        }
    }
}
