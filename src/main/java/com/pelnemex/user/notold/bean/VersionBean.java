/*
 * Mirrors the VERSION reply for Gson, which fills each field from the JSON key of the same name;
 * the nested DataBean holds the version string, its notes and the download link, all exposed
 * read-only.
 */
package com.pelnemex.user.notold.bean;

import java.io.Serializable;

/**
 * Reply of VERSION: the newest app version, its notes and download link.
 */
public class VersionBean implements Serializable {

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

    /**
     * Serializable as well, so DataStorageUtils.putBean can write a stored VersionBean together
     * with its data.
     */
    public static class DataBean implements Serializable {

        private String version;
        private String txt;
        private String download_url;

        public String getVersion() {
            return version;
        }

        public String getTxt() {
            return txt;
        }

        public String getDownload_url() {
            return download_url;
        }
    }
}
