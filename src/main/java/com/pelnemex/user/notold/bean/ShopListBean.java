/*
 * Holds one page of products for the shop list. Each row has an id, a title, a thumbnail, the sold
 * count, the power, and money, token and mixed prices.
 */
package com.pelnemex.user.notold.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of SHOP_LIST: one page of products.
 */
public class ShopListBean implements Serializable {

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

        public static class InfosBean implements Serializable {

            /**
             * A string here, whereas ShopDetailBean item ids are ints. Compare or convert
             * explicitly rather than assuming one type.
             */
            private String id;
            private String title;
            private String thumb;
            private int sold;
            private int power;
            /**
             * The money prices are strings and the token prices are ints, so showing a mixed price
             * means joining price_mix_money and price_mix_token by hand. The money string must be
             * parsed before any arithmetic.
             */
            private String price_money;
            private int price_token;
            private String price_mix_money;
            private int price_mix_token;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getThumb() {
                return thumb;
            }

            public int getSold() {
                return sold;
            }

            public int getPower() {
                return power;
            }

            public String getPrice_money() {
                return price_money;
            }

            public int getPrice_token() {
                return price_token;
            }

            public String getPrice_mix_money() {
                return price_mix_money;
            }

            public int getPrice_mix_token() {
                return price_mix_token;
            }
        }
    }
}
