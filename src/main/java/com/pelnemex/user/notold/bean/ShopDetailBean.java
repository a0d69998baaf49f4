/*
 * Holds a product's detail together with its purchasable items. The values received are read-only
 * through getters, while two fields, spec_position and num, have setters so the screen can record
 * the buyer's choice on the same object. Each item has its own stock, prices and up to two spec
 * key/value pairs. Because the whole tree is Serializable, the object can be passed on together
 * with the chosen spec and quantity.
 */
package com.pelnemex.user.notold.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Reply of SHOP_DETAIL: a product and its spec items; spec_position and num are set on the client.
 */
public class ShopDetailBean implements Serializable {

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

        private String title;
        private String desc;
        private String video;
        private List<String> thumb_imgs;
        private List<String> detail_imgs;
        private int sold;
        /**
         * Reads false when never set, so a product whose value never arrived looks off sale.
         */
        private boolean on_sale;
        /**
         * The fee is a double, but delivery_free is an int, so comparing an order total with it
         * mixes the two types. Convert one side explicitly.
         */
        private double delivery_fee;
        private int delivery_free;
        /**
         * Declared as ArrayList so getItems returns a concrete, Serializable list. It is null
         * until set, so check it before using spec_position as an index into it.
         */
        private ArrayList<ItemsBean> items;
        /**
         * Starts at -1 for any instance built through the constructor. That value lies outside
         * every valid index of items, so "nothing chosen" is never mistaken for the first item at
         * index 0.
         */
        private int spec_position = -1;
        /**
         * Starts at 0 until setNum is called, so an unset quantity reads 0.
         */
        private int num;

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getVideo() {
            return video;
        }

        public List<String> getThumb_imgs() {
            return thumb_imgs;
        }

        public List<String> getDetail_imgs() {
            return detail_imgs;
        }

        public int getSold() {
            return sold;
        }

        public boolean isOn_sale() {
            return on_sale;
        }

        public double getDelivery_fee() {
            return delivery_fee;
        }

        public int getDelivery_free() {
            return delivery_free;
        }

        public ArrayList<ItemsBean> getItems() {
            return items;
        }

        public int getSpec_position() {
            return spec_position;
        }

        /**
         * No range check, so a caller passing an index must keep it within 0 to items.size() - 1,
         * or -1. Any other value makes a later items.get throw IndexOutOfBoundsException.
         */
        public void setSpec_position(int spec_position) {
            this.spec_position = spec_position;
        }

        public int getNum() {
            return num;
        }

        /**
         * Accepts any int, including 0 or negatives. Any limit, such as stock, must be checked by
         * the caller.
         */
        public void setNum(int num) {
            this.num = num;
        }

        /**
         * One purchasable variant. Its id is an int here, while ShopListBean keys products by a
         * string id.
         */
        public static class ItemsBean implements Serializable {

            private int id;
            private int stock;
            private int power;
            private String thumb_img;
            /**
             * The money prices are strings while the token prices are ints. A mixed price is the
             * pair price_mix_money plus price_mix_token, each read separately.
             */
            private String price_money;
            private int price_token;
            private String price_mix_money;
            private int price_mix_token;
            /**
             * Spec1Bean and Spec2Bean have identical fields but are separate classes, so a
             * Spec1Bean cannot be passed where a Spec2Bean is expected. Either one is null when
             * that spec is absent.
             */
            private Spec1Bean spec1;
            private Spec2Bean spec2;

            public int getId() {
                return id;
            }

            public int getStock() {
                return stock;
            }

            public int getPower() {
                return power;
            }

            public String getThumb_img() {
                return thumb_img;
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

            public Spec1Bean getSpec1() {
                return spec1;
            }

            public Spec2Bean getSpec2() {
                return spec2;
            }

            public static class Spec1Bean implements Serializable {

                private String key;
                private String val;

                public String getKey() {
                    return key;
                }

                public String getVal() {
                    return val;
                }
            }

            public static class Spec2Bean implements Serializable {

                private String key;
                private String val;

                public String getKey() {
                    return key;
                }

                public String getVal() {
                    return val;
                }
            }
        }
    }
}
