/*
 * Models the REQUEST_PROGRESS reply: the envelope, plus a DataBean with the order sn and an
 * ArrayList of TimeLineBean entries, each holding stage, content and date strings. All getters are
 * read-only, so the timeline is shown as received, in the reply's order.
 */
package com.pelnemex.user.notold.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Reply of REQUEST_PROGRESS: an appeal's order sn and its timeline.
 */
public class CatRequestProgressBean implements Serializable {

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

        private String sn;
        /**
         * ArrayList keeps the nested entries serializable along with the rest of the bean. The
         * field is null if the reply has no time_line.
         */
        private ArrayList<TimeLineBean> time_line;

        public String getSn() {
            return sn;
        }

        public ArrayList<TimeLineBean> getTime_line() {
            return time_line;
        }

        public static class TimeLineBean implements Serializable {

            private String stage;
            private String content;
            private String date;

            public String getStage() {
                return stage;
            }

            public String getContent() {
                return content;
            }

            public String getDate() {
                return date;
            }
        }
    }
}
