/*
 * Models the SEE_LOGISTICS reply: the envelope, plus a DataBean with the company, the waybill
 * number and an ArrayList of TracesBean. Each trace holds a station text and a time string.
 */
package com.pelnemex.user.notold.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Reply of SEE_LOGISTICS: the express company, waybill number and traces.
 */
public class LogisticsBean implements Serializable {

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

        private String company;
        private String delivery_sn;
        private ArrayList<TracesBean> traces;

        public String getCompany() {
            return company;
        }

        public String getDelivery_sn() {
            return delivery_sn;
        }

        public ArrayList<TracesBean> getTraces() {
            return traces;
        }

        public static class TracesBean implements Serializable {

            /**
             * There is no SerializedName annotation, so Gson matches keys to field names. These
             * capitalised names must stay as they are for the fields to be filled.
             */
            private String AcceptStation;
            private String AcceptTime;

            public String getAcceptStation() {
                return AcceptStation;
            }

            public String getAcceptTime() {
                return AcceptTime;
            }
        }
    }
}
