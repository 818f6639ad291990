/*
 * Holds the parsed coupon-screen response: a status code and message, plus a DataBean. The
 * DataBean carries a recommend list of icon-and-title entries and a titled shop list of product
 * offers. Every class is plain mutable state with getters and setters and no logic, so values come
 * back exactly as set, including null for anything never set. RecommendAdapter reads getIcon and
 * getTitle from RecommendBean items.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.tbcoupon;

import androidx.annotation.Keep;

import com.Belnofen.WoodenLetter.model.IntentBody;

import java.util.List;

@Keep
public final class Result {
    /**
     * Boxed Integer, so a missing code stays null instead of defaulting to 0; callers that unbox
     * it must check for null first.
     */
    private Integer code;

    @Keep
    public static final class DataBean {
        /**
         * Null until set, so readers must check it before handing it to an adapter.
         */
        private List<RecommendBean> recommend;

        @Keep
        public static final class RecommendBean {
            private String icon;
            /**
             * Typed as IntentBody from the model package, not as the nested IntentBean below.
             */
            private IntentBody intent;
            private String title;

            /**
             * A separate action-and-url pair; both fields start null and change only through the
             * setters below.
             */
            @Keep
            public static final class IntentBean {
                private String action;
                private String url;

                public final String getAction() {
                    return this.action;
                }

                public final String getUrl() {
                    return this.url;
                }

                public final void setAction(String str) {
                    this.action = str;
                }

                public final void setUrl(String str) {
                    this.url = str;
                }
            }

            public final String getIcon() {
                return this.icon;
            }

            public final IntentBody getIntent() {
                return this.intent;
            }

            public final String getTitle() {
                return this.title;
            }

            public final void setIcon(String str) {
                this.icon = str;
            }

            public final void setIntent(IntentBody intentBody) {
                this.intent = intentBody;
            }

            public final void setTitle(String str) {
                this.title = str;
            }
        }

        /**
         * One product offer in the shop list. Price, coupon amount and reduction are kept as the
         * raw strings received, so any arithmetic needs explicit parsing first.
         */
        @Keep
        public static final class ShopListBean {
            private String categoryName;
            private String couponAmount;
            private String imageUrl;
            /**
             * Boxed Boolean with three states: true, false, or null when unset; unboxing null in a
             * condition throws NullPointerException.
             */
            private Boolean isTmall;
            private String price;
            private String reduce;
            private String title;
            private String url;

            public final String getCategoryName() {
                return this.categoryName;
            }

            public final String getCouponAmount() {
                return this.couponAmount;
            }

            public final String getImageUrl() {
                return this.imageUrl;
            }

            public final String getPrice() {
                return this.price;
            }

            public final String getReduce() {
                return this.reduce;
            }

            public final String getTitle() {
                return this.title;
            }

            public final String getUrl() {
                return this.url;
            }

            /**
             * The getter name repeats the field name, while the setter drops the "is", so
             * isTmall() reads the field and setTmall writes it.
             */
            public final Boolean isTmall() {
                return this.isTmall;
            }

            public final void setCategoryName(String str) {
                this.categoryName = str;
            }

            public final void setCouponAmount(String str) {
                this.couponAmount = str;
            }

            public final void setImageUrl(String str) {
                this.imageUrl = str;
            }

            public final void setPrice(String str) {
                this.price = str;
            }

            public final void setReduce(String str) {
                this.reduce = str;
            }

            public final void setTitle(String str) {
                this.title = str;
            }

            public final void setTmall(Boolean bool) {
                this.isTmall = bool;
            }

            public final void setUrl(String str) {
                this.url = str;
            }
        }

        /**
         * Second section of DataBean: the offer list and the heading string that goes with it,
         * separate from the recommend list above.
         */
        private List<ShopListBean> shopList;
        private String shopListTitle;

        public final List<RecommendBean> getRecommend() {
            return this.recommend;
        }

        public final List<ShopListBean> getShopList() {
            return this.shopList;
        }

        public final String getShopListTitle() {
            return this.shopListTitle;
        }

        public final void setRecommend(List<RecommendBean> list) {
            this.recommend = list;
        }

        public final void setShopList(List<ShopListBean> list) {
            this.shopList = list;
        }

        public final void setShopListTitle(String str) {
            this.shopListTitle = str;
        }
    }

    /**
     * Null whenever no data object was set, so getData() must be checked before reaching recommend
     * or shopList.
     */
    private DataBean data;
    private String message;

    public final Integer getCode() {
        return this.code;
    }

    public final DataBean getData() {
        return this.data;
    }

    public final String getMessage() {
        return this.message;
    }

    public final void setCode(Integer num) {
        this.code = num;
    }

    public final void setData(DataBean dataBean) {
        this.data = dataBean;
    }

    public final void setMessage(String str) {
        this.message = str;
    }
}
